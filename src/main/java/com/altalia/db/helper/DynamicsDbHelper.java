/*
 * Stores post drafts in a local greenDAO table and converts between the publish request bean and
 * the stored row. saveDynamicsDbData finds an existing draft by draft id or uuid, copies the
 * request's content and JSON fields into it, and passes it to updateDynamicsDbData, which inserts
 * or updates depending on whether the row has an id. getRequestBeanFromDB goes the other way: it
 * parses the stored JSON fields to fill ids, image paths and location into a fresh request bean.
 * The database methods fetch the DAO from the application object on each call and return quietly
 * when it is null.
 */
package com.altalia.db.helper;

import android.text.TextUtils;

import com.altalia.db.bean.DynamicsDbData;
import com.altalia.db.bean.DynamicsDbDataDao;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.other.app.FangApp;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.response.circle.CircleData;
import com.altalia.response.circle.ImageData;
import com.altalia.response.circle.TopicData;
import com.altalia.utils.DateUtil;
import com.altalia.utils.EasyLog;
import com.altalia.utils.ListUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态草稿 db 工具类
 */
public class DynamicsDbHelper {



    /**
     * 新增或更新草稿
     */
    public static void updateDynamicsDbData(FangApp myApplication, DynamicsDbData data){
        // When there is no DAO or no data, nothing is written and the caller gets no signal.
        DynamicsDbDataDao dao = myApplication.getDynamicsDbDao();
        if(dao==null||data==null){
            return;
        }
        // A null primary key marks a draft that has never been stored, so it is inserted; any
        // other row is updated in place. Only the update is wrapped. A failing update is logged
        // and dropped, while a failing insert propagates to the caller.
        if(data.getId()==null){
            dao.insert(data);
        }else{
            try {
                dao.update(data);
            }catch (Throwable e){
                EasyLog.e("update article------Error " + e.getLocalizedMessage());
            }
        }


    }

