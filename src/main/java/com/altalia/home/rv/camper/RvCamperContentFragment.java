/*
 * Shows a paged feed of posts in a refreshable list. Rows cached under the alias argument appear
 * first, then the presenter fetches pages by page number and a ts cursor and answers through the
 * RvDataInter callbacks. A live first page replaces the rows and is written back to the cache,
 * while later pages are appended. Follow, like, comment, delete and publish events from the event
 * bus patch or reload the rows. mCurrentPageNum, mTs, hasNextPage and the two cache flags are
 * shared by the load, refresh and result methods, and initData must run before any load because it
 * sets alias, type and mQuery.
 */
package com.altalia.home.rv.camper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.HomeCacheDbHelper;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.DelDynamicsEBData;
import com.altalia.eb.bean.FollowEBData;
import com.altalia.eb.bean.PublishDynamicsEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.eb.bean.VideoPlayEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.RvDataInter;
import com.altalia.mvp.presenter.RvDynamicsPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.viewholder.CommonBannerViewHolder;
import com.altalia.viewholder.CommonCampInfoViewHolder;
import com.altalia.viewholder.CommonContentImageViewHolder;
import com.altalia.viewholder.CommonImagesLeftInfoViewHolder;
import com.altalia.viewholder.CommonImagesRightInfoViewHolder;
import com.altalia.viewholder.CommonInfoViewHolder;
import com.altalia.viewholder.CommonOnlyImagesInfoViewHolder;
import com.altalia.viewholder.CommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.CommonVideoImagesInfoViewHolder;
import com.altalia.viewholder.DynamicsRemindViewHolder;
import com.altalia.viewholder.NewCarRecommendViewHolder;
import com.altalia.viewholder.QuickAccessViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both the view and the presenter's callback target. List state such as mCurrentPageNum,
 * hasNextPage, mRecyclerView and mRecyclerViewAdapter comes from BaseListFragment.
 */
public final class RvCamperContentFragment extends BaseListFragment<RvDataInter, RvDynamicsPresenter> implements RvDataInter {


