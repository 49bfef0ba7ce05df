/*
 * Binds one of three title rows. The comment title shows the reply count inside the comment
 * layout, while the two recommendation titles share a second title view and differ only in text.
 * The constructor sizes the two accent lines once from the measured title height, and every later
 * bind reuses that height.
 */
package com.altalia.article.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.article.detail.ArticleDetailContentData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ViewUtils;

/**
 * Section title of the article detail list: the comment count (type 6), related articles (5) or
 * the recommended vehicle (8).
 */
public final class ArticleDetailItemTitleViewHolder extends BaseViewHolder<ArticleDetailContentData> {
    /**
     * These fields are package-private and are not assigned in this class. The constructor reads
     * several of them right after super returns, so they must be set by then.
     */
    View mCommentLayout;
    TextView mCommentTitleTextView;
    View mYellowLineView;
    TextView mRecommendTitleTextView;
    View mLineView;
    View mVLineView;
    View mHomeInfoTitleView;
    int mVPadding;
    int mTextSize3;
    int mSVpadding;

    public ArticleDetailItemTitleViewHolder(View itemView) {
        super(itemView);
        // measure(0, 0) passes unspecified specs, so the title is measured at its natural size
        // before any layout pass.
        mCommentTitleTextView.measure(0, 0);
        // Subtracting the font descent makes both lines match the text without the space below the
        // baseline. With a measured height of 60 and a descent of 12, both lines get 48 px.
        int h = mCommentTitleTextView.getMeasuredHeight() - ViewUtils.getFontDescent(mTextSize3);
        mYellowLineView.getLayoutParams().height = h;
        mVLineView.getLayoutParams().height = h;
        FontsUtils.getInstance().setMediumTypeface(mCommentTitleTextView);
    }

    @Override
    public void updateData(ArticleDetailContentData contentData, int position) {
        super.updateData(contentData, position);
        int type = contentData.viewType;
        // This branch needs articleDetailBean for the reply count, so a comment title row must
        // carry one.
        if (type == ArticleDetailContentData.ARTICLE_DETAIL_COMMENT_TITLE_CONTENT_TYPE) {
            mCommentTitleTextView.setText(itemView.getContext().getString(R.string.comment_title_str,
                    String.valueOf(contentData.articleDetailBean.getReply_num())));
            ViewUtils.setViewVisibility(mCommentLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mHomeInfoTitleView, View.GONE);
            // Sets top padding mVPadding and bottom padding mSVpadding, and zeroes left and right.
            mCommentLayout.setPadding(0, mVPadding, 0, mSVpadding);
        } else {
            // Every type other than the comment title lands here. Only
            // RECOMMEND_VEHICLE_TITLE_TYPE gets the vehicle text; every other type gets the
            // relevant text.
            mRecommendTitleTextView.setText(type == ArticleDetailContentData.RECOMMEND_VEHICLE_TITLE_TYPE
                    ? R.string.vehicle_recommendations_str : R.string.relevant_recommendations_str);
            ((ViewGroup.MarginLayoutParams) mLineView.getLayoutParams()).bottomMargin = 0;
            ViewUtils.setViewVisibility(mLineView, View.GONE);
            ViewUtils.setViewVisibility(mCommentLayout, View.GONE);
            ViewUtils.setViewVisibility(mHomeInfoTitleView, View.VISIBLE);
        }
    }
}
