/*
 * A centered, slightly dimmed dialog that spins the image in progress_hud while work runs. The
 * static show overloads build, style and display an instance and return it so the caller can
 * dismiss it. Whenever window focus changes, the spin animation restarts.
 */
package com.altalia.other.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import com.altalia.main.R;

public class ProgressHUD extends Dialog {
    private Context context;

    public ProgressHUD(Context context) {
        super(context);
        this.context = context;
    }

    public ProgressHUD(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both gaining and losing focus. If the layout or the animation is missing,
        // nothing happens.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_rote);
        if (imageView != null && animation != null)
            imageView.startAnimation(animation);
    }


    public static ProgressHUD show(Context context, CharSequence message, boolean cancelable) {
        // Uses the ProgressHUD style, and the content view is set before the window is adjusted
        // and shown.
        ProgressHUD dialog = new ProgressHUD(context, R.style.ProgressHUD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_hud);
        dialog.setCancelable(cancelable);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 0.2 dims the content behind the dialog only slightly.
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }

    public static ProgressHUD show(Context context, @StringRes int stringId, boolean cancelable) {
        // Resolves the string resource, then delegates to the main overload.
        return show(context, context.getString(stringId), cancelable);
    }

    public static ProgressHUD show(Context context, boolean cancelable) {
        // Uses the default loading string as the message.
        return show(context, context.getString(R.string.dialog_progress_loading), cancelable);
    }
}
