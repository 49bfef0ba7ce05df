/*
 * Shows a paged feed in a pull-to-refresh list that is backed by an on-device cache keyed by
 * alias. initData reads the arguments, draws any cached rows, then asks HomeInfoPresenter for page
 * mCurrentPageNum. The presenter reports back through the HomeInfoInter callbacks, and
 * onGetDynamicsListResult wraps each item in a CommonInfoData, saves page 1 as JSON and either
 * replaces or appends rows in the inner RvDynamicsAdapter. The fields mCurrentPageNum,
 * isLoadedCache, isLoadDataSuccess and recommendTopData are shared by these callbacks and decide
 * whether a response replaces the list, appends to it or is skipped. Thumbs-up, follow, comment
 * and delete results, together with EventBus events, find rows by id and patch counters or flags
 * in place.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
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
import com.altalia.viewholder.HomeInfoRecommendRepostViewHolder;
import com.altalia.viewholder.HomeInfoRecommendTopicViewHolder;
import com.altalia.viewholder.NewCarRecommendViewHolder;
import com.altalia.viewholder.NewCommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.QuickAccessViewHolder;
import com.altalia.viewholder.RecommendViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * The fragment is also its own HomeInfoInter view. The presenter built in createPresenter delivers
 * every network outcome to the on... methods below, not through return values.
 */
