/*
 * Runs the second step of adding or editing a camp: a form for name, address, scale, services,
 * photos, intro, contact details, opening hours and days, price and rating. initData reads the
 * CampAddData extra, and initView builds the form from it, so initData must run first. The scale
 * chips, the service grids and the weekday items are built in code, and each view carries a
 * ScaleData or WeekData tag. Click handlers flip those tags, and publishCampInfo walks the same
 * rows later to collect the selected ids. Picked photos are compressed, added to the grid and
 * uploaded one at a time through OssServiceUtil callbacks, which pull the next path from
 * mTempSelectedImages. Publishing checks the fields, fills a CampAddSecondRequestBean for the
 * presenter, and on success closes this screen and posts a refresh event.
 */
package com.altalia.home.camp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.GridImageAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.CampAddEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampPublishInter;
import com.altalia.mvp.presenter.CampPublishPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.CampAddSecondRequestBean;
import com.altalia.request.bean.GridImageData;
import com.altalia.response.bean.CampAddData;
import com.altalia.response.bean.CampServiceData;
import com.altalia.response.bean.PriceData;
import com.altalia.response.bean.PriceTypeData;
import com.altalia.response.bean.UploadImgData;
import com.altalia.ui.utils.CustomerTimePicker;
import com.altalia.ui.utils.UploadPic;
import com.altalia.ui.utils.UploadPic.PicChoiceData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.BitmapUtils;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.OssServiceUtil;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.UploadImagePicViewHolder;
import com.altalia.viewholder.UploadImageTakePicViewHolder;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加或者编辑露营地 第二步
 *
 */
public final class CampAddSecondActivity extends MVPBaseActivity<CampPublishInter, CampPublishPresenter> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        CampPublishInter, OssServiceUtil.PicResultCallback<GridImageData> {

    /**
     * Colours the last character of the name, address and scale titles in initView.
     */
    @BindColor(R.color.theme_color)
    int mThemeColor;
    /**
     * Text colour set on every service item label in initServiceLayout.
     */
    @BindColor(R.color.theme_black_color)
    int mBlackColor;
    @BindColor(R.color.colorLightGray1)
    int mLightGray1Color;

    /**
     * Title views whose final character gets the theme colour span in initView.
     */
    @BindView(R.id.camp_add_second_name_textView)
    TextView mCampNameTextView;
    /**
     * Both hints and pre-filled text come from mCampAddData, and publishCampInfo rejects an empty
     * value.
     */
    @BindView(R.id.camp_add_second_name_editText)
    EditText mNameEditText;
    @BindView(R.id.camp_add_second_address_textView)
    TextView mCampAddressTextView;
    @BindView(R.id.camp_add_second_address_editText)
    EditText mAddressEditText;
    @BindView(R.id.camp_add_second_scale_textView)
    TextView mCampScaleTextView;
    /**
     * Filled by initScaleLayout with horizontal row layouts, and every child of a row has a
     * ScaleData tag that onScaleItemClick reads back.
     */
    @BindView(R.id.camp_add_second_scale_layout)
    LinearLayout mScaleLayout;
    /**
     * Rows of at most five service items, built by initServiceLayout; publishCampInfo casts each
     * child's tag to ScaleData, so only such items may be added here.
     */
    @BindView(R.id.camp_add_second_service_layout)
    LinearLayout mBaseServiceLayout;
    /**
     * Same row structure as the base service layout, but a selection here is optional when
     * publishing.
     */
    @BindView(R.id.camp_add_second_feature_service_layout)
    LinearLayout mFeatureServiceLayout;     //服务特色

    /**
     * A five-column grid whose last entry is always the add-photo tile, because addPicToGridView
     * inserts each new photo just before it.
     */
    @BindView(R.id.camp_add_second_images_recyclerView)
    RecyclerView mCampImagesRecyclerView;
    /**
     * Shows either the generated placeholder in mCampIntroStr or text returned from
     * CampIntroActivity; the two are told apart by comparing with mCampIntroStr.
     */
    @BindView(R.id.camp_add_second_intro_content_textView)
    TextView mIntroContentTextView;
    @BindView(R.id.camp_add_second_phone_editText)
    EditText mPhoneEditText;
    @BindView(R.id.camp_add_second_webSite_editText)
    EditText mWebSiteEditText;
    /**
     * Start and end labels are joined with "-" into the open time, exactly as displayed.
     */
    @BindView(R.id.camp_add_second_startTime_textView)
    TextView mStartTimeTextView;
    @BindView(R.id.camp_add_second_endTime_textView)
    TextView mEndTimeTextView;
    /**
     * Three price options; the chosen one is recorded only as the selected flag of its text view,
     * which onClick sets and publishCampInfo reads.
     */
    @BindView(R.id.camp_add_second_consumerPrice1_imageView)
    ImageView mConsumerPrice1ImageView;
    @BindView(R.id.camp_add_second_consumerPrice1_textView)
    TextView mConsumerPrice1TextView;
    /**
     * Each option's child layout gets the same width in initView so the three options line up.
     */
    @BindView(R.id.camp_add_second_consumerPrice1_child_layout)
    View mConsumerPrice1ChildLayout;
    @BindView(R.id.camp_add_second_consumerPrice2_imageView)
    ImageView mConsumerPrice2ImageView;
    @BindView(R.id.camp_add_second_consumerPrice2_textView)
    TextView mConsumerPrice2TextView;
    @BindView(R.id.camp_add_second_consumerPrice2_child_layout)
    View mConsumerPrice2ChildLayout;
    @BindView(R.id.camp_add_second_consumerPrice3_imageView)
    ImageView mConsumerPrice3ImageView;
    @BindView(R.id.camp_add_second_consumerPrice3_textView)
    TextView mConsumerPrice3TextView;
    @BindView(R.id.camp_add_second_consumerPrice3_child_layout)
    View mConsumerPrice3ChildLayout;

    /**
     * Shows the chosen money unit; tapping it opens showMoneyUnitDialog.
     */
    @BindView(R.id.camp_add_second_person_average_textView)
    TextView mPersonAverageTextView;
    /**
     * Amount entered by the user; it is visible and sent only while the third price option is
     * selected.
     */
    @BindView(R.id.camp_add_second_person_average_editText)
    EditText mPersonAverageEditText;

    /**
     * The checked button decides the open date sent on publish, and onWeekDayItemClick switches
     * between them as days are toggled.
     */
    @BindView(R.id.camp_add_second_everyDay_radioButton)
    RadioButton mEveryDayRadioButton;
    @BindView(R.id.camp_add_second_workingDay_radioButton)
    RadioButton mWorkingDayRadioButton;
    @BindView(R.id.camp_add_second_customDay_radioButton)
    RadioButton mCustomDayRadioButton;
    /**
     * Rating is truncated to an int when sent.
     */
    @BindView(R.id.camp_add_second_evaluate_ratingBar)
    RatingBar mRatingBar;

    /**
     * Spinner shown while publishing or while a camera photo is prepared; initView centres it and
     * hides it.
     */
    @BindView(R.id.loading_view)
    CircularProgressBar mLoadingView;   //加载控件

    /**
     * Holds the weekday items; onCheckedChanged shows it only when the custom-day button is
     * checked.
     */
    @BindView(R.id.camp_add_workDay_main_layout)
    View mWorkDayMainLayout;        //添加上班日容器
    /**
     * Rows of four weekday text views built by initWeekDayLayout, each tagged with a WeekData.
     */
    @BindView(R.id.camp_add_second_workingDay_layout)
    LinearLayout mWorkdayLayout;

    /**
     * Separator placed between hour and minute when a picked time is shown.
     */
    @BindString(R.string.colon_str)
    String mColonStr;

    /**
     * Upper bound for mImageSelectedCount; showPicSelector refuses new picks once the count equals
     * it.
     */
    @BindInt(R.integer.max_image_selected)
    int mMaxImageCount; //图片最多选择数量

    /**
     * Gap between each weekday label and its check drawable, also used when measuring a sample
     * label.
     */
    @BindDimen(R.dimen.standard_sss_small_margin)
    int mDrawablePadding;

    @BindDimen(R.dimen.standard_title_size)
    int standardTitleSize;

    /**
     * Intent extra key under which the parcelable CampAddData arrives.
     */
    public static final String CAMP_OPTION_DATA_EXTRA = "camp_option_data";

    /**
     * Matched in onActivityResult to take the edited intro text back from CampIntroActivity.
     */
    private static final int INTRO_CONTENT_REQUEST_CODE = 10;

    /**
     * Queue of picked image paths still waiting to be compressed and uploaded; continueUploadImage
     * takes the head each time the previous upload ends.
     */
    private ArrayList<String> mTempSelectedImages;

