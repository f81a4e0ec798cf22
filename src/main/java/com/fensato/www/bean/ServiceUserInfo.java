/*
 * Holds one reply whose result has string fields for an IM id, nickname, head image address, last
 * chat message, online and bind statuses, a time and an offline message, plus an int count. The
 * wrapper and the nested ResultBean both implement Serializable, so the pair can go through Java
 * serialization as one object graph. Setters store values as given, and nothing converts the
 * status or time strings. No toString is overridden, so printing either object gives the default
 * class name and hash rather than JSON.
 */
package com.fensato.www.bean;

import java.io.Serializable;

public class ServiceUserInfo implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The nested type must be Serializable as well; otherwise serializing a wrapper whose result
     * is not null would throw NotSerializableException.
     */
    public static class ResultBean  implements Serializable{

        private String sellerIMId;
        private String sellerIMNickname;
        private String sellerIMHeadimgUrl;
        private String lastChatMsg;
        /**
         * Online and bind statuses are strings, not booleans or enums, so callers compare text,
         * and an unexpected value is stored without error.
         */
        private String sellerIMOnlineStatus;
        private String bindWechatNoStatus;
        /**
         * Raw text, with no parsing or time-zone handling here.
         */
        private String time;
        /**
         * The explicit 0 matches the int default. Since a primitive cannot be null, a reply
         * without count still reads 0.
         */
        private int count=0;
        private String offlineSendMsg;

        public String getSellerIMId() {
            return sellerIMId;
        }

        public void setSellerIMId(String sellerIMId) {
            this.sellerIMId = sellerIMId;
        }

        public String getSellerIMNickname() {
            return sellerIMNickname;
        }

        public void setSellerIMNickname(String sellerIMNickname) {
            this.sellerIMNickname = sellerIMNickname;
        }

        public String getSellerIMHeadimgUrl() {
            return sellerIMHeadimgUrl;
        }

        public void setSellerIMHeadimgUrl(String sellerIMHeadimgUrl) {
            this.sellerIMHeadimgUrl = sellerIMHeadimgUrl;
        }

        public String getLastChatMsg() {
            return lastChatMsg;
        }

        public void setLastChatMsg(String lastChatMsg) {
            this.lastChatMsg = lastChatMsg;
        }

        public String getSellerIMOnlineStatus() {
            return sellerIMOnlineStatus;
        }

        public void setSellerIMOnlineStatus(String sellerIMOnlineStatus) {
            this.sellerIMOnlineStatus = sellerIMOnlineStatus;
        }

        public String getBindWechatNoStatus() {
            return bindWechatNoStatus;
        }

        public void setBindWechatNoStatus(String bindWechatNoStatus) {
            this.bindWechatNoStatus = bindWechatNoStatus;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getOfflineSendMsg() {
            return offlineSendMsg;
        }

        public void setOfflineSendMsg(String offlineSendMsg) {
            this.offlineSendMsg = offlineSendMsg;
        }
    }
}
