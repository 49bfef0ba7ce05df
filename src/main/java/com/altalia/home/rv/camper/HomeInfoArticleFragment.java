/*
 * Loads pages of articles through HomeArticlePresenter and shows them in a list built on
 * BaseListFragment. The first load, pull-to-refresh, load-more and retry all end in requestData.
 * requestData asks for page 1 on refresh and for mCurrentPageNum otherwise. The presenter answers
 * through onGetArticleResult or onGetArticleError with the same isRefresh flag. mCurrentPageNum is
 * the next page to fetch and only moves after a non-empty page arrives. Like and follow taps from
 * the rows go back to the presenter, and a follow answer flips the author's state locally.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.HomeArticleInter;
import com.altalia.mvp.presenter.HomeArticlePresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.HomeInfoRequestBean;
import com.altalia.response.article.HomeArticleData;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.HomeArticleViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * Article tab of the home feed and of a user's page ("home_info_from_page" 1, which reads the
 * user's articles for "home_info_query"). Articles can be liked, their authors followed, and a tap
 * opens the article.
 */
public final class HomeInfoArticleFragment extends BaseListFragment<HomeArticleInter, HomeArticlePresenter> implements HomeArticleInter {
    /**
     * Sent unchanged with every request; stays null when the fragment has no arguments.
     */
    private String mQuery;
    /**
     * Sent with every request; 0 when the argument is absent.
     */
    private int mFromPage;

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    @Override
    protected HomeArticlePresenter createPresenter() {
        return new HomeArticlePresenter();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mQuery = bundle.getString("home_info_query");
            mFromPage = bundle.getInt("home_info_from_page", 0);
        }
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void getDataFirst() {
        super.getDataFirst();
        // mCurrentPageNum only passes 1 after a page has arrived, so a repeated first-load call
        // after data is shown sends no request.
        if (mCurrentPageNum > 1) {
            return;
        }
        hideLoadingFailedView();
        getMoreListData();
    }

