/*
 * Base for paged list screens built on an LRecyclerView and a presenter. onCreate creates and
 * attaches the presenter. initView sends pull-to-refresh to refreshListData and load-more to
 * getMoreListData, and the subclass ends each round through completeRefresh and setHasMoreView,
 * using the shared mCurrentPageNum and hasNextPage fields. On errors, a failure view is inflated
 * from a stub when first needed, and tapping it calls retryGetData.
 */
package com.altalia.base.mvplist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.ui.utils.LoadingFailedView;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public abstract class BaseListActivity<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends BaseActivity {
    @BindView(R.id.recycler_view)
    protected LRecyclerView mRecyclerView;
    protected LRecyclerViewAdapter mRecyclerViewAdapter;
    protected P mPresenter;
    /**
     * Page counter that starts at 1; nothing here advances it, so paging is left to subclasses.
     */
    protected int mCurrentPageNum = 1;
    protected boolean hasNextPage = true;
    protected Context mContext;
    /**
     * Inflated by the first showLoadingFailedView call, which then caches the layout and text view
     * below.
     */
    @BindView(R.id.loading_failed_view_viewStub)
    ViewStub loadingFailedViewStub;
    protected LoadingFailedView loadingFailedMainLayout;
    protected TextView loadingFailedTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate runs, so it already has its view during
        // the base class's setup; the cast relies on the subclass implementing I.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((I) this);
        }
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // cancelRequest runs before detachView, while the presenter can still reach the view.
            mPresenter.cancelRequest();
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // mRecyclerView is used at once, so it must already be bound when initView is called.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMoreListData();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(initRecyclerViewManager());

        mRecyclerView.setHeaderViewColor(R.color.theme_color, R.color.theme_gray_color, R.color.colorWhite);//设置下拉刷新箭头颜色和背景颜色
        mRecyclerView.setFooterViewColor(R.color.theme_color, R.color.theme_gray_color, R.color.colorWhite);
    }

    protected abstract RecyclerView.LayoutManager initRecyclerViewManager();

    protected abstract void refreshListData();

    protected abstract void getMoreListData();

    protected abstract P createPresenter();

    /**
     * Ends the current refresh or load-more round by passing paramsSize to refreshComplete; an
     * exception from it is logged under the tag mRecyclerView instead of reaching the caller.
     */
    protected void completeRefresh(int paramsSize) {
        try {
            mRecyclerView.refreshComplete(paramsSize);
        } catch (Exception e) {
            Log.e("mRecyclerView", e.getMessage());
        }
    }

    /**
     * hasNextPage false calls setNoMore(true), and true calls setNoMore(false).
     */
    protected void setHasMoreView() {
        mRecyclerView.setNoMore(!hasNextPage);
    }

    /**
     * Does nothing while mRecyclerViewAdapter is null, so set the adapter first; a null divider is
     * replaced by a default of height view_size_5 in theme_bold_line_color.
     */
    protected void addRecycleViewItemDecoration(DividerDecoration divider) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        if (divider == null) {
            divider = new DividerDecoration.Builder(mContext)
                    .setHeight(R.dimen.view_size_5)
                    .setColorResource(R.color.theme_bold_line_color)
                    .build();

        }
        mRecyclerView.addItemDecoration(divider);
    }


    /**
     * The first call inflates the stub, caches the layout and text view, and installs the tap
     * handler; later calls only update the text, icon and tag, and make the layout visible again.
     * Type 1 selects the no-network message and icon, and any other type the no-data ones.
     */
    @Override
    public void showLoadingFailedView(int failedType) {
        if (loadingFailedMainLayout == null) {//if do not initial
            loadingFailedViewStub.inflate();
            loadingFailedMainLayout = (LoadingFailedView) findViewById(R.id.loading_failed_main_layout);
            loadingFailedTextView = (TextView) findViewById(R.id.loading_failed_textView);
            if (failedType == 1) {
                loadingFailedTextView.setText(R.string.no_netWork_error_str);
                loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_net_error_icon, 0, 0);
            } else {
                loadingFailedTextView.setText(R.string.no_data_warning_str);
                loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_error_icon, 0, 0);
            }
            // The type is kept in the tag so the tap handler, installed once, always sees the
            // latest type.
            loadingFailedMainLayout.setTag(failedType);
            loadingFailedMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Reads the current tag, so a view first shown with type 1 and later with type
                    // 3 ignores taps.
                    int type = Integer.parseInt(v.getTag().toString());
                    // type 3: nothing to retry
                    if (type == 3) {
                        return;
                    }
                    // The failure view is hidden before retryGetData, so a later failure shows it
                    // again through the else branch.
                    ViewUtils.setViewVisibility(loadingFailedMainLayout, View.GONE);
                    retryGetData();
                }
            });
        } else {

            if (failedType == 1) {
                loadingFailedTextView.setText(R.string.no_netWork_error_str);
                loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_net_error_icon, 0, 0);
            } else {
                loadingFailedTextView.setText(R.string.no_data_warning_str);
                loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_error_icon, 0, 0);
            }
            loadingFailedMainLayout.setTag(failedType);
            ViewUtils.setViewVisibility(loadingFailedMainLayout, View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingFailedView() {
        // Before the first failure the layout is null and nothing happens.
        if (loadingFailedMainLayout != null) {
            ViewUtils.setViewVisibility(loadingFailedMainLayout, View.GONE);
        }
    }

}
