package com.fensato.www.eventbus;

/**
 * Asks the order details page to close.
 */
public class CloseOrderMessage {
    private int status;

    public CloseOrderMessage(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
