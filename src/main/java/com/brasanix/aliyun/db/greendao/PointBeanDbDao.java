/*
 * Maps PointBean to the POINT_BEAN table for greenDAO. bindValues fills insert and update
 * statements, readEntity and readKey build beans from cursor rows, and updateKeyAfterInsert writes
 * the new row id back to the bean. The column order (0 id, 1 content, 2 time) is the same in
 * Properties, createTable, the bind indexes (each one higher) and the cursor offsets, so changing
 * one means changing all of them.
 */
package com.brasanix.aliyun.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brasanix.aliyun.model.PointBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO's access to the POINT_BEAN table of the log database.
 */
public class PointBeanDbDao extends AbstractDao<PointBean, Long> {

    public static final String TABLENAME = "POINT_BEAN";

    public static class Properties {
        /**
         * Id is the primary key stored in _id. Its Long type lets a new bean exist without a key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public static final Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public PointBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails if the table already exists. AUTOINCREMENT keeps
     * SQLite from reusing the ids of deleted rows.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"POINT_BEAN\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"CONTENT\" TEXT,"
                + "\"TIME\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, PointBean entity) {
        stmt.clearBindings();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so the INTEGER
        // PRIMARY KEY column gets a new row id.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // A null content is stored as NULL the same way. time is a primitive, so it is always
        // bound.
        if (entity.getContent() != null) {
            stmt.bindString(2, entity.getContent());
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PointBean entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getContent() != null) {
            stmt.bindString(2, entity.getContent());
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; a NULL _id gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected PointBean readEntity(Cursor cursor, int offset) {
        PointBean entity = new PointBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, PointBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // TIME is declared NOT NULL, so it is read without a null check.
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(PointBean entity, long rowId) {
        // After an insert the bean takes its new row id, so a later update or delete on the same
        // bean finds the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(PointBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(PointBean entity) {
        // A bean without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
