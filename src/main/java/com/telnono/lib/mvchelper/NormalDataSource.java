/*
 * Loads a result from a caller-supplied Flowable, applies the scheduler transformer from
 * RxSchedulersHelper, and forwards each emitted item to the ResponseSender given to execute. When
 * a lifecycle owner is set, items pass through a LiveData observed in the constructor, so they
 * reach the sender only while the owner is active. Otherwise they are sent directly. Errors are
 * wrapped in an Exception and passed to sendError.
 */
package com.telnono.lib.mvchelper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.telnono.common.util.RxSchedulersHelper;

import io.reactivex.Flowable;

/**
 * 数据源
 */
public class NormalDataSource<T> implements IAsyncTask<T> {
    private LifecycleOwner lifecycleOwner;
    private OnLoadSource onLoadSource;
    private ResponseSender sender;
    private MutableLiveData liveData;

    public NormalDataSource(LifecycleOwner lifecycleOwner, OnLoadSource onLoadSource) {
        this.lifecycleOwner = lifecycleOwner;
        this.onLoadSource = onLoadSource;
        liveData = new MutableLiveData();
        // The observer reads the sender field, so it delivers to whichever sender the most recent
        // execute call stored.
        liveData.observe(lifecycleOwner, (data) -> sender.sendData(data));
    }

    @Override
    public RequestHandle execute(ResponseSender sender) throws Exception {
        this.sender = sender;
        Flowable<T> flowable = onLoadSource.loadData();
        flowable.compose(RxSchedulersHelper.transformer()).subscribe((t) -> {
            if (lifecycleOwner != null) {
                // postValue hands the item to the main thread; if several are posted before
                // dispatch, only the last one reaches the observer.
                liveData.postValue(t);
            } else {
                sender.sendData(t);
            }
        }, (throwable) -> {
            sender.sendError(new Exception(throwable));
        });
        return null;
    }

    public interface OnLoadSource<T> {
        Flowable<T> loadData();
    }
}