    /**
     * 批量更新草稿
     */
    public static void updateDynamicsDbData(FangApp myApplication, List<DynamicsDbData> list){
        DynamicsDbDataDao dao = myApplication.getDynamicsDbDao();
        if(dao==null||ListUtils.isEmpty(list)){
            return;
        }else{
            try {
                // All rows are updated in one transaction. If it throws, the error is only logged,
                // so callers cannot tell from the return whether the write happened.
                dao.updateInTx(list);
            }catch (Throwable e){
                EasyLog.e("update article------Error " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * 根据ID 获取数据库草稿数据
     */
    public static DynamicsDbData getDynamicsFormId(FangApp myApplication,long id){
        DynamicsDbDataDao dao = myApplication.getDynamicsDbDao();
        // The id -1 is treated as "no draft id" and returns null without a query. load also yields
        // null when no row has that key.
        if(dao!=null&&id!=-1){
            return dao.load(id);
        }
        return null;
    }

    /**
     * 根据uuid 获取数据库草稿数据
     */
    public static DynamicsDbData getDynamicsFromUUid(FangApp myApplication,String uuid){
        DynamicsDbDataDao dao = myApplication.getDynamicsDbDao();
        if(dao!=null&&!TextUtils.isEmpty(uuid)){
            // The uuid query is built through the DAO's session. If several rows share the uuid,
            // the first one the query returns is used, and no ordering is applied.
            List<DynamicsDbData> list  = dao.getSession()
                    .queryBuilder(DynamicsDbData.class).where(DynamicsDbDataDao.Properties.Uuid.eq(uuid)).build().list();
            return ListUtils.isEmpty(list)?null:list.get(0);
        }
        return null;
    }

    /**
     * 删除单个历史记录
     */
    public static void deleteDynamicsDbData(FangApp application, DynamicsDbData data) {
        DynamicsDbDataDao dao = application.getDynamicsDbDao();
        if(data==null||dao==null){
            return;
        }
        dao.delete(data);
    }

    /**
     * 删除历史记录
     */
    public static void deleteDynamicsDbData(FangApp application, ArrayList<DynamicsDbData> list) {
        DynamicsDbDataDao dao = application.getDynamicsDbDao();
        if(ListUtils.isEmpty(list)||dao==null){
            return;
        }
        // Every listed row is removed in one transaction. A null or empty list returns before the
        // DAO is touched.
        dao.deleteInTx(list);
    }

    /**
     * 删除所有历史记录
     */
    public static void deleteAllDynamicsDbData(FangApp myApplication) {
        DynamicsDbDataDao dao = myApplication.getDynamicsDbDao();
        if (dao == null) {
            return;
        }
        dao.deleteAll();
    }


    /**
     * 获取所有历史记录
     */
    public static List<DynamicsDbData> getAllDynamicsDbData(FangApp myApplication) {
        DynamicsDbDataDao dao = myApplication.getDynamicsDbDao();
        if (dao == null) {
            return null;
        }
        // Returns null when there is no DAO, so callers must tell that case apart from an empty
        // list.
        return dao.loadAll();
    }




    /**
     * 删除草稿
     */
    public static void deleteDraftFromData(FangApp fangApp, PublishDynamicsRequestBean requestBean) {
        if(fangApp.getDynamicsDbDao()==null||requestBean==null){
            return;
        }
        // Only the uuid is used to find the draft here, unlike saveDynamicsDbData, which prefers
        // draft_id. A request whose uuid matches no row deletes nothing.
        DynamicsDbData query = DynamicsDbHelper.getDynamicsFromUUid(fangApp,requestBean.getUuid());
        if(query==null){
            return;
        }
        DynamicsDbHelper.deleteDynamicsDbData(fangApp,query);
    }


    /**
     * 保存草稿
     */
    public static void saveDynamicsDbData(FangApp fangApp, PublishDynamicsRequestBean requestBean) {
        DynamicsDbData exist;
        // A non-null draft id selects the row by primary key; otherwise the uuid is used. Because
        // getDynamicsFormId skips the query for -1, that value finds nothing and leads to a new
        // draft.
        if(requestBean.getDraft_id()!=null){
            exist = DynamicsDbHelper.getDynamicsFormId(fangApp, requestBean.getDraft_id());
        }else{

            exist = DynamicsDbHelper.getDynamicsFromUUid(fangApp, requestBean.getUuid());

        }

        DynamicsDbData result = exist;
        // With no match, a fresh row is created carrying only the request's uuid. Its id stays
        // null, so updateDynamicsDbData inserts it. A matched row keeps its own id and uuid.
        if(result==null){
            result = new DynamicsDbData();
            result.setUuid(requestBean.getUuid());
        }
        result.setContent(requestBean.getContent());
        result.setImageJson(requestBean.getImageJson());
        result.setVideo(requestBean.getVideo());
        result.setCampJson(requestBean.getCampJson());
        result.setCircleJson(requestBean.getCircleJson());
        result.setTopicJson(requestBean.getTopicJson());
        result.setLocationJson(requestBean.getLocationJson());
        // Each save overwrites the publish time with the current formatted time, so the field
        // records the latest save rather than the first.
        result.setPublishTime(DateUtil.dateFormatTime(DateUtil.now()));
        DynamicsDbHelper.updateDynamicsDbData(fangApp, result);

    }


    /**
     * 获取草稿内容
     */
    public static PublishDynamicsRequestBean getRequestBeanFromDB(DynamicsDbData data) {
        PublishDynamicsRequestBean requestBean = new PublishDynamicsRequestBean();
        Gson gson = new Gson();
        //回填图片列表内容
        String imageStr = data.getImageJson();
        if(!TextUtils.isEmpty(imageStr)) {
            requestBean.setImageJson(imageStr);
            //拼接图片路径，逗号分隔
            List<ImageData> list = gson.fromJson(imageStr, new TypeToken<List<ImageData>>(){}.getType());
            StringBuilder builder = new StringBuilder();
            for(int i=0;i<list.size();i++){
                ImageData imageData = list.get(i);
                if(TextUtils.isEmpty(builder.toString())){
                    builder.append(imageData.img_path);
                }else{
                    builder.append(",");
                    builder.append(imageData.img_path);
                }
            }
            requestBean.setImgpath(builder.toString());
        }
        //文本内容
        requestBean.setContent(data.getContent());
        //视频内容
        requestBean.setVideo(data.getVideo());
        requestBean.setUuid(data.getUuid());
        //房车营地内容
        String campJson = data.getCampJson();
        if(!TextUtils.isEmpty(campJson)){
            // Each optional section is parsed only when its JSON is non-empty. The extracted id
            // goes into the request's id field, and the raw JSON is copied back so a later save
            // stores it unchanged.
            CampNearbyData fieldBean = gson.fromJson(campJson,CampNearbyData.class);
            requestBean.setCamp_id(fieldBean.getUuid());
            requestBean.setCampJson(campJson);
        }
        //位置内容
        String locationJson = data.getLocationJson();
        if(!TextUtils.isEmpty(locationJson)){
            LocationActivity.PoiItemData fieldBean = gson.fromJson(locationJson,LocationActivity.PoiItemData.class);
            // geom puts longitude first, then latitude, separated by a comma; the point's title
            // becomes the address.
            requestBean.setGeom(new StringBuilder(fieldBean.lng).append(",").append(fieldBean.lat).toString());
            requestBean.setAddress(fieldBean.title);
            requestBean.setLocationJson(locationJson);
        }
        //圈子内容
        String circleJson = data.getCircleJson();
        if(!TextUtils.isEmpty(circleJson)){
            CircleData fieldBean = gson.fromJson(circleJson,CircleData.class);
            requestBean.setCircle_id(fieldBean.getId());
            requestBean.setCircleJson(circleJson);
        }
        //话题内容
        String topicJson = data.getTopicJson();
        if(!TextUtils.isEmpty(topicJson)) {
            TopicData fieldBean = gson.fromJson(topicJson,TopicData.class);
            requestBean.setTopic_id(fieldBean.getTopic_id());
            requestBean.setTopicJson(topicJson);
        }
        return requestBean;
    }
}