public final class HomeInfoRecommendFragment extends BaseListFragment<HomeInfoInter, HomeInfoPresenter>
        implements HomeInfoInter {

    /**
     * Pull-to-refresh is driven by this layout. initView turns off the list's own pull header, so
     * this is the single refresh gesture.
     */
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Query string from the arguments, sent unchanged with every page request.
     */
    private String                mQuery;
    /**
     * Cache key. Page 1 is written under it and it is read back at start-up. Whether an entry
     * exists also decides if offline or empty results show the failure view or keep the cached
     * rows.
     */
    private String                alias;
    /**
     * Read with a default of true. When false, every feed row built from a response is marked to
     * hide its follow control.
     */
    private boolean               isShowFollow;
    /**
     * Created lazily the first time a refresh message must be shown. It is reused afterwards so
     * pending messages can be cleared before a new delay is queued.
     */
    private BaseListFragment.MyHandler            myHandler;

    // 信息流的来源页面
    private int                   mFromPage = 0;

    /**
     * Set when cached rows are drawn. The next successful page then replaces the whole list
     * instead of appending to it, and the flag is cleared again.
     */
    private boolean               isLoadedCache;
    /**
     * Set once network rows (feed page or top block) are in the adapter. From then on
     * initCacheData will not overwrite them with cached rows.
     */
    private boolean               isLoadDataSuccess;
    /**
     * The last top-block row received. It is put back at index 0 whenever a response replaces the
     * whole list, so a refresh does not drop it.
     */
    private CommonInfoData        recommendTopData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.recommend_standard_refresh_layout;
    }

    @Override
    protected HomeInfoPresenter createPresenter() {
        return new HomeInfoPresenter();
    }

    /**
     * Loads page mCurrentPageNum. When offline, a cached feed is left on screen untouched; with no
     * cache the failure view of kind 1 is shown. The blocking loading view appears only for page 1
     * with nothing cached, and it is hidden in the result or error callback.
     */
    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                // Posting defers the call to the view's message queue instead of running it in the
                // middle of the current call chain.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }

        // Later pages and cached feeds load quietly, without covering the screen.
        if (mCurrentPageNum == 1 && getActivity() != null) {
            if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                ((BaseActivity) getActivity()).showLoadingView();
            }
        }
        // A non-refresh request. Its rows are appended unless cached rows are showing, in which
        // case they replace them.
        requestData(false);
    }

    /**
     * Refresh requests go through the SmartRefreshLayout listener set in initView, not through
     * this hook.
     */
    @Override
    protected void refreshListData() {

    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Both string arguments may be absent, giving null. home_info_show_follow defaults to true and
     * home_info_from_page to 0.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        mQuery = bundle.getString("home_info_query");
        alias = bundle.getString("home_info_alias");
        isShowFollow = bundle.getBoolean("home_info_show_follow", true);
        mFromPage = bundle.getInt("home_info_from_page", 0);
        // Cache goes first so rows appear at once. The network page requested next replaces them,
        // because initCacheData sets isLoadedCache.
        if (HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
            initCacheData();
        }
        getMoreListData();
    }


    @Override
    public void initView(View view) {
        // The base class prepares mRecyclerView, so the recycler settings below must come after
        // this call.
        super.initView(view);
        // The list's own pull header is off, so it does not compete with the SmartRefreshLayout
        // header.
        mRecyclerView.setPullRefreshEnabled(false);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // Load-more is off here because paging goes through getMoreListData; this layout only
        // refreshes.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableNestedScroll(true);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        mSmartRefreshLayout.setEnablePureScrollMode(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        // When offline, the spinner is stopped and completeRefresh(0) is reported, and the failure
        // view appears only if no cache exists. When online, the current mCurrentPageNum is sent
        // with isRefresh true, and a non-empty answer resets the counter to 1 before it is
        // incremented to 2.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                requestData(true);
            }
        });
        // Passes each vertical scroll delta to the parent's title bar, but only when this fragment
        // sits inside an RvCamperFragment.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(getParentFragment() instanceof RvCamperFragment) {
                    ((RvCamperFragment)getParentFragment()).onTopTitleScroll(dy);
                }
            }
        });
    }

    /**
     * Parses the cached JSON back into rows with Gson. A missing, empty or empty-list cache
     * returns without changing any state or view.
     */
    @SuppressWarnings("unchecked")
    private void initCacheData() {
        String typeCache = HomeCacheDbHelper.getInstance().getTypeCache(alias);
        ArrayList<CommonInfoData> cacheList = new ArrayList<>();
        if (!TextUtils.isEmpty(typeCache)) {
            // The TypeToken keeps the element type, so Gson builds CommonInfoData objects and not
            // generic maps. That makes the unchecked cast hold.
            cacheList.addAll((ArrayList<CommonInfoData>) mGson.fromJson(typeCache, new TypeToken<ArrayList<CommonInfoData>>() {
            }.getType()));
        }

        if (ListUtils.isEmpty(cacheList)) {
            return;
        }

        // Set even when network data has already won below. The next page then replaces the list
        // instead of appending to it.
        isLoadedCache = true;
        if (!isLoadDataSuccess) {
            RvDynamicsAdapter rvDynamicsAdapter;
            // The adapter is made by whichever of this method, the feed result or the top-block
            // result runs first. The others reuse it through getInnerAdapter.
            if (null == mRecyclerViewAdapter) {
                rvDynamicsAdapter = new RvDynamicsAdapter(mContext, onDynamicsItemClickListener);
                mRecyclerViewAdapter = new LRecyclerViewAdapter(rvDynamicsAdapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
            } else {
                rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }
            rvDynamicsAdapter.updateData(cacheList);
        }
    }

    @Override
    public void smoothScrollToTop() {
        super.smoothScrollToTop();
        // The view may not exist yet, or any more, when this is called from outside.
        if (mRecyclerView == null) {
            return;
        }
        // Jumps without animation and then starts the list's refresh.
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData userLoginChangedEBData) {
        if (null == mRecyclerViewAdapter) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerViewAdapter.getInnerAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The page number is sent as a string. isRefresh is handed to the presenter and comes back
     * unchanged in onGetDynamicsListResult or onGetDynamicsListError, where it chooses between
     * replacing and appending.
     */
    private void requestData(boolean isRefresh) {
        HomeInfoRequestBean bean = new HomeInfoRequestBean();
        bean.setPage(String.valueOf(mCurrentPageNum));
        bean.setQuery(mQuery);
        bean.setFromPage(mFromPage);
        mPresenter.getInformationData(bean, isRefresh);
    }

    /**
     * The login check uses the foreground activity from CustomerActivityManager, not this
     * fragment's host. If canShowLoginPage is true, or there is no network, no request is sent.
     * The outcome arrives in onThumbsUpResult or onThumbsUpError.
     */
    private void thumbsUp(ThumbsUpData thumbsUpData) {
        BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        if (activity.canShowLoginPage()) {
            return;
        }
        boolean isNetworkAvailable = NetWorkUtils.isNetworkAvailable(activity, true);
        if (!isNetworkAvailable) {
            return;
        }
        mPresenter.thumbsUpPost(thumbsUpData);
    }

    /**
     * The loading view shown here is hidden again in onFollowResult or onFollowError.
     */
    private void followUser(CommonInfoData commonInfoData) {
        boolean isNetworkAvailable = NetWorkUtils.isNetworkAvailable(getActivitySafely(), true);
        if (!isNetworkAvailable) {
            return;
        }
        BaseActivity activity = ((BaseActivity) getActivity());
        activity.showLoadingView();
        mPresenter.followUser(commonInfoData);
    }

    /**
     * One listener is shared by all content view holders. It routes clicks back into this
     * fragment's request methods.
     */
    private OnDynamicsItemClickListener onDynamicsItemClickListener
            = new OnDynamicsItemClickListener<CommonInfoData>() {

        @Override
        public void onItemClick(CommonInfoData commonInfoData, int position) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
            Intent intent = new Intent(getActivitySafely(), ArticleDetailActivity.class);
            intent.putExtra("dynamics_id",
                    String.valueOf(articleDetailBean.getId()));

            RxActivityResult.on(HomeInfoRecommendFragment.this).startIntent(intent)
                    .subscribe(new Consumer<Result<HomeInfoRecommendFragment>>() {
                        @Override
                        public void accept(Result<HomeInfoRecommendFragment> result) throws Exception {
                            if (result != null && result.data() != null && result.data().getBooleanExtra("article_is_delete", false)) {
                                rvDynamicsAdapter.removeData(position);
                                rvDynamicsAdapter.notifyItemRemoved(position);
                            }

                        }
                    });
        }

        @Override
        public void onMoreClick(CommonInfoData commonInfoData) {
        }

        @Override
        public void onFollowClick(CommonInfoData commonInfoData) {
            BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
            if (baseActivity.canShowLoginPage()) {
                return;
            }
            followUser(commonInfoData);


        }

        @Override
        public void onThumbsUpClick(CommonInfoData commonInfoData) {
            ThumbsUpData thumbsUpData = new ThumbsUpData();
            if (commonInfoData.dynamicsData != null && commonInfoData.dynamicsNewData != null) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (dynamicsNewData != null && dynamicsData != null) {
                    String type = dynamicsData.getType();
                    // Types 3 to 7 are the same range that getItemViewType maps to the repost
                    // layout, view type 13.
                    int type2 = Integer.parseInt(type);
                    switch (type2) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            //来源
                            thumbsUpData.id = dynamicsNewData.getId();
                            thumbsUpData.isFollowed = dynamicsNewData.isFollowed();
                            thumbsUpData.isFeed = true;
                            break;
                        case 0:
                        case 1:
                        case 2:
                        default:
                            thumbsUpData.id = dynamicsData.getId();
                            thumbsUpData.isFeed = true;
                            thumbsUpData.isFollowed = dynamicsData.isFollowed();
                            break;
                    }

                } else {
                    thumbsUpData.id = dynamicsData.getId();
                    thumbsUpData.isFeed = true;
                    thumbsUpData.isFollowed = dynamicsData.isFollowed();
                }
            } else if (commonInfoData.dynamicsData != null) {
                thumbsUpData.id = commonInfoData.dynamicsData.getId();
                thumbsUpData.isFeed = true;
                thumbsUpData.isFollowed = commonInfoData.dynamicsData.isFollowed();

            } else if (commonInfoData.dynamicsNewData != null) {

                DynamicsNewData dynamicsNewData1 = commonInfoData.dynamicsNewData;
                DynamicsData feed = dynamicsNewData1.getFeed();
                if (feed != null) {
                    String type = feed.getType();
                    int type2 = Integer.parseInt(type);
                    switch (type2) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            //来源
                            thumbsUpData.id = dynamicsNewData1.getId();
                            thumbsUpData.isFollowed = dynamicsNewData1.isFollowed();
                            thumbsUpData.isFeed = true;
                            break;
                        case 0:
                        case 1:
                        case 2:
                        default:
                            break;
                    }
                } else {
                    thumbsUpData.id = commonInfoData.dynamicsNewData.getId();
                    if (commonInfoData.dynamicsData != null) {
                        thumbsUpData.isFollowed = commonInfoData.dynamicsNewData.getFeed().isFollowed();
                    } else {
                        thumbsUpData.isFollowed = commonInfoData.dynamicsNewData.isFollowed();
                    }

                }

            } else if (commonInfoData.articleDetailBean != null) {
                thumbsUpData.id = String.valueOf(commonInfoData.articleDetailBean.getId());
                thumbsUpData.isArticle = true;
                thumbsUpData.isFollowed = commonInfoData.articleDetailBean.isFollowed();
            }
            thumbsUp(thumbsUpData);

        }

        @Override
        public void joinCircle(String circleId, String apply_url, CircleData circleData) {
        }
    };

    /**
     * Maps each row to a view type, a layout and a holder. getItemViewType, createViewHolder and
     * getContentLayoutId must agree on the same numbers.
     */
    private final class RvDynamicsAdapter extends BaseRecyclerAdapter<CommonInfoData, RecyclerView.ViewHolder> {
        private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

        public RvDynamicsAdapter(Context context, OnDynamicsItemClickListener
                onDynamicsItemClickListener) {
            super(context);
            mOnDynamicsItemClickListener = onDynamicsItemClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            CommonInfoData commonInfoData = getItem(position);
            int viewType = 0;
            if (commonInfoData.dynamicsData != null) {

                DynamicsData dynamicsData1 = commonInfoData.dynamicsData;
                String type = dynamicsData1.getType();
                int type2 = Integer.parseInt(type);
                // Feed types 3 to 7 all use the repost holder, view type 13. Other types use the
                // view type that initDynamicViewType stored on the DynamicsData. For example, a
                // type "0" feed whose stored view type is 4 gets CommonImagesLeftInfoViewHolder
                // with common_info_layout.
                switch (type2) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        FLogUtils.e("getItemViewType", "转发的=======");
                        viewType = 13;
                        break;
                    case 0:
                    case 1:
                    case 2:
                    default:
                        viewType = dynamicsData1.getViewType();

                        FLogUtils.e("getItemViewType", "viewType==111111111===" + viewType);
                        FLogUtils.e("getItemViewType", "content---==111111111===" + dynamicsData1.getContent());
                        break;
                }

            } else if (commonInfoData.articleDetailBean != null) {
                // Article rows get view type 9 and the top block gets 21, whatever their contents.
                viewType = 9;
            } else if (commonInfoData.recommendTopDataList != null) {
                viewType = 21;
            } else {

                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                FLogUtils.e("getItemViewType", "summary=====" + dynamicsNewData.getSummary());
                // This value was set by initDynamicViewType(index) when the response was
                // converted.
                viewType = dynamicsNewData.getViewType();
                FLogUtils.e("getItemViewType", "viewType=====" + viewType);
                FLogUtils.e("getItemViewType", "title----=====" + dynamicsNewData.getTitle());
            }


            return viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 21:
                    viewHolder = new RecommendViewHolder(view);
                    break;
                case 17:
                    viewHolder = new NewCarRecommendViewHolder(view);
                    break;
                case 2:
                    CommonVideoImagesInfoViewHolder videoImagesInfoViewHolder =
                            new CommonVideoImagesInfoViewHolder(view);
                    videoImagesInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    viewHolder = videoImagesInfoViewHolder;
                    // mFromPage is read from the enclosing fragment when the holder is created.
                    videoImagesInfoViewHolder.setFromPage(mFromPage);
                    break;
                case 4:
                    CommonImagesLeftInfoViewHolder leftInfoViewHolder = new CommonImagesLeftInfoViewHolder(view);
                    leftInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    leftInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = leftInfoViewHolder;
                    break;
                case 5:
                    CommonImagesRightInfoViewHolder rightInfoViewHolder = new CommonImagesRightInfoViewHolder(view);
                    rightInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    rightInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = rightInfoViewHolder;
                    break;

                case 1:
                    CommonOnlyVideoInfoViewHolder onlyVideoInfoViewHolder
                            = new CommonOnlyVideoInfoViewHolder(view);
                    onlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    onlyVideoInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = onlyVideoInfoViewHolder;
                    break;
                case 23:
                    NewCommonOnlyVideoInfoViewHolder newOnlyVideoInfoViewHolder
                            = new NewCommonOnlyVideoInfoViewHolder(view);
                    newOnlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    newOnlyVideoInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = newOnlyVideoInfoViewHolder;
                    break;
                case 3:
                    CommonOnlyImagesInfoViewHolder onlyImagesInfoViewHolder
                            = new CommonOnlyImagesInfoViewHolder(view);
                    onlyImagesInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    onlyImagesInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = onlyImagesInfoViewHolder;
                    break;
                case 12:
                    viewHolder = new HomeInfoRecommendTopicViewHolder(view);
                    break;

                case 0:
                    CommonInfoViewHolder infoViewHolder = new CommonInfoViewHolder(view);
                    viewHolder = infoViewHolder;
                    infoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    infoViewHolder.setFromPage(mFromPage);
                    break;

                case 8:
                    viewHolder = new AdSimpleViewHolder(view);
                    break;

                case 6:
                    CommonCampInfoViewHolder campInfoViewHolder = new CommonCampInfoViewHolder(view);
                    campInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    campInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = campInfoViewHolder;
                    break;
                case 7:
                    CommonContentImageViewHolder imageViewHolder = new CommonContentImageViewHolder(view);
                    imageViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    imageViewHolder.setFromPage(mFromPage);
                    viewHolder = imageViewHolder;
                    break;

                case 13:
                    HomeInfoRecommendRepostViewHolder repostViewHolder
                            = new HomeInfoRecommendRepostViewHolder(view, mOnDynamicsItemClickListener);
                    viewHolder = repostViewHolder;
                    repostViewHolder.setFromPage(mFromPage);
                    break;

                case 9:
                    CommonArticleInfoViewHolder articleInfoViewHolder = new CommonArticleInfoViewHolder(view, mOnDynamicsItemClickListener);
                    viewHolder = articleInfoViewHolder;
                    articleInfoViewHolder.setFromPage(mFromPage);
                    break;
                case 15:
                    viewHolder = new CommonBannerViewHolder(view);
                    break;
                case 16:
                    viewHolder = new QuickAccessViewHolder(view);
                    break;
                case 19:
                    viewHolder = new CommonHotCircleViewHolder(view);
                    break;
                case 20:
                    viewHolder = new CommonHeaderViewHolder(view);
                    break;
                default:
                    break;
            }
            return viewHolder;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            int res = R.layout.common_info_layout;
            switch (viewType) {
                case 2:
                case 4:
                case 5:
                case 3:
                case 6:
                    break;
                case 8:
                    res = R.layout.ad_simple_layout;
                    break;
                case 9:
                    res = R.layout.home_info_article_item_layout;
                    break;
                case 13:
                    res = R.layout.rv_limo_news_layout;
                    break;
                case 17:
                    res = R.layout.common_title_recylerview_layout;
                    break;
                case 21:
                    res = R.layout.recommend_layout;
                    break;
                case 12:
                    res = R.layout.recycler_view_layout;
                    break;

                case 15:
                    res = R.layout.common_banner_layout;
                    break;
                case 16:
                    res = R.layout.new_recommend_recycler_view_layout;
                    break;
                case 7:
                    res = R.layout.common_h_content_item;
                    break;
                case 19:
                    res = R.layout.common_header_recyclerview_layout;
                    break;
                case 20:
                    res = R.layout.common_head_layout;
                    break;
                case 23:
                    res = R.layout.common_video_layout;
                    break;
                default:
                    break;

            }
            return res;
        }
    }

    @Override
    public void onGetDynamicsListResult(CommonResponse<DynamicsNewListData> response, boolean isRefresh) {
        mSmartRefreshLayout.finishRefresh();
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.hideLoadingView();
        }
        hideLoadingFailedView();
        // Marks the first page. Only that page is cached, and only then does an empty answer with
        // no cache show the failure view.
        final boolean isLocal = mCurrentPageNum == 1;
        DynamicsNewListData dynamicsNewListData = response.getData();
        // No payload at all. A refresh only stops the spinner and keeps the current rows. A load
        // shows failure view 2 on an uncached page 1, and otherwise marks that there is no next
        // page and shows the no-more-data toast.
        if (null == dynamicsNewListData) {
            completeRefresh(0);
            if (!isRefresh) {
                if (isLocal && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
            }
            return;
        }

        ArrayList<DynamicsNewData> dynamicsList = dynamicsNewListData.getList();
        int size = ListUtils.isEmpty(dynamicsList) ? 0 : dynamicsList.size();
        completeRefresh(size);
        // A refresh can bring a message. It is shown in the list title, and any pending delayed
        // message is dropped first, so each refresh restarts the 2000 ms countdown.
        if (isRefresh) {
            String refresh_msg = dynamicsNewListData.getRefresh_msg();
            if(!TextUtils.isEmpty(refresh_msg)){
                if(myHandler == null) {
                    myHandler = new BaseListFragment.MyHandler(this);
                }
                // The title view is created on demand before its visibility and text are set.
                if(mListTitleTextView == null) {
                    initListTitleText();
                }
                ViewUtils.setViewVisibility(mListTitleTextView, View.VISIBLE);
                myHandler.removeCallbacksAndMessages(null);
                myHandler.sendEmptyMessageDelayed(0, 2000L);
                mListTitleTextView.setText(refresh_msg);
            }
        }

        RvDynamicsAdapter rvDynamicsAdapter;
        if (null == mRecyclerViewAdapter) {
            rvDynamicsAdapter = new RvDynamicsAdapter(context, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(rvDynamicsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // An empty page while loading ends paging, or shows the failure view on an uncached page
        // 1. An empty refresh resets paging to page 1 only when the adapter holds no rows;
        // otherwise the old rows and counter stay.
        if (ListUtils.isEmpty(dynamicsList)) {
            if (!isRefresh) {
                if (isLocal && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
            } else {
                if (ListUtils.isEmpty(rvDynamicsAdapter.getData())) {
                    mCurrentPageNum = 1;
                    hasNextPage = true;
                    setHasMoreView();
                }
            }
            return;
        }

        // A non-empty refresh starts paging over. The increment at the end leaves the counter at
        // 2, so the next load asks for page 2.
        if (isRefresh) {
            mCurrentPageNum = 1;
            hasNextPage = true;
            setHasMoreView();
        }
        isLoadDataSuccess = true;
        ArrayList<CommonInfoData> allDynamicsList = new ArrayList<>(dynamicsList.size());
        int index = 0;
        // Each item becomes one row. A "feed" item keeps both objects and computes its view type
        // on the inner feed, which must be present. An "article" item copies its sticky flag onto
        // the article. Any other item computes its view type from index, its position within this
        // page.
        for (DynamicsNewData dynamicsNewData : dynamicsList) {
            CommonInfoData commonInfoData = new CommonInfoData();
            commonInfoData.fromPage = mFromPage;
            commonInfoData.needZeroNum = false;
            String type = dynamicsNewData.getType();
            FLogUtils.e("sadfsadfs", "type======" + type);
            if ("feed".equals(type)) {
                DynamicsData dynamicsData = dynamicsNewData.getFeed();
                commonInfoData.dynamicsNewData = dynamicsNewData;
                commonInfoData.dynamicsData = dynamicsData;
                if(!isShowFollow){
                    commonInfoData.isShowFollow = false;
                }
                dynamicsData.initDynamicViewType();
            } else if ("article".equals(type)) {
                ArticleDetailBean articleDetailBean = dynamicsNewData.getArticle();
                commonInfoData.articleDetailBean = articleDetailBean;
                if (articleDetailBean != null) {
                    articleDetailBean.setTopping(dynamicsNewData.isSticked());
                }
            } else {
                dynamicsNewData.initDynamicViewType(index);
                commonInfoData.dynamicsNewData = dynamicsNewData;
            }
            allDynamicsList.add(commonInfoData);
            index++;
        }

        // The rows are serialised before the top block is added, so the cache holds only feed rows
        // from page 1.
        if (isLocal) {
            String dynamicsTypeCache = mGson.toJson(allDynamicsList);
            HomeCacheDbHelper.getInstance().putTypeCache(FangApp.getInstance(),
                    alias, dynamicsTypeCache);
        }

        // Example: the cache is showing, then page 1 arrives through a normal load. isLoadedCache
        // is true, so the cached rows are replaced and the flag is cleared, and page 2 is appended
        // later. The top block goes back to index 0 whenever the list is replaced.
        if (isRefresh || isLoadedCache) {
            if (recommendTopData != null) {
                allDynamicsList.add(0, recommendTopData);
            }
            rvDynamicsAdapter.updateData(allDynamicsList);
            isLoadedCache = false;
        } else {
            rvDynamicsAdapter.addData(allDynamicsList);
        }
        // Increments only after rows were added. Empty or null answers return earlier, so they
        // leave the page number unchanged.
        mCurrentPageNum++;
    }

    @Override
    public void onGetDynamicsListError(String s, boolean isRefresh) {
        mSmartRefreshLayout.finishRefresh();
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.hideLoadingView();
        }
        completeRefresh(0);
        final boolean isLocal = mCurrentPageNum == 1;
        if (!isRefresh) {
            if (isLocal && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                showLoadingFailedView(2);
            } else {
                hideLoadingFailedView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
        }
    }


    @Override
    public void onThumbsUpResult(CommonResponse<String> commonResponse, ThumbsUpData thumbsUpData) {
        // 通知
        boolean isUnFollow = thumbsUpData.isFollowed;
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = isUnFollow;
        thumbsUpEBData.id = thumbsUpData.id;
        EventBus.getDefault().post(thumbsUpEBData);

    }

    @Override
    public void onThumbsUpError(String msg, ThumbsUpData thumbsUpData) {
        if (null == mRecyclerViewAdapter) {
            return;
        }
        RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> list = rvDynamicsAdapter.getData();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        final String id = thumbsUpData.id;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonInfoData = list.get(i);
            if (commonInfoData.dynamicsNewData != null) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                if (TextUtils.equals(dynamicsNewData.getId(), id)) {
                    rvDynamicsAdapter.notifyDataSetChanged();
                    break;
                }
            } else if (commonInfoData.dynamicsData != null) {
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (TextUtils.equals(dynamicsData.getId(), id)) {
                    rvDynamicsAdapter.notifyDataSetChanged();
                    break;
                }
            } else if (commonInfoData.articleDetailBean != null) {
                ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
                if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                    rvDynamicsAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }


        FToastUtils.makeStandardToast(thumbsUpData.isFollowed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str,R.drawable.warining_icon );
    }

    @Override
    public void onGetRecommendTopDataSuccess(CommonListResponse<RecommendTopData> response) {
        Context context = getActivitySafely();

        ArrayList<RecommendTopData> recommendTopDataArrayList = response.getData();
        if (ListUtils.isEmpty(recommendTopDataArrayList)) {
            return;
        }
        isLoadDataSuccess = true;
        RvDynamicsAdapter rvDynamicsAdapter;
        if (null == mRecyclerViewAdapter) {
            rvDynamicsAdapter = new RvDynamicsAdapter(context, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(rvDynamicsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        recommendTopData = new CommonInfoData();
        recommendTopData.recommendTopDataList = recommendTopDataArrayList;
        // If row 0 does not hold a top block yet, the block is inserted as a new first row.
        // Otherwise it replaces row 0.
        ArrayList<CommonInfoData> currentList = rvDynamicsAdapter.getData();
        if (ListUtils.isEmpty(currentList) || currentList.get(0).recommendTopDataList == null) {
            rvDynamicsAdapter.addDataToHeader(recommendTopData);
        } else {
            rvDynamicsAdapter.updateItem(recommendTopData, 0);
        }

        String recommendTopCache = mGson.toJson(recommendTopData);
        // Saved for later launches; the check above reads row 0, not this cache.
        HomeCacheDbHelper.getInstance().setRecommendTopDataCache(FangApp.getInstance(), recommendTopCache);


    }

    @Override
    public void onGetRecommendTopDataFailed(String msg) {

    }

    @Override
    public void onDelDataResult(CommonResponse commonResponse, String id) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.hideLoadingView();
        }
        DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
        delDynamicsEBData.id = id;
        EventBus.getDefault().post(delDynamicsEBData);

    }

    @Override
    public void onDelDataError(String msg) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.hideLoadingView();
        }
        FToastUtils.makeStandardToast(R.string.del_failed_str,R.drawable.warining_icon );
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEBData thumbsUpEBData) {
        if (null == mRecyclerViewAdapter) {
            return;
        }
        RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> list = rvDynamicsAdapter.getData();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        final String id = thumbsUpEBData.id;
        final boolean decrease = thumbsUpEBData.decrease;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonInfoData = list.get(i);
            if (commonInfoData.dynamicsNewData != null) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                if (TextUtils.equals(dynamicsNewData.getId(), id)
                        || (dynamicsNewData.getFeed() != null && TextUtils.equals(dynamicsNewData.getFeed().getId(), id))) {
                    DynamicsData dynamicsData1 = dynamicsNewData.getFeed();
                    if (dynamicsData1 != null) {
                        // Integer.parseInt throws if the feed type is not numeric.
                        int type2 = Integer.parseInt(dynamicsData1.getType());
                        switch (type2) {
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                long creditNum = dynamicsNewData.getCredit_num();
                                if (decrease) {
                                    dynamicsNewData.setFollowed(false);
                                    creditNum--;
                                    dynamicsNewData.setCredit_num(creditNum);
                                } else {
                                    dynamicsNewData.setFollowed(true);
                                    creditNum++;
                                    dynamicsNewData.setCredit_num(creditNum);
                                }
                                break;
                            case 0:
                            case 1:
                            case 2:
                            default:
                                long credit_num = dynamicsData1.getCredit_num();
                                if (decrease) {
                                    dynamicsData1.setFollowed(false);
                                    credit_num--;
                                    dynamicsData1.setCredit_num(credit_num);
                                } else {
                                    dynamicsData1.setFollowed(true);
                                    credit_num++;
                                    dynamicsData1.setCredit_num(credit_num);
                                }
                                break;
                        }
                        rvDynamicsAdapter.getData().set(i, commonInfoData);
                        mRecyclerView.notifyItemChanged(i, 1);
                    } else {
                        // dynamicsData1 == null 数据为空
                        long creditNum = dynamicsNewData.getCredit_num();
                        if (decrease) {
                            dynamicsNewData.setFollowed(false);
                            creditNum--;
                            dynamicsNewData.setCredit_num(creditNum);
                        } else {
                            dynamicsNewData.setFollowed(true);
                            creditNum++;
                            dynamicsNewData.setCredit_num(creditNum);
                        }
                        rvDynamicsAdapter.getData().set(i, commonInfoData);
                        mRecyclerView.notifyItemChanged(i, 1);

                    }
                    break;
                }
            } else if (commonInfoData.dynamicsData != null) {
                // Rows holding only a DynamicsData are matched on its id and updated in the same
                // way.
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (TextUtils.equals(dynamicsData.getId(), id)) {
                    long creditNum = dynamicsData.getCredit_num();
                    if (decrease) {
                        dynamicsData.setFollowed(false);
                        creditNum--;
                        dynamicsData.setCredit_num(creditNum);
                    } else {
                        dynamicsData.setFollowed(true);
                        creditNum++;
                        dynamicsData.setCredit_num(creditNum);
                    }
                    rvDynamicsAdapter.getData().set(i, commonInfoData);
                    mRecyclerView.notifyItemChanged(i, 1);
                    break;
                }
            } else if (commonInfoData.articleDetailBean != null) {
                // Articles keep an int counter, compared by the string form of their numeric id.
                ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
                if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                    int creditNum = articleDetailBean.getCredit_num();
                    if (decrease) {
                        articleDetailBean.setFollowed(false);
                        creditNum--;
                        articleDetailBean.setCredit_num(creditNum);
                    } else {
                        articleDetailBean.setFollowed(true);
                        creditNum++;
                        articleDetailBean.setCredit_num(creditNum);
                    }
                    rvDynamicsAdapter.getData().set(i, commonInfoData);
                    mRecyclerView.notifyItemChanged(i, 1);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEBData commentEBData) {
        boolean isReBack = commentEBData.isReply;
        if (isReBack) {
            return;
        }

        if (null == mRecyclerViewAdapter) {
            return;
        }
        RvDynamicsAdapter dynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> list = dynamicsAdapter.getData();
        if (ListUtils.isEmpty(list)) {
            return;
        }

        final String id = commentEBData.id;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonInfoData = list.get(i);
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            if (dynamicsNewData != null) {
                if (TextUtils.equals(dynamicsNewData.getId(), id)) {
                    long replyNum = dynamicsNewData.getReply_num();
                    replyNum++;
                    dynamicsNewData.setReply_num(replyNum);
                    dynamicsAdapter.notifyItemChanged(i);
                    break;
                }
            } else if (commonInfoData.dynamicsData != null) {
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (TextUtils.equals(dynamicsData.getId(), id)) {
                    long replyNum = dynamicsNewData.getReply_num();
                    replyNum++;
                    dynamicsNewData.setReply_num(replyNum);
                    dynamicsAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }


    @Override
    public void onFollowResult(CommonResponse<String> commonResponse, CommonInfoData commonInfoData) {
        BaseActivity activity = ((BaseActivity) getActivitySafely());
        activity.hideLoadingView();
        AuthorData authorData;
         if (commonInfoData.articleDetailBean != null) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            authorData = articleDetailBean.getAuthor();
            authorData.setFollowed(!authorData.isFollowed());
            articleDetailBean.setAuthor(authorData);
            commonInfoData.articleDetailBean = articleDetailBean;
        } else if (commonInfoData.dynamicsData != null) {
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            authorData = dynamicsData.getAuthor();
            if(authorData == null) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                authorData = dynamicsNewData.getUser();
                authorData.setFollowed(!authorData.isFollowed());
                dynamicsNewData.setUser(authorData);
                commonInfoData.dynamicsNewData = dynamicsNewData;
            } else {
                authorData.setFollowed(!authorData.isFollowed());
                dynamicsData.setAuthor(authorData);
                commonInfoData.dynamicsData = dynamicsData;
            }
        } else {
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            authorData = dynamicsNewData.getUser();
            authorData.setFollowed(!authorData.isFollowed());
            dynamicsNewData.setUser(authorData);
            commonInfoData.dynamicsNewData = dynamicsNewData;
        }
        int position = commonInfoData.position;
        RvDynamicsAdapter innerAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        innerAdapter.updateItem(commonInfoData, position);

        // The toast reads the flag after the flip. A newly followed author shows follow success
        // and a cleared one shows unfollow success.
        FToastUtils.makeStandardToast(authorData.isFollowed() ? R.string.follow_success_str : R.string.un_follow_success_str,R.drawable.confirm_icon );

    }

    @Override
    public void onFollowError(String msg, CommonInfoData commonInfoData) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.hideLoadingView();
        }
        AuthorData authorData = null;
        if (commonInfoData.articleDetailBean != null) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            authorData = articleDetailBean.getAuthor();
        } else if (commonInfoData.dynamicsData != null && commonInfoData.dynamicsData.getAuthor() != null) {
            authorData = commonInfoData.dynamicsData.getAuthor();
        } else if (commonInfoData.dynamicsNewData != null) {
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            authorData = dynamicsNewData.getUser();
        }

        FToastUtils.makeStandardToast(getString(authorData != null && authorData.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str),R.drawable.warining_icon );

    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // After the base class retry, the current page is requested again. That repeats the
        // offline check and the loading view.
        getMoreListData();
    }


}
