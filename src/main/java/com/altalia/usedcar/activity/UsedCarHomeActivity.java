/*
 * Shows a used-car home list made of a shop strip followed by pages of vehicles, and lets the user
 * filter it by city, price order and level. Every filter edits the shared params map and calls
 * requestUsedCarHomeData, which resets paging to page 1 and asks UsedCarHomePresenter for data.
 * The presenter answers through the onGetUsedCarHomeData callbacks, which rebuild the list, or
 * through the onGetMoreUsedCarVehicleData callbacks, which append after a scroll to the end.
 * mCurrentPageNum advances only after a page that produced rows. The price and level dropdowns are
 * inflated on first use and share one matte view, and opening one closes the other.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.utils.IntentUtil;
import com.altalia.response.usedcar.UsedCarCityContentData;
import com.altalia.response.usedcar.UsedCarHomeContentData;
import com.altalia.response.usedcar.UsedCarHomeData;
import com.altalia.response.usedcar.UsedCarShopData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.usedcar.UsedCarVehicleListData;
import com.altalia.ui.utils.CTextView;
import com.altalia.usedcar.inter.UsedCarHomeInter;
import com.altalia.usedcar.presenter.UsedCarHomePresenter;
import com.altalia.usedcar.viewholder.UsedCarHomeShopListViewHolder;
import com.altalia.usedcar.viewholder.UsedCarHomeTitleViewHolder;
import com.altalia.usedcar.viewholder.UsedCarHomeVehicleViewHolder;
import com.altalia.utils.AntiShake;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleBrandFiltrateActivity;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * 二手车首页Activity
 */
