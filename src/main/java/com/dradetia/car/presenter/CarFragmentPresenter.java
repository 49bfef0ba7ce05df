/*
 * Turns one page of the car list into wrapper items for CarFragment. getData builds the request
 * and parses the JSON body. It then flattens the page's list into single CarBeans, wraps each one
 * as a CarWrapBean and gathers them again. The returned Flowable emits one list per page, and an
 * empty page gives an empty list.
 */
package com.dradetia.car.presenter;

import com.dradetia.car.bean.CarBean;
import com.dradetia.car.bean.TimePageBean;
import com.dradetia.car.bean.item.CarWrapBean;
import com.dradetia.car.bean.item.ItemBannerBean;
import com.dradetia.car.ui.fragment.CarFragment;
import com.lzy.okrx2.adapter.FlowableBody;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonConverter;

import io.reactivex.Flowable;

import java.util.List;

public class CarFragmentPresenter extends BasePresenter<CarFragment> {
    public Flowable<List<CarWrapBean>> getData(int page, boolean refresh, String query) {
        return httpService.getCarList(page, refresh, query)
                .converter(new JsonConverter<HttpData<TimePageBean<CarBean>>>() {
                })
                .adapt(new FlowableBody<HttpData<TimePageBean<CarBean>>>())
                .map(listHttpData -> listHttpData.getData().getList())
                .flatMap(carBeans -> Flowable.fromIterable(carBeans))
                .<CarWrapBean>map(carBean -> {
                    //需要知道类型
                    String type = carBean.getType();
                    // A switch on a null String throws NullPointerException, so every CarBean must
                    // carry a type. Every branch, the default included, yields an ItemBannerBean,
                    // so three beans of any types become three ItemBannerBeans.
                    switch (type) {
                        case "bannerList":
                            return new ItemBannerBean(carBean);
                        default:
                            return new ItemBannerBean(carBean);

                    }
                })
                .toList()
                .toFlowable();
    }
}
