/*
 * Runs the pay screen as the view of UsedCarPayPresenter. initData() asks for the price when the
 * network is up, and the pay button asks the presenter for an order for the checked way and the
 * refresh flag. The presenter's callbacks then fill in the price, or hand the order to the Alipay
 * PayTask on a worker thread or to WeChat's IWXAPI. Alipay's answer comes back on the UI thread
 * and WeChat's as a PayResultEBData event. Both end in onPayFinished, which alone decides between
 * closing with RESULT_OK and staying open.
 */
package com.altalia.usedcar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.PayResultEBData;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.usedcar.PayInfoData;
import com.altalia.response.usedcar.UsedCarPriceData;
import com.altalia.usedcar.inter.UsedCarPayInter;
import com.altalia.usedcar.presenter.UsedCarPayPresenter;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * Pays for publishing a used car ("id"), or for a paid refresh of it when the boolean "type" extra
 * is true. The order comes from the server for the chosen way (Alipay or WeChat); the screen closes
 * with RESULT_OK once the payment reports success, and stays open otherwise.
 */
public class UsedCarPayActivity extends MVPBaseActivity<UsedCarPayInter, UsedCarPayPresenter> implements UsedCarPayInter {
    /**
     * These keys go to the presenter as the pay way and come back as payWayKey, which picks the
     * payment path in onGetPayInfoDataSuccess.
     */
    public static final String PAY_WAY_ALIPAY = "alipay";
    public static final String PAY_WAY_WECHAT = "wxpay";

    @BindView(R.id.used_car_pay_price_textView) TextView mPriceTextView;
    @BindView(R.id.used_car_pay_alipay_radioButton) RadioButton mAlipayRadioButton;
    /**
     * Both are read once in initData(); id is passed on to getPayInfo as it came, null included.
     */
    private String id;
    private boolean isRefreshPay;
    /**
     * Shared by both buttons, so when check() returns true the click is dropped before any other
     * step.
     */
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate(); onWechatPayResult relies on the event bus to deliver
        // PayResultEBData.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected UsedCarPayPresenter createPresenter() {
        return new UsedCarPayPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_used_car_pay;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        isRefreshPay = getIntent().getBooleanExtra("type", false);
        // With no network the price is never requested, so the price text keeps whatever the
        // layout gave it.
        if (NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            mPresenter.getUsedCarPrice();
        }
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.used_car_pay_str);
        // Alipay starts checked; onClick asks for a WeChat order whenever this button is
        // unchecked.
        mAlipayRadioButton.setChecked(true);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.used_car_pay_button})
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        if (v.getId() == R.id.title_layout_left_imageView) {
            onBackPressed();
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        // This loading view is hidden by both pay-info callbacks, not by the price callbacks.
        showLoadingView();
        // Example: with the Alipay button unchecked and type true, this asks for a "wxpay" order
        // for a refresh.
        mPresenter.getPayInfo(id, mAlipayRadioButton.isChecked() ? PAY_WAY_ALIPAY : PAY_WAY_WECHAT, isRefreshPay);
    }

    @Override
    public void onGetUsedCarPriceSuccess(CommonResponse<UsedCarPriceData> response) {
        UsedCarPriceData data = response.getData();
        if (data != null) {
            // Example: type true shows getPrice_refresh(), while the default false shows
            // getPrice_publish(); null data leaves the text as it was.
            mPriceTextView.setText(isRefreshPay ? data.getPrice_refresh() : data.getPrice_publish());
        }
    }

    @Override
    public void onGetUsedCarPriceFailed(String msg) {
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? getString(R.string.get_data_failed_str) : msg);
    }

    @Override
    public void onGetPayInfoDataSuccess(CommonResponse<PayInfoData> response, String payWayKey) {
        hideLoadingView();
        final PayInfoData data = response.getData();
        // Missing order data counts as a failed payment, so the failure toast shows and the screen
        // stays open.
        if (data == null) {
            onPayFinished(false);
            return;
        }
        if (PAY_WAY_ALIPAY.equals(payWayKey)) {
            // The Alipay call blocks, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocks this worker thread until Alipay's flow ends and returns its result
                    // map.
                    final Map<String, String> result = new PayTask(UsedCarPayActivity.this).payV2(data.getOrderInfo(), true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a resultStatus of exactly "9000" counts as paid; a null map, a
                            // missing key or any other status reports failure. Toasts and finish()
                            // must run on the UI thread, hence runOnUiThread.
                            onPayFinished(result != null && "9000".equals(result.get("resultStatus")));
                        }
                    });
                }
            }).start();
        } else {
            // Every PayReq field is copied from the server's order; none is computed here.
            IWXAPI api = WXAPIFactory.createWXAPI(this, data.getAppid());
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = data.getPackageValue();
            req.sign = data.getSign();
            // When sendReq returns false the failure is shown at once. When it returns true
            // nothing more happens here until onWechatPayResult.
            if (!api.sendReq(req)) {
                onPayFinished(false);
            }
        }
    }

    @Override
    public void onGetPayInfoDataFailed(String msg, String payWayKey) {
        // Hides the loading view shown in onClick; the screen stays so the pay button can be
        // pressed again.
        hideLoadingView();
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? getString(R.string.get_data_failed_str) : msg);
    }

    /**
     * WeChat's answer comes back through WXPayEntryActivity; 0 is a success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayResult(PayResultEBData data) {
        // Any other status shows the failure toast. The event is delivered on the main thread, so
        // onPayFinished can touch the UI directly.
        onPayFinished(data.getPay_status() == 0);
    }

    /**
     * Single end point of both pay paths. Success closes with RESULT_OK and no data; failure only
     * shows a toast and leaves the screen open for another try.
     */
    private void onPayFinished(boolean paid) {
        if (paid) {
            FToastUtils.toastCenter(R.string.pay_success_str);
            setResult(RESULT_OK);
            finish();
        } else {
            FToastUtils.toastCenter(R.string.pay_failed_str);
        }
    }
}
