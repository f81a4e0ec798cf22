package com.brasanix.circle.bean;

/**
 * The divider between two comments.
 */
public class CommentLineOneBean {
}