    /**
     * Price type id sent with a custom amount; it starts at "1", initView replaces it with the
     * first price type's id, and the unit dialog replaces it with the tapped option's tag.
     */
    private String mMoneyUnitId = "1";

    /**
     * Created on first use and shared by both time labels; the listener passed in decides which
     * label changes.
     */
    private CustomerTimePicker mCustomerTimePicker;
    /**
     * The publish button inflated into the title bar by initView.
     */
    private TextView mTitleRightTextView;//发表

    /**
     * Per-item state stored as the view tag for both scale chips and service items; scale chips
     * fill only the data, text view and check image, while service items also fill the frame, icon
     * view, feature flag and icon size.
     */
    private static class ScaleData {
        public CampServiceData campServiceData;
        public View itemLayout;
        public TextView campScaleTextView;
        public ImageView campScaleImageView;
        public ImageView serviceIconImageView;
        public int selectedIconRes;
        public int normalIconRes;
        /**
         * The selection flag that publishCampInfo and the click handlers test; campServiceData's
         * own selected flag is kept in step only for scale chips.
         */
        public boolean isSelected;
        public boolean isFeatureService;
        public int imageSize;
    }

    /**
     * Number of photos picked so far; it rises on each selection or camera shot, falls on delete
     * and limits how many more the selector may return.
     */
    private int mImageSelectedCount; //图片选择数量
    /**
     * The single chosen scale chip, compared by reference; it starts at the chip whose is_default
     * is 1, or null when none is.
     */
    private ScaleData mSelectedScaleData; //选中的规模数据

