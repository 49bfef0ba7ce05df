/*
 * Shows a confirm dialog with up to two buttons, configured entirely through a Bundle.
 * BundleBuilder collects the title, content, button texts, colors and flags, and build() writes
 * them under the BUILD_* keys. getInstance sets that bundle as arguments, parseBundle reads it
 * back into fields, and initData applies them to the views, keeping layout defaults where a text
 * is empty or a color is 0. Either button dismisses the dialog before calling the optional
 * ConfirmListener.
 */
package com.altalia.other.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.common.utils.fragment.dialog.BaseDialogFragment;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.inf.SimpleClickListener;

import java.io.Serializable;

/**
 * 确认弹框创建类
 */
public class ConfirmColorDialog extends BaseDialogFragment {

    /**
     * These keys are shared by BundleBuilder.build and parseBundle. Changing one side without the
     * other makes that value fall back to its default.
     */
    private static final String BUILD_TITLE = "build_title";
    private static final String BUILD_CONTENT = "build_content";
    private static final String BUILD_CANCELTEXT = "build_cancelText";
    private static final String BUILD_SURETEXT = "build_sureText";
    private static final String BUILD_LEFTCOLOR = "build_leftColor";
    private static final String BUILD_RIGHTCOLOR = "build_rightColor";
    private static final String BUILD_OUTCANCEL = "build_outcancel";
    private static final String BUILD_SINGLE_BTN = "build_single_btn";
    private static final String BUILD_IS_NO_TITLE = "build_is_no_title";
    private static final String BUILD_CONTENT_CENTER = "build_content_center";

    private ConfirmListener mListener;
    /**
     * Returned by isCanceledOnTouchOutside. It is false when the bundle omits it.
     */
    private boolean isOutCancel;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private TextView mTitleTv;
    private TextView mContentTv;
    private boolean isSingleBtn;//弹框是否只有一个按钮
    private boolean isNoTitle;//弹框是否隐藏标题

    /**
     * Only a true value changes the view. False leaves the layout's own gravity in place.
     */
    private boolean isContentCenter;

    private String mTitle;//标题
    private String mContent;//提示内容
    private String mCancelText;//左边提示文字（取消）
    private String mSureText;//右边提示文字（确认）

    /**
     * These hold resolved color values, not resource ids, and 0 means "keep the layout color".
     */
    private int mLeftColor;//左边文字颜色
    private int mRightColor;//右边文字颜色

    /**
     * 构建者
     */
    public static class BundleBuilder implements Serializable {

        private static final long serialVersionUID = -6661153527583106118L;

        private String title;
        private String content;
        private String cancelText;
        private String sureText;
        private int leftColor;
        private int rightColor;

        /**
         * Every flag defaults to false, so a builder with no setters gives a two-button dialog
         * with a title, not cancelable from outside.
         */
        private boolean isNoTitle = false;

        private boolean isOutCancel = false;//点击外部是否可取消
        private boolean isSingleBtn = false;
        private boolean isContentCenter = false;

        public BundleBuilder() {
        }

        public BundleBuilder setIsNoTitle(boolean isNoTitle) {
            this.isNoTitle = isNoTitle;
            return this;
        }

        /**
         * 弹框是否只有一个按钮
         */
        public BundleBuilder setSingleBtn(boolean singleBtn) {
            isSingleBtn = singleBtn;
            return this;
        }

        /**
         * 点击外部是否可以取消，默认为false
         */
        public BundleBuilder setOutCancel(boolean outCancel) {
            isOutCancel = outCancel;
            return this;
        }

        public BundleBuilder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * 弹框内容
         */
        public BundleBuilder content(String content) {
            this.content = content;
            return this;
        }


        /**
         * 左边颜色
         */
        public BundleBuilder setLeftColor(int color) {
            // Takes a color resource id and resolves it immediately through the application
            // resources. A color that resolves to 0 (fully transparent) is indistinguishable from
            // unset and is ignored by initData.
            this.leftColor = FangApp.getApp().getResources().getColor(color);
            return this;
        }

        /**
         * 右边颜色
         */
        public BundleBuilder setRightColor(int color) {
            this.rightColor = FangApp.getApp().getResources().getColor(color);
            return this;
        }

        /**
         * 左边提示文字
         */
        public BundleBuilder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 内容居中
         */
        public BundleBuilder setContentCenter(boolean contentCenter) {
            isContentCenter = contentCenter;
            return this;
        }

        /**
         * 右边提示文字
         */
        public BundleBuilder sureText(String sureText) {
            this.sureText = sureText;
            return this;
        }

        /**
         * The resource-id overloads resolve the string at call time. Whichever title call runs
         * last, String or int, wins.
         */
        public BundleBuilder title(int resTitle) {
            this.title = FangApp.getApp().getResources().getString(resTitle);
            return this;
        }

        public BundleBuilder content(int message) {
            this.content = FangApp.getApp().getResources().getString(message);
            return this;
        }


