/*
 * Holds a chat room lookup result: a code, the room id, its display name, its header image, its QR
 * code and the QR code's expiry. Accessor names keep the underscores, e.g. getQrcode_expire, which
 * fastjson maps to the key qrcode_expire. Renaming an accessor therefore changes the key it reads
 * and writes. Every value is a String and none is checked, so absent keys stay null. Both levels
 * print themselves as JSON.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

public class WXGroupBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static class ResultBean {
        /**
         * The expiry is kept as raw text with no parsing, so its unit and format are left to the
         * caller.
         */
        private String qrcode_expire;
        private String code;
        private String chatroom_showname;
        private String chatroom_qrcode;
        private String chatroom_headimg;
        private String chatroomid;

        public String getQrcode_expire() {
            return qrcode_expire;
        }

        public void setQrcode_expire(String qrcode_expire) {
            this.qrcode_expire = qrcode_expire;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getChatroom_showname() {
            return chatroom_showname;
        }

        public void setChatroom_showname(String chatroom_showname) {
            this.chatroom_showname = chatroom_showname;
        }

        public String getChatroom_qrcode() {
            return chatroom_qrcode;
        }

        public void setChatroom_qrcode(String chatroom_qrcode) {
            this.chatroom_qrcode = chatroom_qrcode;
        }

        public String getChatroom_headimg() {
            return chatroom_headimg;
        }

        public void setChatroom_headimg(String chatroom_headimg) {
            this.chatroom_headimg = chatroom_headimg;
        }

        public String getChatroomid() {
            return chatroomid;
        }

        public void setChatroomid(String chatroomid) {
            this.chatroomid = chatroomid;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
