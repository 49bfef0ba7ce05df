/*
 * Persists app settings in the SmartKv key-value store, with one static getter and setter per key.
 * Each setter writes its value straight under a key constant. Each getter reads the value back
 * with a default and casts the Object result to boolean or String, so a value of another type
 * stored under that key fails the cast. Lists go through setDataList and getDataList, which store
 * them as a single Gson JSON string. The used-car search history is built on that pair.
 */
package com.altalia.other.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.keyvalue.SmartKv;

import java.util.ArrayList;
import java.util.List;

/**
 * SP工具类
 */

public class SpUtils {
    /**
     * These strings are the SmartKv keys; renaming one makes values already saved under the old
     * string unreadable through these accessors.
     */
    public static final String COMMON_PARAM_DEVICE_ID = "device-id";

    //通用参数
    public static final String COMMON_PARAM_UUID = "uuid";

    //隐私协议的同意状态
    public static final String IS_AGREE_PROTOCOL_FLAG = "is_agree_protocol_flag";

    //主页弹窗广告
    public static final String  MAIN_POPUP_FLAG = "main_popup_flag";

    //推送token
    public static final String PUSH_TOKEN_FLAG = "push_token_flag";

    //二手车搜索历史记录
    public static final String USED_CAR_SEARCH_FLAG = "used_car_search_flag";

    //绑定机器人
    public static final String ROBOT_CHECK = "robotCheck";

    //话题提示
    public static final String TOPIC_HINT = "topic_hint";

    //标准
    public static final String URL_STANDARD = "urlStandard";

    //隐私
    public static final String URL_PRIVACY = "urlPrivacy";

    //二手车
    public static final String URL_ERSHOUCHE = "urlErshouche";

    //协议
    public static final String URL_AGREEMENT = "urlAgreement";

    //租房车
    public static final String URL_ZHUFANGCHE = "urlZhufangche";

    //房车认证URL
    public static final String URL_RVAUTH_URL = "rvAuth_Url";

    //获取积分中心URL
    public static final String URL_INTEGRA_LURL = "integra_lUrl";

    //获取积分商城URL
    public static final String URL_INTEGRAL_STOREURL = "integral_StoreUrl";

    //自定义签到
    public static final String URL_SIGNINURL = "url_signinurl";

    //token是否加密
    public static final String ENCRYPT_FLAG = "encrypt_flag";

    //是否国内状态
    public static final String IS_CHINA_STATUS = "is_china_status";

    /**
     * 设置隐私协议的同意状态
     */
    public static void setAgreeProtocol(boolean firstStartAppFlag) {
        SmartKv.put(IS_AGREE_PROTOCOL_FLAG, firstStartAppFlag);
    }

    /**
     * 获取隐私协议的同意状态
     */
    public static boolean isAgreeProtocol() {
        // Unboxing cast: this returns false until setAgreeProtocol has run, and a non-Boolean
        // stored under this key throws ClassCastException.
        return (boolean) SmartKv.get(IS_AGREE_PROTOCOL_FLAG, false);
    }

    /**
     * PushToken
     */
    public static void setPushToken(String pushToken) {
        SmartKv.put(PUSH_TOKEN_FLAG, pushToken);
    }
    public static String getPushToken() {
        // Returns an empty string rather than null when no token was saved.
        return (String) SmartKv.get(PUSH_TOKEN_FLAG, "");
    }

    /**
     * 清除历史记录
     */
    public static void clearUsedCarSearchDataList() {
        // Removal is needed here because setDataList ignores empty lists, so saving an empty
        // history would leave the old one in place.
        remove(USED_CAR_SEARCH_FLAG);
    }

    /**
     * 设置历史记录
     */
    public static void setUsedCarSearchDataList(String dataList) {
        // Reads through the capped getter, so at most five old entries are kept before the new one
        // is added.
        List<String> usedCarSearchDataList = getUsedCarSearchDataList();
        // The newest search goes first, and duplicates are not filtered, so repeating a search
        // stores it again. With five entries shown, adding one makes six, and setDataList saves
        // all six; the getter still returns only the first five.
        usedCarSearchDataList.add(0, dataList);
        setDataList(USED_CAR_SEARCH_FLAG, usedCarSearchDataList);
    }
    /**
     * 获取历史记录，最多5条
     */
    public static List<String> getUsedCarSearchDataList() {
        List<String> dataList = getDataList(USED_CAR_SEARCH_FLAG);
        // Example: seven stored entries give a view of indices 0 to 4. The view is backed by the
        // deserialized list, so changes made through it change that list too.
        if (dataList.size() > 5) {
            return dataList.subList(0, 5);
        } else {
            return dataList;
        }
    }


