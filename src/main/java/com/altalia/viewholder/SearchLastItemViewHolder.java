/*
 * Binds the closing "more" row of one result section in a search list. updateData picks a label by
 * the section's view type and decides whether the top divider shows. Tapping the label posts a
 * SearchMoreEBData carrying the item's jumpType on the default EventBus, for any subscriber to act
 * on. The item reaches the click handler through the view's tag, not through a captured variable.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.eb.bean.SearchMoreEBData;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment.SearchComplexData;
import com.altalia.main.R;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public final class SearchLastItemViewHolder extends BaseViewHolder<SearchComplexData> {
    @BindView(R.id.search_more_textView)
    TextView mMoreTextView;
    @BindView(R.id.last_top_line_view)
    View mTopLineView;

    @BindString(R.string.view_more_vehicle_mode)
    String mMoreVehicleStr;
    @BindString(R.string.more_search_content_result_str)
    String mMoreContentStr;
    @BindString(R.string.more_search_qa_result_str)
    String mMoreQaStr;
    @BindString(R.string.view_more_dealer)
    String mMoreDealerStr;

    public SearchLastItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(SearchComplexData data, int position) {
        super.updateData(data, position);
        ViewUtils.setViewVisibility(mTopLineView, View.GONE);
        ViewUtils.setViewVisibility(mTopLineView, View.VISIBLE);
        final int viewType = data.viewType;
        if (viewType == SearchComplexData.SEARCH_VEHICLE_LAST_TYPE) {
            mMoreTextView.setText(mMoreVehicleStr);
            // This applies to the vehicle section only: with 3 or fewer sub-items the divider is
            // hidden, and with 4 or more it shows.
            if (data.subItemCount <= 3) {
                ViewUtils.setViewVisibility(mTopLineView, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mTopLineView, View.VISIBLE);
            }
        } else if (viewType == SearchComplexData.SEARCH_CONTENT_LAST_TYPE) {
            mMoreTextView.setText(mMoreContentStr);
        } else if (viewType == SearchComplexData.SEARCH_COMPLEX_QA_LAST_TYPE) {
            mMoreTextView.setText(mMoreQaStr);
        } else {
            // Any view type other than the three named above falls back to the dealer label.
            mMoreTextView.setText(mMoreDealerStr);
        }
        // Storing data as the tag lets the listener read the item bound at click time, since the
        // holder is reused across positions.
        mMoreTextView.setTag(data);
        // Each bind installs a new listener, replacing the previous one.
        mMoreTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SearchComplexData clickData = (SearchComplexData) v.getTag();
                SearchMoreEBData ebData = new SearchMoreEBData();
                ebData.jumpToIndex = clickData.jumpType;
                EventBus.getDefault().post(ebData);
            }
        });
    }
}
