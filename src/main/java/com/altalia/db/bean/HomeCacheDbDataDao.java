/*
 * Maps HomeCacheDbData objects to rows of the HOME_CACHE_DB_DATA SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id and holding twelve nullable TEXT columns. Properties fixes each
 * field's ordinal and column name, and createTable lays out the columns in that same order. The
 * two bindValues overloads write an entity's fields into statement parameters at ordinal plus one,
 * and the readEntity methods read them back from a cursor at offset plus ordinal. After an insert,
 * AbstractDao calls updateKeyAfterInsert so the entity carries its new row id, which getKey and
 * hasKey then report.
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
 * The key type is the nullable Long so that an entity with no id yet can be inserted and receive
 * its id from SQLite.
 */
public class HomeCacheDbDataDao extends AbstractDao<HomeCacheDbData, Long> {

    /**
     * Must stay equal to the table name spelled out in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "HOME_CACHE_DB_DATA";

    /**
     * Properties of entity HomeCacheDbData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column's position in createTable and its cursor index in
         * readEntity, so moving one without the others would read or write the wrong column. Only
         * Id passes true as the primary-key flag, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HomeListTabDataCache = new Property(1, String.class, "homeListTabDataCache", false, "HOME_LIST_TAB_DATA_CACHE");
        public final static Property HomeTopBarDataCache = new Property(2, String.class, "homeTopBarDataCache", false, "HOME_TOP_BAR_DATA_CACHE");
        public final static Property FollowDataCache = new Property(3, String.class, "followDataCache", false, "FOLLOW_DATA_CACHE");
        public final static Property RecommendTopDataCache = new Property(4, String.class, "recommendTopDataCache", false, "RECOMMEND_TOP_DATA_CACHE");
        public final static Property RecommendDataCache = new Property(5, String.class, "recommendDataCache", false, "RECOMMEND_DATA_CACHE");
        public final static Property ImageContentDataCache = new Property(6, String.class, "imageContentDataCache", false, "IMAGE_CONTENT_DATA_CACHE");
        public final static Property VideoDataCache = new Property(7, String.class, "videoDataCache", false, "VIDEO_DATA_CACHE");
        public final static Property PingceDataCache = new Property(8, String.class, "pingceDataCache", false, "PINGCE_DATA_CACHE");
        public final static Property ArticleDataCache = new Property(9, String.class, "articleDataCache", false, "ARTICLE_DATA_CACHE");
        public final static Property QuestionsDataCache = new Property(10, String.class, "questionsDataCache", false, "QUESTIONS_DATA_CACHE");
        public final static Property UsedCarDataCache = new Property(11, String.class, "usedCarDataCache", false, "USED_CAR_DATA_CACHE");
        public final static Property LimoNewsDataCache = new Property(12, String.class, "limoNewsDataCache", false, "LIMO_NEWS_DATA_CACHE");
    }


    /**
     * No session is supplied here; the other constructor passes a DaoSession to AbstractDao, but
     * this class keeps no reference to it and does not override attachEntity.
     */
    public HomeCacheDbDataDao(DaoConfig config) {
        super(config);
    }

