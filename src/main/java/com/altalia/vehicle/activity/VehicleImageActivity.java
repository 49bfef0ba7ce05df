/*
 * Shows a vehicle's image gallery for either a whole series or one model, chosen by intent extras
 * read in initData. The presenter's success callbacks fill two things: a mode picker list with an
 * "all" entry first, and one tab per image group, where each tab carries its group as its tag.
 * updateImageData copies the selected tab's group into a three-column grid and records its index
 * in currentPage. The image click handler reads currentPage to open a full-screen browser over
 * that group, with an overlay showing the position, the name and a collapsible description.
 * Picking a mode hides the list and requests the series or model data again.
 */
package com.altalia.vehicle.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.adapter.CommonIosDialogAdapter;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleImageContentData;
import com.altalia.response.vehicle.VehicleImageData;
import com.altalia.response.vehicle.VehicleImageListData;
import com.altalia.response.vehicle.VehicleImageModeData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.imagebrowser.GlideImageEngine;
import com.altalia.ui.utils.CustomerDialog;
import com.altalia.utils.BitmapUtils;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleImageInter;
import com.altalia.vehicle.presenter.VehicleImagePresenter;
import com.altalia.vehicle.viewholder.VehicleImageModeViewHolder;
import com.altalia.vehicle.viewholder.VehicleImageViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

/**
 * Acts as the view the presenter calls back; the request parameters and the shown tab index live
 * here as state shared by the inner listeners.
 */
