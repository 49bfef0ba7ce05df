/*
 * Shows a paged list of feed items and articles, led by an optional recommended-top row, and
 * builds a row of tabs with their own pages when the server sends navtab entries. initData reads
 * the fragment arguments and draws any rows cached under alias. It then calls getMoreListData,
 * which sends a request through the presenter; the presenter answers through the HomeInfoInter
 * callbacks. onGetDynamicsListResult turns each DynamicsNewData into a CommonInfoData row, caches
 * the first page, and either replaces or appends the adapter's rows. Likes, follows and comments
 * change row models in place, and likes and comments also arrive as EventBus events. The page
 * counter and the isLoadedCache and isLoadDataSuccess flags decide whether a result replaces or
 * extends the list.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.ui.BaseFragment;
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
import com.altalia.other.utils.FToastUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.request.bean.HomeInfoRequestBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.DynamicsNewListData;
import com.altalia.response.bean.HomeNavTitleData;
import com.altalia.response.bean.RecommendTopData;
import com.altalia.response.bean.RvCircleTitleData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CommonHotCircleViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * 房车 资讯页面
 */
public final class HomeInfoRvCircleFragment
        extends BaseListFragment<HomeInfoInter, HomeInfoPresenter>
        implements HomeInfoInter {

    /**
     * Set to true once network rows or recommended-top data have been drawn. initCacheData checks
     * it so that cached rows do not draw over live ones.
     */
    private boolean isLoadDataSuccess;
    /**
     * Bound by ButterKnife. It has no adapter until the first navtab entries arrive and
     * updateHomeNavTitle creates the tab pages.
     */
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Read from the arguments with a default of 0. It is sent with every page request and stamped
     * on every row built from a result.
     */
    private int mFromPage = 0;
    /**
     * Query string from the arguments, sent unchanged with every page request.
     */
    private String mQuery;
    /**
     * Cache key from the arguments. It is used to read cached rows, to write the first page, and
     * to check whether a cache exists before a failure view is shown.
     */
    private String alias;
    /**
     * True after cached rows are drawn. The next non-refresh result then replaces the list instead
     * of appending to it and sets this back to false, so the cached rows are dropped rather than
     * left above page 1.
     */
    private boolean isLoadedCache;
    /**
     * Defaults to true. When false, every feed row built from a result gets isShowFollow set to
     * false.
     */
    private boolean isShowFollow;
    /**
     * The single row that wraps the recommended-top list. It is put back at index 0 each time a
     * result replaces the whole list, because the replaced list would otherwise lose it.
     */
    private CommonInfoData recommendTopData;
    /**
     * Created together with the pager in updateHomeNavTitle, so it stays null until the first
     * navtab entries arrive.
     */
    private RvCamperOnPageChangeListener mRvCamperOnPageChangeListener;
    /**
     * Created lazily the first time a pull refresh returns a message. It is kept so that pending
     * messages can be cancelled before a new one is queued.
     */
    private BaseListFragment.MyHandler myHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The event bus is enabled before the base onCreate runs. The @Subscribe methods below
        // need it to receive like, comment and login events.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.homeinfo_rvcircle_fragment_layout;
    }

    @Override
    protected HomeInfoPresenter createPresenter() {
        // Each fragment instance gets its own presenter. requestData, thumbsUp and followUser all
        // call into it.
        return new HomeInfoPresenter();
    }

    /**
     * Pull-refresh entry. When offline, the refresh indicator stops with a count of 0. The failure
     * view appears only when no cache exists for alias, and it is posted to the list view so it
     * runs after the current message. When online, requestData(true) marks the request as a
     * refresh, and that flag comes back as isUsePullRefresh.
     */
    @Override
    protected void refreshListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        requestData(true);
    }

    /**
     * Load-more entry, which also loads the first page. Unlike the refresh path, an offline call
     * does not stop the refresh indicator.
     */
    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        // The blocking loading view is shown only for page 1 with no cache, because cached rows
        // already fill the screen in the other case. It is hidden again in the result and error
        // callbacks.
        if (mCurrentPageNum == 1 && getActivity() != null && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
            ((BaseActivity) getActivity()).showLoadingView();
        }
        requestData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // getArguments() is used without a null check, so this fragment must be created with a
        // Bundle. The keys match the ones that RvCamperContentPagerAdapter.getItem writes for its
        // inner pages.
        mQuery = arguments.getString("home_info_query");
        alias = arguments.getString("home_info_alias");
        isShowFollow = arguments.getBoolean("home_info_show_follow",
                true);
        mFromPage = arguments.getInt("home_info_from_page", 0);

        // Cached rows, if any, are shown first while the network load runs.
        if (HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
            initCacheData();
        }
        // Page 1 is requested whether or not cached rows were shown. With a cache, isLoadedCache
        // makes the first result replace those rows.
        getMoreListData();
    }

    @Override
    public void initView(View inflate) {
        super.initView(inflate);
        // Pull-to-refresh is turned off after the base view setup. smoothScrollToTop still starts
        // a refresh by calling the list view directly.
        mRecyclerView.setPullRefreshEnabled(false);
    }

    private void initCacheData() {

        // The cache holds a JSON array of CommonInfoData written by onGetDynamicsListResult. A
        // null or empty string leaves the list empty, and the method returns at the next check.
        String typeCache = HomeCacheDbHelper.getInstance().getTypeCache(alias);
        ArrayList<CommonInfoData> hotCircleDatas = new ArrayList<>();
        if (!TextUtils.isEmpty(typeCache)) {
            hotCircleDatas.addAll(
                    (Collection<? extends CommonInfoData>)
                            mGson.fromJson(typeCache, new TypeToken<ArrayList<CommonInfoData>>() {
                            }.getType()));
        }
        if (ListUtils.isEmpty(hotCircleDatas)) return;
        // This flag is set before the isLoadDataSuccess check. When live data already exists, the
        // early return skips only the drawing, and the next non-refresh result still replaces the
        // list.
        isLoadedCache = true;
        if (isLoadDataSuccess) return;
        RvDynamicsAdapter adapter;
        // The adapter is created by whichever of this method, onGetDynamicsListResult or
        // onGetRecommendTopDataSuccess runs first; the others reuse it through getInnerAdapter.
        if (mRecyclerViewAdapter == null) {
            adapter = new RvDynamicsAdapter(mContext, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = ((RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter());
        }
        // updateData is the whole-list path, as opposed to the addData call used for later pages.
        adapter.updateData(hotCircleDatas);
    }

    @Override
    public void smoothScrollToTop() {
        // Jumps to the first row and then starts a refresh. The null check covers calls made
        // before the list view exists.
        super.smoothScrollToTop();
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.refresh();
    }

    /**
     * Handles row clicks. Likes and follows go through the login and network guards to the
     * presenter. A click on an article opens its detail screen and waits for a result.
     */
    private OnDynamicsItemClickListener onDynamicsItemClickListener = new OnDynamicsItemClickListener<CommonInfoData>() {

        @Override
        public void onThumbsUpClick(CommonInfoData commonHotCircleData) {
            // 点赞逻辑
            ThumbsUpData thumbsUpBean = new ThumbsUpData();
            // Picks which id to like. When the row's feed type is 3 to 7, the outer item's id and
            // liked state are used; otherwise the feed's own id and state are used. Example: a
            // feed with type "5" likes dynamicsNewData.getId(), and a feed with type "1" likes
            // dynamicsData.getId().
            if (commonHotCircleData.dynamicsData != null) {
                DynamicsNewData rvCircleTabDynamicsListItem = commonHotCircleData.dynamicsNewData;
                if (rvCircleTabDynamicsListItem != null && commonHotCircleData.dynamicsData != null) {
                    // Integer.parseInt throws NumberFormatException if the type string is not a
                    // decimal number.
                    int type = Integer.parseInt(commonHotCircleData.dynamicsData.getType());
                    if (type == 3 || type == 4
                            || type == 5
                            || type == 6
                            || type == 7
                    ) {
                        thumbsUpBean.id = rvCircleTabDynamicsListItem.getId();
                        thumbsUpBean.isFollowed = rvCircleTabDynamicsListItem.isFollowed();
                        thumbsUpBean.isFeed = true;
                    } else {
                        thumbsUpBean.id = commonHotCircleData.dynamicsData.getId();
                        thumbsUpBean.isFeed = true;
                        thumbsUpBean.isFollowed = commonHotCircleData.dynamicsData.isFollowed();
                    }
                } else {
                    // A row that has a feed but no outer item likes the feed itself.
                    thumbsUpBean.id = commonHotCircleData.dynamicsData.getId();
                    thumbsUpBean.isFeed = true;
                    thumbsUpBean.isFollowed = commonHotCircleData.dynamicsData.isFollowed();
                }
            } else if (commonHotCircleData.dynamicsNewData != null) {
                DynamicsNewData rvCircleTabDynamicsListItem = commonHotCircleData.dynamicsNewData;
                DynamicsData feed = rvCircleTabDynamicsListItem.getFeed();
                if (feed != null) {
                    // This branch is reached only when dynamicsData is null, so the type is read
                    // from the item's feed.
                    int type = Integer.parseInt(feed.getType());
                    if (type == 3 || type == 4
                            || type == 5
                            || type == 6
                            || type == 7
                    ) {
                        thumbsUpBean.id = rvCircleTabDynamicsListItem.getId();
                        thumbsUpBean.isFollowed = rvCircleTabDynamicsListItem.isFollowed();
                        thumbsUpBean.isFeed = true;
                    }

                } else {
                    thumbsUpBean.id = commonHotCircleData.dynamicsNewData.getId();
                    if (commonHotCircleData.dynamicsData != null) {
                        thumbsUpBean.isFollowed = commonHotCircleData.dynamicsNewData.getFeed().isFollowed();
                    } else {
                        thumbsUpBean.isFollowed = commonHotCircleData.dynamicsNewData.isFollowed();
                    }
                }
            } else if (commonHotCircleData.articleDetailBean != null) {
                // The article id is turned into a String so that onThumbsUp and onThumbsUpError
                // can compare it with TextUtils.equals.
                thumbsUpBean.id = String.valueOf(commonHotCircleData.articleDetailBean.getId());
                thumbsUpBean.isArticle = true;
                thumbsUpBean.isFollowed = commonHotCircleData.articleDetailBean.isFollowed();
            }
            // A row with none of the three models, such as the recommended-top row, reaches this
            // call with an empty bean.
            thumbsUp(thumbsUpBean);
        }

        @Override
        public void onFollowClick(CommonInfoData commonHotCircleData) {
            // The current activity must be a BaseActivity. When canShowLoginPage returns true, the
            // follow is abandoned.
            if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()) {
                return;
            }
            // 关注用户
            followUser(commonHotCircleData);
        }

        @Override
        public void onItemClick(CommonInfoData commonHotCircleData, final int position) {

            // Only the article is read from the row, so this handler expects article rows. The
            // position is the one captured at click time and is used later, when the detail screen
            // returns.
            final RvDynamicsAdapter innerAdapter = ((RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter());
            Context context = HomeInfoRvCircleFragment.this.getActivitySafely();
            ArticleDetailBean articleDetailBean = commonHotCircleData.articleDetailBean;
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", String.valueOf(articleDetailBean.getId()));

            // Starts the detail screen through RxActivityResult and waits for its result in the
            // Consumer below.
            RxActivityResult.on(HomeInfoRvCircleFragment.this)
                    .startIntent(intent)
                    .subscribe(new Consumer<Result<HomeInfoRvCircleFragment>>() {
                        @Override
                        public void accept(Result<HomeInfoRvCircleFragment> result) throws Exception {

                            // If the detail screen returns no result object or no data Intent, the
                            // list is left as it is.
                            if (result == null) {
                                return;
                            }

                            Intent data = result.data();
                            if (data == null) {
                                return;
                            }

                            boolean article_is_delete = data.getBooleanExtra("article_is_delete", false);
                            if (article_is_delete) {
                                // The row is removed from the data first and then announced as
                                // removed, so the list animates only that row away instead of
                                // redrawing everything.
                                innerAdapter.removeData(position);
                                innerAdapter.notifyItemRemoved(position);
                            }
                        }
                    });
        }

        // Both the more action and joining a circle are ignored on this screen.
        @Override
        public void onMoreClick(CommonInfoData commonHotCircleData) {
        }

        @Override
        public void joinCircle(String circleId, String apply_url, CircleData circleData) {
        }
    };

    /**
     * Runs on every UserLoginChangedEBData and only redraws the rows so that login-dependent state
     * shows again; no data is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData commonEBData) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RecyclerView.Adapter innerAdapter = mRecyclerViewAdapter.getInnerAdapter();
        if (innerAdapter == null) {
            return;
        }
        innerAdapter.notifyDataSetChanged();
    }

    private void requestData(boolean isRefresh) {
        HomeInfoRequestBean requestBean = new HomeInfoRequestBean();
        // The page number is sent as a string. A refresh sends whatever mCurrentPageNum holds at
        // that moment, and the counter is reset only when a non-empty refresh result arrives.
        // Example: after two pages have loaded the counter is 3, so a refresh asks for page "3"; a
        // non-empty answer sets the counter to 1 and then increments it to 2.
        requestBean.setPage(String.valueOf(mCurrentPageNum));
        requestBean.setQuery(mQuery);
        requestBean.setFromPage(mFromPage);
        mPresenter.getInformationData(requestBean, isRefresh);
    }

    /**
     * The login check runs before the network check, so a logged-out user is not shown a network
     * message. The current activity must be a BaseActivity.
     */
    private void thumbsUp(ThumbsUpData bean) {
        BaseActivity currentActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        if (currentActivity.canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(currentActivity, true))
            return;
        mPresenter.thumbsUpPost(bean);
    }

    /**
     * Shows the blocking loading view, which onFollowResult or onFollowError hides again.
     */
    private void followUser(CommonInfoData commonHotCircleData) {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            return;
        }
        ((BaseActivity) getActivity()).showLoadingView();
        mPresenter.followUser(commonHotCircleData);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // After the base retry step, the current page is loaded again through the load-more path
        // rather than as a refresh.
        getMoreListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in updateHomeNavTitle. If no tabs were ever built, that field
        // is still null here.
        mViewPager.removeOnPageChangeListener(mRvCamperOnPageChangeListener);
    }

    @Override
    public void onGetDynamicsListResult(CommonResponse<DynamicsNewListData> commonHotCircleListDataCommonResponse, boolean isUsePullRefresh) {
        // Hides the loading view that getMoreListData or followUser may have shown.
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        hideLoadingFailedView();
        // Captured before the counter changes below, so it records the page this result was
        // requested for.
        boolean isFirstPage = (mCurrentPageNum == 1);

        DynamicsNewListData data = commonHotCircleListDataCommonResponse.getData();
        // When data is null, a refresh only stops the indicator. A load-more on page 1 with no
        // cache shows failure view 2; any other load-more marks the list as finished and shows the
        // no-more-data toast.
        if (data == null) {
            completeRefresh(0);
            if (!isUsePullRefresh) {
                if (isFirstPage && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
            }
            return;
        }
        // size is 0 for a null or empty list, and completeRefresh receives the number of raw
        // items, navtab entries included.
        int size;
        if (ListUtils.isEmpty(data.getList())) {
            size = 0;
        } else {
            size = data.getList().size();
        }
        completeRefresh(size);

        // Only a refresh shows the server's refresh message. Any pending handler messages are
        // removed first, so empty message 0 is queued once, 2000 ms after the latest message.
        if (isUsePullRefresh) {
            String refresh_msg = data.getRefresh_msg();
            if (!TextUtils.isEmpty(refresh_msg)) {
                if (myHandler == null) {
                    myHandler = new MyHandler<>(this);
                }
                if (mListTitleTextView == null) {
                    initListTitleText();
                }

                ViewUtils.setViewVisibility(mListTitleTextView, View.VISIBLE);

                myHandler.removeCallbacksAndMessages(null);
                myHandler.sendEmptyMessageDelayed(0, 2000);

                mListTitleTextView.setText(refresh_msg);
            }
        }
        ArrayList<DynamicsNewData> hotCircleDatas = data.getList();
        RvDynamicsAdapter adapter;
        if (mRecyclerViewAdapter == null) {
            adapter = new RvDynamicsAdapter(context, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = ((RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter());
        }
        // When a refresh returns no items and the adapter is also empty, paging is reset to page 1
        // with more pages allowed, so the next scroll starts from the beginning. When the adapter
        // has rows, they are left untouched.
        if (ListUtils.isEmpty(hotCircleDatas)) {
            if (!isUsePullRefresh) {
                if (isFirstPage && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
            } else {
                if (ListUtils.isEmpty(adapter.getData())) {
                    mCurrentPageNum = 1;
                    hasNextPage = true;
                    setHasMoreView();
                }
            }
            return;
        }
        if (isUsePullRefresh) {
            // The counter is reset to 1 before the increment further down, so the next load-more
            // after a refresh asks for page 2.
            mCurrentPageNum = 1;
            hasNextPage = true;
            setHasMoreView();
        }
        isLoadDataSuccess = true;
        // Counts only the rows that are actually added, because navtab items are skipped. It is
        // passed to initDynamicViewType for items that are neither feeds nor articles.
        int position = 0;

        ArrayList<CommonInfoData> commonHotCircleDatas = new ArrayList<>(hotCircleDatas.size());
        // Maps each item type to a row. Example: for the types navtab, feed, article and a fourth
        // unknown type, three rows are built; the unknown item gets position 2 because the navtab
        // item added nothing.
        for (DynamicsNewData rvCircleTabDynamicsListItem : hotCircleDatas) {
            CommonInfoData hotCircleItemData = new CommonInfoData();
            hotCircleItemData.fromPage = mFromPage;
            hotCircleItemData.needZeroNum = false;
            String dynamicsListItemType = rvCircleTabDynamicsListItem.getType();
            if ("navtab".equals(dynamicsListItemType)) {
                continue;
            } else if ("feed".equals(dynamicsListItemType)) {
                // initDynamicViewType is called on the feed without a null check, so a "feed" item
                // must carry a feed.
                DynamicsData dynamicsData = rvCircleTabDynamicsListItem.getFeed();
                hotCircleItemData.dynamicsNewData = rvCircleTabDynamicsListItem;
                hotCircleItemData.dynamicsData = dynamicsData;
                if (!isShowFollow) {
                    hotCircleItemData.isShowFollow = false;
                }
                dynamicsData.initDynamicViewType();
            } else if ("article".equals(dynamicsListItemType)) {
                ArticleDetailBean articleDetailBean = rvCircleTabDynamicsListItem.getArticle();
                hotCircleItemData.articleDetailBean = articleDetailBean;
                if (articleDetailBean != null) {
                    // The item's sticky flag is copied onto the article as its topping flag.
                    articleDetailBean.setTopping(rvCircleTabDynamicsListItem.isSticked());
                }
            } else {
                rvCircleTabDynamicsListItem.initDynamicViewType(position);
                hotCircleItemData.dynamicsNewData = rvCircleTabDynamicsListItem;
            }
            commonHotCircleDatas.add(hotCircleItemData);
            position++;

        }
        // Only page 1 is cached. The JSON is written before recommendTopData is put in front, so
        // the cached list does not contain that row.
        if (isFirstPage) {
            String hotCircleDatasJson = mGson.toJson(commonHotCircleDatas);
            HomeCacheDbHelper.getInstance().putTypeCache(FangApp.getInstance(), alias, hotCircleDatasJson);
        }
        // A refresh, or the first network result after cached rows, replaces the whole list with
        // recommendTopData at index 0. Any other result is appended.
        if (isUsePullRefresh) {
            if (recommendTopData != null) {
                commonHotCircleDatas.add(0, recommendTopData);
            }
            adapter.updateData(commonHotCircleDatas);
            isLoadedCache = false;
        } else {
            if (isLoadedCache) {
                if (recommendTopData != null) {
                    commonHotCircleDatas.add(0, recommendTopData);
                }
                adapter.updateData(commonHotCircleDatas);
                isLoadedCache = false;
            } else {
                adapter.addData(commonHotCircleDatas);
            }
        }
        // The counter advances only after a page with at least one item; the empty and null paths
        // above return before reaching this line.
        mCurrentPageNum++;
        // Scans the raw list again because navtab items were skipped when rows were built. Each
        // entry's query and title become one tab.
        ArrayList<HomeNavTitleData> homeNavTitleDatas = new ArrayList<>();
        for (DynamicsNewData temp : data.getList()) {
            if (temp.getType().equals("navtab")) {
                RvCircleTitleData navtab = temp.getNavtab();
                if (navtab != null && navtab.list != null) {
                    for (RvCircleTitleData.RvCircleTitleListItemBean titleListItemBean : navtab.list) {
                        HomeNavTitleData homeNavTitleData = new HomeNavTitleData();
                        // 保存 query
                        homeNavTitleData.setQuery(titleListItemBean.params.query);
                        homeNavTitleData.setTitle(titleListItemBean.title);
                        homeNavTitleDatas.add(homeNavTitleData);
                    }
                }
            }
        }
        // This runs on every successful page that carries navtab entries; the first call creates
        // the pager and tab strip, later calls only swap the tab data.
        if (!homeNavTitleDatas.isEmpty()) {
            updateHomeNavTitle(homeNavTitleDatas);
        }

        // The adapter's footer view is removed after every page that delivered items.
        mRecyclerViewAdapter.removeFooterView();

    }

    @Override
    public void onGetDynamicsListError(String message, boolean isUsePullRefresh) {
        // Refresh errors only stop the indicator. Load-more errors show failure view 2 on page 1
        // when there is no cache; otherwise they show the same no-more-data toast as the end of
        // the list.
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        completeRefresh(0);
        if (isUsePullRefresh) {
            return;
        }
        if (mCurrentPageNum == 1 && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    @Override
    public void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData bean) {
        // bean.isFollowed holds the row's liked state at click time, so a row that was already
        // liked produces a decrease. The response body is not read; the event drives the count
        // change, including in this fragment's own onThumbsUp.
        boolean decrease = bean.isFollowed;
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = decrease;
        thumbsUpEBData.id = bean.id;
        EventBus.getDefault().post(thumbsUpEBData);
    }

    @Override
    public void onGetRecommendTopDataSuccess(CommonListResponse<RecommendTopData> response) {
        Context context = getActivitySafely();
        ArrayList<RecommendTopData> data = response.getData();
        // An empty or null list changes nothing, so any earlier recommendTopData stays in place.
        if (ListUtils.isEmpty(data)) return;

        // Marks live data as present so that a later cache load does not draw over it.
        isLoadDataSuccess = true;
        RvDynamicsAdapter adapter;
        if (mRecyclerViewAdapter == null) {
            adapter = new RvDynamicsAdapter(context, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }

        recommendTopData = new CommonInfoData();
        recommendTopData.recommendTopDataList = data;

        String recommendTopDataCache =
                HomeCacheDbHelper.getInstance().getRecommendTopCache();
        ArrayList<CommonInfoData> rows = adapter.getData();
        // If the first row already wraps a recommended-top list, it is replaced in place;
        // otherwise the new row is inserted at the head. This keeps at most one such row at index
        // 0.
        if (ListUtils.isEmpty(rows) || rows.get(0).recommendTopDataList == null) {
            adapter.addDataToHeader(recommendTopData);
        } else {
            adapter.updateItem(recommendTopData, 0);
        }
        // The wrapped row is saved through the cache helper, separately from the per-alias row
        // cache.
        String recommendTopDataJson = mGson.toJson(recommendTopData);
        HomeCacheDbHelper.getInstance().setRecommendTopDataCache(
                FangApp.getInstance(), recommendTopDataJson);
    }

    /**
     * On failure, the recommended-top row stays as it was.
     */
    @Override
    public void onGetRecommendTopDataFailed(String msg) {
    }

    @Override
    public void onThumbsUpError(String message, ThumbsUpData bean) {
        // Looks for the first row whose id matches, checking the outer item first, then the feed,
        // then the article. A match redraws every row from its stored values.
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> data = innerAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }

        String id = bean.id;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonHotCircleData = data.get(i);
            DynamicsNewData rvCircleTabDynamicsListItem = commonHotCircleData.dynamicsNewData;
            if (rvCircleTabDynamicsListItem != null) {
                if (TextUtils.equals(rvCircleTabDynamicsListItem.getId(), id)) {
                    innerAdapter.notifyDataSetChanged();
                    break;
                }
            } else if (commonHotCircleData.dynamicsData != null) {
                if (TextUtils.equals(commonHotCircleData.dynamicsData.getId(), id)) {
                    innerAdapter.notifyDataSetChanged();
                    break;
                }
            } else if (commonHotCircleData.articleDetailBean != null) {

                if (TextUtils.equals(String.valueOf(commonHotCircleData.articleDetailBean.getId()),
                        id)) {
                    innerAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // The message follows the state at click time: a row that was liked gets the un-like
        // failure text.
        int failResourceId = bean.isFollowed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;
        FToastUtils.makeStandardToast(failResourceId, R.drawable.warining_icon);
    }

    @Override
    public void onDelDataResult(CommonResponse commonResponse, String id) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }

        // The row is not removed in this method; the event carries the deleted id to its
        // subscribers.
        DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
        delDynamicsEBData.id = id;
        EventBus.getDefault().post(delDynamicsEBData);
    }

    @Override
    public void onDelDataError(String msg) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        // No row is changed when a delete fails; only the warning toast is shown.
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    /**
     * Applies a like change to the first row that matches the event id. For an outer item, either
     * its own id or its feed's id can match. Example: credit_num 10 with decrease false becomes 11
     * and the flag becomes true; with decrease true it becomes 9 and the flag false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEBData thumbsUpEBData) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> data = innerAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }

        String id = thumbsUpEBData.id;
        boolean decrease = thumbsUpEBData.decrease;

        int size = data.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonHotCircleData = data.get(i);
            DynamicsNewData rvCircleTabDynamicsListItem = commonHotCircleData.dynamicsNewData;
            if (rvCircleTabDynamicsListItem != null) {
                if (TextUtils.equals(rvCircleTabDynamicsListItem.getId(), id)
                        || (rvCircleTabDynamicsListItem.getFeed() != null
                        && TextUtils.equals(rvCircleTabDynamicsListItem.getFeed().getId(), id))) {
                    DynamicsData feedsBean = rvCircleTabDynamicsListItem.getFeed();
                    if (feedsBean != null) {
                        // Like onThumbsUpClick, the type is read from the feed; for types 3 to 7
                        // the outer item's count changes, otherwise the inner feed's count changes.
                        int type = Integer.parseInt(feedsBean.getType());
                        if (type == 3 || type == 4
                                || type == 5
                                || type == 6
                                || type == 7
                        ) {
                            long credit_num = rvCircleTabDynamicsListItem.getCredit_num();
                            if (decrease) {
                                rvCircleTabDynamicsListItem.setFollowed(false);
                                rvCircleTabDynamicsListItem.setCredit_num(--credit_num);
                            } else {
                                rvCircleTabDynamicsListItem.setFollowed(true);
                                rvCircleTabDynamicsListItem.setCredit_num(++credit_num);
                            }

                        } else {
                            long num = feedsBean.getCredit_num();
                            if (decrease) {
                                feedsBean.setFollowed(false);
                                num--;
                                feedsBean.setCredit_num(num);
                            } else {
                                feedsBean.setFollowed(true);
                                num++;
                                feedsBean.setCredit_num(num);
                            }
                        }
                        innerAdapter.getData().set(i, commonHotCircleData);
                        // The change goes through the list view rather than the inner adapter,
                        // with payload 1, and the loop stops after the first match.
                        mRecyclerView.notifyItemChanged(i, 1);
                        break;
                    } else {
                        // An outer item without a feed keeps its like count on the item itself.
                        long num = rvCircleTabDynamicsListItem.getCredit_num();
                        if (decrease) {
                            rvCircleTabDynamicsListItem.setFollowed(false);
                            num--;
                            rvCircleTabDynamicsListItem.setCredit_num(num);
                        } else {
                            rvCircleTabDynamicsListItem.setFollowed(true);
                            num++;
                            rvCircleTabDynamicsListItem.setCredit_num(num);
                        }

                    }
                    innerAdapter.getData().set(i, commonHotCircleData);
                    mRecyclerView.notifyItemChanged(i, 1);
                    break;
                }
            } else if (commonHotCircleData.dynamicsData != null) {
                DynamicsData dynamicsBean = commonHotCircleData.dynamicsData;
                // A row that has a feed but no outer item keeps the count on the feed.
                if (TextUtils.equals(dynamicsBean.getId(), id)) {
                    long num = dynamicsBean.getCredit_num();
                    if (decrease) {
                        dynamicsBean.setFollowed(false);
                        num--;
                        dynamicsBean.setCredit_num(num);
                    } else {
                        dynamicsBean.setFollowed(true);
                        num++;
                        dynamicsBean.setCredit_num(num);
                    }
                    innerAdapter.getData().set(i, commonHotCircleData);
                    mRecyclerView.notifyItemChanged(i, 1);
                    break;
                }
            } else if (commonHotCircleData.articleDetailBean != null) {

                ArticleDetailBean articleDetailBean = commonHotCircleData.articleDetailBean;
                if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                    // The article's like count is an int, unlike the long counts on the dynamics
                    // models.
                    int credit_num = articleDetailBean.getCredit_num();
                    if (decrease) {
                        articleDetailBean.setFollowed(false);
                        articleDetailBean.setCredit_num(--credit_num);
                    } else {
                        articleDetailBean.setFollowed(true);
                        articleDetailBean.setCredit_num(++credit_num);
                    }
                    innerAdapter.getData().set(i, commonHotCircleData);
                    mRecyclerView.notifyItemChanged(i, 1);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEBData commentEBData) {
        // Replies are ignored; only top-level comments add to a row's reply count.
        if (commentEBData.isReply) {
            return;
        }
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> data = innerAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }

        String id = commentEBData.id;

        int size = data.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonHotCircleData = data.get(i);
            DynamicsNewData rvCircleTabDynamicsListItem = commonHotCircleData.dynamicsNewData;
            if (rvCircleTabDynamicsListItem != null) {
                // Adds one to the reply count of the first row whose outer item id matches, then
                // redraws just that row.
                if (TextUtils.equals(rvCircleTabDynamicsListItem.getId(), id)) {
                    long num = rvCircleTabDynamicsListItem.getReply_num();
                    rvCircleTabDynamicsListItem.setReply_num(++num);
                    innerAdapter.notifyItemChanged(i);
                    break;
                }
            } else if (commonHotCircleData.dynamicsData != null) {
                DynamicsData dynamicsBean = commonHotCircleData.dynamicsData;
                if (TextUtils.equals(dynamicsBean.getId(), id)) {
                    long num = rvCircleTabDynamicsListItem.getReply_num();
                    rvCircleTabDynamicsListItem.setReply_num(++num);
                    innerAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onFollowResult(CommonResponse<String> response, CommonInfoData bean) {
        // The activity must be a BaseActivity, because the cast here has no instanceof check,
        // unlike the error callbacks.
        Context activitySafely = getActivitySafely();
        ((BaseActivity) activitySafely).hideLoadingView();
        AuthorData authorBean;
        // Flips the author's followed flag on the model, choosing the article's author first, then
        // the feed's author, and falling back to the outer item's user when the feed has no
        // author. Rows with no article and no feed use the outer item's user.
        if (bean.articleDetailBean != null) {
            ArticleDetailBean articleDetailBean = bean.articleDetailBean;
            authorBean = articleDetailBean.getAuthor();
            authorBean.setFollowed(!authorBean.isFollowed());
            articleDetailBean.setAuthor(authorBean);
            bean.articleDetailBean = articleDetailBean;
        } else if (bean.dynamicsData != null) {
            DynamicsData feedsBean = bean.dynamicsData;
            authorBean = feedsBean.getAuthor();
            if (authorBean == null) {
                DynamicsNewData rvCircleTabDynamicsListItem = bean.dynamicsNewData;
                authorBean = rvCircleTabDynamicsListItem.getUser();
                authorBean.setFollowed(!authorBean.isFollowed());
                rvCircleTabDynamicsListItem.setUser(authorBean);
                bean.dynamicsNewData = rvCircleTabDynamicsListItem;
            } else {
                authorBean.setFollowed(!authorBean.isFollowed());
                feedsBean.setAuthor(authorBean);
                bean.dynamicsData = feedsBean;
            }
        } else {

            DynamicsNewData rvCircleTabDynamicsListItem = bean.dynamicsNewData;
            authorBean = rvCircleTabDynamicsListItem.getUser();
            authorBean.setFollowed(!authorBean.isFollowed());
            rvCircleTabDynamicsListItem.setUser(authorBean);
            bean.dynamicsNewData = rvCircleTabDynamicsListItem;
        }

        // 更新数据
        int position = bean.position;
        // bean.position is read from the row model, so it must hold the row's index in the adapter
        // for updateItem to redraw the right row.
        RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        innerAdapter.updateItem(bean, position);
        // The flag has already been flipped, so true here means the follow succeeded and false
        // means the un-follow succeeded.
        int tipStrId = authorBean.isFollowed() ? R.string.follow_success_str : R.string.un_follow_success_str;
        FToastUtils.makeStandardToast(tipStrId, R.drawable.confirm_icon);

    }

    @Override
    public void onFollowError(String message, CommonInfoData bean) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        // The author is chosen in the same order as onFollowResult. The flag is not flipped here,
        // so a followed author yields the un-follow failure text, and a null author yields the
        // follow failure text.
        AuthorData author = null;
        if (bean.articleDetailBean != null) {
            author = bean.articleDetailBean.getAuthor();
        } else if (bean.dynamicsData != null && bean.dynamicsData.getAuthor() != null) {
            author = bean.dynamicsData.getAuthor();
        } else if (bean.dynamicsNewData != null) {
            author = bean.dynamicsNewData.getUser();
        }
        String followed = author != null && author.isFollowed() ? getString(R.string.un_follow_failed_str) : getString(R.string.follow_failed_str);
        FToastUtils.makeStandardToast(followed, R.drawable.warining_icon);
    }

    /**
     * Draws every row with one layout and one holder class. Only getItemViewType tells the rows
     * apart.
     */
    private final class RvDynamicsAdapter extends BaseRecyclerAdapter<CommonInfoData,
            RecyclerView.ViewHolder> {
        private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

        public RvDynamicsAdapter(Context context, OnDynamicsItemClickListener onDynamicsItemClickListener) {
            super(context);
            this.mOnDynamicsItemClickListener = onDynamicsItemClickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.common_header_recyclerview_layout;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new CommonHotCircleViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            CommonInfoData commonHotCircleData = getItem(position);
            // The feed is checked before the outer item because feed rows carry both. Example: a
            // feed with type "4" gives view type 13, and a feed with type "1" gives its own
            // getViewType().
            if (commonHotCircleData.dynamicsData != null) {
                int type = Integer.parseInt(commonHotCircleData.dynamicsData.getType());
                if (type == 3 || type == 4
                        || type == 5
                        || type == 6
                        || type == 7) {
                    return 13;
                } else {
                    return commonHotCircleData.dynamicsData.getViewType();
                }

            } else if (commonHotCircleData.articleDetailBean != null) {
                return 9;
            } else if (commonHotCircleData.recommendTopDataList != null) {
                return 21;
            }

            // Any row that is not matched above must have an outer item, because it is read here
            // without a null check.
            return commonHotCircleData.dynamicsNewData.getViewType();
        }
    }

    private void updateHomeNavTitle(ArrayList<HomeNavTitleData> homeNavTitleDataArrayList) {
        // The first call creates the pager adapter, gives the tab strip one title per entry, and
        // registers the page listener. Later calls only pass the new list to the existing adapter.
        RvCamperContentPagerAdapter adapter = (RvCamperContentPagerAdapter)
                mViewPager.getAdapter();
        if (adapter == null) {
            adapter = new RvCamperContentPagerAdapter(getChildFragmentManager(),
                    homeNavTitleDataArrayList);
            mViewPager.setAdapter(adapter);
            final int size = homeNavTitleDataArrayList.size();
            String[] tabsTitles = new String[size];
            for (int i = 0; i < size; i++) {
                tabsTitles[i] = homeNavTitleDataArrayList.get(i).getTitle();
            }
            slidingTabLayout.setViewPager(mViewPager, tabsTitles);
            mRvCamperOnPageChangeListener = new RvCamperOnPageChangeListener();
            mRvCamperOnPageChangeListener.setHomeNavTitleDataArrayList(homeNavTitleDataArrayList);
            mViewPager.addOnPageChangeListener(mRvCamperOnPageChangeListener);

        } else {
            adapter.updateData(homeNavTitleDataArrayList);
        }

    }

    /**
     * Bound by ButterKnife and linked to mViewPager in updateHomeNavTitle.
     */
    @BindView(R.id.inner_common_slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    /**
     * Builds one inner list page per nav title. getItemPosition returns POSITION_NONE, so
     * updateData makes the pager drop and rebuild every page.
     */
    class RvCamperContentPagerAdapter extends
            FragmentStatePagerAdapter {

        /**
         * Maps each position to its live page, held weakly so that the map does not keep destroyed
         * pages alive. instantiateItem fills it and destroyItem clears it.
         */
        private SparseArray<WeakReference<BaseFragment>> fragments = new SparseArray<>();

        private ArrayList<HomeNavTitleData> homeNavTitleDataArrayList;

        public RvCamperContentPagerAdapter(FragmentManager fm, ArrayList<HomeNavTitleData> homeNavTitleDataArrayList) {
            super(fm);
            this.homeNavTitleDataArrayList = homeNavTitleDataArrayList;
        }

        public void updateData(ArrayList<HomeNavTitleData> homeNavTitleDataArrayList) {
            this.homeNavTitleDataArrayList = homeNavTitleDataArrayList;
            notifyDataSetChanged();
        }

        @Override
        public BaseFragment getItem(int position) {
            // Returns the page already recorded for this position if it is still alive. Otherwise
            // a new RvCircleInnerFragment is built with the entry's query and alias under the same
            // argument keys that initData reads.
            WeakReference<BaseFragment> baseFragmentWeakReference = fragments.get(position);
            BaseFragment baseFragment = null;
            if (baseFragmentWeakReference != null) {
                baseFragment = baseFragmentWeakReference.get();
            }
            if (baseFragment != null) {
                return baseFragment;
            }

            HomeNavTitleData homeNavTitleData = homeNavTitleDataArrayList.get(position);
            String query = homeNavTitleData.getQuery();
            String alias = homeNavTitleData.getAlias();
            baseFragment = new RvCircleInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("home_info_query", query);
            bundle.putString("home_info_alias", alias);
            baseFragment.setArguments(bundle);

            return baseFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is recorded after the state adapter has either restored it or created it
            // through getItem, so both cases are tracked.
            BaseFragment baseFragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<>(baseFragment));
            return baseFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is dropped before the base class removes the page, so getItem does not
            // hand back a page that is being destroyed.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return homeNavTitleDataArrayList.get(position).getTitle();
        }


        @Override
        public int getCount() {
            return homeNavTitleDataArrayList.size();
        }

        /**
         * 通过位置获取指定的Fragment
         */
        public BaseFragment getFragment(int position) {
            // Reads the live page recorded by instantiateItem for this position.
            WeakReference<BaseFragment> baseFragmentWeakReference = fragments.get(position);
            return baseFragmentWeakReference.get();
        }

    }

    class RvCamperOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public ArrayList<HomeNavTitleData> mHomeNavTitleDataArrayList;

        public void setHomeNavTitleDataArrayList(ArrayList<HomeNavTitleData>
                                                         homeNavTitleDataArrayList) {
            this.mHomeNavTitleDataArrayList = homeNavTitleDataArrayList;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Gets the selected page through getItem, which returns the live page if one is
            // recorded or otherwise a new, unattached instance, and asks that page to load its
            // first data.
            BaseFragment fragment = ((RvCamperContentPagerAdapter) mViewPager.getAdapter()).getItem(position);
            if (fragment == null) return;
            fragment.getDataFirst();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
