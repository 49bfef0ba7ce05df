/*
 * Runs the first step of phone registration: the user enters an 11-character phone number,
 * requests a verification code, types it in, and moves on to RegisterFinishActivity with both
 * values. Text watchers keep the code button and the next button enabled only when their inputs
 * qualify. After a code is sent, a Handler countdown keeps the code button disabled and relabels
 * it every second. The presenter reports back through the onGetCode and onRegister callbacks.
 * initView also builds clickable text that returns to login or opens agreement pages in a web
 * view.
 */
package com.altalia.user;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.altalia.main.R;
import com.altalia.mvp.inter.RegisterInter;
import com.altalia.mvp.presenter.RegisterPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.utils.SpUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.bean.RegisterRequestBean;
import com.altalia.response.bean.LoginData;
import com.altalia.ui.utils.ClickSpan;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class RegisterActivity extends MVPBaseActivity<RegisterInter, RegisterPresenter>
    implements View.OnClickListener, RegisterInter {

  /**
   * These fields are filled by a ButterKnife binding from the R ids shown; the checkbox id comes
   * from a library module's R class.
   */
  @BindView(R.id.phone_code_login_phone_editText)
  EditText mPhoneEditText;
  @BindView(R.id.phone_code_login_code_editText)
  EditText mCodeEditText;

  @BindView(R.id.phone_code_login_code_button)
  TextView mCodeTextView;
  @BindView(R.id.register_next_button)
  View mRegisterNextButton;
  @BindView(R.id.register_login_textView)
  TextView mRegisterLoginTextView;
  @BindView(R.id.agreement_textView)
  TextView mAgreementTextView;
  @BindView(com.telnono.lib.R.id.checkbox)
  CheckBox mCheckBox;
  @BindColor(R.color.theme_dark_blue_color)
  int mThemeBlueColor;
  @BindColor(R.color.colorTransparent)
  int mTransparentColor;
  @BindColor(R.color.colorRed)
  int mRedColor;
  @BindDimen(R.dimen.text_size3)
  int mTextSize3;
  @BindColor(R.color.colorWhite)
  int mWhiteColor;
  @BindView(R.id.phone_code_login_phone_clear_imageView)
  View mPhoneClearImageView;
  @BindString(R.string.get_code_time_str)
  String mRecaptureCodeStr;
  @BindString(R.string.login_hint_str)
  String mPrivateHintStr;
  @BindString(R.string.immediate_login_str)
  String mImmediateLoginStr;
  @BindString(R.string.has_account_str)
  String mHasAccountStr;
  /**
   * Created on the first successful code request and null until then; the phone watcher and
   * onDestroy both check for null.
   */
  private MyHandler myHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    enableHiddenSoftKeyboardOnTouch();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    TextView titleTextView = (TextView) findViewById(R.id.title_layout_title_textView);
    titleTextView.setText(R.string.register_str);
    // Pads the root layout by the status bar height so its content starts below the status bar.
    int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
    findViewById(R.id.register_main_layout).setPadding(0, statusBarHeight, 0, 0);

    mPhoneEditText.addTextChangedListener(phoneTextWatcher);
    mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        ViewUtils.showOrHideClearView(mPhoneClearImageView, mPhoneEditText, hasFocus);
      }
    });
    // The tag holds a Boolean that MyHandler sets true when a countdown ends and false on each
    // tick; it starts false here.
    mCodeTextView.setTag(false);
    mCodeEditText.setOnEditorActionListener(mOnEditorActionListener);
    mCodeEditText.addTextChangedListener(codeTextWatcher);

    // measure(0, 0) passes UNSPECIFIED specs, so the EditText reports its natural height before
    // any layout pass. The code button is then given that exact height.
    mCodeEditText.measure(0, 0);
    mCodeTextView.measure(0, 0);
    mCodeTextView.getLayoutParams().height = mCodeEditText.getMeasuredHeight();

    // The link covers the last mImmediateLoginStr.length() characters of the formatted text, so
    // the format must place that argument at the end. For example, a 10-character result with a
    // 4-character argument gives a span from 6 to 10.
    String allText = StringUtils.format(mHasAccountStr, mImmediateLoginStr);
    int allStt = allText.length();
    SpannableString spannableString = new SpannableString(allText);
    spannableString.setSpan(new ClickSpan(new MyDebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                onBackPressed();
              }
            }), allStt - mImmediateLoginStr.length(), allText.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mRegisterLoginTextView.setText(spannableString);
    // The transparent highlight hides the tap highlight. LinkMovementMethod is needed for taps to
    // reach the ClickableSpan.
    mRegisterLoginTextView.setHighlightColor(mTransparentColor);
    mRegisterLoginTextView.setMovementMethod(LinkMovementMethod.getInstance());

    // All three links and the bold run use fixed character offsets into login_hint_str. If that
    // text is shorter than 58 characters, setSpan throws; if its wording changes, the styling
    // falls on other words.
    SpannableString content = new SpannableString(mPrivateHintStr);
    content.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        String url = SpUtils.getUrlAgreement();
        FangWebView.start(mContext, url, false);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Draws the link in theme blue without the default underline.
        ds.setColor(mThemeBlueColor);
        ds.setUnderlineText(false);
      }
    }, 7, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    content.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        String url = SpUtils.getUrlPrivacy();
        FangWebView.start(mContext, url, false);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mThemeBlueColor);
        ds.setUnderlineText(false);
      }
    }, 20, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    content.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        String url = SpUtils.getUrlStandard();
        FangWebView.start(mContext, url, false);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mThemeBlueColor);
        ds.setUnderlineText(false);
      }
    }, 27, 39, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    // A bold run with no click handler, placed at fixed offsets like the links above.
    content.setSpan(new StyleSpan(Typeface.BOLD), 43, 58, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    mAgreementTextView.setText(content);
    mAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  protected void onDestroy() {
    // Drops queued countdown ticks so none runs after the activity is destroyed.
    if (null != myHandler) {
      myHandler.removeCallbacksAndMessages(null);
    }

    // Watchers are removed before super.onDestroy, while the bound EditTexts are still referenced.
    mPhoneEditText.removeTextChangedListener(phoneTextWatcher);
    mCodeEditText.removeTextChangedListener(codeTextWatcher);
    super.onDestroy();
  }

  /**
   * Shared by every id in onClick; when check() returns true the click is ignored before it is
   * dispatched.
   */
  private AntiShake mAntiShake = new AntiShake();

  @OnClick({
      R.id.phone_code_login_phone_clear_imageView,
      R.id.phone_code_login_code_button,
      R.id.register_next_button,
      R.id.title_layout_left_imageView,
  })
  @Override
  public void onClick(View v) {
    if (mAntiShake.check()) return;
    switch (v.getId()) {
      case R.id.title_layout_left_imageView:
        onBackPressed();
        break;
      case R.id.phone_code_login_code_button:
        getCode();
        break;
      case R.id.register_next_button:
        // The agreement checkbox must be ticked before advancing; the keyboard Done path below
        // applies the same check.
        if (!mCheckBox.isChecked()) {
          FToastUtils.toast("请勾选同意所有相关协议");
          return;
        }
        nextStep();
        break;
      case R.id.phone_code_login_phone_clear_imageView:
        // Hides the clear icon and empties the field. The phone watcher then fires with length 0,
        // disables the code and next buttons, and sets the icon to INVISIBLE.
        ViewUtils.setViewVisibility(v, View.GONE);
        mPhoneEditText.setText(null);
        break;
      default:
        break;
    }
  }

  /**
   * Passes the untrimmed phone and code text under the keys phone_num and verification_code; no
   * registration request is sent from here.
   */
  private void nextStep() {
    Intent intent = new Intent(this, RegisterFinishActivity.class);
    intent.putExtra("phone_num", mPhoneEditText.getText().toString());
    intent.putExtra("verification_code", mCodeEditText.getText().toString());
    startActivity(intent);
  }

  /**
   * 获取验证码
   */
  private void getCode() {
    if (!NetWorkUtils.isNetworkAvailable(this, true)) {
      return;
    }
    // Sends the untrimmed phone text. No loading view is shown here, although both code callbacks
    // call hideLoadingView.
    GetCodeRequestBean requestBean = new GetCodeRequestBean();
    requestBean.setTel(mPhoneEditText.getText().toString());
    requestBean.setType(2);
    mPresenter.getCode(requestBean);
  }

  /**
   * 注册
   */
  private void register() {
    // Unlike nextStep, this path trims both fields and shows the loading view before the presenter
    // call; onRegisterResult or onRegisterError hides it.
    if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
      return;
    }
    String phoneNum = mPhoneEditText.getText().toString().trim();
    String verificationCode = mCodeEditText.getText().toString().trim();
    RegisterRequestBean registerRequestBean = new RegisterRequestBean();
    registerRequestBean.setTel(phoneNum);
    registerRequestBean.setTel_code(verificationCode);
    showLoadingView();
    mPresenter.registerUser(registerRequestBean);
  }

  @Override
  public void onRegisterResult(CommonResponse<String> response, LoginData mInnerData) {
    hideLoadingView();
    // A null login payload stops here: nothing is saved and the screen stays open.
    if (null == mInnerData) return;
    // Stores the returned login data through UserHelper, then posts the stored user on EventBus
    // before leaving the screen and calling manageRegisterSuccess.
    UserDbData userDbData = UserHelper.getInstance()
        .updateUserInfo(FangApp.getInstance(), mInnerData);

    UserLoginChangedEBData eventData = new UserLoginChangedEBData();
    eventData.userDbData = userDbData;
    EventBus.getDefault().post(eventData);
    onBackPressed();
    CustomerActivityManager.getInstance().manageRegisterSuccess();
  }

  @Override
  public void onRegisterError(String errorMessage) {
    hideLoadingView();
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_register;
  }

  @Override
  public void initData() {

  }

  @Override
  protected RegisterPresenter createPresenter() {
    return new RegisterPresenter();
  }

  private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // The IME Done action, or a hardware Enter key-down, advances under the same conditions and
      // agreement check that the button applies.
      if (actionId == EditorInfo.IME_ACTION_DONE
          || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
          && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
        // A disabled next button means the phone or the code does not yet qualify, so the action
        // is consumed without advancing.
        if (!mRegisterNextButton.isEnabled()) {
          return true;
        }
        if (!mCheckBox.isChecked()) {
          FToastUtils.toast("请勾选同意所有相关协议");
          return true;
        }
        nextStep();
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
      int telSize = s.length();
      // The code button is enabled only at exactly 11 characters and while no countdown runs.
      // Fewer or more characters disable it.
      ViewUtils.setEnabled(mCodeTextView, telSize == 11 && (myHandler == null || !myHandler.hasMessages(0)));
      // When empty, the clear icon becomes INVISIBLE rather than GONE, so it keeps its space in
      // the layout.
      ViewUtils.setViewVisibility(mPhoneClearImageView, telSize > 0 ? View.VISIBLE : View.INVISIBLE);
      updateLoginButtonUI();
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
      // Any edit to the code re-evaluates the next button through the same rule the phone watcher
      // uses.
      updateLoginButtonUI();
    }
  };

  @Override
  public void onGetCodeResult(CommonResponse response) {
    // The handler is reused across requests, so its count and queue carry over between countdowns.
    if (null == myHandler) {
      myHandler = new MyHandler(this);
    }
    ViewUtils.setEnabled(mCodeTextView, false);
    // Message 0 is handled right away, so the first tick shows the full count immediately, without
    // a one-second wait.
    myHandler.sendEmptyMessage(0);
    hideLoadingView();
    FToastUtils.makeStandardToast(R.string.code_is_send_str, R.drawable.confirm_icon);
  }

  @Override
  public void onGetCodeError(String errorMessage) {
    hideLoadingView();
    // Restores the send label and re-enables the button only if the phone still has exactly 11
    // characters.
    resetCodeButton();
    FToastUtils.makeStandardToast(
        TextUtils.isEmpty(errorMessage) ? getString(R.string.get_code_failed_str) : errorMessage,
        R.drawable.warining_icon);
  }

  private static class MyHandler extends Handler {

    /**
     * Seconds left in the countdown. handleMessage shows the value and then decrements it, so a
     * run displays 60 down to 1 and resets on the 61st tick, about 60 seconds after the first.
     */
    private int count = 60;

    public void resetCount() {
      count = 60;
    }

    /**
     * A static nested class holds no implicit reference to the activity. The weak reference lets
     * the activity be collected while delayed ticks are still queued.
     */
    private WeakReference<RegisterActivity> weakReference;

    public MyHandler(RegisterActivity registerActivity) {
      weakReference = new WeakReference<>(registerActivity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      RegisterActivity preActivity = weakReference.get();
      // Once the activity has been collected, the tick does nothing and schedules no further
      // message, so the countdown stops.
      if (null == preActivity) return;
      if (count == 0) {
        preActivity.mCodeTextView.setTag(true);
        // At zero, pending ticks are cleared and the count returns to 60 so the next request
        // starts a full countdown.
        removeCallbacksAndMessages(null);
        count = 60;
        preActivity.resetCodeButton();
      } else {
        preActivity.mCodeTextView.setTag(false);
        // The next tick is queued before the text is updated. That pending message 0 is what the
        // phone watcher's hasMessages(0) treats as a running countdown. With count 60, the label
        // shows 60 and count becomes 59.
        sendEmptyMessageDelayed(0, 1000);
        preActivity.mCodeTextView
            .setText(StringUtils.format(preActivity.mRecaptureCodeStr, String.valueOf(count--)));
      }
    }
  }

  private void resetCodeButton() {
    mCodeTextView.setText(R.string.send_code_str);
    ViewUtils.setEnabled(mCodeTextView, mPhoneEditText.getText().length() == 11);
  }

  /**
   * Enabled only when the phone has exactly 11 characters and the code is non-empty. Both watchers
   * call this, so an edit to either field re-evaluates the button.
   */
  private void updateLoginButtonUI() {
    if (mPhoneEditText.getText().length() == 11 && !TextUtils
        .isEmpty(mCodeEditText.getText())) {
      ViewUtils.setEnabled(mRegisterNextButton, true);
    } else {
      ViewUtils.setEnabled(mRegisterNextButton, false);
    }
  }
}
