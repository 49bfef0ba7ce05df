/*
 * Adapts a plain LinearLayout to MVCHelper's refresh-view contract, so a layout with no
 * pull-to-refresh widget can still be driven by MVCHelper. Each constructor wraps the layout in a
 * LinearRefreshView and passes it to the MVCHelper superclass, along with any load view and
 * load-more view it was given.
 */
package com.telnono.lib.mvchelper.refresh;

import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.mvc.ILoadViewFactory;
import com.shizhefei.mvc.IRefreshView;
import com.shizhefei.mvc.MVCHelper;

public class MVCLinearLayoutHelper<DATA> extends MVCHelper<DATA> {

    public MVCLinearLayoutHelper(LinearLayout smartRefreshLayout) {
        super(new LinearRefreshView(smartRefreshLayout));
    }

    public MVCLinearLayoutHelper(LinearLayout smartRefreshLayout, ILoadViewFactory.ILoadView loadView) {
        super(new LinearRefreshView(smartRefreshLayout), loadView);
    }

    public MVCLinearLayoutHelper(LinearLayout smartRefreshLayout, ILoadViewFactory.ILoadView loadView, ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(new LinearRefreshView(smartRefreshLayout), loadView, loadMoreView);
    }

    /**
     * Reports the layout's first child as the content view and the layout itself as the view to
     * switch. The two refresh show calls change nothing on screen.
     */
    public static class LinearRefreshView implements IRefreshView {
        LinearLayout smartRefreshLayout;
        OnRefreshListener onRefreshListener;
        private View view;

        public LinearRefreshView(LinearLayout smartRefreshLayout) {
            this.smartRefreshLayout = smartRefreshLayout;
            // A null layout throws a NullPointerException, which is caught and printed, leaving
            // view null. A layout with no children also leaves view null, because getChildAt
            // returns null for an index out of range.
            try {
                this.view = smartRefreshLayout.getChildAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public View getContentView() {
            return view;
        }

        @Override
        public View getSwitchView() {
            return smartRefreshLayout;
        }

        @Override
        public void showRefreshing() {
        }

        @Override
        public void showRefreshComplete() {
        }

        @Override
        public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
            this.onRefreshListener = onRefreshListener;
        }

    }
}
