/*
 * Saves, lists and deletes time-stamped PointBean rows through PointBeanDbDao, reached via
 * daoSession, behind one shared instance. addPoint stamps each row with the current time in
 * milliseconds, and queryPointsBefore filters on that time, so a caller can fetch rows up to a
 * cutoff and then pass them to deletePoints.
 */
package com.brasanix.aliyun.pointcache

import android.text.TextUtils
import com.brasanix.aliyun.model.PointBean
import com.brasanix.aliyun.db.greendao.PointBeanDbDao

/**
 * name: PointBeanCache
 * describe:采点缓存管理类
 */
class PointBeanCache : PointCacheBase() {

    fun addPoint(content: String): Long {
        // Null or empty content gives -1 without touching the database.
        if (TextUtils.isEmpty(content)) return -1
        daoSession?.run {
            PointBean().run {
                this.content = content
                time = System.currentTimeMillis()
                // This return exits addPoint itself with the new row id; a -1 here or below means
                // the session or DAO was null.
                return pointBeanDbDao?.insert(this) ?: -1
            }
        }
        return -1
    }

    /**
     * Time.le is inclusive, so a point stamped exactly at timestamp is included; the result is
     * null when there is no session or DAO.
     */
    fun queryPointsBefore(timestamp: Long): List<PointBean>? = daoSession?.pointBeanDbDao?.let { it.queryBuilder().where(PointBeanDbDao.Properties.Time.le(timestamp)).list() }

    fun deletePoints(beans: List<PointBean>) {
        daoSession?.pointBeanDbDao?.deleteInTx(beans)
    }

    companion object {

        private var instance: PointBeanCache? = null

        fun getInstance(): PointBeanCache {
                // The outer check skips the lock once the instance exists; the inner check stops
                // two racing first callers from each creating one.
                if (instance == null) {
                    synchronized(this) {
                        if (instance == null) {
                            instance = PointBeanCache()
                        }
                    }
                }
                return instance!!
            }
    }
}
