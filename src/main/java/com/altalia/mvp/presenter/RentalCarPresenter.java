/*
 * Loads rental RV listings, the city list and the city for a latitude/longitude pair for a
 * RentalCarInter view. Each load is an asynchronous Retrofit call built from getUserRetrofit. Each
 * public method enqueues its call and routes the callback into a private result handler or error
 * handler. A result handler passes a successful CommonResponse to the view; a null body or an
 * unsuccessful reply becomes the view's error callback, with the server message when there is one.
 * Transport failures reach the view as errors with a null message. Calls live only in local
 * variables, and every handler does nothing when no view is present.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.RentalCarInter;
import com.altalia.request.retrofit.GetCityIdDaoInter;
import com.altalia.request.retrofit.RentalCarDaoInter;
import com.altalia.response.vehicle.CityData;
import com.altalia.response.bean.CityListData;
import com.altalia.response.bean.RvCarData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RentalCarPresenter
        extends MVPBasePresenter<RentalCarInter>
{
    //获取房车列表
    public void getRentalCarList(String cityId, int pageNum)
    {
        Retrofit retrofit = getUserRetrofit();
        RentalCarDaoInter rentalCarDaoInter = retrofit.create(RentalCarDaoInter.class);
        // The page size is fixed at 20 rows per request; only cityId and pageNum vary between
        // calls.
        Call<CommonResponse<RvCarData>> call = rentalCarDaoInter.getRvCarListData(
                cityId, pageNum, 20);
        call.enqueue(new Callback<CommonResponse<RvCarData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RvCarData>> call,
                                   Response<CommonResponse<RvCarData>> response) {
                if (response != null) {
                    // Retrofit leaves body() null for non-2xx HTTP replies, so such replies end in
                    // the null branch of onGetRentalCarListResult and reach the view as an error
                    // with no message.
                    onGetRentalCarListResult(response.body());
                } else {
                    onGetRentalCarListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RvCarData>> call, Throwable t) {
                // The Throwable is dropped, so the view cannot tell a network failure from a
                // missing body: both arrive as a null message.
                onGetRentalCarListError(null);
            }
        });
    }

    /**
     * There are three outcomes. With no view the result is dropped. A null body becomes an error
     * with no message. Otherwise isSuccess decides between passing on the whole response and
     * passing on the server's message.
     */
    private void onGetRentalCarListResult(CommonResponse<RvCarData> commonResponse) {
        RentalCarInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonResponse == null) {
            viewInterface.onGetRentalCarListError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onGetRentalCarListResult(commonResponse);
        } else {
            viewInterface.onGetRentalCarListError(commonResponse.getMsg());
        }
    }

    private void onGetRentalCarListError(String msg) {
        RentalCarInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onGetRentalCarListError(msg);
    }

    //城市列表
    public void getCityList()
    {
        Retrofit retrofit = getUserRetrofit();
        RentalCarDaoInter rentalCarDaoInter = retrofit.create(RentalCarDaoInter.class);
        // Takes no arguments, so every call asks for the same full city list.
        Call<CommonResponse<CityListData>> call = rentalCarDaoInter.getCityListData();
        call.enqueue(new Callback<CommonResponse<CityListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CityListData>> call,
                                   Response<CommonResponse<CityListData>> response) {
                if (response != null) {
                    onGetCityListResult(response.body());
                } else {
                    onGetCityListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CityListData>> call, Throwable t) {
                onGetCityListError(null);
            }
        });
    }

    private void onGetCityListResult(CommonResponse<CityListData> commonResponse) {
        RentalCarInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonResponse == null) {
            viewInterface.onGetCityListError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onGetCityListResult(commonResponse);
        } else {
            viewInterface.onGetCityListError(commonResponse.getMsg());
        }
    }

    private void onGetCityListError(String msg) {
        RentalCarInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onGetCityListError(msg);
    }


    public void getCityData(double lat, double lng)
    {
        Retrofit retrofit = getUserRetrofit();
        GetCityIdDaoInter cityIdDaoInter = retrofit.create(GetCityIdDaoInter.class);
        // lat and lng go to GetCityIdDaoInter, a different service interface from the other two
        // requests, built on the same user Retrofit instance.
        Call<CommonResponse<CityData>> call = cityIdDaoInter.getCityIdData(lat, lng);
        call.enqueue(new Callback<CommonResponse<CityData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CityData>> call,
                                   Response<CommonResponse<CityData>> response) {
                if (response != null) {
                    onGetCodeResult(response.body());
                } else {
                    onGetCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CityData>> call, Throwable t) {
                // As with the other requests, the failure cause is not passed on.
                onGetCodeError(null);
            }
        });
    }

    /**
     * The parameter is a raw CommonResponse, so the view receives the untyped response rather than
     * CommonResponse<CityData>. Apart from that it follows the same three-way split as the other
     * result handlers.
     */
    private void onGetCodeResult(CommonResponse commonResponse) {
        RentalCarInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonResponse == null) {
            viewInterface.onGetCodeError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onGetCodeResult(commonResponse);
        } else {
            viewInterface.onGetCodeError(commonResponse.getMsg());
        }
    }

    private void onGetCodeError(String msg) {
        RentalCarInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onGetCodeError(msg);
    }
}
