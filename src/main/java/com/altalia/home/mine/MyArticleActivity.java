/*
 * Shows the signed-in user's own articles in a paged list, loaded through MyArticlePresenter, with
 * pull-to-refresh and load-more driven by mCurrentPageNum and hasNextPage. A manage mode adds
 * check boxes; the parallel lists articleIdList and positionList collect the selection, and the
 * presenter's delete call reports back to onDelMyArticleResult. A broadcast receiver, registered
 * in onCreate and removed in onDestroy, follows an article being uploaded by ArticleUploadService:
 * it inserts a placeholder row at the top, updates its progress, and marks it as failed or
 * triggers a reload on success. EventBus events update like counts and close the screen when the
 * login changes.
 */
package com.altalia.home.mine;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.article.activity.WriteArticleActivity;
import com.altalia.article.adapter.OnRecycleItemClickListener;
import com.altalia.article.service.ArticleUploadService;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.mvp.inter.MyArticleInter;
import com.altalia.mvp.presenter.MyArticlePresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.response.article.ArticleBean;
import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.article.HomeArticleData;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.MyArticleViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.telnono.lib.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * @function 「MyArticleActivity」 我的游记/文章，个人中心-我的游记
 */

public class MyArticleActivity extends MVPBaseActivity<MyArticleInter, MyArticlePresenter> implements MyArticleInter, OnRecycleItemClickListener {
    /**
     * ButterKnife fills these view fields when the layout is bound and they are null until then,
     * which is why UploadArticleReceiver checks mRecyclerView before touching the list.
     */
    @BindView(R.id.title_text)
    CTextView TitleText;
    @BindView(com.altalia.main.R.id.right_text)
    CTextView rightText;
    @BindView(com.altalia.main.R.id.menu_text)
    CTextView menuText;
    @BindView(com.altalia.main.R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(com.altalia.main.R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.altalia.main.R.id.write_article_view)
    Button newWriteArticle;
    @BindView(com.altalia.main.R.id.article_empty_layout)
    RelativeLayout articleEmptyLayout; // 我的游记空数据页
    @BindView(com.altalia.main.R.id.no_article_text)
    TextView noArticleText;
    @BindView(com.altalia.main.R.id.common_refresh_title_viewStub)
    ViewStub mTitleViewStub;
    @BindView(com.altalia.main.R.id.bottom_delete_layout)
    RelativeLayout bottomDeleteLayout;
    @BindView(com.altalia.main.R.id.all_choose_view)
    TextView allChooseView; // 全选
    @BindView(com.altalia.main.R.id.delete_view)
    TextView deleteView; // 删除

    private UploadArticleReceiver articleReceiver;
    /**
     * Holds ids to delete. It is created lazily by the first selection or delete action, and each
     * entry is added and removed together with the matching entry in positionList.
     */
    private ArrayList<Integer> articleIdList; // 批量删除游记id
    /**
     * Holds adapter positions that match articleIdList. onDelMyArticleResult uses these positions
     * to find the rows to remove, so they must still match the adapter's data when the delete
     * result arrives.
     */
    private ArrayList<Integer> positionList; // 相应的位置
    /**
     * True while manage mode (check boxes plus the bottom delete bar) is shown. The right title
     * button reads it to decide whether to enter or leave that mode.
     */
    private boolean isShowCheckView; // 是否显示管理选框
    /**
     * Holds the first visible item, recorded whenever the scroll state changes. It is used to
     * scroll back to the same spot after the list reloads following a successful upload.
     */
    private int currentViewPosition;

    private CustomerRefreshBottom mCustomerRefreshBottom;

    /**
     * Holds the number of the next page to request. A reload resets it to 1, and each non-empty
     * page that arrives adds one, so after the first page loads the next load-more asks for page
     * 2.
     */
    private int mCurrentPageNum = 1;
    /**
     * Set to false once a later page comes back empty. onLoadMore then only shows the no-more-data
     * toast, until a successful refresh sets it back to true.
     */
    private boolean hasNextPage = true;

    /**
     * True once a placeholder row for the uploading article sits at adapter position 0. Later
     * progress or failure broadcasts then update that row instead of inserting another one.
     */
    private boolean isAdded = false; // 新发布的游记是否已添加到我的游记列表界面
    /**
     * Taken from the failure broadcast and passed back to ArticleUploadService when the user
     * retries the upload.
     */
    private boolean isEdit; // 是否编辑

    /**
     * Holds the article carried by the most recent upload broadcast. A success broadcast clears
     * it, so onArticleReUpload only restarts an upload that has not yet succeeded.
     */
    private ArticleBean uploadBean; // 正在上传的游记

    /**
     * Set only by onUploadSuccess. It makes the next non-empty result scroll back to
     * currentViewPosition, and is then cleared.
     */
    private boolean isUploadRefresh; // 是否是上传成功后更新列表

    @Override
    public int getLayoutContentId() {
        return com.altalia.main.R.layout.activity_my_article;
    }

    @Override
    protected MyArticlePresenter createPresenter() {
        return new MyArticlePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, so upload broadcasts
        // reach the list only while this activity exists.
        startArticleReceiver();
        enableEventBus();
    }

    @Override
    public void initData() {
        // The first load is requested with isRefresh false, so an empty or failed first page shows
        // the empty layout through the first-page branches.
        refreshArticleListData(false);
    }

    @Override
    public void initView() {
        TitleText.setText(com.altalia.main.R.string.my_article_str);
        rightText.setText(com.altalia.main.R.string.manager_str);

        menuText.setText(com.altalia.main.R.string.drafts_str);
        ViewUtils.setViewVisibility(menuText, View.VISIBLE);

        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(mContext, mRefreshLayout);
        // Pull-down reloads page 1 and pull-up asks for the next page. Manage mode turns both off
        // so the stored selection positions stay valid.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);

        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext).colorResId(com.altalia.main.R.color.theme_line_color).
                        size(0).build());
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshArticleListData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // When no page is left, the footer spinner is stopped straight away; if it were
                // not, it would keep spinning because no request is sent.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(com.altalia.main.R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getArticleListData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This listener is only notified when the scroll state changes, so currentViewPosition
        // shows the first visible item as of the last start or stop of a scroll.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    currentViewPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }
            }
        });
    }

    // 刷新我的文章列表数据
    private void refreshArticleListData(boolean isRefresh) {
        // Without a network connection, the pull-down spinner is stopped and the failure view is
        // posted to the RecyclerView's queue, so it is shown on a later main-thread pass rather
        // than inside this call.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            mRefreshLayout.finishRefreshing();
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1); // 提示无网络
                }
            });
            return;
        }
        // A reload always starts again from page 1. The page counter goes up only in
        // onGetArticleResult, after data has arrived.
        mCurrentPageNum = 1;
        mPresenter.getArticleList(mCurrentPageNum, isRefresh);
    }

    // 获取我的文章列表数据
    private void getArticleListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1); // 提示无网络
                }
            });
            return;
        }
        // Load-more keeps mCurrentPageNum as it is and passes isRefresh false, so
        // onGetArticleResult appends the result instead of replacing the list.
        mPresenter.getArticleList(mCurrentPageNum, false);
    }

    private void startArticleReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("article_upload_action");
        articleReceiver = new UploadArticleReceiver();
        // Only broadcasts with the "article_upload_action" action, sent from inside this app,
        // reach the receiver, because it is registered as not exported.
        registerReceiver(articleReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onGetArticleResult(CommonResponse<HomeArticleData> commonResponse, boolean isRefresh) {
        hideLoadingFailedView();
        hideArticleDataEmpty();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // This is computed before the counter moves, so it tells whether the request that just
        // finished was for page 1.
        boolean isFirstPage = mCurrentPageNum == 1;
        HomeArticleData data = commonResponse.getData();
        // A missing data object is handled like an empty list. A reload, or a first page, shows
        // the empty layout. A later page marks the end of the list and shows a toast.
        if (data == null) {
            if (!isRefresh) {
                if (isFirstPage) {
                    showArticleDataEmpty();
                } else {
                    hasNextPage = false;
                    FToastUtils.toastCenter(com.altalia.main.R.string.no_more_data_str);
                }
            } else {
                showArticleDataEmpty();
            }
            return;
        }
        ArrayList<ArticleDetailBean> list = data.getList();

        if (!ListUtils.isEmpty(list)) {
            MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
            if (articleAdapter == null) {
                articleAdapter = new MyArticleAdapter(mContext, this);
                mRecyclerView.setAdapter(articleAdapter);
            }
            // A refresh replaces the rows and moves the counter from 1 to 2. Because the replaced
            // list no longer holds the upload placeholder, isAdded is cleared here. Load-more
            // appends, for example page 2 becomes 3.
            if (isRefresh) {
                articleAdapter.updateData(list);
                isAdded = false;
                mCurrentPageNum++;
                hasNextPage = true;
            } else {
                articleAdapter.addData(list);
                mCurrentPageNum++;
            }

            // The bounds are checked against the size of the page that just arrived. A negative
            // position, such as -1 when nothing was visible, becomes 0.
            if (isUploadRefresh) {
                if (currentViewPosition < 0) {
                    currentViewPosition = 0;
                } else if (currentViewPosition > list.size()) {
                    currentViewPosition = list.size() - 1;
                }
                mRecyclerView.smoothScrollToPosition(currentViewPosition);
                isUploadRefresh = false;
            }
        } else {
            // An empty list with isRefresh true shows the empty layout over whatever rows the
            // adapter still holds.
            if (!isRefresh) {
                if (isFirstPage) {
                    showArticleDataEmpty();
                } else {
                    hasNextPage = false;
                    FToastUtils.toastCenter(com.altalia.main.R.string.no_more_data_str);
                }
            } else {
                showArticleDataEmpty();
            }
        }
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        refreshArticleListData(false);
    }

    @Override
    public void onGetMyArticleError(String errorMsg, boolean isRefresh) {
        // A failed refresh only stops the spinners and keeps the current rows. A failed first load
        // shows the empty layout, and a failed later page shows the no-more-data toast.
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        if (!isRefresh) {
            if (mCurrentPageNum == 1) {
                showArticleDataEmpty();
            } else {
                hideLoadingFailedView();
                hideArticleDataEmpty();
                FToastUtils.toastCenter(com.altalia.main.R.string.no_more_data_str);
            }
        }
    }

    @Override
    public void onDelMyArticleResult(Response<CommonResponse> response, ArrayList<Integer> positionList) {
        // Rows are removed locally using the positions sent with the request, instead of reloading
        // from the server. Manage mode is then closed.
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        ArrayList<ArticleDetailBean> data = articleAdapter.getData();
        // For several positions, the items are collected first and then removed together with
        // removeAll. Removing them one by one by index would shift the later positions; for
        // example, removing index 1 would move the item at index 3 to index 2.
        if (positionList.size() > 1) {
            ArrayList<ArticleDetailBean> removeList = null;
            for (int i = 0; i < positionList.size(); i++) {
                if (removeList == null) {
                    removeList = new ArrayList<>();
                }
                removeList.add(articleAdapter.getItem(positionList.get(i)));
            }
            data.removeAll(removeList);
            for (int i = 0; i < data.size(); i++) {
                ArticleDetailBean articleDetailBean = data.get(i);
                articleDetailBean.setShowCheck(false);
                articleDetailBean.setChecked(false);
                data.set(i, articleDetailBean);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                ArticleDetailBean articleDetailBean = data.get(i);
                articleDetailBean.setShowCheck(false);
                articleDetailBean.setChecked(false);
                data.set(i, articleDetailBean);
            }
            // intValue makes this call remove(int index), which drops the row at that position,
            // rather than remove(Object), which would look for an Integer element.
            data.remove(positionList.get(0).intValue());
            if (ListUtils.isEmpty(articleAdapter.getData())) {
                showArticleDataEmpty();
            }
        }
        // Both selection lists are emptied, so a later delete cannot send ids that were already
        // removed.
        articleIdList.clear();
        positionList.clear();

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        rightText.setText(com.altalia.main.R.string.manager_str);
        ViewUtils.setViewVisibility(menuText, View.VISIBLE);
        ViewUtils.setViewVisibility(bottomDeleteLayout, View.GONE);
        articleAdapter.notifyDataSetChanged();
        // If the last rows were deleted, the list is asked for page 1 again. An empty reply then
        // keeps the empty layout shown.
        if (ListUtils.isEmpty(data)) { // 尝试重新请求一次数据
            refreshArticleListData(false);
        }
    }

    @Override
    public void onDelMyArticleError(String errorMsg) {
        FToastUtils.toastCenter(com.altalia.main.R.string.del_failed_str);
    }

    @OnClick(value = {com.altalia.main.R.id.iv_back, com.altalia.main.R.id.write_article_view,
            com.altalia.main.R.id.right_text, com.altalia.main.R.id.menu_text,
            com.altalia.main.R.id.all_choose_view, com.altalia.main.R.id.delete_view})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == com.altalia.main.R.id.iv_back) {
            finish();
        } else if (id == com.altalia.main.R.id.write_article_view) {
            Intent intent = new Intent(mContext, WriteArticleActivity.class);
            startActivity(intent);
        } else if (id == com.altalia.main.R.id.right_text) {
            // The same title button enters or leaves manage mode, depending on isShowCheckView.
            if (isShowCheckView) {
                hideMyArticleManager();
            } else {
                showMyArticleManager();
            }
        } else if (id == com.altalia.main.R.id.menu_text) {
            startActivity(new Intent(mContext, MyArticleDraftActivity.class));
        } else if (id == com.altalia.main.R.id.all_choose_view) {
            if (isSelectAll()) {
                cancelSelectAllItem();
            } else {
                selectAllItem();
            }
        } else if (id == com.altalia.main.R.id.delete_view) {
            // With nothing selected, the delete button does nothing and no confirmation dialog
            // opens.
            if (ListUtils.isEmpty(articleIdList)) {
                return;
            }
            showVerifyDialog();
        }
    }

    // 显示我的文章管理页
    private void showMyArticleManager() {
        // Manage mode needs loaded rows. Without an adapter, the tap does nothing and
        // isShowCheckView stays false.
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        if (articleAdapter == null) {
            return;
        }
        ArrayList<ArticleDetailBean> articleList = articleAdapter.getData();
        // 将所有复选框设置状态
        for (int i = 0; i < articleList.size(); i++) {
            ArticleDetailBean articleDetailBean = articleList.get(i);
            articleDetailBean.setShowCheck(true);
            articleList.set(i, articleDetailBean);
        }
        articleAdapter.notifyDataSetChanged();
        isShowCheckView = true;

        rightText.setText(com.altalia.main.R.string.finish_str);
        ViewUtils.setViewVisibility(menuText, View.GONE);
        ViewUtils.setViewVisibility(bottomDeleteLayout, View.VISIBLE);
        // Refresh and load-more are turned off while selecting; otherwise positionList could point
        // at rows that a reload had moved.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        // A selection left over from before keeps its label. For example, if all 4 rows are still
        // selected, the button shows "cancel select all".
        if (isSelectAll()) {
            allChooseView.setText(com.altalia.main.R.string.cancel_select_all); // 已全选
        } else {
            allChooseView.setText(com.altalia.main.R.string.all_select);
        }
    }

    // 隐藏管理页
    private void hideMyArticleManager() {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        if (articleAdapter == null) {
            return;
        }
        ArrayList<ArticleDetailBean> articleList = articleAdapter.getData();
        // 将所有复选框设置状态
        for (int i = 0; i < articleList.size(); i++) {
            ArticleDetailBean articleDetailBean = articleList.get(i);
            articleDetailBean.setShowCheck(false);
            articleDetailBean.setChecked(false);
            articleList.set(i, articleDetailBean);
        }
        articleAdapter.notifyDataSetChanged();
        isShowCheckView = false;
        rightText.setText(com.altalia.main.R.string.manager_str);
        ViewUtils.setViewVisibility(menuText, View.VISIBLE);
        ViewUtils.setViewVisibility(bottomDeleteLayout, View.GONE);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
    }

    /**
     * Select-all rebuilds both lists from scratch. Each row gets its id and its index i, so with 3
     * rows positionList becomes 0, 1, 2.
     */
    private void selectAllItem() {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        if (articleAdapter == null) {
            return;
        }
        ArrayList<ArticleDetailBean> list = articleAdapter.getData();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        if (articleIdList == null) {
            articleIdList = new ArrayList<>();
        } else {
            articleIdList.clear();
        }
        if (positionList == null) {
            positionList = new ArrayList<>();
        } else {
            positionList.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            ArticleDetailBean articleDetailBean = list.get(i);
            articleDetailBean.setChecked(true);
            articleIdList.add(articleDetailBean.getId());
            positionList.add(i);
            list.set(i, articleDetailBean);
        }
        articleAdapter.notifyDataSetChanged();
        allChooseView.setText(com.altalia.main.R.string.cancel_select_all); // 已全选
    }

    private void cancelSelectAllItem() {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        if (articleAdapter == null) {
            return;
        }
        ArrayList<ArticleDetailBean> list = articleAdapter.getData();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Both selection lists are emptied and every row is unchecked, so isSelectAll becomes
        // false and the label goes back to "select all".
        if (!ListUtils.isEmpty(articleIdList)) {
            articleIdList.clear();
        }
        if (!ListUtils.isEmpty(positionList)) {
            positionList.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            ArticleDetailBean articleDetailBean = list.get(i);
            articleDetailBean.setChecked(false);
            list.set(i, articleDetailBean);
        }
        articleAdapter.notifyDataSetChanged();
        allChooseView.setText(com.altalia.main.R.string.all_select);
    }

    /**
     * 当前是否已全部勾选
     *
     * @return true|false
     */
    private boolean isSelectAll() {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        if (articleAdapter == null) {
            return false;
        }
        ArrayList<ArticleDetailBean> data = articleAdapter.getData();
        // Only the counts are compared. With 5 rows and 5 selected ids the result is true, and
        // with no rows or no selection it is always false.
        return !ListUtils.isEmpty(data) && !ListUtils.isEmpty(articleIdList) && data.size() == articleIdList.size();
    }

    private void showVerifyDialog() {
        // The dialog is centered and sized by DeviceUtils. Only the confirm button starts the
        // delete request; cancel and a tap outside just close it.
        final Dialog dialog = new Dialog(mContext, com.altalia.main.R.style.CommonRoundDialogStyle);
        dialog.setContentView(com.altalia.main.R.layout.dialog_common_layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = DeviceUtils.getNormalDialogWidthOrHeight(mContext, true);
        window.setAttributes(attributes);
        TextView content = (TextView) dialog.findViewById(com.altalia.main.R.id.dialog_common_content_textView);
        content.setText(com.altalia.main.R.string.article_verify_delete);
        View confirmView = dialog.findViewById(com.altalia.main.R.id.dialog_common_confirm_textView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteArticle();
                dialog.cancel();
            }
        });
        dialog.findViewById(com.altalia.main.R.id.dialog_common_cancel_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void deleteArticle() {
        // Both lists must hold entries, because onDelMyArticleResult reads positionList.get(0) and
        // looks up rows by these positions.
        if (ListUtils.isEmpty(articleIdList) || ListUtils.isEmpty(positionList)) {
            return;
        }
        mPresenter.delMyArticle(articleIdList, positionList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(articleReceiver);
    }

    @Override
    public void onItemClick(View view, int position) {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        if (articleAdapter == null) {
            return;
        }

        if (articleIdList == null) {
            articleIdList = new ArrayList<>();
        }
        if (positionList == null) {
            positionList = new ArrayList<>();
        }
        // The view holder stores the row's current checked state under this tag key. The cast
        // fails if the tag was never set on the clicked view.
        boolean isChecked = (boolean) view.getTag(com.altalia.main.R.id.glide_tag_imageView);
        ArticleDetailBean articleDetailBean = articleAdapter.getItem(position);
        if (isChecked) {
            // The casts to Integer select remove(Object), which removes the matching value.
            // remove(int) would drop whatever entry sits at that index.
            articleIdList.remove((Integer) articleDetailBean.getId());
            positionList.remove((Integer) position);
        } else {
            articleIdList.add(articleDetailBean.getId());
            positionList.add(position);
        }
        // The row is flipped and only its own position is redrawn. The select-all label is then
        // worked out again from the new selection size.
        articleDetailBean.setChecked(!isChecked);
        articleAdapter.updateItem(articleDetailBean, position);

        if (isSelectAll()) {
            allChooseView.setText(com.altalia.main.R.string.cancel_select_all); // 已全选
        } else {
            allChooseView.setText(com.altalia.main.R.string.all_select);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        // A delete from a single row skips the confirmation dialog. It replaces any earlier
        // selection with this one article and its position, then calls the presenter directly.
        ArticleDetailBean articleDetailBean = (ArticleDetailBean) view.getTag();
        if (articleIdList == null) {
            articleIdList = new ArrayList<>();
        } else {
            articleIdList.clear();
        }
        if (positionList == null) {
            positionList = new ArrayList<>();
        } else {
            positionList.clear();
        }
        articleIdList.add(articleDetailBean.getId());
        positionList.add(position);
        // The result comes back through onDelMyArticleResult, which takes its single-position
        // branch.
        mPresenter.delMyArticle(articleIdList, positionList);
    }

    // 游记item点击事件
    @Override
    public void onMyArticleItemClick(int position, boolean isGoDetail) {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        ArticleDetailBean articleDetailBean = articleAdapter.getItem(position);
        // The detail screen is opened for a result. If it sends back "article_is_delete" set to
        // true, the row at the position captured at click time is removed without reloading.
        if (isGoDetail) {
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", String.valueOf(articleDetailBean.getId()));
            RxActivityResult.on(this)
                    .startIntent(intent)
                    .subscribe(new Consumer<Result<MyArticleActivity>>() {
                        @Override
                        public void accept(Result<MyArticleActivity> result) throws Exception {
                            if (result != null) {
                                Intent data = result.data();
                                if (data != null) {
                                    boolean isDelete = data.getBooleanExtra("article_is_delete", false);
                                    if (isDelete) {
                                        articleAdapter.removeData(position);
                                        articleAdapter.notifyItemRemoved(position);
                                    }
                                }
                            }
                        }
                    });

        } else { // 编辑
            goEditArticle(articleDetailBean);
        }
    }

    @Override
    public void onArticleReUpload(int position, Object data) {
        // A retry only happens after some upload broadcast has set uploadBean. It sends the same
        // article and the isEdit flag from the failure broadcast back to the upload service.
        if (uploadBean != null) {
            Intent intent = new Intent(mContext, ArticleUploadService.class);
            intent.putExtra("article", uploadBean);
            intent.putExtra("is_edit_article", isEdit);
            IntentUtils.startService(mContext, intent);
        }
    }


    // 显示我的文章为空页
    public void showArticleDataEmpty() {
        ViewUtils.setViewVisibility(articleEmptyLayout, View.VISIBLE);
    }

    // 隐藏我的文章为空页
    private void hideArticleDataEmpty() {
        ViewUtils.setViewVisibility(articleEmptyLayout, View.GONE);
    }

    // 编辑游记
    private void goEditArticle(ArticleDetailBean articleDetailBean) {
        ArticleBean articleBean = null;
        // Only a row whose upload failed (push_status 2) is rebuilt as an ArticleBean for the
        // editor. For other rows the "article" extra is null and the editor gets just the id.
        if (articleDetailBean.getPush_status() == 2) { // 已上传失败 -点击item直接进入编辑状态
            articleBean = getArticleBean(articleDetailBean);
        }
        Intent intent = new Intent(mContext, WriteArticleActivity.class);
        intent.putExtra("from_where", "from_my_article");
        intent.putExtra("article_id", articleDetailBean.getId());
        intent.putExtra("article", articleBean);
        startActivity(intent);
    }

    private ArticleBean getArticleBean(ArticleDetailBean articleDetailBean) {
        ArticleBean articleBean = new ArticleBean();
        articleBean.setId(articleDetailBean.getId());
        articleBean.setCate_id(articleDetailBean.getCate_id());
        articleBean.setPosterList(articleDetailBean.getPoster());
        articleBean.setTitle(articleDetailBean.getTitle());
        // The content list is stored as a Gson JSON string. insertUploadArticle parses the same
        // form back into a List of ArticleContentBean.
        articleBean.setContent(new Gson().toJson(articleDetailBean.getContent()));
        articleBean.setTags(articleDetailBean.getTags());
        articleBean.setIs_secret(articleDetailBean.getIs_secret());
        return articleBean;
    }

    // 点赞结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEBData data) {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        if (articleAdapter == null) {
            return;
        }
        ArrayList<ArticleDetailBean> list = articleAdapter.getData();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Ids are compared as strings because the event carries a String id while the bean's id is
        // turned into a string here. Only the first matching row is changed.
        String id = data.id;
        boolean isDecrease = data.decrease;
        for (int i = 0, size = list.size(); i < size; i++) {
            ArticleDetailBean articleDetailBean = list.get(i);
            if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                int num = articleDetailBean.getCredit_num();
                // A like of 7 becomes 6 when decrease is set and 8 otherwise. The whole adapter is
                // then redrawn.
                if (isDecrease) {
                    num -= 1;
                    articleDetailBean.setCredit_num(num);
                } else {
                    num += 1;
                    articleDetailBean.setCredit_num(num);
                }
                articleAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChanged(UserLoginChangedEBData userLoginChangedEBData) {
        // A change of login means the list belongs to another user, so the screen shows a toast
        // and closes instead of reloading.
        FToastUtils.toastCenter(com.altalia.main.R.string.user_info_changed_re_login);
        finish();
    }

    /**
     * 更新上传游记状态
     *
     * @param articleBean -上传游记
     * @param progress    -上传进度
     */
    public void updateUploadArticle(ArticleBean articleBean, int progress) {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        // The first progress broadcast inserts a row with push_status 3 at the top. Later ones
        // update only item 0's progress, which relies on the placeholder still being first.
        if (!isAdded) {
            insertUploadArticle(articleBean, 3, progress);
        } else {
            ArticleDetailBean articleDetailBean = articleAdapter.getItem(0);
            articleDetailBean.setProgress(progress);
            articleDetailBean.setPush_status(3);
            articleAdapter.notifyItemChanged(0);
        }
    }

    /**
     * 上传新游记成功后更新
     */
    public void onUploadSuccess() {
        // isAdded is cleared before the reload so that the next upload inserts a new placeholder.
        // isUploadRefresh makes the reload scroll back to where the user was.
        isAdded = false;
        isUploadRefresh = true;
        refreshArticleListData(true);
    }

    /**
     * 上传新游记失败更新
     *
     * @param articleBean -新游记
     */
    public void onUploadFailed(ArticleBean articleBean) {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        // If a placeholder exists, it is switched to push_status 2. Otherwise a failed row is
        // inserted with progress -1, which leaves the bean's progress unset.
        if (isAdded) {
            ArticleDetailBean articleDetailBean = articleAdapter.getItem(0);
            articleDetailBean.setPush_status(2);
            articleAdapter.notifyItemChanged(0);
        } else {
            insertUploadArticle(articleBean, 2, -1);
        }
    }

    // 新发布的游记
    private void insertUploadArticle(ArticleBean articleBean, int pushStatus, int progress) {
        MyArticleAdapter articleAdapter = (MyArticleAdapter) mRecyclerView.getAdapter();
        if (articleAdapter == null) {
            articleAdapter = new MyArticleAdapter(mContext, this);
            mRecyclerView.setAdapter(articleAdapter);
        }
        ArticleDetailBean articleDetailBean = new ArticleDetailBean();
        articleDetailBean.setTitle(articleBean.getTitle());
        articleDetailBean.setPoster(articleBean.getPoster());
        articleDetailBean.setPublish_time(String.valueOf(articleBean.getTime()));
        articleDetailBean.setPush_status(pushStatus);
        // The upload's content is a JSON string, so it is parsed with a TypeToken to get the
        // generic List type that ArticleDetailBean expects.
        articleDetailBean.setContent(new Gson().fromJson(articleBean.getContent(), new TypeToken<List<ArticleContentBean>>() {
        }.getType()));
        articleDetailBean.setIs_secret(articleBean.getIs_secret());
        articleDetailBean.setCate_id(articleBean.getCate_id());
        articleDetailBean.setCate_name(articleBean.getCate_name());
        articleDetailBean.setTags(articleBean.getTags());
        if (progress != -1) {
            articleDetailBean.setProgress(progress);
        }
        // The placeholder goes to position 0, which updateUploadArticle and onUploadFailed later
        // address directly. Setting isAdded here is what sends them down their update branches.
        articleAdapter.addDataToHeader(articleDetailBean);
        isAdded = true;
        if (!ListUtils.isEmpty(articleAdapter.getData())) {
            hideArticleDataEmpty(); // 隐藏空页
        }
    }

    /**
     * Uses a single row layout and passes the activity's listener to each MyArticleViewHolder, so
     * clicks, deletes and re-uploads all come back to the activity's callbacks.
     */
    private static final class MyArticleAdapter extends BaseRecyclerAdapter<ArticleDetailBean, RecyclerView.ViewHolder> {
        private OnRecycleItemClickListener itemClickListener;

        public MyArticleAdapter(Context context, OnRecycleItemClickListener itemClickListener) {
            super(context);
            this.itemClickListener = itemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new MyArticleViewHolder(itemView, itemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return com.altalia.main.R.layout.item_my_article;
        }
    }

    private class UploadArticleReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives before the views are bound is dropped.
            if (mRecyclerView == null) {
                return;
            }
            // The receiver's status codes differ from push_status: 2 means progress, 1 means
            // success, and 3 means failure. Any other value, including the default -1, only
            // updates uploadBean.
            int status = intent.getIntExtra("upload_status", -1);
            uploadBean = (ArticleBean) intent.getSerializableExtra("article");
            switch (status) {
                case 2:
                    int progress = intent.getIntExtra("upload_progress", 0);
                    updateUploadArticle(uploadBean, progress);
                    break;
                case 1:
                    onUploadSuccess();
                    uploadBean = null;
                    break;
                case 3:
                    // The edit flag is read only from a failure broadcast, because it is needed
                    // only when the user retries through onArticleReUpload.
                    isEdit = intent.getBooleanExtra("is_edit_article", false);
                    onUploadFailed(uploadBean);
                    break;
            }
        }
    }
}
