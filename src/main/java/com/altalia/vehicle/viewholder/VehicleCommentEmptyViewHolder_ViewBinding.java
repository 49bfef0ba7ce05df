/*
 * Connects the empty-comment holder's click handler to the common_textView view and sets its two
 * dimension fields. The view is kept so unbind can remove the listener.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class VehicleCommentEmptyViewHolder_ViewBinding implements Unbinder {
    private VehicleCommentEmptyViewHolder target;

    public VehicleCommentEmptyViewHolder_ViewBinding(final VehicleCommentEmptyViewHolder target, View source) {
        this.target = target;

        // The error message names the onClick method, so a missing common_textView view fails at
        // binding time.
        View view = Utils.findRequiredView(source, R.id.common_textView, "method 'onClick'");
        commonTextView = view;
        // Taps are debounced before they reach the holder's onClick. The holder also runs its own
        // AntiShake check after that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mBigMargin = res.getDimensionPixelSize(R.dimen.standard_big_margin);
        target.mDrawablePadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    }

    /**
     * After clearing target, this removes the click listener so the view no longer calls into the
     * holder. A second call throws.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        commonTextView.setOnClickListener(null);
        commonTextView = null;
    }

    private View commonTextView;
}
