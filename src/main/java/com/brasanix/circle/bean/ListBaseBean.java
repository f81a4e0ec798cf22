/*
 * Wraps a whole list under result with no page data; result stays null until set, so callers check
 * it before iterating.
 */
package com.brasanix.circle.bean;

import java.util.ArrayList;

/**
 * A whole, unpaged list.
 */
public class ListBaseBean<T> {

    private ArrayList<T> result;

    public ArrayList<T> getResult() {
        return result;
    }

    public void setResult(ArrayList<T> result) {
        this.result = result;
    }
}
