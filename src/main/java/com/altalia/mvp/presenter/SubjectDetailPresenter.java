/*
 * Loads a subject's detail and a paged list of its posts, and sends like and follow requests, each
 * as an asynchronously enqueued Retrofit call. Every public method builds a request, stores its
 * Call in a field, and enqueues a callback. Each callback sends the body to a private success
 * handler. That handler checks that getViewInterface is non-null, that the body is present and
 * that isSuccess is true before notifying the view. Any miss goes to the matching failure handler,
 * which reports only while getViewInterface returns a view.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.SubjectDetailInter;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.SubjectDetailData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SubjectDetailPresenter extends MVPBasePresenter<SubjectDetailInter>
{
    /**
     * Each field holds only the most recent call of its kind, so a second request overwrites the
     * first and only the latest can be cancelled.
     */
    private Call<CommonResponse<SubjectDetailData>> subjectDetailDataCall;
    private Call<CommonListResponse<DynamicsNewData>> subjectDetailListDataCall;
    private Call<CommonResponse<String>> mThumbsUpCall;
    private Call<CommonResponse<String>> mFollowCall;

    @Override
    public void cancelRequest()
    {
        // The base cancellation runs first, then the detail, like and follow calls held in the
        // fields; a field is still null when its request was never made.
        super.cancelRequest();
        cancelCall(subjectDetailDataCall);
        cancelCall(mThumbsUpCall);
        cancelCall(mFollowCall);
    }

    /**
     * The result never reaches the view from the callback itself; it always passes through
     * onGetSubjectDetailDataSuccess or onGetSubjectDetailDataFailed.
     */
    public void getSubjectDetailData(final String id)
    {
        subjectDetailDataCall = getRetrofit().create(DynamicsDaoInter.class).getSubjectDetailData(id);
        subjectDetailDataCall.enqueue(new Callback<CommonResponse<SubjectDetailData>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<SubjectDetailData>> call, Response<CommonResponse<SubjectDetailData>> response)
            {
                // Retrofit's body() is null for an HTTP error status, so a non-2xx reply ends as a
                // failure through the null check in the success handler.
                if (response != null)
                    onGetSubjectDetailDataSuccess(response.body());
                else
                    onGetSubjectDetailDataFailed(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<SubjectDetailData>> call, Throwable t)
            {
                // A network or conversion failure hands the throwable's message to the view.
                onGetSubjectDetailDataFailed(t.getMessage());
            }
        });
    }

    private void onGetSubjectDetailDataSuccess(CommonResponse<SubjectDetailData> response)
    {
        SubjectDetailInter ui = getViewInterface();
        // A missing view and a missing body both divert to the failure handler; with no view that
        // handler returns too, so nothing is reported.
        if (ui == null || response == null)
        {
            onGetSubjectDetailDataFailed(null);
            return;
        }

        // A parsed body whose isSuccess is false is reported with a null message, so the server's
        // own text is not forwarded.
        if (response.isSuccess())
            ui.onGetSubjectDetailDataSuccess(response);
        else
            onGetSubjectDetailDataFailed(null);
    }

    private void onGetSubjectDetailDataFailed(String message)
    {
        SubjectDetailInter ui = getViewInterface();
        // When getViewInterface returns null the outcome is dropped silently.
        if (ui == null)
            return;
        ui.onGetSubjectDetailDataFailed(message);
    }

    /**
     * Two flags pick both the JSON field and the endpoint. For example, isFeed false and isArticle
     * false put the id into article_id and post to thumbsUpHomeInfo. isFeed true sets id and posts
     * to thumbsUp. isArticle true sets id and posts to the article endpoint, which wins even when
     * isFeed is also true.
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
        // The bean is serialized with Gson and wrapped as a UTF-8 JSON request body.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        Retrofit retrofit = getRetrofit();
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
                // The caller's ThumbsUpData is handed back with every outcome, success or error,
                // so the view receives the item the like was for.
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
        SubjectDetailInter ui = getViewInterface();
        if (ui == null || response == null)
        {
            onThumbsUpError(null, thumbsUpData);
            return;
        }

        // A false isSuccess reaches the view as a like error with a null message.
        if (response.isSuccess())
            ui.onThumbsUpResult(response, thumbsUpData);
        else
            onThumbsUpError(null, thumbsUpData);
    }

    private void onThumbsUpError(String msg, ThumbsUpData thumbsUpData)
    {
        SubjectDetailInter ui = getViewInterface();
        if (ui == null)
            return;
        ui.onThumbsUpError(msg, thumbsUpData);
    }

    /**
     * Finds the author to follow, then posts that author's id together with the user id from
     * UserHelper. When neither articleDetailBean nor dynamicsData is set, dynamicsNewData must be
     * non-null or getUser is called on null and throws. An article whose author is null does not
     * fall back to the other sources.
     */
    public void followUser(CommonInfoData commonInfoData)
    {
        AuthorData authorData;
        if (commonInfoData.articleDetailBean != null)
            authorData = commonInfoData.articleDetailBean.getAuthor();
        else if (commonInfoData.dynamicsData != null)
        {
            authorData = commonInfoData.dynamicsData.getAuthor();
            // Without an author here and without dynamicsNewData, the follow error is reported.
            if (authorData == null && commonInfoData.dynamicsNewData != null)
                authorData = commonInfoData.dynamicsNewData.getUser();
        } else
            authorData = commonInfoData.dynamicsNewData.getUser();
        // With no author there is no network call; the view gets the follow error at once with a
        // null message.
        if (authorData == null)
        {
            onFollowError(null, commonInfoData);
            return;
        }
        FollowUserRequestBean requestBean = new FollowUserRequestBean();
        // id carries the author being followed and uid the user id UserHelper returns.
        requestBean.setId(authorData.getId());
        requestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter daoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(requestBean);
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
                // A follow failure drops the throwable's message, so the view receives null here,
                // unlike the detail, list and like failures.
                onFollowError(null, commonInfoData);
            }
        });
    }

    private void onFollowResult(CommonResponse<String> response, CommonInfoData commonInfoData)
    {
        SubjectDetailInter ui = getViewInterface();
        if (ui == null || response == null)
        {
            onFollowError(null, commonInfoData);
            return;
        }

        // Every non-success outcome, including a rejected body, reaches the view as a follow error
        // with a null message.
        if (response.isSuccess())
            ui.onFollowSuccess(response, commonInfoData);
        else
            onFollowError(null, commonInfoData);
    }

    private void onFollowError(String msg, CommonInfoData commonInfoData)
    {
        SubjectDetailInter ui = getViewInterface();
        if (ui == null)
            return;
        ui.onFollowError(msg, commonInfoData);
    }

    /**
     * Requests one page of the subject's posts, with id and page number placed in a parameter map.
     * isRefresh is handed back unchanged with both data and errors.
     */
    public void getSubjectDetailListData(final String id, int mCurrentPageNum, final boolean isRefresh)
    {
        DynamicsDaoInter daoInter = getRetrofit().create(DynamicsDaoInter.class);
        HashMap<String, Object> daoParam = new HashMap<>();
        StringUtils.buildMapKeyObjValue(daoParam, "id", id);
        StringUtils.buildMapKeyObjValue(daoParam, "page", mCurrentPageNum);
        // The list call is kept in its own field, separate from the detail call, so both requests
        // can be in flight at once.
        subjectDetailListDataCall = daoInter.getSubjectDetailListData(daoParam);
        subjectDetailListDataCall.enqueue(new Callback<CommonListResponse<DynamicsNewData>>()
        {
            @Override
            public void onResponse(Call<CommonListResponse<DynamicsNewData>> call, Response<CommonListResponse<DynamicsNewData>> response)
            {
                if (response != null)
                    onGetSubjectDetailListDataSuccess(response.body(), isRefresh);
                else
                    onGetSubjectDetailListDataFailed(null, isRefresh);
            }

            @Override
            public void onFailure(Call<CommonListResponse<DynamicsNewData>> call, Throwable t)
            {
                onGetSubjectDetailListDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetSubjectDetailListDataSuccess(CommonListResponse<DynamicsNewData> response, boolean isRefresh)
    {
        SubjectDetailInter ui = getViewInterface();
        if (ui == null || response == null)
        {
            onGetSubjectDetailListDataFailed(null, isRefresh);
            return;
        }

        // Only a body with isSuccess true is passed on; anything else becomes a list failure
        // carrying the same isRefresh flag.
        if (response.isSuccess())
            ui.onGetSubjectDetailListDataSuccess(response, isRefresh);
        else
            onGetSubjectDetailListDataFailed(null, isRefresh);
    }

    private void onGetSubjectDetailListDataFailed(String message, boolean isRefresh)
    {
        SubjectDetailInter ui = getViewInterface();
        if (ui == null)
            return;
        ui.onGetSubjectDetailListDataFailed(message, isRefresh);
    }
}
