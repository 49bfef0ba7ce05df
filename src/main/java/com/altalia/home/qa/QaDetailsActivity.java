/*
 * Shows one question and its answers in a pull-to-refresh list, and lets the user follow the
 * question, like or reply to an answer, and share or delete the question. A refresh clears the
 * shared row list and asks the presenter for the question; the details callback adds the content
 * row and then always requests the answers, and the answers callback appends a title row plus one
 * row per answer before updateContent binds the list to the adapter. The reply bar lives in a
 * ViewStub that is inflated only on the first reply tap, so the keyboard, emoji and cleanup code
 * all check for the not-yet-inflated views. The tag on mReplySendView acts as a shared flag
 * recording whether the emoji panel currently replaces the keyboard. mReplyId carries the answer
 * being replied to from the reply tap to the submit request and the comment result, then is reset
 * to "0".
 */
package com.altalia.home.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.DelQaEBData;
import com.altalia.eb.bean.ReplyQaEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.altalia.mvp.inter.QaDetailsInter;
import com.altalia.mvp.presenter.QaDetailsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.QaDetailsData;
import com.altalia.response.bean.QaReplyContentData;
import com.altalia.response.bean.QaReplyContentSubData;
import com.altalia.response.bean.QaReplyListData;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.QaDetailsContentViewHolder;
import com.altalia.viewholder.QaDetailsReplyListViewHolder;
import com.altalia.viewholder.QaDetailsReplyTileViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener for the title back button and QaDetailsInter so the presenter
 * can deliver every network result back to the callbacks below.
 */
public final class QaDetailsActivity extends MVPBaseActivity<QaDetailsInter, QaDetailsPresenter> implements View.OnClickListener, QaDetailsInter {

    /**
     * Intent extra read in initData; the same literal key is also put by hand when launching
     * ReplyQaActivity.
     */
    public static final String QA_ID_EXTRA = "qa_id";

    /**
     * Connects the answer rows to this activity: the adapter hands it to
     * QaDetailsReplyListViewHolder, and the implementation near the end applies a login check
     * before liking or replying.
     */
    public interface OnQaDetailsItemClickListener {
        void onDiggClick(QaReplyContentData qaReplyContentData);

        void onReplyClick(QaReplyContentData qaReplyContentData);
    }

    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Latest question returned by the presenter; it stays null until a details result arrives with
     * data, and the share button does nothing while it is null.
     */
    private QaDetailsData mQaDetailsData;

    /**
     * Flat row list that backs the adapter, in the order content row, then answer-count title row,
     * then one row per answer; it is cleared before each fetch and handed whole to updateData.
     */
    private ArrayList<QaDetailsInnerData> qaDetailsInnerDataArrayList = new ArrayList<>();

    /**
     * Local follow state, seeded from the server in onGetQaDetailsResult and flipped in
     * onFollowQaResult.
     */
    private boolean isFollow;

    /**
     * Question id from the launch intent, or from the intent scheme when the extra is empty; it is
     * sent with every fetch, follow and comment request.
     */
    private String mQaId;

    /**
     * Follow button in the bottom bar; its text, colour and selected state are driven only by
     * updateFollowUI.
     */
    private TextView mAttentionQaTextView;

    /**
     * Bottom attention bar; showOrHideReplyView shows either it or the reply bar, never both.
     */
    private View mQaAttentionMainView;

    // reply Qa start

    @BindView(R.id.bottom_qa_reply_viewStub)
    ViewStub mReplyViewStub;

    /**
     * Stays null until onRelyClick inflates mReplyViewStub; the other reply-bar fields below are
     * also set only at that point.
     */
    private View mReplyMainView;

    private EditText mReplyEditText;

    private ImageView mReplySendView;

    private TextView mSendTextView;

    private EmojiView mEmojiView;

    /**
     * Measured height of the reply input, read after layout; changeInputHeight uses it as the
     * collapsed height and 1.5 times it as the expanded height.
     */
    private int mInputHeight;

    private ViewGroup mBottomReplyLayout;

