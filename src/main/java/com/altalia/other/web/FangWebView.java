/*
 * Shows a web page in an AgentWeb activity, taking the target URL and two navigation flags either
 * from a deep-link intent or from extras, then hands them to the base activity through its
 * overridden hooks. Before loading, it writes device, version and channel cookies for the page and
 * exposes a script bridge whose calls come back into this class. Links the page tries to open go
 * through one handler that sends them to payment flows, to native screens, to the dialer, or back
 * to the WebView. mFilePathCallback links the page's file chooser to the image picker callbacks.
 * mJsLoginCallBackName is set when the page asks for a token and reused when a login event
 * arrives.
 */
package com.altalia.other.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.common.immersionbar.ImmersionBar;
import com.common.utils.thread.ThreadPoolUtils;
import com.altalia.base.response.JsBaseResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.home.rv.scheme.SchemeOptionsHelper;
import com.altalia.other.app.FangApp;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.utils.IntentUtil;
import com.altalia.other.utils.SpUtils;
import com.altalia.response.bean.JsChooseCityData;
import com.altalia.response.bean.SchemeWebInitBean;
import com.altalia.ui.utils.UploadPic;
import com.altalia.usedcar.JavaScriptCallBack;
import com.altalia.utils.DeviceIdUtils;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.JavaScriptBridge;
import com.altalia.utils.ListUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.core.AgentWebConfig;
import com.just.agentweb.core.IAgentWebSettings;
import com.just.agentweb.core.JsInterfaceHolder;
import com.just.agentweb.webactivity.DefaultWebActivity;
import com.meituan.android.walle.WalleChannelReader;
import com.telnono.lib.BaseHttpConfig;
import com.telnono.lib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the script bridge's callback target and as the image picker's result listener, so
 * both kinds of result land in this activity's state.
 */
public class FangWebView extends DefaultWebActivity implements JavaScriptCallBack, UploadPic.OnPicSelectResultListener {

    private static final String TAG = "FangWebView";
    /**
     * Extra key for the most images the page may receive in total across all file-chooser
     * requests.
     */
    public static final String H5_MAX_IMAGE_SELECTED = "h5_max_image_selected";
    public static final String LOAD_URL = "load_url";
    public static final String HTML_CONTENT = "html_content";//输入本文
    /**
     * Host that receives the synced cookies; it is also one of the two hosts isTrustedUrl accepts.
     */
    private static final String SYNC_COOKIE_URL_DOMAIN ="t-m.portal.example";
    /**
     * parseBundle overwrites this from extras, and Bundle.getInt gives 0 when the key is absent.
     */
    private int mMaxImageCount = 1;//整型默认全是0的，所以，默认相册是单选的
    /**
     * Running total of images already delivered to the page, counted only in multi-select mode;
     * onShowFileChooser subtracts it from the maximum to get the remaining quota.
     */
    private int mImageSelectedCount;


    private TextView mTitleTv;
    private ImageView mIvBack;
    private TextView mTvClose;
    private ImageView mIvMore;

    /**
     * Chooser callback held while the picker is open; the WebView expects exactly one
     * onReceiveValue per request, or it will not open the chooser again.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private UploadPic mUploadPic;
    private SchemeWebInitBean mWebInitBean;
    private SchemeOptionsHelper mSchemeOptionsHelper;
    private RelativeLayout mTitleRl;//标题布局

    private String mJsLoginCallBackName;//调用登录接口成功后回调H5的名字


    /**
     * Starts empty rather than null, so the deep-link path and goToUrl see "" when no URL is
     * supplied.
     */
    private String mLoadUrl = "";
    private String mHtmlContent = "";
    /**
     * Set only in parseBundle; getContentViewID and initData read it to pick the layout and
     * styling.
     */
    private boolean disableNavigationBar;
    private boolean disableNavigationOptions;

    /**
     * Convenience overloads fill in empty HTML content and a single-image limit before the full
     * start method packs the extras.
     */
    public static void start(Context context, String url, boolean distroyself) {
        start(context, url, "", distroyself);
    }

