/*
 * Shows a dimmed success-style dialog built from an inflated layout holding a title, a message and
 * one button. Builder inflates the layout in its constructor, so its text setters and
 * addViewOnclick write straight into the views it will hand over. build() passes the builder to a
 * private constructor that copies the view and the touch-outside flag. The view is only attached
 * in onCreate, which the framework runs on the first show(), together with the window dimming.
 */
package com.altalia.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.altalia.main.R;

/**
 * <p>App使用的dialog</p>
 */

public class AppSuccessDialog extends Dialog {

    private View view;
    /**
     * Copied from the builder at construction and applied in onCreate, so changing the builder
     * afterwards has no effect on this dialog.
     */
    private boolean cancelTouchOut;
    private Context mContext;

    private AppSuccessDialog(Builder builder) {
        super(builder.context);
        mContext = builder.context;
        cancelTouchOut = builder.cancelTouchOut;
        view = builder.view;
    }

    private AppSuccessDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        mContext = builder.context;
        cancelTouchOut = builder.cancelTouchOut;
        view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchOut);
        Window window = getWindow();
        // Assigning flags replaces any existing window flags with dim-behind only, and 0.5 dims
        // the background to half.
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
    }


    public static final class Builder {
        private Context context;
        private boolean cancelTouchOut;
        private View view;
        private TextView dialogTitleText;
        private TextView dialogMessageText;
        private TextView okBtn;
        /**
         * -1 marks no theme; the constructor sets it to R.style.AppSuccessDialog straight away.
         */
        private int resStyle = -1;

        public Builder(Context context) {
            this.context = context;
            // Inflation must happen first because every setter below writes into the inflated
            // views.
            view();
            style(R.style.AppSuccessDialog);
        }

        private Builder view() {
            this.view = LayoutInflater.from(context).inflate(R.layout.app_success_dialog_layout, null);
            dialogTitleText = (TextView) view.findViewById(R.id.dialog_title_text);
            dialogMessageText = (TextView) view.findViewById(R.id.dialog_message_text);
            okBtn = (TextView) view.findViewById(R.id.ok_btn);
            return this;
        }

        private Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchOut(boolean val) {
            cancelTouchOut = val;
            return this;
        }

        /**
         * The int overload passes a string resource id to TextView, which looks up its text; the
         * String overload sets the text as given.
         */
        public Builder setTitle(int titleRes) {
            dialogTitleText.setText(titleRes);
            return this;
        }

        public Builder setTitle(String title) {
            dialogTitleText.setText(title);

            return this;
        }

        public Builder setMessage(int msgRes) {

            dialogMessageText.setText(msgRes);
            return this;
        }

        public Builder setMessage(String msg) {
            dialogMessageText.setText(msg);

            return this;
        }

        public Builder setBtnText(int okRes) {

            okBtn.setText(okRes);
            return this;
        }

        public Builder setBtnText(String okStr) {

            okBtn.setText(okStr);
            return this;
        }

        /**
         * viewRes must be an id inside this layout; otherwise findViewById returns null and the
         * call throws NullPointerException.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }


        public AppSuccessDialog build() {
            // Selects the themed constructor whenever a style id was recorded, and falls back to
            // the platform default theme for -1.
            if (resStyle != -1) {
                return new AppSuccessDialog(this, resStyle);
            } else {
                return new AppSuccessDialog(this);
            }
        }
    }
}
