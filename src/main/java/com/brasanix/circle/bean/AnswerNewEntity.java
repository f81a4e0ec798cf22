/*
 * Declares a container whose nested ResultBean has no fields, so it carries no data.
 */
package com.brasanix.circle.bean;

public class AnswerNewEntity {

    public static class ResultBean {
    }
}
