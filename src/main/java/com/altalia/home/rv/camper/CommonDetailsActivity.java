/*
 * Runs a detail screen made of a scrolling list that pages in comments on pull-up, with a bottom
 * bar that switches between an options row and a comment input with an emoji panel. Subclasses
 * supply the presenter, the list adapter and most data work: fetching details and comments,
 * liking, following, sharing and deleting discussions. The shared hooks here are mostly empty, so
 * a subclass only overrides the ones it needs. State flows through the protected fields: paging
 * flags gate load-more, mReplyId selects the reply target, and the emoji button's tag records
 * whether the emoji panel is open. Per-instance LiveEventBus channels and EventBus events bring
 * reply, discussion and login changes in from other views.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.utils.screen.DensityUtil;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.player.RvMediaPlayerManager;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.telnono.common.base.App;
import com.telnono.lib.base.BaseBottomSheetDialog;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonDetailsActivity<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in initData; the three data extras are deserialized with
     * getSerializableExtra.
     */
    public static final String DYNAMICS_ID_EXTRA = "dynamics_id";
    public static final String HOMEINFO_DETAIL_DATA_EXTRA = "HomeInfo_Detail_Data";
    public static final String HOME_INFO_ARTICLE_DATA_EXTRA = "home_info_article_data";
    public static final String DYNAMICS_DETAILS_DATA_EXTRA = "dynamics_Details_data";

    @BindView(R.id.rlEditTop)
    protected View rlEditTop;
    //滑动时隐藏软键盘和底部弹出布局
    protected RecyclerView.OnScrollListener mOnScrollListener;
    //刷新布局
    @BindView(R.id.common_refresh_layout)
    protected TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.dynamics_details_options_layout)
    protected View mOptionsLayout;
    /**
     * At most one of these data objects is usually filled, depending on which extras the caller
     * put in the intent; any of them may be null.
     */
    protected DynamicsDetailsData mCommonDynamicsDetailsData;
    protected ArticleDetailBean mArticleDetailBean;
    protected HomeInfoDetailData mHomeInfoDetailData;
    protected String mDynamicsId;
    //加载分页请求框架
    protected CustomerRefreshBottom mCustomerRefreshBottom;

    //第一次进入不需要中断播放视频
    protected boolean isFirstEnter = true;

    //是否可以处理下一页数据
    protected boolean canLoadNextPageData;
    @BindView(R.id.dynamics_details_new_send_comment_textView)
    protected TextView mSendCommentTextView;
    @BindView(R.id.dynamics_details_options1_layout)
    protected View mOptions1Layout;
    @BindView(R.id.dynamics_details_send_comment_textView)
    protected TextView mCommentSendTextView;
    @BindView(R.id.dynamics_details_edit_comment_editText)
    protected EditText mCommentEditText;
    @BindView(R.id.dynamics_details_edit_comment_textView)
    protected TextView mCommentTextView;
    @BindView(R.id.comment_imageView)
    protected ImageView mCommentImageView;
    @BindView(R.id.dynamics_details_emoji_imageView)
    protected ImageView mEmojiImageView;
    @BindView(R.id.dynamics_details_emoji_view)
    protected EmojiView mEmojiView;
    @BindView(R.id.dynamics_details_share_imageView)
    protected ImageView mShareImageView;
    @BindView(R.id.dynamics_details_thumb_up_imageView)
    protected ImageView mThumbUpImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate runs, so it already exists
        // for anything that super.onCreate triggers.
        this.enableHiddenSoftKeyboardOnTouch();
        this.enableEventBus();
        mPresenter = createPresenter();
        //绑定View
        if (mPresenter != null) {
            mPresenter.attachView((I) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        //解除绑定View
        if (mPresenter != null) {
            mPresenter.cancelRequest();
            mPresenter.detachView();
        }
        // Both listeners were registered in initView; they are removed before super.onDestroy so
        // the text field and list stop calling back into a finishing activity.
        mCommentEditText.removeTextChangedListener(commentTextWatcher);
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // needToInterruptVideo lets one pause skip interrupting playback; the flag is then set
        // back to true, so only the next pause is spared.
        if (needToInterruptVideo) {
            RvMediaPlayerManager.getInstance().interruptPlayer();
        } else {
            needToInterruptVideo = true;
        }
        ViewUtils.hideSoftKeyboard(mCommentEditText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows creation, when nothing has been interrupted yet, so only later
        // resumes un-interrupt the shared player.
        if (isFirstEnter) {
            isFirstEnter = false;
            return;
        }
        RvMediaPlayerManager.getInstance().unInterruptPlayer();
    }

    /**
     * 通过EventBus 通知设置跳转的类型为默认值
     *
     * @param resetDefaultJumpEBData 重置默认跳转流程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ResetDefaultJumpEBData resetDefaultJumpEBData) {
        //重置流程
        this.setPageJumpType(1);
    }

    /**
     * 通过EventBus 通知更新用户信息
     *
     * @param userLoginChangedEBData 登录状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData userLoginChangedEBData) {
        // Login state can change what rows show, so the whole adapter is rebound; the null check
        // covers subclasses whose createAdapter returns null.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initView() {
        TextView title = this.findViewById(R.id.title_layout_title_textView);
        title.setText(R.string.details_str);
        //加载分享按钮
        ViewStub shareIconViewStub = findViewById(R.id.title_layout_right_viewStub);
        // The share icon lives in a ViewStub; it must be inflated before
        // common_title_right_textView can be found.
        shareIconViewStub.inflate();
        //显示分享按钮
        final TextView shareIconTextView = this.findViewById(R.id.common_title_right_textView);
        //设置详情中分享按钮背景图片
        shareIconTextView.setBackgroundResource(R.drawable.black_more_h_icon);
        shareIconTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Any open keyboard or emoji panel is closed first, so the share dialog does not
                // open over the input UI.
                manageHiddenInputUI();
                showShareDialog(true);
            }
        });
        //详情回复
        mCommentEditText.setOnEditorActionListener(mOnEditorActionListener);
        mCommentEditText.addTextChangedListener(commentTextWatcher);
        // The height is read in a posted runnable because before the first layout pass getHeight
        // returns 0.
        mCommentTextView.post(new Runnable() {
            @Override
            public void run() {
                mInputHeight = mCommentTextView.getHeight();
            }
        });
        // The application context is captured for the network check and the layout manager, and is
        // used inside the refresh listener below.
        final Context finalContext = this.getApplicationContext();
        mRefreshLayout.setEnableLoadmore(true);
        // Only pull-up load-more is used; pull-down refresh and overscroll are turned off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                //加载下一页
                if (!CommonDetailsActivity.this.canLoadNextPageData) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }

                if (!hasNextPage) {
                    if (!isCommentIsEmpty) {
                        FToastUtils.toastCenter(R.string.no_more_comment_str);
                    }
                    mRefreshLayout.finishLoadmore();
                    return;
                }

                if (NetWorkUtils.isNetworkAvailable(finalContext, true)) {

                    getCommonCommentList();

                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }
        });

        mOnScrollListener = new RvDynamicsRecyclerViewOnScrollListener();
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(finalContext, LinearLayoutManager.VERTICAL, false));
        // createAdapter returns null unless a subclass overrides it, which leaves the list without
        // an adapter.
        mRecyclerView.setAdapter(createAdapter());
        // false passes isClickReflush; retryGetData passes true for a user-started retry.
        this.getCommonDetails(false);

        initEmojiHidden();

    }

    /**
     * Hook for subclasses to provide the list adapter; the base version supplies none.
     */
    protected BaseRecyclerAdapter createAdapter(){
        return null;
    }

    @Override
    public void initData() {
        final Intent intent = this.getIntent();

        mDynamicsId = intent.getStringExtra(DYNAMICS_ID_EXTRA);
        mHomeInfoDetailData = (HomeInfoDetailData) intent.getSerializableExtra(HOMEINFO_DETAIL_DATA_EXTRA);
        mArticleDetailBean = (ArticleDetailBean) intent.getSerializableExtra(HOME_INFO_ARTICLE_DATA_EXTRA);
        mCommonDynamicsDetailsData = (DynamicsDetailsData) intent.getSerializableExtra(DYNAMICS_DETAILS_DATA_EXTRA);

        // With no id extra, the id is taken from the launch intent's scheme data, such as a deep
        // link.
        if (TextUtils.isEmpty(mDynamicsId)) {
            final IntentUtils intentUtils = new IntentUtils();
            mDynamicsId = intentUtils.getIdFromScheme(intent);
        }

        // Channel names end with this instance's toString(), so a sender must build the same key
        // to reach this screen; observing with this as owner ties each observer to the activity's
        // lifecycle.
        LiveEventBus.get("replyZone"+toString(),CommentData.class).observe(this, commentData -> {
            if (commentData==null)
                return;

            // Sets the reply target and hint before showing the input, so the next comment goes to
            // commentData as a reply.
            mReplyId=commentData.getId();
            mCommentEditText.setHint("回复："+commentData.getAuthor().getNickname());
            showCommentInput();


        });

        LiveEventBus.get("showDiscuss"+toString(), String.class).observe(this, s -> {
            if (s==null)
                return;
            showId=s;
            // The ARouter route is expected to return a BaseBottomSheetDialog; the cast fails if
            // it resolves to anything else.
            BaseBottomSheetDialog dialog = (BaseBottomSheetDialog) ARouter.getInstance()
                    .build("/car/discuss")
                    .withString("id",s)
                    .withString("postId",mDynamicsId)
                    .navigation();
            // For video content the sheet is pushed down 244dp, converted to pixels, from the top;
            // otherwise it has no offset.
            dialog.setTopOffset(isVideo?DensityUtil.dip2px(App.INSTANCE,244):0);
            dialog.show(getSupportFragmentManager(),"discuss");
        });

        LiveEventBus.get("discussDelete"+toString(),CommentData.class).observe(this, commentData -> {
            if (commentData==null)return;
            // Keeps the comment passed in by the discussDelete event; the loading view stays up
            // until deleteDiscussSuccess or deleteDiscussFailed hides it.
            commentDataDel = commentData;
            showLoadingView();
            deleteDiscuss(commentData.getId());
        });

    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getCommonDetails(true);
    }

    /**
     * Hook for loading the detail content; isClickReflush is true only when called from
     * retryGetData.
     */
    protected void getCommonDetails(final boolean isClickReflush) {

    }
    protected abstract void deleteDiscuss(String id);

    /**
     * Hook for fetching the next comment page; the load-more handler calls it only after the
     * paging and network checks pass.
     */
    protected void getCommonCommentList() {

    }

    @Override

    public int getLayoutContentId() {
        return R.layout.activity_dynamics_details;
    }

    protected void showShareDialog(final boolean needDel) {

    }

    protected abstract P createPresenter();


    protected void updateBottomThumbsUpUI(final boolean isAlreadyThumbsUp) {
        // Swaps between the liked and not-liked big icons; it does not change any like state
        // itself.
        mThumbUpImageView.setImageResource(isAlreadyThumbsUp ? R.drawable.already_thumbs_up_big_icon : R.drawable.thumbs_up_big_icon);
    }


    /**
     * Each time scrolling comes to rest, the keyboard and emoji panel are closed and the bar
     * returns to its options row.
     */
    private class RvDynamicsRecyclerViewOnScrollListener extends RecyclerViewOnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    //手指没有对屏幕进行操作，静止
                    manageHiddenInputUI();
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.dynamics_details_new_send_comment_textView, R.id.comment_imageView, R.id.dynamics_details_send_comment_textView, R.id.dynamics_details_edit_comment_textView, R.id.dynamics_details_emoji_imageView, R.id.dynamics_details_share_imageView, R.id.dynamics_details_thumb_up_imageView, R.id.title_layout_left_imageView})
    public void onClick(View v) {
        //防止快速点击
        if (mAntiShake.check()) {
            return;
        }

        switch (v.getId()) {
            case R.id.comment_imageView:
            case R.id.dynamics_details_send_comment_textView:
                //发表评论
                if (isCommentIsEmpty) {

                    showCommentInput();
                } else {
                    mRecyclerView.scrollToPosition(1);
                }
                break;
            case R.id.dynamics_details_edit_comment_textView: {
                //显示编辑按钮
                showCommentInput();
                break;
            }
            case R.id.dynamics_details_new_send_comment_textView:
                sendComment();
                break;
            case R.id.dynamics_details_emoji_imageView:
                //显示表情布局
                final Object tag = mEmojiImageView.getTag();
                // The open/closed state is kept in the view tag as a Boolean, set by onEmojiShow
                // and onEmojiHide; a missing tag counts as closed.
                final boolean isShowEmoji = tag != null ? Boolean.parseBoolean(tag.toString()) : false;

                if (isShowEmoji) {
                    hiddenEmoji();
                } else {
                    onEmojiShow();
                    mEmojiView.showEmoji(onItemClickListener, mCommentEditText);
                }
                // Runs after either branch, so it is called with true whether the panel was opened
                // or closed.
                this.changeInputHeight(true);
                break;
            case R.id.dynamics_details_share_imageView:
                this.showShareDialog(false);
                break;
            case R.id.dynamics_details_thumb_up_imageView:
                this.thumbsUp();
                break;
            case R.id.title_layout_left_imageView:
                this.onBackPressed();
                break;
        }
    }


    /**
     * Callbacks from the list rows. Most of them first ask the current foreground activity, cast
     * to BaseActivity, whether it can show the login page; when that returns true, handling stops.
     * The DynamicsDetailsData and ArticleDetailBean like overloads skip that check.
     */
    protected OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener = new OnDynamicsDetailsItemClickListener() {
        @Override
        public void onCommentItemClick(SuperCommentData commentData) {
            if(((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()){
                return;
            }

            // Null data or a null author is ignored, so the input never opens with an unknown
            // reply target.
            if (commentData == null) {
                return;
            }
            AuthorData author = commentData.getAuthor();
            if (author == null) {
                return;
            }
            showCommentInput();
            // Clears any draft meant for another target, then builds a hint from colon_joint_str
            // using the reply label and the author's nickname.
            mCommentEditText.setText(null);
            mCommentEditText.setHint(getString(R.string.colon_joint_str, getString(R.string.reply_str), author.getNickname()));
            mReplyId = commentData.getId();
        }

        @Override
        public void onEmptyCommentClick() {
            showCommentInput();
        }

        @Override
        public void onFollowClick(AuthorData authorData) {

            if(((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()){
                return;
            }

            followUser(authorData);
        }


        @Override
        public void onThumbsUpClick(String superCommentData) {
            if(((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()){
                return;
            }
            thumbsUp(superCommentData);
        }

        @Override
        public void onThumbsUpCommentClick(String superCommentData) {
            if(((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()){
                return;
            }

            thumbsUpComment(superCommentData);
        }

        @Override
        public void onThumbsUpClick(DynamicsDetailsData superCommentData) {

            thumbsUp();
        }

        @Override
        public void onThumbsUpClick(ArticleDetailBean superCommentData) {

            thumbsUp();
        }

    };

    /**
     * Hooks that subclasses override for following an author and liking an item, a comment or the
     * main content; the base bodies do nothing.
     */
    protected void followUser(AuthorData authorData) {

    }

    protected void thumbsUp(String superCommentData) {

    }

    protected void thumbsUpComment(String superCommentData) {

    }

    protected void thumbsUp() {

    }


    /**
     * 将表情添加到EditText中
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(final View parent, final EmojiconsData emojicon, final int position) {
            // A negative selection start means the field has no cursor, so the emoji is appended.
            // Otherwise it replaces the selection; min/max handle a selection made backwards. For
            // example, start 5 and end 2 replace characters 2 to 5.
            Emojicon em = emojicon.emojicon;
            int start = mCommentEditText.getSelectionStart();
            int end = mCommentEditText.getSelectionEnd();
            if (start < 0) {
                mCommentEditText.append(em.getEmoji());
            } else {
                mCommentEditText.getText().replace(Math.min(start, end), Math.max(start, end), em.getEmoji(), 0, em.getEmoji().length());
            }
        }
    };


    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Send is enabled for any non-empty text; whitespace-only input also counts as
            // non-empty here.
            final boolean isEnabled = editable.length() > 0;
            mSendCommentTextView.setEnabled(isEnabled);
        }
    };

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Handles both the IME Done action, where event may be null, and a hardware Enter
            // key-down. Returning true consumes the event so the field does not add a newline.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                //关闭输入框
                sendComment();
                return true;
            }

            return false;
        }
    };

    /**
     * In this class sendComment only collapses the input: options row back, emoji panel gone,
     * keyboard hidden, default hint set. Subclasses override it to send the text.
     */
    protected void sendComment() {
        changeBottomOptionsMode(false);
        changeInputHeight(false);
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);
        //隐藏软键盘
        ViewUtils.hideSoftKeyboard(mCommentEditText);
        mCommentEditText.setHint("添加评论...");
        // Focus is turned off so the field cannot take input again by touch alone.
        mCommentEditText.setFocusable(false);
        mCommentEditText.setFocusableInTouchMode(false);
    }

    /**
     * Swaps the placeholder text view for the real EditText, then asks for the keyboard.
     */
    private void showCommentInput() {
        //显示编辑按钮
        ViewUtils.setViewVisibility(mCommentTextView, View.GONE);
        ViewUtils.setViewVisibility(mCommentEditText, View.VISIBLE);
        //显示软键盘
        ViewUtils.showSoftKeyboard(mCommentEditText);
        changeInputHeight(true);
    }

    private void changeInputHeight(final boolean isVideoChangeHeight) {
    }

    /**
     * 关闭正在输入的相关UI
     */
    private void manageHiddenInputUI() {
        ViewUtils.hideSoftKeyboard(mCommentEditText);
        onKeyboardHide();
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);
        changeBottomOptionsMode(false);
        changeInputHeight(false);
        //添加评论
        ViewUtils.setViewVisibility(mCommentTextView, View.VISIBLE);
        ViewUtils.setViewVisibility(mCommentEditText, View.GONE);
    }

    /**
     * 显示表情
     */
    private void onEmojiShow() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.drawable.keyboard_icon);
    }

    /**
     * 隐藏表情
     */
    private void onEmojiHide() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.drawable.emoji_icon);
    }

    /**
     * Resets the button state and also tells the panel to hide, unlike onEmojiHide, which only
     * changes the button.
     */
    private void hiddenEmoji() {
        onEmojiHide();
        mEmojiView.hiddenEmoji(mCommentEditText);
    }

    /**
     * true shows the input row (mOptions1Layout) and hides the options row and rlEditTop; false
     * does the reverse.
     */
    private void changeBottomOptionsMode(final boolean isInputMode) {
        if (isInputMode) {
            ViewUtils.setViewVisibility(mOptionsLayout, View.GONE);
            ViewUtils.setViewVisibility(rlEditTop, View.GONE);
            ViewUtils.setViewVisibility(mOptions1Layout, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mOptionsLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(rlEditTop, View.VISIBLE);
            ViewUtils.setViewVisibility(mOptions1Layout, View.GONE);
        }
    }

    private void initEmojiHidden() {
        mEmojiView.hiddenEmoji(mCommentEditText);
        //高度变化的时候
        SoftKeyBoardListener.setListener(CommonDetailsActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The keyboard and emoji panel take turns in the same space, so the emoji panel is
                // closed when the keyboard opens.
                changeInputHeight(true);
                hiddenEmoji();
                changeBottomOptionsMode(true);
            }

            @Override
            public void keyBoardHide(int height) {
                // The keyboard also hides when the user switches to the emoji panel. If the panel
                // is open the bar stays in input mode; only a real dismissal closes the UI.
                final boolean isShow = mEmojiView.isShow();

                changeInputHeight(isShow);
                changeBottomOptionsMode(isShow);
                if (isShow) {
                    //要区分是否显示表情
                    //添加评论
                    ViewUtils.setViewVisibility(mCommentTextView, View.GONE);
                    ViewUtils.setViewVisibility(mCommentEditText, View.VISIBLE);
                } else {
                    //关闭页面ui
                    manageHiddenInputUI();
                    // "0" means a top-level comment. When a reply was under way, the target, draft
                    // and hint are reset so the next comment is not sent as a reply.
                    if (!"0".equals(mReplyId)) {
                        mReplyId = "0";
                        mCommentEditText.setText(null);
                        mCommentEditText.setHint(R.string.comment_hint_str);
                    }
                }
            }
        });
    }

    /**
     * Called after a comment posts: the reply target goes back to "0", empty-list placeholders are
     * removed, the field is cleared and the input UI closes.
     */
    protected void onCommentSuccess() {
        mReplyId = "0";
        removeCommentEmptyContent();

        mCommentEditText.setText(null);
        mCommentEditText.setHint(R.string.comment_hint_str);
        //关闭页面ui
        manageHiddenInputUI();
    }

    /**
     * Hook for dropping the "no comments" placeholder once a comment exists.
     */
    protected void removeCommentEmptyContent() {

    }

    /**
     * Height of the comment placeholder view, measured after the first layout in initView.
     */
    protected int mInputHeight;
    private AntiShake mAntiShake = new AntiShake();
    //当前分页页码
    protected int mCurrentPageNum = 1;
    //是否还有下一页数据
    protected boolean hasNextPage = true;
    //内容是否为空
    protected boolean isCommentIsEmpty = true;

    //评论ID
    protected String mReplyId = "0";
    protected P mPresenter;

    /**
     * Ends the loading view started from the discussDelete observer and shows a success toast.
     */
    public void deleteDiscussSuccess(String id){
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_success_str, R.drawable.confirm_icon);
    }
    protected CommentData commentDataDel;
    public String showId;
    protected boolean isFirstGetComment=true;

    public boolean isVideo =false;

    /**
     * Ends the same loading view and shows a failure toast.
     */
    public void deleteDiscussFailed(){
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);

    }

}
