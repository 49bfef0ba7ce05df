/*
 * Presenter-to-view contract for the paged camp list. Success and error both carry isRefresh, so
 * the view knows which page a result or a failure belongs to.
 */
package com.altalia.article.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.article.ArticleValueBean;

/**
 * View callbacks of the camp list offered for an article; isRefresh tells a first page from the next ones.
 */
public interface AddCampsInter extends MVPBaseInter {
    void onGetCampListResult(CommonListResponse<ArticleValueBean> response, boolean isRefresh);
    void onGetCampListError(String msg, boolean isRefresh);
}
