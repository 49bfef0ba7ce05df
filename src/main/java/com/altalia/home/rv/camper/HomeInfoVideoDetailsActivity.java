/*
 * Shows one feed item with a video, then builds a list under it from the item's like list, an
 * optional ad, recommendations and comment pages loaded one at a time. The dynamics id comes from
 * the launching intent. initView sets up the list and asks the presenter for the detail, and the
 * presenter answers through the on...Result and on...Error callbacks. The detail callback rebuilds
 * the rows and starts comment paging. Load-more then fetches later pages, guarded by
 * commentRequestIdle, hasMoreComments and page. Comment, like, follow and delete requests follow
 * the same request-then-callback pattern, change the adapter's rows in place and post EventBus
 * events; the EventBus subscribers here keep follow, login and playback state in step.
 */
package com.altalia.home.rv.camper;

import android.app.Activity;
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

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.event.bean.CommentEvent;
import com.altalia.event.bean.DeleteDynamicsEvent;
import com.altalia.event.bean.FollowUserEvent;
import com.altalia.event.bean.ImagesViewerFinishEvent;
import com.altalia.event.bean.ThumbsUpEvent;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.event.bean.VideoPlayEvent;
import com.altalia.mvp.inter.HomeInfoDetailsInter;
import com.altalia.mvp.presenter.HomeInfoDetailsPresenter;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.main.R;
import com.altalia.player.RvMediaPlayerManager;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.viewholder.AdComplexViewHolder;
import com.altalia.viewholder.AlbumRecommendViewHolder;
import com.altalia.viewholder.CommentItemViewHolder;
import com.altalia.viewholder.HomeInfoDetailThumbsViewHolder;
import com.altalia.viewholder.HomeInfoTitleViewHolder;
import com.altalia.viewholder.VideoDetailTitleViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import io.github.rockerhieu.emojicon.EmojiconsData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen showing a video item's details, followed by its like list, an optional ad,
 * recommendations and a paged comment list. Rows are DynamicsDetailsContentData objects whose
 * viewType picks the view holder: 1 title, 3 likes, 7 ad, 5 recommend header, 4 recommendation, 6
 * comment header, 2 comment.
 */
