/*
 * Renders a section header row in a details list in one of two looks: a comment header carrying
 * the reply count, or a recommendation title. The constructor sizes the two line views from the
 * measured height of the comment title. updateData picks which layout to show from the data's
 * viewType. A viewType matching none of the three checked values changes nothing, so the row keeps
 * its previous look.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ViewUtils;

public final class HomeInfoTitleViewHolder extends BaseViewHolder<DynamicsDetailsContentData> {

    @BindView(R.id.detail_comment_layout)
    View mCommentLayout;

    @BindView(R.id.dynamics_details_title_comment_title_textView)
    TextView mCommentTitleTextView;

    @BindView(R.id.dynamics_details_title_comment_line_view)
    View mYellowLineView;

    @BindView(R.id.home_info_title_textView)
    TextView mRecommendTitleTextView;

    @BindView(R.id.home_info_title_line_view)
    View mLineView;

    @BindView(R.id.home_info_title_v_line_view)
    View mVLineView;

    @BindView(R.id.home_info_title_layout)
    View mTitleLayout;

    @BindDimen(R.dimen.text_size3)
    int mTextSize3;

    @BindDimen(R.dimen.standard_x_margin)
    int mVPadding;

    public HomeInfoTitleViewHolder(View itemView) {
        super(itemView);
        // measure(0, 0) passes UNSPECIFIED specs, which gives the text's natural height before
        // layout. Subtracting the font descent for mTextSize3 makes both lines shorter than that
        // height by the part below the baseline.
        mCommentTitleTextView.measure(0, 0);
        int h = mCommentTitleTextView.getMeasuredHeight() - ViewUtils.getFontDescent(mTextSize3);
        mYellowLineView.getLayoutParams().height = h;
        mVLineView.getLayoutParams().height = h;

        // The typeface is applied after the measurement above, so h reflects the text as inflated,
        // not in the medium typeface.
        FontsUtils.getInstance().setMediumTypeface(mCommentTitleTextView);
    }

    @Override
    public void updateData(DynamicsDetailsContentData contentData, int position) {
        super.updateData(contentData, position);
        int topicType = contentData.viewType;
        if (topicType == DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE) {
            // The reply count is formatted into comment_title_str. The comment header also gets
            // mVPadding at top and bottom each time it is shown.
            mCommentTitleTextView.setText(itemView.getContext().getString(R.string.comment_title_str, String.valueOf(contentData.homeInfoDetailData.getReply_num())));
            ViewUtils.setViewVisibility(mCommentLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mTitleLayout, View.GONE);
            mCommentLayout.setPadding(0, mVPadding, 0, mVPadding);
        } else if (topicType == DynamicsDetailsContentData.DETAIL_RECOMMEND_TITLE_CONTENT_TYPE) {
            mRecommendTitleTextView.setText(R.string.relevant_recommendations_str);
            ((ViewGroup.MarginLayoutParams) mLineView.getLayoutParams()).bottomMargin = 0;
            ViewUtils.setViewVisibility(mLineView, View.GONE);
            ViewUtils.setViewVisibility(mCommentLayout, View.GONE);
            ViewUtils.setViewVisibility(mTitleLayout, View.VISIBLE);
        } else if (topicType == DynamicsDetailsContentData.RECOMMEND_VEHICLE_TITLE_TYPE) {
            mRecommendTitleTextView.setText(R.string.vehicle_recommendations_str);
            ((ViewGroup.MarginLayoutParams) mLineView.getLayoutParams()).bottomMargin = 0;
            ViewUtils.setViewVisibility(mLineView, View.GONE);
            ViewUtils.setViewVisibility(mCommentLayout, View.GONE);
            ViewUtils.setViewVisibility(mTitleLayout, View.VISIBLE);
        }
    }
}
