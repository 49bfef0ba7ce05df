package com.altalia.usedcar;

import com.altalia.base.response.JsBaseResponse;
import com.altalia.response.bean.JsChooseCityData;

/**
 * des:java js交互回调
 **/
public interface JavaScriptCallBack {
    /**
     * js 选择车辆
     */
    void selectCar();


    /**
     * js 获取用户Token
     */
    void getUserToken(JsBaseResponse callback);

    /**
     * js 选择车辆类型
     */
    void reelectCarType(String callback);

    /**
     * js 关闭.popup-page-item
     */
    void closePopupView();

    /**
     * js 设置web当前的标题
     */
    void setWebkitTitle(String callback);

    /**
     * webView初始化完成
     */
    void onWebInitFinish(String callback);


    /**
     *  调用系统相机选择图片
     */
    void openImageSelector(JsBaseResponse<String> callback);


    /**
     * js 车辆管理
     */
    void managerCar();

    /**
     * js 调用支付
     * @param id 订单id
     */
    void callSecondhandPay(String id);


    /**
     *  js 获取幻灯片数据
     * @param callback 回调
     */
    void getSlideData(String callback);


    /**
     *  选择地区
     * @param callback 回调
     */
    void openRegionPicker(JsBaseResponse callback);

    /**
     *  选择城市
     * @param callback 回调
     */
    void openCityPicker(JsBaseResponse<JsChooseCityData> callback);


}
