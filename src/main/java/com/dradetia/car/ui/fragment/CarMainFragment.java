/*
 * Gives its base class a new CarMainFragmentPresenter and the car_fragment_main layout id; all
 * other behaviour is inherited from BaseFragment.
 */
package com.dradetia.car.ui.fragment;

import com.altalia.main.R;
import com.dradetia.car.presenter.CarMainFragmentPresenter;
import com.telnono.lib.base.BaseFragment;

public class CarMainFragment extends BaseFragment<CarMainFragmentPresenter> {

    @Override
    public CarMainFragmentPresenter getPresenter() {
        // Builds a fresh presenter on every call.
        return new CarMainFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_fragment_main;
    }


}
