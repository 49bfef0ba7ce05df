/*
 * Implements every JavaScriptCallBack method with an empty body, so a subclass can override only
 * the bridge calls it handles. Any method not overridden does nothing.
 */
package com.altalia.usedcar;

import com.altalia.base.response.JsBaseResponse;
import com.altalia.response.bean.JsChooseCityData;

/**
 * des:自定义接口，优化非必须重写问题
 **/
public class SimpleJavaScriptCallBack implements JavaScriptCallBack {
    @Override
    public void selectCar() {

    }

    @Override
    public void getUserToken(JsBaseResponse callback) {

    }

    @Override
    public void reelectCarType(String callback) {

    }

    @Override
    public void closePopupView() {

    }

    @Override
    public void setWebkitTitle(String callback) {

    }

    @Override
    public void onWebInitFinish(String callback) {

    }

    /**
     * The callback argument is left unused here, so no reply is sent back for this call unless a
     * subclass overrides it.
     */
    @Override
    public void openImageSelector(JsBaseResponse<String> callback) {

    }

    @Override
    public void managerCar() {

    }

    @Override
    public void callSecondhandPay(String id) {

    }

    @Override
    public void getSlideData(String callback) {

    }

    @Override
    public void openRegionPicker(JsBaseResponse callback) {

    }

    @Override
    public void openCityPicker(JsBaseResponse<JsChooseCityData> callback) {

    }

}
