/*
 * Shows a paged, vertical list of news items for the id passed in the launching intent, under a
 * title bar inflated from a ViewStub. Every page request goes through getNewsListData, which
 * checks the network and then asks AllNewsListPresenter for page mCurrentPageNum. Results come
 * back through onGetNewsListDataSuccess or onGetNewsListDataFailed, which this class implements
 * from AllNewsListInter. The page counter moves forward only after a non-empty page. The list
 * adapter is created on the first non-empty page and is reused to append each later page.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.DealerHotNewsListData;
import com.altalia.response.vehicle.VehicleDealerNewsData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.AllNewsListInter;
import com.altalia.vehicle.presenter.AllNewsListPresenter;
import com.altalia.vehicle.viewholder.AllNewsListViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class AllNewsListActivity extends BaseListActivity<AllNewsListInter, AllNewsListPresenter> implements AllNewsListInter {

    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;
    /**
     * Looked up in initView after the stub is inflated rather than bound by annotation, because
     * the title views do not exist until then.
     */
    private TextView mTitleTextView;
    private TextView mTitleMenuTextView;
    /**
     * Key for the news list, read from the "id" intent extra and sent with every page request; it
     * is null if the extra is absent.
     */
    String id;

    @Override
    protected AllNewsListPresenter createPresenter() {
        return new AllNewsListPresenter();
    }

    @Override
    protected void getMoreListData() {
        getNewsListData();
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initData() {
        // The id must be set before the first request, since getNewsListData sends it.
        id = getIntent().getStringExtra("id");
        getNewsListData();
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setPullRefreshEnabled(false);

        // The stub has to be inflated before the findViewById calls below, or they would return
        // null.
        mTitleMainViewStub.inflate();
        mTitleTextView = findViewById(R.id.title_textView);
        mTitleMenuTextView =  findViewById(R.id.title_menu_textView);
        findViewById(R.id.title_back_image).setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                onBackPressed();
            }
        });

        ViewUtils.setViewVisibility(mTitleMenuTextView, View.GONE);
        mTitleTextView.setText(R.string.article_str);
    }

    @Override
    protected void retryGetData() {
        // The base retry runs first, then the current page is requested again with its unchanged
        // page number.
        super.retryGetData();
        getNewsListData();
    }

    private void getNewsListData() {
        // With no network, the pending refresh is closed with a count of 0 and no request is sent.
        // Only on the first page does the failed view with code 1 replace the list; on a later
        // page loading simply stops.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            if (mCurrentPageNum == 1) {
                // Posted to the view's message queue, so the failed view is shown after the work
                // now running on the main thread, such as the initData call that may have started
                // this request.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }

        mPresenter.getNewsListData(id, mCurrentPageNum);
    }

    @Override
    protected void refreshListData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_standard_title_list;
    }

    @Override
    public void onGetNewsListDataSuccess(CommonResponse<DealerHotNewsListData> response) {
        DealerHotNewsListData dataList = response.getData();
        boolean isFirstPage = mCurrentPageNum == 1;
        // A null body or an empty list ends loading. On page 1 the failed view with code 2 is
        // shown; on a later page hasNextPage is cleared so the list shows it has no more. In both
        // cases the page counter is not advanced.
        if (dataList == null || ListUtils.isEmpty(dataList.getList())) {
            completeRefresh(0);
            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                setHasMoreView();
            }
            return;
        }
        // The item count is reported before the items are appended.
        completeRefresh(dataList.getList().size());
        ArrayList<VehicleDealerNewsData> videoList = dataList.getList();
        NewsListAdapter mAdapter;
        // On the first non-empty page a new NewsListAdapter is wrapped in LRecyclerViewAdapter and
        // attached; later pages get the same inner adapter back and append to it. The cast holds
        // because this class assigns mRecyclerViewAdapter only here.
        if (mRecyclerViewAdapter == null) {
            mAdapter = new NewsListAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);

            addRecycleViewItemDecoration(null);
        } else {
            mAdapter = (NewsListAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }

        mAdapter.addData(videoList);
        // Advanced only here, so after pages 1 and 2 load the next request asks for page 3, while
        // a failed request leaves the number unchanged for a retry.
        mCurrentPageNum++;
    }

    @Override
    public void onGetNewsListDataFailed(String msg) {
        // Failure is shown as a centred toast. On page 1 it also posts the failed view with code
        // 2, as in the offline case; on later pages it ends paging by clearing hasNextPage.
        completeRefresh(0);
        FToastUtils.toastCenter(msg);
        if (mCurrentPageNum == 1) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(2);
                }
            });
        } else {
            hasNextPage = false;
            setHasMoreView();
        }
    }

    /**
     * Appends news items and builds an AllNewsListViewHolder over the vehicle_mode_news_item
     * layout for every row; all rows share one view type.
     */
    private static final class NewsListAdapter extends BaseRecyclerAdapter<VehicleDealerNewsData, RecyclerView.ViewHolder>{

        public NewsListAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new AllNewsListViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_mode_news_item;
        }
    }

}
