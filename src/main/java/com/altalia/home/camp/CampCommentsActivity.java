/*
 * Shows a paged list of comments for the item named by the "camp_id" intent extra, and lets the
 * user post comments and replies, like comments and delete them through CampCommentsPresenter.
 * initView wires the bottom input bar, the emoji panel and load-more paging, then requests page
 * one; the presenter answers through the on…Result and on…Error callbacks, which fill a
 * CampCommentsAdapter that is created on the first non-empty result. LiveEventBus observers
 * registered in initData let other screens open a reply, show a discussion sheet, delete a comment
 * or change a reply count. mCurrentPageNum, mReplyId ("0" for a top-level comment), showId and the
 * isCms/isUsedCar flags are shared across these paths, and both flags go to every presenter
 * request. The input bar toggles between a collapsed row (rlEditTop) and an expanded editor
 * (mOptions1Layout), driven by the keyboard and the emoji panel.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CampCommentsAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampCommentsInter;
import com.altalia.mvp.presenter.CampCommentsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampReplyListData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.telnono.lib.base.BaseBottomSheetDialog;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.reactivex.Flowable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the view interface for CampCommentsPresenter and also the
 * CampDetailsItemClickListener whose callbacks handle reply, like and "more" clicks coming from
 * list items.
 */
public final class CampCommentsActivity extends MVPBaseActivity<CampCommentsInter, CampCommentsPresenter> implements View
        .OnClickListener, CampCommentsInter, CampDetailsActivity.CampDetailsItemClickListener {

    /**
     * When a scroll settles to idle, the whole input UI is collapsed, so scrolling the list
     * dismisses the keyboard and the emoji panel.
     */
    private class CommentRecyclerViewOnScrollListener extends RecyclerViewOnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // 屏幕停止滚动
                    manageHiddenInputUI();
                    break;
            }
        }
    }
    /**
     * 是否是cms的文章
     */
    public static final String IS_CMS_EXTRA = "is_cms";

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_qa_reply_simple_viewStub)
    ViewStub mReplySimpleViewStub;

    /**
     * Next page to request, starting at 1. It only advances after a non-empty page arrives, so a
     * failed or empty request retries the same page. The value 1 also marks the initial load,
     * which uses the full-screen loading and failure views instead of the footer.
     */
    private int mCurrentPageNum = 1;
    private CustomerRefreshBottom mCustomerRefreshBottom;
    private RecyclerView.OnScrollListener mOnScrollListener;

    private TextView mCommentTextView, mSendCommentTextView;
    private ImageView mEmojiImageView;
    private EmojiView mEmojiView;
    private View mOptions1Layout, rlEditTop;
    private EditText mCommentEditText;
    /**
     * mReplyId is "0" for a new top-level comment, otherwise the id of the comment being answered.
     * sendComment sends it as both reply_id and parent_id. It goes back to "0" after a successful
     * send, and when the keyboard hides while the emoji panel is closed.
     */
    private String mCampId, mReplyId = "0";
    /**
     * Read in a posted runnable, because getHeight() returns 0 until the view has been laid out.
     */
    private int mInputHeight;
    /**
     * 是否是cms文章
     */
    private boolean isCms, isUsedCar;
    /**
     * Cleared when a later page comes back empty; after that, load-more only shows a toast and
     * issues no request. No code here sets it back to true.
     */
    private boolean hasNextPage = true;
    /**
     * Inserts the chosen emoji at the cursor and replaces any selected text. min/max are needed
     * because the selection start can lie after its end when text is selected backwards. A
     * negative start means there is no cursor, so the emoji is appended instead.
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData data, int position) {
            Emojicon emojicon = data.emojicon;
            int start = mCommentEditText.getSelectionStart();
            int end = mCommentEditText.getSelectionEnd();
            if (start < 0) {
                mCommentEditText.append(emojicon.getEmoji());
            } else {
                mCommentEditText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0,
                        emojicon.getEmoji().length());
            }
        }
    };

    /**
     * Sends on the IME "done" action or on an Enter key-down. Checking ACTION_DOWN keeps the
     * matching key-up from sending a second time, and returning true consumes the event.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() ==
                    KeyEvent.ACTION_DOWN
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                sendComment();
                return true;
            }
            return false;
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
        public void afterTextChanged(Editable s) {
            // Any text, even whitespace only, enables the button. sendComment trims the text and
            // rejects it when nothing remains.
            boolean enableSend = s.length() > 0;
            mSendCommentTextView.setEnabled(enableSend);
        }
    };

    /**
     * Debounces the back button in onClick so that rapid repeated taps are ignored.
     */
    private AntiShake mAntiShake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it already exists when the base-class setup runs.
        mAntiShake = new AntiShake();
        enableHiddenSoftKeyboardOnTouch();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_refresh_layout;
    }

    @Override
    @SuppressWarnings("all")
    public void initView() {
        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.comment_str);
        // A ViewStub's layout is not in the view tree until inflate(). Inflating first lets the
        // lookups below find views that come from that layout; otherwise they would return null.
        mReplySimpleViewStub.inflate();
        View options2Layout = findViewById(R.id.dynamics_details_options_layout);
        ViewUtils.setViewVisibility(options2Layout, View.GONE);
        mCommentTextView = findViewById(R.id.dynamics_details_edit_comment_textView);
        rlEditTop = findViewById(R.id.rlEditTop);
        mCommentEditText = findViewById(R.id.dynamics_details_edit_comment_editText);
        mCommentEditText.setOnEditorActionListener(mOnEditorActionListener);
        mCommentEditText.addTextChangedListener(commentTextWatcher);

        // Posting defers the read until after the next layout pass, when the view has a real
        // height.
        mCommentTextView.post(new Runnable() {
            @Override
            public void run() {
                mInputHeight = mCommentTextView.getHeight();
            }
        });

        mSendCommentTextView = findViewById(R.id.dynamics_details_new_send_comment_textView);
        mSendCommentTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sendComment();
            }
        });

        mOptions1Layout = findViewById(R.id.dynamics_details_options1_layout);
        mEmojiImageView = findViewById(R.id.dynamics_details_emoji_imageView);
        mEmojiImageView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tag holds the emoji-panel state set by onEmojiShow/onEmojiHide. A null tag,
                // before any toggle, counts as hidden, so the first tap opens the panel.
                Object tag = mEmojiImageView.getTag();
                boolean show = false;
                if (tag != null) {
                    show = Boolean.parseBoolean(tag.toString());
                }
                if (show) {
                    hiddenEmoji();
                } else {
                    onEmojiShow();
                    mEmojiView.showEmoji(onItemClickListener, mCommentEditText);
                }
                changeInputHeight(true);
            }
        });
        mEmojiView = findViewById(R.id.dynamics_details_emoji_view);
        mCommentTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showCommentInput();
            }
        });
        Context context = getApplicationContext();
        // 初始化上拉加载组件
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);
        mOnScrollListener = new CommentRecyclerViewOnScrollListener();
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView
                .VERTICAL, false));
        Resources resources = getResources();
        int defaultMargin = resources.getDimensionPixelOffset(R.dimen
                .vertical_margin);
        mRecyclerView.setPadding(defaultMargin, 0, defaultMargin, 0);
        // A transparent divider of standard_big_margin height acts purely as vertical spacing
        // between comment cards.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(SDKUtils.getColor(this, R.color.colorTransparent))
                .size(resources.getDimensionPixelSize(R.dimen.standard_big_margin))
                .build());
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                // Every early return must call finishLoadmore, or the footer keeps spinning. On
                // the request path, the result and error callbacks finish it instead.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }

                // 检查网络
                if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }

                getFansFollowsListData();
            }
        });

        // The emoji panel and keyboard listener are set up before the first page request, so the
        // input bar starts collapsed.
        initEmojiHidden();
        getFansFollowsListData();
    }

    /**
     * Expands the editor in place of the collapsed row and opens the keyboard. Callers then set
     * the text, hint and reply target.
     */
    private void showCommentInput() {
        ViewUtils.setViewVisibility(rlEditTop, View.GONE);
        ViewUtils.setViewVisibility(mOptions1Layout, View.VISIBLE);
        ViewUtils.showSoftKeyboard(mCommentEditText);
        changeInputHeight(true);
    }

    /**
     * Resets the toggle icon and tag first, so the emoji button reflects the hidden state once the
     * panel closes.
     */
    private void hiddenEmoji() {
        onEmojiHide();
        mEmojiView.hiddenEmoji(mCommentEditText);
    }

    private void initEmojiHidden() {
        mEmojiView.hiddenEmoji(mCommentEditText);
        // When the keyboard appears it replaces the emoji panel. When the keyboard hides, the
        // editor stays expanded only if the user switched to the emoji panel; otherwise the bar
        // collapses.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener
                () {
            @Override
            public void keyBoardShow(int height) {
                changeInputHeight(true);
                hiddenEmoji();
                changeBottomOptionsMode(true);
            }

            @Override
            public void keyBoardHide(int height) {
                boolean show = mEmojiView.isShow();
                changeInputHeight(show);
                changeBottomOptionsMode(show);

                if (show) {
                    ViewUtils.setViewVisibility(rlEditTop, View.GONE);
                    ViewUtils.setViewVisibility(mOptions1Layout, View.VISIBLE);
                } else {
                    manageHiddenInputUI();

                    // Example: after tapping reply on comment "42", mReplyId is "42" with a reply
                    // hint. Dismissing the keyboard without the emoji panel resets it to "0",
                    // clears the text and restores the default hint, so the next send is a
                    // top-level comment.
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
     * Full collapse: hides the keyboard and the emoji panel, resets the emoji toggle, hides the
     * editor and shows the collapsed row again.
     */
    private void manageHiddenInputUI() {
        ViewUtils.hideSoftKeyboard(mCommentEditText);
        onKeyboardHide();
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);
        changeBottomOptionsMode(false);
        changeInputHeight(false);
        ViewUtils.setViewVisibility(rlEditTop, View.VISIBLE);
        ViewUtils.setViewVisibility(mOptions1Layout, View.GONE);
    }

    private void changeInputHeight(boolean doubleHeight) {
    }

    /**
     * Only toggles the expanded editor row; the collapsed row is handled by the callers.
     */
    private void changeBottomOptionsMode(boolean isShowSecondOption) {
        if (isShowSecondOption) {
            ViewUtils.setViewVisibility(mOptions1Layout, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mOptions1Layout, View.GONE);
        }
    }

    /**
     * Tag and icon change together. The tag is what the emoji button reads to decide whether to
     * open or close the panel.
     */
    private void onEmojiShow() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.drawable.emoji_icon);
    }

    /**
     * Checks run in order: login, network, then non-empty trimmed text. Each failure returns
     * without touching the input.
     */
    private void sendComment() {
        if (canShowLoginPage()) {
            return;
        }

        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }

        String content = mCommentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            FToastUtils.toastCenter(R.string.comment_content_empty_str);
            return;
        }

        // The item id is written to id, article_id and c_id, and the reply target to reply_id and
        // parent_id; isCms and isUsedCar go to the presenter alongside the bean.
        SubmitCommentRequestBean requestBean = new SubmitCommentRequestBean();
        requestBean.setContent(content);
        requestBean.setId(mCampId);
        requestBean.setArticle_id(mCampId);
        requestBean.setC_id(mCampId);
        requestBean.setReply_id(mReplyId);
        requestBean.setParent_id(mReplyId);

        /** 评论发送后重置部分数据 **/
        changeBottomOptionsMode(false);
        changeInputHeight(false);
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);
        ViewUtils.hideSoftKeyboard(mCommentEditText);
        // 显示loading
        showLoadingView();

        mPresenter.submitComment(requestBean, isCms, isUsedCar);
    }

    /**
     * Requests page mCurrentPageNum for mCampId. On page 1, offline shows failure view 1 and a
     * request shows the full-screen loading view; later pages rely on the refresh footer.
     */
    private void getFansFollowsListData() {
        // 检查网络
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(1);
            }
            return;
        }

        if (mCurrentPageNum == 1) {
            showLoadingView();
        }

        PagerRequestBean requestBean = new PagerRequestBean();
        requestBean.setPage(mCurrentPageNum);
        requestBean.setId(mCampId);
        mPresenter.getCampComments(requestBean, isCms, isUsedCar);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getFansFollowsListData();
    }

    @Override
    public void initData() {
        // Both boolean extras default to false, so a caller passing only "camp_id" gets the
        // non-CMS, non-used-car requests.
        Intent intent = getIntent();
        mCampId = intent.getStringExtra("camp_id");
        isCms = intent.getBooleanExtra(IS_CMS_EXTRA, false);
        isUsedCar = intent.getBooleanExtra("used_car", false);


        //评论
        LiveEventBus.get("replyZone" + toString(), CommentData.class).observe(this, s -> {
            if (s == null) {
                return;
            }
            mReplyId = s.getId();
            mCommentEditText.setHint("回复：" + s.getAuthor().getNickname());
            showCommentInput();
        });

        // Records the comment id in showId, which discussChangeNum uses later, and opens the
        // "/car/discuss" bottom sheet. The used-car route passes only the id; the other route also
        // passes postId and isCamp.
        LiveEventBus.get("showDiscuss" + toString(), String.class).observe(this, s -> {
            if (s == null) {
                return;
            }
            showId = s;
            if (isUsedCar) {
                BaseBottomSheetDialog discussFragment = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss")
                        .withString("id", s).navigation();
                discussFragment.show(getSupportFragmentManager(), "discuss");
            } else {
                BaseBottomSheetDialog discussFragment = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss")
                        .withString("id", s).withString("postId", mCampId).withBoolean("isCamp", true).navigation();
                discussFragment.show(getSupportFragmentManager(), "discuss");
            }
        });

        // Keeps the comment in commentDataDel, shows loading and asks the presenter to delete it
        // by id.
        LiveEventBus.get("discussDelete" + toString(), CommentData.class).observe(this, s -> {
            if (s == null) {
                return;
            }
            commentDataDel = s;
            showLoadingView();
            deleteDiscuss(s.getId());
        });

        // Goes straight to deleteDiscussSuccess, which hides loading and removes the matching row.
        LiveEventBus.get("discussDeleteId" + toString(), String.class).observe(this, this::deleteDiscussSuccess);


        // Sets the reply count of the row whose id equals showId to the posted string.
        // Flowable.fromIterable without a scheduler runs synchronously, so the update completes
        // inside this callback.
        LiveEventBus.get("discussChangeNum" + toString(), String.class).observe(this, s -> {
            CampCommentsAdapter adapter1 = (CampCommentsAdapter) mRecyclerView.getAdapter();
            Flowable.fromIterable(adapter1.getData())
                    .filter(data -> data.getId().equals(showId))
                    .subscribe(data -> {
                        data.setReply_num(s);
                        adapter1.notifyDataSetChanged();
                    });
        });

    }


    private CommentData commentDataDel;

    /**
     * 删除评论
     */
    protected void deleteDiscuss(String recordId) {
        mPresenter.deleteDiscuss(recordId, isUsedCar);
    }

    /**
     * Only hides loading and shows a failure toast; the list is left unchanged.
     */
    public void deleteDiscussFailed() {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    /**
     * Finds the row with the given id and removes it with a single-item animation. delPos starts
     * at -1, so nothing is removed when no row matches.
     */
    public void deleteDiscussSuccess(String commentId) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_success_str, R.drawable.confirm_icon);
        CampCommentsAdapter adapter = (CampCommentsAdapter) mRecyclerView.getAdapter();
        ArrayList<CommentData> data = adapter.getData();
        delPos = -1;
        Flowable.fromIterable(data)
                .filter(data1 -> data1.getId().equals(commentId))
                .subscribe(data1 -> delPos = data.indexOf(data1));
        if (delPos >= 0) {
            adapter.getData().remove(delPos);
            adapter.notifyItemRemoved(delPos);
        }
    }


    /**
     * A field rather than a local because a lambda can only capture effectively final locals, and
     * the subscribe callback must assign the index.
     */
    private int delPos;

    @Override
    @OnClick(R.id.title_layout_back_imageView)
    public void onClick(View v) {
        // Taps that mAntiShake.check() reports as repeats are dropped before onBackPressed.
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onGetCampCommentsResult(CommonResponse<CampReplyListData> response) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();

        CampReplyListData replyListData = response.getData();
        ArrayList<CommentData> postData = replyListData.getList();
        boolean isInitData = mCurrentPageNum == 1;

        // An empty page 1 shows failure view 2. An empty later page stops further paging and
        // leaves mCurrentPageNum unchanged.
        if (ListUtils.isEmpty(postData)) {
            if (isInitData) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }

        // The adapter is created lazily on the first non-empty page. Page 1 replaces its data and
        // later pages append. Example: page 1 returns 10 items, updateData runs and
        // mCurrentPageNum becomes 2; then page 2 returns 0, so hasNextPage becomes false and the
        // counter stays at 2.
        CampCommentsAdapter adapter = (CampCommentsAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new CampCommentsAdapter(this, this, isCms);
            mRecyclerView.setAdapter(adapter);
        }

        if (isInitData) {
            adapter.updateData(postData);
        } else {
            adapter.addData(postData);
        }

        ++mCurrentPageNum;
    }


    @Override
    public void onGetCampCommentsError(String error) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();

        // A later-page error only shows a toast and does not clear hasNextPage, so the next
        // pull-up requests the same page again.
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    @Override
    protected CampCommentsPresenter createPresenter() {
        return new CampCommentsPresenter();
    }

    /**
     * 评论项点击
     */
    @Override
    public void onCommentItemClick(CommentData data) {
        // Login is checked on the foreground activity from CustomerActivityManager, not on this
        // instance.
        if (((BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity()).canShowLoginPage()) {
            return;
        }


        if (data == null) {
            return;
        }

        AuthorData authorData = data.getAuthor();
        if (authorData == null) {
            return;
        }
        // The editor opens before the text is cleared and the "reply: nickname" hint is set.
        // mReplyId is set last, so the next send goes out as a reply to this comment.
        showCommentInput();
        mCommentEditText.setText(null);
        mCommentEditText.setHint(getString(R.string.colon_joint_str, getString(R.string
                .reply_str), authorData.getNickname()));
        mReplyId = data.getId();
    }

    @Override
    public void onThumbsUpCommentClick(String id) {
        // A login prompt takes priority; thumbsUpComment then checks the network and shows loading
        // before calling the presenter.
        if (canShowLoginPage()) {
            return;
        }
        thumbsUpComment(id);
    }

    @Override
    public void onThumbsUpCommentResult(CommonResponse<String> response, String id) {
        hideLoadingView();
        CampCommentsAdapter adapter = (CampCommentsAdapter) mRecyclerView.getAdapter();
        ArrayList<CommentData> postData = adapter.getData();
        CommentData data;
        for (int i = 0, size = postData.size(); i < size; i++) {
            data = postData.get(i);
            if (data == null || !TextUtils.equals(id, data.getId())) {
                continue;
            }

            boolean hasFollowed = data.isFollowed();
            int creditNum = data.getCredit_num();
            if (hasFollowed) {
                data.setFollowed(false);
                creditNum -= 1;
            } else {
                data.setFollowed(true);
                creditNum += 1;
            }

            data.setCredit_num(creditNum);
            adapter.notifyItemChanged(i);
            // Example: liked false with credit 5 becomes true with credit 6, and the event carries
            // decrease=false. Other EventBus subscribers adjust their own copies by the same step.
            ThumbsUpEBData ebData = new ThumbsUpEBData();
            ebData.decrease = hasFollowed;
            ebData.id = id;
            EventBus.getDefault().post(ebData);
            break;
        }
    }

    @Override
    public void onThumbsUpCommentError(String error, String id) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onCommentResult(CommonResponse<CommentResultData> response) {
        // The input is cleared and collapsed before the null check, so even an empty response
        // resets the editor.
        hideLoadingView();
        mCommentEditText.setText(null);
        mCommentEditText.setHint(R.string.comment_hint_str);
        manageHiddenInputUI();

        CommentResultData resultData = response.getData();
        if (resultData == null) {
            return;
        }

        // Clears any empty-state view, because the list may have been empty before this first
        // comment.
        hideLoadingFailedView();
        CommentEBData ebData = new CommentEBData();
        boolean isReply = false;

        CommentData commentData = CommentResultData.translateCmsCommentData(resultData);
        ebData.superCommentData = commentData;
        CampCommentsAdapter adapter = (CampCommentsAdapter) mRecyclerView.getAdapter();
        // With no adapter yet, the list was empty. The new comment becomes its first row, and the
        // event keeps isReply false.
        if (adapter == null) {
            adapter = new CampCommentsAdapter(this, this, isCms);
            mRecyclerView.setAdapter(adapter);
            adapter.addDataToHeader(commentData);
        } else {
            // Whether the result is a reply comes from the CMS or camp flag of the result. The
            // parent id is read from parent_id for CMS and from the numeric reply_id otherwise.
            isReply = isCms ? resultData.isCmsReply() : resultData.isCampReply();
            ebData.isReply = isReply;
            if (isReply) {
                String commentId;
                if (isCms) {
                    commentId = resultData.getParent_id();
                } else {
                    commentId = String.valueOf(resultData.getReply_id());
                }
                ArrayList<CommentData> postData = adapter.getData();
                for (int i = 0, size = postData.size(); i < size; i++) {
                    CommentData data = postData.get(i);
                    if (!TextUtils.equals(data.getId(), commentId)) {
                        continue;
                    }

                    SuperCommentData superCommentData = CommentResultData.translateSuperCommentData
                            (resultData);
                    // 增加回复个数
                    String replyNumber = data.getReply_num();
                    // An empty count is treated as "0"; for example, "3" becomes "4". The new
                    // reply is appended to the row's reply list, which is created if missing, and
                    // only that row is redrawn.
                    replyNumber = TextUtils.isEmpty(replyNumber) ? "0" : replyNumber;
                    int numberInt = Integer.valueOf(replyNumber);
                    numberInt++;
                    data.setReply_num(String.valueOf(numberInt));
                    ArrayList<SuperCommentData> replyData = data.getReply();
                    if (ListUtils.isEmpty(replyData)) {
                        replyData = new ArrayList<>();
                        data.setReply(replyData);
                    }
                    replyData.add(superCommentData);
                    adapter.notifyItemChanged(i);
                    break;
                }
                // After a reply, the discussion sheet for the parent comment opens and showId
                // records it, so later count updates reach the right row.
                showId = commentId;
                if (isUsedCar) {
                    BaseBottomSheetDialog discussFragment = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss")
                            .withString("id", commentId).navigation();
                    discussFragment.show(getSupportFragmentManager(), "discuss");
                } else {
                    BaseBottomSheetDialog discussFragment = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss")
                            .withString("id", commentId).withString("postId", mCampId).withBoolean("isCamp", true).navigation();
                    discussFragment.show(getSupportFragmentManager(), "discuss");
                }
            } else {
                adapter.addDataToHeader(commentData);
            }
        }

        // The reply target is reset after any successful send. The CommentEBData event then tells
        // other screens about the new comment on mCampId.
        mReplyId = "0";
        ebData.id = mCampId;
        EventBus.getDefault().post(ebData);
    }

    /**
     * Id of the comment whose discussion sheet was opened last; discussChangeNum updates that row.
     */
    private String showId;

    @Override
    public void onCommentError(String error) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
    }

    private void thumbsUpComment(String id) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }

        showLoadingView();
        mPresenter.thumbsUpComment(id, isCms, isUsedCar);
    }

    @Override
    public void onMoreShowClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCommentEditText.removeTextChangedListener(commentTextWatcher);
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ViewUtils.hideSoftKeyboard(mCommentEditText);
    }

}
