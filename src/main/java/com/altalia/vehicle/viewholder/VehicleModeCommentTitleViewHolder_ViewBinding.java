/*
 * Attaches a VehicleModeCommentTitleViewHolder to its item view. It finds the title and 'more'
 * text views by id, failing at construction if either is missing or not a TextView. It also loads
 * the comment-title format string from resources. unbind releases the holder and clears both view
 * fields but leaves the string set.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleModeCommentTitleViewHolder_ViewBinding implements Unbinder {
    private VehicleModeCommentTitleViewHolder target;

    public VehicleModeCommentTitleViewHolder_ViewBinding(VehicleModeCommentTitleViewHolder target,
                                                         View source) {
        this.target = target;

        target.mTitleNumberView = Utils.findRequiredViewAsType(source, R.id.title_number_textView,
                "field 'mTitleNumberView'", TextView.class);
        target.mMoreViewTextView = Utils.findRequiredViewAsType(source, R.id.more_view_textView,
                "field 'mMoreViewTextView'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mCommentTitleStr = res.getString(R.string.comment_title_str);
    }

    @Override
    public void unbind() {
        VehicleModeCommentTitleViewHolder target = this.target;
        // Unbinding twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleNumberView = null;
        target.mMoreViewTextView = null;

    }
}