    //点击事件
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        // One listener shared by every built item; it dispatches on the view id from the inflated
        // item layouts, so a new item type needs its own case here.
        @Override
        public void doClick(View v) {
            switch (v.getId()) {
                case R.id.common_textView://周一周二这些层
                    onWeekDayItemClick(v);//层的布局点击效果
                    break;
                case R.id.camp_scale_item_main_layout:
                    onScaleItemClick(v);//规模点击效果
                    break;
                case R.id.camp_service_item_main_layout:
                    onServiceItemClick(v);//服务点击效果
                    break;
            }
        }
    };
    /**
     * Count of selected service items, raised for defaults and toggles in both the base and the
     * feature layout; onServiceItemClick will not deselect a base item while it is 1.
     */
    private int mServiceItemSelectedCount;

    /**
     * Used by onClick to drop taps that come too close together.
     */
    private AntiShake mAntiShake = new AntiShake();

    /**
     * Chosen start time as ints; it stays 0:00 until the user picks one, and the end-time listener
     * compares against it.
     */
    private int mLeftHour;
    private int mLeftMinute;

    /**
     * Start-time listener that ignores a start later than the chosen end. With the end at 09:30,
     * 10:00 is dropped because 9 < 10, 09:45 is dropped because 30 < 45, and 09:15 is kept.
     */
    private CustomerTimePicker.OnTimePickerListener mHourOnTimePickerListener = new CustomerTimePicker.OnTimePickerListener() {
        @Override
        public void onTimeSelected(String hour, String minute) {
            int hourInt = Integer.parseInt(hour);
            int minuteInt = Integer.parseInt(minute);
            // An end time of exactly 0:00 counts as not yet chosen, so any start is accepted then.
            if(!(mRightHour ==0 && mRightMinute==0)) {
                if (mRightHour < hourInt) {
                    return;
                } else if (mRightHour == hourInt) {
                    if(mRightMinute < minuteInt) {
                        return;
                    }
                }
            }
            mLeftHour = Integer.parseInt(hour);
            mLeftMinute = Integer.parseInt(minute);
            // The label shows the picker's strings unchanged, while the ints above drive later
            // comparisons.
            mStartTimeTextView.setText(StringUtils.join(hour, mColonStr, minute));
        }
    };
    /**
     * Chosen end time; 0:00 means unset to the start-time listener.
     */
    private int mRightHour;
    private int mRightMinute;
    /**
     * End-time listener that ignores an end earlier than the start; an equal time is allowed. With
     * the start at 08:20, 08:10 is dropped and 08:20 is kept, and while the start is still 0:00
     * every end passes.
     */
    private CustomerTimePicker.OnTimePickerListener mMinuteOnTimePickerListener = new CustomerTimePicker.OnTimePickerListener() {
        @Override
        public void onTimeSelected(String hour, String minute) {
            int hourInt = Integer.parseInt(hour);
            int minuteInt = Integer.parseInt(minute);
            if(mLeftHour>hourInt) {//左边时间的小时大于右边了 时间非法了
                return;
            } else if(mLeftHour == hourInt) {//如果小时相等了 那么分钟数 右边的时间应该大于左边才对
                if(mLeftMinute>minuteInt) {
                    return;
                }
            }
            mRightHour = hourInt;
            mRightMinute = minuteInt;

            mEndTimeTextView.setText(StringUtils.join(hour,mColonStr,minute));
        }
    };

    /**
     * Builds the whole form once: title button, loading view, title spans, price option widths,
     * photo grid, scale and service items from mCampAddData, the weekday rows, and the upload
     * callback registration.
     */
    @Override
    public void initView() {
        Resources resources = getResources();

        ViewStub titleLayoutRightViewStub = (ViewStub) findViewById(R.id.title_layout_right_viewStub);
        // The title button only exists after the stub is inflated, so the lookup on the next line
        // must follow it.
        titleLayoutRightViewStub.inflate();
        mTitleRightTextView = (TextView) findViewById(R.id.common_title_right_textView);
        mTitleRightTextView.setText(R.string.publish_str);     //发表
        mTitleRightTextView.getPaint().setFakeBoldText(true);
        int horizontalPadding = resources.getDimensionPixelOffset(R.dimen.standard_middle_margin);
        int verticalPadding = resources.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        mTitleRightTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        mTitleRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size2));

        mTitleRightTextView.setBackgroundResource(R.drawable.theme_round_40_button_selector);
        mTitleRightTextView.setTextColor(SDKUtils.getColor(this, R.color.colorWhite));

        // Debounced so a double tap does not send two publish requests.
        mTitleRightTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                publishCampInfo();
            }
        });

        int screenHeight = DeviceUtils.getScreenWidthAndHeight(mContext,false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the spinner near the vertical middle: with a value of 1920 from
        // getScreenWidthAndHeight and a title size of 48 the top margin is 912.
        layoutParams.setMargins(0, screenHeight / 2 - standardTitleSize, 0, 0);
        mLoadingView.setLayoutParams(layoutParams);
        hideLoadingView();


        // Selects the free option as the default, which also hides the amount fields; it goes
        // through the ButterKnife binding, which is already in place here.
        mConsumerPrice1TextView.performClick();

        //标题最后一个字符使用主题色
        SpannableString spannableString = new SpannableString(getString(R.string.camp_name_str));
        int length = spannableString.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mThemeColor);
        // The span covers the last character (length - 1 to length), so each title string needs at
        // least one character or setSpan would get a start of -1.
        spannableString.setSpan(foregroundColorSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mCampNameTextView.setText(spannableString);

        spannableString = new SpannableString(getString(R.string.camp_address_str));
        length = spannableString.length();
        foregroundColorSpan = new ForegroundColorSpan(mThemeColor);
        spannableString.setSpan(foregroundColorSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mCampAddressTextView.setText(spannableString);

        spannableString = new SpannableString(getString(R.string.camp_scale_str));
        length = spannableString.length();
        foregroundColorSpan = new ForegroundColorSpan(mThemeColor);
        spannableString.setSpan(foregroundColorSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mCampScaleTextView.setText(spannableString);

        // Measuring with unspecified specs gives the label's natural width; all three child
        // layouts take that width plus a micro margin so the options align.
        mConsumerPrice1TextView.measure(0, 0);
        int consumerPriceChildLayoutWith = mConsumerPrice1TextView.getMeasuredWidth() + resources.getDimensionPixelOffset(R.dimen.standard_micro_margin);
        mConsumerPrice1ChildLayout.getLayoutParams().width = consumerPriceChildLayoutWith;
        mConsumerPrice2ChildLayout.getLayoutParams().width = consumerPriceChildLayoutWith;
        mConsumerPrice3ChildLayout.getLayoutParams().width = consumerPriceChildLayoutWith;

        int horizontalMargin = resources.getDimensionPixelOffset(R.dimen.standard_micro_margin);
        int imageGapMargin = resources.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
            //图片容器
        mCampImagesRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mCampImagesRecyclerView.setLayoutManager(gridLayoutManager);


        int transparentColor = SDKUtils.getColor(this, R.color.colorTransparent);
        // Transparent dividers in both directions act as plain gaps of imageGapMargin between
        // photo cells.
        mCampImagesRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(transparentColor).
                size(imageGapMargin).build());
        mCampImagesRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).color(transparentColor).
                size(imageGapMargin).build());


        int screenWidth = DeviceUtils.getScreenWidthAndHeight(this, true);
        int verticalMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);
        // Without camp data the scale and base service sections are hidden, and the hints, title
        // and price unit keep their defaults.
        if (mCampAddData != null) {
            String campTypeName = mCampAddData.getCampTypeName();
            //露营地名称
            mNameEditText.setHint(getString(R.string.camp_name_hint_str, campTypeName));
            //露营地位置
            mAddressEditText.setHint(getString(R.string.camp_address_hint_str, campTypeName));
            //介绍
            mCampIntroStr = getString(R.string.camp_intro_hint_str, campTypeName);
            mIntroContentTextView.setText(mCampIntroStr);
            //官网
            mWebSiteEditText.setHint(getString(R.string.camp_website_hint_str, campTypeName));

            //标题
            TextView titleTextView = (TextView) findViewById(R.id.title_layout_title_textView);
            titleTextView.setText(getString(R.string.camp_info_complete_title_str, campTypeName));


            // Pre-fills the name field from getAddress and the address field from getAddressName,
            // placing the cursor at the end of each.
            String name = mCampAddData.getAddress();
            if (!TextUtils.isEmpty(name)) {
                mNameEditText.setText(name);
                mNameEditText.setSelection(name.length());
            }

            String address = mCampAddData.getAddressName();
            if (!TextUtils.isEmpty(address)) {
                mAddressEditText.setText(address);
                mAddressEditText.setSelection(address.length());
            }

            // An empty or missing scale list hides the section; otherwise the chips are built and
            // any default becomes mSelectedScaleData.
            ArrayList<CampServiceData> scaleArray = mCampAddData.getScale();
            if (ListUtils.isEmpty(scaleArray)) {
                ViewUtils.setViewVisibility(mScaleLayout, View.GONE);
            } else {
                initScaleLayout(scaleArray);
            }

            ArrayList<CampServiceData> serviceArray = mCampAddData.getService();
            int serviceEmptyCount = 0;

            // The base service title starts hidden and is shown only when the feature list has
            // entries.
            View baseServiceTextView = findViewById(R.id.camp_add_second_base_service_textView);
            ViewUtils.setViewVisibility(baseServiceTextView, View.GONE);

            if (ListUtils.isEmpty(serviceArray)) {
                ViewUtils.setViewVisibility(mBaseServiceLayout, View.GONE);
                serviceEmptyCount++;
            } else {
                // Five square items with four gaps across the screen less both side margins: 1080
                // - 2*32 - 4*8 = 984, and 984 / 5 gives 196 per item.
                int childWidth = (screenWidth - verticalMargin * 2 - horizontalMargin * 4) / 5;
                initServiceLayout(childWidth, serviceArray, false);
            }
            ArrayList<CampServiceData> featureServiceArray = mCampAddData.getFeature_service();

            if (ListUtils.isEmpty(featureServiceArray)) {
                ViewUtils.setViewVisibility(mFeatureServiceLayout, View.GONE);
                ViewUtils.setViewVisibility(findViewById(R.id.camp_add_second_feature_service_textView),View.GONE);
                serviceEmptyCount++;
            } else {
                ViewUtils.setViewVisibility(baseServiceTextView,View.VISIBLE);
                int childWidth = (screenWidth - verticalMargin * 2 - horizontalMargin * 4) / 5;
                initServiceLayout(childWidth, featureServiceArray, true);
            }

            // When both lists are empty the whole service block is hidden.
            if (serviceEmptyCount == 2) {
                ViewUtils.setViewVisibility(findViewById(R.id.camp_add_second_service_main_layout),View.GONE);
            }

            // The first price type becomes the default unit, shown as its name followed by the
            // price description.
            PriceData priceData = mCampAddData.getPrice();
            if (priceData != null) {
                ArrayList<PriceTypeData> typeArray = priceData.getType();
                if (!ListUtils.isEmpty(typeArray)) {
                    PriceTypeData priceTypeData = typeArray.get(0);
                    mMoneyUnitId = priceTypeData.getId();
                    mPersonAverageTextView.setText(priceTypeData.getName() + priceData.getDesc());
                }
            }

        } else {
            ViewUtils.setViewVisibility(mScaleLayout, View.GONE);
            ViewUtils.setViewVisibility(mBaseServiceLayout, View.GONE);
        }

        // The grid starts with only the add-photo tile, so a list size of 1 means no photos.
        ArrayList<GridImageData> imageDatas = new ArrayList<>();
        GridImageData gridImageData = new GridImageData();
        gridImageData.viewType = GridImageData.ADD_PIC_CONTENT;
        imageDatas.add(gridImageData);
        // Cell width for five photo columns: 1080 - 2*32 - 4*12 = 968, and 968 / 5 gives 193.
        int itemWidth = (screenWidth - verticalMargin * 2 - imageGapMargin * 4) / 5;

        GridImageAdapter gridImageAdapter = new GridImageAdapter(this, onImageOptionalListener,
                onTakePicListener, itemWidth, R.drawable.take_pic_icon);
        mCampImagesRecyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.updateData(imageDatas);

        initWeekDayLayout();


        // Registers for upload results from the shared OssServiceUtil instance; onDestroy removes
        // this registration.
        OssServiceUtil.getInstance().addResultCallBack(this);
    }
    /**
     * Checks the form in order and stops at the first failure with a toast, without sending a
     * request: network, name, address, at least one base service, at least one uploaded photo and
     * no upload in progress.
     */
    private void publishCampInfo() {//发表信息
        if(!NetWorkUtils.isNetworkAvailable(this,true)) {
            return;
        }
        // Falls back to an empty type name for the toast text when no camp data was passed.
        String campTypeName = mCampAddData != null ? mCampAddData.getCampTypeName() : "";

        //1 组装请求数据
        String name = mNameEditText.getText().toString();
        if(TextUtils.isEmpty(name)) {
            FToastUtils.toastCenter(getString(R.string.camp_name_is_empty_str,campTypeName));
            return;
        }
        String address = mAddressEditText.getText().toString();
        if(TextUtils.isEmpty(address)) {
            FToastUtils.toastCenter(getString(R.string.camp_name_is_empty_str,campTypeName));
            return;
        }

        CampAddSecondRequestBean campAddSecondRequestBean = new CampAddSecondRequestBean();
        //id
        if(mCampAddData != null) {
            // An id is set only when camp data exists, so editing an existing camp sends its id.
            campAddSecondRequestBean.setId(mCampAddData.getId());
        }
        //露营地名称
        campAddSecondRequestBean.setName(name);
        //露营地地址
        campAddSecondRequestBean.setAddress(address);

        //获取去露营规模
        if(mSelectedScaleData != null) {
            // The scale is sent only when a chip is chosen and its data is flagged selected.
            if(mSelectedScaleData.campServiceData != null && mSelectedScaleData.campServiceData.isSelected()) {
                campAddSecondRequestBean.setScale(String.valueOf(mSelectedScaleData.campServiceData.getId()));
            }
        }
        // Walks rows and then items, casting each tag to ScaleData, and joins the selected ids
        // with a trailing comma: ids 3 and 7 give "3,7,".
        int count = mBaseServiceLayout.getChildCount();
        StringBuilder stringBuilder = new StringBuilder();
        for(int i = 0 ; i < count ; i++) {
            ViewGroup viewGroup = (ViewGroup) mBaseServiceLayout.getChildAt(i);
            if(viewGroup != null) {
                int childCount = viewGroup.getChildCount();
                for(int j = 0 ; j < childCount ; j++) {
                    ScaleData scaleData = (ScaleData) viewGroup.getChildAt(j).getTag();
                    if(scaleData.isSelected) {
                        stringBuilder.append(scaleData.campServiceData.getId());
                        stringBuilder.append(",");
                    }
                }
            }
        }
        // Publishing needs at least one base service; onServiceItemClick enforces the same rule
        // while the user taps.
        if(TextUtils.isEmpty(stringBuilder)) {
            FToastUtils.toastCenter(R.string.min_one_service_str);
            return;
        }
        //服务
        campAddSecondRequestBean.setService(stringBuilder.toString());

        // Feature services use the same walk, but the field is set only when at least one is
        // selected.
        count = mFeatureServiceLayout.getChildCount();
        stringBuilder = new StringBuilder();
        for(int i = 0 ; i < count ; i++) {
            ViewGroup viewGroup = (ViewGroup) mFeatureServiceLayout.getChildAt(i);
            if(viewGroup != null) {
                int childCount = viewGroup.getChildCount();
                for(int j = 0 ; j < childCount ; j++) {
                    ScaleData scaleData = (ScaleData) viewGroup.getChildAt(j).getTag();
                    if(scaleData.isSelected) {
                        stringBuilder.append(scaleData.campServiceData.getId());
                        stringBuilder.append(",");
                    }
                }
            }
        }
        if(!TextUtils.isEmpty(stringBuilder)) {
            campAddSecondRequestBean.setFeature_service(stringBuilder.toString());
        }

        //图片
        GridImageAdapter gridImageAdapter = (GridImageAdapter) mCampImagesRecyclerView.getAdapter();
        ArrayList<GridImageData> arrayList = gridImageAdapter.getData();
        // A size of 1 or less means only the add tile is present.
        if(ListUtils.isEmpty(arrayList) || arrayList.size()<=1) {
            FToastUtils.toastCenter(R.string.min_one_image_str);
            return;
        }
        stringBuilder = new StringBuilder();
        int size = arrayList.size();
        boolean gridDataPathEmpty = true;



        // Any image still uploading blocks publishing; only successful photo entries add their
        // upload path, and failed ones are skipped.
        for(int i = 0 ; i < size ; i++) {
            GridImageData gridImageData = arrayList.get(i);
            if(gridImageData != null) {
                if(gridImageData.uploadStatus == GridImageData.UPLOADING) {
                    FToastUtils.toastCenter(R.string.image_uploading_str);
                    return;
                } else if(gridImageData.uploadStatus == GridImageData.UPLOAD_SUCCESS && gridImageData.viewType != GridImageData.ADD_PIC_CONTENT) {
                    gridDataPathEmpty = false;
                    stringBuilder.append(gridImageData.uploadPath);
                    stringBuilder.append(",");
                }
            }
        }
        // Photos exist but none uploaded successfully, so the user is asked to reload them.
        if(gridDataPathEmpty) {
            FToastUtils.toastCenter(R.string.please_reload_image);
            return;
        }
        campAddSecondRequestBean.setImgs(stringBuilder.toString());

        //介绍
        String intro = mIntroContentTextView.getText().toString();
        // The intro is sent only when it differs from the generated placeholder.
        if(!TextUtils.equals(intro,mCampIntroStr)) {
            campAddSecondRequestBean.setIntroduce(intro);
        }
        //可选 手机号
        String phone = mPhoneEditText.getText().toString();
        campAddSecondRequestBean.setTelephone(phone);

        //可选 官网
        String website = mWebSiteEditText.getText().toString();
        campAddSecondRequestBean.setWebsite(website);

        //开始时间和结束时间
        String openTime = StringUtils.join(mStartTimeTextView.getText(),"-",mEndTimeTextView.getText());
        campAddSecondRequestBean.setOpen_time(openTime);

        // Every-day sends "8", working-day sends "9", and custom sends the chosen 1-based day
        // indexes, for example "1,3," for the first and third day; with no day chosen the field is
        // left unset.
        String openDate = null;
        //是否是全天或者 工作日
        if(mEveryDayRadioButton.isChecked()) {
            openDate = "8";
        } else if(mWorkingDayRadioButton.isChecked()) {
            openDate = "9";
        } else {
            count = mWorkdayLayout.getChildCount();
            stringBuilder = new StringBuilder();
            for(int i = 0 ; i < count ; i++) {
                ViewGroup viewGroup = (ViewGroup) mWorkdayLayout.getChildAt(i);
                if(viewGroup != null) {
                    int childCount = viewGroup.getChildCount();
                    for(int j = 0 ; j < childCount ; j++) {
                        WeekData weekData = (WeekData) viewGroup.getChildAt(j).getTag();
                        if(weekData.isChecked) {
                            // Indexes start at 1 because initWeekDayLayout stores i + 1.
                            stringBuilder.append(weekData.index);//从1开始
                            stringBuilder.append(",");
                        }
                    }
                }
            }
            if(stringBuilder.length()>0) {
                openDate = stringBuilder.toString();
            }
        }
        if(openDate != null) {
            campAddSecondRequestBean.setOpen_date(openDate);
        }
        // The free option sends "-2", the depends option sends "-1", and the amount option sends
        // the typed amount with mMoneyUnitId; with none selected neither field is set.
        if(mConsumerPrice1TextView.isSelected()) {//免费
            campAddSecondRequestBean.setPrice("-2");
        } else if(mConsumerPrice2TextView.isSelected()) {//看情况
            campAddSecondRequestBean.setPrice("-1");
        } else if(mConsumerPrice3TextView.isSelected()) {//填入的价格
            campAddSecondRequestBean.setPrice(mPersonAverageEditText.getText().toString());
            campAddSecondRequestBean.setPrice_type(mMoneyUnitId);
        }
        // The cast truncates, so 3.5 stars is sent as 3.
        campAddSecondRequestBean.setScore((int) mRatingBar.getRating());

        //发布露营地信息
        showLoadingView();

        mPresenter.publishCamp(campAddSecondRequestBean);


    }

    /**
     * On success the screen is closed, list screens get a CampAddEBData event, and the activity
     * manager handles the other camp screens still open.
     */
    @Override
    public void onCampPublishResult(CommonResponse commonResponse) {//发布露营信息完毕
        hideLoadingView();
        onBackPressed();//关闭该页面


        //发送请求刷新列表请求
        EventBus.getDefault().post(new CampAddEBData());

        //关闭露营地其他地方打开的activity
        CustomerActivityManager.getInstance().managePublishCampInfoSuccess();

    }

    @Override
    public void onCampPublishError(String msg) {//发布露营信息出错
        // On failure the form stays as entered so the user can retry; the message is ignored and a
        // fixed toast is shown.
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.publish_camp_failed_str,R.drawable.warining_icon);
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
     * Lays out the scale chips as a wrapping flow: each chip is measured and placed in the current
     * row while it fits, otherwise a new row is started.
     */
    private void initScaleLayout(ArrayList<CampServiceData> serviceArray) {
        Resources resources = getResources();
        int marginRight = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
        int marginBottom = resources.getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        int horizontalPadding = resources.getDimensionPixelOffset(R.dimen.standard_micro_margin);

        LinearLayout childLayout = new LinearLayout(this);
        // All rows share this one params object, so the height and bottom margin set while
        // measuring later chips end up on every row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childLayout.setLayoutParams(layoutParams);
        childLayout.setOrientation(LinearLayout.HORIZONTAL);
        mScaleLayout.addView(childLayout);

        LayoutInflater layoutInflater = getLayoutInflater();

        int screenWidth = DeviceUtils.getScreenWidthAndHeight(this, true);
        int verticalMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);
        // layoutWidth is the usable row width and gapWidth is the width still free in the current
        // row.
        int layoutWidth = screenWidth - verticalMargin - verticalMargin;
        int gapWidth = layoutWidth;

        int length = serviceArray.size();

        for (int i = 0; i < length; i++) {
            CampServiceData campServiceData = serviceArray.get(i);

            View scaleItemView = layoutInflater.inflate(R.layout.camp_scale_item, childLayout, false);
            TextView campScaleTextView = (TextView) scaleItemView.findViewById(R.id.camp_scale_item_textView);
            ImageView campScaleImageView = (ImageView) scaleItemView.findViewById(R.id.camp_scale_item_imageView);

            ScaleData scaleData = new ScaleData();
            scaleData.campServiceData = campServiceData;
            scaleData.campScaleTextView = campScaleTextView;
            scaleData.campScaleImageView = campScaleImageView;

            scaleItemView.setTag(scaleData);
            scaleItemView.setOnClickListener(myDebouncingOnClickListener);

            // The default chip starts selected with a check image and bold text; all others start
            // cleared, and their data flag is reset too.
            if (campServiceData.getIs_default() == 1) {
                mSelectedScaleData = scaleData;

                scaleData.isSelected = true;
                scaleData.campServiceData.setSelected(true);

                ViewUtils.setViewVisibility(campScaleImageView, View.VISIBLE);
                campScaleTextView.setSelected(true);

                TextPaint paint = campScaleTextView.getPaint();
                paint.setFakeBoldText(true);

            } else {
                scaleData.isSelected = false;
                scaleData.campServiceData.setSelected(false);

                ViewUtils.setViewVisibility(campScaleImageView, View.GONE);
                campScaleTextView.setSelected(false);

                TextPaint paint = campScaleTextView.getPaint();
                paint.setFakeBoldText(false);
            }

            campScaleTextView.setText(campServiceData.getName());

            // Measured with unspecified specs to get the chip's natural size before deciding where
            // it goes.
            campScaleTextView.measure(0, 0);

            //行高随文字高度变化
            layoutParams.height = campScaleTextView.getMeasuredHeight() + horizontalPadding;
            //行之间的间距
            layoutParams.bottomMargin = marginBottom;

            int textViewWidth = campScaleTextView.getMeasuredWidth();
            // Three cases: the chip fits in the free width; it is narrower than a full row but not
            // the free width, so a new row is opened and the chip retried; or it is wider than a
            // full row and gets its own new row.
            if (textViewWidth < layoutWidth) {
                if (textViewWidth < gapWidth) {                             //当前行剩余宽度放得下
                    // The chip's width includes its right gap. With layoutWidth 1000, a gap of 16
                    // and chips of 300, 400 and 350, the free width goes 1000 to 684 to 268, and
                    // then 350 does not fit, so the third chip goes to a new row.
                    int canUseWidth = textViewWidth + marginRight;

                    gapWidth = gapWidth - canUseWidth;

                    LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) scaleItemView.getLayoutParams();
                    itemLayoutParams.width = canUseWidth;
                    scaleItemView.setLayoutParams(itemLayoutParams);

                    childLayout.addView(scaleItemView);
                } else {                        //放不下则换行
                    childLayout = new LinearLayout(this);
                    childLayout.setLayoutParams(layoutParams);
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mScaleLayout.addView(childLayout);
                    // Stepping i back makes the next pass inflate this entry again into the new
                    // row with a fresh ScaleData; the view built on this pass is never added.
                    i--;//就是再次把当前的, 要放入到下一个新的里面
                    gapWidth = layoutWidth;
                }
            } else {
                childLayout = new LinearLayout(this);
                childLayout.setLayoutParams(layoutParams);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);
                mScaleLayout.addView(childLayout);

                LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) scaleItemView.getLayoutParams();
                itemLayoutParams.rightMargin = marginRight;
                scaleItemView.setLayoutParams(itemLayoutParams);
                childLayout.addView(scaleItemView);
            }
        }
    }

    /**
     * Builds a grid of square service items, five per row, into the base or the feature layout;
     * the icon is half the item width, and the item's ScaleData stores both icon URLs for later
     * toggling.
     */
    private void initServiceLayout(int childWidth, ArrayList<CampServiceData> serviceArray, boolean isFeatureService) {
        LinearLayout parentLayout = null;
        if(isFeatureService) {
            parentLayout = mFeatureServiceLayout;
        } else {
            parentLayout = mBaseServiceLayout;
        }

        Resources resources = getResources();

        int horizontalPadding = resources.getDimensionPixelOffset(R.dimen.standard_micro_margin);

        LinearLayout childLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = horizontalPadding;
        childLayout.setLayoutParams(layoutParams);
        childLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.addView(childLayout);

        LayoutInflater layoutInflater = getLayoutInflater();

        // Icons are half the cell: a 196 cell gives a 98 icon.
        int imageWidth = childWidth / 2;

        int length = serviceArray.size();
        for (int i = 0; i < length; i++) {
            CampServiceData campServiceData = serviceArray.get(i);

            View serviceItemView = layoutInflater.inflate(R.layout.camp_service_item, childLayout, false);

            View targetLayout = serviceItemView.findViewById(R.id.camp_service_item_layout);
            ViewGroup.LayoutParams targetLayoutParams = targetLayout.getLayoutParams();
            targetLayoutParams.height = childWidth;
            targetLayoutParams.width = childWidth;

            ImageView serviceImageView = (ImageView) serviceItemView.findViewById(R.id.camp_service_item_service_imageView);

            ViewGroup.LayoutParams imageLayoutParams = serviceImageView.getLayoutParams();
            imageLayoutParams.height = imageWidth;
            imageLayoutParams.width = imageWidth;

            TextView serviceTextView = (TextView) serviceItemView.findViewById(R.id.camp_service_item_service_textView);

            ImageView rightTopImageView = (ImageView) serviceItemView.findViewById(R.id.camp_service_item_right_top_imageView);

            serviceTextView.setText(campServiceData.getName());
            int serviceId = campServiceData.getId();

            ScaleData scaleData = new ScaleData();
            scaleData.campServiceData = campServiceData;
            scaleData.campScaleImageView = rightTopImageView;
            scaleData.campScaleTextView = serviceTextView;
            scaleData.serviceIconImageView = serviceImageView;
            scaleData.itemLayout = targetLayout;
            scaleData.normalIconRes = ImageResIconUtils.getCampEnableServiceIconRes(serviceId);
            scaleData.isFeatureService = isFeatureService;
            scaleData.imageSize = imageWidth;

            // Default items start selected with the choice icon and the corner check, and each one
            // adds to the shared selected-service count.
            if (campServiceData.getIs_default() == 1) { // 默认选中的
                mServiceItemSelectedCount++;

                scaleData.isSelected = true;
                targetLayout.setSelected(true);
                serviceTextView.setSelected(true);

                ViewUtils.setViewVisibility(rightTopImageView, View.VISIBLE);
                ImageLoader.displayImage(this, campServiceData.getChoice_icon(), serviceImageView, imageWidth);
            } else {
                scaleData.isSelected = false;
                targetLayout.setSelected(false);
                serviceTextView.setSelected(false);
                ViewUtils.setViewVisibility(rightTopImageView, View.GONE);
                ImageLoader.displayImage(this, campServiceData.getIcon(), serviceImageView,imageWidth);
            }

            serviceTextView.setTextColor(mBlackColor);

            serviceItemView.setTag(scaleData);

            serviceItemView.setOnClickListener(myDebouncingOnClickListener);

            // A new row is opened when the current row already holds five items.
            int records = childLayout.getChildCount();
            if (records == 5) {
                childLayout = new LinearLayout(this);
                childLayout.setLayoutParams(layoutParams);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);
                parentLayout.addView(childLayout);
            }

            LinearLayout.LayoutParams linearItemParams = new LinearLayout.LayoutParams(childWidth, childWidth);
            // Every fifth item, at i = 4, 9 and so on, has no right margin so the five cells and
            // four gaps fill the row exactly.
            if (i > 0) {
                linearItemParams.rightMargin = ((i + 1) % 5 == 0) ? 0 : horizontalPadding;
            } else {
                linearItemParams.rightMargin = horizontalPadding;
            }

            serviceItemView.setLayoutParams(linearItemParams);
            childLayout.addView(serviceItemView);
        }
    }

    /**
     * Single choice among scale chips; tapping the chosen chip does nothing, so a scale stays
     * chosen once one is set.
     */
    private void onScaleItemClick(View v) {
        ScaleData scaleDataParam = (ScaleData) v.getTag();
        if (mSelectedScaleData == scaleDataParam) {       //已经选择了就不在继续做操作了
            return;
        }

        mSelectedScaleData = scaleDataParam;

        int totalChildRecords = mScaleLayout.getChildCount();
        for (int i = 0; i < totalChildRecords; i++) {
            ViewGroup childRecord = (ViewGroup) mScaleLayout.getChildAt(i);
            if (childRecord == null) {
                continue;
            }

            int childRecordLength = childRecord.getChildCount();
            for (int j = 0; j < childRecordLength; j++) {
                ScaleData scaleData = (ScaleData) childRecord.getChildAt(j).getTag();

                // Every chip is redrawn on each change, so exactly the chip held in
                // mSelectedScaleData shows as selected.
                if (mSelectedScaleData == scaleData) {
                    scaleData.isSelected = true;

                    scaleData.campServiceData.setSelected(true);

                    ViewUtils.setViewVisibility(scaleData.campScaleImageView, View.VISIBLE);
                    scaleData.campScaleTextView.setSelected(true);

                    TextPaint paint = scaleData.campScaleTextView.getPaint();
                    paint.setFakeBoldText(true);
                } else {
                    scaleData.isSelected = false;

                    scaleData.campServiceData.setSelected(false);

                    ViewUtils.setViewVisibility(scaleData.campScaleImageView, View.GONE);
                    scaleData.campScaleTextView.setSelected(false);

                    TextPaint paint = scaleData.campScaleTextView.getPaint();
                    paint.setFakeBoldText(false);
                }
            }
        }
    }

    /**
     * Toggles one service item inside its own layout, found by comparing tags by reference; the
     * loops end at the match.
     */
    private void onServiceItemClick(View v) {
        ScaleData scaleDataParam = (ScaleData) v.getTag();
        LinearLayout parentLayout = null;
        if(scaleDataParam.isFeatureService) {
            parentLayout = mFeatureServiceLayout;
        } else {
            parentLayout = mBaseServiceLayout;
        }

        int totalChildRecords = parentLayout.getChildCount();
        for (int i = 0; i < totalChildRecords; i++) {
            ViewGroup childRecord = (ViewGroup) parentLayout.getChildAt(i);
            if (childRecord == null) {
                continue;
            }

            int childRecordLength = childRecord.getChildCount();    //每一行有5列
            for (int j = 0; j < childRecordLength; j++) {
                ScaleData scaleData = (ScaleData) childRecord.getChildAt(j).getTag();

                if (scaleDataParam == scaleData) {      // 当前选中
                    // Selecting raises the shared count, highlights the frame and label, shows the
                    // corner check and loads the choice icon at the stored size.
                    if (!scaleDataParam.isSelected) { //没有选中的状态, 那就添加选中的状态
                        scaleDataParam.isSelected = true;

                        mServiceItemSelectedCount++;

                        scaleData.itemLayout.setSelected(true);
                        scaleData.campScaleTextView.setSelected(true);

                        ViewUtils.setViewVisibility(scaleData.campScaleImageView, View.VISIBLE);
                        ImageLoader.displayImage(this, scaleData.campServiceData.getChoice_icon(), scaleData.serviceIconImageView,scaleData.imageSize);
                        break;
                    } else {
                        if(parentLayout == mBaseServiceLayout) { //那就去掉他的选中的状态
                            // A base item cannot be cleared while the shared count is 1; that
                            // count also includes selected feature items.
                            if(mServiceItemSelectedCount==1){//露营地必须有一个服务
                                FToastUtils.toastCenter(R.string.min_one_service_str);
                                break;
                            }
                        }

                        scaleDataParam.isSelected = false;

                        mServiceItemSelectedCount--;

                        scaleData.itemLayout.setSelected(false);
                        scaleData.campScaleTextView.setSelected(false);

                        ViewUtils.setViewVisibility(scaleData.campScaleImageView, View.GONE);
                        ImageLoader.displayImage(this, scaleData.campServiceData.getIcon(), scaleData.serviceIconImageView,scaleData.imageSize);
                        break;
                    }
                }
            }
        }
    }

    //周一
    private void onWeekDayItemClick(View v) {
        // Toggles the tapped day and then recounts all days to pick the matching radio button.
        // afterWorkDayCount adds 1 for indexes 1 to 5 and subtracts 1 for 6 and 7, so only the
        // first five days give 5: adding index 6 makes it 4 and chooses custom.
        WeekData selectedWeekData = (WeekData) v.getTag();
        int totalChildRecords = mWorkdayLayout.getChildCount();
        TextView weekDayTextView;
        int checkedCount = 0;
        int afterWorkDayCount = 0;
        for (int i = 0; i < totalChildRecords; i++) {
            ViewGroup childRecord = (ViewGroup) mWorkdayLayout.getChildAt(i);
            if (childRecord == null) {
                continue;
            }
            int childRecordLength = childRecord.getChildCount();
            for (int j = 0; j < childRecordLength; j++) {
                weekDayTextView = (TextView) childRecord.getChildAt(j);
                WeekData weekData = (WeekData) weekDayTextView.getTag();
                if (weekData == selectedWeekData) {//根据tag 来获取选中的那个
                    weekData.isChecked = !weekData.isChecked;//改变选中的状态
                    weekDayTextView.setSelected(weekData.isChecked);
                }
                if (weekData.isChecked) {
                    checkedCount++;//选中的个数 ++
                    if (weekData.index < 6) {
                        afterWorkDayCount++;
                    } else {
                        afterWorkDayCount--;
                    }
                }
            }
        }
        // Checking every-day or working-day fires onCheckedChanged, which hides the day container
        // even though the user was tapping inside it.
        if (checkedCount == 7) {
            if(!mEveryDayRadioButton.isChecked()) {
                mEveryDayRadioButton.setChecked(true);
            }
        } else if(afterWorkDayCount == 5) {
            if(!mWorkingDayRadioButton.isChecked()) {
                mWorkingDayRadioButton.setChecked(true);
            }
        } else {
            if(!mCustomDayRadioButton.isChecked()) {
                mCustomDayRadioButton.setChecked(true);
            }
        }
    }

    //周一到周日，按是否工作日设置选中状态
    private void updateWeekDayStatus(boolean isWorkDayChecked) {
        // Sets all days selected, or with isWorkDayChecked only the first five; j counts across
        // rows, so positions 0 to 4 are the first five items whatever the row split.
        int totalChildRecords = mWorkdayLayout.getChildCount();
        TextView weekDayTextView;
        int j = 0;
        for (int i = 0; i < totalChildRecords; i++) {
            ViewGroup childRecord = (ViewGroup) mWorkdayLayout.getChildAt(i);
            if (childRecord == null) {
                continue;
            }

            int childRecordLength = childRecord.getChildCount();
            for (int k = 0; k < childRecordLength; k++, j++) {
                weekDayTextView = (TextView) childRecord.getChildAt(k);
                WeekData weekData = (WeekData) weekDayTextView.getTag();

                if(isWorkDayChecked) {//如果选中了工作日的状态
                    if (j >=5) { //周末 和周六 不选择
                        weekData.isChecked = false;
                    } else {
                        weekData.isChecked = true;
                    }
                } else {//选中了非工作日的状态
                    weekData.isChecked = true;
                }



                weekDayTextView.setSelected(weekData.isChecked);
            }
        }
    }


    /**
     * Builds the weekday rows, four items each, with even gaps worked out from a sample label
     * measured with the first day name and the check drawable.
     */
    private void initWeekDayLayout() {
        Resources resources = getResources();
        String[] weekArray = resources.getStringArray(R.array.weekly_array);
        int weekGap = weekArray.length;

        LinearLayout childLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        childLayout.setLayoutParams(linearItemParams);

        // The params object is shared by every row, so this bottom margin, set after the first row
        // took it, still applies to all rows.
        linearItemParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.standard_margin);

        childLayout.setOrientation(LinearLayout.HORIZONTAL);
        mWorkdayLayout.addView(childLayout);

        LayoutInflater layoutInflater = getLayoutInflater();

        //获取 换行占用的最小距离
        TextView weekDayTextView = new TextView(this);

        weekDayTextView.setCompoundDrawablePadding(mDrawablePadding);
        weekDayTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.week_day_checked_selector, 0, 0, 0);

        weekDayTextView.setText(weekArray[0]);

        weekDayTextView.measure(0, 0);

        //每行4个
        int layoutWidth = DeviceUtils.getScreenWidthAndHeight(this, true) - resources.getDimensionPixelOffset(R.dimen.vertical_margin) * 2;
        // Three equal gaps between four items: with a width of 1016 and a label of 200, (1016 -
        // 800) / 3 gives 72.
        int gapWidth = (layoutWidth - weekDayTextView.getMeasuredWidth() * 4) / 3;

        for (int i = 0; i < weekGap; i++) {
            WeekData weekData = new WeekData();
            // Indexes start at 1 so they match the values sent on publish and the checks in
            // onWeekDayItemClick.
            weekData.index = i + 1;
            weekData.name = weekArray[i];

            weekDayTextView = (TextView) layoutInflater.inflate(R.layout.common_text_view, childLayout, false);

            weekDayTextView.setCompoundDrawablePadding(mDrawablePadding);
            weekDayTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.week_day_checked_selector, 0, 0, 0);

            weekDayTextView.setTag(weekData);
            weekDayTextView.setText(weekData.name);
            weekDayTextView.setOnClickListener(myDebouncingOnClickListener);

            int records = childLayout.getChildCount();
            // A new row opens after four items, so seven names give rows of four and three.
            if (records == 4) {
                childLayout = new LinearLayout(this);
                childLayout.setLayoutParams(linearItemParams);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);
                mWorkdayLayout.addView(childLayout);
            }

            LinearLayout.LayoutParams weekItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // Every fourth item has no right margin so the row ends flush.
                weekItemParams.rightMargin = ((i + 1) % 4 == 0) ? 0 : gapWidth;
            } else {
                weekItemParams.rightMargin = gapWidth;
            }
            weekDayTextView.setLayoutParams(weekItemParams);
            childLayout.addView(weekDayTextView);
        }
    }

    //每周的周期数据
    public static class WeekData {
        public int index;
        public String name;
        public boolean isChecked;
    }


    /**
     * The generated intro placeholder; publishCampInfo and onClick compare the label against it to
     * tell whether the user wrote an intro.
     */
    private String mCampIntroStr; //初始露营地介绍


    @Override
    public void initData() {
        // Reads the camp data passed by the previous step; it is null when the extra is missing,
        // and initView then hides the scale and base service sections.
        mCampAddData = getIntent().getParcelableExtra(CAMP_OPTION_DATA_EXTRA);
    }


    /**
     * Bound by ButterKnife to the back button, both time labels, the three price options, the unit
     * label and the intro label.
     */
    @OnClick({R.id.title_layout_left_imageView, R.id.camp_add_second_endTime_textView,
            R.id.camp_add_second_startTime_textView,
            R.id.camp_add_second_consumerPrice1_textView,
            R.id.camp_add_second_consumerPrice2_textView,
            R.id.camp_add_second_consumerPrice3_textView,
            R.id.camp_add_second_person_average_textView, R.id.camp_add_second_intro_content_textView})
    @Override
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped.
        if(mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();//回退
                break;
            case R.id.camp_add_second_intro_content_textView:
                Intent intent = new Intent(this, CampIntroActivity.class);
                String introContent = mIntroContentTextView.getText().toString();
                // Passes the current intro to the editor only when the user has changed it, so the
                // editor does not start with the placeholder.
                if (!TextUtils.equals(mCampIntroStr, introContent)) {
                    intent.putExtra("intro_content", introContent);
                }
                startActivityForResult(intent, INTRO_CONTENT_REQUEST_CODE);
                break;
            case R.id.camp_add_second_endTime_textView://选择结束时间
                if (mCustomerTimePicker == null) {
                    mCustomerTimePicker = new CustomerTimePicker();
                }

                mCustomerTimePicker.showTimePicker(CampAddSecondActivity.this, mMinuteOnTimePickerListener);
                break;

            case R.id.camp_add_second_startTime_textView://选择开始时间
                if (mCustomerTimePicker == null) {
                    mCustomerTimePicker = new CustomerTimePicker();
                }

                mCustomerTimePicker.showTimePicker(CampAddSecondActivity.this, mHourOnTimePickerListener);
                break;

            // The three price cases mirror each other: exactly one option is bold, selected and
            // shows its check image.
            case R.id.camp_add_second_consumerPrice1_textView: //免费
                mConsumerPrice1TextView.getPaint().setFakeBoldText(true);
                mConsumerPrice2TextView.getPaint().setFakeBoldText(false);
                mConsumerPrice3TextView.getPaint().setFakeBoldText(false);
                mConsumerPrice1TextView.setSelected(true);
                mConsumerPrice2TextView.setSelected(false);
                mConsumerPrice3TextView.setSelected(false);

                ViewUtils.setViewVisibility(mConsumerPrice1ImageView, View.VISIBLE);
                ViewUtils.setViewVisibility(mConsumerPrice2ImageView, View.GONE);
                ViewUtils.setViewVisibility(mConsumerPrice3ImageView, View.GONE);
                // The amount field and unit label are visible only for the third option, so hiding
                // them here matches publishCampInfo, which ignores the amount otherwise.
                ViewUtils.setViewVisibility(mPersonAverageEditText, View.GONE);
                ViewUtils.setViewVisibility(mPersonAverageTextView, View.GONE);
                break;

            case R.id.camp_add_second_consumerPrice2_textView: //看情况
                mConsumerPrice1TextView.getPaint().setFakeBoldText(false);
                mConsumerPrice2TextView.getPaint().setFakeBoldText(true);
                mConsumerPrice3TextView.getPaint().setFakeBoldText(false);
                mConsumerPrice1TextView.setSelected(false);
                mConsumerPrice2TextView.setSelected(true);
                mConsumerPrice3TextView.setSelected(false);

                ViewUtils.setViewVisibility(mConsumerPrice1ImageView, View.GONE);
                ViewUtils.setViewVisibility(mConsumerPrice2ImageView, View.VISIBLE);
                ViewUtils.setViewVisibility(mConsumerPrice3ImageView, View.GONE);
                ViewUtils.setViewVisibility(mPersonAverageEditText, View.GONE);
                ViewUtils.setViewVisibility(mPersonAverageTextView, View.GONE);
                break;

            case R.id.camp_add_second_consumerPrice3_textView: //人均费用
                mConsumerPrice1TextView.getPaint().setFakeBoldText(false);
                mConsumerPrice2TextView.getPaint().setFakeBoldText(false);
                mConsumerPrice3TextView.getPaint().setFakeBoldText(true);
                mConsumerPrice1TextView.setSelected(false);
                mConsumerPrice2TextView.setSelected(false);
                mConsumerPrice3TextView.setSelected(true);

                ViewUtils.setViewVisibility(mConsumerPrice1ImageView, View.GONE);
                ViewUtils.setViewVisibility(mConsumerPrice2ImageView, View.GONE);
                ViewUtils.setViewVisibility(mConsumerPrice3ImageView, View.VISIBLE);
                ViewUtils.setViewVisibility(mPersonAverageEditText, View.VISIBLE);
                ViewUtils.setViewVisibility(mPersonAverageTextView, View.VISIBLE);

                // Opens the keyboard on the amount field as soon as the user picks that option.
                ViewUtils.showSoftKeyboard(mPersonAverageEditText);
                break;

            case R.id.camp_add_second_person_average_textView://选择金额单位
                showMoneyUnitDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Bottom-sheet dialog for the price unit; nothing opens without camp data or a price entry.
     * The first three price types fill the three option views in list order, and each option's id
     * is stored as its tag.
     */
    private void showMoneyUnitDialog() {
        if (mCampAddData == null) {
            return;
        }
        PriceData priceData = mCampAddData.getPrice();
        if (priceData == null) {
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.CommonTopRoundDialogStyle_bottom);
        dialog.setContentView(R.layout.money_unit_layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, content height and bottom gravity make the dialog sit across the bottom
        // edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);


        MyDebouncingOnClickListener debouncingOnClickListener = new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                switch (v.getId()) {
                    case R.id.money_unit_cancel_textView:
                        dialog.cancel();
                        break;

                    case R.id.money_unit_eu_textView:
                    case R.id.money_unit_rmb_textView:
                    case R.id.money_unit_us_textView:
                        // The id stored as the tag becomes the unit sent with a custom amount, and
                        // the label copies the option's text.
                        mMoneyUnitId = (String) v.getTag();
                        mPersonAverageTextView.setText(((TextView) v).getText());
                        dialog.cancel();
                        break;
                }
            }
        };

        View view = dialog.findViewById(R.id.money_unit_cancel_textView);
        view.setOnClickListener(debouncingOnClickListener);

        TextView moneyRMBTextView = (TextView) dialog.findViewById(R.id.money_unit_rmb_textView);
        TextView moneyDollarTextView = (TextView) dialog.findViewById(R.id.money_unit_us_textView);
        TextView moneyEUTextView = (TextView) dialog.findViewById(R.id.money_unit_eu_textView);

        moneyRMBTextView.setOnClickListener(debouncingOnClickListener);
        moneyDollarTextView.setOnClickListener(debouncingOnClickListener);
        moneyEUTextView.setOnClickListener(debouncingOnClickListener);

        //get data

        String desc = priceData.getDesc();
        ArrayList<PriceTypeData> typeArray = priceData.getType();
        int length = typeArray.size();
        // Entries after the third are not shown; with fewer than three, the unused options keep
        // their layout text and have no tag.
        for (int i = 0; i < length; i++) {
            PriceTypeData data = typeArray.get(i);

            if (i == 0) {   //rmb
                moneyRMBTextView.setTag(data.getId());
                moneyRMBTextView.setText(data.getName() + desc);
            } else if (i == 1) {//dollar
                moneyDollarTextView.setTag(data.getId());
                moneyDollarTextView.setText(data.getName() + desc);
            } else if (i == 2) {//euro
                moneyEUTextView.setTag(data.getId());
                moneyEUTextView.setText(data.getName() + desc);
            }
        }

        dialog.show();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_add_second;
    }

    @Override
    protected CampPublishPresenter createPresenter() {
        return new CampPublishPresenter();
    }

    private CampAddData mCampAddData;

    /**
     * Unchecked events are ignored so that only the newly checked button acts; the day container
     * is shown for custom and hidden for the other two.
     */
    @OnCheckedChanged({R.id.camp_add_second_customDay_radioButton,R.id.camp_add_second_everyDay_radioButton,R.id.camp_add_second_workingDay_radioButton})
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(!isChecked) {
            return;
        }
        int id = buttonView.getId();
        switch (id) {
            case R.id.camp_add_second_customDay_radioButton:
                ViewUtils.setViewVisibility(mWorkDayMainLayout, View.VISIBLE);
                break;
            case R.id.camp_add_second_everyDay_radioButton:
                ViewUtils.setViewVisibility(mWorkDayMainLayout, View.GONE);
                break;
            case R.id.camp_add_second_workingDay_radioButton:
                ViewUtils.setViewVisibility(mWorkDayMainLayout, View.GONE);
                break;
        }
    }



    /**
     * Starts the next queued image before marking this one, then stores its URL and sets it to
     * success by its id.
     */
    @Override
    public void uploadImageSuccess(PutObjectResult data, String picUrl, GridImageData imageData) {
        hideLoadingView();
        continueUploadImage();

        updateUploadedFilePath(picUrl, imageData.id);
    }

    @Override
    public void uploadImageProgress(int progress, GridImageData imageData) {
        // Progress is only logged; the grid item keeps its uploading state until success or
        // failure.
        Log.e("CampAddSecondActivity", "progress=" + progress);
    }

    /**
     * Marks the image failed with a null path so the grid can offer a retry, and still moves the
     * queue on so later images are uploaded.
     */
    @Override
    public void uploadImageFailed(String code, GridImageData imageData) {
        hideLoadingView();

        FToastUtils.makeStandardToast(R.string.upload_file_failed_str, R.drawable.warining_icon);
        updateUploadedFilePath(null, imageData.id);
        continueUploadImage();
    }

    /**
     * Uploads run one at a time: each success or failure calls this again to take the next path,
     * and an empty queue ends the chain with an all-uploaded toast.
     */
    private void continueUploadImage() {
        if (ListUtils.isEmpty(mTempSelectedImages)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FToastUtils.makeStandardToast(R.string.all_file_upload_str, R.drawable.confirm_icon);
                }
            });
            return;
        }

        // Taking the head shortens the queue list itself, which is the list handed to
        // onImageSelected.
        String path = mTempSelectedImages.remove(0);
        PicChoiceData picChoiceData = mUploadPic.initPicChoiceData(null, path);
        addPicToGridView(picChoiceData);
    }

    private UploadPic mUploadPic;
    private UploadImagePicViewHolder.OnImageOptionalListener onImageOptionalListener = new UploadImagePicViewHolder.OnImageOptionalListener() {
        @Override
        public void onDelImage(GridImageData gridImageData) { // remove image from adapter
            GridImageAdapter gridImageAdapter = (GridImageAdapter) mCampImagesRecyclerView.getAdapter();
            ArrayList<GridImageData> imageDataArrayList = gridImageAdapter.getData();
            int size = imageDataArrayList.size();
            for (int i = 0; i < size; i++) {
                GridImageData data = imageDataArrayList.get(i);
                if (TextUtils.equals(data.id, gridImageData.id)) {
                    imageDataArrayList.remove(i);
                    imageDataArrayList.trimToSize();
                    mImageSelectedCount--;

                    gridImageAdapter.notifyDataSetChanged();
                    break;
                }

            }
        }

        @Override
        public void retryUploadImage(GridImageData gridImageData) {
            // Passing true keeps the queue from advancing when the network is down and refreshes
            // the grid to show the new status.
            uploadPic(gridImageData, true);
        }
    };
    private UploadImageTakePicViewHolder.OnTakePicListener onTakePicListener = new UploadImageTakePicViewHolder.OnTakePicListener() {
        @Override
        public void onTakePic() {
            showPicSelector();
        }
    };


    /**
     * Selections are counted at once, before any upload, so showPicSelector sees the room left
     * right away.
     */
    @Override
    public void onImageSelected(ArrayList<String> selectedPics) {
        if (ListUtils.isEmpty(selectedPics)) {
            return;
        }
        mImageSelectedCount += selectedPics.size();
        // A queue still pending is appended to; its running uploads continue it.
        if (ListUtils.isEmpty(mTempSelectedImages)) {
            mTempSelectedImages = selectedPics;
            continueUploadImage();
        } else {
            mTempSelectedImages.addAll(selectedPics);
        }

    }

    /**
     * Stops once the count equals the maximum; otherwise it asks for only the room left, so with a
     * maximum of 9 and 4 picked the selector may return 5.
     */
    private void showPicSelector() {
        if(mImageSelectedCount == mMaxImageCount) {
            Resources resources = getApplicationContext().getResources();
            FToastUtils.toastCenter(StringUtils.format(resources.getString(R.string.most_optional_nine_pics_str),resources.getInteger(R.integer.max_image_selected)));
            return;
        }
        if (mUploadPic == null) {
            mUploadPic = new UploadPic();
        }
        mUploadPic.selectPicFromAlbumOrCamera(this, mMaxImageCount-mImageSelectedCount,this);
    }

    /**
     * Cancelled results are ignored. A camera shot is counted and added right away with the
     * spinner shown, a gallery pick hands its path list to onImageSelected, and the intro editor's
     * text replaces the label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == UploadPic.PHOTO_REQUEST_CAMERA) {
            if (mUploadPic != null) {
                mImageSelectedCount++;
                showLoadingView();
                PicChoiceData picChoiceData = mUploadPic.onPicChoiceResult(this, requestCode, resultCode, data);
                addPicToGridView(picChoiceData);
            }

        } else if(requestCode == UploadPic.PHOTO_REQUEST_GALLERY) {
                onImageSelected(data.getStringArrayListExtra("images_selected"));
        } else if (requestCode == INTRO_CONTENT_REQUEST_CODE) {
            String content = data.getStringExtra("intro_content");
            mIntroContentTextView.setText(content);
            // The darker colour marks the label as user text rather than the placeholder.
            mIntroContentTextView.setTextColor(SDKUtils.getColor(this, R.color.theme_black_color));
        }
    }

    /**
     * Upload results arrive through the OssServiceUtil callbacks instead, so this presenter
     * callback does nothing.
     */
    @Override
    public void onUploadImageResult(CommonListResponse<UploadImgData> commonResponse, String fileKey) {
        //空实现
    }

    @Override
    public void onUploadImageError(String error, String fileKey) {
        //空实现
    }

    /**
     * Marks the image failed at once when there is no network; for a first upload it also advances
     * the queue so the chain does not stall. Otherwise it marks the image uploading and sends it
     * to object storage under a key from makeUploadImageUrl.
     */
    private void uploadPic(GridImageData gridImageData, boolean retry) {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            gridImageData.uploadStatus = GridImageData.UPLOAD_FAILED;//上传失败
            mCampImagesRecyclerView.getAdapter().notifyDataSetChanged();
            if (!retry) {
                hideLoadingView();
                continueUploadImage();
            }
            return;
        }
        gridImageData.uploadStatus = GridImageData.UPLOADING;

        // A retry refreshes the grid to show the uploading state; a first upload hides the spinner
        // left from a camera shot.
        if (retry) {
            mCampImagesRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            hideLoadingView();
        }

        OssServiceUtil.getInstance().asyncPutImage(StringUtils.makeUploadImageUrl(), gridImageData);

    }

    /**
     * Finds the grid item by its generated id, stores the path and sets the status from it: null
     * means failed, anything else means success; only that item is redrawn.
     */
    private void updateUploadedFilePath(String uploadFilePath, String id) {
        GridImageAdapter gridImageAdapter = (GridImageAdapter) mCampImagesRecyclerView.getAdapter();
        if (gridImageAdapter == null) {
            return;
        }
        ArrayList<GridImageData> dataArrayList = gridImageAdapter.getData();

        int size = dataArrayList.size();
        for (int i = 0; i < size; i++) {
            GridImageData gridImageData = dataArrayList.get(i);
            if (TextUtils.equals(gridImageData.id, id)) {
                gridImageData.uploadPath = uploadFilePath;
                gridImageData.uploadStatus = (uploadFilePath == null) ? GridImageData.UPLOAD_FAILED : GridImageData.UPLOAD_SUCCESS;//上传失败:上传成功
                gridImageAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the shared upload callbacks before teardown so no later
        // result reaches a destroyed screen.
        OssServiceUtil.getInstance().removeResultCallBack(this);
        super.onDestroy();
    }

    /**
     * Compresses the picked image and uses the compressed file when one exists, else the original
     * path; a random UUID becomes the id that upload callbacks use to find the item.
     */
    private void addPicToGridView(PicChoiceData picChoiceData) {
        if (picChoiceData == null) return;

        File file = BitmapUtils.qualityCompress(mContext, picChoiceData.srcPath);

        if (null != file && file.exists()) {
            picChoiceData.srcPath = file.getPath();
            picChoiceData.srcUri = Uri.fromFile(file);
        }

        GridImageData gridImageData = new GridImageData();
        gridImageData.viewType = GridImageData.PIC_CONTENT;
        gridImageData.id = UUID.randomUUID().toString();
        gridImageData.picPath = picChoiceData.srcUri;
        gridImageData.filePath = picChoiceData.srcPath;

        final GridImageAdapter gridImageAdapter = (GridImageAdapter) mCampImagesRecyclerView.getAdapter();
        // The size is read before posting, so the insert index is where the add tile sat at that
        // moment.
        final int size = gridImageAdapter.getData().size();

        mCampImagesRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Inserting at size - 1 keeps the add tile last: with [photo, add], size 2, the
                // new photo goes to position 1; the upload starts once it is in the grid.
                gridImageAdapter.addData(gridImageData, size - 1);
                uploadPic(gridImageData, false);
            }
        });
    }
}
