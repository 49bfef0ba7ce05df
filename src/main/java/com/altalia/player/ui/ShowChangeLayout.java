/*
 * Builds its views in code: a centred vertical column holding the icon, a row with the two time
 * labels, and a full-width horizontal progress bar. Callers fill it through the setters and the
 * two TextView getters, then call show(), which restarts a one-second hide timer.
 */
package com.altalia.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Box shown in the middle of the player while seeking by gesture: the fast-forward or rewind icon,
 * the seek progress (0 to 100) and the current and total time. It hides itself shortly after the
 * last show().
 */
public class ShowChangeLayout extends FrameLayout {
    /**
     * Time from the last show() call to hiding, in milliseconds.
     */
    private static final long HIDE_DELAY_MS = 1000;
    private final ImageView mImageView;
    private final ProgressBar mProgressBar;
    private final TextView mTvCurrentTime;
    private final TextView mTvTotalTime;
    /**
     * Kept as one field so that show() can cancel the hide it posted earlier.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ShowChangeLayout(Context context) {
        this(context, null);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        mImageView = new ImageView(context);
        content.addView(mImageView);
        LinearLayout times = new LinearLayout(context);
        mTvCurrentTime = new TextView(context);
        mTvCurrentTime.setTextColor(Color.WHITE);
        mTvTotalTime = new TextView(context);
        mTvTotalTime.setTextColor(Color.WHITE);
        times.addView(mTvCurrentTime);
        times.addView(mTvTotalTime);
        content.addView(times);
        // The horizontal style attribute gives a bar instead of a spinner; with max 100 the caller
        // passes a percentage, e.g. 30 s into a 120 s video gives 25.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        content.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden; only show() makes it visible.
        setVisibility(GONE);
    }

    public TextView getTvCurrentTime() {
        return mTvCurrentTime;
    }

    public TextView getTvTotalTime() {
        return mTvTotalTime;
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing the pending hide first means a stream of show() calls during a drag keeps the
        // box up until one second after the last call, not the first.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY_MS);
    }
}
