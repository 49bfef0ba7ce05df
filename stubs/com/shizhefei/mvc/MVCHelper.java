// Stand-in for MVCHelper (com.shizhefei.mvc), which no registry serves: ties an IRefreshView to the
// load and load-more views made by the factory set with setLoadViewFractory (or given to it). On
// construction the load view is set up on the refresh view's switch view.
package com.shizhefei.mvc;

/**
 * Has no setDataSource, setAdapter or refresh, so nothing loads, unlike MVCHelper.
 */
public class MVCHelper<DATA> {

    private static ILoadViewFactory loadViewFactory;

    protected final IRefreshView refreshView;
    protected final ILoadViewFactory.ILoadView loadView;
    protected final ILoadViewFactory.ILoadMoreView loadMoreView;

    public static void setLoadViewFractory(ILoadViewFactory factory) {
        loadViewFactory = factory;
    }

    public MVCHelper(IRefreshView refreshView) {
        this(refreshView, loadViewFactory == null ? null : loadViewFactory.madeLoadView(),
                loadViewFactory == null ? null : loadViewFactory.madeLoadMoreView());
    }

    public MVCHelper(IRefreshView refreshView, ILoadViewFactory.ILoadView loadView) {
        this(refreshView, loadView, loadViewFactory == null ? null : loadViewFactory.madeLoadMoreView());
    }

    public MVCHelper(IRefreshView refreshView, ILoadViewFactory.ILoadView loadView, ILoadViewFactory.ILoadMoreView loadMoreView) {
        this.refreshView = refreshView;
        this.loadView = loadView;
        this.loadMoreView = loadMoreView;
        if (loadView != null) {
            // Retry only shows the spinner; MVCHelper's retry reloads the data.
            loadView.init(refreshView.getSwitchView(), v -> refreshView.showRefreshing());
        }
    }
}
