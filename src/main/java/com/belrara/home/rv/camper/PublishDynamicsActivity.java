/*
 * Builds the screen where a user writes and publishes a post with text, up to a configured number
 * of images, an optional video, a location and topic labels. Text typed into the content field
 * enables the publish button. Chosen images go into a grid adapter and are uploaded one at a time:
 * each upload result pulls the next queued path. Location fixes and video uploads arrive as
 * EventBus events. publishDynamics gathers the text, the paths of uploaded images, the video
 * object and the location into one request bean for the presenter, whose callbacks end in toasts
 * and, on success, a delayed finish.
 */
package com.belrara.home.rv.camper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.belrara.adapter.UploadImageAdapter;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.event.model.VideoUploadEvent;
import com.altalia.event.model.LocationEvent;
import com.altalia.event.bean.ImagesViewerFinishEvent;
import com.altalia.event.bean.VideoPlayEvent;
import com.altalia.event.bean.ImageSelectedEvent;
import com.altalia.event.bean.PublishDynamicsEvent;
import com.altalia.contract.view.PublishDynamicsView;
import com.altalia.contract.presenter.PublishDynamicsPresenter;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.emoji.ui.EmojiBean;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.LocationHelper;
import com.altalia.utils.ImagePickTask;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ColorUtils;
import com.altalia.main.R;
import com.altalia.player.VideoPlayerManager;
import com.altalia.player.ui.VideoPlayerUI;
import com.altalia.recyclerview.decorate.divider.DividerBuilder;
import com.altalia.recyclerview.decorate.decoration.ItemDecorationBuilder;
import com.altalia.request.bean.GridImageData;
import com.altalia.request.bean.PublishDynamicsRequestBean;
import com.altalia.response.bean.LabelsBean;
import com.altalia.response.bean.LabelsListData;
import com.altalia.response.bean.UploadImgData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.KeyboardStateHelper;
import com.altalia.ui.utils.ImagePicker;
import com.altalia.video.ui.VideoRecordActivity;
import com.altalia.viewholder.UploadImagePicViewHolder;
import com.altalia.viewholder.UploadImageTakePicViewHolder;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态
 */
