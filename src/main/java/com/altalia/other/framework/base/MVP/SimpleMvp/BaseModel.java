/*
 * Subscriptions collect in one CompositeSubscription created on first add; the public onDestroy
 * unsubscribes them all, while the lifecycle-driven onDestroy(LifecycleOwner) only detaches this
 * model from the owner's lifecycle and unsubscribes nothing.
 */
package com.altalia.other.framework.base.MVP.SimpleMvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.altalia.other.framework.base.MVP.inf.IModel;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Model base of the simple MVP: tracks its Rx subscriptions and drops them in onDestroy.
 */
public abstract class BaseModel implements LifecycleObserver, IModel {
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscription(Subscription s) {
        // Created lazily, so a model that never subscribes allocates none.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            // Once unsubscribed, the composite unsubscribes at once any subscription added to it
            // later.
            mCompositeSubscription.unsubscribe();
        }
    }
}
