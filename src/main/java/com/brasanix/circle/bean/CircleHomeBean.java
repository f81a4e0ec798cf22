/*
 * Declares a container whose nested ResultBean has no fields to hold data.
 */
package com.brasanix.circle.bean;

public class CircleHomeBean {

    public static class ResultBean {
    }
}
