/*
 * Adapts an article detail row to the shared comment row. Each bind copies the comment into a
 * reused DynamicsDetailsContentData and hands it to a CommentItemViewHolder built on the same item
 * view. That holder draws the row and reports clicks to the listener.
 */
package com.altalia.article.viewholder;

import android.view.View;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.article.detail.ArticleDetailContentData;
import com.altalia.viewholder.CommentItemViewHolder;

/**
 * A comment row of the article detail list; it is drawn and handled as the comment rows of the
 * other detail pages.
 */
public final class ArticleCommentItemViewHolder extends BaseViewHolder<ArticleDetailContentData> {
    private final CommentItemViewHolder mCommentItemViewHolder;
    /**
     * There is one instance per holder, overwritten on every bind instead of being allocated anew.
     */
    private final DynamicsDetailsContentData mContentData = new DynamicsDetailsContentData();

    public ArticleCommentItemViewHolder(View itemView, OnDynamicsDetailsItemClickListener listener) {
        super(itemView);
        mCommentItemViewHolder = new CommentItemViewHolder(itemView, listener);
    }

    @Override
    public void updateData(ArticleDetailContentData contentData, int position) {
        super.updateData(contentData, position);
        // The view type is set on each bind so the shared holder always treats the row as a
        // comment. Only commentData is copied from the article row.
        mContentData.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
        mContentData.commentData = contentData.commentData;
        mCommentItemViewHolder.updateData(mContentData, position);
    }
}
