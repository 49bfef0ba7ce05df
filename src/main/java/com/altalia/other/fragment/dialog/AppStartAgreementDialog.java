/*
 * Shows the startup privacy agreement dialog, which cannot be dismissed by touching outside it.
 * The cancel button dismisses the dialog, notifies the listener, finishes the host when its
 * context is an Activity, and removes the stored "uuid". The confirm button dismisses the dialog,
 * stores a fresh random UUID through SpUtils, and then notifies the listener. The body text is
 * built with SpanUtils and contains three clickable titles that open the agreement or privacy URL
 * in FangWebView.
 */
package com.altalia.other.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.utils.fragment.dialog.BaseDialogFragment;
import com.altalia.main.R;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.SpUtils;
import com.altalia.other.utils.SpanUtils;
import com.altalia.other.web.FangWebView;

import java.util.UUID;

public class AppStartAgreementDialog extends BaseDialogFragment {

    /**
     * Optional. When null, the buttons still dismiss, and cancel still finishes the activity and
     * removes the uuid.
     */
    private ConfirmListener mListener;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private TextView mTitleTv;
    private TextView mContentTv;
    private View mViewLine;

    public static AppStartAgreementDialog getInstance(Bundle bundle) {
        AppStartAgreementDialog confirmDialog = new AppStartAgreementDialog();
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    @Override
    public void initView(View rootView) {
        mCancelTv = rootView.findViewById(R.id.tv_cancel);
        mConfirmTv = rootView.findViewById(R.id.tv_confirm);
        // The title and content views come from the lib module's R while the buttons use the app's
        // R, so the layout must provide all of these ids.
        mTitleTv = rootView.findViewById(com.telnono.lib.R.id.tv_title);
        mContentTv = rootView.findViewById(com.telnono.lib.R.id.tv_content);
        mViewLine = rootView.findViewById(R.id.view_line);
    }

    @Override
    protected void setListener() {
        mCancelTv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                dismissDialog();
                // The listener runs before the host activity is finished. getContext() is checked
                // because it can be null once the fragment is detached.
                if (mListener != null) {
                    mListener.onCancel();
                }
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                // Declining removes any stored uuid, so no id is kept for a user who did not
                // agree.
                SpUtils.remove("uuid");
            }
        });
        mConfirmTv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                dismissDialog();
                // Every confirmation stores a new random UUID and replaces any earlier one. The
                // listener is notified only after it has been saved.
                SpUtils.setCommonParamUuid(UUID.randomUUID().toString());
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }


    @Override
    public void initData(View rootView) {

        // Both 《隐私政策》 titles open SpUtils.getUrlPrivacy() and the user agreement title opens
        // SpUtils.getUrlAgreement(). Each is shown in FangWebView with false as its last argument
        // and colored theme_dark_blue_color. The URLs are read at click time, not when the text is
        // built.
        SpanUtils.with(mContentTv)
                .append("感谢您信任并使用示例出行的产品和服务！").appendLine()
                .append("我们依据最新的法律法规、监管政策要求，更新了").append("《隐私政策》")
                .setClickSpan(new SpanUtils.ClickAgreementSpan(getResources().getColor(R.color.theme_dark_blue_color),
                        new SpanUtils.ClickCallBack() {
                            @Override
                            public void onClickListener(View view) {
                                FangWebView.start(getContext(), SpUtils.getUrlPrivacy(), false);
                            }
                        }))
                .append("，本次更新的内容主要包括： 完善个人信息和收集情况说明，补充第三方SDK清单和设备权限清单等。").appendLine()
                .append("为保护您的个人信息，特向您通知并申请明确授权。请您仔细阅读")
                .append("《示例出行用户服务协议》").setClickSpan(new SpanUtils.ClickAgreementSpan(getResources().getColor(R.color.theme_dark_blue_color),
                new SpanUtils.ClickCallBack() {
                    @Override
                    public void onClickListener(View view) {
                        FangWebView.start(getContext(), SpUtils.getUrlAgreement(), false);
                    }
                }))
                .append("及").append("《隐私政策》")
                .setClickSpan(new SpanUtils.ClickAgreementSpan(getResources().getColor(R.color.theme_dark_blue_color),
                        new SpanUtils.ClickCallBack() {
                            @Override
                            public void onClickListener(View view) {
                                FangWebView.start(getContext(), SpUtils.getUrlPrivacy(), false);
                            }
                        }))
                .append("了解详细内容条款。").appendLine().appendLine()
                .append("若您点击“同意并继续”按钮，表示您已经理解并同意更新后的隐私政策")
                .create();



        // The button labels from string resources replace whatever text the layout defines.
        mCancelTv.setText(R.string.disagree_str);
        mConfirmTv.setText(R.string.agree_str);

    }

    /**
     * Arguments are never read, so the bundle given to getInstance only becomes the fragment's
     * arguments.
     */
    @Override
    protected void parseBundle(Bundle bundle) {

    }

    public AppStartAgreementDialog setConfirmListener(ConfirmListener confirmListener) {
        mListener = confirmListener;
        return this;
    }

    public TextView getContentTextView() {
        return mContentTv;
    }

    public AppStartAgreementDialog setConfirmDialogListener(BaseDialogFragment.DialogListener listener) {
        super.setDialogListener(listener);
        return this;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Always false, so the user has to choose one of the two buttons.
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected int getDialogAnimationRes() {
        return com.telnono.lib.R.style.animate_dialog_scale;
    }

    @Override
    protected View getDialogView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appstart_agreement_confirm;
    }


    /**
     * Receives the user's choice after the dialog has already been dismissed.
     */
    public interface ConfirmListener {
        public void onConfirm();

        public void onCancel();
    }

    /**
     * A no-op implementation, so callers can override only the callback they need.
     */
    public static class SimpleConfirmListener implements ConfirmListener {

        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }
    }
}
