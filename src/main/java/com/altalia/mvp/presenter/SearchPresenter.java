/*
 * Runs three keyword searches against the search service (a general one, a vehicle one and a
 * dealer one) and reports each outcome to the attached SearchInter view. Each public method builds
 * a string parameter map from a PagerRequestBean, creates the Retrofit call, keeps it in a field
 * and enqueues it. The callback then hands off to a private result or failure handler. Every
 * handler first fetches the view and does nothing if there is none, so results that arrive with no
 * view are dropped. The three searches judge success differently, as their handlers show.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.SearchInter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.retrofit.SearchDaoInter;
import com.altalia.response.bean.SearchDealerResultData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchPresenter extends MVPBasePresenter<SearchInter>
{
    /**
     * Kept so cancelRequest can cancel the general search; a new search replaces the reference
     * without cancelling the previous call.
     */
    private Call<CommonResponse<SearchResultData>> mSearchCall;
    /**
     * Reassigned on each vehicleSearch; an earlier call that is still running keeps its callback.
     */
    private Call<CommonResponse<SearchResultData>> vehicleSearchCall;
    private Call<CommonResponse<SearchDealerResultData>> dealerSearchCall;

    @Override
    public void cancelRequest()
    {
        super.cancelRequest();
        cancelCall(mSearchCall);
    }

    public void search(PagerRequestBean requestBean)
    {
        SearchDaoInter searchDaoInter = getRetrofit().create(SearchDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "keyword", requestBean.getParam());
        StringUtils.buildMapKeyValue(params, "type", requestBean.getType());
        // Page and size are ints turned into text, so page 2 and size 20 go out as "2" and "20".
        StringUtils.buildMapKeyValue(params, "page", String.valueOf(requestBean.getPage()));
        StringUtils.buildMapKeyValue(params, "size", String.valueOf(requestBean.getSize()));
        // The call is stored before enqueue so cancelRequest can reach it while it is in flight.
        mSearchCall = searchDaoInter.search(params);
        mSearchCall.enqueue(new Callback<CommonResponse<SearchResultData>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<SearchResultData>> call, Response<CommonResponse<SearchResultData>> response)
            {
                if(response != null)
                {
                    // Retrofit gives a null body for a non-2xx status, so such a reply reaches
                    // onSearchResult with null and the view gets onSearchError(null).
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
                // The throwable is not passed on, so a network or parsing failure reaches the view
                // as a null message.
                onSearchError(null);
            }
        });
    }

    /**
     * Success is decided by the body's own flag only; when the flag is unset, the server's message
     * is forwarded to the view.
     */
    private void onSearchResult(CommonResponse<SearchResultData> response)
    {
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


    public void vehicleSearch(PagerRequestBean requestBean)
    {
        SearchDaoInter searchDaoInter = getRetrofit().create(SearchDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "keyword", requestBean.getParam());
        // Unlike search, only keyword and page are sent, with no type or size.
        StringUtils.buildMapKeyValue(params, "page", String.valueOf(requestBean.getPage()));
        vehicleSearchCall = searchDaoInter.vehicleSearch(params);
        vehicleSearchCall.enqueue(new Callback<CommonResponse<SearchResultData>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<SearchResultData>> call, Response<CommonResponse<SearchResultData>> response)
            {
                if(response != null)
                {
                    // The whole Response is passed on so both the HTTP status and the body's own
                    // success flag can be checked.
                    onVehicleSearchSuccess(response);
                }
                else
                {
                    onVehicleSearchFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SearchResultData>> call, Throwable t)
            {
                // Here the failure's message does reach the view, unlike in the general search.
                onVehicleSearchFailed(t.getMessage());
            }
        });

    }

    /**
     * Success here means an HTTP 2xx status with a non-null body whose isSuccess flag is set.
     */
    private void onVehicleSearchSuccess(Response<CommonResponse<SearchResultData>> response)
    {
        SearchInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }
        if(response.isSuccessful() && response.body() != null && response.body().isSuccess()){
            inter.onSearchResult(response.body());
        }else{
            // If any of the three checks fails, the view gets a null message, even when the body
            // carries one.
            onVehicleSearchFailed(null);
        }

    }

    private void onVehicleSearchFailed(String error)
    {
        SearchInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }
        inter.onSearchError(error);
    }

    /**
     * Sends the same keyword and page pair as vehicleSearch but to the dealer endpoint, and
     * delivers its result through the view's onDealerSearchSuccess rather than onSearchResult.
     */
    public void searchDealerData(PagerRequestBean requestBean) {
        SearchDaoInter searchDaoInter = getRetrofit().create(SearchDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "keyword", requestBean.getParam());
        StringUtils.buildMapKeyValue(params, "page", String.valueOf(requestBean.getPage()));
        dealerSearchCall = searchDaoInter.searchDealer(params);
        dealerSearchCall.enqueue(new Callback<CommonResponse<SearchDealerResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<SearchDealerResultData>> call, Response<CommonResponse<SearchDealerResultData>> response) {
                if(response != null)
                {
                    onDealerSearchSuccess(response);
                }
                else
                {
                    onDealerSearchFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<SearchDealerResultData>> call, Throwable t) {
                onDealerSearchFailed(t.getMessage());
            }
        });
    }

    /**
     * Only the HTTP status decides success; a non-2xx status reaches the
     * view as onSearchError with a null message.
     */
    private void onDealerSearchSuccess(Response<CommonResponse<SearchDealerResultData>> response)
    {
        SearchInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }
        if(response.isSuccessful()){
            // The body is neither null-checked nor flag-checked here, so the view must handle a
            // 2xx reply whose own success flag is unset, or one with no body.
            inter.onDealerSearchSuccess(response.body());
        }else{
            onVehicleSearchFailed(null);
        }

    }

    /**
     * Network or conversion failures from the dealer search arrive here with the throwable's
     * message.
     */
    private void onDealerSearchFailed(String error)
    {
        SearchInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }
        inter.onSearchError(error);
    }

}
