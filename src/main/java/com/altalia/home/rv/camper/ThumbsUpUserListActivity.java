/*
 * Shows a list of users passed in through the intent and lets the viewer change whether they
 * follow each one. initView reads the list and sets up a vertical RecyclerView with refresh,
 * load-more and overscroll turned off. It also gives the list an adapter whose row click runs
 * network and login checks before asking FollowPresenter to follow that user. The presenter
 * answers through onFollowResult or onFollowError; the first flips the row's follow flag and
 * broadcasts the change on EventBus. A login-change event redraws every row.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.UserListAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.FollowEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.FollowUserInter;
import com.altalia.mvp.presenter.FollowPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ThumbsUpUserListActivity extends MVPBaseActivity<FollowUserInter, FollowPresenter>
    implements View.OnClickListener, FollowUserInter {

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    private AntiShake mAntiShake = new AntiShake();
    private ArrayList<AuthorData> mAuthorDataArrayList;
    /**
     * Intent key for the Serializable ArrayList of AuthorData read in initView.
     */
    public static final String USER_LIST_EXTRA = "user_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned on before super.onCreate, so it is in place ahead of the base class's creation
        // steps.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_refresh_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData loginStatusData) {
        // 更新数据
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // The adapter is null if the event arrives before initView has set it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {

        // 设置标题
        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.thumbs_up_str);

        Context context = getApplicationContext();

        // 不需要上拉下拉刷新，不需要越界回弹
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // A missing extra gives null here.
        mAuthorDataArrayList = (ArrayList<AuthorData>) getIntent().getSerializableExtra(USER_LIST_EXTRA);

        UserListAdapter mUserListAdapter = new UserListAdapter(context, onItemClickListener);
        mUserListAdapter.updateData(mAuthorDataArrayList);
        mRecyclerView.setAdapter(mUserListAdapter);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.title_layout_left_imageView)
    @Override
    public void onClick(View view) {
        // When check() reports a repeated tap, the tap is ignored instead of going back twice.
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    private OnItemClickListener<AuthorData> onItemClickListener = new OnItemClickListener<AuthorData>() {
        @Override
        public void onItemClick(View view, AuthorData authorData, int position) {

            // 判断网络是否可用
            if (!NetWorkUtils.isNetworkAvailable(view.getContext(), true))
                return;

            // 判断用户是否已登陆
            if (canShowLoginPage()) {
                // Reached when canShowLoginPage reports true; the request is skipped before the
                // loading view appears, so no hide call is needed.
                return;
            }

            // 展示loading view
            showLoadingView();

            // 关注用户
            mPresenter.followUser(authorData);
        }
    };

    @Override
    public void onFollowResult(CommonResponse<String> response, AuthorData authorData) {
        // 隐藏加载view
        hideLoadingView();

        // 更新UI
        UserListAdapter adapter = (UserListAdapter) mRecyclerView.getAdapter();
        ArrayList<AuthorData> authorDataArrayList = adapter.getData();
        int size = authorDataArrayList.size();
        for (int i = 0; i < size; i++) {
            AuthorData authorDataTemp = authorDataArrayList.get(i);
            // Matching is by object identity, so only the exact AuthorData instance passed to the
            // presenter from the clicked row is updated; the loop scans every row without
            // stopping.
            if (authorDataTemp == authorData) {
                boolean isFollow = authorDataTemp.isFollowed();
                // Example: a row at position 3 with followed false becomes true, and only row 3 is
                // redrawn.
                authorDataTemp.setFollowed(!isFollow);
                adapter.notifyItemChanged(i);

                // 构造事件数据，带上操作之前的关注状态
                AuthorData authorDataNew = new AuthorData();
                authorDataNew.setId(authorDataTemp.getId());
                authorDataNew.setFollowed(isFollow);

                // 发出事件
                FollowEBData followEBData = new FollowEBData();
                followEBData.authorData = authorDataNew;
                EventBus.getDefault().post(followEBData);
            }
        }
    }

    @Override
    public void onFollowError(String errorInfo, AuthorData authorData) {
        // 隐藏加载view
        hideLoadingView();
        // The row is left unchanged on error; the loading view is hidden and a warning toast is
        // shown.
        FToastUtils.makeStandardToast(R.string.follow_failed_str, R.drawable.warining_icon);
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter();
    }
}
