/*
 * Shows the title row above the user results in the combined search list, writing the total count
 * into a localized format string.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.home.rv.camper.RvCamperSearchComplexFragment;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;

public final class SearchComplexUserTitleViewHolder extends BaseViewHolder<RvCamperSearchComplexFragment.SearchComplexItem> {
    @BindDimen(R.dimen.vertical_margin) int mHPadding;
    @BindView(R.id.search_complex_user_title_textView) TextView mTitleTextView;
    @BindString(R.string.rv_camper_search_user_sub_title_str) String mTitleStr;

    public SearchComplexUserTitleViewHolder(View itemView) {
        super(itemView);
        // The vertical_margin dimen is applied as left and right padding only, with top and bottom
        // set to 0. This relies on super having bound mHPadding.
        itemView.setPadding(mHPadding, 0, mHPadding, 0);
    }

    @Override public void bindData(RvCamperSearchComplexFragment.SearchComplexItem item, int position) {
        super.bindData(item, position);
        // String.format uses the default locale and fills the string's placeholder with
        // item.totalCount.
        mTitleTextView.setText(String.format(mTitleStr, item.totalCount));
    }
}
