/*
 * Loads a topic's detail by title and a paged, optionally sorted list of its posts, and sends like
 * and follow requests, each as an enqueued Retrofit call. Public methods store their Call in a
 * field that cancelRequest cancels, then enqueue a callback. That callback routes through a
 * private success handler that checks the view and isSuccess before notifying it. Failures go to a
 * matching handler that does nothing once getViewInterface returns null. Follow results are
 * handled apart: a server rejection passes the server's message to the view, while most other
 * failure paths pass null.
 */
package com.altalia.mvp.presenter;

import android.text.TextUtils;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.TopicDetailInter;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.TopicDaoInter;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.TopicDetailData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class TopicDetailPresenter extends MVPBasePresenter<TopicDetailInter>
{
    /**
     * Each field keeps only the latest call of its kind; a new request overwrites it, so earlier
     * calls of the same kind are no longer reachable for cancelling.
     */
    private Call<CommonResponse<TopicDetailData>> mTopicDetailCall;
    private Call<CommonListResponse<DynamicsNewData>> topicDetailListDataCall;
    private Call<CommonResponse<String>> mThumbsUpCall;
    private Call<CommonResponse<String>> mFollowCall;

    @Override
    public void cancelRequest()
    {
        // After the base cancellation, all four stored calls are cancelled; any field whose
        // request was never made is still null.
        super.cancelRequest();
        cancelCall(mTopicDetailCall);
        cancelCall(topicDetailListDataCall);
        cancelCall(mFollowCall);
        cancelCall(mThumbsUpCall);
    }

    public void getTopicDetailData(String title)
    {
        // The topic is looked up by its title string rather than by an id.
        TopicDaoInter daoInter = getRetrofit().create(TopicDaoInter.class);
        mTopicDetailCall = daoInter.getTopicDetail(title);
        mTopicDetailCall.enqueue(new Callback<CommonResponse<TopicDetailData>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<TopicDetailData>> call, Response<CommonResponse<TopicDetailData>> response)
            {
                // body() is null for an HTTP error status, which the success handler then treats
                // as a failure with a null message.
                if (response != null)
                    onGetTopicDetailDataSuccess(response.body());
                else
                    onGetTopicDetailDataFailed(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<TopicDetailData>> call, Throwable t)
            {
                // A transport or conversion failure forwards the throwable's message to the view.
                onGetTopicDetailDataFailed(t.getMessage());
            }
        });
    }

    private void onGetTopicDetailDataSuccess(CommonResponse<TopicDetailData> response)
    {
        TopicDetailInter ui = getViewInterface();
        // No view or no body both lead to the failure handler, which itself returns when there is
        // no view, so nothing is reported in that case.
        if (ui == null || response == null)
        {
            onGetTopicDetailDataFailed(null);
            return;
        }

        // A false isSuccess is reported with a null message rather than the server's text.
        if (response.isSuccess())
            ui.onGetTopicDetailDataSuccess(response);
        else
            onGetTopicDetailDataFailed(null);
    }

    private void onGetTopicDetailDataFailed(String message)
    {
        TopicDetailInter ui = getViewInterface();
        if (ui == null)
            return;
        ui.onGetTopicDetailDataFailed(message);
    }

    /**
     * keyWord is sent under title and the page number under page. sort is added only when type is
     * neither null nor empty, so type "" with page 2 sends just title and page 2, while type "hot"
     * adds sort=hot.
     */
    public void getTopicDetailListData(int mCurrentPageNum, String keyWord, String type, boolean isRefresh)
    {
        TopicDaoInter daoInter = getRetrofit().create(TopicDaoInter.class);
        HashMap<String, Object> daoParam = new HashMap<>();
        StringUtils.buildMapKeyObjValue(daoParam, "title", keyWord);
        StringUtils.buildMapKeyObjValue(daoParam, "page", mCurrentPageNum);
        if (!TextUtils.isEmpty(type))
            StringUtils.buildMapKeyObjValue(daoParam, "sort", type);
        topicDetailListDataCall = daoInter.getTopicDetailListData(daoParam);
        topicDetailListDataCall.enqueue(new Callback<CommonListResponse<DynamicsNewData>>()
        {
            @Override
            public void onResponse(Call<CommonListResponse<DynamicsNewData>> call, Response<CommonListResponse<DynamicsNewData>> response)
            {
                // type and isRefresh are passed back unchanged with every outcome, so the view
                // receives them alongside both data and errors.
                if (response != null)
                    onGetTopicDetailListDataSuccess(response.body(), type, isRefresh);
                else
                    onGetTopicDetailListDataFailed(null, type, isRefresh);
            }

            @Override
            public void onFailure(Call<CommonListResponse<DynamicsNewData>> call, Throwable t)
            {
                onGetTopicDetailListDataFailed(t.getMessage(), type, isRefresh);
            }
        });
    }

    private void onGetTopicDetailListDataSuccess(CommonListResponse<DynamicsNewData> response, String type, boolean isRefresh)
    {
        TopicDetailInter ui = getViewInterface();
        if (ui == null || response == null)
        {
            onGetTopicDetailListDataFailed(null, type, isRefresh);
            return;
        }

        // Only isSuccess true reaches the view as data; anything else becomes a list failure
        // carrying the same type and isRefresh.
        if (response.isSuccess())
            ui.onGetTopicDetailListDataSuccess(response, type, isRefresh);
        else
            onGetTopicDetailListDataFailed(null, type, isRefresh);
    }

    private void onGetTopicDetailListDataFailed(String message, String type, boolean isRefresh)
    {
        TopicDetailInter ui = getViewInterface();
        if (ui == null)
            return;
        // Nothing is reported when getViewInterface returns null.
        ui.onGetTopicDetailListDataFailed(message, type, isRefresh);
    }

    /**
     * The author is found in this order: article author, then dynamics author, then new-data user.
     * dynamicsNewData must be non-null when there is neither article nor dynamics data.
     */
    public void followUser(final CommonInfoData commonInfoData)
    {
        AuthorData authorData;
        // An article entry with a null author does not fall back to dynamics or new data; it ends
        // in the follow error below.
        if (commonInfoData.articleDetailBean != null)
            authorData = commonInfoData.articleDetailBean.getAuthor();
        else if (commonInfoData.dynamicsData != null)
        {
            authorData = commonInfoData.dynamicsData.getAuthor();
            // A dynamics entry with no author falls back to the new-data user only if that object
            // is present.
            if (authorData == null && commonInfoData.dynamicsNewData != null)
                authorData = commonInfoData.dynamicsNewData.getUser();
        } else
            authorData = commonInfoData.dynamicsNewData.getUser();
        // With no author the request is never sent and the view gets the error with a null
        // message.
        if (authorData == null)
        {
            onFollowError(null, commonInfoData);
            return;
        }
        FollowUserRequestBean requestBean = new FollowUserRequestBean();
        // id is the author to follow and uid is the user id returned by UserHelper.
        requestBean.setId(authorData.getId());
        requestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter daoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(requestBean);
        // The bean is serialized with Gson and posted as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        mFollowCall = daoInter.followUser(requestBody);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response)
            {
                if (response != null)
                    onFollowResult(response.body(), commonInfoData);
                else
                    onFollowError(null, commonInfoData);
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t)
            {
                // The throwable's message is dropped here; the view receives a null message for a
                // follow failure.
                onFollowError(null, commonInfoData);
            }
        });
    }

    /**
     * Differs from the other handlers: with no view it returns at once instead of passing through
     * onFollowError. A rejected response forwards getMsg(), so the server's reason reaches the
     * view.
     */
    private void onFollowResult(CommonResponse<String> commonResponse, CommonInfoData commonInfoData)
    {
        TopicDetailInter ui = getViewInterface();
        if (ui == null)
            return;

        // A missing body, as for an HTTP error status, gives the view a follow error with a null
        // message.
        if (commonResponse == null)
        {
            ui.onFollowError(null, commonInfoData);
            return;
        }

        if (commonResponse.isSuccess())
            ui.onFollowSuccess(commonResponse, commonInfoData);
        else
            ui.onFollowError(commonResponse.getMsg(), commonInfoData);
    }

    private void onFollowError(String msg, CommonInfoData commonInfoData)
    {
        TopicDetailInter ui = getViewInterface();
        if (ui == null)
            return;
        ui.onFollowError(msg, commonInfoData);
    }

    /**
     * The flags choose both the JSON field and the endpoint. For example, isFeed false and
     * isArticle false put the id into article_id and post to thumbsUpHomeInfo. isFeed true sets id
     * and posts to thumbsUp. isArticle true sets id and uses the article endpoint, which wins even
     * if isFeed is also true.
     */
    public void thumbsUpPost(final ThumbsUpData thumbsUpData)
    {
        ThumbsUpRequestBean requestBean = new ThumbsUpRequestBean();
        if (thumbsUpData.isFeed)
            requestBean.setId(thumbsUpData.id);
        else if (thumbsUpData.isArticle)
            requestBean.setId(thumbsUpData.id);
        else
            requestBean.setArticle_id(thumbsUpData.id);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        Retrofit retrofit = getRetrofit();
        // The article endpoint comes from ArticleDaoInter; both other cases share one
        // DynamicsDaoInter instance.
        if (thumbsUpData.isArticle)
            mThumbsUpCall = retrofit.create(ArticleDaoInter.class).thumbUpArticle(requestBody);
        else
        {
            DynamicsDaoInter daoInter = retrofit.create(DynamicsDaoInter.class);
            mThumbsUpCall = thumbsUpData.isFeed ? daoInter.thumbsUp(requestBody) : daoInter.thumbsUpHomeInfo(requestBody);
        }
        mThumbsUpCall.enqueue(new Callback<CommonResponse<String>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response)
            {
                // The same ThumbsUpData goes back to the view with every outcome, so it can match
                // the result to the liked item.
                if (response != null)
                    onThumbsUpResult(response.body(), thumbsUpData);
                else
                    onThumbsUpError(null, thumbsUpData);
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t)
            {
                onThumbsUpError(t.getMessage(), thumbsUpData);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData thumbsUpData)
    {
        TopicDetailInter ui = getViewInterface();
        if (ui == null || response == null)
        {
            onThumbsUpError(null, thumbsUpData);
            return;
        }

        // A rejected like is reported with a null message, unlike the follow handler, which
        // forwards getMsg().
        if (response.isSuccess())
            ui.onThumbsUpResult(response, thumbsUpData);
        else
            onThumbsUpError(null, thumbsUpData);
    }

    private void onThumbsUpError(String msg, ThumbsUpData thumbsUpData)
    {
        TopicDetailInter ui = getViewInterface();
        // When getViewInterface returns null the error is dropped.
        if (ui == null)
            return;
        ui.onThumbsUpError(msg, thumbsUpData);
    }
}
