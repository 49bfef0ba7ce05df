/*
 * Maps PrivateLetterHistoryDbData objects to the PRIVATE_LETTER_HISTORY_DB_DATA table through
 * greenDAO's AbstractDao: an autoincrement Long _id plus nullable INTEGER DIALOGUE_ID and
 * UPDATE_TIME columns, with a unique index on DIALOGUE_ID. The bindValues overloads write fields
 * to statement parameters at ordinal plus one, readEntity reads them back at offset plus ordinal,
 * and updateKeyAfterInsert stores the new row id. The DAO also keeps the DaoSession it was built
 * with and hands it to each entity that AbstractDao attaches.
 */
package com.altalia.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PrivateLetterHistoryDbDataDao extends AbstractDao<PrivateLetterHistoryDbData, Long> {

    public static final String TABLENAME = "PRIVATE_LETTER_HISTORY_DB_DATA";

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity passes null
     * to each entity.
     */
    private DaoSession daoSession;


    /**
     * Properties of entity PrivateLetterHistoryDbData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable and the cursor positions in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DialogueId = new Property(1, Long.class, "dialogueId", false, "DIALOGUE_ID");
        public final static Property UpdateTime = new Property(2, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    public PrivateLetterHistoryDbDataDao(DaoConfig config) {
        super(config);
    }

    public PrivateLetterHistoryDbDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from giving new rows the ids of deleted ones. The unique
        // index created next allows at most one row per non-NULL DIALOGUE_ID, so a plain insert of
        // a second row for the same dialogue fails with a constraint error, while several rows
        // with NULL DIALOGUE_ID remain allowed. ifNotExists applies to both statements.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIVATE_LETTER_HISTORY_DB_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"DIALOGUE_ID\" INTEGER," + // 1: dialogueId
                "\"UPDATE_TIME\" INTEGER);"); // 2: updateTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRIVATE_LETTER_HISTORY_DB_DATA_DIALOGUE_ID_DESC" +
                " ON \"PRIVATE_LETTER_HISTORY_DB_DATA\"" +
                " (\"DIALOGUE_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its DIALOGUE_ID index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIVATE_LETTER_HISTORY_DB_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Null fields are skipped, so clearBindings is what turns them into NULL on a reused
     * statement. A null dialogueId therefore leaves parameter 2 NULL, which the unique index does
     * not count as a duplicate.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PrivateLetterHistoryDbData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            stmt.bindLong(2, dialogueId);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(3, updateTime);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep it in step with the other overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PrivateLetterHistoryDbData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            stmt.bindLong(2, dialogueId);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(3, updateTime);
        }
    }

    /**
     * After AbstractDao's own attach step, passes this DAO's session to the entity through
     * __setDaoSession.
     */
    @Override
    protected final void attachEntity(PrivateLetterHistoryDbData entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PrivateLetterHistoryDbData readEntity(Cursor cursor, int offset) {
        // Columns are read from offset to offset + 2, and each NULL column becomes null because
        // all three fields are Long.
        PrivateLetterHistoryDbData entity = new PrivateLetterHistoryDbData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dialogueId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrivateLetterHistoryDbData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDialogueId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PrivateLetterHistoryDbData entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the rowId SQLite returns is the new row's _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PrivateLetterHistoryDbData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PrivateLetterHistoryDbData entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
