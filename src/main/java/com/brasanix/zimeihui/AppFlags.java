/*
 * Holds the app-wide DEBUG switch; parsing the literal "true" makes it true.
 */
package com.brasanix.zimeihui;

/**
 * 程序一些开关标志位定义
 */
public final class AppFlags {

    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
