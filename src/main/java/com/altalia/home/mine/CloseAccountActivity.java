/*
 * Runs a three-step account-closing screen: step one shows notices, step two lets the user pick a
 * closing reason from a server-supplied list or type one, and step three requests a verification
 * code for the bound phone and submits the closure. The presenter fetches reasons in initData and
 * answers through the CloseAccountInter callbacks, which fill the reason list, start or reset the
 * resend countdown, and store the cancel token. reasonStr, token and the phone number kept as a
 * view tag carry state between the steps and are packed into the final request. On success the
 * local user is cleared, a login-changed event is posted and AccountSettingsActivity and
 * SettingsActivity are finished.
 */
package com.altalia.home.mine;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.CloseAccountInter;
import com.altalia.mvp.presenter.CloseAccountPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.CloseAccountRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.response.bean.CloseAccountData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CloseAccountActivity extends MVPBaseActivity<CloseAccountInter, CloseAccountPresenter> implements CloseAccountInter {

    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;
    @BindView(R.id.close_account_step1_layout)
    View mCloseAccountStep1Layout;
    @BindView(R.id.close_account_step2_layout)
    View mCloseAccountStep2Layout;
    @BindView(R.id.close_account_step3_layout)
    View mCloseAccountStep3Layout;

    @BindView(R.id.close_account_step1_title_textView)
    TextView mCloseAccountStep1TitleTextView;
    @BindView(R.id.close_hint_textView)
    TextView mCloseHintTextView;
    @BindView(R.id.close_hint1_textView)
    TextView mCloseHint1TextView;

    @BindView(R.id.close_account_step2_title_textView)
    TextView mCloseAccountStep2TitleTextView;
    @BindView(R.id.close_account_reason_layout)
    LinearLayout mCloseAccountReasonLayout;
    @BindView(R.id.close_account_reason_editText)
    EditText mCloseAccountReasonEditText;
    @BindView(R.id.close_account_step2_next_textView)
    TextView mCloseAccountStep2NextTextView;

    @BindView(R.id.bind_phone_number_textView)
    TextView mBindPhoneNumberTextView;
    @BindView(R.id.verify_code_editText)
    EditText mVerifyCodeEditText;
    @BindView(R.id.send_verify_code_textView)
    TextView mSendVerifyCodeTextView;
    @BindView(R.id.confirm_close_account_textView)
    TextView mConfirmCloseAccountTextView;
    @BindView(R.id.verify_phone_textView)
    TextView mVerifyPhoneTextView;

    @BindColor(R.color.theme_blue_color1)
    int mThemeBlueColor1;
    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;

    @BindString(R.string.verify_hint_str)
    String mVerifyHintStr;
    @BindString(R.string.send_verify_code_time_str)
    String mRecaptureCodeStr;

    /**
     * Reason sent on confirm; set to the first list entry when the list loads, then replaced by a
     * tapped preset or by non-blank custom text.
     */
    private String reasonStr;
    /**
     * Filled only by onGetVerifyCodeSuccess; while it is null or empty the code watcher keeps the
     * confirm button disabled.
     */
    private String token;       // 身份令牌

    private ArrayList<String> dataList;
    /**
     * Check-mark icons in the same order as the reason rows, so a row's integer tag is also its
     * index here.
     */
    private ArrayList<ImageView> checkedImages;
    /**
     * Created lazily by startTimer and reused for later countdowns.
     */
    private MyHandler myHandler;
    /**
     * Shared by the three step buttons; a click for which check() returns true is dropped.
     */
    private AntiShake antiShake = new AntiShake();

    @Override
    protected CloseAccountPresenter createPresenter() {
        return new CloseAccountPresenter();
    }

    @Override
    public void initData() {
        // Reasons arrive asynchronously in onGetReasonSuccess or onGetReasonFailed.
        mPresenter.getCloseAccountReason();
    }

    @Override
    public void initView() {
        // The title bar lives in a ViewStub, so it must be inflated before the findViewById
        // lookups below can find its views.
        mTitleMainViewStub.inflate();
        findViewById(R.id.title_back_image).setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        ViewUtils.setViewVisibility(findViewById(R.id.title_menu_textView), View.GONE);
        ((TextView) findViewById(R.id.title_textView)).setText(R.string.close_account_str);
        FontsUtils.getInstance().setMediumTypeface(mCloseAccountStep1TitleTextView);
        FontsUtils.getInstance().setMediumTypeface(mCloseHintTextView);
        FontsUtils.getInstance().setMediumTypeface(mCloseHint1TextView);
        FontsUtils.getInstance().setMediumTypeface(mCloseAccountStep2TitleTextView);

        mCloseAccountReasonEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty; blank text disables the next button
                // without touching reasonStr, so step three cannot be reached with a blank custom
                // reason.
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ViewUtils.setEnabled(mCloseAccountStep2NextTextView, false);
                } else {
                    reasonStr = str;
                    ViewUtils.setEnabled(mCloseAccountStep2NextTextView, true);
                }
            }
        });
    }

    @OnClick({R.id.close_account_step1_next_textView, R.id.close_account_step2_next_textView,
            R.id.confirm_close_account_textView})
    public void onViewClick(View view) {
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.close_account_step1_next_textView:
                ViewUtils.setViewVisibility(mCloseAccountStep1Layout, View.GONE);
                ViewUtils.setViewVisibility(mCloseAccountStep2Layout, View.VISIBLE);
                break;
            case R.id.close_account_step2_next_textView:
                ViewUtils.setViewVisibility(mCloseAccountStep2Layout, View.GONE);
                ViewUtils.setViewVisibility(mCloseAccountStep3Layout, View.VISIBLE);
                // Step three is populated only now, when it becomes visible.
                setAccountBindInfo();
                break;
            case R.id.confirm_close_account_textView:
                // The tag holds the unformatted number stored by setAccountBindInfo; it is null if
                // that method found no user or phone number.
                String phoneNumber = (String) mBindPhoneNumberTextView.getTag();
                String verifyCode = mVerifyCodeEditText.getText().toString().trim();

                CloseAccountRequestBean requestBean = new CloseAccountRequestBean();
                requestBean.tel = phoneNumber;
                requestBean.tel_code = verifyCode;
                requestBean.cancel_token = token;
                requestBean.cancel_reason = reasonStr;
                mPresenter.confirmCloseAccount(requestBean);
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_close_account;
    }

    @Override
    public void onGetReasonSuccess(CommonListResponse<String> reasonResponse) {
        // The list may be null or empty, in which case addCloseAccountReason adds no rows.
        dataList = reasonResponse.getData();
        addCloseAccountReason(dataList);
    }

    @Override
    public void onGetReasonFailed(String error) {

    }

    @Override
    public void onGetVerifyCodeSuccess(CommonResponse<CloseAccountData> response) {
        // The countdown starts before the token is read, so the send button is locked even when
        // the response carries no data.
        startTimer();       // 开启倒计时

        CloseAccountData data = response.getData();
        token = data == null ? null : data.getCancel_token();

        String codeStr = mVerifyCodeEditText.getText().toString().trim();
        // The code may have been typed before this response arrived, so the confirm button is
        // re-evaluated here as well as in the code field's watcher.
        if (TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(token)) {
            mConfirmCloseAccountTextView.setEnabled(false);
        } else {
            mConfirmCloseAccountTextView.setEnabled(true);
        }
    }

    @Override
    public void onGetVerifyCodeFailed(String error) {
        // myHandler is null if no countdown ever started; clearing queued ticks and the counter
        // stops a running countdown so the next attempt starts again at 60.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);         // 重置倒计时
            myHandler.resetCount();
        }
        resetCodeButton();
    }

    @Override
    public void onConfirmCloseAccountSuccess() {
        // Local user data is cleared first, then the change is announced, then the two settings
        // screens underneath are finished before this one closes.
        UserHelper.getInstance().clearCurrentUserInfo(FangApp.getInstance());
        EventBus.getDefault().post(new UserLoginChangedEBData());
        FinishActivityManager.getManager().finishActivity(AccountSettingsActivity.class);
        FinishActivityManager.getManager().finishActivity(SettingsActivity.class);
        onBackPressed();
    }

    @Override
    public void onConfirmCloseAccountFailed(String error) {
        FToastUtils.toastCenter(error);
    }

    /**
     * 添加关闭账户原因
     */
    private void addCloseAccountReason(ArrayList<String> list) {
        // A null or empty list adds no rows and leaves checkedImages null, which
        // onReasonImageChecked tolerates.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        checkedImages = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < list.size(); i++) {
            String reason = list.get(i);
            // Inflated without a parent, so the item's root layout params are dropped; addView
            // below supplies full-width, wrap-height params instead.
            View view = LayoutInflater.from(mContext).inflate(R.layout.close_account_reason_item, null, false);
            ImageView checkedImage = view.findViewById(R.id.close_account_checked_imageView);
            TextView reasonTextView = view.findViewById(R.id.close_account_reason_textView);
            // The row index is stored as the tag and read back in the click listeners to pick the
            // check mark.
            view.setTag(i);
            reasonTextView.setText(reason);

            // The last entry acts as the custom-input option: choosing it shows the text field and
            // takes reasonStr from its current text, disabling next if that is empty.
            if (i == (list.size() - 1)) {
                // 自定义输入
                view.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        String str = mCloseAccountReasonEditText.getText().toString();
                        if (TextUtils.isEmpty(str)) {
                            ViewUtils.setEnabled(mCloseAccountStep2NextTextView, false);
                            reasonStr = "";
                        } else {
                            ViewUtils.setEnabled(mCloseAccountStep2NextTextView, true);
                            reasonStr = str;
                        }
                        onReasonImageChecked((int) v.getTag());
                        ViewUtils.setViewVisibility(mCloseAccountReasonEditText, View.VISIBLE);
                    }
                });
            } else {
                // Preset rows capture their own reason string, always enable next, and hide the
                // custom field.
                view.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        ViewUtils.setEnabled(mCloseAccountStep2NextTextView, true);
                        reasonStr = reason;
                        onReasonImageChecked((int) v.getTag());
                        ViewUtils.setViewVisibility(mCloseAccountReasonEditText, View.GONE);
                    }
                });
            }

            // The first entry is preselected to match onReasonImageChecked(0) after the loop; for
            // entries [A, B, Other], reasonStr starts as A and row 0 shows the checked icon.
            if (i == 0) {
                reasonStr = reason;
            }

            checkedImages.add(checkedImage);
            mCloseAccountReasonLayout.addView(view, layoutParams);
        }
        onReasonImageChecked(0);
    }

    /**
     * 选中原因
     */
    private void onReasonImageChecked(int position) {
        // Null before reasons load. Exactly one icon gets the checked drawable; a position outside
        // the list leaves every icon unchecked.
        if (ListUtils.isEmpty(checkedImages)) {
            return;
        }
        for (int i = 0; i < checkedImages.size(); i++) {
            ImageView imageView = checkedImages.get(i);
            if (i == position) {
                imageView.setImageResource(R.drawable.close_account_checked_icon);
            } else {
                imageView.setImageResource(R.drawable.close_account_check_icon);
            }
        }
    }

    /**
     * 关闭账号绑定信息
     */
    private void setAccountBindInfo() {
        // Without a stored user nothing on step three is wired and the hint span is not applied
        // either.
        UserDbData userData = UserHelper.getInstance().getUserDbData();
        if (userData == null) {
            return;
        }
        String phoneNumber = userData.getTel();
        // With no phone number the send and code-field listeners are never attached, so no code
        // can be requested.
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The raw number goes in tags because the visible text is reformatted by
            // StringUtils.settingPhoneNumber.
            mBindPhoneNumberTextView.setTag(phoneNumber);
            mBindPhoneNumberTextView.setText(StringUtils.settingPhoneNumber(phoneNumber));
            mSendVerifyCodeTextView.setTag(phoneNumber);
            mSendVerifyCodeTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    String numberStr = (String) v.getTag();
                    GetCodeRequestBean getCodeRequestBean = new GetCodeRequestBean();
                    getCodeRequestBean.setTel(numberStr);
                    mPresenter.getVerifyCode(getCodeRequestBean);
                }
            });
            mVerifyCodeEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String codeStr = s.toString().trim();
                    // Both typed code and a token from a successful send are needed to enable
                    // confirm.
                    if (TextUtils.isEmpty(codeStr) || TextUtils.isEmpty(token)) {
                        mConfirmCloseAccountTextView.setEnabled(false);
                    } else {
                        mConfirmCloseAccountTextView.setEnabled(true);
                    }
                }
            });
        }
        // Offsets 15 to 32 select a fixed character range of the hint string, which must be at
        // least 32 characters long or setSpan throws; that range is coloured and tapping it places
        // a call through DeviceUtils.callPhone.
        SpannableString spannableString = new SpannableString(mVerifyHintStr);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DeviceUtils.callPhone(CloseAccountActivity.this, "4000000000");
            }
        }, 15, 32, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mThemeBlueColor1), 15, 32, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mVerifyPhoneTextView.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        mVerifyPhoneTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Static with a weak reference so pending delayed messages do not keep the activity reachable;
     * ticks arriving after it is collected are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<CloseAccountActivity> weakReference;
        /**
         * Seconds left; shown and then decremented on each tick.
         */
        private int count = 60;

        public MyHandler(CloseAccountActivity closeAccountActivity) {
            weakReference = new WeakReference<>(closeAccountActivity);
        }

        public void resetCount() {
            this.count = 60;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CloseAccountActivity closeAccountActivity = weakReference.get();
            if (closeAccountActivity == null) {
                return;
            }
            // Each tick shows count and reschedules itself one second later: the first message
            // shows 60 at once, the sixtieth shows 1 about 59 seconds later, and the next tick
            // finds 0, stops, restores 60 and re-enables the button.
            if (count == 0) {
                removeCallbacksAndMessages(null);
                count = 60;
                closeAccountActivity.resetCodeButton();
            } else {
                sendEmptyMessageDelayed(0, 1000);
                closeAccountActivity.mSendVerifyCodeTextView.setTextColor(closeAccountActivity.mThemeGrayColor);
                closeAccountActivity.mSendVerifyCodeTextView.setText(StringUtils.format(closeAccountActivity.mRecaptureCodeStr, String.valueOf(count--)));
            }
        }
    }

    /**
     * 定时器
     */
    private void startTimer() {
        // Disables the send button and posts the first tick immediately; MyHandler then drives
        // itself once per second.
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }

        ViewUtils.setEnabled(mSendVerifyCodeTextView, false);
        myHandler.sendEmptyMessage(0);
    }

    private void resetCodeButton() {
        mSendVerifyCodeTextView.setText(R.string.send_code_str);
        mSendVerifyCodeTextView.setTextColor(mThemeBlueColor1);
        // Resending is allowed only if the displayed phone text is exactly 11 characters long, so
        // it stays disabled when no number was bound.
        boolean codeEnable = mBindPhoneNumberTextView.getText().length() == 11;
        ViewUtils.setEnabled(mSendVerifyCodeTextView, codeEnable);
    }
}
