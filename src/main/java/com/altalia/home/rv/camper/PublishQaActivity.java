/*
 * Lets the user write and publish a question with a title, body text, images and labels. Camera
 * results are decoded on a MyAsyncTask, while gallery picks are queued in mTempSelectedImages and
 * decoded one at a time on a plain thread. Each decoded image is posted into the grid and handed
 * to the presenter for upload, and every upload callback pulls the next queued path. The grid
 * adapter's data list holds each image's upload status and server path, keyed by a random UUID the
 * presenter echoes back. Publishing gathers successful upload paths and real labels into one
 * request.
 */
package com.altalia.home.rv.camper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.GridImageAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.ImagesSelectedEBData;
import com.altalia.eb.bean.PublishQaEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.PublishQaInter;
import com.altalia.mvp.presenter.PublishQaPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.GridImageData;
import com.altalia.request.bean.PublishQaRequestBean;
import com.altalia.response.bean.LabelsBean;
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
 * Implements the presenter's callback interface, so upload and publish outcomes arrive in the
 * on...Result and on...Error methods below. It also implements MyAsyncTask's listener for the
 * camera decode.
 */
public final class PublishQaActivity extends MVPBaseActivity<PublishQaInter, PublishQaPresenter> implements View.OnClickListener, MyAsyncTask.OnAsyncTaskListener, PublishQaInter {
	@BindView(R.id.publish_qa_title_editText) EditText mQaTitleEditText;
	@BindView(R.id.publish_qa_content_editText) EditText mQaContentEditText;
	@BindView(R.id.publish_qa_images_recyclerView) RecyclerView mRecyclerView;
	@BindView(R.id.publish_qa_add_labels_layout) LinearLayout mLabelsLayout;

	@BindColor(R.color.colorWhite) int colorWhite;
	/**
	 * Upper bound on images; showPicSelector compares mImageSelectedCount against it and asks the
	 * picker only for the remaining slots.
	 */
	@BindInt(R.integer.max_image_selected) int mMaxImageCount;
	@BindString(R.string.add_labels_str) String mAddLabelsStr;

	/**
	 * Side length in pixels of each grid cell, computed in initView and passed to the adapter.
	 */
	private int mImageSize;
	/**
	 * Counts images in the grid plus those still being decoded. It rises when a pick is accepted,
	 * before decoding, and falls on delete or when a decode yields nothing.
	 */
	private int mImageSelectedCount;

	private UploadPic mUploadPic;
	private TextView mTitleRightTextView;
	private MyAsyncTask mAsyncTask;
	private ArrayList<LabelsBean> mLabelsBeans;
	/**
	 * Gallery paths still waiting to be decoded and uploaded; continueUploadImage takes them from
	 * the front one at a time.
	 */
	private ArrayList<String> mTempSelectedImages;
	/**
	 * The non-real "add labels" entry, kept as the last element of mLabelsBeans so it renders as
	 * the trailing button.
	 */
	private LabelsBean mDefaultLabelsBean;

	private UploadImagePicViewHolder.OnImageOptionalListener onImageOptionalListener = new UploadImagePicViewHolder.OnImageOptionalListener() {
		// Matches by the UUID id assigned in addPicToGridView and removes only the first match,
		// which also frees one slot in the count.
		@Override public void onDelImage(GridImageData imageData) {
			GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
			ArrayList<GridImageData> data = gridImageAdapter.getData();
			int size = data.size();
			for (int i = 0; i < size; i++) {
				GridImageData gridImageData = data.get(i);
				if (!TextUtils.equals(gridImageData.id, imageData.id)) {
					continue;
				}
				data.remove(i);
				data.trimToSize();
				mImageSelectedCount--;
				gridImageAdapter.notifyDataSetChanged();
				if (data.size() == 1) { // 默认带有1张"选照片按钮"
					// Returns the grid to the hidden state initView starts in.
					ViewUtils.setViewVisibility(mRecyclerView, View.INVISIBLE);
				}
				break;
			}
		}

		// Re-sends an image whose upload failed; with isRetryUpload true, a network failure does
		// not advance the gallery queue.
		@Override public void retryUploadImage(GridImageData imageData) {
			uploadPic(imageData, true);
		}
	};
	private UploadImageTakePicViewHolder.OnTakePicListener onTakePicListener = new UploadImageTakePicViewHolder.OnTakePicListener() {
		@Override public void onTakePic() {
			showPicSelector();
		}
	};
	private AntiShake mAntiShake = new AntiShake();
	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

