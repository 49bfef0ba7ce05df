/*
 * Drives a login screen with two modes, phone plus password and phone plus verification code, and
 * a WeChat sign-in through the Umeng share SDK. initView builds the clickable title, register and
 * agreement texts. updateLoginTitleContent inflates each mode's layout from its ViewStub on first
 * use and swaps visibility, while text watchers enable the login and code buttons only for
 * 11-character phones with the second field filled. login and manageThirdLogin build a
 * LoginRequestBean for the presenter, and the LoginInter callbacks onLoginResult and onLoginError
 * hide the loading view, then either save the user and post a login event or show a toast. A
 * successful code request starts MyHandler's countdown on the code button, which onDestroy stops
 * before detaching the watchers.
 */
package com.altalia.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.LoginInter;
import com.altalia.mvp.presenter.LoginPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.utils.SpUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.bean.LoginRequestBean;
import com.altalia.response.bean.LoginData;
import com.altalia.ui.utils.ClickSpan;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class LoginActivity extends MVPBaseActivity<LoginInter, LoginPresenter> implements View.OnClickListener, LoginInter {
    /**
     * Starts false, so the screen opens in code mode; the title's clickable suffix flips it, and
     * updateLoginTitleContent, login and updateLoginButtonUI read it to pick their fields.
     */
    private boolean isUserAccountLogin;//当前是账号登录方式还是验证码登录方式
    @BindView(R.id.login_title_textView)
    TextView mLoginTitleTextView;
    @BindView(R.id.login_register_textView)
    TextView mLoginRegisterTextView;
    @BindView(R.id.agreement_textView)
    TextView mAgreementTextView;
    @BindView(R.id.login_button)
    View mLoginButton;

    /**
     * Agreement checkbox bound from a library layout id; both login() and the WeChat branch of
     * onClick refuse to proceed while it is unchecked.
     */
    @BindView(com.telnono.lib.R.id.checkbox)
    CheckBox mCheckBox;

    @BindString(R.string.account_login_str)
    String mAccountLoginStr;
    @BindString(R.string.account_login_suffix_str)
    String mAccountLoginSuffixStr;
    @BindString(R.string.mobile_phone_login_str)
    String mPhoneLoginStr;
    @BindString(R.string.mobile_phone_login_suffix_str)
    String mPhoneLoginSuffixStr;
    @BindString(R.string.immediate_registration_str)
    String mImmediateRegistrationStr;
    @BindString(R.string.no_account_str)
    String mNoAccountStr;
    @BindString(R.string.login_hint_str)
    String mLoginHintStr;

    @BindColor(R.color.colorWhite)
    int mWhiteColor;

    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    @BindColor(R.color.theme_dark_blue_color)
    int mThemeBlueColor;
    @BindDimen(R.dimen.text_size9)
    int mTextSize9;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindColor(R.color.colorRed)
    int mRedColor;

    /**
     * Format string that receives the remaining count from MyHandler during the resend countdown.
     */
    @BindString(R.string.get_code_time_str)
    String mRecaptureCodeStr;

    /**
     * Stub for the code-mode layout; it is inflated only while mPhoneCodeLoginMainView is still
     * null, because a ViewStub removes itself from its parent on inflate and a second inflate
     * throws.
     */
    @BindView(R.id.login_phone_code_viewStub)
    ViewStub mLoginPhoneCodeViewStub;
    /**
     * Null until the code-mode stub is inflated, like the other code-mode views below.
     */
    private View mPhoneCodeLoginMainView;
    private EditText mPhoneCodeLoginPhoneEditText;
    private EditText mPhoneCodeLoginCodeEditText;
    private TextView mPhoneCodeLoginCodeButton;
    private View mPhoneCodeLoginClearImageView;//手机验证码的手机滴清除按钮

    /**
     * Stub for the password-mode layout, inflated together with the title-bar stub the first time
     * account mode is shown.
     */
    @BindView(R.id.login_account_viewStub)
    ViewStub mLoginAccountViewStub;
    private View mAccountLoginMainView;
    /**
     * Comes from the title-bar stub rather than the account layout, and is made visible only in
     * account mode.
     */
    private TextView mAccountLoginForgetPasswordTextView;
    private EditText mAccountLoginPhoneEditText;
    private View mAccountLoginPasswordClearImageView;
    private EditText mAccountLoginPasswordEditText;
    private View mAccountLoginPhoneClearImageView;


    @BindView(R.id.login_weichat_imageView)
    View mLoginThirdPlatformLayout;
    @BindView(R.id.login_third_platform_title_layout)
    View mLoginThirdPlatformTitleLayout;

    /**
     * Created on the first successful code request and reused; while it holds a pending message 0
     * the countdown is running, which phoneTextWatcher checks.
     */
    private MyHandler myHandler;

    /**
     * Right-hand title stub; initView sets its margin and updateLoginTitleContent inflates it for
     * the forgot-password link.
     */
    @BindView(R.id.title_layout_right_viewStub)
    ViewStub mTitleRightViewStub;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableHiddenSoftKeyboardOnTouch();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Swaps the title bar's left icon for a close icon; its clicks go to onClick, which leaves
        // the page.
        ImageView leftImageView = findViewById(R.id.title_layout_left_imageView);
        leftImageView.setImageResource(R.drawable.black_close_36_icon);
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        Resources resources = getResources();
        int normalMarginHorizontal = resources.getDimensionPixelOffset(R.dimen.standard_middle_margin);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleRightViewStub.getLayoutParams();
        int statusBarLayoutMarginRight = resources.getDimensionPixelOffset(R.dimen.vertical_margin);
        // Set before the stub is inflated, so the inflated view takes over these layout params
        // with the summed right margin.
        layoutParams.rightMargin = normalMarginHorizontal + statusBarLayoutMarginRight;

        View mainLayout = findViewById(R.id.login_main_layout);
        // Top padding equal to the status bar height keeps the content below the status bar.
        mainLayout.setPadding(0, statusBarHeight, 0, 0);

        // Builds the title for the starting mode, which also inflates that mode's layout before
        // any watcher or button state is touched.
        updateLoginTitleContent(isUserAccountLogin);

        String registerStr = StringUtils.format(mNoAccountStr, mImmediateRegistrationStr);
        // The clickable span covers the last mImmediateRegistrationStr.length() characters, so it
        // assumes the formatted text ends with that string; for a 12-character result and a
        // 4-character link it spans 8 to 12.
        int start = registerStr.length();
        SpannableString registerSpannableStr = new SpannableString(registerStr);
        registerSpannableStr.setSpan(new ClickSpan(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        }), start - mImmediateRegistrationStr.length(), registerStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLoginRegisterTextView.setText(registerSpannableStr);
        // A transparent highlight hides the selection color shown on tap; LinkMovementMethod is
        // what lets the span receive clicks at all.
        mLoginRegisterTextView.setHighlightColor(mTransparentColor);
        mLoginRegisterTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The three link spans and the bold span use fixed character offsets into mLoginHintStr,
        // so any change to that string's wording needs new offsets; setSpan throws
        // IndexOutOfBoundsException if the text is shorter than 58 characters.
        SpannableString spannableStringAgreement = new SpannableString(mLoginHintStr);
        // Opens the agreement URL from SpUtils in FangWebView; updateDrawState recolors the link
        // to the theme blue and drops the underline a plain ClickableSpan draws.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                FangWebView.start(mContext, SpUtils.getUrlAgreement(), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mThemeBlueColor);
                ds.setUnderlineText(false);
            }
        };
        spannableStringAgreement.setSpan(clickableSpan, 7, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Same styling, but opens the privacy URL for characters 20 to 26.
        ClickableSpan AgreementSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                FangWebView.start(mContext, SpUtils.getUrlPrivacy(), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mThemeBlueColor);
                ds.setUnderlineText(false);
            }
        };
        spannableStringAgreement.setSpan(AgreementSpan, 20, 26, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // Third link, over characters 27 to 39, opens the standard URL.
        ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                FangWebView.start(mContext, SpUtils.getUrlStandard(), false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mThemeBlueColor);
                ds.setUnderlineText(false);
            }
        };
        spannableStringAgreement.setSpan(clickableSpan1, 27, 39, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Bold only, with no click handling, over characters 43 to 58.
        StyleSpan StyleSpan3 = new StyleSpan(Typeface.BOLD);
        spannableStringAgreement.setSpan(StyleSpan3, 43, 58, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mAgreementTextView.setText(spannableStringAgreement);
        // Without LinkMovementMethod the ClickableSpans would render but never receive taps.
        mAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Switches the screen between account mode (true) and code mode (false). It picks the title
     * format and the suffix whose length marks the clickable toggle text, inflates that mode's
     * layout and wires its listeners on first use, hides the other mode's layout, then rebuilds
     * the title spans and refreshes the login button. It runs from initView and again from the
     * title's own toggle span.
     */
    private void updateLoginTitleContent(boolean isUseAccountLogin) {
        String content;
        int spanIndex;
        int start;
        if (isUseAccountLogin) {
            spanIndex = mAccountLoginSuffixStr.length();
            content = StringUtils.format(mAccountLoginStr, mAccountLoginSuffixStr);
            // Null means account mode is being shown for the first time; this block runs once and
            // consumes both stubs.
            if (mAccountLoginMainView == null) {
                mLoginAccountViewStub.inflate();
                mTitleRightViewStub.inflate();
                mAccountLoginForgetPasswordTextView = findViewById(R.id.common_title_right_textView);
                mAccountLoginForgetPasswordTextView.setText(R.string.forget_password_str);
                mAccountLoginForgetPasswordTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                    }
                });


                mAccountLoginMainView = findViewById(R.id.account_login_main_layout);

                mAccountLoginPhoneEditText = findViewById(R.id.account_login_phone_editText);
                mAccountLoginPasswordEditText = findViewById(R.id.account_login_password_editText);
                // Pressing done on the password field submits through the shared editor listener.
                mAccountLoginPasswordEditText.setOnEditorActionListener(mOnEditorActionListener);
                mAccountLoginPhoneEditText.addTextChangedListener(accountTextWatcher);
                mAccountLoginPasswordEditText.addTextChangedListener(passwordTextWatcher);

                mAccountLoginPhoneClearImageView = findViewById(R.id.account_login_phone_clear_imageView);
                mAccountLoginPhoneClearImageView.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // setText(null) empties the field and fires accountTextWatcher, which also
                        // refreshes the login button.
                        mAccountLoginPhoneEditText.setText(null);
                        ViewUtils.setViewVisibility(mAccountLoginPhoneClearImageView, View.INVISIBLE);
                    }
                });

                mAccountLoginPasswordClearImageView = findViewById(R.id.account_login_password_clear_imageView);
                mAccountLoginPasswordClearImageView.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        mAccountLoginPasswordEditText.setText(null);
                        ViewUtils.setViewVisibility(mAccountLoginPasswordClearImageView, View.INVISIBLE);
                    }
                });

                // Focus changes let ViewUtils decide whether each clear icon shows, so the icon
                // follows the focused field as well as its text.
                mAccountLoginPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        ViewUtils.showOrHideClearView(mAccountLoginPhoneClearImageView, mAccountLoginPhoneEditText, b);
                    }
                });
                mAccountLoginPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        ViewUtils.showOrHideClearView(mAccountLoginPasswordClearImageView, mAccountLoginPasswordEditText, b);
                    }
                });

                ImageView accountLoginPasswordViewHideImageView = findViewById(R.id.account_login_password_view_hide_imageView);
                // Seeds the tag with false before showOrHidePassword receives this view on each
                // tap.
                accountLoginPasswordViewHideImageView.setTag(false);
                accountLoginPasswordViewHideImageView.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        ViewUtils.showOrHidePassword((ImageView) v, mAccountLoginPasswordEditText);
                    }
                });

            }
            // Visibility is set on every call, not only on first inflation, so switching modes
            // back and forth reuses the same views.
            ViewUtils.setViewVisibility(mAccountLoginForgetPasswordTextView, View.VISIBLE);
            ViewUtils.setViewVisibility(mAccountLoginMainView, View.VISIBLE);
            ViewUtils.setViewVisibility(mPhoneCodeLoginMainView, View.GONE);

        } else {
            spanIndex = mPhoneLoginSuffixStr.length();
            content = StringUtils.format(mPhoneLoginStr, mPhoneLoginSuffixStr);

            if (mPhoneCodeLoginMainView == null) {
                mLoginPhoneCodeViewStub.inflate();
                mPhoneCodeLoginMainView = findViewById(R.id.phone_code_login_main_layout);
                // Making the container focusable and giving it focus keeps focus off the two edit
                // texts when the layout first appears.
                mPhoneCodeLoginMainView.setFocusable(true);
                mPhoneCodeLoginMainView.setFocusableInTouchMode(true);
                mPhoneCodeLoginMainView.requestFocus();

                mPhoneCodeLoginPhoneEditText = findViewById(R.id.phone_code_login_phone_editText);
                mPhoneCodeLoginCodeEditText = findViewById(R.id.phone_code_login_code_editText);
                mPhoneCodeLoginCodeButton = findViewById(R.id.phone_code_login_code_button);

                // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, giving the edit
                // text's natural height, which the code button then copies so both sit at the same
                // height.
                mPhoneCodeLoginCodeEditText.measure(0, 0);
                ViewGroup.LayoutParams codeButtonLayoutParams = mPhoneCodeLoginCodeButton.getLayoutParams();
                codeButtonLayoutParams.height = mPhoneCodeLoginCodeEditText.getMeasuredHeight();
                // Done on the code field submits the login.
                mPhoneCodeLoginCodeEditText.setOnEditorActionListener(mOnEditorActionListener);
                mPhoneCodeLoginPhoneEditText.addTextChangedListener(phoneTextWatcher);
                mPhoneCodeLoginCodeEditText.addTextChangedListener(codeTextWatcher);
                mPhoneCodeLoginClearImageView = findViewById(R.id.phone_code_login_phone_clear_imageView);
                mPhoneCodeLoginClearImageView.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Clearing fires phoneTextWatcher, which hides this icon and disables the
                        // code and login buttons.
                        mPhoneCodeLoginPhoneEditText.setText(null);
                    }
                });

                // Requests a code for the current phone text; the countdown starts only when
                // onGetCodeResult arrives.
                mPhoneCodeLoginCodeButton.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        getCode();
                    }
                });

                mPhoneCodeLoginPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        ViewUtils.showOrHideClearView(mPhoneCodeLoginClearImageView, mPhoneCodeLoginPhoneEditText, b);
                    }
                });

            }
            // On the first call from initView the account views and the forgot-password link are
            // still null, since account mode has not been shown yet.
            ViewUtils.setViewVisibility(mAccountLoginForgetPasswordTextView, View.GONE);
            ViewUtils.setViewVisibility(mAccountLoginMainView, View.GONE);
            ViewUtils.setViewVisibility(mPhoneCodeLoginMainView, View.VISIBLE);
            // Sets the code button from the current phone length each time code mode is shown.
            updateGetCodeButtonUI();
        }
        SpannableString spannableString = new SpannableString(content);
        // Everything before the first newline gets the large bold style; indexOf returns -1 when
        // there is no newline and setSpan then throws, so the format strings must contain one.
        int end = content.indexOf('\n');
        start = content.length();
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize9), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The toggle span covers the last spanIndex characters, the suffix, assuming the format
        // puts it at the end; a 20-character title with a 4-character suffix makes 16 to 20
        // clickable.
        spannableString.setSpan(new ClickSpan(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tag read here is the Boolean stored on the title view after setText, the
                // mode this title was built for; the new mode is its inverse, and rebuilding the
                // title replaces this span.
                boolean isAccountLogin = Boolean.parseBoolean(v.getTag().toString());
                isUserAccountLogin = !isAccountLogin;
                updateLoginTitleContent(isUserAccountLogin);
            }
        }), start - spanIndex, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLoginTitleTextView.setText(spannableString);
        // Read back by the toggle span's click handler; rewritten on every rebuild.
        mLoginTitleTextView.setTag(isUseAccountLogin);

        mLoginTitleTextView.setHighlightColor(mTransparentColor);
        mLoginTitleTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Refreshes the login button for the fields of the newly visible mode.
        updateLoginButtonUI();
    }

    /**
     * Enables the code button when the phone field holds exactly 11 characters; the null check
     * covers calls before code mode has been inflated.
     */
    private void updateGetCodeButtonUI() {
        if (mPhoneCodeLoginPhoneEditText != null) {
            ViewUtils.setEnabled(mPhoneCodeLoginCodeButton, mPhoneCodeLoginPhoneEditText.getText().length() == 11);
        }
    }

    /**
     * Shared by every click that enters onClick.
     */
    private AntiShake mAntiShake = new AntiShake();

    /**
     * One handler for the close icon, the login button and the WeChat icon; the WeChat path checks
     * the agreement box here, the same check login() makes itself.
     */
    @OnClick({R.id.title_layout_left_imageView, R.id.login_button, R.id.login_weichat_imageView})
    @Override
    public void onClick(View v) {
        // Any click for which mAntiShake.check() returns true is dropped before the switch.
        if (mAntiShake.check()) {
            return;
        }
        int id = v.getId();
        switch (id) {

            case R.id.title_layout_left_imageView://点了左边关闭按钮
                onBackPressed();
                break;
            case R.id.login_button://点了登录按钮
                login();
                break;
            case R.id.login_weichat_imageView:
                if (mCheckBox.isChecked()) {
                    loginWechat();
                } else {
                    FToastUtils.toast("请勾选同意所有相关协议");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit, including the close icon and a successful login, passes through here, so
        // page jump type 2 is recorded before the default back handling.
        setPageJumpType(2);
        super.onBackPressed();
    }

    private void loginThirdPlatformFailed() {
        FToastUtils.makeStandardToast(R.string.oauth_failed_str, R.drawable.warining_icon);
    }


    /**
     * Static with a weak reference so a pending Umeng callback does not keep a finished activity
     * alive; each callback returns early once the activity has been collected.
     */
    private static class PlatformUMAuthListener implements UMAuthListener {
        private WeakReference<LoginActivity> loginActivityWeakReference;

        public PlatformUMAuthListener(LoginActivity loginActivity) {
            loginActivityWeakReference = new WeakReference<>(loginActivity);
        }


        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //ignore
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LoginActivity loginActivity = loginActivityWeakReference.get();
            if (loginActivity == null) {
                return;
            }
            // A null map is ignored without a toast; an empty one reaches manageThirdLogin, which
            // reports failure.
            if (map != null) {
                loginActivity.manageThirdLogin(share_media, map);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LoginActivity loginActivity = loginActivityWeakReference.get();
            if (loginActivity == null) {
                return;
            }
            // Errors and cancellations both end in the same failure toast.
            loginActivity.loginThirdPlatformFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LoginActivity loginActivity = loginActivityWeakReference.get();
            if (loginActivity == null) {
                return;
            }
            loginActivity.loginThirdPlatformFailed();
        }
    }

    private PlatformUMAuthListener mPlatformUMAuthListener;

    /**
     * Turns the platform's profile map into a WeChat login request: avatar from iconurl, nickname
     * from name, union id from unionid, plus this device's token. Any key missing from the map
     * leaves that field null. The loading view shown here is hidden by onLoginResult or
     * onLoginError.
     */
    private void manageThirdLogin(SHARE_MEDIA platform, Map<String, String> platformInfo) {
        if (platformInfo == null || platformInfo.size() == 0) {
            loginThirdPlatformFailed();
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        showLoadingView();
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setAvatar(platformInfo.get("iconurl"));
        loginRequestBean.setNickname(platformInfo.get("name"));
        loginRequestBean.setUnionid(platformInfo.get("unionid"));
        loginRequestBean.setLoginType(LoginRequestBean.LOGIN_BY_WEIXIN);
        loginRequestBean.setDevice_tokens(FangApp.getInstance().getDeviceToken());
        mPresenter.login(loginRequestBean);
    }


    /**
     * Checks the network, then that WeChat is installed, before touching authorization.
     */
    private void loginWechat() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        UMShareAPI shareInstance = UMShareAPI.get(this);
        if (!shareInstance.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            FToastUtils.toastCenter(R.string.no_wechat_warning_str);
            return;
        }
        // One listener is kept and reused for every WeChat attempt.
        if (mPlatformUMAuthListener == null) {
            mPlatformUMAuthListener = new PlatformUMAuthListener(this);
        }
        // When WeChat is already authorized the authorization is deleted instead of read;
        // deleteOauth reports to the same listener, so its result also reaches onComplete and
        // manageThirdLogin. Otherwise getPlatformInfo fetches the profile map.
        if (UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, mPlatformUMAuthListener);
        } else {
            shareInstance.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mPlatformUMAuthListener);
        }

    }

    /**
     * Shared by the password and code fields: the IME done action, or an Enter key-down from a
     * hardware keyboard, submits and consumes the event; keyEvent is null for plain IME actions,
     * hence the null check.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_DONE
                    || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
                login();
                return true;
            }
            return false;
        }
    };


    /**
     * Builds a password or code login request for the current mode and hands it to the presenter.
     * The agreement checkbox and the network are checked first; field lengths are not checked
     * here, only through updateLoginButtonUI's button state.
     */
    private void login() {
        Context context = getApplicationContext();

        if (!mCheckBox.isChecked()) {
            FToastUtils.toast("请勾选同意所有相关协议");
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(context, true)) {
            return;
        }

        LoginRequestBean loginRequestBean = new LoginRequestBean();
        if (isUserAccountLogin) {
            // Account-mode phone and password are trimmed, while the code-mode values below are
            // sent as typed.
            String phone = mAccountLoginPhoneEditText.getText().toString().trim();
            String password = mAccountLoginPasswordEditText.getText().toString().trim();
            loginRequestBean.setLoginType(LoginRequestBean.LOGIN_BY_PASSWORD);
            loginRequestBean.setTel(phone);
            loginRequestBean.setPasswd(password);
        } else {
            String phone = mPhoneCodeLoginPhoneEditText.getText().toString();
            String code = mPhoneCodeLoginCodeEditText.getText().toString();
            loginRequestBean.setLoginType(LoginRequestBean.LOGIN_BY_CODE);
            loginRequestBean.setTel(phone);
            loginRequestBean.setTel_code(code);
        }
        // Both modes attach the device token and show the loading view before the request.
        loginRequestBean.setDevice_tokens(FangApp.getInstance().getDeviceToken());
        showLoadingView();
        mPresenter.login(loginRequestBean);

    }


    /**
     * The watchers are field initializers, so they exist before updateLoginTitleContent attaches
     * them and releaseData can remove them by the same reference.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            // The code button is enabled only at exactly 11 characters and while no countdown
            // runs.
            ViewUtils.setEnabled(mPhoneCodeLoginCodeButton, length == 11 && (myHandler == null || !myHandler.hasMessages(0)));
            // The clear icon shows for any non-empty phone text.
            ViewUtils.setViewVisibility(mPhoneCodeLoginClearImageView, length > 0 ? View.VISIBLE : View.INVISIBLE);
            updateLoginButtonUI();
        }
    };

    /**
     * Account phone watcher: refreshes the login button and shows the clear icon only while text
     * is present.
     */
    private TextWatcher accountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateLoginButtonUI();
            ViewUtils.setViewVisibility(mAccountLoginPhoneClearImageView, editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);

        }
    };

    /**
     * Password watcher: same clear-icon rule, applied to the password field.
     */
    private TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            ViewUtils.setViewVisibility(mAccountLoginPasswordClearImageView, editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            updateLoginButtonUI();
        }
    };

    /**
     * The code field only affects the login button.
     */
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateLoginButtonUI();
        }
    };

    /**
     * Enables login only when the current mode's fields are complete: account mode needs exactly
     * 11 phone characters and a non-empty password, code mode exactly 11 phone characters and a
     * non-empty code. A 10- or 12-character phone leaves it disabled whatever the other field
     * holds. It reads only the current mode's views, which updateLoginTitleContent inflates before
     * calling it.
     */
    private void updateLoginButtonUI() {
        if (isUserAccountLogin) {
            if (mAccountLoginPhoneEditText.getText().length() != 11
                    || TextUtils.isEmpty(mAccountLoginPasswordEditText.getText())) {
                ViewUtils.setEnabled(mLoginButton, false);
            } else {
                ViewUtils.setEnabled(mLoginButton, true);
            }
        } else {
            if (mPhoneCodeLoginPhoneEditText.getText().length() != 11) {
                ViewUtils.setEnabled(mLoginButton, false);
            } else if (TextUtils.isEmpty(mPhoneCodeLoginCodeEditText.getText())) {
                ViewUtils.setEnabled(mLoginButton, false);
            } else {
                ViewUtils.setEnabled(mLoginButton, true);
            }
        }


    }

    /**
     * Handles the presenter's login answer by response code. 10101 opens the third-party register
     * page with the nickname, avatar and union id from the request, values only manageThirdLogin
     * sets; 20004 and 10100 show warning toasts; any other code counts as success when loginData
     * is present, saving the user, posting UserLoginChangedEBData and leaving through
     * onBackPressed.
     */
    @Override
    public void onLoginResult(CommonResponse<LoginData> response, LoginData loginData, LoginRequestBean args) {
        hideLoadingView();
        int code = response.getCode();
        if (code == 10101) {
            RegisterThirdActivity.ThirdLoginData thirdLoginData = new RegisterThirdActivity.ThirdLoginData();
            thirdLoginData.setNickName(args.getNickname());
            thirdLoginData.setAvatar(args.getAvatar());
            thirdLoginData.setThirdId(args.getUnionid());
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumpThirdRegisterPage(thirdLoginData);

        } else if (code == 20004) {
            FToastUtils.makeStandardToast("该用户被禁用了", R.drawable.warining_icon);
        } else if (code == 10100) {
            FToastUtils.makeStandardToast("因账号合并此帐号暂时冻结", R.drawable.warining_icon);
        } else {
            // A missing payload under any other code is reported as a plain login failure.
            if (loginData == null) {
                FToastUtils.makeStandardToast(R.string.login_failed_str, R.drawable.warining_icon);
                return;
            }
            UserDbData userDbData = UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), loginData);
            UserLoginChangedEBData userLoginChangedEBData = new UserLoginChangedEBData();
            userLoginChangedEBData.userDbData = userDbData;
            // Posted before leaving, so subscribers receive the saved user record.
            EventBus.getDefault().post(userLoginChangedEBData);
            onBackPressed();
        }
    }

    @Override
    public void onLoginError(String errorMessage, LoginRequestBean args) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.login_failed_str, R.drawable.warining_icon);
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown first so no pending message touches views after destruction, then
        // posts ResetDefaultJumpEBData and detaches the watchers.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().post(new ResetDefaultJumpEBData());
        releaseData();

        super.onDestroy();
    }

    /**
     * Detaches each watcher from whichever edit texts were inflated; the null checks cover a mode
     * never shown.
     */
    private void releaseData() {
        if (mPhoneCodeLoginPhoneEditText != null) {
            mPhoneCodeLoginPhoneEditText.removeTextChangedListener(phoneTextWatcher);
        }
        if (mPhoneCodeLoginCodeEditText != null) {
            mPhoneCodeLoginCodeEditText.removeTextChangedListener(codeTextWatcher);
        }
        if (mAccountLoginPhoneEditText != null) {
            mAccountLoginPhoneEditText.removeTextChangedListener(accountTextWatcher);
        }
        if (mAccountLoginPasswordEditText != null) {
            mAccountLoginPasswordEditText.removeTextChangedListener(passwordTextWatcher);
        }
    }


    /**
     * Counts down the resend delay on the code button, one message per second, holding the
     * activity weakly. Trace: the first message shows 60 and leaves count at 59, so 60 through 1
     * appear over 59 seconds; the message at 60 seconds finds count 0, clears the queue, resets
     * count to 60 and restores the button through resetCodeButton.
     */
    private static class MyHandler extends Handler {
        private WeakReference<LoginActivity> weakReference;
        private int count = 60;

        public void resetCount() {
            this.count = 60;
        }

        public MyHandler(LoginActivity loginActivity) {
            weakReference = new WeakReference<>(loginActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LoginActivity loginActivity = weakReference.get();
            if (loginActivity == null) {
                return;
            }
            if (count == 0) {
                // The button's tag is true once the countdown finishes and false while it runs.
                loginActivity.mPhoneCodeLoginCodeButton.setTag(true);
                // Removing queued messages makes hasMessages(0) false, so phoneTextWatcher may
                // enable the button again.
                removeCallbacksAndMessages(null);
                count = 60;
                loginActivity.resetCodeButton();
            } else {
                loginActivity.mPhoneCodeLoginCodeButton.setTag(false);
                // The next tick is queued before the text update; count-- shows the current value,
                // then decrements it.
                sendEmptyMessageDelayed(0, 1000);
                loginActivity.mPhoneCodeLoginCodeButton.setText(StringUtils.format(loginActivity.mRecaptureCodeStr, String.valueOf(count--)));
            }
        }


    }

    /**
     * Starts the countdown after a code request succeeds: the button is disabled and message 0 is
     * sent at once, so the first number appears immediately. The handler is created once and
     * reused, and MyHandler resets count to 60 at the end of each run.
     */
    @Override
    public void onGetCodeResult(CommonResponse response) {

        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        ViewUtils.setEnabled(mPhoneCodeLoginCodeButton, false);
        myHandler.sendEmptyMessage(0);
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.code_is_send_str, R.drawable.confirm_icon);
    }

    @Override
    public void onGetCodeError(String message) {
        hideLoadingView();
        // The button returns to its send text and is enabled only for an 11-character phone; the
        // server message is shown when non-empty, the default failure text otherwise.
        resetCodeButton();
        FToastUtils.makeStandardToast(TextUtils.isEmpty(message) ? getString(R.string.get_code_failed_str) : message, R.drawable.warining_icon);
    }

    /**
     * Restores the send text and the 11-character enable rule; used when a countdown ends or a
     * code request fails.
     */
    private void resetCodeButton() {
        mPhoneCodeLoginCodeButton.setText(R.string.send_code_str);
        ViewUtils.setEnabled(mPhoneCodeLoginCodeButton, mPhoneCodeLoginPhoneEditText.getText().length() == 11);
    }

    /**
     * Sends the phone as typed with request type 1, after the same network check the other
     * requests use.
     */
    private void getCode() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        GetCodeRequestBean getCodeRequestBean = new GetCodeRequestBean();
        getCodeRequestBean.setTel(mPhoneCodeLoginPhoneEditText.getText().toString());
        getCodeRequestBean.setType(1);
        mPresenter.getCode(getCodeRequestBean);
    }

}
