// Stand-in for okrx2's FlowableBody (com.lzy.okrx2), which no registry serves: turns an OkGo request
// into an RxJava 2 Flowable that, when subscribed, sends the request (on the subscribing thread) and
// emits the converted body, or the error.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Flowable;

public class FlowableBody<T> implements CallAdapter<T, Flowable<T>> {
    @Override
    public Flowable<T> adapt(final Request<T, ?> request) {
        return Flowable.fromCallable(() -> {
            try {
                return request.executeAndConvert();
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new Exception(t);
            }
        });
    }
}
