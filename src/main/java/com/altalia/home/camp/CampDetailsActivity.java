/*
 * Shows one campsite's details screen. It loads the camp through CampDetailsPresenter and turns
 * the response into an ordered list of typed CampInfoData rows, which CampDetailsAdapter renders
 * with one view holder and one layout per row type. The toolbar, favourite, comment and upload
 * clicks pass login and network checks before they call the presenter or open another screen. The
 * presenter's callbacks (the CampDetailsInter methods) then update the rows in place.
 * Lifecycle-bound LiveEventBus channels keyed by this instance's toString(), plus EventBus
 * subscriptions, let discussion sheets and other screens trigger replies, deletions, reply-count
 * changes, like toggles and reloads, all sharing mCampId, mCampUuid, mReplyId and showId.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.eb.bean.CampCollectionEBData;
import com.altalia.eb.bean.CommentEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.eb.bean.ThumbsUpEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampDetailsInter;
import com.altalia.mvp.presenter.CampDetailsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.CampDetailsCommentReplyRequestBean;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampReplyListData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CampCodeViewHolder;
import com.altalia.viewholder.CampDetailsChargeViewHolder;
import com.altalia.viewholder.CampDetailsContributorViewHolder;
import com.altalia.viewholder.CampDetailsCtgViewHolder;
import com.altalia.viewholder.CampDetailsFriendMsgViewHolder;
import com.altalia.viewholder.CampDetailsIntroViewHolder;
import com.altalia.viewholder.CampDetailsLocationInfoViewHolder;
import com.altalia.viewholder.CampDetailsNearbyRecViewHolder;
import com.altalia.viewholder.CampDetailsOpenUpViewHolder;
import com.altalia.viewholder.CampDetailsServiceViewHolder;
import com.altalia.viewholder.CampDetailsWebSiteViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.lib.RConfig;
import com.telnono.lib.base.BaseBottomSheetDialog;
import com.telnono.lib.util.TipUtil;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.reactivex.Flowable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 露营地详情
 */
@Route(path = RConfig.APP_CAMP_DETAIL)
public final class CampDetailsActivity extends MVPBaseActivity<CampDetailsInter, CampDetailsPresenter> implements View.OnClickListener, CampDetailsInter, AppBarLayout.OnOffsetChangedListener {


    /**
     * Id of the comment whose discussion sheet was opened last. The reply-count channel uses it to
     * find which comment to update, and onCommentResult points it at the comment just replied to.
     */
    private String showId;


    /**
     * Callbacks handed to the intro and friend-message view holders; campDetailsItemClickListener
     * is the activity's implementation.
     */
    public interface CampDetailsItemClickListener {


        void onCommentItemClick(CommentData commentData);

        void onThumbsUpCommentClick(String postId);

        /**
         * Implemented below by scrolling the details list back to position 0.
         */
        void onMoreShowClick();
    }

    /**
     * Map image copied into the location row each time the row list is rebuilt.
     */
    private Bitmap mBitmap;
    private int mInputHeight;

    /**
     * Snapshot of the loaded camp's id, name, price, scale, score, type and cover, overwritten on
     * every successful load. While it is null the share button does nothing.
     */
    private CampShareActivity.CampShareData mCampShareData;
    private ViewGroup mBottomReplyLayout;
    private EmojiView mEmojiView;
    private EditText mReplyEditText;
    private ImageView mReplySendView;

    /**
     * Intent extra key for the camp id. It is read in initData and put on every intent this screen
     * starts for the camp.
     */
    public final static String CAMP_ID_EXTRA = "camp_id";

    public final static String CAMP_UUID_EXTRA = "camp_uuid";

    /**
     * Id of the comment a reply targets. It starts as "0", is set before the reply input opens, is
     * sent as reply_id, and is reset to "0" after a successful reply.
     */
    private String mReplyId = "0";
    /**
     * Whether the camp is a favourite. The server value is taken on each load and flipped locally
     * on each successful collection call; updateFollowUI and the collection error toast read it.
     */
    private boolean isCollection;


    @BindView(R.id.camp_details_main_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.camp_details_main_coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.camp_details_title_textView)
    TextView mSubTitleTextView;
    @BindView(R.id.camp_details_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.camp_details_collection_textView)
    TextView mCollectionTextView;
    @BindView(R.id.camp_details_collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolBarLayout;
    @BindView(R.id.camp_details_title_imageView)
    ImageView mTitleImageView;
    @BindView(R.id.camp_details_atlas_textView)
    TextView mAtlasTextView;
    @BindView(R.id.camp_details_toolBar)
    Toolbar mToolbar;
    /**
     * Padding in pixels placed around the two inflated title-bar buttons.
     */
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mVPadding;

    @BindView(R.id.title_layout_title_textView)
    TextView mTitleTextView;

    @BindView(R.id.title_main_layout)
    View mTitleMainLayout;
    @BindView(R.id.title_layout_left_imageView)
    ImageView mTitleLeftImageView;
    /**
     * Share and error-report buttons, found only after their ViewStubs are inflated in initView.
     * Their icons switch between white and black as the header collapses and expands.
     */
    private TextView mTitleRightTextView;
    private TextView mTitleRight1TextView;

    /**
     * Header image height, set in initData from DeviceUtils. It is used as the image view's height
     * and as both requested dimensions when the cover is loaded.
     */
    private int mTitleImageHeight;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    @BindColor(R.color.colorTransparent)
    int colorTransparent;

    @BindView(R.id.bottom_view)
    View mBottomMainLayout;
    @BindView(R.id.bottom_qa_reply_viewStub_bottom)
    View mReplyMainView;

    /**
     * The generated ARouter injector in this package assigns these two fields directly, so they
     * cannot be private.
     */
    String mCampId;
    String mCampUuid;


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);