    @Override
    protected void refreshListData() {
        // Offline: reports zero new items to completeRefresh and sends no request, so the rows
        // already shown stay.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            return;
        }
        requestData(true);
    }

    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            // The failure view is shown only when nothing has loaded yet. It is posted to the
            // RecyclerView's queue, so it runs after the current call returns.
            if (mCurrentPageNum == 1) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        requestData(false);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getMoreListData();
    }

    private void requestData(boolean isRefresh) {
        HomeInfoRequestBean requestBean = new HomeInfoRequestBean();
        // A refresh asks for page 1 but leaves mCurrentPageNum alone. The reset happens only when
        // data arrives, so a failed refresh keeps the load-more position.
        requestBean.setPage(String.valueOf(isRefresh ? 1 : mCurrentPageNum));
        requestBean.setQuery(mQuery);
        requestBean.setFromPage(mFromPage);
        mPresenter.getArticleList(requestBean, isRefresh);
    }

    @Override
    public void onGetArticleResult(CommonResponse<HomeArticleData> response, boolean isRefresh) {
        hideLoadingFailedView();
        HomeArticleData data = response.getData();
        // A null body and an empty list take the same path below.
        ArrayList<ArticleDetailBean> list = data == null ? null : data.getList();
        if (ListUtils.isEmpty(list)) {
            completeRefresh(0);
            // An empty first load shows failed view 2. An empty load-more ends paging with a
            // toast. An empty refresh only completes, keeping the old rows. Example: after two
            // pages mCurrentPageNum is 3; an empty load-more sets hasNextPage false and leaves it
            // at 3.
            if (mCurrentPageNum == 1 && !isRefresh) {
                showLoadingFailedView(2);
            } else if (!isRefresh) {
                hasNextPage = false;
                setHasMoreView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        completeRefresh(list.size());
        ArticleAdapter adapter;
        // The adapter is created on the first non-empty answer. Later answers reuse it, which
        // relies on the inner adapter always being an ArticleAdapter.
        if (mRecyclerViewAdapter == null) {
            adapter = new ArticleAdapter(mContext, mOnDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = (ArticleAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // A refresh or first page replaces the rows and resets the counter. Example: after three
        // pages the counter is 4; a refresh sets it to 1 and the increment below makes it 2, so
        // the next load-more asks for page 2.
        if (isRefresh || mCurrentPageNum == 1) {
            adapter.updateData(list);
            mCurrentPageNum = 1;
            hasNextPage = true;
            setHasMoreView();
        } else {
            adapter.addData(list);
        }
        mCurrentPageNum++;
    }

    @Override
    public void onGetArticleError(String detailMsg, boolean isRefresh) {
        completeRefresh(0);
        // Only a failed first load shows the failure view. Any other error keeps the rows and
        // leaves mCurrentPageNum unchanged, so the next load-more asks for the same page.
        if (mCurrentPageNum == 1 && !isRefresh) {
            showLoadingFailedView(2);
        } else {
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    /**
     * One listener shared by every row through ArticleAdapter and HomeArticleViewHolder.
     */
    private final OnDynamicsItemClickListener<ArticleDetailBean> mOnDynamicsItemClickListener = new OnDynamicsItemClickListener<ArticleDetailBean>() {
        @Override
        public void onItemClick(ArticleDetailBean data, int pos) {
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", String.valueOf(data.getId()));
            intent.putExtra("home_info_article_data", data);
            startActivity(intent);
        }

        @Override
        public void onThumbsUpClick(ArticleDetailBean data) {
            BaseActivity activity = (BaseActivity) getActivitySafely();
            // The host activity must be a BaseActivity or the cast throws. Either check returning
            // true stops the tap before any request.
            if (activity.canShowLoginPage() || !NetWorkUtils.isNetworkAvailable(mContext, true)) {
                return;
            }
            // The bean's stored position is sent so the answer can be matched to its row.
            mPresenter.thumbsUpArticle(String.valueOf(data.getId()), data.getPosition());
        }

        @Override
        public void onFollowClick(ArticleDetailBean data) {
            BaseActivity activity = (BaseActivity) getActivitySafely();
            if (activity.canShowLoginPage() || !NetWorkUtils.isNetworkAvailable(mContext, true)) {
                return;
            }
            // The loading view shown here is hidden in onFollowResult or onFollowError.
            activity.showLoadingView();
            mPresenter.followUser(data);
        }

        // Joining a circle and the more action do nothing on this tab.
        @Override
        public void joinCircle(String authorId, String authorName, CircleData circleData) {
        }

        @Override
        public void onMoreClick(ArticleDetailBean data) {
        }
    };

    @Override
    public void onFollowResult(CommonResponse<String> response, ArticleDetailBean data) {
        ((BaseActivity) getActivitySafely()).hideLoadingView();
        AuthorData author = data.getAuthor();
        if (author != null) {
            // Flips the cached state instead of reading it from the response, and the toast
            // follows the new value: false becomes true and shows follow_success_str.
            author.setFollowed(!author.isFollowed());
            FToastUtils.makeStandardToast(author.isFollowed() ? R.string.follow_success_str : R.string.un_follow_success_str,
                    R.drawable.confirm_icon);
        }
        if (mRecyclerViewAdapter != null) {
            // Redraws every row, so any row bound to this bean shows the new follow state.
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFollowError(String msgDetail, ArticleDetailBean data) {
        ((BaseActivity) getActivitySafely()).hideLoadingView();
        FToastUtils.makeStandardToast(R.string.follow_failed_str, R.drawable.warining_icon);
    }

    /**
     * A successful like changes nothing in the list here.
     */
    @Override
    public void onThumbsUpResult(CommonResponse<String> response, int position) {
    }

    @Override
    public void onThumbsUpError(String detailMsg, int position) {
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    /**
     * Every row uses the same layout whatever the viewType, and each holder gets the fragment's
     * shared listener.
     */
    private static final class ArticleAdapter extends BaseRecyclerAdapter<ArticleDetailBean, RecyclerView.ViewHolder> {
        private final OnDynamicsItemClickListener mListener;

        ArticleAdapter(Context context, OnDynamicsItemClickListener listener) {
            super(context);
            mListener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new HomeArticleViewHolder(view, mListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.home_info_article_item_layout;
        }
    }
}
