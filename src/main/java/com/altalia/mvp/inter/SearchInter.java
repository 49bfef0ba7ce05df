/*
 * Callbacks for a general search, with success and failure, and a dealer search, which declares
 * only a success callback.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.SearchDealerResultData;
import com.altalia.response.bean.SearchResultData;

public interface SearchInter extends MVPBaseInter{
    void onSearchResult(CommonResponse<SearchResultData> response);

    void onSearchError(String detailMsg);

    void onDealerSearchSuccess(CommonResponse<SearchDealerResultData> dealerResultResponse);
}
