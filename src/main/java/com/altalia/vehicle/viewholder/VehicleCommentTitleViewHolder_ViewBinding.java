/*
 * Fills the comment header holder's two text views and its title format string from the row's root
 * view. unbind later clears the views.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleCommentTitleViewHolder_ViewBinding implements Unbinder {
    private VehicleCommentTitleViewHolder target;

    public VehicleCommentTitleViewHolder_ViewBinding(VehicleCommentTitleViewHolder target,
            View source) {
        this.target = target;

        // If either id is missing from the header layout, this throws here instead of failing
        // later in updateData.
        target.mTitleNumberView = Utils.findRequiredViewAsType(source, R.id.title_number_textView, "field 'mTitleNumberView'", TextView.class);
        target.mMoreViewTextView = Utils.findRequiredViewAsType(source, R.id.more_view_textView, "field 'mMoreViewTextView'", TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mCommentTitleStr = res.getString(R.string.comment_title_str);
    }

    @Override
    public void unbind() {
        VehicleCommentTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleNumberView = null;
        target.mMoreViewTextView = null;
    }
}
