package com.fensato.www.base;

/**
 * What the app's base activities are to each other; JGActivityBase is one.
 */
public interface BaseActivityCallbacks {
}
