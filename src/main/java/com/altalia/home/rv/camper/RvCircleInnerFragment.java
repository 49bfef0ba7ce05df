/*
 * Shows a paged, pull-to-refresh list that mixes feed posts, articles and a recommendation header
 * row, and keeps a per-alias disk cache that serves as the first screen and as the offline
 * fallback. initData reads its arguments, draws any cached rows, then asks HomeInfoPresenter for
 * page mCurrentPageNum. The presenter answers through the HomeInfoInter callbacks below, which
 * wrap each DynamicsNewData in a CommonInfoData row and either replace or extend the adapter's
 * list. Likes are sent through the presenter and written into rows only when the matching EventBus
 * event comes back. The flags isLoadedCache and isLoadDataSuccess decide whether cached or network
 * rows own the list.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * Serves both as the list screen and as the HomeInfoInter view that its own presenter calls back
 * into. Paging and adapter state live in base-class fields such as mCurrentPageNum, hasNextPage,
 * mRecyclerView and mRecyclerViewAdapter, and every callback here reads or updates them.
 */
public final class RvCircleInnerFragment extends BaseListFragment<HomeInfoInter, HomeInfoPresenter> implements HomeInfoInter {

    /**
     * Query string sent with every page request, read from the "home_info_query" argument in
     * initData.
     */
    private String mQuery;
    /**
     * Source-page code copied into each request, each built row and each content view holder. It
     * stays 0 when the argument is absent.
     */
    private int mFromPage = 0;

    /**
     * Key of this list's entry in HomeCacheDbHelper. Through isHaveCache it also decides whether a
     * failed first page shows the full failure view or only a toast.
     */
    private String alias;//别名
    /**
     * Set when initCacheData finds cached rows. The next page that arrives with rows then replaces
     * the whole list instead of appending to it, and clears this flag.
     */
    private boolean isLoadedCache;
    /**
     * Set once network rows or a recommend header have arrived. After that initCacheData stops
     * drawing cache, so stale rows never overwrite fresh ones.
     */
    private boolean isLoadDataSuccess;

    //是否显示关注
    private boolean isShowFollow;

    /**
     * Header row built from the last recommend data. It is re-inserted at position 0 whenever a
     * refresh or a post-cache load replaces the list, because the replacement rows never contain
     * it. It stays null until onGetRecommendTopDataSuccess runs.
     */
    private CommonInfoData recommendTopData;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 使用EventBus
        enableEventBus();
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected HomeInfoPresenter createPresenter() {
        return new HomeInfoPresenter();
    }

