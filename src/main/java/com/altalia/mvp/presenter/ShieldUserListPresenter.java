/*
 * Loads the paged list of shielded users and lifts the shield from one of them. getShieldUserList
 * sends only a page number. unShieldUser posts a JSON body naming the target user and threads the
 * list position through to the view so the matching row can be updated. Every failure path reaches
 * the view with a null message, including a server reply whose flag is unset. Both calls are
 * stored for cancelRequest, and the handlers skip all work when no view is attached.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.ShieldUserListInter;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.retrofit.ShieldUserDaoInter;
import com.altalia.response.bean.ShieldListData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShieldUserListPresenter extends MVPBasePresenter<ShieldUserListInter>
{
    private Call<CommonResponse<ShieldListData>> mShieldDataCall;
    private Call<CommonResponse<String>> mUnShieldCall;

    @Override
    public void cancelRequest()
    {
        super.cancelRequest();
        cancelCall(mShieldDataCall);
        cancelCall(mUnShieldCall);
    }

    public void getShieldUserList(int pageNum)
    {
        Retrofit retrofit = getRetrofit();
        ShieldUserDaoInter inter = retrofit.create(ShieldUserDaoInter.class);
        // pageNum is passed unchanged to the service method; this class does no range check on it.
        mShieldDataCall = inter.getShieldList(pageNum);
        mShieldDataCall.enqueue(new Callback<CommonResponse<ShieldListData>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<ShieldListData>> call, Response<CommonResponse<ShieldListData>> response)
            {
                if(response != null)
                {
                    // Retrofit gives a null body for a non-2xx status, which the handler reports
                    // as an error with no message.
                    onGetShieldUserListResult(response.body());
                }
                else
                {
                    onGetShieldUserListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ShieldListData>> call, Throwable t)
            {
                onGetShieldUserListError(null);
            }
        });
    }

    private void onGetShieldUserListResult(CommonResponse<ShieldListData> commonListResponse)
    {
        ShieldUserListInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        if(commonListResponse == null)
        {
            // Errors are routed through onGetShieldUserListError, which fetches the view again;
            // the outcome is the same as calling the view directly.
            onGetShieldUserListError(null);
            return;
        }

        if(commonListResponse.isSuccess())
        {
            inter.onGetShieldUserListResult(commonListResponse);
        }
        else
        {
            // The server's message is not forwarded, so the view also gets null when the request
            // is refused.
            onGetShieldUserListError(null);
        }
    }

    private void onGetShieldUserListError(String msg)
    {
        ShieldUserListInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        inter.onGetShieldUserListError(msg);
    }

    /**
     * position is final so the callback can capture it; it is echoed back only on success, because
     * the error path takes no position.
     */
    public void unShieldUser(String id, final int position)
    {
        ShieldUserDaoInter inter = getRetrofit().create(ShieldUserDaoInter.class);
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        // The target user's id travels in the touid field of the JSON body.
        requestBean.setTouid(id);
        Gson gson = new Gson();
        String requestBeanJson = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson);
        mUnShieldCall = inter.unShield(body);
        mUnShieldCall.enqueue(new Callback<CommonResponse<String>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response)
            {
                if(response != null)
                {
                    onUnShieldUserResult(response.body(), position);
                }
                else
                {
                    onUnShieldUserError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t)
            {
                // The failure's message is dropped, so the view sees null here as well.
                onUnShieldUserError(null);
            }
        });
    }

    private void onUnShieldUserResult(CommonResponse<String> response, int position)
    {
        ShieldUserListInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        if(response == null)
        {
            onUnShieldUserError(null);
            return;
        }

        if(response.isSuccess())
        {
            inter.onUnShieldUserResult(response, position);
        }
        else
        {
            // As with the list load, a refusal from the server reaches the view without its
            // message.
            onUnShieldUserError(null);
        }
    }

    private void onUnShieldUserError(String msg)
    {
        ShieldUserListInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        inter.onUnShieldUserError(msg);
    }
}
