/*
 * Shows the logged-in user's own dynamics as a paged list on top of BaseListActivity, sharing its
 * mCurrentPageNum and hasNextPage. requestData asks the presenter for the current page.
 * onGetDynamicsListResult wraps each item in CommonInfoData, builds the adapter on the first page,
 * then replaces or appends rows and advances the page. Likes and deletions go through the same
 * presenter, and their results are posted on EventBus. Many interface callbacks are left empty.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.DelDynamicsEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.UserInfoDetailsInter;
import com.altalia.mvp.presenter.UserInfoDetailsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.response.bean.LoginData;
import com.altalia.response.bean.UserDetailInfoData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CommonCampInfoViewHolder;
import com.altalia.viewholder.CommonContentImageViewHolder;
import com.altalia.viewholder.CommonImagesLeftInfoViewHolder;
import com.altalia.viewholder.CommonImagesRightInfoViewHolder;
import com.altalia.viewholder.CommonInfoViewHolder;
import com.altalia.viewholder.CommonOnlyImagesInfoViewHolder;
import com.altalia.viewholder.CommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.CommonVideoImagesInfoViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The logged-in user's own dynamics, page by page from the user's post list; each can be liked,
 * shared or deleted from its "more" menu.
 */
public final class MyDynamicsActivity extends BaseListActivity<UserInfoDetailsInter, UserInfoDetailsPresenter>
        implements UserInfoDetailsInter {
    /**
     * Holds the title bar. It must be inflated before the title text and back image can be found
     * by id.
     */
    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;

    @Override
    protected UserInfoDetailsPresenter createPresenter() {
        return new UserInfoDetailsPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_standard_title_list;
    }

    @Override
    public void initData() {
        // The first load goes through getMoreListData, so requestData runs with isRefresh false
        // and shows the full loading view on page one.
        getMoreListData();
    }

    @Override
    public void initView() {
        super.initView();
        mTitleMainViewStub.inflate();
        ((TextView) findViewById(R.id.title_textView)).setText(R.string.my_dynamics_str);
        ViewUtils.setViewVisibility(findViewById(R.id.title_menu_textView), View.GONE);
        findViewById(R.id.title_back_image).setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void refreshListData() {
        // Resets paging so the reply replaces the list through updateData instead of appending.
        hasNextPage = true;
        mCurrentPageNum = 1;
        requestData(true);
    }

    @Override
    protected void getMoreListData() {
        requestData(false);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Retries at the current page, since a failed page never advanced mCurrentPageNum.
        getMoreListData();
    }

    private void requestData(boolean isRefresh) {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            // Ends any running refresh with zero items before giving up while offline.
            completeRefresh(0);
            if (mCurrentPageNum == 1) {
                // On page one the failure view is posted to the list's queue instead of shown at
                // once.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        // The full loading view appears only on a first non-refresh load. Pull-to-refresh and
        // later pages don't show it.
        if (mCurrentPageNum == 1 && !isRefresh) {
            showLoadingView();
        }
        mPresenter.getUserInfoDetailsList(UserHelper.getInstance().getUserId(), mCurrentPageNum, isRefresh);
    }

    @Override
    public void onGetDynamicsListResult(CommonResponse<DynamicsListData> response, boolean isRefreshType) {
        hideLoadingView();
        hideLoadingFailedView();
        DynamicsListData data = response.getData();
        // A null body and a null list both count as empty.
        ArrayList<DynamicsData> list = data == null ? null : data.getList();
        if (ListUtils.isEmpty(list)) {
            completeRefresh(0);
            // An empty first page shows the empty view. An empty later page marks the end of the
            // list, so hasNextPage becomes false and the page number stays where it was.
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                setHasMoreView();
            }
            return;
        }
        // Passes the number of items received, which ends the refresh or load-more state.
        completeRefresh(list.size());
        ArrayList<CommonInfoData> infoList = new ArrayList<>(list.size());
        for (DynamicsData dynamicsData : list) {
            // Must run before the row is added, because getItemViewType reads getViewType from
            // this object.
            dynamicsData.initDynamicViewType();
            CommonInfoData commonInfoData = new CommonInfoData();
            commonInfoData.needZeroNum = false;
            commonInfoData.dynamicsData = dynamicsData;
            infoList.add(commonInfoData);
        }
        MyDynamicsAdapter adapter;
        // The adapter is created on the first non-empty page and later recovered from the wrapper
        // through getInnerAdapter.
        if (mRecyclerViewAdapter == null) {
            adapter = new MyDynamicsAdapter(mContext, mOnDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = (MyDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // Page one, including after a refresh, replaces all rows and later pages append. After
        // page 1 loads, mCurrentPageNum is 2, and it moves to 3 only when page 2 arrives with
        // items.
        if (mCurrentPageNum == 1) {
            adapter.updateData(infoList);
        } else {
            adapter.addData(infoList);
        }
        mCurrentPageNum++;
    }

    @Override
    public void onGetDynamicsListError(String msg, boolean isRefreshType) {
        hideLoadingView();
        completeRefresh(0);
        // A failure on the first page shows the failure view. A failure on a later page only shows
        // a toast and keeps the page number, so the next load asks for it again.
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        } else {
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    /**
     * Row clicks, follow and join-circle do nothing here. Only likes and the more menu act.
     */
    private final OnDynamicsItemClickListener<CommonInfoData> mOnDynamicsItemClickListener = new OnDynamicsItemClickListener<CommonInfoData>() {
        @Override
        public void onItemClick(CommonInfoData data, int pos) {
        }

        @Override
        public void onThumbsUpClick(CommonInfoData data) {
            if (NetWorkUtils.isNetworkAvailable(mContext, true)) {
                // The same DynamicsData comes back in onThumbsUpResult or onThumbsUpError.
                mPresenter.thumbsUpPost(data.dynamicsData);
            }
        }

        @Override
        public void onFollowClick(CommonInfoData data) {
        }

        @Override
        public void joinCircle(String authorId, String authorName, CircleData circleData) {
        }

        @Override
        public void onMoreClick(CommonInfoData data) {
            DynamicsData dynamicsData = data.dynamicsData;
            if (dynamicsData == null) {
                return;
            }
            ShareHelper shareHelper = new ShareHelper();
            // Sends a delete request with the id carried by the dialog's ShareData, set below to
            // this dynamics id. The reply arrives in onDelDataResult or onDelDataError.
            shareHelper.setOnItemClickListener(new OnItemClickListener<ShareHelper.ShareData>() {
                @Override
                public void onItemClick(View view, ShareHelper.ShareData shareData, int position) {
                    if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
                        return;
                    }
                    showLoadingView();
                    SignalIdRequestBean requestBean = new SignalIdRequestBean();
                    requestBean.setId(shareData.getId());
                    mPresenter.delDynamics(requestBean);
                }
            });
            ShareHelper.ShareData shareData = new ShareHelper.ShareData();
            AuthorData author = dynamicsData.getAuthor();
            if (author != null) {
                shareData.setTitle(author.getNickname());
            }
            shareData.setDesc(dynamicsData.getContent());
            String[] images = dynamicsData.getImg();
            if (!ListUtils.isEmpty(images)) {
                // Only the first image is used, with the style query joined onto its URL.
                shareData.setImg(StringUtils.join(images[0], "?x-oss-process=style/small"));
            }
            shareData.setType(2);
            shareData.setId(dynamicsData.getId());
            shareData.setUrl(dynamicsData.getShare_url());
            shareData.setShareContentData(dynamicsData.getWechat_share());
            // Every row here is the user's own, so the dialog offers deletion.
            shareHelper.showShareDialog(MyDynamicsActivity.this, shareData, true, true, true, true, false, false, false, true, false);
        }
    };

    @Override
    public void onDelDataResult(CommonResponse response, String id) {
        hideLoadingView();
        // Null when no page has loaded yet. In that case only the event below is posted.
        MyDynamicsAdapter adapter = mRecyclerViewAdapter == null ? null : (MyDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        if (adapter != null) {
            ArrayList<CommonInfoData> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // Removes the first row with the id and then breaks, so the removal can't upset
                // the loop index.
                if (TextUtils.equals(data.get(i).dynamicsData.getId(), id)) {
                    data.remove(i);
                    // Notifies the wrapping adapter, which is the one attached to the
                    // RecyclerView.
                    mRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Posted even when no row matched, so other listeners still see the deletion.
        DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
        delDynamicsEBData.id = id;
        EventBus.getDefault().post(delDynamicsEBData);
    }

    @Override
    public void onDelDataError(String error) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> response, DynamicsData dynamicsData) {
        // Success does not change any row here. It is reported only through this event.
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        // A liked item liked again takes the like back.
        thumbsUpEBData.decrease = dynamicsData.isFollowed();
        thumbsUpEBData.id = dynamicsData.getId();
        EventBus.getDefault().post(thumbsUpEBData);
    }

    @Override
    public void onThumbsUpError(String msg, DynamicsData dynamicsData) {
        // Picks the un-like or like failure message from the same isFollowed flag.
        FToastUtils.makeStandardToast(dynamicsData.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str,
                R.drawable.warining_icon);
    }

    /**
     * This and the callbacks below belong to the shared interface and are left empty here.
     */
    @Override
    public void onFollowResult(CommonResponse<String> response, AuthorData data) {
    }

    @Override
    public void onFollowError(String error, AuthorData data) {
    }

    @Override
    public void onGetUserInfoResult(CommonResponse<LoginData> response) {
    }

    @Override
    public void onGetUserInfoError(String msg) {
    }

    @Override
    public void onGetDialogueIdResult(CommonResponse<String> response) {
    }

    @Override
    public void onGetDialogueIdError(String msg) {
    }

    @Override
    public void onGetUserDetailInfoDataSuccess(CommonResponse<UserDetailInfoData> response) {
    }

    @Override
    public void onGetUserDetailInfoDataFailed(String msg) {
    }

    @Override
    public void onGetUserCircleDataSuccess(CommonResponse<DynamicsListData> body, boolean isFromRefresh) {
    }

    @Override
    public void onGetUserCircleDataFailed(String msg, boolean isFromRefresh) {
    }

    /**
     * Picks the holder of each dynamics kind, as the home feed does.
     */
    private static final class MyDynamicsAdapter extends BaseRecyclerAdapter<CommonInfoData, RecyclerView.ViewHolder> {
        private final OnDynamicsItemClickListener mListener;

        MyDynamicsAdapter(Context context, OnDynamicsItemClickListener listener) {
            super(context);
            mListener = listener;
        }

        /**
         * Returns the type that initDynamicViewType stored on the item.
         */
        @Override
        public int getItemViewType(int position) {
            return getItem(position).dynamicsData.getViewType();
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // Types 1 to 7 each get their own holder, and any other value falls to
            // CommonInfoViewHolder. Every holder except type 7 may shorten long content.
            switch (viewType) {
                case 1: {
                    CommonOnlyVideoInfoViewHolder holder = new CommonOnlyVideoInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(mListener);
                    holder.setCanEllipsisContent(true);
                    return holder;
                }
                case 2: {
                    CommonVideoImagesInfoViewHolder holder = new CommonVideoImagesInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(mListener);
                    holder.setCanEllipsisContent(true);
                    return holder;
                }
                case 3: {
                    CommonOnlyImagesInfoViewHolder holder = new CommonOnlyImagesInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(mListener);
                    holder.setCanEllipsisContent(true);
                    return holder;
                }
                case 4: {
                    CommonImagesLeftInfoViewHolder holder = new CommonImagesLeftInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(mListener);
                    holder.setCanEllipsisContent(true);
                    return holder;
                }
                case 5: {
                    CommonImagesRightInfoViewHolder holder = new CommonImagesRightInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(mListener);
                    holder.setCanEllipsisContent(true);
                    return holder;
                }
                case 6: {
                    CommonCampInfoViewHolder holder = new CommonCampInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(mListener);
                    holder.setCanEllipsisContent(true);
                    return holder;
                }
                case 7: {
                    CommonContentImageViewHolder holder = new CommonContentImageViewHolder(view);
                    holder.setOnDynamicsItemClickListener(mListener);
                    return holder;
                }
                default: {
                    CommonInfoViewHolder holder = new CommonInfoViewHolder(view);
                    holder.setOnDynamicsItemClickListener(mListener);
                    holder.setCanEllipsisContent(true);
                    return holder;
                }
            }
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            // Only type 7 uses a different layout, so holders 1 to 6 and the default must all fit
            // common_info_layout.
            return viewType == 7 ? R.layout.common_h_content_item : R.layout.common_info_layout;
        }
    }
}
