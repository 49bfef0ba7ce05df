// Stand-in for OkGo's CallAdapter (com.lzy.okgo), which no registry serves: turns a request into
// another form of call (e.g. okrx2's FlowableBody).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, E> {
    E adapt(Request<T, ?> request);
}
