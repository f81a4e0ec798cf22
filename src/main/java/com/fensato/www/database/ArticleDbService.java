/*
 * Article storage over greenDAO, where each call takes the article DAO from the DbManager
 * singleton session, which opens the database on first use. A null article or a missing DAO yields
 * -1 or null rather than an exception.
 */
package com.fensato.www.database;

import com.fensato.www.database.bean.ArticleBean;
import com.fensato.www.db.bean.ArticleBeanDb;
import com.fensato.www.db.greendao.ArticleBeanDbDao;

import java.util.List;

public class ArticleDbService {

    public Long insertArticle(ArticleBean articleBean) {
        if (null == articleBean) {
            return -1L;
        }
        ArticleBeanDbDao articleBeanDbDao = DbManager.getInstance().getDaoSession().getArticleBeanDbDao();
        if (null == articleBeanDbDao) {
            return -1L;
        }
        // insertOrReplace overwrites a row with the same key and returns the row id.
        return articleBeanDbDao.insertOrReplace(articleBean);
    }

    public ArticleBean getLatestArticle() {
        ArticleBeanDbDao articleBeanDbDao = DbManager.getInstance().getDaoSession().getArticleBeanDbDao();
        if (null == articleBeanDbDao) {
            return null;
        }
        // Sorting by Id in descending order with a limit of 1 picks the row with the highest id,
        // and an empty table returns null.
        List<ArticleBeanDb> articleBeanDbs = (List<ArticleBeanDb>) (List) articleBeanDbDao.queryBuilder().orderDesc(ArticleBeanDbDao.Properties.Id).limit(1).list();
        if (null != articleBeanDbs && articleBeanDbs.size() > 0) {
            return (ArticleBean) articleBeanDbs.get(0);
        }
        return null;
    }

    public Long deleteArticle(ArticleBean articleBean) {
        if (null == articleBean) {
            return -1L;
        }
        ArticleBeanDbDao articleBeanDbDao = DbManager.getInstance().getDaoSession().getArticleBeanDbDao();
        if (null == articleBeanDbDao) {
            return -1L;
        }
        articleBeanDbDao.deleteInTx(articleBean);
        // 1 is returned once deleteInTx completes, without checking whether any row matched.
        return 1L;
    }
}
