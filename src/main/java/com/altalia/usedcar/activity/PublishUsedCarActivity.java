/*
 * Hosts the used-car publishing flow as a web page and relays between that page and native
 * screens. initView configures the WebView, registers a JavaScript bridge under the name "wfc",
 * and loads either an edit address or a new-listing address built from intent extras. Calls from
 * the page arrive in MyJavaScriptCallBack, which opens native pickers and answers by running a
 * page function named in the request, or closes earlier selection screens through
 * FinishActivityManager. File inputs on the page go through MyWebViewChromeClient, UploadPic and
 * this activity's image callbacks before the chosen files are returned to the WebView.
 */
package com.altalia.usedcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.article.activity.ChooseVehicleSeriesActivity;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.JsBaseResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.response.bean.JsAddressData;
import com.altalia.response.bean.JsChooseCityData;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.UploadPic;
import com.altalia.usedcar.JavaScriptCallBack;
import com.altalia.usedcar.inter.PublishUsedCarInter;
import com.altalia.usedcar.presenter.PublishUsedCarPresenter;
import com.altalia.utils.JavaScriptBridge;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.activity.VehicleBrandFiltrateActivity;
import com.altalia.vehicle.activity.VehicleModeChooseActivity;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * 描述：发布二手车
 */
public class PublishUsedCarActivity extends MVPBaseActivity<PublishUsedCarInter, PublishUsedCarPresenter>
        implements PublishUsedCarInter {

    @BindView(R.id.title_layout_title_textView) CTextView titleText;
    @BindColor(R.color.theme_black_color)       int mThemeBlackColor;
    @BindView(R.id.web_view)   WebView mWebView;

    /**
     * Kept so the activity's image callbacks can hand selected files back to the chooser request
     * that started them.
     */
    private MyWebViewChromeClient myWebViewChromeClient;
    /**
     * Compared with "edit" both to choose the start address and to decide what selectCar does; a
     * missing extra counts as not editing.
     */
    private String type;
    private String level;
    private String usedCarId;
    private String seriesId;
    private String modeId;
    private String brandId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets FinishActivityManager close this screen later, which onBackPressed and
        // several bridge callbacks rely on.
        FinishActivityManager.getManager().addActivity(this);

    }

    @Override
    protected PublishUsedCarPresenter createPresenter() {
        return new PublishUsedCarPresenter();
    }

    @Override
    public void initData() {
        // Any of these extras may be absent; null values are skipped when the new-listing address
        // is built, because TextUtils.isEmpty treats null as empty.
        type = getIntent().getStringExtra("type");
        level = getIntent().getStringExtra("vehicle_level");
        usedCarId = getIntent().getStringExtra("id");
        modeId = getIntent().getStringExtra("mode_id");
        brandId = getIntent().getStringExtra("brand_id");
        seriesId = getIntent().getStringExtra("series_id");
    }

    @Override
    public void initView() {
        titleText.setTextColor(mThemeBlackColor);

        //WebView相关属性
        setWebViewSettings(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        StringBuilder stringBuilder;
        // In edit mode the address comes from StringUtils, using the listing id and the "step"
        // extra, which defaults to 0 when absent.
        if (TextUtils.equals(type,"edit")){
            int step = getIntent().getIntExtra("step", 0);
            stringBuilder =StringUtils.getUsedCarEditUrl(usedCarId,step);
        }else{
            // A new listing always starts with versions=1, then adds each id or the level only
            // when non-empty, unencoded; brandId "12" and level "3" with the rest empty give
            // page-message?versions=1&brand_id=12&level=3.
            stringBuilder = new StringBuilder("https://m.usedcar.example/secondhand/#/page-message?");
            stringBuilder.append("versions=1");
            if (!TextUtils.isEmpty(brandId)) {
                stringBuilder.append("&brand_id=");
                stringBuilder.append(brandId);
            }
            if (!TextUtils.isEmpty(seriesId)) {
                stringBuilder.append("&s_id=");
                stringBuilder.append(seriesId);
            }
            if (!TextUtils.isEmpty(modeId)) {
                stringBuilder.append("&rv_id=");
                stringBuilder.append(modeId);
            }
            if (!TextUtils.isEmpty(level)) {
                stringBuilder.append("&level=");
                stringBuilder.append(level);
            }
        }
        // The chrome client is set before loading so the first page title and any file chooser
        // request reach it.
        myWebViewChromeClient = new MyWebViewChromeClient();
        mWebView.setWebChromeClient(myWebViewChromeClient);
        mWebView.loadUrl(stringBuilder.toString());
        // A view holds a single long-click listener, so this replaces the one set above; returning
        // false leaves long presses to the WebView's own handling.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
    }

    /**
     * Does nothing for a null view; otherwise enables scripting, DOM storage and file access,
     * turns off caching, and exposes a JavaScriptBridge to page script under the name "wfc", with
     * its callbacks bound to this activity.
     */
    private void setWebViewSettings(WebView webView) {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            // LOAD_NO_CACHE makes each load fetch from the network rather than reuse a stored copy
            // of the form.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setLightTouchEnabled(true);//激活WebView为活跃状态，能正常执行网页的响应;
            webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // add java interface
            JavaScriptBridge javaScriptBridge = new JavaScriptBridge();
            javaScriptBridge.setJavaScriptCallBack(new MyJavaScriptCallBack(this));
            webView.addJavascriptInterface(javaScriptBridge, "wfc");
        }
    }

    /**
     * Copies page titles into the header and serves the page's file inputs with the app's picture
     * selector.
     */
    private class MyWebViewChromeClient extends WebChromeClient {
        private UploadPic mUploadPic;
        /**
         * Holds the WebView's pending chooser callback between onShowFileChooser and the picture
         * result; each new request overwrites it.
         */
        private ValueCallback<Uri[]> mFilePathCallback;

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            titleText.setText(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;
            if (null == mUploadPic) {
                mUploadPic = new UploadPic();
            }
            // Asks UploadPic for one picture; the result comes back through this activity's
            // onImageSelected or onImageSelectedError overrides.
            mUploadPic.selectPicFromAlbumOrCamera(PublishUsedCarActivity.this,1, PublishUsedCarActivity.this);
            // Returning true tells the WebView that the callback will be answered later rather
            // than by the default chooser.
            return true;
        }

        private void onImageSelected(ArrayList<String> paths) {
            // Without a pending chooser request there is nothing to answer, so the paths are
            // dropped.
            if (null == mFilePathCallback) {
                return;
            }
            if (ListUtils.isEmpty(paths)) {
                // Passing null reports a cancelled choice to the page.
                mFilePathCallback.onReceiveValue(null);
                return;
            }
            Uri[] results = new Uri[paths.size()];
            // Each local path becomes a file URI in the same order; two paths give a two-element
            // array.
            for (int i = 0, size = paths.size(); i < size; i++) {
                results[i] = Uri.fromFile(new File(paths.get(i)));
            }
            mFilePathCallback.onReceiveValue(results);
        }

        public void onImageSelectedError(Object obj){
            mFilePathCallback.onReceiveValue(null);
        }
    }

    /**
     * The title bar's left icon runs the same back logic as the system back key.
     */
    @OnClick({R.id.title_layout_left_imageView})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
        }
    }


    /**
     * Back either steps the web form back a page or closes this screen; super is never called, and
     * closing goes through FinishActivityManager.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null) {
            String url = mWebView.getUrl() == null ? "" : mWebView.getUrl();
            // The code is the text after the first '=' up to the next '&'; for an address ending
            // in ?step=2&id=9 it is "2". An address with no '=', or an empty one, leaves the code
            // null.
            String[] parts = url.split("=", -1);
            String code = parts.length > 1 ? parts[1].split("&")[0] : null;
            // A non-null result from StringUtils means the form has an earlier page, which is
            // loaded instead of leaving this screen.
            StringBuilder stringBuilder = code != null ? StringUtils.getUsedCarEditGoBackUrl(code,url) : null;
            if (stringBuilder!=null) {
                mWebView.loadUrl(stringBuilder.toString());
                return;
            } else {
                // After a confirmed publish, the selection screens opened for this flow are closed
                // as well, so going back does not land on them.
                if (url.contains("confirm-success")){
                    FinishActivityManager.getManager().finishActivity(VehicleBrandFiltrateActivity.class);
                    FinishActivityManager.getManager().finishActivity(ChooseVehicleSeriesActivity.class);
                    FinishActivityManager.getManager().finishActivity(UsedCarSelectLevelActivity.class);
                    FinishActivityManager.getManager().finishActivity(VehicleModeChooseActivity.class);
                }
            }
        }
        // Reached when the form has no earlier page, and also when the WebView is null.
        FinishActivityManager.getManager().finishActivity();
    }

    @Override
    public void onImageSelectedError() {
        super.onImageSelectedError();
        // Answers the pending file chooser with null, the same as a cancelled choice.
        myWebViewChromeClient.onImageSelectedError(null);
    }

    /**
     * 图片选择器回调
     * @param paths 选择的图片路径
     */
    @Override
    public void onImageSelected(ArrayList<String> paths) {
        super.onImageSelected(paths);
        // Hands the paths to the chrome client, which turns them into URIs for the WebView's
        // chooser callback.
        myWebViewChromeClient.onImageSelected(paths);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_publish_used_car;
    }

    /**
     * Receives calls made by page script through the bridge; each one maps a page action to native
     * navigation or answers a page function named in the request.
     */
    private class MyJavaScriptCallBack implements JavaScriptCallBack {
        private Activity mContext;
        public MyJavaScriptCallBack(Activity context){
            this.mContext=context;
        }
        @Override
        public void onWebInitFinish(String jsonObject) {

        }

        @Override
        public void getSlideData(String jsonObject) {

        }

        @Override
        public void reelectCarType(String route) {
            // Each route closes this screen plus the selection screens for the choice being
            // redone: "brand" also closes level, mode and series screens, "series" closes level
            // and mode, "mode" only level. An unknown route does nothing.
            switch (route) {
                case "level":
                    FinishActivityManager.getManager().finishActivity();
                    break;
                case "brand":
                    FinishActivityManager.getManager().finishActivity();
                    FinishActivityManager.getManager().finishActivity(UsedCarSelectLevelActivity.class);
                    FinishActivityManager.getManager().finishActivity(VehicleModeChooseActivity.class);
                    FinishActivityManager.getManager().finishActivity(ChooseVehicleSeriesActivity.class);
                    break;
                case "series":
                    FinishActivityManager.getManager().finishActivity();
                    FinishActivityManager.getManager().finishActivity(UsedCarSelectLevelActivity.class);
                    FinishActivityManager.getManager().finishActivity(VehicleModeChooseActivity.class);
                    break;
                case "mode":
                    FinishActivityManager.getManager().finishActivity();
                    FinishActivityManager.getManager().finishActivity(UsedCarSelectLevelActivity.class);
                    break;
            }
        }

        @Override
        public void managerCar() {
            // Opens the user's listings screen first, then closes the whole selection chain and
            // this screen.
            startActivity(new Intent(mContext, UsedCarMyActivity.class));
            FinishActivityManager.getManager().finishActivity(VehicleBrandFiltrateActivity.class);
            FinishActivityManager.getManager().finishActivity(ChooseVehicleSeriesActivity.class);
            FinishActivityManager.getManager().finishActivity(VehicleModeChooseActivity.class);
            FinishActivityManager.getManager().finishActivity(UsedCarSelectLevelActivity.class);
            FinishActivityManager.getManager().finishActivity();
        }

        @Override
        public void selectCar() {
            // In edit mode a fresh brand selection is started with from_where "used_car"; in both
            // cases this screen is then closed.
            if (TextUtils.equals(type,"edit")){
                Intent intent = new Intent(PublishUsedCarActivity.this, VehicleBrandFiltrateActivity.class);
                intent.putExtra("from_where", "used_car");
                startActivity(intent);
            }
            FinishActivityManager.getManager().finishActivity();
        }

        @Override
        public void callSecondhandPay(String id) {
            // Passes the page's id unchanged to the payment screen.
            Intent intent = new Intent(mContext, UsedCarPayActivity.class);
            intent.putExtra("id", id);
            mContext.startActivity(intent);
        }

        @Override
        public void getUserToken(final JsBaseResponse jsBaseResponse) {
            // success names a page function; it is later called with the token as a single-quoted
            // string argument.
            final String success = jsBaseResponse.getSuccess();
            String token = null;
            UserDbData userDbData = UserHelper.getInstance().getUserDbData();
            if (userDbData != null) {
                token = userDbData.getToken();
            }
            // A missing user, a missing token or the literal text "null" all become an empty
            // string, so the page always receives a string.
            if (token == null || token.equals("null")) {
                token = "";
            }
            final String finalToken = token;
            // The call is posted to the UI thread because WebView methods must run there.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:" + success + "('" + finalToken + "')");
                }
            });

        }

        @Override
        public void setWebkitTitle(final String title) {
            // Posted to the UI thread because the header view must be updated there.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleText.setText(title);
                }
            });
        }

        @Override
        public void closePopupView() {

        }

        @Override
        public void openRegionPicker(final JsBaseResponse jsBaseResponse) {
            setPageJumpType(2);
            Intent intent = new Intent(mContext, UsedCarSelectCityActivity.class);
            intent.putExtra("from_where","publish_used_car_choose_province");
            // The picker's result arrives later; with no result, no data or no "province" extra,
            // the page's function is never called.
            RxActivityResult.on(mContext).startIntent(intent).subscribe(new Consumer<Result<Activity>>() {
                @Override
                public void accept(Result<Activity> activityResult) throws Exception {
                    if (activityResult!=null && activityResult.data()!=null) {
                        Intent data = activityResult.data();
                        if (!data.hasExtra("province")) {
                            return;
                        }
                        String province = data.getStringExtra("province");
                        JsAddressData addressData = new JsAddressData();
                        addressData.setProvince(province);
                        // The page's function receives a JSON object serialized from
                        // JsAddressData, with only the province set here.
                        String json = new Gson().toJson(addressData);
                        String success = jsBaseResponse.getSuccess();
                        mWebView.loadUrl("javascript:" + success + "(" + json + ")");
                    }
                }
            });
        }

        @Override
        public void openCityPicker(final JsBaseResponse<JsChooseCityData> jsBaseResponse) {
            setPageJumpType(2);
            Intent intent = new Intent(mContext, UsedCarSelectCityActivity.class);
            intent.putExtra("from_where","publish_used_car_choose_city");
            RxActivityResult.on(mContext).startIntent(intent).subscribe(new Consumer<Result<Activity>>() {
                @Override
                public void accept(Result<Activity> activityResult) throws Exception {
                    if (activityResult!=null && activityResult.data()!=null) {
                        Intent data = activityResult.data();
                        // Only a result that carries "city" is reported; "cityid" is sent along
                        // with it.
                        if (!data.hasExtra("city")) {
                            return;
                        }
                        JsAddressData addressData = new JsAddressData();
                        String city = data.getStringExtra("city");
                        String cityid = data.getStringExtra("cityid");
                        addressData.setCity(city);
                        addressData.setCityid(cityid);
                        String json = new Gson().toJson(addressData);
                        String success = jsBaseResponse.getSuccess();
                        mWebView.loadUrl("javascript:" + success + "(" + json + ")");
                    }
                }
            });
        }

        @Override
        public void openImageSelector(final JsBaseResponse<String> jsBaseResponse) {
            // The page's params hold a JSON array of current image paths, which are handed to the
            // chooser as the "image" extra only when the list is non-empty.
            String[] strings = StringUtils.jsonToArray(jsBaseResponse.getParams());
            ArrayList<String> arrayList = ListUtils.toArrayList(strings);
            Intent intent = new Intent(mContext, UsedCarChooseImageActivity.class);
            if (!ListUtils.isEmpty(arrayList)) {
                intent.putExtra("image", arrayList);
            }
            RxActivityResult.on(mContext).startIntent(intent).subscribe(new Consumer<Result<Activity>>() {
                @Override
                public void accept(Result<Activity> activityResult) throws Exception {
                    if (activityResult!=null && activityResult.data()!=null) {
                        Intent data = activityResult.data();
                        if (!data.hasExtra("image")) {
                            return;
                        }
                        // The chosen list is sent back to the page as a JSON array passed to its
                        // success function.
                        ArrayList<String> arrayList = data.getStringArrayListExtra("image");
                        String json = new Gson().toJson(arrayList);
                        String success = jsBaseResponse.getSuccess();
                        mWebView.loadUrl("javascript:" + success + "(" + json + ")");
                    }
                }
            });
        }
    }
}
