/*
 * Search screen for circles that lists results page by page and lets the user join a circle, apply
 * to be its admin, or open its admin's profile or its detail page. A query from onSearchResult is
 * stored in mSearchText, and each page request passes it with the page number and size to the
 * presenter. The presenter answers through the IView built in getContract, whose result type picks
 * the base list's success, exception or data-error handler. Join changes, whether from a button
 * here or an EventBus event, go through updateCircleJoinStatus, which edits the adapter's row in
 * place.
 */
package com.altalia.other.business.circle.searchCircle.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.eb.bean.JoinCircleEBData;
import com.altalia.main.R;
import com.altalia.other.base.list.BaseListMvpActivity;
import com.altalia.other.business.circle.searchCircle.SearchCircleContract;
import com.altalia.other.business.circle.searchCircle.adapter.SearchCircleAdapter;
import com.altalia.other.business.circle.searchCircle.presenter.SearchCirclePresenter;
import com.altalia.other.fragment.dialog.ConfirmColorDialog;
import com.altalia.other.manager.JoinCircleManager;
import com.altalia.other.type.RequestResultType;
import com.altalia.other.type.Title;
import com.altalia.other.utils.IntentUtil;
import com.altalia.response.bean.CircleData;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCircleActivity extends BaseListMvpActivity<CircleData, SearchCirclePresenter, SearchCircleContract.IView> {

    /**
     * Starts empty, so a page request made before any search sends an empty query.
     */
    private String mSearchText = "";

    public static void start(Context context, boolean finish) {
        Bundle bundle = new Bundle();
        IntentUtil.redirect(context, SearchCircleActivity.class, finish, bundle);
    }

    @Override
    public BaseQuickAdapter onCreateAdapter() {
        return new SearchCircleAdapter(this);
    }

    @Override
    public void getOutSiteData(boolean pullToRefresh, int pageNum, int pageSize) {
        // Every page request reuses the last submitted query, so paging stays on the same search
        // until onSearchResult replaces it.
        mPreenter.getContract().searchCircle(pullToRefresh, mSearchText, pageNum, pageSize);
    }

    @Override
    protected void initObject() {
        super.initObject();
        // Opens the soft keyboard on the search field so the user can type straight away.
        showSoftInputFromWindow(mSearchEt);
    }

    @Override
    protected void initData() {
        super.initData();
        mSearchEt.setHint(getResources().getString(R.string.search_circle_hint_str));
    }

    @Override
    public SearchCircleContract.IView getContract() {
        return new SearchCircleContract.IView() {
            // The result type decides which base handler runs; an unknown type is ignored, so the
            // list is left as it was.
            @Override
            public void setSearchCircleDataResult(int resultType, boolean pullToRefresh, List<CircleData> result) {
                // 0: success, 1: exception, 2: data error
                switch (resultType) {
                    case RequestResultType.SUCCESS_TYPE:
                        handSuccess(pullToRefresh, result);
                        break;
                    case RequestResultType.EXCEPTION_TYPE:
                        handException(pullToRefresh);
                        break;
                    case RequestResultType.DATA_ERROR_TYPE:
                        handDataError(pullToRefresh);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.ll_apply_circle_admin) {
            // Guards against an empty adapter list or an empty row before the row's join state and
            // apply link are read.
            if (mAdapter.getData() == null || mAdapter.getData().get(position) == null) {
                return;
            }
            // A member who has already joined goes straight to the apply link; anyone else must
            // confirm a dialog, join, and only then is sent to the link.
            if (mAdapter.getData().get(position).isJoin()) {
                new IntentUtils().jumpByNavigationData(mAdapter.getData().get(position).getApply_url());
            } else {
                ConfirmColorDialog.getInstance(
                        new ConfirmColorDialog.BundleBuilder()
                                .content(R.string.apply_circle_admin_warning_content_str)
                                .build()
                )
                        .setConfirmListener(new ConfirmColorDialog.SimpleConfirmListener() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                JoinCircleManager.getInstance().joinCircle(mAdapter.getData().get(position), new JoinCircleManager.JoinCircleCallBack() {
                                    @Override
                                    public void onBefore() {
                                        showLoading();
                                    }

                                    @Override
                                    public void onSuccess(CircleData circleData) {
                                        hideLoading();
                                        // Marks the row as joined before leaving, so the list is
                                        // already current when the user comes back.
                                        updateCircleJoinStatus(circleData.getId(), true);
                                        new IntentUtils().jumpByNavigationData(mAdapter.getData().get(position).getApply_url());
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        hideLoading();
                                    }
                                });
                            }
                        })
                        .showDialog(getSupportFragmentManager(), "ConfirmColorDialog");
            }
        } else if (view.getId() == R.id.ll_rv_have_admin) {
            // Opens the profile of the circle's admin taken from the tapped row.
            new IntentUtils().jumpUserDetailsPage(null, mAdapter.getData().get(position).getAdmin());
        } else if (view.getId() == R.id.tv_join_circle) {
            // The join button joins without a confirm dialog and only refreshes the row; it does
            // not open any link.
            JoinCircleManager.getInstance().joinCircle(mAdapter.getData().get(position), new JoinCircleManager.JoinCircleCallBack() {
                @Override
                public void onBefore() {
                    showLoading();
                }

                @Override
                public void onSuccess(CircleData circleData) {
                    hideLoading();
                    updateCircleJoinStatus(circleData.getId(), true);
                }

                @Override
                public void onError(String errorMsg) {
                    hideLoading();
                }
            });
        }
    }

    @Override
    protected void onItemClick(CircleData circleData) {
        super.onItemClick(circleData);
        if (circleData != null) {
            // Starts the detail page from the activity the manager reports as current, not from
            // this instance, and passes the circle id under the "circle_id_extra" key.
            Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
            Intent intent = new Intent(currentActivity, CircleDetailActivity.class);
            intent.putExtra("circle_id_extra", circleData.getId());
            currentActivity.startActivity(intent);
        }
    }

    @Override
    protected SearchCirclePresenter getPresenterInstance() {
        return new SearchCirclePresenter();
    }

    @Override
    protected boolean isEnableFirstLoadData() {
        // With first load off, the list stays empty until the user submits a search.
        return false;
    }

    @Override
    protected boolean isEnableRefresh() {
        // Pull-to-refresh is off, so a new search is the only way to reload the first page.
        return false;
    }

    @Override
    protected void onSearchResult(String searchText) {
        super.onSearchResult(searchText);
        // The query must be stored before the reload, because getOutSiteData reads mSearchText.
        mSearchText = searchText;
        getListData(true);
    }

    @Override
    protected int getTtileType() {
        return Title.SEARCH_TITLE_TYPE;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinCircleStatus(JoinCircleEBData joinCircleEBData) {
        // Keeps rows in step with joins made on other screens; it runs on the main thread because
        // it notifies the adapter.
        updateCircleJoinStatus(joinCircleEBData.circleId, joinCircleEBData.isJoin);
    }

    /**
     * 更新圈子的加入状态
     */
    private void updateCircleJoinStatus(String circleId, boolean isJoin) {
        if (mAdapter == null) {
            return;
        }
        List<CircleData> data = mAdapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        // Linear scan that stops at the first id match; for example, if circle "42" sits at index
        // 3 and the event says joined, that row gets is_join 1 and only index 3 is redrawn. An id
        // that is not listed changes nothing.
        for (int i = 0; i < data.size(); i++) {
            CircleData circleData = data.get(i);
            if (TextUtils.equals(circleData.getId(), circleId)) {
                circleData.setIs_join(isJoin ? 1 : 0);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
