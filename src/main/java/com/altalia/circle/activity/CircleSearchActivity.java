/*
 * Shows circle categories as swipeable tabs, each page a CircleSearchResultFragment given its
 * category id. initView asks the presenter for the category list; the result builds the pager
 * adapter and tab titles, then selects the tab flagged as the hot-circle tab. Every page selection
 * calls startSearch, which reads the search field and hands its text to the fragment at the
 * current position. That fragment is found through weak references the adapter records in
 * instantiateItem and drops in destroyItem. Tapping the search field opens SearchCircleActivity,
 * and a JumpHotCircleTabEBData event moves the pager to the tab whose id is "-1".
 */
package com.altalia.circle.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseFragment;
import com.altalia.circle.fragment.CircleSearchResultFragment;
import com.altalia.eb.bean.JumpHotCircleTabEBData;
import com.altalia.listener.SearchStartListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.CircleSearchTypeInter;
import com.altalia.mvp.presenter.CircleSearchTypePresenter;
import com.altalia.other.business.circle.searchCircle.view.SearchCircleActivity;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.response.bean.CircleSearchTypeBean;
import com.altalia.response.bean.CircleSearchTypeListData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子-搜索圈子页面
 */
public class CircleSearchActivity extends MVPBaseActivity<CircleSearchTypeInter, CircleSearchTypePresenter> implements CircleSearchTypeInter {
    @BindView(R.id.circle_search_editText)
    EditText mSearchEditText;
    @BindView(R.id.common_slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.circle_search_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.title_layout_title_textView)
    TextView mTitleTextView;

    /**
     * Filters rapid repeat taps on the back button in onClick.
     */
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set while the base class's onCreate
        // runs.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CircleSearchTypePresenter createPresenter() {
        return new CircleSearchTypePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_circle_search;
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getCircleSearchType();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mTitleTextView.setText(R.string.all_circles_str);
        // The title takes focus at start so that the search field does not begin focused.
        mTitleTextView.setFocusable(true);
        mTitleTextView.setFocusableInTouchMode(true);
        mTitleTextView.requestFocus();

