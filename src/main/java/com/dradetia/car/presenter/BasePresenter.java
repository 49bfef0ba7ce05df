/*
 * mView is null before attachView and after detachView, so subclasses must check it before
 * touching the view, for example when a response arrives late. Each presenter builds its own
 * HttpService.
 */
package com.dradetia.car.presenter;

import com.dradetia.car.http.HttpService;
import com.telnono.lib.base.IBaseView;
import com.telnono.lib.base.IBasePresenter;

/**
 * Presenter base of the car module: holds the attached view in mView and the module's requests in
 * httpService.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    protected V mView;
    protected HttpService httpService = new HttpService();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
