/*
 * Drives the member-selection screen. It turns list and removal requests from SelectMemberActivity
 * into model Observables, runs them on the io scheduler, and reports results back on the main
 * thread through the view's contract as RequestResultType codes. Member searches go through
 * mSearchSubscribe, so starting a new one cancels the previous one and only the latest can deliver
 * a result. Removal first shows a confirmation dialog and sends the request only when the user
 * confirms. On success it toasts and asks the view to clear the selection and reload. Both kinds
 * of subscription are also registered through addSubscription.
 */
package com.altalia.other.business.circle.selectMember.presenter;

import android.content.Context;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.bean.base.BaseResultInfo;
import com.altalia.other.business.circle.selectMember.SelectMemberContract;
import com.altalia.other.business.circle.selectMember.model.SelectedMemberModel;
import com.altalia.other.business.circle.selectMember.view.SelectMemberActivity;
import com.altalia.other.fragment.dialog.ConfirmDialog;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.type.RequestResultType;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.CircleUsersData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectMemberPresenter extends BasePresenter<SelectMemberActivity, SelectedMemberModel, SelectMemberContract.IPresenter> {
    /**
     * Holds the latest member-list request so the next call can cancel it before starting another.
     */
    private Subscription mSearchSubscribe;

    @Override
    public SelectedMemberModel getModelInstance() {
        return new SelectedMemberModel(this);
    }

    @Override
    public SelectMemberContract.IPresenter getContract() {
        return new SelectMemberContract.IPresenter() {
            @Override
            public void getAllMemberData(boolean isPull, String circle_id, String search, int page, int limit) {
                // Unsubscribing the pending request first stops an older, slower response from
                // overwriting the list after a newer search term; for example, typing "ab" drops
                // the still-pending result for "a".
                if (null != mSearchSubscribe && !mSearchSubscribe.isUnsubscribed()) {
                    mSearchSubscribe.unsubscribe();
                }
                // result types: 0 success, 1 exception, 2 data error
                mSearchSubscribe = mModle.getContract()
                        .getAllMemberData(circle_id, search, page + "", limit + "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataList<CircleUsersData>>() {
                            // Network or parsing failure: the view gets EXCEPTION_TYPE with a null
                            // list, and isPull is handed back unchanged.
                            @Override
                            public void onException(String errorMsg) {
                                super.onException(errorMsg);
                                mView.getContract().setAllMemberDataResult(RequestResultType.EXCEPTION_TYPE, isPull, null);
                            }

                            @Override
                            public void onSuccess(BaseResultDataList<CircleUsersData> response) {
                                super.onSuccess(response);
                                // A call that succeeds but has a null body or null data is
                                // reported as DATA_ERROR_TYPE, so a missing payload is not
                                // mistaken for an empty page.
                                if (null != response && null != response.data) {
                                    mView.getContract().setAllMemberDataResult(RequestResultType.SUCCESS_TYPE, isPull, response.data.list);
                                } else {
                                    mView.getContract().setAllMemberDataResult(RequestResultType.DATA_ERROR_TYPE, isPull, null);
                                }
                            }

                            // Server-reported failures also map to DATA_ERROR_TYPE with a null
                            // list; the superclass call runs first.
                            @Override
                            public void onDataError(BaseResultDataList<CircleUsersData> response, String errorMsg) {
                                super.onDataError(response, errorMsg);
                                mView.getContract().setAllMemberDataResult(RequestResultType.DATA_ERROR_TYPE, isPull, null);
                            }
                        });
                // Also registered with the base presenter, separately from the field used for
                // cancellation.
                addSubscription(mSearchSubscribe);
            }


            @Override
            public void kickCircleMore(String circle_id, String user_id, String nameDes) {
                // The dialog body is the caller-supplied nameDes, with cancel and confirm buttons.
                ConfirmDialog instance = ConfirmDialog.getInstance(new ConfirmDialog.BundleBuilder()
                        .content(nameDes)
                        .cancelText("取消")
                        .sureText("确定")
                        .build());
                instance.setConfirmListener(new ConfirmDialog.SimpleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // The request is built only inside onConfirm, so nothing is sent unless
                        // the user confirms.
                        addSubscription(mModle.getContract()
                                .kickCircleMore(circle_id, user_id)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultInfo>(true, (Context) mView, true) {
                                    // Only success is overridden, so failures take
                                    // SimpleHttpObserver's default handling and never reach
                                    // kickCircleMoreResult, which leaves the view's selection
                                    // intact.
                                    @Override
                                    public void onSuccess(BaseResultInfo response) {
                                        super.onSuccess(response);
                                        // Toast tells the user the selected members were removed
                                        // from this circle.
                                        FToastUtils.toastCenter("已将选中成员移出本圈");
                                        mView.getContract().kickCircleMoreResult(RequestResultType.SUCCESS_TYPE);
                                    }
                                }));
                    }
                });
                // Showing the dialog uses the view's FragmentManager, and the Context cast above
                // likewise relies on the view being the SelectMemberActivity itself.
                instance.showDialog(mView.getSupportFragmentManager(), "ConfirmDialog");

            }
        };
    }

}
