/*
 * Builds the single PointBeanDbDao over the given database and registers it for PointBean, so the
 * session's generic calls for that entity are routed to it.
 */
package com.brasanix.aliyun.db.greendao;

import com.brasanix.aliyun.model.PointBean;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The log database's DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final PointBeanDbDao pointBeanDbDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig config = new DaoConfig(db, PointBeanDbDao.class);
        // With identity scope None, each read makes a new PointBean instead of reusing a cached
        // one with the same key.
        config.initIdentityScope(IdentityScopeType.None);
        pointBeanDbDao = new PointBeanDbDao(config, this);
        registerDao(PointBean.class, pointBeanDbDao);
    }

    public PointBeanDbDao getPointBeanDbDao() {
        return pointBeanDbDao;
    }
}
