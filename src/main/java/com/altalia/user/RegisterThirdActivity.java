/*
 * Completes sign-up after a third-party login that has no phone number linked: it shows the
 * third-party nickname and avatar, collects an 11-character phone number and an SMS code, and
 * sends them through BindPhonePresenter, whose callbacks land in the BindPhoneInter methods here.
 * initData reads the ThirdLoginData extra, and initView then builds the title and avatar from it.
 * Two text watchers enable the code button and the submit button, and MyHandler runs a 60-tick
 * countdown on the code button while holding the activity only weakly. Each success path refreshes
 * the stored user, posts a UserLoginChangedEBData on EventBus, finishes and notifies
 * CustomerActivityManager, while backing out clears the stored user instead.
 */
package com.altalia.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.mvp.inter.BindPhoneInter;
import com.altalia.mvp.presenter.BindPhonePresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.BindRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.bean.LoginRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.LoginData;
import com.altalia.ui.weight.StandardDialog;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录 没有绑定手机   完善注册手机号
 */
public final class RegisterThirdActivity
        extends
        MVPBaseActivity<BindPhoneInter, BindPhonePresenter>
        implements
        View.OnClickListener, BindPhoneInter {

    /**
     * Shown as a circle whose size is the title's measured height, as set in initView.
     */
    @BindView(R.id.register_third_avatar_imageView)
    ImageView mAvatarImageView;

    @BindView(R.id.register_third_title_textView)
    TextView mThirdTitleTextView;

    /**
     * Submit button: updateRegisterButtonUI decides when it is enabled, bindPhone disables it
     * while a request is pending, and onBindPhoneResult or onBindPhoneError enables it again.
     */
    @BindView(R.id.register_third_button)
    View mRegisterThirdButton;

    @BindView(R.id.phone_code_login_phone_editText)
    EditText mPhoneEditText;

    @BindView(R.id.phone_code_login_phone_clear_imageView)
    View mPhoneClearImageView;

    @BindView(R.id.phone_code_login_code_editText)
    EditText mCodeEditText;

    /**
     * Code button: its text shows the countdown, and its tag holds a Boolean that is false during
     * a countdown and true once the countdown ends.
     */
    @BindView(R.id.phone_code_login_code_button)
    TextView mCodeTextView;

    @BindColor(R.color.colorRed)
    int mRedColor;

    @BindColor(R.color.colorWhite)
    int mWhiteColor;

    @BindColor(R.color.colorBlue2)
    int mColorBlue2;

    @BindColor(R.color.colorBlue4)
    int mColorBlue4;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    @BindDimen(R.dimen.text_size3)
    int mTextSize3;

    /**
     * Format string that MyHandler fills with the remaining count on each tick.
     */
    @BindString(R.string.get_code_time_str)
    String mRecaptureCodeStr;


    /**
     * 第三方参数
     */
    public static final String THIRD_LOGIN_DATA_EXTRA = "third_login_data";
    /**
     * Id, nickname and avatar from the launching intent, read by initView, bindPhone and the
     * change-binding dialog; getParcelableExtra gives null when the extra is absent.
     */
    private ThirdLoginData mThirdLoginData;


    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_register_third;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.improve_the_account_number_str);

        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        // Pads the main layout down by the status bar height so its content starts below the bar.
        findViewById(R.id.register_third_main_layout).setPadding(0, statusBarHeight, 0, 0);

        mPhoneEditText.addTextChangedListener(phoneTextWatcher);

        mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ViewUtils.showOrHideClearView(mPhoneClearImageView, mPhoneEditText, hasFocus);
            }
        });

        // Starts with the same tag value the countdown uses while it runs.
        mCodeTextView.setTag(false);
        mCodeEditText.setOnEditorActionListener(mOnEditorActionListener);
        mCodeEditText.addTextChangedListener(codeTextWatcher);

        // Measuring with unspecified specs gives the code field a height before the first layout
        // pass, so the code button can be set to that same height now.
        mCodeEditText.measure(0, 0);
        mCodeTextView.getLayoutParams().height = mCodeEditText.getMeasuredHeight();

        String nickName = mThirdLoginData.getNickName();
        String title = getString(R.string.third_platform_reg_title_str, nickName);
        // The colour span starts just after the first newline and ends nickname length plus two
        // past it; for example, a newline at 5 and a 4-character nickname colour characters 6 up
        // to 11, end exclusive.
        int newLineIndex = title.indexOf('\n');
        SpannableString spannableTitle = new SpannableString(title);
        // With an empty nickname the title is neither set nor measured here, so the avatar size
        // below uses whatever measured height the text view already has.
        if (!TextUtils.isEmpty(nickName)) {
            spannableTitle.setSpan(new ForegroundColorSpan(SDKUtils.getColor(this, R.color.theme_black_color)), newLineIndex + 1, newLineIndex + nickName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mThirdTitleTextView.setText(spannableTitle);
            mThirdTitleTextView.measure(0, 0);
        }

        // StringUtils.join appends a fixed image-processing query to the avatar URL before loading
        // it.
        String avatarUrl = StringUtils.join(mThirdLoginData.getAvatar(), "?x-oss-process=style/avatar");
        ImageLoader.displayCircleImage(this, avatarUrl, mAvatarImageView, mThirdTitleTextView.getMeasuredHeight());
    }

    @Override
    public void initData() {
        // Must run before initView, which reads fields of mThirdLoginData directly.
        mThirdLoginData = getIntent().getParcelableExtra(THIRD_LOGIN_DATA_EXTRA);
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Both the IME Done action and a hardware Enter key-down submit the form; returning
            // true consumes the event so the field does not act on it as well.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                bindPhone();
                return true;
            }
            return false;
        }
    };

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // Exactly 11 characters enables the code button, with no check on the content, unless
            // a countdown runs. Pasting 12 digits disables it again.
            boolean enable = length == 11 && (myHandler == null || !myHandler.hasMessages(0));
            ViewUtils.setEnabled(mCodeTextView, enable);
            // The clear icon follows the text length here, and the focus listener above also
            // toggles it.
            ViewUtils.setViewVisibility(mPhoneClearImageView, length > 0 ? View.VISIBLE : View.INVISIBLE);
            // Phone edits re-check the submit button as well, because it depends on both fields.
            updateRegisterButtonUI();
        }
    };


    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateRegisterButtonUI();
        }
    };

    /**
     * A single instance is shared by all four buttons in onClick, so a quick click on any button
     * after another can be dropped.
     */
    private AntiShake mAntiShake = new AntiShake();

    //处理方刚方法多次的问题
    @OnClick({R.id.title_layout_left_imageView, R.id.register_third_button,
            R.id.phone_code_login_code_button, R.id.phone_code_login_phone_clear_imageView})
    @Override
    public void onClick(View v) {
        // When check() returns true the click is ignored.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.register_third_button:
                bindPhone();
                break;
            case R.id.phone_code_login_code_button:
                getCode();
                break;
            case R.id.phone_code_login_phone_clear_imageView:
                // Setting null text fires phoneTextWatcher with length 0, which also disables the
                // code and submit buttons.
                mPhoneEditText.setText(null);
                ViewUtils.setViewVisibility(v, View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out goes through onLoginOutResult, which clears the stored user, posts an empty
        // login-changed event and finishes.
        onLoginOutResult(null);
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown ticks so MyHandler posts nothing after the activity is gone.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        mPhoneEditText.removeTextChangedListener(phoneTextWatcher);
        mCodeEditText.removeTextChangedListener(codeTextWatcher);
        super.onDestroy();
    }

    private void getCode() {
        // Returns without sending a request when isNetworkAvailable reports no network.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        GetCodeRequestBean requestBean
                =
                new GetCodeRequestBean();
        requestBean.setTel(mPhoneEditText.getText().toString());
        requestBean.setType(2);
        // The reply comes back through onGetCodeResult or onGetCodeError.
        mPresenter.getCode(requestBean, true);
    }

    @Override
    public void onGetCodeResult(CommonResponse response) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.code_is_send_str, R.drawable.confirm_icon);
    }

    @Override
    public void onGetCodeError(String error) {
        hideLoadingView();
        // After a failure the button goes back to its send label and is enabled only if the phone
        // field still holds 11 characters.
        resetCodeButton();

        // An empty error falls back to the generic failure string.
        FToastUtils.makeStandardToast(TextUtils.isEmpty(error) ? getString(R.string.get_code_failed_str) : error,
                R.drawable.warining_icon);

    }

    private void bindPhone() {
        // Disabled first so a repeated Done, Enter or click cannot send a second request; the
        // no-network exit below enables it again.
        ViewUtils.setEnabled(mRegisterThirdButton, false);

        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            ViewUtils.setEnabled(mRegisterThirdButton, true);
            return;
        }

        BindRequestBean requestBean
                =
                new BindRequestBean();

        String phoneText = this.mPhoneEditText.getText().toString();

        String captureText = this.mCodeEditText.getText().toString();

        requestBean.setUnionid(mThirdLoginData.getThirdId());
        requestBean.setNickname(mThirdLoginData.getNickName());
        requestBean.setAvatar(mThirdLoginData.getAvatar());
        requestBean.setTel(phoneText);
        requestBean.setTel_code(captureText);
        // The app's device token is sent along with the binding.
        requestBean.setDevice_tokens(FangApp.getInstance().getDeviceToken());


        showLoadingView();
        // The result arrives in onBindPhoneResult or onBindPhoneError.
        mPresenter.checkNewPhone(requestBean);
    }


    @Override
    public void onLoginResult(CommonResponse<LoginData> commonResponse, LoginData loginData, LoginRequestBean requestBean) {
        hideLoadingView();
        // A null loginData counts as failure: a toast is shown and no stored state changes.
        if (loginData == null) {
            FToastUtils.makeStandardToast(R.string.bind_phone_failed_str, R.drawable.warining_icon);
            return;
        }

        // updateUserInfo returns the stored record, which is attached to the event so listeners
        // receive the new user.
        UserDbData userDbData = UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), loginData);

        UserLoginChangedEBData userLoginChangedEBData = new UserLoginChangedEBData();
        userLoginChangedEBData.userDbData = userDbData;

        EventBus.getDefault().post(userLoginChangedEBData);

        finish();

        CustomerActivityManager.getInstance().manageBindPhoneSuccess();
    }

    @Override
    public void onLoginError(String error, LoginRequestBean requestBean) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.bind_phone_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onLoginOutResult(CommonResponse response) {
        UserHelper.getInstance().clearCurrentUserInfo(FangApp.getInstance());

        EventBus.getDefault().post(new UserLoginChangedEBData());

        finish();

        CustomerActivityManager.getInstance().manageBindPhoneSuccess();
    }

    @Override
    public void onLoginOutError(String error) {
        // Unlike onLoginOutResult, this also opens LoginActivity and does not call
        // manageBindPhoneSuccess.
        UserHelper.getInstance().clearCurrentUserInfo(FangApp.getInstance());

        EventBus.getDefault().post(new UserLoginChangedEBData());

        startActivity(new Intent(this, LoginActivity.class));

        finish();
    }


    /**
     * Created lazily in onBindPhoneResult and null until then, which is why the phone watcher and
     * onDestroy check it.
     */
    private MyHandler myHandler;


    private void updateRegisterButtonUI() {
        int textLength = mPhoneEditText.getText().length();
        // Enabled only with exactly 11 phone characters and a non-empty code; for example, a
        // 10-character phone keeps it disabled whatever the code field holds.
        if (textLength == 11 && !TextUtils.isEmpty(mCodeEditText.getText())) {
            ViewUtils.setEnabled(mRegisterThirdButton, true);
        } else {
            ViewUtils.setEnabled(mRegisterThirdButton, false);
        }
    }

    private void resetCodeButton() {
        mCodeTextView.setText(R.string.send_code_str);
        // Uses the same length rule as the phone watcher but without the countdown check, because
        // it runs when a countdown ends or when code sending fails.
        ViewUtils.setEnabled(mCodeTextView, mPhoneEditText.getText().length() == 11);
    }


    @Override
    public void onBindPhoneResult(CommonResponse<AuthorData> commonResponse) {
        // The countdown starts here: the code button is disabled and the first tick is handled at
        // once, showing 60.
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        ViewUtils.setEnabled(mCodeTextView, false);
        myHandler.sendEmptyMessage(0);

        hideLoadingView();

        int status = commonResponse.getCode();
        // The submit button is re-enabled for every status before the branches below.
        ViewUtils.setEnabled(mRegisterThirdButton, true);
        // Statuses 20011 and 20028 each show a fixed toast and keep the screen open, 20030 opens
        // the change-binding dialog, and any other code is treated as success.
        if (status == 20011) {
            FToastUtils.toastCenter("短信验证码不正确");
            return;
        }
        if (status == 20028) {
            FToastUtils.toastCenter("账号异常");
            return;
        }
        if (status == 20030) {
            showBindPhoneHint(commonResponse.getData());
            return;
        }
        FToastUtils.makeStandardToast(R.string.bind_phone_success_str, R.drawable.confirm_icon);
        UserLoginChangedEBData userLoginChangedEBData = new UserLoginChangedEBData();
        // The stored user, if there is one, gets the entered phone and is saved back; with no
        // stored user the event carries null.
        UserDbData userData = UserHelper.getInstance().getUserDbData();
        if (userData != null) {
            userData.setTel(mPhoneEditText.getText().toString());
            UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), userData);
        }
        userLoginChangedEBData.userDbData = userData;
        //用户数据改变
        EventBus.getDefault().post(userLoginChangedEBData);
        finish();
        CustomerActivityManager.getInstance().manageBindPhoneSuccess();

    }


    /**
     * 提示绑定手机号
     */
    private void showBindPhoneHint(AuthorData data) {
        String hint = getString(R.string.change_phone_hint);
        // The spans assume the formatted hint has exactly 8 characters before the nickname; with
        // the nickname "Lee" they colour 0–8 black, 8–11 blue and 11 to the end black. data and
        // its nickname must be non-null.
        String tipHint = String.format(hint, data.getNickname());
        SpannableString spannableString = new SpannableString(tipHint);
        spannableString.setSpan(new ForegroundColorSpan(mThemeBlackColor), 0, 8,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mColorBlue4), 8, 8
                + data.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mThemeBlackColor), 8
                + data.getNickname().length(), tipHint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        new StandardDialog(mContext)
                .builder()
                .setTitle(R.string.change_title_str)
                .setMsg(spannableString)
                .setNegativeButton(null, null)
                .setPositiveButtonWithColor(R.string.keep_change_str, mColorBlue2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming sends a second request with phone and third-party data but no
                        // SMS code or device token; the reply lands in onBindNewPhoneSuccess or
                        // onBindNewPhoneFailed.
                        showLoadingView();
                        BindRequestBean requestBean
                                =
                                new BindRequestBean();
                        requestBean.setTel(mPhoneEditText.getText().toString());
                        requestBean.setUnionid(mThirdLoginData.getThirdId());
                        requestBean.setAvatar(mThirdLoginData.getAvatar());
                        requestBean.setNickname(mThirdLoginData.getNickName());
                        mPresenter.bindNewPhone(requestBean);
                    }
                }).show();
    }

    @Override
    public void onBindPhoneError(String error) {
        hideLoadingView();

        ViewUtils.setEnabled(mRegisterThirdButton, true);

        FToastUtils.makeStandardToast(R.string.bind_phone_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onChangeBindPhoneSuccess(CommonResponse<AuthorData> commonResponse) {

    }

    @Override
    public void onChangeBindPhoneFailed(String message) {

    }

    @Override
    public void onBindNewPhoneSuccess(CommonResponse<AuthorData> commonResponse) {
        hideLoadingView();
        // Follows the same update, post, finish and notify steps as the success branch of
        // onBindPhoneResult.
        FToastUtils.makeStandardToast(R.string.bind_phone_success_str, R.drawable.confirm_icon);

        UserLoginChangedEBData userLoginChangedEBData = new UserLoginChangedEBData();
        UserDbData userData = UserHelper.getInstance().getUserDbData();
        if (userData != null) {
            userData.setTel(mPhoneEditText.getText().toString());
            UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), userData);
        }
        userLoginChangedEBData.userDbData = userData;
        //用户数据改变
        EventBus.getDefault().post(userLoginChangedEBData);
        finish();
        CustomerActivityManager.getInstance().manageBindPhoneSuccess();
    }

    @Override
    public void onBindNewPhoneFailed(String message) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.bind_phone_failed_str, R.drawable.warining_icon);

    }


    /**
     * Countdown handler; the weak reference keeps pending delayed messages from holding the
     * activity alive.
     */
    private static class MyHandler extends Handler {

        /**
         * Ticks remaining, reset to 60 when the countdown ends.
         */
        private int count = 60;

        private WeakReference<RegisterThirdActivity> weakReference;

        public MyHandler(RegisterThirdActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Restores the counter and drops pending ticks, so the next message starts a fresh
         * countdown.
         */
        public void resetCount() {
            count = 60;
            removeCallbacksAndMessages(null);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final RegisterThirdActivity activity = weakReference.get();
            // Once the activity has been collected no further tick is scheduled, so the countdown
            // stops.
            if (activity == null) {
                return;
            }

            // Starting from 60, ticks one second apart show 60 down to 1, and the message that
            // arrives at 0 resets the button and the counter, about 60 seconds in all.
            if (count == 0) {
                activity.mCodeTextView.setTag(true);
                removeCallbacksAndMessages(null);
                count = 60;
                activity.resetCodeButton();
            } else {
                activity.mCodeTextView.setTag(false);
                // The next tick is queued before the text changes; count-- shows the current value
                // and then decrements it.
                sendEmptyMessageDelayed(0, 1000);
                activity.mCodeTextView.setText(StringUtils.format(activity.mRecaptureCodeStr, String.valueOf(count--)));
            }
        }

    }

    /**
     * Parcelable carrier for the third-party id, nickname and avatar, passed under
     * THIRD_LOGIN_DATA_EXTRA.
     */
    public static class ThirdLoginData implements Parcelable {

        private String thirdId;
        private String nickName;
        private String avatar;

        public ThirdLoginData() {
        }

        /**
         * Reads must follow writeToParcel's order of id, nickname, avatar, or the fields shift.
         */
        protected ThirdLoginData(Parcel in) {
            this.thirdId = in.readString();
            this.nickName = in.readString();
            this.avatar = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(thirdId);
            dest.writeString(nickName);
            dest.writeString(avatar);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by getParcelableExtra to rebuild the object from the parcel.
         */
        public static final Creator<ThirdLoginData> CREATOR = new Creator<ThirdLoginData>() {
            @Override
            public ThirdLoginData createFromParcel(Parcel in) {
                return new ThirdLoginData(in);
            }

            @Override
            public ThirdLoginData[] newArray(int size) {
                return new ThirdLoginData[size];
            }
        };

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
