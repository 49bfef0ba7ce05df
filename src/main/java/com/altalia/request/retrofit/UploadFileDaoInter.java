/*
 * Declares the multipart upload call, which returns a list of UploadImgData.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.response.bean.UploadImgData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface UploadFileDaoInter {
    /**
     * Each map entry becomes one form part named by its key, carrying that RequestBody as its
     * content.
     */
    @Multipart
    @POST("common/upload")
    Call<CommonListResponse<UploadImgData>> uploadFile(@PartMap Map<String, RequestBody> params);
}
