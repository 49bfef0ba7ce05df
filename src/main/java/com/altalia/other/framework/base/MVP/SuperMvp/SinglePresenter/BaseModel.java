/*
 * Keeps a reference to its presenter, borrows the presenter's context, and collects RxJava
 * subscriptions that onDestroy unsubscribes.
 */
package com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.altalia.other.framework.base.MVP.inf.IModel;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseModel<P extends BasePresenter,CONTRACT> extends SuperBase<CONTRACT> implements LifecycleObserver, IModel {
    private CompositeSubscription mCompositeSubscription;
    public P mPresenter;

    public BaseModel(P presenter){
        mPresenter = presenter;
    }

    protected void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    /**
     * Runs on the owner's ON_DESTROY and only removes this observer; subscriptions are dropped by
     * onDestroy(), which the presenter calls when it is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner){
        owner.getLifecycle().removeObserver(this);
    }

    protected Context getContext(){
        // Null when no presenter was given; otherwise whatever the presenter's getContext returns,
        // which is null after its view is cleared.
        return (mPresenter != null)? mPresenter.getContext():null;
    }

    public void onDestroy() {
        unsubscribe();
    }

    public void unsubscribe() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
    }


}
