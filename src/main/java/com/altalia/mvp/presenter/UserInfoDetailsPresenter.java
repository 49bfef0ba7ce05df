/*
 * Presenter for a user detail screen. It fetches the user's post list, profile data and a second
 * filtered post list, follows a user, likes or deletes a post, and requests a dialogue id, all
 * through DynamicsDaoInter. Each public method stores its Call in its own field so cancelRequest
 * can cancel it, then enqueues the Call. Every Retrofit callback funnels into a private result
 * helper and an error helper, and both check getViewInterface() for null before calling the view.
 * The request's own context (isRefresh, AuthorData, DynamicsData or post id) is captured by the
 * callback and passed back, so the view can match a reply to what triggered it.
 */
package com.altalia.mvp.presenter;

import android.text.TextUtils;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.UserInfoDetailsInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.response.bean.UserDetailInfoData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoDetailsPresenter extends MVPBasePresenter<UserInfoDetailsInter> {

    /**
     * Each of these fields holds only the most recent call of its kind, because the matching
     * method overwrites it. An earlier, still running call of the same kind cannot be cancelled
     * through the field.
     */
    private Call<CommonResponse<DynamicsListData>> mUserInfoCall;
    private Call<CommonResponse> mDelDynamicsCall;
    private Call<CommonResponse<String>> mThumbsUpCall;
    private Call<CommonResponse<String>> mFollowCall;
    private Call<CommonResponse<UserDetailInfoData>> userDetailInfoDataCall;
    private Call<CommonResponse<DynamicsListData>> userDynamicsDataCall;
    private Call<CommonResponse<String>> mObtainDialogueIdCall;


    /**
     * Runs the base cancellation, then passes all seven stored calls to cancelCall.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mUserInfoCall);
        cancelCall(mFollowCall);
        cancelCall(mThumbsUpCall);
        cancelCall(mDelDynamicsCall);
        cancelCall(userDetailInfoDataCall);
        cancelCall(userDynamicsDataCall);
        cancelCall(mObtainDialogueIdCall);
    }

    /**
     * Sends id and page as parameters, with page turned into text (page 2 becomes "2"). isRefresh
     * is only echoed to the view callbacks.
     */
    public void getUserInfoDetailsList(String userId, int page, final boolean isRefresh) {
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        HashMap<String,String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map,"id",userId);
        StringUtils.buildMapKeyValue(map,"page",String.valueOf(page));
        mUserInfoCall = dynamicsDaoInter.getUserDynamicsData(map);
        mUserInfoCall.enqueue(new Callback<CommonResponse<DynamicsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DynamicsListData>> call, Response<CommonResponse<DynamicsListData>> response) {
                // When the HTTP status is not 2xx, Retrofit's body() is null, and
                // onGetDynamicsListResult reports that as an error with a null message.
                if (response != null) {
                    onGetDynamicsListResult(response.body(), isRefresh);
                } else {
                    onGetDynamicsListError(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DynamicsListData>> call, Throwable t) {
                // The throwable is dropped, so a network failure reaches the view with a null
                // message.
                onGetDynamicsListError(null, isRefresh);
            }
        });


    }

    /**
     * Unlike the profile and circle helpers, a rejected response here forwards the server's msg to
     * the view instead of null.
     */
    private void onGetDynamicsListResult(CommonResponse<DynamicsListData> commonListResponse, boolean isRefresh) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (commonListResponse == null) {
            viewInterface.onGetDynamicsListError(null, isRefresh);
            return;
        }


        if (commonListResponse.isSuccess()) {
            viewInterface.onGetDynamicsListResult(commonListResponse, isRefresh);
        } else {
            viewInterface.onGetDynamicsListError(commonListResponse.getMsg(), isRefresh);
        }
    }


    private void onGetDynamicsListError(String msg, boolean isRefresh) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetDynamicsListError(msg, isRefresh);
    }

    public void getUserDetailInfoData(String id, String nickname){
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        HashMap<String,String> map = new HashMap<>();
        // Sends exactly one parameter. If id is null or empty by TextUtils.isEmpty, the key is
        // "nickname" with the nickname value; otherwise the key is "id" with the id. For example,
        // id "" and nickname "abc" gives {nickname=abc}.
        StringUtils.buildMapKeyValue(map,TextUtils.isEmpty(id)?"nickname":"id",TextUtils.isEmpty(id)?nickname:id);
        userDetailInfoDataCall = dynamicsDaoInter.getUserDetailInfoData(map);
        userDetailInfoDataCall.enqueue(new Callback<CommonResponse<UserDetailInfoData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UserDetailInfoData>> call, Response<CommonResponse<UserDetailInfoData>> response) {
                if (response != null) {
                    onGetUserDetailInfoDataSuccess(response.body());
                } else {
                    onGetUserDetailInfoDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UserDetailInfoData>> call, Throwable t) {
                // The only failure path in this group that keeps the throwable's message.
                onGetUserDetailInfoDataFailed(t.getMessage());
            }
        });
    }

    /**
     * A null body and a response whose isSuccess() is false both reach the view as a failure with
     * a null message.
     */
    private void onGetUserDetailInfoDataSuccess(CommonResponse<UserDetailInfoData> response) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (response == null) {
            onGetUserDetailInfoDataFailed(null);
            return;
        }
        if (response.isSuccess()) {
            viewInterface.onGetUserDetailInfoDataSuccess(response);
        } else {
            onGetUserDetailInfoDataFailed(null);
        }
    }

    private void onGetUserDetailInfoDataFailed(String message) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetUserDetailInfoDataFailed(message);
    }

    /**
     * Uses the same user dynamics endpoint as getUserInfoDetailsList but adds a query parameter.
     * Its results go to separate circle-data view callbacks, with isRefresh echoed back.
     */
    public void getUserCircleData(String uid,String query,int page, final boolean isRefresh){
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        HashMap<String,String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map,"id",uid);
        StringUtils.buildMapKeyValue(map,"query",query);
        StringUtils.buildMapKeyValue(map,"page",String.valueOf(page));
        userDynamicsDataCall = dynamicsDaoInter.getUserDynamicsData(map);
        userDynamicsDataCall.enqueue(new Callback<CommonResponse<DynamicsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DynamicsListData>> call, Response<CommonResponse<DynamicsListData>> response) {
                if (response != null) {
                    onGetUserCircleDataSuccess(response.body(), isRefresh);
                } else {
                    onGetUserCircleDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DynamicsListData>> call, Throwable t) {
                onGetUserCircleDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    /**
     * As in the profile helper, a rejected response reports null rather than the server's msg.
     */
    private void onGetUserCircleDataSuccess(CommonResponse<DynamicsListData> response, boolean isRefresh) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (response == null) {
            onGetUserCircleDataFailed(null, isRefresh);
            return;
        }
        if (response.isSuccess()) {
            viewInterface.onGetUserCircleDataSuccess(response, isRefresh);
        } else {
            onGetUserCircleDataFailed(null, isRefresh);
        }
    }

    private void onGetUserCircleDataFailed(String message, boolean isRefresh) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetUserCircleDataFailed(message, isRefresh);
    }

    /**
     * Sends the target author's id together with the current user's id taken from UserHelper, as a
     * UTF-8 JSON body. authorData must be non-null because getId() is called on it before any
     * request is made.
     */
    public void followUser(final AuthorData authorData) {
        FollowUserRequestBean followUserRequestBean = new FollowUserRequestBean();
        followUserRequestBean.setId(authorData.getId());
        followUserRequestBean.setUid(UserHelper.getInstance().getUserId());

        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        String json = new Gson().toJson(followUserRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mFollowCall = dynamicsDaoInter.followUser(requestBody);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    // The whole AuthorData object, not just its id, goes back to the view on every
                    // outcome.
                    onFollowResult(response.body(), authorData);
                } else {
                    onFollowError(null, authorData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // The throwable is dropped here, so the view gets a null message.
                onFollowError(null, authorData);
            }
        });
    }

    /**
     * A null body reports null. A rejected response reports the server's msg, along with the same
     * AuthorData.
     */
    private void onFollowResult(CommonResponse<String> commonResponse, AuthorData authorData) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (commonResponse == null) {
            viewInterface.onFollowError(null, authorData);
            return;
        }


        if (commonResponse.isSuccess()) {
            viewInterface.onFollowResult(commonResponse, authorData);
        } else {
            viewInterface.onFollowError(commonResponse.getMsg(), authorData);
        }
    }


    private void onFollowError(String msg, AuthorData authorData) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onFollowError(msg, authorData);
    }

    /**
     * Only the post id is sent. The full DynamicsData is captured so every callback can hand it
     * back to the view.
     */
    public void thumbsUpPost(final DynamicsData dynamicsData) {
        ThumbsUpRequestBean thumbsUpRequestBean = new ThumbsUpRequestBean();
        thumbsUpRequestBean.setId(dynamicsData.getId());

        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        String json = new Gson().toJson(thumbsUpRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mThumbsUpCall = dynamicsDaoInter.thumbsUp(requestBody);
        mThumbsUpCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onThumbsUpResult(response.body(), dynamicsData);
                } else {
                    onThumbsUpError(null, dynamicsData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpError(null, dynamicsData);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> commonResponse, DynamicsData dynamicsData) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (commonResponse == null) {
            viewInterface.onThumbsUpError(null, dynamicsData);
            return;
        }

        if (commonResponse.isSuccess()) {
            // The centered toast showing msg appears only when getEnergy_toast() is null. The
            // view's success callback runs in both cases.
            if(commonResponse.getEnergy_toast() == null) {
                FToastUtils.toastCenter(commonResponse.getMsg());
            }
            viewInterface.onThumbsUpResult(commonResponse, dynamicsData);
        } else {
            // A rejection forwards the server's msg, unlike UserArticlePresenter, which passes
            // null here.
            viewInterface.onThumbsUpError(commonResponse.getMsg(), dynamicsData);
        }
    }


    private void onThumbsUpError(String msg, DynamicsData dynamicsData) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onThumbsUpError(msg, dynamicsData);
    }

    /**
     * Serializes the caller's SignalIdRequestBean directly as the JSON body. Its getId() is read
     * again on success so the view learns which post was removed.
     */
    public void delDynamics(final SignalIdRequestBean signalIdRequestBean) {

        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        String json = new Gson().toJson(signalIdRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mDelDynamicsCall = dynamicsDaoInter.delDynamics(requestBody);
        mDelDynamicsCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onDelDynamicsResult(response.body(), signalIdRequestBean.getId());
                } else {
                    // The error callbacks carry no id, so on failure the view cannot tell which
                    // delete request failed.
                    onDelDynamicsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onDelDynamicsError(null);
            }
        });
    }

    /**
     * Success passes the deleted id to onDelDataResult. A null body reports null and a rejection
     * reports the server's msg through onDelDataError.
     */
    private void onDelDynamicsResult(CommonResponse commonResponse, String id) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (commonResponse == null) {
            viewInterface.onDelDataError(null);
            return;
        }

        if (commonResponse.isSuccess()) {
            viewInterface.onDelDataResult(commonResponse, id);
        } else {
            viewInterface.onDelDataError(commonResponse.getMsg());
        }
    }


    private void onDelDynamicsError(String msg) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onDelDataError(msg);
    }

    /**
     * Passes id straight to getDialogueIdData instead of building a parameter map or a JSON body.
     */
    public void getDialogueId(String id){
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        mObtainDialogueIdCall = dynamicsDaoInter.getDialogueIdData(id);
        mObtainDialogueIdCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onGetDialogueIdResult(response.body());
                } else {
                    onGetDialogueIdError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // Network failures drop the throwable, so the view gets a null message.
                onGetDialogueIdError(null);
            }
        });
    }

    /**
     * A null body reports null and a rejected response reports the server's msg. Success hands the
     * whole response to the view.
     */
    private void onGetDialogueIdResult(CommonResponse<String> response) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (response == null) {
            viewInterface.onGetDialogueIdError(null);
            return;
        }

        if (response.isSuccess()) {
            viewInterface.onGetDialogueIdResult(response);
        } else {
            viewInterface.onGetDialogueIdError(response.getMsg());
        }
    }

    private void onGetDialogueIdError(String msg) {
        UserInfoDetailsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetDialogueIdError(msg);
    }

}
