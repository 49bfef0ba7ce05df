/*
 * Fragment that supplies its layout and a presenter to BaseFragment. getPresenter builds a new
 * CarFragmentPresenter on every call, so the fragment keeps no presenter of its own.
 */
package com.dradetia.car.ui.fragment;

import com.altalia.main.R;
import com.dradetia.car.presenter.CarFragmentPresenter;
import com.telnono.lib.base.BaseFragment;

/**
 * Car list page; its rows come from CarFragmentPresenter.getData.
 */
public class CarFragment extends BaseFragment<CarFragmentPresenter> {

    @Override
    public CarFragmentPresenter getPresenter() {
        return new CarFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_fragment_main;
    }
}
