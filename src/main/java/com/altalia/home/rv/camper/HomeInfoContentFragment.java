/*
 * Shows a paged home feed in a fragment, seeded from a per-alias cache and refreshed from the
 * network through the presenter. initData reads the query, alias and from-page arguments and, when
 * a cache exists for the alias, fills the list from cached JSON. Pull-to-refresh, first load,
 * retry and load-more all go through requestData, and results return through the HomeInfoInter
 * callbacks, where they are mapped into CommonInfoData rows for the inner RvDynamicsAdapter.
 * mCurrentPageNum, hasNextPage and the adapter are shared by every path, and only the first page
 * is written back to the cache. Follow, thumbs-up and article clicks go out through the item
 * listener, while thumbs-up and comment events come back over EventBus and patch matching rows in
 * place.
 */
package com.altalia.home.rv.camper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.ait.viewholder.RvCampViewHolder;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.db.helper.HomeCacheDbHelper;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.DelDynamicsEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.HomeInfoInter;
import com.altalia.mvp.presenter.HomeInfoPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.request.bean.HomeInfoRequestBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.DynamicsNewListData;
import com.altalia.response.bean.RecommendTopData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ScrollCalculatorHelper;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.AdSimpleViewHolder;
import com.altalia.viewholder.CommonArticleInfoViewHolder;
import com.altalia.viewholder.CommonBannerViewHolder;
import com.altalia.viewholder.CommonCampInfoViewHolder;
import com.altalia.viewholder.CommonContentImageViewHolder;
import com.altalia.viewholder.CommonHeaderViewHolder;
import com.altalia.viewholder.CommonHotCircleViewHolder;
import com.altalia.viewholder.CommonImagesLeftInfoViewHolder;
import com.altalia.viewholder.CommonImagesRightInfoViewHolder;
import com.altalia.viewholder.CommonInfoViewHolder;
import com.altalia.viewholder.CommonOnlyImagesInfoViewHolder;
import com.altalia.viewholder.CommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.CommonVideoImagesInfoViewHolder;
import com.altalia.viewholder.HomeInfoRecommendTopicViewHolder;
import com.altalia.viewholder.NewCarRecommendViewHolder;
import com.altalia.viewholder.NewCommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.QuickAccessViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * 首页资讯，推荐、视频等
 */

