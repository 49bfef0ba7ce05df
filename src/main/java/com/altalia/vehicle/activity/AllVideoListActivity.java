/*
 * Shows a paged, vertical list of video items for the id from the launching intent, under a title
 * bar inflated from a ViewStub. Every page request goes through getVideoListData, which checks the
 * network and then asks AllVideoListPresenter for page mCurrentPageNum. Results come back through
 * onGetVideoListDataSuccess or onGetVideoListDataFailed, which this class implements from
 * AllVideoListInter. Here the response body is the item list itself. The page counter advances
 * only after a non-empty page, and the list adapter is created once and then reused for appending.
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
import com.altalia.base.response.CommonListResponse;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.AllVideoListInter;
import com.altalia.vehicle.presenter.AllVideoListPresenter;
import com.altalia.vehicle.viewholder.AllVideoListViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class AllVideoListActivity extends BaseListActivity<AllVideoListInter, AllVideoListPresenter> implements AllVideoListInter {

    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;
    /**
     * Looked up after the stub is inflated in initView, since the title views are not in the
     * hierarchy before that.
     */
    private TextView mTitleTextView;
    private TextView mTitleMenuTextView;
    /**
     * Key for the video list, read from the "id" intent extra and passed with every page request;
     * it is null if the extra is missing.
     */
    String id;

    @Override
    protected AllVideoListPresenter createPresenter() {
        return new AllVideoListPresenter();
    }

    @Override
    protected void getMoreListData() {
        getVideoListData();
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        getVideoListData();
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setPullRefreshEnabled(false);

        // Inflating first is required, otherwise the title views found below would be null.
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
        mTitleTextView.setText(R.string.video_str);
    }

    @Override
    protected void retryGetData() {
        // After the base retry, the same page number is requested again, because a failed page
        // never advanced it.
        super.retryGetData();
        getVideoListData();
    }

    private void getVideoListData() {
        // Offline, the refresh is closed with 0 items and nothing is requested. The failed view
        // with code 1 appears only on page 1; later pages just stop loading.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            if (mCurrentPageNum == 1) {
                // Posted so the failed view appears after the main-thread work now in progress,
                // for example the initData call that triggered this load.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }

        mPresenter.getVideoListData(id, mCurrentPageNum);
    }

    @Override
    protected void refreshListData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_standard_title_list;
    }

    @Override
    public void onGetVideoListDataSuccess(CommonListResponse<DynamicsNewData> response) {
        ArrayList<DynamicsNewData> videoList = response.getData();
        boolean isFirstPage = mCurrentPageNum == 1;
        // An empty or null list ends loading without moving the page counter: page 1 shows the
        // failed view with code 2, and later pages clear hasNextPage so the list marks its end.
        if (ListUtils.isEmpty(videoList)) {
            completeRefresh(0);

            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                setHasMoreView();
            }
            return;
        }

        completeRefresh(videoList.size());
        VideoListAdapter mAdapter;
        // On the first page with data a VideoListAdapter is created, wrapped and attached; later
        // pages cast the inner adapter back, which holds because this class assigns
        // mRecyclerViewAdapter only here.
        if (mRecyclerViewAdapter == null) {
            mAdapter = new VideoListAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);

            addRecycleViewItemDecoration(null);
        } else {
            mAdapter = (VideoListAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }

        mAdapter.addData(videoList);
        // With pages 1 to 3 loaded, the counter is 4, and that is the page the next request asks
        // for.
        mCurrentPageNum++;
    }

    @Override
    public void onGetVideoListDataFailed(String msg) {
        // A failed load shows the message as a centred toast. On page 1 it posts the failed view
        // with code 2; otherwise it stops paging by clearing hasNextPage.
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
     * Holds video items and builds an AllVideoListViewHolder over the vehicle_mode_video_item
     * layout for every row, with one view type for all rows.
     */
    private static final class VideoListAdapter extends BaseRecyclerAdapter<DynamicsNewData, RecyclerView.ViewHolder>{

        public VideoListAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new AllVideoListViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_mode_video_item;
        }
    }

}
