/*
 * Shows one used-car shop: a collapsing header with the shop's details, and below it a paged list
 * of the shop's vehicles. initData finds the shop id and asks the presenter for the shop record.
 * onGetShopDataSuccess fills the header, stores the shop's uid and only then starts the list
 * request, so vehicle pages cannot load before the shop record arrives. Each vehicle page comes
 * back through onGetMoreUsedCarVehicleDataSuccess or its failure twin. These wrap the vehicles for
 * ShopVehicleAdapter and advance the shared page counter that refreshListData and getMoreListData
 * read.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.usedcar.UsedCarHomeContentData;
import com.altalia.response.usedcar.UsedCarShopData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.usedcar.UsedCarVehicleListData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.usedcar.inter.UsedCarShopDetailInter;
import com.altalia.usedcar.presenter.UsedCarShopDetailPresenter;
import com.altalia.usedcar.viewholder.UsedCarHomeVehicleViewHolder;
import com.altalia.usedcar.viewholder.UsedCarShopDetailTitleViewHolder;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telnono.lib.util.ImageUtil;

import java.util.ArrayList;

public class UsedCarShopDetailActivity extends BaseListActivity<UsedCarShopDetailInter, UsedCarShopDetailPresenter>
    implements UsedCarShopDetailInter, AppBarLayout.OnOffsetChangedListener {

  @BindView(R.id.app_bar_layout)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.collaspingToolbarLayout)
  CollapsingToolbarLayout mCollapsingToolbarLayout;
  @BindView(R.id.used_car_shop_toolBar)
  Toolbar mToolbar;
  @BindView(R.id.back_image)
  ImageView mBackImage;
  @BindView(com.telnono.lib.R.id.title_text)
  TextView mTitleText;
  @BindView(R.id.share_image)
  ImageView mShareImage;
  @BindView(R.id.shop_image_background)
  ImageView shopImageBackground;
  @BindView(R.id.business_info_layout)
  View businessInfoLayout;
  @BindView(R.id.shop_address_view)
  TextView shopAddressView;
  @BindView(R.id.self_shop_consult)
  TextView selfShopConsult;
  @BindView(R.id.shop_avatar)
  ImageView shopAvatar;
  @BindView(R.id.shop_name)
  TextView shopName;
  @BindView(R.id.shop_type)
  ImageView shopType;
  @BindView(R.id.business_license_image)
  ImageView businessLicenseImage;
  @BindView(R.id.recycler_view)
  LRecyclerView mRecyclerView;
  @BindColor(R.color.colorTransparent)
  int colorTransparent;
  @BindColor(R.color.theme_black_color)
  int mThemeBlackColor;

  /**
   * Id used only for the shop-record request; it comes from the "id" extra or, failing that, from
   * the launching scheme.
   */
  private String shopId;
  /**
   * Uid taken from the loaded shop record and sent with every vehicle-list request; it stays null
   * until onGetShopDataSuccess has run.
   */
  private String shopUuid;
  /**
   * Loaded shop record; click handlers treat null as "not loaded yet" and ignore taps that need
   * it.
   */
  private UsedCarShopData data;

  @Override
  protected UsedCarShopDetailPresenter createPresenter() {
    return new UsedCarShopDetailPresenter();
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_used_car_shop_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate, so it is in place before the base class does its own setup.
    disableFitsSystemWindows();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData() {
    // The "id" extra wins; the scheme is tried only when the extra is absent or empty. If both are
    // empty, a toast is shown, the loading view is hidden, and no request is made.
    Intent intent = getIntent();
    if (intent.hasExtra("id")) {
      shopId = intent.getStringExtra("id");
    }

    if (TextUtils.isEmpty(shopId)) {
      shopId = new IntentUtils().getIdFromScheme(intent);
    }

    if (TextUtils.isEmpty(shopId)) {
      FToastUtils.toastCenter(R.string.shop_is_not_exist);
      hideLoadingView();
      return;
    }

    mPresenter.getShopData(shopId);
  }

  @Override
  public void initView() {
    super.initView();
    setSupportActionBar(mToolbar);
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolbar.getLayoutParams();
    // Moves the toolbar down by the status-bar height so its buttons sit below the status bar.
    params.topMargin = DeviceUtils.getStatusBarHeight(this);
    // A transparent expanded title means the collapsing layout shows its title text only once the
    // header has collapsed.
    mCollapsingToolbarLayout.setExpandedTitleColor(colorTransparent);
    mCollapsingToolbarLayout.setCollapsedTitleTextColor(mThemeBlackColor);
  }

  @Override
  protected void refreshListData() {
    // When offline, the pull-to-refresh is ended with zero items. The failure view is posted to
    // the list's message queue, so it appears after the current work on that view finishes.
    if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
      completeRefresh(0);
      mRecyclerView.post(new Runnable() {
        @Override
        public void run() {
          showLoadingFailedView(1);
        }
      });
      return;
    }
    // A refresh restarts from page 1 and re-enables paging before requesting.
    mCurrentPageNum = 1;
    hasNextPage = true;
    requestShopListData(true);
  }

  @Override
  protected void getMoreListData() {
    // Unlike refresh, this keeps mCurrentPageNum. It serves as both the first load after the shop
    // record arrives and each later page.
    if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
      completeRefresh(0);
      mRecyclerView.post(new Runnable() {
        @Override
        public void run() {
          showLoadingFailedView(1);
        }
      });
      return;
    }
    requestShopListData(false);
  }

  @Override
  protected RecyclerView.LayoutManager initRecyclerViewManager() {
    return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
  }

  @Override
  protected void retryGetData() {
    super.retryGetData();
    // A retry continues from the current page as a load-more request, not a refresh.
    getMoreListData();
  }

  private void requestShopListData(boolean isRefresh) {
    mPresenter.getShopListData(shopUuid, mCurrentPageNum, isRefresh);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registered in onResume and removed in onPause, so header icons only react while the screen
    // is in the foreground.
    mAppBarLayout.addOnOffsetChangedListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    mAppBarLayout.removeOnOffsetChangedListener(this);
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Fully collapsed means the absolute offset has reached the total scroll range. With a range
    // of 300, an offset of -300 gives dark icons and a visible title; -120 gives white icons and
    // hides the title.
    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
      //滑動到最頂部
      mBackImage.setImageResource(R.drawable.back_arrow_icon);
      mShareImage.setImageResource(R.drawable.black_share_icon);
      ViewUtils.setViewVisibility(mTitleText, View.VISIBLE);
    } else {
      mBackImage.setImageResource(R.drawable.back_white_arrow);
      mShareImage.setImageResource(R.drawable.share_white_circle);
      ViewUtils.setViewVisibility(mTitleText, View.GONE);
    }
  }

  @Override
  public void onGetShopDataSuccess(CommonResponse<UsedCarShopData> response) {
    data = response.getData();
    if (data == null) {
      hideLoadingView();
      FToastUtils.toastCenter(R.string.shop_is_not_exist);
      return;
    }
    // The uid is saved before getMoreListData below, because requestShopListData sends it with the
    // request.
    shopUuid = data.getUid();
    int type = data.getType();
    // Type 1 shows the business info block and licence image and hides the consult button. Every
    // other value does the reverse and uses the self-shop icon.
    if (type == 1) {
      ViewUtils.setViewVisibility(businessInfoLayout, View.VISIBLE);
      ViewUtils.setViewVisibility(businessLicenseImage, View.VISIBLE);
      ViewUtils.setViewVisibility(selfShopConsult, View.GONE);
      shopType.setImageResource(R.drawable.identification_business_icon);
    } else {
      ViewUtils.setViewVisibility(businessInfoLayout, View.GONE);
      ViewUtils.setViewVisibility(businessLicenseImage, View.GONE);
      ViewUtils.setViewVisibility(selfShopConsult, View.VISIBLE);
      shopType.setImageResource(R.drawable.identification_self_shop_icon);
    }
    shopAddressView.setText(data.getStore_address());
    // Style suffixes are appended to the logo and cover URLs. If the cover fails to load, a grey
    // default poster is shown.
    ImageUtil.setCircleImage(StringUtils.join(data.getLogo(), "?x-oss-process=style/avatar"), shopAvatar);
    ImageLoader.displayImageCustomOption(mContext, StringUtils.join(data.getStore_img(), "?x-oss-process=style/middle"),
        shopImageBackground,
        new RequestOptions().error(R.drawable.gray_brand_def_poster_icon));
    shopName.setText(data.getShorter_name());
    mTitleText.setText(data.getShorter_name());
    getMoreListData();
  }

  @Override
  public void onGetShopDataFailed(String msg) {
    hideLoadingView();
    FToastUtils.toastCenter(msg);
  }

  @Override
  public void onGetMoreUsedCarVehicleDataSuccess(CommonResponse<UsedCarVehicleListData> response, boolean isRefresh) {
    hideLoadingView();
    hideLoadingFailedView();
    UsedCarVehicleListData data = response.getData();
    // Captured before the counter is advanced further down, so it describes the page that was just
    // requested.
    boolean isFirstPage = mCurrentPageNum == 1;
    // An empty result is handled by request kind. A refresh, or a load-more on page 1, shows
    // failure view 2. A load-more on a later page turns paging off and shows the no-more footer;
    // for example, an empty page 3 sets hasNextPage to false.
    if (data == null || ListUtils.isEmpty(data.getList())) {
      completeRefresh(0);
      if (!isRefresh) { //加载更多
        if (isFirstPage) { //第一次没数据就显示列表加载失败，有数据就显示没有更多
          showLoadingFailedView(2);
        } else {
          hasNextPage = false;
          setHasMoreView();
        }
      } else {
        showLoadingFailedView(2);
      }
    } else {
      completeRefresh(data.getList().size());
      ShopVehicleAdapter homeContentAdapter;
      // The adapter pair is built on the first non-empty page and reused afterwards by reading the
      // inner adapter back out of the wrapper.
      if (mRecyclerViewAdapter == null) {
        homeContentAdapter = new ShopVehicleAdapter(mContext);
        mRecyclerViewAdapter = new LRecyclerViewAdapter(homeContentAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
      } else {
        homeContentAdapter = (ShopVehicleAdapter) mRecyclerViewAdapter.getInnerAdapter();
      }

      ArrayList<UsedCarVehicleData> vehicleList = data.getList();
      ArrayList<UsedCarHomeContentData> contentDataList = new ArrayList<>();
      for (int i = 0; i < vehicleList.size(); i++) {
        UsedCarVehicleData vehicleData = vehicleList.get(i);
        UsedCarHomeContentData contentData = new UsedCarHomeContentData();
        contentData.vehicleData = vehicleData;
        contentDataList.add(contentData);
      }

      // A load-more into a non-empty adapter appends. Otherwise the whole list is replaced and a
      // title row is inserted at index 0. For example, a first page of 10 vehicles gives 11 rows;
      // a second page appends 10 more for 21 rows, and the title still appears once.
      if (!isRefresh && !ListUtils.isEmpty(homeContentAdapter.getData())) {
        homeContentAdapter.addData(contentDataList);
      } else {
        UsedCarHomeContentData titleData = new UsedCarHomeContentData();
        titleData.viewType = UsedCarHomeContentData.USED_CAR_SHOP_DETAIL_TILE_TYPE;
        contentDataList.add(0, titleData);
        homeContentAdapter.updateData(contentDataList);
      }

      // The page only advances after a non-empty result, so an empty or failed page is requested
      // again with the same number.
      mCurrentPageNum += 1;
    }
  }

  @Override
  public void onGetMoreUsedCarVehicleDataFailed(String msg, boolean isRefresh) {
    hideLoadingFailedView();
    completeRefresh(0);
    // Same branching as the empty-result case above: page 1 or a refresh shows failure view 2, and
    // a later page stops paging.
    if (!isRefresh) { //加载更多
      if (mCurrentPageNum == 1) { //第一次没数据就显示列表加载失败，有数据就显示没有更多
        showLoadingFailedView(2);
      } else {
        hasNextPage = false;
        setHasMoreView();
      }
    } else {
      showLoadingFailedView(2);
    }
  }

  /**
   * The phone layout and the consult button both dial the shop's contact number. The licence image
   * opens BusinessLicenseImageActivity only when the shop has a non-empty licence URL, passed as
   * the "image" extra.
   */
  @OnClick({R.id.back_image, R.id.share_image, R.id.self_shop_consult, R.id.business_license_image, R.id.phone_view_layout})
  public void onViewClick(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.back_image:
        onBackPressed();
        break;
      case R.id.share_image:
        if (data == null) {
          return;
        }
        shareShop();
        break;
      case R.id.phone_view_layout:
      case R.id.self_shop_consult:
        if (data == null) {
          return;
        }
        DeviceUtils.callPhone(this, data.getContact_tel());
        break;
      case R.id.business_license_image:
        if (data == null) {
          return;
        }
        String imageUrl = data.getLicense();
        if (TextUtils.isEmpty(imageUrl)) {
          return;
        }
        intent = new Intent(mContext, BusinessLicenseImageActivity.class);
        intent.putExtra("image", imageUrl);
        startActivity(intent);
        break;
    }
  }

  private void shareShop() {
    ShareHelper shareHelper = new ShareHelper();
    // The share title is the owner's nickname, set only when the user object exists. The share
    // link is read from the app-message part of the shop's share content, and the share type is 2.
    AuthorData authorData = data.getUser();
    ShareHelper.ShareData shareData = new ShareHelper.ShareData();
    if (authorData != null) {
      shareData.setTitle(authorData.getNickname());
    }
    shareData.setId(data.getId());
    shareData.setType(2);
    final ShareContentData shareContentData = data.getWechat_share();
    shareData.setUrl(shareContentData.getAppMessage().getLink());
    shareData.setShareContentData(shareContentData);
    shareHelper.showShareDialog(this, shareData, true, true, false, true, false, false, false, false,
        false);

  }

  /**
   * Rows are UsedCarHomeContentData items. The title type maps to UsedCarShopDetailTitleViewHolder
   * with the shop title layout; any other viewType, including whatever wrapped vehicle items carry
   * by default, maps to a vehicle row.
   */
  private static final class ShopVehicleAdapter extends BaseRecyclerAdapter<UsedCarHomeContentData, RecyclerView.ViewHolder> {

    public ShopVehicleAdapter(Context context) {
      super(context);
    }

    @Override
    public int getItemViewType(int position) {
      return getItem(position).viewType;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
      if (viewType == UsedCarHomeContentData.USED_CAR_SHOP_DETAIL_TILE_TYPE) {
        return new UsedCarShopDetailTitleViewHolder(itemView);
      } else {
        return new UsedCarHomeVehicleViewHolder(itemView, true, null);
      }
    }

    @Override
    protected int getContentLayoutId(int layoutType) {
      if (layoutType == UsedCarHomeContentData.USED_CAR_SHOP_DETAIL_TILE_TYPE) {
        return R.layout.used_car_shop_title_item;
      } else {
        return R.layout.used_car_vehicle_item;
      }
    }
  }
}
