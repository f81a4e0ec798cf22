package com.brasanix.circle.bean;

/**
 * Asks the current list to scroll to its top.
 */
public class ScrollEvent {
}
