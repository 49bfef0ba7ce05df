/*
 * The publish screen's view gets only the category list here, as ClassifyBean items in a list
 * envelope, or an error message.
 */
package com.altalia.article.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.article.ClassifyBean;

/**
 * View callbacks of the article publish screen.
 */
public interface PushArticleInter extends MVPBaseInter {
    void onGetCateListResult(CommonListResponse<ClassifyBean> response);
    void onGetCateListError(String message);
}
