/*
 * Handles two independent requests for a screen that replies to camp comments and uploads
 * pictures. replyComment posts the reply bean as JSON and keeps the call in mReplyCommentCall for
 * cancelRequest. uploadPic sends one file as a multipart part and does not store its call. Each
 * outcome passes through a private result or error helper that checks the view is still attached,
 * treats a null body as an error and sorts the response by isSuccess. The upload path carries the
 * caller's fileId through every callback so the view can tell which picture a result belongs to.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CampUploadImgInter;
import com.altalia.request.bean.CampDetailsCommentReplyRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
import com.altalia.request.retrofit.UploadFileDaoInter;
import com.altalia.response.bean.CommentResultData;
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
import retrofit2.Retrofit;

public final class CampUploadImgPresenter extends MVPBasePresenter<CampUploadImgInter> {

    /**
     * Only the reply call is tracked here; each replyComment replaces it.
     */
    private Call<CommonResponse<CommentResultData>> mReplyCommentCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mReplyCommentCall);
    }

    public void replyComment(CampDetailsCommentReplyRequestBean campDetailsCommentReplyRequestBean) {
        Retrofit retrofit = getRetrofit();
        CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(campDetailsCommentReplyRequestBean);
        mReplyCommentCall = camperDaoInter.replyComment(RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json));
        mReplyCommentCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call,
                                   Response<CommonResponse<CommentResultData>> response) {
                if (response != null) {
                    // Non-2xx replies yield a null body and become comment errors in
                    // onCommentResult.
                    onCommentResult(response.body());
                } else {
                    onCommentError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentResultData>> call, Throwable t) {
                // Failures reach the view with no message.
                onCommentError(null);
            }
        });
    }

    private void onCommentResult(CommonResponse<CommentResultData> commonResponse) {
        CampUploadImgInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (commonResponse == null) {
            viewInterface.onCommentError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            // The whole response, not just its data, is handed to the view.
            viewInterface.onCommentResult(commonResponse);
        } else {
            viewInterface.onCommentError(commonResponse.getMsg());
        }
    }

    private void onCommentError(String msg) {
        CampUploadImgInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onCommentError(msg);
    }

    /**
     * fileId is never sent to the server; it is final so the anonymous callback can capture it and
     * hand it back with every result or error.
     */
    public void uploadPic(String picPath, final String fileId) {
        // Sized for the single file part it will hold.
        Map<String, RequestBody> map = new HashMap<>(1);
        // For example, picPath "/sdcard/DCIM/a.jpg" gives file.getName() "a.jpg", which becomes
        // the tail of the part key.
        File file = new File(picPath);
        // The map key carries the multipart part name together with the file name
        map.put(StringUtils.join("file\";", "filename=\"",
                file.getName()),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        Retrofit retrofit = getRetrofit();
        UploadFileDaoInter uploadFileDaoInter = retrofit
                .create(UploadFileDaoInter.class);
        uploadFileDaoInter.uploadFile(map)
                .enqueue(new Callback<CommonListResponse<UploadImgData>>() {

                    @Override
                    public void onResponse(Call<CommonListResponse<UploadImgData>> call,
                                           Response<CommonListResponse<UploadImgData>> response) {
                        if (response != null) {
                            // fileId travels with the body so the view can match the outcome to
                            // the picture that was uploaded.
                            onUploadImageResult(response.body(), fileId);
                        } else {
                            onUploadImageError(null, fileId);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<UploadImgData>> call, Throwable t) {
                        // A transport failure is reported for this fileId with no message.
                        onUploadImageError(null, fileId);
                    }
                });
    }

    private void onUploadImageResult(CommonListResponse<UploadImgData> commonListResponse, String fileId) {
        CampUploadImgInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (commonListResponse == null) {
            // A missing body, including any non-2xx reply, is reported for this fileId with no
            // message.
            viewInterface.onUploadImageError(null, fileId);
            return;
        }
        if (commonListResponse.isSuccess()) {
            viewInterface.onUploadImageResult(commonListResponse, fileId);
        } else {
            // The server message of a rejected upload is forwarded together with fileId.
            viewInterface.onUploadImageError(commonListResponse.getMsg(), fileId);
        }
    }

    private void onUploadImageError(String msg, String fileId) {
        CampUploadImgInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onUploadImageError(msg, fileId);
    }
}
