/*
 * Presenter-to-view contract of the tag editor: the user's own tags arrive as a list envelope, or
 * a message arrives on failure.
 */
package com.altalia.article.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.article.TagBean;

/**
 * View callbacks of the article tag editor.
 */
public interface EditTagInter extends MVPBaseInter {
    void onGetMyTagResult(CommonListResponse<TagBean> response);
    void onGetMyTagError(String message);
}
