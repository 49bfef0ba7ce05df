/*
 * onCreate stores this instance in the static field, so getApp and getInstance, two names for the
 * same field, return null only before onCreate runs. The database session is built on the first
 * DAO request and shared by every getter afterwards, so all DAOs come from one session on the
 * "enjoy-rv-db" database.
 */
package com.altalia.other.app;

import androidx.multidex.MultiDexApplication;

import com.altalia.db.bean.ArticleDraftBeanDao;
import com.altalia.db.bean.DaoMaster;
import com.altalia.db.bean.DaoSession;
import com.altalia.db.bean.DynamicsDbDataDao;
import com.altalia.db.bean.HomeCacheDbDataDao;
import com.altalia.db.bean.PrivateLetterHistoryDbDataDao;
import com.altalia.db.bean.PrivateLetterHistoryMsgDbDataDao;
import com.altalia.db.bean.PrivateLetterSendFailedMsgDbDataDao;
import com.altalia.db.bean.UserDbDataDao;
import com.altalia.db.helper.DbOpenHelper;
import com.library.keyvalue.KvInitConfiguration;
import com.library.keyvalue.SmartKv;
import com.telnono.common.base.App;

/**
 * The application holder: the running Application (MyApplication extends it) is reachable from
 * anywhere through getApp()/getInstance(); it opens the key-value store the settings live in, and
 * hands out the greenDAO DAOs of the app's database, opened on first use.
 */
public class FangApp extends MultiDexApplication {
    private static FangApp sInstance;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library inits below, so anything they call back into can already use
        // getApp().
        sInstance = this;
        App.init(this);
        SmartKv.init(new KvInitConfiguration(this));
    }

    public static FangApp getApp() {
        return sInstance;
    }

    public static FangApp getInstance() {
        return sInstance;
    }

    /** The push device token; null until push registration succeeds. */
    public String getDeviceToken() {
        return null;
    }

    /**
     * synchronized so two threads asking for a DAO at the same time cannot open the database
     * twice; later calls just return the stored session.
     */
    private synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            // getWritableDb opens the database through DbOpenHelper on the calling thread, so
            // whichever thread makes the first DAO request pays that cost.
            mDaoSession = new DaoMaster(new DbOpenHelper(this, "enjoy-rv-db").getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    public UserDbDataDao getUserDbDataDao() {
        return getDaoSession().getUserDbDataDao();
    }

    public ArticleDraftBeanDao getArticleDraftBeanDao() {
        return getDaoSession().getArticleDraftBeanDao();
    }

    public DynamicsDbDataDao getDynamicsDbDao() {
        return getDaoSession().getDynamicsDbDataDao();
    }

    public HomeCacheDbDataDao getHomeCacheDbDataDao() {
        return getDaoSession().getHomeCacheDbDataDao();
    }

    public PrivateLetterHistoryDbDataDao getPrivateLetterHistoryDbDataDao() {
        return getDaoSession().getPrivateLetterHistoryDbDataDao();
    }

    public PrivateLetterHistoryMsgDbDataDao getPrivateLetterHistoryMsgDbDataDao() {
        return getDaoSession().getPrivateLetterHistoryMsgDbDataDao();
    }

    public PrivateLetterSendFailedMsgDbDataDao getPrivateLetterSendFailedMsgDbDataDao() {
        return getDaoSession().getPrivateLetterSendFailedMsgDbDataDao();
    }
}
