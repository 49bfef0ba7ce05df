/*
 * Shows a bottom-anchored dialog holding a six-column emoji grid and returns the grid's measured
 * height. The dialog, adapter and item list are built on the first showEmojiDialog call only, and
 * later calls just show the same dialog again, so the listener and EditText passed to those calls
 * are not used. A cancel is forwarded to whichever listener setOnCancelListener stored last.
 * hiddenEmoji dismisses without cancelling.
 */
package com.altalia.emoji.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.SDKUtils;

import io.github.rockerhieu.emojicon.EmojiconsData;
import io.github.rockerhieu.emojicon.emoji.Objects;

import java.util.ArrayList;

public final class EmojiDialog {

    /**
     * Created on the first show and kept afterwards; null until then.
     */
    private Dialog mDialog;
    private DialogInterface.OnCancelListener mOnCancelListener;
    /**
     * Height measured while the grid was first built, returned by every later show without
     * measuring again.
     */
    private int mHeight;

    /**
     * Returns the grid height in pixels as measured on the first call.
     */
    public int showEmojiDialog(Context ctx, OnItemClickListener<EmojiconsData> onItemClickListener, final EditText editText) {
        if (mDialog == null) {
            mDialog = new Dialog(ctx, R.style.CommonTopRoundDialogStyle_bottom);
            mDialog.setContentView(R.layout.fragment_emoji_layout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // The stored listener is read only when a cancel happens, so setOnCancelListener may
            // be called before or after the dialog exists.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mOnCancelListener != null) {
                        mOnCancelListener.onCancel(dialog);
                    }
                }
            });
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // No dimming is applied behind the dialog.
            attributes.dimAmount = 0.0f;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(attributes);
            int color = SDKUtils.getColor(ctx, R.color.colorTransparent);
            Resources resources = ctx.getResources();
            int dividerSize = resources.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
            RecyclerView recyclerView = mDialog.findViewById(R.id.emoji_recyclerView);
            // Decoding bounds only gives the emoji's pixel width without allocating a bitmap; that
            // one width is used for all six columns.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, com.telnono.lib.R.drawable.emoji_1f60d, options);
            // spread the space left by six emoji columns over seven gaps
            int screenWidth = DeviceUtils.getScreenWidthAndHeight(ctx, true);
            // Example: a 1080 px screen and 120 px emoji leave 1080 - 720 = 360 px, so each gap is
            // 360 / 7 = 51 px after integer division.
            int padding = screenWidth - options.outWidth * 6;
            padding = padding / 7;
            int topPadding = resources.getDimensionPixelOffset(R.dimen.standard_small_margin);
            // The left padding is half a gap and the right padding zero; the vertical divider
            // added below is a full gap wide.
            recyclerView.setPadding(padding / 2, topPadding, 0, topPadding);
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ctx)
                    .color(color)
                    .size(dividerSize)
                    .build());
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(ctx)
                    .color(color)
                    .size(padding)
                    .build());
            recyclerView.setLayoutManager(new GridLayoutManager(ctx, 6, RecyclerView.VERTICAL, false));
            EmojiAdapter adapter = new EmojiAdapter(ctx, onItemClickListener, editText);
            recyclerView.setAdapter(adapter);
            // The capacity is only a starting size; the list grows to hold every entry of
            // Objects.DATA plus one.
            ArrayList<EmojiconsData> arrayList = new ArrayList<>(25);
            int length = Objects.DATA.length;
            for (int i = 0; i < length; i++) {
                EmojiconsData data = new EmojiconsData();
                data.type = 0;
                data.emojicon = Objects.DATA[i];
                arrayList.add(data);
            }
            // One extra entry of type 1 with no emojicon goes after all emoji, giving the last
            // cell its own view type.
            EmojiconsData data = new EmojiconsData();
            data.type = 1;
            arrayList.add(data);
            adapter.updateData(arrayList);
            // Measuring with UNSPECIFIED lets the grid report its full content height before the
            // dialog is shown; this is the height returned.
            recyclerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mHeight = recyclerView.getMeasuredHeight();
        }
        mDialog.show();
        return mHeight;
    }

    /**
     * Dismissing does not fire the cancel listener; before the first show this does nothing.
     */
    public void hiddenEmoji() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

}
