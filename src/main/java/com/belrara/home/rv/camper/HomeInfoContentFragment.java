/*
 * Shows a pull-to-refresh list of dynamics items for one query string from the fragment arguments,
 * loading pages through HomeInfoPresenter and filling a private adapter in the success callback.
 * Pull-down calls refresh; pull-up, lazyLoad and onRetry call loadMore. Both go through
 * requestHomeInfo, and the presenter answers on onHomeInfoSuccess or onHomeInfoFailed with the
 * same refresh flag. Thumbs-up, follow and delete results are posted as EventBus events, and the
 * @Subscribe methods patch loaded items in place for thumbs-up, video and login events. The state
 * these paths share is page, hasMore and the adapter's data list.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.common.data.FollowActionData;
import com.altalia.common.listener.DynamicsActionListener;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.BaseFragment;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.event.bean.DeleteDynamicsEvent;
import com.altalia.event.bean.FollowUserEvent;
import com.altalia.event.bean.LoginSuccessEvent;
import com.altalia.event.bean.ThumbsUpEvent;
import com.altalia.event.bean.VideoPlayEvent;
import com.altalia.contract.view.HomeInfoView;
import com.altalia.contract.presenter.HomeInfoPresenter;
import com.altalia.model.item.DynamicsItem;
import com.altalia.utils.ColorUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.divider.DividerBuilder;
import com.altalia.request.bean.HomeInfoRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.DynamicsNewListData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.BottomLoadingView;
import com.altalia.ui.utils.RefreshLayoutHelper;
import com.altalia.viewholder.AdSimpleViewHolder;
import com.altalia.viewholder.CommonCampInfoViewHolder;
import com.altalia.viewholder.CommonContentImageViewHolder;
import com.altalia.viewholder.CommonImagesLeftInfoViewHolder;
import com.altalia.viewholder.CommonImagesRightInfoViewHolder;
import com.altalia.viewholder.CommonInfoViewHolder;
import com.altalia.viewholder.CommonOnlyImagesInfoViewHolder;
import com.altalia.viewholder.CommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.CommonVideoImagesInfoViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feed of dynamics items for one query, loaded page by page. The field page is the next page to
 * request; it advances after a non-empty load-more, and a non-empty refresh, which reloads the
 * first page, sets it to 2.
 */
public final class HomeInfoContentFragment extends BaseFragment implements HomeInfoView {

    public static final String TYPE_KEY = "home_info_type";

    public static final String RECOMMEND_KEY = "home_info_is_recommend";

    /**
     * Argument key for the query string that initArguments reads and that every page request sends
     * with it.
     */
    public static final String QUERY_KEY = "home_info_query";

    private static final String TAG = "HomeInfoContentFragment";

    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Stub for the refresh-message banner; it is inflated at most once, on the first refresh whose
     * response has a non-empty message, and refreshMsgView then holds the inflated text view.
     */
    @BindView(R.id.common_refresh_title_viewStub)
    ViewStub mTitleViewStub;

    private BottomLoadingView bottomView;

    private String query;

    /**
     * While this is 1, loadMore shows the blocking loading dialog, and an empty or failed
     * load-more calls showStateView(2) instead of showing a toast.
     */
    private int page = 1;

    /**
     * Cleared only by a load-more past the first page that returns null data or an empty list;
     * only a non-empty refresh sets it back to true.
     */
    private boolean hasMore = true;

    /**
     * Created lazily on the first refresh message and then reused, so removeCallbacksAndMessages
     * can cancel the hide that is still pending.
     */
    private TitleHideHandler handler;

    private TextView refreshMsgView;

