/*
 * Drives the user's own published used-car list. It loads pages of that list and fetches price
 * data. It also sends per-car actions (the upper request, delete and affirm sold), a rank-type
 * lookup and a refresh-points query. Every public method follows one path: create the Retrofit
 * service, optionally serialize a request bean to a UTF-8 JSON body with Gson, store the Call in
 * its own field, and enqueue it. The callback goes through a private success handler that needs an
 * attached view, a non-null body and isSuccess before it calls the view; any other case goes to a
 * failure handler. The seven Call fields are the only shared state, and cancelRequest cancels
 * whatever each one currently holds.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.AffirmCarSoldRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.UsedCarCollectRequestBean;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.usedcar.UsedCarAgencyData;
import com.altalia.response.usedcar.UsedCarPriceData;
import com.altalia.response.usedcar.UsedCarRankTypeData;
import com.altalia.response.usedcar.UsedCarVehicleParentData;
import com.altalia.usedcar.inter.UsedCarMyPublishInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarMyPublishPresenter extends MVPBasePresenter<UsedCarMyPublishInter> {

    /**
     * Each field keeps only the latest call of its kind. Starting another request of the same kind
     * replaces the reference, so cancelRequest cannot reach the earlier one.
     */
    private Call<CommonResponse<UsedCarVehicleParentData>> myPublishUsedCarDataCall;
    private Call<CommonResponse<UsedCarPriceData>> usedCarPriceCall;
    private Call<CommonResponse<Integer>> upperUsedCarCall;
    /**
     * Declared as a raw CommonResponse with no payload type; the delete and affirm-sold handlers
     * use only the envelope's isSuccess.
     */
    private Call<CommonResponse> deleteUsedCarCall;
    private Call<CommonResponse> affrimCarSoldCall;
    private Call<CommonResponse<UsedCarRankTypeData>> usedCarRankTypeCall;
    private Call<CommonResponse<UsedCarAgencyData>> usedCarAgencyCall;

    @Override
    public void cancelRequest() {
        // Base cancellation runs first. Every field is then passed to cancelCall, including fields
        // still null because that request was never started.
        super.cancelRequest();

        cancelCall(myPublishUsedCarDataCall);
        cancelCall(usedCarPriceCall);
        cancelCall(upperUsedCarCall);
        cancelCall(deleteUsedCarCall);
        cancelCall(affrimCarSoldCall);
        cancelCall(usedCarRankTypeCall);
        cancelCall(usedCarAgencyCall);
    }

    /**
     * from_id goes to the service as given. isRefresh is not sent; it is kept by the callback and
     * handed back to the view on every outcome.
     */
    public void getMyPublishUsedCarData(int from_id, final boolean isRefresh) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);
        myPublishUsedCarDataCall = inter.getMyPublishUsedCarData(from_id);
        myPublishUsedCarDataCall.enqueue(new Callback<CommonResponse<UsedCarVehicleParentData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarVehicleParentData>> call, Response<CommonResponse<UsedCarVehicleParentData>> response) {
                if (response != null) {
                    // For non-2xx HTTP replies Retrofit supplies a null body here, which the
                    // success handler reports as a failure with a null message.
                    onGetMyPublishUsedCarDataSuccess(response.body(), isRefresh);
                } else {
                    onGetMyPublishUsedCarDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarVehicleParentData>> call, Throwable t) {
                // Transport or conversion errors land here; t.getMessage() may be null.
                onGetMyPublishUsedCarDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetMyPublishUsedCarDataSuccess(CommonResponse<UsedCarVehicleParentData> response, boolean isRefresh) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        // Without a view, the fallback to the failure handler finds no view either, so the result
        // is silently dropped.
        if (usedCarMyPublishInter == null || response == null) {
            onGetMyPublishUsedCarDataFailed(null, isRefresh);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyPublishInter.onGetMyPublishUsedCarDataSuccess(response, isRefresh);
        } else {
            // A rejected envelope is reported with a null message, not the server's text.
            onGetMyPublishUsedCarDataFailed(null, isRefresh);
        }
    }

    private void onGetMyPublishUsedCarDataFailed(String message, boolean isRefresh) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter != null) {
            usedCarMyPublishInter.onGetMyPublishUsedCarDataFailed(message, isRefresh);
        }
    }

    /**
     * Takes no input. The view's onGetUsedCarPriceSuccess runs only for a non-null body whose
     * envelope reports success.
     */
    public void getUsedCarPrice() {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);
        usedCarPriceCall = inter.getUsedCarPrice();
        usedCarPriceCall.enqueue(new Callback<CommonResponse<UsedCarPriceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarPriceData>> call, Response<CommonResponse<UsedCarPriceData>> response) {
                if (response != null) {
                    onGetUsedCarPriceSuccess(response.body());
                } else {
                    onGetUsedCarPriceFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarPriceData>> call, Throwable t) {
                onGetUsedCarPriceFailed(t.getMessage());
            }
        });
    }

    private void onGetUsedCarPriceSuccess(CommonResponse<UsedCarPriceData> response) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter == null || response == null) {
            onGetUsedCarPriceFailed(null);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyPublishInter.onGetUsedCarPriceSuccess(response);
        } else {
            onGetUsedCarPriceFailed(null);
        }
    }

    private void onGetUsedCarPriceFailed(String message) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter != null) {
            usedCarMyPublishInter.onGetUsedCarPriceFailed(message);
        }
    }

    /**
     * The caller builds the whole request bean, the same UsedCarCollectRequestBean type the
     * collect screen fills with id and is_upper. position is echoed to the view on both success
     * and failure.
     */
    public void upperUsedCar(UsedCarCollectRequestBean requestBean, final int position) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);

        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), json);

        upperUsedCarCall = inter.upperUsedCar(requestBody);
        upperUsedCarCall.enqueue(new Callback<CommonResponse<Integer>>() {
            @Override
            public void onResponse(Call<CommonResponse<Integer>> call, Response<CommonResponse<Integer>> response) {
                if (response != null) {
                    upperUsedCarSuccess(response.body(), position);
                } else {
                    // Both failure paths pass position back, so the view can locate the affected
                    // row even when the request fails.
                    upperUsedCarFailed(null, position);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Integer>> call, Throwable t) {
                upperUsedCarFailed(t.getMessage(), position);
            }
        });
    }

    private void upperUsedCarSuccess(CommonResponse<Integer> response, int position) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter == null || response == null) {
            upperUsedCarFailed(null, position);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyPublishInter.upperUsedCarSuccess(response, position);
        } else {
            upperUsedCarFailed(null, position);
        }
    }

    private void upperUsedCarFailed(String message, int position) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter != null) {
            usedCarMyPublishInter.upperUsedCarFailed(message, position);
        }
    }

    /**
     * Only the id is set on the SignalIdRequestBean before it is serialized. position comes back
     * to the view on both outcomes.
     */
    public void deleteUsedCar(String id, final int position) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);

        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setId(id);

        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), json);

        deleteUsedCarCall = inter.deleteUsedCar(requestBody);
        deleteUsedCarCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onDeleteUsedCarSuccess(response.body(), position);
                } else {
                    onDeleteUsedCarFailed(null, position);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onDeleteUsedCarFailed(t.getMessage(), position);
            }
        });
    }

    private void onDeleteUsedCarSuccess(CommonResponse response, int position) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter == null || response == null) {
            onDeleteUsedCarFailed(null, position);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyPublishInter.onDeleteUsedCarSuccess(response, position);
        } else {
            onDeleteUsedCarFailed(null, position);
        }
    }

    private void onDeleteUsedCarFailed(String message, int position) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter != null) {
            usedCarMyPublishInter.onDeleteUsedCarFailed(message, position);
        }
    }

    /**
     * The caller supplies the complete AffirmCarSoldRequestBean. position reaches the view only on
     * success, because affirmSoldFailed takes just a message.
     */
    public void affirmSold(AffirmCarSoldRequestBean affirmCarSoldRequestBean, final int position) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);

        Gson gson = new Gson();
        String json = gson.toJson(affirmCarSoldRequestBean);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), json);

        affrimCarSoldCall = inter.affrimCarSold(requestBody);
        affrimCarSoldCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    affirmSoldSuccess(response.body(), position);
                } else {
                    affirmSoldFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                affirmSoldFailed(t.getMessage());
            }
        });
    }

    /**
     * Same gate as the other handlers: a missing view, a missing body or a rejected envelope all
     * end in affirmSoldFailed(null).
     */
    private void affirmSoldSuccess(CommonResponse response, int position) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter == null || response == null) {
            affirmSoldFailed(null);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyPublishInter.affirmSoldSuccess(response, position);
        } else {
            affirmSoldFailed(null);
        }
    }

    private void affirmSoldFailed(String message) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter != null) {
            usedCarMyPublishInter.affirmSoldFailed(message);
        }
    }

    /**
     * requestBean is both the JSON body that is sent and the value handed back to the view on
     * success and on every failure, so the view can tell which request a rank-type result answers.
     */
    public void getRankType(final SignalIdRequestBean requestBean) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);

        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), json);

        usedCarRankTypeCall = inter.getUsedCarRankType(requestBody);
        usedCarRankTypeCall.enqueue(new Callback<CommonResponse<UsedCarRankTypeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarRankTypeData>> call, Response<CommonResponse<UsedCarRankTypeData>> response) {
                if (response != null) {
                    onGetRankTypeSuccess(response.body(), requestBean);
                } else {
                    onGetRankTypeFailed(null, requestBean);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarRankTypeData>> call, Throwable t) {
                onGetRankTypeFailed(t.getMessage(), requestBean);
            }
        });
    }

    private void onGetRankTypeSuccess(CommonResponse<UsedCarRankTypeData> response, SignalIdRequestBean requestBean) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter == null || response == null) {
            onGetRankTypeFailed(null, requestBean);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyPublishInter.onGetRankTypeSuccess(response, requestBean);
        } else {
            // Unlike most handlers in this file, a rejected envelope forwards the server's
            // getMsg() text instead of null.
            onGetRankTypeFailed(response.getMsg(), requestBean);
        }
    }

    private void onGetRankTypeFailed(String message, SignalIdRequestBean requestBean) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter != null) {
            usedCarMyPublishInter.onGetRankTypeFailed(message, requestBean);
        }
    }

    /**
     * signalIdRequestBean is not sent, because getRefreshPoints takes no body. The callback only
     * holds it and passes it to the view on success; failure callbacks do not carry it.
     */
    public void getRefreshPoints(final SignalIdRequestBean signalIdRequestBean) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);
        usedCarAgencyCall = inter.getRefreshPoints();
        usedCarAgencyCall.enqueue(new Callback<CommonResponse<UsedCarAgencyData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarAgencyData>> call, Response<CommonResponse<UsedCarAgencyData>> response) {
                if (response != null) {
                    onGetRefreshPointsSuccess(response.body(), signalIdRequestBean);
                } else {
                    onGetRefreshPointsFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarAgencyData>> call, Throwable t) {
                onGetRefreshPointsFailed(t.getMessage());
            }
        });
    }

    private void onGetRefreshPointsSuccess(CommonResponse<UsedCarAgencyData> response, SignalIdRequestBean signalIdRequestBean) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter == null || response == null) {
            onGetRefreshPointsFailed(null);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyPublishInter.onGetRefreshPointsSuccess(response, signalIdRequestBean);
        } else {
            // The server's getMsg() text is forwarded here, as in the rank-type handler.
            onGetRefreshPointsFailed(response.getMsg());
        }
    }

    /**
     * The message is null for a missing body or view, the exception text for a network failure, or
     * getMsg() for a rejected envelope.
     */
    private void onGetRefreshPointsFailed(String message) {
        UsedCarMyPublishInter usedCarMyPublishInter = getViewInterface();
        if (usedCarMyPublishInter != null) {
            usedCarMyPublishInter.onGetRefreshPointsFailed(message);
        }
    }
}
