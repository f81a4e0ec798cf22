/*
 * Message object carrying two counts and a type code that says which message category changed.
 */
package com.fensato.www.eventbus;

/**
 * 功能概述：发送消息更新红点和消息数，消息状态视情况更改
 */
public class RefreshMsgCount {

    /**
     * Values for type, 0 to 4, one per category as noted on each line. The constructor stores type
     * without checking it against them.
     */
    public static final int TYPE_INTERACTIONMSG = 0;//互动消息红点更新
    public static final int TYPE_LIKE = 1;//喜欢的事件红点更新
    public static final int TYPE_FANS = 2;//粉丝变更更新
    public static final int TYPE_Notice = 3;//通知
    public static final int TYPE_SYSMSG = 4;//系统消息更新

    /**
     * Both counts are stored exactly as passed. Nothing here checks their sign or how they relate
     * to each other.
     */
    private int redMsg;
    private int type_count;

    //区分是哪种操作
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The argument order is redMsg, then type_count, then type. All three are ints, so swapped
     * arguments still compile.
     */
    public RefreshMsgCount(int redMsg, int type_count, int type) {
        this.redMsg = redMsg;
        this.type_count = type_count;
        this.type = type;
    }

    public int getRedMsg() {
        return redMsg;
    }

    public void setRedMsg(int redMsg) {
        this.redMsg = redMsg;
    }

    public int getType_count() {
        return type_count;
    }

    public void setType_count(int type_count) {
        this.type_count = type_count;
    }
}