public class UsedCarHomeActivity extends MVPBaseActivity<UsedCarHomeInter, UsedCarHomePresenter>
		implements UsedCarHomeInter {
	/**
	 * Root container; both dropdowns are added to it on first opening, placed below
	 * select_label_layout.
	 */
	@BindView(com.telnono.lib.R.id.root_view)
	RelativeLayout mRootView;
	@BindView(R.id.loading_view)
	CircularProgressBar mLoadingView;
	@BindView(R.id.recycler_view)
	LRecyclerView mRecyclerView;
	/**
	 * Shown behind an open dropdown; its touch listener closes the dropdown when a finger is
	 * lifted outside the panel.
	 */
	@BindView(R.id.used_car_track_matte_view)
	View usedCarTrackMatteView;
	@BindView(R.id.choose_location)
	TextView chooseLocation;
	@BindView(R.id.choose_price)
	TextView choosePrice;
	@BindView(R.id.choose_level)
	TextView chooseLevel;
	@BindView(R.id.title_layout_left_imageView)
	ImageView leftView;
	@BindView(R.id.title_layout_title_textView)
	CTextView titleView;
	@BindColor(R.color.theme_black_color)
	int mThemeBlackColor;
	@BindColor(R.color.colorLightRed)
	int colorLightRed;
	@BindView(R.id.publish_used_car_textView)
	TextView mPublishCarTextView;
	/**
	 * Next page to request. A fresh request resets it to 1, and it is incremented after each
	 * non-empty page, so the first load-more after a good home load asks for page 2.
	 */
	private int mCurrentPageNum = 1;
	private LRecyclerViewAdapter mRecyclerViewAdapter;
	/**
	 * Set false only when a response yields no rows, and reset to true by every fresh request; the
	 * recycler view learns it through setNoMore(!hasNextPage).
	 */
	private boolean hasNextPage = true;
	/**
	 * Query map sent with both requests. It always carries page, and the filters add cityid,
	 * order, sort and level; it lives as long as the activity, so filters stack across requests.
	 */
	private Map<String, Object> params = new HashMap<>();
	/**
	 * Inflated root of the price dropdown; null until it is first opened, then reused.
	 */
	private View sortLayout;
	private View levelLayout;
	/**
	 * Inner panels whose visibility is toggled; each is null until its dropdown is first inflated.
	 */
	private LinearLayout priceSortLayout;
	private LinearLayout levelSortLayout;
	/**
	 * Logical open state, kept apart from view visibility; the toggles, the matte view and the
	 * back arrow branch on these flags.
	 */
	private boolean priceSortLayoutIsShow;
	private boolean levelSortLayoutIsShow;
	/**
	 * Level option views, filled on the first opening of the level dropdown;
	 * OnTextViewClickListener walks them to move the highlight.
	 */
	private ArrayList<TextView> textViews;
	/**
	 * Guards onViewClick; when check() returns true the click is dropped.
	 */
	private AntiShake antiShake = new AntiShake();

	/**
	 * Opens this screen through IntentUtil.redirect with an empty Bundle; isFinish is passed
	 * through unchanged.
	 */
	public static void start(Context context, boolean isFinish) {
		IntentUtil.redirect(context, UsedCarHomeActivity.class, isFinish, new Bundle());
	}

	@Override
	protected UsedCarHomePresenter createPresenter() {
		return new UsedCarHomePresenter();
	}

	/**
	 * First load goes through the same path as filter changes and retries, starting at page 1.
	 */
	@Override
	public void initData() {
		requestUsedCarHomeData();
	}


	/**
	 * Pull-to-refresh is disabled, so the list only reloads through requestUsedCarHomeData;
	 * reaching the footer calls getMoreUsedCarListData.
	 */
	@Override
	public void initView() {
		titleView.setText(R.string.used_car_str);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
				LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setHeaderViewColor(R.color.theme_color, R.color.theme_gray_color, R.color.colorWhite);
		mRecyclerView.setFooterViewColor(R.color.theme_color, R.color.theme_gray_color, R.color.colorWhite);
		mRecyclerView.setPullRefreshEnabled(false);
		mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				getMoreUsedCarListData();
			}
		});
		FontsUtils.getInstance().setMediumTypeface(mPublishCarTextView);
		// Acts only on ACTION_UP. With the price panel open, a lift outside it closes the panel,
		// and the event is consumed either way. With the level panel open, a lift outside closes
		// it, but the method still returns false.
		usedCarTrackMatteView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (priceSortLayout != null && priceSortLayout.getVisibility() == View.VISIBLE
							&& priceSortLayoutIsShow) {
						float x = event.getRawX();
						float y = event.getRawY();
						if (!ViewUtils.calcViewScreenLocation(priceSortLayout).contains(x, y)) {
							showAndHidePriceSortLayout(!priceSortLayoutIsShow);
						}
						return true;
					}

					if (levelSortLayout != null && levelSortLayout.getVisibility() == View.VISIBLE
							&& levelSortLayoutIsShow) {
						float x = event.getRawX();
						float y = event.getRawY();
						if (!ViewUtils.calcViewScreenLocation(levelSortLayout).contains(x, y)) {
							showAndHideLevelLayout(!levelSortLayoutIsShow);
						}
					}
				}
				return false;
			}
		});
	}

	/**
	 * A retry restarts from page 1 with the current filters.
	 */
	@Override
	protected void retryGetData() {
		requestUsedCarHomeData();
	}

	/**
	 * Without a network, completeRefresh(0) stops the footer spinner and nothing is sent;
	 * otherwise the current page number is written into params first, so the filters ride along.
	 */
	private void getMoreUsedCarListData() {
		if (!NetWorkUtils.isNetworkAvailable(this, true)) {
			completeRefresh(0);
			return;
		}

		params.put("page", mCurrentPageNum);
		mPresenter.getMoreUsedCarVehicleData(params);
	}

	/**
	 * Without a network the spinner is stopped and failed view 1 is posted to run later on the UI
	 * thread instead of inside this call.
	 */
	public void requestUsedCarHomeData() {
		if (!NetWorkUtils.isNetworkAvailable(this, true)) {
			completeRefresh(0);
			mRecyclerView.post(new Runnable() {
				@Override
				public void run() {
					showLoadingFailedView(1);
				}
			});
			return;
		}

		// Paging is reset before the request, so a new filter re-enables load-more even after an
		// earlier page came back empty.
		hasNextPage = true;
		mRecyclerView.setNoMore(!hasNextPage);
		mCurrentPageNum = 1;
		params.put("page", mCurrentPageNum);
		mPresenter.getUsedCarHomeData(params);
	}

	/**
	 * Builds the whole list from the home response. The inner adapter is created once and
	 * afterwards taken back from the wrapper, so the same adapter carries every reload.
	 */
	@Override
	public void onGetUsedCarHomeDataSuccess(CommonResponse<UsedCarHomeData> response) {
		hideLoadingView();
		hideLoadingFailedView();
		UsedCarHomeAdapter adapter;
		if (mRecyclerViewAdapter == null) {
			adapter = new UsedCarHomeAdapter(mContext);
			mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
			mRecyclerView.setAdapter(mRecyclerViewAdapter);
		} else {
			adapter = (UsedCarHomeAdapter) mRecyclerViewAdapter.getInnerAdapter();
		}
		// A missing data object is treated like an empty result: rows are cleared, load-more is
		// stopped and failed view 7 is shown.
		UsedCarHomeData usedCarBBSShopListData = response.getData();
		if (usedCarBBSShopListData == null) {
			adapter.clearData();
			completeRefresh(0);
			hasNextPage = false;
			//必须在mRecyclerView.setNoMore()前面
			mRecyclerView.setNoMore(!hasNextPage);
			showLoadingFailedView(7);
			return;
		}
		// Row order is one title row, one row holding every shop, then one row per vehicle. For
		// example, 3 shops and 5 vehicles give 1 + 1 + 5 = 7 rows, completeRefresh(7) runs, and
		// the page becomes 2.
		ArrayList<UsedCarHomeContentData> shopContentData = new ArrayList<>();

		ArrayList<UsedCarShopData> shops = usedCarBBSShopListData.getShop();
		if (!ListUtils.isEmpty(shops)) {
			UsedCarHomeContentData titleContentData = new UsedCarHomeContentData();
			titleContentData.viewType = UsedCarHomeContentData.USED_CAR_HOME_TITLE_TYPE;
			shopContentData.add(titleContentData);
			UsedCarHomeContentData allShopContentData = new UsedCarHomeContentData();
			allShopContentData.shop = shops;
			allShopContentData.viewType = UsedCarHomeContentData.USED_CAR_HOME_SHOP_TYPE;
			shopContentData.add(allShopContentData);
		}

		// When the second-hand section is absent, there are no vehicles and only shops can be
		// shown.
		ArrayList<UsedCarVehicleData> vehicles = usedCarBBSShopListData.getSecond() == null ? null : usedCarBBSShopListData.getSecond().getList();
		// The empty branch runs only when both the shop rows and the vehicles are empty; shops
		// alone still produce a list.
		if (!ListUtils.isEmpty(vehicles) || !ListUtils.isEmpty(shopContentData)) {
			// The null check inside the loop condition lets a list with shops but no second-hand
			// section skip the vehicles.
			for (int i = 0; vehicles != null && i < vehicles.size(); i++) {
				UsedCarVehicleData usedCarVehicleData = vehicles.get(i);
				UsedCarHomeContentData usedCarHomeContentData = new UsedCarHomeContentData();
				usedCarHomeContentData.vehicleData = usedCarVehicleData;
				usedCarHomeContentData.viewType = UsedCarHomeContentData.USED_CAR_HOME_VEHICLE_TYPE;
				shopContentData.add(usedCarHomeContentData);
			}

			// The refresh count is the number of rows built, title and shop rows included.
			// updateData is used here, while load-more uses addData.
			completeRefresh(shopContentData.size());
			adapter.updateData(shopContentData);
			mCurrentPageNum++;
		} else {
			adapter.clearData();
			completeRefresh(0);
			hasNextPage = false;
			//必须在mRecyclerView.setNoMore()前面
			mRecyclerView.setNoMore(!hasNextPage);
			showLoadingFailedView(7);
		}
	}

	/**
	 * On failure the adapter keeps its rows; a toast shows the error and failed view 7 is shown
	 * over it.
	 */
	@Override
	public void onGetUsedCarHomeDataFailed(String error) {
		hideLoadingView();
		FToastUtils.toastCenter(error);
		completeRefresh(0);
		showLoadingFailedView(7);
	}


	/**
	 * Each vehicle on a later page becomes a vehicle row only; title and shop rows come only from
	 * the home response.
	 */
	@Override
	public void onGetMoreUsedCarVehicleDataSuccess(CommonResponse<UsedCarVehicleListData> response) {
		hideLoadingView();
		hideLoadingFailedView();
		UsedCarVehicleListData usedCarVehicleListData = response.getData();
		if (usedCarVehicleListData != null
				&& !ListUtils.isEmpty(usedCarVehicleListData.getList())) {
			ArrayList<UsedCarHomeContentData> usedCarVehicleData = new ArrayList<>();
			ArrayList<UsedCarVehicleData> vehicles = usedCarVehicleListData.getList();
			for (int i = 0; i < vehicles.size(); i++) {
				UsedCarVehicleData usedCarVehicleData1 = vehicles.get(i);
				UsedCarHomeContentData usedCarHomeContentData = new UsedCarHomeContentData();
				usedCarHomeContentData.vehicleData = usedCarVehicleData1;
				usedCarHomeContentData.viewType = UsedCarHomeContentData.USED_CAR_HOME_VEHICLE_TYPE;
				usedCarVehicleData.add(usedCarHomeContentData);
			}
			completeRefresh(usedCarVehicleData.size());
			UsedCarHomeAdapter adapter;
			// Creates the adapter if the home load never succeeded, so appending never meets a
			// null wrapper.
			if (mRecyclerViewAdapter == null) {
				adapter = new UsedCarHomeAdapter(mContext);
				mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
				mRecyclerView.setAdapter(mRecyclerViewAdapter);
			} else {
				adapter = (UsedCarHomeAdapter) mRecyclerViewAdapter.getInnerAdapter();
			}
			adapter.addData(usedCarVehicleData);
			mCurrentPageNum++;
		} else {
			// An empty or missing page ends paging: load-more is switched off and a no-more-data
			// toast is shown, while mCurrentPageNum stays as it was.
			completeRefresh(0);
			hasNextPage = false;
			//必须在mRecyclerView.setNoMore()前面
			mRecyclerView.setNoMore(!hasNextPage);
			FToastUtils.toastCenter(R.string.no_more_data_str);
		}
	}

	/**
	 * mCurrentPageNum is not advanced, so the next load-more asks for the same page again.
	 */
	@Override
	public void onGetMoreUsedCarVehicleDataFailed(String error) {
		FToastUtils.toastCenter(error);
		completeRefresh(0);
	}

	/**
	 * true opens the price dropdown and false closes it. The level panel is closed first, so only
	 * one dropdown is open at a time. Opening sets the flag even when the panel is already
	 * visible, then returns early.
	 */
	private void showAndHidePriceSortLayout(boolean flag) {
		if (levelSortLayoutIsShow) {
			showAndHideLevelLayout(false);
		}

		if (flag) {
			priceSortLayoutIsShow = true;
			if (priceSortLayout != null && priceSortLayout.getVisibility() == View.VISIBLE) {
				return;
			}

			// Inflated once. Each of the three options writes order and sort into params, reloads
			// from page 1, copies its label to choosePrice, moves the red highlight to itself and
			// closes the dropdown, because the flag is true while it is open.
			if (sortLayout == null) {
				sortLayout = LayoutInflater.from(mContext).inflate(R.layout.vehicle_filtrate_sort_dialog_layout, null);
				priceSortLayout = sortLayout.findViewById(R.id.vehicle_filtrate_sort_layout);
				final TextView sort_default_view = sortLayout.findViewById(R.id.sort_hot_view);
				final TextView sort_high_price_view = sortLayout.findViewById(R.id.sort_high_price_view);
				final TextView sort_floor_price_view = sortLayout.findViewById(R.id.sort_floor_price_view);
				sort_default_view.setText(R.string.sort_default_srt);
				sort_high_price_view.setText(R.string.sort_big_to_small_srt);
				sort_floor_price_view.setText(R.string.sort_small_to_big_srt);
				sort_default_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StringUtils.buildMapKeyObjValue(params, "order", "price");
						StringUtils.buildMapKeyObjValue(params, "sort", "DESC");
						requestUsedCarHomeData();
						choosePrice.setText(R.string.sort_default_srt);
						sort_default_view.setTextColor(colorLightRed);
						sort_high_price_view.setTextColor(mThemeBlackColor);
						sort_floor_price_view.setTextColor(mThemeBlackColor);
						showAndHidePriceSortLayout(!priceSortLayoutIsShow);
					}
				});
				sort_high_price_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StringUtils.buildMapKeyObjValue(params, "order", "price");
						StringUtils.buildMapKeyObjValue(params, "sort", "DESC");
						requestUsedCarHomeData();
						choosePrice.setText(R.string.sort_big_to_small_srt);
						sort_default_view.setTextColor(mThemeBlackColor);
						sort_high_price_view.setTextColor(colorLightRed);
						sort_floor_price_view.setTextColor(mThemeBlackColor);
						showAndHidePriceSortLayout(!priceSortLayoutIsShow);
					}
				});
				sort_floor_price_view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StringUtils.buildMapKeyObjValue(params, "order", "price");
						StringUtils.buildMapKeyObjValue(params, "sort", "ASC");
						requestUsedCarHomeData();
						choosePrice.setText(R.string.sort_small_to_big_srt);
						sort_default_view.setTextColor(mThemeBlackColor);
						sort_high_price_view.setTextColor(mThemeBlackColor);
						sort_floor_price_view.setTextColor(colorLightRed);
						showAndHidePriceSortLayout(!priceSortLayoutIsShow);
					}
				});
				// Full width with wrap-content height, anchored below select_label_layout, so the
				// panel drops down under the filter bar.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.BELOW, R.id.select_label_layout);
				mRootView.addView(sortLayout, layoutParams);
			}
			ViewUtils.setViewVisibility(priceSortLayout, View.VISIBLE);
			ViewUtils.setViewVisibility(usedCarTrackMatteView, View.VISIBLE);
			// The arrow on the filter label points up while the panel is open and down after it
			// closes.
			choosePrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unfold_upward_icon, 0);

		} else {
			// Closing clears the flag first, so a later toggle reopens even when the early return
			// below is taken.
			priceSortLayoutIsShow = false;
			if (sortLayout != null && sortLayout.getVisibility() == View.GONE) {
				return;
			}

			ViewUtils.setViewVisibility(priceSortLayout, View.GONE);
			ViewUtils.setViewVisibility(usedCarTrackMatteView, View.GONE);
			choosePrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unfold_downward_icon, 0);
		}
	}

	/**
	 * Mirrors the price toggle for the level dropdown: it closes the price panel first, inflates
	 * once, and switches the panel, the matte view and the label arrow together.
	 */
	private void showAndHideLevelLayout(boolean flag) {
		if (priceSortLayoutIsShow) {
			showAndHidePriceSortLayout(false);
		}

		if (flag) {
			levelSortLayoutIsShow = true;
			if (levelSortLayout != null && levelSortLayout.getVisibility() == View.VISIBLE) {
				return;
			}
			// Nine option views are collected in textViews, and each gets its own
			// OnTextViewClickListener, which resolves the level from the clicked view's text.
			if (levelLayout == null) {
				levelLayout = LayoutInflater.from(mContext).inflate(R.layout.used_car_level_filtrate_layout, null);
				levelSortLayout = levelLayout.findViewById(R.id.level_filtrate_layout);
				TextView allVehicleLevel = levelLayout.findViewById(R.id.all_level_view);
				TextView selfPropellerA = levelLayout.findViewById(R.id.self_propelled_A);
				TextView selfPropellerB = levelLayout.findViewById(R.id.self_propelled_B);
				TextView selfPropellerC = levelLayout.findViewById(R.id.self_propelled_C);
				TextView businessCar = levelLayout.findViewById(R.id.business_car);
				TextView travelTrailerA = levelLayout.findViewById(R.id.travel_trailer_A);
				TextView travelTrailerB = levelLayout.findViewById(R.id.travel_trailer_B);
				TextView travelTrailerC = levelLayout.findViewById(R.id.travel_trailer_C);
				TextView travelTrailerD = levelLayout.findViewById(R.id.travel_trailer_D);
				textViews = new ArrayList<>(10);
				textViews.add(allVehicleLevel);
				textViews.add(selfPropellerA);
				textViews.add(selfPropellerB);
				textViews.add(selfPropellerC);
				textViews.add(businessCar);
				textViews.add(travelTrailerA);
				textViews.add(travelTrailerB);
				textViews.add(travelTrailerC);
				textViews.add(travelTrailerD);
				for (int i = 0; i < textViews.size(); i++) {
					TextView textView = textViews.get(i);
					textView.setOnClickListener(new OnTextViewClickListener());
				}
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.BELOW, R.id.select_label_layout);
				mRootView.addView(levelLayout, layoutParams);
			}
			ViewUtils.setViewVisibility(levelSortLayout, View.VISIBLE);
			ViewUtils.setViewVisibility(usedCarTrackMatteView, View.VISIBLE);
			chooseLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unfold_upward_icon, 0);
		} else {
			levelSortLayoutIsShow = false;
			if (levelSortLayout != null && levelSortLayout.getVisibility() == View.GONE) {
				return;
			}
			ViewUtils.setViewVisibility(levelSortLayout, View.GONE);
			ViewUtils.setViewVisibility(usedCarTrackMatteView, View.GONE);
			chooseLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unfold_downward_icon, 0);
		}
	}

	/**
	 * Handles the back arrow, the three filter labels and the publish button through one method.
	 */
	@OnClick({R.id.title_layout_left_imageView, R.id.choose_price, R.id.choose_level, R.id.choose_location, R.id.publish_used_car_textView})
	public void onViewClick(View view) {
		if (antiShake.check()) {
			return;
		}
		switch (view.getId()) {
			// The back arrow closes an open dropdown, price first, before leaving the screen.
			case R.id.title_layout_left_imageView:
				if (priceSortLayoutIsShow) {
					showAndHidePriceSortLayout(!priceSortLayoutIsShow);
				} else if (levelSortLayoutIsShow) {
					showAndHideLevelLayout(!levelSortLayoutIsShow);
				} else {
					onBackPressed();
				}
				break;

			case R.id.choose_location:
				setPageJumpType(2);
				Intent intent = new Intent(mContext, UsedCarSelectCityActivity.class);
				intent.putExtra("from_where", "used_car");
				// Starts the city picker and handles its result in the callback; results without
				// data or without a "city" extra are ignored.
				RxActivityResult.on(this)
						.startIntent(intent)
						.subscribe(new Consumer<Result<UsedCarHomeActivity>>() {
							@Override
							public void accept(Result<UsedCarHomeActivity> result) throws Exception {
								if (result != null) {
									Intent data = result.data();
									if (data == null) {
										return;
									}
									if (!data.hasExtra("city")) {
										return;
									}
									UsedCarCityContentData usedCarCityContentData =
											(UsedCarCityContentData) data.getSerializableExtra("city");
									// The country option clears cityid and reloads only when a
									// city was set, so choosing it while already nationwide sends
									// no request.
									if (usedCarCityContentData.viewType == UsedCarCityContentData.USED_CAR_LOCATION_COUNTRY_TYPE) {
										if (StringUtils.hasMapKey(params, "cityid")) {
											chooseLocation.setText(R.string.all_country_str);
											StringUtils.removeMapKey(params, "cityid");
											requestUsedCarHomeData();
										}
									} else {
										String cityId = usedCarCityContentData.cityData.getCityid();
										String cityName = usedCarCityContentData.cityData.getCity();
										// Choosing the same non-empty city id as the current one
										// returns with no reload; any other city is stored, shown
										// on the label and reloaded from page 1.
										if (StringUtils.hasMapKey(params, "cityid")) {
											String lastCityId = (String) params.get("cityid");
											if (!TextUtils.isEmpty(lastCityId)
													&& TextUtils.equals(cityId, lastCityId)) {
												return;
											}
											StringUtils.buildMapKeyObjValue(params, "cityid", cityId);
											chooseLocation.setText(cityName);
											requestUsedCarHomeData();
										} else {
											StringUtils.buildMapKeyObjValue(params, "cityid", cityId);
											chooseLocation.setText(cityName);
											requestUsedCarHomeData();
										}
									}
								}
							}
						});
				break;

			case R.id.choose_price:
				showAndHidePriceSortLayout(!priceSortLayoutIsShow);

				break;

			case R.id.choose_level:
				showAndHideLevelLayout(!levelSortLayoutIsShow);
				break;

			case R.id.publish_used_car_textView:
				// When canShowLoginPage() returns true, nothing else happens.
				if (canShowLoginPage()) {
					return;
				}
				UserDbData userDbData = UserHelper.getInstance().getUserDbData();
				Boolean isAgain = userDbData.getSell_know();
				setPageJumpType(2);
				// A true sell_know flag goes straight to brand selection. Null or false first sets
				// it to true and opens the notice page, so the next tap skips the notice.
				if (isAgain != null && isAgain) {
					intent = new Intent(mContext, VehicleBrandFiltrateActivity.class);
					intent.putExtra("from_where", "used_car");
				} else {
					userDbData.setSell_know(true);
					intent = new Intent(mContext, PublishUsedCarKnowActivity.class);
					intent.putExtra("from_where", "app_home_activity");
				}
				startActivity(intent);
				break;
		}
	}

	@Override
	public int getLayoutContentId() {
		return R.layout.activity_used_car_home;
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
	 * Ends the header or footer loading state with the number of rows just added; 0 is used for
	 * failures and empty pages. Exceptions are logged, not rethrown.
	 */
	private void completeRefresh(int size) {
		try {
			mRecyclerView.refreshComplete(size);
		} catch (Exception e) {
			Log.e("mRecyclerView", e.getMessage());
		}
	}

	/**
	 * Maps the three row types to holders and layouts. Any type other than shop or vehicle falls
	 * to the title holder and the common text layout.
	 */
	private static final class UsedCarHomeAdapter extends BaseRecyclerAdapter<UsedCarHomeContentData, RecyclerView.ViewHolder> {

		public UsedCarHomeAdapter(Context context) {
			super(context);
		}

		@Override
		protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
			if (viewType == UsedCarHomeContentData.USED_CAR_HOME_SHOP_TYPE) {
				return new UsedCarHomeShopListViewHolder(view);
			} else if (viewType == UsedCarHomeContentData.USED_CAR_HOME_VEHICLE_TYPE) {
				return new UsedCarHomeVehicleViewHolder(view, true, null);
			} else {
				return new UsedCarHomeTitleViewHolder(view);
			}
		}

		@Override
		protected int getContentLayoutId(int viewType) {
			if (viewType == UsedCarHomeContentData.USED_CAR_HOME_SHOP_TYPE) {
				return R.layout.recycler_view_layout;
			} else if (viewType == UsedCarHomeContentData.USED_CAR_HOME_VEHICLE_TYPE) {
				return R.layout.used_car_vehicle_item;
			} else {
				return R.layout.common_text_view;
			}
		}

		/**
		 * Reads the viewType set on each row when the list was built, so the choices in
		 * createViewHolder and getContentLayoutId follow the data.
		 */
		@Override
		public int getItemViewType(int position) {
			UsedCarHomeContentData usedCarHomeContentData = getItem(position);
			return usedCarHomeContentData.viewType;
		}
	}

	/**
	 * Highlights the tapped level and resets the background of all the others in one pass, then
	 * stores the level, reloads and closes the dropdown.
	 */
	private class OnTextViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			for (int i = 0; i < textViews.size(); i++) {
				TextView textView = textViews.get(i);
				if (textView.getId() == v.getId()) {
					textView.setBackgroundResource(R.drawable.ed_rect_round_2);
					// getLevelCondition turns the label text into a level; -1 removes the level
					// key, so the request carries no level filter.
					int level = StringUtils.getLevelCondition(mContext, textView.getText().toString());
					if (level != -1) {
						StringUtils.buildMapKeyObjValue(params, "level", level);
					} else {
						StringUtils.removeMapKey(params, "level");
					}
					chooseLevel.setText(textView.getText());
					requestUsedCarHomeData();
					showAndHideLevelLayout(!levelSortLayoutIsShow);
				} else {
					textView.setBackgroundResource(R.drawable.white_round_rect_2);
				}
			}
		}
	}
}
