/*
 * Drives the feedback screen's three server requests: fetching the list of feedback options,
 * sending a feedback form and uploading one picture. Each public method builds a Retrofit call and
 * enqueues it. Its callback hands the body to a private result method, which sends success to the
 * attached FeedBackInter view and turns a missing body or an unsuccessful response into the
 * matching error callback. Both result and error helpers return quietly when getViewInterface
 * gives null, so answers that arrive after the view is gone are dropped. The latest options call
 * and the latest feedback call are kept in fields so cancelRequest can stop them.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.FeedBackInter;
import com.altalia.request.bean.FeedBackRequestBean;
import com.altalia.request.retrofit.UploadFileDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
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

public final class FeedBackPresenter extends MVPBasePresenter<FeedBackInter> {
    //FeedBackCall
    private Call<CommonResponse> mFeedBackCall;
    /**
     * Latest options-list call; its payload maps integer keys to option text.
     */
    private Call<CommonResponse<HashMap<Integer, String>>> mFeedBackListCall;

    @Override
    public void cancelRequest() {
        // The base cleanup runs first, then each stored call is passed to cancelCall; a field is
        // still null if its request never started.
        super.cancelRequest();
        cancelCall(mFeedBackCall);
        cancelCall(mFeedBackListCall);
    }

    /**
     * 获取反馈选项列表
     */
    public void getFeedBackList() {
        UserDaoInter userDaoInter = getRetrofit().create(UserDaoInter.class);
        mFeedBackListCall = userDaoInter.getFeedBackList();
        // Retrofit delivers these callbacks asynchronously; a transport failure goes to onFailure,
        // where the Throwable is dropped and the view sees a null message.
        mFeedBackListCall.enqueue(new Callback<CommonResponse<HashMap<Integer, String>>>() {
            @Override
            public void onResponse(Call<CommonResponse<HashMap<Integer, String>>> call, Response<CommonResponse<HashMap<Integer, String>>> response) {
                if (null != response) {
                    // body() is null when the HTTP status is not 2xx, and onGetFeedBackListResult
                    // reports that as an error with no message.
                    onGetFeedBackListResult(response.body());
                } else {
                    onGetFeedBackListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<HashMap<Integer, String>>> call, Throwable t) {
                onGetFeedBackListError(null);
            }
        });
    }

    private void onGetFeedBackListResult(CommonResponse<HashMap<Integer, String>> result) {
        FeedBackInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        // Three outcomes: no body gives an error with a null message, isSuccess gives the result,
        // and a server-reported failure passes its msg on; for example, a body with success false
        // and msg X reaches the view as onGetFeedBackListError(X).
        if (null == result) {
            viewInter.onGetFeedBackListError(null);
        } else {
            if (result.isSuccess()) {//获取成功
                viewInter.onGetFeedBackListResult(result);
            } else {//获取失败
                viewInter.onGetFeedBackListError(result.getMsg());
            }
        }
    }

    private void onGetFeedBackListError(String msg) {
        FeedBackInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onGetFeedBackListError(msg);
    }

    public void feedBack(FeedBackRequestBean requestBean) {
        UserDaoInter userDaoInter = getRetrofit().create(UserDaoInter.class);
        Gson gson = new Gson();
        // The bean is serialized with Gson and sent as the raw request body under a UTF-8 JSON
        // media type.
        String request = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
        mFeedBackCall = userDaoInter.feedBack(body);
        mFeedBackCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (null != response) {
                    onFeedBackResult(response.body());
                } else {
                    onFeedBackError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onFeedBackError(null);
            }
        });
    }

    private void onFeedBackResult(CommonResponse result) {
        FeedBackInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        if (null == result) {
            viewInter.onFeedBackError(null);
        } else {
            if (result.isSuccess()) {//反馈成功
                viewInter.onFeedBackResult(result);
            } else {//反馈失败
                viewInter.onFeedBackError(result.getMsg());
            }
        }
    }

    private void onFeedBackError(String msg) {
        FeedBackInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onFeedBackError(msg);
    }

    public void uploadPic(String picPath, final String fileId) {
        Map<String, RequestBody> params = new HashMap<>(1);
        File productImg = new File(picPath);
        // The map key carries a filename attribute after the part name, taken from the last path
        // segment of picPath, so /sdcard/a.jpg contributes a.jpg; the file itself is sent as a
        // multipart/form-data body.
        params.put(StringUtils.join("file\";", "filename=\"", productImg.getName()) ,
                RequestBody.create(MediaType.parse("multipart/form-data"), productImg));
        UploadFileDaoInter fileDaoInter = getRetrofit().create(UploadFileDaoInter.class);
        // fileId is not sent to the server; the callback captures it and hands it back with every
        // outcome, so the view can tie each result to the upload that started it.
        fileDaoInter.uploadFile(params).enqueue(new Callback<CommonListResponse<UploadImgData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<UploadImgData>> call, Response<CommonListResponse<UploadImgData>> response) {
                if (null != response) {
                    onUploadImageResult(response.body(), fileId);
                } else {
                    onUploadImageError(null, fileId);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<UploadImgData>> call, Throwable t) {
                onUploadImageError(null, fileId);
            }
        });
    }

    /**
     * Same three-way split as the other result handlers, with fileId passed through unchanged to
     * whichever view callback fires.
     */
    private void onUploadImageResult(CommonListResponse<UploadImgData> result, String fileId) {
        FeedBackInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        if (null == result) {
            viewInter.onUploadImageError(null, fileId);
        } else {
            if (result.isSuccess()) {//上传成功
                viewInter.onUploadImageResult(result, fileId);
            } else {//上传失败
                viewInter.onUploadImageError(result.getMsg(), fileId);
            }
        }
    }

    private void onUploadImageError(String msg, String fileId) {
        FeedBackInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onUploadImageError(msg, fileId);
    }
}
