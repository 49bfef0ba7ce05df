/*
 * Pages through a list loaded by a caller-supplied function of the page number, loading on an IO
 * thread and delivering on the main thread. refresh resets the page to 1 and loadMore advances it;
 * both then call loadData, which stores the sender and subscribes. Results go through a LiveData
 * observed with the lifecycle owner, so they reach the latest sender only while the owner is
 * active. hasMore is set from whether the last page was full. A CoolRefreshView, if given, has its
 * spinner stopped on completion or error.
 */
package com.telnono.lib.mvchelper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 数据源
 */
public class PageDataSource<T> implements IAsyncDataSource<List<T>> {
    private OnLoadSource onLoadSource;
    private boolean hasMore = true;
    private int page = 1;
    private ResponseSender sender;
    private MutableLiveData liveData;
    /**
     * Threshold for a full page: a result with at least this many items means another page may
     * follow.
     */
    private int size = 10;
    private CoolRefreshView coolRefreshView;

    public PageDataSource(LifecycleOwner lifecycleOwner, CoolRefreshView coolRefreshView, OnLoadSource onLoadSource) {
        this(lifecycleOwner, coolRefreshView, onLoadSource, 10);
    }

    public PageDataSource(LifecycleOwner lifecycleOwner, CoolRefreshView coolRefreshView, OnLoadSource onLoadSource, int size) {
        this.size = size;
        this.coolRefreshView = coolRefreshView;
        this.onLoadSource = onLoadSource;
        liveData = new MutableLiveData();
        // The null check drops values that arrive before any refresh or loadMore has stored a
        // sender.
        liveData.observe(lifecycleOwner, (data) -> {
            if (sender != null)
                sender.sendData(data);
        });
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<T>> sender) throws Exception {
        page = 1;
        return loadData(sender);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<T>> sender) throws Exception {
        // The page is advanced before the request and rolled back on error, so a failed
        // loadMore retries that page on the next call.
        page++;
        return loadData(sender);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle loadData(ResponseSender<List<T>> sender) {
        this.sender = sender;
        // Captures the page this request was made for, so onError can tell whether a later call
        // has already moved the page.
        final int requestPage = page;
        DisposableSubscriber<List<T>> subscriber = new DisposableSubscriber<List<T>>() {
            @Override
            public void onNext(List<T> result) {
                // With size 10, a page of 10 items keeps hasMore true, and a page of 7 sets it
                // false.
                if (result.size() >= size) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(Throwable t) {
                // Page 1 is never rolled back. If loadMore moved the page from 2 to 3 and the
                // request fails, the page returns to 2. If another loadMore has already moved it
                // to 4, it is left at 4.
                if (requestPage > 1 && page == requestPage)
                    page = requestPage - 1;
                sender.sendError(new Exception(t));
                if (coolRefreshView != null)
                    if (coolRefreshView.isRefreshing())
                        coolRefreshView.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                if (coolRefreshView != null)
                    if (coolRefreshView.isRefreshing())
                        coolRefreshView.setRefreshing(false);
            }

        };
        // Subscribes with the page read at this moment, which is the same value captured in
        // requestPage above.
        onLoadSource.loadData(page).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // cancle disposes this request's subscriber. isRunning reports true until that subscriber
        // is disposed.
        return new RequestHandle() {
            @Override
            public void cancle() {
                if (!subscriber.isDisposed()) {
                    subscriber.dispose();
                }
            }

            @Override
            public boolean isRunning() {
                return !subscriber.isDisposed();
            }
        };
    }

    public interface OnLoadSource<T> {
        Flowable<List<T>> loadData(int page);
    }
}
