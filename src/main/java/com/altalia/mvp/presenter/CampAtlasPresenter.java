/*
 * Loads the atlas data of one camp by id through CamperDaoInter and passes it to CampAtlasInter.
 * getCampAtlas stores the Call so cancelRequest can cancel it, then enqueues it; the callback goes
 * to onGetCampAtlasResult when a Response arrives, or to onGetCampAtlasError on a network failure.
 * Results are dropped once getViewInterface returns null.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CampAtlasInter;
import com.altalia.request.retrofit.CamperDaoInter;
import com.altalia.response.bean.AtlasListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 露营地图集
 *
 */

public final class CampAtlasPresenter extends MVPBasePresenter<CampAtlasInter> {

    private Call<CommonResponse<AtlasListData>> mCampAtlasCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCampAtlasCall);
    }

    /**
     * 获取露营地图集信息
     */
    public void getCampAtlas(String id) {
        Retrofit retrofit = getRetrofit();
        CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
        // The id goes straight to the DAO method without any check here.
        mCampAtlasCall = camperDaoInter.getCampAtlas(id);
        mCampAtlasCall.enqueue(new Callback<CommonResponse<AtlasListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AtlasListData>> call, Response<CommonResponse<AtlasListData>> response) {
                if (response != null) {
                    onGetCampAtlasResult(response.body());
                } else {
                    onGetCampAtlasError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AtlasListData>> call, Throwable t) {
                // The Throwable is not passed on; the view sees a null message.
                onGetCampAtlasError(null);
            }
        });
    }

    private void onGetCampAtlasResult(CommonResponse<AtlasListData> bean) {
        CampAtlasInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // A null body, as for a non-2xx status, becomes an error with no message; a failed
        // response passes the server's msg.
        if (bean == null) {
            inter.onGetCampAtlasError(null);
            return;
        }
        if (bean.isSuccess()) {
            inter.onGetCampAtlasResult(bean);
        } else {
            inter.onGetCampAtlasError(bean.getMsg());
        }
    }

    private void onGetCampAtlasError(String msg) {
        CampAtlasInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetCampAtlasError(msg);
    }

}