    /**
     * Handed to every view holder the adapter creates except the ad holder. Items carry either
     * newData or feed, and both callbacks read newData first.
     */
    private DynamicsActionListener listener = new DynamicsActionListener<DynamicsItem>() {

        @Override
        public void followAuthor(DynamicsItem item) {
            BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
            if (activity.needLogin()) {
                return;
            }
            requestFollow(item.newData != null ? item.newData.getUser() : item.feed.getAuthor());
        }

        @Override
        public void sendThumbsUp(DynamicsItem item) {
            // followed carries the state before the toggle, not the target state. When neither
            // newData nor feed is set, the request goes out with FollowActionData's defaults.
            FollowActionData followAction = new FollowActionData();
            if (item.newData != null) {
                followAction.id = item.newData.getId();
                followAction.followed = item.newData.isFollowed();
            } else if (item.feed != null) {
                followAction.id = item.feed.getId();
                followAction.isFeed = true;
                followAction.followed = item.feed.isFollowed();
            }
            requestThumbsUp(followAction);
        }

        @Override
        public void onItemIgnored(DynamicsItem item) {

        }
    };

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initArguments() {
        // Bundle.getString returns null when the key is absent, and that null is sent unchanged as
        // the query of every request.
        query = getArguments().getString(QUERY_KEY);
    }

