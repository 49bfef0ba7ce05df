/*
 * Wires a QuickAccessItemViewHolder to its cell layout. The required image and text views are
 * found by id and stored in the holder, and clicks on quick_access_item_main_layout reach
 * onViewClick through a debouncing listener. mSpace is read from resources in pixels. unbind
 * clears the fields and the listener, and it throws if it is called a second time.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class QuickAccessItemViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as cleared.
     */
    private QuickAccessItemViewHolder target;

    private View mMainLayoutView;

    public QuickAccessItemViewHolder_ViewBinding(final QuickAccessItemViewHolder viewHolder, View view) {
        target = viewHolder;

        // A missing id throws IllegalStateException naming the field, so the layout must provide
        // both views.
        viewHolder.mImageView = Utils.findRequiredViewAsType(view, R.id.quick_access_item_imageView, "field 'mImageView'", ImageView.class);
        viewHolder.mTextView = Utils.findRequiredViewAsType(view, R.id.quick_access_item_textView, "field 'mTextView'", TextView.class);

        // Looked up only for its click, and kept so that unbind can remove the listener.
        mMainLayoutView = Utils.findRequiredView(view, R.id.quick_access_item_main_layout, "method 'onViewClick'");
        mMainLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onViewClick(view);
            }
        });

        Context context = view.getContext();
        Resources resources = context.getResources();
        // getDimensionPixelSize rounds standard_big_margin to whole pixels.
        viewHolder.mSpace = resources.getDimensionPixelSize(R.dimen.standard_big_margin);
    }

    @Override
    public void unbind() {
        QuickAccessItemViewHolder viewHolder = target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind throws instead of touching already nulled fields.
        target = null;

        viewHolder.mImageView = null;
        viewHolder.mTextView = null;

        mMainLayoutView.setOnClickListener(null);
        mMainLayoutView = null;
    }
}
