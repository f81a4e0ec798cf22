package com.brasanix.circle.bean;

import java.util.ArrayList;

/**
 * One page of a paged list: the page asked for, its size, the total the server holds and the rows.
 */
public class PageListBaseBean<T> {

    private int page;
    private int limit;
    private int total;
    private ArrayList<T> result;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<T> getResult() {
        return result;
    }

    public void setResult(ArrayList<T> result) {
        this.result = result;
    }
}
