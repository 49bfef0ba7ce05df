/*
 * Supplies the greenDAO open helper for the app database; creating the helper only passes the
 * context and database name to DaoMaster.OpenHelper.
 */
package com.altalia.db.helper;

import android.content.Context;

import com.altalia.db.bean.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app database; on a schema upgrade the tables that are not there yet are created and
 * the stored rows (the signed-in user, drafts, caches) are kept.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag makes each create statement skip tables that already exist, so nothing is
        // dropped and existing tables are left exactly as they were.
        DaoMaster.createAllTables(db, true);
    }
}
