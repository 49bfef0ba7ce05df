/*
 * Runs the first step of a phone check. It shows the user's stored number in masked form and, when
 * the finish button is pressed, requests an SMS code for that stored number through
 * GetCodePresenter. Once the code is sent, it opens BindingPhoneSecondActivity and forwards the
 * flag it was launched with; on failure it shows a fixed warning toast.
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
import com.altalia.mvp.inter.GetCodeInter;
import com.altalia.mvp.presenter.GetCodePresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;

public final class BindingPhoneFirstActivity extends MVPBaseActivity<GetCodeInter, GetCodePresenter>
        implements View.OnClickListener, GetCodeInter {
    @BindView(R.id.binding_phone_first_phone_num_textView) TextView mPhoneNumTextView;
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Read from the launching intent and passed both to getCodeReal and on to the next screen;
     * false when the extra is absent.
     */
    private boolean isModifyPsd;
    public static final String IS_MODIFY_PASSWORD_EXTRA = "is_modify_password";

    @Override
    public int getLayoutContentId() {return R.layout.activity_binding_phone_first;}

    @Override
    public void initData() {
        // Reads with a literal key equal to IS_MODIFY_PASSWORD_EXTRA, so the flag is forwarded
        // under the same key it arrived with.
        isModifyPsd = getIntent().getBooleanExtra("is_modify_password", false);
    }

    @Override
    public void initView() {
        TextView title = findViewById(R.id.title_layout_title_textView);
        title.setText(R.string.security_verification_str);
        UserHelper instance = UserHelper.getInstance();
        UserDbData userDbData = instance.getUserDbData();
        mPhoneNumTextView.setText(StringUtils.encryptionPhoneNum(userDbData.getTel()));
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.binding_phone_first_finish_button})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {return;}
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.binding_phone_first_finish_button:
                getCode();
                break;
            default:
                break;
        }
    }
    //发送验证码
    private void getCode() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {return;}
        GetCodeRequestBean getCodeRequestBean = new GetCodeRequestBean();
        // The code goes to the stored number, not to anything typed on this screen.
        getCodeRequestBean.setTel(UserHelper.getInstance().getUserDbData().getTel());
        mPresenter.getCodeReal(getCodeRequestBean, isModifyPsd);
    }
    @Override
    public void onGetCodeResult(CommonResponse commonResponse) {
        hideLoadingView();
        Intent intent = new Intent(this, BindingPhoneSecondActivity.class);
        intent.putExtra(IS_MODIFY_PASSWORD_EXTRA, isModifyPsd);
        // This screen is not finished, so going back from the next screen returns here.
        startActivity(intent);
    }

    @Override
    public void onGetCodeError(String msg) {
        hideLoadingView();
        // The server's message is ignored; every failure shows the same fixed text and icon.
        FToastUtils.makeStandardToast(R.string.get_code_failed_str, R.drawable.warining_icon);
    }

    @Override
    protected GetCodePresenter createPresenter() {
        return new GetCodePresenter();
    }
}
