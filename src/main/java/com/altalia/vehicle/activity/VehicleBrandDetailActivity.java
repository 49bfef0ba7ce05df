/*
 * Shows a vehicle brand's detail screen. It has a collapsing header with logo, poster, name, a
 * description trimmed to about three lines and a dealer call button, then a horizontal strip of
 * the brand's cars, then a tabbed pager with one tab per sale status plus an optional circle tab.
 * initData resolves brand_id from an intent extra or the launch scheme, asks the presenter for
 * brand details and separately loads the car list through the API service. Detail results arrive
 * through onGetVehicleBrandDetailSuccess or onGetVehicleBrandDetailFailed. The success path fills
 * the header, keeps the detail object as a view tag for the call and share buttons, and passes it
 * to updateSeriesData, which builds the tabs and pager. textViewMaxWidth, set in initView, must be
 * ready before the detail arrives.
 */
package com.altalia.vehicle.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.RvLimoNewsFragment;
import com.altalia.main.R;
import com.altalia.other.adapter.CarListAdapter;
import com.altalia.other.bean.base.BaseListResponse;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.view.SellStateFragment;
import com.altalia.other.network.ApiService;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.RecycleviewHelp;
import com.altalia.other.view.loadmore.HNoDataloadMoreView;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.ShareAppMsgData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.vehicle.VehicleBrandDetailData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleBrandDetailInter;
import com.altalia.vehicle.presenter.VehicleBrandDetailPresenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's view and as the app bar's offset listener, so header icons follow the
 * collapse state while the activity is resumed.
 */
public class VehicleBrandDetailActivity extends MVPBaseActivity<VehicleBrandDetailInter, VehicleBrandDetailPresenter> implements VehicleBrandDetailInter, AppBarLayout.OnOffsetChangedListener {


