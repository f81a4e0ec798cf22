/*
 * Holds one answer for the topic square. ResultBean splits it into parts: recommended topics, the
 * category list, two CategoryTopicsBean blocks that each name one category with its topics, and a
 * further list. Topics reuse TopicBean and categories reuse TopicTypeBean.
 */
package com.brasanix.circle.bean;

import java.util.ArrayList;

/**
 * The topic square: recommended topics, categories and two categories' topics, then more.
 */
public class TopicSquareBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Each list is null until its setter runs and is returned as the same object, not copied,
         * so callers share it with the bean.
         */
        private ArrayList<TopicBean> topList;
        private ArrayList<TopicTypeBean> categoryList;
        /**
         * firstMap and secondMap share one type; which category each one holds comes from the
         * data, not from this class.
         */
        private CategoryTopicsBean firstMap;
        private CategoryTopicsBean secondMap;
        private ArrayList<TopicBean> moreList;

        public ArrayList<TopicBean> getTopList() {
            return topList;
        }

        public void setTopList(ArrayList<TopicBean> topList) {
            this.topList = topList;
        }

        public ArrayList<TopicTypeBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(ArrayList<TopicTypeBean> categoryList) {
            this.categoryList = categoryList;
        }

        public CategoryTopicsBean getFirstMap() {
            return firstMap;
        }

        public void setFirstMap(CategoryTopicsBean firstMap) {
            this.firstMap = firstMap;
        }

        public CategoryTopicsBean getSecondMap() {
            return secondMap;
        }

        public void setSecondMap(CategoryTopicsBean secondMap) {
            this.secondMap = secondMap;
        }

        public ArrayList<TopicBean> getMoreList() {
            return moreList;
        }

        public void setMoreList(ArrayList<TopicBean> moreList) {
            this.moreList = moreList;
        }
    }

    public static class CategoryTopicsBean {
        private String name;
        /**
         * An int here, as in TopicTypeBean, while TopicBean holds its categoryId as text, so
         * comparing ids across them needs a conversion.
         */
        private int categoryId;
        private ArrayList<TopicBean> topicList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public ArrayList<TopicBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(ArrayList<TopicBean> topicList) {
            this.topicList = topicList;
        }
    }
}
