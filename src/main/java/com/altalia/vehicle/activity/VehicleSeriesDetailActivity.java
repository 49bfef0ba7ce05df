/*
 * Shows the detail page for one vehicle series: it reads a series id from the launching intent,
 * asks the presenter for the series detail, and fills the collapsing header, price block, bottom
 * action bar and a tabbed pager of up to three fragments from the response. The presenter reports
 * back through the VehicleSeriesDetailInter callbacks, and comment results are forwarded to the
 * model fragment. A comment input with an emoji panel is driven by a soft-keyboard listener that
 * swaps the bottom bar for the input row. mReplyId carries the reply target between the reply
 * click, the send request and the reset paths.
 */
package com.altalia.vehicle.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.AllCommentsActivity;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.ShareAppMsgData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.vehicle.VehicleCommentData;
import com.altalia.response.vehicle.VehicleDealerNewsData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.response.vehicle.VehicleSeriesData;
import com.altalia.response.vehicle.VehicleSeriesDetailData;
import com.altalia.ui.utils.ShareHelper;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.fragment.VehicleArticleFragment;
import com.altalia.vehicle.fragment.VehicleModeFragment;
import com.altalia.vehicle.fragment.VehicleModeVideoFragment;
import com.altalia.vehicle.inter.VehicleSeriesDetailInter;
import com.altalia.vehicle.presenter.VehicleSeriesDetailPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * 车系详情页面
 */
