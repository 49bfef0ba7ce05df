// Stand-in for MVCHelper's ILoadViewFactory (com.shizhefei.mvc), which no registry serves: makes the
// views that show loading, failure and empty states of a list and its load-more footer.
package com.shizhefei.mvc;

import android.view.View;

public interface ILoadViewFactory {
    ILoadMoreView madeLoadMoreView();

    ILoadView madeLoadView();

    interface ILoadMoreView {
        void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showNomore();

        void showLoading();

        void showFail(Exception e);
    }

    interface ILoadView {
        void init(View switchView, View.OnClickListener onClickRefreshListener);

        void showLoading();

        void showFail(Exception e);

        void showEmpty();

        void tipFail(Exception e);

        void restore();
    }

    /** Adds footer views under a list's content. */
    interface FootViewAdder {
        View addFootView(View view);

        View getContentView();
    }
}
