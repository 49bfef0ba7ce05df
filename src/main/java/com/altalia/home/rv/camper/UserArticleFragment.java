/*
 * Shows a paged vertical list of one user's articles on a user details screen, loading pages
 * through UserArticlePresenter and handling its callbacks. initData reads the user payload from
 * the arguments and starts the first load. A refresh resets the page counter to 1 and replaces the
 * rows, a load-more appends them, and each non-empty successful page advances mCurrentPageNum. The
 * adapter is created on the first non-empty result and wrapped in an LRecyclerViewAdapter, so
 * handlers that read the inner adapter rely on that having happened. Opening an article can remove
 * its row, and a thumbs-up updates the row's state once the server call succeeds.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.UserArticleViewHolder;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.UserArticleInter;
import com.altalia.mvp.presenter.UserArticlePresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.trans.data.UserDetailsTransData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

public class UserArticleFragment extends BaseListFragment<UserArticleInter, UserArticlePresenter> implements UserArticleInter, OnDynamicsItemClickListener {
    /**
     * Holds the author and query that every request is built from, read from the "user_content"
     * argument.
     */
    private UserDetailsTransData mUserDetailsTransData;

    @Override
    protected UserArticlePresenter createPresenter() {
        return new UserArticlePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();

        // Must be set before getDataFirst runs, because requestData reads the author and query
        // from this field.
        mUserDetailsTransData = (UserDetailsTransData) arguments.getSerializable("user_content");
        getDataFirst();
    }

    @Override
    protected void refreshListData() {
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getActivitySafely(), true);
        if (!networkAvailable) {
            // Ends the pull-to-refresh state with zero new items. Posting the failed view queues
            // it to run later on the UI thread.
            completeRefresh(0);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // Resets to the first page so the request fetches it and the success handler treats it as
        // the first page. Passing true replaces the list instead of appending.
        mCurrentPageNum = 1;
        requestData(true);
    }

    @Override
    protected void getMoreListData() {
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getActivitySafely(), true);
        // Unlike refreshListData, this does not end a refresh state or reset the page counter.
        if (!networkAvailable) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        requestData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    @Override
    public void getDataFirst() {
        super.getDataFirst();
        // Skips loading when later pages were already fetched or the adapter still holds rows, so
        // showing the fragment again does not refetch. For example, after one page loads
        // mCurrentPageNum is 2 and the method returns here.
        if (mCurrentPageNum > 1) {
            return;
        }
        if (mRecyclerViewAdapter != null) {
            UserArticleAdapter userMessageAdapter = (UserArticleAdapter) mRecyclerViewAdapter.getInnerAdapter();
            if (userMessageAdapter != null) {
                List<ArticleDetailBean> adapterData = userMessageAdapter.getData();
                if (!ListUtils.isEmpty(adapterData)) {
                    return;
                }
            }
        }
        hideLoadingFailedView();
        getMoreListData();
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Retrying goes through the load-more path. A failure never advances mCurrentPageNum, so
        // the same page is requested again.
        getMoreListData();
    }

    /**
     * isPull travels through the presenter and returns in the success or failure callback, where
     * it chooses between replacing and appending rows. With no author, no request is sent.
     */
    private void requestData(boolean isPull) {
        AuthorData authorData = mUserDetailsTransData.getAuthorData();
        if (authorData == null) {
            return;
        }
        mPresenter.getUserDetailArticleData(authorData.getId(), mUserDetailsTransData.getQuery(), mCurrentPageNum, isPull);
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> response, int position) {
        UserArticleAdapter userMessageAdapter = (UserArticleAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArticleDetailBean dynamicsContentTransData = userMessageAdapter.getItem(position);

        boolean followed = dynamicsContentTransData.isFollowed();
        dynamicsContentTransData.setFollowed(!followed);
        int creditNum = dynamicsContentTransData.getCredit_num();
        if (!followed) {
            creditNum++;
        } else {
            creditNum--;
        }
        dynamicsContentTransData.setCredit_num(creditNum);
        userMessageAdapter.updateItem(dynamicsContentTransData, position);
    }

    @Override
    public void onThumbsUpError(String errorMessage, int position) {
        UserArticleAdapter userMessageAdapter = (UserArticleAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArticleDetailBean dynamicsContentTransData = userMessageAdapter.getItem(position);
        boolean followed = dynamicsContentTransData.isFollowed();
        // The flag is not flipped on error, so followed being true means the failed action was
        // removing a thumbs-up, and the matching message is chosen.
        FToastUtils.makeStandardToast(followed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onFollowClick(Object dynamicsContent) {
    }

    @Override
    public void onThumbsUpClick(Object content) {
        ArticleDetailBean dynamicsContent = (ArticleDetailBean) content;
        BaseActivity currentActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        // When canShowLoginPage returns true, the click ends here and no request is sent.
        boolean showLoginPage = currentActivity.canShowLoginPage();
        if (showLoginPage) return;
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(currentActivity, true);
        if (!networkAvailable) return;
        long articleId = dynamicsContent.getId();
        // The row index comes from the bean itself and is later passed back to onThumbsUpResult
        // and onThumbsUpError to find the item.
        int position = dynamicsContent.getPosition();
        mPresenter.thumbsUpArticle(String.valueOf(articleId), position);
    }

    @Override
    public void onMoreClick(Object dynamicsContent) {
    }

    @Override
    public void onItemClick(Object content, final int position) {
        // The adapter and position are final so the result callback below can remove that same
        // row.
        final UserArticleAdapter userMessageAdapter = (UserArticleAdapter) mRecyclerViewAdapter.getInnerAdapter();
        Context contentContext = getActivitySafely();

        ArticleDetailBean dynamicsContent = (ArticleDetailBean) content;
        Intent intent = new Intent(contentContext, ArticleDetailActivity.class);
        intent.putExtra("dynamics_id", String.valueOf(dynamicsContent.getId()));
        // Starts the detail screen and receives its result in this fragment. The row is removed
        // only when the returned intent carries article_is_delete as true. A missing extra
        // defaults to false and leaves the list unchanged.
        RxActivityResult.on(this).startIntent(intent)
                 .subscribe(new Consumer<Result<UserArticleFragment>>() {
                     @Override
                     public void accept(Result<UserArticleFragment> result) throws Exception {
                         if (result != null && result.data() != null) {
                             Intent data = result.data();
                             boolean isDeleted = data.getBooleanExtra("article_is_delete", false);
                             if (isDeleted) {
                                 userMessageAdapter.removeData(position);// 删除指定数据
                                 userMessageAdapter.notifyItemRemoved(position);
                             }
                         }
                     }
                 });
    }

    @Override
    public void onGetUserDetailArticleDataSuccess(CommonListResponse<ArticleDetailBean> response, boolean isPull) {
        Context contentActivity = getActivitySafely();
        if (contentActivity instanceof BaseActivity) {
            ((BaseActivity) contentActivity).hideLoadingView();
        }
        hideLoadingFailedView();
        // Computed before the increment at the end, so it describes the page that was just
        // requested.
        boolean isFirstPage = mCurrentPageNum == 1;
        ArrayList<ArticleDetailBean> data = response.getData();
        if (ListUtils.isEmpty(data)) {
            completeRefresh(0);
            if (!isPull) {
                if (isFirstPage) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
            }
            return;
        }
        hasNextPage = true;
        setHasMoreView();
        completeRefresh(data.size());

        UserArticleAdapter userMessageAdapter;
        // The adapter and item decoration are created only once, when the first non-empty page
        // arrives.
        if (mRecyclerViewAdapter == null) {
            userMessageAdapter = new UserArticleAdapter(mContext, this);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(userMessageAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);

            addRecycleViewItemDecoration(null);
        } else {
            userMessageAdapter = (UserArticleAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        if (isPull) {
            userMessageAdapter.updateData(data);
        } else {
            userMessageAdapter.addData(data);
        }
        List<ArticleDetailBean> adapterData = userMessageAdapter.getData();
        // This is the count of all loaded rows, not of this page. For example, two pages of 10
        // give 20, and mCurrentPageNum ends at 3.
        int totalSize = adapterData.size();

        if (contentActivity instanceof UserInfoDetailsActivity) {
            UserInfoDetailsActivity userInfoDetailsActivity = (UserInfoDetailsActivity) contentActivity;
            userInfoDetailsActivity.updateLableNumber(false, totalSize);
        }
        // Advancing only on non-empty pages makes the next load-more request the page after the
        // last one received.
        mCurrentPageNum++;
    }

    @Override
    public void onGetUserDetailArticleDataFailed(String errorMessage, boolean isPull) {
        Context contentActivity = getActivitySafely();
        if (contentActivity instanceof BaseActivity) {
            ((BaseActivity) contentActivity).hideLoadingView();
        }
        completeRefresh(0);
        if (!isPull) {

            boolean isFirstPage = mCurrentPageNum == 1;
            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                hideLoadingFailedView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
        }
    }

    @Override
    public void joinCircle(String circleId, String apply_url, CircleData circleData) {

    }

    /**
     * Binds each ArticleDetailBean to an item_my_article row. The fragment is passed to every view
     * holder as the listener, so thumbs-up and item clicks return to the handlers above.
     */
    private static final class UserArticleAdapter extends BaseRecyclerAdapter<ArticleDetailBean, UserArticleViewHolder> {
        private OnDynamicsItemClickListener clickListener;

        public UserArticleAdapter(Context context, OnDynamicsItemClickListener clickListener) {
            super(context);
            this.clickListener = clickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.item_my_article;
        }

        @Override
        protected UserArticleViewHolder createViewHolder(View contentView, int viewType) {
            return new UserArticleViewHolder(contentView, clickListener);
        }
    }


}