public class VehicleImageActivity extends MVPBaseActivity<VehicleImageInter, VehicleImagePresenter>
		implements VehicleImageInter {
	@BindView(R.id.vehicle_mode_recycler_view)
	RecyclerView mModeRecyclerView;
	@BindView(R.id.image_recycler_view)
	RecyclerView mImageRecyclerView;
	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	@BindView(R.id.image_count_view)
	TextView mImageCountView;
	@BindView(R.id.load_fail_textView)
	TextView mLoadFailTextView;
	@BindView(R.id.title_main_viewStub)
	ViewStub mTitleMainViewStub;
	@BindString(R.string.vehicle_mode_all)
	String mVehicleModeAllStr;
	@BindDimen(R.dimen.standard_micro_margin)
	int viewSize4;
	@BindDimen(R.dimen.standard_margin)
	int viewSize16;
	/**
	 * Used as the grid gutter in the item decoration below.
	 */
	@BindDimen(R.dimen.standard_big_line_size)
	int viewSize3;
	private TextView mTitleTextView;
	/**
	 * Model id from the "id" extra; used for the first model request and to preselect that model
	 * in the mode list.
	 */
	private String id;
	private String seriesId;
	/**
	 * Chooses which request requestImageData makes; it is set only from the intent and is not
	 * changed when a mode is picked.
	 */
	private boolean isSeries;
	private String currentTitle;
	/**
	 * Index of the tab whose images are in the grid; the image click handler uses it to find the
	 * list to browse.
	 */
	private int currentPage;

	@Override
	protected VehicleImagePresenter createPresenter() {
		return new VehicleImagePresenter();
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		seriesId = intent.getStringExtra("series_id");
		// With no "type" extra the screen defaults to series mode.
		isSeries = intent.getBooleanExtra("type", true);
		requestImageData();
	}

	/**
	 * Without a network it only shows the failure view and sends no request; otherwise the result
	 * arrives through one of the success or failure callbacks below.
	 */
	private void requestImageData() {
		if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
			showLoadingFailedView(2);
			return;
		}
		if (isSeries) {
			mPresenter.getVehicleSeriesImageData(seriesId);
		} else {
			mPresenter.getVehicleModeImageData(id);
		}
	}

	@Override
	public void initView() {
		// The title bar is inside a ViewStub, so it must be inflated before the findViewById
		// lookups below can find its views.
		mTitleMainViewStub.inflate();
		ImageView titleBackImageView = findViewById(R.id.title_back_image);
		mTitleTextView = findViewById(R.id.title_textView);
		mTitleTextView.setText(R.string.circle_title_str);
		ViewGroup.LayoutParams layoutParams = mTitleTextView.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		ViewUtils.setViewVisibility(findViewById(R.id.title_menu_textView), View.GONE);
		ViewUtils.setViewVisibility(findViewById(R.id.title_bottom_line_view), View.VISIBLE);

		currentTitle = mVehicleModeAllStr;
		mTitleTextView.setText(currentTitle);
		mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.black_down_20_12_icon, 0);
		mTitleTextView.setCompoundDrawablePadding(viewSize4);
		titleBackImageView.setOnClickListener(new MyDebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				onBackPressed();
			}
		});
		mTitleTextView.setOnClickListener(new MyDebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Tapping the title toggles the mode picker list open or closed.
				if (mModeRecyclerView.getVisibility() == View.GONE) {
					ViewUtils.setViewVisibility(mModeRecyclerView, View.VISIBLE);
				} else {
					ViewUtils.setViewVisibility(mModeRecyclerView, View.GONE);
				}
			}
		});
		mModeRecyclerView.setHasFixedSize(false);
		mModeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {

				// Item 0 spans all three columns, so the grid is one full-width cell followed by
				// rows of three.
				return position == 0 ? 3 : 1;
			}
		});
		mImageRecyclerView.setHasFixedSize(false);
		mImageRecyclerView.setLayoutManager(layoutManager);
		mImageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// Because item 0 fills a row, columns shift by one: items 1, 4, 7… start each row
				// (4 % 3 == 1), so only they and item 0 get a left gutter. Every item gets top and
				// right gutters.
				if (parent.getChildLayoutPosition(view) == 0) {
					outRect.left = viewSize3;
				} else if (parent.getChildLayoutPosition(view) % 3 == 1) {
					outRect.left = viewSize3;
				}
				outRect.top = viewSize3;
				outRect.right = viewSize3;
			}
		});
		// Adding the first tab to an empty TabLayout selects it, so this listener also fires while
		// the success callbacks rebuild the tabs.
		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int position = tab.getPosition();
				VehicleImageActivity.this.updateImageData(position);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	/**
	 * The list is built only once. If the adapter already holds data, later responses (for example
	 * after picking a mode) keep the existing entries and their selection. Null or empty data
	 * yields just the "all" entry.
	 */
	private void updateModeData(ArrayList<VehicleModeData> data) {
		VehicleModeAdapter adapter = (VehicleModeAdapter) mModeRecyclerView.getAdapter();
		if (adapter == null) {
			adapter = new VehicleModeAdapter(mContext, new OnVehicleModeClickListener());
			mModeRecyclerView.setAdapter(adapter);
		} else if (!ListUtils.isEmpty(adapter.getData())) {
			return;
		}
		ArrayList<VehicleImageModeData> mode = new ArrayList<>();
		VehicleImageModeData vehicleImageModeData = new VehicleImageModeData();
		vehicleImageModeData.viewType = VehicleImageModeData.IMAGE_MODE_ALL_TYPE;
		vehicleImageModeData.title = getString(R.string.vehicle_mode_all);
		// The "all" entry starts selected only in series mode; in model mode the entry whose id
		// matches id is selected, and its name replaces the title.
		vehicleImageModeData.isSelect = isSeries;
		mode.add(vehicleImageModeData);
		if (ListUtils.isEmpty(data)) {
			adapter.updateData(mode);
		} else {
			for (int i = 0; i < data.size(); i++) {
				VehicleModeData vehicleModeData = data.get(i);
				vehicleImageModeData = new VehicleImageModeData();
				vehicleImageModeData.viewType = VehicleImageModeData.IMAGE_MODE_TYPE;
				vehicleImageModeData.vehicleModeData = vehicleModeData;
				vehicleImageModeData.title = vehicleModeData.getName();
				vehicleImageModeData.isSelect = isSeries ? false : TextUtils.equals(vehicleModeData.getId(), id);
				if (vehicleImageModeData.isSelect) {
					currentTitle = vehicleModeData.getName();
					mTitleTextView.setText(currentTitle);
				}
				mode.add(vehicleImageModeData);
			}
			adapter.updateData(mode);
		}
	}

	/**
	 * The adapter is created on first use. A tab without a group tag leaves the grid, count and
	 * currentPage unchanged.
	 */
	private void updateImageData(int position) {
		VehicleImageAdapter adapter = (VehicleImageAdapter) mImageRecyclerView.getAdapter();
		if (adapter == null) {
			adapter = new VehicleImageAdapter(mContext, new OnVehicleImageClickListener(mContext));
			mImageRecyclerView.setAdapter(adapter);
		}
		TabLayout.Tab tab = mTabLayout.getTabAt(position);
		VehicleImageListData tag = (VehicleImageListData) tab.getTag();
		if (tag == null) {
			return;
		}
		adapter.updateData(tag.getList());
		mImageCountView.setText(String.format(getString(R.string.image_count_str1), tag.getCount()));
		// currentPage is updated only after the grid shows this group, so image clicks read the
		// same list the grid displays.
		currentPage = position;
	}

	/**
	 * Null data or an empty group list shows the failure view. In the empty case the old tabs are
	 * not removed. Otherwise modes are updated first, then the tabs are rebuilt from scratch, one
	 * per group, and group 0 is shown.
	 */
	@Override
	public void onGetVehicleSeriesImageDataSuccess(CommonResponse<VehicleImageContentData> response) {
		hideLoadingFailedView();
		VehicleImageContentData data = response.getData();
		if (data == null) {
			showLoadingFailedView(2);
			return;
		}
		updateModeData(data.getRv_list());
		ArrayList<VehicleImageListData> list = data.getList();
		if (ListUtils.isEmpty(data.getList())) {
			showLoadingFailedView(2);
		} else {
			mTabLayout.removeAllTabs();
			for (int i = 0; i < list.size(); i++) {
				VehicleImageListData imageListData = list.get(i);
				TabLayout.Tab tab = mTabLayout.newTab();
				tab.setTag(imageListData);
				tab.setText(imageListData.getTitle());
				mTabLayout.addTab(tab);
			}
			mTabLayout.getTabAt(0).isSelected();
			updateImageData(0);
		}
	}

	@Override
	public void onGetVehicleSeriesImageDataFailed(String errorStr) {
		FToastUtils.toastCenter(errorStr);
		showLoadingFailedView(2);
	}

	/**
	 * Same handling as the series callback, for the single-model request.
	 */
	@Override
	public void onGetVehicleModeImageDataSuccess(CommonResponse<VehicleImageContentData> response) {
		hideLoadingFailedView();
		VehicleImageContentData data = response.getData();
		if (data == null) {
			showLoadingFailedView(2);
			return;
		}
		updateModeData(data.getRv_list());
		ArrayList<VehicleImageListData> list = data.getList();
		if (ListUtils.isEmpty(list)) {
			showLoadingFailedView(2);
		} else {
			mTabLayout.removeAllTabs();
			for (int i = 0; i < list.size(); i++) {
				VehicleImageListData imageListData = list.get(i);
				TabLayout.Tab tab = mTabLayout.newTab();
				tab.setTag(imageListData);
				tab.setText(imageListData.getTitle());
				mTabLayout.addTab(tab);
			}
			mTabLayout.getTabAt(0).isSelected();
			updateImageData(0);
		}
	}

	@Override
	public void showLoadingFailedView(int failType) {
		ViewUtils.setViewVisibility(mLoadFailTextView, View.VISIBLE);
	}

	@Override
	public void hideLoadingFailedView() {
		ViewUtils.setViewVisibility(mLoadFailTextView, View.GONE);
	}

	@Override
	public void onGetVehicleModeImageDataFailed(String errorStr) {
		FToastUtils.toastCenter(errorStr);
		showLoadingFailedView(2);
	}

	@Override
	public int getLayoutContentId() {
		return R.layout.activity_vehicle_image;
	}

	/**
	 * Marks the "all" entry selected only when it was the one clicked. Model entries are matched
	 * by name against the clicked title, so every model sharing that name is marked. It then
	 * redraws the list, updates the title, requests the series or model data, and hides the list.
	 * id is not updated.
	 */
	private class OnVehicleModeClickListener implements OnItemClickListener<VehicleImageModeData> {
		@Override
		public void onItemClick(View view, VehicleImageModeData vehicleImageModeData, int position) {
			if (vehicleImageModeData == null) {
				return;
			}
			VehicleModeAdapter adapter = (VehicleModeAdapter) mModeRecyclerView.getAdapter();
			ArrayList<VehicleImageModeData> data = adapter.getData();
			int x = 0;
			int size = data.size();
			while (x < size) {
				VehicleImageModeData vehicleImageModeDataTemp = data.get(x);
				if (vehicleImageModeDataTemp.viewType == VehicleImageModeData.IMAGE_MODE_ALL_TYPE) {
					vehicleImageModeDataTemp.isSelect = vehicleImageModeData.viewType == VehicleImageModeData.IMAGE_MODE_ALL_TYPE;
				} else {
					if (TextUtils.equals(vehicleImageModeDataTemp.vehicleModeData.getName(), vehicleImageModeData.title)) {
						vehicleImageModeDataTemp.isSelect = true;
					} else {
						vehicleImageModeDataTemp.isSelect = false;
					}
				}
				x++;
			}
			adapter.notifyDataSetChanged();
			if (vehicleImageModeData.viewType == VehicleImageModeData.IMAGE_MODE_ALL_TYPE) {
				currentTitle = mVehicleModeAllStr;
				mTitleTextView.setText(currentTitle);
				mPresenter.getVehicleSeriesImageData(seriesId);
			} else {
				VehicleModeData vehicleModeData = vehicleImageModeData.vehicleModeData;
				currentTitle = vehicleModeData.getName();
				mTitleTextView.setText(currentTitle);
				mPresenter.getVehicleModeImageData(vehicleModeData.getId());
			}
			ViewUtils.setViewVisibility(mModeRecyclerView, View.GONE);
		}
	}

	/**
	 * A single instance is shared by the image adapter. Text size, maximum line width and colour
	 * are computed once; totalTextLength is overwritten for each description measured, and mDialog
	 * holds the latest save dialog so its item can dismiss it.
	 */
	private class OnVehicleImageClickListener implements OnItemClickListener<VehicleImageData> {
		private ImageEngine imageEngine = new GlideImageEngine();
		private float textSize2;
		private float viewSize15;
		private int textViewMaxWidth;
		private int totalTextLength;
		private int blueColor;
		private Dialog mDialog;

		public OnVehicleImageClickListener(Context context) {
			Resources resources = context.getResources();
			textSize2 = resources.getDimensionPixelSize(R.dimen.text_size2);
			viewSize15 = resources.getDimensionPixelSize(R.dimen.standard_margin);
			// For example, a width of 1080 px from DeviceUtils and a 48 px standard margin give
			// 1080 − 2 × 48 = 984 px.
			textViewMaxWidth = (int) ((DeviceUtils.getScreenWidthAndHeight(context, true)) - viewSize15 * 2);
			blueColor = resources.getColor(R.color.theme_dark_blue_color);

		}

		@Override
		public void onItemClick(View view, VehicleImageData vehicleImageData, int position) {
			// Finds the list through the tab shown in the grid, so the browser position matches
			// the tapped grid position.
			TabLayout.Tab tab = mTabLayout.getTabAt(currentPage);
			VehicleImageListData tag = (VehicleImageListData) tab.getTag();

			ArrayList<VehicleImageData> list = tag.getList();

			// A fresh overlay is inflated for each click, and its title row is pushed below the
			// status bar.
			View shadeView = LayoutInflater.from(mContext).inflate(R.layout.image_shade_vehicle_layout, null);
			View titleLayout = shadeView.findViewById(R.id.title_layout);
			ImageView backImageView = shadeView.findViewById(R.id.back_imageView);
			TextView title_textView = shadeView.findViewById(R.id.title_textView);
			TextView name_textView = shadeView.findViewById(R.id.vehicle_name_textView);
			TextView desc_textView = shadeView.findViewById(R.id.vehicle_desc_textView);
			ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
			marginLayoutParams.topMargin = DeviceUtils.getStatusBarHeight(mContext);
			backImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MNImageBrowser.finishImageBrowser();
				}
			});
			// Shows one-based position over total, for example position 0 of 12 gives "1/12".
			title_textView.setText(StringUtils.join(position + 1, "/", String.valueOf(list.size())));
			name_textView.setText(vehicleImageData.getName());
			String describe = vehicleImageData.getDescribe();
			if (TextUtils.isEmpty(describe)) {
				desc_textView.setText(describe);
			} else {
				// totalTextLength is the number of characters per line. Text over two lines is cut
				// to 2n − 10 characters plus a suffix. For example, with n = 20, a 60-character
				// text is over 40, so 30 characters are kept.
				totalTextLength = StringUtils.getLineMaxNumber(describe, textSize2, textViewMaxWidth);
				if (describe.length() > totalTextLength * 2) {
					StringBuilder text = new StringBuilder();
					text.append(describe.substring(0, totalTextLength * 2 - 10));
					text.append("...更多");
					SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
					// Colours only the last two characters, the word after the three dots.
					spannableStringBuilder.setSpan(new ForegroundColorSpan(blueColor),
							text.toString().length() - 2, text.toString().length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// append adds to whatever the view already holds rather than replacing it.
					desc_textView.append(spannableStringBuilder);
				} else {
					// Short non-empty descriptions are set in full.
					desc_textView.setText(describe);
				}
			}
			// The plain tag is the expanded flag, where false means collapsed. The keyed tag holds
			// the page position, which updatePageContent moves on each swipe so a tap acts on the
			// visible page.
			desc_textView.setTag(false);
			desc_textView.setTag(R.id.recycler_view_position_tag, position);
			desc_textView.setOnClickListener(new MyDebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					boolean tag = (boolean) desc_textView.getTag();
					Integer positionTemp = (Integer) desc_textView.getTag(R.id.recycler_view_position_tag);
					if (tag) {
						// When the flag is true, the collapsed text is rebuilt through
						// updatePageContent. Otherwise the full text is shown with "...收起"
						// appended. totalTextLength is the value from the last
						// description that was measured.
						updatePageContent(title_textView, name_textView, desc_textView, list, positionTemp);
						v.setTag(false);
					} else {
						// Uses the position from the keyed tag rather than the originally tapped
						// position.
						VehicleImageData imageData = list.get(positionTemp);
						String describe = imageData.getDescribe();
						if (TextUtils.isEmpty(describe) || describe.length() <= totalTextLength * 2) {
							return;
						}
						StringBuilder text = new StringBuilder();
						// Only descriptions longer than two lines can be expanded.
						text.append(describe);
						text.append("...收起");
						SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
						spannableStringBuilder.setSpan(new ForegroundColorSpan(blueColor),
								text.toString().length() - 2, text.toString().length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						desc_textView.setText(spannableStringBuilder);
						// v is desc_textView itself, so the flag is set on the view whose tag was
						// read.
						v.setTag(true);
					}
				}
			});

			// The URLs are kept in list order, so the browser's page index equals the list index
			// used by updatePageContent.
			ArrayList<VehicleImageData> data = tag.getList();
			ArrayList<String> imageList = new ArrayList<>();
			for (int i = 0; i < data.size(); i++) {
				imageList.add(data.get(i).getImg());
			}
			MNImageBrowser.with(mContext)
					.setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
					.setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number)
					.setIndicatorHide(false)
					.setCustomShadeView(shadeView)
					.setCustomProgressViewLayoutID(R.layout.loading_layout)
					.setCurrentPosition(position)
					.setImageEngine(imageEngine)
					.setImageList(imageList)
					.setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
					.setOnClickListener(new com.maning.imagebrowserlibrary.listeners.OnClickListener() {
						@Override
						public void onClick(FragmentActivity activity, ImageView view, int position, String url) {

						}
					})
					.setOnLongClickListener(new OnLongClickListener() {
						@Override
						public void onLongClick(FragmentActivity activity, View view, int position, String url) {
							// Builds the dialog only when the browser activity is alive. Its one
							// item dismisses the dialog and saves the image from the long-pressed
							// view; mDialog is assigned before the dialog can be tapped.
							if (activity != null && !activity.isFinishing()) {
								CommonIosDialogAdapter iosDialogAdapter = new CommonIosDialogAdapter(activity, new OnItemClickListener() {
									@Override
									public void onItemClick(View itemView, Object o, int position) {
										mDialog.dismiss();
										BitmapUtils.savePhoto(activity, view);
									}
								});
								mDialog = new CustomerDialog.DialogBuilder()
										.setActivity(activity)
										.setAdapter(iosDialogAdapter)
										.createIosDialog();
								CommonIosDialogAdapter.CommonIosDialogData iosDialogData = new CommonIosDialogAdapter.CommonIosDialogData();
								iosDialogData.name = activity.getString(R.string.save_photo_str);
								iosDialogAdapter.addData(iosDialogData);
							}
						}
					})
					.setOnPageChangeListener(new OnPageChangeListener() {
						// Each swipe rewrites the overlay for the new page. The expanded flag is
						// left as it is.
						@Override
						public void onPageSelected(int position) {
							updatePageContent(title_textView, name_textView, desc_textView, list, position);
						}
					})
					.setFullScreenMode(false)
					.setActivityOpenAnime(com.telnono.lib.R.anim.mn_browser_enter_anim)
					.setActivityExitAnime(com.telnono.lib.R.anim.mn_browser_exit_anim)
					.setOpenPullDownGestureEffect(true)
					.show(view);
		}

		/**
		 * Rebuilds the overlay for one page using the same two-line cut as the initial click, but
		 * with setText, so previous content is replaced. It updates the position tag, and callers
		 * reset the expanded flag where needed.
		 */
		private void updatePageContent(TextView title_textView, TextView name_textView,
									   TextView desc_textView, ArrayList<VehicleImageData> list,
									   int position) {
			title_textView.setText(StringUtils.join(position + 1, "/", String.valueOf(list.size())));
			VehicleImageData vehicleImageDataTemp = list.get(position);
			name_textView.setText(vehicleImageDataTemp.getName());
			String describe = vehicleImageDataTemp.getDescribe();
			if (TextUtils.isEmpty(describe)) {
				desc_textView.setText(describe);
			} else {
				totalTextLength = StringUtils.getLineMaxNumber(describe, textSize2, textViewMaxWidth);
				if (describe.length() > totalTextLength * 2) {
					StringBuilder text = new StringBuilder();
					text.append(describe.substring(0, totalTextLength * 2 - 10));
					text.append("...更多");
					SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
					spannableStringBuilder.setSpan(new ForegroundColorSpan(blueColor),
							text.toString().length() - 2, text.toString().length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					desc_textView.setText(spannableStringBuilder);
				} else {
					desc_textView.setText(describe);
				}
			}
			desc_textView.setTag(R.id.recycler_view_position_tag, position);
		}
	}

	/**
	 * Returns each item's own viewType so the "all" entry and model entries get separate view
	 * types, although both use the same layout and view holder class.
	 */
	private static final class VehicleModeAdapter extends
			BaseRecyclerAdapter<VehicleImageModeData, RecyclerView.ViewHolder> {
		private OnVehicleModeClickListener onVehicleModeClickListener;

		public VehicleModeAdapter(Context context, OnVehicleModeClickListener onItemClickListener) {
			super(context);
			this.onVehicleModeClickListener = onItemClickListener;
		}

		@Override
		public int getItemViewType(int position) {
			VehicleImageModeData vehicleImageModeData = getItem(position);
			return vehicleImageModeData.viewType;
		}

		@Override
		protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
			return new VehicleImageModeViewHolder(view, onVehicleModeClickListener);
		}

		@Override
		protected int getContentLayoutId(int viewType) {
			return R.layout.vehicle_image_mode_item;
		}
	}

	/**
	 * Every image uses one layout, and each view holder receives the shared click listener that
	 * opens the browser.
	 */
	private static final class VehicleImageAdapter extends
			BaseRecyclerAdapter<VehicleImageData, RecyclerView.ViewHolder> {
		private OnVehicleImageClickListener onItemClickListener;

		public VehicleImageAdapter(Context context, OnVehicleImageClickListener onItemClickListener) {
			super(context);
			this.onItemClickListener = onItemClickListener;
		}

		@Override
		protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
			return new VehicleImageViewHolder(view, onItemClickListener);
		}

		@Override
		protected int getContentLayoutId(int viewType) {
			return R.layout.image_layout;
		}
	}
}