public class VehicleSeriesDetailActivity extends MVPBaseActivity<VehicleSeriesDetailInter
        , VehicleSeriesDetailPresenter> implements VehicleSeriesDetailInter
        , AppBarLayout.OnOffsetChangedListener {


    @BindView(R.id.vehicle_series_poster)
    ImageView mVehicleSeriesPoster;
    @BindView(R.id.vehicle_series_poster_num)
    TextView vehicleSeriesPosterNum;
    @BindView(R.id.vehicle_series_name)
    TextView vehicleSeriesName;
    @BindView(R.id.back_image)
    ImageView backImageView;
    @BindView(R.id.share_image)
    ImageView shareImageView;
    @BindView(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    /**
     * Bound from a library resource id; it is shown only while the app bar is fully collapsed, as
     * decided in onOffsetChanged.
     */
    @BindView(com.telnono.lib.R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.vehicle_brand_logo)
    ImageView mVehicleBrandLogo;
    @BindView(R.id.vehicle_brand_name)
    TextView mVehicleBrandName;
    @BindView(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Selected tab text colour; mThemeGrayColor below is the unselected one, and both are applied
     * in the tab setup loop and the tab listener.
     */
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Expanded title colour is transparent and collapsed is white (see initView), so the toolbar
     * title only appears once the header collapses.
     */
    @BindColor(R.color.colorTransparent)
    int colorTransparent;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    /**
     * Ask-price entry, shown only when the detail response has is_agency equal to 1.
     */
    @BindView(R.id.vehicle_series_ask_price_layout)
    View mVehicleSeriesAskPriceLayout;
    @BindView(R.id.vehicle_series_price_textView)
    TextView mVehicleSeriesAskPriceTextView;
    /**
     * Bottom bar that trades places with mCommentInputLayout whenever the keyboard or emoji panel
     * opens or closes.
     */
    @BindView(R.id.vehicle_series_bottom_info_layout)
    View mVehicleSeriesBottomInfoLayout;
    @BindView(R.id.vehicle_series_bottom_info_line)
    View mVehicleSeriesBottomInfoLine;
    @BindView(R.id.vehicle_series_comment_number_icon_layout)
    View mVehicleSeriesCommentNumberIconLayout;
    @BindView(R.id.vehicles_series_comment_number_textView)
    TextView mVehicleSeriesCommentNumberTextView;
    /**
     * 车系价格
     */
    @BindView(R.id.vehicle_series_price)
    TextView mVehicleSeriesPrice;
    /**
     * 车系价格后缀
     */
    @BindView(R.id.vehicle_series_price_unit_textView)
    TextView mVehicleSeriesPriceUnitTextView;
    /**
     * Top margin for the price text when a real price is shown; viewSize12 below is used instead
     * when the no-price text is shown.
     */
    @BindDimen(R.dimen.view_size_11)
    int viewSize11;
    @BindDimen(R.dimen.standard_small_margin)
    int viewSize12;
    /**
     * A pixel size, so it is applied with TypedValue.COMPLEX_UNIT_PX in the no-price case.
     */
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindView(R.id.vehicle_series_comment_editText)
    EditText mVehicleCommentEditText;
    @BindDimen(R.dimen.standard_margin)
    int standardMargin;
    @BindView(R.id.comment_emoji_imageView)
    ImageView mCommentEmojiImageView;
    /**
     * Emoji panel; its isShow state decides in keyBoardHide whether the input row stays open.
     */
    @BindView(R.id.emoji_view)
    EmojiView mEmojiView;
    @BindView(R.id.send_comment_textView)
    TextView mSendCommentTextView;
    @BindView(R.id.comment_input_layout)
    View mCommentInputLayout;
    @BindView(R.id.vehicle_series_share_imageView)
    ImageView mVehicleSeriesShareImageView;

    @BindView(R.id.tool_bar_view)
    Toolbar mToolBar;

    /**
     * The three tab fragments are created on the first successful detail response; the article and
     * video ones only when their lists are non-empty.
     */
    private VehicleModeFragment modeFragment;
    private VehicleArticleFragment vehicleArticleFragment;
    private VehicleModeVideoFragment modeVideoFragment;
    /**
     * fragments and titles grow together, so index i of titles labels index i of fragments, and
     * tab position i matches pager page i.
     */
    private List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();
    /**
     * "0" means a new top-level comment; any other value is the id of the comment being replied
     * to. It is reset to "0" after a successful send and when the keyboard closes without the
     * emoji panel.
     */
    private String mReplyId = "0";
    /**
     * 键盘高度
     */
    private int mKeyBoardHeight;

    /**
     * Inserts the tapped emoji at the cursor. With no cursor (selection start below 0) it appends;
     * otherwise it replaces the selection, using min and max so a backwards selection works too.
     * Example: text "abcd" with selection 3..1 replaces "bc", giving "a" + emoji + "d".
     */
    private OnItemClickListener<EmojiconsData> onItemClickListener = new OnItemClickListener<EmojiconsData>() {
        @Override
        public void onItemClick(View view, EmojiconsData data, int position) {
            Emojicon emoji = data.emojicon;
            int start = mVehicleCommentEditText.getSelectionStart();
            int index = mVehicleCommentEditText.getSelectionEnd();
            if (start < 0) {
                mVehicleCommentEditText.append(emoji.getEmoji());
            } else {
                mVehicleCommentEditText.getText().replace(Math.min(start, index),
                        Math.max(start, index), emoji.getEmoji(), 0,
                        emoji.getEmoji().length());
            }
        }
    };

    /**
     * Sends on the keyboard Done action or on a hardware Enter key-down. Key-up is not matched, so
     * one Enter press sends once, and returning true stops the editor from handling the event
     * itself.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent
                    .ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                sendComment();
                return true;
            }
            return false;
        }
    };

    /**
     * 车系信息
     */
    private VehicleSeriesDetailData seriesDetailData;
    /**
     * Comes from the intent extra or the scheme; used for the detail request, the comment request,
     * the ask-price and all-comments intents, and each fragment's arguments.
     */
    private String seriesId;
    /**
     * Placeholder and error image for the poster.
     */
    private RequestOptions requestOptions;
    /**
     * 评论输入框文字改变监听
     */
    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        // The send button is enabled by raw length, so spaces alone enable it, while sendComment
        // trims the text before sending.
        @Override
        public void afterTextChanged(Editable editable) {
            /*
              是否可点击
             */
            boolean isCanClick = editable.length() > 0;
            mSendCommentTextView.setEnabled(isCanClick);
        }
    };

    /**
     * 同步实例化Presenter对象
     *
     * @return Presenter对象
     */
    @Override
    protected VehicleSeriesDetailPresenter createPresenter() {
        return new VehicleSeriesDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; initView later adds the status bar height as the toolbar's
        // top margin so the toolbar sits below the status bar.
        disableFitsSystemWindows();
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // The "series_id" extra is tried first; if it is missing or empty, the id is parsed from
        // the intent's scheme data by IntentUtils.
        seriesId = intent.getStringExtra("series_id");
        if (TextUtils.isEmpty(seriesId)) {
            seriesId = new IntentUtils().getIdFromScheme(intent);
        }

        // With no id from either source the user is told the series no longer exists and the
        // activity is finished.
        if (TextUtils.isEmpty(seriesId)) {
            FToastUtils.toastCenter("该车系已不存在");
            finish();
        }
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.gray_middle_default_icon)
                .error(R.drawable.gray_middle_default_icon);


        // Filled by onGetSeriesDetailDataSuccess; titles is already created at its declaration.
        fragments = new ArrayList<>();

        requestSeriesDetailData();

        // Both event keys end with this instance's toString(), so a sender must build the same key
        // to reach this page. The observers are tied to this activity's lifecycle.
        LiveEventBus.get("discussDeleteId" + this.toString(), String.class).observe(this, this::onDiscussDelete);
        LiveEventBus.get("discussChangeNum" + this.toString(), String.class).observe(this, this::onDiscussNum);
    }

    /**
     * Forwards a deleted discussion id to the model fragment; ignored until that fragment exists.
     */
    private void onDiscussDelete(String id) {
        if (modeFragment != null) {
            modeFragment.deleteDiscussSuccess(id);
        }

    }

    /**
     * Forwards a changed discussion count to the model fragment; ignored until that fragment
     * exists.
     */
    private void onDiscussNum(String num) {
        if (modeFragment != null) {
            modeFragment.changeNum(num);
        }

    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // Makes the toolbar the action bar and pushes it below the status bar by that bar's
        // height.
        setSupportActionBar(mToolBar);
        ((ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams()).topMargin = DeviceUtils.getStatusBarHeight(this);
        mCollapsingToolbarLayout.setExpandedTitleColor(colorTransparent);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(colorWhite);
        // Keeps two pages on each side alive, so with at most three tabs every fragment stays in
        // memory while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mVehicleCommentEditText.setOnEditorActionListener(mOnEditorActionListener);
        mVehicleCommentEditText.addTextChangedListener(commentTextWatcher);
        // Hides the emoji panel at start and registers the keyboard listener that drives the
        // comment input layout.
        initEmojiHidden();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_series_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so header updates only run while the page
        // is in the foreground.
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
        // Detaches the watcher added in initView.
        mVehicleCommentEditText.removeTextChangedListener(commentTextWatcher);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows negative as the header collapses.
        // Example: with a scroll range of 600, an offset of -600 switches to the dark back and
        // share icons and shows the title, while -599 keeps the white icons and hides the title.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            backImageView.setImageResource(R.drawable.back_arrow_icon);
            shareImageView.setImageResource(R.drawable.black_share_icon);
            ViewUtils.setViewVisibility(mTitleText, View.VISIBLE);
        } else {
            backImageView.setImageResource(R.drawable.back_white_arrow);
            shareImageView.setImageResource(R.drawable.share_white_circle);
            ViewUtils.setViewVisibility(mTitleText, View.GONE);
        }
    }

    /**
     * 请求车系详情
     */
    private void requestSeriesDetailData() {
        // Without a network only a toast is shown and no request is made; nothing here retries
        // later.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            FToastUtils.toastCenter(R.string.no_network_warning_str);
            return;
        }

        mPresenter.getSeriesDetailData(seriesId);
    }

    @Override
    public void onGetSeriesDetailDataSuccess(CommonResponse<VehicleSeriesDetailData> response) {
        // Stored for the click handlers and sharing; a null payload leaves the page unfilled.
        seriesDetailData = response.getData();
        if (seriesDetailData == null) {
            return;
        }
        VehicleSeriesData info = seriesDetailData.getInfo();
        String name = info.getName();
        vehicleSeriesName.setText(name);
        FontsUtils.getInstance().setMediumTypeface(vehicleSeriesName);
        mTitleText.setText(info.getName());


        //车系图片
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(info.getPoster(),
                "?x-oss-process=style/middle"), mVehicleSeriesPoster, requestOptions);
        // The poster and the brand logo both load with style suffixes appended to their URLs, and
        // the logo is cropped to a circle. The image count is shown through the image_count_str
        // format.
        vehicleSeriesPosterNum.setText(String.format(getString(R.string.image_count_str), seriesDetailData.getImgcount()));
        //车系品牌
        ImageLoader.displayImageCustomOption(mContext, StringUtils.join(info.getLogo(), "?x-oss-process=style/avatar")
                , mVehicleBrandLogo
                , new RequestOptions().circleCrop().placeholder(R.drawable.vehicle_brand_circle_32_icon)
                        .error(R.drawable.vehicle_brand_circle_32_icon));
        mVehicleBrandName.setText(info.getBrand_name());
        /*
          给询价控件赋值
         */
        if (seriesDetailData.getIs_agency() == 1) {
            // The ask-price button takes half the screen width, for example 540 px on a 1080 px
            // screen.
            int screenWith = DeviceUtils.getScreenWidthAndHeight(mContext, true);
            int layoutWidth = (int) (screenWith * 0.5f);
            mVehicleSeriesAskPriceTextView.getLayoutParams().width = layoutWidth;
            ViewUtils.setViewVisibility(mVehicleSeriesAskPriceLayout, View.VISIBLE);
        } else {
            // Without a dealer, the ask-price entry is hidden, a divider is shown, and the share
            // and comment entries get width 0 and weight 1, so they split the row equally.
            ViewUtils.setViewVisibility(mVehicleSeriesAskPriceLayout, View.GONE);
            ViewUtils.setViewVisibility(mVehicleSeriesBottomInfoLine, View.VISIBLE);
            LinearLayout.LayoutParams shareLayoutParams = (LinearLayout.LayoutParams) mVehicleSeriesShareImageView
                    .getLayoutParams();
            shareLayoutParams.width = 0;
            shareLayoutParams.weight = 1;

            LinearLayout.LayoutParams commentLayoutParams = (LinearLayout.LayoutParams) mVehicleSeriesCommentNumberIconLayout.getLayoutParams();
            commentLayoutParams.width = 0;
            commentLayoutParams.weight = 1;
        }
        // The bottom bar becomes visible only after detail data has arrived.
        ViewUtils.setViewVisibility(mVehicleSeriesBottomInfoLayout, View.VISIBLE);
        int priceType = info.getPrice_type();
        String floorPrice = info.getFloor_price();
        String highestPrice = info.getHighest_price();
        ViewGroup.MarginLayoutParams priceLayoutParams = (ViewGroup.MarginLayoutParams) mVehicleSeriesPrice.getLayoutParams();
        // Prices are compared as exact strings. Both "0.00" shows the no-price text with no unit.
        // A floor of "0.00" with another highest, or equal floor and highest, shows the single
        // highest price; for example "0.00"/"12.58" shows 12.58. Anything else shows a range built
        // from price_section_str, for example "10.98"/"15.28".
        if (TextUtils.equals(floorPrice, "0.00") && TextUtils.equals(floorPrice, highestPrice)) {
            // The no-price text uses the smaller pixel size and the smaller top margin.
            mVehicleSeriesPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
            mVehicleSeriesPrice.setText(getString(R.string.have_no));
            ViewUtils.setViewVisibility(mVehicleSeriesPriceUnitTextView, View.GONE);
            priceLayoutParams.topMargin = viewSize12;
        } else if ((TextUtils.equals(floorPrice, "0.00") && !TextUtils.equals(floorPrice, highestPrice)) || TextUtils.equals(floorPrice, highestPrice)) {
            // StringUtils.getPriceForUnit formats the price according to price_type.
            mVehicleSeriesPrice.setText(StringUtils.getPriceForUnit(mContext, priceType, highestPrice));
            priceLayoutParams.topMargin = viewSize11;
            ViewUtils.setViewVisibility(mVehicleSeriesPriceUnitTextView, View.VISIBLE);

        } else {
            String sectionPrice = String.format(getString(R.string.price_section_str), floorPrice, highestPrice);
            mVehicleSeriesPrice.setText(StringUtils.getPriceForUnit(mContext, priceType, sectionPrice));
            priceLayoutParams.topMargin = viewSize11;
            ViewUtils.setViewVisibility(mVehicleSeriesPriceUnitTextView, View.VISIBLE);
        }
        FontsUtils.getInstance().setMediumTypeface(mVehicleSeriesPrice);
        FontsUtils.getInstance().setMediumTypeface(mVehicleSeriesPriceUnitTextView);
        //车系车型列表
        ArrayList<VehicleModeData> vehicleModeList = seriesDetailData.getModellist();
        VehicleCommentData vehicleCommentData = seriesDetailData.getComment();
        //车系文章列表
        ArrayList<VehicleDealerNewsData> vehicleArticleList = seriesDetailData.getNewslist();
        //车系视频列表
        ArrayList<DynamicsNewData> vehicleVideoList = seriesDetailData.getVideolist();

        // The model tab is always first; the null check keeps a repeat response from adding a
        // second one.
        if (modeFragment == null) {
            modeFragment = new VehicleModeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("series_id", seriesId);
            modeFragment.setArguments(bundle);
            fragments.add(modeFragment);
            titles.add("车型");
        }


        // The article tab is added only when the response has articles.
        if (!ListUtils.isEmpty(vehicleArticleList)) {
            vehicleArticleFragment = new VehicleArticleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("series_id", seriesId);
            vehicleArticleFragment.setArguments(bundle);
            fragments.add(vehicleArticleFragment);
            titles.add("文章");
        }
        // The video tab is added only when the response has videos and no video fragment exists
        // yet. Example: no articles but some videos gives titles model and video, so the pager has
        // two pages.
        if (!ListUtils.isEmpty(vehicleVideoList) && modeVideoFragment == null) {
            modeVideoFragment = new VehicleModeVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("series_id", seriesId);
            modeVideoFragment.setArguments(bundle);
            fragments.add(modeVideoFragment);
            titles.add("视频");
        }

        // Each title gets a custom tab view, with the first one styled as selected: black, bold,
        // underline visible. The others are gray and normal, with the underline INVISIBLE rather
        // than GONE so all tabs keep the same height.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view, null);
            TextView textView = viewRoot.findViewById(R.id.textView);
            View lineView = viewRoot.findViewById(R.id.bottom_line_view);
            ViewUtils.setViewVisibility(lineView, i == 0 ? View.VISIBLE : View.INVISIBLE);
            textView.setText(titles.get(i));
            textView.setTextColor(i == 0 ? mThemeBlackColor : mThemeGrayColor);
            textView.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.defaultFromStyle(Typeface.NORMAL));
            tab.setCustomView(viewRoot);
            mTabLayout.addTab(tab);
        }
        // The adapter reads the shared fragments list by position, and its count is the list size,
        // so pages line up with the tabs built above.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);
        // A swipe selects the matching tab, and a tab selection sets the pager item. Selecting a
        // tab that is already selected goes to onTabReselected, so the two listeners do not call
        // each other endlessly.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /**
             * Called when a tab enters the selected state.
             *
             * @param tab The tab that was selected
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tab's position, then restyles the tab's custom view as
                // selected.
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
                View viewRoot = tab.getCustomView();
                TextView textView = viewRoot.findViewById(R.id.textView);
                View lineView = viewRoot.findViewById(R.id.bottom_line_view);
                textView.setTextColor(mThemeBlackColor);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                ViewUtils.setViewVisibility(lineView, View.VISIBLE);
            }

            /**
             * Called when a tab exits the selected state.
             *
             * @param tab The tab that was unselected
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected style: gray text, normal typeface, and an underline that
                // is hidden but still takes up space.
                View viewRoot = tab.getCustomView();
                TextView textView = viewRoot.findViewById(R.id.textView);
                View lineView = viewRoot.findViewById(R.id.bottom_line_view);
                textView.setTextColor(mThemeGrayColor);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ViewUtils.setViewVisibility(lineView, View.INVISIBLE);
            }

            /**
             * Called when a tab that is already selected is chosen again by the user.
             * Some applications may use this action to return to the top level of a category.
             *
             * @param tab The tab that was reselected.
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Data is handed to the fragments after the adapter is set; the model fragment gets both
        // the model list and the comment block.
        if (modeFragment != null) {
            modeFragment.setVehicleModeData(vehicleModeList);
            modeFragment.setVehicleSeriesComment(vehicleCommentData);
        }

        if (!ListUtils.isEmpty(vehicleArticleList) && modeFragment != null) {
            vehicleArticleFragment.setVehicleSeriesArticle(vehicleArticleList);
        }

        if (!ListUtils.isEmpty(vehicleVideoList) && modeVideoFragment != null) {
            modeVideoFragment.setVehicleSeriesVideo(vehicleVideoList);
        }

    }

    @Override
    public void onGetSeriesDetailDataFailed(String errorMessage) {
        // Shows the presenter's error text; the page stays as it was.
        FToastUtils.toastCenter(errorMessage);
    }

    @Override
    public void onCommentVehicleSeriesSuccess(CommonResponse<CommentResultData> response) {
        // A success response without data is treated as a failed comment.
        CommentResultData commentResultData = response.getData();
        if (commentResultData == null) {
            FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
            return;
        }
        // After the model fragment receives the new comment, the reply target, the text and the
        // hint are reset and the whole input UI is closed.
        modeFragment.onCommentSuccess(commentResultData);
        mReplyId = "0";
        mVehicleCommentEditText.setText(null);
        mVehicleCommentEditText.setHint(R.string.comment_hint_str);

        manageHiddenInputUI();
    }

    @Override
    public void onCommentVehicleSeriesFailed(String msg) {
        FToastUtils.makeStandardToast(R.string.comment_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onThumbsCommentSuccess(CommonResponse<String> response, String commendId) {
        // Tells the model fragment which comment id was liked.
        modeFragment.onThumbCommentSuccess(commendId);
    }

    @Override
    public void onThumbsCommentFailed(String type, String msg) {
        // Any like failure shows the same toast; type and msg are not used here.
        FToastUtils.makeStandardToast(R.string.thumbsUp_failed_str, R.drawable.warining_icon);
    }

    /**
     * 更改用户评论数字
     *
     * @param number 评论数
     */
    public void setCommentNumber(long number) {
        // Counts above zero are shown in the format from StringUtils.formatCountToStr; zero or
        // negative hides the label.
        if (number > 0) {
            String numberStr = StringUtils.formatCountToStr(number);
            mVehicleSeriesCommentNumberTextView.setText(numberStr);
            ViewUtils.setViewVisibility(mVehicleSeriesCommentNumberTextView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mVehicleSeriesCommentNumberTextView, View.GONE);
        }
    }

    /**
     * 显示分享窗口
     */
    private void showShareDialog() {
        // Sharing does nothing until detail data has loaded; its content comes from the share
        // block of the detail response.
        ShareHelper shareHelper = new ShareHelper();
        if (seriesDetailData == null) {
            return;
        }
        ShareContentData shareContentData = seriesDetailData.getWechat_share();

        ShareHelper.ShareData shareData = new ShareHelper.ShareData();
        ShareAppMsgData appMsgData = shareContentData.getAppMessage();
        // Both the description and the URL take the app message link.
        shareData.setDesc(appMsgData.getLink());
        String imageUrl = appMsgData.getImgUrl();
        // An image is attached only when a URL is present, with a small-style suffix appended.
        if (!TextUtils.isEmpty(imageUrl)) {
            String imgUrl = StringUtils.join(imageUrl, "?x-oss-process=style/small");
            shareData.setImg(imgUrl);
        }
        shareData.setUrl(appMsgData.getLink());
        shareData.setType(2);
        shareData.setShareContentData(shareContentData);
        // The flag arguments are passed to ShareHelper exactly as written; their meaning is
        // defined by ShareHelper.
        shareHelper.showShareDialog(this, shareData, true, true, false, true, false
                , false, false, false, false);
    }

    @OnClick({R.id.back_image, R.id.share_image, R.id.vehicle_series_ask_price_layout, R.id.vehicle_series_brand_layout
            , R.id.vehicle_series_share_imageView, R.id.vehicle_series_comment_number_icon_layout
            , R.id.send_comment_textView, R.id.comment_emoji_imageView, R.id.vehicle_series_poster})
    public void onViewClick(View view) {
        // One handler serves every view listed in @OnClick and dispatches on the view id.
        switch (view.getId()) {
            case R.id.back_image:
                //键盘隐藏
                ViewUtils.hideSoftKeyboard(mVehicleCommentEditText);
                onBackPressed();
                break;
            //询价按钮
            case R.id.vehicle_series_ask_price_layout:
                // Nothing happens before data has loaded or when there are no models.
                if (seriesDetailData == null) {
                    return;
                }
                ArrayList<VehicleModeData> modeList = seriesDetailData.getModellist();
                if (ListUtils.isEmpty(modeList)) {
                    return;
                }
                /*
                  查找第一个存在经销商授权的车型
                 */
                VehicleModeData vehicleModeData = null;
                // Picks the first model whose is_agency is non-zero; if no model has one, the
                // click does nothing.
                for (int i = 0; i < modeList.size(); i++) {
                    VehicleModeData modeData = modeList.get(i);
                    if (modeData.getIs_agency() == 0) {
                        continue;
                    } else {
                        vehicleModeData = modeData;
                        break;
                    }
                }


                if (vehicleModeData == null) {
                    return;
                }
                boolean hasDealer;
                // An empty or "0" agency id means no dealer, and then the dealer extra is left out.
                String agencyId = vehicleModeData.getAgency_id();
                if (TextUtils.isEmpty(agencyId) || TextUtils.equals(agencyId, "0")) {
                    hasDealer = false;
                } else {
                    hasDealer = true;
                }
                // The consult-price page always gets the series and model ids; the dealer id is
                // added only when hasDealer is set.
                Intent intent = new Intent(mContext, VehicleConsultPriceActivity.class);
                intent.putExtra("series_id", seriesId);
                intent.putExtra("mode_id", vehicleModeData.getId());
                if (hasDealer) {
                    intent.putExtra("vehicle_dealer_id", agencyId);
                }
                startActivity(intent);
                break;
            //车系品牌点击
            case R.id.vehicle_series_brand_layout:
                // Opens the brand page with the brand id from the series info; ignored until that
                // info is present.
                if (seriesDetailData == null || seriesDetailData.getInfo() == null) {
                    return;
                }
                VehicleSeriesData info = seriesDetailData.getInfo();
                Intent brandIntent = new Intent(mContext, VehicleBrandDetailActivity.class);
                brandIntent.putExtra("brand_id", info.getBrand_id());
                startActivity(brandIntent);
                break;
            //分享按钮点击
            case R.id.vehicle_series_share_imageView:
            // Both share icons, in the header and in the bottom bar, open the same share dialog.
            case R.id.share_image:
                showShareDialog();
                break;
            //评论按钮点击
            case R.id.vehicle_series_comment_number_icon_layout:
                // From the article or video page, the pager first animates back to page 0 and the
                // model fragment scrolls to its comments. The comment input opens in every case.
                int currentItem = mViewPager.getCurrentItem();
                if (!(fragments.get(currentItem) instanceof VehicleModeFragment)) {
                    mViewPager.setCurrentItem(0, true);
                    modeFragment.smoothToComent();
                }

                showCommentInput();
                break;
            //发送评论按钮点击
            case R.id.send_comment_textView:
                sendComment();
                break;
            //emoji点击
            case R.id.comment_emoji_imageView:
                // The tag holds the Boolean set by onEmojiShow or onEmojiHide. It is null before
                // the first toggle, which counts as hidden, and the tap toggles the panel.
                Object emojiTag = mCommentEmojiImageView.getTag();
                boolean emojiShowing = emojiTag != null ? Boolean.parseBoolean(emojiTag.toString()) : false;
                if (emojiShowing) {
                    hiddenEmoji();
                } else {
                    onEmojiShow();
                    // The emoji panel is given the tap listener and the input field it inserts
                    // into.
                    mEmojiView.showEmoji(onItemClickListener, mVehicleCommentEditText);
                }
                break;
            //车系图片点击
            case R.id.vehicle_series_poster:
                // Ignored when the series has no images, so the gallery never opens empty.
                if (seriesDetailData == null || seriesDetailData.getInfo() == null || seriesDetailData.getImgcount() == 0) {
                    return;
                }
                VehicleSeriesData seriesInfo = seriesDetailData.getInfo();
                Intent intent1 = new Intent(mContext, VehicleImageActivity.class);
                // The gallery gets the id from the series info rather than seriesId, together with
                // a "type" flag of true.
                intent1.putExtra("series_id", seriesInfo.getId());
                intent1.putExtra("type", true);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Stops when canShowLoginPage returns true; a missing network also stops the send.
        if (canShowLoginPage()) {
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }

        // The request carries the series id, the trimmed text and mReplyId as parent id, so a
        // reply and a new comment share this path.
        SubmitCommentRequestBean commentRequestBean = new SubmitCommentRequestBean();
        commentRequestBean.setId(seriesId);
        String comment = mVehicleCommentEditText.getText().toString().trim();
        commentRequestBean.setContent(comment);
        commentRequestBean.setParent_id(mReplyId);
        // The emoji panel and keyboard are closed and the input is made non-focusable before the
        // request goes out.
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);
        ViewUtils.hideSoftKeyboard(mVehicleCommentEditText);
        mVehicleCommentEditText.setFocusable(false);
        mVehicleCommentEditText.setFocusableInTouchMode(false);
        mPresenter.commentVehicleSeries(commentRequestBean);
    }

    /**
     * 回复评论按钮点击
     *
     * @param vehicleCommentData 车系评论信息
     */
    public void onCommentClick(SuperCommentData vehicleCommentData) {
        // A reply needs login and a comment with an author; otherwise nothing changes.
        if (canShowLoginPage()) {
            return;
        }
        if (vehicleCommentData == null || vehicleCommentData.getAuthor() == null) {
            return;
        }

        AuthorData authorBean = vehicleCommentData.getAuthor();
        //显示输入框
        showCommentInput();
        // Clears any draft and sets a hint built from the reply string and the author's nickname
        // through colon_joint_str.
        mVehicleCommentEditText.setText(null);
        mVehicleCommentEditText.setHint(getString(R.string.colon_joint_str, getString(R.string.reply_str)
                , authorBean.getNickname()));
        mReplyId = vehicleCommentData.getId();//记录下要回复的评论id
    }

    /**
     * 赞评论按钮点击
     *
     * @param commendId 要评论赞的评论id
     */
    public void onThumbsUpCommentClick(String commendId) {
        if (canShowLoginPage()) {
            return;
        }
        // Sends the like request; its result returns through onThumbsCommentSuccess or
        // onThumbsCommentFailed.
        mPresenter.thumbsComment(commendId);
    }

    /**
     * 评论更多按钮点击
     */
    public void onCommentMoreClick() {
        // Opens the full comment list for this series, marked with the vehicle-series source type.
        Intent intent = new Intent(mContext, AllCommentsActivity.class);
        intent.putExtra("id", seriesId);
        intent.putExtra("from_where", AllCommentsActivity.ALL_COMMENT_VEHICLE_SERIES_TYPE);
        startActivity(intent);
    }

    /**
     * 显示输入框
     */
    public void showCommentInput() {
        // Showing the keyboard fires keyBoardShow, which swaps the bottom bar for the input row.
        ViewUtils.setViewVisibility(mVehicleCommentEditText, View.VISIBLE);
        ViewUtils.showSoftKeyboard(mVehicleCommentEditText);
    }

    /**
     * 隐藏输入框
     */
    public void manageHiddenInputUI() {
        // Closes the keyboard and emoji panel, then restores the bottom bar and hides the input
        // row. Used after a successful send and when the keyboard closes without the emoji panel.
        ViewUtils.hideSoftKeyboard(mVehicleCommentEditText);
        onKeyboardHide();
        onEmojiHide();
        ViewUtils.setViewVisibility(mEmojiView, View.GONE);

        ViewUtils.setViewVisibility(mVehicleSeriesBottomInfoLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(mVehicleCommentEditText, View.GONE);
        ViewUtils.setViewVisibility(mCommentInputLayout, View.GONE);
    }

    private void onEmojiShow() {
        // The tag records that the panel is open, and the icon changes to a keyboard to show what
        // the next tap switches back to.
        mCommentEmojiImageView.setTag(true);
        mCommentEmojiImageView.setImageResource(R.drawable.keyboard_icon);
    }

    private void onEmojiHide() {
        // The tag records that the panel is closed, and the icon changes back to the emoji
        // picture.
        mCommentEmojiImageView.setTag(false);
        mCommentEmojiImageView.setImageResource(R.drawable.emoji_icon);
    }

    //隐藏emoji
    private void hiddenEmoji() {
        onEmojiHide();
        // Resets the toggle icon and tag, then asks the panel to hide itself for the input field.
        mEmojiView.hiddenEmoji(mVehicleCommentEditText);
    }

    /**
     * 默认隐藏emoji
     */
    private void initEmojiHidden() {
        mEmojiView.hiddenEmoji(mVehicleCommentEditText);
        // This listener is where the bottom bar and the input row are swapped.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The reported keyboard height becomes the input row's bottom margin, so the row
                // sits just above the keyboard; any open emoji panel is closed first.
                mKeyBoardHeight = height;
                hiddenEmoji();
                ViewUtils.setViewVisibility(mVehicleSeriesBottomInfoLayout, View.GONE);
                ViewUtils.setViewVisibility(mVehicleCommentEditText, View.VISIBLE);
                ViewUtils.setViewVisibility(mCommentInputLayout, View.VISIBLE);
                ViewGroup.MarginLayoutParams commentInputLayoutParams = (ViewGroup.MarginLayoutParams) mCommentInputLayout.getLayoutParams();
                commentInputLayoutParams.bottomMargin = mKeyBoardHeight;
            }

            @Override
            public void keyBoardHide(int height) {
                // If the keyboard closed because the emoji panel opened, the input row stays up.
                // Otherwise the input is closed and any pending reply target, text and hint are
                // dropped.
                if (mEmojiView.isShow()) {
                    ViewUtils.setViewVisibility(mVehicleSeriesBottomInfoLayout, View.GONE);
                    ViewUtils.setViewVisibility(mVehicleCommentEditText, View.VISIBLE);
                    ViewUtils.setViewVisibility(mCommentInputLayout, View.VISIBLE);
                } else {
                    manageHiddenInputUI();
                    if (!"0".equals(mReplyId)) {
                        mReplyId = "0";
                        mVehicleCommentEditText.setText(null);
                        mVehicleCommentEditText.setHint(R.string.comment_hint_str);
                    }
                }

            }
        });
    }
}
