/*
 * Presenter for CarMainFragment that adds nothing to BasePresenter.
 */
package com.dradetia.car.presenter;

import com.dradetia.car.ui.fragment.CarMainFragment;

public class CarMainFragmentPresenter extends BasePresenter<CarMainFragment> {

}
