package com.brasanix.circle.bean;

/**
 * The divider under the hot comments.
 */
public class CommentLineTwoBean {
}
