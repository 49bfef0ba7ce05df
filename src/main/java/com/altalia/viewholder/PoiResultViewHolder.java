/*
 * Renders one POI search result as a label whose first line is larger and black. On tap it turns
 * the item back into a location: the view's tag holds the PoiItemData, and its lat, lng and title
 * are copied into a LocationEBData. That event is posted on the EventBus and the current activity
 * is closed. updateData must run before any click, because it stores the data as the tag.
 */
package com.altalia.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.eb.bean.LocationEBData;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public final class PoiResultViewHolder extends BaseViewHolder<LocationActivity.PoiItemData>
        implements View.OnClickListener {
    @BindView(R.id.poi_item_address_textView)
    TextView mAddressTextView;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindColor(R.color.theme_black_color)
    int mColorBlack;
    /**
     * Format pattern that joins title and subtitle; the spans in updateData rely on its result
     * containing a newline.
     */
    @BindString(R.string.s_wrap_joint_str)
    String mWrapJointStr;
    private AntiShake mAntiShake = new AntiShake();

    public PoiResultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(LocationActivity.PoiItemData data, int position) {
        super.updateData(data, position);
        // Stores the item on the clickable view so that onClick can read it back without a
        // position lookup.
        mAddressTextView.setTag(data);
        String temp = StringUtils.format(mWrapJointStr, data.title, data.subTitle);
        // Everything before the first newline is the styled line. With a 4-character title before
        // the newline, idx is 4 and both spans cover characters 0 to 3.
        int temp2FirstNewLineIdx = temp.indexOf('\n');
        SpannableString ss = new SpannableString(temp);
        // mTextSize3 is in pixels, which is what AbsoluteSizeSpan takes with this constructor; the
        // exclusive flags keep text inserted at either edge unstyled.
        ss.setSpan(new AbsoluteSizeSpan(mTextSize3), 0,
                temp2FirstNewLineIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mColorBlack), 0,
                temp2FirstNewLineIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAddressTextView.setText(ss);
    }

    @OnClick(R.id.poi_item_address_textView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        // Reads the tag set in updateData; a view that was never bound holds no PoiItemData here.
        LocationActivity.PoiItemData data = (LocationActivity.PoiItemData) v.getTag();
        LocationEBData locationEBData = new LocationEBData();
        locationEBData.lat = data.lat;
        locationEBData.lng = data.lng;
        // Only the title, not the subtitle, becomes the address.
        locationEBData.address = data.title;
        EventBus.getDefault().post(locationEBData);
        CustomerActivityManager.getInstance().getCurrentActivity().onBackPressed();
    }
}
