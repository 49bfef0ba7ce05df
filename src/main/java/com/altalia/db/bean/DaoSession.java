/*
 * Builds one DAO per entity for a single database session. Each DAO gets its own copy of the
 * DaoMaster's config, so identity caches are not shared between sessions. The constructor first
 * clones and scopes all seven configs, then creates the DAOs with this session as owner, then
 * registers each one under its entity class. The getters return these same instances for the whole
 * life of the session.
 */
package com.altalia.db.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity over one database, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO; each holds this session's identity scope for that entity.
     */
    private final DaoConfig articleDraftBeanDaoConfig;
    private final DaoConfig dynamicsDbDataDaoConfig;
    private final DaoConfig homeCacheDbDataDaoConfig;
    private final DaoConfig privateLetterHistoryDbDataDaoConfig;
    private final DaoConfig privateLetterHistoryMsgDbDataDaoConfig;
    private final DaoConfig privateLetterSendFailedMsgDbDataDaoConfig;
    private final DaoConfig userDbDataDaoConfig;
    /**
     * Final and set once in the constructor, so a session never swaps its DAOs.
     */
    private final ArticleDraftBeanDao articleDraftBeanDao;
    private final DynamicsDbDataDao dynamicsDbDataDao;
    private final HomeCacheDbDataDao homeCacheDbDataDao;
    private final PrivateLetterHistoryDbDataDao privateLetterHistoryDbDataDao;
    private final PrivateLetterHistoryMsgDbDataDao privateLetterHistoryMsgDbDataDao;
    private final PrivateLetterSendFailedMsgDbDataDao privateLetterSendFailedMsgDbDataDao;
    private final UserDbDataDao userDbDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared map untouched; a class missing from daoConfigMap
        // makes get return null and clone throw.
        articleDraftBeanDaoConfig = daoConfigMap.get(ArticleDraftBeanDao.class).clone();
        // type picks the cache: with IdentityScopeType.Session a row loaded twice yields one
        // object, and with None each load yields a new one.
        articleDraftBeanDaoConfig.initIdentityScope(type);
        dynamicsDbDataDaoConfig = daoConfigMap.get(DynamicsDbDataDao.class).clone();
        dynamicsDbDataDaoConfig.initIdentityScope(type);
        homeCacheDbDataDaoConfig = daoConfigMap.get(HomeCacheDbDataDao.class).clone();
        homeCacheDbDataDaoConfig.initIdentityScope(type);
        privateLetterHistoryDbDataDaoConfig = daoConfigMap.get(PrivateLetterHistoryDbDataDao.class).clone();
        privateLetterHistoryDbDataDaoConfig.initIdentityScope(type);
        privateLetterHistoryMsgDbDataDaoConfig = daoConfigMap.get(PrivateLetterHistoryMsgDbDataDao.class).clone();
        privateLetterHistoryMsgDbDataDaoConfig.initIdentityScope(type);
        privateLetterSendFailedMsgDbDataDaoConfig = daoConfigMap.get(PrivateLetterSendFailedMsgDbDataDao.class).clone();
        privateLetterSendFailedMsgDbDataDaoConfig.initIdentityScope(type);
        userDbDataDaoConfig = daoConfigMap.get(UserDbDataDao.class).clone();
        userDbDataDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is scoped, and they receive this session as their
        // owner.
        articleDraftBeanDao = new ArticleDraftBeanDao(articleDraftBeanDaoConfig, this);
        dynamicsDbDataDao = new DynamicsDbDataDao(dynamicsDbDataDaoConfig, this);
        homeCacheDbDataDao = new HomeCacheDbDataDao(homeCacheDbDataDaoConfig, this);
        privateLetterHistoryDbDataDao = new PrivateLetterHistoryDbDataDao(privateLetterHistoryDbDataDaoConfig, this);
        privateLetterHistoryMsgDbDataDao = new PrivateLetterHistoryMsgDbDataDao(privateLetterHistoryMsgDbDataDaoConfig, this);
        privateLetterSendFailedMsgDbDataDao = new PrivateLetterSendFailedMsgDbDataDao(privateLetterSendFailedMsgDbDataDaoConfig, this);
        userDbDataDao = new UserDbDataDao(userDbDataDaoConfig, this);

        // Registration lets the session's generic entity methods, such as inserting a given
        // object, find the DAO by the object's class.
        registerDao(ArticleDraftBean.class, articleDraftBeanDao);
        registerDao(DynamicsDbData.class, dynamicsDbDataDao);
        registerDao(HomeCacheDbData.class, homeCacheDbDataDao);
        registerDao(PrivateLetterHistoryDbData.class, privateLetterHistoryDbDataDao);
        registerDao(PrivateLetterHistoryMsgDbData.class, privateLetterHistoryMsgDbDataDao);
        registerDao(PrivateLetterSendFailedMsgDbData.class, privateLetterSendFailedMsgDbDataDao);
        registerDao(UserDbData.class, userDbDataDao);
    }

    /**
     * Returns the same instance on every call for this session; a new session has its own DAOs and
     * caches.
     */
    public ArticleDraftBeanDao getArticleDraftBeanDao() {
        return articleDraftBeanDao;
    }

    public DynamicsDbDataDao getDynamicsDbDataDao() {
        return dynamicsDbDataDao;
    }

    public HomeCacheDbDataDao getHomeCacheDbDataDao() {
        return homeCacheDbDataDao;
    }

    public PrivateLetterHistoryDbDataDao getPrivateLetterHistoryDbDataDao() {
        return privateLetterHistoryDbDataDao;
    }

    public PrivateLetterHistoryMsgDbDataDao getPrivateLetterHistoryMsgDbDataDao() {
        return privateLetterHistoryMsgDbDataDao;
    }

    public PrivateLetterSendFailedMsgDbDataDao getPrivateLetterSendFailedMsgDbDataDao() {
        return privateLetterSendFailedMsgDbDataDao;
    }

    public UserDbDataDao getUserDbDataDao() {
        return userDbDataDao;
    }
}
