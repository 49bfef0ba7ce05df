/*
 * Shows a centered, dimmed popup where the user types an invitation code into a
 * VerificationCodeView, with an optional hint line carrying an inline icon. After construction,
 * builder() must run before any other method, since the setters, show and disMiss all use the
 * views and Dialog it creates. Completed input is reported once through OnCampListener. Further
 * reports are then blocked by canUseInter until the caller reopens it with setCanUserInter(true).
 * Every dismissal reaches the optional OnDialogDisMissListener.
 */
package com.altalia.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalia.main.R;
import com.altalia.utils.ViewUtils;
import com.tuo.customview.VerificationCodeView;

/*
 * 描述：添加网点邀请码弹窗
 */
public class CampsCodeDialog {

    private TextView campDialogTitleText;
    private ImageView closeIcon;
    private VerificationCodeView campCodeView;
    private TextView addCampText;
    private View lineView;
    private Dialog dialog;
    OnDialogDisMissListener disMissListener;
    private Context mContext;
    /**
     * Minimum code length, 4 characters, that counts as complete input.
     */
    int mMaxCodeInput = 4;
    /**
     * Cleared after the completion callback fires and set again only through setCanUserInter.
     */
    private boolean canUseInter = true; // 控制回调接口频繁调用

    public CampsCodeDialog(Context context) {
        this.mContext = context;
    }

    public CampsCodeDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.camp_code_dialog_layout, null);
        campDialogTitleText = view.findViewById(R.id.camp_dialog_title_text);
        closeIcon = view.findViewById(R.id.close_icon);
        campCodeView = view.findViewById(R.id.camp_code_view);
        addCampText = view.findViewById(R.id.add_camp_text);
        lineView = view.findViewById(R.id.line_view);

        dialog = new Dialog(mContext, R.style.CampCodeDialogStyle);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (disMissListener == null) return;
                disMissListener.onDialogDisMiss();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        return this;
    }

    public CampsCodeDialog setTitle(String title) {
        campDialogTitleText.setVisibility(View.VISIBLE);
        campDialogTitleText.setText(title);
        return this;
    }

    public CampsCodeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CampsCodeDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void showContentMsg(String tips){
        SpannableString spanString = new SpannableString(tips);
        // Replaces the single character at index 16 with the add icon; tips must be at least 17
        // characters long or setSpan throws IndexOutOfBoundsException.
        spanString.setSpan(new CenteredImageSpan(mContext, R.drawable.text_add_icon), 16, 17, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        addCampText.setText(spanString);
        // Showing the hint hides the divider line, so after this call the hint is visible and the
        // line is gone.
        ViewUtils.setViewVisibility(addCampText, View.VISIBLE);
        ViewUtils.setViewVisibility(lineView, View.GONE);
    }

    /* 设置邀请码内容 */
    public void setInputContent(String code) {
        campCodeView.setInputContent(code);
    }

    /* 清除验证码输入 */
    public void clearCode() {
        campCodeView.clearInputContent();
    }

    /* 设置是否允许接口回调，主要控制文本在增加和减少时接口调用的频率  */
    public void setCanUserInter(boolean canUseInter) {
        this.canUseInter = canUseInter;
    }

    public CampsCodeDialog setOnCampCodeChangeListener(OnCampListener campListener) {
        campCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {

                // Example: typing 1234 gives length 4 >= mMaxCodeInput, so with the lock open the
                // listener gets "1234" and the lock closes; later completions are ignored until
                // setCanUserInter(true).
                String campCodeStr = campCodeView.getInputContent();
                if ( !TextUtils.isEmpty(campCodeStr)
                        && campCodeStr.length() >= mMaxCodeInput && canUseInter) {

                    // With no listener the method returns before closing the lock, so canUseInter
                    // stays true.
                    if (campListener == null) return;
                    campListener.onCampCodeComplete(campCodeStr);
                    canUseInter = false;

                }

            }

            @Override
            public void deleteContent() {

            }
        });
        return this;
    }


    public void show() {
        // Unlike the announcement dialog there is no null guard, so calling before builder()
        // throws NullPointerException.
        dialog.show();
    }

    public void disMiss() {
        dialog.dismiss();
    }

    public void setOnDialogDisMissListener(OnDialogDisMissListener listener) {
        this.disMissListener = listener;
    }

    public interface OnCampListener {
        void onCampCodeComplete(String campCodeStr);
    }

    public interface OnDialogDisMissListener {
        void onDialogDisMiss();
    }
}
