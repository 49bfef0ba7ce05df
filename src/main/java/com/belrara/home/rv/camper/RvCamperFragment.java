/*
 * Shows a tab strip over a pager whose tabs come from navigation titles that the presenter loads.
 * onViewCreated and onLazyLoad each call loadData, which checks the network, shows loading and
 * asks the presenter; the reply arrives in showNavTitles or showError, and on success setupTabs
 * builds the pager adapter and preselects a tab. The inner adapter picks a page fragment from each
 * title's type and keeps weak references to the pages it has instantiated, keyed by position. Page
 * selection and the two EventBus events reach pages through that adapter, and both event handlers
 * return early while no adapter is set.
 */
package com.belrara.home.rv.camper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.mvp.BaseFragment;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.ui.BaseUiFragment;
import com.altalia.event.bean.PublishDynamicsEvent;
import com.altalia.eventbus.event.ScrollTopEvent;
import com.altalia.event.bean.VideoPlayEvent;
import com.altalia.mvp.view.RvCamperView;
import com.altalia.mvp.presenter.RvCamperPresenter;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.utils.ClickGuard;
import com.altalia.home.qa.QaFragment;
import com.altalia.main.R;
import com.altalia.response.bean.HomeNavTitleData;
import com.altalia.ui.utils.PagerSlidingTabStrip;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房车圈
 */

public final class RvCamperFragment extends BaseFragment implements View.OnClickListener, RvCamperView {

