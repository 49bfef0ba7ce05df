package com.altalia.home.rv.camper;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.app.manager.ActivityManager2;
import com.altalia.common.listener.CommentActionListener;
import com.altalia.common.listener.ItemClickListener;
import com.altalia.common.listener.RecyclerScrollListener;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.event.bean.CommentEvent;
import com.altalia.event.bean.DeleteDynamicsEvent;
import com.altalia.event.bean.FollowUserEvent;
import com.altalia.event.bean.ImagesViewerFinishEvent;
import com.altalia.event.bean.ThumbsUpEvent;
import com.altalia.event.bean.LoginSuccessEvent;
import com.altalia.event.bean.VideoPlayEvent;
import com.altalia.mvp.view.HomeInfoDetailView;
import com.altalia.mvp.presenter.HomeInfoDetailPresenter;
import com.altalia.emoji.ui.EmojiBean;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.model.item.FeedItem;
import com.altalia.util.ClickGuard;
import com.altalia.util.ListUtils;
import com.altalia.util.NetworkUtils;
import com.altalia.util.SafeClickListener;
import com.altalia.util.StringUtils;
import com.altalia.util.ToastUtils;
import com.altalia.util.ViewUtils;
import com.altalia.main.R;
import com.altalia.player.VideoPlayerManager;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.BottomLoadingView;
import com.altalia.ui.utils.KeyboardStateHelper;
import com.altalia.ui.utils.ShareDialog;
import com.altalia.viewholder.AdComplexViewHolder;
import com.altalia.viewholder.AlbumRecommendViewHolder;
import com.altalia.viewholder.CommentItemViewHolder;
import com.altalia.viewholder.HomeInfoDetailThumbsViewHolder;
import com.altalia.viewholder.HomeInfoTitleViewHolder;
import com.altalia.viewholder.VideoDetailTitleViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen showing a video item's details, followed by its like list, an optional ad,
 * recommendations and a paged comment list. Rows are FeedItem objects whose type picks the view
 * holder: 1 title, 3 likes, 7 ad, 5 recommend header, 4 recommendation, 6 comment header, 2
 * comment.
 */
