/*
 * Shows a paged list of people fetched for the stored user's id, with pull-to-refresh and
 * load-more, and a search box whose text swaps the list for one page of up to 50 matches. initView
 * sets up the refresh layout, divider and text watcher, and initData loads the first page.
 * Requests go through the presenter, which answers through the SelectContactsInter callbacks.
 * mCurrentPageNum and hasNextPage are shared by the refresh, load-more and callback paths: a
 * refresh restarts at page 1, and each non-empty page moves the counter on. Tapping a row hands
 * that entry back to the calling screen as the activity result.
 */
package com.altalia.ait.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.ait.inter.SelectContactsInter;
import com.altalia.ait.presenter.SelectContactsPresenter;
import com.altalia.ait.viewholder.ContactsViewHolder;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.FansFollowsData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

public class SelectContactsActivity extends MVPBaseActivity<SelectContactsInter, SelectContactsPresenter> implements SelectContactsInter {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    private CustomerRefreshBottom mCustomerRefreshBottom;
    /**
     * Page number the next list request will ask for. It is 1 at start and after a refresh reset,
     * then rises by one after every non-empty page, so once page 1 has loaded it holds 2.
     */
    private int mCurrentPageNum = 1;
    /**
     * Cleared when a load-more past the first page comes back empty, and set again by a non-empty
     * refresh. While it is false, load-more only shows a toast and stops.
     */
    private boolean hasNextPage = true;
    /**
     * Consulted on each toolbar click; a true result from check() makes the click be ignored.
     */
    private AntiShake antiShake = new AntiShake();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected SelectContactsPresenter createPresenter() {
        return new SelectContactsPresenter();
    }

    @Override
    public void initData() {
        getContactsListData();
    }

    @Override
    public void initView() {
        // Both gestures are on: pull-down reloads page 1 and replaces the rows, and pull-up
        // appends the next page.
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(mContext, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);
        int dimensionPixelSize;
        dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.theme_line_color)
                        .size(dimensionPixelSize).build());

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshContactsListData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each early return must call finishLoadmore, because no request and so no
                // callback follows to stop the footer's loading state.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // Search results come as a single page, so load-more does not page them.
                if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                // This is not a refresh, so the success callback appends rows, and an empty reply
                // marks the end of the list.
                getContactsListData();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        initEdit();
    }

    private void initEdit() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request. Clearing the box goes back to page 1 of the list
                // through a refresh, which replaces the search rows.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    refreshContactsListData();
                } else {
                    PagerRequestBean requestBean = new PagerRequestBean();
                    requestBean.setParam(text);
                    requestBean.setPage(1);
                    requestBean.setSize(50);
                    requestBean.setType(String.valueOf(3));
                    mPresenter.searchContactsData(requestBean);
                }

            }
        });
    }

    @OnClick(R.id.left_image)
    public void onViewClick(View view) {
        if (antiShake.check()) {
            return;
        }

        if (view.getId() == R.id.left_image) {
            onBackPressed();
        }
    }

    private void refreshContactsListData() {
        // Without network the refresh spinner is stopped and the shown rows are kept. Otherwise
        // paging restarts at 1, and the request is flagged as a refresh so the reply replaces the
        // rows.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            mRefreshLayout.finishRefreshing();
            return;
        }

        mCurrentPageNum = 1;
        requestContactsData(true);
    }

    private void getContactsListData() {
        // Only the first page shows the full-screen loading view; later pages use the load-more
        // footer.
        if (mCurrentPageNum == 1) {
            showLoadingView();
        }
        requestContactsData(false);
    }

    private void requestContactsData(boolean isRefresh) {
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        // With no stored user, nothing is requested.
        if (userDbData != null) {
            mPresenter.getContactsList(mCurrentPageNum, userDbData.getUserId(), isRefresh);
        }
    }

    @Override
    public void onGetContactsListSuccess(CommonResponse<FansFollowsData> response, boolean refresh) {
        // Both indicators are finished because either gesture may have started this request.
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();

        // Read before the counter is advanced below, so it tells whether this reply was for page
        // 1.
        boolean firstPage = (mCurrentPageNum == 1);
        ArrayList<AuthorData> contactsListData = response.getData().getList();
        boolean isEmpty = ListUtils.isEmpty(contactsListData);
        // An empty refresh keeps the current rows, and an empty first load shows the failed view.
        // An empty later page ends paging: with the counter at 3, an empty page 3 sets hasNextPage
        // to false and the counter stays at 3.
        if (isEmpty) {
            if (!refresh) {
                if (!firstPage) {
                    hasNextPage = false;
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                } else {
                    showLoadingFailedView(2);
                }
            }
            return;
        }
        // Created on the first non-empty result, then reused by both list and search replies.
        ContactsListAdapter adapter = (ContactsListAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ContactsListAdapter(mContext, new MyContactItemClickListener());
            mRecyclerView.setAdapter(adapter);
        }
        if (refresh) {
            adapter.updateData(contactsListData);
            // A refresh request was for page 1, so the counter becomes 2 and paging is reopened.
            mCurrentPageNum++;
            hasNextPage = true;
        } else {
            adapter.addData(contactsListData);
            mCurrentPageNum++;
        }
    }

    @Override
    public void onGetContactsListFailed(String msg, boolean isRefresh) {
        hideLoadingView();

        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        if (!isRefresh) {
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(2);
            } else {
                hideLoadingFailedView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
        }
    }

    @Override
    public void onSearchResult(CommonResponse<SearchResultData> response) {
        hideLoadingFailedView();
        SearchResultData searchResultData = response.getData();
        if (searchResultData != null) {
            ArrayList<AuthorData> userlist = searchResultData.getUserlist();
            if (ListUtils.isEmpty(userlist)) {
                showLoadingFailedView(2);
                return;
            }
            ContactsListAdapter adapter = (ContactsListAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                adapter = new ContactsListAdapter(mContext, new MyContactItemClickListener());
                mRecyclerView.setAdapter(adapter);
            }
            adapter.updateData(userlist);

        }
    }

    @Override
    public void onSearchError(String msg) {
        showLoadingFailedView(2);
    }

    /**
     * Returns the tapped contact to the caller and closes the screen.
     */
    private class MyContactItemClickListener implements OnItemClickListener<AuthorData> {

        @Override
        public void onItemClick(View view, AuthorData authorData, int position) {
            Intent intent = new Intent();
            intent.putExtra("Authorization", authorData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_select_contacts;
    }

    /**
     * Every row inflates vehicle_brand_layout and is bound by ContactsViewHolder, which receives
     * the click listener given to the adapter.
     */
    private static final class ContactsListAdapter extends BaseRecyclerAdapter<AuthorData, RecyclerView.ViewHolder> {
        private OnItemClickListener itemClickListener;

        public ContactsListAdapter(Context applicationContext, OnItemClickListener itemClickListener) {
            super(applicationContext);
            this.itemClickListener = itemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new ContactsViewHolder(view, itemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_brand_layout;
        }
    }
}
