/*
 * Holds a single presenter's view and model, registers both with the view's lifecycle when the
 * view is a LifecycleOwner, optionally subscribes to EventBus and tracks RxJava subscriptions. The
 * constructor creates the model, bindView sets the view and calls onStart, and unBindView calls
 * onDestroy. onDestroy tears these down in turn and nulls the view and model. The back-press,
 * activity-result and saved-state callbacks are empty defaults, and startActivity launches through
 * whatever context getContext finds.
 */
package com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.altalia.other.framework.base.MVP.inf.IBaseView;
import com.altalia.other.framework.base.MVP.inf.IPresenter;
import com.altalia.other.framework.base.MVP.inf.action.IActionObserver;
import com.altalia.other.framework.eventBus.EventBusUtil;
import com.altalia.other.framework.eventBus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

// M继承BaseModel,unbind的时候可以顺便走到Modle的Destroy方法
public abstract class BasePresenter<V extends IBaseView,M extends BaseModel,CONTRACT> extends SuperBase<CONTRACT> implements LifecycleObserver, IPresenter,IActionObserver {
    protected final static String TAG = "BasePresenter";
    private CompositeSubscription mCompositeSubscription;
    protected M mModle;
    protected V mView;

    public BasePresenter() {
        // Called during construction, before subclass fields are initialised, so the model factory
        // can only use what the superclass already holds.
        mModle = getModelInstance();
    }

    public abstract M getModelInstance();

    public void bindView(V mvpView) {
        mView = mvpView;
        onStart();
    }

    public void unBindView() {
        onDestroy();
    }

    @Override
    public void onStart() {
        if (isViewAttached()) {
            // Views that are not LifecycleOwners are bound without lifecycle observers, so their
            // ON_DESTROY callbacks never reach this presenter or its model.
            if(mView instanceof LifecycleOwner) {
                ((LifecycleOwner) mView).getLifecycle().addObserver(this);
                //用Model去注册Lifecycle生命周期响应
                if(isViewAttached() && mModle instanceof LifecycleObserver){
                    ((LifecycleOwner) mView).getLifecycle().addObserver(mModle);
                }
            }
        }

        // Registration happens on every onStart, and onDestroy unregisters under the same
        // useEventBus check, so each bindView should be matched by an unBindView.
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
    }

    public final boolean isViewAttached() {
        return mView != null;
    }

    /**
     * For example, a Fragment not yet attached has no activity, so the view's getContext is used
     * instead; an unbound presenter gets null.
     */
    protected Context getContext() {
        if (isViewAttached()) {
            if (mView instanceof Activity) {
                return (Context) mView;
            } else {
                if (mView instanceof Fragment) {
                    if(((Fragment) mView).getActivity() == null)
                        return mView.getContext();
                    else
                        return ((Fragment) mView).getActivity();
                } else {
                    return mView.getContext();
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Skipped when no subscription was ever added, because only addSubscription creates the
        // composite.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }

        if (useEventBus()) {
            EventBusUtil.unregister(this);
        }

        if (mModle != null) {
            mModle.onDestroy();
        }

        // Both references are cleared after the model is destroyed, and the model is not
        // recreated, so a later bindView runs without a model.
        mModle = null;
        mView = null;
    }

    protected void finish() {
        // Only finishes when the bound view is an Activity; for a Fragment or any other view it
        // does nothing.
        if (isViewAttached()) {
            if (mView instanceof Activity) {
                ((Activity) mView).finish();
            }
        }
    }

    protected void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    /**
     * Removes only this presenter from the lifecycle; the model removes itself through its own
     * ON_DESTROY handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    //-------------------------------------------EventBus事件处理---------------------------------///
    public boolean useEventBus() {
        return false;
    }

    /**
     * EventBus hands every MessageEvent to both handlers; this one passes on only those not
     * posted sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent eventBusResult) {
        if (eventBusResult != null && !EventBusUtil.isPostedSticky(eventBusResult)) {
            receiveEvent(eventBusResult);
        }
    }

    /**
     * Sticky handler: passes on only events posted sticky; one posted before registration is
     * delivered when register is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent stickyEventBusResult) {
        if (stickyEventBusResult != null && EventBusUtil.isPostedSticky(stickyEventBusResult)) {
            receiveStickyEvent(stickyEventBusResult);
        }
    }

    /**
     * Hook for events not posted sticky. It is called on the main thread and does nothing by
     * default.
     */
    protected void receiveEvent(MessageEvent eventBusResult) {

    }

    /**
     * Hook for sticky events, which may arrive during the register call inside onStart, before
     * bindView returns.
     */
    protected void receiveStickyEvent(MessageEvent stickyEventBusResult) {

    }

    //--------------------------------------------------onBackPressed()和onActivityResult()实现---------------------------//
    public void onBackPressed() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    //-------------------------------------------保存/还原Bundle部分--------------------------------------------//
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    //----------------------------------------------通用方法封装-----------------------------------------//
    protected void startActivity(Intent intent){
        // Does nothing once the view is cleared, because getContext then returns null.
        if(getContext() != null)
            getContext().startActivity(intent);
    }

}
