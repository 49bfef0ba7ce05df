/*
 * Exposes methods to page JavaScript through @JavascriptInterface and turns each call into app
 * behaviour. Most calls only forward to a JavaScriptCallBack and are silently dropped until
 * setJavaScriptCallBack has supplied one. The rest act on their own, either by starting screens
 * from the activity CustomerActivityManager reports as current or by opening pages through
 * IntentUtils. Arguments that carry JSON are parsed with a fresh Gson on every call, and the only
 * state kept between calls is the callback and the image list.
 */
package com.altalia.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.altalia.activity.SimplePlayerActivity;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.response.JsBaseResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.mine.AccountSettingsActivity;
import com.altalia.home.mine.PersonalInfoActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.player.ui.VideoPlayerActivity;
import com.altalia.response.article.ArticleWebBean;
import com.altalia.response.bean.JSToastData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.usedcar.JavaScriptCallBack;
import com.altalia.user.LoginActivity;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;
import com.altalia.vehicle.activity.VehicleSeriesDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;

public final class JavaScriptBridge {
    public final static String DEFAULT_LOGIN_CALLBACK_METHOD = "loginSuccess";

    /**
     * Null until setJavaScriptCallBack runs; every forwarding method checks it first and returns
     * without effect while it is null.
     */
    private JavaScriptCallBack javaScriptCallBack;
    /**
     * Written only by initImages and read only by onImageClick, so the page must send its images
     * before a click index means anything; while it is null or empty, clicks do nothing.
     */
    private String[] imageList;

    @JavascriptInterface
    public void initWebView(String param) {
        if (null == javaScriptCallBack) {
            return;
        }
        javaScriptCallBack.onWebInitFinish(param);
    }

    @JavascriptInterface
    public void imageView(String[] list, String index) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Falls back to 0 when index is not an integer, so "2" focuses index 2 while "abc" or null
        // focuses index 0; the value is not range-checked here.
        int focusIndex = 0;
        try {
            focusIndex = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        new IntentUtils().startViewerPage(list, focusIndex);
    }

    @JavascriptInterface
    public void initImages(String[] list) {
        imageList = list;
    }

