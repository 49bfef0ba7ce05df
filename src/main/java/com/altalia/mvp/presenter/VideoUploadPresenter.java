/*
 * Presenter that asks the server for a video upload token. It serializes the caller's request bean
 * with Gson into a UTF-8 JSON body and enqueues it, keeping the call in a field so cancelRequest
 * can cancel it. The local video path is never sent. It is captured by the callback and handed
 * back with every result or error, so the view receives the token together with the file it was
 * requested for. Outcomes are dropped when getViewInterface() returns null.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.VideoUploadInter;
import com.altalia.request.bean.QiniuTokenRequestBean;
import com.altalia.request.retrofit.VideoDaoInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class VideoUploadPresenter extends MVPBasePresenter<VideoUploadInter> {

    /**
     * Overwritten by each getVideoUploadToken call, so only the newest token request can be
     * cancelled.
     */
    private Call<CommonResponse<String>> mGetTokenCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mGetTokenCall);
    }

    /**
     * videoPath is declared final because the anonymous callback captures it.
     */
    public void getVideoUploadToken(final String videoPath, QiniuTokenRequestBean requestBean) {
        Retrofit retrofit = getRetrofit();
        VideoDaoInter videoDaoInter = retrofit.create(VideoDaoInter.class);
        String json = new Gson().toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mGetTokenCall = videoDaoInter.getQiniuUploadToken(requestBody);
        mGetTokenCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                // A non-2xx reply gives a null body(), which the result helper reports as an error
                // with a null message.
                if (response != null) {
                    onGetUploadTokenResult(response.body(), videoPath);
                } else {
                    onGetUploadTokenError(null, videoPath);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // The throwable is not forwarded, so network failures reach the view with a null
                // message.
                onGetUploadTokenError(null, videoPath);
            }
        });
    }

    /**
     * A rejected response sends the server's msg to the error path, still paired with the same
     * videoPath.
     */
    private void onGetUploadTokenResult(CommonResponse<String> commonResponse, String videoPath) {
        VideoUploadInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (commonResponse == null) {
            onGetUploadTokenError(null, videoPath);
            return;
        }

        if (commonResponse.isSuccess()) {
            viewInterface.onGetUploadTokenResult(commonResponse, videoPath);
        } else {
            onGetUploadTokenError(commonResponse.getMsg(), videoPath);
        }
    }

    private void onGetUploadTokenError(String msg, String videoPath) {
        VideoUploadInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetUploadTokenError(msg, videoPath);
    }
}
