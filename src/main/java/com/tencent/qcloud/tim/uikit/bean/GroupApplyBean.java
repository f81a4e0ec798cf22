package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;
import java.util.List;

/** The profiles of a group's applicants, in the order their ids were asked for. */
public class GroupApplyBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String userId;
        private String nickName;
        private String headImgUrl;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
