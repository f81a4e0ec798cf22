package com.fensato.www.eventbus;

/**
 * A zero-price product's status changed.
 */
public class ZeroMessage {
    private String productId;
    private int status;

    public ZeroMessage() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
