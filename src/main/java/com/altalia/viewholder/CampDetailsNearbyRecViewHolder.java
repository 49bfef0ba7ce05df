/*
 * Shows the "nearby recommend" section of the camp details list: a title plus a horizontal list of
 * nearby camps. The constructor sets up the list once, with transparent spacing between items and
 * a horizontal linear layout. updateData reads the nearby list from the item's campDetailsData and
 * hides the list when it is empty. Otherwise it hands the data to a NearByRecommendAdapter, which
 * it creates on the first bind and reuses after that.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public final class CampDetailsNearbyRecViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> {

    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.camp_details_recommend_recyclerView)
    RecyclerView mRecyclerView;

    public CampDetailsNearbyRecViewHolder(View itemView) {
        super(itemView);

        Context context = itemView.getContext();
        // The divider size comes from standard_margin in pixels. The decoration's transparent
        // colour makes it act purely as a gap between cards.
        int dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.standard_margin);
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.colorTransparent)
                .size(dividerHeight)
                .build());

        // Declares that adapter changes will not resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData item, int position) {
        super.updateData(item, position);
        final CampDetailsData campData = item.campDetailsData;
        // With no details data the holder returns early, and the title and list keep whatever an
        // earlier bind set.
        if (campData == null) {
            return;
        }
        mTitleTextView.setText(R.string.nearby_recommend_str);

        final ArrayList<CampNearbyData> mList = campData.getNearlist();
        // When ListUtils reports the list as empty, GONE collapses the list so it takes no space
        // in the row.
        if (ListUtils.isEmpty(mList)) {
            ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
            // The adapter is created once per holder and reused on later binds. The cast assumes
            // nothing else has set a different adapter on this RecyclerView.
            NearByRecommendAdapter adapter = (NearByRecommendAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                adapter = new NearByRecommendAdapter(mRecyclerView.getContext());
                mRecyclerView.setAdapter(adapter);
            }
            adapter.updateData(mList);
        }
    }

    /**
     * Every view type inflates camp_details_nearby_sub_item and wraps it in a
     * CampDetailsNearbySubViewHolder.
     */
    private static class NearByRecommendAdapter extends BaseRecyclerAdapter<CampNearbyData, RecyclerView.ViewHolder> {

        public NearByRecommendAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View convertView, int viewType) {
            return new CampDetailsNearbySubViewHolder(convertView);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.camp_details_nearby_sub_item;
        }
    }
}