    public HomeCacheDbDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY and so aliases SQLite's rowid; without AUTOINCREMENT,
        // SQLite may reuse the id of a deleted highest row for the next insert. Every other column
        // is nullable TEXT with no default.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_CACHE_DB_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY UNIQUE ," + // 0: id
                "\"HOME_LIST_TAB_DATA_CACHE\" TEXT," + // 1: homeListTabDataCache
                "\"HOME_TOP_BAR_DATA_CACHE\" TEXT," + // 2: homeTopBarDataCache
                "\"FOLLOW_DATA_CACHE\" TEXT," + // 3: followDataCache
                "\"RECOMMEND_TOP_DATA_CACHE\" TEXT," + // 4: recommendTopDataCache
                "\"RECOMMEND_DATA_CACHE\" TEXT," + // 5: recommendDataCache
                "\"IMAGE_CONTENT_DATA_CACHE\" TEXT," + // 6: imageContentDataCache
                "\"VIDEO_DATA_CACHE\" TEXT," + // 7: videoDataCache
                "\"PINGCE_DATA_CACHE\" TEXT," + // 8: pingceDataCache
                "\"ARTICLE_DATA_CACHE\" TEXT," + // 9: articleDataCache
                "\"QUESTIONS_DATA_CACHE\" TEXT," + // 10: questionsDataCache
                "\"USED_CAR_DATA_CACHE\" TEXT," + // 11: usedCarDataCache
                "\"LIMO_NEWS_DATA_CACHE\" TEXT);"); // 12: limoNewsDataCache
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op in that case, and any cached rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_CACHE_DB_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills statement parameters from the entity for inserts and updates. SQL parameters are
     * 1-based, so the field with ordinal n binds at n + 1; for example limoNewsDataCache (ordinal
     * 12) binds at 13. Null fields are skipped rather than bound, which leaves that parameter
     * NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeCacheDbData entity) {
        // Because null fields are skipped below, clearing first keeps a reused statement from
        // carrying the previous entity's value into a column that should now be NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next rowid itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String homeListTabDataCache = entity.getHomeListTabDataCache();
        if (homeListTabDataCache != null) {
            stmt.bindString(2, homeListTabDataCache);
        }
 
        String homeTopBarDataCache = entity.getHomeTopBarDataCache();
        if (homeTopBarDataCache != null) {
            stmt.bindString(3, homeTopBarDataCache);
        }
 
        String followDataCache = entity.getFollowDataCache();
        if (followDataCache != null) {
            stmt.bindString(4, followDataCache);
        }
 
        String recommendTopDataCache = entity.getRecommendTopDataCache();
        if (recommendTopDataCache != null) {
            stmt.bindString(5, recommendTopDataCache);
        }
 
        String recommendDataCache = entity.getRecommendDataCache();
        if (recommendDataCache != null) {
            stmt.bindString(6, recommendDataCache);
        }
 
        String imageContentDataCache = entity.getImageContentDataCache();
        if (imageContentDataCache != null) {
            stmt.bindString(7, imageContentDataCache);
        }
 
        String videoDataCache = entity.getVideoDataCache();
        if (videoDataCache != null) {
            stmt.bindString(8, videoDataCache);
        }
 
        String pingceDataCache = entity.getPingceDataCache();
        if (pingceDataCache != null) {
            stmt.bindString(9, pingceDataCache);
        }
 
        String articleDataCache = entity.getArticleDataCache();
        if (articleDataCache != null) {
            stmt.bindString(10, articleDataCache);
        }
 
        String questionsDataCache = entity.getQuestionsDataCache();
        if (questionsDataCache != null) {
            stmt.bindString(11, questionsDataCache);
        }
 
        String usedCarDataCache = entity.getUsedCarDataCache();
        if (usedCarDataCache != null) {
            stmt.bindString(12, usedCarDataCache);
        }
 
        String limoNewsDataCache = entity.getLimoNewsDataCache();
        if (limoNewsDataCache != null) {
            stmt.bindString(13, limoNewsDataCache);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement. Both
     * overloads must change together if a column is added or moved, or the two paths would write
     * different layouts.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeCacheDbData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String homeListTabDataCache = entity.getHomeListTabDataCache();
        if (homeListTabDataCache != null) {
            stmt.bindString(2, homeListTabDataCache);
        }
 
        String homeTopBarDataCache = entity.getHomeTopBarDataCache();
        if (homeTopBarDataCache != null) {
            stmt.bindString(3, homeTopBarDataCache);
        }
 
        String followDataCache = entity.getFollowDataCache();
        if (followDataCache != null) {
            stmt.bindString(4, followDataCache);
        }
 
        String recommendTopDataCache = entity.getRecommendTopDataCache();
        if (recommendTopDataCache != null) {
            stmt.bindString(5, recommendTopDataCache);
        }
 
        String recommendDataCache = entity.getRecommendDataCache();
        if (recommendDataCache != null) {
            stmt.bindString(6, recommendDataCache);
        }
 
        String imageContentDataCache = entity.getImageContentDataCache();
        if (imageContentDataCache != null) {
            stmt.bindString(7, imageContentDataCache);
        }
 
        String videoDataCache = entity.getVideoDataCache();
        if (videoDataCache != null) {
            stmt.bindString(8, videoDataCache);
        }
 
        String pingceDataCache = entity.getPingceDataCache();
        if (pingceDataCache != null) {
            stmt.bindString(9, pingceDataCache);
        }
 
        String articleDataCache = entity.getArticleDataCache();
        if (articleDataCache != null) {
            stmt.bindString(10, articleDataCache);
        }
 
        String questionsDataCache = entity.getQuestionsDataCache();
        if (questionsDataCache != null) {
            stmt.bindString(11, questionsDataCache);
        }
 
        String usedCarDataCache = entity.getUsedCarDataCache();
        if (usedCarDataCache != null) {
            stmt.bindString(12, usedCarDataCache);
        }
 
        String limoNewsDataCache = entity.getLimoNewsDataCache();
        if (limoNewsDataCache != null) {
            stmt.bindString(13, limoNewsDataCache);
        }
    }

    /**
     * Reads only the key column at offset. isNull is checked first so that a NULL _id yields null
     * instead of whatever getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeCacheDbData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset + 12 in ordinal order. The offset
        // lets the entity be read from a cursor whose columns do not start at 0; with offset 3, id
        // comes from column 3 and limoNewsDataCache from column 15. Each NULL column becomes a
        // null field.
        HomeCacheDbData entity = new HomeCacheDbData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // homeListTabDataCache
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // homeTopBarDataCache
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // followDataCache
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recommendTopDataCache
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recommendDataCache
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageContentDataCache
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoDataCache
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pingceDataCache
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // articleDataCache
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // questionsDataCache
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // usedCarDataCache
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // limoNewsDataCache
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeCacheDbData entity, int offset) {
        // Overwrites every field of an existing entity, the id included, using the same offset
        // scheme as the constructor-based readEntity. A NULL column resets its field to null
        // instead of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeListTabDataCache(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHomeTopBarDataCache(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFollowDataCache(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecommendTopDataCache(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecommendDataCache(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageContentDataCache(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoDataCache(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPingceDataCache(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArticleDataCache(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuestionsDataCache(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUsedCarDataCache(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLimoNewsDataCache(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeCacheDbData entity, long rowId) {
        // rowId is the value SQLite returned for the inserted row, and _id aliases rowid, so
        // storing it gives the object its database key; an insert returning 42 sets id to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeCacheDbData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HomeCacheDbData entity) {
        // Unlike getKey, this dereferences entity, so the argument must be non-null. An entity
        // whose id was never set or read counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entity fields may be written after creation, which
        // the setters used by readEntity(cursor, entity, offset) and updateKeyAfterInsert depend
        // on.
        return true;
    }
    
}