        // Tapping the field opens SearchCircleActivity instead of editing text on this page.
        mSearchEditText.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                SearchCircleActivity.start(CircleSearchActivity.this, false);
            }
        });


        getCircleSearchType();
    }

    /**
     * Without network this shows failure view 1; the same method runs again from retryGetData.
     */
    private void getCircleSearchType() {
        if (NetWorkUtils.isNetworkAvailable(this, false)) {
            showLoadingView();
            mPresenter.getSearchTypeList();
        } else {
            showLoadingFailedView(1);
        }
    }

    /**
     * 获取圈子搜索类型列表的结果回调
     *
     * @param commonResponse
     */
    @Override
    public void onGetCircleTypeListResult(CommonResponse<CircleSearchTypeListData> commonResponse) {
        hideLoadingView();
        CircleSearchTypeListData circleSearchTypeListData = commonResponse.getData();
        // A null or empty category list shows failure view 2, the same view used when the request
        // fails.
        if (circleSearchTypeListData == null || ListUtils.isEmpty(circleSearchTypeListData.getList())) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            ArrayList<CircleSearchTypeBean> searchTypeList = circleSearchTypeListData.getList();
            int tabNum = searchTypeList.size();
            // Defaults to the first tab. If several categories are flagged, the last one wins; for
            // example, flags at positions 1 and 3 select tab 3.
            int hotCircleTabIndex = 0;
            String[] titles = new String[tabNum];
            for (int i = 0; i < tabNum; i++) {
                CircleSearchTypeBean bean = searchTypeList.get(i);
                titles[i] = bean.getTitle();
                if (bean.isHotCircleTab()) {
                    hotCircleTabIndex = i;
                }
            }
            mViewPager.setAdapter(new CircleSearchContentPagerAdapter(getSupportFragmentManager(), searchTypeList));
            // Keeps up to three pages on each side of the current one alive, so their fragments
            // stay reachable through the weak-reference map.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.addOnPageChangeListener(onPageChangeListener);
            mSlidingTabLayout.setViewPager(mViewPager, titles);

            final int index = hotCircleTabIndex;
            // Posted so the selection runs on a later turn of the main thread, after the adapter
            // and tab layout set above are in place.
            mViewPager.post(()->mViewPager.setCurrentItem(index));
        }
    }

    /**
     * 获取圈子搜索类型列表请求失败
     *
     * @param responseString
     */
    @Override
    public void onGetCircleTypeListFailed(String responseString) {
        hideLoadingView();
        showLoadingFailedView(2);
    }

    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        // A true result from the check drops the click.
        if (mAntiShake.check(v)) {
            return;
        }
        if (v.getId() == R.id.title_layout_left_imageView) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the page listener before teardown, so page changes from then on no longer
        // trigger startSearch.
        mViewPager.removeOnPageChangeListener(onPageChangeListener);
        super.onDestroy();
    }

    /**
     * Pages one CircleSearchResultFragment per category; mTitles holds the categories in tab
     * order.
     */
    private class CircleSearchContentPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps position to live fragment, held weakly so the map never keeps a fragment alive;
         * filled in instantiateItem and cleared in destroyItem.
         */
        private SparseArray<WeakReference<BaseFragment>> fragments = new SparseArray<>();
        private ArrayList<CircleSearchTypeBean> mTitles;

        public CircleSearchContentPagerAdapter(FragmentManager fm, ArrayList<CircleSearchTypeBean> titles) {
            super(fm);
            this.mTitles = titles;
        }

        public ArrayList<CircleSearchTypeBean> getData() {
            return mTitles;
        }

        @Override
        public BaseFragment getItem(int position) {
            // A fragment still alive at this position is returned as is; otherwise a new one is
            // built with the category id as its argument. The new fragment enters the map only
            // when instantiateItem receives it.
            WeakReference<BaseFragment> weakReference = fragments.get(position);
            BaseFragment baseFragment = weakReference != null ? weakReference.get() : null;
            if (baseFragment != null) {
                return baseFragment;
            }

            CircleSearchTypeBean bean = mTitles.get(position);
            baseFragment = new CircleSearchResultFragment();

            Bundle bundle = new Bundle();
            bundle.putString("circle_search_type_extra", bean.getId());
            baseFragment.setArguments(bundle);

            return baseFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The parent class may hand back a fragment it restored itself without calling
            // getItem, so the reference is recorded here for every fragment actually placed in the
            // pager.
            BaseFragment baseFragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<>(baseFragment));
            return baseFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null category gives no title; a position outside the list throws from get.
            CircleSearchTypeBean bean = mTitles.get(position);
            return bean == null ? null : bean.getTitle();
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.size();
        }

        /**
         * Only reaches a fragment still alive at that position. The fragment must implement
         * SearchStartListener, or the cast throws ClassCastException.
         */
        public void startSearch(String keyword, int position) {
            WeakReference<BaseFragment> weakReference = fragments.get(position);
            BaseFragment baseFragment = weakReference == null ? null : weakReference.get();
            if (baseFragment != null) {
                ((SearchStartListener) baseFragment).startSearch(keyword);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 在当前页执行搜索
     *
     * @param needToast
     */
    private void startSearch(boolean needToast) {
        // Stops without searching when there is no network.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        // Null until the category list has loaded and the adapter has been set.
        CircleSearchContentPagerAdapter contentPagerAdapter = (CircleSearchContentPagerAdapter) mViewPager.getAdapter();
        if (contentPagerAdapter == null) {
            return;
        }
        int currentPager = mViewPager.getCurrentItem();
        String keyword = mSearchEditText.getText().toString();
        contentPagerAdapter.startSearch(keyword, currentPager);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each tab switch reruns the search on the newly selected page with whatever text the
            // search field holds, so every category shows results for the same keyword.
            startSearch(false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Delivered on the main thread because it changes the pager. The loop stops at the first
     * category whose id is "-1", and nothing happens before the categories have loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpHotCircleTab(JumpHotCircleTabEBData jumpHotCircleTabEBData) {
        CircleSearchContentPagerAdapter contentPagerAdapter = (CircleSearchContentPagerAdapter) mViewPager.getAdapter();
        if (contentPagerAdapter == null) {
            return;
        }
        ArrayList<CircleSearchTypeBean> searchTypeBeanList = contentPagerAdapter.getData();
        if (ListUtils.isEmpty(searchTypeBeanList)) {
            return;
        }
        int size = searchTypeBeanList.size();
        for (int i = 0; i < size; i++) {
            CircleSearchTypeBean bean = searchTypeBeanList.get(i);
            if ("-1".equals(bean.getId())) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
