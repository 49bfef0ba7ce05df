/*
 * Activity base that obtains a presenter from createPresenter and, if it is not null, binds this
 * activity to it as the view: attached before the base onCreate runs, and on destroy its requests
 * are cancelled before the view is detached.
 */
package com.altalia.base.mvp;

import android.os.Bundle;

import com.altalia.base.ui.BaseActivity;

public abstract class MVPBaseActivity<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends BaseActivity {
    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((I) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.cancelRequest();
            mPresenter.detachView();
        }
        super.onDestroy();
    }

}
