/*
 * Footer view for the pull-to-load refresh layout. getView inflates refresh_bottom from whichever
 * activity the activity manager reports as current. Every animation and state callback, and both
 * setRefreshText overloads, do nothing, so the footer stays static.
 */
package com.altalia.ui.utils;

import android.view.View;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

public final class CustomerRefreshBottom implements IBottomView {

    public CustomerRefreshBottom() {
    }

    @Override
    public View getView() {
        // Inflating with a null parent means the root layout parameters in refresh_bottom are not
        // applied.
        return CustomerActivityManager.getInstance().getCurrentActivity().getLayoutInflater().inflate(R.layout.refresh_bottom, null);
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    public void setRefreshText(String text) {

    }

    public void setRefreshText(int str) {

    }

}
