/*
 * Gives a FlowableTransformer for compose() that subscribes and disposes upstream on the io
 * scheduler and delivers items and errors on the Android main thread.
 */
package com.telnono.common.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Does the work on the io scheduler and delivers on the main thread.
 */
public class RxSchedulersHelper {

    public static <T> FlowableTransformer<T, T> transformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