public final class PublishDynamicsActivity extends MVPBaseActivity implements View.OnClickListener,
		PublishDynamicsView, ImagePickTask.Callback {
	@BindColor(R.color.colorCommonBlack)
	int mBlackColor;
	@BindView(R.id.publish_dynamics_bottom_layout)
	View mBottomLayout;
	@BindView(R.id.publish_dynamics_content_editText)
	EditText mContentEditText;
	@BindView(R.id.publish_dynamics_images_recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.publish_dynamics_location_textView)
	TextView mLocationTextView;
	@BindColor(R.color.colorLightBlue)
	int mLightBlueColor;
	@BindColor(R.color.colorWhite)
	int mWhiteColor;
	@BindView(R.id.publish_dynamics_topics_layout)
	LinearLayout mLabelsLayout;
	@BindView(R.id.publish_dynamics_mini_player_viewStub)
	ViewStub mPlayerViewStub;
	@BindInt(R.integer.max_image_selected)
	int mMaxImageCount;
	@BindView(R.id.publish_dynamics_emoji_imageView)
	ImageView mEmojiImageView;
	@BindView(R.id.publish_dynamics_emoji_view)
	EmojiView mEmojiView;
	/**
	 * Number of images chosen so far, counting ones still being processed or uploaded; pickImages
	 * compares it with mMaxImageCount, and onRemove lowers it.
	 */
	private int mSelectedImageCount;
	private ImagePicker mImagePicker;
	private LocationHelper mLocationHelper;
	private ImagePickTask mImagePickTask;
	/**
	 * On a fix, copies the address and coordinates into a LocationEvent, stores the coordinates in
	 * LocationHelper's static fields and stops locating, so only one fix is taken;
	 * onLocationChoice receives the posted event and shows it.
	 */
	private AMapLocationListener mLocationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			// A null fix only clears the loading state, leaving the location label untouched.
			if (location == null) {
				hideLoading();
				return;
			}
			LocationEvent event = new LocationEvent();
			event.address = location.getAddress();
			event.latitude = String.valueOf(location.getLatitude());
			event.longitude = String.valueOf(location.getLongitude());
			LocationHelper.latitude = event.latitude;
			LocationHelper.longitude = event.longitude;
			EventBus.getDefault().post(event);
			mLocationHelper.stopLocation();
		}
	};

	private TextView mPublishTextView;
	private UploadImagePicViewHolder.Callback mImagePicViewHolderCallback =
			new UploadImagePicViewHolder.Callback() {
				@Override
				public void onRemove(GridImageData data) {
					// Matches by the UUID given in addImageFromPicker, and breaks right after
					// removing, so the index shift from remove never affects the loop.
					UploadImageAdapter adapter = (UploadImageAdapter) mRecyclerView.getAdapter();
					ArrayList<GridImageData> sources = adapter.getData();
					int count = sources.size();
					for (int i = 0; i < count; i++) {
						GridImageData one = sources.get(i);
						if (!TextUtils.equals(one.id, data.id)) {
							continue;
						}
						sources.remove(i);
						sources.trimToSize();
						mSelectedImageCount--;
						adapter.notifyDataSetChanged();
						// Only the trailing add-picture placeholder remains, so the grid is hidden
						// as it was at start.
						if (sources.size() == 1) {
							ViewUtils.setVisibility(mRecyclerView, View.INVISIBLE);
						}
						break;
					}
				}

				@Override
				public void onRetry(GridImageData data) {
					// Passing true makes uploadImage redraw the grid to show the uploading state
					// instead of touching the loading dialog or the upload queue.
					uploadImage(data, true);
				}
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setupBeforeSuper();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initViews() {
		ImageView backImageView = (ImageView) findViewById(R.id.title_layout_left_imageView);
		backImageView.setImageResource(R.mipmap.black_close_icon);
		Resources resources = getResources();
		ViewStub rightViewStub = (ViewStub) findViewById(R.id.title_layout_right_viewStub);
		rightViewStub.inflate();
		// This text view only exists after the right stub is inflated on the line above.
		mPublishTextView = (TextView) findViewById(R.id.common_title_right_textView);
		mPublishTextView.setText(R.string.publish_str);
		TextPaint textPaint = mPublishTextView.getPaint();
		//加粗
		textPaint.setFakeBoldText(true);
		//设置padding与文字大小
		int horizontalPadding = resources.getDimensionPixelOffset(R.dimen.standard_middle_margin);
		int verticalPadding =
				resources.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
		mPublishTextView.setPadding(horizontalPadding, verticalPadding,
				horizontalPadding, verticalPadding);
		int rightTextSize = resources.getDimensionPixelSize(R.dimen.text_size2);
		mPublishTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
		mPublishTextView.setBackgroundResource(R.drawable.gray_yellow_big_round_button_enable_selector);
		mPublishTextView.setTextColor(ColorUtils.getColorStateList(this, R.color
				.white_black_text_enable_selector));
		mPublishTextView.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View v) {
				ViewUtils.setEnabled(mPublishTextView, false);
				publishDynamics();
			}
		});
		// Starts disabled; mContentWatcher enables it once the text is non-empty.
		mPublishTextView.setEnabled(false);
		// The tag records which icon the emoji button shows: false means the emoji icon, true
		// means the keyboard icon; onClick reads it back.
		mEmojiImageView.setTag(false);
		View contentInputContainer = findViewById(R.id.publish_dynamics_content_input_layout);
		int contentContainerHeight = ScreenUtils.getScreenSize(this, false) / 3;
		// Fixes the input area's height to one third of the screen size returned for the false
		// flag.
		contentInputContainer.getLayoutParams().height = contentContainerHeight;
		mContentEditText.addTextChangedListener(mContentWatcher);
		ViewUtils.showKeyboard(mContentEditText);
		//九宫格选择图片
		mRecyclerView.setHasFixedSize(true);
		GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL,
				false);
		mRecyclerView.setLayoutManager(layoutManager);
		int transparentColor = ColorUtils.getColor(this, R.color.colorTransparent);
		int spaceWidth = resources.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
		int screenWidth = ScreenUtils.getScreenSize(this, true);
		int horizontalMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin) * 2;
		int usefulWidth = screenWidth - horizontalMargin;
		// Four columns share the width left after both side margins, minus three gaps. Example: a
		// 1080 px screen, 30 px margin and 8 px gap give (1080 - 60 - 24) / 4 = 249 px per photo.
		int photoWidth = (usefulWidth - (spaceWidth * 3)) / 4;
		DividerBuilder containerDividerBuilder = new DividerBuilder(this);
		mRecyclerView.addItemDecoration(containerDividerBuilder
				.setColor(transparentColor)
				.setSpace(spaceWidth)
				.build());
		ItemDecorationBuilder builder = new ItemDecorationBuilder(this);
		mRecyclerView.addItemDecoration(builder
				.setColor(transparentColor)
				.setSpace(spaceWidth)
				.build());
		// Seeds the grid with a single viewType 0 item, the add-picture cell, which stays last;
		// new images are inserted before it.
		ArrayList<GridImageData> data = new ArrayList<>();
		for (int i = 0; i < 1; i++) {
			GridImageData one = new GridImageData();
			one.viewType = 0;
			data.add(one);
		}
		UploadImageAdapter adapter = new UploadImageAdapter(this, mImagePicViewHolderCallback,
				mTakePicCallback, photoWidth);
		mRecyclerView.setAdapter(adapter);
		adapter.setData(data);
		//开始定位
		mLocationHelper.startLocation(this, mLocationListener);
		ViewUtils.setVisibility(mRecyclerView, View.INVISIBLE);
		//加载标签
		if (NetWorkUtils.isNetworkAvailable(this, false)) {
			showLoading();
			PublishDynamicsPresenter presenter = (PublishDynamicsPresenter) (mPresenter);
			presenter.loadLabels();
		}
		//初始化表情键盘
		mEmojiView.bindEditText(mContentEditText);
		// Showing the system keyboard always hides the emoji panel and resets the button to the
		// emoji icon, so the two inputs never show together.
		KeyboardStateHelper.addListener(this, new KeyboardStateHelper.KeyboardStateListener() {
			@Override
			public void onKeyboardShow(int keyboardHeight) {
				showEmojiIcon();
				mEmojiView.hide();
			}

			@Override
			public void onKeyboardHide(int keyboardHeight) {

			}
		});
	}

	private UploadImageTakePicViewHolder.Callback mTakePicCallback = new UploadImageTakePicViewHolder.Callback() {
		@Override
		public void onTakePic() {
			pickImages();
		}
	};
	private TextWatcher mContentWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Counts raw length, so whitespace alone enables the button; publishDynamics trims and
			// rejects that case.
			int length = s.length();
			boolean enabled = length > 0;
			ViewUtils.setEnabled(mPublishTextView, enabled);
		}
	};
	private ClickGuard mClickGuard = new ClickGuard();

	@Override
	public void initData() {
		mLocationHelper = new LocationHelper();
		mScreenWidth = ScreenUtils.getScreenSize(this, true);
	}

	private void publishDynamics() {
		// Each early return below leaves the request unsent; only a full pass reaches the
		// presenter.
		if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
			return;
		}
		String content = mContentEditText.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(R.string.please_input_content_str, 1);
			return;
		}
		PublishDynamicsRequestBean bean = new PublishDynamicsRequestBean();
		bean.setContent(content);
		// The trimmed text is sent as both title and content.
		bean.setTitle(content);
		if (mVideoUploadEvent != null) {
			bean.setVideo_object(mVideoUploadEvent.videoObject);
		}
		UploadImageAdapter adapter = (UploadImageAdapter) mRecyclerView.getAdapter();
		ArrayList<GridImageData> data = adapter.getData();
		if (!ListUtils.isEmpty(data)) {
			StringBuilder builder = new StringBuilder();
			int count = data.size();
			for (int i = 0; i < count; i++) {
				GridImageData one = data.get(i);
				if (one == null) {
					continue;
				}
				// 3: uploading, 1: uploaded
				if (one.uploadStatus == 3) {
					ToastUtils.show(R.string.image_uploading_str, 1);
					return;
				}
				// Only uploaded images (status 1) are joined, skipping the placeholder (viewType
				// 0) and failed ones (status 2). Two uploaded files a and b give "a,b," with a
				// trailing comma.
				if (one.uploadStatus == 1 && one.viewType != 0) {
					builder.append(one.uploadPath).append(",");
				}
			}
			bean.setImgpath(builder.toString());
		}
		// The tag holds the last LocationEvent from onLocationChoice and is null when no address
		// was set.
		LocationEvent event = (LocationEvent) mLocationTextView.getTag();
		if (event != null) {
			String address = mLocationTextView.getText().toString();
			// The address is left out while the label shows the default location text, but the
			// coordinates are still sent.
			if (!TextUtils.equals(address, getString(R.string.location_str))) {
				bean.setAddress(address);
			}
			// Coordinates are joined longitude first, then latitude.
			bean.setGeom(StringUtils.concat(event.longitude, ",", event.latitude));
		}
		showLoading();
		PublishDynamicsPresenter presenter = (PublishDynamicsPresenter) (mPresenter);
		presenter.publish(bean);
	}

	private void pickImages() {
		// Example: with a maximum of 9 and 9 chosen, a toast shows the limit; with 4 chosen the
		// picker is asked for 9 - 4 = 5 more.
		if (mSelectedImageCount == mMaxImageCount) {
			Context applicationContext = getApplicationContext();
			Resources resources = applicationContext.getResources();
			Toast.makeText(applicationContext,
					StringUtils.format(resources.getString(R.string.most_optional_nine_pics_str),
							resources.getInteger(R.integer.max_image_selected)),
					Toast.LENGTH_SHORT).show();
		} else {
			//图片选择
			if (mImagePicker == null) {
				// Created lazily on first pick; onActivityResult ignores request code 1000 while
				// it is still null.
				mImagePicker = new ImagePicker();
			}
			mImagePicker.pick(this, mMaxImageCount - mSelectedImageCount);
		}
	}

	@Override
	@OnClick(value = {R.id.title_layout_left_imageView,
			R.id.publish_dynamics_pic_imageView,
			R.id.publish_dynamics_video_imageView,
			R.id.publish_dynamics_location_textView,
			R.id.publish_dynamics_emoji_imageView})
	public void onClick(View v) {
		// Drops clicks that ClickGuard reports as too fast, before any branch runs.
		if (mClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.title_layout_left_imageView:
			onBackPressed();
			break;
		case R.id.publish_dynamics_pic_imageView:
			pickImages();
			break;
		case R.id.publish_dynamics_video_imageView:
			Intent intent = new Intent(this, VideoRecordActivity.class);
			// The result of request code 3000 is not read in onActivityResult; the video arrives
			// instead through onVideoUploadSuccess.
			startActivityForResult(intent, 3000);
			break;
		case R.id.publish_dynamics_location_textView:
			Intent keywordEnterIntent = new Intent(this, LocationActivity.class);
			startActivity(keywordEnterIntent);
			break;
		case R.id.publish_dynamics_emoji_imageView://切换表情键盘
			// true means the keyboard icon is showing, so this click returns to the keyboard;
			// false opens the emoji panel and swaps in the keyboard icon.
			boolean showEmojiIcon = Boolean.parseBoolean(mEmojiImageView.getTag().toString());
			if (showEmojiIcon) {
				showEmojiIcon();
				mEmojiView.bindEditText(mContentEditText);
			} else {
				showKeyboardIcon();
				mEmojiView.show(mEmojiItemClickListener, mContentEditText);
			}
			break;
		}
	}

	private void showKeyboardIcon() {
		mEmojiImageView.setTag(true);
		mEmojiImageView.setImageResource(R.mipmap.keyboard_icon);
	}

	private void showEmojiIcon() {
		mEmojiImageView.setTag(false);
		mEmojiImageView.setImageResource(R.mipmap.emoji_icon);
	}

	private OnItemClickListener<EmojiBean> mEmojiItemClickListener = new OnItemClickListener<EmojiBean>() {
		@Override
		public void onItemClick(View view, EmojiBean emoji, int layoutPosition) {
			// Replaces the current selection with the emoji, ordering start and end with min and
			// max because the selection can run backwards; a negative start means no cursor, so
			// the emoji is appended.
			io.github.rockerhieu.emojicon.emoji.Emojicon emojicon = emoji.emoji;
			int start = mContentEditText.getSelectionStart();
			int end = mContentEditText.getSelectionEnd();
			if (start < 0) {
				mContentEditText.append(emojicon.c());
			} else {
				mContentEditText.getText().replace(Math.min(start, end),
						Math.max(start, end), emojicon.c(), 0,
						emojicon.c().length());
			}
		}
	};
	/**
	 * Set by onVideoUploadSuccess; publishDynamics sends its videoObject when it is not null.
	 */
	private VideoUploadEvent mVideoUploadEvent;
	/**
	 * Screen width read in initData; showVideo sizes the player from it.
	 */
	private int mScreenWidth;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoUploadSuccess(VideoUploadEvent event) {
		mVideoUploadEvent = event;
		showVideo(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// Request code 1000 is one image from ImagePicker. It is processed off the main thread by
		// ImagePickTask, which passes these four arguments in this order to onImagePickBackground.
		boolean isOpenImageSelect = requestCode == 1000;
		if (isOpenImageSelect) {
			if (mImagePicker != null) {
				ViewUtils.setVisibility(mRecyclerView, View.VISIBLE);
				// Counted before the image is processed, so pickImages sees it at once.
				mSelectedImageCount++;
				showLoading();
				mImagePickTask = new ImagePickTask(this);
				mImagePickTask.execute(this, requestCode, resultCode, data);
			}
		} else {
			boolean isOpenMultiPicSelect = requestCode == 2000;
			if (isOpenMultiPicSelect) {
				// Request code 2000 returns a list of paths under "images_selected" that go to the
				// same upload queue as onImageSelected.
				ArrayList<String> paths = data.getStringArrayListExtra("images_selected");
				startUploadImages(paths);
			}
		}
	}

	/**
	 * Upload status values: 2 failed, 3 uploading, 1 uploaded. refresh is true for a retry from
	 * the grid and false for a new image added from the queue.
	 */
	private void uploadImage(GridImageData data, boolean refresh) {
		if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
			// With no network the image is marked failed; on the queue path the next queued path
			// is still started, so one failure does not stall the rest.
			data.uploadStatus = 2;
			mRecyclerView.getAdapter().notifyDataSetChanged();
			if (!refresh) {
				hideLoading();
				refreshImages();
			}
			return;
		}
		data.uploadStatus = 3;
		if (refresh) {
			mRecyclerView.getAdapter().notifyDataSetChanged();
		} else {
			hideLoading();
		}
		PublishDynamicsPresenter presenter = (PublishDynamicsPresenter) (mPresenter);
		// The image id doubles as the request tag, which comes back in the upload callbacks to
		// find this item.
		presenter.uploadImage(data.filePath, data.id);
	}

	/**
	 * A null uploadPath marks the matching image failed (2), otherwise uploaded (1); an unknown id
	 * changes nothing.
	 */
	private void updateImageUploadPath(String uploadPath, String id) {
		UploadImageAdapter adapter = (UploadImageAdapter) mRecyclerView.getAdapter();
		if (adapter == null) {
			return;
		}
		ArrayList<GridImageData> data = adapter.getData();
		int count = data.size();
		for (int i = 0; i < count; i++) {
			GridImageData one = data.get(i);
			if (!TextUtils.equals(one.id, id)) {
				continue;
			}
			one.uploadPath = uploadPath;
			one.uploadStatus = uploadPath == null ? 2 : 1;
			adapter.notifyDataSetChanged();
			break;
		}
	}

	private void addImageFromPicker(final ImagePicker.Result result) {
		if (result == null) {
			return;
		}
		final GridImageData image = new GridImageData();
		image.viewType = 1;
		// A random UUID gives each image a unique id for removal and for matching upload results.
		image.id = UUID.randomUUID().toString();
		image.picPath = result.picPath;
		image.filePath = result.filePath;
		final UploadImageAdapter adapter = (UploadImageAdapter) mRecyclerView.getAdapter();
		// The size is read before posting. Example: with only the placeholder, the size is 1, so
		// the image goes in at index 0, ahead of the placeholder.
		final int addPicItemIndex = adapter.getData().size();
		// Posting to the view moves the insert and upload onto the main thread, because
		// refreshImages calls this method from a worker thread.
		mRecyclerView.post(new Runnable() {
			@Override
			public void run() {
				adapter.addItem(image, addPicItemIndex - 1);
				uploadImage(image, false);
			}
		});
	}

	@Override
	public Object onImagePickBackground(Object[] args) {
		return mImagePicker.handleResult((Activity) args[0], (int) args[1], (int) args[2], (Intent) args[3]);
	}

	@Override
	public void onImagePickPost(Object result) {
		// The task is cancelled once its result is delivered, so onDestroy's cancel has nothing
		// left to stop.
		mImagePickTask.cancel();
		addImageFromPicker((ImagePicker.Result) result);
	}

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	private void finishPublish() {
		// Both this and onBackPressed call cleanupPublish(2) before closing; onAddVideoFinish uses
		// 1.
		cleanupPublish(2);
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back first only dismisses a loading state or is absorbed while the emoji panel shows;
		// the screen closes only on a later press.
		if (isLoading()) {
			hideLoading();
			return;
		}
		if (mEmojiView.isShowing()) {
			return;
		}
		// If content or images would be lost, the user is asked to confirm; otherwise the screen
		// closes at once.
		boolean canGiveUp = canGiveUp();
		if (canGiveUp) {
			cleanupPublish(2);
			super.onBackPressed();
		} else {
			showGiveUpDialog();
		}
	}

	private boolean canGiveUp() {
		String content = mContentEditText.getText().toString().trim();
		boolean isEditTextEmpty = TextUtils.isEmpty(content);
		if (!isEditTextEmpty) {//有内容
			return false;
		}
		UploadImageAdapter adapter = (UploadImageAdapter) mRecyclerView.getAdapter();
		if (adapter == null) {
			return true;
		}
		ArrayList<GridImageData> data = adapter.getData();
		// Size 1 is just the add-picture placeholder, so no image has been added.
		return ListUtils.isEmpty(data) || data.size() <= 1;
	}

	private void showGiveUpDialog() {
		final Dialog dialog = new Dialog(this, R.style.CommonRoundDialogStyle);
		dialog.setContentView(R.layout.dialog_common_layout);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Centred, with its height wrapping the content and its width taken from
		// ScreenUtils.getDialogWidth.
		layoutParams.width = ScreenUtils.getDialogWidth(this, true);
		dialogWindow.setAttributes(layoutParams);
		TextView contentTextView = (TextView) dialog.findViewById(R.id.dialog_common_content_textView);
		contentTextView.setText(R.string.give_up_dynamics_warning_str);
		View confirmTextView = dialog.findViewById(R.id.dialog_common_confirm_textView);
		confirmTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Confirming discards the draft through finishPublish.
				finishPublish();
			}
		});
		View cancelTextView = dialog.findViewById(R.id.dialog_common_cancel_textView);
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private VideoPlayerUI mVideoPlayerUI;
	private VideoPlayData mVideoPlayData;

	@Override
	protected void onPause() {
		super.onPause();
		if (mVideoPlayerUI != null) {
			// When a video player exists, the first pause only sets mHasPaused; later pauses pause
			// the shared player.
			if (!mHasPaused) {
				mHasPaused = true;
			} else {
				VideoPlayerManager.getInstance().pause();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mVideoPlayerUI != null) {
			VideoPlayerManager.getInstance().resume();
		}
	}

	@Override
	protected void onDestroy() {
		// Posts the same event type that onAddVideoFinish handles.
		EventBus.getDefault().post(new ImagesViewerFinishEvent());
		if (mImagePickTask != null) {
			mImagePickTask.cancel();
		}
		// Stops location updates in case no fix arrived to stop them earlier.
		mLocationHelper.stopLocation();
		if (mVideoPlayerUI != null) {
			mVideoPlayerUI.release();
		}
		super.onDestroy();
	}

	/**
	 * Called by createPresenter; the cast in other methods relies on this returning a
	 * PublishDynamicsPresenter.
	 */
	protected PublishDynamicsPresenter newPresenter() {
		return new PublishDynamicsPresenter();
	}

	@Override
	public void onPublishSuccess(CommonResponse responseBean) {
		ViewUtils.setEnabled(mPublishTextView, true);
		hideLoading();
		ToastUtils.show(R.string.publish_dynamics_success_str, Toast.LENGTH_SHORT);
		EventBus.getDefault().post(new PublishDynamicsEvent());
		// Finishing is delayed by the toast duration so the success toast is seen; RESULT_OK tells
		// the caller a post was made.
		mContentEditText.postDelayed(new Runnable() {
			@Override
			public void run() {
				PublishDynamicsActivity.this.setResult(RESULT_OK);
				finishPublish();
			}
		}, getResources().getInteger(R.integer.toast_hide_duration));
	}

	@Override
	public void onPublishFailed(String result) {
		// Re-enables publishing so the user can try again with the same draft.
		ViewUtils.setEnabled(mPublishTextView, true);
		hideLoading();
		ToastUtils.show(R.string.publish_dynamics_failed_str, Toast.LENGTH_LONG);
	}

	@Override
	public void onLabelsLoaded(CommonResponse<LabelsListData> responseBean) {
		hideLoading();
		// Empty or missing label data leaves the label row as it is.
		LabelsListData data = responseBean.getData();
		if (data == null) {
			return;
		}
		ArrayList<LabelsBean> labels = data.getList();
		if (ListUtils.isEmpty(labels)) {
			return;
		}
		showLabels(labels);
	}

	@Override
	public void onLabelsFailed(String result) {
		hideLoading();
	}

	@Override
	public void onUploadImageSuccess(CommonListResponse<UploadImgData> responseBean, String requestTag) {
		hideLoading();
		// Starts the next queued path before applying this result, keeping uploads one at a time.
		refreshImages();
		ArrayList<UploadImgData> datas = responseBean.getData();
		if (ListUtils.isEmpty(datas)) {
			return;
		}
		// Only the first returned file is used; its filename becomes the image's uploadPath.
		UploadImgData data = datas.get(0);
		if (data == null) {
			return;
		}
		updateImageUploadPath(data.getFilename(), requestTag);
	}

	@Override
	public void onUploadImageFailed(String result, String requestTag) {
		hideLoading();
		ToastUtils.show(R.string.upload_file_failed_str, Toast.LENGTH_LONG);
		// A null path marks the image failed, so it shows a retry option and is left out of the
		// publish request.
		updateImageUploadPath(null, requestTag);
		refreshImages();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLocationChoice(LocationEvent event) {
		// An empty address resets the label to the default text, black colour and plain icon and
		// clears the tag; otherwise the address, blue styling and the event are stored for
		// publishDynamics.
		if (TextUtils.isEmpty(event.address)) {
			mLocationTextView.setTextColor(mBlackColor);
			mLocationTextView.setText(R.string.location_str);
			mLocationTextView.setTag(null);
			mLocationTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.current_location_icon, 0, 0, 0);
		} else {
			mLocationTextView.setText(event.address);
			mLocationTextView.setTextColor(mLightBlueColor);
			mLocationTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.current_location_blue_icon, 0, 0, 0);
			mLocationTextView.setTag(event);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_publish_dynamics;
	}

	/**
	 * Runs on the main thread and only stores the list and starts a worker thread, so the UI
	 * calls inside startUploadImages run on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onImageSelected(ImageSelectedEvent event) {
		startUploadImages(event.images);
	}

	private void refreshImages() {
		// An empty or null queue means every upload is done; this also runs after a single picked
		// image, whose upload result leads here.
		if (ListUtils.isEmpty(mUploadPaths)) {
			ToastUtils.show(R.string.all_file_upload_str, Toast.LENGTH_SHORT);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Decoding the path runs on a background-priority worker thread;
				// addImageFromPicker moves the UI work back to the main thread.
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
				// Takes the head of the queue, so each call handles one path and the next upload
				// result triggers the next call.
				String path = mUploadPaths.remove(0);
				ImagePicker.Result result = mImagePicker.handlePath(null, path);
				addImageFromPicker(result);
			}
		}).start();
	}

	private ArrayList<String> mUploadPaths;

	private void startUploadImages(ArrayList<String> paths) {
		if (ListUtils.isEmpty(paths)) {
			return;
		}
		// The incoming list itself becomes the queue and is emptied as paths are taken.
		mUploadPaths = paths;
		ViewUtils.setVisibility(mRecyclerView, View.VISIBLE);
		// All paths are counted at once, before any is uploaded.
		mSelectedImageCount += paths.size();
		refreshImages();
	}

	private void showLabels(ArrayList<LabelsBean> labels) {
		// Clears earlier labels so a repeated load does not add duplicates.
		if (mLabelsLayout.getChildCount() > 0) {
			mLabelsLayout.removeAllViews();
		}
		if (ListUtils.isEmpty(labels)) {
			return;
		}
		Resources resources = getResources();
		LayoutInflater layoutInflater = (LayoutInflater)
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int spaceX = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
		int count = labels.size();
		for (int i = 0; i < count; i++) {
			LabelsBean one = labels.get(i);
			TextView labelTextView = (TextView) layoutInflater.inflate(R.layout.labels_item,
					mLabelsLayout, false);
			labelTextView.setText(StringUtils.concat("#", one.getTitle(), "#"));
			labelTextView.setTextColor(mWhiteColor);
			labelTextView.setBackgroundResource(R.drawable.light_blue_color_big_round_rect_bg);
			labelTextView.setEnabled(true);
			labelTextView.setOnClickListener(new SafeClickListener() {
				@Override
				public void onSafeClick(View v) {
					// The content field's tag counts label insertions: null means none yet, then 1
					// to 5. Example: the sixth click finds 5, shows the limit toast and inserts
					// nothing.
					Object tag = mContentEditText.getTag();
					if (tag == null) {
						mContentEditText.setTag(1);
					} else {
						int count = Integer.parseInt(tag.toString());
						if (count >= 5) { //超过5个话题
							ToastUtils.show(R.string.max_topic_count_str, Toast.LENGTH_LONG);
							return;
						}
						mContentEditText.setTag(count + 1);
					}
					TextView labelTextView = (TextView) v;
					// Appends the label text to the current content, then puts the cursor at the
					// end.
					CharSequence content = StringUtils.joinText(mContentEditText.getText(),
							labelTextView.getText());
					mContentEditText.setText(content);
					mContentEditText.setSelection(content.length());
				}
			});
			LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) labelTextView
					.getLayoutParams();
			// Each label gets the same right margin so they are spaced evenly in the row.
			layoutParams1.rightMargin = spaceX;
			labelTextView.setLayoutParams(layoutParams1);
			mLabelsLayout.addView(labelTextView);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAddVideoFinish(ImagesViewerFinishEvent event) {
		cleanupPublish(1);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoFullScreenFinish(VideoPlayEvent event) {
		// Runs only when a video is on screen; it rebinds the inline player to the shared manager
		// and its saved data after full-screen playback ends.
		if (mVideoPlayerUI == null) {
			return;
		}
		mVideoPlayerUI.setupPlayer(VideoPlayerManager.getInstance());
		mVideoPlayerUI.setPlayerData(mVideoPlayData);
		mVideoPlayerUI.setVideoData(mVideoPlayData);
	}

	private void showVideo(VideoUploadEvent event) {
		// The stub is inflated once; later videos reuse the same player view and data object.
		if (mVideoPlayerUI == null) {
			mPlayerViewStub.inflate();
			mVideoPlayerUI = (VideoPlayerUI) findViewById(R.id.video_player);
			mVideoPlayData = new VideoPlayData();
		}
		mVideoPlayData.setSrc(event.src);
		mVideoPlayData.setPoster(event.poster);
		mVideoPlayData.setNeedUpdateAfterPlay(false);
		mVideoPlayData.setWidth(event.width);
		mVideoPlayData.setHeight(event.height);
		mVideoPlayerUI.setPlayerData(mVideoPlayData);
		// 0.5625 is 9/16, giving a 16:9 player. Example: a 1080 px width gives (int) 607.5 = 607
		// px height.
		int fourStar = (int) (mScreenWidth * 0.5625f);
		mVideoPlayerUI.setLayoutSize(mScreenWidth, fourStar);
		mVideoPlayerUI.setupPlayer(VideoPlayerManager.getInstance());
		mVideoPlayerUI.startPlay();
	}
}
