/*
 * Shows a scrolling feed of RvLimoNewsData items and runs its likes, author follows and circle
 * joins. In embedded mode, when setFromVehicleBrandDetail was given true, the caller supplies the
 * list and an optional circle header, and both pull-refresh and load-more are switched off.
 * Otherwise the query and alias come from the arguments. Any cached JSON for the alias is shown
 * first, then pages are requested through LimoNewsPresenter. The LimoNewsInter callbacks fill or
 * replace the adapter, cache page one and advance mCurrentPageNum. Taps in the view holders reach
 * MyClickListener, which calls the presenter, and the matching result callback updates the item in
 * place and shows a toast.
 */
package com.altalia.home.rv.camper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.ait.viewholder.RvCampViewHolder;
import com.altalia.ait.viewholder.RvLimoNewsViewHolder;
import com.altalia.ait.viewholder.RvNormalInfoViewHolder;
import com.altalia.ait.viewholder.RvNormalOnlyImageViewHolder;
import com.altalia.ait.viewholder.RvNormalOnlyVideoViewHolder;
import com.altalia.ait.viewholder.RvNormalVideoImageViewHolder;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.db.helper.HomeCacheDbHelper;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.home.msg.MsgActivity;
import com.altalia.main.R;
import com.altalia.mvp.inter.LimoNewsInter;
import com.altalia.mvp.presenter.LimoNewsPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.HomeFollowRequestBean;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.ait.RvLimoNewsListData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleData;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CommonBannerViewHolder;
import com.altalia.viewholder.NewCarRecommendViewHolder;
import com.altalia.viewholder.QuickAccessViewHolder;
import com.altalia.viewholder.VehicleRelationCircleViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class RvLimoNewsFragment extends BaseListFragment<LimoNewsInter, LimoNewsPresenter> implements LimoNewsInter {
    /**
     * Also used as the log tag by the static nested adapter, which cannot reach instance fields.
     */
    private static final String TAG = "RvLimoNewsFragment";
    @BindView(R.id.llTopSearch)
    View llTopSearch;
    /**
     * Both message views are looked up only in normal mode with an empty query; otherwise they
     * stay null and setUnReadMsgNumber does nothing.
     */
    private ImageView msgImage;
    private TextView msgRedNumber;
    private CircleData mCircleData;
    private RvLimoAdapter mLimoAdapter;
    private View viewDot;
    private View rootView;
    @BindView(R.id.standard_refresh_layout)
    View mStandardLayout;
    private ArrayList<RvLimoNewsData> mRvLimoNewsDataArrayList;
    /**
     * Chooses the mode; it must be set before initView and initData run, since both branch on it.
     */
    private boolean isFromVehicleBrandDetail;
    @BindDimen(R.dimen.standard_micro_margin)
    int mSmallMargin;
    private RecyclerView.OnScrollListener mOnScrollListener;
    @BindDimen(R.dimen.standard_margin)
    int viewSize12;
    @BindDimen(R.dimen.standard_title_size)
    int viewSize44;
    /**
     * A non-empty mQuery switches requests to the follow-list call with this value as the id; when
     * it is empty, alias is forced to "feed".
     */
    private String mQuery;
    /**
     * Key for the HomeCacheDbHelper cache; each check, read and write of cached list JSON uses it.
     */
    private String alias;
    /**
     * Becomes true after the first non-empty network page; initCacheData then no longer lets
     * cached data overwrite the list.
     */
    private boolean isLoadDataSuccess;
    /**
     * True while cached items are on screen, so the next successful response replaces them instead
     * of appending, after which it is cleared.
     */
    private boolean isLoadedCache;
    /**
     * A single request object reused by every follow-list call; fromPage is set once in initData,
     * while id, page and refresh flag are rewritten on each request.
     */
    private HomeFollowRequestBean mHomeFollowRequestBean = new HomeFollowRequestBean();
    /**
     * Static, so it holds the last "1000" header holder built by any instance of this fragment,
     * not one per fragment; it is cleared in onDestroy.
     */
    private static VehicleRelationCircleViewHolder mVehicleRelationCircleViewHolder;

    @Override
    protected LimoNewsPresenter createPresenter() {
        return new LimoNewsPresenter();
    }

    public static RvLimoNewsFragment newInstance() {
        Bundle args = new Bundle();
        RvLimoNewsFragment fragment = new RvLimoNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_rv_limo_news;
    }

    /**
     * When offline with a cache, it only ends the refresh spinner and keeps the cached rows;
     * offline without a cache, it shows the failed view. When online, it resets to page 1 and asks
     * for a refresh, so the result replaces the list.
     */
    @Override
    public void refreshListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            if (HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                completeRefresh(0);
                return;
            }
            // Showing the failed view is posted to the RecyclerView's queue rather than run
            // inline.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        mCurrentPageNum = 1;
        requestLimoNewsData(true);
    }

    /**
     * When offline with a cache, it returns silently so the cached rows stay. The full-screen
     * loading view appears only for page 1 with nothing cached, so it never covers cached content.
     */
    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            if (HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                return;
            }
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        if (mCurrentPageNum == 1 && getActivity() != null) {
            if (!HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
                ((BaseActivity) getActivity()).showLoadingView();
            }
        }
        requestLimoNewsData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    /**
     * In embedded mode the list passed to setRvLimoNewsDataArrayList must be non-null; it is shown
     * as given, with no network request. In normal mode the arguments are read, then the cache and
     * the first page are loaded, in that order.
     */
    @Override
    public void initData() {
        if (isFromVehicleBrandDetail) {
            ViewUtils.setViewVisibility(llTopSearch, View.GONE);
            mLimoAdapter = new RvLimoAdapter(mContext, new MyClickListener());
            mRecyclerViewAdapter = new LRecyclerViewAdapter(mLimoAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerViewAdapter.setFirstItemHasDividerLine(false);
            addRecycleViewItemDecorationCommonSmallDivider(R.dimen.standard_margin);
            if (null != mCircleData) {
                // related circle header item
                RvLimoNewsData rvLimoNewsData = new RvLimoNewsData();
                rvLimoNewsData.setType(RvLimoNewsData.OUTSIDE_DATA_CIRCLE_TYPE);
                rvLimoNewsData.setViewType(RvLimoNewsData.OUTSIDE_DATA_CIRCLE_TYPE);
                rvLimoNewsData.setCircleData(mCircleData);
                mRvLimoNewsDataArrayList.add(0, rvLimoNewsData);
            }
            mLimoAdapter.addData(mRvLimoNewsDataArrayList);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.setLoadMoreEnabled(false);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mQuery = bundle.getString("home_info_query");
                alias = bundle.getString("home_info_alias");
                mHomeFollowRequestBean.setFromPage(bundle.getInt("home_info_from_page", 0));
            }
            // An empty query makes the alias "feed", whatever alias the arguments carried.
            if (TextUtils.isEmpty(mQuery)) {
                alias = "feed";
            }
            initCacheData();
            getDataFirst();
        }
    }

    /**
     * Reads the cached JSON for the alias and parses it as a list through a TypeToken, because the
     * element type is generic. An empty string means there is no cache and nothing changes.
     */
    private void initCacheData() {
        String jsonStr = HomeCacheDbHelper.getInstance().getTypeCache(alias);
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        isLoadedCache = true;

        ArrayList<RvLimoNewsData> rvLimoNewsDataArrayList = mGson.fromJson(jsonStr, new TypeToken<ArrayList<RvLimoNewsData>>() {
        }.getType());
        // The adapter is created here only if no response built it first; otherwise the existing
        // inner adapter is reused, and updateData replaces its contents.
        if (!isLoadDataSuccess) {
            RvLimoAdapter adapter;
            if (null == mRecyclerViewAdapter) {
                adapter = new RvLimoAdapter(mContext, new MyClickListener());
                mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                addRecycleViewItemDecorationCommonSmallDivider();
            } else {
                adapter = (RvLimoAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }
            adapter.updateData(rvLimoNewsDataArrayList);
        }
    }

    /**
     * Returns early in embedded mode, so neither the message views nor the scroll listener are set
     * up there. The click handlers use the activity captured from CustomerActivityManager at this
     * moment.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        this.rootView = rootView;
        if (isFromVehicleBrandDetail) {
            return;
        }
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        if (TextUtils.isEmpty(mQuery)) {//房车小窝tab还是首页关注tab
            View searchView = rootView.findViewById(R.id.rv_camper_title_search_textView);
            msgImage = rootView.findViewById(R.id.msg_image);
            msgRedNumber = rootView.findViewById(R.id.msg_red_number);
            searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, RvCampSearchActivity.class));
                }
            });

            msgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When canShowLoginPage returns true, the tap stops here and the message
                    // screen does not open.
                    if (activity instanceof BaseActivity && ((BaseActivity) activity).canShowLoginPage()) {
                        return;
                    }
                    activity.startActivity(new Intent(activity, MsgActivity.class));
                }
            });

        } else {
            llTopSearch.setVisibility(View.GONE);
        }

        // The listener is attached only if setOnScrollListener was called before this point.
        if (null != mOnScrollListener) {
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        }
    }

    /**
     * Clears the shared static header holder, so a later instance does not keep this one's view,
     * and detaches the scroll listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mVehicleRelationCircleViewHolder = null;
        if (null != mOnScrollListener) {
            mRecyclerView.removeOnScrollListener(mOnScrollListener);
        }
    }

    /**
     * For example, isShowDot false with num 150 shows "99+", num 5 shows "5", and num 0 hides the
     * count. With isShowDot true, the dot shows and the count stays hidden, though its text is
     * still set.
     */
    public void setUnReadMsgNumber(boolean isShowDot, int num) {
        if (msgRedNumber == null || msgImage == null) {
            return;
        }
        // The dot view is looked up again on each call rather than kept from initView.
        viewDot = rootView.findViewById(R.id.viewDot);
        if (null == viewDot) {
            return;
        }

        viewDot.setVisibility(isShowDot ? View.VISIBLE : View.GONE);
        msgRedNumber.setVisibility(isShowDot ? View.GONE: View.VISIBLE);

        if (num > 99) {
            msgRedNumber.setText("99+");
        } else if (num > 0) {
            msgRedNumber.setText(num + "");
        } else {
            msgRedNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads only while on page 1 and with no rows on screen, so a retry never disturbs cached or
     * already-loaded items.
     */
    @Override
    protected void retryGetData() {
        super.retryGetData();
        if (mCurrentPageNum > 1) {
            return;
        }
        if (mRecyclerViewAdapter != null) {
            ArrayList<RvLimoNewsData> rvLimoNewsDataList = ((RvLimoAdapter) mRecyclerViewAdapter.getInnerAdapter()).getData();
            if (!ListUtils.isEmpty(rvLimoNewsDataList)) {
                return;
            }
        }
        getMoreListData();
    }

    /**
     * At page 1 this always goes on to getMoreListData. The emptiness check runs only when the
     * counter is below 1, and any page above 1 returns at once.
     */
    @Override
    public void getDataFirst() {
        super.getDataFirst();
        if (mCurrentPageNum > 1) {
            return;
        }
        if (mRecyclerViewAdapter != null && mCurrentPageNum != 1) {
            ArrayList<RvLimoNewsData> rvLimoNewsDataArrayList = ((RvLimoAdapter) mRecyclerViewAdapter.getInnerAdapter()).getData();
            if (!ListUtils.isEmpty(rvLimoNewsDataArrayList)) {
                return;
            }
        }
        getMoreListData();
    }

    /**
     * Jumps to position 0 without animation, then starts the list's own refresh.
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
     * An empty query uses the feed request with page and refresh flag; otherwise the shared follow
     * request bean carries the query as its id.
     */
    private void requestLimoNewsData(boolean isRefresh) {
        if (TextUtils.isEmpty(mQuery)) {//房车小窝tab还是首页关注tab
            mPresenter.getLimoNewsData(mCurrentPageNum, isRefresh);
        } else {
            mHomeFollowRequestBean.setId(mQuery);
            mHomeFollowRequestBean.setPage(mCurrentPageNum);
            mHomeFollowRequestBean.setRefresh(isRefresh);
            mPresenter.getHomeFollowListData(mHomeFollowRequestBean);
        }
    }

    /**
     * The current activity is cast to BaseActivity. If the login page can be shown or the network
     * is down, no request is sent.
     */
    private void thumbsUp(ThumbsUpData thumbsUpData) {
        BaseActivity ac = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        if (ac.canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(ac, true)) {
            return;
        }
        mPresenter.thumbsUpPost(thumbsUpData);
    }

    /**
     * Static, so it holds no fragment reference, yet it still writes the fragment's static header
     * field. The view type of a row is its item's getType value.
     */
    private static final class RvLimoAdapter extends BaseRecyclerAdapter<RvLimoNewsData, RecyclerView.ViewHolder> {

        private OnDynamicsItemClickListener onDynamicsItemClickListener;

        public RvLimoAdapter(Context context, OnDynamicsItemClickListener onDynamicsItemClickListener) {
            super(context);
            this.onDynamicsItemClickListener = onDynamicsItemClickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            FLogUtils.e(TAG, "===getContentLayoutId===viewType===="+viewType);
            // All five post types share common_info_layout but get different holders in
            // createViewHolder. Any unlisted type falls back to rv_limo_news_layout.
            switch (viewType) {
                case RvLimoNewsData.POST_NORMAL_CONTENT_IMAGES_DYNAMICS_TYPE:
                case RvLimoNewsData.POST_NORMAL_CONTENT_VIDEO_DYNAMICS_TYPE:
                case RvLimoNewsData.POST_NORMAL_CONTENT_VIDEO_IMAGES_DYNAMICS_TYPE:
                case RvLimoNewsData.POST_NORMAL_CONTENT_CAMP_DYNAMICS_TYPE:
                case RvLimoNewsData.POST_NORMAL_CONTENT_DYNAMICS_TYPE:
                    return R.layout.common_info_layout;
                case 16:
                    return R.layout.recycler_view_layout;
                case 17:
                    return R.layout.common_title_recylerview_layout;
                case 15:
                    return R.layout.common_banner_layout;
                case RvLimoNewsData.OUTSIDE_DATA_CIRCLE_TYPE:
                    return R.layout.vehicle_relation_circle_item;
                default:
                    return R.layout.rv_limo_news_layout;

            }

        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            FLogUtils.e(TAG, "===createViewHolder=====viewType=="+viewType);
            // Only the five post holders get the click listener through the setter. The header and
            // default holders take it in their constructors, and types 15, 16 and 17 get none.
            switch (viewType) {
                case RvLimoNewsData.POST_NORMAL_CONTENT_IMAGES_DYNAMICS_TYPE:
                    RvNormalOnlyImageViewHolder rvNormalOnlyImageViewHolder = new RvNormalOnlyImageViewHolder(view);
                    rvNormalOnlyImageViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return rvNormalOnlyImageViewHolder;
                case RvLimoNewsData.POST_NORMAL_CONTENT_VIDEO_DYNAMICS_TYPE:
                    RvNormalOnlyVideoViewHolder rvNormalOnlyVideoViewHolder = new RvNormalOnlyVideoViewHolder(view);
                    rvNormalOnlyVideoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return rvNormalOnlyVideoViewHolder;
                case RvLimoNewsData.POST_NORMAL_CONTENT_VIDEO_IMAGES_DYNAMICS_TYPE:
                    RvNormalVideoImageViewHolder rvNormalVideoImageViewHolder = new RvNormalVideoImageViewHolder(view);
                    rvNormalVideoImageViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return rvNormalVideoImageViewHolder;
                case RvLimoNewsData.POST_NORMAL_CONTENT_CAMP_DYNAMICS_TYPE:
                    RvCampViewHolder rvCampViewHolder = new RvCampViewHolder(view);
                    rvCampViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return rvCampViewHolder;
                case RvLimoNewsData.POST_NORMAL_CONTENT_DYNAMICS_TYPE:
                    RvNormalInfoViewHolder rvNormalInfoViewHolder = new RvNormalInfoViewHolder(view);
                    rvNormalInfoViewHolder.setOnDynamicsItemClickListener(onDynamicsItemClickListener);
                    return rvNormalInfoViewHolder;
                case 16:
                    return new QuickAccessViewHolder(view);
                case 17:
                    return new NewCarRecommendViewHolder(view);
                case 15:
                    return new CommonBannerViewHolder(view);
                case RvLimoNewsData.OUTSIDE_DATA_CIRCLE_TYPE:
                    // Each new header holder replaces the one stored before, so the field holds
                    // only the latest.
                    mVehicleRelationCircleViewHolder = new VehicleRelationCircleViewHolder(view, onDynamicsItemClickListener);
                    return mVehicleRelationCircleViewHolder;
                default:
                    return new RvLimoNewsViewHolder(view, onDynamicsItemClickListener);
            }
        }

        @Override
        public int getItemViewType(int position) {
            FLogUtils.e(TAG, "===createViewHolder=====position=="+position);
            return getItem(position).getType();
        }
    }

    /**
     * showSuccessView is captured before the page counter moves, so it means "this answer is page
     * 1". An empty page 1 with no cache shows the empty view; any other empty answer marks the end
     * of the list and shows a toast.
     */
    @Override
    public void onGetLimoNewsDataSuccess(CommonResponse<RvLimoNewsListData> commonResponse, boolean isRefresh) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        hideLoadingFailedView();
        boolean showSuccessView = mCurrentPageNum == 1;
        RvLimoNewsListData rvLimoNewsListData = commonResponse.getData();
        if (rvLimoNewsListData == null || ListUtils.isEmpty(rvLimoNewsListData.getList())) {//没有更多数据
            completeRefresh(0);
            if (showSuccessView && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {//显示空页面
                showLoadingFailedView(2);
            } else {//显示无更多数据
                hasNextPage = false;
                setHasMoreView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        completeRefresh(rvLimoNewsListData.getList().size());
        hasNextPage = true;
        setHasMoreView();
        isLoadDataSuccess = true;
        ArrayList<RvLimoNewsData> rvLimoNewsDataArrayList = rvLimoNewsListData.getList();
        RvLimoAdapter adapter;
        if (null == mRecyclerViewAdapter) {
            adapter = new RvLimoAdapter(context, new MyClickListener());
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            addRecycleViewItemDecorationCommonSmallDivider();
        } else {
            adapter = (RvLimoAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // For example, with a cache shown, page 1 arrives: isLoadedCache is true, so the cached
        // rows are replaced and the flag cleared. The JSON cache is rewritten, and the counter
        // becomes 2, so the next load-more appends page 2.
        if (isRefresh || isLoadedCache) {
            adapter.updateData(rvLimoNewsDataArrayList);
            isLoadedCache = false;
        } else {
            adapter.addData(rvLimoNewsDataArrayList);
        }

        // Only page 1 is cached. A pull refresh resets the counter to 1, so each refresh also
        // rewrites the cache.
        if (showSuccessView) {
            String dataJsonStr = mGson.toJson(rvLimoNewsListData.getList());
            HomeCacheDbHelper.getInstance().putTypeCache(FangApp.getInstance(), alias, dataJsonStr);
        }

        // Advancing the counter last keeps the page 1 checks above valid for this response.
        mCurrentPageNum++;
    }

    /**
     * Hides the loading view through mContext, not getActivitySafely. Failing on page 1 with no
     * cache shows the failed view; otherwise the current rows stay and a toast is shown.
     */
    @Override
    public void onGetLimoNewsDataFailed(String message, boolean isRefresh) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideLoadingView();
        }
        completeRefresh(0);
        if (mCurrentPageNum == 1 && !HomeCacheDbHelper.getInstance().isHaveCache(alias)) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    /**
     * thumbsUpData.isFollowed is the like state before the tap: true means this was an un-like.
     * For example, a count of 10 with isFollowed false becomes liked with 11. Each row whose id
     * matches is updated, since the loop does not stop at the first match, and is redrawn with
     * payload 1.
     */
    @Override
    public void onThumbsUpResult(CommonResponse<String> commonResponse, ThumbsUpData thumbsUpData) {
        boolean decrease = thumbsUpData.isFollowed;
        ThumbsUpEBData thumbsUpEBData = new ThumbsUpEBData();
        thumbsUpEBData.decrease = decrease;
        thumbsUpEBData.id = thumbsUpData.id;

        RvLimoAdapter adapter = (RvLimoAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<RvLimoNewsData> rvLimoNewsDataArrayList = adapter.getData();
        if (ListUtils.isEmpty(rvLimoNewsDataArrayList)) {
            return;
        }
        String id = thumbsUpEBData.id;
        boolean isCancel = thumbsUpEBData.decrease;

        int listSize = rvLimoNewsDataArrayList.size();
        for (int i = 0; i < listSize; i++) {
            RvLimoNewsData data = rvLimoNewsDataArrayList.get(i);
            if (TextUtils.equals(data.getId(), id)) {
                int creditNum = data.getCredit_num();
                if (isCancel) {
                    data.setFollowed(false);
                    creditNum = creditNum - 1;
                    data.setCredit_num(creditNum);
                } else {
                    data.setFollowed(true);
                    creditNum = creditNum + 1;
                    data.setCredit_num(creditNum);
                }
                adapter.getData().set(i, rvLimoNewsDataArrayList.get(i));
                mRecyclerView.notifyItemChanged(i, 1);
            }
        }
    }

    @Override
    public void onThumbsUpError(String msg, ThumbsUpData thumbsUpData) {
        // The message is picked from the state before the tap, so a failed un-like and a failed
        // like read differently.
        int toast = thumbsUpData.isFollowed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;
        FToastUtils.makeStandardToast(toast, R.drawable.warining_icon);
    }

    /**
     * Flips the author's followed flag and rewrites the row at the position stored on the item.
     * The toast uses the value from before the flip, so a followed author gives the unfollow
     * success text.
     */
    @Override
    public void onFollowResult(CommonResponse<String> stringCommonResponse, RvLimoNewsData rvLimoNewsData) {
        ((BaseActivity) getActivitySafely()).hideLoadingView();
        int position = rvLimoNewsData.getPosition();

        AuthorData authorData = rvLimoNewsData.getAuthor();
        boolean isFollowed = authorData.isFollowed();
        authorData.setFollowed(!isFollowed);
        rvLimoNewsData.setAuthor(authorData);
        RvLimoAdapter adapter = (RvLimoAdapter) mRecyclerViewAdapter.getInnerAdapter();
        adapter.updateItem(rvLimoNewsData, position);
        int toast = isFollowed ? R.string.un_follow_success_str : R.string.follow_success_str;
        FToastUtils.makeStandardToast(toast, R.drawable.confirm_icon);
    }

    @Override
    public void onFollowError(String message, RvLimoNewsData rvLimoNewsData) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        // Nothing was changed before the request, so the current flag still tells whether this was
        // an unfollow attempt.
        boolean isFollowed = rvLimoNewsData.getAuthor().isFollowed();
        int toast = isFollowed ? R.string.un_follow_failed_str : R.string.follow_failed_str;
        FToastUtils.makeStandardToast(getString(toast), R.drawable.warining_icon);
    }

    /**
     * Marks the request's circle data as joined with is_join 1, hides the loading view, shows a
     * toast, then opens the apply_url through IntentUtils. A null request only hides the loading
     * view.
     */
    @Override
    public void onJoinCircleResult(CommonResponse commonResponse, LeaveCircleRequestBean commonLeaveCircleRequest) {
        if(null != commonLeaveCircleRequest && null != commonLeaveCircleRequest.getCircleData()) {
            commonLeaveCircleRequest.getCircleData().setIs_join(1);
        }
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        if(null == commonLeaveCircleRequest) {
            return;
        }
        FToastUtils.toastCenter(R.string.join_success_str);
        new IntentUtils();
        IntentUtils.jumpByNavigationData(commonLeaveCircleRequest.getApply_url());
    }

    @Override
    public void onJoinCircleFailed(String msg) {
        Context context = getActivitySafely();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingView();
        }
        FToastUtils.toastCenter(R.string.join_failed_str);
    }

    /**
     * Non-static so it can reach mPresenter; each adapter built by this fragment gets a new one.
     */
    private class MyClickListener implements OnDynamicsItemClickListener<RvLimoNewsData> {
        @Override
        public void onItemClick(RvLimoNewsData rvLimoNewsData, int position) {

        }

        /**
         * The loading view shown here is hidden again by onFollowResult or onFollowError.
         */
        @Override
        public void onFollowClick(RvLimoNewsData rvLimoNewsData) {
            BaseActivity ac = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
            if (ac.canShowLoginPage()) {
                return;
            }
            ac.showLoadingView();
            mPresenter.onFollowUser(rvLimoNewsData);
        }

        @Override
        public void onThumbsUpClick(RvLimoNewsData rvLimoNewsData) {
            // A null item makes the whole list rebind from the adapter's data, and no request is
            // sent.
            if (null == rvLimoNewsData) {
                if (null != mRecyclerViewAdapter) {
                    mRecyclerViewAdapter.getInnerAdapter().notifyDataSetChanged();
                }
                return;
            }
            ThumbsUpData thumbsUpData = new ThumbsUpData();
            thumbsUpData.id = rvLimoNewsData.getId();
            // The current like state goes with the request, so the result and error callbacks know
            // whether this was a like or an un-like.
            thumbsUpData.isFollowed = rvLimoNewsData.isFollowed();
            thumbsUpData.isFeed = true;

            thumbsUp(thumbsUpData);
        }

        @Override
        public void onMoreClick(RvLimoNewsData rvLimoNewsData) {

        }

        /**
         * Packs the circle id, apply_url and circle data into one request, which the presenter
         * passes back to onJoinCircleResult for marking and navigation.
         */
        @Override
        public void joinCircle(String id, String apply_url, CircleData circleData) {//提交申请
            BaseActivity ac = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
            if (ac.canShowLoginPage()) {
                return;
            }
            ac.showLoadingView();
            LeaveCircleRequestBean commonLeaveCircleRequest = new LeaveCircleRequestBean();
            commonLeaveCircleRequest.setCircle_id(id);
            commonLeaveCircleRequest.setApply_url(apply_url);
            commonLeaveCircleRequest.setCircleData(circleData);
            mPresenter.joinCircle(commonLeaveCircleRequest);
        }

    }

    /**
     * It takes effect only if called before initView, which is the only place the listener is
     * attached.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    public void setCircleData(CircleData circleData) {
        this.mCircleData = circleData;
    }

    /**
     * Used only in embedded mode, and needed before initData, which adds to this list and hands it
     * to the adapter.
     */
    public void setRvLimoNewsDataArrayList(ArrayList<RvLimoNewsData> rvLimoNewsDataArrayList) {
        this.mRvLimoNewsDataArrayList = rvLimoNewsDataArrayList;
    }

    public void setFromVehicleBrandDetail(boolean isFromVehicleBrandDetail) {
        this.isFromVehicleBrandDetail = isFromVehicleBrandDetail;
    }
}
