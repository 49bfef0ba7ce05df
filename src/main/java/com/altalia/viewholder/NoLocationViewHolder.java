/*
 * Shows one fixed "do not display position" row in the location list. Tapping it posts a
 * LocationEBData, with none of its fields set here, on the default EventBus. It then closes the
 * current activity as if Back were pressed.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.eb.bean.LocationEBData;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

import org.greenrobot.eventbus.EventBus;

public final class NoLocationViewHolder extends BaseViewHolder<LocationActivity.PoiItemData>
        implements View.OnClickListener {

    /**
     * Pixel size, filled through getDimensionPixelSize, which is why the constructor applies it
     * with COMPLEX_UNIT_PX.
     */
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;

    @BindDimen(R.dimen.standard_middle_margin)
    int mVPadding;

    @BindColor(R.color.theme_gray_color)
    int mLightGrayColor;
    /**
     * Per-holder click throttle; when check() returns true the tap is dropped.
     */
    private AntiShake mAntiShake = new AntiShake();

    public NoLocationViewHolder(View itemView) {
        super(itemView);
        // The item view itself is the TextView, so the row layout must be a bare TextView or this
        // cast throws.
        TextView tv = (TextView) itemView;
        // Widens the row to the parent's width by editing the existing layout params, which must
        // already be present.
        tv.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        tv.setTextColor(mLightGrayColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize3);
        tv.setPadding(0, mVPadding, 0, mVPadding);
    }

    @Override
    public void updateData(LocationActivity.PoiItemData data, int position) {
        // The row text never depends on data; every bound position shows the same string.
        super.updateData(data, position);
        ((TextView) itemView).setText(R.string.do_not_display_position_str);
    }

    @OnClick(R.id.common_textView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        // The event goes out first, and only then is the current activity closed.
        EventBus.getDefault().post(new LocationEBData());
        activity.onBackPressed();
    }
}
