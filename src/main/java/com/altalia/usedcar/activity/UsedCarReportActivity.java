/*
 * Collects a report against one used-car listing, whose id and title arrive as intent extras in
 * initData. The user picks one of six reason radio buttons, which sets `type`, enters an
 * 11-character phone number, requests a code for it, types the code, and optionally adds a
 * description, then nextStep sends everything through the presenter. `type`, the phone text and
 * the code text together decide whether the commit button is enabled, and every watcher and radio
 * change recomputes that through updateCommitButtonUI. MyHandler runs a countdown on the code
 * button that starts when the code is requested and is undone if the request fails.
 */
package com.altalia.usedcar.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.bean.UsedCarReportRequestBean;
import com.altalia.ui.utils.CTextView;
import com.altalia.usedcar.inter.UsedCarReportInter;
import com.altalia.usedcar.presenter.UsedCarReportPresenter;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class UsedCarReportActivity extends MVPBaseActivity<UsedCarReportInter, UsedCarReportPresenter> implements UsedCarReportInter {

    @BindView(R.id.title_layout_title_textView)
    CTextView mTitleText;
    @BindView(R.id.report_info_edit)
    EditText mReportInfoEdit;
    @BindView(R.id.phone_code_login_main_layout)
    View phoneCodeMainLayout;
    @BindView(R.id.phone_code_login_phone_editText)
    EditText mPhoneEditText;
    @BindView(R.id.phone_code_login_phone_clear_imageView)
    View mPhoneClearImageView;
    @BindView(R.id.phone_code_login_code_editText)
    EditText mCodeEditText;
    @BindView(R.id.phone_code_login_code_button)
    TextView mCodeTextView;
    @BindString(R.string.get_code_time_str)
    String mRecaptureCodeStr;
    @BindView(R.id.commit_text)
    TextView mCommitText;

    @BindView(R.id.image_inconformity)
    RadioButton imageInconformityRadioButton;
    @BindView(R.id.car_sold_out)
    RadioButton carSoldOutRadioButton;
    @BindView(R.id.price_inconformity)
    RadioButton priceInconformityRadioButton;
    @BindView(R.id.lie_price)
    RadioButton liePriceRadioButton;
    @BindView(R.id.cannot_transfer)
    RadioButton cannotTransferRadioButton;
    @BindView(com.telnono.lib.R.id.other)
    RadioButton otherRadioButton;
    /**
     * The six reason buttons, in the same order as `type` values 0 to 5. updateButtonChecked walks
     * this list to keep only one checked, so it must be filled in initView before any check event
     * arrives; while it is empty that method returns at once.
     */
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();
    private String titleText;
    @BindDimen(R.dimen.standard_margin)
    int standardMargin;

    private MyHandler myHandler;
    private int type = -1;//-1：未选择举报类型；0-5：依次对应各举报原因单选按钮
    /**
     * Listing id from the "id" extra, sent unchanged as second_id; it is null if the extra is
     * absent.
     */
    private String second_id;
    private AntiShake antiShake = new AntiShake();

    @Override
    protected UsedCarReportPresenter createPresenter() {
        return new UsedCarReportPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        second_id = intent.getStringExtra("id");
        titleText = intent.getStringExtra("title");
    }

    @Override
    public void initView() {
        mTitleText.setText("举报车源");
        mPhoneEditText.addTextChangedListener(phoneTextWatcher);
        mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ViewUtils.showOrHideClearView(mPhoneClearImageView, mPhoneEditText, hasFocus);
            }
        });
        // The tag is set to false here and while the countdown ticks, and to true by the handler
        // when the countdown reaches zero.
        mCodeTextView.setTag(false);
        mCodeEditText.setOnEditorActionListener(mOnEditorActionListener);
        mCodeEditText.addTextChangedListener(codeTextWatcher);
        // measure(0, 0) uses UNSPECIFIED specs, so the code button's height is set from the code
        // field's natural height before the first layout pass.
        mCodeEditText.measure(0, 0);
        mCodeTextView.measure(0, 0);
        mCodeTextView.getLayoutParams().height = mCodeEditText.getMeasuredHeight();

        radioButtons.add(imageInconformityRadioButton);
        radioButtons.add(carSoldOutRadioButton);
        radioButtons.add(priceInconformityRadioButton);
        radioButtons.add(liePriceRadioButton);
        radioButtons.add(cannotTransferRadioButton);
        radioButtons.add(otherRadioButton);

        // The phone/code block gets standard_margin on both sides by editing its existing margin
        // params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) phoneCodeMainLayout.getLayoutParams();
        layoutParams.leftMargin = standardMargin;
        layoutParams.rightMargin = standardMargin;

    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so no message is handled for a destroyed screen; the
        // handler's weak reference covers ticks already being handled.
        if (myHandler != null) {

            myHandler.removeCallbacksAndMessages(null);
        }
        mPhoneEditText.removeTextChangedListener(phoneTextWatcher);
        mCodeEditText.removeTextChangedListener(codeTextWatcher);
        super.onDestroy();
    }

    @OnCheckedChanged({R.id.image_inconformity, R.id.car_sold_out, R.id.price_inconformity, R.id.lie_price, R.id.cannot_transfer, com.telnono.lib.R.id.other})
    public void onRadioButtonChecked(CompoundButton buttonView, boolean isChecked) {

        // Unchecking also fires this callback, including the setChecked(false) calls made by
        // updateButtonChecked, so only the newly checked button is handled.
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.image_inconformity:
                type = 0;
                updateButtonChecked(imageInconformityRadioButton);
                updateCommitButtonUI();
                break;
            case R.id.car_sold_out:
                type = 1;
                updateButtonChecked(carSoldOutRadioButton);
                updateCommitButtonUI();
                break;
            case R.id.price_inconformity:
                type = 2;
                updateButtonChecked(priceInconformityRadioButton);
                updateCommitButtonUI();
                break;
            case R.id.lie_price:
                type = 3;
                updateButtonChecked(liePriceRadioButton);
                updateCommitButtonUI();
                break;
            case R.id.cannot_transfer:
                type = 4;
                updateButtonChecked(cannotTransferRadioButton);
                updateCommitButtonUI();
                break;
            case com.telnono.lib.R.id.other:
                type = 5;
                updateButtonChecked(otherRadioButton);
                updateCommitButtonUI();
                break;
        }
    }

    /**
     * Forces exactly one reason to be checked by hand: the chosen button is checked and every
     * other is unchecked. Each uncheck calls back into onRadioButtonChecked with false, which
     * returns immediately. For example, tapping lie_price sets type 3 and leaves only
     * liePriceRadioButton checked.
     */
    private void updateButtonChecked(RadioButton mRadioButton) {
        if (ListUtils.isEmpty(radioButtons)) return;
        for (int i = 0; i < radioButtons.size(); i++) {
            RadioButton button = radioButtons.get(i);
            if (button.equals(mRadioButton)) {
                mRadioButton.setChecked(true);
            } else {
                button.setChecked(false);
            }
        }
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.phone_code_login_code_button, R.id.commit_text})
    public void onViewClick(View v) {
        // When antiShake.check() returns true, the click is ignored and none of the three actions
        // run.
        if (antiShake.check()) return;
        int id = v.getId();
        switch (id) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.phone_code_login_code_button:
                getCode();
                break;
            case R.id.commit_text:
                nextStep();
                break;
        }
    }

    /**
     * Drives the code button countdown, one message every 1000 ms. It holds the activity only
     * through a weak reference, so queued messages do not keep a closed screen alive. Trace: the
     * first message shows 60, and each later one shows one less, down to 1. The next message finds
     * count 0, resets to 60 and restores the button, so the label changes about 60 times before
     * the reset.
     */
    private static class MyHandler extends Handler {
        private WeakReference<UsedCarReportActivity> weakReference;
        /**
         * Survives between countdowns; it is set back to 60 at the end of a run and by resetCount
         * when the code request fails.
         */
        private int count = 60;

        public MyHandler(UsedCarReportActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        public void resetCount() {
            count = 60;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UsedCarReportActivity activity = weakReference.get();
            if (activity == null) return;
            if (count == 0) {
                activity.mCodeTextView.setTag(true);
                // Clears any other queued tick so only one countdown can end here.
                removeCallbacksAndMessages(null);
                count = 60;
                activity.resetCodeButton();
            } else {
                activity.mCodeTextView.setTag(false);
                sendEmptyMessageDelayed(0, 1000);
                // The post-decrement shows the current value and then lowers it, so 60 is shown
                // first and 0 is never shown.
                activity.mCodeTextView.setText(StringUtils.format(activity.mRecaptureCodeStr, String.valueOf(count--)));
            }
        }
    }


    /**
     * The countdown starts and the button is disabled before the request is sent. This blocks
     * repeat taps while the request is in flight; onGetReportPhoneCodeFailed undoes both.
     */
    private void getCode() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) return;
        showLoadingView();
        // Created lazily on the first request and reused afterwards, so count carries across runs.
        if (myHandler == null) myHandler = new MyHandler(this);
        ViewUtils.setEnabled(mCodeTextView, false);
        myHandler.sendEmptyMessage(0);

        GetCodeRequestBean requestBean = new GetCodeRequestBean();
        // Sends the untrimmed text; the button can only be enabled when that text is exactly 11
        // characters long.
        requestBean.setTel(mPhoneEditText.getText().toString());
        mPresenter.getReportPhoneCode(requestBean);
    }

    //重置获取验证码按钮可点击的状态。
    private void resetCodeButton() {
        mCodeTextView.setText(R.string.send_code_str);
        // The button comes back enabled only if the phone field currently holds exactly 11
        // characters.
        ViewUtils.setEnabled(mCodeTextView, mPhoneEditText.getText().length() == 11);
    }

    /**
     * Checks run in order: network, then reason type, then phone and code. A missing type is
     * reported before missing contact details. It is reached from the commit button and from the
     * code field's Enter/Done key.
     */
    private void nextStep() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, false)) {
            FToastUtils.toastCenter(R.string.no_network_warning_str);
            return;
        }

        String phone = mPhoneEditText.getText().toString().trim();
        String code = mCodeEditText.getText().toString().trim();
        final String info = mReportInfoEdit.getText().toString().trim();

        if (type == -1) {
            FToastUtils.toastCenter("请选择举报类型！");
            return;
        }

        if (phone.length() == 11 && !TextUtils.isEmpty(code)) {//信息完整。
            UsedCarReportRequestBean requestBean = new UsedCarReportRequestBean();
            // The selected type goes with the phone, code, id, and optional description and title.
            requestBean.setType(type);
            requestBean.setSecond_id(second_id);
            requestBean.setTel(phone);
            requestBean.setTel_code(code);

            // Description and title are set on the bean only when non-empty; otherwise the bean
            // keeps its own defaults.
            if (!TextUtils.isEmpty(info)) {
                requestBean.setDescribe(info);
            }

            if (!TextUtils.isEmpty(titleText)) {
                requestBean.setTitle(titleText);
            }
            showLoadingView();
            mPresenter.usedCarReport(requestBean);
        } else {
            FToastUtils.toastCenter("请输入联系方式");
        }
    }

    @Override
    public void onGetReportPhoneCodeSuccess(CommonResponse response) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.code_is_send_str, R.drawable.confirm_icon);
    }


    @Override
    public void onGetReportPhoneCodeFailed(String errMsg) {
        hideLoadingView();
        // Stops the countdown, resets it to 60 and restores the button so the user can ask for a
        // code again at once.
        myHandler.removeCallbacksAndMessages(null);
        myHandler.resetCount();
        resetCodeButton();
        // An empty error message falls back to the get_code_failed_str resource.
        FToastUtils.makeStandardToast(TextUtils.isEmpty(errMsg) ? getString(R.string.get_code_failed_str) : errMsg, R.drawable.warining_icon);
    }

    @Override
    public void onReportSuccess(CommonResponse<Integer> response) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.report_success, R.drawable.confirm_icon);
        // Closes the screen once the report is accepted.
        onBackPressed();
    }

    @Override
    public void onReportFailed(String errMsg) {
        hideLoadingView();
        FToastUtils.toastCenter(errMsg);
    }


    /*
     * 编辑输入框回车键触发事件。
     * */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Matches the keyboard Done action or a hardware Enter key-down. The key is consumed
            // even when submission is not allowed, and nextStep runs only if the commit button is
            // enabled.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {

                if (mCommitText.isEnabled()) {
                    nextStep();
                }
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
            // The code button stays off while a countdown runs, so a tap cannot queue a second
            // tick.
            ViewUtils.setEnabled(mCodeTextView, length == 11 && (myHandler == null || !myHandler.hasMessages(0)));
            // The clear icon is shown only while the phone field has text.
            ViewUtils.setViewVisibility(mPhoneClearImageView, length <= 0 ? View.INVISIBLE : View.VISIBLE);
            updateCommitButtonUI();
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

            updateCommitButtonUI();
        }
    };


    /*
     * 更改按钮状态
     * */
    private void updateCommitButtonUI() {
        // Commit is enabled only when a reason is chosen, the trimmed phone is exactly 11
        // characters, and the trimmed code is non-empty. For example, type 2 with a full phone but
        // an empty code leaves it disabled. nextStep re-checks the same conditions.
        String phone = mPhoneEditText.getText().toString().trim();
        String code = mCodeEditText.getText().toString().trim();
        if (type == -1) {
            ViewUtils.setEnabled(mCommitText, false);
        } else {
            if (phone.length() == 11 && !TextUtils.isEmpty(code)) {
                ViewUtils.setEnabled(mCommitText, true);
            } else {
                ViewUtils.setEnabled(mCommitText, false);
            }
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_used_car_report;
    }
}
