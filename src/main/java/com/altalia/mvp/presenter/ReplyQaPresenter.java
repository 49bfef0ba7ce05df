/*
 * Uploads an image and posts a question-and-answer reply for a ReplyQaInter view. uploadPic sends
 * one file as a multipart part and tags both of its callbacks with the caller's fileId, so the
 * view can match each outcome to the image it started. replyQa serializes the request bean to JSON
 * with Gson and posts it. Both paths end in a private handler that passes a successful response to
 * the view or reports an error: with the server message when a body exists, otherwise with null.
 * Only the reply call is stored, so cancelRequest can stop it; the upload call is not kept.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.ReplyQaInter;
import com.altalia.request.bean.ReplyQaRequestBean;
import com.altalia.request.retrofit.QaDaoInter;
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

public final class ReplyQaPresenter
        extends MVPBasePresenter<ReplyQaInter>
{
    /**
     * Holds the most recent reply call. A second replyQa overwrites it, so only the latest one can
     * be cancelled.
     */
    private Call<CommonResponse<CommentResultData>> mReplyQaCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // Runs after the base class's own cancellation, then hands the stored reply call to
        // cancelCall.
        cancelCall(mReplyQaCall);
    }

    public void uploadPic(String picPath, final String fileId)
    {
        // Capacity 1 because exactly one part is added.
        Map<String, RequestBody> map = new HashMap<>(1);
        File file = new File(picPath);
        // The map key carries both the part name and the file's own name. For a picPath ending in
        // photo.jpg it joins to file";filename="photo.jpg.
        map.put(StringUtils.join("file\";", "filename=\"", file.getName()), RequestBody.create(
                MediaType.parse("multipart/form-data"), file));
        Retrofit retrofit = getRetrofit();
        UploadFileDaoInter uploadFileDaoInter = retrofit.create(UploadFileDaoInter.class);
        Call<CommonListResponse<UploadImgData>> call = uploadFileDaoInter.uploadFile(map);
        call.enqueue(new Callback<CommonListResponse<UploadImgData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<UploadImgData>> call,
                                   Response<CommonListResponse<UploadImgData>> response) {
                if (response != null) {
                    // fileId is captured as final by the anonymous callback and passed through
                    // unchanged on every path.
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
     * The reply type here is CommonListResponse. Its isSuccess and getMsg drive the same split as
     * the other handlers, with fileId attached to each view callback.
     */
    private void onUploadImageResult(CommonListResponse<UploadImgData> commonListResponse,
                                     String fileId) {
        ReplyQaInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonListResponse == null) {
            viewInterface.onUploadImageError(null, fileId);
            return;
        }
        if (commonListResponse.isSuccess()) {
            viewInterface.onUploadImageResult(commonListResponse, fileId);
        } else {
            viewInterface.onUploadImageError(commonListResponse.getMsg(), fileId);
        }
    }

    private void onUploadImageError(String msg, String fileId) {
        ReplyQaInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onUploadImageError(msg, fileId);
    }

    //回复问题
    public void replyQa(ReplyQaRequestBean replyQaRequestBean)
    {
        Retrofit retrofit = getRetrofit();
        QaDaoInter qaDaoInter = retrofit.create(QaDaoInter.class);
        Gson gson = new Gson();
        // Gson turns the bean's fields into the JSON body, and the media type labels it as UTF-8
        // JSON.
        String requestDataStr = gson.toJson(replyQaRequestBean);
        mReplyQaCall = qaDaoInter.qaReplyComment(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), requestDataStr));
        mReplyQaCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call,
                                   Response<CommonResponse<CommentResultData>> response) {
                if (response != null) {
                    onReplyQaResult(response.body());
                } else {
                    onReplyQaError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentResultData>> call, Throwable t) {
                // The failure cause is dropped, so the view sees a null message just as it does
                // for a missing body.
                onReplyQaError(null);
            }
        });
    }

    private void onReplyQaResult(CommonResponse<CommentResultData> commonResponse) {
        ReplyQaInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonResponse == null) {
            viewInterface.onReplyQaError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onReplyQaResult(commonResponse);
        } else {
            // Server-side rejection is the only path on which a message reaches onReplyQaError.
            viewInterface.onReplyQaError(commonResponse.getMsg());
        }
    }

    private void onReplyQaError(String msg) {
        ReplyQaInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onReplyQaError(msg);
    }
}
