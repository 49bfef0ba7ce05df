/*
 * Fragment base for paged lists, parallel to the activity version. onCreate creates and attaches
 * the presenter and prepares a Context and a Gson. initView hooks pull-to-refresh and load-more on
 * the LRecyclerView to the subclass's refreshListData and getMoreListData, and subclasses close
 * each round with completeRefresh and setHasMoreView. Two stubs are inflated on demand: a title
 * line, which MyHandler can later hide through a weak reference, and a failure view whose tap
 * calls retryGetData; the failure view is inflated again when the fragment's view hierarchy no
 * longer holds the cached one.
 */
package com.altalia.base.mvplist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.ui.BaseFragment;
import com.altalia.main.R;
import com.altalia.ui.utils.LoadingFailedView;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public abstract class BaseListFragment<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends BaseFragment {
    @BindView(R.id.recycler_view)
    protected LRecyclerView mRecyclerView;

    protected LRecyclerViewAdapter mRecyclerViewAdapter;
    protected P mPresenter;
    /**
     * Starts at 1; nothing here changes it.
     */
    protected int mCurrentPageNum = 1;
    protected boolean hasNextPage = true;
    /**
     * Set in onCreate from getActivitySafely and used to build the default dividers.
     */
    protected Context mContext;
    @BindView(R.id.common_refresh_title_viewStub)
    protected ViewStub mTitleViewStub;
    /**
     * Null until initListTitleText inflates the title stub; MyHandler hides it.
     */
    protected TextView mListTitleTextView;

    @BindView(R.id.loading_failed_view_viewStub)
    ViewStub loadingFailedViewStub;
    /**
     * showLoadingFailedView compares this cached layout with the one under the current view to
     * decide whether to inflate.
     */
    private LoadingFailedView loadingFailedMainLayout;
    private TextView loadingFailedTextView;

    /**
     * One Gson instance per fragment, created in onCreate for subclasses.
     */
    protected Gson mGson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created and attached before super.onCreate, so the presenter has its view during the
        // base setup; the cast relies on the subclass implementing I.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((I) this);
        }
        mContext = getActivitySafely();
        mGson = new Gson();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void initView(View rootView) {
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

    /**
     * The null check makes later calls no-ops. It dereferences getView(), so call it only while
     * the fragment's view exists.
     */
    protected void initListTitleText() {
        if (mListTitleTextView == null) {
            mTitleViewStub.inflate();
            mListTitleTextView = (TextView) getView().findViewById(R.id.common_textView);
            mListTitleTextView.setGravity(Gravity.CENTER);
            Context context = getActivitySafely();
            // The dimension is read as whole pixels and applied equally on all four sides.
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.standard_s_small_margin);
            mListTitleTextView.setPadding(padding, padding, padding, padding);
            mListTitleTextView.setBackgroundResource(R.drawable.lighter_blue_bg);
            mListTitleTextView.setTextColor(SDKUtils.getColor(context, R.color.colorLightBlue));
        }
    }

    protected abstract RecyclerView.LayoutManager initRecyclerViewManager();

    protected abstract void refreshListData();

    protected abstract void getMoreListData();

    protected abstract P createPresenter();

    /**
     * Passes paramsSize to refreshComplete and swallows any exception without logging, so the
     * caller continues either way.
     */
    protected void completeRefresh(int paramsSize) {
        try {
            mRecyclerView.refreshComplete(paramsSize);
        } catch (Exception e) {

        }
    }

    protected void setHasMoreView() {
        mRecyclerView.setNoMore(!hasNextPage);
    }

    /**
     * Does nothing until mRecyclerViewAdapter is set; a null divider becomes one of height
     * view_size_5 in ed_color.
     */
    protected void addRecycleViewItemDecoration(DividerDecoration divider) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        if (divider == null) {
            divider = new DividerDecoration.Builder(mContext)
                    .setHeight(R.dimen.view_size_5)
                    .setColorResource(R.color.ed_color)
                    .build();

        }
        mRecyclerView.addItemDecoration(divider);
    }

    /**
     * Thin ed_color divider of height small_line_size, added only once an adapter exists.
     */
    protected void addRecycleViewItemDecorationCommonSmallDivider() {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.small_line_size)
                .setColorResource(R.color.ed_color)
                .build();
        mRecyclerView.addItemDecoration(divider);
    }

    /**
     * Same thin divider inset on both sides, e.g. 16 gives 16 on the left and 16 on the right.
     */
    protected void addRecycleViewItemDecorationCommonSmallDivider(int leftRightPadding) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.small_line_size)
                .setColorResource(R.color.ed_color)
                .setLeftPadding(leftRightPadding)
                .setRightPadding(leftRightPadding)
                .build();
        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();

    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
    }

    /**
     * Needs the fragment's view, because the stub's views are looked up under getView(). The first
     * call on a view inflates its stub, later calls reuse it; type 1 shows the no-network message,
     * any other type the no-data message.
     */
    @Override
    public void showLoadingFailedView(int failedType) {
        View rootView = getView();
        // && binds tighter than ||, so this reads: nothing cached yet, or a view exists and its
        // failure layout is not the cached one. For example, after the view is recreated the
        // lookup finds no inflated layout and returns null, which differs from the cached layout,
        // so the stub is inflated again.
        if (loadingFailedMainLayout == null
                || rootView != null && rootView.findViewById(R.id.loading_failed_main_layout) != loadingFailedMainLayout) {//if do not initial
            loadingFailedViewStub.inflate();
            // The lookups go through the fragment's own view rather than the activity, so matching
            // ids in other fragments of the same activity are not picked up.
            loadingFailedMainLayout = (LoadingFailedView) rootView.findViewById(R.id.loading_failed_main_layout);
            loadingFailedTextView = (TextView) rootView.findViewById(R.id.loading_failed_textView);
            if (failedType == 1) {
                loadingFailedTextView.setText(R.string.no_netWork_error_str);
                loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_net_error_icon, 0, 0);
            } else {
                loadingFailedTextView.setText(R.string.no_data_warning_str);
                loadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_error_icon, 0, 0);
            }
            // The tag carries the type to the tap handler, which is installed only when inflating.
            loadingFailedMainLayout.setTag(failedType);
            loadingFailedMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Reads the latest tag, so a view first shown with type 1 and later with type
                    // 3 ignores taps.
                    int type = Integer.parseInt(v.getTag().toString());
                    // type 3: nothing to retry
                    if (type == 3) {
                        return;
                    }
                    // Hidden before retryGetData, so a new failure can show it again through the
                    // else branch.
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
        // Nothing happens if the failure view was never inflated.
        if (loadingFailedMainLayout != null) {
            ViewUtils.setViewVisibility(loadingFailedMainLayout, View.GONE);
        }
    }

    /**
     * Hides the list title on any message, whatever its what value. The fragment is held weakly,
     * so a pending message does not keep it reachable, and a message that arrives after the
     * fragment was collected is dropped. The no-argument Handler constructor binds to the creating
     * thread's looper, so create it on the main thread for the view change.
     */
    public static class MyHandler<T extends BaseListFragment> extends Handler {
        private WeakReference<T> weakReference;

        public MyHandler(T reference) {
            weakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            T baseListFragment = weakReference.get();
            if (baseListFragment == null)
                return;
            ViewUtils.setViewVisibility(baseListFragment.mListTitleTextView, View.GONE);
        }
    }
}
