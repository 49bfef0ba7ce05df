/*
 * The contract the base screens call: attachView once their view exists, and detachView when they
 * tear it down.
 */
package com.telnono.lib.base;

/**
 * Presenter side of the lib's MVP screens: the base screens hand themselves over when their view
 * exists and take themselves back when it goes.
 */
public interface IBasePresenter<V extends IBaseView> {
    void attachView(V view);

    void detachView();
}
