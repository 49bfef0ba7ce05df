/*
 * Shows a filterable list of nearby camps, driven by a CampListRequestBean read from the launching
 * intent. initView builds the list and the two sort header labels, then calls getCampList, which
 * checks the network and hands the bean to CampPresenter. The presenter answers through
 * onGetCampListResult or onGetCampListError, which switch between the list and a failure text.
 * Tapping either header opens one shared sort panel, inflated once from a ViewStub and filled with
 * camp types or sort orders. Picking an entry writes it into the same bean, repaints that header
 * and fetches again, while scrolling toward the end of the list closes an open panel.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampInter;
import com.altalia.mvp.presenter.CampPresenter;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.CampListRequestBean;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CampListInfoViewHolder;
import com.altalia.viewholder.CampSortViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 营地列表界面
 *
 */
public final class CampListActivity extends MVPBaseActivity<CampInter, CampPresenter> implements CampInter, View.OnClickListener {
    /**
     * Intent extra key under which initData expects a serialized CampListRequestBean.
     */
    public static final String CAMP_REQUEST_DATA_EXTRA = "camp_request_data";
    @BindView(R.id.camp_list_left_sort_textView)
    TextView mLeftSortTextView;
    @BindView(R.id.camp_list_right_sort_textView)
    TextView mRightSortTextView;
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.camp_loading_failed_textView)
    TextView mLoadingFailedTextView;
    @BindView(R.id.camp_list_sort_viewStub)
    ViewStub mSortViewStub;
    /**
     * Parallel arrays: entry i of mCampType is the label for the type id at index i of
     * mCampTypeInt, and both the header lookup and the panel entries rely on that alignment.
     */
    @BindArray(R.array.camp_type_all_array)
    String[] mCampType;
    @BindArray(R.array.camp_type_all_integer_array)
    int[] mCampTypeInt;
    /**
     * Labels for the sort orders, aligned by index with mCampSortTypeValue, which holds the sort
     * strings put into the request; updateCampSortTypeContent also assumes indices 1 and 2 are the
     * score and distance labels.
     */
    @BindArray(R.array.camp_sort_type_array)
    String[] mCampSortType;
    @BindArray(R.array.camp_sort_type_value_array)
    String[] mCampSortTypeValue;

    /**
     * Holds the current filter: both header labels and the panel check marks read it,
     * onItemClickListener changes it, and every fetch passes it to the presenter as it stands.
     */
    private CampListRequestBean mCampListRequestBean;
    /**
     * Panel entries are built on the first opening of each list and reused; after that only their
     * isChecked flags are recomputed.
     */
    private ArrayList<CampSortData> mLeftCampSortDataList;
    private ArrayList<CampSortData> mRightCampSortDataList;

    /**
     * Header arrow icons: the first is shown while a panel is closed, the second while its panel
     * is open.
     */
    Drawable mSmallArrowUpDrawable;
    Drawable mSmallArrowDownDrawable;
    /**
     * True when the last non-zero scroll had negative dy, that is, toward the top of the list.
     */
    private boolean isFloatButtonShow = false;
    /**
     * Null until the first header tap inflates the ViewStub, which is why the scroll listener
     * checks it for null before hiding it.
     */
    private View mSortContentMainLayout;
    private RecyclerView mSortRecyclerView;

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Acts only when the scroll direction flips, so repeated scrolls in the same direction
            // return early and the panel check runs once per change.
            if (dy != 0) {
                boolean isShow = dy < 0;
                if (isFloatButtonShow == isShow) {
                    return;
                } else {
                    isFloatButtonShow = isShow;
                }

                // Scrolling toward the end of the list (dy > 0) closes an open panel and resets
                // both header arrows to the closed icon.
                if (!isFloatButtonShow && mSortContentMainLayout != null && mSortContentMainLayout.getVisibility() == View.VISIBLE) {
                    updateCampTypeContent(false);
                    updateCampSortTypeContent(false);
                    mSortContentMainLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Filters rapid repeated clicks; onClick drops any click for which check() returns true.
     */
    private AntiShake mAntiShake = new AntiShake();

    /**
     * Relies on mCampListRequestBean having been set by initData, because the header updates and
     * the first fetch both read it.
     */
    @Override
    public void initView() {
        mSmallArrowUpDrawable = drawable(R.drawable.gray_small_arrow_fill_down_icon);
        mSmallArrowDownDrawable = drawable(R.drawable.green_solid_pull_up_icon);

        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.nearby_title_str);

        // After the default header style is applied, pull-to-refresh, load-more and overscroll are
        // all turned off.
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        int decorateSize = getResources().getDimensionPixelSize(R.dimen.standard_line_size);
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.colorSmallLine)
                .size(decorateSize)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With a network the list is fetched again and the presenter callbacks handle the
                // result; without one the load-more state is finished here.
                if (NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
                    getCampList();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }
        });

        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mLeftSortTextView.setTag(false);
        mRightSortTextView.setTag(false);
        // Paints both header labels from the bean's current type and sort, with closed-panel
        // arrows, before the first fetch.
        updateCampTypeContent(false);
        updateCampSortTypeContent(false);

        getCampList();
    }

    /**
     * Offline, the no-network failure view (errType 1) is shown and the presenter is never called.
     * Otherwise the loading view is shown and the bean is sent; both presenter callbacks call
     * hideLoadingView.
     */
    private void getCampList() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            showLoadingFailedView(1);
            return;
        }
        showLoadingView();
        mPresenter.getCampList(mCampListRequestBean);
    }

    /**
     * Finds the label by a linear search for the bean's type in mCampTypeInt. If no id matches,
     * sortName stays null and the label is cleared. Example: with mCampTypeInt {0, 1, 2} and type
     * 2, the loop stops at i = 2 and shows mCampType[2].
     */
    private void updateCampTypeContent(boolean isSortShow) {
        String sortName = null;
        int currentType = mCampListRequestBean.getType();
        for (int i = 0, length = mCampTypeInt.length; i < length; i++) {
            if (currentType == mCampTypeInt[i]) {
                sortName = mCampType[i];
                break;
            }
        }
        mLeftSortTextView.setText(sortName);
        mLeftSortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, isSortShow ? mSmallArrowDownDrawable : mSmallArrowUpDrawable, null);
    }

    /**
     * Maps the sort string to a label index: "score" gives 1, "distance" gives 2, and anything
     * else, including null, falls back to 0. Calling equals on the literal keeps a null sort from
     * throwing.
     */
    private void updateCampSortTypeContent(boolean isSortShow) {
        int index = 0;
        String campSortType = mCampListRequestBean.getSort();
        if ("score".equals(campSortType)) {
            index = 1;
        } else if ("distance".equals(campSortType)) {
            index = 2;
        }
        mRightSortTextView.setText(mCampSortType[index]);
        mRightSortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, isSortShow ? mSmallArrowDownDrawable : mSmallArrowUpDrawable, null);
    }

    @Override
    public void initData() {
        mCampListRequestBean = (CampListRequestBean) getIntent().getSerializableExtra(CAMP_REQUEST_DATA_EXTRA);
    }

    @Override
    public void onBackPressed() {
        // Sets jump type 4 before the normal back handling; the title back icon also goes through
        // this method via onClick.
        setPageJumpType(4);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Posts a ResetDefaultJumpEBData event and detaches the scroll listener before the base
        // teardown.
        EventBus.getDefault().post(new ResetDefaultJumpEBData());
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        super.onDestroy();
    }

    @Override
    protected CampPresenter createPresenter() {
        return new CampPresenter();
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.camp_list_left_sort_textView, R.id.camp_list_right_sort_textView, R.id.camp_loading_failed_textView})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }

        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.camp_list_left_sort_textView:
                showOrHideSortLayout(true, v);
                break;
            case R.id.camp_list_right_sort_textView:
                showOrHideSortLayout(false, v);
                break;
            case R.id.camp_loading_failed_textView:
                retryGetData();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles or switches the sort panel. Tapping the same header again flips its visibility;
     * tapping the other header keeps or makes it visible and swaps the list. Example: a first tap
     * on the left label finds the tag true and the panel gone, so it opens with types. A right tap
     * then sees true != false, keeps the panel open and shows sort orders. Another right tap hides
     * it.
     */
    private void showOrHideSortLayout(boolean isCampSortTypeShow, View view) {
        if (mSortContentMainLayout == null) {
            // Inflated once only. The tag starts true (camp types) and the panel starts hidden, so
            // the first tap on either header opens it.
            mSortViewStub.inflate();
            mSortContentMainLayout = findViewById(R.id.common_sort_main_layout);
            mSortContentMainLayout.setTag(true);
            mSortContentMainLayout.setVisibility(View.GONE);

            mSortRecyclerView = findViewById(R.id.common_sort_recyclerView);
            mSortRecyclerView.setHasFixedSize(true);
            mSortRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

        boolean isSortShow;
        // The tag records which list the panel last targeted (true = camp types, false = sort
        // orders); it is always set by this point, at inflation and at the end of every call.
        if (Boolean.parseBoolean(mSortContentMainLayout.getTag().toString()) == isCampSortTypeShow) {
            if (mSortContentMainLayout.getVisibility() == View.VISIBLE) {
                isSortShow = false;
                mSortContentMainLayout.setVisibility(View.GONE);
            } else {
                isSortShow = true;
                mSortContentMainLayout.setVisibility(View.VISIBLE);
            }
        } else {
            isSortShow = true;
            if (mSortContentMainLayout.getVisibility() != View.VISIBLE) {
                mSortContentMainLayout.setVisibility(View.VISIBLE);
            }
        }
        // Records the targeted list even when the panel was just hidden, so the next tap on the
        // same header reopens it.
        mSortContentMainLayout.setTag(isCampSortTypeShow);

        if (isCampSortTypeShow) {
            if (mLeftCampSortDataList == null) {
                mLeftCampSortDataList = new ArrayList<>();
                for (int i = 0, length = mCampType.length; i < length; i++) {
                    CampSortData sortData = new CampSortData();
                    sortData.isTypeSort = true;
                    sortData.sortName = mCampType[i];
                    sortData.sortType = String.valueOf(mCampTypeInt[i]);
                    mLeftCampSortDataList.add(sortData);
                }
            }
            int currentType = mCampListRequestBean.getType();
            for (int i = 0, length = mLeftCampSortDataList.size(); i < length; i++) {
                CampSortData sortData = mLeftCampSortDataList.get(i);
                // Checks the entries whose parsed id equals the bean's type; type entries always
                // hold a stringified int from mCampTypeInt, so parseInt gets valid input.
                sortData.isChecked = Integer.parseInt(sortData.sortType) == currentType;
            }
            mLeftSortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, isSortShow ? mSmallArrowDownDrawable : mSmallArrowUpDrawable, null);
            // The other header's arrow is reset to closed, since the panel shows only one list at
            // a time.
            mRightSortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, mSmallArrowUpDrawable, null);

            // The adapter is refreshed only when the panel ends up visible; hiding leaves the
            // previous rows in place.
            if (isSortShow) {
                updateSortContent(mLeftCampSortDataList);
            }
        } else {
            if (mRightCampSortDataList == null) {
                mRightCampSortDataList = new ArrayList<>();
                for (int i = 0, length = mCampSortType.length; i < length; i++) {
                    CampSortData sortData = new CampSortData();
                    sortData.sortName = mCampSortType[i];
                    sortData.sortType = mCampSortTypeValue[i];
                    mRightCampSortDataList.add(sortData);
                }
            }
            String currentSortType = mCampListRequestBean.getSort();
            for (int i = 0, length = mRightCampSortDataList.size(); i < length; i++) {
                CampSortData sortData = mRightCampSortDataList.get(i);
                // TextUtils.equals accepts null on either side, so a null sort in the bean
                // compares without throwing.
                sortData.isChecked = TextUtils.equals(sortData.sortType, currentSortType);
            }
            mLeftSortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, mSmallArrowUpDrawable, null);
            mRightSortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, isSortShow ? mSmallArrowDownDrawable : mSmallArrowUpDrawable, null);

            if (isSortShow) {
                updateSortContent(mRightCampSortDataList);
            }
        }
    }

    /**
     * Applies a picked entry. isTypeSort decides whether the type id or the sort value is written
     * into the bean, and the matching header is repainted with the closed arrow. The panel is then
     * hidden and the list fetched again with the new filter.
     */
    private OnItemClickListener<CampSortData> onItemClickListener = new OnItemClickListener<CampSortData>() {
        @Override
        public void onItemClick(View view, CampSortData data, int position) {
            if (data.isTypeSort) {
                mCampListRequestBean.setType(Integer.parseInt(data.sortType));
                updateCampTypeContent(false);
            } else {
                mCampListRequestBean.setSort(data.sortType);
                updateCampSortTypeContent(false);
            }

            mSortContentMainLayout.setVisibility(View.GONE);
            getCampList();
        }
    };

    /**
     * Both lists share one adapter on the panel's RecyclerView, created on first use; updateData
     * swaps its rows.
     */
    private void updateSortContent(ArrayList<CampSortData> sortDataList){
        CampSortAdapter adapter = (CampSortAdapter) mSortRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new CampSortAdapter(this, onItemClickListener);
            mSortRecyclerView.setAdapter(adapter);
        }
        adapter.updateData(sortDataList);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();

        getCampList();
    }

    @Override
    public void showLoadingFailedView(int errType) {
        ViewUtils.setViewVisibility(mLoadingFailedTextView, View.VISIBLE);
        ViewUtils.setViewVisibility(mRefreshLayout, View.GONE);

        // errType 1 shows the no-network message and icon; any other value shows the no-data
        // message. The refresh layout is hidden so that only the failure text remains.
        if (errType == 1) {
            mLoadingFailedTextView.setText(R.string.no_netWork_error_str);
            mLoadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_net_error_icon, 0, 0);
        } else {
            mLoadingFailedTextView.setText(R.string.no_data_warning_str);
            mLoadingFailedTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_error_icon, 0, 0);
        }
    }

    @Override
    public void hideLoadingFailedView() {
        ViewUtils.setViewVisibility(mLoadingFailedTextView, View.GONE);
        ViewUtils.setViewVisibility(mRefreshLayout, View.VISIBLE);
    }

    @Override
    public void onGetCampListResult(CommonListResponse<CampNearbyData> commonListResponse) {
        hideLoadingView();
        ArrayList<CampNearbyData> campDataList = commonListResponse.getData();

        if (ListUtils.isEmpty(campDataList)) {
            showLoadingFailedView(2);
            return;
        }

        hideLoadingFailedView();
        NearbyCampListAdapter adapter = (NearbyCampListAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new NearbyCampListAdapter(this);
            mRecyclerView.setAdapter(adapter);
        }
        adapter.updateData(campDataList);
    }

    @Override
    public void onGetCampListError(String errorMsg) {
        // A presenter error shows the same no-data view as an empty result; errorMsg is not
        // displayed.
        hideLoadingView();
        showLoadingFailedView(2);
    }

    @Override
    public void onGetCampIdFromCodeSuccess(CommonResponse<CampDetailsData> response) {

    }

    @Override
    public void onGetCampIdFromCodeFailed(String msg) {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_list;
    }

    /**
     * Row model for the sort panel: sortType holds either a type id as a decimal string or a sort
     * value, and showOrHideSortLayout recomputes isChecked each time a list is shown.
     */
    public static class CampSortData {
        public String sortType; //type id||sort id
        public String sortName; //type name||sort name
        public boolean isChecked;
        public boolean isTypeSort;
    }

    /**
     * Adapter for the main camp list; each row uses the camp_info_item layout and is bound by a
     * CampListInfoViewHolder.
     */
    private static class NearbyCampListAdapter extends BaseRecyclerAdapter<CampNearbyData, RecyclerView.ViewHolder> {
        public NearbyCampListAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new CampListInfoViewHolder(itemView);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.camp_info_item;
        }
    }

    /**
     * Adapter for the sort panel; it passes the shared item click listener to every
     * CampSortViewHolder it creates.
     */
    private static class CampSortAdapter extends BaseRecyclerAdapter<CampSortData, RecyclerView.ViewHolder> {
        private OnItemClickListener<CampSortData> onItemClickListener;
        public CampSortAdapter(Context context, OnItemClickListener<CampSortData> onItemClickListener) {
            super(context);

            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new CampSortViewHolder(itemView, onItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.common_text_view;
        }
    }
}
