/*
 * Carries a list of messages three levels deep: result holds msgList, which holds a count and a
 * list of DataBean entries. Each level is null until its setter runs, so a reader walks
 * getResult().getMsgList().getData() and checks each step for null. Every message field, including
 * the creation time, is kept as text. No method derives one field from another.
 */
package com.brasanix.zimeihui.entity.collage;

import java.util.List;

/**
 * 拼团消息
 */
public class CollageMessageData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Stays null when never set, even if result itself is present.
         */
        private MsgListBean msgList;

        public MsgListBean getMsgList() {
            return msgList;
        }

        public void setMsgList(MsgListBean msgList) {
            this.msgList = msgList;
        }

        public static class MsgListBean {
            /**
             * Stored apart from data: nothing here compares it with the list's size, so the two
             * values can differ.
             */
            private int total;
            /**
             * The getter hands back this list itself, not a copy, so edits made through it change
             * the bean.
             */
            private List<DataBean> data;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String id;
                private String msgTitle;
                private String msgContent;
                /**
                 * Kept as a plain string; the class does not limit it to any set of values.
                 */
                private String msgDataType;
                /**
                 * relationDataId and relationDataImgUrl are set on their own, so either can be
                 * null while the other is filled.
                 */
                private String relationDataId;
                private String relationDataImgUrl;
                /**
                 * Held as a string; this class neither parses nor formats it as a date.
                 */
                private String createTimeStr;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMsgTitle() {
                    return msgTitle;
                }

                public void setMsgTitle(String msgTitle) {
                    this.msgTitle = msgTitle;
                }

                public String getMsgContent() {
                    return msgContent;
                }

                public void setMsgContent(String msgContent) {
                    this.msgContent = msgContent;
                }

                public String getMsgDataType() {
                    return msgDataType;
                }

                public void setMsgDataType(String msgDataType) {
                    this.msgDataType = msgDataType;
                }

                public String getRelationDataId() {
                    return relationDataId;
                }

                public void setRelationDataId(String relationDataId) {
                    this.relationDataId = relationDataId;
                }

                public String getRelationDataImgUrl() {
                    return relationDataImgUrl;
                }

                public void setRelationDataImgUrl(String relationDataImgUrl) {
                    this.relationDataImgUrl = relationDataImgUrl;
                }

                public String getCreateTimeStr() {
                    return createTimeStr;
                }

                public void setCreateTimeStr(String createTimeStr) {
                    this.createTimeStr = createTimeStr;
                }
            }
        }
    }
}
