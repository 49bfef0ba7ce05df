/*
 * Sends personal-info updates and image uploads and reports each outcome to the attached view.
 * updatePersonalInfo serialises the request bean to JSON with Gson, keeps the call in
 * mUpdatePersonalInfoCall and enqueues it. uploadPic posts a single file as a multipart part and
 * hands the caller's tag back with every reply. Each reply goes through a result method that
 * separates null, successful and unsuccessful bodies, or through an error method, and all of them
 * return early once no view is attached. Only the update call is stored, so cancelRequest cancels
 * that call but not an upload.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.PersonalInfoInter;
import com.altalia.request.bean.UpdatePersonalInfoRequestBean;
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
import retrofit2.Retrofit;

public final class PersonalInfoPresenter extends MVPBasePresenter<PersonalInfoInter> {
    /**
     * Raw CommonResponse: the update reply is read only for its success flag and msg, with no
     * typed payload.
     */
    private Call<CommonResponse> mUpdatePersonalInfoCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mUpdatePersonalInfoCall);
    }

    public void updatePersonalInfo(UpdatePersonalInfoRequestBean requestBean) {
        Retrofit retrofit = getRetrofit();
        // The whole bean is serialised, so every field Gson writes for it goes into the request
        // body.
        String json = new Gson().toJson(requestBean);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        UserDaoInter userDaoInter = retrofit.create(UserDaoInter.class);
        mUpdatePersonalInfoCall = userDaoInter.updatePersonalInfo(body);
        mUpdatePersonalInfoCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onUpdatePersonInfoResult(response.body());
                } else {
                    onUpdatePersonInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The failure's throwable is discarded; the view gets a null message.
                onUpdatePersonInfoError(null);
            }
        });
    }

    private void onUpdatePersonInfoResult(CommonResponse result) {
        PersonalInfoInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (result == null) {
            viewInterface.onUpdatePersonInfoError(null);
        } else {
            if (result.isSuccess()) {
                viewInterface.onUpdatePersonInfoResult(result);
            } else {
                viewInterface.onUpdatePersonInfoError(result.getMsg());
            }
        }
    }

    private void onUpdatePersonInfoError(String message) {
        PersonalInfoInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onUpdatePersonInfoError(message);
    }

    public void uploadPic(String path, final String tag) {
        // Capacity 1 because the map only ever holds the one file part.
        Map<String, RequestBody> map = new HashMap<>(1);
        File file = new File(path);
        // Retrofit places a part-map key inside the quotes of name="..." in the
        // Content-Disposition header. The embedded quote therefore closes the name file and
        // appends a filename attribute; for a.jpg the pieces are file"; then filename=" then
        // a.jpg.
        map.put(StringUtils.join("file\";",
                "filename=\"", file.getName()), RequestBody.create(MediaType.parse("multipart/form-data"),
                file));
        Retrofit retrofit = getRetrofit();
        UploadFileDaoInter daoInter = retrofit.create(UploadFileDaoInter.class);
        // Kept in a local variable rather than a field, so cancelRequest does not cancel an upload
        // in progress.
        Call<CommonListResponse<UploadImgData>> call = daoInter.uploadFile(map);
        call.enqueue(new Callback<CommonListResponse<UploadImgData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<UploadImgData>> call, Response<CommonListResponse<UploadImgData>> response) {
                if (response != null) {
                    // tag is final so the anonymous callback can capture it. It is passed back
                    // unchanged on every outcome, so the view can tell which upload a reply
                    // belongs to.
                    onUploadImageResult(response.body(), tag);
                } else {
                    onUploadImageError(null, tag);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<UploadImgData>> call, Throwable t) {
                onUploadImageError(null, tag);
            }
        });
    }

    private void onUploadImageResult(CommonListResponse<UploadImgData> result, String tag) {
        PersonalInfoInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        // A null body (a non-2xx status) gives an error with no message; a failed server result
        // passes its msg, always together with the same tag.
        if (result == null) {
            viewInterface.onUploadImageError(null, tag);
        } else {
            if (result.isSuccess()) {
                viewInterface.onUploadImageResult(result, tag);
            } else {
                viewInterface.onUploadImageError(result.getMsg(), tag);
            }
        }
    }

    private void onUploadImageError(String message, String tag) {
        PersonalInfoInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onUploadImageError(message, tag);
    }
}
