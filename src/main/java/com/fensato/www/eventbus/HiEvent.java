/*
 * Message object tagged with an integer type, plus either an id string or a boolean flag depending
 * on which constructor is used. Any field the chosen constructor does not set keeps its default of
 * null or false.
 */
package com.fensato.www.eventbus;

public class HiEvent {

    /**
     * These are values for type, numbered 0 to 4. No constructor checks its type argument against
     * them.
     */
    public static int SHOW_BIND_DIALOG_EVENT = 0;
    public static int REFRESH_HI_VISIBLE = 1;
    public static int REFRESH_HI_CONVERSATIONLIST = 2;
    public static int REFRESH_HI_RECOMMEND = 3;
    public static int SHOW_CONVERSATIONVISIBLE = 4;

    private int type;
    private String imId;
    private boolean isShow;

    public HiEvent(int type, String imId) {
        this.type = type;
        this.imId = imId;
    }

    /**
     * Leaves imId null. The one-argument constructor below leaves imId null and isShow false.
     */
    public HiEvent(int type, boolean isShow) {
        this.type = type;
        this.isShow = isShow;
    }

    public HiEvent(int type){
        this.type = type;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
