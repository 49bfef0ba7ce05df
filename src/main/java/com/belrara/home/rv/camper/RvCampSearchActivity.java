/*
 * Search screen with a keyword box above a tabbed ViewPager of result fragments. The tabs stay
 * invisible until a search runs. performSearch sends the typed keyword to the fragment on the
 * current page and then reveals the tabs. Changing page reruns the search without the
 * empty-keyword hint, so each newly selected tab receives the current keyword. Intent extras can
 * prefill the keyword and preselect a tab, and a SearchTabJumpEvent from the event bus also
 * switches tabs. Page fragments are reached through a weak-reference cache keyed by position,
 * which fills only as the pager instantiates items.
 */
package com.belrara.home.rv.camper;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.base.ui.BaseFragment;
import com.altalia.common.event.SearchTabJumpEvent;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.main.R;
import com.altalia.ui.utils.PagerSlidingTabStrip;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RvCampSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for a keyword to prefill. When it is present the soft keyboard starts
     * hidden.
     */
    public static final String SEARCH_KEY_WORDS_EXTRA = "search_key_words";
    /**
     * Intent extra key for the tab index to open. A missing extra reads as -1, meaning no tab is
     * requested.
     */
    public static final String SEARCH_LABEL_INDEX_EXTRA = "search_label_index";

    @BindView(R.id.title_main_layout)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    @BindView(R.id.rv_camper_search_viewPager)
    ViewPager mViewPager;

    @BindView(R.id.rv_camper_search_title_line_view)
    View mTitleLineView;

    @BindView(R.id.rv_camper_search_main_editText)
    EditText mSearchEditTextView;

    @BindArray(R.array.rv_camper_search_titles)
    String[] mTitles;

    /**
     * Shared by onClick to drop taps that follow another too quickly.
     */
    private ClickGuard clickGuard = new ClickGuard();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rv_camper_search_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        bindViews();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mViewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        // Pages within three of the current one stay instantiated, so their entries in the
        // adapter's cache stay live.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tabs are hidden until the first search, but INVISIBLE keeps their layout space.
        setSearchViewsVisible(false);
        mSearchEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or a hardware Enter key-down. The event is null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    ViewUtils.hideSoftInput(mSearchEditTextView);
                    mSearchEditTextView.clearFocus();
                    // Passing true makes an empty box show a toast instead of searching.
                    performSearch(true);
                    return true;
                }
                return false;
            }
        });
        Intent intent = getIntent();
        String keyword = intent.getStringExtra(SEARCH_KEY_WORDS_EXTRA);
        if (!TextUtils.isEmpty(keyword)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            mSearchEditTextView.setText(keyword);
            // Puts the cursor after the prefilled text.
            mSearchEditTextView.setSelection(keyword.length());
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Posted so the keyboard request runs after the EditText is attached and laid out.
            mSearchEditTextView.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showSoftInput(mSearchEditTextView);
                }
            });
        }

        final int position = intent.getIntExtra(SEARCH_LABEL_INDEX_EXTRA, -1);
        if (position != -1) {
            // Delayed 500 ms before switching tabs. If the index differs from the current page,
            // onPageSelected then runs performSearch(false) with whatever keyword is in the box.
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(position);
                }
            }, 500);
        }
    }

    @Override
    public void initData() {

    }

    private void setSearchViewsVisible(boolean show) {
        if (show) {
            ViewUtils.setVisibility(mViewPager, View.VISIBLE);
            ViewUtils.setVisibility(mPagerSlidingTabStrip, View.VISIBLE);
            ViewUtils.setVisibility(mTitleLineView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(mViewPager, View.INVISIBLE);
            ViewUtils.setVisibility(mPagerSlidingTabStrip, View.INVISIBLE);
            ViewUtils.setVisibility(mTitleLineView, View.INVISIBLE);
        }
    }

    private void performSearch(final boolean showSearchEmptyHint) {
        // No network means no search and no change to tab visibility.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        final String keyWords = mSearchEditTextView.getText().toString();
        // Only user-triggered searches reject an empty keyword. A page switch with an empty box
        // still calls setKeyword with "".
        if (TextUtils.isEmpty(keyWords) && showSearchEmptyHint) {
            ToastUtils.showToast(R.string.keywords_is_empty_str, Toast.LENGTH_LONG);
            return;
        }
        SearchPagerAdapter adapter = (SearchPagerAdapter) mViewPager.getAdapter();
        // Guards against the adapter being absent before initView has set it.
        if (adapter == null) {
            return;
        }

        // Only the fragment on the current page is told. Other pages get the keyword when they are
        // selected.
        adapter.setKeyword(keyWords, mViewPager.getCurrentItem());
        setSearchViewsVisible(true);
    }

    @OnClick(R.id.rv_camper_search_back_imageView)
    @Override
    public void onClick(View v) {
        if (clickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rv_camper_search_back_imageView) {
            onBackPressed();
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // 切换标签时按当前关键词重新搜索
            performSearch(false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Builds one fragment per title and remembers the live instance per position, so setKeyword
     * can reach the fragment the pager actually shows.
     */
    private class SearchPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Weak references do not keep fragments alive. Entries are added in instantiateItem and
         * removed in destroyItem.
         */
        private SparseArray<WeakReference<BaseFragment>> fragmentCache;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentCache = new SparseArray<>();
        }

        /**
         * Returns the cached fragment or builds a new one by position: 0 complex, 1 content, 2
         * user, and any other index Q&A. New instances are not cached here; instantiateItem does
         * that.
         */
        public BaseFragment getFragment(int position) {
            WeakReference<BaseFragment> fragmentWeakReference = fragmentCache.get(position);
            BaseFragment fragment = (fragmentWeakReference != null
                    ? fragmentWeakReference.get() : null);
            if (fragment == null) {
                fragment = position == 0
                        ? new RvCamperSearchComplexFragment()
                        : position == 1
                        ? new RvCamperSearchContentFragment()
                        : position == 2
                        ? new RvCamperSearchUserFragment()
                        : new RvCamperSearchQaFragment();
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns either a fragment restored from saved state or one from
            // getItem, so caching here covers both.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever the adapter reports a data
            // change.
            return POSITION_NONE;
        }

        /**
         * Does nothing when the page has not been instantiated or its fragment has been collected.
         * Every page fragment must implement SearchListener, or the cast throws
         * ClassCastException.
         */
        public void setKeyword(String keyword, int position) {
            WeakReference<BaseFragment> fragmentWeakReference = fragmentCache.get(position);
            BaseFragment fragment = fragmentWeakReference != null
                    ? fragmentWeakReference.get() : null;
            if (fragment != null) {
                ((SearchListener) fragment).onKeywordChanged(keyword);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpUserSearchTab(final SearchTabJumpEvent event) {
        // Switches without a scroll animation, and the page change still triggers a search through
        // pageChangeListener.
        mViewPager.setCurrentItem(event.position, false);
    }


    @Override
    protected void onDestroy() {
        // Detaches the listener so page changes during teardown do not call performSearch.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroy();
    }




    /**
     * Implemented by each result fragment so it can receive the keyword for its tab.
     */
    public interface SearchListener {
        void onKeywordChanged(String keyword);
    }
}
