/*
 * Declares an empty class with no fields or methods.
 */
package com.brasanix.shop.bean;

public class MallTabBean {
}