		@Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

		// Only the title decides whether publishing is possible: an empty title disables the
		// button and any character enables it, while the body may stay empty.
		@Override public void afterTextChanged(Editable s) {
			int length = s.length();
			ViewUtils.setEnabled(mTitleRightTextView, length > 0);
		}
	};

	@Override protected void onCreate(Bundle savedInstanceState) {
		enableEventBus();
		super.onCreate(savedInstanceState);
	}

	@Override public int getLayoutContentId() {
		return R.layout.activity_publish_qa;
	}

	@Override protected PublishQaPresenter createPresenter() {
		return new PublishQaPresenter();
	}

	@Override public void initData() {
	}

	@Override public void initView() {
		mQaTitleEditText.addTextChangedListener(mTextWatcher);
		// 内容输入框高度设定为屏幕高度的1/3
		View content_editText = mQaContentEditText;
		ViewGroup.LayoutParams layoutParams_content_editText = content_editText.getLayoutParams();
		int screenHeight = DeviceUtils.getScreenWidthAndHeight(this, false);
		layoutParams_content_editText.height = screenHeight / 3;

		// 初始化标题栏
		View title_layout_left_imageView = findViewById(R.id.title_layout_left_imageView);
		((ImageView) title_layout_left_imageView).setImageResource(R.drawable.black_close_36_icon);
		Resources res = getResources();
		ViewStub viewStub = (ViewStub) findViewById(R.id.title_layout_right_viewStub);
		viewStub.inflate();
		mTitleRightTextView = (TextView) findViewById(R.id.common_title_right_textView);
		mTitleRightTextView.setText(R.string.publish_str);
		mTitleRightTextView.setEnabled(false);
		mTitleRightTextView.getPaint().setFakeBoldText(true);
		int hPadding = res.getDimensionPixelOffset(R.dimen.standard_middle_margin);
		int vPadding = res.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
		mTitleRightTextView.setPadding(hPadding, vPadding, hPadding, vPadding);
		mTitleRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.text_size2));
		mTitleRightTextView.setBackgroundResource(R.drawable.gray_theme_40_round_button_enable);
		mTitleRightTextView.setTextColor(colorWhite);
		mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
			@Override public void doClick(View view) {
				// Disabled at once so a second tap cannot send a duplicate request; every early
				// exit from publishQa and both publish callbacks turn it back on.
				ViewUtils.setEnabled(mTitleRightTextView, false);
				publishQa();
			}
		});

		mRecyclerView.setHasFixedSize(true);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
		gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		gridLayoutManager.setReverseLayout(false);
		mRecyclerView.setLayoutManager(gridLayoutManager);
		int dividerColor = SDKUtils.getColor(this, R.color.colorTransparent);
		int dividerSize = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
		int columnCount = gridLayoutManager.getSpanCount();
		int verticalPadding = res.getDimensionPixelOffset(R.dimen.vertical_margin);
		int screenWidth1 = DeviceUtils.getScreenWidthAndHeight(this, true);
		// Four columns share the width left after both side paddings and three gaps, e.g. width
		// 1080, padding 32, gap 8 gives (1080 - 64 - 24) / 4 = 248.
		mImageSize = (screenWidth1 - verticalPadding * 2 - dividerSize * 3) / columnCount;
		mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(dividerColor).size(dividerSize).build());
		mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).color(dividerColor).size(dividerSize).build());
		// The grid always starts with one add-picture item; images are later inserted before it,
		// so it stays last.
		ArrayList<GridImageData> datas = new ArrayList<>();
		GridImageData imageData = new GridImageData();
		imageData.viewType = GridImageData.ADD_PIC_CONTENT;
		datas.add(imageData);
		GridImageAdapter gridImageAdapter = new GridImageAdapter(this, onImageOptionalListener, onTakePicListener, mImageSize);
		mRecyclerView.setAdapter(gridImageAdapter);
		gridImageAdapter.updateData(datas); // 默认带有拍照布局
		// Hidden until the first image is chosen; onActivityResult and onImageSelected make it
		// visible.
		ViewUtils.setViewVisibility(mRecyclerView, View.INVISIBLE);

		mLabelsBeans = new ArrayList<>();
		mDefaultLabelsBean = new LabelsBean();
		mDefaultLabelsBean.setTitle(mAddLabelsStr);
		mDefaultLabelsBean.setRealLabel(false);
		mLabelsBeans.add(mDefaultLabelsBean);
		initLabels(mLabelsBeans);
	}

	// 发布问答
	private void publishQa() {
		// The click handler disabled the button, so each early return must re-enable it.
		if (!NetWorkUtils.isNetworkAvailable(this, true)) {
			ViewUtils.setEnabled(mTitleRightTextView, true);
			return;
		}
		PublishQaRequestBean requestBean = new PublishQaRequestBean();
		requestBean.setTitle(mQaTitleEditText.getText().toString());
		requestBean.setContent(mQaContentEditText.getText().toString());
		RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
		ArrayList<GridImageData> datas = ((GridImageAdapter) adapter).getData();
		if (!ListUtils.isEmpty(datas)) {
			StringBuilder images = new StringBuilder();
			// Failed uploads are skipped silently; successful paths a and b give "a,b," with a
			// trailing comma.
			for (GridImageData pic : datas) {
				if (pic == null) {
					continue;
				}
				// 3：上传中
				if (pic.uploadStatus == GridImageData.UPLOADING) {
					FToastUtils.toastCenter(R.string.image_uploading_str);
					ViewUtils.setEnabled(mTitleRightTextView, true);
					return;
				}
				// 1：上传成功；viewType 0 为拍照布局
				if (pic.uploadStatus == GridImageData.UPLOAD_SUCCESS && pic.viewType != GridImageData.ADD_PIC_CONTENT) {
					String filePath = pic.uploadPath;
					images.append(filePath).append(",");
				}
			}
			requestBean.setImgpath(images.toString());
		}
		StringBuilder stringBuilder = new StringBuilder();
		// The trailing add-labels entry is excluded by isRealLabel; as with images, the string
		// ends with a comma.
		for (LabelsBean labelsBean : mLabelsBeans) {
			if (labelsBean.isRealLabel()) {
				stringBuilder.append(labelsBean.getTitle()).append(",");
			}
		}

		requestBean.setTags(stringBuilder.toString());
		showLoadingView();
		mPresenter.publishQa(requestBean);
	}

	@Override @OnClick({ R.id.publish_qa_pic_imageView, R.id.title_layout_left_imageView })
	public void onClick(View view) {
		// A true result from check drops this click.
		if (mAntiShake.check()) {
			return;
		}
		@SuppressLint("NonConstantResourceId")
		int viewId = view.getId();
		switch (viewId) {
		case R.id.publish_qa_pic_imageView:
			showPicSelector();
			break;
		case R.id.title_layout_left_imageView:
			onBackPressed();
			break;
		}
	}

	/**
	 * 弹出图片选择器窗口
	 */
	private void showPicSelector() {
		// Reaching the limit shows a toast with the limit instead of opening the picker.
		if (mImageSelectedCount == mMaxImageCount) {
			Context appContext = getApplicationContext();
			Resources resources = appContext.getResources();
			int max_image_selected = resources.getInteger(R.integer.max_image_selected);
			String most_optional_nine_pics_str = resources.getString(R.string.most_optional_nine_pics_str);
			String formatStr = StringUtils.format(most_optional_nine_pics_str, max_image_selected);
			FToastUtils.toastCenter(formatStr);
			return;
		}
		if (mUploadPic == null) {
			mUploadPic = new UploadPic();
		}
		// Asks only for the free slots, e.g. a limit of 6 with 4 already counted requests 2.
		mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount - mImageSelectedCount, this);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any cancelled result is ignored, including a label screen closed without choosing.
		if (resultCode == RESULT_CANCELED) {
			return;
		}

		if (requestCode == UploadPic.PHOTO_REQUEST_CAMERA) {
			if (mUploadPic != null) {
				ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
				// Counted before decoding so the limit already includes it; addPicToGridView
				// undoes this if decoding returns null.
				mImageSelectedCount++;
				showLoadingView();
				mAsyncTask = new MyAsyncTask(this);
				// onDoInBackground unpacks these arguments by position, so their order must match.
				mAsyncTask.execute(this, requestCode, resultCode, data);
			}
		} else if (requestCode == UploadPic.PHOTO_REQUEST_GALLERY) {
			ArrayList<String> selectedImages = data.getStringArrayListExtra("images_selected");
			// Gallery results go through the same queue as selections that arrive over EventBus.
			onImageSelected(selectedImages);
		} else if (requestCode == 10) {
			// Request code 10 is the one the add-labels button starts LabelsActivity with. The
			// returned list replaces the current one, and the add-labels entry is appended again
			// so it stays last.
			mLabelsBeans.clear();
			ArrayList<LabelsBean> selectedLabels = data.getParcelableArrayListExtra("labels_list");
			if (!ListUtils.isEmpty(selectedLabels)) {
				mLabelsBeans.addAll(selectedLabels);
			}
			mLabelsBeans.add(mDefaultLabelsBean);
			initLabels(mLabelsBeans);
		}
	}

	private void uploadPic(GridImageData imageData, boolean isRetryUpload) {
		// Without network the image is marked failed at once. For a first upload no presenter
		// callback will come, so the loading view is closed and the queue advanced here.
		if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
			imageData.uploadStatus = GridImageData.UPLOAD_FAILED;
			RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
			adapter.notifyDataSetChanged();
			if (!isRetryUpload) {
				hideLoadingView();
				continueUploadImage();
			}
			return;
		}

		imageData.uploadStatus = GridImageData.UPLOADING;
		if (isRetryUpload) {
			RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
			adapter.notifyDataSetChanged();
		} else {
			// Closes any loading view left over from decoding, now that the item is in the grid.
			hideLoadingView();
		}
		// The id travels with the request and comes back in onUploadImageResult or
		// onUploadImageError, which is how the right grid item gets updated.
		mPresenter.uploadPic(imageData.filePath, imageData.id);
	}

	/**
	 * 更新已上传至服务器端的文件路径
	 */
	private void updateUploadedFilePath(String uploadPath, String id) {
		GridImageAdapter adapter = (GridImageAdapter) mRecyclerView.getAdapter();
		if (adapter == null) {
			return;
		}

		ArrayList<GridImageData> datas = adapter.getData();
		for (GridImageData data : datas) {
			if (TextUtils.equals(data.id, id)) {
				data.uploadPath = uploadPath;
				// A null path is the failure signal used by both upload callbacks.
				data.uploadStatus = uploadPath == null ? GridImageData.UPLOAD_FAILED : GridImageData.UPLOAD_SUCCESS;
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * 将选择的相片放到GridView中显示
	 */
	private void addPicToGridView(UploadPic.PicChoiceData picChoiceData) {
		// A null result means decoding produced nothing, so the slot counted in advance is
		// released. The work is posted because this method can run on the thread started by
		// continueUploadImage.
		if (picChoiceData == null) {
			mRecyclerView.post(new Runnable() {
				@Override public void run() {
					hideLoadingView();
					mImageSelectedCount--;
				}
			});
			return;
		}
		final GridImageData data = new GridImageData();
		data.viewType = GridImageData.PIC_CONTENT;
		// A random UUID gives each item an id independent of its path, so the same file chosen
		// twice still becomes two distinct items.
		data.id = UUID.randomUUID().toString();
		data.picPath = picChoiceData.srcUri;
		data.filePath = picChoiceData.srcPath;
		final GridImageAdapter gridImageAdapter = (GridImageAdapter) mRecyclerView.getAdapter();
		// Read before posting; inserting at size - 1 puts the image just before the trailing
		// add-picture item.
		int size = gridImageAdapter.getData().size();
		mRecyclerView.post(new Runnable() {
			@Override public void run() {
				gridImageAdapter.addData(data, size - 1);// 放置在“选照片布局之前”
				uploadPic(data, false);
			}
		});
	}

	/**
	 * Runs off the main thread and only decodes the camera result, so it must not touch views.
	 */
	@Override public Object onDoInBackground(Object[] objects) { // 线程中调用
		Activity parent = (Activity) objects[0];
		int requestCode = (int) objects[1];
		int resultCode = (int) objects[2];
		Intent data = (Intent) objects[3];
		return mUploadPic.onPicChoiceResult(parent, requestCode, resultCode, data);
	}

	@Override public void onPostExecute(Object obj) {
		// The task is released before its result is used; the grid changes then happen through
		// posts in addPicToGridView.
		mAsyncTask.cancelTask();
		addPicToGridView((UploadPic.PicChoiceData) obj);
	}

	private void onSupperBackPressed() {
		// Leaves without the unsaved-title check; used after the dialog is confirmed and after a
		// successful publish.
		setPageJumpType(2);
		super.onBackPressed();
	}

	@Override public void onBackPressed() {
		// A visible loading view absorbs the back press instead of leaving.
		if (isLoadingViewShow()) {
			hideLoadingView();
			return;
		}

		// Only a non-blank title counts as unsaved work; body text, images or labels alone do not
		// bring up the confirmation.
		if (canDirectBack()) {
			setPageJumpType(2);
			super.onBackPressed();
		} else {
			showConfirmDialog();
		}
	}

	@Override protected void onDestroy() {
		// Posted on every destroy, whether or not a question was published.
		EventBus.getDefault().post(new ResetDefaultJumpEBData());
		mQaTitleEditText.removeTextChangedListener(mTextWatcher);
		// Null when no camera photo was taken.
		if (mAsyncTask != null) {
			mAsyncTask.cancelTask();
		}
		super.onDestroy();
	}

	private boolean canDirectBack() {
		String title = mQaTitleEditText.getText().toString().trim();
		return TextUtils.isEmpty(title);
	}

	private void showConfirmDialog() {
		final Dialog dialog = new Dialog(this, R.style.CommonRoundDialogStyle);
		dialog.setContentView(R.layout.dialog_common_layout);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity = Gravity.CENTER;
		attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		attributes.width = DeviceUtils.getNormalDialogWidthOrHeight(this, true);
		window.setAttributes(attributes);

		TextView contentTextView = (TextView) dialog.findViewById(R.id.dialog_common_content_textView);
		contentTextView.setText(R.string.confirm_drop_question_str);
		dialog.findViewById(R.id.dialog_common_confirm_textView).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				dialog.cancel();
				setPageJumpType(2);
				onSupperBackPressed();
			}
		});
		dialog.findViewById(R.id.dialog_common_cancel_textView).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				dialog.cancel();
			}
		});
		// Tapping outside closes the dialog and keeps the user on the page, like cancel.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private void continueUploadImage() {
		// An empty queue ends the batch. The toast also appears after a camera photo or a retried
		// upload, since their callbacks call this method too.
		if (ListUtils.isEmpty(mTempSelectedImages)) {
			FToastUtils.makeStandardToast(R.string.all_file_upload_str, R.drawable.confirm_icon);
			return;
		}

		// Taking from the front keeps upload order equal to selection order. Only one image is in
		// flight at a time because the next starts from the previous upload's callback.
		final String imagePath = mTempSelectedImages.remove(0);
		new Thread(new Runnable() {
			@Override public void run() {
				// Decoding runs at background priority so it does not compete with the UI thread;
				// addPicToGridView posts the grid change back.
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				UploadPic.PicChoiceData picChoiceData = mUploadPic.initPicChoiceData(null, imagePath);
				addPicToGridView(picChoiceData);
			}
		}).start();
	}

	@Override public void onImageSelected(ArrayList<String> selectedImages) {
		if (ListUtils.isEmpty(selectedImages)) {
			return;
		}

		ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
		// The whole batch is counted up front, so showPicSelector sees the full total before any
		// decoding.
		mImageSelectedCount += selectedImages.size();
		// A batch joins any queue still pending, whose uploads continue it; otherwise the caller's
		// list itself becomes the queue, and continueUploadImage removes entries from it.
		if (ListUtils.isEmpty(mTempSelectedImages)) {
			mTempSelectedImages = selectedImages;
			continueUploadImage();
		} else {
			mTempSelectedImages.addAll(selectedImages);
		}
	}

	/**
	 * Delivered on the main thread, so onImageSelected can change the grid, the counter and the
	 * queue directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) public void onReplyQaImageSelected(ImagesSelectedEBData data) {
		ArrayList<String> selectedImages = data.images;
		onImageSelected(selectedImages);
	}

	@Override public void onUploadImageResult(CommonListResponse<UploadImgData> responses, String id) {
		hideLoadingView();
		// The next queued image starts before this result is applied, so decoding overlaps with
		// updating the grid.
		continueUploadImage();
		ArrayList<UploadImgData> imgDatas = responses.getData();
		// An empty list or a null first entry marks the image failed; only the first entry's
		// filename is used.
		if (ListUtils.isEmpty(imgDatas)) {
			updateUploadedFilePath(null, id);
			return;
		}
		UploadImgData uploadImgData = imgDatas.get(0);
		if (uploadImgData == null) {
			updateUploadedFilePath(null, id);
			return;
		}
		String filename = uploadImgData.getFilename();
		updateUploadedFilePath(filename, id);
	}

	@Override public void onUploadImageError(String message, String id) {
		hideLoadingView();
		FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
		updateUploadedFilePath(null, id);
		// An error still advances the queue so the rest of the batch is not blocked.
		continueUploadImage();
	}

	@Override public void onPublishQaResult(CommonResponse response) {
		ViewUtils.setEnabled(mTitleRightTextView, true);
		hideLoadingView();
		// 发送问答已发布事件
		EventBus.getDefault().post(new PublishQaEBData());
		setResult(RESULT_OK);
		onSupperBackPressed();
	}

	@Override public void onPublishQaError(String message) {
		// The page stays open with its input intact so the user can try again.
		ViewUtils.setEnabled(mTitleRightTextView, true);
		hideLoadingView();
		FToastUtils.makeStandardToast(R.string.publish_qa_failed_str, R.drawable.warining_icon);
	}

	/**
	 * @param labelsBeanArrayList 当前已选择的标签列表
	 */
	private void initLabels(final ArrayList<LabelsBean> labelsBeanArrayList) {
		// Rebuilt from scratch on each call, so it can run again after the label screen returns.
		if (mLabelsLayout.getChildCount() > 0) {
			mLabelsLayout.removeAllViews();
		}
		if (ListUtils.isEmpty(labelsBeanArrayList)) {
			return;
		}
		Resources resources = getResources();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Rows wrap against this measured width, and tempTotalWidth below holds the space left in
		// the current row.
		int parentWidth = mLabelsLayout.getMeasuredWidth();
		int horizontalSpace = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = horizontalSpace;
		// The first row is created before the loop; later rows are created only when a label does
		// not fit.
		LinearLayout tempLayout = new LinearLayout(this);
		tempLayout.setOrientation(LinearLayout.HORIZONTAL);
		tempLayout.setLayoutParams(layoutParams);
		mLabelsLayout.addView(tempLayout);

		int labelCount = labelsBeanArrayList.size();
		int tempTotalWidth = parentWidth;
		for (int i = 0; i < labelCount; i++) {
			LabelsBean labelsBean = labelsBeanArrayList.get(i);
			TextView labelTextView = (TextView) inflater.inflate(R.layout.labels_item, tempLayout, false);
			labelTextView.setText(labelsBean.getTitle());
			// The non-real entry is the add-labels button. It keeps the whole list as its tag and
			// opens LabelsActivity.
			if (!labelsBean.isRealLabel()) {
				labelTextView.setTag(labelsBeanArrayList);
				labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_gray_plus_icon, 0, 0, 0);
				labelTextView.setOnClickListener(new MyDebouncingOnClickListener() {
					@Override public void doClick(View view) {
						Intent intent = new Intent(PublishQaActivity.this, LabelsActivity.class);
						ArrayList<LabelsBean> labelsBeanList1 = (ArrayList<LabelsBean>) view.getTag();
						int labelCount = labelsBeanList1.size();
						ArrayList<LabelsBean> parcelableArrayListExtra = null;
						// With only the add-labels entry there is nothing to pass: the loop below
						// does not run and no extra is attached.
						if (labelCount > 1) {
							parcelableArrayListExtra = new ArrayList<>();
						}
						// 最后一项为“添加标签”按钮，不计入
						for (int i = 0, len = labelCount - 1; i < len; i++) {
							LabelsBean tempLabelsBean = labelsBeanList1.get(i);
							if (tempLabelsBean.isRealLabel()) {
								parcelableArrayListExtra.add(tempLabelsBean);
							}
						}
						if (!ListUtils.isEmpty(parcelableArrayListExtra)) {
							intent.putParcelableArrayListExtra("labels_list", parcelableArrayListExtra);
						}
						// 10 is the request code that onActivityResult treats as a label result.
						startActivityForResult(intent, 10);
					}
				});
			}
			// measure(0, 0) uses UNSPECIFIED in both directions, giving the label's natural
			// wrap-content width.
			labelTextView.measure(0, 0);
			int wrapContentWidth = labelTextView.getMeasuredWidth();
			// With a row 600 wide, spacing 10 and labels 200, 250 and 180: the first leaves 600 -
			// 210 = 390 and the second 390 - 260 = 130. The third cannot fit in 130, so it moves
			// to a fresh row of 600.
			if (wrapContentWidth < parentWidth) {
				if (wrapContentWidth < tempTotalWidth) {
					// Spacing after a label is reserved only when another label follows.
					if (i < labelCount - 1) {
						wrapContentWidth += horizontalSpace;
					}
					tempTotalWidth -= wrapContentWidth;
					LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
					layoutParams1.rightMargin = horizontalSpace;
					labelTextView.setLayoutParams(layoutParams1);
					tempLayout.addView(labelTextView);
				} else {
					// 当前行放不下，换行后重新处理该标签
					tempLayout = new LinearLayout(this);
					tempLayout.setLayoutParams(layoutParams);
					tempLayout.setOrientation(LinearLayout.HORIZONTAL);
					mLabelsLayout.addView(tempLayout);
					tempTotalWidth = parentWidth;
					// Stepping i back makes the loop handle the same label again on the new row.
					i -= 1;
				}
			} else {
				// A label at least as wide as the whole row gets a new row of its own.
				tempLayout = new LinearLayout(this);
				tempLayout.setLayoutParams(layoutParams);
				tempLayout.setOrientation(LinearLayout.HORIZONTAL);
				mLabelsLayout.addView(tempLayout);
				LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
				layoutParams1.rightMargin = horizontalSpace;
				labelTextView.setLayoutParams(layoutParams1);
				tempLayout.addView(labelTextView);
			}
		}
	}
}
