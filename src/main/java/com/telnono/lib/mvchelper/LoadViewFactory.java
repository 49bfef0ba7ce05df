/*
 * MVCHelper asks this factory for one view of each kind. LoadView draws nothing of its own and
 * only toasts failures. LoadMoreView adds a text footer whose click listener is set only in the
 * normal and failed states, so taps while loading or after the last page do nothing.
 */
package com.telnono.lib.mvchelper;

import android.view.View;
import android.widget.TextView;

import com.shizhefei.mvc.ILoadViewFactory;
import com.telnono.common.util.ToastUtil;
import com.telnono.lib.util.ExceptionUtil;

/**
 * The lib's load views for MVCHelper lists: a failed load shows its message as a toast; the load
 * more footer is a line of text (tap to load more or to retry).
 */
public class LoadViewFactory implements ILoadViewFactory {

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreView();
    }

    @Override
    public ILoadView madeLoadView() {
        return new LoadView();
    }

    static class LoadView implements ILoadView {
        /**
         * Left empty because this load view has no layout of its own; the list stays as it is
         * while loading, empty or restored.
         */
        @Override
        public void init(View switchView, View.OnClickListener onClickRefreshListener) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showFail(Exception e) {
            tipFail(e);
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void tipFail(Exception e) {
            // Prefers the cause because ModelRx2DataSource wraps each error in a new Exception, so
            // the message is taken from the original throwable.
            String message = ExceptionUtil.getExceptionMessage(e.getCause() != null ? e.getCause() : e);
            if (!message.isEmpty()) {
                ToastUtil.showShort(message);
            }
        }

        @Override
        public void restore() {
        }
    }

    static class LoadMoreView implements ILoadMoreView {
        private TextView footView;
        private View.OnClickListener onClickLoadMoreListener;

        @Override
        public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {
            this.onClickLoadMoreListener = onClickLoadMoreListener;
            // The footer is built once here from the content view's context, and the show methods
            // rely on init having run first.
            footView = new TextView(footViewHolder.getContentView().getContext());
            // The padding is 30 raw pixels above and below, not dp.
            footView.setPadding(0, 30, 0, 30);
            footView.setGravity(android.view.Gravity.CENTER);
            footViewHolder.addFootView(footView);
            showNormal();
        }

        @Override
        public void showNormal() {
            footView.setText("点击加载更多");
            footView.setOnClickListener(onClickLoadMoreListener);
        }

        @Override
        public void showNomore() {
            footView.setText("没有更多了");
            // The listener is cleared, so once the end is reached, taps on the footer start no
            // more loads.
            footView.setOnClickListener(null);
        }

        @Override
        public void showLoading() {
            footView.setText("加载中...");
            footView.setOnClickListener(null);
        }

        @Override
        public void showFail(Exception e) {
            footView.setText("加载失败，点击重试");
            // The load-more listener is restored, so a tap retries the same next page.
            footView.setOnClickListener(onClickLoadMoreListener);
        }
    }
}
