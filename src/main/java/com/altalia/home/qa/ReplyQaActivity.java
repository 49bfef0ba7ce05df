/*
 * Screen for answering a question: the user types text, inserts emoji, attaches photos from the
 * camera or the album, then submits the answer. Photos arrive through onActivityResult or an
 * ImagesSelectedEBData event and go into a grid adapter that keeps an add-picture tile in its last
 * place. Each photo gets a random id and is uploaded through the presenter, and the presenter's
 * callbacks use that id to record the server file name or a failure. Album batches are queued in
 * mTempSelectedImages and uploaded one at a time, with each upload callback starting the next.
 * Submission joins the file names of the successful uploads and is refused while any upload is
 * still running.
 */
package com.altalia.home.qa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.GridImageAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.ImagesSelectedEBData;
import com.altalia.eb.bean.ReplyQaEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.altalia.mvp.inter.ReplyQaInter;
import com.altalia.mvp.presenter.ReplyQaPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.GridImageData;
import com.altalia.request.bean.ReplyQaRequestBean;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.UploadImgData;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.ui.utils.UploadPic;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyAsyncTask;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.UploadImagePicViewHolder;
import com.altalia.viewholder.UploadImageTakePicViewHolder;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReplyQaActivity
        extends MVPBaseActivity<ReplyQaInter, ReplyQaPresenter>
        implements View.OnClickListener, ReplyQaInter, MyAsyncTask.OnAsyncTaskListener {
    /**
     * Answer button in the title bar; it is inflated from a ViewStub in initView, so it is null
     * until initView has run.
     */
    private TextView mTitleRightTextView;
    @BindView(R.id.reply_qa_bottom_layout)
    View mBottomLayout;
    @BindView(R.id.reply_qa_content_editText)
    EditText mContentEditText;
    @BindView(R.id.reply_qa_images_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Upper limit on attached photos; showPicSelector compares the selected count against it and
     * passes the remaining room to the picker.
     */
    @BindInt(R.integer.max_image_selected)
    int mMaxImageCount;
    // 已经选中的图片数量
    private int mImageSelectedCount;
    // 图片的宽度
    private int mImageSize;
    /**
     * Decodes a camera result off the main thread; it is cancelled in onPostExecute and again in
     * onDestroy.
     */
    private MyAsyncTask mAsyncTask;
    /**
     * Created lazily in showPicSelector and reused afterwards by the background decode and the
     * album queue.
     */
    private UploadPic mUploadPic;
    /**
     * Album paths still waiting to be added and uploaded; continueUploadImage takes them from the
     * head one at a time.
     */
    private ArrayList<String> mTempSelectedImages;
    @BindView(R.id.reply_qa_emoji_imageView)
    ImageView mEmojiImageView;
    @BindView(R.id.reply_qa_emoji_view)
    EmojiView mEmojiView;
    /**
     * Question id read from the "qa_id" intent extra and sent as the post id of the reply.
     */
    private String mQaId;

    private UploadImagePicViewHolder.OnImageOptionalListener onImageOptionalListener = new UploadImagePicViewHolder.OnImageOptionalListener() {

        // Removes the tile whose id matches, decrements the selected count and hides the grid once
        // only the add-picture tile is left.
        @Override
        public void onDelImage(GridImageData gridImageData) {
            GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
            ArrayList<GridImageData> data = adapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(data.get(i).id, gridImageData.id)) {
                    data.remove(i);
                    data.trimToSize();
                    mImageSelectedCount--;
                    adapter.notifyDataSetChanged();
                    // A size of 1 means only the add-picture tile remains; INVISIBLE hides the
                    // grid but keeps its layout space.
                    if (data.size() == 1) {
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
        public void afterTextChanged(Editable editable) {
            // Untrimmed length, so whitespace alone enables the button; replyQa then rejects it
            // after trimming.
            int inputLength = editable.length();
            ViewUtils.setEnabled(mTitleRightTextView, inputLength > 0);
        }
    };
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate, so it is in place before the base activity's own creation
        // steps run.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.title_layout_left_imageView)).setImageResource(R.drawable.black_close_36_icon);
        Resources resources = getResources();
        ((ViewStub) findViewById(R.id.title_layout_right_viewStub)).inflate();
        mTitleRightTextView = findViewById(R.id.common_title_right_textView);
        mTitleRightTextView.setText(R.string.answer_double_str);
        mTitleRightTextView.setEnabled(false);
        mTitleRightTextView.getPaint().setFakeBoldText(true);
        int horizontalPadding = resources.getDimensionPixelOffset(R.dimen.standard_middle_margin);
        int verticalPadding = resources.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        mTitleRightTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        mTitleRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size2));
        mTitleRightTextView.setBackgroundResource(R.drawable.gray_yellow_big_round_button_enable_selector);
        mTitleRightTextView.setTextColor(SDKUtils.getColorStateList(this, R.color.white_black_text_enable_selector));
        mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                replyQa();
            }
        });
        // The emoji button's tag holds the panel state as a Boolean; onClick reads it and
        // onEmojiShow and onEmojiHide flip it.
        mEmojiImageView.setTag(false);
        mContentEditText.getLayoutParams().height = DeviceUtils.getScreenWidthAndHeight(this, false) / 3;
        mContentEditText.addTextChangedListener(mTextWatcher);
        mRecyclerView.setHasFixedSize(true);
        // Four-column grid; mImageSize below is computed to match these four columns.
        GridLayoutManager layoutManger = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManger);
        int divideColor = SDKUtils.getColor(this, R.color.colorTransparent);
        int dividerSize = resources.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
        int horizontalPadding2 = resources.getDimensionPixelOffset(R.dimen.vertical_margin) * 2;
        // Width of one cell: screen width minus three gaps between four columns and padding on
        // both sides, divided by four. For example, with a width of 1080, a divider of 8 and a
        // margin of 16: (1080 - 24 - 32) / 4 = 256.
        mImageSize = (DeviceUtils.getScreenWidthAndHeight(this, true) - dividerSize * 3 - horizontalPadding2) / 4;

        RecyclerView.ItemDecoration item = new HorizontalDividerItemDecoration.Builder(this)
                .color(divideColor)
                .size(dividerSize)
                .build();
        mRecyclerView.addItemDecoration(item);
        item = new VerticalDividerItemDecoration.Builder(this)
                .color(divideColor)
                .size(dividerSize)
                .build();
        mRecyclerView.addItemDecoration(item);
        // The grid starts with only the add-picture tile; photos are later inserted in front of
        // it.
        ArrayList<GridImageData> data = new ArrayList<>();
        GridImageData imageData = new GridImageData();
        imageData.viewType = GridImageData.ADD_PIC_CONTENT;
        data.add(imageData);
        GridImageAdapter recyclerAdapter = new GridImageAdapter(this, onImageOptionalListener, onTakePicListener, mImageSize);
        mRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.updateData(data);
        ViewUtils.setViewVisibility(mRecyclerView, View.INVISIBLE);
        mEmojiView.hiddenEmoji(mContentEditText);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // The keyboard and the emoji panel must not be open together, so the panel is closed
            // and the icon reset whenever the keyboard appears.
            @Override
            public void keyBoardShow(int height) {
                // 防止同时弹起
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
        mQaId = getIntent().getStringExtra("qa_id");
    }

    @Override
    protected ReplyQaPresenter createPresenter() {
        return new ReplyQaPresenter();
    }

    @OnClick({R.id.reply_qa_pic_imageView, R.id.title_layout_left_imageView, R.id.reply_qa_emoji_imageView})
    @Override
    public void onClick(View view) {
        // A repeated tap that arrives too soon is ignored.
        if (mAntiShake.check()) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.title_layout_left_imageView:
                // Closing goes through onBackPressed, so the same loading, emoji and
                // unsaved-content checks apply as for the system back key.
                onBackPressed();
                break;
            case R.id.reply_qa_pic_imageView:
                showPicSelector();
                break;
            case R.id.reply_qa_emoji_imageView:
                // The tag is true while the panel is open, so a tap closes it; otherwise the panel
                // opens with onItemClickListener to insert the chosen emoji.
                if (Boolean.parseBoolean(mEmojiImageView.getTag().toString())) {
                    onEmojiHide();
                    mEmojiView.hiddenEmoji(mContentEditText);
                } else {
                    onEmojiShow();
                    mEmojiView.showEmoji(onItemClickListener, mContentEditText);
                }
                break;
            default:
                break;
        }
    }

    private void showPicSelector() {
        // With nine allowed and nine selected, a toast shows the limit; otherwise, with three
        // selected, the picker may offer six more.
        if (mImageSelectedCount == mMaxImageCount) {
            Resources resources = getApplicationContext().getResources();
            String formatStr = resources.getString(R.string.most_optional_nine_pics_str);
            formatStr = StringUtils.format(formatStr, resources.getInteger(R.integer.max_image_selected));
            FToastUtils.toastCenter(formatStr);
            return;
        }
        if (mUploadPic == null) {
            mUploadPic = new UploadPic();
        }
        mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount - mImageSelectedCount, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture changes nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == UploadPic.PHOTO_REQUEST_CAMERA) {
            if (mUploadPic != null) {
                ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
                // The count and the loading view change before decoding starts; addPicToGridView
                // and uploadPic finish the flow once the async task returns.
                mImageSelectedCount++;
                showLoadingView();
                mAsyncTask = new MyAsyncTask(this);
                mAsyncTask.execute(this, requestCode, resultCode, data);
            }
        } else {
            if (requestCode == UploadPic.PHOTO_REQUEST_GALLERY) {
                // Album picks return a list of paths that goes through the same queue as
                // event-delivered selections.
                ArrayList<String> selectedImages = data.getStringArrayListExtra("images_selected");
                onImageSelected(selectedImages);
            }
        }
    }

    /**
     * Uploads one tile. reUpload is false for first uploads, which run inside the loading and
     * queue flow, and true for retries from the tile.
     */
    private void uploadPic(GridImageData imageData, boolean reUpload) {
        String filePath = imageData.filePath;
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getApplicationContext(), true);
        // Offline, the tile is marked failed; a first upload also hides the loading view and moves
        // on to the next queued path, because no presenter callback will come to do it.
        if (!networkAvailable) {
            // 上传失败
            imageData.uploadStatus = GridImageData.UPLOAD_FAILED;
            mRecyclerView.getAdapter().notifyDataSetChanged();
            if (!reUpload) {
                hideLoadingView();
                continueUploadImage();
            }
            return;
        }
        // 上传中
        imageData.uploadStatus = GridImageData.UPLOADING;
        if (reUpload) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            hideLoadingView();
        }
        // The tile id goes along with the request so the result callbacks can find this tile
        // again.
        mPresenter.uploadPic(filePath, imageData.id);
    }

    /**
     * Matches the tile by id; if the tile was deleted before the upload finished, nothing is
     * updated.
     */
    private void updateUploadedFilePath(String uploadedFilePath, String picId) {

        GridImageAdapter recyclerAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        if (recyclerAdapter == null) {
            return;
        }

        ArrayList<GridImageData> data = recyclerAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            GridImageData gridImageData = data.get(i);
            if (TextUtils.equals(gridImageData.id, picId)) {
                gridImageData.uploadPath = uploadedFilePath;
                // 2: 上传失败, 1: 上传成功
                gridImageData.uploadStatus = uploadedFilePath == null ? GridImageData.UPLOAD_FAILED : GridImageData.UPLOAD_SUCCESS;
                recyclerAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Builds a tile with a random UUID, which onDelImage, retries and upload results all use to
     * find it.
     */
    private void addPicToGridView(final UploadPic.PicChoiceData result) {
        if (result == null) {
            return;
        }
        final GridImageData gridImageData = new GridImageData();
        gridImageData.viewType = GridImageData.PIC_CONTENT;
        gridImageData.id = UUID.randomUUID().toString();
        gridImageData.picPath = result.srcUri;
        gridImageData.filePath = result.srcPath;
        final GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        // The size is read before posting, and insertion at size - 1 keeps the add tile last:
        // [img1, add] has size 2, so the new image goes to index 1, giving [img1, img2, add].
        final int size = gridImageAdapter.getData().size();
        // Insertion and upload run on the main thread, as this method is also called from the
        // worker thread in continueUploadImage.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                gridImageAdapter.addData(gridImageData, size - 1);
                uploadPic(gridImageData, false);
            }
        });
    }

    @Override
    public Object onDoInBackground(Object[] params) {
        // The params follow the order passed to execute in onActivityResult: activity, request
        // code, result code, intent.
        return mUploadPic.onPicChoiceResult((Activity) params[0], (Integer) params[1], (Integer) params[2], (Intent) params[3]);
    }

    @Override
    public void onPostExecute(Object result) {
        mAsyncTask.cancelTask();
        addPicToGridView((UploadPic.PicChoiceData) result);
    }

    private void onSupperBackPressed() {
        setPageJumpType(2);
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While loading, back only hides the loading view and the screen stays open.
        if (isLoadingViewShow()) {
            hideLoadingView();
            return;
        }
        //优先处理是否显示表情界面
        if (mEmojiView.onBackPressed())
            return;
        // Nothing typed and no photo added leaves at once; otherwise the user must confirm
        // dropping the answer.
        boolean canDirectBack = canDirectBack();
        if (canDirectBack) {
            setPageJumpType(2);
            super.onBackPressed();
        } else {
            showConfirmDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether the answer was sent or dropped.
        EventBus.getDefault().post(new ResetDefaultJumpEBData());
        mContentEditText.removeTextChangedListener(mTextWatcher);
        if (mAsyncTask != null) {
            mAsyncTask.cancelTask();
        }
        super.onDestroy();
    }

    /**
     * True when the trimmed text is empty and the grid holds at most the add-picture tile; failed
     * uploads still count as content.
     */
    private boolean canDirectBack() {
        String content = mContentEditText.getText().toString(). trim ();
        if (!TextUtils.isEmpty(content)) {
            return false;
        }

        GridImageAdapter recyclerAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        if (recyclerAdapter == null) {
            return true;
        }

        ArrayList<GridImageData> data = recyclerAdapter.getData();
        // Size 1 means only the add-picture tile is present.
        return ListUtils.isEmpty(data) || data.size() <= 1;
    }


    private void showConfirmDialog() {

        final Dialog dialog = new Dialog(this, R.style.CommonRoundDialogStyle);

        dialog.setContentView(R.layout.dialog_common_layout);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog is centered, with its height wrapping the content and its width taken from
        // DeviceUtils.
        wl.width = DeviceUtils.getNormalDialogWidthOrHeight(this, true);
        dialogWindow.setAttributes(wl);
        TextView content = dialog.findViewById(R.id.dialog_common_content_textView);
        content.setText(R.string.confirm_drop_answer_str);
        dialog.findViewById(R.id.dialog_common_confirm_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                setPageJumpType(2);
                // Confirm closes the dialog and leaves through onSupperBackPressed, which skips
                // this screen's back checks.
                onSupperBackPressed();
            }
        });
        dialog.findViewById(R.id.dialog_common_cancel_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Advances the album queue by one path, or shows the all-uploaded toast when it is empty; it
     * runs after each upload result, error or offline failure, so a batch uploads one image at a
     * time.
     */
    private void continueUploadImage() {

        // Also reached after a camera upload or a retry when no album batch is pending, so the
        // toast shows then as well.
        if (ListUtils.isEmpty(mTempSelectedImages)) {
            FToastUtils.makeStandardToast(R.string.all_file_upload_str, R.drawable.confirm_icon);
            return;
        }
        // The head is taken here on the main thread, so a batch appended meanwhile is safe.
        final String imagePath = mTempSelectedImages.remove(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Building the choice data from a path runs on a low-priority worker thread;
                // addPicToGridView then posts the insertion back to the grid.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                UploadPic.PicChoiceData data = mUploadPic.initPicChoiceData(null, imagePath);
                addPicToGridView(data);
            }
        }).start();
    }

    @Override
    public void onImageSelected(ArrayList<String> selectedImages) {
        if (ListUtils.isEmpty(selectedImages)) {
            return;
        }
        ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
        // The count rises by the whole batch at once, before any of it is added to the grid, so
        // showPicSelector's limit check already includes queued images.
        mImageSelectedCount += selectedImages.size();
        // A queue still pending is appended to; its running uploads continue it.
        if (ListUtils.isEmpty(mTempSelectedImages)) {
            mTempSelectedImages = selectedImages;
            continueUploadImage();
        } else {
            mTempSelectedImages.addAll(selectedImages);
        }
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyQaImageSelected(ImagesSelectedEBData event) {
        // Event-delivered selections share the same counting and queueing as album results.
        onImageSelected(event.images);
    }

    /**
     * Sends the answer: network check, trimmed text required, then image paths collected from the
     * grid.
     */
    private void replyQa() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        String content = mContentEditText.getText().toString(). trim ();
        if (TextUtils.isEmpty(content)) {
            FToastUtils.toastCenter(R.string.please_input_content_str);
            return;
        }
        ReplyQaRequestBean bean = new ReplyQaRequestBean();
        bean.setContent(content);
        bean.setPost_id(mQaId);
        // "0" is always sent as reply_id from this screen.
        bean.setReply_id("0");
        GridImageAdapter recyclerAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        ArrayList<GridImageData> imageDates = recyclerAdapter.getData();
        if (!ListUtils.isEmpty(imageDates)) {
            StringBuilder sb = new StringBuilder();
            int size = imageDates.size();
            // Any tile still uploading aborts the send; failed tiles and the add tile are skipped,
            // so only uploaded names are joined, as in "a.jpg,b.jpg," with a trailing comma.
            for (int i = 0; i < size; i++) {
                GridImageData data = imageDates.get(i);
                if (data == null) {
                    continue;
                }
                int status = data.uploadStatus;
                if (status == GridImageData.UPLOADING) {
                    FToastUtils.toastCenter(R.string.image_uploading_str);
                    return;
                }
                if (status == GridImageData.UPLOAD_SUCCESS && data.viewType != GridImageData.ADD_PIC_CONTENT) {
                    sb.append(data.uploadPath);
                    sb.append(",");
                }
            }
            bean.setImgpath(sb.toString());
        }
        showLoadingView();
        // The loading view stays up until onReplyQaResult or onReplyQaError hides it.
        mPresenter.replyQa(bean);
    }

    @Override
    public void onUploadImageResult(CommonListResponse<UploadImgData> response, String picId) {
        hideLoadingView();
        // The next queued image starts before this result is recorded, so the queue keeps moving
        // whatever the response holds.
        continueUploadImage();
        ArrayList<UploadImgData> result = response.getData();
        if (ListUtils.isEmpty(result)) {
            updateUploadedFilePath(null, picId);
            return;
        }
        // Only the first returned entry is used, since each request uploads one file.
        UploadImgData imgData = result.get(0);
        if (imgData == null) {
            updateUploadedFilePath(null, picId);
            return;
        }
        updateUploadedFilePath(imgData.getFilename(), picId);
    }

    @Override
    public void onUploadImageError(String errorMsg, String picId) {
        // An error is treated like an empty result: the tile is marked failed and the queue
        // advances.
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
        updateUploadedFilePath(null, picId);
        continueUploadImage();
    }

    @Override
    public void onReplyQaResult(CommonResponse<CommentResultData> response) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.publish_dynamics_success_str, R.drawable.confirm_icon);
        // ReplyQaEBData is posted to other subscribers, then the screen closes after the toast's
        // display time, bypassing the unsaved-content dialog.
        EventBus.getDefault().post(new ReplyQaEBData());
        mEmojiImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onSupperBackPressed();
            }
        }, getResources().getInteger(R.integer.toast_hide_duration));
    }


    @Override
    public void onReplyQaError(String errorMsg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.publish_dynamics_failed_str, R.drawable.warining_icon);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_reply_qa_layout;
    }

    /**
     * Tag true plus the keyboard icon means the emoji panel is open and a tap switches back to
     * typing.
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
     * Inserts the picked emoji at the cursor, or replaces the selection with it.
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {

        @Override
        public void onItemClick(View itemView, EmojiconsData data, int position) {
            Emojicon emojicon = data.emojicon;
            int startPosition = mContentEditText.getSelectionStart();
            int endPosition = mContentEditText.getSelectionEnd();
            // A negative start means there is no cursor, so the emoji is appended to the end.
            if (startPosition < 0) {
                mContentEditText.append(emojicon.getEmoji());
            } else {
                // Min and max order the range for a backward selection: a selection from 5 back to
                // 2 replaces characters 2 to 5.
                mContentEditText.getText().replace(Math.min(startPosition, endPosition),
                        Math.max(startPosition, endPosition),
                        emojicon.getEmoji(),
                        0,
                        emojicon.getEmoji().length());
            }
        }
    };
}
