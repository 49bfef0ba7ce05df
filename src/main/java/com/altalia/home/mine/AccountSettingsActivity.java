/*
 * Shows the stored user's phone number and WeChat bind state, and opens the screens for changing
 * the phone number or password and for closing the account. onResume reads the stored user each
 * time the screen shows, so edits made on those screens appear on return, and a missing user
 * closes the screen. The WeChat label toggles: when bound, a tap asks the presenter to unbind;
 * otherwise WeChat authorization supplies the unionid, name and avatar for a bind request.
 * Presenter callbacks hide the loading view and, on success, write the new flag into the stored
 * user and refresh both labels.
 */
package com.altalia.home.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.mvp.inter.BindWeChatInter;
import com.altalia.mvp.presenter.BindWeChatPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.BindRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Account settings: change the phone number or the password (both start at
 * BindingPhoneFirstActivity, told apart by "is_modify_password"), bind or unbind WeChat, and
 * close the account.
 */
public final class AccountSettingsActivity extends MVPBaseActivity<BindWeChatInter, BindWeChatPresenter>
        implements View.OnClickListener, BindWeChatInter {
    /**
     * Both labels are filled in onResume, not in initView.
     */
    @BindView(R.id.account_settings_phone_textView) TextView mPhoneTextView;
    @BindView(R.id.account_settings_wechat_textView) TextView mWechatTextView;
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected BindWeChatPresenter createPresenter() {
        return new BindWeChatPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_account_settings;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.account_settings_str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserDbData user = UserHelper.getInstance().getUserDbData();
        if (user == null) {
            finish();
            return;
        }
        mPhoneTextView.setText(StringUtils.encryptionPhoneNum(user.getTel()));
        // The label names the action a tap will take: unbind when bound, bind otherwise.
        mWechatTextView.setText(isWechatBound(user) ? R.string.unbind_wechat_str : R.string.bind_wechat_str);
    }

    /**
     * Any value other than "1", a missing one included, counts as not bound. String.valueOf lets
     * the flag be compared as text whatever its type.
     */
    private static boolean isWechatBound(UserDbData user) {
        return "1".equals(String.valueOf(user.getIs_wx()));
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.account_settings_phone_layout,
            R.id.account_settings_password_textView, R.id.account_settings_wechat_textView,
            R.id.account_settings_close_account_textView})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.account_settings_phone_layout:
                startActivity(new Intent(this, BindingPhoneFirstActivity.class));
                break;
            case R.id.account_settings_password_textView: {
                Intent intent = new Intent(this, BindingPhoneFirstActivity.class);
                intent.putExtra(BindingPhoneFirstActivity.IS_MODIFY_PASSWORD_EXTRA, true);
                startActivity(intent);
                break;
            }
            case R.id.account_settings_wechat_textView:
                // An offline tap stops here, before either the unbind request or the authorization
                // starts.
                if (!NetWorkUtils.isNetworkAvailable(this, true)) return;
                if (isWechatBound(UserHelper.getInstance().getUserDbData())) {
                    showLoadingView();
                    mPresenter.unBindWechat();
                } else {
                    authWechat();
                }
                break;
            case R.id.account_settings_close_account_textView:
                startActivity(new Intent(this, CloseAccountActivity.class));
                break;
            default:
                break;
        }
    }

    private void authWechat() {
        UMShareAPI shareAPI = UMShareAPI.get(this);
        // Authorization needs the WeChat app; without it, only a toast is shown.
        if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            FToastUtils.toastCenter(R.string.no_wechat_warning_str);
            return;
        }
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // An empty profile or a finishing screen skips the bind request and the loading
                // view.
                if (map == null || map.isEmpty() || isFinishing()) return;
                BindRequestBean bindRequestBean = new BindRequestBean();
                bindRequestBean.setUnionid(map.get("unionid"));
                bindRequestBean.setNickname(map.get("name"));
                bindRequestBean.setAvatar(map.get("iconurl"));
                showLoadingView();
                mPresenter.bindWeChat(bindRequestBean);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                FToastUtils.toastCenter(R.string.oauth_failed_str);
            }

            // Cancelling needs no cleanup, because the loading view is shown only in onComplete.
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * Stores the new flag, "1" for bound or "0" for unbound, in the saved user, then calls
     * onResume to redraw both labels from it.
     */
    private void setWechatBound(String isWx) {
        UserDbData user = UserHelper.getInstance().getUserDbData();
        if (user != null) {
            user.setIs_wx(isWx);
            UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), user);
        }
        onResume();
    }

    @Override
    public void onBindWechatResult(CommonResponse<AuthorData> response) {
        hideLoadingView();
        // A 20031 code shows the server's message and leaves the stored flag unchanged.
        if (response.getCode() == 20031) {
            FToastUtils.toastCenter(response.getMsg());
            return;
        }
        setWechatBound("1");
    }

    @Override
    public void onBindWechatError(String error) {
        hideLoadingView();
        // A null error falls back to the generic authorization failure text.
        FToastUtils.toastCenter(error == null ? getString(R.string.oauth_failed_str) : error);
    }

    @Override
    public void onUnBindWechatSuccess(CommonResponse response) {
        hideLoadingView();
        setWechatBound("0");
    }

    @Override
    public void onUnBindWechatFailed(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(error == null ? getString(R.string.get_data_failed_str) : error);
    }
}
