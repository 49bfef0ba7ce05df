/*
 * Picks camp photos from the album or camera, uploads them one at a time, and posts the uploaded
 * file names with an optional caption for the intent's camp id. Album picks come from
 * onActivityResult or an EventBus event and join the mTempSelectedImages queue.
 * continueUploadImage takes the queue's head, turns it into pick data on a worker thread, inserts
 * a grid item before the take-picture cell and has the presenter upload it. Camera results are
 * processed in MyAsyncTask and then go through the same insert-and-upload step. Upload callbacks
 * mark the item found by its UUID and start the next queued path, and publishComment sends only
 * the items that succeeded.
 */
package com.altalia.home.camp;

import android.app.Activity;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.altalia.eb.bean.ImagesSelectedEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampUploadImgInter;
import com.altalia.mvp.presenter.CampUploadImgPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.CampDetailsCommentReplyRequestBean;
import com.altalia.request.bean.GridImageData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.UploadImgData;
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

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uploads pictures of a camp ("camp_id"), with an optional caption: each picked image is uploaded
 * one at a time, and publishing sends the uploaded ones; the caller gets RESULT_OK.
 */
public final class CampUploadImgActivity extends MVPBaseActivity<CampUploadImgInter, CampUploadImgPresenter> implements CampUploadImgInter, View.OnClickListener ,MyAsyncTask.OnAsyncTaskListener {
    /**
     * Grid of picked images. Its GridImageAdapter list always ends with the take-picture item, and
     * every method here reads that list back through getAdapter().
     */
    @BindView(R.id.camp_comment_img_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.camp_comment_content_editText)
    EditText mContentEditText;
    /**
     * Most images allowed in the grid. The view binding fills it from the integer resource, so it
     * is zero until binding has run.
     */
    @BindInt(R.integer.max_image_selected)
    int mMaxImageCount;
    /**
     * Publish button in the title bar, inflated from the ViewStub in initView.
     */
    private TextView mTitleRightTextView;
    /**
     * Camera-result task, kept so that onPostExecute and onDestroy can cancel it.
     */
    private MyAsyncTask mAsyncTask;
    /**
     * Registered in initView and removed in onDestroy. All three callbacks are empty, so typing
     * changes nothing else on screen.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The caption is optional; publishing is checked against the uploaded images.
        }
    };
    /**
     * Counts images in the grid plus those queued or still being prepared. Camera and album picks
     * raise it, deleting lowers it, and showPicSelector compares it with mMaxImageCount.
     */
    private int mImageSelectedCount;
    /**
     * Queue of album paths waiting to upload. A non-null value means an upload chain is running,
     * and continueUploadImage sets it back to null once the queue is empty.
     */
    private ArrayList<String> mTempSelectedImages;
    /**
     * When check() returns true, onClick ignores the tap.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Grid callbacks. Images are matched by their random UUID id, not by list position.
     */
    private UploadImagePicViewHolder.OnImageOptionalListener onImageOptionalListener = new UploadImagePicViewHolder.OnImageOptionalListener() {
        @Override
        public void onDelImage(GridImageData gridImageData) {
            GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
            ArrayList<GridImageData> data = adapter.getData();
            int count = data.size();

            // count is read once, but this is safe because the loop breaks right after the single
            // remove.
            for (int i = 0; i < count; i++) {
                GridImageData imageData = data.get(i);
                String id = gridImageData.id;

                if (!TextUtils.equals(imageData.id, id)) {
                    continue;
                }

                data.remove(i);
                data.trimToSize();
                // Keeps the selected count in step with the grid, so showPicSelector lets another
                // image be picked.
                mImageSelectedCount--;
                adapter.notifyDataSetChanged();

                // only the take-picture item is left
                if(data.size() == 1){
                    ViewUtils.setViewVisibility(mRecyclerView, View.INVISIBLE);
                }
                break;
            }
        }

        @Override
        public void retryUploadImage(GridImageData gridImageData) {
            // A retry reuses the same item and id. uploadPic skips continueUploadImage for
            // retries, so the album queue does not advance a second time.
            uploadPic(gridImageData, true);
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_upload_img;
    }

    /**
     * Created on the first showPicSelector call and then reused. The camera branch, the worker
     * threads and onDoInBackground all rely on it being set.
     */
    private UploadPic mUploadPic;
    /**
     * Camp id from the "camp_id" extra, sent as c_id. It stays null when the extra is missing.
     */
    private String mCampId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus has to be enabled before super.onCreate, which is presumably where registration
        // happens. Otherwise onImageSelected(ImagesSelectedEBData) would not receive events.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mCampId = intent.getStringExtra("camp_id");
    }

