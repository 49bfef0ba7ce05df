/*
 * Submits a camp error-correction report and uploads pictures for it, reporting each outcome to
 * the attached CampErrorCorrectionInter. The report bean is serialized to JSON and posted through
 * CamperDaoInter, and its Call is kept so cancelRequest can cancel it. Pictures go through
 * UploadFileDaoInter as a one-part multipart map. The caller's fileID comes back with every upload
 * result or error, so the view can tell several uploads apart. Each callback ends in a private
 * method that drops the outcome when no view is attached and turns a null body or isSuccess()
 * false into an error.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CampErrorCorrectionInter;
import com.altalia.request.bean.CampErrorCorrectionRequestBean;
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

public final class CampErrorCorrectionPresenter extends MVPBasePresenter<CampErrorCorrectionInter> {

    /**
     * This holds only the latest submission's Call; upload Calls are never stored here.
     */
    private Call<CommonResponse> mCampErrorCorrectionCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCampErrorCorrectionCall);
    }

    public void submitCampErrorCorrection(CampErrorCorrectionRequestBean campErrorCorrectionRequestBean) {
        CamperDaoInter daoInter = getRetrofit().create(CamperDaoInter.class);
        Gson gson = new Gson();
        String paramsJson = gson.toJson(campErrorCorrectionRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson);
        mCampErrorCorrectionCall = daoInter.campErrorCorrection(requestBody);
        mCampErrorCorrectionCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                if (null != response) {
                    // A non-2xx status leaves body() null, which submitErrorCorrectionResult
                    // reports as an error with no message.
                    submitErrorCorrectionResult(response.body());
                } else {
                    submitErrorCorrectionError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                submitErrorCorrectionError(null);
            }
        });
    }

    /**
     * A missing view drops the outcome. A null body gives a null message, and a failed body passes
     * the server's getMsg() to the view.
     */
    private void submitErrorCorrectionResult(CommonResponse data) {
        CampErrorCorrectionInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        if (null == data) {
            inter.submitErrorCorrectionError(null);
            return;
        }

        if (data.isSuccess()) {
            inter.submitErrorCorrectionResult(data);
        } else {
            inter.submitErrorCorrectionError(data.getMsg());
        }
    }

    private void submitErrorCorrectionError(String msg) {
        CampErrorCorrectionInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.submitErrorCorrectionError(msg);
    }

    /**
     * The upload Call stays local, so cancelRequest does not reach it and several uploads can run
     * at once, each tagged by its fileID.
     */
    public void uploadPic(String path, final String fileID) {
        // A capacity of 1 fits the single file part.
        Map<String, RequestBody> params = new HashMap<>(1);
        // File.getName() keeps only the last path segment, so /sdcard/a.jpg puts a.jpg into the
        // part key. OkHttp reads the file when the body is written, not at this point.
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
                // The Throwable is dropped; the view gets a null message along with the fileID.
                onUploadImageError(null, fileID);
            }
        });
    }

    /**
     * The fileID travels with every branch, so each result or error can be matched to the picture
     * that produced it.
     */
    private void onUploadImageResult(CommonListResponse<UploadImgData> data, String fileID) {
        CampErrorCorrectionInter inter = getViewInterface();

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
        CampErrorCorrectionInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onUploadImageError(msg, fileID);
    }
}
