/*
 * Maps ArticleDraftBean objects to rows of ARTICLE_DRAFT_BEAN through greenDAO, keyed by the Long
 * id in column _id. Writing goes through bindValues, which fills a prepared statement with 1-based
 * parameters. Reading goes through readKey and the two readEntity methods, which take 0-based
 * cursor columns starting at an offset. Each column's position is the same across Properties,
 * createTable, both bindValues and both readEntity, so adding or moving a field means changing all
 * of them together. After an insert, updateKeyAfterInsert stores the new row id back on the
 * entity.
 */
package com.altalia.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_DRAFT_BEAN".
*/
public class ArticleDraftBeanDao extends AbstractDao<ArticleDraftBean, Long> {

    public static final String TABLENAME = "ARTICLE_DRAFT_BEAN";

    /**
     * Properties of entity ArticleDraftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the property's column position, and the boolean marks
         * the primary key; only Id sets it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Poster = new Property(3, String.class, "poster", false, "POSTER");
        public final static Property Is_secret = new Property(4, String.class, "is_secret", false, "IS_SECRET");
        public final static Property Save_time = new Property(5, String.class, "save_time", false, "SAVE_TIME");
        public final static Property Cate_id = new Property(6, String.class, "cate_id", false, "CATE_ID");
        public final static Property Cate_name = new Property(7, String.class, "cate_name", false, "CATE_NAME");
        public final static Property Tags = new Property(8, String.class, "tags", false, "TAGS");
    }

    public ArticleDraftBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession builds its DAO through this constructor, which ties the DAO to that session.
     */
    public ArticleDraftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making the statement
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite pick the id when _id is bound as NULL, and
        // keeps it from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_DRAFT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"POSTER\" TEXT," + // 3: poster
                "\"IS_SECRET\" TEXT," + // 4: is_secret
                "\"SAVE_TIME\" TEXT," + // 5: save_time
                "\"CATE_ID\" TEXT," + // 6: cate_id
                "\"CATE_NAME\" TEXT," + // 7: cate_name
                "\"TAGS\" TEXT);"); // 8: tags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_DRAFT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleDraftBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into
        // NULL; without it, a reused statement would keep the previous entity's values in those
        // slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An entity without an id leaves parameter 1 as NULL, so an insert gets a fresh key from
        // SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // The parameter index is the property position plus one: title is position 1 and goes
            // to parameter 2, and tags at 8 goes to 9.
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(4, poster);
        }
 
        String is_secret = entity.getIs_secret();
        if (is_secret != null) {
            stmt.bindString(5, is_secret);
        }
 
        String save_time = entity.getSave_time();
        if (save_time != null) {
            stmt.bindString(6, save_time);
        }
 
        String cate_id = entity.getCate_id();
        if (cate_id != null) {
            stmt.bindString(7, cate_id);
        }
 
        String cate_name = entity.getCate_name();
        if (cate_name != null) {
            stmt.bindString(8, cate_name);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(9, tags);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload; greenDAO may call either one, so the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleDraftBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String poster = entity.getPoster();
        if (poster != null) {
            stmt.bindString(4, poster);
        }
 
        String is_secret = entity.getIs_secret();
        if (is_secret != null) {
            stmt.bindString(5, is_secret);
        }
 
        String save_time = entity.getSave_time();
        if (save_time != null) {
            stmt.bindString(6, save_time);
        }
 
        String cate_id = entity.getCate_id();
        if (cate_id != null) {
            stmt.bindString(7, cate_id);
        }
 
        String cate_name = entity.getCate_name();
        if (cate_name != null) {
            stmt.bindString(8, cate_name);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(9, tags);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column in the cursor, which lets the same code read
        // a row that also holds other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ArticleDraftBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 3, for example, id is read from
        // column 3 and tags from column 11.
        ArticleDraftBean entity = new ArticleDraftBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // poster
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // is_secret
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // save_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cate_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cate_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // tags
        );
        return entity;
    }
     
    /**
     * Overwrites an existing object in place; the two list selection flags keep whatever values
     * they had.
     */
    @Override
    public void readEntity(Cursor cursor, ArticleDraftBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The conditional's type is String, so this picks the String overload of setPoster and
        // stores the text without splitting it.
        entity.setPoster(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_secret(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSave_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCate_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCate_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTags(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ArticleDraftBean entity, long rowId) {
        // Writes the generated row id into the entity so later updates and deletes can find it by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ArticleDraftBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleDraftBean entity) {
        // Unlike getKey, this does not check entity for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on loaded entities.
        return true;
    }
    
}
