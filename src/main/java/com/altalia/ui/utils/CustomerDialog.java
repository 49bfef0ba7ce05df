/*
 * Builds and shows two kinds of dialog from settings collected on a fluent builder. The first is a
 * centered message dialog with a confirm and a cancel button, which reports clicks to a
 * DialogButtonClickListener. The second is a full-width sheet at the bottom of the screen that
 * lists whatever RecyclerView adapter was set, with a close button. Each create method reads the
 * builder fields, shows the dialog and returns it. Set the activity before calling either method.
 */
package com.altalia.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.utils.DeviceUtils;

public class CustomerDialog {

    /**
     * Each setter returns the same builder so calls can be chained. Fields left unset keep their
     * defaults: 0 for resource ids, null for objects.
     */
    public static class DialogBuilder {
        private Activity                              activity;
        /**
         * 对齐方式
         */
        private int                                   gravity        = Gravity.CENTER_VERTICAL;
        /**
         * content
         */
        private int                                   contentRes;
        /**
         * right button text
         */
        private int                                   rightButtonRes;
        /**
         * left button text
         */
        private int                                   leftButtonRes;

        /**
         * Lowest-priority source for the message. It is used only when neither a spannable string
         * nor a content resource is set.
         */
        private String                                contentStr;
        private RecyclerView.Adapter                  mAdapter;
        private SpannableString spannableString;

        /**
         * Only createDialog applies this, and only to the message text inside the dialog. The
         * dialog window is always centered. The default is CENTER_VERTICAL.
         */
        public DialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilder setSpannableString(SpannableString spannableString) {
            this.spannableString = spannableString;
            return this;
        }

        public DialogBuilder setActivity(Activity act) {
            activity = act;
            return this;
        }

        public DialogBuilder setContentStr(String strContent) {
            contentStr = strContent;
            return this;
        }

        public DialogBuilder setContentRes(int resContent) {
            contentRes = resContent;
            return this;
        }

        public DialogBuilder setAdapter(RecyclerView.Adapter adapter) {
            mAdapter = adapter;
            return this;
        }

        public DialogBuilder setLeftButtonRes(int resLeft) {
            leftButtonRes = resLeft;
            return this;
        }

        public DialogBuilder setRightButtonRes(int resRight) {
            rightButtonRes = resRight;
            return this;
        }

        // common dialog
        public Dialog createDialog(final DialogButtonClickListener listener) {
            // The window is centered and its height wraps the content. Its width comes from
            // DeviceUtils, computed for the activity.
            final Dialog dialog = new Dialog(activity, R.style.CommonRoundDialogStyle);
            dialog.setContentView(R.layout.dialog_common_layout);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.height = LayoutParams.WRAP_CONTENT;
            lp.width = DeviceUtils.getNormalDialogWidthOrHeight(activity, true);
            dialogWindow.setAttributes(lp);
            TextView contentView = (TextView) dialog.findViewById(R.id.dialog_common_content_textView);
            contentView.setGravity(gravity);
            // The message is chosen by priority: spannable string, then resource, then plain
            // string. For example, with contentRes and contentStr both set, the string is ignored.
            // If none is set, the layout's own text stays.
            if (spannableString != null) {
                contentView.setText(spannableString);
            } else if (contentRes != 0) {
                contentView.setText(contentRes);
            } else if (!TextUtils.isEmpty(contentStr)) {
                contentView.setText(contentStr);
            }

            TextView rightButton = (TextView) dialog.findViewById(R.id.dialog_common_confirm_textView);
            // A resource id of 0 keeps the label defined in the layout. The same rule holds for
            // the left button.
            if (rightButtonRes != 0) {
                rightButton.setText(rightButtonRes);
            }

            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled before onConfirm runs. With a null listener the
                    // button only closes the dialog.
                    dialog.cancel();
                    if (listener != null)
                        listener.onConfirm();
                }
            });

            TextView leftButton = (TextView) dialog.findViewById(R.id.dialog_common_cancel_textView);
            if (leftButtonRes != 0) {
                leftButton.setText(leftButtonRes);
            }

            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the confirm button, but reports onCancel.
                    dialog.cancel();
                    if (listener != null)
                        listener.onCancel();
                }
            });
            // Tapping outside the dialog or pressing back closes it without calling onConfirm or
            // onCancel, because no cancel listener is set on the dialog itself.
            dialog.setCanceledOnTouchOutside(true);
            // The dialog is already visible when returned, so callers use the result only to
            // dismiss it or query it.
            dialog.show();
            return dialog;
        }

        /**
         * Ignores the content, gravity and button settings and uses only the activity and the
         * adapter. The window is as wide as the screen and sits at the bottom.
         */
        public Dialog createIosDialog() {
            // Dialog 使用
            final Dialog dialog = new Dialog(activity, R.style.CommonTopRoundDialogStyle_bottom);
            dialog.setContentView(R.layout.share_dialog_layout);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);

            View closeView = dialog.findViewById(R.id.share_dialog_cancel_textView);
            // Uses dismiss rather than cancel, so any cancel listener set by a caller is not
            // triggered here.
            closeView.setOnClickListener(v -> dialog.dismiss());

            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.share_dialog_recyclerView);
            recyclerView.setPadding(0, 0, 0, 0);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                    .colorResId(R.color.item_line_color)
                    .sizeResId(R.dimen.smaller_line_size).build());
            // Without an adapter the list stays empty, but the dialog still shows with its close
            // button and dividers.
            if (mAdapter != null) {
                recyclerView.setAdapter(mAdapter);
            }
            dialog.show();
            return dialog;
        }
    }

    // Callback interface that allows us to notify the caller
    // that user clicked on a button.
    public interface DialogButtonClickListener {
        /**
         * Called after the right-hand button closes the dialog.
         */
        void onConfirm();
        /**
         * Called after the left-hand button closes the dialog, not when it is dismissed by
         * touching outside.
         */
        void onCancel();
    }
}
