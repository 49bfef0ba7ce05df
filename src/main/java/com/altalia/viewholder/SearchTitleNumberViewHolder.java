/*
 * Fills the header row of a result section in a search list: a title with a left icon, and a count
 * line. updateData uses the item's view type twice, first to choose the title text and icon, then
 * to choose a format pattern into which subItemCount is inserted. Tapping the count posts a
 * SearchMoreEBData with the item's jumpType on the default EventBus, the same event the section's
 * closing row sends.
 */
package com.altalia.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.eb.bean.SearchMoreEBData;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment.SearchComplexData;
import com.altalia.main.R;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

public class SearchTitleNumberViewHolder extends BaseViewHolder<SearchComplexData> {
    @BindView(R.id.search_title_textView)
    TextView mSearchTitleTextView;
    @BindView(R.id.search_number_textView)
    TextView mSearchNumberTextView;

    /**
     * These are format patterns with one argument slot; only the section's item count is ever
     * passed to them.
     */
    @BindString(R.string.search_vehicle_mode_num)
    String mSearchVehicleNumberStr;
    @BindString(R.string.search_vehicle_dealer_num)
    String mSearchDealerNumberStr;
    @BindString(R.string.rv_camper_search_user_sub_title_str)
    String mSearchUserNumberStr;
    @BindString(R.string.rv_camper_search_content_sub_title_str)
    String mSearchContentNumberStr;
    @BindString(R.string.rv_camper_search_qa_sub_title_str)
    String mSearchQaNumberStr;

    public SearchTitleNumberViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(SearchComplexData data, int position) {
        super.updateData(data, position);
        // A null item returns early and leaves the row showing whatever the previous bind set.
        if (data == null) {
            return;
        }
        final int viewType = data.viewType;
        // These defaults apply when the view type matches none of the five title types: empty text
        // and no icon.
        String title = "";
        String subTitle = "";
        Drawable drawable = null;
        if (viewType == SearchComplexData.SEARCH_VEHICLE_TITLE_TYPE) {
            title = mCtx.getString(R.string.vehicle_mode);
            drawable = drawable(R.drawable.search_vehicle_title_icon);
        } else if (viewType == SearchComplexData.SEARCH_CONTENT_TITLE_TYPE) {
            title = mCtx.getString(R.string.content_str);
            drawable = drawable(R.drawable.search_content_title_icon);
        } else if (viewType == SearchComplexData.SEARCH_COMPLEX_USER_TITLE_TYPE) {
            title = mCtx.getString(R.string.rv_camper_search_user_title_str);
            drawable = drawable(R.drawable.search_user_title_icon);
        } else if (viewType == SearchComplexData.SEARCH_COMPLEX_QA_TITLE_TYPE) {
            title = mCtx.getString(R.string.rv_camper_search_qa_title_str);
            drawable = drawable(R.drawable.search_question_title_icon);
        } else if (viewType == SearchComplexData.SEARCH_DEALER_TITLE_TYPE) {
            title = mCtx.getString(R.string.vehicle_dealer_str);
            drawable = drawable(R.drawable.search_dealer_title_icon);
        }
        mSearchTitleTextView.setText(title);
        FontsUtils.getInstance().setMediumTypeface(mSearchTitleTextView);
        // The drawable is placed on the left at its intrinsic size; a null drawable clears any
        // icon left from an earlier bind.
        mSearchTitleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // This checks the same five view types again, now to choose the count pattern; for
        // example, subItemCount 12 goes into the vehicle pattern's slot through String.format.
        if (viewType == SearchComplexData.SEARCH_VEHICLE_TITLE_TYPE) {
            subTitle = String.format(mSearchVehicleNumberStr, data.subItemCount);
        } else if (viewType == SearchComplexData.SEARCH_CONTENT_TITLE_TYPE) {
            subTitle = String.format(mSearchContentNumberStr, data.subItemCount);
        } else if (viewType == SearchComplexData.SEARCH_COMPLEX_USER_TITLE_TYPE) {
            subTitle = String.format(mSearchUserNumberStr, data.subItemCount);
        } else if (viewType == SearchComplexData.SEARCH_COMPLEX_QA_TITLE_TYPE) {
            subTitle = String.format(mSearchQaNumberStr, data.subItemCount);
        } else if (viewType == SearchComplexData.SEARCH_DEALER_TITLE_TYPE) {
            subTitle = String.format(mSearchDealerNumberStr, data.subItemCount);
        }
        mSearchNumberTextView.setText(subTitle);
        // The tag carries the bound item to the click handler, which reads jumpType from it at tap
        // time.
        mSearchNumberTextView.setTag(data);
        mSearchNumberTextView.setOnClickListener(new MyDebouncingOnClickListener() {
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
