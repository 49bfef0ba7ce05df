/*
 * Drives a search screen made of a tabbed ViewPager of result fragments and a suggestion list
 * shown while typing. initView inflates the search box from a stub and reads a starting keyword
 * and tab from the intent, either a data URI's key parameter or extras. It then either fills the
 * box and searches after a delay or opens the keyboard. Text changes ask the presenter for
 * suggestions, which come back through the success or failure callback and fill the suggestion
 * list. Submitting, picking a suggestion or changing tab calls startSearch, which passes the
 * keyword to the current page's fragment through the pager adapter's weak-reference cache.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindDimen;
import butterknife.BindView;

import com.common.utils.thread.ThreadPoolUtils;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseFragment;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.SearchMoreEBData;
import com.altalia.listener.SearchStartListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.RvCampSearchInter;
import com.altalia.mvp.presenter.RvCampSearchPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleSearchAssociateContentData;
import com.altalia.response.vehicle.VehicleSearchData;
import com.altalia.response.vehicle.VehicleSearchDataList;
import com.altalia.ui.utils.PagerSlidingTabStrip;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.SearchAssociateViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房车查找界面
 */
public final class RvCampSearchActivity extends MVPBaseActivity<RvCampSearchInter, RvCampSearchPresenter> implements RvCampSearchInter {
    /**
     * Extra key for the tab index to open; when absent, mIndex falls back to -1 and no tab is
     * forced.
     */
    public static final String SEARCH_LABEL_INDEX_EXTRA = "search_label_index";
    /**
     * Extra key for a starting keyword; only read when the intent carries no data URI.
     */
    public static final String SEARCH_KEY_WORDS_EXTRA = "search_key_words";

