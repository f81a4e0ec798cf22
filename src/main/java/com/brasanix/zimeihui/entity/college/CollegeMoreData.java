/*
 * Holds a single list that reuses the article entry type nested in CollegeArticleData, with no
 * paging or count fields of its own.
 */
package com.brasanix.zimeihui.entity.college;

import java.util.List;

/**
 * 学院列表的更多实体类
 */
public class CollegeMoreData {

    private List<CollegeArticleData.ResultBean.ArticleBean> result;

    public List<CollegeArticleData.ResultBean.ArticleBean> getResult() {
        return result;
    }

    public void setResult(List<CollegeArticleData.ResultBean.ArticleBean> result) {
        this.result = result;
    }


}
