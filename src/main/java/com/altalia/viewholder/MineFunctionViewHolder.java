/*
 * Shows one entry of a function menu as a bold, centered TextView with an icon above its label,
 * and opens the matching screen when tapped. The constructor styles the item from color and
 * dimension fields filled by MineFunctionViewHolder_ViewBinding. updateData stores the row's data
 * on the view as its tag, and onClick reads that tag back to choose the target activity by
 * function id.
 */
package com.altalia.viewholder;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.mine.MineFragment;
import com.altalia.home.mine.MyArticleActivity;
import com.altalia.home.mine.MyCampActivity;
import com.altalia.home.mine.MyDynamicsActivity;
import com.altalia.home.mine.MyQaActivity;
import com.altalia.home.mine.SettingsActivity;
import com.altalia.usedcar.activity.UsedCarMyActivity;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleMySelfActivity;
import com.telnono.lib.R;

public class MineFunctionViewHolder extends BaseViewHolder<MineFragment.MineFunctionData> implements View.OnClickListener {

    @BindColor(com.altalia.main.R.color.black45_color)
    int mTextColor;
    @BindDimen(com.altalia.main.R.dimen.text_size0)
    int mTextSize;
    @BindDimen(com.telnono.lib.R.dimen.qb_px_8_fang)
    int mTextBottomPading;

    /**
     * Per-holder guard, so rapid repeat taps on one item are dropped on top of the binding's
     * debouncing listener.
     */
    private AntiShake antiShake = new AntiShake();

    public MineFunctionViewHolder(View itemView) {
        super(itemView);
        // The item view itself is the TextView; a root of any other type would throw
        // ClassCastException here.
        TextView textView = (TextView) itemView;
        // mTextSize comes from getDimensionPixelSize, so it is applied as raw pixels. These fields
        // must already be bound when this runs, or they read 0.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(mTextColor);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 0, 0, mTextBottomPading);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void updateData(MineFragment.MineFunctionData data, int adapterPosition) {
        super.updateData(data, adapterPosition);
        TextView textView = (TextView) itemView;
        textView.setText(data.name);
        // onClick reads this tag, so it is reset on every rebind to match the current row.
        textView.setTag(data);
        // The icon goes in the top slot, so it sits above the text.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, data.iconRes, 0, 0);
    }

    @OnClick(com.altalia.main.R.id.common_textView)
    @Override
    public void onClick(View view) {
        // check() returning true means the tap came too soon and is ignored.
        if (antiShake.check())
            return;
        MineFragment.MineFunctionData functionData = (MineFragment.MineFunctionData) view.getTag();
        // Falls back to the view's context when no current activity is tracked; either one must be
        // a BaseActivity or the cast fails.
        BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        if (activity == null)
            activity = (BaseActivity) ViewUtils.getContext(view);

        // Ids 0 to 5 need login: if canShowLoginPage() returns true, the method returns without
        // navigating, so id 3 opens nothing in that case. Id 6 skips the check, and any other id
        // does nothing.
        switch (functionData.functionId) {
            case 0:
                if (activity.canShowLoginPage())
                    return;
                activity.startActivity(new Intent(activity, MyDynamicsActivity.class));
                break;
            case 1:
                if (activity.canShowLoginPage())
                    return;
                activity.startActivity(new Intent(activity, MyArticleActivity.class));
                break;

            case 2:
                if (activity.canShowLoginPage())
                    return;
                activity.startActivity(new Intent(activity, MyQaActivity.class));
                break;
            case 3:
                if (activity.canShowLoginPage())
                    return;
                activity.startActivity(new Intent(activity, MyCampActivity.class));
                break;
            case 4:
                if (activity.canShowLoginPage())
                    return;
                activity.startActivity(new Intent(activity, VehicleMySelfActivity.class));
                break;
            case 5:
                if (activity.canShowLoginPage())
                    return;
                activity.startActivity(new Intent(activity, UsedCarMyActivity.class));
                break;
            case 6:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
        }
    }
}
