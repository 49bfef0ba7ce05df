/*
 * Sends one picture file to the server as a multipart upload and reports the outcome to the
 * attached view together with the caller's fileId, so each result can be matched to its picture.
 * uploadPic builds the part, stores the call in uploadCall and enqueues it. The callbacks check
 * that a view is still attached before reporting. cancelRequest cancels the stored call along with
 * whatever the base class cancels.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.mvp.inter.UploadImageInter;
import com.altalia.request.retrofit.UploadFileDaoInter;
import com.altalia.response.bean.UploadImgData;
import com.altalia.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads the pictures of a used car one file at a time; fileId comes back with the result so the
 * view can tell which picture it belongs to.
 */
public class UsedCarChooseImagePresenter extends MVPBasePresenter<UploadImageInter> {
    /**
     * Holds only the most recently started upload, because each uploadPic call replaces it; this
     * is the call that cancelRequest cancels.
     */
    private Call<CommonListResponse<UploadImgData>> uploadCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(uploadCall);
    }

    public void uploadPic(String picPath, final String fileId) {
        Map<String, RequestBody> map = new HashMap<>(1);
        File file = new File(picPath);
        // The key joins the part name with the file's own name, so the file name is carried inside
        // the part name given to Retrofit's part map.
        map.put(StringUtils.join("file\";", "filename=\"", file.getName()),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        uploadCall = getRetrofit().create(UploadFileDaoInter.class).uploadFile(map);
        uploadCall.enqueue(new Callback<CommonListResponse<UploadImgData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<UploadImgData>> call, Response<CommonListResponse<UploadImgData>> response) {
                UploadImageInter view = getViewInterface();
                // The view may have detached while the request ran; in that case the result is
                // dropped.
                if (view == null) {
                    return;
                }
                CommonListResponse<UploadImgData> body = response.body();
                if (body != null && body.isSuccess()) {
                    view.onUploadImageResult(body, fileId);
                } else {
                    // A reply with no body or with a failure flag is reported as an error; a
                    // message is passed only when a body exists, otherwise null.
                    view.onUploadImageError(body == null ? null : body.getMsg(), fileId);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<UploadImgData>> call, Throwable t) {
                UploadImageInter view = getViewInterface();
                if (view != null) {
                    // A network failure carries no server message, so the view gets null together
                    // with the fileId.
                    view.onUploadImageError(null, fileId);
                }
            }
        });
    }
}
