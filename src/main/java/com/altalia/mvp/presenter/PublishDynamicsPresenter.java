/*
 * Runs the post-publishing screen. It sends the post as JSON, uploads images one at a time, and
 * loads a topic list and a tips announcement, each through an asynchronous Retrofit call. Every
 * request takes the same path: the Retrofit callback passes the parsed body, or nothing, to a
 * private handler. That handler checks that a view is still attached, then calls the view's
 * success or error callback depending on whether the body is null and on the server's isSuccess
 * flag. cancelRequest cancels the three stored Call fields; image uploads are never stored, so
 * they are not cancelled there.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.PublishDynamicsInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.request.retrofit.AppConfigDaoInter;
import com.altalia.request.retrofit.LabelsDaoInter;
import com.altalia.request.retrofit.PublishDynamicsDaoInter;
import com.altalia.request.retrofit.UploadFileDaoInter;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.LabelsListData;
import com.altalia.response.bean.UploadImgData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PublishDynamicsPresenter extends MVPBasePresenter<PublishDynamicsInter> {

    /**
     * Holds only the most recent publish call. Calling publishDynamics again overwrites it, so
     * cancelRequest can cancel only the latest one.
     */
    private Call<CommonResponse> mPublishDynamicsCall;
    private Call<CommonResponse<LabelsListData>> mTopicsCall;
    /**
     * Like the other two Call fields, this stays null until its request is first made.
     */
    private Call<CommonResponse<AnnouncementData>> tipsContentCall;

    @Override
    public void cancelRequest() {
        // The base class cleanup runs before the stored calls are cancelled. Any of those calls
        // may still be null if its request never started.
        super.cancelRequest();
        cancelCall(mPublishDynamicsCall);
        cancelCall(mTopicsCall);
        cancelCall(tipsContentCall);
    }

    public void publishDynamics(PublishDynamicsRequestBean publishDynamicsRequestBean){
        PublishDynamicsDaoInter publishDynamicsDaoInter = getRetrofit().create(PublishDynamicsDaoInter.class);
        Gson gson = new Gson();
        // Gson writes the bean's fields as one JSON object, which is sent as the raw request body
        // rather than as form fields. The utf-8 charset in the media type makes OkHttp encode the
        // string as UTF-8.
        String requestBeanJson = gson.toJson(publishDynamicsRequestBean);
        mPublishDynamicsCall = publishDynamicsDaoInter.publishDynamics(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson));
        mPublishDynamicsCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Retrofit calls onResponse for any HTTP status, and body() is null for non-2xx
                // codes. In that case the handler receives null and reports an error with no
                // message.
                if(response != null) {
                    onPublishDynamicsResult(response.body());
                } else {
                    onPublishDynamicsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The Throwable is dropped, so a network or parse failure reaches the view as a
                // null message.
                onPublishDynamicsError(null);
            }
        });
    }

    /**
     * The view may have detached while the request was in flight, so every UI call waits until the
     * view is known to be non-null.
     */
    private void onPublishDynamicsResult(CommonResponse commonResponse){
        PublishDynamicsInter publishDynamicsInter = getViewInterface();
        if (publishDynamicsInter == null) {
            return;
        }
        if(null == commonResponse){
            publishDynamicsInter.onPublishDynamicsError(null);
        } else{
            if(commonResponse.isSuccess()){
                //没有能量提示时才弹出返回消息
                if (null == commonResponse.getEnergy_toast()) {
                    // The toast uses the server's msg text and appears before the view's success
                    // callback runs.
                    FToastUtils.toastCenter(commonResponse.getMsg());
                }
                publishDynamicsInter.onPublishDynamicsResult(commonResponse);
            } else {
                // This covers a body that parsed but has isSuccess false, for example an HTTP 200
                // that carries a business error. The server's msg is forwarded.
                publishDynamicsInter.onPublishDynamicsError(commonResponse.getMsg());
            }
        }
    }

    private void onPublishDynamicsError(String errorMsg){
        PublishDynamicsInter publishDynamicsInter = getViewInterface();
        if (publishDynamicsInter == null) {
            return;
        }
        publishDynamicsInter.onPublishDynamicsError(errorMsg);
    }

    /**
     * filesId is passed unchanged to every callback. Each call starts a separate request with no
     * shared state, so several uploads can overlap and finish in any order, and the view uses
     * filesId to tell which image a result belongs to.
     */
    public void uploadPic(String imgPath, final String filesId){
        Map<String, RequestBody> params = new HashMap<>(1);
        File file = new File(imgPath);
        // If this key is used as a multipart part name, it closes the name value and adds a
        // filename. For example, photo.jpg gives the key file";filename="photo.jpg, so the header
        // reads name="file";filename="photo.jpg".
        String fileFormName = StringUtils.join("file\";", "filename=\"", file.getName());
        // OkHttp reads the file from disk only when the request body is written. The path must
        // still be readable at that point, and an unreadable file shows up through onFailure.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        params.put(fileFormName, requestFile);

        UploadFileDaoInter uploadFileDaoInter = getRetrofit().create(UploadFileDaoInter.class);
        // The upload call is not kept in a field, so cancelRequest does not stop it and its
        // callbacks still run after cancellation.
        uploadFileDaoInter.uploadFile(params).enqueue(new Callback<CommonListResponse<UploadImgData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<UploadImgData>> call, Response<CommonListResponse<UploadImgData>> response) {
                if(response != null) {
                    onUploadImageResult(response.body(), filesId);
                } else {
                    onUploadImageError(null,filesId);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<UploadImgData>> call, Throwable t) {
                onUploadImageError(null,filesId);
            }
        });
    }

    /**
     * Mirrors the publish handler but adds filesId, so the view can mark the matching image as
     * uploaded or failed.
     */
    private void onUploadImageResult(CommonListResponse<UploadImgData> commonResponse, String filesId){
        PublishDynamicsInter publishDynamicsInter = getViewInterface();
        if (publishDynamicsInter == null) {
            return;
        }
        if(null == commonResponse){
            publishDynamicsInter.onUploadImageError(null,filesId);
        } else{
            if(commonResponse.isSuccess()){
                publishDynamicsInter.onUploadImageResult(commonResponse,filesId);
            } else {
                publishDynamicsInter.onUploadImageError(commonResponse.getMsg(),filesId);
            }
        }
    }

    private void onUploadImageError(String errorMsg,String filesId){
        PublishDynamicsInter publishDynamicsInter = getViewInterface();
        if (publishDynamicsInter == null) {
            return;
        }
        publishDynamicsInter.onUploadImageError(errorMsg,filesId);
    }

    /**
     * Each call replaces mTopicsCall, so cancelRequest stops only the newest topic request.
     */
    public void getTopics(){
        LabelsDaoInter topicsDaoInter = getRetrofit().create(LabelsDaoInter.class);
        mTopicsCall = topicsDaoInter.getTopics();
        mTopicsCall.enqueue(new Callback<CommonResponse<LabelsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LabelsListData>> call, Response<CommonResponse<LabelsListData>> response) {
                if(response != null) {
                    onGetTopicsResult(response.body());
                } else {
                    onGetTopicsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LabelsListData>> call, Throwable t) {
                onGetTopicsError(null);
            }
        });
    }

    private void onGetTopicsResult(CommonResponse<LabelsListData> commonResponse){
        PublishDynamicsInter publishDynamicsInter = getViewInterface();
        if (publishDynamicsInter == null) {
            return;
        }
        if(null == commonResponse){
            publishDynamicsInter.onGetTopicsError(null);
        } else{
            if(commonResponse.isSuccess()){
                publishDynamicsInter.onGetTopicsResult(commonResponse);
            } else {
                publishDynamicsInter.onGetTopicsError(commonResponse.getMsg());
            }
        }
    }

    private void onGetTopicsError(String errorMsg){
        PublishDynamicsInter publishDynamicsInter = getViewInterface();
        if (publishDynamicsInter == null) {
            return;
        }
        publishDynamicsInter.onGetTopicsError(errorMsg);
    }


    /**
     * Unlike the other requests, a transport failure here forwards t.getMessage(), which can
     * itself be null.
     */
    public void getTipsContent() {
        AppConfigDaoInter dialogDaoInter = getRetrofit().create(AppConfigDaoInter.class);
        tipsContentCall = dialogDaoInter.getTipsContent();
        tipsContentCall.enqueue(new Callback<CommonResponse<AnnouncementData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AnnouncementData>> call, Response<CommonResponse<AnnouncementData>> response) {
                if(response != null) {
                    onGetTipsContentSuccess(response.body());
                } else {
                    onGetTipsContentFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AnnouncementData>> call, Throwable t) {
                onGetTipsContentFailed(t.getMessage());
            }
        });
    }

    /**
     * The view is checked together with the body here. A null body, a detached view and isSuccess
     * false all go through onGetTipsContentFailed with a null message, so the server's msg is
     * never shown. With a detached view that method simply returns.
     */
    private void onGetTipsContentSuccess(CommonResponse<AnnouncementData> response){
        PublishDynamicsInter viewInterface = getViewInterface();
        if(null == response || null == viewInterface){
            onGetTipsContentFailed(null);
        } else{
            if(response.isSuccess()){
                viewInterface.onGetTipsContentSuccess(response);
            } else {
                onGetTipsContentFailed(null);
            }
        }
    }

    /**
     * This is the single exit for every tips failure, and it checks the view again because some
     * callers reach it without having checked.
     */
    private void onGetTipsContentFailed(String errorMsg){
        PublishDynamicsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetTipsContentFailed(errorMsg);
    }


}
