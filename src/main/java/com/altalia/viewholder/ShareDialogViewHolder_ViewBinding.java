/*
 * Connects a ShareDialogViewHolder to its item view. It fills the icon and title fields and sends
 * taps on the main layout through a DebouncingOnClickListener to the holder's onClick(). unbind()
 * nulls the fields and detaches that listener, and it throws if called a second time.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class ShareDialogViewHolder_ViewBinding implements Unbinder {
    private ShareDialogViewHolder target;
    /**
     * The clickable layout has no field in the holder, so this reference is the only way unbind()
     * can reach it to remove the listener.
     */
    private View mShareDialogItemMainLayoutView;

    public ShareDialogViewHolder_ViewBinding(final ShareDialogViewHolder target, View source) {
        this.target = target;

        target.mShareDialogItemImageView = Utils.findRequiredViewAsType(source, R.id.share_dialog_item_imageView, "field 'mShareDialogItemImageView'", ImageView.class);
        target.mShareDialogItemTextView = Utils.findRequiredViewAsType(source, R.id.share_dialog_item_textView, "field 'mShareDialogItemTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.share_dialog_item_main_layout, "method 'onClick'");
        mShareDialogItemMainLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialogViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the cleanup is what makes a second call fail above.
        this.target = null;

        target.mShareDialogItemImageView = null;
        target.mShareDialogItemTextView = null;

        mShareDialogItemMainLayoutView.setOnClickListener(null);
        mShareDialogItemMainLayoutView = null;
    }
}