    /**
     * Id of the answer being replied to, sent as reply_id; "0" means no answer is targeted, and it
     * goes back to "0" after each successful comment.
     */
    private String mReplyId = "0";

    // reply Qa end

    private AntiShake mAntiShake = new AntiShake();

    /**
     * Kept in a field so onDestroy can remove the same instance from the RecyclerView.
     */
    private CommentRecyclerViewOnScrollListener mCommentRecyclerViewOnScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both options are set before super.onCreate runs the base activity setup; the @Subscribe
        // handlers further down depend on the event bus being enabled.
        enableEventBus();
        enableHiddenSoftKeyboardOnTouch();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        TextView mTitleTextView = findViewById(R.id.title_layout_title_textView);
        mTitleTextView.setText(R.string.qa_details_str);
        // The stub must be inflated before findViewById can find the more button that lives inside
        // its layout.
        ViewStub rightView = findViewById(R.id.title_layout_right_viewStub);
        rightView.inflate();
        TextView titleRightTextView = findViewById(R.id.common_title_right_textView);
        titleRightTextView.setBackgroundResource(R.drawable.black_more_h_icon);
        // The more button opens the share dialog for the loaded question and hides the emoji panel
        // first.
        titleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                hiddenEmojiView();
                if (mQaDetailsData == null) {
                    return;
                }
                ShareHelper mShareHelper = new ShareHelper();
                // The only dialog action handled here sends a delete request for the id carried in
                // shareData; onDelDataResult or onDelDataError hides the loading view afterwards.
                mShareHelper.setOnItemClickListener(new OnItemClickListener<ShareHelper.ShareData>() {
                    @Override
                    public void onItemClick(View view, ShareHelper.ShareData shareData, int position) {
                        Context context = view.getContext();
                        if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                            return;
                        }
                        showLoadingView();
                        SignalIdRequestBean signalIdRequestBean = new SignalIdRequestBean();
                        signalIdRequestBean.setId(shareData.getId());
                        mPresenter.delQa(signalIdRequestBean);
                    }
                });
                ShareHelper.ShareData shareData = new ShareHelper.ShareData();
                AuthorData mAuthorData = mQaDetailsData.getAuthor();

                shareData.setTitle(mQaDetailsData.getTitle());
                shareData.setDesc(mQaDetailsData.getContent());
                shareData.setId(mQaDetailsData.getId());
                shareData.setType(2);
                shareData.setUrl(mQaDetailsData.getShare_url());
                shareData.setShareContentData(mQaDetailsData.getWechat_share());
                // isSelf is true when the question's author id equals the logged-in user's id, and
                // it is passed to the dialog with the other display flags.
                boolean isSelf = TextUtils.equals(mAuthorData.getId(), UserHelper.getInstance().getUserId());
                mShareHelper.showShareDialog(QaDetailsActivity.this, shareData, true, true, false, true, false, false, false, isSelf, false);
            }
        });

        // Unlike the reply stub, the bottom follow/reply bar is inflated up front, because the
        // refresh layout is positioned relative to it below.
        ViewStub mBottomLayoutViewStub = findViewById(R.id.bottom_qa_viewStub);
        mBottomLayoutViewStub.inflate();

        mQaAttentionMainView = findViewById(R.id.qa_details_bottom_attention_main_layout);
        mAttentionQaTextView = findViewById(R.id.qa_details_bottom_attention_qa_textView);
        mAttentionQaTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                followQa();
            }
        });
        View mReplyQaTextView = findViewById(R.id.qa_details_bottom_reply_qa_textView);
        mReplyQaTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When canShowLoginPage returns true, the reply screen is not opened.
                if (canShowLoginPage()) {
                    return;
                }
                // 回复解答
                setPageJumpType(2);
                Intent intent = new Intent(QaDetailsActivity.this, ReplyQaActivity.class);
                intent.putExtra("qa_id", mQaId);
                startActivity(intent);
            }
        });

        Context applicationContext = getApplicationContext();
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(applicationContext, mRefreshLayout);
        // Anchors the list above the attention bar so the bottom bar never covers the last rows.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.qa_details_bottom_attention_main_layout);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        // The first load goes through the refresh layout instead of calling getQaDetailsData
        // directly; retryGetData uses the same path.
        mRefreshLayout.startRefresh();
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull restarts the whole two-step fetch, question first and answers second.
                getQaDetailsData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more is disabled above, so this override only defers to the adapter's
                // default.
                super.onLoadMore(refreshLayout);
            }
        });
        mCommentRecyclerViewOnScrollListener = new CommentRecyclerViewOnScrollListener();
        mRecyclerView.addOnScrollListener(mCommentRecyclerViewOnScrollListener);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false));
        // Keeps the reply bar above the keyboard and switches between keyboard and emoji panel.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Until the reply stub is inflated there is nothing to resize.
                if (mBottomReplyLayout == null) {
                    return;
                }
                changeInputHeight(true);
                hiddenEmoji();
                // Pads the reply bar by the keyboard height; for example, a 700 px keyboard lifts
                // the input 700 px so it stays visible.
                mReplyMainView.setPadding(0, 0, 0, height);
            }

            @Override
            public void keyBoardHide(int height) {
                // A null or false tag means the emoji panel is not open, so a closing keyboard
                // means the user left the input and the reply bar collapses; when the emoji panel
                // replaced the keyboard, the bar stays.
                if (mReplySendView == null || mReplySendView.getTag() == null || !Boolean.parseBoolean(mReplySendView.getTag().toString())) {
                    showOrHideReplyView(false);
                }
                if (mEmojiView == null) {
                    return;
                }
                // The input stays tall only if the emoji panel is still showing, and the keyboard
                // padding is dropped in both cases.
                boolean isShow = mEmojiView.isShow();
                changeInputHeight(isShow);
                mReplyMainView.setPadding(0, 0, 0, 0);
            }
        });
    }

    @Override
    public void onKeyboardHide() {
        super.onKeyboardHide();
        // The edit text exists only after the reply stub is inflated.
        if (mReplyEditText != null) {
            ViewUtils.hideSoftKeyboard(mReplyEditText);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mQaId = intent.getStringExtra(QA_ID_EXTRA);
        // Falls back to parsing the id from the intent's scheme data when the extra is missing or
        // empty.
        if (TextUtils.isEmpty(mQaId)) {
            mQaId = new IntentUtils().getIdFromScheme(intent);
        }
    }

    private void getQaDetailsData() {
        // Offline: stops the refresh spinner, which the reply callbacks would otherwise stop, and
        // shows failure view 1.
        if (!NetWorkUtils.isNetworkAvailable(QaDetailsActivity.this, true)) {
            mRefreshLayout.finishRefreshing();
            showLoadingFailedView(1);
            return;
        }
        // Clearing first keeps a re-fetch from appending a second copy of every row.
        if (!qaDetailsInnerDataArrayList.isEmpty()) {
            qaDetailsInnerDataArrayList.clear();
        }
        mPresenter.getQaDetailsData(mQaId);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        mRefreshLayout.startRefresh();
    }

    @OnClick(R.id.title_layout_left_imageView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) return;
        onBackPressed();
    }

    @Override
    public void onGetQaDetailsResult(CommonResponse<QaDetailsData> commonResponse) {
        QaDetailsData data = commonResponse.getData();
        mQaDetailsData = data;
        if (data != null) {
            QaDetailsInnerData innerData = new QaDetailsInnerData();
            innerData.qaDetailsData = data;
            innerData.type = QaDetailsInnerData.QA_DETAILS_CONTENT;
            qaDetailsInnerDataArrayList.add(innerData);

            // Server follow state overrides any local toggle made earlier.
            isFollow = data.isIs_follow();
        }
        updateFollowUI();

        // 解答
        mPresenter.getQaDetailsReplyData(mQaId);
    }

    @Override
    public void onGetQaDetailsError(String msg) {
        // 解答
        mPresenter.getQaDetailsReplyData(mQaId);
    }

    @Override
    public void onGetQaDetailsReplyResult(CommonResponse<QaReplyListData> commonResponse) {
        // The answers call is the last step of every fetch, so the refresh spinner is stopped here
        // and in the error callback.
        mRefreshLayout.finishRefreshing();

        QaReplyListData replyListData = commonResponse.getData();
        if (replyListData != null) {
            ArrayList<QaReplyContentData> qaReplyDataArrayList = replyListData.getList();
            // The title row is added only when answers exist; for example, 3 answers give the rows
            // content, title with qaReplyCount 3, and three answer rows, five rows in total.
            if (!ListUtils.isEmpty(qaReplyDataArrayList)) {
                int size = qaReplyDataArrayList.size();

                QaDetailsInnerData titleInnerData = new QaDetailsInnerData();
                titleInnerData.type = QaDetailsInnerData.QA_REPLY_LIST_TITLE_CONTENT;
                titleInnerData.qaReplyCount = size;
                qaDetailsInnerDataArrayList.add(titleInnerData);

                for (int i = 0; i < size; i++) {
                    QaDetailsInnerData qaDetailsInnerData = new QaDetailsInnerData();
                    qaDetailsInnerData.type = QaDetailsInnerData.QA_REPLY_LIST_CONTENT;
                    qaDetailsInnerData.qaReplyContentData = qaReplyDataArrayList.get(i);
                    qaDetailsInnerDataArrayList.add(qaDetailsInnerData);
                }
            }
        }
        updateContent();
    }

    @Override
    public void onGetQaDetailsReplyError(String msg) {
        mRefreshLayout.finishRefreshing();
        updateContent();
    }

    private void updateContent() {
        // An empty list means neither call produced rows, which shows failure view 2; otherwise
        // the adapter is created once and reused on later refreshes.
        if (qaDetailsInnerDataArrayList.size() == 0) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            QaDetailsAdapter adapter = (QaDetailsAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                adapter = new QaDetailsAdapter(QaDetailsActivity.this, onQaDetailsItemClickListener);
                mRecyclerView.setAdapter(adapter);
            }
            adapter.updateData(qaDetailsInnerDataArrayList);
        }
    }

    private void updateFollowUI() {
        // Followed shows grey "followed" text, and not followed shows the black follow prompt; the
        // selected state mirrors isFollow for the drawable.
        if (isFollow) {
            mAttentionQaTextView.setText(R.string.followed_str);
            mAttentionQaTextView.setTextColor(SDKUtils.getColor(this, R.color.theme_gray_color));
        } else {
            mAttentionQaTextView.setText(R.string.pay_attention_to_this_problem_str);
            mAttentionQaTextView.setTextColor(SDKUtils.getColor(this, R.color.theme_black_color));
        }
        mAttentionQaTextView.setSelected(isFollow);
    }

    private void followQa() {
        if (!NetWorkUtils.isNetworkAvailable(QaDetailsActivity.this, true)) {
            return;
        }
        showLoadingView();
        // The same followQa request is sent to follow or unfollow; the local state is flipped only
        // in onFollowQaResult.
        mPresenter.followQa(mQaId);
    }

    @Override
    public void onFollowQaResult(CommonResponse<Boolean> commonResponse) {
        hideLoadingView();
        // The result body is not read; success simply inverts isFollow and shows the matching
        // toast.
        if (isFollow) {
            isFollow = false;
            FToastUtils.makeStandardToast(R.string.un_follow_success_str, R.drawable.confirm_icon);
        } else {
            isFollow = true;
            FToastUtils.makeStandardToast(R.string.follow_success_str, R.drawable.confirm_icon);
        }
        updateFollowUI();
    }

    @Override
    public void onFollowQaError(String msg) {
        hideLoadingView();
        // isFollow has not flipped on failure, so true means an unfollow failed and false means a
        // follow failed.
        FToastUtils.makeStandardToast(isFollow ? R.string.un_follow_failed_str : R.string.follow_failed_str, R.drawable.warining_icon);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_refresh_layout;
    }

    private void hiddenEmojiView() {
        // Does something only while the emoji panel is showing: it resets the icon and tag, hides
        // the panel and shrinks the input back.
        if (mEmojiView != null && mEmojiView.isShow()) {
            onEmojiHide();
            ViewUtils.setViewVisibility(mEmojiView, View.GONE);
            changeInputHeight(false);
        }
    }

    private void onEmojiShow() {
        // A true tag marks the emoji panel as open, and the icon switches to a keyboard to offer
        // the way back.
        mReplySendView.setTag(true);
        mReplySendView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        // A false tag marks the keyboard as the input mode, which keyBoardHide reads to decide
        // whether to collapse the bar.
        mReplySendView.setTag(false);
        mReplySendView.setImageResource(R.drawable.emoji_icon);
    }

    private void hiddenEmoji() {
        onEmojiHide();
        // Requires the reply stub to be inflated, since mEmojiView and mReplyEditText are set only
        // then.
        mEmojiView.hiddenEmoji(mReplyEditText);
    }

    private void changeInputHeight(boolean isShow) {
        if (isShow) {
            // Expanded height is 1.5 times the measured height with integer division; for example,
            // 90 px becomes 135 px, and top gravity suits multi-line text.
            mReplyEditText.getLayoutParams().height = mInputHeight * 3 / 2;
            mReplyEditText.setGravity(Gravity.TOP);
        } else {
            mReplyEditText.getLayoutParams().height = mInputHeight;
            mReplyEditText.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Changing the layout params alone does not resize the view, so a layout pass is
        // requested.
        mReplyEditText.requestLayout();
    }

    /**
     * The first call inflates the reply bar and wires its listeners; every call then retargets the
     * bar at the tapped answer and opens it.
     */
    private void onRelyClick(final QaReplyContentData mQaReplyContentData) {
        if (mReplyMainView == null) {
            // 初始化 replyViewStub 以及 对应的事件处理
            mReplyViewStub.inflate();

            mReplyMainView = findViewById(R.id.qa_details_bottom_reply_main_layout);
            // Hidden right after inflation so showOrHideReplyView(true) below performs the actual
            // swap with the attention bar.
            mReplyMainView.setVisibility(View.GONE);
            mReplyEditText = findViewById(R.id.qa_details_bottom_reply_editText);
            mReplySendView = findViewById(R.id.qa_details_bottom_reply_imageView);
            mSendTextView = findViewById(R.id.qa_details_new_send_comment_textView);
            mBottomReplyLayout = findViewById(R.id.qa_details_bottom_reply_layout);
            mEmojiView = findViewById(R.id.qa_details_bottom_emoji_view);

            mReplyEditText.addTextChangedListener(commentTextWatcher);
            // Posted so the height is read after the first layout, when getHeight no longer
            // returns 0.
            mReplyEditText.post(new Runnable() {
                @Override
                public void run() {
                    mInputHeight = mReplyEditText.getHeight();
                }
            });
            // Opening the emoji panel enlarges the input; closing it is handled by the keyboard
            // and icon paths instead.
            mEmojiView.setOnEmojiViewShowListener(new EmojiView.OnEmojiViewShowListener() {
                @Override
                public void onEmojiViewShow() {
                    changeInputHeight(true);
                }

                @Override
                public void onEmojiViewHidden() {
                    // ignore
                }
            });
            mSendTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    sendComment();
                }
            });
            // The tag starts as true; once the keyboard appears, keyBoardShow calls hiddenEmoji,
            // which sets it to false.
            mReplySendView.setTag(true);
            mReplySendView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // A true tag means the panel is open, so this tap returns to the keyboard with
                    // a tall input; otherwise the keyboard padding is removed and the panel opens
                    // with onItemClickListener inserting emojis.
                    boolean showEmoji = mReplySendView.getTag() != null && Boolean.parseBoolean(mReplySendView.getTag().toString());
                    if (showEmoji) {
                        hiddenEmoji();
                        changeInputHeight(true);
                    } else {
                        mReplyMainView.setPadding(0, 0, 0, 0);
                        onEmojiShow();
                        mEmojiView.showEmoji(onItemClickListener, mReplyEditText);
                    }
                }
            });

            mReplyEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // && binds tighter than ||, so this sends on an Enter key-down event or on the
                    // IME send action alone, even when keyEvent is null.
                    if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() || i == EditorInfo.IME_ACTION_SEND) {
                        sendComment();
                        return true;
                    }
                    return false;
                }
            });
        }
        AuthorData mAuthorData = mQaReplyContentData.getAuthor();
        // When the answer has no author, the text, hint and mReplyId keep their previous values.
        if (mAuthorData != null) {
            mReplyEditText.setText(null);
            mReplyId = mQaReplyContentData.getId();
            // The hint is built with colon_joint_str from the reply label and the author's
            // nickname.
            mReplyEditText.setHint(getString(R.string.colon_joint_str, getString(R.string.reply_str), mAuthorData.getNickname()));
        }
        // The keyboard is requested on every tap, even when the bar is already open.
        ViewUtils.showSoftKeyboard(mReplyEditText);

        // 如果评论区域没有显示，那么显示它
        if (!(mReplyMainView.getVisibility() == View.VISIBLE)) {
            showOrHideReplyView(true);
        }
    }

    private void sendComment() {
        // Checked in order: login, network, then non-empty trimmed text; for example, input of
        // only spaces trims to "" and shows the empty-content toast.
        if (canShowLoginPage()) {
            return;
        }
        Context context = getApplicationContext();
        if (!NetWorkUtils.isNetworkAvailable(context, true)) {
            return;
        }
        String commentString = mReplyEditText.getText().toString().trim();
        if (TextUtils.isEmpty(commentString)) { // 评论内容不能为空
            FToastUtils.toastCenter(R.string.comment_content_empty_str);
            return;
        }
        // 隐藏输入框
        ViewUtils.hideSoftKeyboard(mReplyEditText);

        showLoadingView();
        SubmitCommentRequestBean submitCommentRequestBean = new SubmitCommentRequestBean();
        submitCommentRequestBean.setContent(commentString);
        // The comment is posted on the question, with reply_id tying it to the answer chosen in
        // onRelyClick, or "0".
        submitCommentRequestBean.setPost_id(mQaId);
        submitCommentRequestBean.setReply_id(mReplyId);
        mPresenter.submitComment(submitCommentRequestBean);
    }

    private void showOrHideReplyView(boolean isShow) {
        // Before the reply stub is inflated there is no bar to toggle.
        if (mReplyMainView == null) {
            return;
        }

        if (isShow) {
            // Returns early when the bar is already in the requested state, so repeated calls from
            // scrolling or keyboard events do nothing.
            if (mReplyMainView.getVisibility() == View.VISIBLE) {
                return;
            }
        } else {
            if (mReplyMainView.getVisibility() == View.GONE) {
                return;
            }
            // Hiding also dismisses the keyboard so it does not stay up over a collapsed bar.
            ViewUtils.hideSoftKeyboard(mReplyEditText);
        }

        if (isShow) {
            // Showing the reply bar hides the attention bar and raises the keyboard.
            ViewUtils.setViewVisibility(mReplyMainView, View.VISIBLE);
            ViewUtils.setViewVisibility(mQaAttentionMainView, View.GONE);
            ViewUtils.showSoftKeyboard(mReplyEditText);
        } else {
            ViewUtils.setViewVisibility(mReplyMainView, View.GONE);
            ViewUtils.setViewVisibility(mQaAttentionMainView, View.VISIBLE);
        }
    }

    private void diggReply(QaReplyContentData mQaReplyContentData) {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        showLoadingView();
        // The presenter returns the same answer object to both callbacks, which edit or read it
        // directly.
        mPresenter.diggQaReply(mQaReplyContentData);
    }

    @Override
    public void onDiggQaReplyResult(CommonResponse mCommonResponse, QaReplyContentData mQaReplyContentData) {
        hideLoadingView();

        // 刷新 UI
        boolean isFollowing = mQaReplyContentData.isFollowed();
        int diggCount = mQaReplyContentData.getDigg_num();
        if (isFollowing) {
            mQaReplyContentData.setFollowed(false);
            --diggCount;
            FToastUtils.makeStandardToast(R.string.un_thumbsUp_success_str, R.drawable.confirm_icon);
        } else {
            mQaReplyContentData.setFollowed(true);
            diggCount++;
            FToastUtils.makeStandardToast(R.string.thumbsUp_success_str, R.drawable.confirm_icon);
        }
        mQaReplyContentData.setDigg_num(diggCount);
        RecyclerView.Adapter mAdapter = mRecyclerView.getAdapter();
        if (mAdapter != null) {
            // The row's position is not known here, so every row is rebound to show the new count.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDiggQaReplyError(String msg, QaReplyContentData qaReplyContentData) {
        hideLoadingView();
        // The flag is unchanged on failure, so true means an unlike failed.
        if (qaReplyContentData.isFollowed()) {
            FToastUtils.makeStandardToast(R.string.un_thumbsUp_failed_str, R.drawable.warining_icon);
        } else {
            FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
        }
    }

    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData o, int position) {
            // With no cursor (start below 0) the emoji is appended; otherwise it replaces the
            // selected range, and min/max handle a backwards selection, so a selection from 5 back
            // to 2 replaces characters 2 to 5.
            Emojicon emojicon = o.emojicon;
            int start = mReplyEditText.getSelectionStart();
            int end = mReplyEditText.getSelectionEnd();

            if (start < 0) {
                mReplyEditText.append(emojicon.getEmoji());
            } else {
                mReplyEditText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
            }
        }
    };

    @Override
    public void onCommentResult(CommonResponse<CommentResultData> commonResponse) {
        // Collapses and clears the bar, then adds the new comment under the answer it replied to
        // without reloading the list.
        hideLoadingView();

        // 隐藏 评论回复输入框
        showOrHideReplyView(false);

        // 清除内容
        if (mReplyEditText != null) {
            mReplyEditText.setText(null);
        }
        FToastUtils.makeStandardToast(R.string.comment_success_str, R.drawable.confirm_icon);

        CommentResultData commentResultData = commonResponse.getData();
        QaDetailsAdapter qaDetailsAdapter = (QaDetailsAdapter) mRecyclerView.getAdapter();
        // The cast and getData assume updateContent has already attached a QaDetailsAdapter.
        ArrayList<QaDetailsInnerData> innerDataArrayList = qaDetailsAdapter.getData();

        int innerDataSize = innerDataArrayList.size();
        for (int i = 0; i < innerDataSize; i++) {
            QaDetailsInnerData innerData = innerDataArrayList.get(i);
            if (innerData.type == QaDetailsInnerData.QA_REPLY_LIST_CONTENT) {
                QaReplyContentData qaReplyContentData = innerData.qaReplyContentData;
                if (qaReplyContentData != null) {
                    // Only the answer row whose id equals mReplyId receives the comment; the loop
                    // stops at the first match, and with "0" no row is expected to match.
                    if (!TextUtils.equals(qaReplyContentData.getId(), mReplyId)) {
                        continue;
                    }
                    QaReplyContentSubData superCommentSubData = QaReplyContentSubData.translateSuperCommentData(commentResultData);
                    ArrayList<QaReplyContentSubData> superCommentArrayList = qaReplyContentData.getReply();
                    // A missing or empty reply list is replaced by a new list, which is stored
                    // back on the answer.
                    if (ListUtils.isEmpty(superCommentArrayList)) {
                        superCommentArrayList = new ArrayList<>();
                    }
                    superCommentArrayList.add(superCommentSubData);
                    qaReplyContentData.setReply(superCommentArrayList);
                    // Rebinds only the changed row at index i.
                    qaDetailsAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // Resets the target so the next comment starts without an answer selected.
        mReplyId = "0";
    }

    @Override
    public void onCommentError(String msg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
    }

    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // ignore
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enabling checks the raw length, so whitespace-only text enables the button, but
            // sendComment still rejects it after trimming.
            boolean isEnable = s.length() > 0;
            mSendTextView.setEnabled(isEnable);
        }
    };

    @Override
    protected QaDetailsPresenter createPresenter() {
        return new QaDetailsPresenter();
    }

    private class CommentRecyclerViewOnScrollListener extends RecyclerViewOnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Collapses the reply bar once scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                showOrHideReplyView(false);
            }
        }
    }

    private OnQaDetailsItemClickListener onQaDetailsItemClickListener = new OnQaDetailsItemClickListener() {
        @Override
        public void onDiggClick(QaReplyContentData qaReplyContentData) {
            // Both actions stop when canShowLoginPage returns true.
            if (canShowLoginPage()) {
                return;
            }
            diggReply(qaReplyContentData);
        }

        @Override
        public void onReplyClick(QaReplyContentData qaReplyContentData) {
            if (canShowLoginPage()) {
                return;
            }
            onRelyClick(qaReplyContentData);
        }
    };


    /* eb start */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetDefaultJumpType(ResetDefaultJumpEBData eb) {
        // 恢复默认跳转类型
        setPageJumpType(1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplySuccess(ReplyQaEBData replyQaEBData) {
        // Reloads the whole list after a new answer is posted; the reload clears the rows first.
        getQaDetailsData();
    }

    @Override
    public void onDelDataResult(CommonResponse commonResponse, String id) {
        // Posts a DelQaEBData with the deleted id on the default bus, then closes this screen.
        hideLoadingView();
        DelQaEBData delQaEBData = new DelQaEBData();
        delQaEBData.id = id;
        EventBus.getDefault().post(delQaEBData);
        onBackPressed();
    }

    @Override
    public void onDelDataError(String msg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }
    /* eb end */

    @Override
    protected void onDestroy() {
        // The text watcher is removed only if the reply stub was inflated; the scroll listener is
        // always removed.
        super.onDestroy();
        if (mReplyEditText != null) {
            mReplyEditText.removeTextChangedListener(commentTextWatcher);
        }
        mRecyclerView.removeOnScrollListener(mCommentRecyclerViewOnScrollListener);
    }

    /**
     * One list row; type selects the field that is used: qaDetailsData for the content row,
     * qaReplyCount for the title row, and qaReplyContentData for an answer row.
     */
    public static class QaDetailsInnerData {
        /**
         * The type values double as the RecyclerView view types returned by getItemViewType.
         */
        static final int QA_DETAILS_CONTENT = 0;

        static final int QA_REPLY_LIST_TITLE_CONTENT = 1;

        static final int QA_REPLY_LIST_CONTENT = 2;

        public QaDetailsData qaDetailsData;

        public QaReplyContentData qaReplyContentData;

        public int qaReplyCount;

        public int type;
    }

    /**
     * Maps each row type to a holder and a layout; any type other than content or answer falls
     * back to the title holder and layout.
     */
    private static class QaDetailsAdapter extends BaseRecyclerAdapter<QaDetailsInnerData, RecyclerView.ViewHolder> {

        private OnQaDetailsItemClickListener mOnQaDetailsItemClickListener;

        public QaDetailsAdapter(Context context, OnQaDetailsItemClickListener onQaDetailsItemClickListener) {
            super(context);
            mOnQaDetailsItemClickListener = onQaDetailsItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            if (viewType == QaDetailsInnerData.QA_DETAILS_CONTENT) {
                return new QaDetailsContentViewHolder(itemView);
            } else if (viewType == QaDetailsInnerData.QA_REPLY_LIST_CONTENT) {
                // Only answer rows receive the click listener for likes and replies.
                return new QaDetailsReplyListViewHolder(itemView, mOnQaDetailsItemClickListener);
            }
            return new QaDetailsReplyTileViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the row's own type, so the list order alone decides what each
            // position renders.
            return getItem(position).type;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == QaDetailsInnerData.QA_DETAILS_CONTENT) {
                return R.layout.qa_detail_content_item;
            } else if (viewType == QaDetailsInnerData.QA_REPLY_LIST_CONTENT) {
                return R.layout.qa_detail_reply_list_item;
            }
            return R.layout.qa_title_item;
        }
    }


}