    /**
     * Pull-to-refresh entry point. When offline it ends the refresh with zero new items and shows
     * the failure view only if no cache exists, because cached rows are otherwise still on screen.
     * When online it requests the current page with isRefresh true.
     */
    @Override
    protected void refreshListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)){
                // The failure view is shown through post, so it runs later from the view's message
                // queue instead of inside the refresh callback.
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
     * Exposes the base list view to callers that hold this fragment.
     */
    public LRecyclerView getRecyclerView()
    {
        return this.mRecyclerView;
    }
    /**
     * Entry point for the first load, load-more and retry. When offline it returns without
     * completing any refresh and shows the failure view only when nothing is cached.
     */
    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)){
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        // The blocking loading view appears only for page 1 with no cache, because cached rows are
        // already visible otherwise. onGetDynamicsListResult or onGetDynamicsListError hides it.
        if (mCurrentPageNum == 1 && getActivity() != null && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
            ((BaseActivity)getActivity()).showLoadingView();
        }
        // isRefresh false means the result callbacks append rows unless isLoadedCache is set.
        requestData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    /**
     * Arguments must be present, since getArguments is read without a null check. Showing follow
     * defaults to true and the source page defaults to 0.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        mQuery = bundle.getString("home_info_query");
        alias = bundle.getString("home_info_alias");
        isShowFollow = bundle.getBoolean("home_info_show_follow",true);
        mFromPage = bundle.getInt("home_info_from_page", 0);
        // Cached rows are drawn before the network request starts, so the screen fills at once and
        // the first real page later replaces them.
        if (HomeCacheDbHelper.getInstance().isHaveCache(alias)){
            initCacheData();
        }
        getMoreListData();
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.rvcircle_inner_fragment_layout;
    }

    /**
     * Reads the cached JSON array for alias and parses it with Gson into rows. A missing or empty
     * string gives an empty list and an early return, which leaves isLoadedCache false.
     */
    private void initCacheData() {
        String typeCache = HomeCacheDbHelper.getInstance().getTypeCache(alias);
        ArrayList<CommonInfoData> commonInfoDataList = new ArrayList<>();
        if (!TextUtils.isEmpty(typeCache)) {
            ArrayList<CommonInfoData> tmpList = mGson.fromJson(typeCache, new TypeToken<ArrayList<CommonInfoData>>() {
            }.getType());
            commonInfoDataList.addAll(tmpList);
        }
        if (ListUtils.isEmpty(commonInfoDataList)) {
            return;
        }

        // isLoadedCache is set before the isLoadDataSuccess check, so it turns true even when
        // network data has already won and the cache is not drawn.
        isLoadedCache = true;
        if (isLoadDataSuccess){
            return;
        }
        RvDynamicsAdapter dynamicsAdapter;
        // The adapter is created lazily. Whichever of this method, onGetDynamicsListResult or
        // onGetRecommendTopDataSuccess runs first builds the LRecyclerViewAdapter wrapper, and the
        // others reuse its inner RvDynamicsAdapter.
        if (mRecyclerViewAdapter == null){
            dynamicsAdapter = new RvDynamicsAdapter(mContext, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(dynamicsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            dynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // updateData is used here and on refresh, while addData serves ordinary next pages.
        dynamicsAdapter.updateData(commonInfoDataList);
    }

    /**
     * Jumps to position 0 without animation, then starts the list's own refresh. The null check
     * covers calls made before the view exists.
     */
    @Override
    public void smoothScrollToTop() {
        super.smoothScrollToTop();

        if (mRecyclerView == null){
            return;
        }

        mRecyclerView.scrollToPosition(0);

        //刷新标题
        mRecyclerView.refresh();
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData event) {
        // Rebinds every visible row after a login change, so holders redraw state that depends on
        // the user. Nothing is fetched again.
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerViewAdapter.getInnerAdapter();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取信息数据
     */
    private void requestData(boolean isRefresh) {
        // Builds the request from the current state: the page is mCurrentPageNum as text, so page
        // 3 sends "3", together with the query and the source page. isRefresh is passed through
        // the presenter and comes back in the result callbacks.
        HomeInfoRequestBean homeInfoRequestBean = new HomeInfoRequestBean();
        homeInfoRequestBean.setPage(String.valueOf(mCurrentPageNum));
        homeInfoRequestBean.setQuery(mQuery);
        homeInfoRequestBean.setFromPage(mFromPage);
        mPresenter.getInformationData(homeInfoRequestBean, isRefresh);
    }

    /**
     * 点赞
     */
    private void thumbsUp(ThumbsUpData thumbsUpData) {
        // Checks login and network against the foreground activity from CustomerActivityManager,
        // not this fragment's host, and casts it to BaseActivity. When canShowLoginPage returns
        // true, the like is dropped.
        BaseActivity currentActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        if (currentActivity.canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(currentActivity, true)) {
            return;
        }
        // Nothing changes in the list here. The row is updated only when onThumbsUpResult posts
        // the event that onThumbsUp handles.
        mPresenter.thumbsUpPost(thumbsUpData);
    }

    /**
     * Click handler shared by every content view holder. RvDynamicsAdapter hands it to the holders
     * in createViewHolder.
     */
    private OnDynamicsItemClickListener onDynamicsItemClickListener = new OnDynamicsItemClickListener<CommonInfoData>() {

        @Override
        public void onFollowClick(CommonInfoData commonInfoData) {
            // A follow requires a logged-in user on the foreground activity. Otherwise the login
            // page check stops the call before the network is used.
            BaseActivity currentActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
            if (currentActivity.canShowLoginPage()) {
                return;
            }
            followUser(commonInfoData);
        }

        @Override
        public void onThumbsUpClick(CommonInfoData commonInfoData) {
            ThumbsUpData thumbsUp = new ThumbsUpData();
            if (Objects.nonNull(commonInfoData.dynamicsData))
            {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                if (Objects.nonNull(dynamicsNewData) && Objects.nonNull(commonInfoData.dynamicsData)) {
                    // The feed type string is parsed as an int, and Integer.parseInt throws on
                    // text that is not numeric. Types 3 to 7 take the wrapper's id and flag, so a
                    // feed of type "5" sends dynamicsNewData.getId(), while any other type uses
                    // the inner feed's id.
                    int dynamicsType = Integer.parseInt(commonInfoData.dynamicsData.getType());
                    if(dynamicsType == 3 || dynamicsType == 4 || dynamicsType == 5 || dynamicsType == 6 || dynamicsType == 7){
                        // 特殊评论类型
                        thumbsUp.id = dynamicsNewData.getId();
                        thumbsUp.isFollowed = dynamicsNewData.isFollowed();
                        thumbsUp.isFeed = true;
                    }else{
                        thumbsUp.id = commonInfoData.dynamicsData.getId();
                        thumbsUp.isFeed = true;
                        thumbsUp.isFollowed = commonInfoData.dynamicsData.isFollowed();
                    }
                }else{
                    // A row with a feed object but no wrapper always uses the feed's own id and
                    // liked flag.
                    thumbsUp.id = commonInfoData.dynamicsData.getId();
                    thumbsUp.isFeed = true;
                    thumbsUp.isFollowed = commonInfoData.dynamicsData.isFollowed();
                }
            } else if (Objects.nonNull(commonInfoData.dynamicsNewData)) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                if (Objects.nonNull(dynamicsNewData.getFeed())) {
                    int dynamicsType = Integer.parseInt(dynamicsNewData.getFeed().getType());
                    if(dynamicsType == 3 || dynamicsType == 4 || dynamicsType == 5 || dynamicsType == 6 || dynamicsType == 7){
                        thumbsUp.id = dynamicsNewData.getId();
                        thumbsUp.isFollowed = dynamicsNewData.isFollowed();
                        thumbsUp.isFeed = true;
                    }
                }else{
                    thumbsUp.id = commonInfoData.dynamicsNewData.getId();
                    if (Objects.nonNull(commonInfoData.dynamicsData)) {
                        thumbsUp.isFollowed = commonInfoData.dynamicsNewData.getFeed().isFollowed();
                    }else{
                        thumbsUp.isFollowed = commonInfoData.dynamicsNewData.isFollowed();
                    }
                }
            } else if (Objects.nonNull(commonInfoData.articleDetailBean)) {
                // Article ids are numeric and are turned into strings here, so that onThumbsUp and
                // onThumbsUpError can match them with TextUtils.equals.
                thumbsUp.id = String.valueOf(commonInfoData.articleDetailBean.getId());
                thumbsUp.isArticle = true;
                thumbsUp.isFollowed = commonInfoData.articleDetailBean.isFollowed();
            }

            thumbsUp(thumbsUp);
        }

        @Override
        public void onItemClick(CommonInfoData commonInfoData, final int position) {
            final RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
            final ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            Intent intent = new Intent(getActivitySafely(), ArticleDetailActivity.class);
            intent.putExtra("dynamics_id", String.valueOf(articleDetailBean.getId()));
            RxActivityResult.on(RvCircleInnerFragment.this).startIntent(intent).subscribe(new Consumer<Result<RvCircleInnerFragment>>() {
                @Override
                public void accept(Result<RvCircleInnerFragment> result) throws Exception {
                    // A cancelled or empty result carries no data Intent, and the row then stays
                    // as it is.
                    if (Objects.isNull(result)||Objects.isNull(result.data())) {
                        return;
                    }

                    //文章是否删除
                    boolean isArticleDelete = result.data().getBooleanExtra("article_is_delete", false);
                    if (!isArticleDelete){
                        return;
                    }
                    // Removes the row at the position captured when it was clicked, then notifies
                    // that exact removal so the list can animate it.
                    rvDynamicsAdapter.removeData(position);
                    rvDynamicsAdapter.notifyItemRemoved(position);
                }
            });
        }

        // Circle joins and the more action trigger nothing in this list.
        @Override
        public void joinCircle(String circleId, String apply_url, CircleData circleData) {

        }
		
		@Override
		public void onMoreClick(CommonInfoData commonInfoData) {

        }
    };

    /**
     * 关注用户
     */
    private void followUser(CommonInfoData commonInfoData) {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            return;
        }
        ((BaseActivity)getActivity()).showLoadingView();
        mPresenter.followUser(commonInfoData);
    }

    /**
     * 重新加载列表数据
     */
    @Override
    protected void retryGetData() {
        super.retryGetData();
        getMoreListData();
    }
    
    @Override
    public void onGetDynamicsListResult(CommonResponse<DynamicsNewListData> response, boolean isRefresh) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity){
            ((BaseActivity)activitySafely).hideLoadingView();
        }
        hideLoadingFailedView();
        // isFirstPage is taken before any reset below, so it describes the page that was
        // requested.
        boolean isFirstPage = mCurrentPageNum == 1;
        DynamicsNewListData createLatestListData = response.getData();
        // With no data object, load-more on page 1 with no cache shows the failure view. Any other
        // load-more stops paging and shows a toast. A refresh only ends the spinner.
        if (Objects.isNull(createLatestListData)) {
            completeRefresh(0);
            if (!isRefresh){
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

        ArrayList<DynamicsNewData> createLatestArrayList = createLatestListData.getList();
        // completeRefresh gets the number of new rows: 20 rows pass 20, and a null or empty list
        // passes 0.
        completeRefresh(ListUtils.isEmpty(createLatestListData.getList()) ? 0 : createLatestListData.getList().size());

        // On refresh the server's refresh_msg shows in the title view. Any pending handler
        // messages are removed first, so a repeated refresh restarts the 2000 ms delay before
        // message 0 reaches the base handler. The handler and the title view are created the first
        // time they are needed.
        if (isRefresh) {
            String refresh_msg = createLatestListData.getRefresh_msg();
            if (!TextUtils.isEmpty(refresh_msg)) {

                if(Objects.isNull(myHandler)){
                    myHandler = new BaseListFragment.MyHandler<>(this);
                }
                if (Objects.isNull(mListTitleTextView)){
                    initListTitleText();
                }
                ViewUtils.setViewVisibility(mListTitleTextView, View.VISIBLE);
                myHandler.removeCallbacksAndMessages(null);
                myHandler.sendEmptyMessageDelayed(0, 2000);
                mListTitleTextView.setText(refresh_msg);
            }
        }

        RvDynamicsAdapter dynamicsAdapter;
        if (mRecyclerViewAdapter == null) {
            dynamicsAdapter = new RvDynamicsAdapter(activitySafely, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(dynamicsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            dynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // An empty list on load-more behaves like a null body. On refresh it resets paging to page
        // 1 only when the adapter holds no rows, so visible rows keep their paging.
        if (ListUtils.isEmpty(createLatestArrayList)) {
            if (!isRefresh) {
                if (isFirstPage && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
            } else {
                if (ListUtils.isEmpty(dynamicsAdapter.getData())) {
                    mCurrentPageNum = 1;
                    hasNextPage = true;
                    setHasMoreView();
                }
            }
            return;
        }

        // A refresh with rows resets to page 1. The increment at the end of this method then makes
        // the next load-more ask for page 2.
        if (isRefresh) {
            mCurrentPageNum = 1;
            hasNextPage = true;
            setHasMoreView();
        }
        isLoadDataSuccess = true;
        ArrayList<CommonInfoData> commonInfoDataList = new ArrayList<>(
                createLatestArrayList.size());
        CommonInfoData temp;
        DynamicsNewData dynamic;
        // index grows for every item, so it always equals i. It is passed only to
        // initDynamicViewType for items that are neither "feed" nor "article".
        int index = 0;
        for (int i = 0, length = createLatestArrayList.size(); i < length; i++) {
            dynamic = createLatestArrayList.get(i);
            temp = new CommonInfoData();
            temp.fromPage = mFromPage;
            temp.needZeroNum = false;
            String type = dynamic.getType();
            // Items come in three shapes. "feed" keeps both the wrapper and its feed object, and
            // the feed computes its view type. "article" keeps only the article and copies the
            // sticky flag into topping. Any other type keeps only the wrapper, which computes its
            // view type from index.
            if ("feed".equals(type)) {
                DynamicsData dynamicsData = dynamic.getFeed();
                temp.dynamicsNewData = dynamic;
                temp.dynamicsData = dynamicsData;
                // 来源界面是否显示关注
                if (!isShowFollow){
                    temp.isShowFollow = false;
                }

                // Each "feed" item must carry its feed object, since initDynamicViewType is called
                // on it without a check.
                dynamicsData.initDynamicViewType();
            } else if ("article".equals(type)) {
                ArticleDetailBean articleDetailBean = dynamic.getArticle();
                //文章是否置顶
                temp.articleDetailBean = articleDetailBean;
                if (Objects.nonNull(temp.articleDetailBean)) {
                    temp.articleDetailBean.setTopping(dynamic.isSticked());
                }
            } else {
                dynamic.initDynamicViewType(index);
                temp.dynamicsNewData = dynamic;
            }
            commonInfoDataList.add(temp);
            index++;
        }

        // Only page 1 is cached, and it is serialized before the header is inserted. The page
        // cache therefore never contains the recommend row, which has a cache of its own.
        if (isFirstPage) {
            String dynamicData = mGson.toJson(commonInfoDataList);
            HomeCacheDbHelper.getInstance().putTypeCache(FangApp.getInstance(), alias, dynamicData);
        }

        // 下拉刷新 或者 加载了缓存数据, 此时需求显示推荐头部
        if (isRefresh || isLoadedCache) {
            // The replacement list has no header, so the last known recommend row goes back to
            // index 0.
            if (recommendTopData != null) {
                commonInfoDataList.add(0, recommendTopData);
            }
            dynamicsAdapter.updateData(commonInfoDataList);
            // Cleared so that later pages append instead of replacing.
            isLoadedCache = false;
        } else {
            dynamicsAdapter.addData(commonInfoDataList);
        }
        // The page counter advances only when rows arrived. Every empty or null path above returns
        // before reaching this line.
        mCurrentPageNum++;
    }

    @Override
    public void onGetDynamicsListError(String message, boolean isRefresh) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity){
            ((BaseActivity)activitySafely).hideLoadingView();
        }
        completeRefresh(0);
        boolean isFirstPage = mCurrentPageNum == 1;
        if (!isRefresh){
            if (isFirstPage && !HomeCacheDbHelper.getInstance().isHaveCache(alias)){
                showLoadingFailedView(2);
            }else {
                hideLoadingFailedView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
        }
    }
    
    @Override
    public void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData thumbsUpData) {
        boolean isFollowed = thumbsUpData.isFollowed;
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = isFollowed;
        thumbsUpEBData.id = thumbsUpData.id;
        EventBus.getDefault().post(thumbsUpEBData);
    }

    @Override
    public void onThumbsUpError(String message, ThumbsUpData thumbsUpData) {
        if (Objects.isNull(mRecyclerViewAdapter)) {
            return;
        }
        RvDynamicsAdapter dynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> commonInfoDataList = dynamicsAdapter.getData();
        if (ListUtils.isEmpty(commonInfoDataList)) {
            return;
        }

        String id = thumbsUpData.id;
        int size = commonInfoDataList.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonInfoData = commonInfoDataList.get(i);
            if (Objects.nonNull(commonInfoData.dynamicsNewData)) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                if (TextUtils.equals(dynamicsNewData.getId(), id)) {
                    dynamicsAdapter.notifyDataSetChanged();
                    break;
                }
            } else if (Objects.nonNull(commonInfoData.dynamicsData)) {
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (TextUtils.equals(dynamicsData.getId(), id)) {
                    dynamicsAdapter.notifyDataSetChanged();
                    break;
                }
            } else if (Objects.nonNull(commonInfoData.articleDetailBean)) {
                ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
                if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                    dynamicsAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        FToastUtils.makeStandardToast(thumbsUpData.isFollowed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onGetRecommendTopDataSuccess(CommonListResponse<RecommendTopData> response) {
        Context activitySafely = getActivitySafely();
        ArrayList<RecommendTopData> data = response.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        isLoadDataSuccess = true;
        RvDynamicsAdapter dynamicsAdapter;
        if (mRecyclerViewAdapter == null) {
            dynamicsAdapter = new RvDynamicsAdapter(activitySafely, onDynamicsItemClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(dynamicsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            dynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        recommendTopData = new CommonInfoData();
        recommendTopData.recommendTopDataList = data;
        // With no recommend header at position 0, the header is inserted at the top. Otherwise
        // item 0, the existing header, is replaced.
        if (ListUtils.isEmpty(dynamicsAdapter.getData()) || dynamicsAdapter.getData().get(0).recommendTopDataList == null) {
            dynamicsAdapter.addDataToHeader(recommendTopData);
        } else {
            dynamicsAdapter.updateItem(recommendTopData, 0);
        }
        // The header is cached through setRecommendTopDataCache, apart from the alias page cache.
        String recommendTopJson = mGson.toJson(recommendTopData);
        HomeCacheDbHelper.getInstance().setRecommendTopDataCache(FangApp.getInstance(), recommendTopJson);
    }

    @Override
    public void onGetRecommendTopDataFailed(String message) {

    }

    @Override
    public void onDelDataResult(CommonResponse response, String deleteId) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity){
            ((BaseActivity)activitySafely).hideLoadingView();
        }
        DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
        delDynamicsEBData.id = deleteId;
        EventBus.getDefault().post(delDynamicsEBData);
    }

    @Override
    public void onDelDataError(String message) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity){
            ((BaseActivity)activitySafely).hideLoadingView();
        }
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    /**
     * 列表点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEBData thumbsUpEBData) {
        if (Objects.isNull(mRecyclerViewAdapter)) {
            return;
        }
        RvDynamicsAdapter dynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> commonInfoDataList = dynamicsAdapter.getData();
        if (ListUtils.isEmpty(commonInfoDataList)) {
            return;
        }

        String id = thumbsUpEBData.id;
        boolean isDecrease = thumbsUpEBData.decrease;
        int size = commonInfoDataList.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonInfoData = commonInfoDataList.get(i);
            if (Objects.nonNull(commonInfoData.dynamicsNewData)) {
                DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
                if (TextUtils.equals(dynamicsNewData.getId(), id)
                        || (Objects.nonNull(dynamicsNewData.getFeed()) && TextUtils.equals(dynamicsNewData.getFeed().getId(), id))) {
                    if (Objects.nonNull(dynamicsNewData.getFeed())) {
                        DynamicsData dynamicsData = dynamicsNewData.getFeed();
                        int dynamicsType = Integer.parseInt(dynamicsData.getType());
                        if(dynamicsType == 3|| dynamicsType == 4 || dynamicsType == 5 || dynamicsType == 6 || dynamicsType == 7)
                        {
                            long creditNum = dynamicsNewData.getCredit_num();
                            //特殊处理
                            if (isDecrease) {
                                dynamicsNewData.setFollowed(false);
                                dynamicsNewData.setCredit_num(creditNum - 1);
                            } else {
                                dynamicsNewData.setFollowed(true);
                                dynamicsNewData.setCredit_num(creditNum + 1);
                            }
                        }else{
                            long creditNum = dynamicsData.getCredit_num();
                            if (isDecrease) {
                                dynamicsData.setFollowed(false);
                                dynamicsData.setCredit_num(creditNum - 1);
                            } else {
                                dynamicsData.setFollowed(true);
                                dynamicsData.setCredit_num(creditNum + 1);
                            }
                        }
                    } else {
                        long creditNum = dynamicsNewData.getCredit_num();
                        if (isDecrease) {
                            dynamicsNewData.setFollowed(false);
                            dynamicsNewData.setCredit_num(creditNum - 1);
                        } else {
                            dynamicsNewData.setFollowed(true);
                            dynamicsNewData.setCredit_num(creditNum + 1);
                        }
                    }
                    // The same object is stored back in place. notifyItemChanged with payload 1
                    // lets the holder do a partial rebind instead of a full one.
                    dynamicsAdapter.getData().set(i, commonInfoData);
                    mRecyclerView.notifyItemChanged(i, 1);
                    break;
                }
            } else if (Objects.nonNull(commonInfoData.dynamicsData)) {
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (TextUtils.equals(dynamicsData.getId(), id)) {
                    long creditNum = dynamicsData.getCredit_num();
                    if (isDecrease) {
                        dynamicsData.setFollowed(false);
                        dynamicsData.setCredit_num(creditNum - 1);
                    } else {
                        dynamicsData.setFollowed(true);
                        dynamicsData.setCredit_num(creditNum + 1);
                    }
                    dynamicsAdapter.getData().set(i, commonInfoData);
                    mRecyclerView.notifyItemChanged(i, 1);
                    break;
                }
            } else if (Objects.nonNull(commonInfoData.articleDetailBean)) {
                ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
                if (TextUtils.equals(String.valueOf(articleDetailBean.getId()), id)) {
                    // Article credit counts are ints, while feed and wrapper counts are longs.
                    int creditNum = articleDetailBean.getCredit_num();
                    if (isDecrease) {
                        articleDetailBean.setFollowed(false);
                        articleDetailBean.setCredit_num(creditNum - 1);
                    } else {
                        articleDetailBean.setFollowed(true);
                        articleDetailBean.setCredit_num(creditNum + 1);
                    }
                    dynamicsAdapter.getData().set(i, commonInfoData);
                    mRecyclerView.notifyItemChanged(i, 1);
                    break;
                }
            }
        }
    }

    /**
     * 评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEBData eventData) {
        // Replies to comments are ignored, so only top-level comments raise a row's count.
        if (eventData.isReply){
            return;
        }
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter dynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> commonInfoDataList = dynamicsAdapter.getData();
        if (ListUtils.isEmpty(commonInfoDataList)) {
            return;
        }

        String id = eventData.id;
        int size = commonInfoDataList.size();
        for (int i = 0; i < size; i++) {
            CommonInfoData commonInfoData = commonInfoDataList.get(i);
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            if (Objects.nonNull(dynamicsNewData)) {
                // Adds one to the wrapper's reply count on the first row whose wrapper id matches,
                // then rebinds only that row through the inner adapter.
                if (TextUtils.equals(dynamicsNewData.getId(), id)) {
                    dynamicsNewData.setReply_num(dynamicsNewData.getReply_num() + 1);
                    dynamicsAdapter.notifyItemChanged(i);
                    break;
                }
            } else if (Objects.nonNull(commonInfoData.dynamicsData)) {
                DynamicsData dynamicsData = commonInfoData.dynamicsData;
                if (TextUtils.equals(dynamicsData.getId(), id)) {
                    dynamicsNewData.setReply_num(dynamicsNewData.getReply_num() + 1);
                    dynamicsAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onFollowResult(CommonResponse<String> response, CommonInfoData commonInfoData) {
        ((BaseActivity)getActivitySafely()).hideLoadingView();
        AuthorData authorData;
        if (Objects.nonNull(commonInfoData.articleDetailBean)) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            authorData = articleDetailBean.getAuthor();
            authorData.setFollowed(!authorData.isFollowed());
            articleDetailBean.setAuthor(authorData);
            commonInfoData.articleDetailBean = articleDetailBean;
        } else if (commonInfoData.dynamicsData != null) {
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            authorData = dynamicsData.getAuthor();
            if (authorData == null) {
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

        // The row is written back at the position stored in commonInfoData, not found by searching
        // the list.
        int position = commonInfoData.position;
        RvDynamicsAdapter dynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        dynamicsAdapter.updateItem(commonInfoData, position);

        // The toast reads the flag after the flip, so an author who is now followed shows follow
        // success.
        FToastUtils.makeStandardToast(
            authorData.isFollowed() ? R.string.follow_success_str : R.string.un_follow_success_str, R.drawable.confirm_icon);
    }

    @Override
    public void onFollowError(String message, CommonInfoData commonInfoData) {
        Context activitySafely = getActivitySafely();
        if (activitySafely instanceof BaseActivity){
            ((BaseActivity)activitySafely).hideLoadingView();
        }

        AuthorData authorData = null;
        if (commonInfoData.articleDetailBean != null) {
            ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
            authorData = articleDetailBean.getAuthor();
        } else if (commonInfoData.dynamicsData != null && commonInfoData.dynamicsData.getAuthor() != null) {
            authorData = commonInfoData.dynamicsData.getAuthor();
        } else if (commonInfoData.dynamicsNewData != null) {
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            authorData =dynamicsNewData.getUser();
        }

        FToastUtils.makeStandardToast(getString(authorData != null && authorData.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str), R.drawable.warining_icon);
    }

    /**
     * Maps each row to a view type, a layout and a holder. getItemViewType chooses the type,
     * getContentLayoutId picks the layout for it and createViewHolder builds the matching holder,
     * so the three must agree on the type numbers.
     */
    private final class RvDynamicsAdapter extends BaseRecyclerAdapter<CommonInfoData, RecyclerView.ViewHolder> {

        private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

        public RvDynamicsAdapter(Context context, OnDynamicsItemClickListener onDynamicsItemClickListener) {
            super(context);
            mOnDynamicsItemClickListener = onDynamicsItemClickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            switch (viewType) {
                case 12:
                    return R.layout.recycler_view_layout;
                case 13:
                    return R.layout.rv_limo_news_layout;
                case 17:
                    return R.layout.common_title_recylerview_layout;
                case 15:
                    return R.layout.common_banner_layout;
                case 20:
                    return R.layout.common_head_layout;
                case 19:
                    return R.layout.common_header_recyclerview_layout;
                case 21:
                    return R.layout.recommend_layout;
                case 8:
                    return R.layout.ad_simple_layout;
                case 16:
                    return R.layout.recycler_view_layout;
                case 9:
                    return R.layout.home_info_article_item_layout;
                case 23:
                    return R.layout.common_video_layout;
                case 7:
                    return R.layout.common_h_content_item;
                default:
                    break;
            }
            return R.layout.common_info_layout;
        }

        @Override
        public int getItemViewType(int position) {
            int returnViewType;
            CommonInfoData commonInfoData = getItem(position);
            if (Objects.nonNull(commonInfoData.dynamicsData)) {
                int commentType = Integer.parseInt(commonInfoData.dynamicsData.getType());
                if(commentType == 3|| commentType == 4 || commentType == 5 || commentType == 6 || commentType == 7)
                {
                    // 转发类型
                    returnViewType = 13;
                }else{
                    returnViewType = commonInfoData.dynamicsData.getViewType();
                }
            } else if (Objects.nonNull(commonInfoData.articleDetailBean)) {
                // 文章
                returnViewType = 9;
            } else if (Objects.nonNull(commonInfoData.recommendTopDataList)) {
                returnViewType = 21;
            } else {
                returnViewType = commonInfoData.dynamicsNewData.getViewType();
            }
            return returnViewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            switch (viewType) {
                case 0: {
                    CommonInfoViewHolder commonInfoViewHolder = new CommonInfoViewHolder(view);
                    commonInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonInfoViewHolder.setFromPage(mFromPage);
                    return commonInfoViewHolder;
                }
                case 9: {
                    CommonArticleInfoViewHolder commonInfoViewHolder = new CommonArticleInfoViewHolder(view, mOnDynamicsItemClickListener);
                    commonInfoViewHolder.setFromPage(mFromPage);
                    return commonInfoViewHolder;
                }
                case 5: {
                    CommonImagesRightInfoViewHolder commonImagesRightInfoViewHolder = new CommonImagesRightInfoViewHolder(view);
                    commonImagesRightInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonImagesRightInfoViewHolder.setFromPage(mFromPage);
                    return commonImagesRightInfoViewHolder;
                }
                case 4: {
                    CommonImagesLeftInfoViewHolder commonImagesLeftInfoViewHolder = new CommonImagesLeftInfoViewHolder(view);
                    commonImagesLeftInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonImagesLeftInfoViewHolder.setFromPage(mFromPage);
                    return commonImagesLeftInfoViewHolder;
                }
                case 3: {
                    CommonOnlyImagesInfoViewHolder commonOnlyImagesInfoViewHolder = new CommonOnlyImagesInfoViewHolder(view);
                    commonOnlyImagesInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonOnlyImagesInfoViewHolder.setFromPage(mFromPage);
                    return commonOnlyImagesInfoViewHolder;
                }
                case 23: {
                    NewCommonOnlyVideoInfoViewHolder commonOnlyVideoInfoViewHolder = new NewCommonOnlyVideoInfoViewHolder(view);
                    commonOnlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonOnlyVideoInfoViewHolder.setFromPage(mFromPage);
                    return commonOnlyVideoInfoViewHolder;
                }
                case 1: {
                    CommonOnlyVideoInfoViewHolder commonOnlyVideoInfoViewHolder = new CommonOnlyVideoInfoViewHolder(view);
                    commonOnlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonOnlyVideoInfoViewHolder.setFromPage(mFromPage);
                    return commonOnlyVideoInfoViewHolder;
                }
                case 2: {
                    CommonVideoImagesInfoViewHolder commonVideoImagesInfoViewHolder = new CommonVideoImagesInfoViewHolder(view);
                    commonVideoImagesInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonVideoImagesInfoViewHolder.setFromPage(mFromPage);
                    return commonVideoImagesInfoViewHolder;
                }
                case 6: {
                    CommonCampInfoViewHolder commonCampInfoViewHolder = new CommonCampInfoViewHolder(view);
                    commonCampInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonCampInfoViewHolder.setFromPage(mFromPage);
                    return commonCampInfoViewHolder;
                }
                case 7: {
                    CommonContentImageViewHolder commonContentImageViewHolder = new CommonContentImageViewHolder(view);
                    commonContentImageViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonContentImageViewHolder.setFromPage(mFromPage);
                    return commonContentImageViewHolder;
                }
                case 8:
                    return new AdSimpleViewHolder(view);
                case 12:
                    return new HomeInfoRecommendTopicViewHolder(view);
                case 15:
                    return new CommonBannerViewHolder(view);
                case 13: {
                    HomeInfoRecommendRepostViewHolder limoNewsViewHolder = new HomeInfoRecommendRepostViewHolder(view, mOnDynamicsItemClickListener);
                    limoNewsViewHolder.setFromPage(mFromPage);
                    return limoNewsViewHolder;
                }
                case 17:
                    return new NewCarRecommendViewHolder(view);
                case 16:
                    return new QuickAccessViewHolder(view);
                case 21:
                    return new RecommendViewHolder(view);
                case 19:
                    return new CommonHotCircleViewHolder(view);
                case 20:
                    return new CommonHeaderViewHolder(view);
                default:
                    break;
            }
            return null;
        }

    }

    /**
     * Created the first time a refresh message is shown and reused afterwards, so
     * removeCallbacksAndMessages can cancel the message still pending from an earlier refresh.
     */
    private BaseListFragment.MyHandler myHandler;
}
