/*
 * Shows a paged list of posts for the topic keyword passed in the launching intent, with a header
 * row above the first page. initData must build the shared request before initView sets up a
 * load-more-only refresh layout and starts the first loadData. Presenter callbacks fill or extend
 * the adapter, store the response cursor in the request and advance pageNum. Row actions (share,
 * delete from the share dialog, like, follow) go through the presenter, and their success
 * callbacks post EventBus events. The @Subscribe handlers here then change the matching rows in
 * place.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.callback.listener.DynamicsActionListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.event.bean.CommentEvent;
import com.altalia.event.bean.DeleteDynamicsEvent;
import com.altalia.event.bean.FollowUserEvent;
import com.altalia.event.bean.ThumbsUpEvent;
import com.altalia.main.R;
import com.altalia.model.item.DynamicsItem;
import com.altalia.mvp.presenter.TopicPresenter;
import com.altalia.mvp.view.TopicView;
import com.altalia.recyclerview.decorate.divider.DividerBuilder;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.TopListRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.ui.utils.BottomLoadingView;
import com.altalia.ui.utils.RefreshLayoutHelper;
import com.altalia.ui.utils.ShareDialog;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.UserManager;
import com.altalia.viewholder.CommonCampInfoViewHolder;
import com.altalia.viewholder.CommonInfoViewHolder;
import com.altalia.viewholder.CommonOnlyImagesInfoViewHolder;
import com.altalia.viewholder.CommonOnlyVideoInfoViewHolder;
import com.altalia.viewholder.CommonVideoImagesInfoViewHolder;
import com.altalia.viewholder.TopicTitleViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TopicView so the presenter can report each request's result back here; the title
 * bar's back arrow reaches onClick through the generated view binding.
 */
