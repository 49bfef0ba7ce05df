/*
 * Handles the user-search screen: a paged keyword search, and following an author picked from the
 * results. The search builds the parameter map, enqueues the call and passes the body to a handler
 * that checks the body's success flag. followUser posts a JSON body naming the author and the
 * signed-in user. It carries the AuthorData through every outcome so the view knows which entry
 * the result belongs to. Both calls are stored so cancelRequest can cancel them, and every handler
 * drops the result when no view is attached.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.SearchInter;
import com.altalia.mvp.inter.SearchUserInter;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.SearchDaoInter;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchUserPresenter extends MVPBasePresenter<SearchUserInter>
{
    private Call<CommonResponse<String>> mFollowCall;
    private Call<CommonResponse<SearchResultData>> mSearchCall;

    @Override
    public void cancelRequest()
    {
        super.cancelRequest();
        cancelCall(mFollowCall);
        cancelCall(mSearchCall);
    }

    public void search(PagerRequestBean requestBean)
    {
        SearchDaoInter searchDaoInter = getRetrofit().create(SearchDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "keyword", requestBean.getParam());
        StringUtils.buildMapKeyValue(params, "type", requestBean.getType());
        StringUtils.buildMapKeyValue(params, "page", String.valueOf(requestBean.getPage()));
        // Four parameters are sent; page and size are ints sent as text, so page 1 becomes "1".
        StringUtils.buildMapKeyValue(params, "size", String.valueOf(requestBean.getSize()));
        mSearchCall = searchDaoInter.search(params);
        mSearchCall.enqueue(new Callback<CommonResponse<SearchResultData>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<SearchResultData>> call, Response<CommonResponse<SearchResultData>> response)
            {
                if(response != null)
                {
                    // Retrofit gives a null body for a non-2xx reply, and the handler turns that
                    // into onSearchError(null).
                    onSearchResult(response.body());
                }
                else
                {
                    onSearchError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SearchResultData>> call, Throwable t)
            {
                onSearchError(null);
            }
        });
    }

    private void onSearchResult(CommonResponse<SearchResultData> response)
    {
        // The view is a SearchUserInter, and this assignment shows it is also a SearchInter, so
        // search results use the shared search callbacks.
        SearchInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        if(response == null)
        {
            inter.onSearchError(null);
            return;
        }

        if(response.isSuccess())
        {
            inter.onSearchResult(response);
        }
        else
        {
            inter.onSearchError(response.getMsg());
        }
    }

    private void onSearchError(String msg)
    {
        SearchInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        inter.onSearchError(msg);
    }

    /**
     * authorData is final so the anonymous callback can capture it and hand it back with whatever
     * outcome arrives.
     */
    public void followUser(final AuthorData authorData)
    {
        FollowUserRequestBean requestBean = new FollowUserRequestBean();
        requestBean.setId(authorData.getId());
        // The follower is the signed-in user taken from UserHelper; the followed id comes from the
        // chosen search result.
        requestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String requestBeanJson = gson.toJson(requestBean);
        // The bean is serialised with Gson and sent as a UTF-8 JSON body rather than as query
        // parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson);
        mFollowCall = dynamicsDaoInter.followUser(body);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response)
            {
                if(response != null)
                {
                    onFollowResult(response.body(), authorData);
                }
                else
                {
                    onFollowError(null, authorData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t)
            {
                // The failure's message is dropped; the view receives null together with the
                // author.
                onFollowError(null, authorData);
            }
        });
    }

    private void onFollowResult(CommonResponse<String> response, AuthorData authorData)
    {
        SearchUserInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        if(response == null)
        {
            inter.onFollowError(null, authorData);
            return;
        }

        // A server-side refusal carries its message to the view, while a missing body gives null.
        if(response.isSuccess())
        {
            inter.onFollowResult(response, authorData);
        }
        else
        {
            inter.onFollowError(response.getMsg(), authorData);
        }
    }

    private void onFollowError(String msg, AuthorData authorData)
    {
        SearchUserInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }
        inter.onFollowError(msg, authorData);
    }
}
