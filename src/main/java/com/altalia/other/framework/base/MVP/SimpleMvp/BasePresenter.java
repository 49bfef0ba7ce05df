/*
 * Abstract presenter base that owns a model of type M and holds a view of type V between bindView
 * and unBindView. bindView stores the view and runs onStart. When the view is a LifecycleOwner,
 * onStart adds the presenter to its Lifecycle, and adds the model as well if the model is a
 * lifecycle observer. onStart also registers with EventBus when useEventBus returns true.
 * onDestroy undoes this: it unsubscribes the Rx subscriptions collected through addSubscription,
 * unregisters from EventBus, tells the model to destroy itself and drops both references.
 */
package com.altalia.other.framework.base.MVP.SimpleMvp;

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

/**
 * 一定不能持有Activity中任何东西的引用！！！
 * 对Glide等第三方库传入的Callback的处理问题。如果引用是在Presenter内部，那么相应的处理可在Presenter内部完成。如果引用传到了IPV层面，则需要注意
 * 这一点，尽量用弱引用来做
 * P处理和View和M外，其他的事件必须调用，其他事务操作一律与其他层无关
 * 父P持有M，而View不持有
 */
public abstract class BasePresenter<V extends IBaseView, M extends BaseModel> implements LifecycleObserver, IPresenter, IActionObserver {

    protected final static String TAG = "BasePresenter";
    //Model 对象
    protected M mModle;
    //持有View对象
    protected V mView;

    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(){
        // getModelInstance is abstract and is called from the constructor, so the subclass's own
        // field initializers have not run yet when it executes.
        mModle = getModelInstance();
    }

    public void bindView(V view){
        mView = view;
        onStart();
    }

    public void unBindView(){
        onDestroy();
    }

    @Override
    public void onStart() {
        //添加生命周期
        if (isViewAttached() && mView instanceof LifecycleOwner){
            ((LifecycleOwner)(mView)).getLifecycle().addObserver(this);
            // The model is added only inside the LifecycleOwner branch, so it is never observed
            // unless the view has a Lifecycle.
            if (isViewAttached() && mModle instanceof LifecycleObserver){
                ((LifecycleOwner)(mView)).getLifecycle().addObserver(mModle);
            }
        }
        //添加EventBus接受信号
        if (useEventBus()){
            // useEventBus is checked again in onDestroy, so it must return the same value both
            // times.
            EventBusUtil.register(this);
        }
    }

    public final boolean isViewAttached(){
        return (null != mView);
    }

    public abstract M getModelInstance();

    protected Context getContext(){
        // For a Fragment, the hosting activity is preferred, and the view's own getContext is used
        // when the fragment has no activity. Returns null once the view is unbound.
        if (isViewAttached()){
            Object object = mView;
            if (object instanceof Activity){
                return (Context)object;
            }else if (object instanceof Fragment){
                return (((Fragment)object).getActivity() == null) ? mView.getContext() : ((Fragment)object).getActivity();
            }else {
                return mView.getContext();
            }
        }else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // The composite is null until the first addSubscription call, and it is skipped if it has
        // already been unsubscribed.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        //反注册EventBus，防止内存泄露
        if (useEventBus()){
            EventBusUtil.unregister(this);
        }
        //通知Model销毁一切，避免内存泄露
        if (mModle != null) {
            mModle.onDestroy();
        }
        // After this, isViewAttached is false, so getContext returns null and finish does nothing.
        mModle = null;
        mView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle savebundle) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savebundle) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void finish() {
        // Acts only when the view is an Activity; for any other view type nothing happens.
        if (isViewAttached()){
            Object object = mView;
            if (object instanceof Activity){
                ((Activity)object).finish();
            }
        }
    }

    protected void addSubscription(Subscription s) {
        // Created lazily on first use. Once onDestroy has unsubscribed it, CompositeSubscription
        // unsubscribes any later added subscription immediately.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    /**
     * Removes only this presenter from the lifecycle when it reaches ON_DESTROY. A model added in
     * onStart is not removed here.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    public boolean useEventBus() {
        return false;
    }

    // EventBus hands every MessageEvent to both handlers; this one passes on only those not posted
    // sticky.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (null != event && !EventBusUtil.isPostedSticky(event)){
            receiveEvent(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(MessageEvent event) {
        // Because the subscription is sticky, the latest sticky MessageEvent also arrives at
        // registration. Only events that EventBusUtil reports as posted sticky go on to
        // receiveStickyEvent.
        if (null != event && EventBusUtil.isPostedSticky(event)){
            receiveStickyEvent(event);
        }
    }

    /**
     * 如果想使用EventBus就必须重写方法，并且当BasePresenter被销毁时需取消订阅以免内存泄露
     *
     * @param event
     */
    protected void receiveEvent(MessageEvent event){

    }

    /**
     * 这里的粘性事件仅限于Eventbus发出的
     * @param event
     */
    protected void receiveStickyEvent(MessageEvent event){

    }

}
