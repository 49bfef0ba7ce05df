/*
 * Shows one camping feed post with its comments in a single list whose adapter holds FeedItem
 * rows: the post at index 0 (viewType 1), its thumbs-up row at index 1 (viewType 3), and comment
 * rows after them (viewType 2). initViews wires the list, the bottom load-more, the comment box
 * and the more menu, then requests the post; the presenter answers through the DynamicsDetailsView
 * callbacks, and the first successful details load starts comment paging. Comment, thumbs-up,
 * follow and delete actions go to the presenter behind a network check and a loading dialog. Each
 * result callback dismisses the dialog, patches the adapter data in place and, for most, posts an
 * EventBus event; the @Subscribe methods apply follow, login, image-viewer and video events.
 * Fields such as replyId, commentPage, hasMoreComments, noComment and commentRequestDone carry
 * state between the input box, the load-more listener and these callbacks.
 */
package com.belrara.home.rv.camper;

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
import com.altalia.callback.listener.CommentActionListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.event.bean.CommentEvent;
import com.altalia.event.bean.DeleteDynamicsEvent;
import com.altalia.event.bean.FollowUserEvent;
import com.altalia.event.bean.ImagesViewerFinishEvent;
import com.altalia.event.bean.ThumbsUpEvent;
import com.altalia.event.bean.LoginSuccessEvent;
import com.altalia.event.bean.VideoPlayEvent;
import com.altalia.mvp.presenter.DynamicsDetailsPresenter;
import com.altalia.mvp.view.DynamicsDetailsView;
import com.altalia.emoji.ui.EmojiBean;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.model.item.FeedItem;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ListUtils;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.UserManager;
import com.altalia.utils.ViewUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.main.R;
import com.altalia.player.VideoPlayerManager;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.BottomLoadingView;
import com.altalia.ui.utils.KeyboardStateHelper;
import com.altalia.ui.utils.ShareDialog;
import com.altalia.viewholder.CommentItemViewHolder;
import com.altalia.viewholder.DynamicsDetailThumbsViewHolder;
import com.altalia.viewholder.DynamicsDetailsTitleViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 露营圈模块中,露营动态帖子详情
 *
 */

