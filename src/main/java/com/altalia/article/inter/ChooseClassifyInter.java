/*
 * Presenter-to-view contract of the classify picker: the classify list arrives in a list envelope,
 * or an error message arrives when the request fails.
 */
package com.altalia.article.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.article.ClassifyBean;

/**
 * View callbacks of the article classify picker.
 */
public interface ChooseClassifyInter extends MVPBaseInter {
    void onGetClassifyResult(CommonListResponse<ClassifyBean> response);
    void onGetClassifyError(String errorMsg);
}
