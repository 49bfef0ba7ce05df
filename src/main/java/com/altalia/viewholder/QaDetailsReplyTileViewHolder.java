/*
 * Shows the header above the reply list, with the reply count formatted into the title and a side
 * line sized from the title's text.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.main.R;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public final class QaDetailsReplyTileViewHolder extends BaseViewHolder<QaDetailsActivity.QaDetailsInnerData> {
    @BindView(R.id.qa_title_item_line_view)
    View mLineView;
    @BindView(R.id.qa_title_item_title_textView)
    TextView mTitleTextView;

    @BindDimen(R.dimen.text_size3)
    int mTextSize3;

    @BindString(R.string.qa_detail_reply_title_str)
    String mReplyTitleStr;

    public QaDetailsReplyTileViewHolder(View itemView) {
        super(itemView);
        // The line's height is the title's unconstrained measured height minus two font descents
        // at text_size3, e.g. 50 - 2*5 = 40.
        mTitleTextView.measure(0, 0);
        ViewGroup.LayoutParams layoutParams = mLineView.getLayoutParams();
        layoutParams.height = mTitleTextView.getMeasuredHeight() - ViewUtils.getFontDescent(mTextSize3) * 2;
    }

    @Override
    public void updateData(QaDetailsActivity.QaDetailsInnerData qaDetailsInnerData, int position) {
        super.updateData(qaDetailsInnerData, position);
        // qaDetailsInnerData must be non-null here, unlike the list holder which returns early on
        // null; qaReplyCount fills the title's format string.
        mTitleTextView.setText(StringUtils.format(mReplyTitleStr, qaDetailsInnerData.qaReplyCount));
    }
}
