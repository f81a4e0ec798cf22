package com.brasanix.circle.bean;

public class NoteEntityData {

    public static class ResultBean {
    }
}
