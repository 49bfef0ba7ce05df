/*
 * Runs one private-message conversation screen: it pages older history in through the presenter,
 * appends live messages pushed by EMClientMsgManager, and sends text, image and vehicle messages.
 * Every outgoing message first appears as a local "in progress" bubble keyed by a UUID, and that
 * UUID is how the presenter, upload and failure callbacks find the bubble again to mark it sent or
 * failed. Images are sent in two stages: the bubble is added first, OssServiceUtil uploads the
 * file, and only then is the send request made with the remote URL. Failed sends are written to a
 * local database on short-lived background threads. The title menu, the long-press menu and the
 * resend menu all share one dialog, one entry list and one click listener that dispatches by item
 * type.
 */
package com.altalia.home.msg;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.OnItemLongClickListener;
import com.altalia.db.bean.PrivateLetterHistoryDbData;
import com.altalia.db.bean.PrivateLetterHistoryMsgDbData;
import com.altalia.db.bean.PrivateLetterSendFailedMsgDbData;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.PrivateLetterHistoryDbHelper;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.PrivateLetterMsgVehicleEBData;
import com.altalia.eb.bean.ShieldUserEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.home.rv.camper.UserInfoDetailsActivity;
import com.altalia.main.R;
import com.altalia.mvp.inter.PrivateLetterInter;
import com.altalia.mvp.presenter.PrivateLetterPresenter;
import com.altalia.other.fragment.dialog.ConfirmDialog;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.request.bean.PrivateLetterMsgListRequestBean;
import com.altalia.request.bean.PrivateLetterSendMsgRequestBean;
import com.altalia.response.bean.EmMessageData;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterLastData;
import com.altalia.response.bean.PrivateLetterMsgListData;
import com.altalia.response.bean.PrivateLetterTopLabelData;
import com.altalia.response.bean.PrivateLetterVehicleData;
import com.altalia.response.bean.ShieldUserData;
import com.altalia.response.circle.ImageData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.ui.utils.KeyboardUtil;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.ui.utils.UploadPic;
import com.altalia.utils.AntiShake;
import com.altalia.utils.EMClientMsgManager;
import com.altalia.utils.EasyLog;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.MyHandler;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.OssServiceUtil;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleBrandFiltrateActivity;
import com.altalia.viewholder.PrivateLetterLeftMsgViewHolder;
import com.altalia.viewholder.PrivateLetterMoreViewHolder;
import com.altalia.viewholder.PrivateLetterMsgWarningViewHolder;
import com.altalia.viewholder.PrivateLetterRightMsgViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the presenter view, the OSS upload callback, the live-message listener
 * and the handler listener, so every asynchronous result arrives at a method of this class and
 * works on the same adapter list.
 */
