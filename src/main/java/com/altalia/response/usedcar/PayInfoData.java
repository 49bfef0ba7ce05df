/*
 * Holds payment strings that Gson reads and that are exposed only through getters. Nothing here
 * checks which set of fields is filled.
 */
package com.altalia.response.usedcar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payment parameters of an order: orderInfo for Alipay, the WeChat Pay request fields otherwise.
 */
public class PayInfoData implements Serializable {

    private String orderInfo;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
