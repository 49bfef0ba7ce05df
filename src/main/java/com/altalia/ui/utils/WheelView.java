/*
 * A vertical picker that builds one child per adapter item up front and stacks the children in
 * equal-height rows. It scrolls the group so that scrollY equal to position times row height puts
 * that item in the middle. Dragging scrolls within the item range. A release rounds to the nearest
 * item, scrolls there, selects it through setSelection and recolours the rows.
 */
package com.altalia.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A vertical picker wheel: the adapter's items in a column scrolled by dragging; on release the
 * item nearest the middle snaps there and becomes the selection (selected colour, the others the
 * unselected colour and alpha).
 */
public class WheelView extends TosGallery {
    private int mSelectedColor = 0xFF000000;
    private int mUnSelectedColor = 0xFF999999;
    private float mUnselectedAlpha = 0.5f;
    private float mLastY;
    /**
     * Height of the tallest item. Every row is laid out at this height, so it is also the scroll
     * step between positions.
     */
    private int mItemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        refreshStyles();
    }

    public void setUnSelectedColor(int color) {
        mUnSelectedColor = color;
        refreshStyles();
    }

    public void setUnselectedAlpha(float alpha) {
        mUnselectedAlpha = alpha;
        refreshStyles();
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Views are not recycled: every item's view is created now and kept, so child index
            // equals adapter position.
            addView(adapter.getView(i, null, this));
        }
        // Resetting to -1 first makes the selection of item 0 count as a change, so the listener
        // hears it even if 0 was already selected.
        mSelectedPosition = -1;
        if (adapter.getCount() > 0) {
            setSelection(0, getChildAt(0));
        }
        refreshStyles();
        requestLayout();
    }

    private void refreshStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == mSelectedPosition;
            child.setAlpha(selected ? 1f : mUnselectedAlpha);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? mSelectedColor : mUnSelectedColor);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mItemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = Math.max(mItemHeight, child.getMeasuredHeight());
        }
        // With no height constraint the wheel is three rows tall; otherwise it takes the given
        // height.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mItemHeight * 3 : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first item sits in the middle at scroll 0.
        int top = (getHeight() - mItemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            // Every row uses the tallest item's height, whatever that child measured on its own.
            getChildAt(i).layout(0, top + i * mItemHeight, getWidth(), top + (i + 1) * mItemHeight);
        }
        // Each layout pass restores the scroll for the current selection; with 40 px rows and
        // selection 3, it scrolls to 120.
        if (mSelectedPosition >= 0) scrollTo(0, mSelectedPosition * mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItemHeight == 0 || getChildCount() == 0) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (mLastY - event.getY());
                mLastY = event.getY();
                // The last item reaches the middle at the maximum scroll; 5 items of 40 px clamp
                // the scroll to 0..160.
                int max = (getChildCount() - 1) * mItemHeight;
                scrollTo(0, Math.max(0, Math.min(max, getScrollY() + dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounding picks the nearest row. For example, scroll 70 with 40 px rows gives
                // 1.75, which rounds to 2, so the wheel snaps to 80.
                int position = Math.round(getScrollY() / (float) mItemHeight);
                scrollTo(0, position * mItemHeight);
                setSelection(position, getChildAt(position));
                // Styles are refreshed even when setSelection saw no change, because dragging
                // alone never restyles the rows.
                refreshStyles();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
