/*
 * Shows one vehicle model's detail screen. initData takes the model id from the "mode_id" extra,
 * or from the launching scheme if that extra is missing, and asks the presenter for the detail
 * data. onGetVehicleModeDetailDataSuccess then fills the collapsing header and builds one tab and
 * one adapter row for each non-empty section, both in the same order and both tagged with the same
 * view-type constant. Tabs and list are kept in step in two directions: picking a tab posts a
 * delayed message that collapses the app bar and scrolls to that type's first row, and the list
 * coming to rest selects the tab of its first visible row. LiveEventBus channels keyed by this
 * instance's toString() open the discussion sheet and update reply counts, and the bottom layout's
 * collect toggle goes through the presenter and is broadcast on EventBus when it succeeds.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.RecyclerViewOnScrollListener;
import com.altalia.eb.bean.CollectVehicleEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.listener.OnCommentClickListener;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.utils.SpanUtils;
import com.altalia.other.view.VehicleBottomDesLayout;
import com.altalia.other.view.VehicleFourBtnDesLayout;
import com.altalia.response.bean.ShareAppMsgData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.vehicle.VehicleCommentData;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.response.vehicle.VehicleModeContentData;
import com.altalia.response.vehicle.VehicleModeDetailData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleModeDetailInter;
import com.altalia.vehicle.presenter.VehicleModeDetailPresenter;
import com.altalia.vehicle.viewholder.VehicleModeDetailConfigViewHolder;
import com.altalia.vehicle.viewholder.VehicleModeDetailItemViewHolder;
import com.altalia.vehicle.viewholder.VehicleModeUsedCarItemViewHolder;
import com.altalia.viewholder.VehiclePraiseParenViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.lib.base.BaseBottomSheetDialog;

import io.reactivex.Flowable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the presenter's view callback and as the app bar offset listener that swaps the
 * header icons between their expanded and collapsed looks.
 */
