/*
 * Shows the comment header of a details list: the reply count goes into the title text, and a
 * yellow accent line is sized to match the title.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.utils.ViewUtils;

public final class DynamicsDetailItemTitleViewHolder extends BaseViewHolder<DynamicsDetailsContentData> {

    @BindView(R.id.detail_comment_layout)
    View mCommentLayout;
    @BindView(R.id.dynamics_details_title_comment_title_textView)
    TextView mCommentTitleTextView;
    @BindView(R.id.dynamics_details_title_comment_line_view)
    View mYellowLineView;
    @BindView(R.id.dynamics_details_title_item_line_view)
    View titleItemLine;

    @BindDimen(R.dimen.standard_x_margin)
    int mVPadding;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mSVpadding;

    public DynamicsDetailItemTitleViewHolder(View itemView) {
        super(itemView);
        // measure(0, 0) uses unspecified specs, so the title reports its natural height before any
        // layout. The accent line gets that height minus twice the font descent, e.g. 48 - 2 * 6 =
        // 42.
        mCommentTitleTextView.measure(0, 0);
        mYellowLineView.getLayoutParams().height = (mCommentTitleTextView.getMeasuredHeight() - ViewUtils.getFontDescent(mTextSize3) * 2);
        ViewUtils.setViewVisibility(titleItemLine, View.VISIBLE);
    }

    @Override
    public void updateData(DynamicsDetailsContentData dynamicsDetailsContentData, int position) {
        super.updateData(dynamicsDetailsContentData, position);

        mCommentTitleTextView.setText(itemView.getContext().
                getString(R.string.comment_title_str, String.valueOf(dynamicsDetailsContentData.dynamicsDetailsData.getReply_num())));
        ViewUtils.setViewVisibility(mCommentLayout, View.VISIBLE);
        // Padding is reapplied on every bind: mVPadding on top, mSVpadding at the bottom and none
        // at the sides.
        mCommentLayout.setPadding(0, mVPadding, 0, mSVpadding);
    }

}