    /**
     * 设置主页弹窗广告标记
     */
    public static void setMainPopupFlag(boolean topicHint) {
        SmartKv.put(MAIN_POPUP_FLAG, topicHint);
    }

    /**
     * 获取主页弹窗广告标记
     */
    public static boolean isMainPopupFlag() {
        return (boolean) SmartKv.get(MAIN_POPUP_FLAG, false);
    }

    /**
     * 设置设备id
     * @param deviceId 设备id
     */
    public static void setDeviceId(String deviceId) {
        SmartKv.put(COMMON_PARAM_DEVICE_ID, deviceId);
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId() {
        return (String) SmartKv.get(COMMON_PARAM_DEVICE_ID, "");
    }

    /**
     * 设置是否国内状态
     * @param topicHint
     */
    public static void setIsChinaStatus(boolean topicHint) {
        SmartKv.put(IS_CHINA_STATUS, topicHint);
    }

    /**
     * 获取是否国内状态
     */
    public static boolean IsChinaStatus() {
        // Defaults to true, unlike most other flags here, so the domestic status holds until
        // setIsChinaStatus(false) is saved.
        return (boolean) SmartKv.get(IS_CHINA_STATUS, true);
    }

    /**
     * 设置话题提示
     * @param topicHint
     */
    public static void setTopicHint(boolean topicHint) {
        SmartKv.put(TOPIC_HINT, topicHint);
    }

    /**
     * 获取话题提示
     */
    public static boolean getTopicHint() {
        // Defaults to true, so the hint counts as pending until setTopicHint(false) is saved.
        return (boolean) SmartKv.get(TOPIC_HINT, true);
    }
    /**
     * 设置通用参数的UUID
     * @param commonParamUuid UUID
     */
    public static void setCommonParamUuid(String commonParamUuid) {
        SmartKv.put(COMMON_PARAM_UUID, commonParamUuid);
    }

    /**
     * 获取通用参数的UUID
     */
    public static String getCommonParamUuid() {
        return (String) SmartKv.get(COMMON_PARAM_UUID, "");
    }

    /**
     * 设置获取H5标准URL
     * @param urlStandard
     */
    public static void setUrlStandard(String urlStandard) {
        SmartKv.put(URL_STANDARD, urlStandard);
    }

    /**
     * 获取H5标准URL
     */
    public static String getUrlStandard() {
        return (String) SmartKv.get(URL_STANDARD, "");
    }

    /**
     * 设置获取H5隐私URL
     * @param urlPrivacy
     */
    public static void setUrlPrivacy(String urlPrivacy) {
        SmartKv.put(URL_PRIVACY, urlPrivacy);
    }

    /**
     * 获取H5隐私URL
     */
    public static String getUrlPrivacy() {
        // Falls back to a fixed privacy-page address when no value is stored, so this returns
        // empty only if an empty string was saved.
        return (String) SmartKv.get(URL_PRIVACY, "https://api.rvapp.example/pages/privacy/index.html?ts=1626951520");
    }

    /**
     * 设置获取H5协议
     * @param urlAgreement
     */
    public static void setUrlAgreement(String urlAgreement) {
        SmartKv.put(URL_AGREEMENT, urlAgreement);
    }

    /**
     * 获取H5协议
     */
    public static String getUrlAgreement() {
        // Uses the same fallback scheme as getUrlPrivacy, with the agreement page address.
        return (String) SmartKv.get(URL_AGREEMENT, "https://api.rvapp.example/pages/agreement/index.html?ts=1626951520");
    }


    /**
     * 设置获取H5租房车
     * @param urlZhufangche
     */
    public static void setUrlZhufangche(String urlZhufangche) {
        SmartKv.put(URL_ZHUFANGCHE, urlZhufangche);
    }

    /**
     * 获取H5租房车
     */
    public static String getUrlZhufangche() {
        return (String) SmartKv.get(URL_ZHUFANGCHE, "");
    }

    /**
     * 设置获取H5二手车
     * @param urlErshouche
     */
    public static void setUrlErshouche(String urlErshouche) {
        SmartKv.put(URL_ERSHOUCHE, urlErshouche);
    }

    /**
     * 获取H5二手车
     */
    public static String getUrlErshouche() {
        return (String) SmartKv.get(URL_ERSHOUCHE, "");
    }

    /**
     * 设置机器人绑定
     * @param robotCheck
     */
    public static void setRobotCheck(String robotCheck) {
        SmartKv.put(ROBOT_CHECK, robotCheck);
    }

    /**
     * 获取机器人绑定
     */
    public static String getRobotCheck() {
        return (String) SmartKv.get(ROBOT_CHECK, "");
    }

    /**
     * 设置房车认证URL
     * @param rvauthUrl
     */
    public static void setUrlRvauthUrl(String rvauthUrl) {
        SmartKv.put(URL_RVAUTH_URL, rvauthUrl);
    }

    /**
     * 获取房车认证URL
     */
    public static String getUrlRvauthUrl() {
        return (String) SmartKv.get(URL_RVAUTH_URL, "");
    }



    /**
     * 设置获取积分中心URL
     * @param integraLurl
     */
    public static void setUrlIntegraLurl(String integraLurl) {
        SmartKv.put(URL_INTEGRA_LURL, integraLurl);
    }

    /**
     * 获取积分中心URL
     */
    public static String getUrlIntegraLurl() {
        return (String) SmartKv.get(URL_INTEGRA_LURL, "");
    }



    /**
     * 设置获取积分商城URL
     * @param integralStoreurl
     */
    public static void setUrlIntegralStoreurl(String integralStoreurl) {
        SmartKv.put(URL_INTEGRAL_STOREURL, integralStoreurl);
    }

    /**
     * 获取积分商城URL
     */
    public static String getUrlIntegralStoreurl() {
        return (String) SmartKv.get(URL_INTEGRAL_STOREURL, "");
    }


    /**
     * 设置签到
     * @param signinUrl
     */
    public static void setSigninUrl(String signinUrl) {
        SmartKv.put(URL_SIGNINURL, signinUrl);
    }

    /**
     * 签到
     */
    public static String getSigninurl() {
        return (String) SmartKv.get(URL_SIGNINURL, "");
    }




    /**
     * 设置 token 是否加密
     * @param isEncrypt
     */
    public static void setEncryptFlag(boolean isEncrypt) {
        SmartKv.put(ENCRYPT_FLAG, isEncrypt);
    }

    /**
     * 获取 token 是否加密
     */
    public static boolean isEncryptFlag() {
        // Defaults to false, so tokens count as unencrypted until setEncryptFlag(true) is saved.
        return (boolean) SmartKv.get(ENCRYPT_FLAG, false);
    }

    /**
     * 删除某一个SP
     *
     * @param key
     */
    public static void remove(String key) {
        // Null or empty keys are ignored rather than passed to SmartKv.
        if (!TextUtils.isEmpty(key)) {
            SmartKv.remove(key);
        }
    }

    /**
     * 是否包含某一个SP
     *
     * @param key
     */
    public static boolean contains(String key) {
        // Unlike remove, this passes the key through without an emptiness check.
        return SmartKv.contains(key);
    }

    /**
     * 设置SP的集合
     */
    public static <T> void setDataList(String tag, List<T> datalist) {
        // Null or empty lists are skipped, which leaves any previously stored JSON untouched; use
        // remove to clear a key.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        // The whole list is serialized as one JSON array string, for example ["a","b"], and stored
        // under tag.
        String strJson = gson.toJson(datalist);
        SmartKv.put(tag, strJson);
    }

    /**
     * 获取SP的集合
     */
    public static <T> List<T> getDataList(String tag) {
        // Returned as-is when the tag is unset or holds an empty string, giving callers an empty
        // mutable list instead of null.
        List<T> datalist = new ArrayList<T>();
        String strJson = (String) SmartKv.get(tag, "");
        if (TextUtils.isEmpty(strJson))
            return datalist;
        Gson gson = new Gson();
        // T is erased at runtime, so Gson chooses element types from the JSON itself: strings come
        // back as String, numbers as Double, and objects as maps rather than T instances.
        datalist = gson.fromJson(strJson, new TypeToken<List<T>>() {
        }.getType());
        return datalist;
    }
}
