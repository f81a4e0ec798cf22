package com.brasanix.circle.bean;

/**
 * An answer that carries one item.
 */
public class ResultBean<T> {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