    public static void start(Context context, String url, String content, boolean distroyself) {
        start(context, url, content, 1, distroyself);
    }

    /**
     * Puts the three values under the keys parseBundle reads back; distroyself is passed through
     * to IntentUtil.redirect unchanged.
     */
    public static void start(Context context, String url, String content, int maxImageCount, boolean distroyself) {
        Bundle mBundle = new Bundle();
        mBundle.putString(LOAD_URL, url);
        mBundle.putString(HTML_CONTENT, content);
        mBundle.putInt(H5_MAX_IMAGE_SELECTED, maxImageCount);
        IntentUtil.redirect(context, FangWebView.class, distroyself, mBundle);
    }


    @Override
    public void parseBundle(Bundle bundle) {

        Uri uri = getIntent().getData();
        if (uri != null) {//注册的scheme来了
            // The real page address is carried in the url query parameter of the deep link.
            mLoadUrl = uri.getQueryParameter("url");
            // A deep-link URL that fails the host check is dropped to "", so goToUrl then returns
            // an empty URL.
            if (!isTrustedUrl(mLoadUrl)) {
                mLoadUrl = "";
            }
            FLogUtils.e(TAG, "初始mLoadUrl====" + uri.toString());
            String disableNavigationBarStr = uri.getQueryParameter("disableNavigationBar");//是否禁止导航栏
            // Any non-empty value turns a flag on, so disableNavigationBar=0 still hides the bar;
            // only an absent or empty parameter keeps it off.
            disableNavigationBar = !TextUtils.isEmpty(disableNavigationBarStr);
            String disableNavigationOptionsStr = uri.getQueryParameter("disableNavigationOptions");//是否禁止更多选项
            disableNavigationOptions = !TextUtils.isEmpty(disableNavigationOptionsStr);
        } else {

            ARouter.getInstance().inject(this);
            disableNavigationBar = false;
            disableNavigationOptions = false;
            if (bundle != null) {
                mLoadUrl = bundle.getString(LOAD_URL);
                FLogUtils.e(TAG, "初始mLoadUrl====" + mLoadUrl);
                mHtmlContent = bundle.getString(HTML_CONTENT);
                mMaxImageCount = bundle.getInt(H5_MAX_IMAGE_SELECTED);
            }
            if (!TextUtils.isEmpty(mLoadUrl)) {

                if (mLoadUrl.startsWith("wfc://")) {
                    uri = Uri.parse(mLoadUrl);
                    mLoadUrl = uri.getQueryParameter("url");
                    String disableNavigationBarStr = uri.getQueryParameter("disableNavigationBar");//是否禁止导航栏
                    disableNavigationBar = !TextUtils.isEmpty(disableNavigationBarStr);
                    String disableNavigationOptionsStr = uri.getQueryParameter("disableNavigationOptions");//是否禁止更多选项
                    disableNavigationOptions = !TextUtils.isEmpty(disableNavigationOptionsStr);
                }
            }
        }

        FLogUtils.e(TAG, "转换之后的mLoadUrl====" + mLoadUrl);
        FLogUtils.e(TAG, "mHtmlContent====" + mHtmlContent);
        FLogUtils.e(TAG, "mMaxImageCount====" + mMaxImageCount);
        FLogUtils.e(TAG, "disableNavigationBar====" + disableNavigationBar);
        FLogUtils.e(TAG, "disableNavigationOptions====" + disableNavigationOptions);
    }

