/*
 * Reads and changes the privacy default settings through two independent requests and reports each
 * result to the attached view. getPrivacyDefaultSettings fetches the current settings through
 * mPrivacySettingsCall. updatePrivacyDefaultSettings sends one receive_with value as a JSON body
 * through mPrivacySettingsUpdateCall. Every reply goes through a result method that separates
 * null, successful and unsuccessful bodies, or through an error method, and each returns early
 * when no view is attached. cancelRequest cancels both stored calls, so a fetch and an update can
 * run at the same time and are stopped together.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.PrivacySettingsInter;
import com.altalia.request.bean.PrivacyRequestBean;
import com.altalia.request.retrofit.PrivacySettingsDaoInter;
import com.altalia.response.bean.PrivacySettingsData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PrivacySettingsPresenter extends MVPBasePresenter<PrivacySettingsInter> {
    /**
     * One field per request kind, so a fetch and an update do not overwrite each other. Repeating
     * a request of the same kind replaces the earlier call in its field.
     */
    private Call<CommonResponse<PrivacySettingsData>> mPrivacySettingsCall;
    private Call<CommonResponse> mPrivacySettingsUpdateCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mPrivacySettingsCall);
        cancelCall(mPrivacySettingsUpdateCall);
    }

    public void getPrivacyDefaultSettings() {
        Retrofit retrofit = getRetrofit();
        PrivacySettingsDaoInter privacySettingsDaoInter = retrofit.create(PrivacySettingsDaoInter.class);
        // The fetch takes no parameters from the caller; the endpoint alone decides what is
        // returned.
        mPrivacySettingsCall = privacySettingsDaoInter.getPrivacySettings();
        mPrivacySettingsCall.enqueue(new Callback<CommonResponse<PrivacySettingsData>>() {
            @Override
            public void onResponse(Call<CommonResponse<PrivacySettingsData>> call, Response<CommonResponse<PrivacySettingsData>> response) {
                if (response != null) {
                    onGetPrivacySettingsResult(response.body());
                } else {
                    onGetPrivacySettingsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PrivacySettingsData>> call, Throwable t) {
                // Network failures carry no message to the view.
                onGetPrivacySettingsError(null);
            }
        });
    }

    /**
     * type is final because the callback reads it after this method has returned.
     */
    public void updatePrivacyDefaultSettings(final int type) {
        Retrofit retrofit = getRetrofit();
        PrivacyRequestBean requestBean = new PrivacyRequestBean();
        // The value goes into the bean's receive_with field; for type 2 the JSON body is the Gson
        // form of the bean with receive_with set to 2.
        requestBean.setReceive_with(type);
        String json = new Gson().toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PrivacySettingsDaoInter privacySettingsDaoInter = retrofit.create(PrivacySettingsDaoInter.class);
        mPrivacySettingsUpdateCall = privacySettingsDaoInter.updatePrivacySettings(body);
        mPrivacySettingsUpdateCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    // On success the value that was sent is passed back as receiveWith, so the
                    // view learns which setting was stored without another fetch.
                    onUpdatePrivacySettingsResult(response.body(), type);
                } else {
                    onUpdatePrivacySettingsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onUpdatePrivacySettingsError(null);
            }
        });
    }

    private void onUpdatePrivacySettingsResult(CommonResponse result, int receiveWith) {
        PrivacySettingsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        // A null body, which Retrofit gives for a non-2xx status, becomes an error with no
        // message; an unsuccessful server result forwards its msg.
        if (result == null) {
            viewInterface.onUpdatePrivacySettingsError(null);
        } else {
            if (result.isSuccess()) {
                viewInterface.onUpdatePrivacySettingsResult(result, receiveWith);
            } else {
                viewInterface.onUpdatePrivacySettingsError(result.getMsg());
            }
        }
    }

    private void onUpdatePrivacySettingsError(String message) {
        PrivacySettingsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onUpdatePrivacySettingsError(message);
    }

    private void onGetPrivacySettingsResult(CommonResponse<PrivacySettingsData> result) {
        PrivacySettingsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        // Same three-way split as the update path: a null body, a success, or a server failure
        // carrying its msg.
        if (result == null) {
            viewInterface.onGetPrivacySettingsError(null);
        } else {
            if (result.isSuccess()) {
                viewInterface.onGetPrivacySettingsResult(result);
            } else {
                viewInterface.onGetPrivacySettingsError(result.getMsg());
            }
        }
    }

    private void onGetPrivacySettingsError(String message) {
        PrivacySettingsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetPrivacySettingsError(message);
    }
}