public class PrivateLetterActivity extends BaseListActivity<PrivateLetterInter, PrivateLetterPresenter> implements
 View.OnClickListener, PrivateLetterInter, OssServiceUtil.PicResultCallback<ImageData>, EMClientMsgManager.OnEMMessageListener ,MyHandler.OnHandleMsgListener{

    private static final String TAG = "PrivateLetterActivity";
    @BindDimen(R.dimen.standard_big_margin)
    int mContentViewPaddingTop;
    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;
    @BindView(R.id.pl_msg_input_send_msg_textView)
    View mSendMsgView;
    @BindView(R.id.pl_msg_input_editText)
    EditText mMsgInputEditText;
    @BindString(R.string.copy)
    String mCopyStr;
    @BindString(R.string.delete_str)
    String mDelStr;
    @BindView(R.id.pl_msg_input_emoji_imageView)
    ImageView mEmojiImageView;
    @BindView(R.id.pl_msg_input_emoji_view)
    EmojiView mEmojiView;
    @BindView(R.id.pl_msg_input_options_layout)
    View mBottomOptionsLayout;
    @BindView(R.id.pl_msg_input_photo_content_layout)
    View mPhotoContentLayout;
    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;
    @BindView(R.id.title_layout_title_textView)
    TextView mTitleTextView;
    @BindColor(R.color.black45_color)
    int mBlack45Color;
    @BindColor(R.color.dark_yellow)
    int mDarkYellow;
    @BindColor(R.color.theme_color)
    int mThemeColor;
    @BindColor(R.color.gray_9b_color)
    int mGrayColor;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size00)
    int mTextSize00;
    @BindDimen(R.dimen.text_size2_1)
    int mTextSize21;
    @BindString(R.string.with_draw_str)
    String mWithDrawStr;
    @BindInt(R.integer.max_image_selected)
    int mMaxImageCount;
    /**
     * Carries the dialogue id and the role_id paging cursor for history requests; an empty role_id
     * means no history page has been applied yet, which loadData and showNoData both rely on.
     */
    private PrivateLetterMsgListRequestBean mPrivateLetterMsgListRequestBean;
    @BindView(R.id.common_textView)
    TextView mTopTextView;
    /**
     * Created once on first use by showDialog and reused for every later menu; the dialog is
     * dismissed at the start of any menu entry click.
     */
    private Dialog mDialog;
    private PrivateLetterMoreAdapter mPrivateLetterMoreAdapter;
    /**
     * Starts as the "userId" intent extra, and is replaced by the server's touid whenever the
     * dialogue detail arrives.
     */
    private String mUserId;
    private String mReport_url;
    /**
     * Decides whether the title menu offers shield or unshield; it is flipped by the shield
     * results and set again from the dialogue detail.
     */
    private boolean isBlack;
    private UploadPic mUploadPic;
    /**
     * One id for the whole activity; only resend uploads pass it to OssServiceUtil, and onDestroy
     * cancels by it.
     */
    private String mUploadTaskId = UUID.randomUUID().toString();
    /**
     * Shared entry list for all three menus; each builder clears and refills it, then showDialog
     * pushes it to the menu adapter, so only one menu's entries exist at a time.
     */
    private ArrayList<PrivateLetterDataInner> mMoreData;
    /**
     * Debounced handler used only by the title bar's right button, which opens the more menu.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            if (v.getId() == R.id.common_title_right_textView) {
                showMoreDialog();
            }
        }
    };
    private AntiShake mAntiShake = new AntiShake();
    /**
     * One listener serves the emoji panel, the menu adapter and the right-hand message holders, so
     * the branch taken depends only on the runtime type of the clicked item.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener<Object>() {
        @Override
        public void onItemClick(View view, Object o, int position) {
            if (o instanceof EmojiconsData) {
                EmojiconsData emojiconsData = (EmojiconsData) o;

                Emojicon emojicon = emojiconsData.emojicon;
                // A negative selection start means the field has no cursor, so the emoji is
                // appended to the end of the text.
                int start = mMsgInputEditText.getSelectionStart();
                int end = mMsgInputEditText.getSelectionEnd();
                if (start < 0) {
                    mMsgInputEditText.append(emojicon.getEmoji());
                } else {
                    // Selection ends can be reversed when the user drags backwards, so min/max
                    // order them; for a selection from 5 back to 2 the range [2,5) is replaced by
                    // the emoji.
                    mMsgInputEditText.getText().replace(Math.min(start, end),
                            Math.max(start, end), emojicon.getEmoji(), 0,
                            emojicon.getEmoji().length());
                }
            } else if (o instanceof PrivateLetterDataInner) {
                // The menu dialog is closed before any action runs, so confirm dialogs and new
                // screens do not appear on top of it.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                final PrivateLetterDataInner privateLetterDataInner = (PrivateLetterDataInner) o;
                switch (privateLetterDataInner.type) {
                    // Opens the profile of mUserId, which holds the server's touid once the
                    // dialogue detail has loaded.
                    case PrivateLetterDataInner.GO_USER_PAGE_TYPE:
                        Intent intent = new Intent(PrivateLetterActivity.this, UserInfoDetailsActivity.class);
                        intent.putExtra("userId", mUserId);
                        startActivity(intent);
                        break;
                    case PrivateLetterDataInner.REPORT_TYPE:
                        // Without a report URL from the dialogue detail, a data-error toast is
                        // shown instead of opening the web page.
                        if (!TextUtils.isEmpty(mReport_url)) {
                            FangWebView.start(view.getContext(), mReport_url, false);
                        } else {
                            FToastUtils.toast(com.telnono.lib.R.string.data_error);
                        }
                        break;
                    case PrivateLetterDataInner.SHILED_MSG_TYPE:
                        // Shield and unshield only start when the network check passes; the
                        // loading view is hidden again by the matching result or error callback.
                        if (NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                            showLoadingView();
                            mPresenter.shieldUser(mUserId);
                        }
                        break;
                    case PrivateLetterDataInner.UNSHILED_MSG_TYPE:
                        if (NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                            showLoadingView();
                            mPresenter.unShieldUser(mUserId);
                        }
                        break;
                    case PrivateLetterDataInner.CLEAR_MSG_TYPE:
                        // Clearing asks for confirmation first and then clears the whole dialogue
                        // on the server; the local list is emptied only in onClearMsgResult.
                        ConfirmDialog confirmDialog = ConfirmDialog.getInstance(new ConfirmDialog.BundleBuilder().content(R.string.clear_msg_warning_content_str).
                                setIsNoTitle(true).build());
                        confirmDialog.setConfirmListener(new ConfirmDialog.SimpleConfirmListener() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                if (NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                                    showLoadingView();
                                    mPresenter.clearMsg(mPrivateLetterMsgListRequestBean.getDialogue_id());
                                }
                            }
                        });
                        confirmDialog.showDialog(((FragmentActivity) mContext).getSupportFragmentManager(), "ConfirmDialog");
                        break;
                    case PrivateLetterDataInner.COPY_MSG_TYPE:
                        // Copy works from the server record's content; a message with no record
                        // gets the failure toast.
                        if (null == privateLetterDataInner.privateLetterMsgData.mPrivateLetterLastData) {
                            FToastUtils.toastCenter(R.string.copy_url_failed_str);
                            break;
                        }
                        String url = privateLetterDataInner.privateLetterMsgData.mPrivateLetterLastData.getContent();
                        if (!TextUtils.isEmpty(url)) {
                            ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText(null, url);
                            cmb.setPrimaryClip(clipData);
                            FToastUtils.makeStandardToast(R.string.copy_url_success_str, R.drawable.confirm_icon);
                        } else {
                            FToastUtils.toastCenter(R.string.copy_url_failed_str);
                        }
                        break;
                    // Delete asks for confirmation, then picks the server path or a local-only
                    // removal.
                    case PrivateLetterDataInner.DEL_MSG_TYPE:
                        ConfirmDialog delConfirmDialog = ConfirmDialog.getInstance(new ConfirmDialog.BundleBuilder().content(
                                R.string.del_msg_warning_content_str).setIsNoTitle(true).build());
                        delConfirmDialog.setConfirmListener(new ConfirmDialog.SimpleConfirmListener() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                // A message counts as known to the server when it was sent
                                // successfully or its record has an id; that is removed through
                                // delMsg and leaves the list in onDelMsgResult. Any other message
                                // is removed only from the list and from the failed-message store,
                                // keyed by its uuid.
                                if (privateLetterDataInner.privateLetterMsgData.mMsgStatus ==
                                        PrivateLetterMsgData.MSG_STATUS_SEND_SUCCESS || (null != privateLetterDataInner.privateLetterMsgData.mPrivateLetterLastData
                                        && !TextUtils.isEmpty(privateLetterDataInner.privateLetterMsgData.mPrivateLetterLastData.getId()))) {
                                    if (NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                                        showLoadingView();
                                        mPresenter.delMsg(privateLetterDataInner.privateLetterMsgData.mPrivateLetterLastData.getId());
                                    }
                                } else {
                                    removeMsg(privateLetterDataInner);
                                    delSendFailedMsg(privateLetterDataInner.privateLetterMsgData.uuid);
                                }
                            }
                        });
                        delConfirmDialog.showDialog(((FragmentActivity) mContext).getSupportFragmentManager(), "ConfirmDialog");
                        break;
                    case PrivateLetterDataInner.WITH_DRAW_MSG_TYPE:
                        ConfirmDialog withDrawConfirmDialog = ConfirmDialog.getInstance(new ConfirmDialog.BundleBuilder().
                                content(R.string.with_draw_msg_warning_content_str).setIsNoTitle(true).build());
                        withDrawConfirmDialog.setConfirmListener(new ConfirmDialog.SimpleConfirmListener() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                // Only successfully sent messages are recalled on the server;
                                // anything else is just dropped from the list.
                                if (privateLetterDataInner.privateLetterMsgData.mMsgStatus ==
                                        PrivateLetterMsgData.MSG_STATUS_SEND_SUCCESS) {
                                    if (NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                                        showLoadingView();
                                        mPresenter.recallMsg(privateLetterDataInner.privateLetterMsgData.mPrivateLetterLastData.getId());
                                    }
                                } else {
                                    // to remove local cache msg
                                    removeMsg(privateLetterDataInner);
                                }
                            }
                        });
                        withDrawConfirmDialog.showDialog(((FragmentActivity) mContext).getSupportFragmentManager(), "ConfirmDialog");
                        break;
                    // Resend reuses the request bean kept on the failed message, so its msgUUID is
                    // already set and sendMsg updates the existing bubble instead of adding a new
                    // one.
                    case PrivateLetterDataInner.RE_SEND_MSG_TYPE:
                        PrivateLetterMsgData privateLetterMsgData = privateLetterDataInner.privateLetterMsgData;
                        if (!NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                            break;
                        }
                        // The status is set to in progress and only that row is refreshed, found
                        // by identity and not by equality.
                        privateLetterMsgData.mMsgStatus = PrivateLetterMsgData.MSG_STATUS_SEND_PROGRESS;
                        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
                        ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
                        int index1 = data.size();
                        for (int i = 0; i < index1; i++) {
                            if (privateLetterMsgData == data.get(i)) {
                                msgAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean = privateLetterMsgData.mPrivateLetterSendMsgRequestBean;
                        if ("image".equals(privateLetterSendMsgRequestBean.getType())) {
                            // A URL beginning with "http" means the image already reached the
                            // server, so only the send request is repeated; the return leaves the
                            // listener at once.
                            if (privateLetterMsgData.mPrivateLetterLastData.getFile_url().startsWith("http") || privateLetterMsgData.mPrivateLetterSendMsgRequestBean.getMessage().startsWith("http")) {
                                sendMsg(privateLetterMsgData.mPrivateLetterSendMsgRequestBean, true);
                                return;
                            }
                            // Otherwise the local file is uploaded again under mUploadTaskId; the
                            // false flag keeps the request off the server until uploadImageSuccess
                            // puts in the remote URL.
                            OssServiceUtil.getInstance().addResultCallBack(PrivateLetterActivity.this);
                            OssServiceUtil.getInstance().asyncPutImage(StringUtils.makeUploadImageUrl(), privateLetterSendMsgRequestBean.getImageData(), mUploadTaskId);
                            sendMsg(privateLetterMsgData.mPrivateLetterSendMsgRequestBean, false);
                        } else {
                            sendMsg(privateLetterMsgData.mPrivateLetterSendMsgRequestBean, true);
                        }
                        break;
                    default:
                        break;
                }
            } else if (o instanceof PrivateLetterMsgData) {
                PrivateLetterMsgData privateLetterMsgData = (PrivateLetterMsgData) o;
                showResendDialog(privateLetterMsgData);
            }
        }
    };
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Matches EditorInfo.IME_ACTION_DONE; the explicit ENTER key-down check covers
            // hardware keyboards, which report a key event instead of an action id.
            final int DONE = 6;
            if (DONE == actionId || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                // Returning true consumes the action, so the keyboard stays open after sending.
                sendTextMsg();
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
            // The send button is enabled only while the field holds at least one character; the
            // keyboard send action does not go through this button.
            boolean enabled = s.length() > 0;
            mSendMsgView.setEnabled(enabled);
        }
    };

    /**
     * Images picked but not yet finished uploading; it limits how many more can be picked and is
     * lowered, never below zero, on upload success or failure.
     */
    private int mImageSelectedCount;
    /**
     * Carries upload progress and delayed upload starts; its pending messages are removed in
     * onDestroy.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Operation codes read by MyRunnable.run to choose which database task a background thread
     * does.
     */
    private static final int SAVE_FAILED_MSG_OPTION_TYPE = 1;
    private static final int SAVE_NORMAL_MSG_OPTION_TYPE = 2;
    private static final int ADD_FAILED_MSG_TO_LIST_VIEW_OPTION_TYPE = 3;
    private static final int DEL_FAILED_MSG_OPTION_TYPE = 4;
    private static final int CLEAR_FAILED_MSG_OPTION_TYPE = 5;
    /**
     * Intent extra that carries the dialogue id into initData.
     */
    public static final String DIALOGUE_ID_EXTRA = "dialogue_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus is enabled because onVehicleSelected receives the vehicle chosen on another
        // screen through it.
        enableEventBus();
        enableKeyboardObserver();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_private_letter_layout;
    }

    @Override
    public void initView() {
        super.initView();
        ((ViewStub) findViewById(R.id.title_layout_right_viewStub)).inflate();
        TextView rightTextView = (TextView) findViewById(R.id.common_title_right_textView);
        rightTextView.setBackgroundResource(R.drawable.black_more_h_icon);
        rightTextView.setOnClickListener(myDebouncingOnClickListener);
        mMsgInputEditText.addTextChangedListener(commentTextWatcher);
        initEmojiHidden();
        // Pull-down is the only paging gesture: each pull asks for the page older than role_id and
        // puts it at the top.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshDoneStatusTextSrc(R.string.pl_msg_pull_down_refresh_done);
        mRecyclerView.setRefreshGoingStatusTextSrc(R.string.pl_msg_pull_down_refreshing);
        mRecyclerView.setRefreshReleaseStatusTextSrc(R.string.pl_msg_pull_down_hint_release);
        mRecyclerView.setRefreshStatusTextSrc(R.string.pl_msg_pull_down_hint_normal);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setBackgroundResource(R.drawable.f6_color_rect_bg);
        ViewUtils.setViewVisibility(mTopTextView, View.GONE);
        // Touching the list closes the emoji panel, keyboard and photo panel; returning false
        // leaves the touch for the list to scroll.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hiddenEmoji();
                ViewUtils.hideSoftKeyboard(mMsgInputEditText);
                ViewUtils.setViewVisibility(mPhotoContentLayout, View.GONE);
                return false;
            }
        });

        // Style for the top label; whether it shows at all is decided later by updateTopView.
        mTopTextView.setPadding(mStandardMargin, mMicroMargin, mStandardMargin, mMicroMargin);
        mTopTextView.setGravity(Gravity.CENTER);
        mTopTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
        ViewUtils.setViewVisibility(mPhotoContentLayout, View.GONE);
        ViewUtils.setViewVisibility(mBottomOptionsLayout, View.VISIBLE);
    }

    /**
     * Shows the top label only when the server marks it shown, its text is not empty and it is a
     * warning or a normal label; warning wins when both flags are set, and every other case hides
     * it. A null dialogue leaves the label unchanged.
     */
    private void updateTopView(PrivateLetterData privateLetterData) {
        if (null == privateLetterData) {
            return;
        }
        PrivateLetterTopLabelData privateLetterTopLabelData = privateLetterData.getToplabel();
        if (null != privateLetterTopLabelData && privateLetterTopLabelData.isShow()) {
            // to show top label
            String text = privateLetterTopLabelData.getText();
            if (TextUtils.isEmpty(text)) {
                ViewUtils.setViewVisibility(mTopTextView, View.GONE);
            } else {
                mTopTextView.setText(text);
                if (privateLetterTopLabelData.isWarning()) {
                    ViewUtils.setViewVisibility(mTopTextView, View.VISIBLE);
                    mTopTextView.setTextColor(mDarkYellow);
                    mTopTextView.setBackgroundResource(R.drawable.light_yellow_color_rect_bg);
                } else if (privateLetterTopLabelData.isNormal()) {
                    ViewUtils.setViewVisibility(mTopTextView, View.VISIBLE);
                    mTopTextView.setTextColor(mThemeColor);
                    mTopTextView.setBackgroundResource(R.drawable.green_d4_rect_bg);
                } else {
                    ViewUtils.setViewVisibility(mTopTextView, View.GONE);
                }
            }
        } else {
            ViewUtils.setViewVisibility(mTopTextView, View.GONE);
        }
    }

    @Override
    protected void refreshListData() {
        loadData(false);
    }

    @Override
    protected void getMoreListData() {

    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
    }

    /**
     * Builds the message adapter lazily on the first call and wraps it in LRecyclerViewAdapter;
     * later calls unwrap the inner adapter from the wrapper, so every method shares one adapter
     * and one data list.
     */
    private PrivateLetterMsgAdapter getMsgAdapter() {
        PrivateLetterMsgAdapter msgAdapter;
        if (mRecyclerViewAdapter == null) {
            msgAdapter = new PrivateLetterMsgAdapter(mContext, new OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, Object o, int position) {
                    showPopWindow(view, (PrivateLetterMsgData)o);
                }
            }, onItemClickListener);
            msgAdapter.setComparator(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    PrivateLetterMsgData data1 = (PrivateLetterMsgData)o1;
                    PrivateLetterMsgData data2 = (PrivateLetterMsgData)o2;
                    if (null == data1 || null == data1.mPrivateLetterLastData || null == data2 || null == data2.mPrivateLetterLastData) {
                        return 0;
                    }
                    // Orders messages by ascending timegroup; items without a server record
                    // compare as equal to everything.
                    return (int)(data1.mPrivateLetterLastData.getTimegroup() - data2.mPrivateLetterLastData.getTimegroup());
                }
            });
            mRecyclerViewAdapter = new LRecyclerViewAdapter(msgAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerView.setLoadMoreEnabled(false);
        } else {
            msgAdapter = (PrivateLetterMsgAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        return msgAdapter;
    }

    /**
     * Walks back from the end to the newest non-warning message, used as the previous message when
     * working out show-times. It returns null only for an empty list; if every item is a warning
     * the loop ends on index 0 and returns that warning.
     */
    private PrivateLetterMsgData getLastNormalMsgData() {
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
        int index = ListUtils.isEmpty(data) ? 0 : data.size();
        index--;
        PrivateLetterMsgData returnData = null;
        for (int i = index; i >= 0; i--) {
            returnData = data.get(i);
            if (returnData.mViewType != PrivateLetterMsgData.PL_WARNING_MSG_TYPE) {
                break;
            }
        }
        return returnData;
    }

    /**
     * Mirror of getLastNormalMsgData from the front: the oldest non-warning message, or the last
     * item when all are warnings, or null when the list is empty.
     */
    private PrivateLetterMsgData getFirstNormalMsgData() {
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
        int index = ListUtils.isEmpty(data) ? 0 : data.size();
        PrivateLetterMsgData returnData = null;
        for (int i = 0; i < index; i++) {
            returnData = data.get(i);
            if (returnData.mViewType != PrivateLetterMsgData.PL_WARNING_MSG_TYPE) {
                break;
            }
        }
        return returnData;
    }

    /**
     * Builds the optimistic bubble for an outgoing message on the right side, in progress, with
     * uuid set to the request's msgUUID so the send, upload and failure callbacks can find it
     * again.
     */
    private void updateLocalMsg(PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean) {
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        PrivateLetterMsgData lastNormalMsgData = getLastNormalMsgData();
        PrivateLetterLastData privateLetterLastData = new PrivateLetterLastData();
        privateLetterLastData.setType(privateLetterSendMsgRequestBean.getType());
        privateLetterLastData.setDialogue_id(privateLetterSendMsgRequestBean.getDialogue_id());
        String content = privateLetterSendMsgRequestBean.getMessage();
        privateLetterLastData.setContent(content);
        // The message goes into both content and file_url, so a text bubble shows its text and an
        // image bubble shows its local path until the server returns the real record.
        privateLetterLastData.setFile_url(content);
        privateLetterLastData.setRv_info(privateLetterSendMsgRequestBean.getPrivateLetterVehicleData());
        // timegroup is in seconds; currentTimeMillis 1700000000123 gives 1700000000.
        long timegroup = System.currentTimeMillis() / 1000;
        privateLetterLastData.setTimegroup(timegroup);
        privateLetterLastData.setCreated_at(timegroup);
        if (null != lastNormalMsgData) {
            // The show-time is worked out against the newest non-warning message; with an empty
            // list this step is skipped.
            privateLetterLastData.initShowTime(lastNormalMsgData.mPrivateLetterLastData);
        }

        privateLetterLastData.setUser(UserHelper.getInstance().getShieldUserData());
        PrivateLetterMsgData msgData = new PrivateLetterMsgData();
        msgData.mPrivateLetterLastData = privateLetterLastData;
        msgData.isLeft = false;
        msgData.mViewType = PrivateLetterMsgData.PL_COMMON_MSG_RIGHT_TYPE;
        msgData.mMsgStatus = PrivateLetterMsgData.MSG_STATUS_SEND_PROGRESS;
        msgData.uuid = privateLetterSendMsgRequestBean.getMsgUUID();
        msgData.mPrivateLetterSendMsgRequestBean = privateLetterSendMsgRequestBean;
        msgAdapter.addData(msgData);
    }

    /**
     * Builds the long-press menu from the message side, type and state. Incoming text gets copy
     * and delete; any other incoming message gets delete. Outgoing messages get the same, plus
     * withdraw when sending succeeded and the record says it can still be recalled.
     */
    private void showPopWindow(View view, PrivateLetterMsgData data) {
        String[] names;
        int[] types;
        PrivateLetterLastData privateLetterLastData = data.mPrivateLetterLastData;
        if (data.isLeft) {
            if (privateLetterLastData.isTextMsg()) {
                names = new String[]{mCopyStr, mDelStr};
                types = new int[]{PrivateLetterDataInner.COPY_MSG_TYPE, PrivateLetterDataInner.DEL_MSG_TYPE};
            } else {
                names = new String[]{mDelStr};
                types = new int[]{PrivateLetterDataInner.DEL_MSG_TYPE};
            }
        } else {
            if (privateLetterLastData.isTextMsg()) {
                if (data.mMsgStatus == PrivateLetterMsgData.MSG_STATUS_SEND_SUCCESS) {
                    if (data.mPrivateLetterLastData.canRecallMsg()) {
                        names = new String[]{mCopyStr, mDelStr, mWithDrawStr};
                        types = new int[]{PrivateLetterDataInner.COPY_MSG_TYPE, PrivateLetterDataInner.DEL_MSG_TYPE,
                                PrivateLetterDataInner.WITH_DRAW_MSG_TYPE};
                    } else {
                        names = new String[]{mCopyStr, mDelStr};
                        types = new int[]{PrivateLetterDataInner.COPY_MSG_TYPE, PrivateLetterDataInner.DEL_MSG_TYPE};
                    }
                } else {
                    names = new String[]{mCopyStr, mDelStr};
                    types = new int[]{PrivateLetterDataInner.COPY_MSG_TYPE, PrivateLetterDataInner.DEL_MSG_TYPE};
                }

            } else {
                if (data.mMsgStatus == PrivateLetterMsgData.MSG_STATUS_SEND_SUCCESS) {
                    if (data.mPrivateLetterLastData.canRecallMsg()) {
                        names = new String[]{mDelStr, mWithDrawStr};
                        types = new int[]{PrivateLetterDataInner.DEL_MSG_TYPE, PrivateLetterDataInner.WITH_DRAW_MSG_TYPE};
                    } else {
                        names = new String[]{mDelStr};
                        types = new int[]{PrivateLetterDataInner.DEL_MSG_TYPE};
                    }
                } else {
                    names = new String[]{mDelStr};
                    types = new int[]{PrivateLetterDataInner.DEL_MSG_TYPE};
                }
            }
        }
        // The shared entry list is cleared and refilled, and each entry points back to the pressed
        // message so the click handler knows which message to act on.
        if (mMoreData == null) {
            mMoreData = new ArrayList<>();
        }
        if (!mMoreData.isEmpty()) {
            mMoreData.clear();
        }
        PrivateLetterDataInner data1;
        for (int i = 0; i < names.length; i++) {
            data1 = new PrivateLetterDataInner();
            data1.position = i;
            data1.name = names[i];
            data1.type = types[i];
            data1.privateLetterMsgData = data;
            mMoreData.add(data1);
        }

        showDialog();
    }

    /**
     * Reads the intent before loading, because both loadData and the menus need the dialogue id
     * and user id set here.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("userId");
        String dialogue_id = intent.getStringExtra(DIALOGUE_ID_EXTRA);
        mPrivateLetterMsgListRequestBean = new PrivateLetterMsgListRequestBean();
        mPrivateLetterMsgListRequestBean.setDialogue_id(dialogue_id);

        // Subscribes to live messages; the matching removal is in onDestroy.
        EMClientMsgManager.getInstance().addOnEMMessageListener(this);
        loadData(true);
    }

    /**
     * Unlike the other requests, this network check passes false, so a missing network skips the
     * request without the toast the other checks give.
     */
    private void getDialogueDetail() {
        if (NetWorkUtils.isNetworkAvailable(this, false)) {
            mPresenter.getDialogueDetail(mPrivateLetterMsgListRequestBean.getDialogue_id());
        }
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        loadData(false);
    }

    private void loadData(boolean initData) {
        // An empty role_id means no page has loaded yet. Only in that case is the no-network state
        // surfaced, either by a toast from the network check or by the failure view. Later
        // refreshes fail silently; either way a pull-to-refresh is ended.
        boolean canReadDb = TextUtils.isEmpty(mPrivateLetterMsgListRequestBean.getRole_id());
        if (NetWorkUtils.isNetworkAvailable(mContext, canReadDb ? false : true)) {
            if (initData) {
                showLoadingView();
                getDialogueDetail();
            }
            mPresenter.getMsgList(mPrivateLetterMsgListRequestBean);
        } else {
            mRecyclerView.refreshComplete(0);
            if (canReadDb) {
                showLoadingFailedView(1);
            }
        }
    }

    @Override
    @OnClick({R.id.title_layout_left_imageView, R.id.pl_msg_input_emoji_imageView, R.id.pl_msg_input_send_msg_textView,
            R.id.pl_msg_input_vehicle_main_layout, R.id.pl_msg_input_album_main_layout, R.id.pl_msg_input_photo_imageView,
            R.id.pl_msg_input_photo_main_layout})
    public void onClick(View v) {
        // When the anti-shake check returns true the click is dropped, so a quick double tap
        // cannot send a message twice.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.pl_msg_input_emoji_imageView:
                // The emoji button's tag holds the panel state: null or false means hidden, true
                // means shown.
                Object tag = mEmojiImageView.getTag();
                boolean isEmojiShow = tag == null ? false : Boolean.parseBoolean(tag.toString());
                if (isEmojiShow) {
                    hiddenEmoji();
                } else {
                    onEmojiShow();
                    mEmojiView.showEmoji(onItemClickListener, mMsgInputEditText);
                }
                break;
            case R.id.pl_msg_input_send_msg_textView:
                sendTextMsg();
                break;
            case R.id.pl_msg_input_vehicle_main_layout:
                Intent intent = new Intent(this, VehicleBrandFiltrateActivity.class);
                intent.putExtra("from_where", "private_letter");
                startActivity(intent);
                break;
            case R.id.pl_msg_input_album_main_layout:
                if (null == mUploadPic) {
                    mUploadPic = new UploadPic();
                }
                // The picker gets the remaining slots; with max_image_selected at 9 and 3 images
                // still uploading it allows 6 more. The camera is turned off for the album entry.
                mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount - mImageSelectedCount, this).showCamera(false);
                break;
            case R.id.pl_msg_input_photo_imageView:
                ViewUtils.setViewVisibility(mPhotoContentLayout, View.VISIBLE);
                // Hiding the keyboard is posted to run after this click is handled, while the
                // photo panel is shown at once.
                mMsgInputEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.hideSoftKeyboard(mMsgInputEditText);
                    }
                });
                hiddenEmoji();
                break;
            case R.id.pl_msg_input_photo_main_layout:
                if (null == mUploadPic) {
                    mUploadPic = new UploadPic();
                }
                mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount - mImageSelectedCount, true, this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a text request from the input field; the field is cleared only in onSendMsgResult,
     * after the server answers.
     */
    private void sendTextMsg() {
        PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean = new PrivateLetterSendMsgRequestBean();
        privateLetterSendMsgRequestBean.setType("text");
        privateLetterSendMsgRequestBean.setDialogue_id(mPrivateLetterMsgListRequestBean.getDialogue_id());
        privateLetterSendMsgRequestBean.setMessage(mMsgInputEditText.getText().toString());
        sendMsg(privateLetterSendMsgRequestBean, true);
    }

    /**
     * The image's own id becomes the msgUUID, and false keeps the request off the server; the real
     * send is made from uploadImageSuccess once the upload gives a URL.
     */
    private void sendImageMsg(ImageData imageData) {
        PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean = new PrivateLetterSendMsgRequestBean();
        privateLetterSendMsgRequestBean.setType("image");
        privateLetterSendMsgRequestBean.setDialogue_id(mPrivateLetterMsgListRequestBean.getDialogue_id());
        privateLetterSendMsgRequestBean.setMessage(imageData.img_path);
        privateLetterSendMsgRequestBean.setImageData(imageData);
        sendMsg(privateLetterSendMsgRequestBean, imageData.id, false);
    }

    /**
     * A vehicle message sends the vehicle id as type_id and keeps the full vehicle data so the
     * local bubble can draw the vehicle card.
     */
    private void sendRvMsg(PrivateLetterVehicleData privateLetterVehicleData) {
        PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean = new PrivateLetterSendMsgRequestBean();
        privateLetterSendMsgRequestBean.setType("rv");
        privateLetterSendMsgRequestBean.setDialogue_id(mPrivateLetterMsgListRequestBean.getDialogue_id());
        privateLetterSendMsgRequestBean.setType_id(privateLetterVehicleData.getId());
        privateLetterSendMsgRequestBean.setPrivateLetterVehicleData(privateLetterVehicleData);
        sendMsg(privateLetterSendMsgRequestBean, true);
    }

    /**
     * Rebuilds a resendable request from a server record the server flagged as failed. message_id
     * points the server at that record and a fresh UUID ties it to the rebuilt bubble. A null
     * record yields a bean holding only the dialogue id.
     */
    private PrivateLetterSendMsgRequestBean makePrivateLetterSendMsgRequestBean(PrivateLetterLastData data) {
        PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean = new PrivateLetterSendMsgRequestBean();
        privateLetterSendMsgRequestBean.setDialogue_id(mPrivateLetterMsgListRequestBean.getDialogue_id());
        if (null == data) {
            return privateLetterSendMsgRequestBean;
        }
        String type = data.getType();
        if ("text".equals(type)) {
            privateLetterSendMsgRequestBean.setMessage(data.getContent());
        } else if ("image".equals(type)) {
            privateLetterSendMsgRequestBean.setMessage(data.getFile_url());
        } else if ("rv".equals(type)) {
            PrivateLetterVehicleData privateLetterVehicleData = data.getRv_info();
            if (null != privateLetterVehicleData) {
                privateLetterSendMsgRequestBean.setType_id(privateLetterVehicleData.getId());
                privateLetterSendMsgRequestBean.setPrivateLetterVehicleData(privateLetterVehicleData);
            }
        }
        privateLetterSendMsgRequestBean.setMessage_id(data.getId());
        privateLetterSendMsgRequestBean.setType(type);
        privateLetterSendMsgRequestBean.setMsgUUID(UUID.randomUUID().toString());
        return privateLetterSendMsgRequestBean;
    }

    /**
     * Flips the emoji button to the keyboard icon and marks the panel shown; the photo panel is
     * closed because only one bottom panel shows at a time.
     */
    private void onEmojiShow() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.drawable.keyboard_icon);
        ViewUtils.setViewVisibility(mPhotoContentLayout, View.GONE);
    }

    private void onEmojiHide() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.drawable.emoji_icon);
    }

    /**
     * Only acts when the panel is showing, so calling it while already hidden changes nothing.
     */
    private void hiddenEmoji() {
        if (mEmojiView.isShow()) {
            onEmojiHide();
            mEmojiView.hiddenEmoji(mMsgInputEditText);
        }
    }

    /**
     * Starts with the emoji panel hidden and follows the soft keyboard: showing it closes the
     * emoji and photo panels, hiding it resets the input area unless the emoji panel has taken the
     * keyboard's place.
     */
    private void initEmojiHidden() {
        mEmojiView.hiddenEmoji(mMsgInputEditText);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hiddenEmoji();
                ViewUtils.setViewVisibility(mBottomOptionsLayout, View.VISIBLE);
                ViewUtils.setViewVisibility(mPhotoContentLayout, View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (!mEmojiView.isShow()) {
                    manageHiddenInputUI();
                }
            }
        });
    }

    /**
     * Resets the bottom area to its idle state: keyboard hidden, emoji icon restored, emoji panel
     * gone.
     */
    private void manageHiddenInputUI() {
        ViewUtils.hideSoftKeyboard(mMsgInputEditText);
        onKeyboardHide();
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);
    }

    /**
     * Entry point for user-started sends: it clears any failure or empty view, queues or makes the
     * request, then scrolls to the inner adapter's item count so the new bubble comes into view.
     */
    private void sendMsg(PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean, boolean canRequestServer) {
        hideLoadingFailedView();
        sendMsg(privateLetterSendMsgRequestBean, null, canRequestServer);
        int index = getMsgAdapter().getItemCount();
        scrollToBottom(index);
    }

    /**
     * Without network nothing happens, not even a bubble. An empty msgUUID marks a first send,
     * which gets the supplied id or a random UUID and a new local bubble; a request that already
     * has one is a resend and reuses its bubble.
     */
    private void sendMsg(PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean, String tuuid, boolean canRequestServer) {
        if (NetWorkUtils.isNetworkAvailable(PrivateLetterActivity.this, true)) {
            if (TextUtils.isEmpty(privateLetterSendMsgRequestBean.getMsgUUID())) {
                privateLetterSendMsgRequestBean.setMsgUUID(TextUtils.isEmpty(tuuid) ? UUID.randomUUID().toString() : tuuid);
                updateLocalMsg(privateLetterSendMsgRequestBean);
            }
            if (canRequestServer) {
                mPresenter.sendMsg(privateLetterSendMsgRequestBean);
            }
        }
    }

    /**
     * Builds the two-line title: a bold, larger nickname and below it a smaller online or offline
     * state in theme or grey colour. A nickname of 12 characters keeps its first 10 plus "...",
     * giving 13, and the span lengths use that shortened length.
     */
    private void updateTitle(String nickName, boolean beOnLine) {
        int nickNameLength = nickName.length();
        if (nickNameLength > 10) {
            nickName = nickName.substring(0, 10) + "...";
            nickNameLength = nickName.length();
        }
        String state = getString(beOnLine ? R.string.online_status_str : R.string.offline_status_str);
        int stateLength = state.length();

        SpannableString spannableString = new SpannableString(nickName + "\n" + state);
        int spannableStringLengthLength = spannableString.length();

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, nickNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize21), 0, nickNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The state spans cover the last stateLength characters, which is exactly the text after
        // the newline.
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize00), spannableStringLengthLength - stateLength,
                spannableStringLengthLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(mBlack45Color), 0, nickNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(beOnLine ? mThemeColor : mGrayColor), spannableStringLengthLength - stateLength,
                spannableStringLengthLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTitleTextView.setText(spannableString);
        mTitleTextView.setMaxLines(2);
    }

    @Override
    public void onImageSelected(ArrayList<String> selectedImages) {
        super.onImageSelected(selectedImages);
        int size = selectedImages.size();
        mImageSelectedCount += size;
        OssServiceUtil.getInstance().addResultCallBack(this);
        for (int i = 0; i < size; i++) {
            String url = selectedImages.get(i);
            String id = UUID.randomUUID().toString();
            ImageData imageData = new ImageData();
            imageData.img_path = url;
            imageData.id = id;
            sendImageMsg(imageData);
            Message msg = myHandler.obtainMessage();
            msg.what = 2;
            msg.obj = imageData;
            myHandler.sendMessageDelayed(msg, 250);
        }
        int index = getMsgAdapter().getItemCount();
        scrollToBottom(index);
    }


    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped first, so no delayed upload or progress update runs
        // against a destroyed screen. Cancel by mUploadTaskId reaches only resend uploads; uploads
        // started from the handler carry no task id.
        myHandler.removeCallbacksAndMessages(null);
        EMClientMsgManager.getInstance().removeOnEMMessageListener(this);
        OssServiceUtil.getInstance().removeResultCallBack(this);
        KeyboardUtil.hideKeyboard(this);
        hiddenEmoji();
        mMsgInputEditText.removeTextChangedListener(commentTextWatcher);
        OssServiceUtil.getInstance().cancel(mUploadTaskId);
        super.onDestroy();
    }


    @Override
    protected PrivateLetterPresenter createPresenter() {
        return new PrivateLetterPresenter();
    }

    /**
     * Removes the first message whose server record id equals id and tells the adapter about that
     * single position; nothing happens when no item matches.
     */
    private void removeMsg(String id) {
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
        int size = data.size();
        PrivateLetterMsgData privateLetterMsgData;
        for (int i = 0; i < size; i++) {
            privateLetterMsgData = data.get(i);
            if (null != privateLetterMsgData.mPrivateLetterLastData
                    && TextUtils.equals(id, privateLetterMsgData.mPrivateLetterLastData.getId())) {
                data.remove(i);
                msgAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Removes by object identity, used for local-only messages that have no server id.
     */
    private void removeMsg(PrivateLetterDataInner privateLetterDataInner) {
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
        int size = data.size();
        PrivateLetterMsgData privateLetterMsgData;
        for (int i = 0; i < size; i++) {
            privateLetterMsgData = data.get(i);
            if (privateLetterDataInner.privateLetterMsgData == privateLetterMsgData) {
                data.remove(i);
                msgAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onDelMsgResult(CommonResponse<String> response, final String id) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.del_msg_success_str);
        removeMsg(id);
    }

    @Override
    public void onDelMsgError(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.del_msg_failed_str);
    }

    @Override
    public void onRecallMsgResult(CommonResponse<String> response, String id) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.recall_msg_success_str);
        removeMsg(id);
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        PrivateLetterMsgData msgData = new PrivateLetterMsgData();
        msgData.mViewType = PrivateLetterMsgData.PL_WARNING_MSG_TYPE;
        msgData.mWarningText = getString(R.string.recall_msg_warning_str);
        msgAdapter.addData(msgData);
    }

    @Override
    public void onRecallMsgError(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.recall_msg_failed_str);
    }

    @Override
    public void onClearMsgResult(CommonResponse<String> response, String dialogueId) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.clear_msg_success_str);
        getMsgAdapter().clearData();
        showLoadingFailedView(2);
        clearSendFailedMsg(dialogueId);
    }

    @Override
    public void onClearMsgError(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.clear_msg_failed_str);
    }


    @Override
    public void onGetDialogueDetailResult(CommonResponse<PrivateLetterData> response) {
        PrivateLetterData privateLetterData = response.getData();
        if (null == privateLetterData) {
            return;
        }
        isBlack = privateLetterData.isBlack();
        mUserId = privateLetterData.getTouid();
        mReport_url = privateLetterData.getReport_url();
        ShieldUserData shieldUserData = privateLetterData.getTouser();
        updateTitle(null == shieldUserData ? getString(R.string.anonymous_str) : shieldUserData.getNickname(),
                privateLetterData.beOnline());
        updateTopView(privateLetterData);
    }

    @Override
    public void onGetDialogueDetailError(String error) {

    }

    /**
     * The empty state is shown only before any history page was applied, so a failed older page
     * never wipes a list already on screen.
     */
    private void showNoData() {
        if (TextUtils.isEmpty(mPrivateLetterMsgListRequestBean.getRole_id())) {
            showLoadingFailedView(2);
        }
    }

    /**
     * Passes the position to the layout manager, which scrolls with animation instead of jumping.
     */
    private void scrollToBottom(int index) {
        mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView, null, index);
    }

    /**
     * Turns server records into rows in one of two modes: live messages are appended at the
     * bottom, history pages are put at the top. Each row's show-time is worked out from the
     * timegroup of the row before it.
     */
    private void updateMsgList(ArrayList<PrivateLetterLastData> list, PrivateLetterMsgListData privateLetterMsgListData, boolean isFromEM) {
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        String userId = null == userDbData ? null : userDbData.getUserId();
        // The first record's id becomes the paging cursor for the next pull; this also runs for
        // live messages, so the cursor then holds the first received message's id. Callers must
        // pass a non-empty list.
        mPrivateLetterMsgListRequestBean.setRole_id(list.get(0).getId());
        int size = list.size();
        ArrayList<PrivateLetterMsgData> privateLetterMsgDataList = new ArrayList<>(size);
        PrivateLetterLastData privateLetterLastData;
        PrivateLetterMsgData msgData;
        // Live messages chain their times from the newest shown message, history pages from the
        // oldest, with 0 when there is none.
        PrivateLetterMsgData lastNormalMsgData = isFromEM ? getLastNormalMsgData() : getFirstNormalMsgData();
        long timegroup = lastNormalMsgData == null || lastNormalMsgData.mPrivateLetterLastData == null ? 0 : lastNormalMsgData.mPrivateLetterLastData.getTimegroup();
        for (int i = 0; i < size; i++) {
            msgData = new PrivateLetterMsgData();
            privateLetterLastData = list.get(i);
            privateLetterLastData.initShowTime(timegroup);
            // A recalled record is drawn as a warning row showing its content, with no side or
            // status.
            if (privateLetterLastData.isRecallMsg()) {
                msgData.mViewType = PrivateLetterMsgData.PL_WARNING_MSG_TYPE;
                msgData.mWarningText = privateLetterLastData.getContent();
            } else {
                // A non-zero is_show_self marks a record the server kept as failed, so it gets a
                // rebuilt request and uuid and can be resent like a local failure.
                if (privateLetterLastData.getIs_show_self() != 0) {
                    msgData.mMsgStatus = PrivateLetterMsgData.MSG_STATUS_SEND_FAILED;
                    PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean = makePrivateLetterSendMsgRequestBean(privateLetterLastData);
                    msgData.uuid = privateLetterSendMsgRequestBean.getMsgUUID();
                    msgData.mPrivateLetterSendMsgRequestBean = privateLetterSendMsgRequestBean;
                }

                // A row is the peer's when its uid differs from the logged-in user id; with no
                // stored user the id is null, so every record with a uid lands on the left.
                boolean isLeft = !TextUtils.equals(userId, privateLetterLastData.getUid());
                msgData.isLeft = isLeft;
                msgData.mViewType = isLeft ? PrivateLetterMsgData.PL_COMMON_MSG_LEFT_TYPE : PrivateLetterMsgData.PL_COMMON_MSG_RIGHT_TYPE;
            }
            msgData.mPrivateLetterLastData = privateLetterLastData;
            privateLetterMsgDataList.add(msgData);
            timegroup = privateLetterLastData.getTimegroup();
        }
        // For live batches, any existing row whose id matches a recalled record is removed before
        // the batch is appended, so the original bubble is replaced by the recall warning.
        if (isFromEM) {
            for (int i = 0; i < size; i++) {
                privateLetterLastData = list.get(i);
                if (privateLetterLastData.isRecallMsg()) {
                    ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
                    int length = null == data ? 0 : data.size();
                    for (int j = 0; j < length; j++) {
                        msgData = data.get(j);
                        if (msgData.mPrivateLetterLastData != null && TextUtils.equals(msgData.mPrivateLetterLastData.getId(), privateLetterLastData.getId())) {
                            msgAdapter.removeData(j);
                            break;
                        }
                    }
                }
            }
            msgAdapter.addData(privateLetterMsgDataList);
            int index = msgAdapter.getItemCount();
            scrollToBottom(index);
        } else {
            // History pages go above the current rows, the pull-to-refresh ends with the batch
            // size, and pulling is turned off once the server says no older pages remain.
            msgAdapter.addDataToHeader(privateLetterMsgDataList);
            mRecyclerView.refreshComplete(size);
            PrivateLetterMsgListData data = privateLetterMsgListData;
            if (null != data && !data.hasMore()) {
                mRecyclerView.setPullRefreshEnabled(false);
            }
        }
    }

    @Override
    public void onMessageReceived(ArrayList<EmMessageData> msg) {
        ArrayList<PrivateLetterLastData> list = new ArrayList<>();
        int size = msg.size();
        PrivateLetterLastData privateLetterLastData;
        for (int i = 0; i < size; i++) {
            privateLetterLastData = msg.get(i).getMsg_body();
            if (null != privateLetterLastData) {
                list.add(privateLetterLastData);
            }
        }

        PrivateLetterData privateLetterData = msg.get(0).getDialogue_item();
        updateTopView(privateLetterData);

        if (!ListUtils.isEmpty(list)) {
            updateMsgList(list, null, true);
            hideLoadingFailedView();
            saveMsgList(list);
        }
    }

    private void saveMsgList(ArrayList<PrivateLetterLastData> list) {
    }

    @Override
    public void onGetMsgListResult(CommonResponse<PrivateLetterMsgListData> response, ArrayList<PrivateLetterMsgData> failedMsgList) {
        hideLoadingView();
        PrivateLetterMsgListData privateLetterMsgListData = response.getData();
        if (null == privateLetterMsgListData) {
            if (ListUtils.isEmpty(failedMsgList)) {
                showNoData();
            } else {
                addLocalSendFailedMsgToListView(failedMsgList);
            }
            return;
        }
        ArrayList<PrivateLetterLastData> list = privateLetterMsgListData.getList();
        if (ListUtils.isEmpty(list)) {
            if (ListUtils.isEmpty(failedMsgList)) {
                showNoData();
                mRecyclerView.setPullRefreshEnabled(false);
            } else {
                addLocalSendFailedMsgToListView(failedMsgList);
            }
            return;
        }
        // Only the first page scrolls to the bottom; older pages keep the user's place near the
        // top.
        boolean canScroll2Bottom = getMsgAdapter().getItemCount() == 0;
        updateMsgList(list, privateLetterMsgListData, false);
        addLocalSendFailedMsgToListView(failedMsgList, canScroll2Bottom);
        saveMsgList(list);
    }

    @Override
    public void onGetMsgListError(String error, ArrayList<PrivateLetterMsgData> failedMsgList) {
        hideLoadingView();
        mRecyclerView.refreshComplete(0);
        addLocalSendFailedMsgToListView(failedMsgList);
        boolean isEmpty = ListUtils.isEmpty(getMsgAdapter().getData());
        if (isEmpty) {
            showNoData();
        } else {
            hideLoadingFailedView();
        }
    }

    private void addLocalSendFailedMsgToListView(ArrayList<PrivateLetterMsgData> failedMsgList) {
        addLocalSendFailedMsgToListView(failedMsgList, true);
    }

    /**
     * Failed messages are appended after the current rows with show-times chained from the newest
     * shown message; when there are none the list may still scroll, so the first page lands at the
     * bottom.
     */
    private void addLocalSendFailedMsgToListView(ArrayList<PrivateLetterMsgData> failedMsgList, boolean canScroll2Bottom) {
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        if (ListUtils.isEmpty(failedMsgList)) {
            if (canScroll2Bottom) {
                int index = msgAdapter.getItemCount();
                scrollToBottom(index);
            }
            return;
        }
        updateShowTime(failedMsgList);
        msgAdapter.addData(failedMsgList);
        if (canScroll2Bottom) {
            int index = msgAdapter.getItemCount();
            scrollToBottom(index);
        }
    }

    /**
     * Chains each failed message's show-time from the one before it, starting at the newest shown
     * non-warning message or 0 for an empty list; entries with no record are skipped and do not
     * move the chain.
     */
    private void updateShowTime(ArrayList<PrivateLetterMsgData> failedMsgList) {
        if (ListUtils.isEmpty(failedMsgList)) {
            return;
        }

        PrivateLetterMsgData lastNormalMsgData = getLastNormalMsgData();
        long timegroup = lastNormalMsgData == null || lastNormalMsgData.mPrivateLetterLastData == null ? 0 : lastNormalMsgData.mPrivateLetterLastData.getTimegroup();
        int size = failedMsgList.size();
        for (int i = 0; i < size; i++) {
            PrivateLetterLastData privateLetterLastData = failedMsgList.get(i).mPrivateLetterLastData;
            if (null != privateLetterLastData) {
                privateLetterLastData.initShowTime(timegroup);
                timegroup = privateLetterLastData.getTimegroup();
            }
        }
    }

    /**
     * Appends stored failed messages and clears any failure or empty view; it does nothing for an
     * empty batch.
     */
    private void addLocalSendFailedMsg(ArrayList<PrivateLetterMsgData> failedMsgList) {
        if (ListUtils.isEmpty(failedMsgList)) {
            return;
        }
        hideLoadingFailedView();
        updateShowTime(failedMsgList);
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        msgAdapter.addData(failedMsgList);
        int index = msgAdapter.getItemCount();
        scrollToBottom(index);
    }

    /**
     * Each database task runs on a new thread through MyRunnable. The dialogue id must parse as a
     * long, otherwise parseLong throws here on the calling thread before any thread starts.
     */
    private void saveSendFailedMsg(PrivateLetterMsgData privateLetterMsgData) {
        MyRunnable myRunnable = new MyRunnable(this);
        myRunnable.privateLetterMsgData = privateLetterMsgData;
        myRunnable.optionType = SAVE_FAILED_MSG_OPTION_TYPE;
        myRunnable.dialogueId = Long.parseLong(mPrivateLetterMsgListRequestBean.getDialogue_id());
        new Thread(myRunnable).start();
    }

    /**
     * Removes the stored copy of one failed message, matched by its uuid.
     */
    private void delSendFailedMsg(String uuid) {
        MyRunnable myRunnable = new MyRunnable(this);
        myRunnable.id = uuid;
        myRunnable.optionType = DEL_FAILED_MSG_OPTION_TYPE;
        new Thread(myRunnable).start();
    }

    /**
     * Removes every stored failed message of one dialogue; the dialogue id travels in MyRunnable's
     * id field.
     */
    private void clearSendFailedMsg(String dialogueId) {
        MyRunnable myRunnable = new MyRunnable(this);
        myRunnable.id = dialogueId;
        myRunnable.optionType = CLEAR_FAILED_MSG_OPTION_TYPE;
        new Thread(myRunnable).start();
    }

    @Override
    public void onSendMsgResult(CommonResponse<PrivateLetterLastData> response, PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean) {
        // While the top label is visible a new dialogue detail is fetched, since sending can
        // change what the label says.
        if (ViewUtils.isViewVisibility(mTopTextView)) {
            getDialogueDetail();
        }
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
        String msgUUID = privateLetterSendMsgRequestBean.getMsgUUID();
        int size = data.size();
        PrivateLetterMsgData privateLetterMsgData;
        PrivateLetterMsgData lastMsgData = null;
        PrivateLetterLastData privateLetterLastData = response.getData();
        if (null != privateLetterLastData) {
            updateTopView(privateLetterLastData.getDialogue_item());
            // Posted only when the data is present.
            EventBus.getDefault().post(privateLetterLastData);
        }
        // Looks for the bubble with the request's msgUUID while tracking the last non-warning row
        // before it, whose record sets the show-time of the server's record.
        for (int i = 0; i < size; i++) {
            privateLetterMsgData = data.get(i);
            if (TextUtils.equals(msgUUID, privateLetterMsgData.uuid)) {
                if (null != privateLetterLastData) {
                    if (null != lastMsgData) {
                        privateLetterLastData.initShowTime(lastMsgData.mPrivateLetterLastData);
                    }
                    // The server's record replaces the local one, so later delete, recall and copy
                    // use the real id and URL.
                    privateLetterMsgData.mPrivateLetterLastData = privateLetterLastData;
                    if (privateLetterLastData.getIs_show_self() != 0) {
                        // send failed
                        privateLetterMsgData.mMsgStatus = PrivateLetterMsgData.MSG_STATUS_SEND_FAILED;
                        // A server-flagged failure keeps the record id on the request, so a resend
                        // refers to the same server message.
                        privateLetterMsgData.mPrivateLetterSendMsgRequestBean.setMessage_id(privateLetterLastData.getId());
                        msgAdapter.notifyItemChanged(i);
                        // Error labels
                        String error_label = privateLetterLastData.getError_label();
                        if (!TextUtils.isEmpty(error_label)) {
                            PrivateLetterMsgData msgData = new PrivateLetterMsgData();
                            msgData.mViewType = PrivateLetterMsgData.PL_WARNING_MSG_TYPE;
                            msgData.mWarningText = error_label;
                            msgAdapter.addData(msgData);
                        }
                        // size is the count before the error label was added, so size + 1 reaches
                        // past the new warning row.
                        int index = size + 1;
                        scrollToBottom(index);
                    } else {
                        privateLetterMsgData.mMsgStatus = PrivateLetterMsgData.MSG_STATUS_SEND_SUCCESS;
                        msgAdapter.notifyItemChanged(i);
                        // On success any stored failed copy of this uuid is deleted, which matters
                        // when the message is a resend.
                        delSendFailedMsg(msgUUID);
                    }
                }
                break;
            }
            if (privateLetterMsgData.mViewType != PrivateLetterMsgData.PL_WARNING_MSG_TYPE) {
                lastMsgData = privateLetterMsgData;
            }
        }
        // Only text sends clear the input; this runs even when the server flagged the message as
        // failed or no bubble matched.
        if ("text".equals(privateLetterSendMsgRequestBean.getType())) {
            mMsgInputEditText.setText(null);
        }

        ArrayList<PrivateLetterLastData> list = new ArrayList<>();
        list.add(response.getData());
        saveMsgList(list);
    }

    @Override
    public void onSendMsgError(String error, PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean) {
        sendMsgError(privateLetterSendMsgRequestBean);
    }

    /**
     * Marks the matching bubble failed, appends a generic send-failed warning and stores the
     * message so it survives leaving the screen; nothing happens when no bubble carries the uuid.
     */
    private void sendMsgError(PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean) {
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
        String msgUUID = privateLetterSendMsgRequestBean.getMsgUUID();
        int size = data.size();
        PrivateLetterMsgData lastMsgData = null;
        PrivateLetterMsgData privateLetterMsgData;
        for (int i = 0; i < size; i++) {
            privateLetterMsgData = data.get(i);
            if (TextUtils.equals(msgUUID, privateLetterMsgData.uuid)) {
                if (null != lastMsgData && null != privateLetterMsgData.mPrivateLetterLastData) {
                    privateLetterMsgData.mPrivateLetterLastData.initShowTime(lastMsgData.mPrivateLetterLastData);
                }
                privateLetterMsgData.mMsgStatus = PrivateLetterMsgData.MSG_STATUS_SEND_FAILED;
                msgAdapter.notifyItemChanged(i);

                PrivateLetterMsgData msgData = new PrivateLetterMsgData();
                msgData.mViewType = PrivateLetterMsgData.PL_WARNING_MSG_TYPE;
                msgData.mWarningText = getString(R.string.pl_msg_send_failed_warning_str);
                msgAdapter.addData(msgData);

                // save data to local db
                saveSendFailedMsg(privateLetterMsgData);
                break;
            }
            if (privateLetterMsgData.mViewType != PrivateLetterMsgData.PL_WARNING_MSG_TYPE) {
                lastMsgData = privateLetterMsgData;
            }
        }
    }

    @Override
    public void onShieldUserResult(CommonResponse<String> response) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.shield_success_str);
        isBlack = !isBlack;
        ShieldUserEBData shieldUserEBData = new ShieldUserEBData();
        shieldUserEBData.dialogueId = mPrivateLetterMsgListRequestBean.getDialogue_id();
        shieldUserEBData.isShield = true;
        shieldUserEBData.uid = mUserId;
        EventBus.getDefault().post(shieldUserEBData);
        getDialogueDetail();
    }

    @Override
    public void onShieldUserError(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.shield_failed_str);
    }

    @Override
    public void onUnShieldUserResult(CommonResponse<String> response, int position) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.unShield_success_str);
        isBlack = !isBlack;
        ShieldUserEBData shieldUserEBData = new ShieldUserEBData();
        shieldUserEBData.dialogueId = mPrivateLetterMsgListRequestBean.getDialogue_id();
        shieldUserEBData.isShield = false;
        shieldUserEBData.uid = mUserId;
        EventBus.getDefault().post(shieldUserEBData);
        getDialogueDetail();
    }

    @Override
    public void onUnShieldUserError(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.unShield_failed_str);
    }

    @Override
    public void uploadImageSuccess(PutObjectResult result, String imgUrl, ImageData imageData) {
        int count = mImageSelectedCount;
        if (count > 0) {
            mImageSelectedCount = count - 1;
        }
        ArrayList<PrivateLetterMsgData> data = getMsgAdapter().getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            privateLetterSendMsgRequestBean = data.get(i).mPrivateLetterSendMsgRequestBean;
            if (null != privateLetterSendMsgRequestBean && TextUtils.equals(privateLetterSendMsgRequestBean.getMsgUUID(), imageData.id)) {
                privateLetterSendMsgRequestBean.setMessage(imgUrl);
                sendMsg(privateLetterSendMsgRequestBean, true);
                break;
            }
        }
    }

    @Override
    public void uploadImageProgress(int progress, ImageData imageData) {
        Log.i(TAG, "uploadImageProgress progress = " + progress);
        Message msg = myHandler.obtainMessage();
        msg.arg1 = progress;
        msg.obj = imageData;
        msg.what = UPLOAD_IMAGE_PROGRESS_MSG;
        myHandler.sendMessage(msg);
    }

    /**
     * Handler message codes; onImageSelected uses the literal 2, which must stay equal to
     * UPLOAD_IMAGE_MSG.
     */
    private static final int UPLOAD_IMAGE_PROGRESS_MSG = 1;
    private static final int UPLOAD_IMAGE_MSG = 2;

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == UPLOAD_IMAGE_PROGRESS_MSG) {
            PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
            ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
            int size = data.size();
            PrivateLetterMsgData privateLetterMsgData;
            PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean;
            for (int i = 0; i < size; i++) {
                privateLetterMsgData = data.get(i);
                privateLetterSendMsgRequestBean = privateLetterMsgData.mPrivateLetterSendMsgRequestBean;
                if (null != privateLetterSendMsgRequestBean &&
                        TextUtils.equals(privateLetterSendMsgRequestBean.getMsgUUID(), ((ImageData)msg.obj).id)) {
                    privateLetterMsgData.mUploadProgress = msg.arg1;
                    msgAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else if (msg.what == UPLOAD_IMAGE_MSG) {
            OssServiceUtil.getInstance().asyncPutImage(StringUtils.makeUploadImageUrl(), (ImageData) msg.obj);
        }
    }

    @Override
    public void uploadImageFailed(String error, ImageData imageData) {
        int count = mImageSelectedCount;
        if (count > 0) {
            count--;
            mImageSelectedCount = count;
        }
        PrivateLetterMsgAdapter msgAdapter = getMsgAdapter();
        ArrayList<PrivateLetterMsgData> data = msgAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int size = data.size();
        PrivateLetterMsgData privateLetterMsgData;
        PrivateLetterSendMsgRequestBean privateLetterSendMsgRequestBean;
        for (int i = 0; i < size; i++) {
            privateLetterMsgData = data.get(i);
            privateLetterSendMsgRequestBean = privateLetterMsgData.mPrivateLetterSendMsgRequestBean;
            if (null != privateLetterSendMsgRequestBean && TextUtils.equals(privateLetterSendMsgRequestBean.getMsgUUID(), imageData.id)) {
                privateLetterMsgData.mMsgStatus = PrivateLetterMsgData.MSG_STATUS_SEND_FAILED;
                msgAdapter.notifyItemChanged(i);
                // save data to local db
                saveSendFailedMsg(privateLetterMsgData);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleSelected(PrivateLetterMsgVehicleEBData privateLetterMsgVehicleEBData) {
        VehicleModeData vehicleModeData = privateLetterMsgVehicleEBData.vehicleModeData;
        PrivateLetterVehicleData privateLetterVehicleData = new PrivateLetterVehicleData();
        privateLetterVehicleData.setId(vehicleModeData.getId());
        privateLetterVehicleData.setPrice(vehicleModeData.getPrice());
        privateLetterVehicleData.setScore(vehicleModeData.getScore());
        privateLetterVehicleData.setPoster(vehicleModeData.getPoster());
        privateLetterVehicleData.setName(vehicleModeData.getName());
        privateLetterVehicleData.setChassis_name(vehicleModeData.getChassis_name());
        privateLetterVehicleData.setFuel_name(vehicleModeData.getFuel_name());
        privateLetterVehicleData.setTransmission_case_type(vehicleModeData.getTransmission_case_type());
        privateLetterVehicleData.setPeople_num(vehicleModeData.getPeople_num());
        privateLetterVehicleData.setLevel_name(vehicleModeData.getLevel_name());
        sendRvMsg(privateLetterVehicleData);
    }


    private void showMoreDialog() {
        // The names array is chosen by shield state and must have no more than four entries, in
        // the same order as the types below, because types[i] is read for each name.
        String[] names = getResources().getStringArray(isBlack ? R.array.private_letter_more_value_other : R.array.private_letter_more_value);
        int shieldOptionType = isBlack ? PrivateLetterDataInner.UNSHILED_MSG_TYPE : PrivateLetterDataInner.SHILED_MSG_TYPE;
        int[] types = new int[]{PrivateLetterDataInner.GO_USER_PAGE_TYPE, shieldOptionType,
                PrivateLetterDataInner.REPORT_TYPE, PrivateLetterDataInner.CLEAR_MSG_TYPE};
        if (mMoreData == null) {
            mMoreData = new ArrayList<>();
        }
        if (!mMoreData.isEmpty()) {
            mMoreData.clear();
        }
        PrivateLetterDataInner data;
        for (int i = 0; i < names.length; i++) {
            data = new PrivateLetterDataInner();
            data.position = i;
            data.name = names[i];
            data.type = types[i];
            mMoreData.add(data);
        }

        showDialog();
    }

    /**
     * Builds a one-entry menu whose single resend entry carries the failed message to the click
     * handler.
     */
    private void showResendDialog(PrivateLetterMsgData privateLetterMsgData) {
        if (mMoreData == null) {
            mMoreData = new ArrayList<>();
        }
        if (!mMoreData.isEmpty()) {
            mMoreData.clear();
        }
        PrivateLetterDataInner data1 = new PrivateLetterDataInner();
        data1.position = 0;
        data1.name = getString(R.string.resend_str);
        data1.type = PrivateLetterDataInner.RE_SEND_MSG_TYPE;
        data1.privateLetterMsgData = privateLetterMsgData;
        mMoreData.add(data1);
        showDialog();
    }

    /**
     * The dialog is built on the first call and shown again on later ones; entries are pushed
     * after that, so an open dialog shows the current menu.
     */
    private void showDialog() {
        if (mPrivateLetterMoreAdapter == null) {
            mPrivateLetterMoreAdapter = new PrivateLetterMoreAdapter(this, onItemClickListener);
        }

        if (mDialog == null) {
            mDialog = new CustomerDialog.DialogBuilder().setActivity(this)
                    .setAdapter(mPrivateLetterMoreAdapter).createIosDialog();
        } else {
            mDialog.show();
        }
        mPrivateLetterMoreAdapter.updateData(mMoreData);
    }

    /**
     * Chooses layout and holder by the row's mViewType: warning, left, and anything else drawn as
     * right. Only right-hand holders get the click listener, which is how resend taps arrive.
     */
    private class PrivateLetterMsgAdapter extends BaseRecyclerAdapter<PrivateLetterMsgData, RecyclerView.ViewHolder> {
        private OnItemLongClickListener mOnItemLongClickListener;
        private OnItemClickListener mOnItemClickListener;

        public PrivateLetterMsgAdapter(Context context, OnItemLongClickListener onItemLongClickListener,
                                       OnItemClickListener onItemClickListener) {
            super(context);
            mOnItemLongClickListener = onItemLongClickListener;
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return PrivateLetterMsgData.PL_WARNING_MSG_TYPE == viewType ? R.layout.pl_msg_warning_item :
                    viewType == PrivateLetterMsgData.PL_COMMON_MSG_LEFT_TYPE ? R.layout.pl_msg_left_item : R.layout.pl_msg_right_item;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return PrivateLetterMsgData.PL_WARNING_MSG_TYPE == viewType ? new PrivateLetterMsgWarningViewHolder(view) :
                    viewType == PrivateLetterMsgData.PL_COMMON_MSG_LEFT_TYPE ?
                            new PrivateLetterLeftMsgViewHolder(view, mOnItemLongClickListener) : new PrivateLetterRightMsgViewHolder(view, mOnItemLongClickListener, mOnItemClickListener);
        }

        @Override
        public int getItemViewType(int index) {
            PrivateLetterMsgData data = getItem(index);
            return data.mViewType;
        }
    }

    /**
     * Draws menu entries with one plain text layout; clicks go to the shared listener with the
     * PrivateLetterDataInner as the item.
     */
    private class PrivateLetterMoreAdapter extends BaseRecyclerAdapter<PrivateLetterDataInner, RecyclerView.ViewHolder> {
        private OnItemClickListener mOnItemClickListener;

        public PrivateLetterMoreAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            mOnItemClickListener = onItemClickListener;

        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.common_text_view;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new PrivateLetterMoreViewHolder(view, mOnItemClickListener);
        }


    }

    /**
     * One menu entry; type picks the branch in onItemClickListener, and privateLetterMsgData is
     * set only for message menus, staying null for the title menu.
     */
    public static class PrivateLetterDataInner {
        public static final int GO_USER_PAGE_TYPE = 0;
        public static final int SHILED_MSG_TYPE = 1;
        public static final int CLEAR_MSG_TYPE = 2;
        public static final int COPY_MSG_TYPE = 3;
        public static final int DEL_MSG_TYPE = 4;
        public static final int WITH_DRAW_MSG_TYPE = 5;
        public static final int UNSHILED_MSG_TYPE = 6;
        public static final int RE_SEND_MSG_TYPE = 7;
        public static final int REPORT_TYPE = 8;

        public String name;
        public int position;
        public int type;
        public PrivateLetterMsgData privateLetterMsgData;
    }

    /**
     * Runs one database task picked by optionType; fields must be set before the thread starts. It
     * holds the activity only weakly, so a finished screen is not kept alive by a running thread.
     */
    private static class MyRunnable implements Runnable {
        private WeakReference<PrivateLetterActivity> weakReference;

        public ArrayList<PrivateLetterLastData> list;
        public long dialogueId;
        public PrivateLetterMsgData privateLetterMsgData;
        public int optionType;
        public String id;

        public MyRunnable(PrivateLetterActivity target) {
            super();
            weakReference = new WeakReference<>(target);
        }

        @Override
        public void run() {
            // Background priority keeps database work from competing with the UI thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            PrivateLetterHistoryDbHelper privateLetterHistoryDbHelper;
            if (optionType == SAVE_FAILED_MSG_OPTION_TYPE) {
                PrivateLetterMsgData data = privateLetterMsgData;
                if (data == null) {
                    return;
                }
                PrivateLetterSendFailedMsgDbData privateLetterSendFailedMsgDbData = new PrivateLetterSendFailedMsgDbData();
                privateLetterSendFailedMsgDbData.setDialogueId(dialogueId);
                privateLetterSendFailedMsgDbData.setUpdateTime(System.currentTimeMillis());
                privateLetterSendFailedMsgDbData.setUuid(data.uuid);
                // The whole row model, including its request bean and record, is stored as JSON
                // together with the dialogue id and uuid.
                String jsonContent = new Gson().toJson(data);
                privateLetterSendFailedMsgDbData.setJsonContent(jsonContent);
                privateLetterHistoryDbHelper = PrivateLetterHistoryDbHelper.getInstance();
                boolean flag = privateLetterHistoryDbHelper.savePrivateLetterSendFailedMsg(
                        new PrivateLetterSendFailedMsgDbData[]{privateLetterSendFailedMsgDbData});
                EasyLog.d(TAG, "savePrivateLetterFailedMsg result flag = " + flag);
            } else if (optionType == ADD_FAILED_MSG_TO_LIST_VIEW_OPTION_TYPE) {
                privateLetterHistoryDbHelper = PrivateLetterHistoryDbHelper.getInstance();
                List<PrivateLetterSendFailedMsgDbData> privateLetterSendFailedMsgDbDatas = privateLetterHistoryDbHelper.getPrivateLetterSendFailedMsg(dialogueId);
                int size = ListUtils.isEmpty(privateLetterSendFailedMsgDbDatas) ? 0 : privateLetterSendFailedMsgDbDatas.size();
                if (size == 0) {
                    return;
                }
                PrivateLetterSendFailedMsgDbData privateLetterSendFailedMsgDbData;
                ArrayList<PrivateLetterMsgData> privateLetterMsgDatas = new ArrayList<>(size);
                Gson gson = new Gson();
                PrivateLetterMsgData privateLetterMsgData;
                for (int i = 0; i < size; i++) {
                    privateLetterSendFailedMsgDbData = privateLetterSendFailedMsgDbDatas.get(i);
                    privateLetterMsgData = new PrivateLetterMsgData();
                    privateLetterMsgData.uuid = privateLetterSendFailedMsgDbData.getUuid();
                    privateLetterMsgData.mMsgStatus = PrivateLetterMsgData.MSG_STATUS_SEND_FAILED;
                    privateLetterMsgData.mViewType = PrivateLetterMsgData.PL_COMMON_MSG_RIGHT_TYPE;
                    privateLetterMsgData.mPrivateLetterLastData = gson.fromJson(privateLetterSendFailedMsgDbData.getJsonContent(), PrivateLetterLastData.class);
                    privateLetterMsgDatas.add(privateLetterMsgData);
                }
                PrivateLetterActivity activity = weakReference.get();
                if (null != activity) {
                    activity.addLocalSendFailedMsg(privateLetterMsgDatas);
                }
            } else if (optionType == SAVE_NORMAL_MSG_OPTION_TYPE) {
                int size = ListUtils.isEmpty(list) ? 0 : list.size();
                if (size == 0) {
                    return;
                }
                ArrayList<PrivateLetterLastData> privetMsgList = new ArrayList<>();
                PrivateLetterLastData privateLetterLastData;
                for (int i = 0; i < size; i++) {
                    privateLetterLastData = list.get(i);
                    if (privateLetterLastData.isRvMsg() || privateLetterLastData.isTextMsg() || privateLetterLastData.isImageMsg()) {
                        privetMsgList.add(privateLetterLastData);
                    }
                }
                if (privetMsgList.size() == 0) {
                    return;
                }
                long updateTime = System.currentTimeMillis();
                size = privetMsgList.size();
                PrivateLetterHistoryMsgDbData privateLetterHistoryMsgDbDatas[] = new PrivateLetterHistoryMsgDbData[size];
                Gson gson = new Gson();
                for (int i = 0; i < size; i++) {
                    privateLetterLastData = privetMsgList.get(i);
                    PrivateLetterHistoryMsgDbData privateLetterHistoryMsgDbData = new PrivateLetterHistoryMsgDbData();
                    privateLetterHistoryMsgDbData.setDialogueId(dialogueId);
                    privateLetterHistoryMsgDbData.setUpdateTime(updateTime);
                    privateLetterHistoryMsgDbData.setJsonContent(gson.toJson(privateLetterLastData));
                    privateLetterHistoryMsgDbData.setMsgId(privateLetterLastData.getId());
                    privateLetterHistoryMsgDbDatas[i] = privateLetterHistoryMsgDbData;
                }
                PrivateLetterHistoryDbData privateLetterHistoryDbData = new PrivateLetterHistoryDbData();
                privateLetterHistoryDbData.setDialogueId(dialogueId);
                privateLetterHistoryDbData.setUpdateTime(updateTime);
                privateLetterHistoryDbHelper = PrivateLetterHistoryDbHelper.getInstance();
                boolean flag = privateLetterHistoryDbHelper.savePrivateLetterMsg(privateLetterHistoryDbData, privateLetterHistoryMsgDbDatas);
                EasyLog.d(TAG, "savePrivateLetterMsg result flag = " + flag);
            } else if (optionType == DEL_FAILED_MSG_OPTION_TYPE) {
                privateLetterHistoryDbHelper = PrivateLetterHistoryDbHelper.getInstance();
                boolean flag = privateLetterHistoryDbHelper.delPrivateLetterSendFailedMsgByUUID(id);
                EasyLog.d(TAG, "delPrivateLetterSendFailedMsgByUUID result flag = " + flag);
            } else if (optionType == CLEAR_FAILED_MSG_OPTION_TYPE) {
                privateLetterHistoryDbHelper = PrivateLetterHistoryDbHelper.getInstance();
                boolean flag = privateLetterHistoryDbHelper.delPrivateLetterSendFailedMsgByDialogueId(id);
                EasyLog.d(TAG, "delPrivateLetterSendFailedMsgByDialogueId result flag = " + flag);
            }
        }
    }

    /**
     * Row model for the message list. View type picks side or warning, status drives the progress
     * and failed states, and uuid links a local bubble to its send request and callbacks.
     */
    public static class PrivateLetterMsgData {
        public static final int PL_COMMON_MSG_LEFT_TYPE = 0;
        public static final int PL_COMMON_MSG_RIGHT_TYPE = 1;
        public static final int PL_WARNING_MSG_TYPE = 2;
        public static final int MSG_STATUS_SEND_SUCCESS = 0;
        public static final int MSG_STATUS_SEND_PROGRESS = 1;
        public static final int MSG_STATUS_SEND_FAILED = 2;
        public PrivateLetterSendMsgRequestBean mPrivateLetterSendMsgRequestBean;
        public PrivateLetterLastData mPrivateLetterLastData;
        public boolean isLeft;
        public int mViewType;
        public String mWarningText;
        /**
         * Defaults to sent, so rows built from server history count as successful unless marked
         * otherwise.
         */
        public int mMsgStatus = MSG_STATUS_SEND_SUCCESS;
        public int mUploadProgress;
        /**
         * Equals the request's msgUUID for outgoing rows; rows from server history have none
         * unless the server flagged them as failed.
         */
        public String uuid;
    }

}
