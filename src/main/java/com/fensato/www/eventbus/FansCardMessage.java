/*
 * Holds a fans card's type and picture address as two strings set after construction.
 */
package com.fensato.www.eventbus;

/**
 * A fans card picked: its type and picture.
 */
public class FansCardMessage {
    private String type;
    private String cardUrl;

    /**
     * Both fields stay null until their setters are called.
     */
    public FansCardMessage() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }
}
