/*
 * Defines the schema for seven draft, cache, letter and user tables and hands out sessions over
 * one database. The constructor registers every DAO class so that daoConfigMap holds a config for
 * each one. newSession passes that map to DaoSession, which expects all seven entries. OpenHelper
 * creates the tables when a database file is first opened.
 */
package com.altalia.db.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to the open helper as the database version; raising it makes the helper run its
     * upgrade path on an existing database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ArticleDraftBeanDao.createTable(db, ifNotExists);
        DynamicsDbDataDao.createTable(db, ifNotExists);
        HomeCacheDbDataDao.createTable(db, ifNotExists);
        PrivateLetterHistoryDbDataDao.createTable(db, ifNotExists);
        PrivateLetterHistoryMsgDbDataDao.createTable(db, ifNotExists);
        PrivateLetterSendFailedMsgDbDataDao.createTable(db, ifNotExists);
        UserDbDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ArticleDraftBeanDao.dropTable(db, ifExists);
        DynamicsDbDataDao.dropTable(db, ifExists);
        HomeCacheDbDataDao.dropTable(db, ifExists);
        PrivateLetterHistoryDbDataDao.dropTable(db, ifExists);
        PrivateLetterHistoryMsgDbDataDao.dropTable(db, ifExists);
        PrivateLetterSendFailedMsgDbDataDao.dropTable(db, ifExists);
        UserDbDataDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a plain SQLiteDatabase in greenDAO's Database interface, then continues with the
     * constructor below.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO left out here has no entry in daoConfigMap; DaoSession's lookup of it would then
        // yield null and fail on clone.
        registerDaoClass(ArticleDraftBeanDao.class);
        registerDaoClass(DynamicsDbDataDao.class);
        registerDaoClass(HomeCacheDbDataDao.class);
        registerDaoClass(PrivateLetterHistoryDbDataDao.class);
        registerDaoClass(PrivateLetterHistoryMsgDbDataDao.class);
        registerDaoClass(PrivateLetterSendFailedMsgDbDataDao.class);
        registerDaoClass(UserDbDataDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so repeated loads in this session return
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a new database, where no table exists
            // yet.
            createAllTables(db, false);
        }
    }
}
