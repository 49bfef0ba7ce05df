/*
 * Binds the configuration section of a vehicle-model detail entry. It shows the entry's config
 * list as a grid through a ConfigsAdapter, and collapses the grid when that list is empty. The
 * "more" view opens the entry's content link in a FangWebView. The grid's layout manager, spacing
 * decorations and adapter are built on the first bind and then reused, so later binds only hand
 * the adapter a new list.
 */
package com.altalia.vehicle.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.other.web.FangWebView;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.response.usedcar.UsedCarConfigData;
import com.altalia.response.vehicle.VehicleModeContentData;
import com.altalia.response.vehicle.VehicleModeDetailData;
import com.altalia.usedcar.adapter.ConfigsAdapter;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public class VehicleModeDetailConfigViewHolder extends BaseViewHolder<VehicleModeContentData> {
    @BindView(R.id.vehicle_mode_config_title_textView)
    TextView mVehicleModeConfigTitleTextView;
    @BindView(R.id.view_more_config_view)
    View mViewMoreConfigView;
    @BindView(R.id.vehicle_mode_config_recyclerView)
    RecyclerView mRecyclerView;

    @BindArray(R.array.have_no_array)
    String[] haveNoArray;

    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;
    @BindColor(R.color.black45_color)
    int mBlack45Color;

    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    @BindDimen(R.dimen.view_size_34)
    int viewSize34;

    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;

    @BindDimen(R.dimen.standard_margin)
    int mVMargin;
    @BindDimen(R.dimen.standard_micro_margin)
    int mSpace;

    /**
     * Applies the medium typeface once per holder, not on each bind, because the title view does
     * not change between binds.
     */
    public VehicleModeDetailConfigViewHolder(View itemView) {
        super(itemView);
        FontsUtils.getInstance().setMediumTypeface(mVehicleModeConfigTitleTextView);
    }

    @Override
    public void updateData(VehicleModeContentData vehicleModeContentData, int position) {
        super.updateData(vehicleModeContentData, position);

        // The entry must carry modeDetailData; a null here throws before anything is shown.
        VehicleModeDetailData modeDetailData = vehicleModeContentData.modeDetailData;

        ArrayList<UsedCarConfigData> configlist = modeDetailData.getConflist();
        // An empty config list hides the whole grid, and the adapter is left untouched.
        if (ListUtils.isEmpty(configlist)) {
            ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);

            // The existing adapter doubles as a marker for "already set up". Because of this, the
            // span count and item width chosen on the first bind stay fixed for every later bind
            // of this holder.
            ConfigsAdapter configsAdapter = (ConfigsAdapter) mRecyclerView.getAdapter();
            if (configsAdapter == null) {
                int spanCount = 4;
                // A level of 4 or lower gives five columns, and any higher level gives four. For
                // example, level 3 gives 5 columns and level 6 gives 4.
                if (modeDetailData.getLevel() <= 4){
                    spanCount = 5;
                }
                // Splits the screen width, less the two side margins and one gap per column,
                // evenly across the columns. For example, with width 1080, mVMargin 45, mSpace 9
                // and 5 columns: (1080 - 90 - 45) / 5 = 189 pixels per item.
                int configItemWidth = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - (mVMargin * 2) - (spanCount * mSpace))/spanCount;
                mRecyclerView.setHasFixedSize(true);
                // Transparent dividers act purely as spacing. They sit inside the one-time setup
                // because adding them on every bind would stack the gaps.
                mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx).color(Color.TRANSPARENT).size(mSpace*4).build());
                mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mCtx).color(Color.TRANSPARENT).size(mSpace).build());
                mRecyclerView.setLayoutManager(new GridLayoutManager(mCtx, spanCount));
                configsAdapter = new ConfigsAdapter(mCtx, configItemWidth);
                mRecyclerView.setAdapter(configsAdapter);
            }
            // Runs on every bind, new or reused adapter alike, so the grid always reflects the
            // current entry.
            configsAdapter.updateData(configlist);
        }

        // The data travels on the view's tag, so the listener reads whatever entry was bound last.
        // Each bind replaces the listener.
        mViewMoreConfigView.setTag(modeDetailData);
        mViewMoreConfigView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VehicleModeDetailData tag = (VehicleModeDetailData) v.getTag();
                FangWebView.start(mCtx,tag.getContent_link(),false);
            }
        });
    }
}
