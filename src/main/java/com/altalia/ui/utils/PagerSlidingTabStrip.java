/*
 * setViewPager must run before notifyDataSetChanged or any tab click, because both use pager
 * without a null check. It registers a listener that records the scroll position for drawing,
 * restyles the tabs when a page is selected, and forwards every event to the optional delegate.
 * notifyDataSetChanged rebuilds one equal-width TextView per adapter page. onDraw paints the
 * indicator by blending the current tab's edges toward the next tab's edges by the scroll offset.
 * selectedTextColor is shared state that sets both the selected tab's text colour and the
 * indicator colour.
 */
package com.altalia.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one text tab per page title, a click selects the page, and an
 * indicator line under the current tab follows the scrolling.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    /**
     * Optional outside listener. Each pager event is passed on to it after this strip has updated
     * itself.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Together with currentPositionOffset, this holds the last onPageScrolled values; for example,
     * 2 and 0.4 mean the pager is 40% of the way from page 2 to page 3. onDraw reads both.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF333333;
    /**
     * Indicator thickness, converted once from 2 dp to pixels in the constructor.
     */
    private final int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the weighted tabs stretch to the strip's full width when together they would not
        // fill it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is drawn in onDraw, so drawing
        // has to be turned on.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(selectedTextColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // addOnPageChangeListener adds to any listeners the pager already has, so each call of
        // setViewPager registers one more listener.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Redraws on every scroll step, so the indicator follows the swipe.
                invalidate();
                if (delegatePageListener != null) delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Text colours change only when a page is selected, not while the swipe is in
                // progress.
                updateTabStyles();
                if (delegatePageListener != null) delegatePageListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) delegatePageListener.onPageScrollStateChanged(state);
            }
        });
        // Builds the tabs at once from the adapter's current pages. Call notifyDataSetChanged
        // again whenever the adapter's pages change.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void notifyDataSetChanged() {
        // Starts from empty each time, so repeated calls never leave duplicate tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the count is zero, and the strip stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final variable so that each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the width; for example, four
            // tabs each take a quarter.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Aligns the drawn position with the pager, so the indicator starts under the current page
        // before any scroll happens.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        // With no pager set, the first tab is styled as the selected one.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? selectedTextColor : textColor);
        }
    }

    public void setTextColorResource(int resId) {
        // Takes a colour resource id, not a colour value, and restyles the tabs straight away.
        textColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = ContextCompat.getColor(getContext(), resId);
        // The indicator uses the selected colour, so it is updated here too; setTextColorResource
        // leaves the indicator unchanged.
        indicatorPaint.setColor(selectedTextColor);
        updateTabStyles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs there is nothing to draw under, and this return also keeps getChildAt below
        // from being called on an empty container.
        if (tabsContainer.getChildCount() == 0) return;
        // Clamped to the last tab in case the recorded position is past the tabs, for example
        // after pages were removed.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Blends toward the next tab only while a swipe offset is present and a next tab exists;
        // at the last tab the indicator stays under it.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // A linear blend of the two tabs' edges: with left 0, the next tab's left at 200 and
            // an offset of 0.25, left becomes 50.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        // Fills the bottom indicatorHeight pixels of the strip between the blended left and right
        // edges.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
