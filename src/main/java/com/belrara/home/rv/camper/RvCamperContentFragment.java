/*
 * Shows a paged feed of posts in a RecyclerView inside a pull-to-refresh layout, in one of two
 * modes read from the arguments: the plain list or the following feed. Loading goes through
 * CamperContentPresenter. Its callbacks, such as onDynamicsListLoaded and onLoadListFailed, wrap
 * each post in a DynamicsItem and either replace or append the adapter's data. The fields page, ts
 * and hasMore carry the paging cursor between calls. Follow, thumbs-up and delete actions start
 * from the item listener and go to the presenter. On success they are posted over EventBus, and
 * the @Subscribe handlers below patch the matching items in place.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.callback.listener.DynamicsActionListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.BaseFragment;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.event.bean.CommentEvent;
import com.altalia.event.bean.DeleteDynamicsEvent;
import com.altalia.event.bean.FollowUserEvent;
import com.altalia.event.bean.LoginSuccessEvent;
import com.altalia.event.bean.PublishDynamicsEvent;
import com.altalia.event.bean.ThumbsUpEvent;
import com.altalia.event.bean.VideoPlayEvent;
import com.altalia.mvp.view.CamperContentView;
import com.altalia.mvp.presenter.CamperContentPresenter;
import com.altalia.model.item.DynamicsItem;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.UserManager;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.divider.DividerBuilder;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.BottomLoadingView;
import com.altalia.ui.utils.RefreshLayoutHelper;
import com.altalia.ui.utils.ShareDialog;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RvCamperContentFragment extends BaseFragment implements CamperContentView{

    /**
     * Argument key for the mode; initArguments falls back to 1 (STATE_LIST) when the key is
     * absent.
     */
    public static final String KEY_DYNAMICS_STATE = "rv_dynamics_state";
    /**
     * STATE_FOLLOWING starts loading as soon as the view is built and refetches when a follow
     * changes; STATE_LIST loads on first visibility, lets type-0 holders show delete, and drops
     * deleted posts from the list.
     */
    public static final int STATE_FOLLOWING = 2;
    public static final int STATE_LIST = 1;

    private int dynamicsState;
    /**
     * Passed unchanged to every loadDynamicsList call; null when the argument is absent.
     */
    private String homeInfoQuery;

    /**
     * Next page to request, starting at 1; it only advances after a non-empty page has been shown,
     * so page == 1 means nothing has been shown yet.
     */
    private int page = 1;
    /**
     * Cursor from the last response that carried data, sent with the next request; refreshData
     * resets it to null for a fresh first page.
     */
    private String ts;
    /**
     * Set to false when a later page comes back null or empty; after that, load-more shows the
     * no-more-data toast instead of requesting.
     */
    private boolean hasMore = true;

    /**
     * Both views are filled in by RvCamperContentFragment_ViewBinding, so they are null before
     * binding and after unbind.
     */
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    private BottomLoadingView bottomView;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply its own presenter; the rest of the
        // class casts presenter to CamperContentPresenter, so a replacement must be of that type.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers with EventBus before the base onCreate runs, so the @Subscribe handlers below
        // can receive events from then on.
        registerEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_resfresh_layout;
    }

    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments bundle, since getArguments() is used here
        // without a null check.
        dynamicsState = arguments.getInt(KEY_DYNAMICS_STATE, 1);
        homeInfoQuery = arguments.getString("home_info_query");
    }

    @Override
    public void initView(View rootView) {
        final Context context = getHostContext();

        RefreshLayoutHelper.init(context, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);

        // Kept in a field and installed as the refresh layout's bottom view.
        bottomView = new BottomLoadingView();
        mRefreshLayout.setBottomView(bottomView);

        // The divider thickness comes from a dimension resource, so it is already in pixels for
        // the current screen density.
        final int itemSpace = context.getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size);
        RecyclerView.ItemDecoration itemDecoration = new DividerBuilder(context)
                .setColor(R.color.colorWideLine)
                .setSize(itemSpace)
                .build();
        mRecyclerView.a(itemDecoration);

        // In this listener, a restarts from the first page via refreshData, while b asks for the
        // next page only while hasMore is true and the network check passes; both early exits in b
        // call h() on the layout before returning.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                super.a(refreshLayout);
                refreshData();
            }

            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                super.b(refreshLayout);
                if (!hasMore) {
                    ToastUtils.show(R.string.no_more_data_str, Toast.LENGTH_LONG);
                    mRefreshLayout.h();
                    return;
                }

                boolean available = NetWorkUtils.isNetworkAvailable(getHostContext(), true);
                if (!available) {
                    mRefreshLayout.h();
                    return;
                }

                loadData();
            }
        });

        // The following feed loads right away; the plain list waits for loadOnFirstVisible or
        // onVisible.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        if (dynamicsState == STATE_FOLLOWING) {
            loadData();
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // May run before the views are bound, so a null RecyclerView makes this a no-op.
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Reloads the plain list on becoming visible only while nothing is shown yet: never in the
     * following mode, not once page has moved past 1, and not when the adapter already holds
     * items. Example: after one successful page, page is 2 and the method returns at the second
     * check.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (dynamicsState == STATE_FOLLOWING) {
            return;
        }

        if (page > 1) {
            return;
        }

        CamperContentAdapter adapter = (CamperContentAdapter) mRecyclerView.getAdapter();
        if (adapter != null && !ListUtils.isEmpty(adapter.getDataList())) {
            return;
        }

        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(LoginSuccessEvent event) {
        // Only calls f() on the existing adapter; no data is refetched on login.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.f();
        }
    }

    /**
     * Restarts paging from the first page. Without network it calls g() on the layout and posts
     * state view 1 to the RecyclerView's queue instead of requesting. With network it resets ts,
     * page and hasMore before calling the presenter, so the response replaces the adapter data
     * instead of appending to it. Unlike loadData, it never shows the activity's loading
     * indicator.
     */
    private void refreshData() {
        boolean available = NetWorkUtils.isNetworkAvailable(getHostContext(), true);
        if (!available) {
            mRefreshLayout.g();
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showStateView(1);
                }
            });
            return;
        }

        ts = null;
        page = 1;
        hasMore = true;
        ((CamperContentPresenter) presenter).loadDynamicsList(page, ts, homeInfoQuery);
    }

    /**
     * Requests the page held in page with the current ts cursor. It returns quietly while the
     * presenter is null, and posts state view 1 when there is no network.
     */
    private void loadData() {
        if (presenter == null) {
            return;
        }

        boolean available = NetWorkUtils.isNetworkAvailable(getHostContext(), true);
        if (!available) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showStateView(1);
                }
            });
            return;
        }

        // Only a first-page request shows the host activity's loading indicator, which
        // onDynamicsListLoaded or onLoadListFailed hide again; the host activity must be a
        // BaseActivity because of the cast.
        if (page == 1 && getActivity() != null) {
            ((BaseActivity) getActivity()).showLoading();
        }
        ((CamperContentPresenter) presenter).loadDynamicsList(page, ts, homeInfoQuery);
    }

    /** 监听各个状态下列表内容变化的点击交互事件 */
    private DynamicsActionListener dynamicsListener = new DynamicsActionListener<DynamicsItem>() {
        // Following needs a logged-in user: when needLogin() on the current activity returns true,
        // the click ends here. The current activity must be a BaseActivity.
        @Override
        public void onFollowClick(DynamicsItem item) {
            boolean needLogin = ((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).needLogin();
            if (needLogin) {
                return;
            }
            followAuthor(item.data.getAuthor());
        }

        @Override
        public void onThumbsUpClick(DynamicsItem item) {
            thumbsUpDynamic(item.data);
        }

        // Builds share options from the post and opens ShareDialog; a post with null data opens
        // nothing.
        @Override
        public void onShareDynamic(DynamicsItem item) {
            final DynamicsData dynamics = item.data;
            if (dynamics == null) {
                return;
            }

            ShareDialog dialog = new ShareDialog();
            // Each option click that passes the network check shows loading and asks the presenter
            // to delete the post with the option's id; the result arrives in onDeleteSuccess or
            // onDeleteFailed.
            dialog.setOnItemClickListener(new OnItemClickListener<ShareDialog.ShareOptions>() {
                @Override
                public void onItemClick(View itemView, ShareDialog.ShareOptions data, int position) {
                    boolean available = NetWorkUtils.isNetworkAvailable(itemView.getContext(), true);
                    if (!available) {
                        return;
                    }
                    ((BaseActivity) getHostContext()).showLoading();

                    SignalIdRequestBean bean = new SignalIdRequestBean();
                    bean.setId(data.getId());
                    ((CamperContentPresenter) presenter).deleteDynamics(bean);
                }
            });

            ShareDialog.ShareOptions shareOptions = new ShareDialog.ShareOptions();
            AuthorData author = dynamics.getAuthor();
            // Only when the post's author id matches the logged-in user's id is the share sheet
            // marked as deletable.
            if (author != null && TextUtils.equals(author.getId(), UserManager.getInstance().getUserId())) {
                shareOptions.setCanDelete(true);
            }
            String type = dynamics.getType();
            // Type "0" shares the author's nickname and the first image with "_small" appended, so
            // "a.jpg" becomes "a.jpg_small". Every other type shares the camp's name and image,
            // and when camp_detail is null no dialog is shown at all.
            if ("0".equals(type)) {
                if (author != null) {
                    shareOptions.setTitle(author.getNickname());
                }
                shareOptions.setContent(dynamics.getContent());
                String[] img = dynamics.getImg();
                if (!ListUtils.isEmpty(img)) {
                    shareOptions.setImageUrl(StringUtils.concat(new Object[]{img[0], "_small"}));
                }
            }
            else {
                CampInfoData camp_detail = dynamics.getCamp_detail();
                if (camp_detail == null) {
                    return;
                }
                shareOptions.setTitle(camp_detail.getName());
                shareOptions.setContent(dynamics.getContent());
                shareOptions.setImageUrl(StringUtils.concat(new Object[]{camp_detail.getImgpath(), "_small"}));
            }
            shareOptions.setShareType(2);
            shareOptions.setId(dynamics.getId());
            shareOptions.setShareUrl(dynamics.getShare_url());
            shareOptions.setWechatShare(dynamics.getWechat_share());

            dialog.show(getActivity(), shareOptions);
        }
    };

    /**
     * Requires login and network, both checked against the current activity; when both pass, it
     * shows loading and hands the post to the presenter, which reports back through
     * onThumbsUpSuccess or onThumbsUpFailed.
     */
    private void thumbsUpDynamic(DynamicsData data) {
        BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        boolean needLogin = activity.needLogin();
        if (needLogin) {
            return;
        }

        boolean available = NetWorkUtils.isNetworkAvailable(activity, true);
        if (!available) {
            return;
        }
        activity.showLoading();
        ((CamperContentPresenter) presenter).thumbsUp(data);
    }

    /**
     * Has no login check of its own; onFollowClick does that before calling. The result arrives in
     * onFollowSuccess or onFollowFailed.
     */
    private void followAuthor(AuthorData data) {
        boolean available = NetWorkUtils.isNetworkAvailable(getHostContext(), true);
        if (!available) {
            return;
        }
        ((BaseActivity) getActivity()).showLoading();
        ((CamperContentPresenter) presenter).followUser(data);
    }

    @Override
    protected void loadOnFirstVisible() {
        // First visibility triggers a load in either mode; in STATE_FOLLOWING, initView may
        // already have issued one.
        super.loadOnFirstVisible();
        loadData();
    }

    /**
     * Handles a page response: it hides the loading indicator and the state view, calls h() and
     * g() on the layout, and then sorts the result into empty or filled.
     */
    @Override
    public void onDynamicsListLoaded(CommonResponse<DynamicsListData> response) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        hideStateView();
        mRefreshLayout.h();
        mRefreshLayout.g();

        // Read before page is advanced, so it describes the page that was just requested.
        boolean isFirstPage = page == 1;

        DynamicsListData data = response.getData();
        // A null payload counts as the end of the data: on the first page, state view 2 is shown;
        // on later pages, hasMore turns false so further load-more attempts stop.
        if (data == null) {
            if (isFirstPage) {
                showStateView(2);
            }
            else {
                hasMore = false;
                ToastUtils.show(R.string.no_more_data_str, Toast.LENGTH_LONG);
            }
            return;
        }

        // ts is saved before the emptiness check, so even an empty page updates the cursor.
        ts = data.getTs();
        ArrayList<DynamicsData> dynamicsList = data.getList();
        if (ListUtils.isEmpty(dynamicsList)) {
            if (isFirstPage) {
                showStateView(2);
            }
            else {
                hasMore = false;
                ToastUtils.show(R.string.no_more_data_str, Toast.LENGTH_LONG);
            }
            return;
        }

        // Each post runs initDynamicViewType before it is wrapped, since the adapter's b() reads
        // getViewType() for each position.
        ArrayList<DynamicsItem> dynamicsItems = new ArrayList<>(dynamicsList.size());
        for (DynamicsData dynamics : dynamicsList) {
            dynamics.initDynamicViewType();
            DynamicsItem item = new DynamicsItem();
            item.data = dynamics;
            dynamicsItems.add(item);
        }

        CamperContentAdapter adapter = (CamperContentAdapter) mRecyclerView.getAdapter();
        // The adapter is created on the first non-empty page, with showDelete true only in
        // STATE_LIST.
        if (adapter == null) {
            adapter = new CamperContentAdapter(context, dynamicsListener, dynamicsState == STATE_LIST);
            mRecyclerView.setAdapter(adapter);
        }
        // The first page replaces the data, so a refresh drops the old items; later pages append.
        if (isFirstPage) {
            adapter.setDataList(dynamicsItems);
        }
        else {
            adapter.addDataList(dynamicsItems);
        }
        // Example: after page 1 is shown, page becomes 2, and the next load-more asks for page 2
        // with the saved ts.
        page++;
    }

    /**
     * Leaves page, ts and hasMore unchanged, so the next load-more retries the same page. A
     * failure on the first page shows state view 2; a later failure shows the no-more-data toast.
     */
    @Override
    public void onLoadListFailed(String message) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }

        mRefreshLayout.h();
        mRefreshLayout.g();
        if (page == 1) {
            showStateView(2);
        }
        else {
            hideStateView();
            ToastUtils.show(R.string.no_more_data_str, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onThumbsUpSuccess(CommonResponse<String> response, DynamicsData data) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }

        // isFollowed() still holds the liked state from before the request and is forwarded as is;
        // onThumbsUp then flips it.
        boolean followed = data.isFollowed();

        // EventBus 通知更新用户点赞状态
        ThumbsUpEvent thumbsUpEvent = new ThumbsUpEvent();
        thumbsUpEvent.followed = followed;
        thumbsUpEvent.id = data.getId();
        EventBus.getDefault().post(thumbsUpEvent);
    }

    @Override
    public void onThumbsUpFailed(String message, DynamicsData data) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }

        // The message depends on the state before the request: if the post was already liked, the
        // failed call was the one removing the like.
        @StringRes int strId = data.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;
        ToastUtils.show(strId, Toast.LENGTH_LONG);
    }

    /**
     * Posts the deleted id, which reaches this fragment's own onDelDynamicsSuccess as well as
     * every other registered subscriber.
     */
    @Override
    public void onDeleteSuccess(CommonResponse response, String id) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        DeleteDynamicsEvent deleteEvent = new DeleteDynamicsEvent();
        deleteEvent.id = id;
        EventBus.getDefault().post(deleteEvent);
    }

    @Override
    public void onDeleteFailed(String message) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        ToastUtils.show(R.string.del_failed_str, Toast.LENGTH_LONG);
    }

    protected CamperContentPresenter newPresenter() {
        return new CamperContentPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelDynamicsSuccess(DeleteDynamicsEvent event) {
        String id = event.id;
        CamperContentAdapter adapter = (CamperContentAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        final ArrayList<DynamicsItem> list = adapter.getDataList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        int count = list.size();
        for (int position = 0; position < count; position++) {
            DynamicsData dynamics = list.get(position).data;
            if (!TextUtils.equals(id, dynamics.getId())) {
                continue;
            }
            // 仅动态列表移除被删除的帖子
            if (dynamicsState == STATE_LIST) {
                // The item leaves the adapter's own list before its position is passed to f(), so
                // the list and the position agree.
                list.remove(position);
                adapter.f(position);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserEvent event) {
        CamperContentAdapter adapter = (CamperContentAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        AuthorData eventAuthor = event.author;
        boolean followed = eventAuthor.isFollowed();
        String id = eventAuthor.getId();

        final ArrayList<DynamicsItem> list = adapter.getDataList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (int position = 0; position < list.size(); position++) {
            DynamicsItem item = list.get(position);
            AuthorData author = item.data.getAuthor();
            // Posts without an author are skipped.
            if (author == null){
                continue;
            }
            if (TextUtils.equals(id, author.getId())) {
                if (dynamicsState == STATE_FOLLOWING) {
                    // 拍拍圈关注列表，需要清空列表，重新获取数据
                    list.clear();
                    adapter.f();
                    refreshData();
                    return;
                }
                // 拍拍圈动态列表，无需清空列表，只需要更新列表条目中对应用户的关注状态
                author.setFollowed(!followed);
            }
        }

        adapter.f();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEvent event) {
        CamperContentAdapter adapter = (CamperContentAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        final ArrayList<DynamicsItem> list = adapter.getDataList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        String id = event.id;
        boolean followed = event.followed;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            DynamicsData dynamics = list.get(i).data;
            // A null data entry ends the search rather than skipping to the next item.
            if (dynamics == null) {
                return;
            }
            if (!TextUtils.equals(dynamics.getId(), id)) {
                continue;
            }
            long credit_num = dynamics.getCredit_num();
            if (followed) {
                dynamics.setFollowed(false);
                dynamics.setCredit_num(credit_num - 1);
            }
            else {
                dynamics.setFollowed(true);
                dynamics.setCredit_num(credit_num + 1);
            }
            adapter.f();
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEvent event) {
        CamperContentAdapter adapter = (CamperContentAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        final ArrayList<DynamicsItem> list = adapter.getDataList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        String id = event.id;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            DynamicsData dynamics = list.get(i).data;
            if (!TextUtils.equals(dynamics.getId(), id)) {
                continue;
            }
            dynamics.setReply_num(dynamics.getReply_num() + 1);
            if (event.comment != null) {
                ArrayList<SuperCommentData> post_content = dynamics.getPost_content();
                if (ListUtils.isEmpty(post_content)) {
                    ArrayList<SuperCommentData> commentList = new ArrayList<>();
                    commentList.add(event.comment);
                    dynamics.setPost_content(commentList);
                }
                else if (post_content.size() < 3) {
                    post_content.add(event.comment);
                }
            }
            adapter.f();
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicsSuccess(PublishDynamicsEvent event) {
        refreshData();
    }

    /**
     * A stop event marks the first playing video as not playing and resets its position to 0. Any
     * other event copies the full-screen and play-end flags onto the first video whose src matches
     * the event's. In both cases only that index is passed to d(), and the handler returns. The
     * adapter's data list must not be null here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayStateChanged(VideoPlayEvent event) {
        CamperContentAdapter adapter = (CamperContentAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        final ArrayList<DynamicsItem> list = adapter.getDataList();
        int count = list.size();
        VideoPlayData video;
        for (int i = 0; i < count; i++) {
            video = list.get(i).data.getVideo_object();
            // Items without a video, and events without a video, are skipped.
            if (video == null || event == null || event.video == null) {
                continue;
            }
            if (event.stop) {
                if (video.isPlaying()) {
                    video.setPlaying(false);
                    video.setPosition(0);
                    adapter.d(i);
                    return;
                }
            }
            else {
                if (TextUtils.equals(video.getSrc(), event.video.getSrc())) {
                    video.setFromFullScreen(event.video.isFromFullScreen());
                    video.setPlayEnd(event.video.isPlayEnd());
                    adapter.d(i);
                    return;
                }
            }
        }
    }

    /**
     * isFollowed() holds the state from before the request, so true means the user just
     * unfollowed; the author is then posted for onFollowUser to flip on every matching item. The
     * host context must be a BaseActivity.
     */
    @Override
    public void onFollowSuccess(CommonResponse<String> response, AuthorData author) {
        ((BaseActivity) getHostContext()).hideLoading();
        ToastUtils.show(author.isFollowed() ? R.string.un_follow_success_str : R.string.follow_success_str, Toast.LENGTH_SHORT);
        FollowUserEvent followEvent = new FollowUserEvent();
        followEvent.author = author;
        EventBus.getDefault().post(followEvent);
    }

    @Override
    public void onFollowFailed(String message, AuthorData data) {
        Context context = getHostContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
        // As with the success toast, isFollowed() true means the failed call was an unfollow.
        ToastUtils.show(getString(data.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str), Toast.LENGTH_LONG);
    }

    /**
     * Maps each item's view type to a holder class and a layout; types 0 to 7 are handled, and any
     * other type yields a null holder.
     */
    private static final class CamperContentAdapter extends BaseRecyclerAdapter<DynamicsItem, RecyclerView.ViewHolder> {

        private DynamicsActionListener listener;
        private boolean showDelete;

        public CamperContentAdapter(Context context, DynamicsActionListener listener, boolean showDelete) {
            super(context);
            this.listener = listener;
            this.showDelete = showDelete;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View layoutView, int viewType) {
            switch (viewType) {
                case 0:
                    CommonInfoViewHolder holder;
                    holder = new CommonInfoViewHolder(layoutView);
                    holder.setActionListener(listener);
                    // Only type 0 follows the showDelete flag; types 1 to 6 always enable delete,
                    // and type 7 never sets it.
                    holder.setShowDelete(showDelete);
                    return holder;

                case 1:
                    CommonOnlyVideoInfoViewHolder videoHolder;
                    videoHolder = new CommonOnlyVideoInfoViewHolder(layoutView);
                    videoHolder.setActionListener(listener);
                    videoHolder.setShowDelete(true);
                    return videoHolder;

                case 2:
                    CommonVideoImagesInfoViewHolder mixVideoHolder;
                    mixVideoHolder = new CommonVideoImagesInfoViewHolder(layoutView);
                    mixVideoHolder.setActionListener(listener);
                    mixVideoHolder.setShowDelete(true);
                    return mixVideoHolder;

                case 3:
                    CommonOnlyImagesInfoViewHolder imageHolder;
                    imageHolder = new CommonOnlyImagesInfoViewHolder(layoutView);
                    imageHolder.setActionListener(listener);
                    imageHolder.setShowDelete(true);
                    return imageHolder;

                case 4:
                    CommonImagesLeftInfoViewHolder imagesLeftHolder;
                    imagesLeftHolder = new CommonImagesLeftInfoViewHolder(layoutView);
                    imagesLeftHolder.setActionListener(listener);
                    imagesLeftHolder.setShowDelete(true);
                    return imagesLeftHolder;

                case 5:
                    CommonImagesRightInfoViewHolder imagesRightHolder;
                    imagesRightHolder = new CommonImagesRightInfoViewHolder(layoutView);
                    imagesRightHolder.setActionListener(listener);
                    imagesRightHolder.setShowDelete(true);
                    return imagesRightHolder;

                case 6:
                    CommonCampInfoViewHolder campHolder;
                    campHolder = new CommonCampInfoViewHolder(layoutView);
                    campHolder.setActionListener(listener);
                    campHolder.setShowDelete(true);
                    return campHolder;

                case 7:
                    CommonContentImageViewHolder contentImgHolder;
                    contentImgHolder = new CommonContentImageViewHolder(layoutView);
                    contentImgHolder.setActionListener(listener);
                    return contentImgHolder;

                default: break;
            }
            return null;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            // Type 7 alone uses common_h_content_item; every other type shares common_info_layout.
            if (viewType == 7) {
                return R.layout.common_h_content_item;
            }
            return R.layout.common_info_layout;
        }

        /**
         * Returns getViewType() from the item's data, the same numbering that createViewHolder and
         * getItemLayoutId switch on.
         */
        @Override
        public int b(int position) {
            DynamicsItem dynamicsItem = getItem(position);
            return dynamicsItem.data.getViewType();
        }
    }
}
