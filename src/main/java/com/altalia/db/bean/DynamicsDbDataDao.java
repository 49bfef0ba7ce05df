/*
 * Maps DynamicsDbData objects to and from rows of the SQLite table DYNAMICS_DB_DATA on top of
 * greenDAO's AbstractDao, keyed by a nullable Long id. The static createTable and dropTable manage
 * the schema, bindValues writes an entity into a prepared statement with 1-based parameter
 * indices, and readKey and readEntity read the same columns back from a cursor starting at a given
 * offset. Property ordinals, the CREATE TABLE column order, bind indices minus one and cursor
 * offsets all line up, so adding or reordering a column means changing every one of those places
 * together. After an insert, updateKeyAfterInsert copies the new row id back into the entity.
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
 * DAO for table "DYNAMICS_DB_DATA".
*/
public class DynamicsDbDataDao extends AbstractDao<DynamicsDbData, Long> {

    /**
     * createTable and dropTable spell the table name as their own literal instead of using this
     * constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "DYNAMICS_DB_DATA";

    /**
     * Properties of entity DynamicsDbData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset read in readEntity and the bind index minus one
         * in bindValues; only this property is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property ImageJson = new Property(3, String.class, "imageJson", false, "IMAGE_JSON");
        public final static Property Video = new Property(4, String.class, "video", false, "VIDEO");
        public final static Property CampJson = new Property(5, String.class, "campJson", false, "CAMP_JSON");
        public final static Property LocationJson = new Property(6, String.class, "locationJson", false, "LOCATION_JSON");
        public final static Property CircleJson = new Property(7, String.class, "circleJson", false, "CIRCLE_JSON");
        public final static Property TopicJson = new Property(8, String.class, "topicJson", false, "TOPIC_JSON");
        public final static Property PublishTime = new Property(9, String.class, "publishTime", false, "PUBLISH_TIME");
        /**
         * The only primitive column: it is NOT NULL in the schema, always bound, and read without
         * a null check.
         */
        public final static Property IsPublishFailed = new Property(10, int.class, "isPublishFailed", false, "IS_PUBLISH_FAILED");
    }


    public DynamicsDbDataDao(DaoConfig config) {
        super(config);
    }

    public DynamicsDbDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the UUID index, so with true a repeated call
        // is harmless, while with false a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMICS_DB_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"CONTENT\" TEXT," + // 2: content
                "\"IMAGE_JSON\" TEXT," + // 3: imageJson
                "\"VIDEO\" TEXT," + // 4: video
                "\"CAMP_JSON\" TEXT," + // 5: campJson
                "\"LOCATION_JSON\" TEXT," + // 6: locationJson
                "\"CIRCLE_JSON\" TEXT," + // 7: circleJson
                "\"TOPIC_JSON\" TEXT," + // 8: topicJson
                "\"PUBLISH_TIME\" TEXT," + // 9: publishTime
                "\"IS_PUBLISH_FAILED\" INTEGER NOT NULL );"); // 10: isPublishFailed
        // The unique index makes an insert with a non-null uuid already stored fail with a
        // constraint error; SQLite still allows several rows whose UUID is NULL.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DYNAMICS_DB_DATA_UUID ON \"DYNAMICS_DB_DATA\"" +
                " (\"UUID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named; SQLite drops its UUID index together with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMICS_DB_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicsDbData entity) {
        // Clearing first matters because statements are reused: a field that is null now must not
        // keep the previous entity's value, and any parameter skipped below stays NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id inserts NULL into the INTEGER PRIMARY KEY, so SQLite picks the next row
        // id, and AUTOINCREMENT keeps ids of deleted rows from being reused.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String imageJson = entity.getImageJson();
        if (imageJson != null) {
            stmt.bindString(4, imageJson);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(5, video);
        }
 
        String campJson = entity.getCampJson();
        if (campJson != null) {
            stmt.bindString(6, campJson);
        }
 
        String locationJson = entity.getLocationJson();
        if (locationJson != null) {
            stmt.bindString(7, locationJson);
        }
 
        String circleJson = entity.getCircleJson();
        if (circleJson != null) {
            stmt.bindString(8, circleJson);
        }
 
        String topicJson = entity.getTopicJson();
        if (topicJson != null) {
            stmt.bindString(9, topicJson);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(10, publishTime);
        }
        // Bound unconditionally because the column is NOT NULL; the int is widened to long.
        stmt.bindLong(11, entity.getIsPublishFailed());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicsDbData entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the
        // two bodies have to stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String imageJson = entity.getImageJson();
        if (imageJson != null) {
            stmt.bindString(4, imageJson);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(5, video);
        }
 
        String campJson = entity.getCampJson();
        if (campJson != null) {
            stmt.bindString(6, campJson);
        }
 
        String locationJson = entity.getLocationJson();
        if (locationJson != null) {
            stmt.bindString(7, locationJson);
        }
 
        String circleJson = entity.getCircleJson();
        if (circleJson != null) {
            stmt.bindString(8, circleJson);
        }
 
        String topicJson = entity.getTopicJson();
        if (topicJson != null) {
            stmt.bindString(9, topicJson);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(10, publishTime);
        }
        stmt.bindLong(11, entity.getIsPublishFailed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so offset lets the block start after
        // other columns, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DynamicsDbData readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor strictly in column order; since most are Strings, a
        // swapped pair would still compile and silently mix up columns.
        DynamicsDbData entity = new DynamicsDbData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageJson
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // video
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // campJson
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // locationJson
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // circleJson
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // topicJson
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // publishTime
            cursor.getInt(offset + 10) // isPublishFailed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DynamicsDbData entity, int offset) {
        // Fills an existing instance in place instead of allocating a new one, using the same
        // column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCampJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocationJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCircleJson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTopicJson(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPublishTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsPublishFailed(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DynamicsDbData entity, long rowId) {
        // For an INTEGER PRIMARY KEY the insert's row id is the _id itself; for example, inserting
        // an entity with a null id when the highest id ever used is 7 stores 8 here and returns
        // it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DynamicsDbData entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DynamicsDbData entity) {
        // Unlike getKey, this needs a non-null entity; a null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update paths run for this entity type.
        return true;
    }

}