    @JavascriptInterface
    public void closeWebview() {
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    @JavascriptInterface
    public void onImageClick(String index) {
        if (ListUtils.isEmpty(imageList)) {
            return;
        }
        int focusIndex = 0;
        try {
            focusIndex = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        new IntentUtils().startViewerPage(imageList, focusIndex);
    }

    @JavascriptInterface
    public void videoView(String param) {
        if (TextUtils.isEmpty(param)) {
            return;
        }
        final Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(currentActivity, VideoPlayerActivity.class);
        VideoPlayData playData = null;
        // param is JSON for VideoPlayData; malformed JSON is caught and leaves playData null,
        // which ends the call, so only a parsed source and poster reach the player.
        try {
            playData = new Gson().fromJson(param, VideoPlayData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (null == playData) {
            return;
        }
        SimplePlayerActivity.start(currentActivity, "", playData.getSrc(), playData.getPoster());
    }

    @JavascriptInterface
    public void tagView(String hashTag) {
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        // Every # is stripped, so "#camping#" becomes "camping"; neither hashTag nor the current
        // activity is null-checked, so both must exist.
        intent.putExtra("topic_keywords_extra", hashTag.replace("#", ""));
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void navigateTo(String url) {
        if (url.startsWith("wfc://")) {
            Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
            if (url.equalsIgnoreCase("wfc://rvapp/home")) {
                LiveEventBus.get("toHome").post(1);
                activity.finish();
            }
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        }

        ArticleWebBean articleWebBean;
        // Empty input yields null and ends the call; malformed JSON throws JsonParseException
        // (JsonSyntaxException included), which is caught so that bad page data does nothing.
        try {
            articleWebBean = getArticleWebBean(url);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        // A null path has to stop here, because switching on a null String throws.
        if (null == articleWebBean || null == articleWebBean.getPath()) {
            return;
        }
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent targetIntent = null;
        String path = articleWebBean.getPath();
        ArticleWebBean.JumpData jumpData = articleWebBean.getQuery();
        // Each case either sets targetIntent or leaves it null, and only a non-null intent is
        // started below, so unknown paths and target cases without a query do nothing. For
        // example, path carDetail with query id 12 opens VehicleSeriesDetailActivity with
        // series_id "12".
        switch (path) {
            case "carParticulars":
                if (null == jumpData) break;
                targetIntent = new Intent(currentActivity, VehicleModeDetailActivity.class);
                targetIntent.putExtra("mode_id", String.valueOf(jumpData.getId()));
                break;
            case "usersettings":
            {
                // A logged-out user is sent to LoginActivity instead and the call returns, so the
                // settings screen opens only after login.
                if (!UserHelper.getInstance().isUserLogin()) {
                    currentActivity.startActivity(new Intent(currentActivity, LoginActivity.class));
                    return;
                }
                targetIntent = new Intent(currentActivity, AccountSettingsActivity.class);
                break;
            }
            case "userprofile":
            {
                if (!UserHelper.getInstance().isUserLogin()) {
                    currentActivity.startActivity(new Intent(currentActivity, LoginActivity.class));
                    return;
                }
                targetIntent = new Intent(currentActivity, PersonalInfoActivity.class);
                break;
            }
            // Opens login only when logged out; a logged-in user gets no intent, so nothing
            // happens.
            case "loginView":
            {
                if (!UserHelper.getInstance().isUserLogin()) {
                    currentActivity.startActivity(new Intent(currentActivity, LoginActivity.class));
                    return;
                }
                break;
            }
            case "carDetail":
                if (null == jumpData) break;
                targetIntent = new Intent(currentActivity, VehicleSeriesDetailActivity.class);
                targetIntent.putExtra("series_id", String.valueOf(jumpData.getId()));
                break;
            case "campDetail":
                if (null == jumpData) break;
                targetIntent = new Intent(currentActivity, CampDetailsActivity.class);
                targetIntent.putExtra("camp_id", jumpData.getId());
                targetIntent.putExtra("camp_uuid", jumpData.getUuid());
                break;
        }
        if (null != targetIntent) {
            currentActivity.startActivity(targetIntent);
        }
    }

    @JavascriptInterface
    public void setWebkitTitle(String text) {
        if (null == javaScriptCallBack) {
            return;
        }
        javaScriptCallBack.setWebkitTitle(text);
    }

    @JavascriptInterface
    public void openCityPicker(String json) {
        if (null == javaScriptCallBack) {
            return;
        }
        final Type responseType = new TypeToken<JsBaseResponse>() {
        }.getType();
        // Parsed as a raw JsBaseResponse. Null or empty json gives a null response that is still
        // forwarded, and malformed json throws out of this method because nothing catches it here.
        JsBaseResponse response = new Gson().fromJson(json, responseType);
        javaScriptCallBack.openCityPicker(response);
    }

    @JavascriptInterface
    public void openImageSelector(String json) {
        if (null == javaScriptCallBack) {
            return;
        }
        // The String type argument makes Gson bind the generic part of JsBaseResponse as String,
        // unlike the raw type the pickers use.
        final Type responseType = new TypeToken<JsBaseResponse<String>>() {
        }.getType();
        JsBaseResponse<String> response = new Gson().fromJson(json, responseType);
        javaScriptCallBack.openImageSelector(response);
    }

    @JavascriptInterface
    public void openRegionPicker(String json) {
        if (null == javaScriptCallBack) {
            return;
        }
        final Type responseType = new TypeToken<JsBaseResponse>() {
        }.getType();
        JsBaseResponse response = new Gson().fromJson(json, responseType);
        javaScriptCallBack.openRegionPicker(response);
    }

    @JavascriptInterface
    public void getUserToken(String json) {
        if (null == javaScriptCallBack) {
            return;
        }
        final JsBaseResponse response = new Gson().fromJson(json, new TypeToken<JsBaseResponse>() {}.getType());
        javaScriptCallBack.getUserToken(response);
    }

    @JavascriptInterface
    public void callSecondhandPay(String data) {
        if (null == javaScriptCallBack) {
            return;
        }
        javaScriptCallBack.callSecondhandPay(data);
    }

    @JavascriptInterface
    public void selectCar(String data) {
        if (null == javaScriptCallBack) {
            return;
        }
        // data is ignored because the callback takes no arguments; manageCar and closePopupView
        // likewise drop theirs.
        javaScriptCallBack.selectCar();
    }

    @JavascriptInterface
    public void moreConfig(String id) {
        // Every occurrence of the literal token replace in the fixed address is swapped for id, so
        // id 7 becomes the id query value; a null id throws.
        new IntentUtils().jumpMCommWeb("https://21rv.rvapp.example/vehicle/#/vehicle/conf?id=replace&type=secondhand"
                .replace("replace", id));
    }

    @JavascriptInterface
    public void statement(String id) {
        new IntentUtils().jumpMCommWeb("https://m.rvapp.example/secondhand/#/the-statement");
    }

    @JavascriptInterface
    public void userView(String atName) {
        if(TextUtils.isEmpty(atName)) return;
        // All @ characters are removed, so "@camper" looks up camper.
        atName = atName.replaceAll("@","");
        new IntentUtils().jumpUserDetailsPageFromAit(atName);
    }

    @JavascriptInterface
    public void manageCar(String source) {
        if (null == javaScriptCallBack) {
            return;
        }
        javaScriptCallBack.managerCar();
    }

    @JavascriptInterface
    public void toastHint(String text) {
        if(TextUtils.isEmpty(text)) return;
        // text is JSON for JSToastData; malformed JSON throws, and a JSON null makes data null,
        // which then fails at getStyle.
        JSToastData data = new Gson().fromJson(text, JSToastData.class);
        // Only 0 and 1 are matched; any other style, such as 2 or -1, falls to the warning icon.
        int style = data.getStyle();
        if(style == 0){ //系统 Toast
            FToastUtils.toastCenter(data.getText());
        }else if(style == 1){ //成功 Toast
            FToastUtils.makeStandardToast(data.getText(),R.drawable.confirm_icon);
        }else { //失败 Toast
            FToastUtils.makeStandardToast(data.getText(),R.drawable.warining_icon);
        }
    }

    @JavascriptInterface
    public void reelectCarType(String data) {
        if (null == javaScriptCallBack) {
            return;
        }
        javaScriptCallBack.reelectCarType(data);
    }

    @JavascriptInterface
    public void getSlideData(String type) {
        if (null == javaScriptCallBack) {
            return;
        }
        javaScriptCallBack.getSlideData(type);
    }

    @JavascriptInterface
    public void closePopupView(String reason) {
        if (null == javaScriptCallBack) {
            return;
        }
        javaScriptCallBack.closePopupView();
    }

    public ArticleWebBean getArticleWebBean(String param) {
        // Also used by navigateTo. Empty or null input returns null without parsing; otherwise
        // Gson may throw JsonSyntaxException on malformed text.
        if(TextUtils.isEmpty(param)) return null;
        return new Gson().fromJson(param,ArticleWebBean.class);
    }

    public void setJavaScriptCallBack(JavaScriptCallBack javaScriptCallBack) {
        this.javaScriptCallBack = javaScriptCallBack;
    }
}
