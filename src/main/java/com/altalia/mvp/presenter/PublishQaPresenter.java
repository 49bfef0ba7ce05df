/*
 * Handles publishing a question and uploading its images. Each request's Retrofit callback passes
 * the parsed body, or nothing, to a private handler. That handler returns if no view is attached,
 * and otherwise calls the view's success or error callback depending on whether the body is null
 * and on the server's isSuccess flag. Only the publish call is stored, so cancelRequest stops
 * publishing but not uploads that are in flight.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.PublishQaInter;
import com.altalia.request.bean.PublishQaRequestBean;
import com.altalia.request.retrofit.QaDaoInter;
import com.altalia.request.retrofit.UploadFileDaoInter;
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

public final class PublishQaPresenter extends MVPBasePresenter<PublishQaInter> {

    /**
     * Overwritten on each publishQa call, so only the latest publish request can be cancelled.
     */
    private Call<CommonResponse> mPublishQaCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // Stays null until publishQa has run once.
        cancelCall(mPublishQaCall);
    }

    public void publishQa(PublishQaRequestBean publishQaRequestBean){
        QaDaoInter qaDaoInter = getRetrofit().create(QaDaoInter.class);
        Gson gson = new Gson();
        // The whole bean is sent as a JSON body through a UTF-8 encoded request body, not as
        // individual form fields.
        String requestBeanJson = gson.toJson(publishQaRequestBean);
        mPublishQaCall = qaDaoInter.publishQa(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson));
        mPublishQaCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // A non-2xx status gives a null body, which the handler reports as an error with a
                // null message.
                if(response != null) {
                    onPublishQaResult(response.body());
                } else {
                    onPublisQaError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The failure cause is discarded, so the view receives a null error message.
                onPublisQaError(null);
            }
        });
    }

    /**
     * Returns first if the view is gone, so a late response after the screen closes changes
     * nothing. A null body and isSuccess false both end in onPublishQaError, and only the latter
     * carries the server's msg.
     */
    private void onPublishQaResult(CommonResponse commonResponse){
        PublishQaInter publishQaInter = getViewInterface();
        if (publishQaInter == null) {
            return;
        }
        if(null == commonResponse){
            publishQaInter.onPublishQaError(null);
        } else{
            if(commonResponse.isSuccess()){
                publishQaInter.onPublishQaResult(commonResponse);
            } else {
                publishQaInter.onPublishQaError(commonResponse.getMsg());
            }
        }
    }

    private void onPublisQaError(String errorMsg){
        PublishQaInter publishQaInter = getViewInterface();
        if (publishQaInter == null) {
            return;
        }
        publishQaInter.onPublishQaError(errorMsg);
    }

    /**
     * The caller's filesId comes back in every outcome, which lets the view match overlapping
     * uploads to their images, since results can arrive in any order.
     */
    public void uploadPic(String imgPath, final String filesId){
        Map<String, RequestBody> params = new HashMap<>(1);
        File file = new File(imgPath);
        // As a multipart part name, this key produces name="file";filename="<name>". For example,
        // /sdcard/a.png yields the filename a.png, because only the last path segment is used.
        String fileFormName = StringUtils.join("file\";", "filename=\"", file.getName());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        params.put(fileFormName, requestFile);

        UploadFileDaoInter uploadFileDaoInter = getRetrofit().create(UploadFileDaoInter.class);
        // This call is never stored, so cancelRequest cannot cancel it, and its handlers depend on
        // the view check alone.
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
     * A null body, for example from an HTTP error status, is reported with a null message. A
     * parsed body with isSuccess false passes the server's msg through.
     */
    private void onUploadImageResult(CommonListResponse<UploadImgData> commonResponse, String filesId){
        PublishQaInter publishQaInter = getViewInterface();
        if (publishQaInter == null) {
            return;
        }
        if(null == commonResponse){
            publishQaInter.onUploadImageError(null,filesId);
        } else{
            if(commonResponse.isSuccess()){
                publishQaInter.onUploadImageResult(commonResponse,filesId);
            } else {
                publishQaInter.onUploadImageError(commonResponse.getMsg(),filesId);
            }
        }
    }

    private void onUploadImageError(String errorMsg,String filesId){
        PublishQaInter publishQaInter = getViewInterface();
        if (publishQaInter == null) {
            return;
        }
        publishQaInter.onUploadImageError(errorMsg,filesId);
    }
}