    @BindView(R.id.title_main_layout)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.rv_camper_viewPager)
    ViewPager            mViewPager;
    @BindView(R.id.rv_camper_title_line_view)
    View                 mLineView;
    /**
     * One guard is shared by every click on the search entry, so onClick drops taps that
     * ClickGuard reports as too fast.
     */
    private ClickGuard clickGuard = new ClickGuard();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * initData runs before super.onCreate, so whatever it prepares exists before the base
     * fragment's own creation logic runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initData();
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the presenter that createPresenter returns; loadData later casts mPresenter back to
     * RvCamperPresenter, so an override must return that type or a subclass.
     */
    protected RvCamperPresenter newPresenter() {
        return new RvCamperPresenter();
    }

    @Override
    public void initView(View view) {

        // Status bar height in pixels is added to both search views' top margins so they sit below
        // the status bar; with a 24 px status bar and an 8 px margin dimension, each topMargin
        // becomes 32.
        int heightOff = ScreenUtils.getStatusBarHeight(getFragmentContext());

        //搜索条margin
        View searchTitleView = view.findViewById(R.id.rv_camper_title_search_textView);
        ViewGroup.MarginLayoutParams searchTitleLp = (ViewGroup.MarginLayoutParams) searchTitleView.getLayoutParams();
        searchTitleLp.topMargin = getFragmentResources().getDimensionPixelOffset(R.dimen.standard_sss_small_margin) + heightOff;


        //搜索icon margin
        View searchIcon = view.findViewById(R.id.rv_camper_title_search_imageView);
        ViewGroup.MarginLayoutParams searchIconLp = (ViewGroup.MarginLayoutParams) searchIcon.getLayoutParams();
        searchIconLp.topMargin = getFragmentResources().getDimensionPixelOffset(R.dimen.standard_sss_small_margin) + heightOff;

        // The tab strip gets no status bar offset; its top margin is forced to zero whatever the
        // layout sets.
        ViewGroup.MarginLayoutParams pagerSlidingTabLp = (ViewGroup.MarginLayoutParams) mPagerSlidingTabStrip.getLayoutParams();
        pagerSlidingTabLp.topMargin = 0;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The titles are requested as soon as the view exists; onLazyLoad sends the same request
        // again, and each call starts a new presenter request.
        loadData();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData();
    }

    /**
     * Without a network it shows state 1 and returns before showLoading, so no loading indicator
     * is left to hide; otherwise the presenter replies through showNavTitles or showError, and
     * both call hideLoading.
     */
    private void loadData() {
        if (!NetWorkUtils.isNetworkAvailable(getFragmentContext(), false)) {
            showState(1);
            return;
        }
        showLoading();
        ((RvCamperPresenter) mPresenter).loadNavTitles();
    }

    /**
     * Each call installs a fresh adapter for the given titles, replacing any earlier one, then
     * binds the tab strip to the pager so tab labels come from getPageTitle.
     */
    private void setupTabs(final ArrayList<HomeNavTitleData> navTitles) {
        ViewUtils.setVisibility(mLineView, View.VISIBLE);
        mViewPager.setAdapter(new RvCamperPagerAdapter(getChildFragmentManager(), navTitles));
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // The listener is set on the tab strip rather than on the pager; only onPageSelected does
        // anything, telling the page at the new position that its tab was chosen.
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                final RvCamperPagerAdapter adapter = (RvCamperPagerAdapter) mViewPager.getAdapter();
                // getFragment returns the live page from the weak cache when there is one,
                // otherwise it builds a new fragment from the title data.
                final BaseUiFragment fragment = adapter.getFragment(position);
                if (fragment == null) {
                    return;
                }
                fragment.onTabSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Preselects the first tab whose title equals the literal below; if none matches, the
        // pager stays on position 0. The switch is posted so it runs later on the main thread
        // after setupTabs returns, and break keeps later matches from overriding the first.
        final int count = navTitles.size();
        for (int i = 0; i < count; i++) {
            final HomeNavTitleData navTitle = navTitles.get(i);
            if ("推荐".equals(navTitle.getTitle())) {
                final int index = i;
                mViewPager.post(() -> mViewPager.setCurrentItem(index));
                break;
            }
        }
    }

    /**
     * The binding already debounces clicks and ClickGuard filters again. The search screen is
     * started from the activity that CustomerActivityManager reports as current, not from this
     * fragment.
     */
    @OnClick(R.id.rv_camper_title_search_textView)
    @Override
    public void onClick(View v) {
        if (clickGuard.isFastClick()) {
            return;
        }
        final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        activity.startActivity(new Intent(activity, RvCampSearchActivity.class));
    }

    /**
     * Scrolls only the page currently shown; it does nothing before setupTabs has installed an
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollTop(ScrollTopEvent event) {
        final RvCamperPagerAdapter adapter = (RvCamperPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        final BaseUiFragment fragment = adapter.getFragment(mViewPager.getCurrentItem());
        if (fragment == null) {
            return;
        }
        fragment.scrollToTop();
    }

    /**
     * After a successful publish, switches to the first tab whose title matches the literal below;
     * with no adapter or no matching title the pager stays where it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishDynamicsSuccess(PublishDynamicsEvent event) {
        final RvCamperPagerAdapter adapter = (RvCamperPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            if ("房车圈".equals(adapter.getPageTitle(i))) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }

    }

    @Override
    public void showNavTitles(CommonListResponse<HomeNavTitleData> response) {
        hideLoading();
        ArrayList<HomeNavTitleData> navTitles = response.getData();
        // A list that ListUtils reports as empty gets the same state 2 as a request error, so
        // setupTabs is only reached with at least one title.
        if (ListUtils.isEmpty(navTitles)) {
            showState(2);
            return;
        }
        showContent();
        setupTabs(navTitles);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        showState(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv_camper;
    }

    /**
     * Forwards a video play event to the current page, using peekFragment so no page is created
     * just to receive it; pages other than RvCamperContentFragment are passed over.
     */
    private void forwardContentEvent(VideoPlayEvent event) {
        final int prevIndex = mViewPager.getCurrentItem();
        final RvCamperPagerAdapter adapter = (RvCamperPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        final BaseUiFragment fragment = adapter.peekFragment(prevIndex);
        if (fragment instanceof RvCamperContentFragment) {
            ((RvCamperContentFragment) fragment).onVideoPlayStateChanged(event);
        }
    }

    /**
     * Maps each navigation title to one page; positions are the indices of navTitles, which also
     * supply the count and the tab titles.
     */
    private class RvCamperPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps positions to instantiated pages, filled in instantiateItem and cleared in
         * destroyItem; weak references keep this cache from holding pages alive on its own.
         */
        private SparseArray<WeakReference<BaseUiFragment>> fragmentCache = new SparseArray<>();
        private ArrayList<HomeNavTitleData>                navTitles;

        public RvCamperPagerAdapter(FragmentManager fm, ArrayList<HomeNavTitleData> navTitles) {
            super(fm);
            this.navTitles = navTitles;
        }

        public BaseUiFragment getFragment(int position) {
            final WeakReference<BaseUiFragment> weakReference = fragmentCache.get(position);
            final BaseUiFragment weakRefFragment = weakReference != null ? weakReference.get() : null;
            if (weakRefFragment != null) {
                return weakRefFragment;
            }
            // With nothing cached, a new unattached page is built from the title's type. Every
            // branch passes the query under home_info_query, and a null or unknown type falls to
            // the last branch. For example, type "follow" with query q gives a
            // RvCamperContentFragment with rv_dynamics_state 2 and home_info_query q.
            final HomeNavTitleData navTitle = navTitles.get(position);
            final String type = navTitle.getType();
            final String query = navTitle.getQuery();
            final BaseUiFragment fragment;
            final Bundle bundle;
            if ("feed".equals(type)) {
                fragment = new RvCamperContentFragment();
                bundle = new Bundle();
                bundle.putInt("rv_dynamics_state", 1);
                bundle.putString("home_info_query", query);
                fragment.setArguments(bundle);
            } else if ("follow".equals(type)) {
                fragment = new RvCamperContentFragment();
                bundle = new Bundle();
                bundle.putInt("rv_dynamics_state", 2);
                bundle.putString("home_info_query", query);
                fragment.setArguments(bundle);
            } else if ("faq".equals(type)) {
                fragment = new QaFragment();
                bundle = new Bundle();
                bundle.putString("home_info_query", query);
                fragment.setArguments(bundle);
            } else {
                fragment = new HomeInfoContentFragment();
                bundle = new Bundle();
                bundle.putString("home_info_query", query);
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        /**
         * FragmentStatePagerAdapter calls this only when it holds no fragment for the position, so
         * each new page comes from getFragment's type switch.
         */
        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        /**
         * POSITION_NONE makes the pager destroy and recreate every page whenever
         * notifyDataSetChanged is called, instead of keeping existing ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast needs every page to be a BaseUiFragment, which getFragment provides; the
            // returned instance, new or restored, replaces any earlier cache entry for that
            // position.
            final BaseUiFragment fragment = (BaseUiFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the entry first means getFragment and peekFragment stop seeing the page
            // once the pager discards it.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return navTitles.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return navTitles.size();
        }

        /**
         * Reads the cache only and never creates a page, unlike getFragment.
         */
        public BaseUiFragment peekFragment(int position) {
            return fragmentCache.get(position).get();
        }
    }

}
