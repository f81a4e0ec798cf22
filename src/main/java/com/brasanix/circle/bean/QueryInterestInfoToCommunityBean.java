package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The classifications a new circle can be put in.
 */
public class QueryInterestInfoToCommunityBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String interestName;
        private int position;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInterestName() {
            return interestName;
        }

        public void setInterestName(String interestName) {
            this.interestName = interestName;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * fastjson dump of the classification, which the classification page hands back to the
         * create page.
         */
        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
