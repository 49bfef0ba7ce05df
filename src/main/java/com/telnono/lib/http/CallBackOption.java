/*
 * Subclass this anonymously with a concrete type, optionally call loadBind, then call execute. The
 * type captured at construction is handed to JsonCallBack, because the inner anonymous callback
 * cannot learn T from its own declaration.
 */
package com.telnono.lib.http;

import com.lzy.okgo.request.base.Request;
import com.telnono.lib.base.IBaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds a JsonCallBack for T, the type argument of the anonymous subclass: loadBind(view) shows
 * the view's loading while the request runs, execute(onSuccess) makes the callback that hands the
 * result to onSuccess.
 */
public abstract class CallBackOption<T> {
    private final Type type;
    private IBaseView loadView;

    protected CallBackOption() {
        // Example: new CallBackOption<HttpData<String>>() {} stores HttpData<String>. A subclass
        // with no type argument fails here with a ClassCastException.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public CallBackOption<T> loadBind(IBaseView view) {
        this.loadView = view;
        return this;
    }

    public JsonCallBack<T> execute(OnSuccess<T> onSuccess) {
        // Copied to a local, so a later loadBind does not change callbacks that were already
        // built.
        IBaseView view = loadView;
        // The type is passed explicitly because this anonymous JsonCallBack's own type argument is
        // the variable T, not a concrete type.
        return new JsonCallBack<T>(type) {
            @Override
            public void onStart(Request<T, ? extends Request> request) {
                super.onStart(request);
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            protected void onNext(T t) {
                onSuccess.onSuccess(t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }
        };
    }

    public interface OnSuccess<T> {
        void onSuccess(T t);
    }
}
