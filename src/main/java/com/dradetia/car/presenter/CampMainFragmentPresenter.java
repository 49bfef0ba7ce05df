/*
 * Loads camp home data for CampMainFragment. getData sends getCampHomeInfo through a
 * CallBackOption bound to the view, and on success passes the response's data to updateCamp.
 * OnWeather declares a callback that takes a weather string and a city.
 */
package com.dradetia.car.presenter;

import com.dradetia.car.bean.CampHomeInfoBean;
import com.dradetia.car.ui.fragment.CampMainFragment;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.CallBackOption;

public class CampMainFragmentPresenter extends BasePresenter<CampMainFragment> {

    public interface OnWeather {
        void onWeather(String weather, String city);
    }

    public void getData() {
        httpService.getCampHomeInfo()
                .execute(new CallBackOption<HttpData<CampHomeInfoBean>>() {
                }.loadBind(mView)
                        .execute(data -> {
                            mView.updateCamp(data.getData());
                        }));
    }
}
