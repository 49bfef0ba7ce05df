/*
 * Shows the detail page of one used car and lets users comment on it. initData reads the car id,
 * asks the presenter for the detail and listens on per-instance LiveEventBus channels for events
 * from the comment discussion sheet. onGetUsedCarDetailDataSuccess then fills the collapsing
 * header and image pager and builds the RecyclerView rows; each row carries a viewType that the
 * inner adapter maps to a holder and layout. Comment actions from the bottom bar, list items or
 * channels go through mReplyId into sendComment, and the presenter's success callbacks edit the
 * row list and the comment total in mUsedCarModeData. The keyboard listener, emoji toggle and
 * scroll listener switch the bottom area between the option bar and the input bar.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.eb.bean.ReportUsedCarConsultEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.main.R;
import com.altalia.other.manager.GetDialogueIdManager;
import com.altalia.other.type.UsedcarBottomClickType;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.UsedCarDetailBottomDesLayoutView;
import com.altalia.other.view.UsedCarDetailPriceLayoutView;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.response.usedcar.UsedCarModeDetailContentData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.usedcar.adapter.CarImagesBrowseAdapter;
import com.altalia.usedcar.inter.UsedCarModeDetailInter;
import com.altalia.usedcar.presenter.UsedCarModeDetailPresenter;
import com.altalia.usedcar.viewholder.AltaLiaSafeHintViewHolder;
import com.altalia.usedcar.viewholder.UsedCarCommentItemViewHolder;
import com.altalia.usedcar.viewholder.UsedCarDetailConfigViewHolder;
import com.altalia.usedcar.viewholder.UsedCarDetailShopViewHolder;
import com.altalia.usedcar.viewholder.UsedCarDetailTitleViewHolder;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CommentEmptyViewHolder;
import com.altalia.viewholder.RecommendVehicleViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.lib.base.BaseBottomSheetDialog;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.reactivex.Flowable;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the presenter. Each request started here (detail load, comment submit,
 * thumbs-up, collect, delete) is answered through one of the on...Success or on...Failed callbacks
 * below. The class also follows the app bar offset to switch the header icons.
 */
