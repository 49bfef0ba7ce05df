/*
 * Callbacks from a detail screen: likes on a comment, on an article header, on a post or by bare
 * id, plus follow, comment-row and empty-comment taps.
 */
package com.altalia.common.listener;

import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.SuperCommentData;

public interface OnDynamicsDetailsItemClickListener {
    void onThumbsUpCommentClick(String id);

    void onThumbsUpClick(ArticleDetailBean headerBean);

    void onThumbsUpClick(DynamicsDetailsData data);

    void onThumbsUpClick(String id);

    void onFollowClick(AuthorData data);

    void onCommentItemClick(SuperCommentData data);

    void onEmptyCommentClick();
}
