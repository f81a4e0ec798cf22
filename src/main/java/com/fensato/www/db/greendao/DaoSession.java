/*
 * Holds one DAO per table, each built from its own copy of the master's configuration with the
 * session's identity scope type, and registers them under their entity classes.
 */
package com.fensato.www.db.greendao;

import com.fensato.www.database.bean.ArticleBean;
import com.fensato.www.database.bean.ChannelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The app's database session: the DAOs of its two tables.
 */
public class DaoSession extends AbstractDaoSession {

    private final ArticleBeanDbDao articleBeanDbDao;
    private final ChannelDbDao channelDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps the identity scope set up here private to this session rather than shared
        // through the master's configuration map.
        DaoConfig articleConfig = daoConfigMap.get(ArticleBeanDbDao.class).clone();
        articleConfig.initIdentityScope(type);
        DaoConfig channelConfig = daoConfigMap.get(ChannelDbDao.class).clone();
        channelConfig.initIdentityScope(type);
        articleBeanDbDao = new ArticleBeanDbDao(articleConfig, this);
        channelDbDao = new ChannelDbDao(channelConfig, this);
        // Registration lets the session's generic entity methods find the DAO from an entity's
        // class; the article DAO is registered under ArticleBean.
        registerDao(ArticleBean.class, articleBeanDbDao);
        registerDao(ChannelBean.class, channelDbDao);
    }

    public ArticleBeanDbDao getArticleBeanDbDao() {
        return articleBeanDbDao;
    }

    public ChannelDbDao getChannelDbDao() {
        return channelDbDao;
    }
}
