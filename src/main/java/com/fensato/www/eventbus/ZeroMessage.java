/*
 * Pairs a product id with its new status, both kept as strings.
 */
package com.fensato.www.eventbus;

/**
 * A zero-price product's status changed.
 */
public class ZeroMessage {
    private String productId;
    private String status;

    /**
     * The only constructor takes no arguments, so both fields start null until set.
     */
    public ZeroMessage() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
