/*
 * Shows a typed-search suggestion's title and subtitle. A tap posts the place's latitude and
 * longitude in a CampTypeChangeEBData on the default EventBus, then presses back on the activity
 * the manager reports as current. updateData tags the item on the row, and onClick reads it back
 * from there.
 */
package com.altalia.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.eb.bean.CampTypeChangeEBData;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

import org.greenrobot.eventbus.EventBus;

/**
 * A place found while typing in the camp search: its name and address. A tap moves the camp map
 * there and leaves the search.
 */
public final class CampSearchTipsViewHolder extends BaseViewHolder<LocationActivity.PoiItemData> implements View.OnClickListener {
    @BindView(R.id.poi_search_tips_item_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.poi_search_tips_item_address_textView)
    TextView mAddressTextView;
    private AntiShake mAntiShake = new AntiShake();

    public CampSearchTipsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(LocationActivity.PoiItemData data, int position) {
        super.updateData(data, position);
        itemView.setTag(data);
        mTitleTextView.setText(data.title);
        mAddressTextView.setText(data.subTitle);
    }

    @OnClick(R.id.poi_search_tips_item_layout)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        LocationActivity.PoiItemData data = (LocationActivity.PoiItemData) itemView.getTag();
        // An empty coordinate ends the click before parsing, so no event is posted and the screen
        // stays open.
        if (data == null || TextUtils.isEmpty(data.lat) || TextUtils.isEmpty(data.lng)) {
            return;
        }
        CampTypeChangeEBData ebData = new CampTypeChangeEBData();
        // parseDouble throws on non-numeric text, so the stored coordinates must be numbers in
        // string form.
        ebData.lat = Double.parseDouble(data.lat);
        ebData.lng = Double.parseDouble(data.lng);
        EventBus.getDefault().post(ebData);
        // Back is pressed only after the event is posted, so the screen closes after the map's new
        // position has been sent.
        CustomerActivityManager.getInstance().getCurrentActivity().onBackPressed();
    }
}
