/*
 * Pairs success and failure callbacks for two separate Google calls, a search and a place-detail
 * lookup; each failure carries only an error message.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.GooglePoiDetailResponse;
import com.altalia.base.response.GoogleSearchResponse;

public interface GoogleSearchInter extends MVPBaseInter {

    void onSearchResultSuccess(GoogleSearchResponse googleSearchResponse);

    void onSearchResultFailed(String errorMsg);

    void onGetGooglePoiDetailSuccess(GooglePoiDetailResponse detailResponse);

    void onGetGooglePoiDetailFailed(String errorMsg);
}