    @Override
    public void initView(View view) {
        // No adapter is attached here; onHomeInfoSuccess creates it on the first non-empty page,
        // so getAdapter returns null until then, and each reader of the adapter checks for that.
        Context context = getHostContext();
        RefreshLayoutHelper.init(context, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        bottomView = new BottomLoadingView();
        mRefreshLayout.setBottomView(bottomView);
        int gap = context.getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size);
        RecyclerView.ItemDecoration decoration = new DividerBuilder(context)
                .colorRes(R.color.colorWideLine)
                .size(gap)
                .build();
        mRecyclerView.addItemDecoration(decoration);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Once an empty or null page has set hasMore to false, further load-more gestures
                // only show a toast and close the footer, until a refresh loads a first page again.
                if (!hasMore) {
                    ToastUtils.show(R.string.no_more_data_str, 1);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // On either early return the footer is closed first, so the footer does not stay
                // in its loading state.
                if (!NetWorkUtils.isNetworkAvailable(getHostContext(), true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                loadMore();
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView
                .VERTICAL, false));
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // The bound view is null before binding and after unbind, so the method does nothing then.
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Loads only when nothing has been shown yet: page is still 1, and the adapter is absent or
     * empty. Example: after one non-empty load page is 2, so this returns at once. After an empty
     * first page, page stays 1 and no adapter exists, so every lazyLoad tries again.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (page > 1) {
            return;
        }
        HomeInfoAdapter adapter = (HomeInfoAdapter) mRecyclerView.getAdapter();
        if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
            return;
        }
        hideStateView();
        loadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(LoginSuccessEvent event) {
        // Rebinds every row so that the rows are drawn again after a login.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-down handler. Without network it closes the header and posts showStateView(1) to run
     * after the current work on the UI thread. No loading dialog is shown for a refresh.
     */
    private void refresh() {
        if (!NetWorkUtils.isNetworkAvailable(getHostContext(), true)) {
            mRefreshLayout.finishRefreshing();
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showStateView(1);
                }
            });
        } else {
            requestHomeInfo(true);
        }
    }

    /**
     * Shared by pull-up, lazyLoad and onRetry. The blocking loading dialog is used only for page
     * 1; later pages rely on the footer. Both result callbacks hide the dialog when the host
     * context is a BaseActivity.
     */
    private void loadMore() {
        if (!NetWorkUtils.isNetworkAvailable(getHostContext(), true)) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showStateView(1);
                }
            });
        } else {
            if (page == 1) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).showLoading();
                }
            }
            requestHomeInfo(false);
        }
    }

    /**
     * A refresh requests the first page; a load-more requests the current value of page. The
     * refresh flag travels back in the callbacks and chooses between replacing and appending.
     */
    private void requestHomeInfo(boolean refresh) {
        HomeInfoRequestBean requestBean = new HomeInfoRequestBean();
        requestBean.setPage(String.valueOf(refresh ? 1 : page));
        requestBean.setQuery(query);
        ((HomeInfoPresenter) presenter).requestHomeInfo(requestBean, refresh);
    }

    /**
     * Login and the loading dialog go through the current activity from CustomerActivityManager,
     * not this fragment's host. No request is made when login is needed or the network is down.
     */
    private void requestThumbsUp(FollowActionData followAction) {
        BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        if (activity.needLogin()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(activity, true)) {
            return;
        }
        activity.showLoading();
        ((HomeInfoPresenter) presenter).thumbsUp(followAction);
    }

    /**
     * The login check has already been done by followAuthor, the only caller shown; this method
     * adds only the network check.
     */
    private void requestFollow(AuthorData data) {
        if (!NetWorkUtils.isNetworkAvailable(getHostContext(), true)) {
            return;
        }
        ((BaseActivity) getActivity()).showLoading();
        ((HomeInfoPresenter) presenter).follow(data);
    }

    /**
     * A retry always goes through loadMore, so it requests the current value of page.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadMore();
    }

    /**
     * Both the header and the footer are closed first, since either gesture may have started this
     * load. For a refresh, null data or an empty list keeps the shown items, page and hasMore. For
     * a load-more, page 1 calls showStateView(2), and later pages clear hasMore and show a toast.
     */
    @Override
    public void onHomeInfoSuccess(CommonResponse<DynamicsNewListData> data, boolean refresh) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        hideStateView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // Read before page is changed below, so it describes the request that produced this
        // response.
        boolean first = (page == 1);
        DynamicsNewListData data1 = data.getData();
        if (data1 == null) {
            if (!refresh) {
                if (first) {
                    showStateView(2);
                } else {
                    hasMore = false;
                    ToastUtils.show(R.string.no_more_data_str, 1);
                }
            }
            return;
        }
        if (refresh) {
            // Show refresh message or not
            String refreshMsg = data1.getRefresh_msg();
            if (!TextUtils.isEmpty(refreshMsg)) {
                if (handler == null) {
                    handler = new TitleHideHandler(this);
                }
                if (refreshMsgView == null) {
                    mTitleViewStub.inflate();
                    refreshMsgView = (TextView) getView().findViewById(R.id.common_textView);
                    refreshMsgView.setGravity(Gravity.CENTER);
                    Context context2 = getHostContext();
                    int dp10 = context2.getResources().getDimensionPixelOffset(R.dimen
                            .standard_s_small_margin);
                    refreshMsgView.setPadding(dp10, dp10, dp10, dp10);
                    refreshMsgView.setBackgroundResource(R.drawable.lighter_blue_bg);
                    refreshMsgView.setTextColor(ColorUtils.getColor(context2, R.color.colorLightBlue));
                }
                ViewUtils.setVisibility(refreshMsgView, View.VISIBLE);
                // the message is hidden again after two seconds
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 2000);
                refreshMsgView.setText(refreshMsg);
            }
        }
        ArrayList<DynamicsNewData> list = data1.getList();
        if (ListUtils.isEmpty(list)) {
            if (!refresh) {
                if (first) {
                    showStateView(2);
                } else {
                    hasMore = false;
                    ToastUtils.show(R.string.no_more_data_str, 1);
                }
            }
        } else {
            // index counts every entry, feed ones included, so initDynamicViewType receives the
            // entry's position within this page. Example: for [feed, other, other] the two others
            // get 1 and 2.
            int index = 0;
            ArrayList<DynamicsItem> items = new ArrayList<>(list.size());
            for (DynamicsNewData newData : list) {
                DynamicsItem item = new DynamicsItem();
                // Entries typed "feed" use their feed object, which must be non-null here, and set
                // their view type without an index. Every item built in this loop has exactly one
                // of feed or newData set.
                if ("feed".equals(newData.getType())) {
                    item.isNewData = false;
                    item.feed = newData.getFeed();
                    item.feed.initDynamicViewType();
                } else {
                    newData.initDynamicViewType(index);

                    item.isNewData = true;
                    item.newData = newData;
                }
                items.add(item);
                ++index;
            }
            // The adapter is created on the first non-empty page, by either a refresh or a
            // load-more, and is kept afterwards.
            HomeInfoAdapter adapter = (HomeInfoAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                adapter = new HomeInfoAdapter(context, listener);
                mRecyclerView.setAdapter(adapter);
            }
            if (refresh) {
                adapter.setData(items);
                // The list holds the first page again, so loading more goes on from page 2.
                page = 2;
                hasMore = true;
            } else {
                // Appends the page and advances page by one. Example: page 2 loaded with items
                // gives page 3 for the next pull-up.
                adapter.addData(items);
                ++page;
            }
        }
    }

    /**
     * Refresh failures only close the header and keep the list. Load-more failures on page 1 call
     * showStateView(2); later failures show the no-more toast but leave page and hasMore
     * unchanged, so the next pull-up asks for the same page again.
     */
    @Override
    public void onHomeInfoFailed(String msg, boolean refresh) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        if (!refresh) {
            if (page == 1) {
                showStateView(2);
            } else {
                hideStateView();
                ToastUtils.show(R.string.no_more_data_str, 1);
            }
        }
    }

    @Override
    public void onThumbsUpSuccess(CommonResponse<String> response, FollowActionData followAction) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        boolean thumbsUp = followAction.followed;
        ThumbsUpEvent event = new ThumbsUpEvent();
        event.thumbsUp = thumbsUp;
        event.id = followAction.id;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onThumbsUpFailed(String msg, FollowActionData followAction) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        // followed is the state before the request, so true means removing the thumbs-up failed.
        ToastUtils.show(followAction.followed ? R.string.un_thumbsUp_failed_str : R.string
                .thumbsUp_failed_str, 1);
    }

    @Override
    public void onDeleteSuccess(CommonResponse response, String s) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        // 删除成功
        DeleteDynamicsEvent event = new DeleteDynamicsEvent();
        event.id = s;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDeleteFailed(String msg) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        ToastUtils.show(R.string.del_failed_str, 1);
    }

    protected HomeInfoPresenter createPresenter() {
        return new HomeInfoPresenter();
    }

    /**
     * Only the first item whose id matches is changed: newData's id when present, otherwise
     * feed's. Its followed flag is flipped and credit_num moves by one. Example: thumbsUp false
     * with 10 credits gives followed true and 11. Every row is then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEvent event) {
        HomeInfoAdapter adapter = (HomeInfoAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<DynamicsItem> items = adapter.getData();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        String id = event.id;
        // the event carries the state before the toggle
        boolean thumbsUp = event.thumbsUp;
        for (DynamicsItem item : items) {
            if (item.newData != null) {
                DynamicsNewData data = item.newData;

                if (TextUtils.equals(data.getId(), id)) {
                    long num = data.getCredit_num();
                    if (thumbsUp) {
                        data.setFollowed(false);
                        data.setCredit_num(num - 1);
                    } else {
                        data.setFollowed(true);
                        data.setCredit_num(num + 1);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            } else if (item.feed != null) {
                DynamicsData data = item.feed;

                if (TextUtils.equals(data.getId(), id)) {
                    long num = data.getCredit_num();
                    if (thumbsUp) {
                        data.setFollowed(false);
                        data.setCredit_num(num - 1);
                    } else {
                        data.setFollowed(true);
                        data.setCredit_num(num + 1);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVideoState(VideoPlayEvent event) {
        HomeInfoAdapter adapter = (HomeInfoAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<DynamicsItem> items = adapter.getData();
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            if (items.get(i).feed == null) {
                continue;
            }
            VideoPlayData data = items.get(i).feed.getVideo_object();
            if (data == null || event == null || event.playData == null) {
                continue;
            }
            if (event.stopAll) {
                if (data.isPlaying()) {
                    data.setPlaying(false);
                    data.setPosition(0);
                    adapter.notifyItemChanged(i);
                    break;
                }
            } else if (TextUtils.equals(data.getSrc(), event.playData.getSrc())) {
                data.setFromFullScreen(event.playData.isFromFullScreen());
                data.setPlayEnd(event.playData.isPlayEnd());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFollowSuccess(CommonResponse<String> response, AuthorData author) {
        BaseActivity activity = (BaseActivity) getHostContext();
        activity.hideLoading();
        ToastUtils.show(author.isFollowed() ? R.string.un_follow_success_str : R
                .string.follow_success_str, 0);
        // 通知关注状态改变
        FollowUserEvent event = new FollowUserEvent();
        event.author = author;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFollowFailed(String msg, AuthorData author) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        // As in onFollowSuccess, isFollowed is the state before the request and selects the
        // unfollow or follow failure text.
        ToastUtils.show(getString(author.isFollowed() ? R.string.un_follow_failed_str :
                R.string.follow_failed_str), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_resfresh_layout;
    }

    /**
     * Any message hides the refresh banner. The fragment is reached only through a WeakReference,
     * and nothing happens once the fragment has been collected.
     */
    private static class TitleHideHandler extends Handler {

        private WeakReference<HomeInfoContentFragment> fragmentRef;

        public TitleHideHandler(HomeInfoContentFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeInfoContentFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            ViewUtils.setVisibility(fragment.refreshMsgView, View.GONE);
        }
    }


    /**
     * View types come from the item's feed when it is set, otherwise from newData; both are
     * assigned in onHomeInfoSuccess. Types 0 to 7 get holders wired to the action listener, and
     * type 8 gets the ad holder.
     */
    private final static class HomeInfoAdapter
            extends BaseRecyclerAdapter<DynamicsItem, RecyclerView.ViewHolder> {

        private DynamicsActionListener listener;

        public HomeInfoAdapter(Context context, DynamicsActionListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateHolder(View view, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case 0: {
                    CommonInfoViewHolder commonInfoViewHolder = new CommonInfoViewHolder(view);
                    commonInfoViewHolder.setActionListener(listener);
                    holder = commonInfoViewHolder;
                    break;
                }
                case 1: {
                    CommonOnlyVideoInfoViewHolder onlyVideoHolder = new
                            CommonOnlyVideoInfoViewHolder(view);
                    onlyVideoHolder.setActionListener(listener);
                    holder = onlyVideoHolder;
                    break;
                }
                case 2: {
                    CommonVideoImagesInfoViewHolder videoImagesInfoViewHolder = new
                            CommonVideoImagesInfoViewHolder(view);
                    videoImagesInfoViewHolder.setActionListener(listener);
                    holder = videoImagesInfoViewHolder;
                    break;
                }
                case 3: {
                    CommonOnlyImagesInfoViewHolder onlyImagesHolder = new
                            CommonOnlyImagesInfoViewHolder(view);
                    onlyImagesHolder.setActionListener(listener);
                    holder = onlyImagesHolder;
                    break;
                }
                case 4: {
                    CommonImagesLeftInfoViewHolder imagesLeftHolder = new
                            CommonImagesLeftInfoViewHolder(view);
                    imagesLeftHolder.setActionListener(listener);
                    holder = imagesLeftHolder;
                    break;
                }
                case 5: {
                    CommonImagesRightInfoViewHolder imagesRightHolder = new
                            CommonImagesRightInfoViewHolder(view);
                    imagesRightHolder.setActionListener(listener);
                    holder = imagesRightHolder;
                    break;
                }
                case 6: {
                    CommonCampInfoViewHolder campInfoHolder = new CommonCampInfoViewHolder
                            (view);
                    campInfoHolder.setActionListener(listener);
                    holder = campInfoHolder;
                    break;
                }
                case 7: {
                    CommonContentImageViewHolder hContentHolder = new
                            CommonContentImageViewHolder(view);
                    hContentHolder.setActionListener(listener);
                    holder = hContentHolder;
                    break;
                }
                // The ad holder is the only holder that receives no action listener.
                case 8: {
                    AdSimpleViewHolder adImgHolder = new AdSimpleViewHolder(view);
                    holder = adImgHolder;
                    break;
                }
                default:
                    holder = null;
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            DynamicsItem item = getItem(position);
            if (item.feed != null) {
                return item.feed.getViewType();
            } else {
                return item.newData.getViewType();
            }
        }

        /**
         * Only types 7 and 8 have their own layouts; every other type, unknown ones included,
         * inflates common_info_layout.
         */
        @Override
        protected int getLayoutId(int viewType) {
            int resId;
            if (viewType == 7) {
                resId = R.layout.common_h_content_item;
            } else if (viewType == 8) {
                resId = R.layout.ad_simple_layout;
            } else {
                resId = R.layout.common_info_layout;
            }
            return resId;
        }
    }

}