        public BundleBuilder cancelText(int resCancel) {
            this.cancelText = FangApp.getApp().getResources().getString(resCancel);
            return this;
        }

        public BundleBuilder sureText(int resSure) {
            this.sureText = FangApp.getApp().getResources().getString(resSure);
            return this;
        }


        /**
         * Unset texts are stored as null and unset colors as 0. All four flags are always written.
         */
        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putString(BUILD_TITLE, title);
            bundle.putString(BUILD_CONTENT, content);
            bundle.putString(BUILD_SURETEXT, sureText);
            bundle.putString(BUILD_CANCELTEXT, cancelText);
            bundle.putInt(BUILD_LEFTCOLOR, leftColor);
            bundle.putInt(BUILD_RIGHTCOLOR, rightColor);
            bundle.putBoolean(BUILD_OUTCANCEL, isOutCancel);
            bundle.putBoolean(BUILD_SINGLE_BTN, isSingleBtn);

            bundle.putBoolean(BUILD_IS_NO_TITLE, isNoTitle);
            bundle.putBoolean(BUILD_CONTENT_CENTER, isContentCenter);
            return bundle;
        }
    }

    public static ConfirmColorDialog getInstance(Bundle bundle) {
        ConfirmColorDialog confirmDialog = new ConfirmColorDialog();
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    @Override
    public void initView(View rootView) {
        mCancelTv = rootView.findViewById(R.id.tv_cancel);
        mConfirmTv = rootView.findViewById(R.id.tv_confirm);
        mTitleTv = rootView.findViewById(com.telnono.lib.R.id.tv_title);
        mContentTv = rootView.findViewById(com.telnono.lib.R.id.tv_content);
    }

    @Override
    protected void setListener() {
        mCancelTv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                // The dialog is dismissed before the listener runs, in both buttons.
                dismissDialog();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        mConfirmTv.setOnClickListener(new SimpleClickListener() {
            @Override
            public void singOnClick(View view) {
                dismissDialog();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }


    @Override
    public void initData(View rootView) {

        // The title is shown only when isNoTitle is false and mTitle is non-empty. Otherwise it is
        // hidden.
        if (isNoTitle) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleTv.setVisibility(View.VISIBLE);
                mTitleTv.setText(mTitle);
            } else {
                mTitleTv.setVisibility(View.GONE);
            }
        }

        // Empty or null content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(mContent)) {
            mContentTv.setText(mContent);
        }
        if (isContentCenter) {
            mContentTv.setGravity(Gravity.CENTER);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            mCancelTv.setText(mCancelText);
        }
        if (!TextUtils.isEmpty(mSureText)) {
            mConfirmTv.setText(mSureText);
        }

        // A color of 0 skips setTextColor, leaving the layout color.
        if (mLeftColor != 0) {
            mCancelTv.setTextColor(mLeftColor);
        }
        if (mRightColor != 0) {
            mConfirmTv.setTextColor(mRightColor);
        }

        // In single-button mode a button is hidden only when its text is empty. For example,
        // sureText "OK" with no cancelText hides cancel. If both texts are set both stay visible,
        // and if neither is set both are hidden.
        if (isSingleBtn) {
            if (TextUtils.isEmpty(mCancelText)) {
                mCancelTv.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mSureText)) {
                mConfirmTv.setVisibility(View.GONE);
            }
        } else {
            // In two-button mode both buttons are forced visible, even with empty texts, showing
            // the layout's default labels.
            mCancelTv.setVisibility(View.VISIBLE);
            mConfirmTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void parseBundle(Bundle bundle) {
        // With a null bundle every field keeps its Java default: null texts, 0 colors and false
        // flags.
        if (bundle != null) {
            mTitle = bundle.getString(BUILD_TITLE);
            mContent = bundle.getString(BUILD_CONTENT);
            mCancelText = bundle.getString(BUILD_CANCELTEXT);
            mSureText = bundle.getString(BUILD_SURETEXT);
            mLeftColor = bundle.getInt(BUILD_LEFTCOLOR, 0);
            mRightColor = bundle.getInt(BUILD_RIGHTCOLOR, 0);
            isOutCancel = bundle.getBoolean(BUILD_OUTCANCEL);
            isSingleBtn = bundle.getBoolean(BUILD_SINGLE_BTN, false);
            isNoTitle = bundle.getBoolean(BUILD_IS_NO_TITLE, false);
            isContentCenter = bundle.getBoolean(BUILD_CONTENT_CENTER, false);
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return isOutCancel;
    }

    public ConfirmColorDialog setConfirmListener(ConfirmListener confirmListener) {
        mListener = confirmListener;
        return this;
    }

    public ConfirmColorDialog setConfirmDialogListener(BaseDialogFragment.DialogListener listener) {
        super.setDialogListener(listener);
        return this;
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
        return R.layout.dialog_color_confirm;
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
