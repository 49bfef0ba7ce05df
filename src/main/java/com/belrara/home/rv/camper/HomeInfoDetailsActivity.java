/*
 * Shows the detail screen for one feed post, whose id comes from the launching intent. It fills a
 * single RecyclerView with typed rows: title, thumbs, an optional ad, recommendations, then paged
 * comments. Users can comment, reply, thumb up and follow from this screen. Each network action
 * goes through the presenter, and results return through the HomeInfoDetailView callbacks, which
 * edit the adapter's FeedItem list and notify it. Results are also posted on EventBus, and the
 * activity subscribes to follow, video, login and image-viewer events to keep its rows in step.
 * The detail must load first, because its success callback requests the first comment page.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.common.listener.CommentActionListener;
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
import com.altalia.event.bean.LoginSuccessEvent;
import com.altalia.event.bean.ThumbsUpEvent;
import com.altalia.event.bean.VideoPlayEvent;
import com.altalia.mvp.view.HomeInfoDetailView;
import com.altalia.mvp.presenter.HomeInfoDetailPresenter;
import com.altalia.emoji.ui.EmojiBean;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.model.item.FeedItem;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.ViewUtils;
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
import com.altalia.viewholder.HomeInfoDetailTitleViewHolder;
import com.altalia.viewholder.HomeInfoTitleViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeInfoDetailsActivity extends MVPBaseActivity<HomeInfoDetailView, HomeInfoDetailPresenter> implements View.OnClickListener, HomeInfoDetailView
{
    /**
     * Post id read from the intent extra "dynamics_id". It is used for the detail request, comment
     * paging, comment submission, and matching thumbs-up results.
     */
    private String dynamicsId;

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.dynamics_details_edit_comment_editText)
    EditText mCommentEditText;

    @BindView(R.id.dynamics_details_emoji_imageView)
    ImageView mEmojiImageView;

    @BindView(R.id.dynamics_details_emoji_view)
    EmojiView mEmojiView;

    private BottomLoadingView bottomLoadingView;

    /**
     * Next comment page to request. It starts at 1 and grows by one only after a page that
     * returned comments.
     */
    private int commentPage = 1;

    /**
     * Set to false once a comment page comes back empty; after that, load-more only shows a toast
     * and stops.
     */
    private boolean hasMoreComments = true;
    /**
     * True only while no comment request is in flight. It starts false, so load-more is ignored
     * until the first comment response arrives.
     */
    private boolean notLoading;
    /**
     * Parent comment id for the next submission. "0" means a top-level comment; onReplyClick sets
     * it to the tapped comment's id.
     */
    private String replyParentId = "0";
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Stays true until a comment page contains comments or a comment is posted. It decides whether
     * "no more comments" toasts appear and what the send-comment text view does.
     */
    private boolean noComments = true;
    /**
     * Post detail from the last successful load, or null before that. The title, thumbs, ad and
     * section-title rows all point at this same object.
     */
    private HomeInfoDetailData detailData;

    /**
     * Lets onResume skip the first resume, which comes straight after creation, so the player is
     * only resumed on later returns.
     */
    private boolean firstResume = true;

    private ClickGuard clickGuard = new ClickGuard();

    /**
     * Inserts the tapped emoji at the cursor. With no cursor (start < 0) it appends. Otherwise it
     * replaces the selected range; min/max order the bounds, so a selection from 5 back to 2
     * replaces characters 2 to 5.
     */
    private OnItemClickListener<EmojiBean> emojiClickListener = new OnItemClickListener<EmojiBean>()
    {
        @Override
        public void onItemClick(View view, EmojiBean data, int position)
        {
            Emojicon emojicon = data.emojicon;
            int start = mCommentEditText.getSelectionStart();
            int end = mCommentEditText.getSelectionEnd();
            if (start < 0)
            {
                mCommentEditText.append(emojicon.getEmoji());
            } else
            {
                mCommentEditText.getText()
                        .replace(Math.min(start, end), Math.max(start, end),
                                emojicon.getEmoji(), 0, emojicon.getEmoji().length());
            }
        }
    };

    /**
     * Sends the comment on the IME Done action or an Enter key-down, and returns true to consume
     * the event. Other actions return false and fall through to default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
    {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode()))
            {
                sendComment();
                return true;
            }
            return false;
        }
    };

    /**
     * True until the first comment response is handled. It controls whether the comment section
     * title row is added and suppresses the "no more" toast on an empty first page.
     */
    private boolean firstCommentLoad = true;

    @Override
    protected HomeInfoDetailPresenter createPresenter() {
        return new HomeInfoDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // These run before super.onCreate, so window and status bar setup happens ahead of the
        // base class's own creation work.
        initWindow();
        initStatusBar();
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ImagesViewerFinishEvent event)
    {
        refreshStatusBar(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(LoginSuccessEvent event)
    {
        // Rebinds every row after a login. Nothing happens if the adapter is not set yet.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamics_details;
    }

    @Override
    public void initViews()
    {
        TextView titleTextView = (TextView) findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.details_str);

        // The right-hand title view is inflated from a ViewStub first; otherwise the findViewById
        // below would not find common_title_right_textView.
        ViewStub titleRightViewStub = (ViewStub) findViewById(R.id.title_layout_right_viewStub);
        titleRightViewStub.inflate();

        TextView rightTextView = (TextView) findViewById(R.id.common_title_right_textView);
        rightTextView.setBackgroundResource(R.mipmap.black_more_h_icon);

        rightTextView.setOnClickListener(new SafeClickListener()
        {
            @Override
            public void onSafeClick(View v)
            {
                // The menu does nothing until the detail has loaded, because the share options are
                // built from detailData.
                if (detailData == null)
                {
                    return;
                }
                final ShareDialog shareDialog = new ShareDialog();
                shareDialog.setOnItemClickListener(new OnItemClickListener<ShareDialog.ShareOptions>()
                {
                    @Override
                    public void onItemClick(View view, ShareDialog.ShareOptions data, int position)
                    {
                        // Picking an option in the dialog sends a delete request for the option's
                        // id. A successful reply arrives in onDeleteSuccess, which broadcasts the
                        // deletion and closes this screen.
                        if (!NetWorkUtils.isNetworkAvailable(view.getContext(), true))
                        {
                            return;
                        }
                        showLoadingView();
                        SignalIdRequestBean requestBean = new SignalIdRequestBean();
                        requestBean.setId(data.getId());
                        mPresenter.deleteDynamics(requestBean);
                    }
                });
                ShareDialog.ShareOptions shareOptions = new ShareDialog.ShareOptions();
                AuthorData user = detailData.getUser();
                // Only type "0" posts get a title, body text and image. The image is the first
                // poster URL with "_small" appended. All posts get the share URL, type 2, id and
                // WeChat data.
                if ("0".equals(detailData.getType()))
                {
                    if (user != null)
                    {
                        shareOptions.setTitle(user.getNickname());
                    }
                    shareOptions.setContent(detailData.getContent());
                    String[] poster = detailData.getPoster();
                    if (!ListUtils.isEmpty(poster))
                    {
                        shareOptions.setImageUrl(StringUtils.concat(poster[0],"_small"));
                    }
                }
                shareOptions.setShareUrl(detailData.getShare_url());
                shareOptions.setType(2);
                shareOptions.setId(detailData.getId());
                shareOptions.setWechatShare(detailData.getWechat_share());
                shareDialog.show(HomeInfoDetailsActivity.this, shareOptions);
            }
        });

        mCommentEditText.setOnEditorActionListener(editorActionListener);
        final Context appContext = getApplicationContext();
        // Pull-to-refresh is off and load-more is on, so scrolling to the bottom is the only way
        // to fetch further comment pages.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        bottomLoadingView = new BottomLoadingView();
        mRefreshLayout.setBottomView(bottomLoadingView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter()
        {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout)
            {
                super.a(refreshLayout);
            }

            @Override
            public void b(TwinklingRefreshLayout refreshLayout)
            {
                super.b(refreshLayout);
                // Load-more is refused while a comment request is in flight, after an empty page,
                // or without network. Each refusal calls h on the layout before returning. The "no
                // more" toast appears only if comments were shown before.
                if (!notLoading)
                {
                    mRefreshLayout.h();
                    return;
                }
                if (!hasMoreComments)
                {
                    if (!noComments)
                    {
                        ToastUtils.show(R.string.no_more_comment_str, Toast.LENGTH_LONG);
                    }
                    mRefreshLayout.h();
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(appContext, true))
                {
                    mRefreshLayout.h();
                    return;
                }
                loadComments();
            }
        });

        scrollListener = new DetailScrollListener();
        mRecyclerView.a(scrollListener);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));

        // The action listener is shared with the row view holders. Every action except
        // onDynamicsClick first runs needLogin on the current activity (cast to BaseActivity) and
        // stops if that returns true.
        mRecyclerView.setAdapter(new HomeInfoDetailsAdapter(this, new CommentActionListener()
        {
            @Override
            public void onDynamicsClick(DynamicsDetailsData data)
            {
            }

            @Override
            public void onReplyClick(SuperCommentData data)
            {
                // A reply needs a comment with an author. The keyboard opens, the hint names the
                // author, and replyParentId becomes that comment's id, so the next sendComment
                // posts as a reply.
                if (((BaseActivity)CustomerActivityManager.getInstance().getCurrentActivity()).needLogin())
                {
                    return;
                }
                if (data == null)
                {
                    return;
                }
                AuthorData author = data.getAuthor();
                if (author == null)
                {
                    return;
                }
                ViewUtils.showSoftInput(mCommentEditText);
                String nickname = author.getNickname();
                mCommentEditText.setHint(getString(R.string.colon_joint_str, getString(R.string.reply_str), nickname));
                replyParentId = data.getId();
            }

            @Override
            public void onThumbsUpArticle(String id)
            {
                if (((BaseActivity)CustomerActivityManager.getInstance().getCurrentActivity()).needLogin())
                {
                    return;
                }
                // deleteComment passes this article id to the presenter's thumbsUpArticle; the
                // result comes back in onThumbsUpSuccess or onThumbsUpFailed.
                deleteComment(id);
            }

            @Override
            public void onThumbsUpComment(String id)
            {
                if (((BaseActivity)CustomerActivityManager.getInstance().getCurrentActivity()).needLogin())
                {
                    return;
                }
                thumbsUpComment(id);
            }

            @Override
            public void onFollowUser(AuthorData data)
            {
                if (((BaseActivity)CustomerActivityManager.getInstance().getCurrentActivity()).needLogin())
                {
                    return;
                }
                followUser(data);
            }
        }));

        // The detail is requested only after the adapter is set, because onGetDetailSuccess casts
        // and fills that adapter.
        loadDetail();

        initEmoji();
    }

    @Override
    protected void onReload()
    {
        // Retrying from the error layout simply requests the detail again; the success handler
        // clears the rows before rebuilding them.
        super.onReload();

        loadDetail();
    }

    @Override
    public void initIntent()
    {
        Intent intent = getIntent();
        dynamicsId = intent.getStringExtra("dynamics_id");
    }

    @Override
    protected void onDestroy()
    {
        mRecyclerView.b(scrollListener);
        // Each path below ends in super.onDestroy exactly once, whether or not the detail or its
        // video data is present.
        if (detailData == null)
        {
            super.onDestroy();
            return;
        }
        VideoPlayData playData = detailData.getVideo();
        if (playData == null)
        {
            super.onDestroy();
            return;
        }
        super.onDestroy();
    }

    @Override
    public void resetCommentState()
    {
        // The reply target is cleared only when the box is empty, so a half-typed reply keeps its
        // parent id and hint.
        super.resetCommentState();

        CharSequence content = mCommentEditText.getText();
        if (TextUtils.isEmpty(content))
        {
            replyParentId = "0";
            mCommentEditText.setHint(R.string.comment_hint_str);
        }
    }

    private void deleteComment(String commentId)
    {
        // Sends a thumbs-up for the given article id after a network check; the loading view stays
        // up until a thumbs-up callback hides it.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true))
        {
            return;
        }
        showLoadingView();
        mPresenter.thumbsUpArticle(commentId);
    }

    private void followUser(AuthorData data)
    {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true))
        {
            return;
        }
        showLoadingView();
        mPresenter.followUser(data);
    }

    private void loadDetail()
    {
        // Without network the error layout is shown with code 1. Otherwise the loading view stays
        // up until onGetDetailSuccess or onGetDetailFailed.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true))
        {
            showErrorLayout(1);
            return;
        }
        showLoadingView();
        mPresenter.getDetail(dynamicsId);
    }

    private void loadComments()
    {
        // Marks a request as in flight before asking for the current page. Both comment callbacks
        // set it back to true.
        notLoading = false;
        mPresenter.getComments(dynamicsId, commentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserEvent event)
    {
        // The event carries the user's follow state from before the request, which is why both
        // loops store !followed. Only the first matching author in the rows is flipped, since
        // those rows share one detail object.
        AuthorData user = event.user;
        boolean followed = user.isFollowed();
        String userId = user.getId();
        HomeInfoDetailsAdapter adapter = (HomeInfoDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> datas = adapter.getData();
        if (ListUtils.isEmpty(datas))
        {
            return;
        }
        int size = datas.size();
        for (int i = 0; i < size; i++)
        {
            FeedItem item = datas.get(i);
            HomeInfoDetailData data = item.detailData;
            if (data != null)
            {
                AuthorData caseUser = data.getUser();
                if (caseUser != null)
                {
                    if (TextUtils.equals(userId, caseUser.getId()))
                    {
                        caseUser.setFollowed(!followed);
                        break;
                    }
                }
            }
        }

        // The adapter is notified after the author update. The thumbs-up user list is then scanned
        // for the same id, and only the first match is flipped before returning.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < size; i++)
        {
            FeedItem item = datas.get(i);
            HomeInfoDetailData data = item.detailData;
            if (data != null)
            {
                ArrayList<AuthorData> thumbups = data.getThumbup_users();
                if (!ListUtils.isEmpty(thumbups))
                {
                    int thumbSize = thumbups.size();
                    for (int t = 0; t < thumbSize; t++)
                    {
                        AuthorData caseUser = thumbups.get(t);
                        if (TextUtils.equals(userId,caseUser.getId()))
                        {
                            caseUser.setFollowed(!followed);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.dynamics_details_edit_comment_send_imageView, R.id.dynamics_details_emoji_imageView, R.id.dynamics_details_send_comment_textView, R.id.title_layout_left_imageView})
    public void onClick(View view)
    {
        //点击防抖
        if (clickGuard.isFastClick())
        {
            return;
        }
        // Every case first passes the shared ClickGuard check above, so rapid repeat taps on any
        // of these views are dropped.
        switch (view.getId())
        {
            case R.id.dynamics_details_edit_comment_send_imageView:
            {
                sendComment();
            }
            break;
            case R.id.dynamics_details_emoji_imageView:
            {
                // The image view's tag records the current mode. When it holds true, the keyboard
                // icon is showing and the emoji panel is open, so a tap switches back to the
                // keyboard. A null tag counts as false, so the first tap opens the emoji panel.
                Object isKeyboardObject = mEmojiImageView.getTag();
                boolean isKeyboard = false;
                if (isKeyboardObject != null)
                {
                    isKeyboard = Boolean.parseBoolean(isKeyboardObject.toString());
                }
                if (isKeyboard)
                {
                    showEmojiIcon();
                    mEmojiView.showKeyboard(mCommentEditText);
                } else
                {
                    showKeyboardIcon();
                    mEmojiView.showEmojiPanel(emojiClickListener, mCommentEditText);
                }
            }
            break;
            case R.id.dynamics_details_send_comment_textView:
            {
                // With no comments yet, this opens the keyboard to write the first one. Otherwise
                // it calls e(1) on the list instead.
                if (noComments)
                {
                    ViewUtils.showSoftInput(mCommentEditText);
                } else
                {
                    mRecyclerView.e(1);
                }
            }
            break;
            case R.id.title_layout_left_imageView:
            {
                onBackPressed();
            }
            break;
        }
    }

    private void initEmoji()
    {
        // Starts in keyboard mode. Whenever the soft keyboard appears, the emoji panel is hidden
        // and the emoji icon is restored, keeping the two inputs from showing together.
        mEmojiView.showKeyboard(mCommentEditText);
        KeyboardStateHelper.observe(this, new KeyboardStateHelper.KeyboardStateListener()
        {
            @Override
            public void onKeyboardShow(int keyboardHeight)
            {
                showEmojiIcon();
                mEmojiView.hideEmojiPanel();
            }

            @Override
            public void onKeyboardHide(int keyboardHeight)
            {

            }
        });
    }

    private void showKeyboardIcon()
    {
        // The tag true is what the emoji click handler reads as "keyboard icon is showing".
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.mipmap.keyboard_icon);
    }

    /**
     * Maps FeedItem.itemType to rows: 1 title, 3 thumbs, 4 recommendation, 5 and 6 section titles,
     * 7 ad. Any other value, including 2, becomes a comment row. createHolder and getItemLayoutId
     * must use the same mapping, or a holder will be built on the wrong layout.
     */
    private static final class HomeInfoDetailsAdapter extends BaseRecyclerAdapter<FeedItem, RecyclerView.ViewHolder>
    {
        private CommentActionListener listener;

        public HomeInfoDetailsAdapter(Context context, CommentActionListener listener)
        {
            super(context);
            this.listener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createHolder(View view, int viewType)
        {
            if (viewType == 1)
            {
                HomeInfoDetailTitleViewHolder holder = new HomeInfoDetailTitleViewHolder(view);
                holder.setActionListener(listener);
                return holder;
            } else if (viewType == 3)
            {
                HomeInfoDetailThumbsViewHolder homeFeedThumbsViewHolder = new HomeInfoDetailThumbsViewHolder(view);
                homeFeedThumbsViewHolder.setActionListener(listener);
                return homeFeedThumbsViewHolder;
            } else if (viewType == 5
                    || viewType == 6)
            {
                return new HomeInfoTitleViewHolder(view);
            } else if (viewType == 4)
            {
                AlbumRecommendViewHolder holder = new AlbumRecommendViewHolder(view);
                holder.setActionListener(listener);
                return holder;
            } else if (viewType == 7)
            {
                return new AdComplexViewHolder(view);
            } else
            {
                return new CommentItemViewHolder(view, listener);
            }
        }

        @Override
        public int getItemViewType(int position)
        {
            // The view type is taken directly from the item's itemType, so each FeedItem must have
            // its type set before it is added.
            FeedItem feedItem = getItem(position);
            return feedItem.itemType;
        }

        @Override
        protected int getItemLayoutId(int viewType)
        {
            if (viewType == 1)
            {
                return R.layout.home_info_details_title_item;
            } else if (viewType == 3)
            {
                return R.layout.home_info_details_thumbs_item;
            } else if (viewType == 5
                    || viewType == 6)
            {
                return R.layout.home_info_title_layout;
            } else if (viewType == 4)
            {
                return R.layout.album_recommend_item;
            } else if (viewType == 7)
            {
                return R.layout.ad_complex_layout;
            } else
            {
                return R.layout.comment_item_layout;
            }
        }
    }

    private void showEmojiIcon()
    {
        // The tag false tells the emoji click handler to open the emoji panel on the next tap.
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.mipmap.emoji_icon);
    }

    private void sendComment()
    {
        // Order matters: login and network checks come first, then an empty-text check on trimmed
        // input, so whitespace-only text only shows a toast. UI changes and the loading view
        // happen only when a request will really be sent.
        if (needLogin())
        {
            return;
        }
        //网络检测
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true))
        {
            return;
        }
        String content = mCommentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content))
        {
            ToastUtils.show(R.string.comment_content_empty_str, Toast.LENGTH_LONG);
            return;
        }
        showEmojiIcon();
        ViewUtils.setVisibility(mEmojiView, View.GONE);
        ViewUtils.hideSoftInput(mCommentEditText);
        showLoadingView();
        SubmitCommentRequestBean requestBean = new SubmitCommentRequestBean();
        requestBean.setContent(content);
        requestBean.setArticle_id(dynamicsId);

        // "0" sends a top-level comment; any other value was set by onReplyClick and makes this a
        // reply.
        requestBean.setParent_id(replyParentId);
        mPresenter.submitComment(requestBean);
    }

    @Override
    public void onGetDetailSuccess(CommonResponse<HomeInfoDetailData> response)
    {
        hideLoadingView();

        detailData = response.getData();

        // A response without data shows error layout 2 and leaves the list as it was.
        if (detailData == null)
        {
            showErrorLayout(2);
            return;
        } else
        {
            hideErrorLayout();
        }

        HomeInfoDetailsAdapter adapter = (HomeInfoDetailsAdapter) mRecyclerView.getAdapter();
        // The rows are cleared so a reload does not duplicate them. The title row always comes
        // first and the thumbs row second.
        adapter.clear();

        FeedItem titleItem = new FeedItem();
        titleItem.itemType = 1;
        titleItem.detailData = detailData;

        VideoPlayData playData = detailData.getVideo();
        if (playData != null)
        {
            // Copies the end-of-playback flag from the player's current data into the new video
            // data, so the title row reflects playback that already happened.
            VideoPlayData currentPlayData = VideoPlayerManager.getInstance().getPlayData();
            if (currentPlayData != null)
            {
                playData.setPlayEnd(currentPlayData.isPlayEnd());
            }
        }

        adapter.addData(titleItem);

        FeedItem thumbItem = new FeedItem();
        thumbItem.itemType = 3;
        thumbItem.detailData = detailData;
        adapter.addData(thumbItem);

        // The ad row is added only when the detail has ad data. The recommendation section title
        // is added only when at least one recommendation exists, followed by one row per
        // recommendation.
        if (detailData.getAdv()!=null) {

            FeedItem adItem = new FeedItem();
            adItem.itemType = 7;
            adItem.detailData = detailData;
            adapter.addData(adItem);
        }

        ArrayList<HomeInfoDetailRecommendData> recommendData = detailData.getRecommend();
        if (!ListUtils.isEmpty(recommendData))
        {

            FeedItem recommendTitle = new FeedItem();
            recommendTitle.itemType = 5;
            recommendTitle.detailData = detailData;
            adapter.addData(recommendTitle);

            for (HomeInfoDetailRecommendData recommend : recommendData)
            {
                FeedItem recommendItem = new FeedItem();
                recommendItem.itemType = 4;
                recommendItem.recommendData = recommend;
                adapter.addData(recommendItem);
            }
        }

        // The first comment page is requested only after the detail rows are in place, so comments
        // are always appended below them.
        loadComments();
    }

    @Override
    public void onGetDetailFailed(String errMsg)
    {
        hideLoadingView();
        showErrorLayout(2);
    }


    @Override
    public void onGetCommentsSuccess(CommonResponse<CommentListData> response)
    {
        // The in-flight flag is released before any other work, so another load-more can start
        // even if this page turns out empty.
        notLoading = true;

        mRefreshLayout.h();

        CommentListData commentListData = response.getData();
        ArrayList<CommentData> commentList = commentListData.getList();
        // An empty page ends paging. On the very first load this is silent. On later loads the "no
        // more" toast shows only when earlier comments exist.
        if (ListUtils.isEmpty(commentList))
        {
            hasMoreComments = false;
            if (firstCommentLoad)
            {
                firstCommentLoad = false;
            } else if (!noComments)
            {
                ToastUtils.show(R.string.no_more_comment_str, Toast.LENGTH_LONG);
            }
            return;
        }

        int commentCount = commentList.size();
        if (commentCount > 0)
        {
            noComments = false;
        }
        ArrayList<FeedItem> feeds = new ArrayList<>();


        // The comment section title (type 6) goes in only with the first non-empty page. For
        // example, a first page of 10 comments adds 11 rows and moves commentPage from 1 to 2.
        if (firstCommentLoad)
        {
            FeedItem commentTitle = new FeedItem();
            commentTitle.itemType = 6;
            commentTitle.detailData = detailData;
            feeds.add(commentTitle);
        }

        firstCommentLoad = false;

        for(int i = 0; i < commentCount; i++)
        {
            CommentData commentData = commentList.get(i);
            final FeedItem item = new FeedItem();
            item.itemType = 2;
            item.commentData = commentData;
            feeds.add(item);
        }
        HomeInfoDetailsAdapter adapter = (HomeInfoDetailsAdapter) mRecyclerView.getAdapter();
        adapter.addAll(feeds);
        commentPage++;
    }

    @Override
    public void onGetCommentsFailed(String errMsg)
    {
        notLoading = true;

        mRefreshLayout.h();
    }

    @Override
    public void onSubmitCommentSuccess(CommonResponse<CommentResultData> response)
    {
        hideLoadingView();
        mCommentEditText.setText(null);
        ToastUtils.show(R.string.comment_success_str, Toast.LENGTH_SHORT);
        noComments = false;

        CommentResultData resultData = response.getData();
        // The server result says whether this was a reply. Top-level comments become new rows;
        // replies are nested under their parent comment.
        boolean reply = resultData.isCmsReply();
        HomeInfoDetailsAdapter adapter = (HomeInfoDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> datas = adapter.getData();
        // With an empty row list, the new comment is added on its own, without a section title.
        if (ListUtils.isEmpty(datas))
        {
            CommentData newComment = CommentResultData.translateCmsCommentData(resultData);
            final FeedItem item = new FeedItem();
            item.itemType = 2;
            item.commentData = newComment;
            datas.add(item);
        } else
        {
            int size = datas.size();
            if (!reply)
            {
                CommentData newComment = CommentResultData.translateCmsCommentData(resultData);
                final FeedItem item = new FeedItem();
                item.itemType = 2;
                item.commentData = newComment;
                // Finds the first comment row so the new comment can be inserted above it. If no
                // comment row exists, commentIndex stays 0, and a section title plus the comment
                // are appended at the end instead.
                int commentIndex = 0;
                for (int i = 0; i < size; i++)
                {
                    FeedItem child = datas.get(i);
                    if (child.itemType == 2)
                    {
                        commentIndex = i;
                        break;
                    }
                }
                if (commentIndex == 0)
                {
                    FeedItem commentTitle = new FeedItem();
                    commentTitle.itemType = 6;
                    commentTitle.detailData = detailData;
                    datas.add(commentTitle);
                    datas.add(item);
                } else
                {
                    datas.add(commentIndex, item);
                }
            } else
            {
                // Finds the comment whose id equals replyParentId and appends the reply to its
                // reply list, creating the list if it is missing. If no row matches, the reply is
                // not shown.
                for (int i = 0; i < size; i++)
                {
                    FeedItem child = datas.get(i);
                    if (child.itemType == 2)
                    {
                        CommentData thisComment = child.commentData;
                        if (thisComment == null)
                        {
                            continue;
                        }
                        if (TextUtils.equals(thisComment.getId(), replyParentId))
                        {
                            SuperCommentData superComment = CommentResultData.translateCmsSuperCommentData(resultData);
                            ArrayList<SuperCommentData> supers = thisComment.getReply();
                            if (ListUtils.isEmpty(supers))
                            {
                                supers = new ArrayList<>();
                                thisComment.setReply(supers);
                            }
                            supers.add(superComment);
                            break;
                        }
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();

        CommentEvent commentEvent = new CommentEvent();
        commentEvent.articleId = dynamicsId;
        // Only top-level comments are attached to the broadcast event; for replies the event
        // carries the article id alone.
        if (!reply)
        {
            commentEvent.comment = CommentResultData.translateCmsSuperCommentData(resultData);
        }
        EventBus.getDefault().post(commentEvent);

        //设置成根节点
        replyParentId = "0";
    }

    @Override
    public void onSubmitCommentFailed(String errMsg)
    {
        hideLoadingView();
        ToastUtils.show(R.string.comment_failed_str, Toast.LENGTH_LONG);
    }

    @Override
    public void onThumbsUpSuccess(CommonResponse<String> response, String error)
    {
        hideLoadingView();

        HomeInfoDetailsAdapter adapter = (HomeInfoDetailsAdapter) mRecyclerView.getAdapter();

        ArrayList<FeedItem> datas = adapter.getData();
        boolean followed = false;
        for (int i = 0, size = datas.size(); i < size; i++)
        {
            FeedItem item = datas.get(i);
            // The error parameter holds the thumbed id. When it is this post's id, the thumbs
            // row's detail flips its state; when it matches a recommendation, that row flips and
            // the loop stops. For example, false becomes true, and the toast and event use the old
            // value false.
            if (TextUtils.equals(dynamicsId, error) && item.itemType == 3)
            {
                followed = item.detailData.isFollowed();
                item.detailData.setFollowed(!followed);
                adapter.d(i);
            } else if (item.recommendData != null && TextUtils.equals(item.recommendData.getId(), error))
            {
                followed = item.recommendData.isFollowed();
                item.recommendData.setFollowed(!followed);
                adapter.d(i);
                break;
            }
        }

        // The event carries the state from before the flip together with the id, for other screens
        // listening on EventBus.
        ThumbsUpEvent thumbsUpEvent = new ThumbsUpEvent();
        thumbsUpEvent.followed = followed;
        thumbsUpEvent.id = error;
        EventBus.getDefault().post(thumbsUpEvent);

        int msgId = followed ? R.string.un_thumbsUp_success_str : R.string.thumbsUp_success_str;
        ToastUtils.show(msgId, Toast.LENGTH_SHORT);
    }

    @Override
    public void onThumbsUpFailed(String errMsg, String error)
    {
        hideLoadingView();
        ArrayList<FeedItem> datas = ((HomeInfoDetailsAdapter) mRecyclerView.getAdapter()).getData();

        FeedItem feedItem;
        int msgId;
        // Picks the failure message from each matching row's current state. A true state means an
        // un-thumb attempt failed.
        for (int i = 0, size = datas.size(); i < size; i++)
        {
            feedItem = datas.get(i);
            if (feedItem.detailData != null && TextUtils.equals(feedItem.detailData.getId(), error))
            {
                msgId = feedItem.detailData.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;
                ToastUtils.show(msgId, Toast.LENGTH_LONG);
            } else if (feedItem.recommendData != null && TextUtils.equals(feedItem.recommendData.getId(), error))
            {
                msgId = feedItem.recommendData.isFollowed() ? R.string.un_thumbsUp_failed_str : R.string.thumbsUp_failed_str;
                ToastUtils.show(msgId, Toast.LENGTH_LONG);
            }
        }
    }

    private void thumbsUpComment(String dynamicsId)
    {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true))
        {
            return;
        }
        showLoadingView();
        mPresenter.thumbsUpComment(dynamicsId);
    }

    @Override
    public void onThumbsUpCommentSuccess(CommonResponse<String> response, String commentId)
    {
        hideLoadingView();
        HomeInfoDetailsAdapter adapter = (HomeInfoDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<FeedItem> datas = adapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++)
        {
            FeedItem item = datas.get(i);

            if (item.commentData != null)
            {
                if (TextUtils.equals(commentId, item.commentData.getId()))
                {
                    // Flips the comment's thumbed state and adjusts its count. For example, a
                    // thumbed comment with count 5 becomes unthumbed with 4. Only the first row
                    // with that comment id is changed.
                    boolean followed = item.commentData.isFollowed();
                    int thumpNum = item.commentData.getCredit_num();
                    if (followed)
                    {
                        item.commentData.setFollowed(false);
                        item.commentData.setCredit_num(thumpNum - 1);
                    } else
                    {
                        item.commentData.setFollowed(true);
                        item.commentData.setCredit_num(thumpNum + 1);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onThumbsUpCommentFailed(String errMsg, String error)
    {
        hideLoadingView();
        ToastUtils.show(R.string.thumbsUp_failed_str, Toast.LENGTH_LONG);
    }

    @Override
    public void onFollowUserSuccess(CommonResponse<String> response, AuthorData user)
    {
        hideLoadingView();

        // The user's state here is from before the request, so true means an unfollow just
        // succeeded. The posted FollowUserEvent is also received by this activity's onFollowUser,
        // which flips the matching rows.
        boolean followed = user.isFollowed();
        int msgId = followed ? R.string.un_follow_success_str : R.string.follow_success_str;
        ToastUtils.show(msgId, Toast.LENGTH_SHORT);

        FollowUserEvent followUser = new FollowUserEvent();
        followUser.user = user;
        EventBus.getDefault().post(followUser);
    }

    @Override
    public void onFollowUserFailed(String errMsg, AuthorData user)
    {
        hideLoadingView();
        // The message uses the pre-request state: a true state means an unfollow attempt failed.
        ToastUtils.show(getString(user.isFollowed() ? R.string.un_follow_failed_str : R.string.follow_failed_str), Toast.LENGTH_LONG);
    }

    @Override
    public void onDeleteSuccess(CommonResponse commonResponse, String error)
    {
        hideLoadingView();

        // Broadcasts the deleted id before leaving, so other screens can drop the post.
        DeleteDynamicsEvent deleteEvent = new DeleteDynamicsEvent();
        deleteEvent.id = error;
        EventBus.getDefault().post(deleteEvent);

        onBackPressed();
    }

    @Override
    public void onDeleteFailed(String errMsg)
    {
        hideLoadingView();
        ToastUtils.show(R.string.del_failed_str, Toast.LENGTH_LONG);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlay(VideoPlayEvent event)
    {
        HomeInfoDetailsAdapter adapter = (HomeInfoDetailsAdapter) mRecyclerView.getAdapter();
        if (adapter == null)
        {
            return;
        }
        ArrayList<FeedItem> datas = adapter.getData();

        // Copies full-screen and end-of-playback flags from the event into the title row's video
        // data and rebinds that row. The scan stops at the first item without video data.
        for(int i = 0, size = datas.size(); i < size; i++)
        {
            FeedItem item = datas.get(i);
            VideoPlayData playData = item.detailData.getVideo();

            if (playData == null)
            {
                break;
            }

            if (item.itemType == 1)
            {
                playData.setFromFullScreen(event.playData.isFromFullScreen());
                playData.setPlayEnd(event.playData.isPlayEnd());
                adapter.d(i);
                break;
            }
        }
    }

    private class DetailScrollListener extends RecyclerViewOnScrollListener
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state)
        {
            super.onScrollStateChanged(recyclerView, state);
            // When scrolling stops, the keyboard and emoji panel are closed, the icon returns to
            // emoji, and an empty reply box loses its reply target.
            if (state == RecyclerView.SCROLL_STATE_IDLE)
            {
                ViewUtils.hideSoftInput(mCommentEditText);
                resetCommentState();
                showEmojiIcon();
                ViewUtils.setVisibility(mEmojiView, View.GONE);
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // canPauseVideo is a base class flag. When it is false, one pause is skipped and the flag
        // is re-armed, so the next pause stops the player.
        if (canPauseVideo)
        {
            VideoPlayerManager.getInstance().pause();
        } else
        {
            canPauseVideo = true;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The first resume follows creation and is skipped; later resumes restart the shared
        // player.
        if (firstResume)
        {
            firstResume = false;
            return;
        }
        VideoPlayerManager.getInstance().resume();
    }
}
