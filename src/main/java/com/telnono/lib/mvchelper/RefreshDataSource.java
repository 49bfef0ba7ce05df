/*
 * Loads a whole list in one request, with no paging: loadMore returns no handle and hasMore always
 * reports false. Each refresh stores the sender and subscribes to the caller's Flowable, loading
 * on an IO thread and delivering on the main thread. Results go through a LiveData observed with
 * the lifecycle owner, so the latest sender receives them only while the owner is active. Errors
 * are wrapped in an Exception and sent directly, without the LiveData.
 */
package com.telnono.lib.mvchelper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 数据源
 */
public class RefreshDataSource<T> implements IAsyncDataSource<List<T>> {
    private OnLoadSource onLoadSource;
    private ResponseSender sender;
    private MutableLiveData liveData;
    /**
     * Holds the subscription from the latest refresh. The handle returned by refresh reads this
     * field.
     */
    private Disposable subscribe;

    public RefreshDataSource(LifecycleOwner lifecycleOwner, OnLoadSource onLoadSource) {
        this.onLoadSource = onLoadSource;
        liveData = new MutableLiveData();
        liveData.observe(lifecycleOwner, (data) -> {
            if (sender != null)
                sender.sendData(data);
        });
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<T>> sender) throws Exception {
        this.sender = sender;
        // Each refresh overwrites the field with its new subscription.
        subscribe = onLoadSource.loadData().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((t) -> {
                    // postValue delivers on the main thread. If several values are posted before
                    // dispatch, only the last one is kept.
                    liveData.postValue(t);
                }, (throwable) -> {
                    // Errors bypass the LiveData, so they reach the sender even when the lifecycle
                    // owner is inactive.
                    sender.sendError(new Exception((Throwable) throwable));
                });
        return new RequestHandle() {
            @Override
            public void cancle() {
                if (!subscribe.isDisposed()) {
                    subscribe.dispose();
                }
            }

            @Override
            public boolean isRunning() {
                return !subscribe.isDisposed();
            }
        };
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<T>> sender) throws Exception {
        return null;
    }

    @Override
    public boolean hasMore() {
        return false;
    }


    public interface OnLoadSource<T> {
        Flowable<List<T>> loadData();
    }
}
