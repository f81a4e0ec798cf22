package com.brasanix.circle.bean;

public class TopicHomeBean {

    /**
     * A topic as its edit page reads it back from the topic's JSON.
     */
    public static class ResultBean extends TopicBean {
    }
}
