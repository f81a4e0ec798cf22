/*
 * Maps article drafts to and from rows of one SQLite table for greenDAO. createTable and dropTable
 * manage the table, bindValues writes an entity's fields into an insert or update statement, and
 * the readEntity methods rebuild an entity from a cursor. The Properties ordinals, the column
 * order in createTable, the bind positions and the cursor offsets all follow one order: id, title,
 * content, circle content, category name, category id. A change to one of them must be made to
 * all.
 */
package com.fensato.www.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensato.www.database.bean.ArticleBean;
import com.fensato.www.db.bean.ArticleBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The article drafts' table (ARTICLE_BEAN), one row an ArticleBean; rows come back as ArticleBeanDb.
 */
public class ArticleBeanDbDao extends AbstractDao<ArticleBean, Long> {

    public static final String TABLENAME = "ARTICLE_BEAN";

    public static class Properties {
        /**
         * The second-to-last argument true marks id as the primary key, stored in the _id column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public static final Property CircleContent = new Property(3, String.class, "circleContent", false, "CIRCLE_CONTENT");
        public static final Property CategoryName = new Property(4, String.class, "categoryName", false, "CATEGORY_NAME");
        public static final Property CategoryId = new Property(5, String.class, "categoryId", false, "CATEGORY_ID");
    }

    public ArticleBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its rows are left as they are;
        // AUTOINCREMENT gives a row inserted with a NULL _id a new id.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ARTICLE_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"TITLE\" TEXT,\"CONTENT\" TEXT,\"CIRCLE_CONTENT\" TEXT,\"CATEGORY_NAME\" TEXT,\"CATEGORY_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleBean entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must be written as NULL, not as the previous entity's value.
        stmt.clearBindings();
        Object[] values = {entity.getId(), entity.getTitle(), entity.getContent(), entity.getCircleContent(),
                entity.getCategoryName(), entity.getCategoryId()};
        // Bind positions are 1-based, hence i + 1; for an entity with id null and title "A",
        // position 1 stays NULL and position 2 gets "A".
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleBean entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ArticleBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so offset + 5 is the
        // category id.
        return new ArticleBeanDb(readKey(cursor, offset), text(cursor, offset + 1), text(cursor, offset + 2),
                text(cursor, offset + 3), text(cursor, offset + 4), text(cursor, offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, ArticleBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setTitle(text(cursor, offset + 1));
        entity.setContent(text(cursor, offset + 2));
        entity.setCircleContent(text(cursor, offset + 3));
        entity.setCategoryName(text(cursor, offset + 4));
        entity.setCategoryId(text(cursor, offset + 5));
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(ArticleBean entity, long rowId) {
        // Writing the new row id back lets later updates and deletes of this same object find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ArticleBean entity) {
        // A null id means the entity has not been inserted yet; the entity itself must not be null
        // here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