    @Override
    public void initView() {
        Resources resources = getResources();

        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.camp_upload_img_str);
        ImageView leftImageView = findViewById(R.id.title_layout_left_imageView);
        leftImageView.setImageResource(R.drawable.black_close_36_icon);

        ViewStub rightViewStub = findViewById(R.id.title_layout_right_viewStub);
        // The publish TextView exists only after the stub is inflated, so the findViewById below
        // must come after this call.
        rightViewStub.inflate();
        mTitleRightTextView = findViewById(R.id.common_title_right_textView);
        mTitleRightTextView.setText(R.string.publish_str);
        TextPaint paint = mTitleRightTextView.getPaint();
        paint.setFakeBoldText(true);

        int horizontalSpace = resources.getDimensionPixelOffset(R.dimen.standard_middle_margin);
        int verticalSpace = resources.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        mTitleRightTextView.setPadding(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace);
        mTitleRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size2));
        mTitleRightTextView.setBackgroundResource(R.drawable.gray_theme_40_round_button_enable);
        mTitleRightTextView.setTextColor(SDKUtils.getColorStateList(this, R.color.colorWhite));
        // Publishing goes through MyDebouncingOnClickListener.doClick rather than onClick, so this
        // button bypasses the AntiShake check in onClick.
        mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                publishComment();
            }
        });

        mContentEditText.addTextChangedListener(mTextWatcher);
        ViewGroup.LayoutParams layoutParams = mContentEditText.getLayoutParams();
        // The text box height is one third of the screen height. A false second argument is taken
        // as height, since true is used for width below.
        layoutParams.height = DeviceUtils.getScreenWidthAndHeight(this, false) / 3;

        int spanCount = 4;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
        // The dividers are transparent, so they only add a gap of space pixels between cells in
        // both directions.
        int color = SDKUtils.getColor(this, R.color.colorTransparent);
        int space = resources.getDimensionPixelSize(R.dimen.standard_ss_small_margin);

        int screenWidth = DeviceUtils.getScreenWidthAndHeight(this, true);
        int verticalMounts = resources.getDimensionPixelOffset(R.dimen.vertical_margin) * 2;
        // The cell side fills the screen width minus the margins on both sides and the three gaps
        // between four columns. For example, a width of 1080, margins of 2×30 and gaps of 3×10
        // give (1080-60-30)/4 = 247.
        int viewSize = (screenWidth - verticalMounts - space * (spanCount - 1)) / spanCount;
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(color).size(space).build());
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).color(color).size(space).build());

        // The grid always starts with just the take-picture item. Image items are inserted before
        // it, so it stays last.
        ArrayList<GridImageData> imageDataArrayList = new ArrayList<>();
        GridImageData imageData = new GridImageData();
        // view type 0: take-picture item
        imageData.viewType = GridImageData.ADD_PIC_CONTENT;
        imageDataArrayList.add(imageData);

        // viewSize is given to the adapter as the cell size. The two listeners route delete, retry
        // and take-picture taps back to this activity.
        GridImageAdapter gridImageAdapter = new GridImageAdapter(this, onImageOptionalListener, onTakePicListener, viewSize, R.drawable.take_pic_icon);
        mRecyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.updateData(imageDataArrayList);
    }

    /**
     * Collects the uploaded paths and sends the reply. Nothing is sent while any item is uploading
     * or when no item has uploaded, and failed items are left out.
     */
    private void publishComment(){
        if(!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)){
            return;
        }

        // The caption may be empty and is sent as it is.
        String content = mContentEditText.getText().toString();

        GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        ArrayList<GridImageData> data = gridImageAdapter.getData();
        // Stays null only if the adapter data is empty. That cannot happen while the take-picture
        // item is present, so toString below does not fail.
        StringBuilder stringBuilder = null;

        if(!ListUtils.isEmpty(data)){
            stringBuilder = new StringBuilder();
            int count = data.size();
            for (int i = 0; i < count; i++) {
                GridImageData gridImageData = data.get(i);
                if (gridImageData == null) {
                    continue;
                }

                // upload status 3: still uploading
                if(gridImageData.uploadStatus == GridImageData.UPLOADING){
                    FToastUtils.toastCenter(R.string.image_uploading_str);
                    return;
                }

                // upload status 1: uploaded
                if(gridImageData.uploadStatus == GridImageData.UPLOAD_SUCCESS && gridImageData.viewType != GridImageData.ADD_PIC_CONTENT){
                    // Each path is followed by a comma, so uploads "a.jpg" and "b.jpg" give
                    // "a.jpg,b.jpg,", trailing comma included.
                    stringBuilder.append(gridImageData.uploadPath).append(",");
                }
            }
        }

        if (stringBuilder == null || stringBuilder.length() == 0) {
            FToastUtils.toastCenter(R.string.camp_upload_img_empty_str);
            return;
        }

        // Hidden again in onCommentResult or onCommentError.
        showLoadingView();

        CampDetailsCommentReplyRequestBean requestBean = new CampDetailsCommentReplyRequestBean();
        requestBean.setImgpath(stringBuilder.toString());
        requestBean.setC_id(mCampId);
        requestBean.setContent(content);

        mPresenter.replyComment(requestBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera returns here without changing the count or the grid.
        if(resultCode == RESULT_CANCELED){
            return;
        }

        // 1000 is the camera or single-pick result. Decoding runs off the main thread in
        // MyAsyncTask, and the count goes up before the image reaches the grid.
        if(requestCode == UploadPic.PHOTO_REQUEST_CAMERA){
            // mUploadPic is set only by showPicSelector in this instance, and onDoInBackground
            // needs it, so a camera result without it is ignored.
            if(mUploadPic != null){
                ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
                mImageSelectedCount++;
                showLoadingView();
                mAsyncTask = new MyAsyncTask(this);
                // The argument order here must match the casts in onDoInBackground: activity,
                // request code, result code, intent.
                mAsyncTask.execute(this, requestCode, resultCode, data);
            }
        }else if(requestCode == UploadPic.PHOTO_REQUEST_GALLERY){
            // The album result carries the picked paths under "images_selected". They join the
            // same upload queue as picks that arrive by EventBus.
            ArrayList<String> imagesList = data.getStringArrayListExtra("images_selected");
            onImageSelected(imagesList);
        }
    }

    @Override
    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        if(mAntiShake.check()){
            return;
        }

        // Closing goes through onBackPressed, so a visible loading view is dismissed first instead
        // of leaving the screen.
        onBackPressed();
    }

    private void showPicSelector() {
        // The limit check uses ==, so the count must never go past mMaxImageCount. Each picker is
        // told how many slots remain.
        if(mImageSelectedCount == mMaxImageCount){
            Context applicationContext = getApplicationContext();
            Resources resources = applicationContext.getResources();
            // The toast text is formatted with the same max_image_selected integer that fills
            // mMaxImageCount.
            FToastUtils.toastCenter(StringUtils.format(resources.getString(R.string.most_optional_nine_pics_str), resources.getInteger(R.integer.max_image_selected)));
            return;
        }

        if(mUploadPic == null){
            mUploadPic = new UploadPic();
        }
        // The picker gets the number of slots left. For example, with 9 allowed and 4 selected, up
        // to 5 more can be picked.
        mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount - mImageSelectedCount, this);
    }

    private UploadImageTakePicViewHolder.OnTakePicListener onTakePicListener = new UploadImageTakePicViewHolder.OnTakePicListener() {
        @Override
        public void onTakePic() {
            showPicSelector();
        }
    };

    /**
     * Delivered on the main thread. onImageSelected then starts its own worker thread, and the
     * grid changes are posted back to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSelected(ImagesSelectedEBData imagesSelectedEBData){
        onImageSelected(imagesSelectedEBData.images);
    }

    /**
     * Sends the next queued image. It is called again after each upload finishes, whether it
     * succeeded or failed, so images go up one at a time in selection order. An empty queue shows
     * the "all uploaded" toast.
     */
    private void continueUploadImage(){
        if(ListUtils.isEmpty(mTempSelectedImages)){
            // null, not an empty list, tells onImageSelected that no chain is running, so the next
            // batch starts a fresh one.
            mTempSelectedImages = null;
            FToastUtils.makeStandardToast(R.string.all_file_upload_str, R.drawable.confirm_icon);
            return;
        }
        // Remove, not get. Each call takes the queue's head so no image is uploaded twice.
        final String imagePath = mTempSelectedImages.remove(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Background priority keeps file preparation from competing with the UI thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                // Builds the pick data from the path on this worker thread. addPicToGridView
                // returns without inserting or uploading when it gets null.
                UploadPic.PicChoiceData picChoiceData = mUploadPic.initPicChoiceData(null, imagePath);
                addPicToGridView(picChoiceData);
            }
        }).start();
    }

    @Override
    public void onImageSelected(ArrayList<String> images) {
        if (ListUtils.isEmpty(images)) {
            return;
        }

        // Appends to a queue still pending, whose running chain picks the images up. The whole
        // batch is counted at once, before any upload finishes.
        boolean chainRunning = mTempSelectedImages != null;
        if (chainRunning) {
            mTempSelectedImages.addAll(images);
        } else {
            mTempSelectedImages = new ArrayList<>(images);
        }
        ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
        mImageSelectedCount += images.size();
        if (!chainRunning) {
            continueUploadImage();
        }
    }

    /**
     * Starts one item's upload. isRetryUpload is true only for the retry tap; first uploads come
     * from addPicToGridView as part of the queue chain.
     */
    private void uploadPic(GridImageData gridImageData, boolean isRetryUpload) {
        if(!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)){
            // Status 2 means failed. It is set without contacting the server, so the item shows a
            // retry option.
            gridImageData.uploadStatus = GridImageData.UPLOAD_FAILED;
            // Redraws the grid so the item's failed status shows.
            mRecyclerView.getAdapter().notifyDataSetChanged();
            if(!isRetryUpload){
                hideLoadingView();
                // Offline first uploads still advance the queue, so each remaining path is
                // inserted and tried in turn.
                continueUploadImage();
            }
            return;
        }

        // Set before the request, so publishComment refuses to send until the result arrives.
        gridImageData.uploadStatus = GridImageData.UPLOADING;

        if(isRetryUpload){
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }else{
            // On a first upload the loading view opened for picking or decoding is closed. The
            // item's own status shows progress from here.
            hideLoadingView();
        }

        // The UUID travels with the request and comes back in onUploadImageResult or
        // onUploadImageError, where it finds this item.
        mPresenter.uploadPic(gridImageData.filePath, gridImageData.id);
    }

    /**
     * Finds the item by id and records the outcome. If the item was deleted in the meantime, no id
     * matches and nothing changes.
     */
    private void updateUploadedFilePath(String result, String id){
        GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
        if(adapter == null){
            return;
        }
        ArrayList<GridImageData> data = adapter.getData();
        int count = data.size();

        for (int i = 0; i < count; i++) {
            GridImageData imageData = data.get(i);
            if(TextUtils.equals(imageData.id, id)){
                imageData.uploadPath = result;
                // A null result means the upload failed (status 2). Anything else stores the
                // server filename and marks the item uploaded (status 1).
                imageData.uploadStatus = result == null ? GridImageData.UPLOAD_FAILED : GridImageData.UPLOAD_SUCCESS;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void addPicToGridView(UploadPic.PicChoiceData picChoiceData){
        if(picChoiceData == null){
            return;
        }

        final GridImageData gridImageData = new GridImageData();
        gridImageData.viewType = GridImageData.PIC_CONTENT;
        // A random id, not the position, identifies the item, because inserts and deletes shift
        // positions while an upload is in flight.
        gridImageData.id = UUID.randomUUID().toString();
        // uploadPic sends filePath, which is taken from srcPath.
        gridImageData.picPath = picChoiceData.srcUri;
        gridImageData.filePath = picChoiceData.srcPath;

        final GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        // The size is taken off the main thread, but the insert is posted to it. The insert index
        // size - 1 puts the image just before the take-picture item.
        int size = gridImageAdapter.getData().size();

        // Adapter changes and the upload request are posted to the main thread, because this
        // method is also reached from the worker thread in continueUploadImage.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // For example, with two images and the take-picture item, size is 3 and the new
                // image goes in at index 2.
                gridImageAdapter.addData(gridImageData,size - 1);
                uploadPic(gridImageData,false);
            }
        });
    }

    @Override
    public Object onDoInBackground(Object[] params) {
        // Runs off the main thread. UploadPic turns the camera or picker result into pick data,
        // and addPicToGridView skips a null result.
        return mUploadPic.onPicChoiceResult((Activity) params[0], (int) params[1], (int) params[2], (Intent) params[3]);
    }

    @Override
    public void onPostExecute(Object result) {
        // The task is released once its single result has been delivered.
        mAsyncTask.cancelTask();
        addPicToGridView((UploadPic.PicChoiceData) result);
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible loading view instead of leaving the screen.
        if(isLoadingViewShow()){
            hideLoadingView();
            return;
        }

        // Sets the page jump type before the normal back handling. onCommentResult also leaves the
        // screen through this method.
        setPageJumpType(2);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether or not anything was sent.
        EventBus.getDefault().post(new ResetDefaultJumpEBData());

        if(mAsyncTask != null){
            // Cancels a camera result task that may still be running.
            mAsyncTask.cancelTask();
        }

        mContentEditText.removeTextChangedListener(mTextWatcher);
        super.onDestroy();
    }

    @Override
    protected CampUploadImgPresenter createPresenter() {
        return new CampUploadImgPresenter();
    }

    @Override
    public void onUploadImageResult(CommonListResponse<UploadImgData> result, String id) {
        // continueUploadImage is called before the result is inspected, so the next queued path
        // starts whatever this one returned.
        hideLoadingView();
        continueUploadImage();
        ArrayList<UploadImgData> data = result.getData();

        if(ListUtils.isEmpty(data)){
            updateUploadedFilePath(null, id);
            return;
        }
        // Only the first entry is used, because each request carries one file.
        UploadImgData imgData = data.get(0);
        if(imgData == null){
            updateUploadedFilePath(null, id);
            return;
        }

        updateUploadedFilePath(imgData.getFilename(), id);
    }

    @Override
    public void onUploadImageError(String error, String id) {
        hideLoadingView();
        // The failed status lets the user retry this item from the grid.
        FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
        updateUploadedFilePath(null, id);
        continueUploadImage();
    }

    @Override
    public void onCommentResult(CommonResponse<CommentResultData> data) {
        hideLoadingView();

        FToastUtils.makeStandardToast(R.string.camp_upload_img_success_str, R.drawable.confirm_icon);
        // RESULT_OK tells the caller the pictures were posted. onBackPressed then closes the screen,
        // as the loading view was just hidden.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onCommentError(String error) {
        hideLoadingView();
        // The screen stays open with its uploaded images, so publishing can be tried again.
        FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
    }
}
