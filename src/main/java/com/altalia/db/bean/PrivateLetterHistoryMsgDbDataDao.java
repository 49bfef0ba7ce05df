/*
 * Maps rows of the PRIVATE_LETTER_HISTORY_MSG_DB_DATA table to PrivateLetterHistoryMsgDbData
 * objects for greenDAO's AbstractDao, which calls the methods here. bindValues writes an entity's
 * five fields into a prepared statement, readEntity and readKey rebuild them from a cursor at a
 * given column offset, and updateKeyAfterInsert copies the generated row id back onto the entity.
 * The column order is fixed by Properties and must match createTable, the bind positions (ordinal
 * + 1) and the cursor offsets. A unique index on dialogue id plus message id forbids two rows with
 * the same pair. A cached, parameterised query lists the messages of one dialogue.
 */
package com.altalia.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PRIVATE_LETTER_HISTORY_MSG_DB_DATA".
*/
public class PrivateLetterHistoryMsgDbDataDao extends AbstractDao<PrivateLetterHistoryMsgDbData, Long> {

    public static final String TABLENAME = "PRIVATE_LETTER_HISTORY_MSG_DB_DATA";

    /**
     * Properties of entity PrivateLetterHistoryMsgDbData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–4 are the column positions that readEntity adds to its offset; the true flag
         * marks id as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DialogueId = new Property(1, Long.class, "dialogueId", false, "DIALOGUE_ID");
        public final static Property MsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        public final static Property JsonContent = new Property(3, String.class, "jsonContent", false, "JSON_CONTENT");
        /**
         * Declared as primitive long, so the update time is never null and is always bound.
         */
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Built on first use and then reused by every later call; creation is guarded by this
     * instance's monitor in _queryPrivateLetterHistoryDbData_MsgDbDataList.
     */
    private Query<PrivateLetterHistoryMsgDbData> privateLetterHistoryDbData_MsgDbDataListQuery;

    public PrivateLetterHistoryMsgDbDataDao(DaoConfig config) {
        super(config);
    }
    
    public PrivateLetterHistoryMsgDbDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both the table statement and the index statement skip objects
        // that already exist, so createTable can run against an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is AUTOINCREMENT, SQLite does not reuse the ids of deleted rows; the other
        // four columns are NOT NULL, so an insert needs non-null msgId and jsonContent.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIVATE_LETTER_HISTORY_MSG_DB_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"DIALOGUE_ID\" INTEGER NOT NULL ," + // 1: dialogueId
                "\"MSG_ID\" TEXT NOT NULL ," + // 2: msgId
                "\"JSON_CONTENT\" TEXT NOT NULL ," + // 3: jsonContent
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 4: updateTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRIVATE_LETTER_HISTORY_MSG_DB_DATA_DIALOGUE_ID_DESC_MSG_ID_DESC ON \"PRIVATE_LETTER_HISTORY_MSG_DB_DATA\"" +
                " (\"DIALOGUE_ID\" DESC,\"MSG_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes the execSQL call
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIVATE_LETTER_HISTORY_MSG_DB_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrivateLetterHistoryMsgDbData entity) {
        // Statements are reused, so the old bindings are cleared first; with a null id, position 1
        // stays NULL and SQLite assigns a new row id rather than carrying over an earlier entity's
        // id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Positions 2–5 are each Property ordinal + 1, in the same order as the CREATE TABLE
        // columns.
        stmt.bindLong(2, entity.getDialogueId());
        stmt.bindString(3, entity.getMsgId());
        stmt.bindString(4, entity.getJsonContent());
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PrivateLetterHistoryMsgDbData entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // keep the two in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDialogueId());
        stmt.bindString(3, entity.getMsgId());
        stmt.bindString(4, entity.getJsonContent());
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, so these columns can sit
        // after others in a wider row; offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PrivateLetterHistoryMsgDbData readEntity(Cursor cursor, int offset) {
        // Builds a new entity in column order; only id is read null-aware, because the other
        // columns are NOT NULL in the schema.
        PrivateLetterHistoryMsgDbData entity = new PrivateLetterHistoryMsgDbData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // dialogueId
            cursor.getString(offset + 2), // msgId
            cursor.getString(offset + 3), // jsonContent
            cursor.getLong(offset + 4) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrivateLetterHistoryMsgDbData entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDialogueId(cursor.getLong(offset + 1));
        entity.setMsgId(cursor.getString(offset + 2));
        entity.setJsonContent(cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PrivateLetterHistoryMsgDbData entity, long rowId) {
        // greenDAO passes SQLite's row id after an insert, and for this INTEGER PRIMARY KEY column
        // that row id is the _id value, so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PrivateLetterHistoryMsgDbData entity) {
        // Returns null for a null entity; hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PrivateLetterHistoryMsgDbData entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Entities have setters, so greenDAO may refresh a loaded instance through the
        // three-argument readEntity.
        return true;
    }
    
    /** Internal query to resolve the "privateLetterHistoryDbData_MsgDbDataList" to-many relationship of PrivateLetterHistoryDbData. */
    public List<PrivateLetterHistoryMsgDbData> _queryPrivateLetterHistoryDbData_MsgDbDataList(Long dialogueId) {
        // The lock covers only building the shared query; eq(null) reserves parameter slot 0,
        // which each call fills with setParameter.
        synchronized (this) {
            if (privateLetterHistoryDbData_MsgDbDataListQuery == null) {
                QueryBuilder<PrivateLetterHistoryMsgDbData> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DialogueId.eq(null));
                privateLetterHistoryDbData_MsgDbDataListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setting parameter 0 does not disturb
        // another thread's run. For example, dialogueId 42 lists every row whose DIALOGUE_ID is
        // 42, and the list is empty when there are none.
        Query<PrivateLetterHistoryMsgDbData> query = privateLetterHistoryDbData_MsgDbDataListQuery.forCurrentThread();
        query.setParameter(0, dialogueId);
        return query.list();
    }

}