    @BindView(R.id.back_image)
    ImageView backImageView;
    @BindView(R.id.share_image)
    ImageView shareImageView;
    @BindView(R.id.bottom_share_imageView)
    ImageView mBottomShareImageView;
    @BindView(R.id.vehicle_brand_detail_poster)
    ImageView vehicleBrandDetailPoster;
    @BindView(R.id.vehicle_brand_name)
    TextView vehicleBrandName;
    @BindView(R.id.vehicle_brand_introduce_content)
    TextView vehicleBrandIntroduceContent;
    @BindView(R.id.vehicle_brand_logo)
    ImageView vehicleBrandLogo;
    @BindView(R.id.vehicle_brand_phone_layout)
    View mVehicleBrandPhoneLayout;
    @BindView(R.id.vehicle_brand_phone_textView)
    TextView mVehicleBrandPhoneTextView;
    @BindView(R.id.load_fail_textView)
    View mLoadingFailTextView;
    @BindView(R.id.tool_bar_view)
    Toolbar mToolBar;
    @BindView(com.telnono.lib.R.id.title_text)
    TextView titleText;
    @BindView(R.id.used_car_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsingToolBarLayout)
    CollapsingToolbarLayout collapsingToolBarLayout;
    @BindView(R.id.common_slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vehicle_brand_detail_viewPager)
    ViewPager mViewPager;
    /**
     * Tab title resources; only index 1 is read, as the circle tab's name, so the array needs at
     * least two entries.
     */
    @BindArray(R.array.brand_detail_tab_items)
    String[] mTabTitles;
    @BindView(R.id.ll_car_list)
    LinearLayout mLlCarList;
    @BindView(R.id.rv_car_list)
    RecyclerView mCarListsRecycler;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.standard_x_margin)
    int viewSize18;
    @BindDimen(R.dimen.view_size_113)
    int viewSize113;
    @BindDimen(R.dimen.view_size_88)
    int viewSize88;
    @BindDimen(R.dimen.text_size2)
    float textSize2;
    @BindColor(R.color.colorTransparent)
    int colorTransparent;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.theme_dark_blue_color)
    int mThemeDrakBlueColor;

    /**
     * Tab strip titles in the same order as the pager pages; cleared and rebuilt on every
     * updateSeriesData call.
     */
    private ArrayList<String> mTitleLists = new ArrayList<>();
    /**
     * Usable width for the description text, set in initView and read when trimming the
     * description to three lines.
     */
    private int textViewMaxWidth;
    /**
     * Shared by every click in onViewClick, so rapid repeat taps on any of the bound views are
     * dropped.
     */
    private AntiShake antiShake = new AntiShake();
    /**
     * Package-private because the pager adapter reads it when creating sale-status fragments;
     * stays null or empty if neither the extra nor the scheme supplies an id.
     */
    String brand_id;
    /**
     * Built in initCarList and used by requestCarList's success callback, so initCarList must
     * create it before the request can complete.
     */
    private RecycleviewHelp<VehicleModeData> mRecycleviewHelp;

    @Override
    protected VehicleBrandDetailPresenter createPresenter() {
        return new VehicleBrandDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the setting is in place before the base class inflates
        // the layout; initView then pushes the toolbar below the status bar itself.
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra wins; the scheme is only consulted when the extra is missing or empty.
        if (intent.hasExtra("brand_id")) {
            brand_id = intent.getStringExtra("brand_id");
        }
        if (TextUtils.isEmpty(brand_id)) {
            brand_id = new IntentUtils().getIdFromScheme(intent);
        }
        // Clears any earlier failure view before both requests start; requestBrandSeriesData may
        // show it again at once if offline or without an id.
        hideLoadingFailedView();
        requestBrandSeriesData();
        initCarList();
    }

    private void initCarList() {
        // Horizontal list with paging turned off, since the car list is fetched in one request and
        // shown in a single page.
        mRecycleviewHelp = new RecycleviewHelp.Builder<VehicleModeData>()
                .setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
                .setEnableLoadMore(false)
                .isDisableLoadMoreIfNotFullPage()
                .setLoadMoreView(new HNoDataloadMoreView())
                .builder(this, mCarListsRecycler, new CarListAdapter(this));
        // Tapping a car opens its model detail screen with the item's id as "mode_id"; null items
        // are ignored.
        mRecycleviewHelp.setCallBackListener(new RecycleviewHelp.SimpleCallBackListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                VehicleModeData data = (VehicleModeData) adapter.getItem(position);
                if (data != null) {
                    Intent intent = new Intent(VehicleBrandDetailActivity.this, VehicleModeDetailActivity.class);
                    intent.putExtra("mode_id", data.getId());
                    startActivity(intent);
                }
            }

        });
        // Starts at page 1 with the helper's page size, though the request sends only brand_id.
        requestCarList(mRecycleviewHelp.getPageSize(), 1);
    }

    private void requestCarList(int pageSize, int pageNum) {
        // Runs on an IO thread and delivers on the main thread so the callbacks can touch views;
        // the subscription is registered with the base activity through addSubscription.
        addSubscription(ApiServiceFactory.createService(ApiService.class)
                .getCarList(brand_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseListResponse<VehicleModeData>>(false) {

                    @Override
                    public void onSuccess(BaseListResponse<VehicleModeData> baseResultInfo) {
                        super.onSuccess(baseResultInfo);
                        // An empty result hides the whole car list block instead of showing an
                        // empty strip; on success the helper receives the full list with its size
                        // as the total.
                        if (baseResultInfo.data.isEmpty()) {
                            mLlCarList.setVisibility(View.GONE);
                        } else {
                            mLlCarList.setVisibility(View.VISIBLE);
                            mRecycleviewHelp.handSuccess(false, true
                                    , baseResultInfo.data, baseResultInfo.data.size());
                        }
                    }

                    @Override
                    public void onDataError(BaseListResponse<VehicleModeData> resultInfo, String errorMsg) {
                        super.onDataError(resultInfo, errorMsg);
                        // Both data errors and exceptions hide the car list block, so a failed car
                        // list never leaves a blank section on screen.
                        mLlCarList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onException(String errorMsg) {
                        super.onException(errorMsg);
                        mLlCarList.setVisibility(View.GONE);
                    }
                }));
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolBar);
        // Adds the status bar height as top margin so the toolbar sits below the status bar.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
        marginLayoutParams.topMargin = DeviceUtils.getStatusBarHeight(this);
        // Subtracts twice viewSize10 and twice viewSize18 from the size DeviceUtils reports; e.g.
        // 1080 minus 2×20 minus 2×36 leaves 968 pixels.
        textViewMaxWidth = DeviceUtils.getScreenWidthAndHeight(mContext, true) - (viewSize10 * 2) - (viewSize18 * 2);
        // A transparent expanded title hides the collapsing title while the header is open; it
        // shows in black only when collapsed.
        collapsingToolBarLayout.setExpandedTitleColor(colorTransparent);
        collapsingToolBarLayout.setCollapsedTitleTextColor(mThemeBlackColor);
    }

    private void requestBrandSeriesData() {
        // When offline, the failure view is posted to the view's message queue instead of being
        // shown inline, and no request is made.
        if (!NetWorkUtils.isNetworkAvailable(VehicleBrandDetailActivity.this, true)) {
            backImageView.post(new Runnable() {

                @Override
                public void run() {
                    showLoadingFailedView(1);
                }

            });
            return;
        }
        // Without a brand id there is nothing to request, so the failure view is shown directly.
        if (TextUtils.isEmpty(brand_id)) {
            showLoadingFailedView(2);
            return;
        }
        // The loading view stays up until one of the two presenter callbacks hides it.
        showLoadingView();
        mPresenter.getVehicleBrandDetailData(brand_id);
    }

    @Override
    public void onGetVehicleBrandDetailSuccess(CommonResponse<VehicleBrandDetailData> response) {
        hideLoadingView();
        VehicleBrandDetailData data = response.getData();

        // A response without data is treated as a failure; the call button is disabled so a tap
        // does nothing.
        if (data == null) {
            showLoadingFailedView(2);
            mVehicleBrandPhoneLayout.setEnabled(false);
            mVehicleBrandPhoneTextView.setText(R.string.have_no_phone);
            return;
        }

        titleText.setText(data.getName());

        // The logo and poster URLs get an image-style query suffix; the logo is drawn with rounded
        // corners of viewSize2 and falls back to a default icon on error.
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(data.getLogo(), "?x-oss-process=style/avatar"),
                vehicleBrandLogo, new RequestOptions()
                        .transform(new CornerTransform(mContext, viewSize2))
                        .error(R.drawable.vehicle_brand_logo_icon));
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(data.getPoster(), "?x-oss-process=style/middle"),
                vehicleBrandDetailPoster, new RequestOptions()
                        .placeholder(R.drawable.vehicle_brand_poster_default_icon)
                        .error(R.drawable.vehicle_brand_poster_default_icon));

        // English and local names are joined with no separator, e.g. "Abc" and "XYZ" give
        // "AbcXYZ".
        vehicleBrandName.setText(data.getE_name() + data.getName());
        String describe = data.getDescribe();
        if (TextUtils.isEmpty(describe)) {
            ViewUtils.setViewVisibility(vehicleBrandIntroduceContent, View.GONE);
        } else {
            // Estimates how many characters fit on one line at textSize2 within textViewMaxWidth;
            // three such lines is the limit before trimming.
            int lineMaxCount = getLineMaxNumber(describe, textSize2, textViewMaxWidth);
            boolean isOverLineCount = describe.length() > lineMaxCount * 3;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vehicleBrandIntroduceContent.getLayoutParams();

            // Long text gets the taller height viewSize113, is cut to three lines' worth minus 10
            // characters, and gets "...更多" appended; e.g. 20 characters per line gives a
            // 60-character limit, so a 75-character text keeps 50 characters plus 5 appended.
            if (isOverLineCount) {
                params.height = viewSize113;
                describe = describe.substring(0, lineMaxCount * 3 - 10);
                describe = new StringBuilder(TextUtils.isEmpty(describe) ? "" : describe)
                        .append("...更多").toString();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(describe);
                // Colours only the last two characters, the "更多" part, in dark blue.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mThemeDrakBlueColor),
                        describe.length() - 2, describe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                vehicleBrandIntroduceContent.setText(spannableStringBuilder);
            } else {
                // Text within three lines uses the shorter height viewSize88 and is shown
                // unchanged.
                params.height = viewSize88;
                vehicleBrandIntroduceContent.setText(describe);
            }

            vehicleBrandIntroduceContent.setLayoutParams(params);
            ViewUtils.setViewVisibility(vehicleBrandIntroduceContent, View.VISIBLE);
        }
        // An empty consult number disables the call button and swaps its label to the no-phone
        // text.
        boolean isEmptyPhone = TextUtils.isEmpty(data.getConsult_tel());
        mVehicleBrandPhoneLayout.setEnabled(!isEmptyPhone);
        mVehicleBrandPhoneTextView.setText(isEmptyPhone ? R.string.have_no_phone : R.string.call_dealer_ask_price_str);
        // The same detail object is tagged on the call button and both share buttons so
        // onViewClick can read it; before this runs those tags are null.
        mVehicleBrandPhoneLayout.setTag(data);
        shareImageView.setTag(data);
        mBottomShareImageView.setTag(data);
        updateSeriesData(data);
    }

    @Override
    public void onGetVehicleBrandDetailFailed(String error) {
        // Shows the failure view and toasts the error message in the centre of the screen.
        hideLoadingView();
        showLoadingFailedView(2);
        FToastUtils.toastCenter(error);
    }

    /**
     * Estimates characters per line from the average width of this string's own characters;
     * returns 0 for null or empty input.
     */
    private int getLineMaxNumber(String str, float textViewTextSize, float lineMaxWidth) {
        if (str == null || "".equals(str)) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(textViewTextSize);
        // E.g. a 10-character string measuring 300 pixels gives 30 pixels per character, so a
        // 600-pixel line holds 20 characters.
        float singleTextSize = paint.measureText(str) / str.length();
        return (int) (lineMaxWidth / singleTextSize);
    }

    /**
     * 根据品牌详情生成销售状态和车圈标签页
     *
     * @param data 品牌详情数据
     */
    public void updateSeriesData(VehicleBrandDetailData data) {
        hideLoadingFailedView();
        // Clearing first keeps titles from a previous call from stacking onto the new tabs.
        mTitleLists.clear();
        ArrayList<VehicleBrandDetailsTabData> dataArrayList = new ArrayList<>();
        ArrayList<String> tabTitleList = new ArrayList<>();
        // Each sale count is a string; a tab is added when the count is not exactly "0", so a null
        // count still yields a tab.
        VehicleBrandDetailData.SaleStatusTotal saleStatusTotal = data.getSale_status_total();
        if (saleStatusTotal != null) {
            // Tabs are added in the order 未引进 (5), 未上市 (2), 在售 (1), 停售 (4); the saleState code is
            // handed to SellStateFragment.
            if (!"0".equals(saleStatusTotal.sale_5)) {
                mTitleLists.add("未引进");
                VehicleBrandDetailsTabData tabData = new VehicleBrandDetailsTabData();
                tabData.isCircle = false;
                tabData.allGone = false;
                tabData.title = "未引进";
                tabData.saleState = "5";
                dataArrayList.add(tabData);
            }
            if (!"0".equals(saleStatusTotal.sale_2)) {
                mTitleLists.add("未上市");
                VehicleBrandDetailsTabData tabData = new VehicleBrandDetailsTabData();
                tabData.isCircle = false;
                tabData.allGone = false;
                tabData.title = "未上市";
                tabData.saleState = "2";
                dataArrayList.add(tabData);
            }
            if (!"0".equals(saleStatusTotal.sale_1)) {
                mTitleLists.add("在售");
                VehicleBrandDetailsTabData tabData = new VehicleBrandDetailsTabData();
                tabData.isCircle = false;
                tabData.allGone = false;
                tabData.title = "在售";
                tabData.saleState = "1";
                dataArrayList.add(tabData);
            }
            if (!"0".equals(saleStatusTotal.sale_4)) {
                mTitleLists.add("停售");
                VehicleBrandDetailsTabData tabData = new VehicleBrandDetailsTabData();
                tabData.isCircle = false;
                tabData.allGone = false;
                tabData.title = "停售";
                tabData.saleState = "4";
                dataArrayList.add(tabData);
            }
        }

        boolean isTabTitleListEmpty = mTitleLists.isEmpty();
        // 如果 在售，未上市，未引进，停售都没有，添加一个空在售
        if (isTabTitleListEmpty) {
            mTitleLists.add("在售");
            VehicleBrandDetailsTabData tabData = new VehicleBrandDetailsTabData();
            tabData.isCircle = false;
            tabData.allGone = true;
            tabData.title = "在售";

            tabData.saleState = "1";
            dataArrayList.add(tabData);
        }

        // A second list in priority order 在售, 未上市, 未引进, 停售; its first entry picks which tab opens
        // first.
        if (saleStatusTotal != null) {
            if (!"0".equals(saleStatusTotal.sale_1)) {
                tabTitleList.add("在售");
            }
            if (!"0".equals(saleStatusTotal.sale_2)) {
                tabTitleList.add("未上市");
            }

            if (!"0".equals(saleStatusTotal.sale_5)) {
                tabTitleList.add("未引进");
            }
            if (!"0".equals(saleStatusTotal.sale_4)) {
                tabTitleList.add("停售");
            }
        }
        if (isTabTitleListEmpty) {
            tabTitleList.add("在售");
        }


        // Finds where the top-priority title sits in the display order; e.g. counts for 5, 1 and 4
        // give tabs [未引进, 在售, 停售] and priority [在售, 未引进, 停售], so index is 1 and the pager opens on
        // 在售.
        int index = 0;
        for (int i = 0, size = dataArrayList.size(); i < size; i++) {
            VehicleBrandDetailsTabData vehicleBrandDetailsTabData = dataArrayList.get(i);
            if (TextUtils.isEmpty(tabTitleList.get(0)))
                continue;
            if (vehicleBrandDetailsTabData.title.equals(tabTitleList.get(0))) {
                index = i;
                break;
            }
        }


        CircleData circle_info = data.getCircle_info();
        ArrayList<RvLimoNewsData> rvLimoNewsDataArrayList = data.getFeeds_list();

        boolean isHaveCircle = false;
        // The circle tab appears when there is circle info or a non-empty feed list, either one
        // being enough.
        if ((!ListUtils.isEmpty(rvLimoNewsDataArrayList) || null != circle_info)) {
            isHaveCircle = true;
        }

        if (mTitleLists.isEmpty() && !isHaveCircle) {
            showLoadingFailedView(2);
            return;
        }

        if (isHaveCircle) {
            // The circle tab always goes last, after every sale-status tab, so the start index
            // found above still points at the right page.
            String circleTabName = mTabTitles[1];
            mTitleLists.add(circleTabName);

            VehicleBrandDetailsTabData tabData = new VehicleBrandDetailsTabData();
            tabData.isCircle = true;
            tabData.title = circleTabName;
            tabData.circleData = circle_info;
            tabData.rvLimoNewsDataArrayList = rvLimoNewsDataArrayList;
            dataArrayList.add(tabData);
        }

        // A new adapter is built for each call, replacing any earlier pages.
        VehicleBrandDetailContentPagerAdapter adapter = new VehicleBrandDetailContentPagerAdapter(getSupportFragmentManager(), dataArrayList);
        mViewPager.setAdapter(adapter);

        // Keeping as many off-screen pages as there are tabs lets every tab's fragment stay alive
        // once created.
        mViewPager.setOffscreenPageLimit(mTitleLists.size());
        mSlidingTabLayout.setViewPager(mViewPager, mTitleLists.toArray(new String[mTitleLists.size()]));

        // Set after the tab strip is bound so both the pager and the strip move to the chosen
        // start tab.
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the listener is registered only while resumed and
        // never added twice.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int absVerticalOffset = Math.abs(verticalOffset);

        // The offset is zero when fully expanded and grows negative as the header collapses;
        // reaching the full scroll range counts as collapsed and switches to dark icons with the
        // title shown.
        if (absVerticalOffset >= appBarLayout.getTotalScrollRange()) {
            backImageView.setImageResource(R.drawable.back_black_arrow);
            shareImageView.setImageResource(R.drawable.black_share_icon);
            ViewUtils.setViewVisibility(titleText, View.VISIBLE);
        } else {
            backImageView.setImageResource(R.drawable.back_white_arrow);
            shareImageView.setImageResource(R.drawable.share_white_circle);
            ViewUtils.setViewVisibility(titleText, View.GONE);
        }
    }

    @OnClick({R.id.back_image, R.id.vehicle_brand_introduce, R.id.vehicle_brand_introduce_content, R.id.vehicle_brand_phone_layout, R.id.share_image, R.id.bottom_share_imageView})
    public void onViewClick(View view) {
        // A repeat tap too soon after the last accepted one is ignored for all bound views.
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.vehicle_brand_introduce:
            case R.id.vehicle_brand_introduce_content:
                Intent intent = new Intent(mContext, VehicleBrandInfoInfoDetailActivity.class);
                intent.putExtra("brand_id", brand_id);
                startActivity(intent);
                break;
            case R.id.vehicle_brand_phone_layout:
                // The tag is null until brand details load, so early taps do nothing.
                VehicleBrandDetailData brandDetailData = (VehicleBrandDetailData) view.getTag();
                if (brandDetailData == null) {
                    return;
                }
                DeviceUtils.callPhone(this, brandDetailData.getConsult_tel());
                break;
            case R.id.share_image:
            case R.id.bottom_share_imageView:
                // The tag may be null here too; showShareDialog returns without showing anything
                // in that case.
                VehicleBrandDetailData data = (VehicleBrandDetailData) view.getTag();
                showShareDialog(data);
                break;
            default:
                break;
        }
    }

    private void showShareDialog(VehicleBrandDetailData brandData) {
        ShareHelper shareHelper = new ShareHelper();
        // Nothing is shared until brand details have loaded and been tagged on the share buttons.
        if (brandData == null) {
            return;
        }
        ShareContentData wechatShareData = brandData.getWechat_share();
        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        // The app message link is used for both the description and the share URL; the image URL,
        // when present, gets the small image-style suffix.
        ShareAppMsgData shareAppMsg = wechatShareData.getAppMessage();
        shareData.setDesc(shareAppMsg.getLink());

        String imgUrl = shareAppMsg.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            shareData.setImg(StringUtils.join(imgUrl, "?x-oss-process=style/small"));
        }
        shareData.setUrl(shareAppMsg.getLink());
        shareData.setType(2);
        shareData.setShareContentData(wechatShareData);
        shareHelper.showShareDialog(this, shareData,
                true, true, false, true, false, false, false
                , false, false);
    }

    @Override
    public void showLoadingFailedView(int error) {
        // The error code is not used; every failure shows the same view.
        ViewUtils.setViewVisibility(mLoadingFailTextView, View.VISIBLE);
    }

    @Override
    public void hideLoadingFailedView() {
        ViewUtils.setViewVisibility(mLoadingFailTextView, View.GONE);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_brand_detail;
    }

    /**
     * Describes one pager page: either a circle page carrying circle data and feeds, or a
     * sale-status page carrying a saleState code.
     */
    private static class VehicleBrandDetailsTabData {

        /**
         * Picks the fragment type in getItem: the circle feed fragment when true,
         * SellStateFragment when false.
         */
        public boolean isCircle;
        public String title;
        /**
         * True only for the fallback 在售 tab added when no sale status has a non-zero count.
         */
        public boolean allGone;
        /**
         * One of the codes "1", "2", "4" or "5" set in updateSeriesData; left null on the circle
         * page.
         */
        public String saleState;
        public CircleData circleData;
        public ArrayList<RvLimoNewsData> rvLimoNewsDataArrayList;

    }


    /**
     * Creates each page's fragment from its tab data and keeps weak references to live fragments
     * by position.
     */
    private class VehicleBrandDetailContentPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Filled in instantiateItem and cleared in destroyItem, so only positions whose fragments
         * are currently attached have entries.
         */
        private SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
        ArrayList<VehicleBrandDetailsTabData> vehicleBrandDetailsTabDataArrayList;

        public VehicleBrandDetailContentPagerAdapter(FragmentManager fm, ArrayList<VehicleBrandDetailsTabData> vehicleBrandDetailsTabDataArrayList) {
            super(fm);
            this.vehicleBrandDetailsTabDataArrayList = vehicleBrandDetailsTabDataArrayList;
        }

        @Override
        public Fragment getItem(int position) {
            // A live cached fragment for this position is returned instead of building a new one;
            // a cleared weak reference counts as absent.
            WeakReference<Fragment> weakReference = fragments.get(position);
            Fragment fragment = weakReference == null ? null : weakReference.get();
            if (fragment != null) {
                return fragment;
            }
            Fragment targetFragment = null;
            VehicleBrandDetailsTabData vehicleBrandDetailsTabData = vehicleBrandDetailsTabDataArrayList.get(position);

            // The circle page gets its circle data and feed list set right after the fragment is
            // constructed.
            if (vehicleBrandDetailsTabData.isCircle) {
                RvLimoNewsFragment vehicleBrandCircleFragment = new RvLimoNewsFragment();
                vehicleBrandCircleFragment.setFromVehicleBrandDetail(true);
                vehicleBrandCircleFragment.setCircleData(vehicleBrandDetailsTabData.circleData);
                vehicleBrandCircleFragment.setRvLimoNewsDataArrayList(vehicleBrandDetailsTabData.rvLimoNewsDataArrayList);

                targetFragment = vehicleBrandCircleFragment;
            } else {
                // Sale-status pages are built from the activity's brand_id plus the page's
                // saleState and allGone flag.
                targetFragment = SellStateFragment.newInstance(brand_id, vehicleBrandDetailsTabData.saleState, vehicleBrandDetailsTabData.allGone);
            }

            return targetFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes the pager rebuild all pages whenever the
            // adapter is notified of a change.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Records the fragment the base class attached, whether newly made or restored, so
            // getItem and getFragment can find it.
            fragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the entry before the base class destroys the page keeps the cache limited
            // to attached fragments.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return vehicleBrandDetailsTabDataArrayList.get(position).title;
        }

        @Override
        public int getCount() {
            return vehicleBrandDetailsTabDataArrayList.size();
        }

        /**
         * Reads the weak reference for this position, which was stored in instantiateItem.
         */
        public Fragment getFragment(int postion) {
            return fragments.get(postion).get();
        }

    }

}
