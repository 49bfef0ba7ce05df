// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a layout hosting
// one content view (its first child) with a RefreshHeader above it. Pulling the content down from its
// top past the header height, or autoRefresh(), puts it in the Refreshing state and calls the
// OnRefreshListener; finishRefresh() closes the header.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final int headerHeight;
    private final FrameLayout headerHolder;
    private View content;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableOverScrollDrag = true;
    private boolean enablePureScrollMode = false;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (100 * context.getResources().getDisplayMetrics().density);
        headerHolder = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachHeaderHolder();
    }

    private void attachHeaderHolder() {
        if (content == null && getChildCount() > 0 && getChildAt(0) != headerHolder) {
            content = getChildAt(0);
        }
        if (headerHolder.getParent() == null) {
            addView(headerHolder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachHeaderHolder();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        attachHeaderHolder();
        headerHolder.removeAllViews();
        headerHolder.addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.BOTTOM));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    /** This layout has no footer: load-more is left to the content (e.g. BaseQuickAdapter). */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    /** Whether the content can be dragged past its top when refreshing is off. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        this.enableOverScrollDrag = enabled;
        return this;
    }

    /** This layout has no fling bounce to switch. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** In pure scroll mode the content is only dragged: it never refreshes. */
    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        this.enablePureScrollMode = enabled;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    /** Opens the header and, on the next turn of the main loop, calls the OnRefreshListener. */
    @Override
    public boolean autoRefresh() {
        if (state == RefreshState.Refreshing || !enableRefresh || enablePureScrollMode) {
            return false;
        }
        startRefreshing();
        return true;
    }

    private void startRefreshing() {
        state = RefreshState.Refreshing;
        // The header jumps open here with no animation, whereas SmartRefreshLayout animates it
        // open before calling the listener.
        setOffset(headerHeight);
        post(() -> {
            if (state == RefreshState.Refreshing && refreshListener != null) {
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        state = RefreshState.None;
        // Closes the header at once, whereas SmartRefreshLayout animates it shut.
        setOffset(0);
        return this;
    }

    private void setOffset(float offset) {
        ViewGroup.LayoutParams params = headerHolder.getLayoutParams();
        if (params != null) {
            params.height = (int) offset;
            headerHolder.setLayoutParams(params);
        }
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private boolean canPull() {
        boolean refreshable = enableRefresh && !enablePureScrollMode;
        return state == RefreshState.None && (refreshable || enableOverScrollDrag)
                && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
            downY = ev.getY();
            return true;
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
                if (!dragging && event.getY() - downY > 0 && canPull()) {
                    dragging = true;
                }
                if (dragging) {
                    float offset = Math.max(0, Math.min((event.getY() - downY) / 2, headerHeight * 2));
                    boolean refreshable = enableRefresh && !enablePureScrollMode;
                    state = refreshable && offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                    setOffset(offset);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefreshing();
                } else if (state == RefreshState.PullDownToRefresh) {
                    state = RefreshState.None;
                    // Snaps back with no animation, unlike the library's rebound.
                    setOffset(0);
                }
                return wasDragging;
            default:
                return super.onTouchEvent(event);
        }
    }
}
