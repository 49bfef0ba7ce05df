/*
 * Shows the title row for content results in the combined search list, using the content row's
 * binding and filling a count into a format string.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.home.rv.camper.RvCamperSearchComplexFragment;
import com.altalia.utils.StringUtils;
import com.altalia.main.R;

public class SearchContentTitleViewHolder extends SearchContentItemViewHolder {
    @BindView(R.id.search_content_title_textView) TextView mTitleTextView;
    @BindString(R.string.rv_camper_search_content_sub_title_str) String mTitleStr;

    public SearchContentTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override public void bindData(RvCamperSearchComplexFragment.SearchComplexItem item, int position) {
        super.bindData(item, position);
        // Passes item.totalCount as the only format argument for mTitleStr.
        mTitleTextView.setText(StringUtils.format(mTitleStr, new Object[]{item.totalCount}));
    }
}
