/*
 * Creates a presenter during construction with this object as its view; onDestroy detaches it.
 */
package com.altalia.base.mvp;

public abstract class MVPBasePOJO<I extends MVPBaseInter, P extends MVPBasePresenter<I>> {
    protected P mPresenter;

    protected abstract P createPresenter();

    public MVPBasePOJO() {
        // This runs inside the superclass constructor, before subclass field initializers, so
        // createPresenter cannot rely on subclass fields.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((I) this);
        }
    }

    public void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
