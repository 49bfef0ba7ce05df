/*
 * Presenter-to-view contract of the editor. The presenter edits the content list and hands the
 * whole list back with each call. addTextResult alone carries no index, and onDragChangeDataEnd
 * gives only the drop index after a drag reorder. The two edit-content callbacks deliver an
 * existing article loaded for editing, or a message.
 */
package com.altalia.article.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import java.util.List;

/**
 * View callbacks of the article editor: each edit of the content list comes back with the position to show.
 */
public interface WriteArticleInter extends MVPBaseInter {
    void addTextResult(List<ArticleContentBean> dataList);
    void addBlockQuoteResult(List<ArticleContentBean> dataList, int insertPosition);
    void addDivideResults(List<ArticleContentBean> dataList, int insertPosition);
    void addHeadingResult(List<ArticleContentBean> dataList, int insertPosition);
    void addContentResults(List<ArticleContentBean> dataList, int insertPosition);
    void updateLocationResult(List<ArticleContentBean> dataList, int insertPosition);
    void onDragChangeDataEnd(int toPosition);
    void onGetEditArticleContentResult(CommonResponse<ArticleDetailBean> response);
    void onGetEditArticleContentError(String msg);
}
