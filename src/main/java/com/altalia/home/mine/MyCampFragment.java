/*
 * Lists camps a page at a time through MyCampPresenter: collected camps (request type "1") or the
 * other kind (type "2"), chosen by a fragment argument. Pages are appended to a RecyclerView by
 * load-more only, tracked by mCurrentPageNum and hasNextPage; the first page is requested in
 * initView. Tapping an item asks the presenter for collectionCamp, and a successful reply removes
 * that camp from the list. An EventBus CampCollectionEBData post removes a camp the same way.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.CampCollectionEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.MyCampInter;
import com.altalia.mvp.presenter.MyCampPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.MyCampData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.MyCampListInfoViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *
 * 我的营地列表
 *
 */
public final class MyCampFragment extends MVPBaseFragment<MyCampInter, MyCampPresenter> implements MyCampInter {

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The 1-based page to request next. It is raised only after a non-empty page arrives, so an
     * empty result or failure leaves the same page to be requested again.
     */
    private int mCurrentPageNum = 1;
    /**
     * Set to false when a later page comes back empty or fails; after that, load-more only shows
     * the no-more-data toast.
     */
    private boolean hasNextPage = true;
    private CustomerRefreshBottom mCustomerRefreshBottom;

    public static final String IS_MY_CAMP_COLLECTION = "is_my_camp_collection";
    private boolean isMyCampCollection;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_common_resfresh_layout;
    }

    @Override
    protected MyCampPresenter createPresenter() {
        return new MyCampPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns on EventBus delivery so onCampCancelCollection receives posts while this fragment
        // is registered.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // When the flag is absent, the default of true treats the page as the collection list.
        isMyCampCollection = getArguments().getBoolean(IS_MY_CAMP_COLLECTION, true);
    }

    @Override
    public void initView(View view) {
        Context context = getActivitySafely();
        // 刷新回调
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(context, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(true);
        // Only load-more is active; pull-to-refresh is turned off, so onRefresh below just defers
        // to the adapter's default.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // 如果没有下一页了,则直接返回
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    // Each early return still calls finishLoadmore, so the footer leaves its
                    // loading state even when no request is sent.
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                Context context = getActivitySafely();
                if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getCampList();
            }
        });

        // recyclerView 构建
        Resources res = context.getResources();
        int lineSize = res.getDimensionPixelSize(R.dimen.standard_line_size);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.colorSmallLine)
                .size(lineSize)
                .build());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        int padding = res.getDimensionPixelOffset(R.dimen.vertical_margin);
        mRecyclerView.setPadding(padding, 0, padding, 0);

        // The first page is requested as soon as the list is configured, with mCurrentPageNum
        // still 1.
        getCampList();
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getCampList();
    }

    private void getCampList() {
        Context context = getActivitySafely();
        if (!NetWorkUtils.isNetworkAvailable(context, true)) {
            // The failed view is shown by posting to the RecyclerView's queue rather than being
            // called directly during this call.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        showLoadingView();
        PagerRequestBean requestBean = new PagerRequestBean();
        requestBean.setPage(mCurrentPageNum); // 页码
        requestBean.setType(isMyCampCollection ? "1" : "2"); // 类型: 收藏为 1, 否则为 2
        mPresenter.getCampList(requestBean);
    }

    @Override
    public void onGetCampListResult(CommonListResponse<MyCampData> response) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        ArrayList<MyCampData> data = response.getData();
        // Read before mCurrentPageNum is increased, so this reflects the page that was just
        // returned.
        boolean isFirstPage = mCurrentPageNum == 1;
        // An empty first page shows the failed view with mode 2, while an empty later page ends
        // paging.
        if (ListUtils.isEmpty(data)) {
            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        hideLoadingFailedView();
        // The adapter is created lazily on the first non-empty page; until then, removeCampData
        // finds no adapter and does nothing.
        MyCampListAdapter adapter = (MyCampListAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new MyCampListAdapter(getActivitySafely(), isMyCampCollection, onItemClickListener);
            mRecyclerView.setAdapter(adapter);
        }
        // For example, when page 1 returns items the counter becomes 2, so the next load-more
        // requests page 2.
        mCurrentPageNum++;
        adapter.addData(data);
    }

    @Override
    public void onGetCampListError(String msg) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        // A failed first page shows the same mode-2 view as an empty one. A failure on any later
        // page stops further paging for this fragment.
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        } else {
            hasNextPage = false;
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    /**
     * item 点击回调
     */
    private OnItemClickListener<MyCampData> onItemClickListener = new OnItemClickListener<MyCampData>() {
        @Override
        public void onItemClick(View view, MyCampData data, int pos) {
            if (data == null) {
                return;
            }
            if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
                return;
            }
            showLoadingView();
            // The presenter replies with onCollectionResult, passing the camp id back so the
            // matching row can be removed.
            mPresenter.collectionCamp(data.getId());
        }
    };

    @Override
    public void onCollectionResult(CommonResponse response, String id) {
        hideLoadingView();
        // Success is reported as an un-collection, and the camp is then dropped from the list.
        FToastUtils.makeStandardToast(R.string.un_collection_success_str, R.drawable.confirm_icon);
        removeCampData(id);
    }

    @Override
    public void onCollectionError(String msg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.un_collection_failed_str, R.drawable.warining_icon);
    }

    /**
     * Delivered on the main thread because removeCampData changes the adapter's data and notifies
     * the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCampCancelCollection(CampCollectionEBData data) {
        removeCampData(data.id);
    }

    /**
     * 移除取消了收藏的营地数据
     *
     * @param campId 营地id
     */
    private void removeCampData(String campId) {
        MyCampListAdapter adapter = (MyCampListAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<MyCampData> data = adapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int size = data.size();
        // The loop stops at the first matching id, and the list is unchanged when none matches.
        // TextUtils.equals also counts two null ids as equal.
        for (int i = 0; i < size; i++) {
            String id = data.get(i).getId();
            if (TextUtils.equals(id, campId)) {
                data.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        // When the last row is removed, the list shows the same mode-2 view as an empty first
        // page.
        if (ListUtils.isEmpty(data)) {
            showLoadingFailedView(2);
        }
    }

    private static class MyCampListAdapter extends BaseRecyclerAdapter<MyCampData, RecyclerView.ViewHolder> {

        private boolean isMyCampCollection;
        private OnItemClickListener<MyCampData> onItemClickListener;

        public MyCampListAdapter(Context context, boolean isMyCampCollection, OnItemClickListener<MyCampData> onItemClickListener) {
            super(context);
            this.isMyCampCollection = isMyCampCollection;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            // The holder gets mode 0 for the collection list and 1 otherwise, along with the
            // fragment's click listener.
            return new MyCampListInfoViewHolder(itemView, isMyCampCollection ? 0 : 1, onItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.camp_info_item;
        }
    }

}
