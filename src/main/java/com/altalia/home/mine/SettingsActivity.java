/*
 * Settings screen that sends every row tap through one debounced click handler and uses
 * SettingsPresenter for its two network actions. The navigation rows start other activities. The
 * update check and logout show a loading view, call the presenter, and wait for its callbacks to
 * hide it. Logout ends in loginOut() on both the success and the error callback; that clears the
 * stored user, posts a UserLoginChangedEBData event and closes the screen. The logout row is shown
 * only while a stored user exists, and this is checked again on every resume.
 */
package com.altalia.home.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.SettingsInter;
import com.altalia.mvp.presenter.SettingsPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.fragment.dialog.UpdateVersionDialog;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.CheckUpdateRequestBean;
import com.altalia.response.bean.UpdateData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings, opened from the mine tab: account settings, privacy settings, feedback, the update
 * check and logout. Account, privacy and feedback ask for a login first.
 */
public final class SettingsActivity extends MVPBaseActivity<SettingsInter, SettingsPresenter>
        implements View.OnClickListener, SettingsInter {
    @BindView(R.id.settings_version_textView) TextView mVersionTextView;
    @BindView(R.id.settings_login_out_textView) View mLoginOutView;
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.settings_str);
        // Shows the installed version name; the same string is later sent as the code of the
        // update request.
        mVersionTextView.setText(DeviceUtils.getVersionName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume rather than once in initView, so coming back from another screen
        // with no stored user hides the logout row.
        ViewUtils.setViewVisibility(mLoginOutView, UserHelper.getInstance().getUserDbData() == null ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.settings_account_textView, R.id.settings_privacy_textView,
            R.id.settings_feedback_textView, R.id.settings_check_update_layout, R.id.settings_login_out_textView})
    @Override
    public void onClick(View v) {
        // A true result from AntiShake drops the tap, on top of the debouncing the view binding
        // already applies.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.settings_account_textView:
                // A true result from canShowLoginPage() stops here without opening the account
                // screen.
                if (canShowLoginPage()) return;
                startActivity(new Intent(this, AccountSettingsActivity.class));
                break;
            case R.id.settings_privacy_textView:
                if (canShowLoginPage()) return;
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.settings_feedback_textView:
                if (canShowLoginPage()) return;
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.settings_check_update_layout:
                // With no network nothing is sent and no loading view is shown, so there is
                // nothing left to hide.
                if (!NetWorkUtils.isNetworkAvailable(this, true)) return;
                CheckUpdateRequestBean checkUpdateRequestBean = new CheckUpdateRequestBean();
                checkUpdateRequestBean.setCode(DeviceUtils.getVersionName(this));
                showLoadingView();
                mPresenter.checkUpdate(checkUpdateRequestBean);
                break;
            case R.id.settings_login_out_textView:
                if (!NetWorkUtils.isNetworkAvailable(this, true)) return;
                showLoadingView();
                mPresenter.loginOut();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckUpdateResult(CommonResponse<UpdateData> response) {
        hideLoadingView();
        UpdateData data = response.getData();
        int code = response.getCode();
        // The same two codes as on the main screen mean a newer version.
        if (data != null && !TextUtils.isEmpty(data.getDownload_url()) && (code == 90001 || code == 90002)) {
            // Copies the response code into the data so the dialog receives it along with the URL.
            data.setCode(code);
            UpdateVersionDialog.getInstance(data).showDialog(getSupportFragmentManager(), "UpdateVersionDialog");
        } else {
            FToastUtils.toastCenter(R.string.already_latest_version_str);
        }
    }

    @Override
    public void onCheckUpdateError(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.get_data_failed_str);
    }

    @Override
    public void onLoginOutResult(CommonResponse commonResponse) {
        loginOut();
    }

    @Override
    public void onLoginOutError(String detailMsg) {
        loginOut();
    }

    /**
     * The local user is dropped whatever the server answered.
     */
    private void loginOut() {
        // Hides the loading view shown before the logout request, since both logout callbacks end
        // here.
        hideLoadingView();
        UserHelper.getInstance().clearCurrentUserInfo(FangApp.getInstance());
        // Sent only after clearCurrentUserInfo has run, so subscribers handle the change after the
        // local clearing step.
        EventBus.getDefault().post(new UserLoginChangedEBData());
        finish();
    }
}
