package com.altalia.home.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.msg.MsgActivity;
import com.altalia.home.rv.camper.UserInfoDetailsActivity;
import com.altalia.main.R;
import com.altalia.mvp.inter.UserInfoInter;
import com.altalia.mvp.presenter.UserInfoPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.manager.CommonConfigManager;
import com.altalia.other.utils.SpUtils;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.response.bean.LoginData;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.user.LoginActivity;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;
import com.altalia.viewholder.MineFunctionViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.telnono.common.util.ClickUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的模快的界面
 */

public class MineFragment extends MVPBaseFragment<UserInfoInter, UserInfoPresenter>
        implements View.OnClickListener, UserInfoInter {

    private static final String TAG = "MineFragment";

    private View mUnLoginTitleMainLayout;
    private View mLoginTitleMainLayout;
    @BindView(R.id.mine_function_recyclerView)
    RecyclerView mRecyclerView;

    private ImageView mAvatarImageView;
    private View mLoginView;
    private TextView mHomePageTextView;
    private TextView mNickNameTextView;
    @BindString(R.string.be_praised_joint1_str)
    String mBePraisedJointStr;
    @BindString(R.string.fans_joint1_str)
    String mFansJointStr;
    @BindString(R.string.follow_joint1_str)
    String mFollowJointStr;

    @BindView(R.id.mine_login_viewStub)
    ViewStub mLoginViewStub;
    @BindView(R.id.mine_un_login_viewStub)
    ViewStub mUnLoginViewStub;

    @BindView(R.id.mine_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    private AntiShake mAntiShake = new AntiShake();

    @BindView(R.id.mine_certified_rv_button)
    TextView mCertifiedRvButton;

    @BindDimen(R.dimen.mine_function_item_h_space)
    int mFunctionHSpace;
    @BindDimen(R.dimen.mine_function_item_v_space)
    int mFunctionVSpace;
    @BindDimen(R.dimen.standard_xx_margin)
    int mFunctionVPadding;
    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;
    @BindDimen(R.dimen.standard_micro_margin)
    int mSmallMargin;
    @BindDimen(R.dimen.standard_margin)
    int mFamilyEnergyTopSpace;

    private TextView mBePraisedTextView;
    private TextView mFollowTextView;
    private TextView mFansTextView;
    private TextView mSignTextView;
    private TextView mEnergyNumTextView;
    private TextView msgRedNumber;
    private LinearLayout signBg;

    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size5)
    int mTextSize5;
    @BindColor(R.color.color_light_white_70_transparent)
    int mLightWhite70Color;
    @BindColor(R.color.light_white_color)
    int mLightWhiteColor;
    @BindColor(R.color.theme_black_color)
    int mBlackColor;
    private View rootView;
    private View viewDot;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The event bus is enabled before super.onCreate, so the base class sees it switched on
        // when it sets up and this fragment can receive login change events.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View mRootView) {
        rootView = mRootView;
        Context context = getActivitySafely();

        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(context, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(false);
        // Pull-to-refresh starts disabled. It is enabled only once a logged-in user is confirmed,
        // in refreshUserInfo or on a login change.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getUserInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });

        /**
         * 1.更新登陆与未登录的页面标题区域.
         */
        updateMineTitleLayout(mRootView);

        /**
         * 2.更新RecyclerView.
         */
        String[] functionNames = getResourcesSafely().getStringArray(R.array.mine_function_names);
        int[] iconResArray = new int[]{
                R.drawable.feed_icon,
                R.drawable.article_icon,
                R.drawable.question_icon,
                R.drawable.camp_icon,
                R.drawable.vehicle_icon,
                R.drawable.my_used_car_icon,
                R.drawable.setting_icon
        };
        int[] functionIdArray = new int[]{
                MineFunctionData.MINE_RV_CAMPER_ID,
                MineFunctionData.MINE_ESSAY_ID,
                MineFunctionData.MINE_QA_ID,
                MineFunctionData.MINE_CAMPER_ID,
                MineFunctionData.MINE_VEHICLE_ID,
                MineFunctionData.MINE_USED_CAR_ID,
                MineFunctionData.MINE_SETTINGS_ID,
        };

        MineFunctionData data;
        ArrayList<MineFunctionData> mineFunctionDatas = new ArrayList<>();
        // The loop runs over the names array from resources. The icon and id arrays must have at
        // least as many entries, in the same order, or this throws ArrayIndexOutOfBoundsException.
        int length = functionNames.length;
        for (int i = 0; i < length; i++) {
            data = new MineFunctionData();
            data.iconRes = iconResArray[i];
            data.name = functionNames[i];
            data.functionId = functionIdArray[i];
            mineFunctionDatas.add(data);
        }
        mRecyclerView.setHasFixedSize(false);
        // The divider colour is 0, which is transparent, so the decoration only adds vertical
        // spacing between grid rows.
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .size(mFunctionVSpace)
                .color(0)
                .build());
        // The grid shows four function items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        MineFunctionAdapter adapter = new MineFunctionAdapter(context);
        mRecyclerView.setAdapter(adapter);
        adapter.addData(mineFunctionDatas);

        CommonConfigManager.getInstance().getConfig();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * This runs on every resume and every time the fragment is unhidden. It does nothing offline
     * or when logged out, so no request is made without a user.
     */
    private void refreshUserInfo() {
        Context context = getActivitySafely();
        // Passing false checks connectivity without showing a notice to the user.
        if (!NetWorkUtils.isNetworkAvailable(context, false)) {
            return;
        }

        if (UserHelper.getInstance().isUserLogin()) {
            getUserInfo();
            mRefreshLayout.setEnableRefresh(true);
        }
    }

    /**
     * 监听用户登录状态变化,更新标题区域,若已登录则重新联网获取用户信息.
     *
     * @param userLoginChangedEBData 监听用户信息变化传入的数据.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChanged(UserLoginChangedEBData userLoginChangedEBData) {
        // A login or logout event can arrive while the fragment is hidden. The title area is
        // rebuilt right away, and the user info is fetched only when someone is logged in.
        updateMineTitleLayout(getView());
        if (UserHelper.getInstance().isUserLogin()) {
            mRefreshLayout.setEnableRefresh(true);
            getUserInfo();
        } else {
            mRefreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Context context = getActivitySafely();
        if (!NetWorkUtils.isNetworkAvailable(context, false)) {
            return;
        }
        mPresenter.getUserInfo();
    }

    /**
     * 更新我的模快的标题区域
     *
     * @param mRootView 碎片对应的根节点View
     */
    private void updateMineTitleLayout(View mRootView) {
        // getView() is null before the view exists or after it is destroyed, so event and network
        // callbacks that arrive then leave the title area untouched.
        if (mRootView == null) {
            return;
        }
        UserHelper userHelper = UserHelper.getInstance();
        BaseActivity mBaseActivity = (BaseActivity) getActivity();

        boolean isUserLogin = userHelper.isUserLogin();
        if (isUserLogin) {
            UserDbData mUserDbData = userHelper.getUserDbData();
            // An isrv value of 0 shows the certification prompt on the button. Any other value
            // shows "view certified vehicles".
            mCertifiedRvButton.setText(mUserDbData.getIsrv() == 0 ? R.string.immediate_certification_str : R.string.view_certified_vehicles_str);
            // The avatar view is only assigned after the login stub is inflated, so a null avatar
            // means the stub has not been inflated yet. A ViewStub can be inflated only once, and
            // this check keeps later refreshes from inflating it again.
            if (mAvatarImageView == null) {
                mLoginViewStub.inflate();
                mLoginTitleMainLayout = mRootView.findViewById(R.id.login_title_main_layout);
                mAvatarImageView = mLoginTitleMainLayout.findViewById(R.id.mine_login_user_avatar_imageView);
                mNickNameTextView = mLoginTitleMainLayout.findViewById(R.id.mine_login_nickName_textView);
                mHomePageTextView = mLoginTitleMainLayout.findViewById(R.id.mine_login_personal_homePage_textView);
                /*登陆状态下的控件初始*/
                mLoginTitleMainLayout.findViewById(R.id.mine_login_personal_edit_imageView).setOnClickListener(myDebouncingOnClickListener);

                /*2.2.初始化关注textView*/
                mFollowTextView = mLoginTitleMainLayout.findViewById(R.id.mine_login_follow_textView);
                mFollowTextView.setOnClickListener(myDebouncingOnClickListener);
                mFollowTextView.measure(0, 0);
                /*2.3.初始化粉丝textView*/
                mFansTextView = mLoginTitleMainLayout.findViewById(R.id.mine_login_fans_textView);
                mFansTextView.setOnClickListener(myDebouncingOnClickListener);
                /*2.4.初始化被赞textView*/
                mBePraisedTextView = mLoginTitleMainLayout.findViewById(R.id.mine_login_be_praised_textView);
                mBePraisedTextView.setOnClickListener(myDebouncingOnClickListener);
                /*2.5.签到 textView*/
                mSignTextView = mLoginTitleMainLayout.findViewById(R.id.mine_login_sign_every_day_textView);
                mSignTextView.setOnClickListener(myDebouncingOnClickListener);
                mSignTextView.measure(0, 0);
                /*3.初始化关于我的消息的相关控件的监听与设置*/
                View mMsgMainLayout = mLoginTitleMainLayout.findViewById(R.id.mine_msg_main_layout);
                mLoginTitleMainLayout.findViewById(R.id.msg_num_imageView).setOnClickListener(myDebouncingOnClickListener);
                mLoginTitleMainLayout.findViewById(R.id.ll_go_user).setOnClickListener(myDebouncingOnClickListener);
                //动态设置消息布局的头部top外边距
                ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) mMsgMainLayout.getLayoutParams();
                // The message bar is pushed down by the status bar height so it is not drawn under
                // the status bar.
                mLayoutParams.topMargin = DeviceUtils.getStatusBarHeight(getActivitySafely());
                mMsgMainLayout.setOnClickListener(myDebouncingOnClickListener);
                mHomePageTextView.setOnClickListener(myDebouncingOnClickListener);
                /*5.设置 福利商城和做任务*/
                ClickUtil.click(mLoginTitleMainLayout.findViewById(R.id.llMarket), () -> {
                    if (mBaseActivity.canShowLoginPage()) {
                        return;
                    }
                    IntentUtils.jumpByNavigationData(SpUtils.getUrlIntegralStoreurl());
                });

                ClickUtil.click(mLoginTitleMainLayout.findViewById(R.id.llTask), () -> {
                    if (mBaseActivity.canShowLoginPage()) {
                        return;
                    }
                    IntentUtils.jumpByNavigationData(SpUtils.getUrlIntegraLurl());
                });
                /*4.设置签到*/
                signBg = mLoginTitleMainLayout.findViewById(R.id.family_energy_coming_online_soon_imageView);

                ClickUtil.click(signBg, () -> {
                    if (mBaseActivity.canShowLoginPage()) {
                        return;
                    }
                    if (userHelper.isSign()) {
                        IntentUtils.jumpByNavigationData(SpUtils.getUrlIntegraLurl());
                    } else {
                        IntentUtils.jumpByNavigationData(SpUtils.getSigninurl());
                    }

                });
            }

            // This block runs on every refresh, including the first inflation. It rebinds the
            // sign-in state, energy, avatar and counters from the stored user record.
            TextView tvSignStatus = mLoginTitleMainLayout.findViewById(R.id.tvSignStatus);
            TextView tvSignDesc = mLoginTitleMainLayout.findViewById(R.id.tvSignDesc);
            // A sign-in status of 0 means not yet signed in today. Any other value shows the
            // "signed" background and the streak text in place of the energy reward.
            signBg.setBackgroundResource(mUserDbData.getSignInStatus() == 0 ? R.mipmap.app_bg_sign : R.mipmap.app_bg_sign_already);
            tvSignStatus.setText(mUserDbData.getSignInStatus() == 0 ? "立即签到" : "已签到");
            tvSignDesc.setText(mUserDbData.getSignInStatus() == 0 ? "+" + mUserDbData.getSignInEnergy() + "能量" : "连续签到" + mUserDbData.getSignInContiunus() + "天");
            tvSignDesc.setVisibility(View.VISIBLE);
//            有用户信息时候需要控制的UI部分
            mEnergyNumTextView = mLoginTitleMainLayout.findViewById(R.id.family_energy_num_textView);
            msgRedNumber = mLoginTitleMainLayout.findViewById(R.id.msg_num_textView);
            FontsUtils.getInstance().setNumTypeface(mEnergyNumTextView);
            String familyEnergyNums = mUserDbData.getEnergy();
            // An empty or null energy value is shown as "0", so the counter is never blank.
            familyEnergyNums = TextUtils.isEmpty(familyEnergyNums) ? "0" : familyEnergyNums;
            mEnergyNumTextView.setText(familyEnergyNums);

            int mAvatarWidthAndHeight = getResourcesSafely().getDimensionPixelSize(R.dimen.user_avatar_normal_size);
            /*设置图片的宽度与高度*/
            ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
            layoutParams.height = mAvatarWidthAndHeight;
            layoutParams.width = mAvatarWidthAndHeight;
            // The avatar URL gets the image style suffix appended. The view is sized to the normal
            // avatar dimension before loading, so the circle crop matches.
            ImageLoader.displayCircleImage(getActivitySafely(), StringUtils.join(mUserDbData.getAvatar(),
                    "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarWidthAndHeight);
            mNickNameTextView.setText(mUserDbData.getNickName());
            /*是车友的话显示车友认证图标和默认车辆*/
            boolean isRv = mUserDbData.getIsrv() == 1;
            Log.i(TAG, "updateMineTitleLayout isRv = " + isRv);
            if (isRv) {
                ViewUtils.setViewVisibility(mHomePageTextView, View.VISIBLE);
//                当前用户是车友时,则设置车友认证图标并显示默认车辆
                mHomePageTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rv_auth_icon, 0, 0, 0);
                mHomePageTextView.setText(mUserDbData.getDefault_rv());
            } else {
                ViewUtils.setViewVisibility(mHomePageTextView, View.GONE);
            }
            // A sex value of "2" picks the woman icon. Every other value, including null, picks
            // the man icon.
            mNickNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    "2".equals(mUserDbData.getSex()) ? R.drawable.woman_new_icon : R.drawable.man_new_icon, 0);

            String praiseNum = mUserDbData.getCredit_num();
            // The raw count is also stored as the view tag. The fans and follow click handler
            // reads that tag back and passes it to the next screen. The same pattern applies to
            // the fans and follow counts below.
            praiseNum = TextUtils.isEmpty(praiseNum) ? "0" : praiseNum;
            mBePraisedTextView.setTag(praiseNum);
            // numLength must be the length of the number at the start of the formatted string. The
            // joint format strings are expected to put the number first, so only that prefix gets
            // the large, bold styling. For example, "12" with a suffix styles characters 0 to 2.
            setTitleNumTextView(mBePraisedTextView, StringUtils.format(mBePraisedJointStr, praiseNum),
                    praiseNum.length());

            String fansNum = mUserDbData.getFans();
            fansNum = TextUtils.isEmpty(fansNum) ? "0" : fansNum;
            mFansTextView.setTag(fansNum);
            setTitleNumTextView(mFansTextView, StringUtils.format(mFansJointStr, fansNum),
                    fansNum.length());

            String followerNum = mUserDbData.getFollow();
            followerNum = TextUtils.isEmpty(followerNum) ? "0" : followerNum;
            mFollowTextView.setTag(followerNum);
            setTitleNumTextView(mFollowTextView, StringUtils.format(mFollowJointStr, followerNum),
                    followerNum.length());

            ViewUtils.setViewVisibility(mUnLoginTitleMainLayout, View.GONE);
            ViewUtils.setViewVisibility(mLoginTitleMainLayout, View.VISIBLE);
        } else {//未登陆的情况下要隐藏的控件
            mCertifiedRvButton.setText(R.string.immediate_certification_str);
            // mLoginView plays the same role for the not-logged-in stub: it stays null until that
            // stub is inflated once. Later passes reuse the views found then.
            if (mLoginView == null) {
                mUnLoginViewStub.inflate();
                mUnLoginTitleMainLayout = mRootView.findViewById(R.id.un_login_title_main_layout);
                mLoginView = mUnLoginTitleMainLayout.findViewById(R.id.mine_login_textView);
                mLoginView.setOnClickListener(myDebouncingOnClickListener);
                View mMsgMainLayout = mUnLoginTitleMainLayout.findViewById(R.id.mine_msg_main_layout);
                //动态设置消息布局的头部top外边距
                ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) mMsgMainLayout.getLayoutParams();
                mLayoutParams.topMargin = DeviceUtils.getStatusBarHeight(getActivitySafely());
                mMsgMainLayout.setOnClickListener(myDebouncingOnClickListener);
                mUnLoginTitleMainLayout = mRootView.findViewById(R.id.un_login_title_main_layout);
            }

            /*5.设置 福利商城和做任务*/
            ClickUtil.click(mUnLoginTitleMainLayout.findViewById(R.id.llMarket), () -> {
                IntentUtils.jumpByNavigationData(SpUtils.getUrlIntegralStoreurl());
            });

            ClickUtil.click(mUnLoginTitleMainLayout.findViewById(R.id.llTask), () -> {
                if (mBaseActivity.canShowLoginPage()) {
                    return;
                }
                IntentUtils.jumpByNavigationData(SpUtils.getUrlIntegraLurl());
            });
            /*4.设置签到*/
            signBg = mUnLoginTitleMainLayout.findViewById(R.id.family_energy_coming_online_soon_imageView);
            ClickUtil.click(signBg, () -> {
                if (mBaseActivity.canShowLoginPage()) {
                    return;
                }
                if (userHelper.isSign()) {
                    IntentUtils.jumpByNavigationData(SpUtils.getUrlIntegraLurl());
                } else {
                    IntentUtils.jumpByNavigationData(SpUtils.getSigninurl());
                }
            });
            ((TextView) mUnLoginTitleMainLayout.findViewById(R.id.tvSignDesc)).setVisibility(View.GONE);
            msgRedNumber = mUnLoginTitleMainLayout.findViewById(R.id.msg_num_textView);
            ((TextView) mUnLoginTitleMainLayout.findViewById(R.id.family_energy_num_textView)).setText("0");
            ViewUtils.setViewVisibility(mUnLoginTitleMainLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mLoginTitleMainLayout, View.GONE);
            ViewUtils.setViewVisibility(msgRedNumber, View.GONE);
        }
    }

    /**
     * 设置我的模快的标题中部数量的样式
     *
     * @param mNumTextView 被赞,我的粉丝,我的关注这三个的TextView
     * @param totalStr     需要设置的textView的所有字符串,包括数字和文字
     * @param numLength    其中字符串中数字的长度
     */
    private void setTitleNumTextView(TextView mNumTextView, String totalStr, int numLength) {
        // Characters 0 to numLength get the large size, number typeface, bold and full white.
        // numLength to the end gets the small size and 70% white. If numLength exceeds the string
        // length, setSpan throws, so the number has to be a prefix of totalStr.
        SpannableString mBePraisedSpanStr = new SpannableString(totalStr);
        mBePraisedSpanStr.setSpan(new AbsoluteSizeSpan(mTextSize5),
                0, numLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBePraisedSpanStr.setSpan(FontsUtils.getInstance().getNumTypefaceSpan(), 0, numLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBePraisedSpanStr.setSpan(new StyleSpan(Typeface.BOLD),
                0, numLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBePraisedSpanStr.setSpan(new ForegroundColorSpan(mLightWhiteColor),
                0, numLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int totalLength = totalStr.length();
        mBePraisedSpanStr.setSpan(new AbsoluteSizeSpan(mTextSize1), numLength, totalLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBePraisedSpanStr.setSpan(new ForegroundColorSpan(mLightWhite70Color), numLength, totalLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNumTextView.setText(mBePraisedSpanStr);
    }


    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            BaseActivity mBaseActivity = (BaseActivity) getActivity();
            switch (v.getId()) {
                case R.id.mine_login_personal_edit_imageView:
                    /*个人中心编辑*/
                    mBaseActivity.startActivity(new Intent(mBaseActivity, PersonalInfoActivity.class));
                    break;
                case R.id.ll_go_user:
                    /*用户详情*/
                    UserHelper userHelper = UserHelper.getInstance();
                    if (userHelper != null) {
                        UserDbData login_userDbData = userHelper.getUserDbData();
                        if (login_userDbData != null) {
                            Intent intent = new Intent(getContext(), UserInfoDetailsActivity.class);
                            intent.putExtra("userId", login_userDbData.getUserId());
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.mine_login_fans_textView://我的粉丝数
                case R.id.mine_login_follow_textView://我的关注数
                    /*粉丝与关注*/
                    if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
                        return;
                    }
                    Intent mIntent = new Intent(mBaseActivity, MyFollowFansActivity.class);
                    mIntent.putExtra("fans_follows_num", (String) v.getTag());
                    // One screen handles both lists. The boolean is true for the fans view and
                    // false for the follow view.
                    mIntent.putExtra("fans_or_follows", R.id.mine_login_fans_textView == v.getId());
                    mBaseActivity.startActivity(mIntent);
                    break;
                case R.id.mine_login_textView:
                    mBaseActivity.setPageJumpType(2);
                    startActivity(new Intent(mBaseActivity, LoginActivity.class));
                    break;
                case R.id.mine_login_personal_homePage_textView:
                    // 当前用户=车友时->车辆详情
                    UserHelper userInfo = UserHelper.getInstance();
                    UserDbData userDbData = userInfo.getUserDbData();
                    // A default vehicle id of "0" means no default vehicle, so no detail page is
                    // opened.
                    if (userDbData != null && !"0".equals(userDbData.getDefault_rv_id())) {
                        Intent mIntent2 = new Intent(mBaseActivity, VehicleModeDetailActivity.class);
                        mIntent2.putExtra("mode_id", String.valueOf(userDbData.getDefault_rv_id()));
                        mBaseActivity.startActivity(mIntent2);
                    }
                    break;
                case R.id.msg_num_imageView://消息界面
                    if (mBaseActivity.canShowLoginPage()) {
                        return;
                    }
                    Intent msgIntent = new Intent(mBaseActivity, MsgActivity.class);
                    mBaseActivity.startActivity(msgIntent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    @OnClick(R.id.mine_certified_rv_button)
    public void onClick(View view) {
        // Taps arriving too soon after the previous one are dropped by the anti-shake check.
        if (mAntiShake.check()) {//防抖动检测
            return;
        }
        BaseActivity mBaseActivity = (BaseActivity) getActivity();
        if (view.getId() == R.id.mine_certified_rv_button) {
            Toast.makeText(getContext(), "认证服务尚未开放", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void onGetUserInfoResult(CommonResponse<LoginData> data) {
        //关闭header刷新
        mRefreshLayout.finishRefreshing();

        BaseActivity mBaseActivity = (BaseActivity) getActivity();
        /*1.数据不为空,则刷新UI*/
        LoginData mLoginData = data.getData();
        // An empty response keeps the previously stored user data and the current UI.
        if (mLoginData == null) {
            return;
        }
        /*2.存数据*/
        UserHelper userHelper = UserHelper.getInstance();
        // The fresh data is saved first, because updateMineTitleLayout reads the user record back
        // from UserHelper rather than from this response.
        userHelper.updateUserInfo(FangApp.getInstance(), mLoginData);
        /*3..刷新UI*/
        updateMineTitleLayout(getView());
    }

    @Override
    public void onGetUserInfoError(String error) {
        // On error only the spinner is stopped, and the title keeps the last stored values.
        mRefreshLayout.finishRefreshing();
    }

    /**
     * 我的模快的功能项适配器.
     */
    private static class MineFunctionAdapter extends BaseRecyclerAdapter<MineFunctionData, RecyclerView.ViewHolder> {

        public MineFunctionAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new MineFunctionViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.common_text_view;
        }
    }

    /**
     * 我的模快的功能项数据
     */
    public static class MineFunctionData {
        public int iconRes;
        public String name;
        public int functionId;

        /**
         * These ids follow the order of the function name array and icon array in initView.
         * Reordering one without the others mismatches the items.
         */
        public static final int MINE_RV_CAMPER_ID = 0;
        public static final int MINE_ESSAY_ID = 1;
        public static final int MINE_QA_ID = 2;
        public static final int MINE_CAMPER_ID = 3;
        public static final int MINE_VEHICLE_ID = 4;
        public static final int MINE_USED_CAR_ID = 5;
        public static final int MINE_SETTINGS_ID = 6;
    }


    public void setUnReadMsgNumber(boolean isNot, int newFansNumber) {
        // msgRedNumber is set only after a title layout has been built. Before that, unread
        // updates are ignored.
        if (msgRedNumber == null) {
            return;
        }
        viewDot = rootView.findViewById(R.id.viewDot);
        if (viewDot == null) {
            return;
        }
        viewDot.setVisibility(isNot ? View.VISIBLE : View.GONE);
        // The dot and the number are mutually exclusive. When isNot is true, only the dot shows.
        // The count badge appears only when isNot is false and the count is at least 1.
        msgRedNumber.setVisibility(isNot || newFansNumber < 1 ? View.GONE : View.VISIBLE);

        if (ViewUtils.isViewVisibility(msgRedNumber)) {
            // Counts above 99 are capped at "99+". Counts from 10 to 99 use the wide rounded
            // background with side padding.
            if (newFansNumber > 99) {
                msgRedNumber.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgRedNumber.setPadding(mSmallMargin, 0, mSmallMargin, 0);
                msgRedNumber.setText("99+");
                msgRedNumber.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
            } else if (newFansNumber > 9) {
                msgRedNumber.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgRedNumber.setPadding(mSmallMargin, 0, mSmallMargin, 0);
                msgRedNumber.setText(String.valueOf(newFansNumber));
                msgRedNumber.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
            } else {
                msgRedNumber.setText(String.valueOf(newFansNumber));
                // A single digit is measured, and the badge is made square using the larger of its
                // width and height, so the oval background draws as a circle. For example, a 20x28
                // measure gives a 28x28 badge.
                msgRedNumber.measure(0, 0);
                int mLayoutWidthHeight = Math.max(msgRedNumber.getMeasuredWidth(), msgRedNumber.getMeasuredHeight());
                ViewGroup.LayoutParams mLayoutParams = msgRedNumber.getLayoutParams();
                mLayoutParams.height = mLayoutWidthHeight;
                mLayoutParams.width = mLayoutWidthHeight;
                msgRedNumber.setBackgroundResource(R.drawable.light_red_color_oval_bg);
            }
        }
    }

}
