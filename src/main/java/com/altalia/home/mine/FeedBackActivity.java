/*
 * Runs the user feedback screen: it loads problem types from the presenter into radio buttons,
 * collects text and a capped number of images, and submits them. Picked images (from a gallery
 * result, an event-bus event, or a camera shot processed by a background task) go into a queue.
 * Each queued image is prepared off the main thread, inserted into a four-column grid before the
 * trailing take-picture cell, and uploaded through the presenter. Each upload result or error
 * pulls the next queued path. Grid items are matched by a random UUID id that is also the upload
 * key, and submit sends only paths whose upload succeeded.
 */
package com.altalia.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.altalia.eb.bean.ImagesSelectedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.FeedBackInter;
import com.altalia.mvp.presenter.FeedBackPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.FeedBackRequestBean;
import com.altalia.request.bean.GridImageData;
import com.altalia.response.bean.UploadImgData;
import com.altalia.ui.utils.CRadioButton;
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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own view interface for the presenter and as the listener for the background task
 * that processes camera results.
 */
public final class FeedBackActivity extends MVPBaseActivity<FeedBackInter, FeedBackPresenter>
        implements View.OnClickListener, FeedBackInter, MyAsyncTask.OnAsyncTaskListener {
    @BindView(R.id.feed_back_radioGroup)
    RadioGroup mFeedBackRadioGroup;
    @BindView(R.id.feed_back_content_editText)
    EditText mContentEditText;
    @BindView(R.id.feed_back_recyclerView)
    RecyclerView mRecyclerView;
    @BindColor(R.color.theme_black_color)
    int mBlackColor;
    @BindColor(R.color.colorSmallLine)
    int mLineColor;
    @BindDimen(R.dimen.standard_line_size)
    int mLineHeight;
    @BindDimen(R.dimen.standard_margin)
    int mPadding;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mDrawablePadding; // CRadioButton的间距
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindInt(R.integer.max_image_selected)
    int mMaxImageCount;
    @BindColor(R.color.colorGray)
    int mGrayColor;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    private UploadPic mUploadPic;
    private TextView mTitleRightTextView;
    /**
     * Counts images in the grid plus those queued or being prepared; picking adds to it, while
     * deleting or failed preparation takes from it. showPicSelector compares it with
     * mMaxImageCount.
     */
    private int mImageSelectedCount; //记录总共选择图片的张数
    /**
     * FIFO queue of picked paths not yet prepared; continueUploadImage takes its head, and null or
     * empty means no batch is in progress.
     */
    private ArrayList<String> mTempSelectedImages; //记录多次上传的已选择图片
    /**
     * Kept so the camera task can be cancelled in onPostExecute and onDestroy.
     */
    private MyAsyncTask mAsyncTask;
    /**
     * Feedback type key sent on submit; it stays 0 until a radio button is checked and sets it
     * from its tag.
     */
    private int mErrorType = 0;
    private AntiShake mAntiShake = new AntiShake();

    // 图片状态监听
    private UploadImagePicViewHolder.OnImageOptionalListener onImageOptionalListener = new UploadImagePicViewHolder.OnImageOptionalListener() {
        @Override
        public void onDelImage(GridImageData data) {
            // Matches by id and breaks right after removing, so the loop index never runs past the
            // shortened list.
            GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
            ArrayList<GridImageData> adapterData = adapter.getData();
            int size = adapterData.size();
            for (int i = 0; i < size; i++) {
                GridImageData dataTemp = adapterData.get(i);
                if (TextUtils.equals(dataTemp.id, data.id)) {
                    adapterData.remove(i);
                    adapterData.trimToSize();
                    // Keeps the count in step so the freed slot can be picked again.
                    mImageSelectedCount--;
                    adapter.notifyDataSetChanged();
                    if (adapterData.size() == 1) {
                        // 只剩拍照项时隐藏列表
                        ViewUtils.setViewVisibility(mRecyclerView, View.INVISIBLE);
                    }
                    break;
                }
            }
        }

        @Override
        public void retryUploadImage(GridImageData data) {
            // A retry keeps the item in place and only redraws its status, without touching the
            // queue or the loading view.
            uploadPic(data, true);
        }
    };

    // 拍照监听
    private UploadImageTakePicViewHolder.OnTakePicListener onTakePicListener = new UploadImageTakePicViewHolder.OnTakePicListener() {
        @Override
        public void onTakePic() {
            showPicSelector();
        }
    };

    // 单选按钮选中监听
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                try {
                    // The tag holds the Integer type key set in initRadioGroup; a missing or
                    // non-numeric tag is printed and leaves the previous mErrorType.
                    mErrorType = Integer.parseInt(buttonView.getTag().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Resources resources = getResources();
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.settings_user_feedBack_str); // 设置标题

        // title的右边文字按钮
        ((ViewStub) findViewById(R.id.title_layout_right_viewStub)).inflate();
        mTitleRightTextView = findViewById(R.id.common_title_right_textView);
        mTitleRightTextView.setText(R.string.submit_str);
        mTitleRightTextView.getPaint().setFakeBoldText(true); // 设置粗体字
        int paddingH = resources.getDimensionPixelOffset(R.dimen.standard_middle_margin);
        int paddingV = resources.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        mTitleRightTextView.setPadding(paddingH, paddingV, paddingH, paddingV);
        mTitleRightTextView.setSelected(true);
        // Size is given in raw pixels because getDimensionPixelSize has already converted the
        // dimension.
        mTitleRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size2));
        mTitleRightTextView.setBackgroundResource(R.drawable.gray_theme_40_round_button_selector);
        mTitleRightTextView.setTextColor(SDKUtils.getColor(this, R.color.colorWhite));

        mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The debouncing listener filters rapid repeat taps, so one tap sends one submit.
                feedBack();
            }
        });

        mRecyclerView.setHasFixedSize(true);
        // Four columns, matching the width split computed below.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        int tempColor = SDKUtils.getColor(this, R.color.colorTransparent);
        int tempDividerPx = resources.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
        // 每行4张图片时单个图片的宽度
        int tempWidth = (DeviceUtils.getScreenWidthAndHeight(this, true) - resources.getDimensionPixelOffset(R.dimen.vertical_margin) * 2 - tempDividerPx * 3) / 4;
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(tempColor)
                .size(tempDividerPx)
                .build());
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .color(tempColor)
                .size(tempDividerPx)
                .build());

        // The grid starts with only the take-picture cell; it stays last, and addPicToGridView
        // inserts images before it.
        ArrayList<GridImageData> images = new ArrayList<>();
        GridImageData image = new GridImageData();
        image.viewType = GridImageData.ADD_PIC_CONTENT; // 拍照
        images.add(image);

        GridImageAdapter adapter = new GridImageAdapter(this, onImageOptionalListener, onTakePicListener, tempWidth, R.drawable.take_pic_icon);
        mRecyclerView.setAdapter(adapter);
        adapter.updateData(images);

        // Types are requested at once; the radio group is filled when the result arrives.
        getFeedBackList();
    }

    private void getFeedBackList() {
        // Without a network nothing is requested and no loading view is shown.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        showLoadingView();
        mPresenter.getFeedBackList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera is ignored, so the image count is left untouched.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == UploadPic.PHOTO_REQUEST_CAMERA) {
            // mUploadPic is only created in showPicSelector; without it there is nothing to
            // process the shot.
            if (mUploadPic == null) {
                return;
            }
            ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
            // Counted before processing so the limit holds while the task runs; addPicToGridView
            // takes the count back if processing yields null.
            mImageSelectedCount += 1;
            showLoadingView();
            // 后台处理选择的照片
            mAsyncTask = new MyAsyncTask(this);
            // onDoInBackground reads these arguments by position: activity, request code, result
            // code, intent.
            mAsyncTask.execute(this, requestCode, resultCode, data);
        } else if (requestCode == UploadPic.PHOTO_REQUEST_GALLERY) {
            // 选择图片结果回调
            ArrayList<String> imagesSelected = data.getStringArrayListExtra("images_selected");
            onImageSelected(imagesSelected);
        }
    }

    /**
     * 返回响应
     *
     * @param v 控件
     */
    @Override
    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        // A true check means the tap came too soon after the previous one, so it is dropped.
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed(); // 返回
    }

    /**
     * 提交反馈
     */
    private void feedBack() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        FeedBackRequestBean bean = new FeedBackRequestBean();
        // Sends 0 when no type was ever checked.
        bean.setType(String.valueOf(mErrorType));
        bean.setContent(mContentEditText.getText().toString());
        GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
        ArrayList<GridImageData> data = adapter.getData();
        // Example: grid [a.jpg succeeded, b failed, take-picture cell] gives imgpath "a.jpg,";
        // each path is followed by a comma, and failed items are left out.
        if (!ListUtils.isEmpty(data)) {
            StringBuilder stringBuilder = new StringBuilder();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                GridImageData imageData = data.get(i);
                if (imageData != null) {
                    // A single item still uploading blocks the whole submit, and nothing is sent.
                    if (imageData.uploadStatus == GridImageData.UPLOADING) {
                        FToastUtils.toastCenter(R.string.image_uploading_str); // 如果有图片没有上传完成，禁止提交
                        return;
                    } else if (imageData.uploadStatus == GridImageData.UPLOAD_SUCCESS && imageData.viewType != GridImageData.ADD_PIC_CONTENT) {
                        stringBuilder.append(imageData.uploadPath);
                        stringBuilder.append(",");
                    }
                }
            }
            bean.setImgpath(stringBuilder.toString());
        }
        showLoadingView();
        mPresenter.feedBack(bean);
    }

    /**
     * 显示选择图片
     * 拍照、相册
     */
    private void showPicSelector() {
        // Equality test: at the limit the picker is not opened and a toast shows the maximum
        // instead.
        if (mImageSelectedCount == mMaxImageCount) {
            Resources resources = getApplicationContext().getResources();
            FToastUtils.toastCenter(StringUtils.format(resources.getString(R.string.most_optional_nine_pics_str), resources.getInteger(R.integer.max_image_selected)));
            return;
        }
        if (mUploadPic == null) {
            mUploadPic = new UploadPic();
        }
        // Passes the remaining slots; for example a maximum of 9 with 3 chosen lets the picker
        // take 6.
        mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount - mImageSelectedCount, this); // 选择相册或者拍照
    }

    /**
     * 获取选择的图片
     *
     * @param data 图片传递的对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSelected(ImagesSelectedEBData data) {
        // Event-bus delivery on the main thread, forwarded into the same queueing path.
        onImageSelected(data.images);
    }

    /**
     * 继续上传图片
     */
    private void continueUploadImage() {
        // An empty queue means the batch has finished, so the toast reports every file as handled.
        if (ListUtils.isEmpty(mTempSelectedImages)) {
            FToastUtils.makeStandardToast(R.string.all_file_upload_str, R.drawable.confirm_icon);
            return;
        }
        // The queue's head is taken on the main thread. Preparing the picked file may be slow, so
        // it runs off the main thread. addPicToGridView then posts the grid change back to the UI
        // thread.
        final String imagePath = mTempSelectedImages.remove(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // The result may be null; addPicToGridView handles that case.
                UploadPic.PicChoiceData data = mUploadPic.initPicChoiceData(null, imagePath);
                addPicToGridView(data);
            }
        }).start();
    }

    /**
     * 图片回调
     *
     * @param imagesSelected 图片集合
     */
    @Override
    public void onImageSelected(ArrayList<String> imagesSelected) {
        if (ListUtils.isEmpty(imagesSelected)) {
            return;
        }
        ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
        // The whole batch is counted up front, before any image is prepared.
        mImageSelectedCount += imagesSelected.size();
        // A queue still pending is appended to; its running uploads continue it.
        if (ListUtils.isEmpty(mTempSelectedImages)) {
            // The passed list itself becomes the queue, and continueUploadImage removes from it.
            mTempSelectedImages = imagesSelected;
            continueUploadImage();
        } else {
            mTempSelectedImages.addAll(imagesSelected);
        }
    }

    /**
     * 上传图片
     *
     * @param data            图片数据
     * @param isRetryUpload 是否重试上传
     */
    private void uploadPic(GridImageData data, boolean isRetryUpload) {
        // Without a network the item is marked failed at once.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            data.uploadStatus = GridImageData.UPLOAD_FAILED;
            mRecyclerView.getAdapter().notifyDataSetChanged();
            // On a first upload no callback will ever come, so the loading view is closed and the
            // next queued image is started here; a retry leaves the queue alone.
            if (!isRetryUpload) {
                hideLoadingView();
                continueUploadImage();
            }
            return;
        }
        data.uploadStatus = GridImageData.UPLOADING;
        if (isRetryUpload) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            hideLoadingView(); // 非重试上传时隐藏加载框
        }
        // The grid id is the key; the presenter's callbacks return it so the item can be found
        // again.
        mPresenter.uploadPic(data.filePath, data.id);
    }

    /**
     * 记录上传成功后的文件路径
     *
     * @param result 上传文件服务器返回的文件
     * @param id     上传文件的id
     */
    private void updateUploadedFilePath(String result, String id) {
        GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<GridImageData> dataList = adapter.getData();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            GridImageData imageData = dataList.get(i);
            if (TextUtils.equals(imageData.id, id)) {
                imageData.uploadPath = result;
                // A null result, from an empty response or an error, marks the item failed so it
                // can be retried; a non-null result marks success, which feedBack then collects.
                imageData.uploadStatus = result == null ? GridImageData.UPLOAD_FAILED : GridImageData.UPLOAD_SUCCESS;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 将图片添加到RecyclerView
     *
     * @param data 已经选择好的文件
     */
    private void addPicToGridView(UploadPic.PicChoiceData data) {
        // Preparation failed: on the UI thread the reserved slot is released and the queue
        // advanced.
        if (data == null) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mImageSelectedCount--;
                    hideLoadingView();
                    continueUploadImage();
                }
            });
            return;
        }
        final GridImageData gridImageData = new GridImageData();
        gridImageData.viewType = GridImageData.PIC_CONTENT;
        gridImageData.id = UUID.randomUUID().toString();
        gridImageData.picPath = data.srcUri;
        gridImageData.filePath = data.srcPath;
        final GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
        // Size is read before posting; inserting at size − 1 puts the image before the
        // take-picture cell, e.g. [p1, add] of size 2 gives index 1 and [p1, new, add].
        final int size = gridImageAdapter.getData().size();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 在主线程中插入到拍照项之前并上传
                gridImageAdapter.addData(gridImageData, size - 1);
                // false marks a first upload, so the queue continues from its result.
                uploadPic(gridImageData, false);
            }
        });
    }

    @Override
    public Object onDoInBackground(Object[] objects) {
        // The casts rely on the argument order passed to execute in onActivityResult.
        return mUploadPic.onPicChoiceResult((Activity) objects[0], (Integer) objects[1], (Integer) objects[2], (Intent) objects[3]);
    }

    @Override
    public void onPostExecute(Object o) {
        // The finished task is cancelled before its result is added to the grid.
        mAsyncTask.cancelTask();
        addPicToGridView((UploadPic.PicChoiceData) o);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the loading view; a later one leaves the screen.
        if (isLoadingViewShow()) {
            hideLoadingView();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops pending camera processing when the screen is destroyed.
        if (mAsyncTask != null) {
            mAsyncTask.cancelTask();
        }
        super.onDestroy();
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    /**
     * 上传图片结果
     *
     * @param response 数据
     * @param key      上传文件的key
     */
    @Override
    public void onUploadImageResult(CommonListResponse<UploadImgData> response, String key) {
        hideLoadingView();
        // The next queued image starts before this result is recorded; the two don't clash because
        // items are matched by key.
        continueUploadImage(); // 继续上传
        ArrayList<UploadImgData> data = response.getData();
        if (ListUtils.isEmpty(data)) {
            updateUploadedFilePath(null, key);
            return;
        }
        // Only the first returned entry is used.
        UploadImgData imgData = data.get(0);
        if (imgData == null) {
            updateUploadedFilePath(null, key);
            return;
        }
        updateUploadedFilePath(imgData.getFilename(), key);
    }

    /**
     * 上传图片失败
     *
     * @param error 错误信息
     * @param key   上传文件的key
     */
    @Override
    public void onUploadImageError(String error, String key) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
        updateUploadedFilePath(null, key);
        // A failure still advances the queue, so later images are not stalled.
        continueUploadImage(); // 失败后继续上传
    }

    /**
     * 获取反馈问题类型列表结果
     *
     * @param response 响应内容，已解析
     */
    @Override
    public void onGetFeedBackListResult(CommonResponse<HashMap<Integer, String>> response) {
        hideLoadingView();
        HashMap<Integer, String> data = response.getData();
        // With an empty type list the radio group stays empty and mErrorType stays 0.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        initRadioGroup(data);
    }

    /**
     * 获取反馈问题类型列表失败
     *
     * @param error 失败原因
     */
    @Override
    public void onGetFeedBackListError(String error) {
        hideLoadingView();
    }

    /**
     * 提交反馈结果
     *
     * @param response 响应内容 已解析
     */
    @Override
    public void onFeedBackResult(CommonResponse response) {
        hideLoadingView();
        // The loading view is hidden first, so onBackPressed leaves the screen instead of just
        // closing the view.
        onBackPressed(); // 提交成功
    }

    /**
     * 反馈提交数据失败
     *
     * @param error 失败原因
     */
    @Override
    public void onFeedBackError(String error) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.feedBack_failed_str, R.drawable.warining_icon);
    }

    /**
     * 初始化单选按钮
     */
    private void initRadioGroup(HashMap<Integer, String> data) {
        int size = data.size();
        int index = 0;
        // Buttons follow HashMap iteration order, which is not key order.
        for (Map.Entry<Integer, String> entry : data.entrySet()) {
            int type = entry.getKey();
            String content = entry.getValue();
            CRadioButton radioButton = new CRadioButton(this);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            mFeedBackRadioGroup.addView(radioButton);
            radioButton.setPadding(0, mPadding, 0, mPadding);
            // The listener is attached before setChecked below, so checking the first button
            // already sets mErrorType to its key.
            radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            SDKUtils.setBackgroundDrawable(radioButton, null);
            radioButton.setTag(type);
            radioButton.setText(content);
            radioButton.setButtonDrawable(null); // 清除RadioButton默认图标
            radioButton.setTextColor(mBlackColor);
            radioButton.setMaxLines(1);
            radioButton.setCompoundDrawablePadding(mDrawablePadding);
            radioButton.setEllipsize(TextUtils.TruncateAt.END);
            // 左侧显示选中状态图标
            radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.second_checked_selector, 0, 0, 0);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize3);
            // Divider lines follow each button except the last; index counts buttons for this
            // check, and the early return ends the loop on the last entry.
            if (index == 0) {
                radioButton.setChecked(true);
            } else if (index == size - 1) {
                // 如果是最后一个按钮，不显示线条
                return;
            }
            View lineView = new View(this);
            lineView.setBackgroundColor(mLineColor);
            lineView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, mLineHeight));
            mFeedBackRadioGroup.addView(lineView);
            index++;
        }
    }
}
