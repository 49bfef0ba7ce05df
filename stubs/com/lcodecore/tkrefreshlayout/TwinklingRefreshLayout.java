// Stand-in for tkrefreshlayout's TwinklingRefreshLayout (com.lcodecore), which no registry serves: a
// layout hosting one content view (its first child) with a refresh header above it and a load-more
// footer (IBottomView) below it. Pulling the content down from its top past the header height, or
// startRefresh(), starts a refresh and calls the listener's onRefresh; pulling it up from its end
// past the footer height starts a load-more and calls onLoadMore. finishRefreshing() and
// finishLoadmore() close them again.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    private final float density;
    private View mChildView;
    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    private View mHeaderView;
    private IBottomView mBottomView;
    private RefreshListenerAdapter refreshListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh = false;
    private boolean overScrollRefreshShow = true;
    private float mHeadHeight;
    private float mMaxHeadHeight;
    private float mBottomHeight;
    private float mMaxBottomHeight;
    private float mOverScrollHeight;

    private boolean isRefreshing;
    private boolean isLoadingMore;
    private int pullMode = PULL_NONE;
    private float downY;
    private float pullOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes are ignored here: heights start at these fixed values and the switches at
        // their field defaults, whereas the library reads its tr_ attributes from attrs.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
        mHeadHeight = 80 * density;
        mMaxHeadHeight = 120 * density;
        mBottomHeight = 60 * density;
        mMaxBottomHeight = 120 * density;
        mOverScrollHeight = 60 * density;
        mHeadLayout = new FrameLayout(context);
        mBottomLayout = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachHolders();
    }

    private void attachHolders() {
        if (mChildView == null && getChildCount() > 0) {
            mChildView = getChildAt(0);
        }
        if (mHeadLayout.getParent() == null) {
            addView(mHeadLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        }
        if (mBottomLayout.getParent() == null) {
            addView(mBottomLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachHolders();
    }

    // ---- settings ----

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * This takes any View, whereas the library's takes an IHeaderView and reports the pull to it;
     * this stub never tells the header about the pull.
     */
    public void setHeaderView(View headerView) {
        mHeadLayout.removeAllViews();
        mHeaderView = headerView;
        if (headerView != null) {
            mHeadLayout.addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) mHeadHeight, Gravity.BOTTOM));
        }
    }

    public void setBottomView(IBottomView bottomView) {
        mBottomLayout.removeAllViews();
        mBottomView = bottomView;
        if (bottomView != null) {
            View view = bottomView.getView();
            if (view != null) {
                mBottomLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) mBottomHeight, Gravity.TOP));
            }
        }
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** With over-scroll off, the content cannot be pulled past its ends when neither refresh nor load-more is on. */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    /** A floating header is drawn over the content, which then stays in place while pulled. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /** Whether the header shows during an over-scroll bounce (pulling with refresh off). */
    public void setOverScrollRefreshShow(boolean overScrollRefreshShow) {
        this.overScrollRefreshShow = overScrollRefreshShow;
    }

    /** Heights are in dp. */
    public void setHeaderHeight(float headHeightDp) {
        this.mHeadHeight = headHeightDp * density;
        if (mHeaderView != null) {
            mHeaderView.getLayoutParams().height = (int) mHeadHeight;
            mHeaderView.requestLayout();
        }
    }

    public void setMaxHeadHeight(float maxHeightDp) {
        this.mMaxHeadHeight = maxHeightDp * density;
    }

    public void setOverScrollHeight(float overScrollHeightDp) {
        this.mOverScrollHeight = overScrollHeightDp * density;
    }

    // ---- refresh and load-more ----

    /** Shows the header and, on the next turn of the main loop, calls the listener's onRefresh. */
    public void startRefresh() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        showHeader(mHeadHeight);
        post(() -> {
            if (isRefreshing && refreshListener != null) {
                refreshListener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    private void startLoadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        showBottom(mBottomHeight);
        if (mBottomView != null) {
            mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    /** Ends the refresh: the header closes. */
    public void finishRefreshing() {
        onFinishRefresh();
    }

    public void onFinishRefresh() {
        // The header snaps shut here and no listener is told, whereas the library animates it back
        // and calls the listener's onFinishRefresh.
        isRefreshing = false;
        showHeader(0);
    }

    /** Ends the load-more: the footer closes. */
    public void finishLoadmore() {
        onFinishLoadMore();
    }

    public void onFinishLoadMore() {
        // The footer closes at once here, whereas the library animates it shut.
        isLoadingMore = false;
        if (mBottomView != null) {
            mBottomView.onFinish();
            mBottomView.reset();
        }
        showBottom(0);
    }

    private void showHeader(float height) {
        setHolderHeight(mHeadLayout, height);
        if (mChildView != null) {
            mChildView.setTranslationY(floatRefresh ? 0 : height);
        }
    }

    private void showBottom(float height) {
        setHolderHeight(mBottomLayout, height);
        if (mChildView != null) {
            mChildView.setTranslationY(-height);
        }
    }

    private static void setHolderHeight(View holder, float height) {
        ViewGroup.LayoutParams params = holder.getLayoutParams();
        if (params != null) {
            params.height = (int) height;
            holder.setLayoutParams(params);
        }
    }

    // ---- touch ----

    private boolean canChildScrollUp() {
        return mChildView != null && mChildView.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return mChildView != null && mChildView.canScrollVertically(1);
    }

    private boolean canPullDown() {
        return !isRefreshing && !isLoadingMore && !canChildScrollUp() && (enableRefresh || enableOverScroll);
    }

    private boolean canPullUp() {
        return !isRefreshing && !isLoadingMore && !canChildScrollDown() && (enableLoadmore || enableOverScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullMode = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    pullMode = PULL_DOWN;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    pullMode = PULL_UP;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pull follows half the finger's travel in a straight line, so a 200 px drag
                // pulls 100 px; the library eases the pull with a decelerating curve instead.
                float dy = (event.getY() - downY) / 2;
                if (pullMode == PULL_NONE) {
                    if (dy > 0 && canPullDown()) {
                        pullMode = PULL_DOWN;
                    } else if (dy < 0 && canPullUp()) {
                        pullMode = PULL_UP;
                    }
                }
                if (pullMode == PULL_DOWN) {
                    float max = enableRefresh ? mMaxHeadHeight : mOverScrollHeight;
                    pullOffset = Math.max(0, Math.min(dy, max));
                    boolean showHead = enableRefresh || overScrollRefreshShow;
                    setHolderHeight(mHeadLayout, showHead ? pullOffset : 0);
                    if (mChildView != null) {
                        mChildView.setTranslationY(floatRefresh && showHead ? 0 : pullOffset);
                    }
                } else if (pullMode == PULL_UP) {
                    float max = enableLoadmore ? mMaxBottomHeight : mOverScrollHeight;
                    pullOffset = Math.max(0, Math.min(-dy, max));
                    if (enableLoadmore) {
                        setHolderHeight(mBottomLayout, pullOffset);
                        if (mBottomView != null) {
                            mBottomView.onPullingUp(pullOffset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                        }
                    }
                    if (mChildView != null) {
                        mChildView.setTranslationY(-pullOffset);
                    }
                }
                return pullMode != PULL_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = pullMode;
                pullMode = PULL_NONE;
                if (mode == PULL_DOWN) {
                    if (enableRefresh && pullOffset >= mHeadHeight) {
                        startRefresh();
                    } else {
                        showHeader(0);
                    }
                } else if (mode == PULL_UP) {
                    if (enableLoadmore && pullOffset >= mBottomHeight) {
                        startLoadMore();
                    } else {
                        if (mBottomView != null && enableLoadmore) {
                            mBottomView.onPullReleasing(pullOffset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                        }
                        showBottom(0);
                    }
                }
                pullOffset = 0;
                return mode != PULL_NONE;
            default:
                return super.onTouchEvent(event);
        }
    }
}
