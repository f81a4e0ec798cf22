/*
 * Holds a paged topic search response and turns it, through transform, into a PageListBaseBean. It
 * can optionally put a built "new topic" entry first.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class TopicSearchBean {

    public ResultBean result;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Requires result and result.pageInfo to be non-null, or the first read throws
     * NullPointerException. The extra entry is built only on page 1 when isNewMap is present. It
     * is inserted only when isNew matches "Y" and both flags are true. Example: page 1, isNew "y",
     * selected true, isCreateTop false builds the entry but leaves the list unchanged.
     */
    public PageListBaseBean<TopicBean> transform(boolean selected, boolean isCreateTop) {
        PageListBaseBean<TopicBean> listBaseBean = new PageListBaseBean<>();
        listBaseBean.setPage(result.pageInfo.pageNum);
        listBaseBean.setLimit(result.pageInfo.pageSize);
        listBaseBean.setTotal(result.pageInfo.total);
        listBaseBean.setResult(result.pageInfo.list);
        // On the first page, a "new topic" entry may be placed at the top of the list
        if (listBaseBean.getPage() == 1 && result.isNewMap != null) {
            TopicBean topicBean = new TopicBean();
            topicBean.topicName = result.isNewMap.topicName;
            topicBean.topicId = "-1";
            topicBean.mainImgUrl = result.isNewMap.mainImgUrl;
            // A null isNew throws NullPointerException here. The match ignores case, so "y" also
            // counts.
            topicBean.isAdd = result.isNewMap.isNew.equalsIgnoreCase("Y") ? true : false;
            if (topicBean.isAdd && selected && isCreateTop) {
                listBaseBean.getResult().add(0, topicBean);
            }
        }
        return listBaseBean;
    }

    public static class ResultBean {
        public pageInfo pageInfo;
        public isNewMap isNewMap;

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }

    public static class pageInfo {
        public int total;
        public int pageSize;
        public int pageNum;
        public ArrayList<TopicBean> list;

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }

    public static class isNewMap {
        public String isNew;
        public String topicName;
        public String mainImgUrl;

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
