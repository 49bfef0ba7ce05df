/*
 * Shows a paged list of comments for the target id passed in the launching Intent, and a bottom
 * bar for posting a top-level comment or a reply, with an emoji panel, likes and deletion.
 * initView inflates the reply bar and requests page 1; the presenter answers through the onGet…,
 * onComments… and onThumbsUp… callbacks, which edit the adapter's list in place. The shared field
 * mReplyId picks the reply target: "0" means a top-level comment, and it goes back to "0" after a
 * successful send or when the input closes. Other screens talk to this instance over LiveEventBus
 * channels, whose keys carry this activity's toString(), to pick a reply target, open a discussion
 * sheet, delete a row or change a reply count.
 */
package com.altalia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.listener.OnCommentClickListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.AllCommentsInter;
import com.altalia.mvp.presenter.AllCommentsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.vehicle.VehicleCommentData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.AllCommentsViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.telnono.lib.base.BaseBottomSheetDialog;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.reactivex.Flowable;

import java.util.ArrayList;

/**
 * 车系 - 评论详情 - 所有评论列表
 */
public final class AllCommentsActivity extends MVPBaseActivity<AllCommentsInter, AllCommentsPresenter>
        implements View.OnClickListener, AllCommentsInter, OnCommentClickListener {

    /** 车系评论 */
    public static final int ALL_COMMENT_VEHICLE_SERIES_TYPE = 0;
    /** 车型评论 */
    public static final int ALL_COMMENT_VEHICLE_MODE_TYPE = 1;

    /**
     * The adapter is created only on the first successful load or send, so getAdapter() returns
     * null until then.
     */
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Used in initView as the right margin of the comment input layout.
     */
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    /**
     * Inflated once in initView; the reply bar's views can be found by id only after that.
     */
    @BindView(R.id.bottom_qa_reply_simple_viewStub)
    ViewStub mReplySimpleViewStub;
    /** 当前评论类型，用于查看是车系的评论还是车型的评论 */
    private int showType;
    /**
     * Collapsed entry row of the bottom bar; it is visible exactly when mOptions1Layout is gone,
     * and the other way round.
     */
    private View rlEditTop;
    private View mOptions1Layout;
    private EditText mCommentEditText;
    private TextView mCommentTextView, mSendCommentTextView;
    private ImageView mEmojiImageView;
    private int mInputHeight;
    private EmojiView mEmojiView;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * 1-based number of the next page to request; the value 1 means the next response replaces the
     * list instead of appending to it.
     */
    private int mCurrentPageNum = 1;
    /**
     * Cleared when a later page comes back empty, after which onLoadMore only shows a toast.
     */
    private boolean hasNextPage = true;
    /** 回复零散评论的id为0 */
    private String mReplyId = "0";
    /**
     * Id of the comment whose discussion sheet was last opened; discussChangeNum uses it to find
     * the row whose reply count it updates.
     */
    private String showId;
    /**
     * Target id from the Intent extra "id", sent with every page request and every submitted
     * comment.
     */
    private String id;
    /**
     * Index found by deleteDiscussSuccess, or -1 when no row has the id.
     */
    private int delPos;
    /**
     * Last item received on the discussDelete channel.
     */
    private CommentData commentDataDel;
    private CustomerRefreshBottom mCustomerRefreshBottom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableHiddenSoftKeyboardOnTouch();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected AllCommentsPresenter createPresenter() {
        return new AllCommentsPresenter();
    }


    @Override
    public void initData() {
        // from_where defaults to the series type (0) when the extra is absent.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        showType = intent.getIntExtra("from_where", ALL_COMMENT_VEHICLE_SERIES_TYPE);

        // Each key ends with this activity's toString(), so only senders that build the same key
        // reach this instance; observe(this, …) binds the observer to this activity's lifecycle.
        LiveEventBus
                .get("replyZone"+toString(), CommentData.class)
                .observe(this, item->{
                    if (item == null) return;
                    // The row's id becomes the reply target, and the hint shows who is being
                    // answered before the input opens.
                    mReplyId = item.getId();
                    mCommentEditText.setHint("回复："+item.getAuthor().getNickname());
                    showCommentInput();
                });
        LiveEventBus
                .get("showDiscuss"+toString(), String.class)
                .observe(this, item -> {
                    if (item == null) return;
                    // Remembered so that a later discussChangeNum event updates the right row.
                    showId = item;
                    // Opens the discussion bottom sheet at route "/car/discuss" with the comment
                    // id; the navigation result is cast, so the route must resolve to a
                    // BaseBottomSheetDialog.
                    BaseBottomSheetDialog discussFragment = (BaseBottomSheetDialog) ARouter.getInstance()
                            .build("/car/discuss")
                            .withString("id", item)
                            .navigation();
                    discussFragment.show(getSupportFragmentManager(), "discuss");
                });

        LiveEventBus
                .get("discussDelete"+toString(), CommentData.class)
                .observe(this, item -> {
                    if (item == null) return;
                    commentDataDel = item;
                    // The loader stays up until the presenter reports back through
                    // deleteDiscussSuccess or deleteDiscussFailed.
                    showLoadingView();
                    deleteDiscuss(item.getId());

                });
        LiveEventBus
                .get("discussDeleteId"+toString(), String.class)
                .observe(this, item -> deleteDiscussSuccess(item));
        LiveEventBus
                .get("discussChangeNum"+toString(), String.class)
                .observe(this, item -> {
                    // The new count string is written to the row whose id equals showId, then the
                    // whole list redraws; for example, showId "42" and item "5" set row 42's
                    // reply_num to "5".
                    AllCommentsAdapter adapter = (AllCommentsAdapter) mRecyclerView.getAdapter();
                    ArrayList<CommentData> allData = adapter.getData();
                    Flowable.fromIterable(allData)
                            .filter(data -> data.getId().equals(showId))
                            .subscribe(matched->{
                                matched.setReply_num(item);
                                adapter.notifyDataSetChanged();
                            });
                });

    }

    protected void deleteDiscuss(String id){
        mPresenter.deleteDiscuss(id);
    }

    /**
     * Only clears the loader and shows a toast; the list is left unchanged.
     */
    public void deleteDiscussFailed() {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str,R.drawable.warining_icon);
    }

    public void deleteDiscussSuccess(String id) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_success_str,R.drawable.confirm_icon);
        AllCommentsAdapter adapter = (AllCommentsAdapter) mRecyclerView.getAdapter();
        ArrayList<CommentData> allData = adapter.getData();
        delPos = -1;
        // With no scheduler, the Flowable emits synchronously on this thread, so delPos is already
        // set when the check below runs; if no row matches, it stays -1 and nothing is removed.
        Flowable.fromIterable(allData)
                .filter(data -> data.getId().equals(id))
                .subscribe(matched-> delPos = allData.indexOf(matched));
        if (delPos < 0) {
            return;
        }
        adapter.getData().remove(delPos);
        // notifyItemRemoved redraws only the removed position instead of the whole list.
        adapter.notifyItemRemoved(delPos);
    }

    @Override
    public void initView() {
        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.all_comment_str);
        // Must come before the findViewById calls below, because those views live in the stub's
        // layout.
        mReplySimpleViewStub.inflate();
        ViewUtils.setViewVisibility(findViewById(R.id.dynamics_details_options_layout), View.GONE); // 隐藏底部操作栏

        View commentInputLayout = findViewById(R.id.dynamics_details_comment_input_layout);
        // 设置输入框右侧与emoji间隔
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) commentInputLayout.getLayoutParams();
        layoutParams.rightMargin = viewSize15;

        mCommentTextView = (TextView) findViewById(R.id.dynamics_details_edit_comment_textView);
        rlEditTop = findViewById(R.id.rlEditTop);
        mCommentEditText = (EditText) findViewById(R.id.dynamics_details_edit_comment_editText);
        mCommentEditText.setOnEditorActionListener(mOnEditorActionListener);
        mCommentEditText.addTextChangedListener(commentTextWatcher);
        // Posted so that it runs after layout, when getHeight() has a real value.
        mCommentTextView.post(new Runnable() {
            @Override
            public void run() {
                mInputHeight = mCommentTextView.getHeight();
            }
        });
        mSendCommentTextView = (TextView) findViewById(R.id.dynamics_details_new_send_comment_textView);
        // The debouncing listener keeps a quick double tap from sending the same comment twice.
        mSendCommentTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                sendComment();
            }
        });
        mOptions1Layout = findViewById(R.id.dynamics_details_options1_layout);
        mEmojiImageView = (ImageView) findViewById(R.id.dynamics_details_emoji_imageView);
        mEmojiImageView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tag holds the Boolean set by onEmojiShow/onEmojiHide; a null tag (never
                // toggled) counts as hidden, so the first tap opens the panel.
                boolean isShow = false;
                // 设置点击emoji图标后状态
                Object tag = mEmojiImageView.getTag();
                if (null != tag) {
                    isShow = Boolean.parseBoolean(tag.toString());
                }
                if (isShow) {
                    hiddenEmoji();
                } else {
                    onEmojiShow();
                    mEmojiView.showEmoji(onItemClickListener, mCommentEditText);
                }

                changeInputHeight(true);
            }
        });
        mEmojiView = (EmojiView) findViewById(R.id.dynamics_details_emoji_view);

        // 初始化评论入口点击事件
        mCommentTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showCommentInput();
            }
        });

        Context applicationContext = getApplicationContext();
        // 设置底部刷新view
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        CustomerRefreshBottom customerRefreshBottom = new CustomerRefreshBottom();
        mCustomerRefreshBottom = customerRefreshBottom;
        mRefreshLayout.setBottomView(customerRefreshBottom);

        // Kept in a field so that onDestroy can remove it again.
        CommentRecyclerViewOnScrollListener commentRecyclerViewOnScrollListener = new CommentRecyclerViewOnScrollListener();
        mOnScrollListener = commentRecyclerViewOnScrollListener;
        mRecyclerView.addOnScrollListener(commentRecyclerViewOnScrollListener);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false));

        Resources res = getResources();
        int hDividerSize = res.getDimensionPixelSize(R.dimen.standard_big_margin);
        int hDividerMargin = res.getDimensionPixelOffset(R.dimen.vertical_margin);
        // The horizontal padding sets the side margins, while the transparent divider of
        // standard_big_margin height only adds space between rows.
        mRecyclerView.setPadding(hDividerMargin, 0, hDividerMargin, 0);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(SDKUtils.getColor(this,R.color.colorTransparent))
                .size(hDividerSize)
                .build());

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh is disabled above, so this only calls the default.
                super.onRefresh(refreshLayout);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getApplicationContext(), true);
                if (!networkAvailable) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }

                getCommentsData();
            }
        });


        // Hides the emoji panel and starts watching the keyboard before the first request goes
        // out.
        initEmojiHidden();
        getCommentsData();

    }


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_refresh_layout;
    }



    @Override
    public void onGetCommentsDataSuccess(CommonResponse<VehicleCommentData> response) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        VehicleCommentData vehicleCommentData = response.getData();
        boolean isRefresh = (mCurrentPageNum == 1);
        if (null==vehicleCommentData|| ListUtils.isEmpty(vehicleCommentData.getList())) {
            if(isRefresh){
                // 刷新数据时发现无数据则显示刷新按钮
                showLoadingFailedView(2);
            }else{
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }

        // 拼接评论数据
        ArrayList<CommentData> comments = vehicleCommentData.getList();
        AllCommentsAdapter recyclerAdapter = ((AllCommentsAdapter) mRecyclerView.getAdapter());
        if (null==recyclerAdapter) {
            recyclerAdapter = new AllCommentsAdapter(mContext, this);
            mRecyclerView.setAdapter(recyclerAdapter);
        }
        if (isRefresh) {
            recyclerAdapter.updateData(comments);
        } else {
            recyclerAdapter.addData(comments);
        }
        mCurrentPageNum++;

    }

    @Override
    public void onGetCommentsDataFailed(String msg) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    @Override
    public void onCommentsSuccess(CommonResponse<CommentResultData> response) {
        hideLoadingView();
        mCommentEditText.setText(null);
        mCommentEditText.setHint(R.string.comment_hint_str);
        manageHiddenInputUI();
        CommentResultData commentResultData = response.getData();
        if (null==commentResultData){
            return;
        }
        hideLoadingFailedView();
        CommentData commentData = CommentResultData.translateCmsCommentData(commentResultData);
        AllCommentsAdapter recyclerAdapter = ((AllCommentsAdapter) mRecyclerView.getAdapter());
        if (null==recyclerAdapter) {
            // No adapter means no list has been shown yet, so the new comment becomes its only
            // row.
            recyclerAdapter = new AllCommentsAdapter(mContext, this);
            mRecyclerView.setAdapter(recyclerAdapter);
            // 添加头部评论数据
            recyclerAdapter.addDataToHeader(commentData);
        } else {
            // 添加子评论或者父评论的数据
            if (commentResultData.isCmsReply()) {
                // 添加子评论数据
                String parentId = commentResultData.getParent_id();
                ArrayList<CommentData> recyclerData = recyclerAdapter.getData();
                int recyclerDataSize = recyclerData.size();
                for (int i = 0; i < recyclerDataSize; i++) {
                    CommentData item = recyclerData.get(i);
                    if (!TextUtils.equals(item.getId(), parentId)) {
                        continue;
                    }
                    SuperCommentData superData = CommentResultData.translateSuperCommentData(commentResultData);
                    String replyNum = item.getReply_num();
                    if (TextUtils.isEmpty(replyNum)) {
                        replyNum = "0";
                    }
                    item.setReply_num("" + (Integer.valueOf(replyNum) + 1));
                    ArrayList<SuperCommentData> replyData = item.getReply();
                    // A missing or empty reply list is replaced with a new list that is attached
                    // to the row before the reply is added.
                    if (ListUtils.isEmpty(replyData)) {
                        replyData = new ArrayList<>();
                        item.setReply(replyData);
                    }
                    replyData.add(superData);
                    recyclerAdapter.notifyItemChanged(i);
                    break;
                }
                // The discussion sheet for the parent opens whether or not a matching top-level
                // row was found.
                showId = parentId;
                BaseBottomSheetDialog discussFragment = (BaseBottomSheetDialog) ARouter.getInstance()
                        .build("/car/discuss")
                        .withString("id", parentId)
                        .navigation();
                discussFragment.show(getSupportFragmentManager(), "discuss");
            } else {
                // 添加父评论数据
                recyclerAdapter.addDataToHeader(commentData);
            }
        }
        // Later sends are top-level comments again until a new reply target is chosen.
        mReplyId = "0";
    }

    @Override
    public void onCommentsFailed(String msg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.comment_failed_str,R.drawable.warining_icon);

    }

    @Override
    public void onThumbsUpCommentSuccess(CommonResponse<String> response, String id) {
        hideLoadingView();
        AllCommentsAdapter recyclerAdapter = ((AllCommentsAdapter) mRecyclerView.getAdapter());
        ArrayList<CommentData> recyclerData = recyclerAdapter.getData();
        int size = recyclerData.size();
        for (int i = 0; i < size; i++) {
            CommentData item = recyclerData.get(i);
            if(null==item||!TextUtils.equals(id,item.getId())){
                continue;
            }
            boolean isFollowed = item.isFollowed();
            int creditNum = item.getCredit_num();
            if(isFollowed){
                item.setFollowed(false);
                creditNum --;
                item.setCredit_num(creditNum);
            }else{
                item.setFollowed(true);
                item.setCredit_num(creditNum+1);
            }
            recyclerAdapter.notifyItemChanged(i);
            break;
        }
    }

    @Override
    public void onThumbsUpCommentFailed(String msg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str,R.drawable.warining_icon);
    }

    @Override
    public void onCommentClick(SuperCommentData commentData) {
        if (canShowLoginPage()) return;
        if (null==commentData) {
            return;
        }
        AuthorData author = commentData.getAuthor();
        if (null==author) {
            return;
        }
        showCommentInput();
        mCommentEditText.setText(null);
        mCommentEditText.setHint(getString(R.string.colon_joint_str, getString(R.string.reply_str), author.getNickname()));
        mReplyId = commentData.getId();
    }

    @Override
    public void onThumbsUpCommentClick(String id) {
        if (canShowLoginPage()) return;
        thumbsUpComment(id);
    }

    @Override
    public void onCommentMoreClick() {

    }

    @Override
    public void onEmptyCommentClick() {

    }

    /**
     * The loader is shown only once the network check passes; showType goes with the id so the
     * presenter can tell a series comment from a model comment.
     */
    private void thumbsUpComment(String id) {
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getApplicationContext(), true);
        if (!networkAvailable) {
            return;
        }
        showLoadingView();
        mPresenter.thumbsUpComment(id,showType);
    }

    /**
     * 展示底部评论输入框
     */
    private void showCommentInput() {
        // Opens the input mode: the entry row is hidden, the option layout is shown and the
        // keyboard is requested.
        ViewUtils.setViewVisibility(rlEditTop, View.GONE);
        ViewUtils.setViewVisibility(mOptions1Layout, View.VISIBLE);
        ViewUtils.showSoftKeyboard(mCommentEditText);
        changeInputHeight(true);
    }

    private void hiddenEmoji() {
        onEmojiHide();
        mEmojiView.hiddenEmoji(mCommentEditText);
    }

    /**
     * When the keyboard opens, the emoji panel closes because the keyboard takes its place. When
     * it closes while the panel is showing, the user switched to emoji, so the input stays open.
     * Otherwise the bar collapses, and any reply target is dropped together with the text.
     */
    private void initEmojiHidden() {
        mEmojiView.hiddenEmoji(mCommentEditText);
        SoftKeyBoardListener.setListener(this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        changeInputHeight(true);
                        hiddenEmoji();
                        changeBottomOptionsMode(true);
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        boolean isEmojiVisibility = mEmojiView.isShow();
                        changeInputHeight(isEmojiVisibility);
                        changeBottomOptionsMode(isEmojiVisibility);

                        if (isEmojiVisibility) {
                            ViewUtils.setViewVisibility(rlEditTop, View.GONE);
                            ViewUtils.setViewVisibility(mOptions1Layout, View.VISIBLE);
                        } else {
                            manageHiddenInputUI();
                            if(!"0".equals(mReplyId)){
                                mReplyId = "0";
                                mCommentEditText.setText(null);
                                mCommentEditText.setHint(R.string.comment_hint_str);
                            }
                        }
                    }
                });
    }

    /**
     * 管理隐藏底部输入区域UI
     */
    private void manageHiddenInputUI(){
        ViewUtils.hideSoftKeyboard(mCommentEditText);
        onKeyboardHide();
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);
        changeBottomOptionsMode(false);
        changeInputHeight(false);
        ViewUtils.setViewVisibility(rlEditTop, View.VISIBLE);
        ViewUtils.setViewVisibility(mOptions1Layout, View.GONE);
    }

    private void changeBottomOptionsMode(boolean isShowSecondOption) {
        if (isShowSecondOption) {
            ViewUtils.setViewVisibility(mOptions1Layout, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mOptions1Layout, View.GONE);
        }
    }

    /**
     * 调整输入框高度（当前为空实现）
     */
    private void changeInputHeight(boolean doubleHeight) {

    }

    /**
     * The tag is read back as a string and parsed in the emoji button's click handler.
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
     * 发送评论
     */
    private void sendComment() {
        // Checks run in this order: login, network, then trimmed text that is not empty. The text
        // is not cleared here; onCommentsSuccess clears it once the server accepts the comment.
        boolean canShowLoginPage = canShowLoginPage();
        if (canShowLoginPage) {
            return;
        }
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getApplicationContext(), true);
        if (!networkAvailable) {
            return;
        }
        String trim = mCommentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            FToastUtils.toastCenter(R.string.comment_content_empty_str);
            return;
        }

        SubmitCommentRequestBean commentRequestBean = new SubmitCommentRequestBean();
        commentRequestBean.setContent(trim);
        commentRequestBean.setId(id);
        commentRequestBean.setReply_id(mReplyId);
        // The parent id is the same value as the reply id, so "0" marks a top-level comment.
        commentRequestBean.setParent_id(mReplyId);

        changeBottomOptionsMode(false);
        changeInputHeight(false);
        // 隐藏底部自定义键盘
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);

        // 隐藏软件盘
        ViewUtils.hideSoftKeyboard(mCommentEditText);
        showLoadingView();
        mPresenter.submitComment(commentRequestBean,showType);
    }

    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {

        @Override
        public void onItemClick(View view, EmojiconsData item, int position) {
            Emojicon emojicon = item.emojicon;
            int start = mCommentEditText.getSelectionStart();
            int end = mCommentEditText.getSelectionEnd();
            if (start < 0) {
                mCommentEditText.append(emojicon.getEmoji());
            } else {
                mCommentEditText.getText().replace(Math.min(start, end),
                        Math.max(start, end), emojicon.getEmoji(), 0,
                        emojicon.getEmoji().length());
            }
        }
    };

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Sends on the IME Done action or on the key-down of Enter; returning true consumes
            // the event, while other actions, including the Enter key-up, return false.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event
                    .getKeyCode())) {

                sendComment();

                return true;
            } else {
                return false;
            }
        }

    };

    private TextWatcher commentTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // Any character, even a space, enables Send; sendComment still rejects input that is
            // empty after trimming.
            int length = s.length();
            boolean enabled = length > 0;
            mSendCommentTextView.setEnabled(enabled);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };


    @Override
    protected void retryGetData() {
        // Requests the current page again, which is page 1 whenever the failed view was shown.
        super.retryGetData();
        getCommentsData();
    }

    /**
     * 获取评论数据
     */
    private void getCommentsData() {
        // Offline on page 1 shows failed view 1; on later pages it returns quietly. The
        // full-screen loader is used only for page 1, since load-more has its own footer.
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getApplicationContext(), true);
        if (!networkAvailable) {
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(1);
            }
            return;
        }
        if (mCurrentPageNum == 1) {
            showLoadingView();
        }
        PagerRequestBean pagerRequestBean = new PagerRequestBean();
        pagerRequestBean.setPage(mCurrentPageNum);
        pagerRequestBean.setId(id);
        mPresenter.getComments(pagerRequestBean,showType);
    }

    @OnClick({R.id.title_layout_back_imageView})
    @Override
    public void onClick(View v) {
        // AntiShake drops repeated taps on the back button.
        if (mAntiShake.check()) return;
        onBackPressed();
    }

    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onDestroy() {
        // Removes the listeners added in initView.
        super.onDestroy();
        mCommentEditText.removeTextChangedListener(commentTextWatcher);
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    private class CommentRecyclerViewOnScrollListener extends RecyclerViewOnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Collapses the keyboard, emoji panel and input each time a scroll comes to rest.
            super.onScrollStateChanged(recyclerView, newState);
            // 滑动隐藏键盘和emoji列表
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                manageHiddenInputUI();
            }
        }
    }

    /**
     * Each row uses comment_item_layout and an AllCommentsViewHolder that reports clicks to the
     * given listener, which is this activity; the list itself is held by BaseRecyclerAdapter.
     */
    public final class AllCommentsAdapter extends BaseRecyclerAdapter<CommentData, RecyclerView.ViewHolder> {

        private OnCommentClickListener onCommentClickListener;

        public AllCommentsAdapter(Context context, OnCommentClickListener onCommentClickListener) {
            super(context);
            this.onCommentClickListener = onCommentClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new AllCommentsViewHolder(itemView, onCommentClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.comment_item_layout;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen leaves the foreground.
        ViewUtils.hideSoftKeyboard(mCommentEditText);
    }


}