    /**
     * One-shot flag that swallows the afterTextChanged fired by filling in the starting keyword,
     * so that fill does not request suggestions; the search for it is started separately after a
     * delay.
     */
    private boolean isFristHasWrods = false;
    @BindView(R.id.rv_camper_search_title_line_view)
    View mTitleLineView;
    @BindView(R.id.title_main_layout)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.rv_camper_search_viewPager)
    ViewPager mViewPager;
    @BindArray(R.array.rv_camper_search_titles)
    String[] mTitles;
    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindView(R.id.standard_title_layout)
    View mStandardTitleLayout;
    @BindView(R.id.title_search_viewStub)
    ViewStub mTitleSearchViewStub;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.associate_recycler_view)
    RecyclerView associateRecyclerView;
    @BindView(R.id.track_matte_view)
    View trackMatteView;
    /**
     * Lives inside the inflated title stub, so it is null until initView has inflated the stub and
     * looked it up.
     */
    private EditText mSearchEditTextView;
    /** 点击底部标签进入，携带的index */
    private int mIndex;

    /**
     * One-shot flag set just before a suggestion's name is written into the box, so the resulting
     * text change does not fetch suggestions again.
     */
    private boolean isSetKeyWord;
    /** 是否为从intent中取出的值去判断的 */
    private boolean isFromVehicle;

    /**
     * Reused for every suggestion response: it is cleared and refilled each time and then handed
     * to the suggestion adapter.
     */
    private ArrayList<VehicleSearchAssociateContentData> associateContentDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus is enabled before super.onCreate runs; jumpUserSearchTab then receives
        // SearchMoreEBData events on the main thread.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The search box only exists after the stub is inflated, so this must come before any
        // lookup of title_search_editText.
        mTitleSearchViewStub.inflate();
        mSearchEditTextView = findViewById(R.id.title_search_editText);
        ViewUtils.setViewVisibility(findViewById(R.id.title_search_delete_imageView), View.GONE);
        mSearchEditTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_normal_search_icon, 0, 0, 0);
        mSearchEditTextView.setHint(R.string.rv_camper_search_hint_str);
        mSearchEditTextView.setCompoundDrawablePadding(viewSize5);
        mSearchEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's search action, or for a hardware Enter key on key-down
                // only, so a single key press is not handled twice.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // 搜索
                    mPresenter.cancelRequest();
                    ViewUtils.hideSoftKeyboard(mSearchEditTextView);
                    RvCampSearchActivity.this.mSearchEditTextView.clearFocus();

                    // The first submit after arriving with the vehicle flag only flips the flag
                    // and jumps to tab 1, leaving the search to the page-change listener; every
                    // later submit searches directly with the empty-keyword toast on.
                    if (isFromVehicle) {
                        isFromVehicle = !isFromVehicle;
                        mViewPager.setCurrentItem(1, false);
                    } else {
                        startSearch(true);
                    }

                    // The suggestion list and its matte are hidden half a second later rather than
                    // now, which also hides a list shown again within that interval.
                    ThreadPoolUtils.INST.excuteInMainThreadDelayMillis(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
                            ViewUtils.setViewVisibility(trackMatteView, View.GONE);
                        }
                    }, 500);

                    return true;
                }
                return false;
            }
        });
        final TextView mTitleCancelTextView = findViewById(R.id.title_cancel_textView);
        mTitleCancelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
        mTitleCancelTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mStandardTitleLayout.getLayoutParams();
        params.topMargin = viewSize5;
        mViewPager.setAdapter(new RvCamperSearchContentPagerAdapter(getSupportFragmentManager()));
        // Keeps up to three pages on each side alive, so their fragments stay in the adapter's
        // cache and can receive startSearch.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        mPagerSlidingTabStrip.setTextColorResource(R.color.theme_gray_color);
        mPagerSlidingTabStrip.setSelectedTextColorResource(R.color.theme_black_color);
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
        // Result tabs start invisible but still take up their layout space; startSearch reveals
        // them.
        showOrHiddenSearchContentView(false);

        Intent receiveDataIntent = getIntent();
        isFromVehicle = TextUtils.equals(receiveDataIntent.getStringExtra("from_where"), "vehicle_app_home_activity");

        Uri uri = receiveDataIntent.getData();
        // Resolves the starting tab: a data URI with a non-empty key parameter opens tab 2, a URI
        // without one opens none, and otherwise the index extra is used, defaulting to -1.
        mIndex = -1;
        String searchKeyWords = null;
        if (uri != null) {
            searchKeyWords = uri.getQueryParameter("key");
            if (!TextUtils.isEmpty(searchKeyWords)) {
                mIndex = 2;
            }
        } else {
            searchKeyWords = receiveDataIntent.getStringExtra(SEARCH_KEY_WORDS_EXTRA);
            // Intent没有值的话，返回 -1
            mIndex = receiveDataIntent.getIntExtra(SEARCH_LABEL_INDEX_EXTRA, -1);
        }
        // The tab switch is posted 200 ms later instead of being made now; the switch fires
        // onPageSelected, which runs startSearch(false).
        if (mIndex != -1) {
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(mIndex);
                }
            }, 200);
        }

        mSearchEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyWords = editable.toString().trim();
                // An empty or whitespace-only box hides the suggestions and sends no request.
                if (TextUtils.isEmpty(keyWords)) {
                    ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
                    ViewUtils.setViewVisibility(trackMatteView, View.GONE);
                    return;
                }

                if (isFristHasWrods) {
                    isFristHasWrods = false;
                    return;
                }

                if (isSetKeyWord) {
                    isSetKeyWord = false;
                } else {
                    // Any in-flight suggestion request is cancelled before asking for the new
                    // keyword's suggestions.
                    mPresenter.cancelRequest();
                    mPresenter.getSearchAssociateData(keyWords);
                }
            }
        });

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only the finger-up event is examined; every other touch event passes through to
                // the pager.
                if (action != MotionEvent.ACTION_UP) {
                    return false;
                }

                // While suggestions are showing, the release is consumed so the pager does not act
                // on it, and a release outside the list's on-screen bounds hides the list. Raw
                // screen coordinates are compared with the list's screen location.
                if (associateRecyclerView != null && associateRecyclerView.getVisibility() == View.VISIBLE) {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    boolean isContains = ViewUtils.calcViewScreenLocation(associateRecyclerView).contains(x, y);
                    if (!isContains) {
                        ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });

        // With a starting keyword, the keyboard stays hidden and the box is filled, with the flag
        // swallowing that text change and the caret placed at the end. After 800 ms the
        // suggestions are hidden and a search runs.
        if (!TextUtils.isEmpty(searchKeyWords)) {
            isFristHasWrods = true;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            mSearchEditTextView.setText(searchKeyWords);
            mSearchEditTextView.setSelection(searchKeyWords.length());

            ThreadPoolUtils.INST.excuteInMainThreadDelayMillis(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
                    ViewUtils.setViewVisibility(trackMatteView, View.GONE);
                    startSearch(true);
                }
            }, 800);
        } else {
            isFristHasWrods = false;
            // Without a starting keyword, the keyboard is requested both through the window mode
            // and a posted call made after the box is laid out.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mSearchEditTextView.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showSoftKeyboard(mSearchEditTextView);
                }
            });
        }
    }

    /**
     * Uses INVISIBLE rather than GONE when hiding, so the pager, tab strip and line keep their
     * space in the layout.
     */
    private void showOrHiddenSearchContentView(boolean isShow) {
        if (isShow) {
            ViewUtils.setViewVisibility(mViewPager, View.VISIBLE);
            ViewUtils.setViewVisibility(mPagerSlidingTabStrip, View.VISIBLE);
            ViewUtils.setViewVisibility(mTitleLineView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mViewPager, View.INVISIBLE);
            ViewUtils.setViewVisibility(mPagerSlidingTabStrip, View.INVISIBLE);
            ViewUtils.setViewVisibility(mTitleLineView, View.INVISIBLE);
        }
    }

    /**
     * When isToast is false, an empty box is not rejected and the empty string is still passed to
     * the fragment. The keyword is sent untrimmed. Nothing happens if the network check fails or
     * the pager has no adapter.
     */
    private void startSearch(boolean isToast) {
        if (!NetWorkUtils.isNetworkAvailable(RvCampSearchActivity.this, true)) {
            return;
        }
        String keyWords = mSearchEditTextView.getText().toString();
        if (TextUtils.isEmpty(keyWords) && isToast) {
            FToastUtils.toastCenter(R.string.keywords_is_empty_str);
            return;
        }
        RvCamperSearchContentPagerAdapter adapter = (RvCamperSearchContentPagerAdapter) mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Only the fragment of the visible page receives the keyword; other cached pages search
        // again when they are selected, through onPageSelected.
        adapter.startSearch(keyWords, mViewPager.getCurrentItem());
        showOrHiddenSearchContentView(true);
    }

    @Override
    protected RvCampSearchPresenter createPresenter() {
        return new RvCampSearchPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_rv_camper_search_layout;
    }

    @Override
    public void initData() {
        associateContentDataList = new ArrayList<>();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpUserSearchTab(SearchMoreEBData event) {
        mViewPager.setCurrentItem(event.jumpToIndex, false);
    }

    @Override
    public void onGetSearchAssociateDataSuccess(CommonResponse<VehicleSearchDataList> response) {
        VehicleSearchDataList data = response.getData();
        // A response without data hides the suggestion list and matte.
        if (data == null) {
            ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
            ViewUtils.setViewVisibility(trackMatteView, View.GONE);
            return;
        }
        // If the box was cleared while the request was in flight, the late response is dropped and
        // the list is hidden.
        if (mSearchEditTextView != null && TextUtils.isEmpty(mSearchEditTextView.getText().toString().trim())) {
            ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
            ViewUtils.setViewVisibility(trackMatteView, View.GONE);
            return;
        }

        SearchAssociateAdapter adapter = (SearchAssociateAdapter) associateRecyclerView.getAdapter();
        // The adapter and vertical layout manager are created on the first response only; later
        // responses reuse them.
        if (adapter == null) {
            adapter = new SearchAssociateAdapter(mContext, new OnAssociateItemClickListener());
            associateRecyclerView.setHasFixedSize(false);
            associateRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            associateRecyclerView.setAdapter(adapter);
        }

        // Rows are built in the order brands, series, models, tagged with viewType 1, 2 and 3. For
        // example, 2 brands, no series and 1 model give three rows of types 1, 1, 3.
        associateContentDataList.clear();
        /** 品牌 */
        ArrayList<VehicleSearchData> barandlist = data.getBarandlist();
        if (!ListUtils.isEmpty(barandlist)) {
            for (int i = 0; i < barandlist.size(); i++) {
                VehicleSearchData vehicleSearchData = barandlist.get(i);
                VehicleSearchAssociateContentData vehicleSearchAssociateContentData = new VehicleSearchAssociateContentData();
                vehicleSearchAssociateContentData.viewType = 1;
                vehicleSearchAssociateContentData.vehicleSearchData = vehicleSearchData;

                associateContentDataList.add(vehicleSearchAssociateContentData);
            }
        }
        /** 系列 */
        ArrayList<VehicleSearchData> serieslist = data.getSerieslist();
        if (!ListUtils.isEmpty(serieslist)) {
            for (int i = 0; i < serieslist.size(); i++) {
                VehicleSearchData vehicleSearchData = serieslist.get(i);
                VehicleSearchAssociateContentData vehicleSearchAssociateContentData = new VehicleSearchAssociateContentData();
                vehicleSearchAssociateContentData.viewType = 2;
                vehicleSearchAssociateContentData.vehicleSearchData = vehicleSearchData;

                associateContentDataList.add(vehicleSearchAssociateContentData);
            }
        }
        /** 车型 */
        ArrayList<VehicleSearchData> modellist = data.getModellist();
        if (!ListUtils.isEmpty(modellist)) {
            for (int i = 0; i < modellist.size(); i++) {
                VehicleSearchData vehicleSearchData = modellist.get(i);
                VehicleSearchAssociateContentData vehicleSearchAssociateContentData = new VehicleSearchAssociateContentData();
                vehicleSearchAssociateContentData.viewType = 3;
                vehicleSearchAssociateContentData.vehicleSearchData = vehicleSearchData;

                associateContentDataList.add(vehicleSearchAssociateContentData);
            }
        }
        // The list and matte are shown only when at least one row was built. The adapter is
        // updated in both cases, so an empty result also clears old rows.
        if (ListUtils.isEmpty(associateContentDataList)) {
            ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
            ViewUtils.setViewVisibility(trackMatteView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(associateRecyclerView, View.VISIBLE);
            ViewUtils.setViewVisibility(trackMatteView, View.VISIBLE);
        }

        adapter.updateData(associateContentDataList);
    }

    @Override
    public void onGetSearchAssociateDataFailed(String message) {
        ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
        ViewUtils.setViewVisibility(trackMatteView, View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener added in initView, so it does not fire during the pager's
        // teardown.
        mViewPager.removeOnPageChangeListener(onPageChangeListener);
        super.onDestroy();
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            startSearch(false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Caches each page's live fragment by position under a weak reference, so startSearch can
     * reach the fragment the pager is currently showing.
     */
    private class RvCamperSearchContentPagerAdapter extends FragmentStatePagerAdapter {
        private SparseArray<WeakReference<BaseFragment>> fragments = new SparseArray<>();

        public RvCamperSearchContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            // Returns the cached fragment if it is still alive; otherwise a new one is made per
            // position. Positions 0 to 4 map to fixed fragments, and any other position, such as
            // 5, gets the dealer fragment.
            WeakReference<BaseFragment> weakReference = fragments.get(position);
            BaseFragment fragment = weakReference != null ? weakReference.get() : null;
            if (fragment != null) {
                return fragment;
            }

            if (position == 0) {
                return new RvCamperSearchComplexFragment();
            } else if (position == 1) {
                return new RvCamperSearchVehicleFragment();
            } else if (position == 2) {
                return new RvCamperSearchContentFragment();
            } else if (position == 3) {
                return new RvCamperSearchUserFragment();
            } else if (position == 4) {
                return new RvCamperSearchQaFragment();
            }

            return new RvCamperSearchDealerFragment();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment the base class attaches or restores is recorded here, which is the only
            // place the cache is filled.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<BaseFragment>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is dropped when the pager discards a page, so startSearch cannot reach a
            // detached fragment.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            // The tab count comes from the title array, so getItem must cover every index in it.
            return mTitles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as changed makes the pager rebuild all pages whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        /**
         * Each cached page fragment must implement SearchStartListener for this cast to succeed. A
         * page that is not cached or was collected is skipped without searching.
         */
        public void startSearch(String keyWord, int position) {
            WeakReference<BaseFragment> weakReference = fragments.get(position);
            BaseFragment fragment = weakReference != null ? weakReference.get() : null;
            if (fragment != null) {
                ((SearchStartListener) fragment).startSearch(keyWord);
            }
        }
    }

    private class OnAssociateItemClickListener implements OnItemClickListener<VehicleSearchAssociateContentData> {

        @Override
        public void onItemClick(View view, VehicleSearchAssociateContentData data, int position) {
            VehicleSearchData vehicleSearchData = data.vehicleSearchData;
            // Set before setText, so the text change this causes does not fetch suggestions for
            // the chosen name.
            isSetKeyWord = true;
            mSearchEditTextView.setText(vehicleSearchData.getName());
            mSearchEditTextView.setSelection(vehicleSearchData.getName().length());

            // Tab 1 is searched directly when it is already showing. Otherwise the switch to it
            // fires onPageSelected, which runs startSearch(false) with the new text.
            if (mViewPager.getCurrentItem() == 1) {
                startSearch(false);
            } else {
                mViewPager.setCurrentItem(1, false);
                showOrHiddenSearchContentView(true);
            }

            ViewUtils.setViewVisibility(associateRecyclerView, View.GONE);
            ViewUtils.setViewVisibility(trackMatteView, View.GONE);
            ViewUtils.hideSoftKeyboard(mSearchEditTextView);
        }
    }

    /**
     * Uses one row layout for every viewType and passes clicks to the activity's suggestion click
     * listener through the view holder.
     */
    private final static class SearchAssociateAdapter extends BaseRecyclerAdapter<VehicleSearchAssociateContentData, RecyclerView.ViewHolder> {
        private OnItemClickListener onItemClickListener;

        public SearchAssociateAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View rootView, int viewType) {
            return new SearchAssociateViewHolder(rootView, onItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.search_associate_item;
        }
    }

}
