/*
 * Publishes a camp from a CampAddSecondRequestBean and uploads its pictures, reporting to a
 * CampPublishInter view. The publish bean becomes a Gson JSON body for
 * CamperDaoInter.campSecondAdd, and its Call is stored so cancelRequest can cancel it. Pictures go
 * as single-part multipart maps through UploadFileDaoInter, with the caller's fileID echoed on
 * every outcome. All callbacks end in private methods that ignore outcomes once no view is
 * attached. A null body or isSuccess() false goes to the matching error method.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CampPublishInter;
import com.altalia.request.bean.CampAddSecondRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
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

public final class CampPublishPresenter extends MVPBasePresenter<CampPublishInter> {

    /**
     * Only the latest publish Call is held; picture uploads are not tracked here.
     */
    private Call<CommonResponse> mCampAddSecondCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCampAddSecondCall);
    }

    public void publishCamp(CampAddSecondRequestBean campAddSecondRequestBean) {
        CamperDaoInter mDao = getRetrofit().create(CamperDaoInter.class);
        Gson gson = new Gson();
        // Gson turns the whole bean into the JSON body, so the bean's field names decide the keys
        // the server receives.
        String para = gson.toJson(campAddSecondRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), para);
        mCampAddSecondCall = mDao.campSecondAdd(requestBody);
        mCampAddSecondCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                // A non-2xx status gives a null body(), which onCampPublishResult reports as an
                // error with no message.
                if (null != response) {
                    onCampPublishResult(response.body());
                } else {
                    onCampPublishError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The Throwable is dropped and the view receives a null message.
                onCampPublishError(null);
            }
        });
    }

    /**
     * A missing view drops the outcome, and a null body gives a null message. A body whose
     * isSuccess() is false passes the server's getMsg().
     */
    private void onCampPublishResult(CommonResponse data) {
        CampPublishInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        if (null == data) {
            inter.onCampPublishError(null);
            return;
        }

        if (data.isSuccess()) {
            inter.onCampPublishResult(data);
        } else {
            inter.onCampPublishError(data.getMsg());
        }
    }

    private void onCampPublishError(String msg) {
        CampPublishInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onCampPublishError(msg);
    }

    /**
     * The upload Call is local and never cancelled by cancelRequest, so several uploads can be in
     * flight at once, each identified by fileID.
     */
    public void uploadPic(String path, final String fileID) {
        Map<String, RequestBody> params = new HashMap<>(1);
        // Only the last path segment from File.getName() enters the part key, for example a.jpg
        // from /sdcard/a.jpg.
        File file = new File(path);
        // The part key also carries the file name into the Content-Disposition header
        params.put(StringUtils.join("file\";", "filename=\"", file.getName()),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        UploadFileDaoInter mDao = getRetrofit().create(UploadFileDaoInter.class);
        Call<CommonListResponse<UploadImgData>> mUploadFile = mDao.uploadFile(params);
        mUploadFile.enqueue(new Callback<CommonListResponse<UploadImgData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<UploadImgData>> call, Response<CommonListResponse<UploadImgData>> response) {
                if (null != response) {
                    onUploadImageResult(response.body(), fileID);
                } else {
                    onUploadImageError(null, fileID);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<UploadImgData>> call, Throwable t) {
                // On a transport failure, only the fileID and a null message reach the view.
                onUploadImageError(null, fileID);
            }
        });
    }

    /**
     * Every branch carries fileID, so the view can mark the exact picture as uploaded or failed.
     */
    private void onUploadImageResult(CommonListResponse<UploadImgData> data, String fileID) {
        CampPublishInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        if (null == data) {
            inter.onUploadImageError(null, fileID);
            return;
        }

        if (data.isSuccess()) {
            inter.onUploadImageResult(data, fileID);
        } else {
            inter.onUploadImageError(data.getMsg(), fileID);
        }
    }

    private void onUploadImageError(String msg, String fileID) {
        CampPublishInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onUploadImageError(msg, fileID);
    }
}
