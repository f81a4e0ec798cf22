/*
 * Holds one page of list items, in the form the list views receive it.
 */
package com.brasanix.question_answer.bean;

import java.util.ArrayList;

/**
 * 列表接口的返回：一页 ListItemUnifiedBean
 */
public class ListItemUnifiedBeans {

    /**
     * Stays null until set, so check it before iterating.
     */
    private ArrayList<ListItemUnifiedBean> result;

    public ArrayList<ListItemUnifiedBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ListItemUnifiedBean> result) {
        this.result = result;
    }
}