public final class RvDynamicsDetailsActivity extends MVPBaseActivity
        implements View.OnClickListener, DynamicsDetailsView {

    /**
     * Intent extra key read by initIntentData; its value becomes dynamicsId, the post id sent with
     * every details, comment-page and submit-comment request.
     */
    public static final String EXTRA_DYNAMICS_ID = "dynamics_id";

    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @BindView(R.id.dynamics_details_edit_comment_editText)
    EditText mCommentEditText;

    @BindView(R.id.dynamics_details_emoji_imageView)
    ImageView mEmojiImageView;

    /**
     * Emoji panel toggled by the emoji button; the button's tag (true or false) records which icon
     * it shows, and with it whether the panel is open.
     */
    @BindView(R.id.dynamics_details_emoji_view)
    EmojiView mEmojiView;

    // 动态id
    private String dynamicsId;

    /**
     * Footer handed to the refresh layout as its bottom view for the load-more gesture.
     */
    private BottomLoadingView bottomLoadingView;

    // 滑动监听器
    private RecyclerView.OnScrollListener scrollListener;

    // 动态请求到的数据
    private DynamicsDetailsData details;

    // 评论数据加载的页码
    private int commentPage = 1;
    // 指示是否还有更多评论
    private boolean hasMoreComments = true;
    // 评论回复的id
    private String replyId = "0";

    /**
     * Stays true until a comment page returns at least one comment or a comment is submitted; it
     * picks what the comment button does and whether the "no more comments" toast may appear.
     */
    private boolean noComment = true;

    /**
     * Lets onResume skip resuming the video player on the first resume after creation.
     */
    private boolean isFirstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both calls run before super.onCreate, so they take effect ahead of whatever setup the
        // base activity does there.
        initWindowFlags();
        initStatusBar();
        super.onCreate(savedInstanceState);
    }

    /**
     * Guard used by onClick to drop taps that come too fast after the previous one.
     */
    private ClickGuard clickGuard = new ClickGuard();

    @OnClick(value = {R.id.dynamics_details_emoji_imageView,
            R.id.dynamics_details_send_comment_textView,
            R.id.dynamics_details_edit_comment_send_imageView,
            R.id.title_layout_left_imageView})
    @Override
    public void onClick(View v) {
        // A fast repeated tap on any of the four bound views is ignored as a whole.
        if (clickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.dynamics_details_emoji_imageView:
                Object tag = mEmojiImageView.getTag();
                // The tag is true while the keyboard icon shows, meaning the panel is open; a
                // missing tag counts as false, so the first tap opens the panel.
                boolean keyboardBg = tag != null && Boolean.parseBoolean(tag.toString());
                if (keyboardBg) {
                    switchToKeyboard();
                } else {
                    showKeyboardIcon();
                    mEmojiView.showEmojiPanel(emojiListener, mCommentEditText);
                }
                break;
            case R.id.dynamics_details_send_comment_textView:
                // With no comments yet the tap opens the soft keyboard on the input; otherwise the
                // list call below gets index 1, which in this adapter is the thumbs-up row right
                // after the post.
                if (noComment) {
                    ViewUtils.showSoftInput(mCommentEditText);
                } else {
                    mRecyclerView.e(1);
                }
                break;
            case R.id.dynamics_details_edit_comment_send_imageView:
                sendComment();
                break;
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the emoji icon back and hides the panel; used both for a tap in panel mode and whenever
     * the soft keyboard appears, so the panel and the keyboard are not shown together.
     */
    private void switchToKeyboard() {
        showEmojiIcon();
        mEmojiView.hideEmojiPanel(mCommentEditText);
    }

    /**
     * Starts with the panel hidden, then reacts only to the keyboard-show event; the hide event is
     * deliberately ignored.
     */
    private void setupKeyboard() {
        mEmojiView.hideEmojiPanel(mCommentEditText);
        KeyboardStateHelper.observe(this, new KeyboardStateHelper.KeyboardStateListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                switchToKeyboard();
            }

            @Override
            public void onKeyboardHide(int viewHeight) {

            }
        });
    }

    /**
     * Tag true marks panel mode, read back in onClick to decide the next toggle.
     */
    private void showKeyboardIcon() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.mipmap.keyboard_icon);
    }

    /**
     * Tag false marks keyboard mode, so the next emoji-button tap opens the panel.
     */
    private void showEmojiIcon() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.mipmap.emoji_icon);
    }

    /**
     * Inserts the picked emoji text at the cursor. With no selection (start below 0) it is
     * appended; otherwise the selected span is replaced, ordered with min and max, so a reversed
     * selection from 5 back to 2 still replaces characters 2 to 5.
     */
    private OnItemClickListener<EmojiBean> emojiListener = new OnItemClickListener<EmojiBean>() {
        @Override
        public void onItemClick(View v, EmojiBean item, int position) {
            Emojicon imojicon = item.emojicon;
            int start = mCommentEditText.getSelectionStart();
            int end = mCommentEditText.getSelectionEnd();
            if (start < 0) {
                mCommentEditText.append(imojicon.c());
            } else {
                mCommentEditText.getText().replace(Math.min(start, end),
                        Math.max(start, end), imojicon.c(), 0, imojicon.c().length());
            }
        }
    };

    /**
     * 发送评论
     */
    private void sendComment() {
        // Nothing is sent when checkLoginRequired returns true.
        if (checkLoginRequired()) {
            return;
        }
        // The second argument true is passed on every network check in this class; a failed check
        // simply stops the action.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        // Trimmed first, so input of only spaces counts as empty and only shows the toast.
        String content = mCommentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.comment_content_empty_str, 1);
            return;
        }
        // Panel and keyboard close and the loading dialog opens before the request;
        // onSubmitCommentSuccess or onSubmitCommentFailed dismisses the dialog.
        showEmojiIcon();
        ViewUtils.setVisibility(mEmojiView, View.GONE);
        ViewUtils.hideSoftInput(mCommentEditText);
        showLoadingDialog();

        SubmitCommentRequestBean commentBean = new SubmitCommentRequestBean();
        commentBean.setContent(content);
        commentBean.setPost_id(dynamicsId);
        // replyId "0" posts a top-level comment on the post; any other value is the comment id
        // stored by onReplyComment.
        commentBean.setReply_id(replyId);
        ((DynamicsDetailsPresenter) mPresenter).requestSubmitComment(commentBean);
    }

    @Override
    public void initIntentData() {
        // If the extra is absent dynamicsId stays null and is passed on as is to the requests.
        dynamicsId = getIntent().getStringExtra(EXTRA_DYNAMICS_ID);
    }


    // 评论输入框键盘事件监听器
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Sends on the IME Done action or on a hardware Enter key-down; returning true
            // consumes the event, while any other action returns false and is left to the editor.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                sendComment();
                return true;
            }
            return false;
        }
    };

    @Override
    protected BasePresenter providePresenter() {
        // mPresenter is cast to DynamicsDetailsPresenter throughout, so this must keep returning
        // that type.
        return createPresenter();
    }

    @Override
    protected void onDestroy() {
        mRecyclerView.b(scrollListener);
        // super.onDestroy runs exactly once on every path: no details loaded, no video object, or
        // both present.
        if (details == null) {
            super.onDestroy();
            return;
        }
        VideoPlayData videoObject = details.getVideo_object();
        if (videoObject == null) {
            super.onDestroy();
            return;
        }
        super.onDestroy();
    }

    /**
     * True until the first comment page answers; an empty first page clears it silently, while a
     * later empty page may show the "no more comments" toast.
     */
    private boolean isFirstCommentLoad = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamics_details;
    }

    protected DynamicsDetailsPresenter createPresenter() {
        return new DynamicsDetailsPresenter();
    }


    /**
     * Sets up the title bar, the more menu, load-more, the list and its adapter before calling
     * loadDetails, so the adapter exists by the time the details callback casts and fills it.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.details_str);
        // The right part of the title bar is a ViewStub; the more view can only be found after
        // inflate.
        ViewStub viewStub = (ViewStub) findViewById(R.id.title_layout_right_viewStub);
        viewStub.inflate();
        TextView more = (TextView) findViewById(R.id.common_title_right_textView);
        more.setBackgroundResource(R.mipmap.black_more_h_icon);
        more.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The menu does nothing until the post details have loaded.
                if (details == null) {
                    return;
                }
                ShareDialog shareDialog = new ShareDialog();
                // Delete handler sends the id carried by the options, set to the post id below, to
                // requestDeleteDynamics; the result comes back in onDeleteDynamicsSuccess or
                // onDeleteDynamicsFailed.
                shareDialog.setOnDeleteClickListener(new OnItemClickListener<ShareDialog.ShareOptions>() {
                    @Override
                    public void onItemClick(View v, ShareDialog.ShareOptions item, int position) {
                        if (!NetWorkUtils.isNetworkAvailable(v.getContext(), true)) {
                            return;
                        }
                        showLoadingDialog();
                        SignalIdRequestBean bean = new SignalIdRequestBean();
                        bean.setId(item.getId());
                        ((DynamicsDetailsPresenter) mPresenter).requestDeleteDynamics(bean);
                    }
                });
                ShareDialog.ShareOptions options = new ShareDialog.ShareOptions();
                AuthorData author = details.getAuthor();
                // Delete is offered only when the post author's id equals the logged-in user id;
                // with a null author it is never offered.
                if (author != null && TextUtils.equals(author.getId(),
                        UserManager.getInstance().getUserId())) {
                    options.setCanDelete(true);
                }
                // Type "0" shares the author nickname, the text and the first image with "_small"
                // appended, e.g. "a.jpg" becomes "a.jpg_small"; other types use the camp detail's
                // name and image, and a null camp detail returns without showing the dialog.
                if ("0".equals(details.getType())) {
                    if (author != null) {
                        options.setTitle(author.getNickname());
                    }
                    options.setContent(details.getContent());
                    String[] imgs = details.getImg();
                    if (!ListUtils.isArrayEmpty(imgs)) {
                        options.setImageUrl(StringUtils.concat(imgs[0], "_small"));
                    }
                } else {
                    CampInfoData info = details.getCamp_detail();
                    if (info == null) {
                        return;
                    }
                    options.setTitle(info.getName());
                    options.setContent(details.getContent());
                    options.setImageUrl(StringUtils.concat(info.getImgpath(), "_small"));
                }
                options.setShareUrl(details.getShare_url());
                options.setShareType(2);
                options.setId(details.getId());
                options.setWechatShare(details.getWechat_share());
                shareDialog.show(RvDynamicsDetailsActivity.this, options);
            }
        });
        mCommentEditText.setOnEditorActionListener(editorActionListener);

        Context appContext = getApplicationContext();
        // Only load-more is on; pull-to-refresh and overscroll are off, so a bottom drag is the
        // only way to fetch further comment pages.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);

        bottomLoadingView = new BottomLoadingView();
        mRefreshLayout.setBottomView(bottomLoadingView);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                super.a(refreshLayout);
            }


            // Checks, in order, a comment request still in flight, no more pages, then the
            // network; every early exit makes the same mRefreshLayout.h() call the comment
            // callbacks make when a page request ends.
            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                super.b(refreshLayout);
                // commentRequestDone is false while a page is in flight, so a second drag cannot
                // request the same page twice; it also starts false, so drags before the first
                // page is requested stop here.
                if (!commentRequestDone) {
                    mRefreshLayout.h();
                    return;
                }
                if (!hasMoreComments) {
                    // The toast is skipped when the post has no comments at all.
                    if (!noComment) {
                        ToastUtils.showToast(R.string.no_more_comment_str, 1);
                    }
                    mRefreshLayout.h();
                    return;
                }
                boolean networkAvailable = NetWorkUtils.isNetworkAvailable(appContext, true);
                if (networkAvailable) {
                    loadComments();
                } else {
                    mRefreshLayout.h();
                }
            }
        });
        // Same listener instance is kept in scrollListener and passed to the list again in
        // onDestroy.
        scrollListener = new DetailsScrollListener();
        mRecyclerView.a(scrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(appContext,
                LinearLayoutManager.VERTICAL, false));
        // Every row holder gets this one listener; each action except onContentClick first runs
        // the login check, and onContentClick does nothing.
        mRecyclerView.setAdapter(new DynamicsDetailsAdapter(this,
                new CommentActionListener() {
                    @Override
                    public void onReplyComment(SuperCommentData next) {
                        // The login check runs on whatever activity the manager reports as
                        // current, cast to BaseActivity, not on this instance.
                        if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).checkLoginRequired()) {
                            return;
                        }
                        if (next == null) {
                            return;
                        }
                        AuthorData replyAuthor = next.getAuthor();
                        if (replyAuthor == null) {
                            return;
                        }
                        // Opens the keyboard, sets a "reply: nickname" style hint and stores the
                        // target id; replyId stays set until a submit succeeds or the keyboard
                        // hides with an empty box.
                        ViewUtils.showSoftInput(mCommentEditText);
                        mCommentEditText.setHint(getString(R.string.colon_joint_str,
                                getString(R.string.reply_str), replyAuthor.getNickname()));
                        replyId = next.getId();
                    }

                    @Override
                    public void onContentClick(String str) {

                    }

                    @Override
                    public void onThumbsUpDynamics(DynamicsDetailsData data) {
                        if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).checkLoginRequired()) {
                            return;
                        }
                        thumbsUpDynamics(data);
                    }

                    @Override
                    public void onThumbsUpComment(String str) {
                        if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).checkLoginRequired()) {
                            return;
                        }
                        thumbsUpComment(str);
                    }

                    @Override
                    public void onFollowUser(AuthorData data) {
                        if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).checkLoginRequired()) {
                            return;
                        }
                        followAuthor(data);
                    }
                }));
        // The details request starts before keyboard observation is set up.
        loadDetails();
        setupKeyboard();
    }

    /**
     * 关注用户
     */
    private void followAuthor(AuthorData author) {
        // The result arrives in onFollowUserSuccess or onFollowUserFailed, both of which close the
        // dialog opened below.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingDialog();
        ((DynamicsDetailsPresenter) mPresenter).requestFollowUser(author);
    }


    /**
     * 评论请求是否已结束
     */
    private boolean commentRequestDone;

    /**
     * Retries the details request after the load-failed view was shown.
     */
    @Override
    protected void onReloadData() {
        super.onReloadData();
        loadDetails();
    }

    /**
     * 加载动态详情
     */
    private void loadDetails() {
        // Without network the failed view is shown with argument 1 and no dialog; a failed request
        // in onLoadDetailsFailed uses 2.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            showLoadFailedView(1);
            return;
        }
        showLoadingDialog();
        ((DynamicsDetailsPresenter) mPresenter).requestDynamicsDetails(dynamicsId);
    }

    private void requestDetails() {
        ((DynamicsDetailsPresenter) mPresenter).requestDynamicsDetails(dynamicsId);
    }


    /**
     * Marks a page as in flight and asks for commentPage, which starts at 1 and rises only after a
     * non-empty page, so a failed page is asked for again on the next drag.
     */
    private void loadComments() {
        commentRequestDone = false;
        ((DynamicsDetailsPresenter) mPresenter).requestCommentList(dynamicsId, commentPage);
    }

    @Override
    public void onHideKeyboard() {
        super.onHideKeyboard();
        // 输入框为空时恢复为评论动态
        if (TextUtils.isEmpty(mCommentEditText.getText())) {
            // Only an empty box returns to a top-level comment; if text was typed the reply target
            // and hint are kept.
            replyId = "0";
            mCommentEditText.setHint(R.string.comment_hint_str);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ImagesViewerFinishEvent event) {
        // Status bar style 1 is set again whenever the image viewer reports it has closed.
        setStatusBarStyle(1);
    }

    /**
     * Handles the event posted by onFollowUserSuccess. There the toast treats isFollowed as the
     * state before the request, so matches are set to its opposite. The first loop flips only the
     * first row whose post author matches; the second flips only the first matching entry in any
     * row's creditlist, then returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserEvent event) {
        AuthorData author = event.author;
        boolean followed = author.isFollowed();
        String authorId = author.getId();
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> objects = adapter.getData();
        // With no rows there is nothing to update.
        if (ListUtils.isEmpty(objects)) {
            return;
        }
        int size = objects.size();
        for (int i = 0; i < size; i++) {
            FeedItem item = objects.get(i);

            DynamicsDetailsData itemData = item.dynamicsDetails;
            if (itemData == null) {
                continue;
            }
            AuthorData itemAuthorData = itemData.getAuthor();
            if (itemAuthorData == null) {
                continue;
            }
            if (TextUtils.equals(authorId, itemAuthorData.getId())) {
                itemAuthorData.setFollowed(!followed);
                break;
            }
        }
        adapter.f();
        for (int i = 0; i < size; i++) {
            FeedItem item = objects.get(i);

            DynamicsDetailsData itemData = item.dynamicsDetails;
            if (itemData == null) {
                continue;
            }
            // Rows without a creditlist, such as comment rows with no dynamicsDetails, are
            // skipped.
            ArrayList<AuthorData> creditLists = itemData.getCreditlist();
            if (ListUtils.isEmpty(creditLists)) {
                continue;
            }
            int creditListSize = creditLists.size();
            for (int j = 0; j < creditListSize; j++) {
                AuthorData creditData = creditLists.get(j);
                if (TextUtils.equals(authorId, creditData.getId())) {
                    creditData.setFollowed(!followed);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(LoginSuccessEvent event) {
        // After login the adapter, if set, gets the same f() call used after other in-place data
        // changes.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.f();
        }
    }


    /**
     * When scrolling settles to idle it closes the keyboard, runs onHideKeyboard so an empty box
     * drops its reply target, and hides the emoji panel.
     */
    private class DetailsScrollListener extends RecyclerViewOnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ViewUtils.hideSoftInput(mCommentEditText);
                onHideKeyboard();
                showEmojiIcon();
                ViewUtils.setVisibility(mEmojiView, View.GONE);
            }
        }
    }

    /**
     * viewType 1 is the post, 3 the thumbs-up row and any other value a comment; createHolder and
     * getItemLayoutId must map the same values to matching holders and layouts.
     */
    private static final class DynamicsDetailsAdapter
            extends BaseRecyclerAdapter<FeedItem, RecyclerView.ViewHolder> {

        private CommentActionListener commentListener;

        public DynamicsDetailsAdapter(Context context, CommentActionListener listener) {
            super(context);
            commentListener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
            if (viewType == 1) {
                return new DynamicsDetailsTitleViewHolder(view, commentListener);
            } else if (viewType == 3) {
                return new DynamicsDetailThumbsViewHolder(view, commentListener);
            }
            return new CommentItemViewHolder(view, commentListener);
        }

        @Override
        public int getItemViewType(int position) {
            // The type comes from the FeedItem itself, set where the rows are built in the success
            // callbacks.
            return getItem(position).viewType;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            if (viewType == 1) {
                return R.layout.dynamics_details_title_item;
            } else if (viewType == 3) {
                return R.layout.dynamics_details_thumbs_item;
            }
            return R.layout.comment_item_layout;
        }
    }

    /**
     * Copies the fullscreen and play-end flags from the event into the post row's video data and
     * passes that row's index to the adapter. The loop ends at the first row with no video object
     * or at the first post row, so with the post at index 0 it stops there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlay(VideoPlayEvent event) {
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        ArrayList<FeedItem> items = adapter.getData();
        int size = items.size();
        for (int i = 0; i < size; i++) {

            FeedItem feedItem = items.get(i);

            VideoPlayData itemPlayData = feedItem.dynamicsDetails.getVideo_object();
            if (itemPlayData == null) {
                break;
            }
            if (feedItem.viewType == 1) {
                itemPlayData.setFromFullScreen(event.playData.isFromFullScreen());
                itemPlayData.setPlayEnd(event.playData.isPlayEnd());
                adapter.d(i);
                break;
            }
        }
    }

    /**
     * 点赞或取消点赞动态
     */
    private void thumbsUpDynamics(DynamicsDetailsData data) {
        // The prior thumbs-up state in data decides the toasts in onThumbsUpDynamicsSuccess and
        // onThumbsUpDynamicsFailed.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingDialog();
        ((DynamicsDetailsPresenter) mPresenter).requestThumbsUpDynamics(data);
    }

    /**
     * 点赞或取消点赞评论
     */
    private void thumbsUpComment(String id) {
        // Only the comment id is sent; the row with that id is toggled in
        // onThumbsUpCommentSuccess.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingDialog();
        ((DynamicsDetailsPresenter) mPresenter).requestThumbsUpComment(id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mShouldPauseVideo set to false skips pausing just once; it is set back to true here, so
        // the next pause stops the player again.
        if (mShouldPauseVideo) {
            VideoPlayerManager.getInstance().pause();
        } else {
            mShouldPauseVideo = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首次进入时不恢复播放
        if (isFirstResume) {
            // The first resume follows creation, so there is nothing to resume yet; later resumes
            // restart the player.
            isFirstResume = false;
            return;
        }
        VideoPlayerManager.getInstance().resume();
    }

    @Override
    public void onSubmitCommentFailed(String message) {
        // The typed text is kept, so the user can send it again.
        dismissLoadingDialog();
        ToastUtils.showToast(R.string.comment_failed_str, 1);
    }

    @Override
    public void onLoadDetailsSuccess(CommonResponse<DynamicsDetailsData> response) {
        dismissLoadingDialog();
        showContentView();
        details = response.getData();
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        // 显示动态内容
        FeedItem item = new FeedItem();
        item.viewType = 1;
        item.dynamicsDetails = details;

        // Takes the play-end flag from the player's current data, so a video that already finished
        // still shows as ended after a reload.
        VideoPlayData playData = details.getVideo_object();
        if (playData != null) {
            VideoPlayData currentVideoPlayData = VideoPlayerManager.getInstance().getCurrentPlayData();
            if (currentVideoPlayData != null) {
                playData.setPlayEnd(currentVideoPlayData.isPlayEnd());
            }
        }
        ArrayList<FeedItem> objects = adapter.getData();
        if (ListUtils.isEmpty(objects)) {
            adapter.addItem(item);
            // 首次加载
            loadComments();
        } else {
            adapter.setItem(item, 0);
        }
        FeedItem thumbsItem = new FeedItem();
        thumbsItem.viewType = 3;
        thumbsItem.dynamicsDetails = details;
        int size = adapter.getData().size();
        if (size < 2) {
            adapter.addItem(thumbsItem);
        } else {
            adapter.setItem(thumbsItem, 1);
        }
    }

    @Override
    public void onLoadDetailsFailed(String error) {
        dismissLoadingDialog();
        showLoadFailedView(2);
    }

    @Override
    public void onLoadCommentsSuccess(CommonResponse<CommentListData> response) {
        // Set before anything else so the next load-more drag is accepted even if this page was
        // empty.
        commentRequestDone = true;
        mRefreshLayout.h();
        CommentListData listData = response.getData();
        ArrayList<CommentData> commentList = listData.getList();
        if (ListUtils.isEmpty(commentList)) {
            hasMoreComments = false;
            if (!isFirstCommentLoad) {
                if (!noComment) {
                    ToastUtils.showToast(R.string.no_more_comment_str, 1);
                }
            } else {
                isFirstCommentLoad = false;
            }
            return;
        }
        isFirstCommentLoad = false;
        int commentSize = commentList.size();
        if (commentSize > 0) {
            noComment = false;
        }
        ArrayList<FeedItem> results = new ArrayList<>();
        for (int i = 0; i < commentSize; i++) {
            CommentData data = commentList.get(i);
            FeedItem item = new FeedItem();
            item.viewType = 2;
            item.commentData = data;
            results.add(item);
        }
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        adapter.addItems(results);
        // The page only advances after comments were added, so an empty reply never skips a page.
        commentPage++;
    }

    @Override
    public void onLoadCommentsFailed(String error) {
        commentRequestDone = true;
        mRefreshLayout.h();
    }

    @Override
    public void onSubmitCommentSuccess(CommonResponse<CommentResultData> response) {
        dismissLoadingDialog();
        mCommentEditText.setText(null);
        ToastUtils.showToast(R.string.comment_success_str, 0);
        noComment = false;

        CommentResultData data = response.getData();
        boolean isReply = data.isReply();
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> feedItems = adapter.getData();
        if (ListUtils.isEmpty(feedItems)) {
            CommentData comment = CommentResultData.translateCommentData(data);
            FeedItem item = new FeedItem();
            item.viewType = 2;
            item.commentData = comment;
            feedItems.add(item);
        } else {
            int feedItemSize = feedItems.size();
            if (isReply) {
                for (int i = 0; i < feedItemSize; i++) {
                    FeedItem item = feedItems.get(i);
                    if (item.viewType != 2) {
                        continue;
                    }
                    CommentData commentData = item.commentData;
                    // Only comment rows whose id equals replyId match; if none match, the reply is
                    // not shown locally but the event is still posted.
                    if (commentData != null && TextUtils.equals(commentData.getId(), replyId)) {
                        SuperCommentData superComment = CommentResultData.translateSuperCommentData(data);
                        ArrayList<SuperCommentData> superCommentList = commentData.getReply();
                        // A missing or empty reply list is replaced by a new list stored on the
                        // comment before the reply is added.
                        if (ListUtils.isEmpty(superCommentList)) {
                            superCommentList = new ArrayList<>();
                            commentData.setReply(superCommentList);
                        }
                        superCommentList.add(superComment);
                        break;
                    }
                }
            } else {
                CommentData comment = CommentResultData.translateCommentData(data);
                FeedItem item = new FeedItem();
                item.viewType = 2;
                item.commentData = comment;
                feedItems.add(2, item);
            }
        }
        adapter.f();

        // Only a top-level comment fills event.comment; for a reply only postId is set.
        CommentEvent event = new CommentEvent();
        event.postId = dynamicsId;
        if (!isReply) {
            // 发表的是一级评论
            event.comment = CommentResultData.translateSuperCommentData(data);
        }
        EventBus.getDefault().post(event);
        // Reset last, because the reply branch above still reads replyId.
        replyId = "0";
    }

    @Override
    public void onThumbsUpDynamicsSuccess(CommonResponse<String> response, DynamicsDetailsData data) {
        dismissLoadingDialog();
        boolean followed = data.isFollowed();

        ThumbsUpEvent thumbsUpEvent = new ThumbsUpEvent();
        thumbsUpEvent.wasThumbsUp = followed;
        thumbsUpEvent.dynamicsPostId = dynamicsId;
        EventBus.getDefault().post(thumbsUpEvent);

        ToastUtils.showToast(followed ? R.string.un_thumbsUp_success_str : R.string.thumbsUp_success_str,
                0);
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> items = adapter.getData();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            FeedItem item = items.get(i);
            if (item.viewType == 3) {
                item.dynamicsDetails.setFollowed(!followed);
                adapter.d(i);
                break;
            }
        }
    }

    @Override
    public void onThumbsUpDynamicsFailed(String error, DynamicsDetailsData data) {
        dismissLoadingDialog();
        // The failure toast chooses the un-thumbs-up or thumbs-up text from the same prior state.
        boolean followed = data.isFollowed();
        ToastUtils.showToast(followed ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str,
                1);
    }

    @Override
    public void onThumbsUpCommentSuccess(CommonResponse<String> response, String id) {
        dismissLoadingDialog();
        DynamicsDetailsAdapter adapter = (DynamicsDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> feedItems = adapter.getData();
        int size = feedItems.size();
        for (int i = 0; i < size; i++) {
            FeedItem item = feedItems.get(i);
            CommentData data = item.commentData;
            if (data == null) {
                continue;
            }
            if (TextUtils.equals(id, data.getId())) {
                boolean followed = item.commentData.isFollowed();
                int credit = item.commentData.getCredit_num();
                if (followed) {
                    item.commentData.setFollowed(false);
                    item.commentData.setCredit_num(credit - 1);
                } else {
                    item.commentData.setFollowed(true);
                    item.commentData.setCredit_num(credit + 1);
                }
                adapter.f();
                break;
            }
        }
    }

    @Override
    public void onThumbsUpCommentFailed(String error, String id) {
        // Row state is left unchanged on failure.
        dismissLoadingDialog();
        ToastUtils.showToast(R.string.thumbsUp_failed_str, 1);
    }

    @Override
    public void onFollowUserSuccess(CommonResponse<String> response, AuthorData data) {
        dismissLoadingDialog();
        boolean isFollowed = data.isFollowed();
        ToastUtils.showToast(
                isFollowed ? R.string.un_follow_success_str : R.string.follow_success_str,
                0);
        FollowUserEvent event = new FollowUserEvent();
        event.author = data;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFollowUserFailed(String error, AuthorData data) {
        dismissLoadingDialog();
        // The failure toast uses the prior state the same way as the success toast.
        boolean isFollowed = data.isFollowed();
        ToastUtils.showToastText(getString(
                isFollowed ? R.string.un_follow_failed_str : R.string.follow_failed_str),
                1);
    }

    @Override
    public void onDeleteDynamicsSuccess(CommonResponse response, String id) {
        dismissLoadingDialog();
        DeleteDynamicsEvent event = new DeleteDynamicsEvent();
        event.deletedPostId = id;
        EventBus.getDefault().post(event);
        onBackPressed();
    }

    @Override
    public void onDeleteDynamicsFailed(String error) {
        // The screen stays open, so the user can try the delete again.
        dismissLoadingDialog();
        ToastUtils.showToast(R.string.del_failed_str, 1);
    }
}
