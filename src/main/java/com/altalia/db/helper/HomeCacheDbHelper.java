/*
 * Keeps the home feed's cached JSON for each content tab in one database row and mirrors that row
 * in memory. A single instance, created lazily through a holder class, owns the mirror field.
 * initHomeCacheData loads the first stored row into it, and the getters and isHaveCache read only
 * the mirror. putTypeCache and setRecommendTopDataCache change the mirror and then write it back
 * through updateHomeCacheDbData. Callers must run initHomeCacheData before reading; otherwise the
 * reads report no cache even when a row is stored.
 */
package com.altalia.db.helper;

import android.text.TextUtils;

import com.altalia.db.bean.HomeCacheDbData;
import com.altalia.db.bean.HomeCacheDbDataDao;
import com.altalia.other.app.FangApp;
import com.altalia.utils.EasyLog;
import com.altalia.utils.ListUtils;

import java.util.List;

public class HomeCacheDbHelper {

    /**
     * In-memory copy of the single cache row. It is null until initHomeCacheData finds a row or a
     * put creates one, and deleteHomeCacheDbData clears it.
     */
    private HomeCacheDbData mHomeCacheDbData;

    /**
     * Holder class: the instance is created the first time getInstance touches it, and JVM class
     * initialization guards that creation.
     */
    private static class HOME_CACHE_HELPER_INSTANCE{
        private static final HomeCacheDbHelper HOME_HELPER = new HomeCacheDbHelper();
    }

    private HomeCacheDbHelper(){

    }

    public static HomeCacheDbHelper getInstance(){
        return HOME_CACHE_HELPER_INSTANCE.HOME_HELPER;
    }

    public void initHomeCacheData(FangApp myApplication) {
        HomeCacheDbDataDao dao = myApplication.getHomeCacheDbDataDao();
        if (dao == null) {
            return;
        }
        // Every row is loaded but only the first is kept, since the helper works with one row. An
        // empty table leaves the mirror unchanged.
        List<HomeCacheDbData> list = dao.getSession()
                .queryBuilder(HomeCacheDbData.class).build().list();
        if(ListUtils.isEmpty(list)){
            return;
        }
        mHomeCacheDbData = list.get(0);
    }

    public void updateHomeCacheDbData(FangApp myApplication, HomeCacheDbData data) {
        HomeCacheDbDataDao dao = myApplication.getHomeCacheDbDataDao();
        if (dao == null || data == null) {
            return;
        }
        // With no in-memory row, the data is inserted directly. Otherwise the table is queried: if
        // it is empty the row is inserted, else it is updated. Update errors are logged and
        // swallowed.
        if (mHomeCacheDbData == null) {
            dao.insert(data);
        } else {
            List<HomeCacheDbData> result = dao.getSession()
                    .queryBuilder(HomeCacheDbData.class).build().list();
            if (ListUtils.isEmpty(result)) {
                dao.insert(data);
            } else {
                try {
                    dao.update(data);
                } catch (Throwable e) {
                    EasyLog.e("update article------Error " + e.getLocalizedMessage());
                }
            }
        }
        // The mirror takes the passed object even when the update threw, so memory can hold values
        // the table does not.
        mHomeCacheDbData = data;
    }


    public HomeCacheDbData getHomeCache(){
        return mHomeCacheDbData;
    }


    /**
     * The mirror is cleared before the DAO check, so the in-memory cache is emptied even when the
     * table cannot be reached.
     */
    public void deleteHomeCacheDbData(FangApp myApplication) {
        mHomeCacheDbData = null;
        HomeCacheDbDataDao dao = myApplication.getHomeCacheDbDataDao();
        if (dao == null) {
            return;
        }
        dao.deleteAll();
    }

    /**
     * A type counts as cached only when its stored string is non-empty. A null mirror, an empty
     * type or a type matching no branch all give false.
     */
    public boolean isHaveCache(String alias_type){
        if(mHomeCacheDbData==null||TextUtils.isEmpty(alias_type)){
            return false;
        }
        if (alias_type.equals("follow")) {//关注
            return !TextUtils.isEmpty(mHomeCacheDbData.getFollowDataCache());
        } else if (alias_type.equals("recommend")) {//推荐
            return !TextUtils.isEmpty(mHomeCacheDbData.getRecommendDataCache());
        } else if (alias_type.equals("news")) {//图文
            return !TextUtils.isEmpty(mHomeCacheDbData.getImageContentDataCache());
        } else if (alias_type.equals("video")) {//视频
            return !TextUtils.isEmpty(mHomeCacheDbData.getVideoDataCache());
        } else if (alias_type.equals("pingce")) {//评测
            return !TextUtils.isEmpty(mHomeCacheDbData.getPingceDataCache());
        } else if (alias_type.equals("travel")) {
            return !TextUtils.isEmpty(mHomeCacheDbData.getArticleDataCache());
        } else if(alias_type.equals("faq")){
            return !TextUtils.isEmpty(mHomeCacheDbData.getQuestionsDataCache());
        } else if(alias_type.equals("secondHand")){
            return !TextUtils.isEmpty(mHomeCacheDbData.getUsedCarDataCache());
        }
        return false;
    }

