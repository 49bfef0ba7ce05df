/*
 * Holds one view and one model, ties itself and the model to the view's lifecycle, optionally
 * listens on EventBus, and collects RxJava subscriptions. The constructor creates the model,
 * bindView stores the view and runs onStart, and unBindView runs onDestroy. onDestroy
 * unsubscribes, unregisters from EventBus, destroys the model and clears both references. The
 * IActionObserver callbacks at the end are no-op defaults that subclasses override to receive back
 * presses, activity results and saved state.
 */
package com.altalia.other.framework.base.MVP.SuperMvp.Multipresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseModel;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.SuperBase;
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
public abstract class BaseMultiPresenterPresenter<V extends IBaseView,M extends BaseModel,CONTRACT> extends SuperBase<CONTRACT> implements LifecycleObserver, IPresenter, IActionObserver {
    protected final static String TAG = "BaseMultiPresenterPresenter";
    private CompositeSubscription mCompositeSubscription;
    protected M mModle;
    protected V mView;

    public BaseMultiPresenterPresenter() {
        // getModelInstance runs inside the constructor, before any subclass field initializers, so
        // it must not rely on the subclass's own fields.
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
            // Only a LifecycleOwner view gets this presenter and its model added as lifecycle
            // observers. Since M extends BaseModel, which is a LifecycleObserver, the model is
            // added whenever it is non-null.
            if(mView instanceof LifecycleOwner){
                ((LifecycleOwner) mView).getLifecycle().addObserver(this);
                //用Model去注册Lifecycle生命周期响应
                if (isViewAttached() && mModle instanceof LifecycleObserver) {
                    ((LifecycleOwner) mView).getLifecycle().addObserver(mModle);
                }
            }
        }

        // useEventBus must return the same value here as in onDestroy, because onDestroy uses it
        // to decide whether to unregister.
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
    }

    public final boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Returns the view itself for an Activity, the host activity for an attached Fragment, and
     * otherwise the view's own getContext. Returns null once onDestroy has cleared the view.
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
        // Subscriptions stop first, then EventBus is unregistered and the model destroyed;
        // afterwards isViewAttached is false and getContext returns null.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }

        if (useEventBus()) {
            EventBusUtil.unregister(this);
        }

        if (mModle != null) {
            mModle.onDestroy();
        }

        mModle = null;
        mView = null;
    }

    protected void finish() {
        if (isViewAttached()) {
            if (mView instanceof Activity) {
                ((Activity) mView).finish();
            }
        }
    }

    protected void addSubscription(Subscription s) {
        // Created lazily on the first call. Once onDestroy has unsubscribed it, RxJava 1
        // unsubscribes anything added later at once.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    /**
     * Called by the lifecycle on ON_DESTROY and only detaches this observer; the cleanup in
     * onDestroy() runs when unBindView is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    //-------------------------------------------EventBus事件处理---------------------------------///
    public boolean useEventBus() {
        return false;
    }

    /**
     * Null events are ignored; both handlers run on the main thread. EventBus hands every
     * MessageEvent to both; this one passes on only those not posted sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent eventBusResult) {
        if (eventBusResult != null && !EventBusUtil.isPostedSticky(eventBusResult)) {
            receiveEvent(eventBusResult);
        }
    }

    /**
     * Only events posted sticky; those posted before registration are delivered as soon as
     * register is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent stickyEventBusResult) {
        if (stickyEventBusResult != null && EventBusUtil.isPostedSticky(stickyEventBusResult)) {
            receiveStickyEvent(stickyEventBusResult);
        }
    }

    /**
     * The default ignores the event. Both receive hooks are reached only when useEventBus returned
     * true, so that onStart registered this presenter.
     */
    protected void receiveEvent(MessageEvent eventBusResult) {

    }

    protected void receiveStickyEvent(MessageEvent stickyEventBusResult) {

    }

    //--------------------------------------------------onBackPressed()和onActivityResult()实现---------------------------//
    public void onBackPressed() {
    }

    /**
     * Default no-op. The activity hands its results to the ActionObserverCompat that each
     * presenter is registered with.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    //-------------------------------------------保存/还原Bundle部分--------------------------------------------//
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

}
