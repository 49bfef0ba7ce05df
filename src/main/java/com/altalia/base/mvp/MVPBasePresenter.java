package com.altalia.base.mvp;

import com.altalia.okhttp.OkHttpUtils;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Retrofit;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds its view weakly, so a presenter that outlives its screen does not keep it alive.
 */
public class MVPBasePresenter<I> {
    protected WeakReference<I> mViewRef;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(I view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            // The reference is cleared and dropped, so isViewAttached returns false afterwards.
            mViewRef.enqueue();
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * Returns null once detached or collected; callers must check before using the view.
     */
    protected I getViewInterface() {
        if (isViewAttached()) {
            return mViewRef.get();
        } else {
            return null;
        }
    }

    /**
     * 取消网络请求
     */
    public void cancelRequest() {

    }

    /**
     * The composite is created lazily on the first add, and again after it has been unsubscribed.
     */
    protected void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null || this.mCompositeSubscription.isUnsubscribed()) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    /**
     * 取得Retrofit对象
     */
    public Retrofit getRetrofit() {
        return OkHttpUtils.getInstance().getRetrofit();
    }

    /**
     * 取得Retrofit V2对象
     */
    public Retrofit getV2Retrofit() {
        return OkHttpUtils.getInstance().getV2Retrofit();
    }

    /**
     * 取得UserCenterRetrofit对象
     */
    public Retrofit getUserRetrofit() {
        return OkHttpUtils.getInstance().getUserRetrofit();
    }

    /**
     * 取得GoogleRetrofit对象
     */
    public Retrofit getGoogleRetrofit() {
        return OkHttpUtils.getInstance().getGoogleRetrofit();
    }

    /**
     * 取得CustomRetrofit对象
     *
     * @param connectTime 超时时间
     */
    public Retrofit getCustomRetrofit(int connectTime) {
        return OkHttpUtils.getInstance().getCustomRetrofit(connectTime);
    }

    /**
     * 取消网络请求
     *
     * @param call Call
     */
    public void cancelCall(Call call) {
        // Unsubscribes every subscription added so far, not only the one tied to this call; later
        // adds go to a new composite.
        if (this.mCompositeSubscription != null && !this.mCompositeSubscription.isUnsubscribed()) {
            this.mCompositeSubscription.unsubscribe();
        }
        if (call == null) {
            return;
        }
        // An already cancelled call is left alone.
        if (call.isCanceled()) {
            return;
        }
        call.cancel();

    }
}
