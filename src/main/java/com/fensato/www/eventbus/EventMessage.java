package com.fensato.www.eventbus;

/**
 * A payment or order change: the status tells which (1 paid, 2 to 7 order changes, 5 not paid, 9 and 10 for the order id given).
 */
public class EventMessage {
    private int status;
    private String orderId;

    public EventMessage(int status) {
        this.status = status;
    }

    public EventMessage(int status, String orderId) {
        this.status = status;
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
