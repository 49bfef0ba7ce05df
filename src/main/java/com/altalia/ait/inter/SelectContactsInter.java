/*
 * Callbacks a presenter uses to report back to the list screen: list pages or failures, each with
 * the refresh flag the request carried, and search results or errors.
 */
package com.altalia.ait.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.FansFollowsData;
import com.altalia.response.bean.SearchResultData;

public interface SelectContactsInter extends MVPBaseInter {
    void onGetContactsListSuccess(CommonResponse<FansFollowsData> response, boolean isRefresh);

    void onGetContactsListFailed(String msg, boolean isRefresh);

    void onSearchResult(CommonResponse<SearchResultData> response);

    void onSearchError(String msg);
}
