/*
 * Process-wide holder of one greenDAO DaoSession. The nested holder class creates the singleton on
 * the first getInstance call, and getDaoSession opens the database lazily with the application
 * context.
 */
package com.fensato.www.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fensato.www.base.BaseApplication;
import com.fensato.www.db.greendao.DaoMaster;
import com.fensato.www.db.greendao.DaoSession;

public class DbManager {
    private DaoSession daoSession;

    private static class SingletonHolder {
        static DbManager INSTANCE = new DbManager();
    }

    private DbManager(){}

    public static DbManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化数据
     */
    public void initDatabase(Context context,String nameDb) {
        // DevOpenHelper drops and recreates all tables when the schema version changes, which
        // discards the stored rows.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, nameDb, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * 获取数据库操作对象
     */
    public DaoSession getDaoSession(){
        if (null == daoSession) {
            // Needs BaseApplication.onCreate to have run first, since getAppContext returns null
            // before that.
            initDatabase(BaseApplication.getAppContext(),"ZMT.db");
        }
        return daoSession;
    }
}
