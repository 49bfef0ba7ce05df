/*
 * Maps rows of the PRIVATE_LETTER_SEND_FAILED_MSG_DB_DATA table to
 * PrivateLetterSendFailedMsgDbData objects for greenDAO's AbstractDao. bindValues writes an
 * entity's fields into a prepared statement, the readEntity methods and readKey rebuild them from
 * a cursor at a column offset, and updateKeyAfterInsert stores the generated row id on the entity.
 * The Properties ordinals, the CREATE TABLE column order, the bind positions and the cursor
 * offsets all follow one order (id, dialogueId, jsonContent, uuid, updateTime) and must change
 * together. No index is created beyond the primary key, so nothing stops the same dialogue and
 * uuid from being stored more than once.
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
 * DAO for table "PRIVATE_LETTER_SEND_FAILED_MSG_DB_DATA".
*/
public class PrivateLetterSendFailedMsgDbDataDao extends AbstractDao<PrivateLetterSendFailedMsgDbData, Long> {

    public static final String TABLENAME = "PRIVATE_LETTER_SEND_FAILED_MSG_DB_DATA";

    /**
     * Properties of entity PrivateLetterSendFailedMsgDbData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Here jsonContent is at ordinal 2 and uuid at ordinal 3, so the offsets and bind
         * positions differ from the history DAO's msgId layout.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DialogueId = new Property(1, Long.class, "dialogueId", false, "DIALOGUE_ID");
        public final static Property JsonContent = new Property(2, String.class, "jsonContent", false, "JSON_CONTENT");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public PrivateLetterSendFailedMsgDbDataDao(DaoConfig config) {
        super(config);
    }
    
    public PrivateLetterSendFailedMsgDbDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except id is NOT NULL, and nothing here makes dialogue id or uuid unique.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIVATE_LETTER_SEND_FAILED_MSG_DB_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"DIALOGUE_ID\" INTEGER NOT NULL ," + // 1: dialogueId
                "\"JSON_CONTENT\" TEXT NOT NULL ," + // 2: jsonContent
                "\"UUID\" TEXT NOT NULL ," + // 3: uuid
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 4: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes the execSQL call
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIVATE_LETTER_SEND_FAILED_MSG_DB_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrivateLetterSendFailedMsgDbData entity) {
        // Reused statements keep their old bindings unless cleared; leaving position 1 NULL for a
        // new entity lets SQLite pick the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDialogueId());
        stmt.bindString(3, entity.getJsonContent());
        stmt.bindString(4, entity.getUuid());
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PrivateLetterSendFailedMsgDbData entity) {
        // Mirrors the DatabaseStatement overload; keep both in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDialogueId());
        stmt.bindString(3, entity.getJsonContent());
        stmt.bindString(4, entity.getUuid());
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds _id; returns null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PrivateLetterSendFailedMsgDbData readEntity(Cursor cursor, int offset) {
        // Only id is read null-aware, because the other four columns are NOT NULL in the schema.
        PrivateLetterSendFailedMsgDbData entity = new PrivateLetterSendFailedMsgDbData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // dialogueId
            cursor.getString(offset + 2), // jsonContent
            cursor.getString(offset + 3), // uuid
            cursor.getLong(offset + 4) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrivateLetterSendFailedMsgDbData entity, int offset) {
        // Fills an existing instance in place, using the same mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDialogueId(cursor.getLong(offset + 1));
        entity.setJsonContent(cursor.getString(offset + 2));
        entity.setUuid(cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PrivateLetterSendFailedMsgDbData entity, long rowId) {
        // After an insert, the generated row id becomes the entity's id, so a later update or
        // delete of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PrivateLetterSendFailedMsgDbData entity) {
        // Returns null for a null entity; hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PrivateLetterSendFailedMsgDbData entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