public class UsedCarModeDetailActivity extends MVPBaseActivity<UsedCarModeDetailInter, UsedCarModeDetailPresenter> implements UsedCarModeDetailInter, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.used_car_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.used_car_toolBar)
    Toolbar mToolBar;
    @BindView(R.id.used_car_collapsingToolBarLayout)
    CollapsingToolbarLayout collapsingToolBarLayout;
    @BindView(R.id.image_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.info_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_view)
    CircularProgressBar mLoadingView;
    @BindView(R.id.ucdplv_pricelayoutview)
    UsedCarDetailPriceLayoutView mUsedCarDetailPriceLayoutView;
    @BindView(R.id.ucdbdv_BottomDesLayoutView)
    UsedCarDetailBottomDesLayoutView mUsedCarDetailBottomDesLayoutView;
    @BindView(R.id.back_image)
    ImageView backImageView;
    @BindView(R.id.share_image)
    ImageView shareImageView;
    @BindView(R.id.transfer_textView)
    TextView transferTextView;
    @BindView(R.id.old_degree_textView)
    TextView oldDegreeTextView;
    @BindView(R.id.used_car_title_textView)
    TextView usedCarNameView;
    @BindView(R.id.used_car_photo_number)
    TextView usedCarPhotoNumber;
    @BindView(com.telnono.lib.R.id.title_text)
    TextView titleText;
    @BindColor(R.color.colorTransparent)
    int colorTransparent;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindString(R.string.car_info)
    String carInfoStr;
    @BindString(R.string.vehicle_recommendations_str)
    String recommendStr;
    /**
     * Created on the first detail response that has images and then kept. A later response with
     * images does not rebuild the pager.
     */
    private CarImagesBrowseAdapter imagesBrowseAdapter;
    // 底部工具栏控件
    @BindView(R.id.emoji_details_view)
    EmojiView emojiDetailsView;
    @BindView(R.id.comment_input_edit)
    EditText commentInputEdit;
    @BindView(R.id.ctrl_emoji_view)
    ImageView ctrlEmojiView;
    @BindView(R.id.send_comment_view)
    TextView sendCommentView;
    @BindView(R.id.send_choose_emoji_layout)
    RelativeLayout sendChooseEmojiLayout;
    /**
     * Null until a detail response arrives with data; click handlers, sharing and the collect
     * callbacks check it or read it. Rows added to the list keep references to this same object,
     * so a change to its comment total is also seen by the comment title row.
     */
    private UsedCarModeData mUsedCarModeData;

    private boolean isCommentIsEmpty = true;
    /**
     * 软键盘高度，用于设置输入栏距底部的margin
     */
    private int mKeyBoardHeight;
    /**
     * Parent id sent with the next comment: "0" posts a top-level comment, and a comment id posts
     * a reply to that comment. It is set by comment-item clicks and the replyZone channel, and
     * reset to "0" after a successful submit.
     */
    private String mReplyId = "0";
    private RecyclerView.OnScrollListener mOnScrollListener;// 对RecyclerView设置滚动监听
    /**
     * Id of the car being shown, taken from the "mode_id" extra or the launch scheme. It is also
     * the target id of submitted comments.
     */
    private String vehicleModeId;
    /**
     * Gate for onViewClick: when check() returns true the click is dropped, so the header and
     * input buttons ignore taps that the gate rejects.
     */
    private AntiShake antiShake = new AntiShake();

    /**
     * Only starts the request. The list is changed in deleteDiscussSuccess, and
     * deleteDiscussFailed shows the failure toast; the shown caller displays the loading view
     * first, and both callbacks hide it.
     */
    protected void deleteDiscuss(String alpha_id) {
        mPresenter.deleteDiscuss(alpha_id);
    }

    /**
     * Failure path for a comment delete; the list and the counts stay unchanged.
     */
    public void deleteDiscussFailed() {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    /**
     * Removes the row of the deleted comment and keeps the count in step. The total drops by one
     * for the comment plus one per reply it carried: total 10 and a comment with 2 replies gives
     * 7. If no comment rows remain, a placeholder goes right after the comment title. Also reached
     * from the discussDeleteId channel, where the id may match no listed row.
     */
    public void deleteDiscussSuccess(String alpha_id) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_success_str, R.drawable.confirm_icon);
        UsedCarModeAdapter articleDetailAdapter = ((UsedCarModeAdapter) mRecyclerView.getAdapter());
        delPos = -1;
        // No scheduler is given, so the stream runs on this thread and delPos is settled before
        // the check below. When several rows match, the last one seen sets the index.
        Flowable.fromIterable(articleDetailAdapter.getData())
                .filter(articleDetailMultipleItem -> {
                    if (articleDetailMultipleItem.commentData == null) {
                        return false;
                    }
                    return articleDetailMultipleItem.commentData.getId().equals(alpha_id);
                })
                .subscribe(articleDetailMultipleItem -> delPos = articleDetailAdapter.getData().indexOf(articleDetailMultipleItem));
        // delPos starts at -1 and is set only when an item's comment id matches alpha_id; a
        // comment no longer in the list leaves it as it is.
        if (delPos < 0) {
            return;
        }
        UsedCarModeDetailContentData articleDetailMultipleItem = articleDetailAdapter.getData().get(delPos);
        // The reply count is read before the row is removed because those replies are subtracted
        // from the total as well. A null reply list counts as 0.
        int reply = articleDetailMultipleItem.commentData.getReply() == null ? 0 : articleDetailMultipleItem.commentData.getReply().size();
        articleDetailAdapter.getData().remove(delPos);
        articleDetailAdapter.notifyItemRemoved(delPos);
        // 没有剩余评论时添加空评论占位
        int i = articleDetailAdapter.getData().size() - 1;
        for (; i >= 0; i--) {
            if (articleDetailAdapter.getData().get(i).viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TYPE) {
                break;
            }
        }
        if (i < 0) {
            addCommentEmptyContentPos();
        }
        // The title row found here shares mUsedCarModeData, so lowering its total also changes the
        // number passed to the bottom bar below.
        for (i = articleDetailAdapter.getData().size() - 1; i >= 0; i--) {
            if (articleDetailAdapter.getData().get(i).viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TITLE_TYPE) {
                CommentListData comment = articleDetailAdapter.getData().get(i).usedCarModeData.getComment();
                comment.setTotal(comment.getTotal() - 1 - reply);
                articleDetailAdapter.notifyItemChanged(i);
                break;
            }
        }
        // Redraws every row after the per-item notifications above, so rows shifted by the removal
        // and by a placeholder insert are refreshed.
        articleDetailAdapter.notifyDataSetChanged();
        mUsedCarDetailBottomDesLayoutView.setCommentDes(mUsedCarModeData.getComment().getTotal());
    }

    /**
     * Turns on touch-to-hide keyboard and event bus handling, and turns off system-window fitting,
     * before the base activity runs its own creation. Because of the last switch, initView offsets
     * the toolbar by the status bar height.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableHiddenSoftKeyboardOnTouch();
        enableEventBus();
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);
    }

    /**
     * The app bar listener is paired with onPause. Header icons follow scrolling only while the
     * page is in front, and resuming never registers the listener twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * Pending presenter requests are cancelled first so that no callback reaches the views of a
     * finished page. The text and scroll listeners added in initView are then detached.
     */
    @Override
    protected void onDestroy() {
        if (null != mPresenter) {
            mPresenter.cancelRequest();
        }
        commentInputEdit.removeTextChangedListener(commentTextWatcher);
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        super.onDestroy();
    }

    @Override
    protected UsedCarModeDetailPresenter createPresenter() {
        return new UsedCarModeDetailPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra takes priority, and the scheme id is tried only when the extra is missing or
        // empty. With no id at all the method returns early, so neither the detail request nor any
        // of the channels below is set up.
        if (intent.hasExtra("mode_id")) {
            vehicleModeId = intent.getStringExtra("mode_id");
        }
        if (TextUtils.isEmpty(vehicleModeId)) {
            vehicleModeId = new IntentUtils().getIdFromScheme(intent);
        }
        if (TextUtils.isEmpty(vehicleModeId)) {
            return;
        }
        showLoadingView();
        mPresenter.getUsedCarDetailData(vehicleModeId);
        // Each channel name ends with this instance's toString(), so a sender must build the same
        // key and only this page receives the event; the observers follow this activity's
        // lifecycle. This channel starts a reply to the given comment by calling the adapter's
        // click listener directly.
        LiveEventBus.get("replyZone" + this.toString(), CommentData.class).observe(this, commentData1 -> {
            if (commentData1 == null) {
                return;
            }
            // mReplyId is set here and again inside onCommentItemClick. The value set here remains
            // only if that call returns early because of the login check or a missing author.
            mReplyId = commentData1.getId();
            ((UsedCarModeAdapter) mRecyclerView.getAdapter()).onUsedItemClickListener.onCommentItemClick(commentData1);
        });
        //评论列表
        LiveEventBus.get("showDiscuss" + this.toString(), String.class).observe(this, s -> {
            if (s == null) {
                return;
            }
            // showId records which comment's discussion sheet is open, so a later discussChangeNum
            // event updates that comment's reply count.
            showId = s;
            // The route returns a bottom sheet dialog fragment that receives the comment id and is
            // shown under the tag "discuss".
            BaseBottomSheetDialog bottomSheetDialog = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss")
                    .withString("id", s)
                    .navigation();
            bottomSheetDialog.show(getSupportFragmentManager(), "discuss");
        });
        LiveEventBus.get("discussDelete" + this.toString(), CommentData.class).observe(this, commentData1 -> {
            if (commentData1 == null) {
                return;
            }
            // Stores the comment being deleted and sends the delete request. The row is removed
            // only when deleteDiscussSuccess runs.
            commentDataDel = commentData1;
            showLoadingView();
            deleteDiscuss(commentDataDel.getId());
        });
        // Removes the row for an id that was deleted elsewhere; this page sends no request of its
        // own for it.
        LiveEventBus.get("discussDeleteId" + this.toString(), String.class).observe(this, s -> deleteDiscussSuccess(s));
        // Writes the new reply count string to every row whose comment id equals showId, then
        // redraws the list. When no row matches, nothing changes.
        LiveEventBus.get("discussChangeNum" + this.toString(), String.class).observe(this, s -> {
            UsedCarModeAdapter articleDetailAdapter = ((UsedCarModeAdapter) mRecyclerView.getAdapter());
            Flowable.fromIterable(articleDetailAdapter.getData())
                    .filter(articleDetailMultipleItem -> {
                        if (articleDetailMultipleItem.commentData == null) {
                            return false;
                        }
                        return articleDetailMultipleItem.commentData.getId().equals(showId);
                    })
                    .subscribe(articleDetailMultipleItem -> {
                        articleDetailMultipleItem.commentData.setReply_num(s);
                        articleDetailAdapter.notifyDataSetChanged();
                    });
        });
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolBar);
        ((ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams()).topMargin = DeviceUtils.getStatusBarHeight(this);
        // A transparent color hides the expanded title, and the collapsed title is drawn in black
        // to match the dark icons that onOffsetChanged sets when the bar is collapsed.
        collapsingToolBarLayout.setExpandedTitleColor(colorTransparent);
        collapsingToolBarLayout.setCollapsedTitleTextColor(mThemeBlackColor);
        mOnScrollListener = new UsedCarRecyclerViewScrollListener();
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // 评论Edit文本监听
        commentInputEdit.addTextChangedListener(commentTextWatcher);
        initEmojiHidden();
        // Handles the four bottom-bar actions. Commenting and collecting stop when
        // canShowLoginPage() returns true. The seller-consult action sends its request without
        // that check. The private-letter action needs an agency user id, looks up a dialogue id,
        // and opens the private-letter screen with the car's uid and that dialogue id.
        mUsedCarDetailBottomDesLayoutView.setTitleTypeListener(new UsedCarDetailBottomDesLayoutView.BottomClickTypeCallBack() {
            @Override
            public void onBottomClickTypeListener(int type, View view) {
                if (type == UsedcarBottomClickType.COMMENT_TYPE) {
                    //显示评论
                    if (canShowLoginPage()) {
                        return;
                    }
                    // Restores the default hint, since a reply started from a comment item may
                    // have left a reply hint showing.
                    commentInputEdit.setHint(R.string.comment_hint_str);
                    showCommentInput();
                } else if (type == UsedcarBottomClickType.STORE_TYPE) {
                    //收藏
                    if (mUsedCarModeData == null) {
                        return;
                    }
                    if (canShowLoginPage()) {
                        return;
                    }
                    mPresenter.collectUsedCar(mUsedCarModeData.getId());
                } else if (type == UsedcarBottomClickType.CALL_SELLER_TYPE) {
                    //咨询
                    if (mUsedCarModeData == null) {
                        return;
                    }
                    mPresenter.usedCityCarConsult(mUsedCarModeData.getId());
                } else if (type == UsedcarBottomClickType.PRIVATELETTER_SELLER_TYPE) {
                    //  显示私信
                    if (mUsedCarModeData != null && mUsedCarModeData.getAgency() != null && mUsedCarModeData.getAgency().getUser() != null && !TextUtils.isEmpty(mUsedCarModeData.getAgency().getUser().getId())) {
                        // The dialogue id arrives through a callback. Only onSuccess is overridden
                        // here, so any other outcome opens no screen.
                        GetDialogueIdManager.getInstance().getDialogueIdData(mUsedCarModeData.getAgency().getUser().getId(), new GetDialogueIdManager.SimpleGetDialogueIdCallBack() {
                            @Override
                            public void onSuccess(String dialogue_id) {
                                Intent intent = new Intent(UsedCarModeDetailActivity.this, PrivateLetterActivity.class);
                                intent.putExtra("userId", mUsedCarModeData.getUid());
                                intent.putExtra("dialogue_id", dialogue_id);
                                startActivity(intent);
                            }
                        });

                    } else {
                        FToastUtils.toast(com.telnono.lib.R.string.data_error);
                    }

                }
            }
        });
    }

    /**
     * 初始化表情隐藏
     */
    private void initEmojiHidden() {
        // Starts with the emoji panel hidden and ties the input mode to the soft keyboard. Showing
        // the keyboard records its height, hides the emoji panel and switches to input mode.
        // Hiding it collapses the input only when the emoji panel is closed; otherwise the input
        // bar stays in place.
        emojiDetailsView.hiddenEmoji(commentInputEdit);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Stored for changeBottomOptionsMode, which sets this value as the send bar's
                // bottom margin.
                mKeyBoardHeight = height;
                hiddenEmoji();
                changeBottomOptionsMode(true);
            }

            @Override
            public void keyBoardHide(int height) {
                if (!emojiDetailsView.isShow()) {
                    manageHiddenInputUI();
                }
            }
        });
    }

    /**############################界面回调######################################*/

    @Override
    public void onGetUsedCarDetailDataSuccess(CommonResponse<UsedCarModeData> response) {
        // Builds the whole page from one response; when the data is null, only the loading view is
        // hidden. Rows are appended in a fixed order: shop, car-info heading, config, description,
        // then a recommendation heading and card when rv_info is present, the comment title, up to
        // three comments or a placeholder, and last the safety hint. Rows are added to the
        // existing adapter without clearing it.
        hideLoadingView();
        mUsedCarModeData = response.getData();
        if (mUsedCarModeData == null) {
            return;
        }
        mUsedCarDetailPriceLayoutView.bindData(mUsedCarModeData);
        mUsedCarDetailBottomDesLayoutView.bindData(mUsedCarModeData);
        String title = mUsedCarModeData.getTitle();
        titleText.setText(title);
        usedCarNameView.setText(title);
        FontsUtils.getInstance().setMediumTypeface(usedCarNameView);
        int transfer_num = mUsedCarModeData.getTransfer_num();
        String old_degree = mUsedCarModeData.getOld_degree();
        // transfer_num fills the format placeholder of the transfer_num string resource.
        transferTextView.setText(String.format(getString(R.string.transfer_num), transfer_num));
        oldDegreeTextView.setText(old_degree);
        // With 5 images the counter starts at "1/5", and selecting the third page (position 2)
        // shows "3/5". The page limit keeps up to three pages on each side of the current one
        // alive.
        if (imagesBrowseAdapter == null && !ListUtils.isEmpty(mUsedCarModeData.getImgs())) {
            imagesBrowseAdapter = new CarImagesBrowseAdapter(mContext, ListUtils.toArrayList(mUsedCarModeData.getImgs()));
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(imagesBrowseAdapter);
            usedCarPhotoNumber.setText(1 + "/" + mUsedCarModeData.getImgs().length);
            //图片切换时更新页码
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    usedCarPhotoNumber.setText((position + 1) + "/" + mUsedCarModeData.getImgs().length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // The adapter and the vertical layout manager are created only on the first response;
        // later responses reuse them.
        UsedCarModeAdapter vehicleModeAdapter = (UsedCarModeAdapter) mRecyclerView.getAdapter();
        if (null == vehicleModeAdapter) {
            vehicleModeAdapter = new UsedCarModeAdapter(mContext, new OnUsedItemClickListener());
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mRecyclerView.setAdapter(vehicleModeAdapter);
        }
        //店铺信息
        UsedCarModeDetailContentData storeData = new UsedCarModeDetailContentData();
        storeData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_TITLE_TYPE;
        storeData.usedCarModeData = mUsedCarModeData;
        vehicleModeAdapter.addData(storeData);
        //车辆信息
        UsedCarModeDetailContentData usedCar = new UsedCarModeDetailContentData();
        usedCar.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_HEADING_TYPE;
        usedCar.itemTitleText = carInfoStr;
        usedCar.usedCarModeData = mUsedCarModeData;
        vehicleModeAdapter.addData(usedCar);
        //配置信息
        UsedCarModeDetailContentData configData = new UsedCarModeDetailContentData();
        configData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_CONFIG_TYPE;
        configData.usedCarModeData = mUsedCarModeData;
        vehicleModeAdapter.addData(configData);
        UsedCarModeDetailContentData hostCar = new UsedCarModeDetailContentData();
        hostCar.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_DESC_TYPE;
        hostCar.usedCarModeData = mUsedCarModeData;
        vehicleModeAdapter.addData(hostCar);
        // 有推荐车辆时添加推荐标题和内容
        if (mUsedCarModeData.getRv_info() != null) {
            //推荐标题
            UsedCarModeDetailContentData recommendContentData = new UsedCarModeDetailContentData();
            recommendContentData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_HEADING_TYPE;
            recommendContentData.itemTitleText = recommendStr;
            recommendContentData.usedCarModeData = mUsedCarModeData;
            vehicleModeAdapter.addData(recommendContentData);
            //推荐内容
            UsedCarModeDetailContentData recommendTitleData = new UsedCarModeDetailContentData();
            recommendTitleData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_RECOMMEND_TYPE;
            recommendTitleData.usedCarModeData = mUsedCarModeData;
            vehicleModeAdapter.addData(recommendTitleData);
        }
        //评论标题
        UsedCarModeDetailContentData commentContentTitleData = new UsedCarModeDetailContentData();
        commentContentTitleData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TITLE_TYPE;
        commentContentTitleData.usedCarModeData = mUsedCarModeData;
        vehicleModeAdapter.addData(commentContentTitleData);
        // 添加评论内容item，最多3条
        CommentListData comment = mUsedCarModeData.getComment();
        // A null comment block adds the placeholder and leaves the bottom bar's comment count
        // untouched. Otherwise the server total goes to the bottom bar, even though at most three
        // comments are listed.
        if (null == comment) {
            addCommentEmptyContent();
        } else {
            int total = comment.getTotal();
            mUsedCarDetailBottomDesLayoutView.setCommentDes(total);
            ArrayList<CommentData> list = comment.getList();
            if (ListUtils.isEmpty(list)) {
                addCommentEmptyContent();
            } else {
                int size = list.size();
                if (size > 0) {
                    isCommentIsEmpty = false;
                }
                // Caps the comment rows at three: a list of 5 comments gives 3 rows, and a list of
                // 2 gives 2.
                int itemH = size < 3 ? size : 3;
                ArrayList<UsedCarModeDetailContentData> commentDataItem = new ArrayList<>();
                for (int i = 0; i < itemH; i++) {
                    CommentData commentData = list.get(i);
                    UsedCarModeDetailContentData contentData = new UsedCarModeDetailContentData();
                    contentData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TYPE;
                    contentData.commentData = commentData;
                    commentDataItem.add(contentData);
                }
                if (!ListUtils.isEmpty(commentDataItem)) {
                    // Any placeholder is removed first so that comments and the empty row never
                    // show together.
                    removeCommentEmptyContent();
                    vehicleModeAdapter.addData(commentDataItem);
                }
            }
        }
        //增加安全声明技术栏
        UsedCarModeDetailContentData safeData = new UsedCarModeDetailContentData();
        // Added last, after the comments or the placeholder. onSubmitCommentSuccess depends on
        // this row being at the end when it inserts at size - 2.
        safeData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_SAFETY_HINT_TYPE;
        safeData.usedCarModeData = mUsedCarModeData;
        vehicleModeAdapter.addData(safeData);
    }

    @Override
    public void onGetUsedCarDetailDataFailed(String errorMsg) {
        // Shows the server message centered; the list is left as it is.
        FToastUtils.toastCenter(errorMsg);
    }

    @Override
    public void onSubmitCommentSuccess(CommonResponse<CommentResultData> response) {
        // Updates the list for a comment the server accepted, in one of three cases. With no
        // earlier comments, the new one goes right after the comment title. A reply (isCmsReply)
        // is added to its parent and opens the parent's discussion sheet. A new top-level comment
        // goes above the existing ones. The total then grows by one and the input closes.
        CommentResultData data = response.getData();
        if (data == null) {
            return;
        }
        hideLoadingView();
        isCommentIsEmpty = false;
        // cms_reply 为 true 表示二级回复：更新父评论的回复并弹出评论列表
        CommentData comment = null;
        boolean isReply = data.isCmsReply();
        UsedCarModeAdapter vehicleModeAdapter = (UsedCarModeAdapter) mRecyclerView.getAdapter();
        ArrayList<UsedCarModeDetailContentData> data1 = vehicleModeAdapter.getData();
        int insertPosition;
        // With no comments the list ends with [comment title, placeholder, safety hint], so size -
        // 2 is the placeholder's index and the new comment lands right after the title. With 9
        // rows it is inserted at 7; the placeholder moves to 8 and onCommentSuccess removes it.
        // isReply is not read in this case.
        if (null == mUsedCarModeData.getComment() || mUsedCarModeData.getComment().getTotal() == 0) {
            comment = CommentResultData.translateCmsCommentData(data);
            UsedCarModeDetailContentData recommendTitleData = new UsedCarModeDetailContentData();
            recommendTitleData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TYPE;
            recommendTitleData.commentData = comment;
            vehicleModeAdapter.getData().add(vehicleModeAdapter.getData().size() - 2, recommendTitleData);
            vehicleModeAdapter.notifyDataSetChanged();
        } else {
            int itemCount = data1.size();
            if (isReply) {
                // Finds the parent by parent_id among the comment rows; only the first match is
                // updated.
                String reqId = data.getParent_id();
                for (int i = 0; i < itemCount; i++) {
                    UsedCarModeDetailContentData contentData = data1.get(i);
                    if (contentData.viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TYPE) {
                        CommentData commentData = contentData.commentData;
                        if (commentData != null && TextUtils.equals(commentData.getId(), reqId)) {
                            SuperCommentData reply = CommentResultData.translateCmsSuperCommentData(data);
                            ArrayList<SuperCommentData> listChild = commentData.getReply();
                            String childReplyNum = commentData.getReply_num();
                            // reply_num is kept as a string, and an empty value counts as 0: "4"
                            // becomes "5", and "" becomes "1".
                            int newChildCount = Integer.valueOf(TextUtils.isEmpty(childReplyNum) ? "0" : childReplyNum);
                            newChildCount++;
                            commentData.setReply_num("" + newChildCount);
                            // A null or empty reply list is replaced by a new list, set on the
                            // comment before the reply is appended.
                            if (ListUtils.isEmpty(listChild)) {
                                listChild = new ArrayList<>();
                                commentData.setReply(listChild);
                            }
                            listChild.add(reply);
                            vehicleModeAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                //转到评论列表
                showId=reqId;
                BaseBottomSheetDialog bottomSheetDialog = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss")
                        .withString("id", reqId)
                        .navigation();
                bottomSheetDialog.show(getSupportFragmentManager(), "discuss");
            } else {
                comment = CommentResultData.translateCmsCommentData(data);
                UsedCarModeDetailContentData recommendTitleData = new UsedCarModeDetailContentData();
                recommendTitleData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TYPE;
                recommendTitleData.commentData = comment;
                // Starts at the end of the list, and the loop moves it to the first comment row so
                // the new comment appears above the older ones. With comments at 7 to 9, it is
                // inserted at 7.
                insertPosition = data1.size();
                for (int j = 0; j < itemCount; j++) {
                    if (data1.get(j).viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TYPE) {
                        insertPosition = j;
                        break;
                    }
                }
                data1.add(insertPosition, recommendTitleData);
                vehicleModeAdapter.notifyItemInserted(insertPosition);
            }
        }
        //更新底部评论数量
        if (mUsedCarModeData != null && mUsedCarModeData.getComment() != null) {
            // Runs for replies and top-level comments alike: a total of 4 becomes 5 in the model
            // and on the bottom bar. It is skipped when there is no comment block.
            int comment_count = mUsedCarModeData.getComment().getTotal() + 1;
            mUsedCarModeData.getComment().setTotal(comment_count);
            mUsedCarDetailBottomDesLayoutView.setCommentDes(comment_count);
        }
        int size = data1.size();
        // 主要是更新评论数量
        for (int j = 0; j < size; j++) {
            if (data1.get(j).viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TITLE_TYPE) {
                vehicleModeAdapter.notifyItemChanged(j);
            }
        }
        // Clears the reply target, drops any placeholder and closes the input. This runs last,
        // after the new comment is already in the list.
        onCommentSuccess();
    }

    @Override
    public void onSubmitCommentFailed(String errorMsg) {
        // The typed text, the reply target and the list are kept; only the loading view and a
        // toast change.
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onThumbUpCommentSuccess(CommonResponse<String> response, String commentId) {
        // Flips the like state locally without reading the response body. A liked comment with 8
        // credits becomes unliked with 7, and an unliked one with 8 becomes liked with 9. Only the
        // first row with the given comment id changes, and with no match the list stays as it is.
        hideLoadingView();
        UsedCarModeAdapter groupNotificationDetailAdapter = (UsedCarModeAdapter) mRecyclerView.getAdapter();
        ArrayList<UsedCarModeDetailContentData> data = groupNotificationDetailAdapter.getData();
        int itemCount = data.size();
        for (int i = 0; i < itemCount; i++) {
            UsedCarModeDetailContentData contentData = data.get(i);
            if (contentData.commentData == null || !TextUtils.equals(commentId, contentData.commentData.getId())) {
                continue;
            }
            boolean followed = contentData.commentData.isFollowed();
            int credit_num = contentData.commentData.getCredit_num();
            if (followed) {
                contentData.commentData.setFollowed(false);
                contentData.commentData.setCredit_num((credit_num - 1));
            } else {
                contentData.commentData.setFollowed(true);
                contentData.commentData.setCredit_num((credit_num + 1));
            }
            groupNotificationDetailAdapter.notifyDataSetChanged();
            break;
        }
    }

    @Override
    public void onThumbUpCommentFiled(String errorMsg, String commentId) {
        // Leaves the like state as it was; commentId plays no part in the message.
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onCollectUsedCarSuccess(CommonResponse<Integer> response) {
        // -1 表示取消收藏
        boolean store = response.getData() == -1;
        FToastUtils.makeStandardToast(store ? R.string.un_collection_success_str : R.string.collection_success_str, R.drawable.confirm_icon);
        mUsedCarModeData.setIs_collect(store ? 0 : 1);
        mUsedCarDetailBottomDesLayoutView.setStoreState(store);
    }

    @Override
    public void onCollectUsedCarFailed(String errorMsg) {
        if (null == mUsedCarModeData) {
            return;
        }
        // The failure text depends on the current is_collect: 1 selects the collection-failed
        // string, and any other value selects the un-collection-failed string.
        FToastUtils.makeStandardToast(mUsedCarModeData.getIs_collect() == 1 ? R.string.collection_failed_str : R.string.un_collection_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onDelUsedCarSuccess(CommonResponse<Integer> response) {
        hideLoadingView();
        // Only a data value of 1 counts as deleted and closes the page. Any other value shows the
        // failure toast.
        if (response.getData() == 1) {
            FToastUtils.makeStandardToast(R.string.del_success_str, R.drawable.confirm_icon);
            finish();
        } else {
            FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
        }
    }

    @Override
    public void onDelUsedCarFailed(String errorMsg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.del_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and becomes negative as it collapses.
        // Once its magnitude reaches the total scroll range, the bar counts as collapsed. With a
        // range of 600, an offset of -600 gives dark icons and a visible title, while -300 keeps
        // white icons and hides the title.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            backImageView.setImageResource(R.drawable.back_black_arrow);
            shareImageView.setImageResource(R.drawable.black_share_icon);
            ViewUtils.setViewVisibility(titleText, View.VISIBLE);
        } else {
            backImageView.setImageResource(R.drawable.back_white_arrow);
            shareImageView.setImageResource(R.drawable.share_white_circle);
            ViewUtils.setViewVisibility(titleText, View.GONE);
        }
    }

    /**
     * Dials the seller's contact number and records a consult for this car. Does nothing until the
     * detail has loaded.
     */
    private void manageCallUsedCar() {
        if (null == mUsedCarModeData) {
            return;
        }
        DeviceUtils.callPhone(this, mUsedCarModeData.getContact_tel());
        mPresenter.usedCityCarConsult(mUsedCarModeData.getId());
    }

    /**
     * Runs on the main thread for each ReportUsedCarConsultEBData event on the greenrobot bus, and
     * turns that event into a call to the seller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesViewerFinish(ReportUsedCarConsultEBData car) {
        manageCallUsedCar();
    }

    /*********************点击事件***********************************************/
    @OnClick({R.id.back_image, R.id.share_image, R.id.ctrl_emoji_view, R.id.send_comment_view})
    public void onViewClick(View view) {
        // All four buttons go through the same AntiShake instance before the switch.
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.share_image:
                if (mUsedCarModeData == null) {
                    return;
                }
                shareUsedCar();
                break;
            case R.id.ctrl_emoji_view// 控制切换表情/键盘
                :
                Object viewTag = ctrlEmojiView.getTag();
                boolean isShow = viewTag == null ? false : Boolean.parseBoolean(viewTag.toString());
                if (isShow) {
                    hiddenEmoji();
                } else {
                    onEmojiShow();
                    emojiDetailsView.showEmoji(onItemClickListener, commentInputEdit);
                }
                break;
            case R.id.send_comment_view:
                sendComment();
                break;
            default:
                break;
        }
    }

    /**
     * Builds share data from the loaded car, using the agency name as the title and the
     * app-message link as the URL. A data-error toast appears instead when the agency or share
     * data is missing.
     */
    private void shareUsedCar() {
        if (mUsedCarModeData.getAgency() == null || mUsedCarModeData.getWechat_share() == null || mUsedCarModeData.getWechat_share().getAppMessage() == null) {
            FToastUtils.toast(com.telnono.lib.R.string.data_error);
            return;
        }
        ShareHelper shareHelper = new ShareHelper();
        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        // Sharing reads the agency name and the wechat_share link, which are checked above;
        // mUsedCarModeData itself is checked by the caller.
        shareData.setTitle(mUsedCarModeData.getAgency().getName());
        shareData.setId(mUsedCarModeData.getId());
        shareData.setType(2);
        ShareContentData share = mUsedCarModeData.getWechat_share();
        shareData.setUrl(share.getAppMessage().getLink());
        shareData.setShareContentData(share);
        shareHelper.showShareDialog(this, shareData, true, true, false, true, false, false, false, false, false);
    }

    /**
     * Only shows the field and asks for the keyboard. The switch to input mode comes from the
     * keyboard listener set up in initEmojiHidden.
     */
    private void showCommentInput() {
        ViewUtils.setViewVisibility(commentInputEdit, View.VISIBLE);
        ViewUtils.showSoftKeyboard(commentInputEdit);
    }

    /**
     * Returns the bottom area to its default state: keyboard hidden, emoji icon restored, emoji
     * panel gone, option bar shown and input hidden. Called when scrolling stops, when the
     * keyboard hides with the panel closed, and after a comment succeeds.
     */
    private void manageHiddenInputUI() {
        ViewUtils.hideSoftKeyboard(commentInputEdit);
        onKeyboardHide();
        onEmojiHide();
        ViewUtils.setViewVisibility(emojiDetailsView, View.GONE);
        changeBottomOptionsMode(false);
    }

    /**
     * Sends the trimmed text as a comment on this car, with mReplyId as the parent ("0" for top
     * level), so "  hi " is sent as "hi". Stops when canShowLoginPage() returns true, when
     * isNetworkAvailable returns false, or when the text is blank. After the request starts, the
     * input UI closes and the field stops taking focus. The result arrives in
     * onSubmitCommentSuccess or onSubmitCommentFailed.
     */
    private void sendComment() {
        if (canShowLoginPage()) {
            return;
        }
        if (NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            if (TextUtils.isEmpty(commentInputEdit.getText().toString().trim())) {
                FToastUtils.toastCenter(R.string.comment_content_empty_str);
                return;
            }
            SubmitCommentRequestBean commentRequestBean = new SubmitCommentRequestBean();
            commentRequestBean.setContent(commentInputEdit.getText().toString().trim());
            commentRequestBean.setId(vehicleModeId);
            commentRequestBean.setParent_id(mReplyId);
            showLoadingView();
            mPresenter.submitComment(commentRequestBean);
            changeBottomOptionsMode(false);
            onEmojiHide();
            ViewUtils.setViewVisibility(emojiDetailsView, View.GONE);
            ViewUtils.hideSoftKeyboard(commentInputEdit);
            commentInputEdit.setFocusable(false);
            commentInputEdit.setFocusableInTouchMode(false);
        }
    }

    /**
     * 隐藏所有表情
     */
    private void hiddenEmoji() {
        // Marks the panel closed and asks the emoji view to hide for the comment field.
        onEmojiHide();
        emojiDetailsView.hiddenEmoji(commentInputEdit);
    }

    private void onEmojiShow() {
        // Tag true marks the emoji panel as open, and the icon changes to a keyboard so that the
        // next tap switches back.
        ctrlEmojiView.setTag(true);
        ctrlEmojiView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        // Tag false marks the panel as closed and restores the emoji icon.
        ctrlEmojiView.setTag(false);
        ctrlEmojiView.setImageResource(R.drawable.emoji_icon);
    }

    /**
     * 改变底部选项显示的模式(默认模式显示底部操作栏、隐藏输入框，输入模式显示输入框和发送按钮)
     *
     * @param isShowSecondOption true显示输入模式
     */
    private void changeBottomOptionsMode(boolean isShowSecondOption) {
        // In input mode the option bar is hidden, and the send bar's bottom margin becomes the
        // keyboard height that the keyboard listener recorded just before this call.
        if (isShowSecondOption) {
            ViewUtils.setViewVisibility(mUsedCarDetailBottomDesLayoutView, View.GONE);
            ViewUtils.setViewVisibility(commentInputEdit, View.VISIBLE);
            // 设置距离底部的margin
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sendChooseEmojiLayout.getLayoutParams();
            layoutParams.bottomMargin = mKeyBoardHeight;
            ViewUtils.setViewVisibility(sendChooseEmojiLayout, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mUsedCarDetailBottomDesLayoutView, View.VISIBLE);
            ViewUtils.setViewVisibility(commentInputEdit, View.GONE);
            ViewUtils.setViewVisibility(sendChooseEmojiLayout, View.GONE);
        }
    }

    private void onCommentSuccess() {
        // After a successful submit, resets the reply target to "0", clears the text and restores
        // the default hint, so the next comment is top-level.
        mReplyId = "0";
        removeCommentEmptyContent();
        commentInputEdit.setText(null);
        commentInputEdit.setHint(R.string.comment_hint_str);
        manageHiddenInputUI();// 隐藏表情键盘
    }

    /**
     * Appends the placeholder at the current end of the list, so it must run before the safety row
     * is added, as onGetUsedCarDetailDataSuccess does. Does nothing when there is no adapter.
     */
    private void addCommentEmptyContent() {
        UsedCarModeAdapter vehicleModeAdapter = (UsedCarModeAdapter) mRecyclerView.getAdapter();
        if (vehicleModeAdapter == null) {
            return;
        }
        //添加空评论占位
        UsedCarModeDetailContentData safeData = new UsedCarModeDetailContentData();
        safeData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_EMPTY_TYPE;
        vehicleModeAdapter.addData(safeData);
    }

    /**
     * Index of the row being removed in deleteDiscussSuccess; -1 means the comment was not found.
     */
    private int delPos;
    /**
     * Id of the comment whose discussion sheet was opened most recently; read by the
     * discussChangeNum channel.
     */
    private String showId;
    /**
     * Comment last sent for deletion through the discussDelete channel.
     */
    private CommentData commentDataDel;

    /**
     * Inserts the placeholder directly after the comment title row, or after the last one if there
     * are several: a title at 6 puts the placeholder at 7. With no title row, the placeholder is
     * appended at the end.
     */
    private void addCommentEmptyContentPos() {
        UsedCarModeAdapter vehicleModeAdapter = (UsedCarModeAdapter) mRecyclerView.getAdapter();
        if (vehicleModeAdapter == null) {
            return;
        }
        //在评论标题之后添加空评论占位
        UsedCarModeDetailContentData safeData = new UsedCarModeDetailContentData();
        safeData.viewType = UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_EMPTY_TYPE;
        int commentPos = -1;
        for (int i = 0; i < vehicleModeAdapter.getData().size(); i++) {
            if (vehicleModeAdapter.getData().get(i).viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TITLE_TYPE) {
                commentPos = i + 1;
            }
        }
        if (commentPos == -1) {
            vehicleModeAdapter.addData(safeData);
        } else {
            vehicleModeAdapter.addData(safeData, commentPos);
        }
    }

    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(mLoadingView, View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(mLoadingView, View.GONE);
    }

    /**
     * Removes only the first placeholder found; a list without one is left unchanged.
     */
    private void removeCommentEmptyContent() {
        UsedCarModeAdapter vehicleModeAdapter = (UsedCarModeAdapter) mRecyclerView.getAdapter();
        if (vehicleModeAdapter == null) {
            return;
        }
        ArrayList<UsedCarModeDetailContentData> data = vehicleModeAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int itemCount = data.size();
        for (int i = 0; i < itemCount; i++) {
            if (data.get(i).viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_EMPTY_TYPE) {
                vehicleModeAdapter.removeData(i);
                break;
            }
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_used_car_mode_detail;
    }

    /**
     * Chooses the holder and layout from each row's viewType. Description, section heading and
     * comment title rows share one holder and one layout. Only the comment and empty-comment
     * holders get the click listener. A type outside this set gets a null holder and a layout id
     * of 0.
     */
    private static final class UsedCarModeAdapter extends BaseRecyclerAdapter<UsedCarModeDetailContentData, RecyclerView.ViewHolder> {
        public OnUsedItemClickListener onUsedItemClickListener;

        public UsedCarModeAdapter(Context context, OnUsedItemClickListener onItemClickListener) {
            super(context);
            this.onUsedItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's own viewType is the RecyclerView view type, so both methods below must
            // handle the same set of values.
            return getItem(position).viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View contentView, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_TITLE_TYPE) {
                viewHolder = new UsedCarDetailShopViewHolder(contentView);
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_CONFIG_TYPE) {
                viewHolder = new UsedCarDetailConfigViewHolder(contentView);
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_DESC_TYPE || viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_HEADING_TYPE || viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TITLE_TYPE) {
                viewHolder = new UsedCarDetailTitleViewHolder(contentView);
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_RECOMMEND_TYPE) {
                viewHolder = new RecommendVehicleViewHolder(contentView);
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_EMPTY_TYPE) {
                viewHolder = new CommentEmptyViewHolder(contentView, onUsedItemClickListener);
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TYPE) {
                viewHolder = new UsedCarCommentItemViewHolder(contentView, onUsedItemClickListener);
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_SAFETY_HINT_TYPE) {
                viewHolder = new AltaLiaSafeHintViewHolder(contentView);
            }
            return viewHolder;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            int layoutId = 0;
            if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_TITLE_TYPE) {
                layoutId = R.layout.new_car_mode_detail_title_item;
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_CONFIG_TYPE) {
                layoutId = R.layout.car_mode_detail_config_item;
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_DESC_TYPE || viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_HEADING_TYPE || viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TITLE_TYPE) {
                layoutId = R.layout.car_mode_detail_heading_item;
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_RECOMMEND_TYPE) {
                layoutId = R.layout.vehicle_mode_card_layout;
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_TYPE) {
                layoutId = R.layout.comment_item_layout;
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_SAFETY_HINT_TYPE) {
                layoutId = R.layout.car_mode_detail_safety_hint_item;
            } else if (viewType == UsedCarModeDetailContentData.CAR_MODE_DETAIL_COMMEND_EMPTY_TYPE) {
                layoutId = R.layout.common_text_view;
            }
            return layoutId;
        }
    }

    /**
     * Collapses the input and the emoji panel whenever a scroll comes to rest, after the base
     * listener has handled the state change.
     */
    private class UsedCarRecyclerViewScrollListener extends RecyclerViewOnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                manageHiddenInputUI();
            }
        }
    }

    /********************** 评论 *****************************************/
    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            sendCommentView.setEnabled(s.length() > 0);
        }
    };

    /**
     * Inserts the chosen emoji at the cursor. With no selection in the field (start < 0), the
     * emoji is appended. Otherwise it replaces the selected range, and min and max handle a
     * backwards selection: start 5 and end 2 replaces 2 to 5. A plain cursor, where start equals
     * end, just inserts.
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View parent, EmojiconsData data, int position) {
            Emojicon icon = data.emojicon;
            int start = commentInputEdit.getSelectionStart();
            int end = commentInputEdit.getSelectionEnd();
            if (start < 0) {
                commentInputEdit.append(icon.getEmoji());
            } else {
                commentInputEdit.getText().replace(Math.min(start, end), Math.max(start, end), icon.getEmoji(), 0, icon.getEmoji().length());
            }
        }
    };

    /**
     * Listener given to the adapter and its comment holders. Only comment taps, the empty-comment
     * tap and comment thumbs-up do anything; the other overrides are empty.
     */
    private class OnUsedItemClickListener implements OnDynamicsDetailsItemClickListener {

        @Override
        public void onThumbsUpClick(String id) {

        }

        @Override
        public void onThumbsUpClick(DynamicsDetailsData dynamicsDetailsData) {

        }

        @Override
        public void onThumbsUpClick(ArticleDetailBean articleDetailBean) {

        }

        @Override
        public void onFollowClick(AuthorData authorData) {

        }

        @Override
        public void onCommentItemClick(SuperCommentData data) {
            // Starts a reply once the login check passes and the comment and its author are
            // non-null. The input opens cleared, with a hint joining the reply label and the
            // author's nickname. mReplyId is set so that the next send becomes a reply to this
            // comment.
            if (canShowLoginPage()) {
                return;
            }
            if (data == null) {
                return;
            }
            AuthorData author = data.getAuthor();
            if (author == null) {
                return;
            }
            showCommentInput();
            commentInputEdit.setText(null);
            commentInputEdit.setHint(getString(R.string.colon_joint_str, getString(R.string.reply_str), author.getNickname()));
            mReplyId = data.getId();
        }

        @Override
        public void onEmptyCommentClick() {
            // Opens the input without the login check that the other comment actions make;
            // sendComment makes that check before anything is sent.
            showCommentInput();
        }

        @Override
        public void onThumbsUpCommentClick(String alpha_id) {
            // Sends the like toggle for this comment. The row changes only in
            // onThumbUpCommentSuccess, and the loading view stays until one of the thumbs-up
            // callbacks hides it.
            if (canShowLoginPage()) {
                return;
            }
            if (NetWorkUtils.isNetworkAvailable(mContext, true)) {
                showLoadingView();
                mPresenter.thumbUpComment(alpha_id);
            }
        }
    }
}
