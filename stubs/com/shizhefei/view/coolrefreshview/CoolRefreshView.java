// Stand-in for CoolRefreshView (com.shizhefei.view.coolrefreshview), which no registry serves: a layout
// hosting one content view (its first child) with a spinner header that setRefreshing(true) opens
// above the content and setRefreshing(false) closes.
package com.shizhefei.view.coolrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * There is no touch handling: the header opens only through setRefreshing, and at once, whereas
 * CoolRefreshView lets the user pull it open with animation.
 */
public class CoolRefreshView extends FrameLayout {

    private final ProgressBar header;
    private final int headerHeight;
    private boolean refreshing;

    public CoolRefreshView(Context context) {
        this(context, null);
    }

    public CoolRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setIndeterminate(true);
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (header.getParent() == null) {
            addView(header, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, headerHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        View content = getChildCount() > 0 && getChildAt(0) != header ? getChildAt(0) : null;
        if (content != null) {
            content.setTranslationY(refreshing ? headerHeight : 0);
        }
    }
}