    public void putTypeCache(FangApp fangApp, String alias_type, String jsonData) {
        if(TextUtils.isEmpty(alias_type)){
            return;
        }
        // A newly created row gets the fixed CACHE_ID key, so every later write targets the same
        // primary key.
        if(mHomeCacheDbData==null){
            mHomeCacheDbData = new HomeCacheDbData();
            mHomeCacheDbData.setId(HomeCacheDbData.CACHE_ID);
        }
        if (alias_type.equals("follow")) {//关注
            mHomeCacheDbData.setFollowDataCache(jsonData);
        } else if (alias_type.equals("recommend")) {//推荐
            mHomeCacheDbData.setRecommendDataCache(jsonData);
        } else if (alias_type.equals("news")) {//图文
            mHomeCacheDbData.setImageContentDataCache(jsonData);
        } else if (alias_type.equals("video")) {//视频
            mHomeCacheDbData.setVideoDataCache(jsonData);
        } else if (alias_type.equals("pingce")) {//评测
            mHomeCacheDbData.setPingceDataCache(jsonData);
        } else if (alias_type.equals("travel")) {
            mHomeCacheDbData.setArticleDataCache(jsonData);
        } else if(alias_type.equals("faq")){
            mHomeCacheDbData.setQuestionsDataCache(jsonData);
        } else if(alias_type.equals("secondHand")){
            mHomeCacheDbData.setUsedCarDataCache(jsonData);
        } else if(alias_type.equals("feed")){
            mHomeCacheDbData.setLimoNewsDataCache(jsonData);
        }
        // The whole row is written back on every call, even when alias_type matched no branch and
        // nothing changed.
        updateHomeCacheDbData(fangApp,mHomeCacheDbData);
    }

    public String getTypeCache(String alias_type) {
        if(mHomeCacheDbData==null||TextUtils.isEmpty(alias_type)){
            return null;
        }

        // Uses the same type-to-field mapping as putTypeCache. Returns null for an unknown type or
        // before any row is loaded.
        if (alias_type.equals("follow")) {//关注
            return mHomeCacheDbData.getFollowDataCache();
        } else if (alias_type.equals("recommend")) {//推荐
            return mHomeCacheDbData.getRecommendDataCache();
        } else if (alias_type.equals("news")) {//图文
            return mHomeCacheDbData.getImageContentDataCache();
        } else if (alias_type.equals("video")) {//视频
            return mHomeCacheDbData.getVideoDataCache();
        } else if (alias_type.equals("pingce")) {//评测
            return mHomeCacheDbData.getPingceDataCache();
        } else if (alias_type.equals("travel")) {
            return mHomeCacheDbData.getArticleDataCache();
        } else if(alias_type.equals("faq")){
            return mHomeCacheDbData.getQuestionsDataCache();
        } else if(alias_type.equals("secondHand")){
            return mHomeCacheDbData.getUsedCarDataCache();
        } else if(alias_type.equals("feed")){
            return mHomeCacheDbData.getLimoNewsDataCache();
        }
        return null;
    }

    public String getRecommendTopCache(){
        return mHomeCacheDbData==null ?null: mHomeCacheDbData.getRecommendTopDataCache();
    }

    public void setRecommendTopDataCache(FangApp myApplication,String data){
        // Creates the row with the fixed key if none is loaded, exactly as putTypeCache does, then
        // persists the whole row.
        if(mHomeCacheDbData==null){
            mHomeCacheDbData = new HomeCacheDbData();
            mHomeCacheDbData.setId(HomeCacheDbData.CACHE_ID);
        }
        mHomeCacheDbData.setRecommendTopDataCache(data);
        updateHomeCacheDbData(myApplication,mHomeCacheDbData);
    }
}
