/*
 * Both helpers build, show and return their dialog, so callers can keep it and dismiss it. The
 * input dialog is a BottomSheetDialog built in code, with the keyboard asked to show.
 */
package com.telnono.lib.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Small dialogs of the lib: a confirmation and the comment/reply input.
 */
public class TipUtil {

    /**
     * Asks to confirm msg; onSure runs only on the confirm button.
     */
    public static AlertDialog getSureTip(Context context, String title, String msg, Runnable onSure) {
        // The cancel button has no listener, so it only closes the dialog. onSure runs from the
        // confirm click, after which AlertDialog closes the dialog itself.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> onSure.run())
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Opens an input at the bottom with the hint; sending non-blank text hands it to onInput and
     * closes the input, blank text is not sent.
     */
    public static BottomSheetDialog showDiscussInput(Activity activity, String hint, OnInput onInput) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // 12 dp converted to pixels, used around the row and to the left of the send text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        EditText editText = new EditText(activity);
        editText.setHint(hint);
        // A width of 0 with weight 1 lets the field take all the width the send text leaves free.
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(activity);
        send.setText("发送");
        send.setPadding(padding, 0, 0, 0);
        send.setOnClickListener(v -> {
            // The text is trimmed, so input that is only whitespace counts as empty and the dialog
            // stays open.
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            onInput.onInput(text);
            dialog.dismiss();
        });
        layout.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // Asks for the soft keyboard to show when the window gets focus. The check covers a
            // dialog that has no window.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
        // Focus is requested after show, so the caret and the keyboard go to the field.
        editText.requestFocus();
        return dialog;
    }

    public interface OnInput {
        void onInput(String text);
    }
}