        DeviceUtils.getScreenWidthAndHeight(this, true);
        getResources().getDimensionPixelOffset(R.dimen.vertical_margin);

    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // The toolbar's top margin equals the status bar height, which pushes its buttons below
        // the status bar area.
        setSupportActionBar(mToolbar);
        ViewGroup.MarginLayoutParams toolBarLayoutParams = (ViewGroup.MarginLayoutParams) mToolbar.getLayoutParams();
        toolBarLayoutParams.topMargin = DeviceUtils.getStatusBarHeight(this);

        // The collapsing title is invisible while the header is expanded and is drawn in the theme
        // black once it collapses.
        mCollapsingToolBarLayout.setExpandedTitleColor(colorTransparent);
        mCollapsingToolBarLayout.setCollapsedTitleTextColor(mThemeBlackColor);

        Resources resources = this.getResources();
        // Both right-hand title buttons sit in ViewStubs, which must be inflated before
        // findViewById can return their text views.
        ViewStub titleRightViewStub = findViewById(R.id.title_layout_right_viewStub);
        titleRightViewStub.inflate();
        ViewStub titleRight1ViewStub = findViewById(R.id.title_layout_right1_viewStub);
        titleRight1ViewStub.inflate();
        mTitleRightTextView = findViewById(R.id.common_title_right_textView);
        mTitleRightTextView.setPadding(mVPadding, mVPadding, 0, mVPadding);
        mTitleRight1TextView = findViewById(R.id.common_textView);
        mTitleRight1TextView.setPadding(mVPadding, mVPadding, mVPadding, mVPadding);
        // Closes the emoji panel and opens the error-correction screen for this camp; logged-out
        // users go to login instead. Jump type 2 is in effect only while startActivity runs and is
        // set back to 1 as soon as it returns.
        mTitleRight1TextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                hiddenEmojiView();
                if (canShowLoginPage()) return;
                Intent intent = new Intent(CampDetailsActivity.this, CampErrorCorrectionActivity.class);
                intent.putExtra(CAMP_ID_EXTRA, mCampId);
                setPageJumpType(2);
                startActivity(intent);
                setPageJumpType(1);
            }
        });
        // Icons start white for the expanded header over the cover image; onOffsetChanged swaps
        // them once the header collapses.
        mTitleRightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_share_icon, 0, 0, 0);
        mTitleRight1TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_report_wrong_icon, 0, 0, 0);
        mTitleLeftImageView.setImageResource(R.drawable.back_white_arrow);
        // measure(0, 0) passes an UNSPECIFIED spec, so the view reports its natural width. Fixing
        // the layout width to that value and placing the view left of the share button keeps the
        // two icons side by side.
        mTitleRight1TextView.measure(0, 0);
        mTitleRight1TextView.getLayoutParams().width = mTitleRight1TextView.getMeasuredWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitleRight1TextView.getLayoutParams();
        params.addRule(RelativeLayout.LEFT_OF, R.id.common_title_right_textView);
        // Share click, which does nothing until the details have loaded. The button's tag holds
        // the server's share content: without it the camp share screen opens with mCampShareData,
        // and with it ShareHelper shows a dialog of type 2 built from that content.
        mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                hiddenEmojiView();
                if (mCampShareData == null) {
                    return;
                }
                ShareContentData shareContentData = (ShareContentData) mTitleRightTextView.getTag();
                if (shareContentData == null) {
                    Intent intent = new Intent(CampDetailsActivity.this, CampShareActivity.class);
                    intent.putExtra("camp_share_data", mCampShareData);
                    setPageJumpType(2);
                    startActivity(intent);
                    setPageJumpType(1);
                    return;
                }
                ShareHelper shareHelper = new ShareHelper();
                ShareHelper.ShareData shareData = new ShareHelper.ShareData();
                shareData.setCampShareData(mCampShareData);
                shareData.setType(2);
                shareData.setShareContentData(shareContentData);
                shareHelper.showShareDialog(CampDetailsActivity.this, shareData, true, true, false, true, false, false, false, false, false);
            }
        });


        // initData must already have set mTitleImageHeight; until then the int field is 0 and the
        // header would get zero height.
        ViewGroup.LayoutParams titleImageViewLayoutParams = mTitleImageView.getLayoutParams();
        titleImageViewLayoutParams.height = mTitleImageHeight;

        // The listener is kept in a field so that onDestroy can remove this same instance.
        mCommentRecyclerViewOnScrollListener = new CommentRecyclerViewOnScrollListener();
        mRecyclerView.addOnScrollListener(mCommentRecyclerViewOnScrollListener);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows are separated by dividers drawn in the small-line colour at the standard line size.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(SDKUtils.getColor(this, R.color.colorSmallLine))
                .size(resources.getDimensionPixelSize(R.dimen.standard_line_size))
                .build());

        // The first load requests by mCampUuid, which initData resolves.
        getCampDetails();
    }

    /**
     * 评论区删除评论成功
     */
    public void deleteDiscussSuccess(String showId) {
        // Reached through the discussDeleteId channel once a deletion has gone through. It hides
        // the loading view shown when the delete was requested, then removes the comment from the
        // friend-message row.
        hideLoadingView();
        FToastUtils.makeStandardToast("删除成功", R.drawable.confirm_icon);

        //获取到评论区控件
        CampDetailsAdapter adapter = (CampDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<CampInfoData> list = adapter.getData();
        CampInfoData campInfoData = null;
        // Rows are walked from the end, so removing row i cannot shift rows not yet visited. Type
        // 10 is CAMP_FRIEND_MSG_CONTENT_TYPE.
        for (int i = list.size() - 1; i >= 0; i--) {
            CampInfoData data = adapter.getData().get(i);
            if (data.type == 10) {
                campInfoData = data;
                ArrayList<CommentData> list1 = campInfoData.campDetailsData.getReplylist().getList();

                // delPos is reset before each search. The Flowable has no scheduler, so its
                // subscribe callback runs synchronously and delPos is final by the next check;
                // indexOf gives the position of the first equal comment.
                this.delPos = -1;
                Flowable.fromIterable(list1).filter(commentData -> commentData.getId().equals(showId)).subscribe(commentData -> {
                    this.delPos = list1.indexOf(commentData);
                });
                // No comment with this id in this row, so the loop moves on to the next row.
                if (delPos < 0) continue;
                // The count follows the list size; for example, deleting one of 3 comments sets it
                // to 2.
                list1.remove(delPos);
                //修改评论数
                campInfoData.campDetailsData.getReplylist().setCount(list1.size());

                //评论区的数量为0时，去掉整个评论区并更新列表，否则只要更新评论区item
                if (list1.size() == 0) {
                    // Deleting the last comment removes the whole row, and the rows after it shift
                    // up by one. The method stops here.
                    list.remove(i);
                    adapter.notifyItemRemoved(i);
                    return;
                }
                // Otherwise only this row is redrawn, and the loop keeps scanning the earlier
                // rows.
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The comment last received on the discussDelete channel, stored before the delete request is
     * sent.
     */
    private CommentData commentDataDel;


    @Override
    protected void onResume() {
        super.onResume();
        // Offset listening is registered here and removed in onPause, so the title bar only reacts
        // while the screen is in the foreground.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // getTotalScrollRange is how far the header can collapse, and verticalOffset runs from 0
        // down to its negative. With a range of 600, an offset of -600 counts as collapsed and
        // shows dark icons plus the title, while -599 keeps the white icons and no title.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mTitleRightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.black_share_icon, 0, 0, 0);
            mTitleRight1TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.black_report_wrong_icon, 0, 0, 0);
            mTitleLeftImageView.setImageResource(R.drawable.back_black_arrow);
            mTitleTextView.setText(R.string.camp_details_title_str);
        } else {
            mTitleRightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_share_icon, 0, 0, 0);
            mTitleRight1TextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_report_wrong_icon, 0, 0, 0);
            mTitleLeftImageView.setImageResource(R.drawable.back_white_arrow);
            mTitleTextView.setText(null);
        }
    }

    /**
     * 获取数据
     */
    private void getCampDetails() {
        // With no network the failure view with code 1 is shown and no request is made. Otherwise
        // the presenter loads by mCampUuid and answers through onGetCampDetailsResult or
        // onGetCampDetailsError.
        boolean isAvailable = NetWorkUtils.isNetworkAvailable(this, false);
        if (!isAvailable) {
            showLoadingFailedView(1);
            return;
        }
        showLoadingView();
        mPresenter.getCampDetails(mCampUuid);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // The failure view's retry runs the same network-checked load again.
        getCampDetails();
    }


    /**
     * Index of the comment to delete, written inside the Flowable callback in
     * deleteDiscussSuccess. It is a field because a lambda cannot assign a local variable.
     */
    private int delPos;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReplyEditText can be null, so the watcher is only removed when the field holds a view.
        if (mReplyEditText != null) {
            mReplyEditText.removeTextChangedListener(commentTextWatcher);
        }
        mRecyclerView.removeOnScrollListener(mCommentRecyclerViewOnScrollListener);
    }

    @Override
    public void initData() {
        mTitleImageHeight = DeviceUtils.getScreenWidthAndHeight(this, true);
        Intent intent = this.getIntent();
        // mCampId comes from the "camp_id" extra. Only when that extra is missing does ARouter
        // inject, which fills mCampId and mCampUuid from the "mCampId" and "mCampUuid" extras.
        mCampId = intent.getStringExtra(CAMP_ID_EXTRA);
        String campUuid = intent.getStringExtra(CAMP_UUID_EXTRA);

        if (mCampId == null) {
            ARouter.getInstance().inject(this);
        }

        // mCampUuid falls back in order: the injected value, then the "uuid" id from the intent's
        // scheme, then the "camp_uuid" extra. An intent carrying only camp_uuid="x" therefore ends
        // with mCampUuid "x".
        if (TextUtils.isEmpty(mCampUuid)) {
            IntentUtils intentUtils = new IntentUtils();
            mCampUuid = intentUtils.getIdFromScheme(intent, "uuid");
        }
        if (TextUtils.isEmpty(mCampUuid)) {
            mCampUuid = campUuid;
        }

        // Every channel name ends with this activity's toString(), so each open instance listens
        // on its own channels, and observe(this, ...) ties each observer to this activity's
        // lifecycle. This channel makes the given comment the reply target and opens the reply
        // input.
        LiveEventBus.get("replyZone" + toString(), CommentData.class).observe(this, commentData -> {
            if (commentData == null) {
                return;
            }

            //回复评论
            mReplyId = commentData.getId();
            bottomReply(commentData);
        });

        //显示评论区
        LiveEventBus.get("showDiscuss" + toString(), String.class).observe(this, showId -> {
            if (showId == null) {
                return;
            }
            // The id is remembered for the reply-count channel before the "/car/discuss" sheet
            // opens for that comment under this camp. navigation() must return a
            // BaseBottomSheetDialog, or the cast throws.
            this.showId = showId;

            BaseBottomSheetDialog dialog = (BaseBottomSheetDialog) ARouter.getInstance()
                    .build("/car/discuss")
                    .withString("id", showId)
                    .withString("postId", mCampId)
                    .withBoolean("isCamp", true)
                    .navigation();
            dialog.show(getSupportFragmentManager(), "discuss");
        });


        // Delete request: the comment is stored, loading is shown and the presenter is asked to
        // delete. deleteDiscussSuccess, which the discussDeleteId channel calls, hides the loading
        // view again.
        LiveEventBus.get("discussDelete" + toString(), CommentData.class).observe(this, commentData -> {
            if (commentData == null) {
                return;
            }
            this.commentDataDel = commentData;

            showLoadingView();

            //删除
            deleteDiscuss(commentData.getId());
        });

        LiveEventBus.get("discussDeleteId" + toString(), String.class).observe(this, this::deleteDiscussSuccess);

        // Sets the new reply count on every comment in a type-10 row whose id equals showId,
        // redrawing the whole list for each match. Rows with a null data object, reply list or
        // comment list are filtered out first.
        LiveEventBus.get("discussChangeNum" + toString(), String.class).observe(this, num -> {

            CampDetailsAdapter adapter = (CampDetailsAdapter) mRecyclerView.getAdapter();

            Flowable.fromIterable(adapter.getData())
                    .filter(data -> data.type == 10 && data.campDetailsData != null && data.campDetailsData.getReplylist() != null && data.campDetailsData.getReplylist().getList() != null)
                    .flatMap(data -> Flowable.fromIterable(data.campDetailsData.getReplylist().getList()))
                    .filter(data -> data.getId().equals(showId))
                    .subscribe(data -> {
                        data.setReply_num(num);
                        adapter.notifyDataSetChanged();
                    });

        });
    }

    protected void deleteDiscuss(String showId) {
        mPresenter.deleteDiscuss(showId);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.camp_details_title_imageView, R.id.camp_details_collection_textView
            , R.id.camp_details_reply_comment_textView, R.id.camp_details_upload_image_textView})
    @Override
    public void onClick(View v) {
        // Clicks that AntiShake rejects are dropped before any branch runs.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView: {
                onBackPressed();
                break;
            }
            case R.id.camp_details_title_imageView: {
                // The tag is the CampDetailsData set in updateListData. Before the first load, or
                // when the camp has 0 images, the click is ignored.
                CampDetailsData campDetailsData = (CampDetailsData) mAtlasTextView.getTag();
                if (campDetailsData == null || campDetailsData.getImgcount() == 0) {
                    return;
                }
                Intent intent = new Intent(this, CampImagesActivity.class);
                intent.putExtra(CAMP_ID_EXTRA, mCampId);
                startActivity(intent);
                break;
            }
            case R.id.camp_details_collection_textView: {
                // Login-gated: when canShowLoginPage returns true the click ends there.
                if (canShowLoginPage()) return;
                collectionCamp();
                break;
            }
            case R.id.camp_details_reply_comment_textView: {
                if (canShowLoginPage()) return;
                // The comment and upload screens start with request code 100, and onActivityResult
                // reloads the details. Jump type 2 stays set here until onImagesViewerFinish sets
                // it back to 1.
                Intent intent = new Intent(this, CampPublishCommentActivity.class);
                intent.putExtra(CAMP_ID_EXTRA, mCampId);
                setPageJumpType(2);
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.camp_details_upload_image_textView: {
                if (canShowLoginPage()) return;
                Intent intent = new Intent(this, CampUploadImgActivity.class);
                intent.putExtra(CAMP_ID_EXTRA, mCampId);
                setPageJumpType(2);
                startActivityForResult(intent, 100);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except RESULT_CANCELED triggers a full reload, whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        getCampDetails();
    }

    /**
     * 收藏露营地
     */
    private void collectionCamp() {
        // Offline, nothing is sent. Otherwise the answer arrives in onCollectionResult or
        // onCollectionError.
        boolean isAvailable = NetWorkUtils.isNetworkAvailable(this, true);
        if (!isAvailable) return;
        showLoadingView();
        mPresenter.collectionCamp(mCampId);
    }

    /**
     * Fills the header and rebuilds every row in a fixed order: category, coding, intro, services,
     * opening time, price, location, website, contributor, friend messages, then nearby picks.
     * Only the category and location rows are always added; each other row needs its field
     * non-empty or non-null. Data with only an intro and a website yields row types 1, 3, 7, 8.
     */
    private void updateListData(CampDetailsData campDetailsData) {
        mSubTitleTextView.setText(campDetailsData.getName());

        // The atlas label shows the image count through a format string.
        mAtlasTextView.setText(getString(R.string.atlas_count_str, campDetailsData.getImgcount()));
        // The tag lets the header-image click check the image count.
        mAtlasTextView.setTag(campDetailsData);
        String imageUrl = campDetailsData.getImgcover();
        // The style suffix is appended to the cover URL, which is then loaded at mTitleImageHeight
        // by mTitleImageHeight.
        imageUrl = StringUtils.join(imageUrl, "?x-oss-process=style/large");
        ImageLoader.displayImage(this, imageUrl, mTitleImageView, mTitleImageHeight, mTitleImageHeight, R.drawable.big_camp_default_icon);
        ArrayList<CampInfoData> list = new ArrayList<>();
        CampInfoData campInfoData = new CampInfoData();
        campInfoData.type = CampInfoData.CAMP_CTG_CONTENT_TYPE;
        campInfoData.campDetailsData = campDetailsData;
        list.add(campInfoData);
        //编码
        if (!TextUtils.isEmpty(campDetailsData.getCoding())) {
            CampInfoData codingData = new CampInfoData();
            codingData.type = CampInfoData.CAMP_CODING_TYPE;
            codingData.campDetailsData = campDetailsData;
            list.add(codingData);
        }
        //介绍
        if (!TextUtils.isEmpty(campDetailsData.getIntroduce())) {
            CampInfoData introData = new CampInfoData();
            introData.type = CampInfoData.CAMP_INTRO_CONTENT_TYPE;
            introData.campDetailsData = campDetailsData;
            list.add(introData);
        }
        //服务
        if (!ListUtils.isEmpty(campDetailsData.getService())) {
            CampInfoData serviceData = new CampInfoData();
            serviceData.type = CampInfoData.CAMP_SERVICE_CONTENT_TYPE;
            serviceData.campDetailsData = campDetailsData;
            list.add(serviceData);
        }
        //开放时间
        if (!TextUtils.isEmpty(campDetailsData.getOpen_time())) {
            CampInfoData openUpData = new CampInfoData();
            openUpData.type = CampInfoData.CAMP_OPEN_UP_CONTENT_TYPE;
            openUpData.campDetailsData = campDetailsData;
            list.add(openUpData);
        }
        //收费
        if (!TextUtils.isEmpty(campDetailsData.getPrice())) {
            CampInfoData chargeData = new CampInfoData();
            chargeData.type = CampInfoData.CAMP_RECHARGE_CONTENT_TYPE;
            chargeData.campDetailsData = campDetailsData;
            list.add(chargeData);
        }
        //地图信息
        CampInfoData locationInfoData = new CampInfoData();
        locationInfoData.type = CampInfoData.CAMP_LOCATION_PHONE_CONTENT_TYPE;
        locationInfoData.campDetailsData = campDetailsData;
        locationInfoData.mapBitmap = mBitmap;
        list.add(locationInfoData);

        if (!TextUtils.isEmpty(campDetailsData.getWebsite())) {
            CampInfoData websiteInfoData = new CampInfoData();
            websiteInfoData.type = CampInfoData.CAMP_WEBSITE_CONTENT_TYPE;
            websiteInfoData.campDetailsData = campDetailsData;
            list.add(websiteInfoData);
        }

        //贡献者信息
        if (campDetailsData.getAuthor() != null) {
            CampInfoData contributorInfoData = new CampInfoData();
            contributorInfoData.type = CampInfoData.CAMP_CONTRIBUTOR_CONTENT_TYPE;
            contributorInfoData.campDetailsData = campDetailsData;
            list.add(contributorInfoData);
        }

        // The friend-message row needs a non-null reply list holding at least one comment, so a
        // camp without comments has no type-10 row.
        CampReplyListData replylist = campDetailsData.getReplylist();
        if (replylist != null && !ListUtils.isEmpty(replylist.getList())) {
            CampInfoData friendMsgData = new CampInfoData();
            friendMsgData.type = CampInfoData.CAMP_FRIEND_MSG_CONTENT_TYPE;
            friendMsgData.campDetailsData = campDetailsData;
            list.add(friendMsgData);
        }

        if (!ListUtils.isEmpty(campDetailsData.getNearlist())) {
            CampInfoData nearlistData = new CampInfoData();
            nearlistData.type = CampInfoData.CAMP_NEARBY_RECOMMEND_CONTENT_TYPE;
            nearlistData.campDetailsData = campDetailsData;
            list.add(nearlistData);
        }

        // The adapter is created on the first successful load and reused afterwards; updateData
        // replaces its rows on each reload.
        CampDetailsAdapter adapter = (CampDetailsAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new CampDetailsAdapter(this, campDetailsItemClickListener);
            mRecyclerView.setAdapter(adapter);
        }
        adapter.updateData(list);
    }

    @Override
    public void onGetCampDetailsResult(CommonResponse<CampDetailsData> commonResponse) {
        hideLoadingView();
        CampDetailsData campDetailsData = commonResponse.getData();
        // A response without data shows the failure view with code 2, the same view a request
        // error shows.
        if (campDetailsData == null) {
            showLoadingFailedView(2);
            return;
        }
        // The share content becomes the share button's tag. A null value selects the share-screen
        // path in the click handler.
        mTitleRightTextView.setTag(campDetailsData.getWechat_share());
        initMapView(campDetailsData);
        // When the screen was opened by uuid only, the camp id is taken from the response, because
        // the collection, comment and upload calls send mCampId.
        if (TextUtils.isEmpty(mCampId)) {
            mCampId = campDetailsData.getId();
        }
        // Each load takes the favourite state from the server, replacing any local toggle.
        isCollection = campDetailsData.isCollect();
        updateFollowUI();
        hideLoadingFailedView();
        updateListData(campDetailsData);
        // The share snapshot is created once and then overwritten on each load.
        if (mCampShareData == null) {
            mCampShareData = new CampShareActivity.CampShareData();
        }
        mCampShareData.setCampId(campDetailsData.getId());
        mCampShareData.setName(campDetailsData.getName());
        mCampShareData.setPrice(campDetailsData.getPrice());
        mCampShareData.setScale(campDetailsData.getScale());
        mCampShareData.setScore(campDetailsData.getScore());
        mCampShareData.setType(campDetailsData.getType());
        mCampShareData.setImgcover(campDetailsData.getImgcover());
    }

    @Override
    public void onGetCampDetailsError(String error) {
        hideLoadingView();
        // A request error shows the same failure view with code 2 as a response without data.
        showLoadingFailedView(2);
    }

    @Override
    protected CampDetailsPresenter createPresenter() {
        return new CampDetailsPresenter();
    }

    private void bottomReply(CommentData commentData) {
        // Opens the discussion input titled with the target author's nickname. The entered text
        // goes to sendComment with whatever mReplyId holds at that moment, and
        // commentData.getAuthor() must not be null.
        TipUtil.showDiscussInput(CampDetailsActivity.this, "回复：" + commentData.getAuthor().getNickname(), s -> {
            this.sendComment(s);
        });
    }

    /**
     * Gate that onClick checks first to drop rejected clicks.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Inserts a picked emoji into the reply field. With no cursor (selection start below 0) the
     * emoji is appended; otherwise it replaces the selected range, ordered by min and max so that
     * a backward selection from 7 to 3 replaces characters 3 to 7.
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View v, EmojiconsData emojiconsData, int position) {
            Emojicon emoji = emojiconsData.emojicon;

            int start = mReplyEditText.getSelectionStart();
            int end = mReplyEditText.getSelectionEnd();

            if (start < 0) {
                mReplyEditText.append(emoji.getEmoji());
            } else {
                mReplyEditText.getText().replace(Math.min(start, end), Math.max(start, end),
                        emoji.getEmoji(), 0, emoji.getEmoji().length());
            }
        }
    };
    /**
     * Tapping a comment makes it the reply target and opens the input; liking a comment needs
     * login first.
     */
    private CampDetailsItemClickListener campDetailsItemClickListener = new CampDetailsItemClickListener() {
        @Override
        public void onCommentItemClick(CommentData commentData) {
            mReplyId = commentData.getId();
            bottomReply(commentData);
        }

        @Override
        public void onThumbsUpCommentClick(String postId) {
            if (canShowLoginPage()) return;
            thumbsUpComment(postId);
        }

        @Override
        public void onMoreShowClick() {
            mRecyclerView.scrollToPosition(0);
        }
    };


    /**
     * Acts only while the emoji panel is showing: it resets the toggle icon, hides the panel and
     * calls changeInputHeight(false).
     */
    private void hiddenEmojiView() {
        if (mEmojiView != null && mEmojiView.isShow()) {

            onEmojiHide();

            ViewUtils.setViewVisibility(mEmojiView, View.GONE);
            changeInputHeight(false);
        }
    }


    /**
     * The Boolean tag on the toggle view records whether the emoji panel is showing, and the icon
     * switches between keyboard and emoji to match.
     */
    private void onEmojiShow() {
        mReplySendView.setTag(true);
        mReplySendView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        mReplySendView.setTag(false);
        mReplySendView.setImageResource(R.drawable.emoji_icon);
    }

    private void hiddenEmoji() {
        onEmojiHide();
        mEmojiView.hiddenEmoji(mReplyEditText);
    }


    /**
     * Enables the send view only while the reply text is non-empty.
     */
    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isSendEnable = s.length() > 0;
            mSendTextView.setEnabled(isSendEnable);
        }
    };

    private TextView mSendTextView;

    /**
     * Builds the reply request from the text, the camp id and mReplyId; offline input is dropped.
     * Success lands in onCommentResult and failure in onCommentError.
     */
    private void sendComment(String inputContent) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        CampDetailsCommentReplyRequestBean requestBean = new CampDetailsCommentReplyRequestBean();
        requestBean.setContent(inputContent);
        requestBean.setC_id(mCampId);
        requestBean.setReply_id(mReplyId);

        mPresenter.replyComment(requestBean);
    }

    /**
     * Like-toggle request. The answer arrives in onThumbsUpCommentResult or onThumbsUpCommentError
     * with the same postId.
     */
    private void thumbsUpComment(String postId) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        showLoadingView();
        mPresenter.thumbsUpComment(postId);

    }

    @Override
    public void onThumbsUpCommentResult(CommonResponse<String> commonResponse, String postId) {
        hideLoadingView();
        // The response body is not read; the like state is toggled locally.
        updateThumbsUpUI(postId);
    }


    /**
     * Flips the like state of the comment with this id inside the friend-message row. A liked
     * comment with credit_num 5 becomes unliked with 4, and an unliked one with 5 becomes liked
     * with 6. Only that row is redrawn, and a friend-message row without comments ends the method
     * at once.
     */
    private void updateThumbsUpUI(String postId) {
        CampDetailsAdapter adapter = (CampDetailsAdapter) mRecyclerView.getAdapter();
        ArrayList<CampInfoData> list = adapter.getData();
        for (int i = 0, size = list.size(); i < size; i++) {
            CampInfoData campInfoData = list.get(i);
            CampDetailsData campDetailsData = campInfoData.campDetailsData;
            if (campDetailsData == null) continue;
            if (campInfoData.type == CampInfoData.CAMP_FRIEND_MSG_CONTENT_TYPE) {
                CampReplyListData replyListData = campDetailsData.getReplylist();
                if (replyListData == null) return;
                ArrayList<CommentData> commentDataList = replyListData.getList();
                if (ListUtils.isEmpty(commentDataList)) return;

                for (int j = 0, listSize = commentDataList.size(); j < listSize; j++) {
                    CommentData commentData = commentDataList.get(j);
                    if (commentData == null) continue;
                    if (!TextUtils.equals(postId, commentData.getId())) continue;
                    boolean isFollowed = commentData.isFollowed();
                    int creditNumber = commentData.getCredit_num();
                    if (isFollowed) {
                        commentData.setFollowed(false);
                        commentData.setCredit_num(--creditNumber);
                    } else {
                        commentData.setFollowed(true);
                        commentData.setCredit_num(++creditNumber);
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }

            }
        }
    }

    @Override
    public void onThumbsUpCommentError(String error, String postId) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }


    /**
     * 收藏结果处理
     */
    @Override
    public void onCollectionResult(CommonResponse commonResponse) {
        // The new favourite state comes from flipping isCollection, not from the response body.
        hideLoadingView();
        if (isCollection) {
            isCollection = false;
            FToastUtils.makeStandardToast(R.string.un_collection_success_str, R.drawable.confirm_icon);
            // Only a removal is broadcast: a CampCollectionEBData carrying the camp id is posted
            // on the default EventBus.
            CampCollectionEBData campCollectionEBData = new CampCollectionEBData();
            campCollectionEBData.id = mCampId;
            EventBus.getDefault().post(campCollectionEBData);
        } else {
            isCollection = true;
            FToastUtils.makeStandardToast(R.string.collection_success_str, R.drawable.confirm_icon);
        }

        updateFollowUI();
    }

    @Override
    public void onCollectionError(String error) {
        hideLoadingView();
        // isCollection has not been flipped yet, so true means a removal failed and false means an
        // addition failed.
        FToastUtils.makeStandardToast(isCollection ? R.string.un_collection_failed_str : R.string.collection_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onCommentResult(CommonResponse<CommentResultData> commonResponse) {
        // After a reply succeeds, the input is cleared and the friend-message row is searched for
        // the comment whose id is mReplyId.
        hideLoadingView();
        showOrHideReplyView(false);
        if (mReplyEditText != null) {
            mReplyEditText.setText(null);
        }
        FToastUtils.makeStandardToast(R.string.comment_success_str, R.drawable.confirm_icon);
        CommentResultData commentResultData = commonResponse.getData();

        CampDetailsAdapter adapter = (CampDetailsAdapter) mRecyclerView.getAdapter();

        ArrayList<CampInfoData> list = adapter.getData();
        // updateListData adds at most one friend-message row, so the sheet below opens at most
        // once per result.
        for (int i = 0, size = list.size(); i < size; i++) {
            CampInfoData campInfoData = list.get(i);
            if (campInfoData.type != CampInfoData.CAMP_FRIEND_MSG_CONTENT_TYPE) continue;
            CampDetailsData campDetailsData = campInfoData.campDetailsData;
            // A friend-message row with no data, reply list or comments ends the search without
            // opening the sheet.
            if (campDetailsData == null) break;
            CampReplyListData replyListData = campDetailsData.getReplylist();
            if (replyListData == null) break;
            ArrayList<CommentData> commentDataList = replyListData.getList();
            if (ListUtils.isEmpty(commentDataList)) break;
            for (int j = 0, listSize = commentDataList.size(); j < listSize; j++) {
                CommentData commentData = commentDataList.get(j);
                if (!TextUtils.equals(commentData.getId(), mReplyId)) continue;
                SuperCommentData superCommentData = SuperCommentData.translateSuperCommentData(commentResultData);
                String commentNum = commentData.getReply_num();
                if (TextUtils.isEmpty(commentNum)) {
                    commentNum = "0";
                }
                // reply_num is a decimal string, and an empty value counts as "0". So "" becomes
                // "1" and "3" becomes "4"; any other non-numeric text makes Integer.valueOf throw
                // NumberFormatException.
                commentData.setReply_num((Integer.valueOf(commentNum) + 1) + "");
                // The converted reply is appended to the comment's reply list, which is created
                // first when absent.
                ArrayList<SuperCommentData> superCommentDataList = commentData.getReply();
                if (superCommentDataList == null) {
                    superCommentDataList = new ArrayList<>();

                }
                superCommentDataList.add(superCommentData);
                commentData.setReply(superCommentDataList);
                adapter.notifyItemChanged(i);

                break;
            }
            // Reached for a friend-message row that has comments, whether or not the target was
            // found. showId is pointed at the reply target, and the discussion sheet for that
            // comment opens.
            this.showId = this.mReplyId;
            BaseBottomSheetDialog dialog = (BaseBottomSheetDialog) ARouter.getInstance()
                    .build("/car/discuss")
                    .withString("id", mReplyId)
                    .withString("postId", mCampId)
                    .withBoolean("isCamp", true)
                    .navigation();
            dialog.show(getSupportFragmentManager(), "discuss");
        }

        // Resetting to "0" clears the target, so a later send with no target chosen uses reply_id
        // "0".
        this.mReplyId = "0";
    }

    /**
     * Any CommentEBData reloads the whole screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentResult(CommentEBData commentEBData) {
        getCampDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsUpResult(ThumbsUpEBData thumbsUpEBData) {
        // Mirrors a like made on another screen, by comment id, with the same local toggle used
        // here.
        updateThumbsUpUI(thumbsUpEBData.id);
    }


    /**
     * Merges a returned comment into the friend-message row. A comment with the same id is
     * replaced in place; otherwise the new one goes to the front. Either way only that row is
     * redrawn.
     */
    private void onCommentSuccess(CommentResultData commentResultData) {
        CampDetailsAdapter adapter = (CampDetailsAdapter) mRecyclerView.getAdapter();

        ArrayList<CampInfoData> list = adapter.getData();
        for (int i = 0, size = list.size(); i < size; i++) {
            CampInfoData campInfoData = list.get(i);
            if (campInfoData.type != CampInfoData.CAMP_FRIEND_MSG_CONTENT_TYPE) continue;
            CampDetailsData campDetailsData = campInfoData.campDetailsData;
            if (campDetailsData == null) break;
            CampReplyListData replyListData = campDetailsData.getReplylist();
            if (replyListData == null) break;
            ArrayList<CommentData> commentDataList = replyListData.getList();
            if (ListUtils.isEmpty(commentDataList)) break;
            CommentData commentData = CommentResultData.translateCmsCommentData(commentResultData);
            for (int j = 0, listSize = commentDataList.size(); j < listSize; j++) {
                CommentData data = commentDataList.get(j);
                if (!TextUtils.equals(data.getId(), commentData.getId())) continue;
                commentDataList.remove(j);
                commentDataList.add(j, commentData);
                adapter.notifyItemChanged(i);
                return;
            }
            commentDataList.add(0, commentData);
            adapter.notifyItemChanged(i);
            break;
        }
    }

    @Override
    public void onCommentError(String error) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
    }


    /**
     * A true isCollection shows the pink icon with the collected text; false shows the black icon
     * with the collect text.
     */
    private void updateFollowUI() {
        if (isCollection) {
            mCollectionTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pink_collection_icon, 0, 0);
            mCollectionTextView.setText(R.string.collected_str);
        } else {
            mCollectionTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.black_collection_icon, 0, 0);
            mCollectionTextView.setText(R.string.collection_str);
        }
    }

    private void changeInputHeight(boolean doubleHeight) {

    }

    private void showOrHideReplyView(boolean showView) {

    }

    private CommentRecyclerViewOnScrollListener mCommentRecyclerViewOnScrollListener;

    /**
     * When scrolling stops (SCROLL_STATE_IDLE), it calls showOrHideReplyView(false).
     */
    private class CommentRecyclerViewOnScrollListener extends RecyclerViewOnScrollListener{
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                showOrHideReplyView(false);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ResetDefaultJumpEBData resetDefaultJumpEBData) {
        // Sets the page jump type back to 1 when a ResetDefaultJumpEBData arrives.
        setPageJumpType(1);
    }

    private void initMapView(final CampDetailsData campDetailsData){
    }

    /**
     * Maps each row's type to a view holder and a layout. getItemViewType returns the row's type,
     * so both switches see the same value. Only the intro and friend-message holders receive the
     * item click listener.
     */
    private static class CampDetailsAdapter extends BaseRecyclerAdapter<CampInfoData, RecyclerView.ViewHolder> {
        private CampDetailsItemClickListener mCampDetailsItemClickListener;

        public CampDetailsAdapter(Context context, CampDetailsItemClickListener campDetailsItemClickListener) {
            super(context);
            this.mCampDetailsItemClickListener = campDetailsItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View contentView, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case CampInfoData.CAMP_CTG_CONTENT_TYPE: {
                    viewHolder = new CampDetailsCtgViewHolder(contentView);
                    break;
                }
                case CampInfoData.CAMP_CODING_TYPE: {
                    viewHolder = new CampCodeViewHolder(contentView);
                    break;
                }
                case CampInfoData.CAMP_INTRO_CONTENT_TYPE: {
                    viewHolder = new CampDetailsIntroViewHolder(contentView, mCampDetailsItemClickListener);
                    break;
                }
                case CampInfoData.CAMP_SERVICE_CONTENT_TYPE: {
                    viewHolder = new CampDetailsServiceViewHolder(contentView);
                    break;
                }
                case CampInfoData.CAMP_OPEN_UP_CONTENT_TYPE: {
                    viewHolder = new CampDetailsOpenUpViewHolder(contentView);
                    break;
                }
                case CampInfoData.CAMP_RECHARGE_CONTENT_TYPE: {
                    viewHolder = new CampDetailsChargeViewHolder(contentView);
                    break;
                }
                case CampInfoData.CAMP_LOCATION_PHONE_CONTENT_TYPE: {
                    viewHolder = new CampDetailsLocationInfoViewHolder(contentView);
                    break;
                }
                case CampInfoData.CAMP_CONTRIBUTOR_CONTENT_TYPE: {
                    viewHolder = new CampDetailsContributorViewHolder(contentView);
                    break;
                }
                case CampInfoData.CAMP_FRIEND_MSG_CONTENT_TYPE: {
                    viewHolder = new CampDetailsFriendMsgViewHolder(contentView, mCampDetailsItemClickListener);
                    break;
                }
                case CampInfoData.CAMP_WEBSITE_CONTENT_TYPE: {
                    viewHolder = new CampDetailsWebSiteViewHolder(contentView);
                    break;
                }
                case CampInfoData.CAMP_NEARBY_RECOMMEND_CONTENT_TYPE: {
                    viewHolder = new CampDetailsNearbyRecViewHolder(contentView);
                    break;
                }
                // A type outside 1 to 11 yields a null holder.
                default: {
                }
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            int layoutId = 0;
            switch (viewType) {
                case CampInfoData.CAMP_CTG_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_ctg_item;
                    break;
                }
                case CampInfoData.CAMP_CODING_TYPE: {
                    layoutId = R.layout.camp_coding_item;
                    break;
                }
                case CampInfoData.CAMP_INTRO_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_intro_item;
                    break;
                }
                case CampInfoData.CAMP_SERVICE_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_services_item;
                    break;
                }
                case CampInfoData.CAMP_OPEN_UP_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_open_up_item;
                    break;
                }
                case CampInfoData.CAMP_RECHARGE_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_recharge_item;
                    break;
                }
                case CampInfoData.CAMP_LOCATION_PHONE_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_location_phone_info_item;
                    break;
                }
                case CampInfoData.CAMP_CONTRIBUTOR_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_contributor_info_item;
                    break;
                }
                case CampInfoData.CAMP_WEBSITE_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_website_info_item;
                    break;
                }
                case CampInfoData.CAMP_NEARBY_RECOMMEND_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_recommend_item;
                    break;
                }
                case CampInfoData.CAMP_FRIEND_MSG_CONTENT_TYPE: {
                    layoutId = R.layout.camp_details_friend_msg_item;
                    break;
                }
                // A type outside 1 to 11 maps to layout id 0.
                default: {

                }
            }
            return layoutId;
        }
    }

    /**
     * One row of the details list: which section it shows, plus the shared camp data that section
     * reads.
     */
    public static class CampInfoData {
        /**
         * Row types 1 to 11 double as RecyclerView view types, and each must have a case in both
         * adapter switches.
         */
        static final int CAMP_CTG_CONTENT_TYPE = 1;
        static final int CAMP_CODING_TYPE = 2;
        static final int CAMP_INTRO_CONTENT_TYPE = 3;
        static final int CAMP_SERVICE_CONTENT_TYPE = 4;
        static final int CAMP_OPEN_UP_CONTENT_TYPE = 5;
        static final int CAMP_RECHARGE_CONTENT_TYPE = 6;
        static final int CAMP_LOCATION_PHONE_CONTENT_TYPE = 7;
        static final int CAMP_WEBSITE_CONTENT_TYPE = 8;
        static final int CAMP_CONTRIBUTOR_CONTENT_TYPE = 9;
        static final int CAMP_FRIEND_MSG_CONTENT_TYPE = 10;
        static final int CAMP_NEARBY_RECOMMEND_CONTENT_TYPE = 11;

        public CampDetailsData campDetailsData;

        public boolean isShowAllContent;

        /**
         * Map image for the location row, copied from mBitmap in updateListData.
         */
        public Bitmap mapBitmap;

        public int type;
    }

}