    /**
     * Argument key for the list type. When the argument is absent, initData falls back to
     * RV_DYNAMICS_NEWEST_TYPE.
     */
    public static final String RV_DYNAMICS_STATE_EXTRA = "rv_dynamics_state";
    /**
     * In the newest list, generic rows may ellipsize their text, deletion events remove rows, and
     * follow events patch rows in place.
     */
    public static final int RV_DYNAMICS_NEWEST_TYPE = 1;
    /**
     * In the followed list, a follow event on any shown author clears the rows and reloads from
     * page one.
     */
    public static final int RV_DYNAMICS_FOLLOWED_TYPE = 2;
    /**
     * Query argument passed unchanged to every getNewestDynamicsData call.
     */
    private String mQuery;
    private int type;
    /**
     * When 1, an announcement is requested after a live first page replaces cached rows, and it is
     * inserted as a header row.
     */
    private int tips;
    /**
     * Key under which HomeCacheDbHelper stores and reads this list's first page as JSON.
     */
    private String alias;
    /**
     * Source page value from the arguments. It is forwarded to each request and to the post view
     * holders.
     */
    private int mFromPage = 0;
    /**
     * Becomes true once a live page with items arrives. After that, initCacheData no longer adds
     * cached rows.
     */
    private boolean isLoadDataSuccess;
    /**
     * True while the rows on screen came from the cache. The first live page clears it after
     * replacing them, and it gates the announcement request.
     */
    private boolean isLoadedCache;
    /**
     * Cursor returned with each page and sent with the next request. A refresh resets it to null
     * so paging restarts from the newest items.
     */
    private String mTs;
    /**
     * Row callbacks shared by every view holder that takes a listener. Joining a circle and plain
     * item clicks do nothing here.
     */
    private OnDynamicsItemClickListener onDynamicsItemClickListener = new OnDynamicsItemClickListener<CommonInfoData>() {

        @Override
        public void joinCircle(String circleId, String applyUrl, CircleData circleData) {

        }

        @Override
        public void onItemClick(CommonInfoData commonInfoData, int position) {

        }


        @Override
        public void onFollowClick(CommonInfoData commonInfoData) {
            // The current activity is cast to BaseActivity. When canShowLoginPage returns true,
            // the follow is dropped.
            BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
            boolean canShowLoginPage = baseActivity.canShowLoginPage();
            if (canShowLoginPage) {
                return;
            }
            followUser(commonInfoData.dynamicsData.getAuthor());
        }

        @Override
        public void onThumbsUpClick(CommonInfoData commonInfoData) {
            thumbsUp(commonInfoData.dynamicsData);
        }

        // Builds a share dialog for the row. Choosing the item handled below sends a delete
        // request for that post, whose id is put into shareData further down.
        @Override
        public void onMoreClick(CommonInfoData commonInfoData) {
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            if (dynamicsData == null) {
                return;
            }
            ShareHelper shareHelper = new ShareHelper();
            shareHelper.setOnItemClickListener(new OnItemClickListener<ShareHelper.ShareData>() {
                @Override
                public void onItemClick(View view, ShareHelper.ShareData data, int position) {
                    // With no network nothing is sent. The true argument is passed through to
                    // NetWorkUtils.
                    boolean canNet = NetWorkUtils.isNetworkAvailable(view.getContext(), true);
                    if (!canNet) {
                        return;
                    }
                    ((BaseActivity) getActivitySafely()).showLoadingView();
                    SignalIdRequestBean requestBean = new SignalIdRequestBean();
                    requestBean.setId(data.getId());
                    // The presenter answers with onDelDataResult or onDelDataError.
                    mPresenter.delDynamics(requestBean);
                }
            });
            ShareHelper.ShareData shareData = new ShareHelper.ShareData();
            AuthorData author = dynamicsData.getAuthor();
            // Type "0" is shared as a plain post using the author's nickname and the first image.
            // Any other type is shared from the camp detail, and without that detail no dialog is
            // shown at all.
            boolean isDynamicsType = "0".equals(dynamicsData.getType());
            if (isDynamicsType) {
                if (author != null) {
                    shareData.setTitle(author.getNickname());
                }
                shareData.setDesc(dynamicsData.getContent());
                String[] images = dynamicsData.getImg();
                boolean empty = ListUtils.isEmpty(images);
                if (!empty) {
                    // The style suffix is joined onto the first image path to form the image URL.
                    // With no images, no image is set.
                    String image = StringUtils.join(images[0], "?x-oss-process=style/small");
                    shareData.setImg(image);
                }


            } else {
                CampInfoData campInfoData = dynamicsData.getCamp_detail();
                if (campInfoData == null) {
                    return;
                }
                shareData.setTitle(campInfoData.getName());
                shareData.setDesc(dynamicsData.getContent());
                String imagePath = StringUtils.join(campInfoData.getImgpath(), "?x-oss-process=style/small");
                shareData.setImg(imagePath);
            }

            // Share type value 2 is used for every post shared from this list.
            shareData.setType(2);
            shareData.setId(dynamicsData.getId());
            shareData.setUrl(dynamicsData.getShare_url());
            shareData.setShareContentData(dynamicsData.getWechat_share());

            UserHelper userHelper = UserHelper.getInstance();
            String userId = userHelper.getUserId();
            // True only when a logged-in user id equals the author id. It is passed to the dialog
            // together with the other fixed flags.
            boolean itMe = author != null && TextUtils.equals(author.getId(), userId);
            shareHelper.showShareDialog(getActivity(), shareData, true, true, true, true, false, false, false, itMe, false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The @Subscribe handlers below depend on this call, and it is made ahead of
        // super.onCreate.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    /**
     * Pull-to-refresh path. When offline, the refresh indicator is stopped with a count of 0, and
     * cached rows stay if present; otherwise the failed view is shown. When online, paging is
     * reset to page 1 and requested.
     */
    @Override
    protected void refreshListData() {
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(mContext, true);
        if (!networkAvailable) {
            completeRefresh(0);
            boolean haveCache = HomeCacheDbHelper.getInstance().isHaveCache(alias);
            if (haveCache) {
                return;
            } else {
                // Posting to the RecyclerView defers the failed view until the current message
                // finishes, rather than showing it inside the refresh callback.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });

            }
            return;
        }
        // Resetting the cursor, the page number and hasNextPage together makes the response treat
        // the result as a first page that replaces the rows.
        mTs = null;
        mCurrentPageNum = 1;
        hasNextPage = true;
        setHasMoreView();
        // Results arrive in onGetDynamicsListResult or onGetDynamicsListError.
        mPresenter.getNewestDynamicsData(mCurrentPageNum, mTs, mQuery, mFromPage);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Loads page mCurrentPageNum with the current cursor. It is used for paging, for the first
     * load and for retry. Offline behaviour matches refreshListData, except that the refresh
     * indicator is not stopped here.
     */
    @Override
    protected void getMoreListData() {
        if (mPresenter == null) {
            return;
        }

        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(mContext, true);
        if (!networkAvailable) {
            boolean haveCache = HomeCacheDbHelper.getInstance().isHaveCache(alias);
            if (haveCache) {
                return;
            } else {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        // On the first page with nothing cached there are no rows to look at, so the activity's
        // blocking loading view is shown. With a cache, the cached rows stay visible instead.
        if (mCurrentPageNum == 1) {
            Activity activity = getActivity();
            if (activity != null) {
                boolean haveCache = HomeCacheDbHelper.getInstance().isHaveCache(alias);
                if (!haveCache) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.showLoadingView();
                }
            }
        }
        mPresenter.getNewestDynamicsData(mCurrentPageNum, mTs, mQuery, mFromPage);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        // Arguments are read without a null check, so the fragment expects to be created with a
        // Bundle.
        Bundle bundle = getArguments();
        // A missing type argument falls back to the newest list.
        type = bundle.getInt(RV_DYNAMICS_STATE_EXTRA, RV_DYNAMICS_NEWEST_TYPE);
        mQuery = bundle.getString("home_info_query");
        tips = bundle.getInt("home_info_tips");
        alias = bundle.getString("home_info_alias");
        mFromPage = bundle.getInt("home_info_from_page", 0);
        // Runs after alias is read, because the cache lookup is keyed by it.
        initCacheData();
    }

    /**
     * Shows the cached first page before any network result. It parses the JSON array written by
     * onGetDynamicsListResult and wraps each post like a live row. For example, a cache of 3 posts
     * yields 3 rows. Nothing happens when the cached text is empty.
     */
    private void initCacheData() {
        HomeCacheDbHelper homeCacheDbHelper = HomeCacheDbHelper.getInstance();
        String typeCache = homeCacheDbHelper.getTypeCache(alias);
        boolean empty = TextUtils.isEmpty(typeCache);
        if (empty) {
            return;
        }
        // Marks that cached rows exist. The first live page later replaces them instead of
        // appending, and may request tips.
        isLoadedCache = true;
        ArrayList<DynamicsData> cacheData = mGson.fromJson(typeCache, new TypeToken<ArrayList<DynamicsData>>() {
        }.getType());
        ArrayList<CommonInfoData> commonInfoDataList = new ArrayList<>(cacheData.size());

        for (DynamicsData dynamicsData : cacheData) {
            // Computes the view type that getItemViewType reads, so each cached row binds to the
            // same holder as a live one.
            dynamicsData.initDynamicViewType();
            CommonInfoData commonInfoData = new CommonInfoData();
            commonInfoData.needZeroNum = false;
            commonInfoData.dynamicsData = dynamicsData;
            commonInfoDataList.add(commonInfoData);
        }
        // If a live page already filled the list, cached rows would be stale duplicates, so they
        // are not added.
        if (!isLoadDataSuccess) {
            RvDynamicsAdapter rvDynamicsAdapter;
            if (mRecyclerViewAdapter == null) {
                rvDynamicsAdapter = new RvDynamicsAdapter(mContext, onDynamicsItemClickListener, type == RV_DYNAMICS_NEWEST_TYPE);
                mRecyclerViewAdapter = new LRecyclerViewAdapter(rvDynamicsAdapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                // The divider is added only where the adapter is first created, so it is attached
                // once.
                addRecycleViewItemDecorationCommonSmallDivider();
            } else {
                rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }
            rvDynamicsAdapter.addData(commonInfoDataList);
        }


    }

    /**
     * Jumps to the first row and then starts the list's own refresh, which leads to a reload from
     * page one.
     */
    @Override
    public void smoothScrollToTop() {
        super.smoothScrollToTop();
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.refresh();
    }

    /**
     * Loads the first page only if no page has been fetched and the adapter holds no rows. When
     * cached rows are already shown, no request is made here.
     */
    @Override
    public void getDataFirst() {
        super.getDataFirst();
        if (mCurrentPageNum > 1) {
            return;
        }
        boolean empty = true;
        if (mRecyclerViewAdapter != null) {
            Object innerAdapter = mRecyclerViewAdapter.getInnerAdapter();
            if (innerAdapter != null) {
                RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) innerAdapter;
                if (rvDynamicsAdapter != null) {
                    ArrayList data = rvDynamicsAdapter.getData();
                    empty = ListUtils.isEmpty(data);
                }

            }
        }

        if (!empty) {
            return;
        }
        getMoreListData();
    }

    /**
     * Rebinds every row after a login change so user-dependent state, such as follow and like
     * marks, is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData userLoginChangedEBData) {
        RecyclerView.Adapter inner = mRecyclerView.getAdapter();
        if (inner != null) {
            inner.notifyDataSetChanged();
        }
    }

    /**
     * Like toggle. It requires a logged-in user and a network connection. The presenter answers
     * with onThumbsUpResult or onThumbsUpError.
     */
    private void thumbsUp(DynamicsData dynamicsData) {
        BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        boolean canShowLoginPage = baseActivity.canShowLoginPage();
        if (canShowLoginPage) {
            return;
        }

        boolean canNet = NetWorkUtils.isNetworkAvailable(baseActivity, true);
        if (!canNet) {
            return;
        }
        mPresenter.thumbsUpPost(dynamicsData);
    }

    /**
     * Shows the loading view and asks the presenter to toggle the follow. onFollowResult and
     * onFollowError hide the loading view again.
     */
    private void followUser(AuthorData authorData) {
        boolean canNet = NetWorkUtils.isNetworkAvailable(getActivitySafely(), true);
        if (!canNet) {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showLoadingView();
        mPresenter.followUser(authorData);

    }

    /**
     * Retries the page that failed, since mCurrentPageNum only advances after a successful page.
     */
    @Override
    protected void retryGetData() {
        super.retryGetData();
        getMoreListData();
    }

    /**
     * Handles one page. isFirstLoad is taken before mCurrentPageNum is incremented at the end. A
     * null or empty page ends paging, except on page 1 with no cache, where the failed view is
     * shown.
     */
    @Override
    public void onGetDynamicsListResult(CommonResponse<DynamicsListData> response) {
        Context activity = getActivitySafely();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.hideLoadingView();
        }
        hideLoadingFailedView();
        boolean isFirstLoad = mCurrentPageNum == 1;
        DynamicsListData dynamicsListData = response.getData();
        if (dynamicsListData == null) {
            completeRefresh(0);
            if (isFirstLoad) {
                String typeCache = HomeCacheDbHelper.getInstance().getTypeCache(alias);
                // True when the cached text is empty, meaning there is no cache to fall back on.
                boolean isHaveCache = TextUtils.isEmpty(typeCache);
                if (isHaveCache) {
                    showLoadingFailedView(2);
                    return;
                }
            }
            hasNextPage = false;
            setHasMoreView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
            return;

        }

        ArrayList<DynamicsData> dynamicsDataList = dynamicsListData.getList();
        // The item count is passed to completeRefresh, with 0 for a missing list.
        int size = ListUtils.isEmpty(dynamicsDataList) ? 0 : dynamicsDataList.size();
        completeRefresh(size);
        // The cursor is stored before the emptiness check, so even an empty page updates it.
        mTs = dynamicsListData.getTs();
        ArrayList<DynamicsData> listData = dynamicsListData.getList();
        boolean isEmpty = ListUtils.isEmpty(listData);
        if (isEmpty) {
            if (isFirstLoad) {
                String typeCache = HomeCacheDbHelper.getInstance().getTypeCache(alias);
                boolean isHaveCache = TextUtils.isEmpty(typeCache);
                if (isHaveCache) {
                    showLoadingFailedView(2);
                    return;
                }
            }
            hasNextPage = false;
            setHasMoreView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
            return;
        }
        // From here on, initCacheData will not add cached rows.
        isLoadDataSuccess = true;
        ArrayList<CommonInfoData> commonInfoList = new ArrayList<>(listData.size());
        for (DynamicsData dynamicsData : listData) {
            dynamicsData.initDynamicViewType();
            CommonInfoData commonInfoData = new CommonInfoData();
            commonInfoData.needZeroNum = false;
            commonInfoData.dynamicsData = dynamicsData;
            commonInfoList.add(commonInfoData);
        }

        RvDynamicsAdapter rvDynamicsAdapter;
        if (mRecyclerViewAdapter == null) {
            rvDynamicsAdapter = new RvDynamicsAdapter(activity, onDynamicsItemClickListener, type == RV_DYNAMICS_NEWEST_TYPE);

            mRecyclerViewAdapter = new LRecyclerViewAdapter(rvDynamicsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            addRecycleViewItemDecorationCommonSmallDivider();
        } else {
            rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();

        }

        // A first page replaces the list instead of appending, so cached or earlier rows are not
        // duplicated by the fresh page; the flag is cleared after the first live page.
        if (isFirstLoad) {
            // The announcement is requested only when cached rows were shown and tips is 1. Its
            // header row is inserted later by onGetTipsContentSuccess, on top of the rows set just
            // below.
            if (isLoadedCache && tips == 1) {
                mPresenter.getTipsContent();
            }

            // Replacing the rows drops both cached rows and earlier pages in one step.
            rvDynamicsAdapter.updateData(commonInfoList);
            isLoadedCache = false;
        } else {
            rvDynamicsAdapter.addData(commonInfoList);
        }

        // Only the first page is cached, as the raw post list. The cache therefore always holds
        // the newest first page that initCacheData reads back.
        if (isFirstLoad) {
            String cacheJson = mGson.toJson(listData);
            HomeCacheDbHelper.getInstance().putTypeCache(FangApp.getInstance(), alias, cacheJson);
        }

        // Advancing only after a non-empty page means the next getMoreListData asks for the
        // following page, while empty or failed responses leave the page number unchanged.
        mCurrentPageNum++;
    }

    /**
     * A failed request keeps mCurrentPageNum, so a retry asks for the same page. On page 1, cached
     * rows stay and a toast is shown; without a cache, the failed view is shown. Later pages only
     * show the toast.
     */
    @Override
    public void onGetDynamicsListError(String msg) {

        Context activity = getActivitySafely();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.hideLoadingView();
        }
        completeRefresh(0);
        if (mCurrentPageNum == 1) {
            boolean isHaveCache = HomeCacheDbHelper.getInstance().isHaveCache(alias);
            if (isHaveCache) {
                hideLoadingFailedView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            } else {
                showLoadingFailedView(2);
            }
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }


    }

    /**
     * authorData.isFollowed still holds the state from before the request, so true selects the
     * unfollow message. The FollowEBData post also reaches this fragment's own onFollowUser, which
     * updates the rows.
     */
    @Override
    public void onFollowResult(CommonResponse<String> response, AuthorData authorData) {
        BaseActivity baseActivity = (BaseActivity) getActivitySafely();
        baseActivity.hideLoadingView();


        boolean isFollowed = authorData.isFollowed();
        int msgId = isFollowed ? R.string.un_follow_success_str : R.string.follow_success_str;
        FToastUtils.makeStandardToast(msgId, R.drawable.confirm_icon);
        FollowEBData followEBData = new FollowEBData();
        followEBData.authorData = authorData;
        EventBus.getDefault().post(followEBData);

    }

    @Override
    public void onFollowError(String msg, AuthorData authorData) {
        Context activity = getActivitySafely();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.hideLoadingView();
        }
        // As in onFollowResult, the pre-request flag chooses between the unfollow and follow
        // failure messages.
        boolean isFollowed = authorData.isFollowed();
        int msgId = isFollowed ? R.string.un_follow_failed_str : R.string.follow_failed_str;
        FToastUtils.makeStandardToast(getString(msgId), R.drawable.warining_icon);

    }

    /**
     * The post's flag is its state before the request. If it was liked, the event asks listeners
     * to decrease the count. This fragment's onThumbsUp receives the event as well.
     */
    @Override
    public void onThumbsUpResult(CommonResponse<String> response, DynamicsData dynamicsData) {
        boolean isFollowed = dynamicsData.isFollowed();
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = isFollowed;
        thumbsUpEBData.id = dynamicsData.getId();
        EventBus.getDefault().post(thumbsUpEBData);
    }

    @Override
    public void onThumbsUpError(String msg, DynamicsData dynamicsData) {
        boolean isFollowed = dynamicsData.isFollowed();
        int stringID = isFollowed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;
        FToastUtils.makeStandardToast(stringID, R.drawable.warining_icon);
    }

    @Override
    protected RvDynamicsPresenter createPresenter() {
        return new RvDynamicsPresenter();
    }

    /**
     * Adds the announcement as a header row when it has content and tips is 1. The row carries
     * COMMON_REMIND_TYPE so the adapter binds it with the remind holder. It creates the adapter if
     * no page has created it yet.
     */
    @Override
    public void onGetTipsContentSuccess(CommonResponse<AnnouncementData> response) {
        AnnouncementData announcementData = response.getData();
        if (announcementData == null) {
            return;
        }
        boolean emptyContent = TextUtils.isEmpty(announcementData.getContent());
        if (emptyContent) {
            return;
        }
        Context activity = getActivitySafely();
        RvDynamicsAdapter rvDynamicsAdapter;
        if (mRecyclerViewAdapter == null) {
            rvDynamicsAdapter = new RvDynamicsAdapter(activity, onDynamicsItemClickListener, type == RV_DYNAMICS_NEWEST_TYPE);

            mRecyclerViewAdapter = new LRecyclerViewAdapter(rvDynamicsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            addRecycleViewItemDecorationCommonSmallDivider();
        } else {
            rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }

        if (tips == 1) {
            CommonInfoData commonInfoData = new CommonInfoData();
            DynamicsData dynamicsData = new DynamicsData();
            dynamicsData.setViewType(RvDynamicsAdapter.COMMON_REMIND_TYPE);
            commonInfoData.dynamicsData = dynamicsData;
            commonInfoData.announcementData = announcementData;
            rvDynamicsAdapter.addDataToHeader(commonInfoData);
        }
    }

    @Override
    public void onGetTipsContentFailed(String msg) {

    }

    /**
     * Removal is left to the event handler, so every list subscribed to DelDynamicsEBData, this
     * one included, drops the post.
     */
    @Override
    public void onDelDataResult(CommonResponse response, String id) {
        Context activity = getActivitySafely();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.hideLoadingView();

        }
        DelDynamicsEBData delDynamicsEBData = new DelDynamicsEBData();
        delDynamicsEBData.id = id;
        EventBus.getDefault().post(delDynamicsEBData);
    }

    @Override
    public void onDelDataError(String msg) {
        Context activity = getActivitySafely();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.hideLoadingView();
        }
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    /**
     * Removes the first row whose post id matches, but only in the newest list. Other list types
     * keep the row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelDynamicsSuccess(DelDynamicsEBData delDynamicsEBData) {
        String id = delDynamicsEBData.id;
        // Assumes the adapter exists, unlike the other handlers, which return when it is null.
        RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> data = rvDynamicsAdapter.getData();

        boolean isEmpty = ListUtils.isEmpty(data);
        if (isEmpty) {
            return;
        }

        int length = data.size();
        for (int i = 0; i < length; i++) {
            CommonInfoData commonInfoData = data.get(i);

            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            String id1 = dynamicsData.getId();
            boolean equals = TextUtils.equals(id, id1);
            // Example: rows with ids a, b, c and event id b gives a removal at index 1, leaving a,
            // c.
            if (equals && type == RV_DYNAMICS_NEWEST_TYPE) {
                // The CommonInfoData held in the list is removed, and notifyItemRemoved fires for
                // index i.
                data.remove(commonInfoData);
                rvDynamicsAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Applies a follow change to every row by that author. Rows without an author are skipped. The
     * event carries the state from before the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowEBData followEBData) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        if (rvDynamicsAdapter == null) {
            return;
        }
        AuthorData authorData = followEBData.authorData;
        boolean followed = authorData.isFollowed();
        String authorId = authorData.getId();

        ArrayList<CommonInfoData> data = rvDynamicsAdapter.getData();
        boolean isEmpty = ListUtils.isEmpty(data);
        if (isEmpty) {
            return;
        }
        int length = data.size();
        for (int i = 0; i < length; i++) {
            CommonInfoData commonInfoData = data.get(i);
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            AuthorData authorData1 = dynamicsData.getAuthor();
            if (authorData1 == null) {
                continue;
            }
            String id = authorData1.getId();
            boolean equals = TextUtils.equals(authorId, id);
            if (!equals) {
                continue;
            }
            // In the followed list a follow change can change which items belong, so the list is
            // cleared and reloaded from page one instead of patched.
            if (type == RV_DYNAMICS_FOLLOWED_TYPE) {
                data.clear();
                rvDynamicsAdapter.notifyDataSetChanged();
                refreshListData();
                return;
            } else {
                // Example: an event with followed false means the user has just followed, so each
                // matching row is set to followed true.
                authorData1.setFollowed(!followed);
            }

        }
        // Rebinds all rows once after the loop, whether or not any row matched.
        rvDynamicsAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the like mark and count of the first row with the event's id. Example: count 10 with
     * decrease true becomes 9 and is marked not liked. The scan stops at the first row without a
     * post, such as an announcement header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEBData thumbsUpEBData) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> commonInfoDataList = rvDynamicsAdapter.getData();
        boolean empty = ListUtils.isEmpty(commonInfoDataList);
        if (empty) {
            return;
        }
        String id = thumbsUpEBData.id;
        boolean decrease = thumbsUpEBData.decrease;
        int length = commonInfoDataList.size();
        for (int i = 0; i < length; i++) {
            CommonInfoData commonInfoData = commonInfoDataList.get(i);
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            if (dynamicsData == null) {
                break;
            }
            String id1 = dynamicsData.getId();
            boolean equals = TextUtils.equals(id1, id);
            if (!equals) {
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
            // Writes the same row object back into its slot; the post was already changed in place
            // above.
            rvDynamicsAdapter.getData().set(i, commonInfoDataList.get(i));
            // The change is signalled on the list view with payload 1 for index i.
            mRecyclerView.notifyItemChanged(i, 1);
            break;
        }
    }

    /**
     * Adds one to the reply count of the first row with the event's id. When the event carries a
     * comment, it is added to the preview list, keeping at most three previews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEBData commentEBData) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> commonInfoDataList = rvDynamicsAdapter.getData();
        boolean empty = ListUtils.isEmpty(commonInfoDataList);
        if (empty) {
            return;
        }
        String id = commentEBData.id;
        int length = commonInfoDataList.size();
        for (int i = 0; i < length; i++) {
            CommonInfoData commonInfoData = commonInfoDataList.get(i);
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            String id1 = dynamicsData.getId();
            boolean equals = TextUtils.equals(id1, id);
            if (!equals) {
                continue;
            }
            long reply_num = dynamicsData.getReply_num();
            dynamicsData.setReply_num(reply_num + 1);
            if (commentEBData.superCommentData != null) {
                ArrayList<SuperCommentData> superCommentDataList = dynamicsData.getPost_content();

                boolean isEmpty = ListUtils.isEmpty(superCommentDataList);
                if (isEmpty) {
                    superCommentDataList = new ArrayList<>();
                    superCommentDataList.add(commentEBData.superCommentData);
                    dynamicsData.setPost_content(superCommentDataList);
                } else {
                    // at most three comments are previewed per item
                    int superCommentDataListSize = superCommentDataList.size();
                    // Example: 2 previews become 3, while a full list of 3 stays at 3 even though
                    // the reply count still rises.
                    if (superCommentDataListSize < 3) {
                        superCommentDataList.add(commentEBData.superCommentData);
                    }
                }

            }
            rvDynamicsAdapter.notifyDataSetChanged();
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicsSuccess(PublishDynamicsEBData publishDynamicsEBData) {
        // A new post leads to a reload from page one so it appears at the top.
        refreshListData();
    }

    /**
     * Applies a video playback event to the rows. With refreshPlayingItem set, it stops the first
     * playing video and rewinds it to 0. Otherwise it finds the first video row whose src equals
     * the event's src and copies the full-screen and play-end flags onto it.
     */
    public void updateAdapter(VideoPlayEBData videoPlayEBData) {
        if (mRecyclerViewAdapter == null) {
            return;
        }

        RvDynamicsAdapter rvDynamicsAdapter = (RvDynamicsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<CommonInfoData> rvDynamicsAdapterDataSource = rvDynamicsAdapter.getData();

        int length = rvDynamicsAdapterDataSource.size();
        for (int i = 0; i < length; i++) {
            CommonInfoData commonInfoData = rvDynamicsAdapterDataSource.get(i);
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            VideoPlayData videoPlayData = dynamicsData.getVideo_object();
            if (videoPlayData == null) {
                continue;
            }
            // The event is only checked once a video row is reached, so a null event still returns
            // without changing anything.
            if (videoPlayEBData == null) {
                return;
            }
            if (videoPlayEBData.videoPlayData == null) {
                return;
            }

            boolean refreshPlayingItem = videoPlayEBData.refreshPlayingItem;
            if (refreshPlayingItem) {
                boolean playing = videoPlayData.isPlaying();
                if (playing) {
                    videoPlayData.setPlaying(false);

                    videoPlayData.setPosition(0);
                    rvDynamicsAdapter.notifyItemChanged(i);
                    break;
                }
                // Non-playing video rows are skipped in this mode; src is not compared.
                continue;
            }


            String src = videoPlayData.getSrc();
            String src1 = videoPlayEBData.videoPlayData.getSrc();
            boolean equals = TextUtils.equals(src, src1);
            if (!equals) {
                continue;
            }

            boolean fromFullScreen = videoPlayEBData.videoPlayData.isFromFullScreen();
            videoPlayData.setFromFullScreen(fromFullScreen);

            boolean playEnd = videoPlayEBData.videoPlayData.isPlayEnd();
            videoPlayData.setPlayEnd(playEnd);

            rvDynamicsAdapter.notifyItemChanged(i);
            break;

        }
    }

    /**
     * Inner class, so holders read the fragment's current mFromPage. Each row's post supplies its
     * view type, and that type picks the holder and the layout.
     */
    private final class RvDynamicsAdapter extends BaseRecyclerAdapter<CommonInfoData, RecyclerView.ViewHolder> {

        /**
         * Applied only to view type 0. Types 1 through 6 always allow ellipsis, and type 7 never
         * sets it.
         */
        private boolean canEllipsisContent;
        /**
         * View type of the announcement header row built in onGetTipsContentSuccess.
         */
        public static final int COMMON_REMIND_TYPE = 11;
        private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

        public RvDynamicsAdapter(Context context, OnDynamicsItemClickListener onDynamicsItemClickListener, boolean canEllipsisContent) {
            super(context);
            mOnDynamicsItemClickListener = onDynamicsItemClickListener;
            this.canEllipsisContent = canEllipsisContent;
        }

        /**
         * Post types 0 through 7 get the shared click listener and mFromPage. Types 15, 16, 17 and
         * the remind type get neither. Any other type returns null.
         */
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 0: {
                    CommonInfoViewHolder commonInfoViewHolder = new CommonInfoViewHolder(view);
                    commonInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonInfoViewHolder.setCanEllipsisContent(canEllipsisContent);
                    commonInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = commonInfoViewHolder;
                    break;
                }
                case 1: {
                    CommonOnlyVideoInfoViewHolder commonOnlyVideoInfoViewHolder = new CommonOnlyVideoInfoViewHolder(view);
                    commonOnlyVideoInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonOnlyVideoInfoViewHolder.setCanEllipsisContent(true);
                    commonOnlyVideoInfoViewHolder.setFromPage(mFromPage);

                    viewHolder = commonOnlyVideoInfoViewHolder;
                    break;
                }
                case 2: {
                    CommonVideoImagesInfoViewHolder commonVideoOneImageInfoViewHolder =
                            new CommonVideoImagesInfoViewHolder(view);
                    commonVideoOneImageInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonVideoOneImageInfoViewHolder.setCanEllipsisContent(true);
                    commonVideoOneImageInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = commonVideoOneImageInfoViewHolder;
                    break;
                }
                case 3: {
                    CommonOnlyImagesInfoViewHolder commonOnlyImagesInfoViewHolder =
                            new CommonOnlyImagesInfoViewHolder(view);
                    commonOnlyImagesInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonOnlyImagesInfoViewHolder.setCanEllipsisContent(true);
                    commonOnlyImagesInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = commonOnlyImagesInfoViewHolder;
                    break;
                }
                case 4: {
                    CommonImagesLeftInfoViewHolder commonImagesLeftInfoViewHolder =
                            new CommonImagesLeftInfoViewHolder(view);
                    commonImagesLeftInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonImagesLeftInfoViewHolder.setCanEllipsisContent(true);
                    commonImagesLeftInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = commonImagesLeftInfoViewHolder;
                    break;
                }
                case 5: {
                    CommonImagesRightInfoViewHolder commonImagesRightInfoViewHolder =
                            new CommonImagesRightInfoViewHolder(view);
                    commonImagesRightInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonImagesRightInfoViewHolder.setCanEllipsisContent(true);
                    commonImagesRightInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = commonImagesRightInfoViewHolder;
                    break;
                }
                case 6: {
                    CommonCampInfoViewHolder commonCampInfoViewHolder =
                            new CommonCampInfoViewHolder(view);
                    commonCampInfoViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonCampInfoViewHolder.setCanEllipsisContent(true);
                    commonCampInfoViewHolder.setFromPage(mFromPage);
                    viewHolder = commonCampInfoViewHolder;
                    break;
                }

                case 7: {
                    CommonContentImageViewHolder commonContentImageViewHolder =
                            new CommonContentImageViewHolder(view);
                    commonContentImageViewHolder.setOnDynamicsItemClickListener(mOnDynamicsItemClickListener);
                    commonContentImageViewHolder.setFromPage(mFromPage);
                    viewHolder = commonContentImageViewHolder;
                    break;
                }

                case 15: {

                    CommonBannerViewHolder commonBannerViewHolder =
                            new CommonBannerViewHolder(view);
                    viewHolder = commonBannerViewHolder;
                    break;
                }
                case 16: {

                    QuickAccessViewHolder quickAccessViewHolder =
                            new QuickAccessViewHolder(view);
                    viewHolder = quickAccessViewHolder;
                    break;
                }
                case 17: {

                    NewCarRecommendViewHolder newCarRecommendViewHolder =
                            new NewCarRecommendViewHolder(view);
                    viewHolder = newCarRecommendViewHolder;
                    break;
                }
                case COMMON_REMIND_TYPE:
                    viewHolder = new DynamicsRemindViewHolder(view);
                    break;
                default:
                    break;
            }
            return viewHolder;
        }

        /**
         * Reads the type set on the post by initDynamicViewType, or by setViewType for the
         * announcement row.
         */
        @Override
        public int getItemViewType(int position) {
            return getItem(position).dynamicsData.getViewType();
        }

        /**
         * Types 7, 15, 16, 17 and the remind type each have their own layout. Types 0 to 6 and any
         * other value use the common info layout.
         */
        @Override
        protected int getContentLayoutId(int viewType) {
            switch (viewType) {

                case 7:
                    return R.layout.common_h_content_item;
                case 15:
                    return R.layout.common_banner_layout;
                case 16:
                    return R.layout.recycler_view_layout;
                case 17:
                    return R.layout.common_title_recylerview_layout;
                case COMMON_REMIND_TYPE:
                    return R.layout.remind_layout;
                default:

                    return R.layout.common_info_layout;
            }
        }
    }
}
