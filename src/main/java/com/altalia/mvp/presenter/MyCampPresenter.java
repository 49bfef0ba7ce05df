/*
 * Loads a page of the user's camps and marks a camp as collected. getCampList sends type and page
 * arguments and collectionCamp posts the camp id as JSON. Each goes through its own asynchronous
 * Retrofit call, kept in a field for cancelRequest. Responses are checked for an attached view, a
 * non-null body and the server's success flag. Failures reach the view's error callbacks with the
 * server's message when a body exists and with null otherwise.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.MyCampInter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
import com.altalia.response.bean.MyCampData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyCampPresenter extends MVPBasePresenter<MyCampInter> {

    /**
     * The list call and the collection call are tracked separately so both can be cancelled, and
     * each field keeps only the latest call.
     */
    private Call<CommonListResponse<MyCampData>> mCampListCall;
    private Call<CommonResponse> mCollectionCampCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCampListCall);
        cancelCall(mCollectionCampCall);
    }

    public void getCampList(PagerRequestBean pagerRequestBean) {
        CamperDaoInter camperDaoInter = getRetrofit().create(CamperDaoInter.class);
        HashMap<String, String> argsMap = new HashMap<String, String>();
        // Only type and page are sent, as strings, and size on the bean is not used here. For type
        // 1 and page 2 the arguments are "1" and "2".
        StringUtils.buildMapKeyValue(argsMap, "type",
                String.valueOf(pagerRequestBean.getType()));
        StringUtils.buildMapKeyValue(argsMap, "page",
                String.valueOf(pagerRequestBean.getPage()));
        mCampListCall = camperDaoInter.myCampList(argsMap);
        mCampListCall.enqueue(new Callback<CommonListResponse<MyCampData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<MyCampData>> call, Response<CommonListResponse<MyCampData>> response) {
                if (response != null) {
                    // The list body is a CommonListResponse rather than a CommonResponse. A null
                    // body from a non-2xx reply is reported as an error.
                    onGetCampListResult(response.body());
                } else {
                    onGetCampListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<MyCampData>> call, Throwable t) {
                onGetCampListError(null);
            }
        });
    }


    private void onGetCampListResult(CommonListResponse<MyCampData> myCampData) {
        MyCampInter myCampInter = getViewInterface();
        if (myCampInter == null) {
            return;
        }
        // These checks call the view directly rather than going through onGetCampListError, since
        // the view was already found to be attached.
        if (myCampData == null) {
            myCampInter.onGetCampListError(null);
            return;
        }
        if (myCampData.isSuccess()) {
            myCampInter.onGetCampListResult(myCampData);
        } else {
            // The server's own message is forwarded when the success flag is false.
            myCampInter.onGetCampListError(myCampData.getMsg());
        }
    }

    private void onGetCampListError(String msg) {
        MyCampInter myCampInter = getViewInterface();
        if (myCampInter == null) {
            return;
        }
        myCampInter.onGetCampListError(msg);
    }

    public void collectionCamp(final String id) {
        CamperDaoInter camperDaoInter = getRetrofit().create(CamperDaoInter.class);
        Gson gson = new Gson();
        SignalIdRequestBean signalIdRequestBean = new SignalIdRequestBean();
        signalIdRequestBean.setId(id);
        // The id is wrapped in SignalIdRequestBean and serialized by Gson into a UTF-8 JSON body.
        String json = gson.toJson(signalIdRequestBean);
        mCollectionCampCall = camperDaoInter.collectionCamp(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mCollectionCampCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    // The id is final so the callback can return it with the result, telling the
                    // view which camp was collected.
                    onCollectionResult(response.body(), id);
                } else {
                    onCollectionError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network failures drop the Throwable and report a null message.
                onCollectionError(null);
            }
        });
    }


    private void onCollectionResult(CommonResponse collectionData, String id) {
        MyCampInter myCampInter = getViewInterface();
        if (myCampInter == null) {
            return;
        }
        if (collectionData == null) {
            myCampInter.onCollectionError(null);
            return;
        }
        if (collectionData.isSuccess()) {
            myCampInter.onCollectionResult(collectionData, id);
        } else {
            myCampInter.onCollectionError(collectionData.getMsg());
        }
    }

    private void onCollectionError(String msg) {
        MyCampInter myCampInter = getViewInterface();
        if (myCampInter == null) {
            return;
        }
        myCampInter.onCollectionError(msg);
    }

}
