/*
 * Builds a bottom sheet entirely in code. builder creates a vertical layout holding an item
 * container and a fixed cancel row, then wraps it in a dialog whose window is transparent,
 * bottom-aligned and full width. Every other method uses the dialog or container that builder
 * creates, so builder must be called first. addSheetItem appends rows above the cancel row, and
 * show displays the dialog.
 */
package com.altalia.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of choices coming up from the bottom, with a cancel row: call builder() first, add the
 * items, then show(). A tap on an item closes the sheet and calls its listener with the item's
 * index (from 1).
 */
public class ActionSheetDialog {
    public enum SheetItemColor {
        /**
         * ARGB colours used for the item text.
         */
        Black(0xFF333333), Red(0xFFF84E4E);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mItemsLayout;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mItemsLayout = new LinearLayout(mContext);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(mItemsLayout);
        // The cancel row only dismisses the dialog and calls no listener.
        TextView cancel = row("取消", 0xFF999999);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        root.addView(cancel);
        mDialog = new Dialog(mContext);
        // The title feature is removed before setContentView, the order the dialog window
        // requires.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent background lets the white root show edge to edge, and the width is
            // set through the window attributes so the sheet spans the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // 14 dp of vertical padding converted to pixels, for example 42 px above and below at
        // density 3.
        int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(int strRes, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is read from the container's child count before the row is added, so items are
        // numbered from 1 in the order they are added.
        final int which = mItemsLayout.getChildCount() + 1;
        // A null colour falls back to Black.
        TextView item = row(mContext.getString(strRes), (color == null ? SheetItemColor.Black : color).color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs; with a null listener, a tap only
                // closes it.
                mDialog.dismiss();
                if (listener != null) listener.onClick(which);
            }
        });
        mItemsLayout.addView(item);
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