    /**
     * Returns true only for http or https URLs whose host equals the cookie domain (ignoring case)
     * or exactly matches the host of BaseHttpConfig.BASE_URL. For example, an ftp URL, a null
     * string or an empty string returns false.
     */
    private static boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && (SYNC_COOKIE_URL_DOMAIN.equalsIgnoreCase(target.getHost())
                || TextUtils.equals(Uri.parse(BaseHttpConfig.BASE_URL).getHost(), target.getHost()));
    }

    @Override
    protected boolean isFirstLoadUrl() {
        return TextUtils.isEmpty(mHtmlContent);
    }

    /**
     * Maps short wfc aliases to full wfc routes; it is built in initObject, and
     * handOverrideUrlLoading matches on the whole URL string.
     */
    private HashMap<String,String> mSchemeMap;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginChangedEBData userLoginChangedEBData) {
        boolean canReloadH5 ;
        if (userLoginChangedEBData == null || userLoginChangedEBData.userDbData == null
                || getAgentWeb() ==null){
            canReloadH5 = false;
        }else {
            canReloadH5 = true;
        }

        if (!canReloadH5){
            return;
        }
        FLogUtils.e(TAG,"onUserLoginSuccess "  + "mJsLoginCallBackName" + mJsLoginCallBackName);
        // The fallback name is used when the page never called getUserToken to register its own
        // callback.
        if (TextUtils.isEmpty(mJsLoginCallBackName)){
            mJsLoginCallBackName = "loginSuccess";
        }

        String loadJs = "javascript:"+ mJsLoginCallBackName+"('"+userLoginChangedEBData.userDbData.getToken()+"')";
        loadUrl(loadJs);
    }

    @Override
    public String getSyncCookieUrlDomain() {
        return SYNC_COOKIE_URL_DOMAIN;
    }

    @Override
    public void syncCookie(String url) {
        //给 url 扫入指定的 Cookie
        AgentWebConfig.syncCookie(url, "platform=Android");
        AgentWebConfig.syncCookie(url, "device-type=1");
        AgentWebConfig.syncCookie(url, "domain=" + getSyncCookieUrlDomain());
        AgentWebConfig.syncCookie(url, "statusbarheight=" + ImmersionBar.getStatusBarHeight(this));

        // The device id is sent only after the user has agreed to the protocol; before that the
        // cookie is device-id with an empty value.
        String deviceID = SpUtils.isAgreeProtocol() ? DeviceIdUtils.getDeviceId(FangApp.getApp()):"";
        String deviceidCookie = "device-id=" + deviceID;
        AgentWebConfig.syncCookie(url, deviceidCookie);

        String deviceVersion = "version=" + DeviceUtils.getVersionName(FangApp.getApp());
        AgentWebConfig.syncCookie(url, deviceVersion);

        // The cookie value is itself a query string. If the channel reader returns empty, the
        // channel part falls back to the fixed name ceshi, giving version=V&channel=wfc:ceshi for
        // version name V.
        String channel = "X-CustomHeader=version="+DeviceUtils.getVersionName(FangApp.getApp()) + "&channel=wfc:" +
                (TextUtils.isEmpty(WalleChannelReader.getChannel(FangApp.getApp())) ? "ceshi" : WalleChannelReader.getChannel(FangApp.getApp()));

        AgentWebConfig.syncCookie(url, channel);
        AgentWebConfig.syncCookie(url, "path=/");
    }

    @Override
    public IAgentWebSettings getSettings() {
        return new FangWebSettings();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_title)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void addJavaObject(JsInterfaceHolder jsInterfaceHolder) {
        if (jsInterfaceHolder != null) {
            JavaScriptBridge javaScriptBridge = new JavaScriptBridge();
            //设置对外的回调接口
            javaScriptBridge.setJavaScriptCallBack(this);
            jsInterfaceHolder.addJavaObject("wfc", javaScriptBridge);
        }
    }

    @Override
    public int getIndicatorColor() {
        return getResources().getColor(com.altalia.main.R.color.theme_color);
    }

    @Override
    public int getIndicatorHeight() {
        return 2;
    }

    @Override
    public WebChromeClient getWebChromeClient() {

        // Titles longer than 10 characters are cut to their first 10 characters plus "...", so a
        // 14-character title shows 10 characters and the ellipsis. Empty titles and titles
        // starting with data:text/html show the app name instead.
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String titl) {
                super.onReceivedTitle(view, titl);
                FLogUtils.e(TAG, "titl====" + titl);
                if (mTitleTv != null) {

                    String tempTitle = "";
                    if (!TextUtils.isEmpty(titl)) {
                        if (titl.startsWith("data:text/html")) {
                            mTitleTv.setText(com.umeng.R.string.app_name);
                        } else {
                            if (titl.length() > 10) {
                                tempTitle = titl.substring(0, 10);
                                tempTitle = tempTitle + "...";
                            } else {
                                tempTitle = titl;
                            }

                            mTitleTv.setText(tempTitle);
                        }
                    } else {
                        mTitleTv.setText(com.umeng.R.string.app_name);
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> valueCallback,
                                             final FileChooserParams fileChooserParams) {
                // The callback is kept until onImageSelected or onImageSelectedError answers it.
                mFilePathCallback = valueCallback;

                if (mUploadPic == null) {
                    mUploadPic = new UploadPic();
                }

                // Asks only for the remaining quota. With a maximum of 9 and 4 images already
                // delivered, the picker allows 5; in single mode the count never grows, so it
                // stays 1.
                mUploadPic.selectPicFromAlbumOrCamera(FangWebView.this, mMaxImageCount - mImageSelectedCount, FangWebView.this);
                // Returning true tells the WebView the chooser was handled and that an answer will
                // come through the stored callback.
                return true;
            }
        };
    }

    @Override
    public WebViewClient getWebViewClient() {
        // Both the request-based overload and the legacy string overload send the URL to
        // handOverrideUrlLoading, and fall back to default loading only when it returns false.
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                FLogUtils.e(TAG, "shouldOverrideUrlLoading==222==url====" + request.getUrl());
                if (handOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                super.shouldOverrideUrlLoading(view, url);
                FLogUtils.e(TAG, "shouldOverrideUrlLoading==111==url====" + url);
                if (handOverrideUrlLoading(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    public int getContentViewID() {
        // When the navigation bar is disabled, a full-screen layout is used; initData then makes
        // the title bar transparent so it sits over the content.
        return disableNavigationBar ? com.altalia.main.R.layout.activity_web_full_screen : com.altalia.main.R.layout.activity_web;
    }

    @Override
    public int errorLayoutId() {
        return 0;
    }

    @Override
    public int errorReloadId() {
        return 0;
    }

    @Override
    public ViewGroup getWebviewParentLayout() {
        // Container into which the base activity places the WebView.
        return (ViewGroup) findViewById(R.id.fl_content);
    }

    @Override
    public String goToUrl() {
        return mLoadUrl;
    }

    @Override
    public String goToHtmlContent() {
        return mHtmlContent;
    }

    @Override
    public void initView() {
        mIvBack = findViewById(com.altalia.main.R.id.iv_back);
        mTvClose = findViewById(com.altalia.main.R.id.tv_close);
        mIvMore = findViewById(com.altalia.main.R.id.iv_more);
        mTitleTv = findViewById(R.id.tv_title);
        mTitleRl = findViewById(R.id.rl_title);
    }

    @Override
    public void initData() {
        // The more button is hidden when the options flag is set, whatever the navigation bar
        // mode.
        mIvMore.setVisibility(disableNavigationOptions ? View.GONE : View.VISIBLE);
        // Transparent mode uses light icons, a close background and white text so they stay
        // readable over page content, and it hides the title.
        if (disableNavigationBar) {
            mTitleRl.setBackgroundColor(getResources().getColor(R.color.transparent));
            mIvBack.setImageResource(com.altalia.main.R.drawable.trans_back_icon);
            mIvMore.setImageResource(com.altalia.main.R.drawable.trans_more_icon);
            mTvClose.setBackground(getResources().getDrawable(com.altalia.main.R.drawable.trans_close_bg));
            mTvClose.setTextColor(getResources().getColor(R.color.white));
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleRl.setBackgroundColor(getResources().getColor(R.color.white));
            mIvBack.setImageResource(com.altalia.main.R.drawable.new_back_icon);
            mIvMore.setImageResource(com.altalia.main.R.drawable.new_more_icon);
            mTvClose.setBackground(null);
            mTvClose.setTextColor(getResources().getColor(R.color.color_222222));
            mTitleTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initObject() {
        //订阅
        EventBus.getDefault().register(this);
        mSchemeOptionsHelper = new SchemeOptionsHelper();
        // The helper keeps the AgentWeb that exists at this point; the share button later calls it
        // through showShareDialog.
        mSchemeOptionsHelper.setWebView(getAgentWeb());

        // Aliases are rewritten to full routes before the home checks and the generic wfc check in
        // handOverrideUrlLoading.
        mSchemeMap = new HashMap<>();
        mSchemeMap.put("wfc://home","wfc://wanfangche/home");
        mSchemeMap.put("wfc://faq-create","wfc://wanfangche/faq/create");
        mSchemeMap.put("wfc://camp-create","wfc://wanfangche/camp/create");
        mSchemeMap.put("wfc://article-create","wfc://wanfangche/article/create");
        mSchemeMap.put("wfc://post-create","wfc://wanfangche/post/create");
        mSchemeMap.put("wfc://my-settings-profile","wfc://wanfangche/my/profile");
        mSchemeMap.put("wfc://my-settings","wfc://wanfangche/my/setting");

        if (getAgentWeb() != null && getAgentWeb().getWebCreator() != null && getAgentWeb().getWebCreator().getWebView() != null) {
            // Returning false does not consume the long press, so the WebView's default long-press
            // handling still runs.
            getAgentWeb().getWebCreator().getWebView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //解除订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListener() {
        mTvClose.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                finish();
            }
        });

        mIvBack.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                // Goes back in the page history first, and closes the activity only when back()
                // reports it could not go back; if AgentWeb is null the tap does nothing.
                if (getAgentWeb() != null && !getAgentWeb().back()) {
                    finish();
                }
            }
        });

        mIvMore.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View v) {
                // Reuses the bean the page sent through onWebInitFinish if there is one, and only
                // overrides its URL with the page currently shown.
                if (mWebInitBean == null) {
                    mWebInitBean = new SchemeWebInitBean();
                }
                mWebInitBean.setUrl(getAgentWeb().getWebCreator().getWebView().getUrl());
                mWebInitBean.setCanPriorityUseLinkUrl(true);
                //用当前页面地址弹出分享
                mSchemeOptionsHelper.showShareDialog(FangWebView.this, mWebInitBean);
            }
        });
    }

    @Override
    public void setWebkitTitle(String title) {

        mTitleTv.setText(title);
    }

    @Override
    public void getUserToken(JsBaseResponse jsBaseResponse) {

        mJsLoginCallBackName = jsBaseResponse.getSuccess();
        String tempToken = null;
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        if (userDbData != null) {
            tempToken = userDbData.getToken();
        }
        if (tempToken==null || tempToken.equals("null")){
            tempToken = "";
        }
        // Values are copied into finals now, so a later change to mJsLoginCallBackName does not
        // affect this pending call.
        final String success = mJsLoginCallBackName;
        final String token = tempToken;
        // The script is run on the main thread because WebView calls must be made from it.
        ThreadPoolUtils.INST.excuteInMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    loadUrl("javascript:" + success + "('" + token + "')");
                } catch (Throwable e) {
                    e.printStackTrace();
                    FLogUtils.e(e, true);
                }
            }
        });
    }

    @Override
    public void onWebInitFinish(String webInitString) {

        if (!TextUtils.isEmpty(webInitString)) {
            mWebInitBean = new Gson().fromJson(webInitString, SchemeWebInitBean.class);
        }
    }

    @Override
    public void openImageSelector(JsBaseResponse<String> jsBaseResponse) {

    }

    @Override
    public void onImageSelected(ArrayList<String> filePaths) {
        if (ListUtils.isEmpty(filePaths)) {
            // An empty result is answered with null, which the WebView treats as a cancelled
            // chooser.
            mFilePathCallback.onReceiveValue(null);
        } else {
            int imageCount = filePaths.size();
            if (mMaxImageCount > 1) {//H5能接受多张图片的情况下，计数
                //添加历史的图片数量，如果超过了最大选择的数量，就不让继续选择图片了
                mImageSelectedCount = mImageSelectedCount + imageCount;
            }
            Uri[] uris = new Uri[imageCount];
            for (int i = 0; i < imageCount; i++) {
                uris[i] = Uri.fromFile(new File(filePaths.get(i)));
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(uris);
            }
        }
    }

    @Override
    public void onImageSelectedError() {
        // Answering null on error releases the chooser, so the page can open it again.
        mFilePathCallback.onReceiveValue(null);
    }

    @Override
    public void openRegionPicker(JsBaseResponse jsBaseResponse) {

    }

    @Override
    public void reelectCarType(String carLicense) {
        //重新选车型
    }

    @Override
    public void closePopupView() {
    }

    @Override
    public void openCityPicker(JsBaseResponse<JsChooseCityData> jsBaseResponse) {

    }

    @Override
    public void selectCar() {
        //选择车型
    }

    @Override
    public void managerCar() {
        //管理车型
    }

    @Override
    public void getSlideData(String jsonSliderData) {

    }

    @Override
    public void callSecondhandPay(String jsGoodsIdReq) {

    }

    public void startAssistantLocation(WebView webView) {
        //激活驾驶助手地理位置，开始地位
    }

    public void stopAssistantLocation(final WebView webView) {
        //关闭驾驶助手地理位置，关闭地位
    }

    /**
     * Returns true when the URL has been consumed and the WebView should not load it. Payment URLs
     * go to the payment SDK or to external handling. Other URLs may become native navigation or a
     * dial intent. Anything else returns false and loads normally.
     */
    private boolean handOverrideUrlLoading(WebView view, String url) {
        try {
            if (url.startsWith("https://mclient.alipay.com") || url.startsWith("alipays:")) {

                PayTask task = new PayTask(this);
                // The Alipay SDK reports whether it took over the URL. When it later gives a
                // non-empty return URL, that URL is loaded back into the same WebView on the UI
                // thread.
                return task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        final String returnUrl = result.getReturnUrl();
                        if (!TextUtils.isEmpty(returnUrl)) {
                            FangWebView.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(returnUrl);
                                }
                            });
                        }
                    }
                });
            } else if (url.startsWith("weixin://wap/pay?") ||
                    url.startsWith("http://weixin/wap/pay") ||
                    url.startsWith("https://wx.tenpay.com")) {

                try {
                    if (url.startsWith("https://wx.tenpay.com")) {
                        //添加header
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "https://s.portal.example");
                        view.loadUrl(url, extraHeaders);
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        try {

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            FToastUtils.toast("未安装微信");
                        }

                    }

                    // Every URL in this branch is consumed, even when loading or starting an
                    // activity throws.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                //添加h5跳转到本地界面的方式
                String scheme = mSchemeMap.get(url);
                if (!TextUtils.isEmpty(scheme)) {
                    url = scheme;
                }
                // Both home routes post to the toHome bus (0 for home, 1 for rvhome) and close
                // this page instead of opening a new screen.
                if (url.equalsIgnoreCase("wfc://wanfangche/home")){
                    LiveEventBus.get("toHome").post(0);
                    finish();
                    return true;
                }else if (url.equalsIgnoreCase("wfc://rvhome")){
                    LiveEventBus.get("toHome").post(1);
                    finish();
                    return true;
                }else if (url.startsWith("wfc")) {
                    //找到原生对应的界面
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri schemeUri = Uri.parse(url);
                    intent.setData(schemeUri);
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("tel")){
                    // ACTION_DIAL only fills in the dialer with the number and does not place the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        } catch (Throwable e) {
            // Any failure, such as no activity being found for an intent, is logged, and the URL
            // still counts as consumed, so the page does not change.
            e.printStackTrace();
            FLogUtils.e(e, true);
        }

        return true;
    }

}
