package com.brasanix.circle.bean;

public class CollageNoteData {

    public static class ResultBean {
    }
}
