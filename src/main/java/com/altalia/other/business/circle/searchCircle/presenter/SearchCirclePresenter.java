/*
 * Runs circle searches for the search screen. Each call cancels any search still running, gets a
 * request observable from the model, runs it on the IO scheduler and reports the outcome on the
 * main thread through the view's setSearchCircleDataResult with a result type. The current
 * subscription is kept in a field and also registered with the base presenter through
 * addSubscription. On destroy, after the base cleanup, it calls the join-circle manager's
 * onDestory.
 */
package com.altalia.other.business.circle.searchCircle.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.business.circle.searchCircle.SearchCircleContract;
import com.altalia.other.business.circle.searchCircle.model.SearchCircleModel;
import com.altalia.other.business.circle.searchCircle.view.SearchCircleActivity;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.manager.JoinCircleManager;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.type.RequestResultType;
import com.altalia.response.bean.CircleData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchCirclePresenter extends
        BasePresenter<SearchCircleActivity, SearchCircleModel, SearchCircleContract.IPresenter> {

    /**
     * The latest search subscription. It is replaced on every call, and the previous one is
     * unsubscribed first.
     */
    private Subscription mSearchSubscribe;

    public SearchCirclePresenter() {
    }

    @Override
    public SearchCircleModel getModelInstance() {
        return new SearchCircleModel(this);
    }

    @Override
    public SearchCircleContract.IPresenter getContract() {
        return new SearchCircleContract.IPresenter() {
            public void searchCircle(boolean isPull,String search, int page, int limit) {
                // Cancelling first lets only the newest query report: if a search for "a" is still
                // running when "ab" is requested, only the "ab" response reaches the view.
                if (mSearchSubscribe != null && !mSearchSubscribe.isUnsubscribed()) {
                    mSearchSubscribe.unsubscribe();
                }
                // page and limit are sent as strings, e.g. page 2 and limit 20 become "2" and
                // "20". subscribeOn puts the request on the IO scheduler, and observeOn delivers
                // the callbacks on the main thread.
                mSearchSubscribe = mModle.getContract().searchCircle(search,page + "", limit + "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataList<CircleData>>() {
                            @Override
                            public void onException(String errorMsg) {
                                super.onException(errorMsg);
                                // An exception reports EXCEPTION_TYPE with a null list; isPull is
                                // passed through unchanged in every branch.
                                mView.getContract().setSearchCircleDataResult(RequestResultType.EXCEPTION_TYPE,isPull,null);
                            }

                            @Override
                            public void onSuccess(BaseResultDataList<CircleData> response) {
                                super.onSuccess(response);
                                // A response with no data page counts as a data error. Otherwise
                                // the page's list is passed as it is, which may itself be null.
                                if (response != null && response.data != null) {
                                    mView.getContract().setSearchCircleDataResult(RequestResultType.SUCCESS_TYPE,isPull,response.data.list);
                                } else {
                                    mView.getContract().setSearchCircleDataResult(RequestResultType.DATA_ERROR_TYPE,isPull,null);
                                }
                            }

                            @Override
                            public void onDataError(BaseResultDataList<CircleData> data, String errorMsg) {
                                super.onDataError(data, errorMsg);
                                // A data error reported by the observer yields DATA_ERROR_TYPE
                                // with a null list, the same result as a missing data page.
                                mView.getContract().setSearchCircleDataResult(RequestResultType.DATA_ERROR_TYPE,isPull,null);
                            }
                        });
                addSubscription(mSearchSubscribe);
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The base presenter's destroy runs before the join-circle manager is told to clean up.
        super.onDestroy(owner);
        JoinCircleManager.getInstance().onDestory();
    }
}
