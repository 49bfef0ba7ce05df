/*
 * Loads the follows of a user for contact selection and runs a paged keyword search, each as an
 * asynchronous Retrofit call whose result goes to the attached SelectContactsInter view. Both
 * flows follow one pattern: onResponse hands the body to a success handler. That handler forwards
 * the body only when the view is attached and the body is non-null with isSuccess. Otherwise it
 * calls the failure handler, which does nothing without a view. The isRefresh flag is captured by
 * the callback and passed through unchanged, so the view can tell a refresh from a next-page load.
 * Both pending calls are kept in fields for cancelRequest.
 */
package com.altalia.ait.presenter;

import com.altalia.ait.inter.SelectContactsInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.retrofit.SearchDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.FansFollowsData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择联系人
 */
public class SelectContactsPresenter extends MVPBasePresenter<SelectContactsInter> {

    /**
     * Each field keeps only the most recent call of its kind, so an earlier request that is still
     * in flight is no longer reachable by cancelRequest.
     */
    private Call<CommonResponse<FansFollowsData>> contactsListCall;
    private Call<CommonResponse<SearchResultData>> mSearchCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(contactsListCall);
        cancelCall(mSearchCall);
    }

    public void getContactsList(int page, String uid, boolean isRefresh) {
        UserDaoInter userDaoInter = getRetrofit().create(UserDaoInter.class);
        HashMap<String, String> options = new HashMap<>();
        // Query values are strings, so the page number is converted, e.g. page 2 is sent as "2".
        // The uid goes under the key id.
        StringUtils.buildMapKeyValue(options, "page", String.valueOf(page));
        StringUtils.buildMapKeyValue(options, "id", uid);
        // The contact list is the follows list of uid.
        contactsListCall = userDaoInter.getFollows(options);
        contactsListCall.enqueue(new Callback<CommonResponse<FansFollowsData>>() {
            @Override
            public void onResponse(Call<CommonResponse<FansFollowsData>> call, Response<CommonResponse<FansFollowsData>> response) {
                if (response != null) {
                    // isRefresh comes from the enclosing call and is echoed back, so a late
                    // response still carries the flag of the request that produced it.
                    onGetContactsListSuccess(response.body(), isRefresh);
                } else {
                    onGetContactsListFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<FansFollowsData>> call, Throwable t) {
                onGetContactsListFailed(t.getMessage(), isRefresh);
            }
        });

    }

    private void onGetContactsListSuccess(CommonResponse<FansFollowsData> body, boolean isRefresh) {
        SelectContactsInter viewInterface = getViewInterface();
        if (viewInterface == null || body == null) {
            // A detached view or a null body is folded into the failure path with a null message.
            onGetContactsListFailed(null, isRefresh);
        } else if (body.isSuccess()) {
            viewInterface.onGetContactsListSuccess(body, isRefresh);
        } else {
            // A non-success body also fails with a null message, so the server's own text is not
            // passed on.
            onGetContactsListFailed(null, isRefresh);
        }
    }

    private void onGetContactsListFailed(String msg, boolean isRefresh) {
        SelectContactsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetContactsListFailed(msg, isRefresh);
    }


    /**
     * 搜索数据
     *
     * @param pagerRequestBean
     */
    public void searchContactsData(PagerRequestBean pagerRequestBean) {
        // All four query values come from the bean. Page and size are numeric and are converted to
        // strings.
        SearchDaoInter searchDaoInter = getRetrofit().create(SearchDaoInter.class);
        HashMap<String, String> options = new HashMap<>();
        StringUtils.buildMapKeyValue(options, "keyword", pagerRequestBean.getParam());
        StringUtils.buildMapKeyValue(options, "type", pagerRequestBean.getType());
        StringUtils.buildMapKeyValue(options, "page", String.valueOf(pagerRequestBean.getPage()));
        StringUtils.buildMapKeyValue(options, "size", String.valueOf(pagerRequestBean.getSize()));
        mSearchCall = searchDaoInter.search(options);
        mSearchCall.enqueue(new Callback<CommonResponse<SearchResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<SearchResultData>> call, Response<CommonResponse<SearchResultData>> response) {
                if (response != null) {
                    // Unlike the contacts flow, no refresh flag travels with the result, so the
                    // view gets only the body.
                    onSearchResult(response.body());
                } else {
                    onSearchError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SearchResultData>> call, Throwable t) {
                onSearchError(t.getMessage());
            }
        });
    }


    private void onSearchResult(CommonResponse<SearchResultData> body) {
        SelectContactsInter viewInterface = getViewInterface();
        if (viewInterface == null || body == null) {
            // Same folding as the contacts flow: a missing view or body ends in onSearchError with
            // no message.
            onSearchError(null);
        } else if (body.isSuccess()) {
            viewInterface.onSearchResult(body);
        } else {
            onSearchError(null);
        }
    }

    /**
     * The error is dropped when the view has already detached.
     */
    private void onSearchError(String msg) {
        SelectContactsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onSearchError(msg);
    }

}
