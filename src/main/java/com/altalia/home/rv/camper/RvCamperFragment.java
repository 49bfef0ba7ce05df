package com.altalia.home.rv.camper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.immersionbar.ImmersionBar;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.ui.BaseFragment;
import com.altalia.db.bean.HomeCacheDbData;
import com.altalia.db.helper.HomeCacheDbHelper;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.PublishDynamicsEBData;
import com.altalia.eb.bean.RvCamperScrollTopEBData;
import com.altalia.eb.bean.VideoPlayEBData;
import com.altalia.home.msg.MsgActivity;
import com.altalia.home.qa.QaFragment;
import com.altalia.main.R;
import com.altalia.mvp.inter.HomeNavTitleInter;
import com.altalia.mvp.presenter.HomeNavTitlePresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.response.bean.HomeNavTitleData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleConditionActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RvCamperFragment extends MVPBaseFragment<HomeNavTitleInter, HomeNavTitlePresenter> implements View.OnClickListener, HomeNavTitleInter {
    private static final int REQUEST_ACTIVITY_CODE = 666;
    @BindView(R.id.ll_search_layout)
    LinearLayout mSearchLayoutLl;
    @BindDimen(R.dimen.standard_micro_margin)
    int mSmallMargin;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mHomePageSearchPaddingTop;
    @BindDimen(R.dimen.standard_margin)
    int viewSize12;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int viewSize6;
    @BindView(R.id.common_slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.rv_camper_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rv_camper_title_search_imageView)
    ImageView rvCamperTitleSearchImageView;
    @BindColor(R.color.theme_color)
    int mThemeColor;
    @BindDimen(R.dimen.standard_m_big_margin)
    int vehicleMargin;
    @BindView(R.id.msg_red_number)
    TextView msgRedNumber;
    @BindView(R.id.viewDot)
    View viewDot;
    @BindView(R.id.msg_image)
    ImageView msgImage;
    @BindView(R.id.fl_top_layout)
    FrameLayout mTopTitleFLayout;
    @BindView(R.id.ll_top_title_layout)
    LinearLayout mTopTitleLayout;

    private RvCamperOnPageChangeListener mRvCamperOnPageChangeListener;
    private AntiShake mAntiShake = new AntiShake();


    private int mmRvScrollY = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);

    }

    public static RvCamperFragment newInstance() {

        Bundle args = new Bundle();

        RvCamperFragment fragment = new RvCamperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomeNavTitlePresenter createPresenter() {
        return new HomeNavTitlePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_rv_camper;
    }

    View rootView;
    @Override
    public void initView(View rootView) {
        this.rootView = rootView;
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .titleBar(rootView.findViewById(R.id.title_bar), false)
                .navigationBarColor(com.telnono.lib.R.color.white)
                .init();
    }

    public void setUnReadMsgNumber(boolean noReadCommunication, int num) {
        if(viewDot == null){
            viewDot = rootView.findViewById(R.id.viewDot);
        }
        if(viewDot == null) return;
        viewDot.setVisibility(noReadCommunication ? View.VISIBLE : View.GONE);
        msgRedNumber.setVisibility(!noReadCommunication && num >= 1 ? View.VISIBLE : View.GONE);
        if (ViewUtils.isViewVisibility(msgRedNumber)) {
            if (num > 99) {
                msgRedNumber.setPadding(mSmallMargin, 0, mSmallMargin, 0);
                msgRedNumber.setText("99+");
                msgRedNumber.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
            } else if (num > 9) {
                msgRedNumber.setPadding(mSmallMargin, 0, mSmallMargin, 0);
                msgRedNumber.setText(String.valueOf(num));
                msgRedNumber.setBackgroundResource(R.drawable.red_color_big_round_fill_bg);
            } else {
                msgRedNumber.setText(String.valueOf(num));
                msgRedNumber.measure(0, 0);
                int length = Math.max(msgRedNumber.getMeasuredWidth(), msgRedNumber.getMeasuredHeight());
                ViewGroup.LayoutParams layoutParams = msgRedNumber.getLayoutParams();
                layoutParams.height = length;
                layoutParams.width = length;
                msgRedNumber.setBackgroundResource(R.drawable.light_red_color_oval_bg);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getHomeNavTitle();
    }

    private void initCacheData() {
        HomeCacheDbData homeCache = HomeCacheDbHelper.getInstance().getHomeCache();
        if (homeCache == null) return;
        Gson gson = new Gson();

        if (!TextUtils.isEmpty(homeCache.getHomeListTabDataCache())) {
            ArrayList<HomeNavTitleData> homeNavTitleDatas = gson.fromJson(homeCache.getHomeListTabDataCache(), new TypeToken<ArrayList<HomeNavTitleData>>() {
            }.getType());
            updateHomeNavTitle(homeNavTitleDatas);
        }
    }

    private void getHomeNavTitle() {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), false)) {
            HomeCacheDbData homeCache = HomeCacheDbHelper.getInstance().getHomeCache();
            if (homeCache == null || (TextUtils.isEmpty(homeCache.getHomeTopBarDataCache()) && TextUtils.isEmpty(homeCache.getHomeListTabDataCache()))) {
                showLoadingFailedView(1);
            } else {
                initCacheData();//初始化缓存数据
            }
        } else {
            mPresenter.getHomeNavTitleDatas();
        }
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getHomeNavTitle();
    }

    private void updateHomeNavTitle(ArrayList<HomeNavTitleData> homeNavTitleDataArrayList) {
        RvCamperContentPagerAdapter rvCamperContentPagerAdapter = (RvCamperContentPagerAdapter) mViewPager.getAdapter();
        if (rvCamperContentPagerAdapter == null) {
            RvCamperContentPagerAdapter pagerAdapter = new RvCamperContentPagerAdapter(getChildFragmentManager(), homeNavTitleDataArrayList);
            mViewPager.setAdapter(pagerAdapter);
            final int size = homeNavTitleDataArrayList.size();
            String[] tabTests = new String[size];
            for (int i = 0; i < size; i++) {
                tabTests[i] = homeNavTitleDataArrayList.get(i).getTitle();
            }
            slidingTabLayout.setViewPager(mViewPager, tabTests);

            mRvCamperOnPageChangeListener = new RvCamperOnPageChangeListener();
            mRvCamperOnPageChangeListener.setHomeNavTitleDataArrayList(homeNavTitleDataArrayList);
            mViewPager.addOnPageChangeListener(mRvCamperOnPageChangeListener);
        } else {
            rvCamperContentPagerAdapter.updateData(homeNavTitleDataArrayList);
        }

        for (int i = 0, size = homeNavTitleDataArrayList.size(); i < size; i++) {
            HomeNavTitleData homeNavTitleData = homeNavTitleDataArrayList.get(i);
            if ("精选".equals(homeNavTitleData.getTitle())) {
                int finalNum = i;
                mViewPager.post(() -> mViewPager.setCurrentItem(finalNum));
                break;
            }
        }
    }

    public boolean isVideoFragment(){
        return (mViewPager.getCurrentItem() == 3);
    }

    @OnClick({R.id.msg_image, R.id.rv_camper_title_search_textView})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {//防抖
            return;
        }
        if (CustomerActivityManager.getInstance().getCurrentActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();

            switch (v.getId()) {
                case R.id.msg_image:
                    if (activity.canShowLoginPage()) {
                        return;
                    }
                    activity.startActivity(new Intent(activity, MsgActivity.class));
                    break;
                case R.id.rv_camper_title_search_textView:
                    activity.startActivity(new Intent(activity, RvCampSearchActivity.class));
                    break;
            }
        }else if (CustomerActivityManager.getInstance().getCurrentActivity() instanceof FangWebView) {
            FangWebView activity = (FangWebView) CustomerActivityManager.getInstance().getCurrentActivity();
            switch (v.getId()) {
                case R.id.msg_image:
                    if (!UserHelper.getInstance().isUserLogin()) {
                        return;
                    }
                    activity.startActivity(new Intent(activity, MsgActivity.class));
                    break;
                case R.id.rv_camper_title_search_textView:
                    activity.startActivity(new Intent(activity, RvCampSearchActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_ACTIVITY_CODE) {
            BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
            activity.setPageJumpType(1);
            Intent intent = new Intent(activity, VehicleConditionActivity.class);
            intent.putExtra("vehicle_filtrate_condition_params", data.getSerializableExtra("vehicle_filtrate_condition_params"));
            startActivity(intent);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollTop(RvCamperScrollTopEBData rvCamperScrollTopEBData) {
        int targetId = rvCamperScrollTopEBData.targetId;
        if (targetId == 0) {
            RvCamperContentPagerAdapter adapter = (RvCamperContentPagerAdapter) mViewPager.getAdapter();
            if (adapter == null) return;
            BaseFragment fragment = adapter.getItem(mViewPager.getCurrentItem());
            if (fragment == null) return;
            fragment.smoothScrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicsSuccess(PublishDynamicsEBData publishDynamicsEBData) {
        RvCamperContentPagerAdapter adapter = (RvCamperContentPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence pageTitle = adapter.getPageTitle(i);
            if ("房车家族".equals(pageTitle)) {
                //滚动到房车家族
                mViewPager.setCurrentItem(i);
                return;
            }
        }

    }

    @Override
    public void onGetHomeNavTitleResult(CommonListResponse<HomeNavTitleData> commonListResponse) {
        ArrayList<HomeNavTitleData> homeNavTitleDataArrayList = commonListResponse.getData();
        HomeCacheDbData homeCache = HomeCacheDbHelper.getInstance().getHomeCache();
        if (ListUtils.isEmpty(homeNavTitleDataArrayList)) {
            //初始化缓存数据
            if (homeCache == null || TextUtils.isEmpty(homeCache.getHomeListTabDataCache())) {
                showLoadingFailedView(2);
            } else {
                initCacheData();
            }
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        if (homeCache == null) {
            homeCache = new HomeCacheDbData();
            homeCache.setId(HomeCacheDbData.CACHE_ID);
        }
        Gson gson = new Gson();
        String homeListTabData = gson.toJson(homeNavTitleDataArrayList);
        homeCache.setHomeListTabDataCache(homeListTabData);
        HomeCacheDbHelper.getInstance().updateHomeCacheDbData(FangApp.getInstance(), homeCache);
        hideLoadingFailedView();
        updateHomeNavTitle(homeNavTitleDataArrayList);
    }

    @Override
    public void onGetHomeNavTitleError(String errorMessage) {
        initCacheData();
        showLoadingFailedView(2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewPager.removeOnPageChangeListener(mRvCamperOnPageChangeListener);
    }

    private void updateAdapter(VideoPlayEBData videoPlayEBData) {
        int currentItem = mViewPager.getCurrentItem();
        RvCamperContentPagerAdapter adapter = (RvCamperContentPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) return;
        BaseFragment fragment = adapter.getFragment(currentItem);
        if (fragment instanceof RvCamperContentFragment) {
            ((RvCamperContentFragment) fragment).updateAdapter(videoPlayEBData);
        }

    }


    private class RvCamperOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public ArrayList<HomeNavTitleData> mHomeNavTitleDataArrayList;

        public void setHomeNavTitleDataArrayList(ArrayList<HomeNavTitleData> homeNavTitleDataArrayList) {
            mHomeNavTitleDataArrayList = homeNavTitleDataArrayList;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            RvCamperContentPagerAdapter adapter = (RvCamperContentPagerAdapter) mViewPager.getAdapter();
            BaseFragment baseFragment = adapter.getItem(position);
            if (baseFragment == null) return;

            baseFragment.getDataFirst();
            if(mHomeNavTitleDataArrayList.get(position).getAlias().equals("video")){
                GSYVideoManager.onResume();
            }else {
                GSYVideoManager.onPause();
            }


            if (null != mTopTitleFLayout){
                if(mHomeNavTitleDataArrayList.get(position).getAlias().equals("recommend")){
                    mTopTitleFLayout.setBackground(getResources().getDrawable(R.drawable.main_top_bg));
                    FLogUtils.e("asdfsaf","----推荐-----");
                }else {
                    mTopTitleFLayout.setBackgroundColor(getResources().getColor(com.telnono.lib.R.color.white));
                    mSearchLayoutLl.setBackground(getResources().getDrawable(R.drawable.f5_color_eighteen_round_bg));
                    FLogUtils.e("asdfsaf","----非推荐-----");
                }

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    private class RvCamperContentPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<HomeNavTitleData> homeNavTitleDataArrayList;
        private SparseArray<WeakReference<BaseFragment>> fragments = new SparseArray<>();

        public RvCamperContentPagerAdapter(FragmentManager fm, ArrayList<HomeNavTitleData> homeNavTitleDataArrayList) {
            super(fm);
            this.homeNavTitleDataArrayList = homeNavTitleDataArrayList;
        }

        public void updateData(ArrayList<HomeNavTitleData> homeNavTitleDataArrayList) {
            this.homeNavTitleDataArrayList = homeNavTitleDataArrayList;
            notifyDataSetChanged();
        }

        @Override
        public BaseFragment getItem(int position) {
            WeakReference<BaseFragment> baseFragmentWeakReference = fragments.get(position);
            BaseFragment baseFragment = null;
            if(baseFragmentWeakReference != null){
                baseFragment = baseFragmentWeakReference.get();
            }
            if (baseFragment == null) {
                HomeNavTitleData homeNavTitleData = homeNavTitleDataArrayList.get(position);
                String type = homeNavTitleData.getType();
                String query = homeNavTitleData.getQuery();
                String alias = homeNavTitleData.getAlias();
                int tips = homeNavTitleData.getTips();
                if ("feed".equals(type)) {
                    //动态
                    baseFragment = new RvCamperContentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("rv_dynamics_state", 1);
                    bundle.putString("home_info_query", query);
                    bundle.putInt("home_info_tips", tips);
                    bundle.putString("home_info_alias", alias);
                    baseFragment.setArguments(bundle);
                } else if ("follow".equals(type)) {
                    //资讯
                    baseFragment = new RvLimoNewsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("rv_dynamics_state", 2);
                    bundle.putString("home_info_query", query);
                    bundle.putString("home_info_alias", alias);
                    baseFragment.setArguments(bundle);
                } else if ("faq".equals(type)) {
                    //问答
                    baseFragment = new QaFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("home_info_query", query);
                    bundle.putString("home_info_alias", alias);
                    baseFragment.setArguments(bundle);
                } else if ("article".equals(type)) {
                    //文章
                    baseFragment = new HomeInfoArticleFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("home_info_query", query);
                    bundle.putString("home_info_alias", alias);
                    baseFragment.setArguments(bundle);
                } else {
                    if (alias.equals("recommend")) {
                        baseFragment = new HomeInfoRecommendFragment();
                    } else if (alias.equals("circle")) {
                        baseFragment = new HomeInfoRvCircleFragment();
                    } else if (alias.equals("video")) {
                        baseFragment = new HomeInfoContentFragment();
                    } else {
                        baseFragment = new HomeInfoContentFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("home_info_query", query);
                    bundle.putString("home_info_alias", alias);
                    baseFragment.setArguments(bundle);
                }
            }
            return baseFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseFragment baseFragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<>(baseFragment));
            return baseFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            HomeNavTitleData homeNavTitleData = homeNavTitleDataArrayList.get(position);
            return homeNavTitleData.getTitle();
        }

        @Override
        public int getCount() {
            return homeNavTitleDataArrayList.size();
        }

        public BaseFragment getFragment(int position) {
            return fragments.get(position).get();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }



     /**
      * 根据列表滑动距离更新顶部标题栏和搜索框的背景
      * @param dy  本次滑动的距离
      */
    public void onTopTitleScroll(int dy){
        try {
                if (null != mTopTitleFLayout){
                    if (mRvCamperOnPageChangeListener.mHomeNavTitleDataArrayList.get(mViewPager.getCurrentItem()).getAlias().equals("recommend")){//只有推荐界面才做渐变色的变化

                        FLogUtils.e("test----","dy====="+dy);
                        mmRvScrollY += dy;
                        if (mmRvScrollY <= 0) {
                            FLogUtils.e("test----","-----恢复原样----透明色11111");
                            mTopTitleLayout.setBackgroundColor(getResources().getColor(com.telnono.lib.R.color.transparent));
                            mTopTitleLayout.setAlpha(1.0f);
                            mSearchLayoutLl.setBackground(getResources().getDrawable(R.drawable.white_color_eighteen_round_bg));
                        } else if (mmRvScrollY > 0 && mmRvScrollY <= height) {
                            FLogUtils.e("test----","---变色中----");
                            float scale = (float) mmRvScrollY / height;
                            int alpha = (int) (255 * scale);
                            FLogUtils.e("onTopTitleScroll","alpha====="+alpha);
                            mTopTitleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

                            int rvCamperSearchHeight = getResources().getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_18_fang);//背景的圆角
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(ColorUtils.blendARGB(getResources().getColor(com.telnono.lib.R.color.white),getResources().getColor(com.telnono.lib.R.color.color_F5F5F5),scale));
                            gradientDrawable.setCornerRadius(rvCamperSearchHeight);
                            gradientDrawable.setStroke(0,0);
                            mSearchLayoutLl.setBackground(gradientDrawable);
                        } else {
                            FLogUtils.e("test----","----恢复原样----透明色22222");
                            mTopTitleLayout.setBackgroundColor(getResources().getColor(com.telnono.lib.R.color.white));
                            mTopTitleLayout.setAlpha(1);
                            mSearchLayoutLl.setBackground(getResources().getDrawable(R.drawable.f5_color_eighteen_round_bg));
                        }


                    }
                }

        } catch (Throwable e) {
            e.printStackTrace();
            FLogUtils.e(e, true);
        }

    }
    int height = DensityUtil.dp2px(FangApp.getApp(),100);
}