public final class HomeInfoVideoDetailsActivity extends MVPBaseActivity<HomeInfoDetailsInter, HomeInfoDetailsPresenter> implements View.OnClickListener,
        HomeInfoDetailsInter {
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
    /**
     * Set from the intent extra "dynamics_id"; sent as the id for the detail and comment-list
     * requests and as the article id of new comments.
     */
    private String dynamicsId;
    /**
     * Kept in a field so onDestroy can remove the same instance it added in initView.
     */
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
    private CustomerRefreshBottom loadingView;

    // 第一次进入时不需要恢复之前的播放
    private boolean isFirstResume = true;

    /**
     * Every tap routed through onClick is dropped while isFastClick reports a repeat.
     */
    private ClickGuard clickGuard = new ClickGuard();

    /**
     * Inserts the picked emoji at the caret of the comment box, or over the selected text if there
     * is a selection.
     */
    private OnItemClickListener<EmojiconsData> emojiItemListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData emojiBean, int position) {
            io.github.rockerhieu.emojicon.emoji.Emojicon emoji = emojiBean.emojicon;
            // A selection can run backwards, with start after end, so the replace below orders
            // them. For example, start 5 and end 2 replace the characters 2..5.
            int start = mCommentEditText.getSelectionStart();
            int end = mCommentEditText.getSelectionEnd();
            if (start < 0) {
                // 输入的时候,没有焦点则start,end=-1
                mCommentEditText.append(emoji.getEmoji());
            } else {
                // When start equals end this inserts at the caret without removing anything.
                mCommentEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getEmoji(), 0,
                        emoji.getEmoji().length());
            }
        }
    };

    /**
     * Sends the comment from the soft keyboard's Done action or from a hardware Enter key press.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The event is null for a plain IME action, so it is checked before reading the key
            // code.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent
                    .ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                // 发表评论
                sendComment();
                // Returning true consumes the action, so the editor does not handle Enter again by
                // itself.
                return true;
            }
            // Any other action or key passes through to the default handling.
            return false;
        }
    };

    // ----是否需要显示Header
    private boolean showHeader = true;

    /**
     * Delegates to buildPresenter.
     */
    @Override
    protected HomeInfoDetailsPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Keyboard hiding and the EventBus must be enabled before super.onCreate, which reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableHiddenSoftKeyboardOnTouch();
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on the main thread when an image viewer finishes and passes 1 to setPageJumpType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ImagesViewerFinishEvent imagesViewerFinishEvent) {
        // The value 1 is handed on as it stands.
        setPageJumpType(1);
    }

    // 监听用户登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData loginSuccessEvent) {
        // 刷新列表
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // Rebinds every row after a login change. The adapter may not be attached yet, so it is
        // checked for null.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Builds the title bar, the comment box, the load-more footer and the list with its row
     * callbacks, then starts the detail request and the keyboard handling.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.details_str);

        ViewStub viewStub = findViewById(R.id.title_layout_right_viewStub);
        // The right-hand title button lives in a ViewStub, so it must be inflated before
        // common_title_right_textView can be found.
        viewStub.inflate();

        TextView rightTextView = findViewById(R.id.common_title_right_textView);
        rightTextView.setBackgroundResource(R.mipmap.black_more_h_icon);
        // Opens the share dialog for the loaded detail. Before the detail arrives, detailData is
        // null and the tap does nothing.
        rightTextView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (detailData == null) return;
                ShareHelper shareDialog = new ShareHelper();
                // When a share item is picked, this listener asks the presenter to delete the
                // dynamics whose id is in that item's share data; onDelDataResult or
                // onDelDataError follows.
                shareDialog.setOnItemClickListener(new OnItemClickListener<ShareHelper.ShareData>() {
                    @Override
                    public void onItemClick(View view, ShareHelper.ShareData shareOptions, int position) {
                        // The network check runs first, so no loading view stays up when offline.
                        if (!NetWorkUtils.isNetworkAvailable(view.getContext(), true)) return;
                        showLoadingView();
                        SignalIdRequestBean signalIdRequestBean = new SignalIdRequestBean();
                        signalIdRequestBean.setId(shareOptions.getId());
                        mPresenter.delDynamics(signalIdRequestBean);
                    }
                });
                ShareHelper.ShareData shareOptions = new ShareHelper.ShareData();
                AuthorData user = detailData.getUser();
                // The nickname, text and poster image are filled only when the type is "0". The
                // URL, id, type 2 and WeChat share content are set for every type.
                if ("0".equals(detailData.getType())) {
                    if (user != null) shareOptions.setTitle(user.getNickname());
                    shareOptions.setDesc(detailData.getContent());
                    String[] poster = detailData.getPoster();
                    // Only the first poster is used; it is passed with the suffix "_small" to
                    // StringUtils.concat.
                    if (!ListUtils.isEmpty(poster))
                        shareOptions.setImg(StringUtils.concat(new Object[]{poster[0], "_small"}));
                }
                shareOptions.setUrl(detailData.getShare_url());
                shareOptions.setType(2);
                shareOptions.setId(detailData.getId());
                shareOptions.setShareContentData(detailData.getWechat_share());
                // WeChat friend, timeline and copy link; no item that calls back the listener.
                shareDialog.showShareDialog(HomeInfoVideoDetailsActivity.this, shareOptions, true, true, false, true, false, false, false, false, false);
            }
        });

        // Lets the keyboard's Done or Enter key submit the comment through editorActionListener.
        mCommentEditText.setOnEditorActionListener(editorActionListener);

        // The application context is used for network checks and the layout manager, so these
        // callbacks do not hold the activity through it.
        final Context context = getApplicationContext();

        // Only pull-up load-more is enabled; pull-down refresh and over-scroll are off.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        // Footer view shown while the next comment page is loading.
        loadingView = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(loadingView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // commentRequestIdle is false until the first comment response arrives and again
                // while a page is in flight, so load-more closes at once rather than send a second
                // request.
                if (!commentRequestIdle) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // Once an empty page has come back, no more requests are sent. The no-more toast
                // appears only if some comments were loaded, so a post with none stays quiet.
                if (!hasMoreComments) {
                    if (!noComments) ToastUtils.show(R.string.no_more_comment_str, 1);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // Requests the page held in the page field; onGetCommentListResult or
                // onGetCommentListError finishes the footer.
                loadComments();
            }
        });

        // Hides the keyboard and emoji panel whenever scrolling stops; see ScrollListener.
        scrollListener = new ScrollListener();
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps this activity as its context and routes row actions back here. The
        // first three callbacks are left empty.
        DetailAdapter detailAdapter = new DetailAdapter(this, new OnDynamicsDetailsItemClickListener() {
            @Override
            public void onThumbsUpClick(DynamicsDetailsData dynamicsDetailsData) {

            }

            @Override
            public void onThumbsUpClick(ArticleDetailBean articleDetailBean) {
            }

            @Override
            public void onEmptyCommentClick() {
            }

            @Override
            public void onFollowClick(AuthorData authorData) {
                // Each action needing a login checks the current foreground activity, cast to
                // BaseActivity; when canShowLoginPage returns true the action stops there.
                if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()) return;
                followUser(authorData);
            }

            @Override
            public void onThumbsUpCommentClick(String commentId) {
                if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()) return;
                thumbsUpComment(commentId);
            }

            @Override
            public void onThumbsUpClick(String commentId) {
                // This callback passes the comment id to deleteComment.
                if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()) return;
                deleteComment(commentId);
            }

            @Override
            public void onCommentItemClick(SuperCommentData superCommentData) {
                // Tapping a comment makes it the reply target. The keyboard opens, the hint names
                // the author, and parentId takes the comment's id for the next sendComment.
                if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()) return;
                if (superCommentData == null) return;
                AuthorData authorData = superCommentData.getAuthor();
                // A comment without an author cannot be named in the hint, so it is not made a
                // reply target.
                if (authorData == null) return;
                ViewUtils.showSoftKeyboard(mCommentEditText);
                mCommentEditText.setHint(getString(R.string.colon_joint_str, getString(R.string.reply_str),
                        authorData.getNickname()));
                // parentId stays set until onCommentResult, or until resetInput finds the box
                // empty.
                parentId = superCommentData.getId();
            }
        });
        mRecyclerView.setAdapter(detailAdapter);

        // Starts the first detail request; its result fills the adapter created just above.
        loadDetail();

        initKeyboardHelper();
    }

    @Override
    protected void retryGetData() {
        // After the base class handles the retry, the detail request is sent again.
        super.retryGetData();
        loadDetail();
    }

    @Override
    public void initData() {
        // A missing extra leaves dynamicsId null, and that null is what the requests receive.
        dynamicsId = getIntent().getStringExtra("dynamics_id");
    }

    @Override
    protected void onDestroy() {
        // The listener is removed on every path; each branch below still ends in super.onDestroy.
        mRecyclerView.removeOnScrollListener(scrollListener);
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

    /**
     * Clears the reply target only when the box is empty, so a half-typed reply keeps its target
     * and hint.
     */
    public void resetInput() {
        if (TextUtils.isEmpty(mCommentEditText.getText())) {
            // "0" is the parent id sent for a top-level comment.
            parentId = "0";
            mCommentEditText.setHint(R.string.comment_hint_str);
        }
    }

    /**
     * Called from the row callback onThumbsUpClick(String). It checks the network, shows loading
     * and passes the comment id to the presenter's thumbsUpPost.
     */
    private void deleteComment(String commentId) {
        Context context = getApplicationContext();
        if (!NetWorkUtils.isNetworkAvailable(context, true)) return;
        showLoadingView();
        mPresenter.thumbsUpPost(commentId);
    }

    /**
     * Creates a new HomeInfoDetailsPresenter for createPresenter.
     */
    protected HomeInfoDetailsPresenter buildPresenter() {
        return new HomeInfoDetailsPresenter();
    }

    // 关注用户
    private void followUser(AuthorData authorData) {
        // The request goes out only with a network; the result arrives in onFollowResult or
        // onFollowError.
        Context context = getApplicationContext();
        if (!NetWorkUtils.isNetworkAvailable(context, true)) return;
        showLoadingView();
        mPresenter.followUser(authorData);
    }

    // 获取资讯动态详情接口
    private void loadDetail() {
        // Offline, the failed view is shown with 1 and nothing is requested. A request error later
        // shows it with 2, from onGetHomeInfoDetailsError.
        Context context = getApplicationContext();
        if (!NetWorkUtils.isNetworkAvailable(context, true)) {
            this.showLoadingFailedView(1);
            return;
        }
        this.showLoadingView();
        // The result comes back in onGetHomeInfoDetailsResult or onGetHomeInfoDetailsError.
        mPresenter.getHomeInfoDetails(dynamicsId);
    }

    // 加载评论列表接口
    private void loadComments() {
        // The flag is cleared before the request so load-more ignores pulls until this page's
        // callback sets it back.
        commentRequestIdle = false;
        mPresenter.getDynamicsCommentList(dynamicsId, page);
    }

    // 关注某人事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserEvent followUserEvent) {
        // The event carries the author as it was before the request, so the new state is the
        // opposite of followed. For example, followed true, meaning an unfollow succeeded, sets
        // false.
        AuthorData authorData = followUserEvent.authorData;
        boolean followed = authorData.isFollowed();
        String authorId = authorData.getId();
        // Assumes the adapter is already attached, as it is after initView.
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> dataList = detailAdapter.getData();
        if (ListUtils.isEmpty(dataList)) return;
        int size = dataList.size();
        // 找出是当前动态才根据ID更新数据
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData feedItem = dataList.get(i);
            HomeInfoDetailData infoDetailData = feedItem.homeInfoDetailData;
            if (infoDetailData == null) continue;
            AuthorData author = infoDetailData.getUser();
            if ((author != null) && TextUtils.equals(authorId, author.getId())) {
                author.setFollowed(!followed);
                break;
            }
        }
        detailAdapter.notifyDataSetChanged();
        // Then flips the same flag for the first matching user in the like list and returns at
        // that match.
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData feedItem = dataList.get(i);
            HomeInfoDetailData infoDetailData = feedItem.homeInfoDetailData;
            if (infoDetailData == null) continue;
            ArrayList<AuthorData> thumbsUpList = infoDetailData.getThumbup_users();
            // Rows without a detail, or with an empty like list, are skipped.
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

    /**
     * Handles back, the send icon, the emoji toggle and the send-comment text, after the
     * fast-click guard.
     */
    @Override
    @OnClick({R.id.title_layout_left_imageView, R.id.dynamics_details_send_comment_textView, R.id
            .dynamics_details_emoji_imageView, R.id.dynamics_details_edit_comment_send_imageView})
    public void onClick(View v) {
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
                // The tag records which icon is showing: true means the keyboard icon, so the
                // emoji panel is open. An untagged view counts as false.
                Object tag = mEmojiImageView.getTag();
                boolean isKeyboardIcon = tag == null ? false : Boolean.parseBoolean(tag.toString());
                // With the panel open, tapping switches back to the emoji icon and hides the
                // panel.
                if (isKeyboardIcon) {
                    showEmojiIcon();
                    mEmojiView.hiddenEmoji(mCommentEditText);
                    return;
                }

                // Otherwise the icon becomes the keyboard icon and the emoji panel opens, with
                // picks going through emojiItemListener.
                showKeyboardIcon();
                // 展开表情
                mEmojiView.showEmoji(emojiItemListener, mCommentEditText);
                break;
            case R.id.dynamics_details_send_comment_textView:
                // With no comments loaded, it opens the keyboard to write one; otherwise it
                // scrolls the list to position 1.
                if (noComments) {
                    ViewUtils.showSoftKeyboard(mCommentEditText);
                    return;
                }
                mRecyclerView.scrollToPosition(1);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the emoji panel at start, then closes it whenever the soft keyboard appears, so the
     * two never stay open together.
     */
    private void initKeyboardHelper() {
        mEmojiView.hiddenEmoji(mCommentEditText);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyboardHeight) {
                // The icon is reset to the emoji icon so its tag again reads false for the toggle
                // in onClick.
                showEmojiIcon();
                mEmojiView.hiddenEmoji();
            }

            @Override
            public void keyBoardHide(int keyboardHeight) {

            }
        });
    }

    /**
     * Marks the toggle as keyboard mode. onClick reads the Boolean tag through toString.
     */
    private void showKeyboardIcon() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.mipmap.keyboard_icon);
    }

    /**
     * Marks the toggle as emoji mode; used when the panel closes or the keyboard shows.
     */
    private void showEmojiIcon() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.mipmap.emoji_icon);
    }

    // 发表评论
    private void sendComment() {
        // Stops when a login is needed, when offline, or when the trimmed text is empty; each case
        // keeps the typed text.
        if (canShowLoginPage()) return;
        Context context = getApplicationContext();
        if (!NetWorkUtils.isNetworkAvailable(context, true)) return;
        String commentContent = mCommentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.show(R.string.comment_content_empty_str, 1);
            return;
        }
        // Closes both the emoji panel and the keyboard before the request, and resets the toggle
        // icon to match.
        showEmojiIcon();
        ViewUtils.setVisibility(mEmojiView, View.GONE);
        ViewUtils.hideSoftKeyboard(mCommentEditText);

        showLoadingView();

        SubmitCommentRequestBean submitCommentRequestBean = new SubmitCommentRequestBean();
        submitCommentRequestBean.setContent(commentContent);
        submitCommentRequestBean.setArticle_id(dynamicsId);
        // "0" posts a top-level comment. A comment id set by onCommentItemClick posts a reply to
        // that comment.
        submitCommentRequestBean.setParent_id(parentId);

        // The answer arrives in onCommentResult or onCommentError.
        mPresenter.submitComment(submitCommentRequestBean);
    }

    /**
     * 动态详情成功回调
     */
    @Override
    public void onGetHomeInfoDetailsResult(CommonResponse<HomeInfoDetailData> homeInfoCommonResponse) {
        // Rebuilds the list from scratch: clears the adapter, then adds the title row, the likes
        // row, an ad row if present, a recommend header with one row per recommendation, and
        // finally asks for comments.
        hideLoadingView();
        hideLoadingFailedView();
        // Stored in the field that sharing, comment headers and the reply count all read.
        detailData = homeInfoCommonResponse.getData();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        detailAdapter.clearData();

        DynamicsDetailsContentData detailItem = new DynamicsDetailsContentData();
        detailItem.viewType = DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE;
        detailItem.homeInfoDetailData = detailData;

        // Carries the player manager's current play-end flag into the new video data, so the title
        // row starts in the same ended state.
        VideoPlayData videoPlayData = detailData.getVideo();
        if (videoPlayData != null) {
            VideoPlayData recordVideoPlayData = RvMediaPlayerManager.getInstance().getPlayData();
            if (recordVideoPlayData != null)
                videoPlayData.setPlayEnd(recordVideoPlayData.isPlayEnd());
        }

        detailAdapter.addData(detailItem);

        DynamicsDetailsContentData thumbsUserItem = new DynamicsDetailsContentData();
        thumbsUserItem.viewType = DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE;
        thumbsUserItem.homeInfoDetailData = detailData;
        detailAdapter.addData(thumbsUserItem);

        // 广告位
        if (detailData.getAdv() != null) {
            DynamicsDetailsContentData feedItem = new DynamicsDetailsContentData();
            feedItem.viewType = DynamicsDetailsContentData.DETAIL_AD_TYPE;
            feedItem.homeInfoDetailData = detailData;
            detailAdapter.addData(feedItem);
        }

        // 推荐内容
        ArrayList<HomeInfoDetailRecommendData> recommendList = detailData.getRecommend();
        // The recommend header is added only when at least one recommendation exists.
        if (!ListUtils.isEmpty(recommendList)) {
            DynamicsDetailsContentData titleItem = new DynamicsDetailsContentData();
            titleItem.viewType = DynamicsDetailsContentData.DETAIL_RECOMMEND_TITLE_CONTENT_TYPE;
            titleItem.homeInfoDetailData = detailData;
            detailAdapter.addData(titleItem);
            for (HomeInfoDetailRecommendData data : recommendList) {
                DynamicsDetailsContentData feedItem = new DynamicsDetailsContentData();
                feedItem.viewType = DynamicsDetailsContentData.DETAIL_RECOMMEND_CONTENT_TYPE;
                feedItem.homeInfoDetailRecommendData = data;
                detailAdapter.addData(feedItem);
            }
        }

        // Comment rows are appended after everything added above. Load-more stays closed until
        // this first page answers.
        loadComments();
    }

    @Override
    public void onGetHomeInfoDetailsError(String message) {
        // The failed view here is shown with 2.
        hideLoadingView();
        showLoadingFailedView(2);
    }

    @Override
    public void onGetCommentListResult(CommonResponse<CommentListData> commonResponse) {
        // Reopens load-more and closes the footer on every response, before the list is examined.
        commentRequestIdle = true;
        mRefreshLayout.finishLoadmore();
        ArrayList<CommentData> commentList = commonResponse.getData().getList();
        boolean empty = ListUtils.isEmpty(commentList);
        // An empty page ends paging. On the first page it only clears showHeader, so no comment
        // header is ever added. On later pages it toasts that there are no more, but only when
        // comments exist.
        if (empty) {
            hasMoreComments = false;
            if (showHeader) showHeader = false;
            else if (!noComments) ToastUtils.show(R.string.no_more_comment_str, 1);
            return;
        }

        int count = commentList.size();
        // Any non-empty page marks the post as having comments; onClick and load-more read this
        // flag.
        if (count > 0) noComments = false;
        ArrayList<DynamicsDetailsContentData> subItems = new ArrayList<>();

        // The comment header comes only before the first non-empty page's rows. For example, a
        // first page of 10 adds 11 rows, and the next page adds 10.
        if (showHeader) {
            // 添加Header
            DynamicsDetailsContentData titleItem = new DynamicsDetailsContentData();
            titleItem.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE;
            titleItem.homeInfoDetailData = detailData;
            subItems.add(titleItem);
        }
        showHeader = false;

        // All rows are collected first, then added in one call; afterwards page advances, so the
        // next load-more asks for the following page.
        for (int i = 0; i < count; i++) {
            CommentData commentData = commentList.get(i);
            DynamicsDetailsContentData feedItem = new DynamicsDetailsContentData();
            feedItem.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
            feedItem.commentData = commentData;
            subItems.add(feedItem);
        }

        ((DetailAdapter) mRecyclerView.getAdapter()).addData(subItems);
        // 自加1
        page += 1;
    }

    @Override
    public void onGetCommentListError(String message) {
        // A failed page only reopens load-more. page is unchanged, so the next pull retries the
        // same page.
        commentRequestIdle = true;
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void onCommentResult(CommonResponse<CommentResultData> commonResponse) {
        // Clears the box and marks the post as having comments. The new comment then goes into the
        // list, either as a top-level row or nested in its parent's replies, depending on
        // isCmsReply.
        hideLoadingView();
        mCommentEditText.setText(null);
        ToastUtils.show(R.string.comment_success_str, 0);
        noComments = false;
        CommentResultData commentData = commonResponse.getData();
        boolean cmsReply = commentData.isCmsReply();

        // The local list is named detailData and hides the field; this.detailData refers to the
        // loaded detail.
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> detailData = detailAdapter.getData();
        boolean empty = ListUtils.isEmpty(detailData);
        // With no rows at all, the comment is added as a bare row without a header.
        if (empty) {
            CommentData newCommentData = CommentResultData.translateCmsCommentData(commentData);
            DynamicsDetailsContentData commentItem = new DynamicsDetailsContentData();
            commentItem.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
            commentItem.commentData = newCommentData;
            detailData.add(commentItem);
        } else {
            int size = detailData.size();
            // A top-level comment goes in at the first existing comment row, so it appears above
            // older comments. For example, rows [title, likes, header, c1, c2] put it at index 3.
            if (!cmsReply) {
                CommentData newCommentData = CommentResultData.translateCmsCommentData(commentData);
                DynamicsDetailsContentData commentItem = new DynamicsDetailsContentData();
                commentItem.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE;
                commentItem.commentData = newCommentData;

                // 寻找新添加的位置
                int index = 0;
                // Only the first comment row is needed, so the search stops there.
                for (int i = 0; i < size; i++) {
                    DynamicsDetailsContentData feedItem = detailData.get(i);
                    if (feedItem.viewType == DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE) {
                        index = i;
                        break;
                    }
                }

                // Index 0 is the title row, so 0 here means no comment row was found. A header and
                // the comment are then appended at the end.
                if (index == 0) {
                    // 还没有评论时先添加评论标题
                    DynamicsDetailsContentData titleItem = new DynamicsDetailsContentData();
                    titleItem.viewType = DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE;
                    titleItem.homeInfoDetailData = this.detailData;
                    detailData.add(titleItem);
                    detailData.add(commentItem);
                } else detailData.add(index, commentItem);
            } else {
                // 添加回复列表
                for (int i = 0; i < size; i++) {
                    DynamicsDetailsContentData feedItem = detailData.get(i);
                    if (feedItem.viewType != DynamicsDetailsContentData.DETAIL_COMMENT_CONTENT_TYPE) continue;
                    CommentData parentComment = feedItem.commentData;
                    if (parentComment == null) continue;
                    if (TextUtils.equals(parentComment.getId(), parentId)) {
                        SuperCommentData superCommentData = CommentResultData.translateCmsSuperCommentData
                                (commentData);
                        ArrayList<SuperCommentData> replyList = parentComment.getReply();
                        // A comment without replies gets a new list, which is stored on it before
                        // the reply is added.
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

        // The field's reply count goes up by one for both comments and replies, then all rows
        // rebind.
        this.detailData.setReply_num(this.detailData.getReply_num() + 1);
        detailAdapter.notifyDataSetChanged();

        // Other screens learn about the new comment for this dynamics id. Only a top-level comment
        // sends its data along.
        CommentEvent commentEvent = new CommentEvent();
        commentEvent.dynamicsId = dynamicsId;
        if (!cmsReply) commentEvent.superCommentData = CommentResultData.translateCmsSuperCommentData(commentData);
        EventBus.getDefault().post(commentEvent);
        // Clears the reply target after each success. The hint is reset later by resetInput.
        parentId = "0";
    }

    @Override
    public void onCommentError(String message) {
        // The typed text is kept, so the comment can be sent again.
        hideLoadingView();
        ToastUtils.show(R.string.comment_failed_str, 1);
    }

    // 点赞某篇动态回调
    @Override
    public void onThumbsUpResult(CommonResponse<String> stringCommonResponse, String dynamicsId) {
        // Flips the like flag on the row the id belongs to. The returned thumbsUp is the state
        // before the flip, and it picks both the event and the toast.
        hideLoadingView();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> dataList = detailAdapter.getData();
        int size = dataList.size();
        boolean thumbsUp = false;
        // 找出是当前动态才根据ID更新数据
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData feedItem = dataList.get(i);

            // When the id is this screen's own, only the likes row is flipped, and the loop goes
            // on because the branch does not break.
            if (TextUtils.equals(this.dynamicsId, dynamicsId) && feedItem.viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) {
                // 由于点赞按钮在当前要点赞的动态下
                thumbsUp = feedItem.homeInfoDetailData.isFollowed();
                feedItem.homeInfoDetailData.setFollowed(!thumbsUp);
                detailAdapter.notifyItemChanged(i);
            } else {
                // 需要找出是哪个动态进行点赞
                if (feedItem.homeInfoDetailRecommendData == null) continue;
                if (!TextUtils.equals(feedItem.homeInfoDetailRecommendData.getId(), dynamicsId)) continue;
                thumbsUp = feedItem.homeInfoDetailRecommendData.isFollowed();
                feedItem.homeInfoDetailRecommendData.setFollowed(!thumbsUp);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
        ThumbsUpEvent thumbsUpEvent = new ThumbsUpEvent();
        // The event carries the earlier state. For example, true, meaning the item was liked,
        // gives the un-like success toast.
        thumbsUpEvent.thumbsUp = thumbsUp;
        thumbsUpEvent.id = dynamicsId;
        EventBus.getDefault().post(thumbsUpEvent);
        ToastUtils.show(thumbsUp ? R.string.un_thumbsUp_success_str : R.string.thumbsUp_success_str, 0);
    }

    @Override
    public void onThumbsUpError(String message, String dynamicsId) {
        // Changes no flags. For each row whose detail or recommendation id matches, it shows a
        // failure toast worded from that row's current flag.
        hideLoadingView();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> dataList = detailAdapter.getData();
        int size = dataList.size();
        // 找出是当前动态才根据ID更新数据
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData feedItem = dataList.get(i);

            if (feedItem.homeInfoDetailData != null && TextUtils.equals(feedItem.homeInfoDetailData.getId(), dynamicsId)) {
                // 由于点赞按钮在当前要点赞的动态下
                boolean thumbsUp = feedItem.homeInfoDetailData.isFollowed();
                ToastUtils.show(thumbsUp ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, 1);
            } else {
                // 需要找出是哪个动态进行点赞
                if (feedItem.homeInfoDetailRecommendData == null) continue;
                if (!TextUtils.equals(feedItem.homeInfoDetailRecommendData.getId(), dynamicsId)) continue;
                boolean thumbsUp = feedItem.homeInfoDetailRecommendData.isFollowed();
                ToastUtils.show(thumbsUp ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str, 1);
            }
        }
    }

    // 点赞动态评论
    private void thumbsUpComment(String commentId) {
        // Checks the network and shows loading; the presenter's answer goes to
        // onThumbsUpCommentResult or onThumbsUpCommentError.
        Context context = getApplicationContext();
        if (!NetWorkUtils.isNetworkAvailable(context, true)) return;
        showLoadingView();
        mPresenter.thumbsUpComment(commentId);
    }

    @Override
    public void onThumbsUpCommentResult(CommonResponse<String> stringCommonResponse, String commentId) {
        // Toggles the like flag on the first comment row with this id and moves its count to
        // match. For example, not liked with 4 becomes liked with 5.
        hideLoadingView();
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        ArrayList<DynamicsDetailsContentData> dataList = detailAdapter.getData();
        int size = dataList.size();
        boolean updated = false;
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData feedItem = dataList.get(i);
            if (feedItem.commentData == null) continue;
            if (!TextUtils.equals(commentId, feedItem.commentData.getId())) continue;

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

        // Rows are rebound only if a matching comment was found.
        if (updated) detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThumbsUpCommentError(String message, String commentId) {
        hideLoadingView();
        ToastUtils.show(R.string.thumbsUp_failed_str, 1);
    }

    // 关注某人回调
    @Override
    public void onFollowResult(CommonResponse<String> stringCommonResponse, AuthorData authorData) {
        // authorData holds the state before the request, so true means an unfollow just succeeded.
        hideLoadingView();
        ToastUtils.show(authorData.isFollowed() ? R.string.un_follow_success_str : R.string.follow_success_str, 0);
        FollowUserEvent followUserEvent = new FollowUserEvent();
        followUserEvent.authorData = authorData;
        // onFollowUser in this activity also receives this event, and flips the follow flags on
        // the rows.
        EventBus.getDefault().post(followUserEvent);
    }

    @Override
    public void onFollowError(String message, AuthorData authorData) {
        hideLoadingView();
        // The toast wording comes from the state before the request; nothing else changes.
        ToastUtils.show(getString(authorData.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str),
                1);
    }

    @Override
    public void onDelDataResult(CommonResponse commonResponse, String dynamicsId) {
        // Announces the deleted id to other screens, then leaves this screen.
        hideLoadingView();
        DeleteDynamicsEvent deleteDynamicsEvent = new DeleteDynamicsEvent();
        deleteDynamicsEvent.dynamicsId = dynamicsId;
        EventBus.getDefault().post(deleteDynamicsEvent);
        onBackPressed();
    }

    @Override
    public void onDelDataError(String message) {
        // The screen stays open after a failed delete.
        hideLoadingView();
        ToastUtils.show(R.string.del_failed_str, 1);
    }

    // 播放事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlay(VideoPlayEvent videoPlayEvent) {
        // Copies the full-screen and play-end flags from the event onto the title row's video data
        // and rebinds that row.
        DetailAdapter detailAdapter = (DetailAdapter) mRecyclerView.getAdapter();
        if (detailAdapter == null) return;
        ArrayList<DynamicsDetailsContentData> dataList = detailAdapter.getData();
        int size = dataList.size();
        // The title row is added first, so the loop settles at index 0: it stops there when the
        // detail has no video, and otherwise updates that row.
        for (int i = 0; i < size; i++) {
            DynamicsDetailsContentData feedItem = dataList.get(i);
            VideoPlayData videoPlayData = feedItem.homeInfoDetailData.getVideo();
            if (videoPlayData == null) break;
            if (feedItem.viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE) {
                videoPlayData.setFromFullScreen(videoPlayEvent.videoPlayData.isFromFullScreen());
                // 设置播放结束
                videoPlayData.setPlayEnd(videoPlayEvent.videoPlayData.isPlayEnd());
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * When scrolling comes to rest, it hides the keyboard and emoji panel, resets the toggle icon,
     * and clears the reply target if the box is empty.
     */
    private class ScrollListener extends RecyclerViewOnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ViewUtils.hideSoftKeyboard(mCommentEditText);
                resetInput();
                HomeInfoVideoDetailsActivity.this.showEmojiIcon();
                ViewUtils.setVisibility(mEmojiView, View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        // The player is interrupted after the base pause, unless needToInterruptVideo was cleared
        // for this one pause.
        super.onPause();
        // needToInterruptVideo can be cleared to skip a single pause; it is set back to true so the
        // next pause acts again.
        if (needToInterruptVideo) RvMediaPlayerManager.getInstance().interruptPlayer();
        else needToInterruptVideo = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, when no interrupt has happened yet, so it only clears
        // the flag.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Later resumes undo the interrupt made in onPause.
        RvMediaPlayerManager.getInstance().unInterruptPlayer();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_dynamics_details;
    }


    /**
     * Turns each row's viewType into a layout and view holder. createViewHolder and
     * getContentLayoutId must map the same types, and both send any unlisted type to the comment
     * layout and holder.
     */
    private static final class DetailAdapter extends BaseRecyclerAdapter<DynamicsDetailsContentData, RecyclerView.ViewHolder> {
        /**
         * The activity passed in from initView, which the title holder needs as an Activity.
         */
        private Context context;
        /**
         * Given to the likes, recommendation and comment holders; the title, header and ad holders
         * do not receive it.
         */
        private OnDynamicsDetailsItemClickListener listener;

        public DetailAdapter(Context context, OnDynamicsDetailsItemClickListener listener) {
            super(context);
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            if (viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE) {
                // The title holder needs an Activity, so context must be one.
                return new VideoDetailTitleViewHolder((Activity) context, itemView);
            }
            if (viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) {
                HomeInfoDetailThumbsViewHolder viewHolder = new HomeInfoDetailThumbsViewHolder(itemView);
                viewHolder.setOnDynamicsDetailsItemClickListener(listener);
                return viewHolder;
            }
            // The recommend header and the comment header share one holder and one layout.
            if ((viewType == DynamicsDetailsContentData.DETAIL_RECOMMEND_TITLE_CONTENT_TYPE) || (viewType == DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE)) {
                return new HomeInfoTitleViewHolder(itemView);
            }
            if (viewType == DynamicsDetailsContentData.DETAIL_RECOMMEND_CONTENT_TYPE) {
                AlbumRecommendViewHolder viewHolder = new AlbumRecommendViewHolder(itemView);
                viewHolder.setOnDynamicsDetailsItemClickListener(listener);
                return viewHolder;
            }
            if (viewType == DynamicsDetailsContentData.DETAIL_AD_TYPE) {
                return new AdComplexViewHolder(itemView);
            }
            // Every type not matched above gets a comment holder, which receives the row listener.
            return new CommentItemViewHolder(itemView, listener);
        }

        /**
         * The row's own viewType is returned, so the rows built in the activity choose their
         * layout directly.
         */
        @Override
        public int getItemViewType(int position) {
            DynamicsDetailsContentData feedItem = getItem(position);
            return feedItem.viewType;
        }

        /**
         * Picks the layout for each viewType; the grouping matches createViewHolder.
         */
        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == DynamicsDetailsContentData.DETAIL_TITLE_CONTENT_TYPE) return R.layout.home_info_video_details_title_item;
            if (viewType == DynamicsDetailsContentData.DETAIL_THUMBS_CONTENT_TYPE) return R.layout.home_info_details_thumbs_item;
            if (viewType == DynamicsDetailsContentData.DETAIL_RECOMMEND_CONTENT_TYPE) return R.layout.album_recommend_item;
            // Both header types use the same title layout.
            if ((viewType == DynamicsDetailsContentData.DETAIL_RECOMMEND_TITLE_CONTENT_TYPE) || (viewType == DynamicsDetailsContentData.DETAIL_COMMENT_TITLE_CONTENT_TYPE))
                return R.layout.home_info_title_layout;
            if (viewType == DynamicsDetailsContentData.DETAIL_AD_TYPE) return R.layout.ad_complex_layout;
            // Types other than 1, 3, 4, 5, 6 and 7 use the comment layout, matching
            // createViewHolder.
            return R.layout.comment_item_layout;
        }
    }

}
