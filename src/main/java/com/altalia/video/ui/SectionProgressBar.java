/*
 * Callers set the total time once, then report progress through setCurrentTime and close each
 * section with addBreakPoint. Every setter calls invalidate(), so onDraw repaints from the current
 * fields. Break points are kept in the order they were added, which lets removeLastBreakPoint step
 * back one section and move the fill to the end of the previous one.
 */
package com.altalia.video.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Timeline of a sectioned recording: the recorded part is filled, each finished section ends in a
 * white mark, and the rest up to the total time stays empty.
 */
public class SectionProgressBar extends View {
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBreakPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<Long> mBreakPoints = new ArrayList<>();
    /**
     * Starts at 1, and setTotalTime clamps to at least 1, so the divisions in onDraw never divide
     * by zero.
     */
    private long mTotalTime = 1;
    private long mCurrentTime;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressPaint.setColor(Color.parseColor("#FF4ECB7D"));
        mBreakPaint.setColor(Color.WHITE);
    }

    public void setTotalTime(long totalTimeMs) {
        mTotalTime = Math.max(1, totalTimeMs);
        invalidate();
    }

    /**
     * The time recorded so far, finished sections included.
     */
    public void setCurrentTime(long currentTimeMs) {
        mCurrentTime = currentTimeMs;
        invalidate();
    }

    public void addBreakPoint(long timeMs) {
        mBreakPoints.add(timeMs);
        // A new break point also moves the fill to it, so the fill and the last mark line up.
        setCurrentTime(timeMs);
    }

    /**
     * Drops the last section; the filled part goes back to the end of the one before.
     */
    public void removeLastBreakPoint() {
        if (!mBreakPoints.isEmpty()) {
            mBreakPoints.remove(mBreakPoints.size() - 1);
        }
        // Example: break points [3000, 7000] become [3000] and the fill goes back to 3000 ms;
        // removing the only one resets the fill to 0.
        setCurrentTime(mBreakPoints.isEmpty() ? 0 : mBreakPoints.get(mBreakPoints.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Example: width 600 px, total 60000 ms and current 15000 ms fill to x = 150; a current
        // time past the total is capped at the full width.
        canvas.drawRect(0, 0, width * Math.min(mCurrentTime, mTotalTime) / (float) mTotalTime, height, mProgressPaint);
        for (long breakPoint : mBreakPoints) {
            float x = width * Math.min(breakPoint, mTotalTime) / (float) mTotalTime;
            // Each mark is 2 px wide and ends at its x, so it sits inside the filled part just
            // before the section boundary.
            canvas.drawRect(x - 2, 0, x, height, mBreakPaint);
        }
    }
}
