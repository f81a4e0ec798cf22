/*
 * Carries the inviter ranking as a list of entries. Each entry has a nickname, avatar URL, invite
 * total and points total, and implements MultiItemEntity so a multi-item list adapter can ask each
 * entry for its row type.
 */
package com.brasanix.personal.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The ranking of the inviters.
 */
public class InvitationTopData {
    /**
     * Null until set. The getter returns the stored list itself.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements MultiItemEntity {
        /**
         * Returns the constant 1 whatever the data, so an adapter that picks layouts by item type
         * gives every ranking row the layout registered for 1.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        private String nickName;
        private String headImgUrl;
        /**
         * A String, not a number, so sorting or summing needs parsing first. For example, "10"
         * sorts before "9" as text.
         */
        private String inviteTotal;
        /**
         * Like inviteTotal, kept as text, so numeric use needs parsing first.
         */
        private String pointTotal;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getInviteTotal() {
            return inviteTotal;
        }

        public void setInviteTotal(String inviteTotal) {
            this.inviteTotal = inviteTotal;
        }

        public String getPointTotal() {
            return pointTotal;
        }

        public void setPointTotal(String pointTotal) {
            this.pointTotal = pointTotal;
        }
    }
}
