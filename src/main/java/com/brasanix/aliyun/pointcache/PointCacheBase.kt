/*
 * init opens the database through LogOpenHelper at schema version 1 and wraps it in a DaoSession.
 */
package com.brasanix.aliyun.pointcache

import android.content.Context
import com.brasanix.aliyun.db.greendao.DaoSession
import com.brasanix.aliyun.db.greendao.PointBeanDbDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper

/**
 * Opens the log database once; until init, daoSession is null and the cache does nothing.
 */
open class PointCacheBase {

    var daoSession: DaoSession? = null

    /**
     * This is synchronized so two first calls cannot open two sessions. Later calls keep the first
     * session, even when they pass another dbName.
     */
    @Synchronized
    fun init(context: Context, dbName: String) {
        if (daoSession == null) {
            daoSession = DaoSession(LogOpenHelper(context, dbName).writableDb)
        }
    }

    private class LogOpenHelper(context: Context, name: String) : DatabaseOpenHelper(context, name, 1) {
        /**
         * onCreate only runs when the database file is new, so the table is created once.
         */
        override fun onCreate(db: Database) {
            PointBeanDbDao.createTable(db, false)
        }
    }
}
