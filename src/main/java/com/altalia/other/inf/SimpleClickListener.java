/*
 * Click listener that drops taps within 600 ms of the previous tap and passes the rest to
 * singOnClick.
 */
package com.altalia.other.inf;

import android.view.View;

public abstract class SimpleClickListener implements View.OnClickListener {
    private static final int NOT_CLICK_TIME = 600;
    private long mClick_time;

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mClick_time > NOT_CLICK_TIME) {
            //时间偏差较大，点击事件
            singOnClick(v);
        }
        // Also updated for dropped taps: after a first tap, further taps every 500 ms fire
        // nothing.
        mClick_time = nowTime;
    }

    public abstract void singOnClick(View v);
}
