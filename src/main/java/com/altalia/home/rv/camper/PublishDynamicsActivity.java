/*
 * Composes and publishes a post made of text, up to a resource-defined number of images, optional
 * hashtag topics, an optional location and a video preview. Album picks arrive as path lists and
 * join the queue in mTempSelectedImages. continueUploadImage takes the head path and builds its
 * picture data on a worker thread. addPicToGridView then inserts the cell on the UI thread and
 * calls uploadPic, and each presenter upload callback records the result and calls
 * continueUploadImage again, so images upload one after another. Camera shots are decoded through
 * MyAsyncTask instead, while location, album picks and video results come in as EventBus events.
 * Publishing gathers the trimmed text, the uploaded paths and the location stored in the location
 * view's tag into one request for the presenter.
 */
package com.altalia.home.rv.camper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.GridImageAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.ImagesSelectedEBData;
import com.altalia.eb.bean.LocationEBData;
import com.altalia.eb.bean.PublishDynamicsEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.eb.bean.VideoUploadSuccessEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.mvp.inter.PublishDynamicsInter;
import com.altalia.mvp.presenter.PublishDynamicsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.GridImageData;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.LabelsBean;
import com.altalia.response.bean.LabelsListData;
import com.altalia.response.bean.UploadImgData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.KeyboardUtil;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.ui.utils.UploadPic;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyAsyncTask;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.video.ui.VideoRecordActivity;
import com.altalia.viewholder.UploadImagePicViewHolder;
import com.altalia.viewholder.UploadImageTakePicViewHolder;
import com.telnono.lib.util.LocationUtils;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态
 */