public class VehicleModeDetailActivity extends MVPBaseActivity<VehicleModeDetailInter, VehicleModeDetailPresenter> implements VehicleModeDetailInter, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.vehicle_mode_poster_imageView)
    ImageView mVehicleModePosterImageView;
    @BindView(R.id.vehicle_mode_poster_num_textView)
    TextView mVehicleModePosterNumberTextView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(com.telnono.lib.R.id.title_text)
    TextView mTitleView;
    @BindView(R.id.back_image)
    ImageView mBackImageView;
    @BindView(R.id.share_image)
    ImageView mShareImageView;
    @BindView(R.id.vehicle_mode_name_textView)
    TextView mVehicleModeNameTextView;
    @BindView(R.id.vehicle_mode_info_textView)
    TextView mVehicleModeInfoTextView;
    @BindView(R.id.vehicle_mode_ratingBar)
    RatingBar mVehicleModeRatingBar;
    @BindView(R.id.vehicle_brand_logo)
    ImageView mVehicleBrandLogoImageView;
    @BindView(R.id.vehicle_brand_name)
    TextView mVehicleBrandNameTextView;
    @BindView(R.id.vehicle_mode_brand_layout)
    View mVehicleModeBrandLayout;
    @BindView(R.id.vehicle_mode_score_textView)
    TextView mVehicleModeScoreTextView;
    @BindView(R.id.vehicle_mode_price_textView)
    TextView mVehicleModePriceTextView;
    @BindView(R.id.vehicle_mode_unit_textView)
    TextView mVehicleModeUnitTextView;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.vbd_bottom_layout)
    VehicleBottomDesLayout mVehicleBottomDesLayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Model id from the intent extra or the scheme. It is used for the detail request, the collect
     * request, the image screen extra and the collect broadcast.
     */
    private String modeId;
    /**
     * Latest detail payload, null until the first successful response. The poster click reads it
     * through the outer reference, while the share and brand clicks read the same object back from
     * view tags.
     */
    private VehicleModeDetailData data;
    @BindString(R.string.car_info)
    String mCarInfoStr;
    @BindString(R.string.vehicle_dealer_str)
    String mVehicleDealerStr;
    @BindString(R.string.vehicle_usedcar_str)
    String mUsedCarStr;
    @BindString(R.string.article_str)
    String mArticleStr;
    @BindString(R.string.video_str)
    String mVideoStr;
    @BindString(R.string.comment_str)
    String mCommentStr;
    @BindString(R.string.image_count_str)
    String mImageCountStr;
    @BindColor(R.color.colorWhite)
    int mWhiteColor;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int mRightMargin;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.view_size_7)
    int viewSize7;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;
    @BindDimen(R.dimen.standard_big_margin)
    int mBottomMargin;
    /**
     * Looked up by hand with findViewById in initView rather than through a binding annotation, so
     * it is null until initView runs.
     */
    private VehicleFourBtnDesLayout mVfbLayout;
    @BindColor(R.color.yellow_dark_color)
    int mYellowDarkColor;
    @BindColor(R.color.green_dark_color)
    int mGreenDarkColor;
    /**
     * Starts true and is set to false once a detail response arrives with a non-empty comment
     * list. Nothing in this class sets it back to true.
     */
    public boolean isCommentIsEmpty = true;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindColor(R.color.colorTransparent)
    int colorTransparent;
    /**
     * Kept in a field so onDestroy can remove exactly this listener. The anonymous idle listener
     * added next to it is not stored.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Set to true only just before the idle listener calls tab.select(). onTabSelected reads it to
     * skip posting a scroll message for a selection the list itself caused, then clears it.
     */
    private boolean isScroll = false;

    /**
     * Receives one message per user tab pick. msg.obj is that tab's Integer view-type tag. The
     * no-argument Handler binds to the looper of the thread that creates the activity, so messages
     * are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Collapses the app bar with animation before scrolling, so the list section gets the
            // full screen height.
            mAppBarLayout.setExpanded(false, true);
            // The unboxing cast holds because only onTabSelected sends messages, and it always
            // copies a tab tag set to an int view-type constant.
            int viewType = (int) msg.obj;
            onScrollTitleListener(viewType);
        }
    };

    @Override
    protected VehicleModeDetailPresenter createPresenter() {
        return new VehicleModeDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the setting is already in place when the base activity
        // does its own creation work.
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);
    }

    //删除评论
    protected void deleteDiscuss(String id) {
        // Only forwards the comment id to the presenter. This method changes no row in the list
        // itself.
        mPresenter.deleteDiscuss(id);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        modeId = intent.getStringExtra("mode_id");
        // The extra takes precedence. The scheme is parsed only when the extra is null or empty.
        if (TextUtils.isEmpty(modeId)) {
            modeId = new IntentUtils().getIdFromScheme(intent);
        }
        // With no id there is no request and no event observer, so the screen stays empty.
        if (TextUtils.isEmpty(modeId)) {
            return;
        }
        requestVehicleModeDetailData();
        // Appending toString() makes each channel name specific to this instance, so another open
        // detail screen does not receive these events. Passing this as the owner ties each
        // observer to the activity's lifecycle.
        LiveEventBus.get("showDiscuss" + toString(), String.class).observe(this, s -> {
            if (s == null) return;
            // Remembers which comment's discussion sheet is open, so a later discussChangeNum
            // event knows which row's reply count to update.
            showId = s;
            // The "/car/discuss" route is cast straight to BaseBottomSheetDialog, so the target
            // registered for that route must be of that type.
            BaseBottomSheetDialog discussDialogFragment = (BaseBottomSheetDialog) ARouter.getInstance().build("/car/discuss").withString("id", s).navigation();
            discussDialogFragment.show(getSupportFragmentManager(), "discuss");
        });

        LiveEventBus.get("discussDeleteId" + toString(), String.class).observe(this, s -> deleteDiscussSuccess(s));
        LiveEventBus.get("discussChangeNum" + toString(), String.class).observe(this, s -> {
            // Walks every adapter row whose comment id equals showId, writes the event string in
            // as that row's reply count and refreshes the list. With no scheduler given, the
            // Flowable runs synchronously on the observer's thread.
            VehicleModeDetailAdapter adapter = (VehicleModeDetailAdapter) mRecyclerView.getAdapter();
            Flowable.fromIterable(adapter.getData())
                    .filter(data -> data.commentData != null && data.commentData.getId().equals(showId))
                    .subscribe(data -> {
                        data.commentData.setReply_num(s);
                        adapter.notifyDataSetChanged();
                    });
        });
    }

    private void requestVehicleModeDetailData() {
        // When the network is unavailable it returns without requesting, and nothing in this class
        // retries later.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) return;
        mPresenter.getVehicleModeDetailData(modeId);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_mode_detail;
    }

    @Override
    public void initView() {
        mVfbLayout = findViewById(R.id.vfb_layout);
        setSupportActionBar(mToolBar);
        //由于禁用了layout和状态栏根布局的fitsSystemWindow,所以对toolbar添加相应的距离顶部状态栏高度的距离
        ((ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams()).topMargin = DeviceUtils.getStatusBarHeight(this);
        // Declares that adapter changes never resize the RecyclerView itself, which lets it skip
        // relayout on content updates.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // This subclass adds nothing beyond its base listener and is registered first.
        mOnScrollListener = new MyRecyclerViewScrollListener();
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // When scrolling stops, selects the tab whose tag matches the view type of the first
        // visible row. This is the list-to-tab half of the sync.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only a LinearLayoutManager can report a first visible position, so any other
                // manager ends the callback here.
                if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager))
                    return;
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        VehicleModeDetailAdapter adapter = (VehicleModeDetailAdapter) mRecyclerView.getAdapter();
                        // This also covers an idle event that fires before the detail response has
                        // created and filled the adapter.
                        if (adapter == null || ListUtils.isEmpty(adapter.getData())) return;
                        ArrayList<VehicleModeContentData> data = adapter.getData();
                        // findFirstVisibleItemPosition returns a negative value when nothing is
                        // visible, so such positions are rejected before get() is called.
                        if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= data.size())
                            return;
                        VehicleModeContentData dataItem = data.get(firstVisibleItemPosition);
                        // Tab tags are Integers holding view types. If the selected tab already
                        // matches the visible row, it returns so the same tab is not reselected.
                        if (dataItem.viewType == (int) mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getTag())
                            return;
                        // Example: the first visible row is a DEALER row while CONFIG is selected.
                        // The loop finds the DEALER tab, sets isScroll and selects it, and
                        // onTabSelected then restyles the tab without scrolling the list back.
                        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                            TabLayout.Tab tab = mTabLayout.getTabAt(i);
                            if ((int) tab.getTag() == dataItem.viewType) {
                                // Must be set before select(), because select() calls
                                // onTabSelected synchronously and that callback reads and clears
                                // the flag.
                                isScroll = true;
                                tab.select();
                                break;
                            }
                        }
                        break;
                }
            }
        });
        //对折叠的CollapsingToolbarLayout进行颜色设置
        mCollapsingToolbarLayout.setExpandedTitleColor(colorTransparent);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(mWhiteColor);
        setListener();
    }

    private void setListener() {
        mVehicleBottomDesLayout.setListener(new VehicleBottomDesLayout.CallBackListener() {
            @Override
            public void onZan(View collectView, boolean isFollow) {
                // When canShowLoginPage reports true, no collect request is sent.
                if (canShowLoginPage())
                    return;
                // isFollow is the current collected state, not the target state.
                // onCollectVehicleModeSuccess receives it back as isZan and flips it.
                mPresenter.collectVehicleMode(modeId, isFollow);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added in onResume and removed in onPause, so header icons and title change only while
        // the screen is in the foreground.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initView as the activity is torn down.
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and falls to minus the total
        // scroll range when it is fully collapsed. With a range of 600, an offset of -600 shows
        // the dark icons and the title, while -599 keeps the white icons and hides the title.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mBackImageView.setImageResource(R.drawable.back_black_arrow);
            mShareImageView.setImageResource(R.drawable.black_share_icon);
            ViewUtils.setViewVisibility(mTitleView, View.VISIBLE);
        } else {
            mBackImageView.setImageResource(R.drawable.back_white_arrow);
            mShareImageView.setImageResource(R.drawable.share_white_circle);
            ViewUtils.setViewVisibility(mTitleView, View.GONE);
        }
    }

    @Override
    public void onGetVehicleModeDetailDataSuccess(CommonResponse<VehicleModeDetailData> data, CommonResponse<VehiclePraiseDetailData> vehiclePraiseData) {
        // The payload is stored first so that click handlers added below can read it. A null
        // payload returns before any view, tab or row is touched.
        this.data = data.getData();
        if (this.data == null) return;
        mVfbLayout.bindData(this.data);
        mVehicleBottomDesLayout.bindData(this.data);
        //海报
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(this.data.getPoster(), "?x-oss-process=style/middle"), mVehicleModePosterImageView, new RequestOptions()
                .placeholder(R.drawable.gray_middle_default_icon)
                .error(R.drawable.gray_middle_default_icon));
        String name = this.data.getName();
        // Title-bar names longer than 16 characters are cut to their first 16 characters plus
        // "...". A 20-character name therefore shows as 19 characters. The full name still goes
        // into the header name view below.
        if (name.length() > 16) {
            String shortName = name.substring(0, 16) + "...";
            mTitleView.setText(shortName);
        } else {
            mTitleView.setText(this.data.getName());
        }
        // 0 means no badge. sale_status values 2 to 5 each pick a badge drawable, and any other
        // value, for example 1, leaves the plain name.
        int showIcon = 0;
        int sale_status = this.data.getSale_status();
        if (sale_status == 2) {
            showIcon = R.drawable.wait_sale_icon;
        } else if (sale_status == 3) {
            showIcon = R.drawable.un_sale_icon;
        } else if (sale_status == 4) {
            showIcon = R.drawable.stop_sale_icon;
        } else if (sale_status == 5) {
            showIcon = R.drawable.have_no_sale_icon;
        }
        // The badge path puts the image first, followed by a 20-unit space and then the name. Both
        // paths use the same font asset.
        if (showIcon == 0) {
            SpanUtils.with(mVehicleModeNameTextView)
                    .append(name)
                    .setTypeface(Typeface.createFromAsset(FangApp.getApp().getAssets(), "fonts/pingfang_medium.ttf"))
                    .create();
        } else {
            SpanUtils.with(mVehicleModeNameTextView)
                    .appendImage(showIcon)
                    .appendSpace(20)
                    .append(name)
                    .setTypeface(Typeface.createFromAsset(FangApp.getApp().getAssets(), "fonts/pingfang_medium.ttf"))
                    .create();
        }
        // The medium typeface is applied to the whole view after the span has been built.
        FontsUtils.getInstance().setMediumTypeface(mVehicleModeNameTextView);
        // Stores the payload on the brand layout so the click handler can read its brand_id.
        mVehicleModeBrandLayout.setTag(this.data);
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(this.data.getBrand_logo(), "?x-oss-process=style/avatar"), mVehicleBrandLogoImageView, new RequestOptions().circleCrop()
                .placeholder(R.drawable.vehicle_brand_circle_32_icon)
                .error(R.drawable.vehicle_brand_circle_32_icon));
        mVehicleBrandNameTextView.setText(this.data.getBrand_name());
        // A click opens the image screen only when data exists and its image count is not 0. The
        // extras carry the model id, the series id and a false "type" flag.
        mVehicleModePosterImageView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (VehicleModeDetailActivity.this.data == null || VehicleModeDetailActivity.this.data.getImgcount() == 0)
                    return;
                Intent intent = new Intent(VehicleModeDetailActivity.this.mContext, VehicleImageActivity.class);
                intent.putExtra("id", modeId);
                intent.putExtra("series_id", VehicleModeDetailActivity.this.data.getS_id());
                intent.putExtra("type", false);
                startActivity(intent);
            }
        });
        // mImageCountStr is a format string that receives the image count as its only argument.
        mVehicleModePosterNumberTextView.setText(String.format(mImageCountStr, this.data.getImgcount()));
        //设置tag,分享的时候使用
        mShareImageView.setTag(this.data);

        //设置车型信息
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the non-empty spec parts with "/". Each of the first four parts adds its own
        // trailing slash, and the level name adds none. Example: body "SUV", empty fuel, gearbox
        // "AT", seats "5", level "Compact" gives "SUV/AT/5/Compact".
        String chassis_name = this.data.getChassis_name();//车身
        if (!TextUtils.isEmpty(chassis_name)) {
            stringBuilder.append(chassis_name);
            stringBuilder.append("/");
        }
        String fuel_name = this.data.getFuel_name();//动力
        if (!TextUtils.isEmpty(fuel_name)) {
            stringBuilder.append(fuel_name);
            stringBuilder.append("/");
        }
        String transmission_case_type = this.data.getTransmission_case_type();//变速箱
        if (!TextUtils.isEmpty(transmission_case_type)) {
            stringBuilder.append(transmission_case_type);
            stringBuilder.append("/");
        }
        String people_num = this.data.getPeople_num();//座位数
        if (!TextUtils.isEmpty(people_num)) {
            stringBuilder.append(people_num);
            stringBuilder.append("/");
        }
        String level_name = this.data.getLevel_name();//级别
        if (!TextUtils.isEmpty(level_name)) {
            stringBuilder.append(level_name);
        }
        mVehicleModeInfoTextView.setText(stringBuilder.toString());
        // The same score feeds both the star rating and its text, which uses String.valueOf.
        mVehicleModeRatingBar.setRating(this.data.getScore());
        mVehicleModeScoreTextView.setText(String.valueOf(this.data.getScore()));

        String price = this.data.getPrice();
        ViewGroup.MarginLayoutParams priceTextViewLayoutParams = (ViewGroup.MarginLayoutParams) mVehicleModePriceTextView.getLayoutParams();
        // An empty price, "0.00" or "0" all count as no price. That case shows the have_no string
        // at text size 1 with top margin viewSize8 and hides the unit. A real price uses text size
        // 2, margin viewSize7 and a visible unit. The margin is written into the existing layout
        // params object.
        if (TextUtils.isEmpty(price) || TextUtils.equals(price, "0.00") || TextUtils.equals(price, "0")) {
            mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
            mVehicleModePriceTextView.setText(R.string.have_no);
            priceTextViewLayoutParams.topMargin = viewSize8;
            ViewUtils.setViewVisibility(mVehicleModeUnitTextView, View.GONE);
        } else {
            mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
            ViewUtils.setViewVisibility(mVehicleModeUnitTextView, View.VISIBLE);
            priceTextViewLayoutParams.topMargin = viewSize7;
            mVehicleModePriceTextView.setText(price);
        }
        FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceTextView);
        FontsUtils.getInstance().setMediumTypeface(mVehicleModeUnitTextView);
        ArrayList<VehicleDealerInfoData> agencylist = this.data.getAgencylist();
        // This flag decides whether a dealer row is added further down. The dealer tab checks the
        // same list with ListUtils again.
        boolean isAgencyListEmpty = ListUtils.isEmpty(agencylist);
        View tabItemView;
        TabLayout.Tab tab;
        TextView titleView;
        View lineView;

        // The CONFIG tab is always added first and is styled as selected by hand: black text,
        // medium font, visible line. TabLayout selects the first tab added to it on its own, and
        // that happens before the selection listener is attached, so no callback restyles it.
        tab = mTabLayout.newTab();
        tabItemView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
        titleView = tabItemView.findViewById(R.id.textView);
        lineView = tabItemView.findViewById(R.id.bottom_line_view);
        ViewUtils.setViewVisibility(lineView, View.VISIBLE);
        titleView.setText(mCarInfoStr);
        titleView.setTextColor(mThemeBlackColor);
        FontsUtils.getInstance().setMediumTypeface(titleView);
        tab.setCustomView(tabItemView);
        // Each tab's tag is the view-type constant of its rows. This is the only link between a
        // tab and its rows.
        tab.setTag(VehicleModeContentData.VEHICLE_MODE_DETAIL_CONFIG_TYPE);
        mTabLayout.addTab(tab);
        // The dealer tab is added only for a non-empty agency list. Like every later tab, it
        // starts unselected, with gray text and an invisible line.
        if (!ListUtils.isEmpty(agencylist)) {
            tab = mTabLayout.newTab();
            tabItemView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
            titleView = tabItemView.findViewById(R.id.textView);
            lineView = tabItemView.findViewById(R.id.bottom_line_view);
            ViewUtils.setViewVisibility(lineView, View.INVISIBLE);
            titleView.setText(mVehicleDealerStr);
            titleView.setTextColor(mThemeGrayColor);
            tab.setCustomView(tabItemView);
            tab.setTag(VehicleModeContentData.VEHICLE_MODE_DETAIL_DEALER_TYPE);
            mTabLayout.addTab(tab);
        }
        //车型介绍下方的二手车
        boolean isUsedListEmpty = this.data.getSecondlist() == null || ListUtils.isEmpty(this.data.getSecondlist().getSecondlist());
        if (!isUsedListEmpty) {
            tab = mTabLayout.newTab();
            tabItemView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
            titleView = tabItemView.findViewById(R.id.textView);
            lineView = tabItemView.findViewById(R.id.bottom_line_view);
            ViewUtils.setViewVisibility(lineView, View.INVISIBLE);
            titleView.setText(mUsedCarStr);
            titleView.setTextColor(mThemeGrayColor);
            tab.setCustomView(tabItemView);
            tab.setTag(VehicleModeContentData.VEHICLE_MODE_DETAIL_USEDCAR_TYPE);
            mTabLayout.addTab(tab);
        }
        boolean isArticleListEmpty = ListUtils.isEmpty(this.data.getNewslist());
        if (!isArticleListEmpty) {
            tab = mTabLayout.newTab();
            tabItemView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
            titleView = tabItemView.findViewById(R.id.textView);
            lineView = tabItemView.findViewById(R.id.bottom_line_view);
            ViewUtils.setViewVisibility(lineView, View.INVISIBLE);
            titleView.setText(mArticleStr);
            titleView.setTextColor(mThemeGrayColor);
            tab.setCustomView(tabItemView);
            tab.setTag(VehicleModeContentData.VEHICLE_MODE_DETAIL_NEWS_TYPE);
            mTabLayout.addTab(tab);
        }
        boolean isVideoListEmpty = ListUtils.isEmpty(this.data.getVideolist());
        if (!isVideoListEmpty) {
            tab = mTabLayout.newTab();
            tabItemView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
            titleView = tabItemView.findViewById(R.id.textView);
            lineView = tabItemView.findViewById(R.id.bottom_line_view);
            ViewUtils.setViewVisibility(lineView, View.INVISIBLE);
            titleView.setText(mVideoStr);
            titleView.setTextColor(mThemeGrayColor);
            tab.setCustomView(tabItemView);
            tab.setTag(VehicleModeContentData.VEHICLE_MODE_DETAIL_VIDEO_TYPE);
            mTabLayout.addTab(tab);
        }
        // Attached after every tab exists, so the automatic first-tab selection neither posts a
        // scroll message nor resets isScroll.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A user pick clears any pending message first, so only the last of several quick
                // picks scrolls, and only 500 ms after it was made.
                if (!isScroll) {
                    handler.removeCallbacksAndMessages(null);
                    Message message = Message.obtain();
                    message.obj = tab.getTag();
                    handler.sendMessageDelayed(message, 500);
                }
                // Cleared on every selection, so a list-driven flag affects exactly one callback.
                isScroll = false;
                final View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.textView);
                View lineView = customView.findViewById(R.id.bottom_line_view);
                textView.setTextColor(mThemeBlackColor);
                FontsUtils.getInstance().setMediumTypeface(textView);
                ViewUtils.setViewVisibility(lineView, View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.textView);
                View lineView = customView.findViewById(R.id.bottom_line_view);
                textView.setTextColor(mThemeGrayColor);
                // Unselected tabs return to the default normal typeface, while selected ones get
                // the medium typeface from FontsUtils.
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ViewUtils.setViewVisibility(lineView, View.INVISIBLE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        VehicleCommentData mCommentData = this.data.getComment();
        VehicleModeDetailAdapter adapter = (VehicleModeDetailAdapter) mRecyclerView.getAdapter();
        // The adapter is created on the first successful response, with a null comment click
        // listener, and reused on any later response.
        if (adapter == null) {
            adapter = new VehicleModeDetailAdapter(mContext, null);
            mRecyclerView.setAdapter(adapter);
        }
        // Rows are built in the same order and under the same conditions as the tabs, so each tab
        // has exactly one row of its type. Every row carries the full detail payload.
        ArrayList<VehicleModeContentData> vehicleModeContentData = new ArrayList<VehicleModeContentData>();
        VehicleModeContentData contentData = new VehicleModeContentData();
        contentData.viewType = VehicleModeContentData.VEHICLE_MODE_DETAIL_CONFIG_TYPE;
        contentData.modeDetailData = this.data;
        vehicleModeContentData.add(contentData);

        if (!isAgencyListEmpty) {
            contentData = new VehicleModeContentData();
            contentData.viewType = VehicleModeContentData.VEHICLE_MODE_DETAIL_DEALER_TYPE;
            contentData.modeDetailData = this.data;
            vehicleModeContentData.add(contentData);
        }
        if (!isUsedListEmpty) {
            contentData = new VehicleModeContentData();
            contentData.viewType = VehicleModeContentData.VEHICLE_MODE_DETAIL_USEDCAR_TYPE;
            contentData.modeDetailData = this.data;
            vehicleModeContentData.add(contentData);
        }
        if (!isArticleListEmpty) {
            contentData = new VehicleModeContentData();
            contentData.viewType = VehicleModeContentData.VEHICLE_MODE_DETAIL_NEWS_TYPE;
            contentData.modeDetailData = this.data;
            vehicleModeContentData.add(contentData);
        }
        if (!isVideoListEmpty) {
            contentData = new VehicleModeContentData();
            contentData.viewType = VehicleModeContentData.VEHICLE_MODE_DETAIL_VIDEO_TYPE;
            contentData.modeDetailData = this.data;
            vehicleModeContentData.add(contentData);
        }
        adapter.addData(vehicleModeContentData);

        // Only the size of the comment list is read here, to update isCommentIsEmpty.
        if (mCommentData.getList().size() > 0)
            VehicleModeDetailActivity.this.isCommentIsEmpty = false;

        ArrayList<VehicleModeContentData> commentContentData = new ArrayList<VehicleModeContentData>();
        if (!ListUtils.isEmpty(commentContentData)) {
            contentData = new VehicleModeContentData();
            contentData.viewType = VehicleModeContentData.VEHICLE_MODE_DETAIL_PLACEHODE_TYPE;
            commentContentData.add(contentData);
        }
        adapter.addData(commentContentData);
    }

    @Override
    public void onGetVehicleModeDetailDataFailed(String msg) {
        // Shows the presenter's failure text as a centered toast. No tab or row is created.
        FToastUtils.toastCenter(msg);
    }

    @Override
    public void onThumbsCommentSuccess(CommonResponse<String> data, String id) {
        // Finds the first row whose comment id matches, toggles its liked state and moves the
        // credit count by one. A followed comment with 10 becomes unfollowed with 9, and an
        // unfollowed one with 10 becomes followed with 11. It returns after the first match, so
        // duplicate ids further down are left unchanged.
        VehicleModeDetailAdapter adapter = (VehicleModeDetailAdapter) mRecyclerView.getAdapter();
        ArrayList<VehicleModeContentData> datas = adapter.getData();
        for (int i = 0, size = datas.size(); i < size; i++) {
            VehicleModeContentData modeContentData = datas.get(i);
            if (modeContentData.commentData != null && TextUtils.equals(id, modeContentData.commentData.getId())) {
                boolean isFollowed = modeContentData.commentData.isFollowed();
                int num = modeContentData.commentData.getCredit_num();
                if (isFollowed) {
                    modeContentData.commentData.setFollowed(false);
                    modeContentData.commentData.setCredit_num(num -1);
                } else {
                    modeContentData.commentData.setFollowed(true);
                    modeContentData.commentData.setCredit_num(num+1);
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onThumbsCommentFailed(String msg, String id) {
        // Only a warning toast is shown, and the row keeps its previous state.
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onCollectVehicleModeSuccess(CommonResponse<String> data, boolean isZan) {
        // isZan is the state before the request. true shows the un-collect message, sets the
        // bottom layout to not collected and broadcasts isCollect false. false does the opposite.
        FToastUtils.makeStandardToast(isZan ? R.string.un_collection_success_str : R.string.collection_success_str, R.drawable.confirm_icon);
        mVehicleBottomDesLayout.updateCollect(!isZan);
        CollectVehicleEBData ebData = new CollectVehicleEBData();
        ebData.id = this.modeId;
        ebData.isCollect = !isZan;
        // Posts the model id and its new collect state on the default EventBus for any subscriber.
        EventBus.getDefault().post(ebData);
    }

    @Override
    public void onCollectVehicleModeFailed(String msg, boolean isCollect) {
        // The message is chosen from the state passed in, and the bottom layout is left as it was.
        FToastUtils.makeStandardToast(isCollect ? R.string.un_collection_failed_str : R.string.collection_failed_str, R.drawable.warining_icon);
    }

    /**
     * Builds share data from the payload's getWechat_share().getAppMessage(). Both the description
     * and the URL are set to the app message link, and the image URL gets its style suffix only
     * when it is non-empty. The type value and the boolean flags are passed to ShareHelper as they
     * stand.
     */
    private void showShareDialog(VehicleModeDetailData data) {
        ShareHelper shareHelper = new ShareHelper();
        ShareContentData wechatShare = data.getWechat_share();
        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        ShareAppMsgData appMessage = wechatShare.getAppMessage();
        shareData.setDesc(appMessage.getLink());
        String imgUrl = appMessage.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            shareData.setImg(StringUtils.join(imgUrl, "?x-oss-process=style/small"));
        }
        shareData.setUrl(appMessage.getLink());
        shareData.setType(2);
        shareData.setShareContentData(wechatShare);
        shareHelper.showShareDialog(this, shareData, true, true, false, true, false, false, false, false, false);
    }

    /**
     * One AntiShake instance serves all three click targets, so a quick click on one can cause a
     * click on another to be dropped.
     */
    private AntiShake antiShake = new AntiShake();

    @OnClick({R.id.back_image, R.id.share_image, R.id.vehicle_mode_brand_layout})
    public void onViewClick(View v) {
        // When check() returns true, the click is dropped.
        if (antiShake.check()) return;
        int vid = v.getId();
        if (R.id.back_image == vid) {
            onBackPressed();
        } else if (R.id.share_image == vid) {
            // The tag is set only by a successful detail response, so a share click before data
            // arrives does nothing.
            VehicleModeDetailData data = (VehicleModeDetailData) v.getTag();
            if (data == null) return;
            showShareDialog(data);
        } else if (R.id.vehicle_mode_brand_layout == vid) {
            // Reads the tag set in onGetVehicleModeDetailDataSuccess. The brand screen gets only
            // the brand_id from it.
            VehicleModeDetailData data = (VehicleModeDetailData) mVehicleModeBrandLayout.getTag();
            if (data == null) return;
            Intent intent = new Intent(mContext, VehicleBrandDetailActivity.class);
            intent.putExtra("brand_id", data.getBrand_id());
            startActivity(intent);
        }
    }

    // 滚动到与所选标签类型对应的第一项
    private void onScrollTitleListener(int viewType) {
        // Scrolls to the first row whose type matches. If no row matches, the list is left where
        // it is.
        VehicleModeDetailAdapter adapter = (VehicleModeDetailAdapter) mRecyclerView.getAdapter();
        if (adapter == null) return;
        ArrayList<VehicleModeContentData> datas = adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (viewType == datas.get(i).viewType) {
                mRecyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Only forwards the scroll state change to RecyclerViewOnScrollListener.
     */
    private class MyRecyclerViewScrollListener extends RecyclerViewOnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * The item view type is simply each row's viewType. createViewHolder and getContentLayoutId
     * must map the same types: dealer, video and news rows share one holder and one list layout,
     * and config, used car, praise and placeholder rows each have their own.
     */
    private static final class VehicleModeDetailAdapter extends BaseRecyclerAdapter<VehicleModeContentData, RecyclerView.ViewHolder>  {
        private OnCommentClickListener onMyCommentClickListener;
        private Context mContext;
        /**
         * The comment listener is only stored here. The activity constructs this adapter with null
         * for it.
         */
        public VehicleModeDetailAdapter(Context context,OnCommentClickListener onMyCommentClickListener) {
            super(context);
            this.mContext = context;
            this.onMyCommentClickListener = onMyCommentClickListener;
        }
        @Override
        public int getItemViewType(int position) {
            VehicleModeContentData itemData = getItem(position);
            return itemData.viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            switch (viewType) {
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_CONFIG_TYPE:
                    return new VehicleModeDetailConfigViewHolder(itemView);
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_USEDCAR_TYPE:
                    return new VehicleModeUsedCarItemViewHolder(itemView);
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_VIDEO_TYPE:
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_NEWS_TYPE:
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_DEALER_TYPE:
                    return new VehicleModeDetailItemViewHolder(itemView);
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_PRAISE_TYPE:
                    return new  VehiclePraiseParenViewHolder(itemView);
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_PLACEHODE_TYPE:

                    // Placeholder rows get an anonymous BaseViewHolder with no extra behavior, so
                    // they just show the common_placehoder layout.
                    return new BaseViewHolder<VehicleModeContentData>(itemView) {

                    };
                default:
            }
            return null;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            switch (viewType) {
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_CONFIG_TYPE:
                    return R.layout.vehicle_mode_detail_config_item;
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_DEALER_TYPE:
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_VIDEO_TYPE:
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_NEWS_TYPE:
                    return R.layout.vehicle_mode_detail_list_item;
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_USEDCAR_TYPE:
                    return R.layout.used_car_type_layout;
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_PRAISE_TYPE:
                    return R.layout.common_recyclerview;
                case VehicleModeContentData.VEHICLE_MODE_DETAIL_PLACEHODE_TYPE:
                    return R.layout.common_placehoder;
            }
            return 0;
        }
    }

    private VehiclePraiseDetailData mVehiclePraiseDetailData;
    /**
     * Set by the showDiscuss observer and read by the discussChangeNum observer to find the row to
     * update.
     */
    private String showId;


    public void deleteDiscussSuccess(String id) {
    }


}
