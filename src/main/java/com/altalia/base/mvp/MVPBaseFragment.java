/*
 * Fragment base that gets its presenter from createPresenter and, if one is returned, attaches
 * this fragment as its view before the base onCreate runs and detaches it in onDestroy. The two
 * loading-view overrides pass straight to BaseFragment.
 */
package com.altalia.base.mvp;

import android.os.Bundle;

import com.altalia.base.ui.BaseFragment;

public abstract class MVPBaseFragment<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends BaseFragment {
    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null)
            mPresenter.attachView((I) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();

    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
    }
}