public final class HomeInfoVideoDetailsActivity extends MVPBaseActivity implements View.OnClickListener,
        HomeInfoDetailView {
    @BindView(R.id.dynamics_details_edit_comment_editText)
    EditText mCommentEditText;
    @BindView(R.id.dynamics_details_emoji_imageView)
    ImageView mEmojiImageView;
    @BindView(R.id.dynamics_details_emoji_view)
    EmojiView mEmojiView;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    private String dynamicsId;
    private RecyclerView.OnScrollListener scrollListener;

    // 当前获取的动态详情
    private HomeInfoDetailData detailData;

    // 评论下一页列表
    private int page = 1;
    // 评论列表向上拉获取下一页数据的锁
    private boolean commentRequestIdle;
    // 是否有更多评论
    private boolean hasMoreComments = true;

    // 当前回复指定ID用户的这一条消息的parent id
    private String parentId = "0";

    // 标识当前评论列表是否无评论
    private boolean noComments = true;

    // 底部加载更多状态View
    private BottomLoadingView loadingView;

    // 第一次进入时不需要恢复之前的播放
    private boolean isFirstResume = true;

    private ClickGuard clickGuard = new ClickGuard();

    private ItemClickListener<EmojiBean> emojiItemListener = new ItemClickListener<EmojiBean>() {
        @Override
        public void onItemClick(View view, EmojiBean emojiBean, int position) {
            io.github.rockerhieu.emojicon.emoji.Emojicon emoji = emojiBean.emojicon;
            int start = mCommentEditText.getSelectionStart();
            int end = mCommentEditText.getSelectionEnd();
            // Without focus the selection is -1, so the emoji is appended. Otherwise min/max make
            // a backwards selection still give a valid range, and any selected text is replaced by
            // the emoji.
            if (start < 0) {
                // 输入的时候,没有焦点则start,end=-1
                mCommentEditText.append(emoji.c());
            } else {
                mCommentEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.c(), 0,
                        emoji.c().length());
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Covers both the IME "done" action and a hardware Enter. Only the key-down is
            // handled, so one press sends once. Returning true consumes the event so the IME does
            // not act on it too.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent
                    .ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                // 发表评论
                sendComment();
                return true;
            }
            return false;
        }
    };

    // ----是否需要显示Header
    private boolean showHeader = true;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Window and theme setup must run before super.onCreate, which inflates the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        prepareTheme();
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ImagesViewerFinishEvent imagesViewerFinishEvent) {
        setSystemUiMode(1);
    }

    // 监听用户登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(LoginSuccessEvent loginSuccessEvent) {
        // 刷新列表
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) adapter.f();
    }

    /**
     * The detail request is started here, so the adapter and refresh layout must already be set up
     * when its callback arrives.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.details_str);

        ViewStub viewStub = findViewById(R.id.title_layout_right_viewStub);
        viewStub.inflate();

        TextView rightTextView = findViewById(R.id.common_title_right_textView);
        rightTextView.setBackgroundResource(R.mipmap.black_more_h_icon);
        rightTextView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Sharing needs the loaded detail; taps before the detail arrives are ignored.
                if (detailData == null) return;
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setOnItemClickListener(new ItemClickListener<ShareDialog.ShareOptions>() {
                    @Override
                    public void onItemClick(View view, ShareDialog.ShareOptions shareOptions, int position) {
                        if (!NetworkUtils.isNetworkAvailable(view.getContext(), true)) return;
                        showLoadingDialog();
                        SignalIdRequestBean signalIdRequestBean = new SignalIdRequestBean();
                        signalIdRequestBean.setId(shareOptions.getId());
                        ((HomeInfoDetailPresenter) presenter).deleteDynamics(signalIdRequestBean);
                    }
                });
                ShareDialog.ShareOptions shareOptions = new ShareDialog.ShareOptions();
                AuthorData user = detailData.getUser();
                // Title, text and image are only filled in for type "0". Other types share with
                // just the URL, id and WeChat data.
                if ("0".equals(detailData.getType())) {
                    if (user != null) shareOptions.setTitle(user.getNickname());
                    shareOptions.setContent(detailData.getContent());
                    String[] poster = detailData.getPoster();
                    // The share image is the first poster URL with "_small" appended, for example
                    // "p.jpg" becomes "p.jpg_small".
                    if (!ListUtils.isEmpty(poster))
                        shareOptions.setImageUrl(StringUtils.concat(new Object[]{poster[0], "_small"}));
                }
                shareOptions.setShareUrl(detailData.getShare_url());
                shareOptions.setType(2);
                shareOptions.setId(detailData.getId());
                shareOptions.setWechatShare(detailData.getWechat_share());
                shareDialog.show(HomeInfoVideoDetailsActivity.this, shareOptions);
            }
        });

        mCommentEditText.setOnEditorActionListener(editorActionListener);

        final Context context = getApplicationContext();

        // Only load-more is used; the detail is loaded once and never refreshed by pull-down.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        loadingView = new BottomLoadingView();
        mRefreshLayout.setBottomView(loadingView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                super.a(refreshLayout);
            }

            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                super.b(refreshLayout);
                // commentRequestIdle starts false and becomes true only after a comment response.
                // A pull before the first page has returned, or while a page is in flight, is
                // refused so the same page is not requested twice.
                if (!commentRequestIdle) {
                    mRefreshLayout.h();
                    return;
                }
                // Once an empty page has been seen, further pulls only end the loading state. The
                // "no more" toast is skipped when there were never any comments.
                if (!hasMoreComments) {
                    if (!noComments) ToastUtils.show(R.string.no_more_comment_str, 1);
                    mRefreshLayout.h();
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(context, true)) {
                    mRefreshLayout.h();
                    return;
                }
                loadComments();
            }
        });

        scrollListener = new ScrollListener();
        mRecyclerView.a(scrollListener);
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DetailAdapter detailAdapter = new DetailAdapter(this, new CommentActionListener() {
            @Override
            public void onDynamicsClick(DynamicsDetailsData dynamicsDetailsData) {

            }

            @Override
            public void onFollowClick(AuthorData authorData) {
                // Each action checks login on the activity that is currently in front and stops if
                // login is required.
                if (((BaseActivity) ActivityManager2.getInstance().getCurrentActivity()).needLogin()) return;
                followUser(authorData);
            }

            @Override
            public void onCommentThumbsUpClick(String commentId) {
                if (((BaseActivity) ActivityManager2.getInstance().getCurrentActivity()).needLogin()) return;
                thumbsUpComment(commentId);
            }

            @Override
            public void onDynamicsThumbsUpClick(String commentId) {
                if (((BaseActivity) ActivityManager2.getInstance().getCurrentActivity()).needLogin()) return;
                deleteComment(commentId);
            }

            @Override
            public void onReplyClick(SuperCommentData superCommentData) {
                if (((BaseActivity) ActivityManager2.getInstance().getCurrentActivity()).needLogin()) return;
                if (superCommentData == null) return;
                AuthorData authorData = superCommentData.getAuthor();
                if (authorData == null) return;
                ViewUtils.showSoftInput(mCommentEditText);
                mCommentEditText.setHint(getString(R.string.colon_joint_str, getString(R.string.reply_str),
                        authorData.getNickname()));
                // Remembers which comment is being replied to; sendComment sends it as parent_id.
                // "0" means a top-level comment.
                parentId = superCommentData.getId();
            }
        });
        mRecyclerView.setAdapter(detailAdapter);

        loadDetail();

        initKeyboardHelper();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry reloads the whole detail, which also restarts comment loading.
        loadDetail();
    }

    @Override
    public void initData() {
        // Without this extra, dynamicsId is null and every request is sent with a null id.
        dynamicsId = getIntent().getStringExtra("dynamics_id");
    }

    /**
     * The scroll listener is removed before super.onDestroy. Every path calls super exactly once.
     */
    @Override
    protected void onDestroy() {
        mRecyclerView.b(scrollListener);
        if (detailData == null) {
            super.onDestroy();
            return;
        }

        VideoPlayData videoPlayData = detailData.getVideo();
        if (videoPlayData == null) {
            super.onDestroy();
            return;
        }

        super.onDestroy();
    }

    @Override
    public void resetInput() {
        super.resetInput();
        // The reply target is kept while text is still typed, so a half-written reply is not
        // turned into a top-level comment. It is cleared only when the box is empty.
        if (TextUtils.isEmpty(mCommentEditText.getText())) {
            parentId = "0";
            mCommentEditText.setHint(R.string.comment_hint_str);
        }
    }

    private void deleteComment(String commentId) {
        Context context = getApplicationContext();
        if (!NetworkUtils.isNetworkAvailable(context, true)) return;
        showLoadingDialog();
        ((HomeInfoDetailPresenter) presenter).thumbsUpDynamics(commentId);
    }

    protected HomeInfoDetailPresenter buildPresenter() {
        return new HomeInfoDetailPresenter();
    }

    // 关注用户
    private void followUser(AuthorData authorData) {
        Context context = getApplicationContext();
        if (!NetworkUtils.isNetworkAvailable(context, true)) return;
        showLoadingDialog();
        ((HomeInfoDetailPresenter) this.presenter).followUser(authorData);
    }

    // 获取资讯动态详情接口
    private void loadDetail() {
        Context context = getApplicationContext();
        // When offline, the error view is shown instead of the spinner. This uses a different code
        // than the request-failure path in onGetDetailFailed.
        if (!NetworkUtils.isNetworkAvailable(context, true)) {
            this.showErrorView(1);
            return;
        }
        this.showLoadingDialog();
        ((HomeInfoDetailPresenter) presenter).getDetail(dynamicsId);
    }

    // 加载评论列表接口
    private void loadComments() {
        // The lock is taken before the request and released in both comment-list callbacks;
        // without the release, load-more stays blocked for good.
        commentRequestIdle = false;
        ((HomeInfoDetailPresenter) presenter).getCommentList(dynamicsId, page);
    }

    // 关注某人事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserEvent followUserEvent) {
        // The event carries the author's state from before the request, so the stored flag is set
        // to its inverse.
        AuthorData authorData = followUserEvent.authorData;
        boolean followed = authorData.isFollowed();
        String authorId = authorData.getId();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> dataList = detailAdapter.getDataList();
        if (ListUtils.isEmpty(dataList)) return;
        int size = dataList.size();
        // 找出是当前动态才根据ID更新数据
        for (int i = 0; i < size; i++) {
            FeedItem feedItem = dataList.get(i);
            HomeInfoDetailData infoDetailData = feedItem.detailData;
            if (infoDetailData == null) continue;
            AuthorData author = infoDetailData.getUser();
            if ((author != null) && TextUtils.equals(authorId, author.getId())) {
                author.setFollowed(!followed);
                break;
            }
        }
        detailAdapter.f();
        // The same author may also appear in like lists; only the first matching entry is toggled,
        // then the method returns.
        for (int i = 0; i < size; i++) {
            FeedItem feedItem = dataList.get(i);
            HomeInfoDetailData infoDetailData = feedItem.detailData;
            if (infoDetailData == null) continue;
            ArrayList<AuthorData> thumbsUpList = infoDetailData.getThumbup_users();
            if (ListUtils.isEmpty(thumbsUpList)) continue;
            int usersCount = thumbsUpList.size();
            for (int j = 0; j < usersCount; j++) {
                AuthorData thumbsUser = thumbsUpList.get(j);
                if (TextUtils.equals(authorId, thumbsUser.getId())) {
                    thumbsUser.setFollowed(!followed);
                    return;
                }
            }
        }
    }

    @Override
    @OnClick({R.id.title_layout_left_imageView, R.id.dynamics_details_send_comment_textView, R.id
            .dynamics_details_emoji_imageView, R.id.dynamics_details_edit_comment_send_imageView})
    public void onClick(View v) {
        // Rapid repeated taps are dropped for all four buttons.
        if (clickGuard.isFastClick()) return;
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            // 发表评论
            case R.id.dynamics_details_edit_comment_send_imageView:
                sendComment();
                break;
            case R.id.dynamics_details_emoji_imageView:
                // A tag of true means the button currently shows the keyboard icon. Tapping it
                // again switches back to the keyboard; otherwise the emoji panel opens.
                Object tag = mEmojiImageView.getTag();
                boolean isKeyboardIcon = tag == null ? false : Boolean.parseBoolean(tag.toString());
                if (isKeyboardIcon) {
                    showEmojiIcon();
                    mEmojiView.bindKeyboard(mCommentEditText);
                    return;
                }

                showKeyboardIcon();
                // 展开表情
                mEmojiView.showEmojiPanel(emojiItemListener, mCommentEditText);
                break;
            case R.id.dynamics_details_send_comment_textView:
                // With no comments there is nothing to scroll to, so the input is opened instead.
                if (noComments) {
                    ViewUtils.showSoftInput(mCommentEditText);
                    return;
                }
                mRecyclerView.e(1);
                break;
            default:
                break;
        }
    }

    private void initKeyboardHelper() {
        mEmojiView.bindKeyboard(mCommentEditText);
        KeyboardStateHelper.observe(this, new KeyboardStateHelper.KeyboardStateListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // When the keyboard appears, the emoji panel is closed and the icon reset, so both
                // never show together.
                showEmojiIcon();
                mEmojiView.hideEmojiPanel();
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {

            }
        });
    }

    private void showKeyboardIcon() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.mipmap.keyboard_icon);
    }

    private void showEmojiIcon() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.mipmap.emoji_icon);
    }

    // 发表评论
    private void sendComment() {
        // The checks run in order: login, network, non-empty trimmed text. Only after all three is
        // the input UI closed and the request sent.
        if (needLogin()) return;
        Context context = getApplicationContext();
        if (!NetworkUtils.isNetworkAvailable(context, true)) return;
        String commentContent = mCommentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.show(R.string.comment_content_empty_str, 1);
            return;
        }
        showEmojiIcon();
        ViewUtils.setVisibility(mEmojiView, View.GONE);
        ViewUtils.hideSoftInput(mCommentEditText);

        showLoadingDialog();

        SubmitCommentRequestBean submitCommentRequestBean = new SubmitCommentRequestBean();
        submitCommentRequestBean.setContent(commentContent);
        submitCommentRequestBean.setArticle_id(dynamicsId);
        // parentId is "0" for a new comment or the id of the comment being replied to.
        submitCommentRequestBean.setParent_id(parentId);

        ((HomeInfoDetailPresenter) presenter).submitComment(submitCommentRequestBean);
    }

    /**
     * 动态详情成功回调
     */
    @Override
    public void onGetDetailSuccess(CommonResponse<HomeInfoDetailData> homeInfoCommonResponse) {
        // Rows are rebuilt in a fixed order: title, likes, optional ad, recommend header plus
        // items, then comments appended later. clearData keeps a retry from duplicating them.
        hideLoadingDialog();
        showContentView();
        detailData = homeInfoCommonResponse.getData();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        detailAdapter.clearData();

        FeedItem detailItem = new FeedItem();
        detailItem.type = 1;
        detailItem.detailData = detailData;

        // The play-end state is copied from the player's current data, so a video that already
        // finished elsewhere is shown as finished here.
        VideoPlayData videoPlayData = detailData.getVideo();
        if (videoPlayData != null) {
            VideoPlayData recordVideoPlayData = VideoPlayerManager.getInstance().getPlayingData();
            if (recordVideoPlayData != null)
                videoPlayData.setPlayEnd(recordVideoPlayData.isPlayEnd());
        }

        detailAdapter.addItem(detailItem);

        FeedItem thumbsUserItem = new FeedItem();
        thumbsUserItem.type = 3;
        thumbsUserItem.detailData = detailData;
        detailAdapter.addItem(thumbsUserItem);

        // 广告位
        if (detailData.getAdv() != null) {
            FeedItem feedItem = new FeedItem();
            feedItem.type = 7;
            feedItem.detailData = detailData;
            detailAdapter.addItem(feedItem);
        }

        // 推荐内容
        ArrayList<HomeInfoDetailRecommendData> recommendList = detailData.getRecommend();
        if (!ListUtils.isEmpty(recommendList)) {
            FeedItem titleItem = new FeedItem();
            titleItem.type = 5;
            titleItem.detailData = detailData;
            detailAdapter.addItem(titleItem);
            for (HomeInfoDetailRecommendData data : recommendList) {
                FeedItem feedItem = new FeedItem();
                feedItem.type = 4;
                feedItem.recommendData = data;
                detailAdapter.addItem(feedItem);
            }
        }

        // Comments are loaded only after the detail rows exist, so they are always added below
        // them.
        loadComments();
    }

    @Override
    public void onGetDetailFailed(String message) {
        hideLoadingDialog();
        showErrorView(2);
    }

    @Override
    public void onGetCommentListSuccess(CommonResponse<CommentListData> commonResponse) {
        commentRequestIdle = true;
        mRefreshLayout.h();
        ArrayList<CommentData> commentList = commonResponse.getData().getList();
        boolean empty = ListUtils.isEmpty(commentList);
        // The first empty page only clears the header flag, with no toast. Later empty pages toast
        // only if comments were shown. page is not advanced, so the same page is asked for again.
        if (empty) {
            hasMoreComments = false;
            if (showHeader) showHeader = false;
            else if (!noComments) ToastUtils.show(R.string.no_more_comment_str, 1);
            return;
        }

        int count = commentList.size();
        // count is always above zero here, since the empty case already returned.
        if (count > 0) noComments = false;
        ArrayList<FeedItem> subItems = new ArrayList<>();

        // The comment header is added once, before the first page of comments only.
        if (showHeader) {
            // 添加Header
            FeedItem titleItem = new FeedItem();
            titleItem.type = 6;
            titleItem.detailData = detailData;
            subItems.add(titleItem);
        }
        showHeader = false;

        for (int i = 0; i < count; i++) {
            CommentData commentData = commentList.get(i);
            FeedItem feedItem = new FeedItem();
            feedItem.type = 2;
            feedItem.commentData = commentData;
            subItems.add(feedItem);
        }

        ((DetailAdapter) mRecyclerView.getAdapter()).addItems(subItems);
        // 自加1
        page += 1;
    }

    @Override
    public void onGetCommentListFailed(String message) {
        commentRequestIdle = true;
        mRefreshLayout.h();
    }

    @Override
    public void onSubmitCommentSuccess(CommonResponse<CommentResultData> commonResponse) {
        hideLoadingDialog();
        mCommentEditText.setText(null);
        ToastUtils.show(R.string.comment_success_str, 0);
        noComments = false;
        CommentResultData commentData = commonResponse.getData();
        // cmsReply selects between a new top-level comment, inserted into the list, and a reply,
        // attached under its parent.
        boolean cmsReply = commentData.isCmsReply();

        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> detailData = detailAdapter.getDataList();
        boolean empty = ListUtils.isEmpty(detailData);
        // With no rows at all, the comment is added alone, without a header.
        if (empty) {
            CommentData newCommentData = CommentResultData.translateCmsCommentData(commentData);
            FeedItem commentItem = new FeedItem();
            commentItem.type = 2;
            commentItem.commentData = newCommentData;
            detailData.add(commentItem);
        } else {
            int size = detailData.size();
            if (!cmsReply) {
                CommentData newCommentData = CommentResultData.translateCmsCommentData(commentData);
                FeedItem commentItem = new FeedItem();
                commentItem.type = 2;
                commentItem.commentData = newCommentData;

                // 寻找新添加的位置
                int index = 0;
                for (int i = 0; i < size; i++) {
                    FeedItem feedItem = detailData.get(i);
                    if (feedItem.type == 2) {
                        index = i;
                        break;
                    }
                }

                // With no comments yet, a header and the comment are added at the end. Otherwise
                // the new comment goes before the first existing one, so the newest is shown on
                // top.
                if (index == 0) {
                    // 还没有评论时先添加评论标题
                    FeedItem titleItem = new FeedItem();
                    titleItem.type = 6;
                    titleItem.detailData = this.detailData;
                    detailData.add(titleItem);
                    detailData.add(commentItem);
                } else detailData.add(index, commentItem);
            } else {
                // 添加回复列表
                for (int i = 0; i < size; i++) {
                    FeedItem feedItem = detailData.get(i);
                    if (feedItem.type != 2) continue;
                    CommentData parentComment = feedItem.commentData;
                    if (parentComment == null) continue;
                    // The reply is attached to the comment whose id matches parentId. If none
                    // matches, the reply is not shown locally.
                    if (TextUtils.equals(parentComment.getId(), parentId)) {
                        SuperCommentData superCommentData = CommentResultData.translateCmsSuperCommentData
                                (commentData);
                        ArrayList<SuperCommentData> replyList = parentComment.getReply();
                        if (ListUtils.isEmpty(replyList)) {
                            replyList = new ArrayList<>();
                            parentComment.setReply(replyList);
                        }
                        replyList.add(superCommentData);
                        break;
                    }
                }
            }
        }

        detailAdapter.f();

        CommentEvent commentEvent = new CommentEvent();
        commentEvent.dynamicsId = dynamicsId;
        // Only top-level comments send their data in the event; for replies the field is left
        // unset.
        if (!cmsReply) commentEvent.superCommentData = CommentResultData.translateCmsSuperCommentData(commentData);
        EventBus.getDefault().post(commentEvent);
        // Resets the reply target so the next comment is top-level again.
        parentId = "0";
    }

    @Override
    public void onSubmitCommentFailed(String message) {
        hideLoadingDialog();
        ToastUtils.show(R.string.comment_failed_str, 1);
    }

    // 点赞某篇动态回调
    @Override
    public void onThumbsUpDynamicsSuccess(CommonResponse<String> stringCommonResponse, String dynamicsId) {
        hideLoadingDialog();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> dataList = detailAdapter.getDataList();
        int size = dataList.size();
        // thumbsUp holds the state from before the toggle. Both the event and the toast use it, so
        // true means the like was removed.
        boolean thumbsUp = false;
        // 找出是当前动态才根据ID更新数据
        for (int i = 0; i < size; i++) {
            FeedItem feedItem = dataList.get(i);

            // The isFollowed flag is used here as the "liked" state.
            if (TextUtils.equals(this.dynamicsId, dynamicsId) && feedItem.type == 3) {
                // 由于点赞按钮在当前要点赞的动态下
                thumbsUp = feedItem.detailData.isFollowed();
                feedItem.detailData.setFollowed(!thumbsUp);
                detailAdapter.d(i);
            } else {
                // 需要找出是哪个动态进行点赞
                if (feedItem.recommendData == null) continue;
                if (!TextUtils.equals(feedItem.recommendData.getId(), dynamicsId)) continue;
                thumbsUp = feedItem.recommendData.isFollowed();
                feedItem.recommendData.setFollowed(!thumbsUp);
                detailAdapter.d(i);
                break;
            }
        }
        ThumbsUpEvent thumbsUpEvent = new ThumbsUpEvent();
        thumbsUpEvent.thumbsUp = thumbsUp;
        thumbsUpEvent.id = dynamicsId;
        EventBus.getDefault().post(thumbsUpEvent);
        ToastUtils.show(thumbsUp ? R.string.un_thumbsUp_success_str : R.string.thumbsUp_success_str, 0);
    }

    @Override
    public void onThumbsUpDynamicsFailed(String message, String dynamicsId) {
        hideLoadingDialog();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> dataList = detailAdapter.getDataList();
        int size = dataList.size();
        // 找出是当前动态才根据ID更新数据
        for (int i = 0; i < size; i++) {
            FeedItem feedItem = dataList.get(i);

            if (feedItem.detailData != null && TextUtils.equals(feedItem.detailData.getId(), dynamicsId)) {
                // 由于点赞按钮在当前要点赞的动态下
                boolean thumbsUp = feedItem.detailData.isFollowed();
                ToastUtils.show(thumbsUp ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, 1);
            } else {
                // 需要找出是哪个动态进行点赞
                if (feedItem.recommendData == null) continue;
                if (!TextUtils.equals(feedItem.recommendData.getId(), dynamicsId)) continue;
                boolean thumbsUp = feedItem.recommendData.isFollowed();
                ToastUtils.show(thumbsUp ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, 1);
            }
        }
    }

    // 点赞动态评论
    private void thumbsUpComment(String commentId) {
        Context context = getApplicationContext();
        if (!NetworkUtils.isNetworkAvailable(context, true)) return;
        showLoadingDialog();
        ((HomeInfoDetailPresenter) presenter).thumbsUpComment(commentId);
    }

    @Override
    public void onThumbsUpCommentSuccess(CommonResponse<String> stringCommonResponse, String commentId) {
        hideLoadingDialog();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> dataList = detailAdapter.getDataList();
        int size = dataList.size();
        boolean updated = false;
        for (int i = 0; i < size; i++) {
            FeedItem feedItem = dataList.get(i);
            if (feedItem.commentData == null) continue;
            if (!TextUtils.equals(commentId, feedItem.commentData.getId())) continue;

            // The like flag and the credit count change together, plus or minus 1, for example 5
            // -> 6 on a like.
            boolean followed = feedItem.commentData.isFollowed();
            int count = feedItem.commentData.getCredit_num();
            if (followed) {
                feedItem.commentData.setFollowed(false);
                feedItem.commentData.setCredit_num(count - 1);
            } else {
                feedItem.commentData.setFollowed(true);
                feedItem.commentData.setCredit_num(count + 1);
            }
            updated = true;
            break;
        }

        if (updated) detailAdapter.f();
    }

    @Override
    public void onThumbsUpCommentFailed(String message, String commentId) {
        hideLoadingDialog();
        ToastUtils.show(R.string.thumbsUp_failed_str, 1);
    }

    // 关注某人回调
    @Override
    public void onFollowUserSuccess(CommonResponse<String> stringCommonResponse, AuthorData authorData) {
        hideLoadingDialog();
        // authorData still holds its state from before the request, so true here means an unfollow
        // succeeded.
        ToastUtils.show(authorData.isFollowed() ? R.string.un_follow_success_str : R.string.follow_success_str, 0);
        FollowUserEvent followUserEvent = new FollowUserEvent();
        followUserEvent.authorData = authorData;
        EventBus.getDefault().post(followUserEvent);
    }

    @Override
    public void onFollowUserFailed(String message, AuthorData authorData) {
        hideLoadingDialog();
        ToastUtils.show(getString(authorData.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str),
                1);
    }

    @Override
    public void onDeleteDynamicsSuccess(CommonResponse commonResponse, String dynamicsId) {
        // Other screens are told of the deletion before this one closes.
        hideLoadingDialog();
        DeleteDynamicsEvent deleteDynamicsEvent = new DeleteDynamicsEvent();
        deleteDynamicsEvent.dynamicsId = dynamicsId;
        EventBus.getDefault().post(deleteDynamicsEvent);
        onBackPressed();
    }

    @Override
    public void onDeleteDynamicsFailed(String message) {
        hideLoadingDialog();
        ToastUtils.show(R.string.del_failed_str, 1);
    }

    // 播放事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlay(VideoPlayEvent videoPlayEvent) {
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        if (detailAdapter == null) return;
        ArrayList<FeedItem> dataList = detailAdapter.getDataList();
        int size = dataList.size();
        // Only the type 1 title row takes the fullscreen and play-end state from the event. The
        // scan stops at the first row whose detail has no video.
        for (int i = 0; i < size; i++) {
            FeedItem feedItem = dataList.get(i);
            VideoPlayData videoPlayData = feedItem.detailData.getVideo();
            if (videoPlayData == null) break;
            if (feedItem.type == 1) {
                videoPlayData.setFromFullScreen(videoPlayEvent.videoPlayData.isFromFullScreen());
                // 设置播放结束
                videoPlayData.setPlayEnd(videoPlayEvent.videoPlayData.isPlayEnd());
                detailAdapter.d(i);
                break;
            }
        }
    }


    private class ScrollListener extends RecyclerScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once scrolling settles, the keyboard and emoji panel are closed and an empty reply
            // target is cleared.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ViewUtils.hideSoftInput(mCommentEditText);
                resetInput();
                HomeInfoVideoDetailsActivity.this.showEmojiIcon();
                ViewUtils.setVisibility(mEmojiView, View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pausePlayerOnPause can be cleared to skip a single pause; it is set back to true so the
        // next pause acts again.
        if (pausePlayerOnPause) VideoPlayerManager.getInstance().pause();
        else pausePlayerOnPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after creation, when there is nothing to resume.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        VideoPlayerManager.getInstance().resume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamics_details;
    }


    private static final class DetailAdapter extends BaseRecyclerAdapter<FeedItem, RecyclerView.ViewHolder> {
        private CommentActionListener listener;

        public DetailAdapter(Context context, CommentActionListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(View itemView, int viewType) {
            if (viewType == 1) {
                VideoDetailTitleViewHolder titleViewHolder = new VideoDetailTitleViewHolder(itemView);
                titleViewHolder.setListener(listener);
                return titleViewHolder;
            }
            if (viewType == 3) {
                HomeInfoDetailThumbsViewHolder viewHolder = new HomeInfoDetailThumbsViewHolder(itemView);
                viewHolder.setListener(listener);
                return viewHolder;
            }
            // Types 5 and 6 share one header holder and layout; any type not listed falls through
            // to the comment holder.
            if ((viewType == 5) || (viewType == 6)) {
                return new HomeInfoTitleViewHolder(itemView);
            }
            if (viewType == 4) {
                AlbumRecommendViewHolder viewHolder = new AlbumRecommendViewHolder(itemView);
                viewHolder.setListener(listener);
                return viewHolder;
            }
            if (viewType == 7) {
                return new AdComplexViewHolder(itemView);
            }
            return new CommentItemViewHolder(itemView, listener);
        }

        @Override
        public int getItemViewType(int position) {
            FeedItem feedItem = getItem(position);
            return feedItem.type;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            if (viewType == 1) return R.layout.home_info_video_details_title_item;
            if (viewType == 3) return R.layout.home_info_details_thumbs_item;
            if (viewType == 4) return R.layout.album_recommend_item;
            if ((viewType == 5) || (viewType == 6))
                return R.layout.home_info_title_layout;
            if (viewType == 7) return R.layout.ad_complex_layout;
            // Types other than 1, 3, 4, 5, 6 and 7 use the comment layout, matching
            // createItemViewHolder.
            return R.layout.comment_item_layout;
        }
    }

}