public final class PublishDynamicsActivity
        extends MVPBaseActivity<PublishDynamicsInter, PublishDynamicsPresenter>
        implements
        PublishDynamicsInter,
        View.OnClickListener,
        MyAsyncTask.OnAsyncTaskListener {

    @BindView(R.id.publish_dynamics_content_editText)
    EditText mContentEditText;
    /**
     * Upper limit on images, compared against mImageSelectedCount in showPicSelector before the
     * picker opens.
     */
    @BindInt(R.integer.max_image_selected)
    int mMaxImageCount;
    @BindView(R.id.publish_dynamics_images_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.publish_dynamics_emoji_imageView)
    ImageView mEmojiImageView;
    @BindView(R.id.publish_dynamics_emoji_view)
    EmojiView mEmojiView;
    //当前选中的图片数量
    private int mImageSelectedCount;
    /**
     * Publish button inflated into the title bar. The text watcher turns it on while the text box
     * is non-empty, and it is off while a publish request is in flight.
     */
    private TextView mTitleRightTextView;
    @BindView(R.id.publish_dynamics_bottom_layout)
    View mBottomLayout;
    @BindView(R.id.publish_dynamics_topics_layout)
    LinearLayout mLabelsLayout;
    @BindColor(R.color.colorRed)
    int colorRed;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;
    @BindView(R.id.remind_text_view)
    TextView remindText;
    @BindColor(R.color.colorWhite)
    int mWhiteColor;
    @BindColor(R.color.theme_black_color)
    int mBlackColor;
    /**
     * The tag of this view holds the chosen LocationEBData, or null when none is chosen;
     * publishDynamics reads it from there.
     */
    @BindView(R.id.publish_dynamics_location_textView)
    TextView mLocationTextView;
    @BindColor(R.color.theme_color)
    int mThemeColor;
    @BindView(R.id.publish_dynamics_mini_player_viewStub)
    ViewStub mPlayerViewStub;
    /**
     * Screen width set in initData; initPlayerView derives the video cover size from it.
     */
    private int mPlayerWidth;
    private ImageView mVideoCoverImageView;
    /**
     * Created once when the player stub is inflated and also stored as the play button's tag, so
     * the click handler reads whatever values initPlayerView wrote last.
     */
    private VideoPlayData mVideoPlayData;
    private VideoUploadSuccessEBData mVideoUploadSuccessEBData;
    /**
     * Kept so that onPostExecute and onDestroy can cancel the camera decode task.
     */
    private MyAsyncTask mAsyncTask;
    private LocationUtils mLocationUtils;
    private UploadPic mUploadPic;
    /**
     * onClick returns at once when check() reports a repeat, which drops rapid double taps on the
     * toolbar buttons.
     */
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the setting is already in place while the base class's
        // onCreate runs.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ImageView closeImageView = findViewById(R.id.title_layout_left_imageView);
        closeImageView.setImageResource(R.drawable.black_close_36_icon);

        Resources res = getResources();
        //添加发布按钮
        ViewStub layoutRightViewStub = findViewById(R.id.title_layout_right_viewStub);
        layoutRightViewStub.inflate();
        mTitleRightTextView = findViewById(R.id.common_title_right_textView);
        mTitleRightTextView.setText(R.string.publish_str);

        TextPaint textPaint = mTitleRightTextView.getPaint();
        textPaint.setFakeBoldText(true);

        int rightTextViewPad = res.getDimensionPixelOffset(R.dimen.standard_middle_margin);
        int rightTextViewVerPad = res.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        mTitleRightTextView.setPadding(rightTextViewPad, rightTextViewVerPad, rightTextViewPad, rightTextViewVerPad);
        mTitleRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.text_size2));
        mTitleRightTextView.setBackgroundResource(R.drawable.gray_theme_14_round_button_enable);
        mTitleRightTextView.setTextColor(SDKUtils.getColorStateList(this, R.color.colorWhite));
        mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Disabling first stops a second tap from sending a duplicate publish. The
                // early-return branches in publishDynamics that can recover (no network, an upload
                // still in progress) turn it back on. The success and error callbacks also set it
                // again.
                ViewUtils.setEnabled(mTitleRightTextView, false);
                publishDynamics();
            }
        });
        // The button starts off, because nothing has been typed yet; mTextWatcher turns it on once
        // there is text.
        mTitleRightTextView.setEnabled(false);
        // The emoji button's tag holds its open state as a Boolean, and onClick parses it back
        // with parseBoolean. It must be set here, before the first tap, or getTag() would return
        // null.
        mEmojiImageView.setTag(false);
        // 输入区域高度设置为屏幕高度的1/3
        findViewById(R.id.publish_dynamics_content_input_layout).getLayoutParams().height =
                DeviceUtils.getScreenWidthAndHeight(this, false) / 3;
        mContentEditText.addTextChangedListener(mTextWatcher);
        ViewUtils.showSoftKeyboard(mContentEditText);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        int horizontalSpaceColor = SDKUtils.getColor(this, R.color.colorTransparent);
        int horizontalSpaceSize = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
        int recyclerViewPadding = res.getDimensionPixelOffset(R.dimen.vertical_margin);
        // Each of the 4 grid columns gets the screen width minus both side paddings and the 3 gaps
        // between columns. For example, a 1080 px screen with 32 px padding and 8 px gaps gives
        // (1080 - 64 - 24) / 4 = 248 px.
        int imageWidth = (DeviceUtils.getScreenWidthAndHeight(this, true) - recyclerViewPadding * 2 - horizontalSpaceSize * 3) / 4;
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                color(horizontalSpaceColor).size(horizontalSpaceSize).build());
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).
                color(horizontalSpaceColor).size(horizontalSpaceSize).build());

        // The list starts with only the add-picture cell. Images are inserted at size - 1, so that
        // cell stays last.
        ArrayList<GridImageData> gridImageList = new ArrayList<>();
        GridImageData gridImageData = new GridImageData();
        // 0: 拍照/选图入口
        gridImageData.viewType = GridImageData.ADD_PIC_CONTENT;
        gridImageList.add(gridImageData);
        GridImageAdapter gridImageAdapter = new GridImageAdapter(this, onImageOptionalListener, onTakePicListener, imageWidth);
        mRecyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.updateData(gridImageList);
        // The grid stays hidden until the first image is chosen.
        ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
        // Topics are fetched only when a network is available. The loading view shown here is
        // hidden by onGetTopicsResult or onGetTopicsError.
        if (NetWorkUtils.isNetworkAvailable(this, false)) {
            showLoadingView();
            mPresenter.getTopics();
        }

        remindText.setTextColor(colorRed);
        remindText.setBackground(null);
        mEmojiView.hiddenEmoji(mContentEditText);
        // When the soft keyboard opens, the emoji panel is closed and its icon reset, so the two
        // never cover the screen together.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                onEmojiHide();
                mEmojiView.hiddenEmoji();
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    @Override
    public void initData() {
        mLocationUtils = new LocationUtils();
        mPlayerWidth = DeviceUtils.getScreenWidthAndHeight(this, true);
        // The reply goes to onGetTipsContentSuccess, which shows or hides the reminder text.
        mPresenter.getTipsContent();
    }

    /**
     * Checks run in this order: network, then non-blank text, then no image still uploading. Only
     * after all three does it build the request and call the presenter, whose reply goes to
     * onPublishDynamicsResult or onPublishDynamicsError.
     */
    private void publishDynamics() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            ViewUtils.setEnabled(mTitleRightTextView, true);
            return;
        }
        String desc = mContentEditText.getText().toString().trim();
        // Text made only of whitespace trims to empty and stops here with a toast.
        if (TextUtils.isEmpty(desc)) {
            FToastUtils.toastCenter(R.string.please_input_content_str);
            return;
        }
        PublishDynamicsRequestBean publishDynamicsRequestBean = new PublishDynamicsRequestBean();
        publishDynamicsRequestBean.setContent(desc);
        GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        ArrayList<GridImageData> gridImageDataList = gridImageAdapter.getData();
        // A single uploading cell aborts the whole publish. Failed cells are skipped and only
        // successful image cells contribute. For example, two uploaded images with paths a and b
        // plus the add cell give "a,b,", with a comma after each path.
        if (!ListUtils.isEmpty(gridImageDataList)) {
            StringBuilder picBuilder = new StringBuilder();
            final int N = gridImageDataList.size();
            for (int index = 0; index < N; index++) {
                GridImageData gridImageData = gridImageDataList.get(index);
                if (gridImageData == null) {
                    continue;
                }
                // 3: 上传中
                if (gridImageData.uploadStatus == GridImageData.UPLOADING) {
                    ViewUtils.setEnabled(mTitleRightTextView, true);
                    FToastUtils.toastCenter(R.string.image_uploading_str);
                    return;
                }
                // 1: 上传成功
                if (gridImageData.uploadStatus == GridImageData.UPLOAD_SUCCESS &&
                        gridImageData.viewType != GridImageData.ADD_PIC_CONTENT) {
                    picBuilder.append(gridImageData.uploadPath).append(",");
                }
            }
            publishDynamicsRequestBean.setImgpath(picBuilder.toString());
        }
        // The tag is set only by onLocationChoice with a non-empty address. The address is sent
        // only when the label differs from the placeholder text, and the coordinates go as
        // "lng,lat".
        LocationEBData locationData = (LocationEBData) mLocationTextView.getTag();
        if (locationData != null) {
            String location = mLocationTextView.getText().toString();
            if (!TextUtils.equals(location, getString(R.string.location_str))) {
                publishDynamicsRequestBean.setAddress(location);
            }
            publishDynamicsRequestBean.setGeom(StringUtils.join(locationData.lng, ",", locationData.lat));
        }
        showLoadingView();
        mPresenter.publishDynamics(publishDynamicsRequestBean);
    }

    private void showPicSelector() {
        // At the limit it only shows a toast; the message is filled with the same integer resource
        // that mMaxImageCount is bound from.
        if (mImageSelectedCount == mMaxImageCount) {
            Resources resources = getApplicationContext().getResources();
            FToastUtils.toastCenter(StringUtils.format(resources.getString(R.string.most_optional_nine_pics_str),
                    resources.getInteger(R.integer.max_image_selected)));
            return;
        }
        if (mUploadPic == null) {
            mUploadPic = new UploadPic();
        }
        // The picker is asked for just the remaining room. For example, a limit of 9 with 4
        // already chosen allows 5 more. UploadPic is created lazily on first use and reused
        // afterwards.
        mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount - mImageSelectedCount, this);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_publish_dynamics;
    }

    @Override
    @OnClick({R.id.title_layout_left_imageView,
            R.id.publish_dynamics_pic_imageView,
            R.id.publish_dynamics_video_imageView,
            R.id.publish_dynamics_location_textView,
            R.id.publish_dynamics_emoji_imageView})
    public void onClick(View view) {
        if (mAntiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.publish_dynamics_emoji_imageView:
                // True means the emoji panel is open, so this tap closes it; otherwise the tap
                // opens it with onItemClickListener inserting the chosen emoji.
                boolean isOpened = Boolean.parseBoolean(mEmojiImageView.getTag().toString());
                if (isOpened) {
                    onEmojiHide();
                    mEmojiView.hiddenEmoji(mContentEditText);
                } else {
                    onEmojiShow();
                    mEmojiView.showEmoji(onItemClickListener, mContentEditText);
                }
                break;
            case R.id.publish_dynamics_pic_imageView:
                showPicSelector();
                break;
            // onActivityResult does not handle this request code. The recorded video comes back
            // through the VideoUploadSuccessEBData event handled by onVideoUploadSuccess.
            case R.id.publish_dynamics_video_imageView: {
                Intent intent = new Intent(this, VideoRecordActivity.class);
                startActivityForResult(intent, UploadPic.VIDEO_RECORD_REQUEST);
                break;
            }
            // The chosen place comes back as a LocationEBData event, handled by onLocationChoice.
            case R.id.publish_dynamics_location_textView: {
                Intent intent = new Intent(this, LocationActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * While the panel is open, the button shows a keyboard icon, which is what tapping it will
     * switch back to.
     */
    private void onEmojiShow() {
        mEmojiImageView.setTag(true);
        mEmojiImageView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        mEmojiImageView.setTag(false);
        mEmojiImageView.setImageResource(R.drawable.emoji_icon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUploadSuccess(VideoUploadSuccessEBData eBData) {
        mVideoUploadSuccessEBData = eBData;
        initPlayerView(eBData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results for any request are ignored before the request code is looked at.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // The camera path counts the image at once and decodes it on MyAsyncTask, which calls
        // onDoInBackground and then onPostExecute. If mUploadPic was never created, the result is
        // dropped.
        if (requestCode == UploadPic.PHOTO_REQUEST_CAMERA) {
            if (mUploadPic != null) {
                ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
                mImageSelectedCount++;
                showLoadingView();
                mAsyncTask = new MyAsyncTask(this);
                // The argument order (activity, request code, result code, intent) must match the
                // casts in onDoInBackground.
                mAsyncTask.execute(this, requestCode, resultCode, data);
                KeyboardUtil.hideKeyboard(this);
            }
        } else if (requestCode == UploadPic.PHOTO_REQUEST_GALLERY) {
            // Album picks join the same queue that EventBus picks use.
            onImageSelected(data.getStringArrayListExtra("images_selected"));
        }
    }

    /**
     * clickUploadPic is true for a retry tap on a cell already shown, and false when the queue has
     * just added the cell. Only the queued path hides the loading view and moves the queue on
     * here.
     */
    private void uploadPic(GridImageData gridImageData, boolean clickUploadPic) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            // 2: 上传失败
            gridImageData.uploadStatus = GridImageData.UPLOAD_FAILED;
            mRecyclerView.getAdapter().notifyDataSetChanged();
            if (!clickUploadPic) {
                hideLoadingView();
                // Without this call an offline queued upload would stall the queue, because no
                // presenter callback would arrive to call continueUploadImage.
                continueUploadImage();
            }
            return;
        }

        gridImageData.uploadStatus = GridImageData.UPLOADING;
        if (clickUploadPic) {
            // A retried cell is already on screen, so the grid is redrawn to show its uploading
            // state.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            hideLoadingView();
        }

        // The cell id is passed along and comes back in onUploadImageResult or onUploadImageError,
        // where it finds the cell again.
        mPresenter.uploadPic(gridImageData.filePath, gridImageData.id);
    }

    /**
     * Finds the cell by id rather than by position, because deletions shift positions while an
     * upload is in flight. A null path marks the cell failed and any other path marks it
     * successful. If the cell was deleted meanwhile, nothing matches and nothing changes.
     */
    private void updateUploadedFilePath(String filePath, String fileId) {
        GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        ArrayList<GridImageData> gridImageDataList = adapter.getData();
        final int N = gridImageDataList.size();
        GridImageData gridImageData;
        for (int i = 0; i < N; i++) {
            gridImageData = gridImageDataList.get(i);
            if (TextUtils.equals(gridImageData.id, fileId)) {
                gridImageData.uploadPath = filePath;
                gridImageData.uploadStatus = filePath == null ? GridImageData.UPLOAD_FAILED : GridImageData.UPLOAD_SUCCESS;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Handles the delete and retry actions from image cells in the grid.
     */
    private UploadImagePicViewHolder.OnImageOptionalListener onImageOptionalListener = new UploadImagePicViewHolder.OnImageOptionalListener() {
        @Override
        public void onDelImage(GridImageData gridImageData) {
            // Removes the cell whose id matches and lowers the selected count. Once only the add
            // cell is left, the grid is made INVISIBLE, which hides it but keeps its space.
            GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
            ArrayList<GridImageData> gridImageDataList = adapter.getData();
            final int N = gridImageDataList.size();
            GridImageData tempData;
            for (int index = 0; index < N; index++) {
                tempData = gridImageDataList.get(index);
                if (TextUtils.equals(tempData.id, gridImageData.id)) {
                    gridImageDataList.remove(index);
                    gridImageDataList.trimToSize();
                    mImageSelectedCount--;
                    adapter.notifyDataSetChanged();
                    if (gridImageDataList.size() == 1) {
                        ViewUtils.setViewVisibility(mRecyclerView, View.INVISIBLE);
                    }
                    break;
                }
            }
        }

        @Override
        public void retryUploadImage(GridImageData gridImageData) {
            uploadPic(gridImageData, true);
        }
    };

    /**
     * Can run on the worker thread started by continueUploadImage. The insert index is read there,
     * but the insertion and upload run on the UI thread through post. For example, [img, add] has
     * size 2, so the new cell goes in at 1, giving [img, new, add]. The random UUID is the key
     * used to match upload callbacks.
     */
    private void addPicToGridView(final UploadPic.PicChoiceData picChoiceData) {
        if (picChoiceData == null) {
            return;
        }
        final GridImageData gridImageData = new GridImageData();
        // 1: 图片
        gridImageData.viewType = GridImageData.PIC_CONTENT;
        gridImageData.id = UUID.randomUUID().toString();
        gridImageData.picPath = picChoiceData.srcUri;
        gridImageData.filePath = picChoiceData.srcPath;
        final GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        // Reading the size before post means a cell added by another pending post is not counted
        // in this index.
        final int index = gridImageAdapter.getData().size() - 1;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                gridImageAdapter.addData(gridImageData, index);
                uploadPic(gridImageData, false);
            }
        });
    }

    private UploadImageTakePicViewHolder.OnTakePicListener onTakePicListener = new UploadImageTakePicViewHolder.OnTakePicListener() {
        @Override
        public void onTakePic() {
            showPicSelector();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any character, even whitespace, enables the button; publishDynamics trims the text
            // and rejects blank input.
            int length = s.length();
            ViewUtils.setEnabled(mTitleRightTextView, length > 0);
        }
    };

    @Override
    public Object onDoInBackground(Object[] objects) {
        return mUploadPic.onPicChoiceResult((Activity) objects[0], (Integer) objects[1],
                (Integer) objects[2], (Intent) objects[3]);
    }

    @Override
    public void onPostExecute(Object o) {
        // The task is cancelled once its result is in, then the image is added and its upload
        // starts with clickUploadPic false.
        mAsyncTask.cancelTask();
        addPicToGridView((UploadPic.PicChoiceData) o);
    }

    /**
     * Sets page jump type 2 before the normal back handling. Both plain back and leaving after a
     * publish go through here.
     */
    private void onSupperBackPressed() {
        setPageJumpType(2);
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (isLoadingViewShow()) {
            hideLoadingView();
            return;
        }
        if (mEmojiView.onBackPressed()) {
            return;
        }
        boolean canDirectBack = canDirectBack();
        if (canDirectBack) {
            onSupperBackPressed();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Returns true only when the trimmed text is empty and the grid holds at most one cell, that
     * is only the add cell. Any text, or any image cell, leads to the confirm dialog.
     */
    private boolean canDirectBack() {
        boolean result = false;
        String content = mContentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
            if (gridImageAdapter == null) {
                return true;
            }
            ArrayList<GridImageData> selectedImages = gridImageAdapter.getData();
            if (ListUtils.isEmpty(selectedImages) || selectedImages.size() <= 1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Shows a centered dialog sized by DeviceUtils for portrait. Confirm discards the draft and
     * leaves, while cancel or a tap outside only closes the dialog.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.CommonRoundDialogStyle);
        dialog.setContentView(R.layout.dialog_common_layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        boolean isPortrait = true;
        params.width = DeviceUtils.getNormalDialogWidthOrHeight(this, isPortrait);
        window.setAttributes(params);
        TextView textView = dialog.findViewById(R.id.dialog_common_content_textView);
        textView.setText(R.string.give_up_dynamics_warning_str);
        dialog.findViewById(R.id.dialog_common_confirm_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                onSupperBackPressed();
            }
        });
        dialog.findViewById(R.id.dialog_common_cancel_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Posts ResetDefaultJumpEBData for its subscribers and cancels a camera decode still
        // running. mLocationUtils is created in initData, so destroy is reached only after
        // initData has run.
        EventBus.getDefault().post(new ResetDefaultJumpEBData());
        if (mAsyncTask != null) {
            mAsyncTask.cancelTask();
        }
        mLocationUtils.destroy();
        super.onDestroy();
    }

    @Override
    protected PublishDynamicsPresenter createPresenter() {
        return new PublishDynamicsPresenter();
    }

    @Override
    public void onPublishDynamicsResult(CommonResponse response) {
        ViewUtils.setEnabled(mTitleRightTextView, true);
        hideLoadingView();
        EventBus.getDefault().post(new PublishDynamicsEBData());
        mContentEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                onSupperBackPressed();
            }
        }, getResources().getInteger(R.integer.toast_hide_duration));
    }

    @Override
    public void onPublishDynamicsError(String error) {
        // The button is enabled again so that the same text can be published once more.
        ViewUtils.setEnabled(mTitleRightTextView, true);
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.publish_dynamics_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onGetTopicsResult(CommonResponse<LabelsListData> response) {
        hideLoadingView();
        LabelsListData data = response.getData();
        if (data == null) {
            return;
        }
        ArrayList<LabelsBean> list = data.getList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        initLabels(list);
    }

    @Override
    public void onGetTopicsError(String error) {
        hideLoadingView();
    }

    @Override
    public void onGetTipsContentSuccess(CommonResponse<AnnouncementData> response) {
        // Null data leaves the reminder as it is, while empty content hides it.
        AnnouncementData data = response.getData();
        if (data == null) {
            return;
        }
        String content = data.getContent();
        if (TextUtils.isEmpty(content)) {
            ViewUtils.setViewVisibility(remindText, View.GONE);
            return;
        }
        ViewUtils.setViewVisibility(remindText, View.VISIBLE);
        remindText.setText(content);
    }

    @Override
    public void onGetTipsContentFailed(String msg) {

    }

    @Override
    public void onUploadImageResult(CommonListResponse<UploadImgData> response, String fileId) {
        hideLoadingView();
        continueUploadImage();
        ArrayList<UploadImgData> filePathDataList = response.getData();
        if (ListUtils.isEmpty(filePathDataList)) {
            updateUploadedFilePath(null, fileId);
            return;
        }
        UploadImgData filePathData = filePathDataList.get(0);
        if (filePathData == null) {
            updateUploadedFilePath(null, fileId);
            return;
        }
        updateUploadedFilePath(filePathData.getFilename(), fileId);
    }

    @Override
    public void onUploadImageError(String error, String fileId) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
        updateUploadedFilePath(null, fileId);
        continueUploadImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChoice(LocationEBData locationEBData) {
        // An empty address resets the label to its placeholder and clears the tag, so
        // publishDynamics sends no location.
        if (TextUtils.isEmpty(locationEBData.address)) {
            mLocationTextView.setTextColor(mBlackColor);
            mLocationTextView.setText(R.string.location_str);
            mLocationTextView.setTag(null);
            mLocationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.current_location_icon, 0, 0, 0);
        } else {
            mLocationTextView.setText(locationEBData.address);
            mLocationTextView.setTextColor(mThemeColor);
            mLocationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.current_location_green_icon, 0, 0, 0);
            mLocationTextView.setTag(locationEBData);
        }

    }

    /**
     * Delivered on the main thread. The delegate's visibility change runs there, and its upload
     * work starts its own thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSelected(ImagesSelectedEBData images) {
        onImageSelected(images.images);
    }

    private void continueUploadImage() {
        // When the queue is empty, the toast reports that every upload is done. It is reached from
        // each upload callback, so it shows once the last queued image has finished.
        if (ListUtils.isEmpty(mTempSelectedImages)) {
            FToastUtils.makeStandardToast(R.string.all_file_upload_str, R.drawable.confirm_icon);
            return;
        }
        // The head is removed on the calling thread before the worker starts, so later calls take
        // the next path.
        final String filePath = mTempSelectedImages.remove(0);
        // 开启线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding runs at background priority, and addPicToGridView moves the grid
                // changes back to the UI thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                UploadPic.PicChoiceData picChoiceData = mUploadPic.initPicChoiceData(null, filePath);
                addPicToGridView(picChoiceData);
            }
        }).start();
    }

    //待上传的图片路径
    private ArrayList<String> mTempSelectedImages;

    @Override
    public void onImageSelected(ArrayList<String> filePathList) {
        if (ListUtils.isEmpty(filePathList)) {
            return;
        }
        // The whole batch is counted up front, before any image is added to the grid. It joins any
        // queue still pending, whose uploads continue it.
        ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
        mImageSelectedCount += filePathList.size();
        // An empty queue takes the passed list itself and starts the chain. Otherwise the paths
        // are appended and picked up by the chain already running.
        if (ListUtils.isEmpty(mTempSelectedImages)) {
            mTempSelectedImages = filePathList;
            continueUploadImage();
        } else {
            mTempSelectedImages.addAll(filePathList);
        }
    }

    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData emojiconsData, int position) {
            // Replaces the selected range with the emoji, or inserts it at the cursor when nothing
            // is selected. min and max handle a selection made backwards. A negative start means
            // there is no cursor, so the emoji is appended.
            Emojicon emotion = emojiconsData.emojicon;
            int start = mContentEditText.getSelectionStart();
            int end = mContentEditText.getSelectionEnd();
            if (start < 0) {
                mContentEditText.append(emotion.getEmoji());
            } else {
                mContentEditText.getText().replace(Math.min(start, end),
                        Math.max(start, end), emotion.getEmoji(), 0,
                        emotion.getEmoji().length());
            }
        }
    };

    /**
     * Rebuilds the topic row from scratch: each topic becomes a "#title#" chip with a right
     * margin, and a tap appends the chip text to the content.
     */
    private void initLabels(final ArrayList<LabelsBean> labelsBeanArrayList) {
        if (mLabelsLayout.getChildCount() > 0) {
            mLabelsLayout.removeAllViews();
        }
        if (ListUtils.isEmpty(labelsBeanArrayList)) {
            return;
        }
        Resources resources = getResources();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView labelsTextView;
        LinearLayout.LayoutParams layoutParams;
        int horizontalSpace = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
        final int N = labelsBeanArrayList.size();
        for (int i = 0; i < N; i++) {
            final LabelsBean labelsBean = labelsBeanArrayList.get(i);
            labelsTextView = (TextView) inflater.inflate(R.layout.labels_item, mLabelsLayout, false);
            labelsTextView.setText(StringUtils.join("#", labelsBean.getTitle(), "#"));
            labelsTextView.setTextColor(mWhiteColor);
            labelsTextView.setBackgroundResource(R.drawable.light_blue_color_big_round_rect_bg);
            labelsTextView.setEnabled(true);
            labelsTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // 控制添加到EditText的标签个数
                    Object countObj = mContentEditText.getTag();
                    if (countObj == null) {
                        mContentEditText.setTag(1);
                    } else {
                        int count = Integer.parseInt(countObj.toString());
                        if (count >= 5) {
                            FToastUtils.toastCenter(R.string.max_topic_count_str);
                            return;
                        }
                        mContentEditText.setTag(count + 1);
                    }

                    TextView labels = (TextView) view;
                    CharSequence result = StringUtils.join(mContentEditText.getText(), labels.getText());
                    // setText replaces the content, so the cursor is moved to the end to keep
                    // typing after the chip.
                    mContentEditText.setText(result);
                    mContentEditText.setSelection(result.length());
                }
            });
            layoutParams = (LinearLayout.LayoutParams) labelsTextView.getLayoutParams();
            layoutParams.rightMargin = horizontalSpace;
            labelsTextView.setLayoutParams(layoutParams);
            mLabelsLayout.addView(labelsTextView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVideoFinish(ResetDefaultJumpEBData data) {
        // Sets page jump type 1 when a ResetDefaultJumpEBData event arrives; onSupperBackPressed
        // sets it to 2.
        setPageJumpType(1);
    }

    private void initPlayerView(VideoUploadSuccessEBData videoResult) {
        // The stub is inflated only the first time, and a null cover view marks that it has not
        // happened yet. Later calls only rewrite mVideoPlayData, which the play button reads from
        // its tag.
        if (mVideoCoverImageView == null) {
            mPlayerViewStub.inflate();
            mVideoCoverImageView = findViewById(R.id.video_player_static_simple_cover_imageView);
            View playImageView = findViewById(R.id.video_player_static_simple_play_imageView);
            playImageView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpFullScreenVideoPlayer((VideoPlayData) v.getTag());
                }
            });
            playImageView.setTag(mVideoPlayData = new VideoPlayData());
        }

        mVideoPlayData.setSrc(videoResult.videoPreviewPath);
        mVideoPlayData.setPoster(videoResult.videoPreviewCover);
        mVideoPlayData.setNeedUpdateAfterPlay(false);
        mVideoPlayData.setWidth(videoResult.width);
        mVideoPlayData.setHeight(videoResult.height);
        // 0.5625 is 9/16, which gives a 16:9 cover. For example, a 1080 px width gives 607.5,
        // truncated to 607 px.
        float playerHeight = 0.5625f * mPlayerWidth;
        ImageLoader.displayImage(this, mVideoPlayData.getPoster(), mVideoCoverImageView, mPlayerWidth, (int) (playerHeight));
    }
}
