/*
 * MVCHelper calls refresh and loadMore, and each one subscribes to loadData for the wanted page on
 * io and answers the sender on the main thread. page and hasMore change only on success, so a
 * failed loadMore retries the same page and a failed refresh keeps the old position.
 */
package com.telnono.lib.mvchelper;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Paged data source over an Rx2 model call: refresh loads page 1, loadMore the next page; a page
 * shorter than the page size means there is no more.
 */
public class ModelRx2DataSource<T> implements IAsyncDataSource<List<T>> {
    private final OnLoadSource<T> onLoadSource;
    private final int size;
    private int page = 1;
    private boolean hasMore = true;

    public ModelRx2DataSource(OnLoadSource<T> onLoadSource) {
        // The page size defaults to 10.
        this(onLoadSource, 10);
    }

    public ModelRx2DataSource(OnLoadSource<T> onLoadSource, int size) {
        this.onLoadSource = onLoadSource;
        this.size = size;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<T>> sender) throws Exception {
        return load(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<T>> sender) throws Exception {
        // page holds the last page that loaded, so after page 3 succeeds, loadMore asks for page
        // 4.
        return load(sender, page + 1);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(ResponseSender<List<T>> sender, int loadPage) {
        Disposable disposable = onLoadSource.loadData(loadPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    page = loadPage;
                    // Example: with size 10, a page of 10 keeps hasMore true and a page of 7 sets
                    // it false. A final page that is exactly full needs one more, empty, request
                    // to end.
                    hasMore = list.size() >= size;
                    sender.sendData(list);
                }, throwable -> sender.sendError(new Exception(throwable)));
        return new RequestHandle() {
            @Override
            public void cancle() {
                disposable.dispose();
            }

            @Override
            public boolean isRunning() {
                // isRunning turns false once the subscription is disposed, either by cancle or
                // because the Flowable completed or failed.
                return !disposable.isDisposed();
            }
        };
    }

    public interface OnLoadSource<T> {
        Flowable<List<T>> loadData(int page);
    }
}