public final class TopicActivity extends MVPBaseActivity implements
        View.OnClickListener, TopicView {
    /**
     * Intent extra key; its string value becomes the request keywords in initData.
     */
    public static final String TOPIC_KEYWORDS_EXTRA = "topic_keywords_extra";

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * One request object is reused for every page: initData sets the keywords, loadData writes the
     * page number, and each successful response stores its ts cursor here, so the next page sends
     * the cursor from the previous one. The header row also reads getTopicDetail from it.
     */
    private TopListRequestBean request;
    /**
     * 默认是第一页
     */
    private int pageNum = 1;
    private BottomLoadingView bottomView;
    /**
     * Cleared only when a later page comes back empty and never set back to true, so from then on
     * every load-more attempt just shows the no-more-data toast.
     */
    private boolean hasMore = true;
    /**
     * Debounces the back arrow in onClick.
     */
    private ClickGuard clickFilter = new ClickGuard();
    /**
     * Handed to the adapter, which passes it to every post view holder; each callback casts the
     * clicked object to DynamicsItem.
     */
    private DynamicsActionListener itemActionListener = new DynamicsActionListener() {
        @Override
        public void onShareClick(Object obj) {
            shareOf((DynamicsItem) obj);
        }

        @Override
        public void onThumbsUpClick(Object obj) {
            thumbsUpOf((DynamicsItem) obj);
        }

        @Override
        public void onFollowClick(Object obj) {
            followAuthorOf((DynamicsItem) obj);
        }

        public void followAuthorOf(DynamicsItem item) {
            // The block check runs on the activity that CustomerActivityManager reports as
            // current, while thumbsUpOf checks this activity's own isActionBlocked.
            if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).isActionBlocked()) {
                return;
            }
            followAuthor(item.data.getAuthor());
        }

        public void thumbsUpOf(DynamicsItem item) {
            if (isActionBlocked()) {
                return;
            }
            thumbsUpDynamics(item.data);
        }

        // Builds share options from the post and opens the dialog; nothing is shown when the post
        // data is null, or when a post whose type is not "0" has no camp detail.
        public void shareOf(DynamicsItem item) {
            DynamicsData data = item.data;
            if (data == null) {
                return;
            }
            ShareDialog shareDialog = new ShareDialog();
            // A dialog item click checks the network, shows loading and sends a delete request for
            // the option's id; onDeleteDynamicsSuccess or onDeleteDynamicsFailed then hides the
            // loading view. The parameter named data hides the outer post data inside this
            // callback.
            shareDialog.setOnItemClickListener(new OnItemClickListener<ShareDialog.ShareOptions>() {
                @Override
                public void onItemClick(View v, ShareDialog.ShareOptions data, int position) {
                    if (!NetWorkUtils.isNetworkAvailable(v.getContext(), true)) {
                        return;
                    }
                    showLoading();
                    SignalIdRequestBean request = new SignalIdRequestBean();
                    request.setId(data.getId());
                    ((TopicPresenter) mPresenter).deleteDynamics(request);
                }
            });
            ShareDialog.ShareOptions shareOptions = new ShareDialog.ShareOptions();
            AuthorData author = data.getAuthor();
            // The mine flag is set only when the post author's id equals the logged-in user's id.
            if (author != null && TextUtils.equals(author.getId(), UserManager.getInstance().getUserId())) {
                shareOptions.setMine(true);
            }
            // Type "0" shares the post text and its first image with "_small" appended, so "abc"
            // becomes "abc_small"; any other type shares the camp name as title, the post text and
            // the camp image path with the same suffix.
            if ("0".equals(data.getType())) {
                shareOptions.setContent(data.getContent());
                String[] imgs = data.getImg();
                if (!ListUtils.isEmpty(imgs)) {
                    shareOptions.setImageUrl(StringUtils.concat(imgs[0], "_small"));
                }
            } else {
                CampInfoData camp = data.getCamp_detail();
                if (camp == null) {
                    return;
                }
                shareOptions.setTitle(camp.getName());
                shareOptions.setContent(data.getContent());
                shareOptions.setImageUrl(StringUtils.concat(camp.getImgpath(), "_small"));
            }
            shareOptions.setId(data.getId());
            shareOptions.setShareType(2);
            shareOptions.setShareUrl(data.getShare_url());
            shareOptions.setWechatShare(data.getWechat_share());
            shareDialog.show(TopicActivity.this, shareOptions);
        }
    };

    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        TextView titleTextView = (TextView) findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.topic_title_str);

        // Only load-more is enabled; pull-to-refresh is off, so the first page is loaded only from
        // initView and onReload.
        RefreshLayoutHelper.init(this, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        bottomView = new BottomLoadingView();
        mRefreshLayout.setBottomView(bottomView);

        // The divider height comes from standard_larger_line_size and its color from
        // colorWideLine.
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size);
        mRecyclerView.a(new DividerBuilder(this).setColorRes(R.color.colorWideLine)
                .setSize(dividerHeight)
                .build());
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                super.a(refreshLayout);
            }

            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                super.b(refreshLayout);
                if (!hasMore) {
                    ToastUtils.showToast(R.string.no_more_data_str, Toast.LENGTH_LONG);
                    mRefreshLayout.h();
                    return;
                }

                if (!NetWorkUtils.isNetworkAvailable(TopicActivity.this, true)) {
                    mRefreshLayout.h();
                    return;
                }

                loadMore();
            }
        });

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // Starts the first page; request was already built by initData.
        loadData();
    }

    /**
     * Repeats the listener's hasMore and network checks before loadData, which checks the network
     * once more.
     */
    private void loadMore() {
        Context context = getApplicationContext();
        if (!hasMore) {
            ToastUtils.showToast(R.string.no_more_data_str, Toast.LENGTH_LONG);
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(context, true)) {
            return;
        }

        loadData();
    }

    @Override
    protected void onReload() {
        super.onReload();
        loadData();
    }

    /**
     * With no network it shows state view 1 and sends nothing. Only page 1 shows the loading view,
     * because later pages run from the refresh layout's own bottom view.
     */
    private void loadData() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            showStateView(1);
            return;
        }
        if (pageNum == 1) {
            showLoading();
        }
        request.setPageNum(pageNum);
        ((TopicPresenter) mPresenter).getTopicDynamics(request);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, so keywords may be null.
        request = new TopListRequestBean();
        String keywords = getIntent().getStringExtra(TOPIC_KEYWORDS_EXTRA);
        request.setKeyWords(keywords);
    }

    @Override
    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        // Clicks arriving too soon after the last one are ignored.
        if (clickFilter.isFastClick()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onGetTopicDynamicsSuccess(CommonResponse<DynamicsListData> response) {
        // Loading and refresh indicators are stopped before any data check, so they also stop when
        // the page is empty.
        hideLoading();
        hideRefreshing();
        mRefreshLayout.h();

        Context context = getApplicationContext();
        DynamicsListData data = response.getData();

        /**
         * 保存游标
         */
        request.setTs(data.getTs());

        ArrayList<DynamicsData> dynamicsDatas = data.getList();
        boolean isRefresh = pageNum == 1;

        // An empty first page shows state view 2; an empty later page ends paging and shows the
        // toast. In both cases pageNum stays the same.
        if (ListUtils.isEmpty(dynamicsDatas)) {
            if (isRefresh) {
                showStateView(2);
            } else {
                hasMore = false;
                ToastUtils.showToast(R.string.no_more_data_str, Toast.LENGTH_LONG);
            }
            return;
        }

        // The adapter is created on the first non-empty page only, so the event handlers below
        // return early until then.
        TopicActivityAdapter adapter = (TopicActivityAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new TopicActivityAdapter(context, itemActionListener);
            mRecyclerView.setAdapter(adapter);
        }

        // Each post is wrapped in a DynamicsItem after initDynamicViewType, whose result
        // getItemViewType later reads to choose the row's holder.
        ArrayList<DynamicsItem> dynamicsDataList = new ArrayList<>(dynamicsDatas.size());
        for (DynamicsData dynamicsData : dynamicsDatas) {
            dynamicsData.initDynamicViewType();
            DynamicsItem item = new DynamicsItem();
            item.data = dynamicsData;
            dynamicsDataList.add(item);
        }

        /**
         * 对第一页数据添加一个头部数据
         */
        if (isRefresh) {
            DynamicsData headerData = new DynamicsData();
            headerData.setViewType(9);
            headerData.setTopicDetail(request.getTopicDetail());
            DynamicsItem item = new DynamicsItem();
            item.data = headerData;
            dynamicsDataList.add(0, item);
            adapter.setData(dynamicsDataList);
        } else {
            adapter.addData(dynamicsDataList);
        }
        pageNum++;
    }

    /**
     * A failed first page shows state view 2. A failed later page shows the no-more-data toast but
     * leaves hasMore and pageNum as they were, so the next load-more asks for the same page again.
     */
    @Override
    public void onGetTopicDynamicsFailed(String msg) {
        hideLoading();
        hideRefreshing();

        if (pageNum == 1) {
            showStateView(2);
        } else {
            hideRefreshing();
            mRefreshLayout.h();
            ToastUtils.showToast(R.string.no_more_data_str,Toast.LENGTH_LONG);
        }
    }

    protected TopicPresenter createPresenter() {
        return new TopicPresenter();
    }

    /**
     * Checks the network, shows loading, then asks the presenter to follow; onFollowSuccess or
     * onFollowFailed hides the loading view.
     */
    private void followAuthor(AuthorData authorData) {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        showLoading();
        ((TopicPresenter) mPresenter).followUser(authorData);
    }

    @Override
    public void onFollowSuccess(CommonResponse<String> response, AuthorData author) {
        hideLoading();
        // The message follows author.isFollowed(): true gives the unfollow text. The same author
        // object goes into the event that onFollowUser handles.
        ToastUtils.showToast(author.isFollowed() ? R.string.un_follow_success_str : R.string.follow_success_str, Toast.LENGTH_SHORT);
        FollowUserEvent event = new FollowUserEvent();
        event.author = author;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFollowFailed(String msg, AuthorData author) {
        hideLoading();
        ToastUtils.showToast(getString(author.isFollowed() ?
                R.string.un_follow_failed_str : R.string.follow_failed_str), Toast.LENGTH_LONG);
    }

    /**
     * Same pattern as followAuthor; the result arrives in onThumbsUpSuccess or onThumbsUpFailed.
     */
    private void thumbsUpDynamics(DynamicsData data) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoading();
        ((TopicPresenter) mPresenter).thumbsUp(data);
    }

    @Override
    public void onThumbsUpSuccess(CommonResponse<String> response, DynamicsData dynamicsData) {
        hideLoading();
        // The post's isFollowed flag serves as its like state: true picks the unlike message, and
        // the event carries that flag with the post id for onThumbsUp.
        boolean isThumbsUp = dynamicsData.isFollowed();
        ThumbsUpEvent event = new ThumbsUpEvent();
        event.isThumbsUp = isThumbsUp;
        event.dynamicsId = dynamicsData.getId();
        EventBus.getDefault().post(event);
        ToastUtils.showToast(isThumbsUp ? R.string.un_thumbsUp_success_str : R.string.thumbsUp_success_str, Toast.LENGTH_SHORT);
    }

    @Override
    public void onThumbsUpFailed(String msg, DynamicsData dynamicsData) {
        hideLoading();
        ToastUtils.showToast(dynamicsData.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, Toast.LENGTH_LONG);
    }

    @Override
    public void onDeleteDynamicsSuccess(CommonResponse response, String dynamicsId) {
        hideLoading();
        DeleteDynamicsEvent event = new DeleteDynamicsEvent();
        event.dynamicsId = dynamicsId;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDeleteDynamicsFailed(String msg) {
        hideLoading();
        ToastUtils.showToast(R.string.del_failed_str, Toast.LENGTH_LONG);
    }

    /**
     * Removes the first row whose id matches and passes its index to adapter.f; the break stops
     * the loop right after the removal, so the shrunken list is never indexed with the old total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelDynamicsSuccess(DeleteDynamicsEvent event) {
        String dynamicsId = event.dynamicsId;
        TopicActivityAdapter adapter = (TopicActivityAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<DynamicsItem> dynamicsDatas = adapter.getData();
        if (ListUtils.isEmpty(dynamicsDatas)) {
            return;
        }
        int total = dynamicsDatas.size();
        for (int i = 0; i < total; i++) {
            DynamicsData data = dynamicsDatas.get(i).data;
            if (TextUtils.equals(dynamicsId, data.getId())) {
                dynamicsDatas.remove(i);
                adapter.f(i);
                break;
            }
        }
    }

    /**
     * Every row by that author gets the opposite of the event author's isFollowed flag, so an
     * event with true sets all matching rows to false. Rows without an author are skipped, and
     * adapter.f() runs once after the loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserEvent event) {
        AuthorData authorData = event.author;
        boolean isFollow = authorData.isFollowed();
        String userId = authorData.getId();
        TopicActivityAdapter adapter = (TopicActivityAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<DynamicsItem> dynamicsDatas = adapter.getData();
        if (ListUtils.isEmpty(dynamicsDatas)) {
            return;
        }
        for (int i = 0, total = dynamicsDatas.size(); i < total; i++) {
            DynamicsData data = dynamicsDatas.get(i).data;
            AuthorData author = data.getAuthor();
            if (author != null && TextUtils.equals(userId, author.getId())) {
                author.setFollowed(!isFollow);
            }
        }
        adapter.f();
    }

    /**
     * Changes only the first matching row: an event flag of true clears the flag and lowers
     * credit_num by one (5 becomes 4), false sets it and raises it by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUp(ThumbsUpEvent event) {
        TopicActivityAdapter adapter = (TopicActivityAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<DynamicsItem> dynamicsDatas = adapter.getData();
        if (ListUtils.isEmpty(dynamicsDatas)) {
            return;
        }
        String dynamicsId = event.dynamicsId;
        boolean isThumbsUp = event.isThumbsUp;
        int totalCount = dynamicsDatas.size();
        for (int i = 0; i < totalCount; i++) {
            DynamicsData data = dynamicsDatas.get(i).data;
            if (TextUtils.equals(data.getId(), dynamicsId)) {
                long num = data.getCredit_num();
                if (isThumbsUp) {
                    data.setFollowed(false);
                    data.setCredit_num(--num);
                } else {
                    data.setFollowed(true);
                    data.setCredit_num(++num);
                }
                adapter.f();
                break;
            }
        }
    }

    /**
     * Raises reply_num by one for the matching post. A comment carried by the event starts a new
     * preview list when there is none, and is appended only while fewer than 3 are shown. With 3
     * in the preview, the count still grows but the list stays at 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentEvent event) {
        TopicActivityAdapter adapter = (TopicActivityAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<DynamicsItem> dynamicsDatas = adapter.getData();
        if (ListUtils.isEmpty(dynamicsDatas)) {
            return;
        }
        String dynamicsId = event.dynamicsId;
        for (int i = 0, total = dynamicsDatas.size(); i < total; i++) {
            DynamicsData data = dynamicsDatas.get(i).data;
            if (TextUtils.equals(data.getId(), dynamicsId)) {
                long num = data.getReply_num();
                data.setReply_num(++num);
                if (event.comment != null) {
                    ArrayList<SuperCommentData> replies = data.getPost_content();
                    if (ListUtils.isEmpty(replies)) {
                        replies = new ArrayList<>();
                        replies.add(event.comment);
                        data.setPost_content(replies);
                    } else if (replies.size() < 3) {
                        replies.add(event.comment);
                    }
                }
                adapter.f();
                break;
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_common_refresh_layout;
    }

    /**
     * Maps each row's view type to a layout and a view holder.
     */
    private static class TopicActivityAdapter extends
            BaseRecyclerAdapter<DynamicsItem, RecyclerView.ViewHolder> {
        private DynamicsActionListener clickListener;

        public TopicActivityAdapter(Context context, DynamicsActionListener clickListener) {
            super(context);
            this.clickListener = clickListener;
        }

        @Override
        protected int getLayoutId(int viewType) {
            int layoutId = R.layout.common_info_layout;
            // The header type 9 uses common_text_view; every other type uses common_info_layout.
            if (viewType == 9) {
                layoutId = R.layout.common_text_view;
            }
            return layoutId;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View convertView, int viewType) {
            // Types 0, 1, 2, 3 and 6 get the action listener with topic hidden and follow shown;
            // type 9 gets a title holder with no listener, and any other type yields null.
            switch (viewType) {
                case 0:
                    CommonInfoViewHolder viewHolder = new CommonInfoViewHolder(convertView);
                    viewHolder.setActionListener(clickListener);
                    viewHolder.setShowTopic(false);
                    viewHolder.setShowFollow(true);
                    return viewHolder;
                case 1:
                    CommonOnlyVideoInfoViewHolder viewHolderVideo = new CommonOnlyVideoInfoViewHolder(convertView);
                    viewHolderVideo.setActionListener(clickListener);
                    viewHolderVideo.setShowTopic(false);
                    viewHolderVideo.setShowFollow(true);
                    return viewHolderVideo;
                case 2:
                    CommonVideoImagesInfoViewHolder viewHolderVideoImages = new CommonVideoImagesInfoViewHolder(convertView);
                    viewHolderVideoImages.setActionListener(clickListener);
                    viewHolderVideoImages.setShowTopic(false);
                    viewHolderVideoImages.setShowFollow(true);
                    return viewHolderVideoImages;
                case 3:
                    CommonOnlyImagesInfoViewHolder commonOnlyImagesInfoViewHolder = new CommonOnlyImagesInfoViewHolder(convertView);
                    commonOnlyImagesInfoViewHolder.setActionListener(clickListener);
                    commonOnlyImagesInfoViewHolder.setShowTopic(false);
                    commonOnlyImagesInfoViewHolder.setShowFollow(true);
                    return commonOnlyImagesInfoViewHolder;
                case 6:
                    CommonCampInfoViewHolder campInfoViewHolder = new CommonCampInfoViewHolder(convertView);
                    campInfoViewHolder.setActionListener(clickListener);
                    campInfoViewHolder.setShowTopic(false);
                    campInfoViewHolder.setShowFollow(true);
                    return campInfoViewHolder;
                case 9:
                    return new TopicTitleViewHolder(convertView);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // The header's type is set to 9 directly; posts get theirs from initDynamicViewType.
            return getItem(position).data.getViewType();
        }
    }
}