public final class HomeInfoContentFragment extends BaseListFragment<HomeInfoInter, HomeInfoPresenter>
        implements HomeInfoInter {
    /**
     * Log tag, also used by the nested adapter's log calls.
     */
    private static final String TAG = "HomeInfoContentFragment";
    /**
     * Query string from the arguments, sent with every page request.
     */
    private String mQuery;
    /**
     * Key under which HomeCacheDbHelper stores this feed's first page; the value "video" also
     * turns on autoplay after the first page loads.
     */
    private String mAlias;
    /**
     * Set once a non-empty page has been mapped; after that, initCacheData no longer puts cached
     * rows into the adapter.
     */
    private boolean isLoadDataSuccess;
    /**
     * True after cached rows were shown, so the next non-empty result replaces them instead of
     * being appended; cleared after that replacement.
     */
    private boolean isLoadedCache;
    /**
     * Created lazily on the first refresh that has a message; the message is sent 2 seconds after
     * the title text appears.
     */
    private MyHandler myHandler;
    /**
     * Page origin from the arguments, defaulting to 0, passed on in each request.
     */
    private int mFromPage = 0;
    /**
     * Built in initView with the video player view id and a 200–450 dp window; drives autoplay
     * only while isAutoPlay is true.
     */
    ScrollCalculatorHelper scrollCalculatorHelper;
    private boolean isVisible = false;
    /**
     * Stays false until a first page of the "video" feed has loaded; the scroll listener ignores
     * the helper until then.
     */
    private boolean isAutoPlay = false;

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The @Subscribe handlers below (login change, thumbs-up, comment) receive events only
        // because EventBus is enabled here, ahead of the base create step.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // dip2px turns dp into pixels for this screen; at a density of 3, for example, 200 dp is
        // 600 px and 450 dp is 1350 px.
        int playTop = CommonUtil.dip2px(getActivity(), 200);
        int playBottom = CommonUtil.dip2px(getActivity(), 450);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.standardGSYVideoPlayer, playTop, playBottom);
        // Both callbacks forward to the helper only after autoplay has started, so scrolling
        // non-video feeds never touches the player logic.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Kept on the listener instance and overwritten on every scroll event.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isAutoPlay) {
                    scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isAutoPlay) {
                    // The cast holds because initRecyclerViewManager always supplies a
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // The visible count is inclusive: with first 3 and last 6, the helper is told
                    // 4 items are on screen.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
                }

            }
        });
    }

    @Override
    protected void refreshListData() {
        // Offline: the pull animation is ended with a count of 0, and the failure view is shown
        // only when there is no cached page to fall back on.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            if (!HomeCacheDbHelper.getInstance().isHaveCache(mAlias)) {
                // Posted to the list view so the failure view is shown on a later pass of the main
                // loop, not in the middle of the current refresh call.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        // true marks the request as a refresh, so the result handler resets paging and replaces
        // rows instead of appending.
        requestData(true);
    }

    @Override
    protected void getMoreListData() {
        // Offline load-more does nothing when a cache exists; with no cache it shows the same
        // failure view as refreshListData.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            if (!HomeCacheDbHelper.getInstance().isHaveCache(mAlias) && mRecyclerView != null) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        // Only the first-page load shows the activity's blocking loading view;
        // onGetDynamicsListResult and onGetDynamicsListError hide it again.
        if (mCurrentPageNum == 1 && getActivity() != null) {

            ((BaseActivity) getActivity()).showLoadingView();
        }

        requestData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        // Vertical, non-reversed layout; the scroll listener in initView depends on this type.
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 初始化页面数据
     */
    @Override
    public void initData() {
        // An arguments bundle is required here; the alias read from it is used as the cache key
        // and compared against "video" later.
        Bundle bundle = getArguments();
        mQuery = bundle.getString("home_info_query");
        mAlias = bundle.getString("home_info_alias");
        mFromPage = bundle.getInt("home_info_from_page", 0);

        // Cached rows appear at once, before any network result, when the alias has a stored first
        // page.
        if (HomeCacheDbHelper.getInstance().isHaveCache(mAlias)) {
            initCacheData();
        }
    }

    /**
     * 加载缓存数据
     */
    private void initCacheData() {
        // Reads the stored JSON, parses it into rows and shows them only if no network page has
        // succeeded yet; isLoadedCache is set either way.
        String typeCache = HomeCacheDbHelper.getInstance().getTypeCache(mAlias);
        isLoadedCache = true;
        ArrayList<CommonInfoData> cacheList = new ArrayList<>();
        // An empty cache string leaves the list empty, so the adapter is still created or cleared
        // rather than left with stale rows.
        if (!TextUtils.isEmpty(typeCache)) {
            // The TypeToken carries the generic element type, which Gson cannot get from the
            // erased ArrayList class alone.
            cacheList.addAll(mGson.<ArrayList<CommonInfoData>>fromJson(typeCache, new TypeToken<ArrayList<CommonInfoData>>() {
            }.getType()));
        }
        if (!isLoadDataSuccess) {
            RvDynamicsAdapter adapter;
            // The outer LRecyclerViewAdapter wraps the inner RvDynamicsAdapter; this lazy
            // create-or-reuse step is repeated in each place that may be first to fill the list.
            if (mRecyclerViewAdapter == null) {
                adapter = new RvDynamicsAdapter(mContext, onDynamicsItemClickListener);
                mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
            } else {
                adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }
            adapter.updateData(cacheList);
        }
    }

    @Override
    public void smoothScrollToTop() {
        super.smoothScrollToTop();
        if (mRecyclerView == null) {
            return;
        }
        // Jumps straight to the top, then calls refresh on the list view so the feed is reloaded
        // from there.
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.refresh();
    }

    @Override
    public void getDataFirst() {
        super.getDataFirst();
        // Only a list still on its first page is reloaded; once later pages have loaded, nothing
        // is requested here.
        if (mCurrentPageNum > 1) {
            return;
        }
        // The skip below is checked only when the alias has no cache and an adapter already
        // exists.
        if (mRecyclerViewAdapter != null && !HomeCacheDbHelper.getInstance().isHaveCache(mAlias)) {
            RecyclerView.Adapter innerAdapter = mRecyclerViewAdapter.getInnerAdapter();
            if (innerAdapter != null) {
                RvDynamicsAdapter adapter = (RvDynamicsAdapter) innerAdapter;
                if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
                    ArrayList<CommonInfoData> data = adapter.getData();
                    // 已有推荐置顶数据时不再重复加载
                    if (data.size() > 1 && !ListUtils.isEmpty(data.get(0).recommendTopDataList)) {
                        return;
                    }
                }
            }
        }
        hideLoadingFailedView();
        getMoreListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData ebData) {
        // getAdapter returns the outer wrapper, so notifying it rebinds every row, header and
        // footer with the new login state.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取数据
     */
    private void requestData(boolean isRefresh) {
        // The page number comes from mCurrentPageNum, which only onGetDynamicsListResult advances,
        // after a non-empty page has been mapped.
        HomeInfoRequestBean homeInfoRequestBean = new HomeInfoRequestBean();
        homeInfoRequestBean.setPage(String.valueOf(mCurrentPageNum));
        homeInfoRequestBean.setQuery(mQuery);
        homeInfoRequestBean.setFromPage(mFromPage);

        // isRefresh is handed back unchanged in the result or error callback, and those callbacks
        // branch on it.
        mPresenter.getInformationData(homeInfoRequestBean, isRefresh);
    }


    /**
     * 动态点赞/取消点赞
     */
    private void thumbsUp(final ThumbsUpData thumbsUpData) {
        // The current activity is cast to BaseActivity; if the login page is shown instead, or the
        // network is down, no request is sent.
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity.canShowLoginPage()) {
            return;
        }

        if (!NetWorkUtils.isNetworkAvailable(baseActivity, true)) {
            return;
        }
        mPresenter.thumbsUpPost(thumbsUpData);
    }


    /**
     * 关注用户
     */
    private void followUser(CommonInfoData commonInfoData) {
        // The loading view shown here is hidden again in onFollowResult or onFollowError.
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            return;
        }

        ((BaseActivity) getActivity()).showLoadingView();
        mPresenter.followUser(commonInfoData);
    }

    @Override
    protected void retryGetData() {
        // 重新加载
        super.retryGetData();
        // Retrying loads the current page through the load-more path, not a refresh, so paging
        // continues from mCurrentPageNum.
        getMoreListData();
    }

    @Override
    public void onGetRecommendTopDataSuccess(CommonListResponse<RecommendTopData> commonListResponse) {
        ArrayList<RecommendTopData> recommendTopDataList = commonListResponse.getData();
        // An empty or null list adds nothing, so no empty recommend row is ever inserted.
        if (ListUtils.isEmpty(recommendTopDataList)) {
            return;
        }
        RvDynamicsAdapter adapter;
        if (mRecyclerViewAdapter == null) {
            adapter = new RvDynamicsAdapter(mContext, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // The whole list goes into one row whose only content is recommendTopDataList, which
        // getItemViewType maps to view type 12.
        CommonInfoData commonInfoData = new CommonInfoData();
        commonInfoData.recommendTopDataList = recommendTopDataList;
        // With no rows yet, the row is appended; otherwise it is put in front so it stays at
        // position 0, where getDataFirst looks for it.
        if (ListUtils.isEmpty(adapter.getData())) {
            adapter.addData(commonInfoData);
        } else {
            adapter.addData(commonInfoData, 0);
        }
    }

    @Override
    public void onGetRecommendTopDataFailed(String error) {

    }

    /**
     * 推荐列表
     */
    @Override
    public void onGetDynamicsListResult(CommonResponse<DynamicsNewListData> commonListResponse, boolean isRefresh) {
        // The loading view shown by getMoreListData is hidden first, whatever the outcome.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideLoadingView();
        }
        hideLoadingFailedView();
        // Captured before mCurrentPageNum is advanced at the end, so every branch below sees the
        // page that was requested.
        boolean isFirstPage = mCurrentPageNum == 1;
        DynamicsNewListData listData = commonListResponse.getData();

        // A null body ends the refresh. On a refresh nothing else happens; on load-more it means
        // no more data when past page 1 or when a cache exists, and otherwise shows failure view
        // 2.
        if (listData == null) {
            completeRefresh(0);
            if (!isRefresh) {
                if (!isFirstPage || HomeCacheDbHelper.getInstance().isHaveCache(mAlias)) {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                } else {
                    showLoadingFailedView(2);
                }
            }
            return;
        }
        // The pull-to-refresh is finished with the number of items received, 0 when the list is
        // null or empty.
        completeRefresh(ListUtils.isEmpty(listData.getList()) ? 0 : listData.getList().size());
        if (isRefresh) {
            // Only refreshes show the server's refresh message. Clearing earlier messages first
            // means two refreshes within 2 seconds leave one pending message, from the second.
            String refreshMsg = listData.getRefresh_msg();
            if (!TextUtils.isEmpty(refreshMsg)) {
                if (myHandler == null) {
                    myHandler = new MyHandler<>(this);
                }
                if (mListTitleTextView == null) {
                    initListTitleText();
                }
                ViewUtils.setViewVisibility(mListTitleTextView, View.VISIBLE);
                myHandler.removeCallbacksAndMessages(null);
                myHandler.sendEmptyMessageDelayed(0, 2000L);
                mListTitleTextView.setText(refreshMsg);
            }
        }
        ArrayList<DynamicsNewData> list = listData.getList();
        RvDynamicsAdapter adapter;
        if (mRecyclerViewAdapter == null) {
            adapter = new RvDynamicsAdapter(mContext, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }

        // An empty page on load-more is handled like a null body. An empty refresh over an empty
        // adapter resets paging to page 1 with more pages allowed.
        if (ListUtils.isEmpty(list)) {
            if (!isRefresh) {
                if (!isFirstPage || HomeCacheDbHelper.getInstance().isHaveCache(mAlias)) {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                } else {
                    showLoadingFailedView(2);
                }
            } else if (ListUtils.isEmpty(adapter.getData())) {
                mCurrentPageNum = 1;
                hasNextPage = true;
                setHasMoreView();
            }

            return;
        }

        // A non-empty refresh starts paging again from page 1; mCurrentPageNum is advanced to 2 at
        // the end of this method.
        if (isRefresh) {
            mCurrentPageNum = 1;
            hasNextPage = true;
            setHasMoreView();
        }
        isLoadDataSuccess = true;
        ArrayList<CommonInfoData> commonInfoDataList = new ArrayList<>(list.size());
        CommonInfoData commonInfoData;
        int position = 0;
        // Each entry fills exactly one payload: "feed" goes to dynamicsData, "article" goes to
        // articleDetailBean, and any other type goes to dynamicsNewData, whose view type is worked
        // out from its index within this page.
        for (DynamicsNewData dynamicsNewData : list) {
            commonInfoData = new CommonInfoData();
            commonInfoData.needZeroNum = false;
            if ("feed".equals(dynamicsNewData.getType())) {
                DynamicsData dynamicsData = dynamicsNewData.getFeed();
                dynamicsData.initDynamicViewType();
                commonInfoData.dynamicsData = dynamicsData;
            } else if ("article".equals(dynamicsNewData.getType())) {
                commonInfoData.articleDetailBean = dynamicsNewData.getArticle();
            } else {
                dynamicsNewData.initDynamicViewType(position);
                commonInfoData.dynamicsNewData = dynamicsNewData;
            }
            commonInfoDataList.add(commonInfoData);
            position++;
        }
        // Refreshes and the first result after cached rows replace the whole list; isLoadedCache
        // is cleared so later pages append. On the first page of the "video" feed, playback starts
        // at once.
        if (isRefresh || isLoadedCache) {
            adapter.updateData(commonInfoDataList);
            isLoadedCache = false;
            if (isFirstPage && mAlias.equals("video")) {
                scrollCalculatorHelper.firstPlay(mRecyclerView);
                isAutoPlay = true;
            }
        } else {
            // A first page loaded without a refresh also replaces the rows; for "video", playback
            // starts on the main thread after a 2-second timer.
            if (isFirstPage) {
                adapter.updateData(commonInfoDataList);
                if (mAlias.equals("video")) {
                    Flowable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                scrollCalculatorHelper.firstPlay(mRecyclerView);
                                isAutoPlay = true;
                            });
                }
            } else {
                // Pages after the first are appended after the existing rows.
                adapter.addData(commonInfoDataList);
            }
        }

        // Only the first page is cached, as the JSON of the mapped rows under the alias;
        // initCacheData parses the same format back.
        if (isFirstPage) {
            String s = mGson.toJson(commonInfoDataList);
            HomeCacheDbHelper.getInstance().putTypeCache(FangApp.getInstance(), mAlias, s);
        }
        // For example, after page 1 is shown the next request asks for page 2; empty or null pages
        // never reach this line, so they are asked for again.
        mCurrentPageNum++;
    }

    @Override
    public void onGetDynamicsListError(String errMessage, boolean isRefresh) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        // Errors always end the refresh, but only load-more errors show a view or a toast.
        completeRefresh(0);
        if (!isRefresh) {
            // Failure view 2 appears only when page 1 fails with no cache behind it; otherwise the
            // rows on screen stay and a no-more-data toast is shown.
            if (mCurrentPageNum == 1 && !HomeCacheDbHelper.getInstance().isHaveCache(mAlias)) {
                showLoadingFailedView(2);
            } else {
                hideLoadingFailedView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
        }
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> commonResponse, ThumbsUpData thumbsUpData) {
        // isFollowed carries the liked state before the click, so a success on a liked item was an
        // un-like. The event sets decrease, and onThumbsUp then lowers the count by 1.
        boolean unThumbsUp = thumbsUpData.isFollowed;
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = unThumbsUp;
        thumbsUpEBData.id = thumbsUpData.id;
        EventBus.getDefault().post(thumbsUpEBData);
    }

    @Override
    public void onThumbsUpError(String errorDesc, ThumbsUpData thumbsUpData) {
        // The like state was not changed on failure, so isFollowed picks between the un-like and
        // the like failure text.
        int resId = thumbsUpData.isFollowed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;

        FToastUtils.makeStandardToast(resId, R.drawable.warining_icon);
    }

    @Override
    public void onFollowResult(CommonResponse<String> result, CommonInfoData commonInfoData) {

        ((BaseActivity) getActivitySafely()).hideLoadingView();
        AuthorData authorData;
        // Whichever payload the row holds is checked in the order article, feed, then
        // dynamicsNewData, and its author's followed flag is flipped, for example from false to
        // true after a follow.
        if (commonInfoData.articleDetailBean != null) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            authorData = articleDetailBean.getAuthor();
            authorData.setFollowed(authorData.isFollowed() ? false : true);
            articleDetailBean.setAuthor(authorData);
            commonInfoData.articleDetailBean = articleDetailBean;

        } else if (commonInfoData.dynamicsData != null) {
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            authorData = dynamicsData.getAuthor();
            authorData.setFollowed(authorData.isFollowed() ? false : true);
            dynamicsData.setAuthor(authorData);
            commonInfoData.dynamicsData = dynamicsData;
        } else {
            DynamicsNewData dynamicsData = commonInfoData.dynamicsNewData;
            authorData = dynamicsData.getUser();
            authorData.setFollowed(authorData.isFollowed() ? false : true);
            dynamicsData.setUser(authorData);
            commonInfoData.dynamicsNewData = dynamicsData;
        }

        // The row is redrawn at the position stored on the row itself, which this class never
        // sets.
        int position = commonInfoData.position;
        RvDynamicsAdapter adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        adapter.updateItem(commonInfoData, position);
        // Read after the flip, so a newly followed author shows the follow success text.
        FToastUtils.makeStandardToast(authorData.isFollowed() ? R.string.follow_success_str : R.string.un_follow_success_str, R.drawable.confirm_icon);
    }

    @Override
    public void onFollowError(String errorDesc, CommonInfoData commonInfoData) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        // The state was not flipped on failure, so a followed author means the unfollow failed,
        // and a null author falls back to the follow failure text.
        int resId = 0;
        AuthorData authorData;
        if (commonInfoData.articleDetailBean != null) {
            authorData = commonInfoData.articleDetailBean.getAuthor();
        } else if (commonInfoData.dynamicsData != null) {
            authorData = commonInfoData.dynamicsData.getAuthor();
        } else {
            authorData = commonInfoData.dynamicsNewData.getUser();
        }
        resId = authorData != null && authorData.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str;

        FToastUtils.makeStandardToast(getString(resId), R.drawable.warining_icon);
    }

    @Override
    public void onDelDataResult(CommonResponse result, String id) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        // The deletion is announced over EventBus with the deleted id; this class has no
        // subscriber for that event.
        DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
        delDynamicsEBData.id = id;
        EventBus.getDefault().post(delDynamicsEBData);
    }

    @Override
    public void onDelDataError(String errorDesc) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    @Override
    protected HomeInfoPresenter createPresenter() {
        return new HomeInfoPresenter();
    }

    /**
     * One listener shared by every view holder that takes one, through the adapter's constructor.
     */
    private OnDynamicsItemClickListener onDynamicsItemClickListener = new OnDynamicsItemClickListener<CommonInfoData>() {

        @Override
        public void onMoreClick(CommonInfoData commonInfoData) {
        }

        @Override
        public void onFollowClick(CommonInfoData commonInfoData) {
            // The login check sits here because followUser itself does not check login.
            Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity.canShowLoginPage()) {
                return;
            }
            followUser(commonInfoData);

        }

        @Override
        public void onThumbsUpClick(CommonInfoData commonInfoData) {
            // The payload is checked in the order dynamicsNewData, feed, then article; isFeed or
            // isArticle tells the request which kind of item is liked. If no payload is set, the
            // id stays unset and the call still goes through.
            ThumbsUpData thumbsUpData = new ThumbsUpData();

            if (commonInfoData.dynamicsNewData != null) {
                DynamicsNewData dynamicsData = commonInfoData.dynamicsNewData;
                thumbsUpData.id = dynamicsData.getId();
                thumbsUpData.isFollowed = dynamicsData.isFollowed();
            } else if (commonInfoData.dynamicsData != null) {
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                thumbsUpData.id = dynamicsData.getId();
                thumbsUpData.isFeed = true;
                thumbsUpData.isFollowed = dynamicsData.isFollowed();
            } else if (commonInfoData.articleDetailBean != null) {
                ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
                thumbsUpData.id = String.valueOf(articleDetailBean.getId());
                thumbsUpData.isArticle = true;
                thumbsUpData.isFollowed = articleDetailBean.isFollowed();
            }

            thumbsUp(thumbsUpData);
        }

        @Override
        public void onItemClick(CommonInfoData commonInfoData, final int position) {

            // The rvDynamicsAdapter reference and position are captured at click time and used
            // later in the activity-result callback.
            final RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();

            // The row is expected to hold an article; its id and the bean itself are passed to the
            // detail screen.
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", String.valueOf(articleDetailBean.getId()));
            intent.putExtra("home_info_article_data", commonInfoData.articleDetailBean);
            // RxActivityResult starts the activity and delivers the returned Result back to this
            // fragment through the subscription.
            RxActivityResult.on(HomeInfoContentFragment.this)
                    .startIntent(intent)
                    .subscribe(new Consumer<Result<HomeInfoContentFragment>>() {
                        @Override
                        public void accept(Result<HomeInfoContentFragment> result) throws Exception {
                            if (result == null) {
                                return;
                            }
                            if (result.data() == null) {
                                return;
                            }
                            // Only an explicit true for article_is_delete removes the row; a
                            // missing result or missing data leaves the list unchanged.
                            boolean delete = result.data().getBooleanExtra("article_is_delete", false);
                            if (delete) {
                                rvDynamicsAdapter.removeData(position);
                                rvDynamicsAdapter.notifyItemRemoved(position);
                            }
                        }
                    });
        }

        @Override
        public void joinCircle(String circleId, String applyUrl, CircleData circleData) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEBData thumbsUpEBData) {
        // Events that arrive before any adapter exists are dropped.
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> dynamicsEntityList = adapter.getData();
        if (ListUtils.isEmpty(dynamicsEntityList)) {
            return;
        }
        String id = thumbsUpEBData.id;
        boolean decrease = thumbsUpEBData.decrease;
        // Only the first row whose id matches is changed, because of the break. Liked is set from
        // the event, and the count moves by one: a count of 10 with decrease becomes 9, without it
        // 11.
        for (int i = 0, size = dynamicsEntityList.size(); i < size; i++) {
            CommonInfoData baseDynamicsEntity = dynamicsEntityList.get(i);
            if (baseDynamicsEntity.dynamicsNewData != null) {
                DynamicsNewData dynamicsData = baseDynamicsEntity.dynamicsNewData;
                if (!TextUtils.equals(dynamicsData.getId(), id)) {
                    continue;
                }
                long credit_num = dynamicsData.getCredit_num();
                if (decrease) {
                    dynamicsData.setFollowed(false);
                    dynamicsData.setCredit_num(credit_num - 1);
                } else {
                    dynamicsData.setFollowed(true);
                    dynamicsData.setCredit_num(credit_num + 1);
                }
                adapter.getData().set(i, baseDynamicsEntity);
                // Notified through the list view with payload 1, not through the inner adapter.
                mRecyclerView.notifyItemChanged(i, 1);
                break;
            } else if (baseDynamicsEntity.dynamicsData != null) {
                DynamicsData dynamicsData = baseDynamicsEntity.dynamicsData;
                if (!TextUtils.equals(dynamicsData.getId(), id)) {
                    continue;
                }
                long credit_num = dynamicsData.getCredit_num();
                if (decrease) {
                    dynamicsData.setFollowed(false);
                    dynamicsData.setCredit_num(credit_num - 1);
                } else {
                    dynamicsData.setFollowed(true);
                    dynamicsData.setCredit_num(credit_num + 1);
                }
                adapter.getData().set(i, baseDynamicsEntity);
                mRecyclerView.notifyItemChanged(i, 1);
                break;
            } else if (baseDynamicsEntity.articleDetailBean != null) {
                ArticleDetailBean articleDetailBean = baseDynamicsEntity.articleDetailBean;
                if (!TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                    continue;
                }
                // The article's count is an int, unlike the long counts above; pre-decrement and
                // pre-increment hand the new value to the setter.
                int credit_num = articleDetailBean.getCredit_num();
                if (decrease) {
                    articleDetailBean.setFollowed(false);
                    articleDetailBean.setCredit_num(--credit_num);
                } else {
                    articleDetailBean.setFollowed(true);
                    articleDetailBean.setCredit_num(++credit_num);
                }
                adapter.getData().set(i, baseDynamicsEntity);
                mRecyclerView.notifyItemChanged(i, 1);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEBData commentEBData) {
        // Replies do not add to an item's top-level reply count, so they are ignored.
        if (commentEBData.isReply) {
            return;
        }
        // Like onThumbsUp, nothing is updated until the outer adapter exists.
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<CommonInfoData> dynamicsEntityList = adapter.getData();
        if (ListUtils.isEmpty(dynamicsEntityList)) {
            return;
        }
        String id = commentEBData.id;
        // The first matching feed or dynamics row gets one more reply and is redrawn through the
        // inner adapter; article rows are never matched here.
        for (int i = 0, size = dynamicsEntityList.size(); i < size; i++) {
            CommonInfoData baseDynamicsEntity = dynamicsEntityList.get(i);
            if (baseDynamicsEntity.dynamicsNewData != null) {
                DynamicsNewData dynamicsData = baseDynamicsEntity.dynamicsNewData;
                if (!TextUtils.equals(dynamicsData.getId(), id)) {
                    continue;
                }
                dynamicsData.setReply_num(dynamicsData.getReply_num() + 1);
                adapter.notifyItemChanged(i);
                break;
            } else if (baseDynamicsEntity.dynamicsData != null) {
                DynamicsData dynamicsData = baseDynamicsEntity.dynamicsData;
                if (!TextUtils.equals(dynamicsData.getId(), id)) {
                    continue;
                }
                dynamicsData.setReply_num(dynamicsData.getReply_num() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Static, so it holds no reference to the fragment; the only outside object it keeps is the
     * click listener passed to its constructor.
     */
    private static final class RvDynamicsAdapter extends BaseRecyclerAdapter<CommonInfoData, RecyclerView.ViewHolder> {

        private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

        @Override
        protected int getContentLayoutId(int viewType) {
            // View types with no case here, such as 0 to 6, 11, 19 and 20, all use
            // common_info_layout. Types 12 and 16 share recycler_view_layout.
            int layoutId;
            FLogUtils.e(TAG, "getContentLayoutId===" + viewType);
            switch (viewType) {
                case 7:
                    layoutId = R.layout.common_h_content_item;
                    break;
                case 8:
                    layoutId = R.layout.ad_simple_layout;
                    break;
                case 9:
                    layoutId = R.layout.home_info_article_item_layout;
                    break;
                case 12:
                case 16:
                    layoutId = R.layout.recycler_view_layout;
                    break;
                case 15:
                    layoutId = R.layout.common_banner_layout;
                    break;
                case 17:
                    layoutId = R.layout.common_title_recylerview_layout;
                    break;
                case 23:
                    layoutId = R.layout.common_video_layout;
                    break;
                default:
                    layoutId = R.layout.common_info_layout;
            }

            return layoutId;
        }

        public RvDynamicsAdapter(Context context, OnDynamicsItemClickListener onDynamicsItemClickListener) {
            super(context);
            mOnDynamicsItemClickListener = onDynamicsItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            FLogUtils.e(TAG, "createViewHolder==viewType===" + viewType);
            // Types 0–7, 11 and 23 get the click listener through a setter, type 9 takes it in its
            // constructor, and the rest get none. Any type not listed returns null.
            switch (viewType) {
                case 0:
                    CommonInfoViewHolder commonInfoViewHolder = new CommonInfoViewHolder(view);
                    commonInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return commonInfoViewHolder;
                case 1:
                    CommonOnlyVideoInfoViewHolder commonOnlyVideoInfoViewHolder = new CommonOnlyVideoInfoViewHolder(view);
                    commonOnlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return commonOnlyVideoInfoViewHolder;
                case 2:
                    CommonVideoImagesInfoViewHolder commonVideoImagesInfoViewHolder = new CommonVideoImagesInfoViewHolder(view);
                    commonVideoImagesInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return commonVideoImagesInfoViewHolder;
                case 3:
                    CommonOnlyImagesInfoViewHolder commonOnlyImagesInfoViewHolder = new CommonOnlyImagesInfoViewHolder(view);
                    commonOnlyImagesInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return commonOnlyImagesInfoViewHolder;
                case 4:
                    CommonImagesLeftInfoViewHolder commonImagesLeftInfoViewHolder = new CommonImagesLeftInfoViewHolder(view);
                    commonImagesLeftInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return commonImagesLeftInfoViewHolder;
                case 5:
                    CommonImagesRightInfoViewHolder commonImagesRightInfoViewHolder = new CommonImagesRightInfoViewHolder(view);
                    commonImagesRightInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return commonImagesRightInfoViewHolder;
                case 6:
                    CommonCampInfoViewHolder commonCampInfoViewHolder = new CommonCampInfoViewHolder(view);
                    commonCampInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return commonCampInfoViewHolder;
                case 7:
                    CommonContentImageViewHolder commonContentImageViewHolder = new CommonContentImageViewHolder(view);
                    commonContentImageViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return commonContentImageViewHolder;
                case 8:
                    return new AdSimpleViewHolder(view);
                case 9:
                    return new CommonArticleInfoViewHolder(view, mOnDynamicsItemClickListener);
                case 11:
                    RvCampViewHolder campViewHolder = new RvCampViewHolder(view);
                    campViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return campViewHolder;
                case 12:
                    return new HomeInfoRecommendTopicViewHolder(view);
                case 15:
                    return new CommonBannerViewHolder(view);
                case 16:
                    return new QuickAccessViewHolder(view);
                case 17:
                    return new NewCarRecommendViewHolder(view);
                case 19:
                    return new CommonHotCircleViewHolder(view);
                case 20:
                    return new CommonHeaderViewHolder(view);
                case 23:
                    NewCommonOnlyVideoInfoViewHolder newCommonOnlyVideoInfoViewHolder = new NewCommonOnlyVideoInfoViewHolder(view);
                    newCommonOnlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    return newCommonOnlyVideoInfoViewHolder;
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            FLogUtils.e(TAG, "getItemViewType==viewType===" + position);
            // Checked in the order feed, article, recommend-top, then dynamicsNewData. Article
            // rows are always type 9 and a recommend row is always 12; the other kinds return the
            // view type set during mapping.
            CommonInfoData commonInfoData = getItem(position);

            if (commonInfoData.dynamicsData != null) {
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                return dynamicsData.getViewType();
            } else if (commonInfoData.articleDetailBean != null) {
                return 9;
            } else if (!ListUtils.isEmpty(commonInfoData.recommendTopDataList)) {
                return 12;
            } else {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                return dynamicsNewData.getViewType();
            }

        }

    }


}
