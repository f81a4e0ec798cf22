/*
 * Maps channels to and from rows of one SQLite table for greenDAO, in the same way as the article
 * table. Properties, createTable, bindValues and the readEntity methods share one column order:
 * id, channel id, title, type, selected, sort, image url. That order also matches the argument
 * order of ChannelBean's full constructor. Unlike the text columns, type, selected and sort are
 * NOT NULL and are bound on every write.
 */
package com.fensato.www.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensato.www.database.bean.ChannelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The channels' table (CHANNEL_BEAN2), one row a ChannelBean.
 */
public class ChannelDbDao extends AbstractDao<ChannelBean, Long> {

    public static final String TABLENAME = "CHANNEL_BEAN2";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ChannelId = new Property(1, String.class, "channelId", false, "CHANNEL_ID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Type = new Property(3, int.class, "type", false, "TYPE");
        public static final Property Selected = new Property(4, boolean.class, "selected", false, "SELECTED");
        public static final Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public static final Property ImgUrl = new Property(6, String.class, "imgUrl", false, "IMG_URL");
    }

    public ChannelDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The NOT NULL columns hold the bean's primitive int and boolean fields, which have no
        // null value to store.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CHANNEL_BEAN2\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"CHANNEL_ID\" TEXT,\"TITLE\" TEXT,\"TYPE\" INTEGER NOT NULL,\"SELECTED\" INTEGER NOT NULL,"
                + "\"SORT\" INTEGER NOT NULL,\"IMG_URL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_BEAN2\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelBean entity) {
        // Clearing first means a skipped null field is written as NULL rather than the value left
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getChannelId() != null) {
            stmt.bindString(2, entity.getChannelId());
        }
        if (entity.getTitle() != null) {
            stmt.bindString(3, entity.getTitle());
        }
        stmt.bindLong(4, entity.getType());
        // SQLite has no boolean type, so selected is stored as 1 or 0.
        stmt.bindLong(5, entity.isSelected() ? 1L : 0L);
        stmt.bindLong(6, entity.getSort());
        if (entity.getImgUrl() != null) {
            stmt.bindString(7, entity.getImgUrl());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelBean entity) {
        // Wrapping the platform statement sends both bind paths through the one method above.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChannelBean readEntity(Cursor cursor, int offset) {
        // A stored SELECTED of 1 gives 1 != 0, so selected is true; any other non-zero value also
        // reads as true.
        return new ChannelBean(readKey(cursor, offset), cursor.getString(offset + 1), cursor.getString(offset + 2),
                cursor.getInt(offset + 3), cursor.getShort(offset + 4) != 0, cursor.getInt(offset + 5), cursor.getString(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, ChannelBean entity, int offset) {
        // Refills an existing bean in place from the same columns, instead of creating a new one.
        entity.setId(readKey(cursor, offset));
        entity.setChannelId(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setSelected(cursor.getShort(offset + 4) != 0);
        entity.setSort(cursor.getInt(offset + 5));
        entity.setImgUrl(cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelBean entity, long rowId) {
        // The row id assigned on insert is written back so this object can be updated or deleted
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelBean entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChannelBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
