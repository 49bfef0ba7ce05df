/*
 * Shows a configurable confirmation dialog with up to two buttons. All of its texts, colors and
 * layout flags travel only through the fragment arguments. A caller fills a BundleBuilder, turns
 * it into a Bundle with build(), and passes that to getInstance; parseBundle then copies each key
 * into fields, and initData applies them to the views found in initView. Both buttons dismiss the
 * dialog before calling the optional ConfirmListener, so a listener cannot expect the dialog to
 * still be showing. The BUILD_* keys are the only link between the builder and parseBundle, so a
 * key changed on one side makes the other side fall back to null, 0 or false.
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

public class ConfirmDialog extends BaseDialogFragment {

    /**
     * Argument keys written by BundleBuilder.build and read back by parseBundle; both sides must
     * refer to the same constant.
     */
    private static final String BUILD_CANCELTEXT = "build_cancelText";
    private static final String BUILD_CONTENT = "build_content";
    private static final String BUILD_CONTENT_CENTER = "build_content_center";
    private static final String BUILD_IS_NO_TITLE = "build_is_no_title";

    private static final String BUILD_LEFTCOLOR = "build_leftColor";
    private static final String BUILD_OUTCANCEL = "build_outcancel";
    private static final String BUILD_RIGHTCOLOR = "build_rightColor";
    private static final String BUILD_SINGLE_BTN = "build_single_btn";
    private static final String BUILD_SURETEXT = "build_sureText";
    private static final String BUILD_TITLE = "build_title";

    /**
     * These fields are filled only by parseBundle; until then they keep Java defaults (false,
     * null, 0), which initData treats as not set.
     */
    private boolean isContentCenter;
    private boolean isNoTitle;
    private boolean isOutCancel;
    private boolean isSingleBtn;

    private String mCancelText;
    private TextView mCancelTv;
    private TextView mConfirmTv;

    private String mContent;
    private TextView mContentTv;

    /**
     * Holds a resolved ARGB color for the cancel button, not a resource id; 0 means keep the
     * layout's own color.
     */
    private int mLeftColor;
    private ConfirmDialog.ConfirmListener mListener;

    /**
     * Same rule as mLeftColor, applied to the confirm button.
     */
    private int mRightColor;
    private String mSureText;

    private String mTitle;
    private TextView mTitleTv;
    private View mViewLine;

    /**
     * Expects a Bundle from BundleBuilder.build. A null or unrelated Bundle leaves every option at
     * its default, which hides the title, keeps the layout's button texts and shows both buttons.
     */
    public static com.altalia.other.fragment.dialog.ConfirmDialog getInstance(Bundle bundle) {
        com.altalia.other.fragment.dialog.ConfirmDialog confirmDialog = new com.altalia.other.fragment.dialog.ConfirmDialog();
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    protected View getDialogView() {
        return null;
    }

    protected int getDialogAnimationRes() {
        return com.telnono.lib.R.style.animate_dialog_scale;
    }

    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    public void initView(View v) {
        this.mCancelTv = v.findViewById(R.id.tv_cancel);
        this.mConfirmTv = v.findViewById(R.id.tv_confirm);
        this.mTitleTv = v.findViewById(com.telnono.lib.R.id.tv_title);
        this.mContentTv = v.findViewById(com.telnono.lib.R.id.tv_content);
        this.mViewLine = v.findViewById(R.id.view_line);
    }

    /**
     * Each handler dismisses first and only then notifies the listener; when mListener is null a
     * click only dismisses.
     */
    protected void setListener() {
        this.mCancelTv.setOnClickListener(new SimpleClickListener() {
            public void singOnClick(View v) {
                com.altalia.other.fragment.dialog.ConfirmDialog.this.dismissDialog();
                if (com.altalia.other.fragment.dialog.ConfirmDialog.this.mListener != null) {
                    com.altalia.other.fragment.dialog.ConfirmDialog.this.mListener.onCancel();
                }
            }
        });
        this.mConfirmTv.setOnClickListener(new SimpleClickListener() {
            public void singOnClick(View v) {
                com.altalia.other.fragment.dialog.ConfirmDialog.this.dismissDialog();
                if (com.altalia.other.fragment.dialog.ConfirmDialog.this.mListener != null) {
                    ConfirmDialog.this.mListener.onConfirm();
                }
            }
        });
    }

    /**
     * isNoTitle wins over any title text, and a null or empty title also hides the view, so a
     * title shows only when isNoTitle is false and the text is non-empty.
     */
    public void initData(View view) {
        if (this.isNoTitle) {
            this.mTitleTv.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(this.mTitle)) {
            this.mTitleTv.setVisibility(View.VISIBLE);
            this.mTitleTv.setText(this.mTitle);
        } else {
            this.mTitleTv.setVisibility(View.GONE);
        }
        // Empty content leaves whatever text the layout already has instead of clearing it; the
        // button texts below follow the same rule.
        if (!TextUtils.isEmpty(this.mContent)) {
            this.mContentTv.setText(this.mContent);
        }
        if (this.isContentCenter) {
            this.mContentTv.setGravity(Gravity.CENTER);
        }
        if (!TextUtils.isEmpty(this.mCancelText)) {
            this.mCancelTv.setText(this.mCancelText);
        }
        if (!TextUtils.isEmpty(this.mSureText)) {
            this.mConfirmTv.setText(this.mSureText);
        }
        // A color that resolved to 0 cannot be told apart from not set, so it is skipped and the
        // layout color stays.
        if (this.mLeftColor != 0) {
            this.mCancelTv.setTextColor(this.mLeftColor);
        }
        if (this.mRightColor != 0) {
            this.mConfirmTv.setTextColor(this.mRightColor);
        }
        // Single-button mode hides each button whose text was not supplied, plus the divider. For
        // example, sureText set and cancelText null leaves only the confirm button; if neither
        // text is set, both buttons disappear.
        if (this.isSingleBtn) {
            if (TextUtils.isEmpty(this.mCancelText)) {
                this.mCancelTv.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(this.mSureText)) {
                this.mConfirmTv.setVisibility(View.GONE);
            }
            this.mViewLine.setVisibility(View.GONE);
            // The return skips the block below, which would otherwise make the hidden buttons
            // visible again.
            return;
        }
        // Two-button mode forces both buttons and the divider visible, undoing any earlier GONE
        // state.
        this.mCancelTv.setVisibility(View.VISIBLE);
        this.mConfirmTv.setVisibility(View.VISIBLE);
        this.mViewLine.setVisibility(View.VISIBLE);
    }

    protected void parseBundle(Bundle bundle) {
        if (bundle != null) {
            this.mTitle = bundle.getString(BUILD_TITLE);
            this.mContent = bundle.getString(BUILD_CONTENT);
            this.mCancelText = bundle.getString(BUILD_CANCELTEXT);
            this.mSureText = bundle.getString(BUILD_SURETEXT);
            // Missing color keys give 0, the same unset value initData checks; missing booleans
            // give false.
            this.mLeftColor = bundle.getInt(BUILD_LEFTCOLOR, 0);
            this.mRightColor = bundle.getInt(BUILD_RIGHTCOLOR, 0);
            this.isOutCancel = bundle.getBoolean(BUILD_OUTCANCEL);
            this.isSingleBtn = bundle.getBoolean(BUILD_SINGLE_BTN);
            this.isNoTitle = bundle.getBoolean(BUILD_IS_NO_TITLE);
            this.isContentCenter = bundle.getBoolean(BUILD_CONTENT_CENTER);
        }
    }

    /**
     * Outside taps cancel only when the builder called setOutCancel(true); the builder default is
     * false.
     */
    protected boolean isCanceledOnTouchOutside() {
        return this.isOutCancel;
    }

    /**
     * Returns this so it can be chained directly after getInstance.
     */
    public com.altalia.other.fragment.dialog.ConfirmDialog setConfirmListener(ConfirmDialog.ConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Forwards to the base class's dialog listener, which is separate from ConfirmListener, and
     * returns this for chaining.
     */
    public com.altalia.other.fragment.dialog.ConfirmDialog setConfirmDialogListener(BaseDialogFragment.DialogListener listener) {
        super.setDialogListener(listener);
        return this;
    }

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * No-op implementation so callers can override only onConfirm or only onCancel.
     */
    public static class SimpleConfirmListener implements ConfirmDialog.ConfirmListener {
        public void onCancel() {
        }

        public void onConfirm() {
        }
    }

    /**
     * Collects options through chained setters and converts them into the argument Bundle. build
     * writes every field, including nulls and false, so unset options reach parseBundle as their
     * defaults.
     */
    public static class BundleBuilder implements Serializable {
        private static final long serialVersionUID = -6661153527583106118L;
        private String cancelText;
        private String content;
        private int leftColor;
        private int rightColor;
        private String sureText;
        private String title;
        private boolean isOutCancel = false;
        private boolean isSingleBtn = false;
        private boolean isContentCenter = false;
        private boolean isNoTitle = false;


        public ConfirmDialog.BundleBuilder setIsNoTitle(boolean isNoTitle) {
            this.isNoTitle = isNoTitle;
            return this;
        }

        public ConfirmDialog.BundleBuilder setSingleBtn(boolean isSingleBtn) {
            this.isSingleBtn = isSingleBtn;
            return this;
        }

        public ConfirmDialog.BundleBuilder setOutCancel(boolean isOutCancel) {
            this.isOutCancel = isOutCancel;
            return this;
        }

        public ConfirmDialog.BundleBuilder title(String title) {
            this.title = title;
            return this;
        }

        public ConfirmDialog.BundleBuilder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Takes a color resource id and resolves it at once through the application's resources,
         * so the Bundle carries the final color int rather than the id; setRightColor works the
         * same way.
         */
        public ConfirmDialog.BundleBuilder setLeftColor(int leftColor) {
            this.leftColor = FangApp.getApp().getResources().getColor(leftColor);
            return this;
        }

        public ConfirmDialog.BundleBuilder setRightColor(int rightColor) {
            this.rightColor = FangApp.getApp().getResources().getColor(rightColor);
            return this;
        }

        public ConfirmDialog.BundleBuilder cancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public ConfirmDialog.BundleBuilder setContentCenter(boolean center) {
            this.isContentCenter = center;
            return this;
        }

        public ConfirmDialog.BundleBuilder sureText(String text) {
            this.sureText = text;
            return this;
        }

        /**
         * Resolves the string resource at call time through the application's resources. This and
         * the other int overloads write the same field as their String counterparts, so the last
         * call wins.
         */
        public ConfirmDialog.BundleBuilder title(int strId) {
            this.title = FangApp.getApp().getResources().getString(strId);
            return this;
        }

        public ConfirmDialog.BundleBuilder content(int message) {
            this.content = FangApp.getApp().getResources().getString(message);
            return this;
        }

        public ConfirmDialog.BundleBuilder cancelText(int strId) {
            this.cancelText = FangApp.getApp().getResources().getString(strId);
            return this;
        }

        public ConfirmDialog.BundleBuilder sureText(int strId) {
            this.sureText = FangApp.getApp().getResources().getString(strId);
            return this;
        }

        /**
         * Creates a new Bundle on each call; the builder object itself is never stored in it.
         */
        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putString(ConfirmDialog.BUILD_TITLE, this.title);
            bundle.putString(ConfirmDialog.BUILD_CONTENT, this.content);
            bundle.putString(ConfirmDialog.BUILD_SURETEXT, this.sureText);
            bundle.putString(ConfirmDialog.BUILD_CANCELTEXT, this.cancelText);
            bundle.putInt(ConfirmDialog.BUILD_LEFTCOLOR, this.leftColor);
            bundle.putInt(ConfirmDialog.BUILD_RIGHTCOLOR, this.rightColor);
            bundle.putBoolean(ConfirmDialog.BUILD_OUTCANCEL, this.isOutCancel);
            bundle.putBoolean(ConfirmDialog.BUILD_SINGLE_BTN, this.isSingleBtn);
            bundle.putBoolean(ConfirmDialog.BUILD_IS_NO_TITLE, this.isNoTitle);
            bundle.putBoolean(ConfirmDialog.BUILD_CONTENT_CENTER, this.isContentCenter);
            return bundle;
        }
    }
}
