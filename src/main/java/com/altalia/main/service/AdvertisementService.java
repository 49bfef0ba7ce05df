/*
 * Runs advertisement work on a worker thread, choosing by the "advertisement_type" extra between
 * reporting a display, reporting a click, or fetching the ad list. Each path creates a Retrofit
 * call from the shared OkHttpUtils instance and enqueues it, so results arrive in callbacks after
 * onHandleIntent has returned. A fetched list is cached under "advertisement_data", and each
 * item's image is downloaded with Glide only when no bitmap with the same file name is cached yet.
 * An empty result deletes that cache instead.
 */
package com.altalia.main.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.altalia.base.response.CommonResponse;
import com.altalia.okhttp.OkHttpUtils;
import com.altalia.request.bean.AdvertisementRequestBean;
import com.altalia.request.retrofit.AppConfigDaoInter;
import com.altalia.response.bean.AdvertisementData;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.utils.DataCacheUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 广告页广告展示、点击服务
 */
public class AdvertisementService extends IntentService {
    /**
     * Each field keeps only the most recent call of its kind; a later intent of the same type
     * replaces it.
     */
    private Call<CommonResponse> showAdvertisementCall;
    private Call<CommonResponse> advertisementClickCall;
    private Call<CommonResponse<AdvertisementData>> advertisementsCall;

    public AdvertisementService(){
        super("AdvertisementService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //通知栏给个前台进程
        IntentUtils.startForeground(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A fresh API proxy is created for every intent and passed to whichever handler runs; a
        // type other than "1", "2" or "3" does nothing.
        AppConfigDaoInter dao = OkHttpUtils.getInstance().getRetrofit().create(AppConfigDaoInter.class);
        String type = intent.getStringExtra("advertisement_type");
        if(type.equals("1")){ //展示
            showAdvertisement(intent, dao);
        }else if(type.equals("2")){ //点击
            onAdvertisementClick(intent, dao);
        }else if(type.equals("3")){ //获取广告
            requestAdvertisementData(dao);
        }
    }

    /**
     * 统计广告展示次数
     * @param intent
     * @param dao
     */
    private void showAdvertisement(Intent intent,AppConfigDaoInter dao){
        String id = intent.getStringExtra("advertisement_id");
        AdvertisementRequestBean requestBean = new AdvertisementRequestBean();
        // The id extra arrives as a string but the display request carries it as an int, so a
        // value such as "12" becomes 12 before Gson serializes the bean into the JSON body.
        requestBean.setId(Integer.parseInt(id));
        Gson gson  = new Gson();
        String bean = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),bean);
        showAdvertisementCall = dao.onAdvertisementShow(body);
        showAdvertisementCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Display and click reports only log on failure; nothing is retried and no caller
                // hears the outcome.
                if(response == null || !response.isSuccessful()){
                    Log.e("ADVERTISEMENT", "SHOW_ADVERTISEMENT_FAILED");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.e("ADVERTISEMENT", "SHOW_ADVERTISEMENT_FAILED");
            }
        });
    }

    /**
     * 统计广告点击次数
     * @param intent
     * @param dao
     */
    private void onAdvertisementClick(Intent intent, AppConfigDaoInter dao){
        String id = intent.getStringExtra("advertisement_id");
        // Unlike the display report, the click report passes the id string unchanged to the API
        // method rather than in a JSON body.
        advertisementClickCall = dao.onAdvertisementClick(id);
        advertisementClickCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response == null || !response.isSuccessful()){
                    Log.e("ADVERTISEMENT", "CLICK_ADVERTISEMENT_FAILED");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.e("ADVERTISEMENT", "CLICK_ADVERTISEMENT_FAILED");
            }
        });
    }

    /**
     * 请求广告数据
     * @param dao
     */
    private void requestAdvertisementData(AppConfigDaoInter dao){
        advertisementsCall = dao.getAdvertisements();
        advertisementsCall.enqueue(new Callback<CommonResponse<AdvertisementData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AdvertisementData>> call, Response<CommonResponse<AdvertisementData>> response) {
                // Any non-null response, including an HTTP error, goes to the success handler,
                // which checks isSuccessful itself.
                if(response != null){
                    onGetAdvertisementSuccess(response);
                }else{
                    onGetAdvertisementFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AdvertisementData>> call, Throwable t) {
                // A throwable without a message yields null here, which the failure handler
                // replaces with its default tip.
                onGetAdvertisementFailed(t.getMessage());
            }
        });
    }

    /**
     * 获取广告数据成功
     * @param response
     */
    private void onGetAdvertisementSuccess(Response<CommonResponse<AdvertisementData>> response){
        // An unsuccessful response is handled like a network failure: log and stop, leaving any
        // previously cached list in place.
        if(!response.isSuccessful()){
            onGetAdvertisementFailed(null);
            return;
        }
        AdvertisementData data = response.body().getData();
        // A missing data object and an empty list both mean no ads, so the cached list is deleted
        // and the service stops.
        if(data == null){
            clearAdDataAndStopService();
            return;
        }
        ArrayList<PkgAdvObjData> list = data.getAdvObjects();
        if(ListUtils.isEmpty(list)){
            clearAdDataAndStopService();
            return;
        }
        // The whole list is saved before any image is fetched, so the list cache can name images
        // whose bitmaps are not yet stored.
        DataCacheUtils.saveListCache(this,list,"advertisement_data");
        int count = list.size();
        for(int i = 0;i < count;i++){
            PkgAdvObjData item = list.get(i);
            String imageUrl = item.getImage();
            //保存图片数据
            String imageName = StringUtils.getFileNameFromUrl(imageUrl);
            Bitmap bitmap = DataCacheUtils.getAdvertisementBitMap(this, imageName);
            //防止数据相同再次请求广告位图片
            if(bitmap == null){
                final String finalImageName = imageName;
                Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if(resource == null){
                            return;
                        }
                        DataCacheUtils.saveAdvertisementBitmap(AdvertisementService.this, resource, finalImageName);
                        stopSelf();
                    }
                });
            }
        }
    }

    /**
     * 清除广告数据，停止服务
     */
    private void clearAdDataAndStopService(){
        // This key must match the one used by saveListCache; if only one of them changes, the old
        // list is no longer deleted.
        DataCacheUtils.deleteListCache(this, "advertisement_data");
        stopSelf();
    }

    /**
     * 获取广告数据失败
     * @param error
     */
    private void onGetAdvertisementFailed(String error){
        // A null or empty message falls back to the fixed default tip before logging.
        String tip = TextUtils.isEmpty(error)? "获取广告出错":error;
        Log.e("save_ad_error",tip);
        stopSelf();
    }
}
