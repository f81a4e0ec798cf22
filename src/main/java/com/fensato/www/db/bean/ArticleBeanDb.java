package com.fensato.www.db.bean;

import com.fensato.www.database.bean.ArticleBean;

/**
 * An article draft as read back from the database.
 */
public class ArticleBeanDb extends ArticleBean {
    public ArticleBeanDb(Long id, String title, String content, String circleContent, String categoryName, String categoryId) {
        super(id, title, content, circleContent, categoryName, categoryId);
    }
}
