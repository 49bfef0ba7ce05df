/*
 * Butterknife binding for the comment title holder. It finds the four views by id and loads the
 * three dimension fields from the resources of the source view's context.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class DynamicsDetailItemTitleViewHolder_ViewBinding implements Unbinder {
    private DynamicsDetailItemTitleViewHolder target;

    public DynamicsDetailItemTitleViewHolder_ViewBinding(DynamicsDetailItemTitleViewHolder target,
            View source) {
        this.target = target;

        target.mCommentLayout = Utils.findRequiredView(source, R.id.detail_comment_layout, "field 'mCommentLayout'");
        target.mCommentTitleTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_comment_title_textView, "field 'mCommentTitleTextView'", TextView.class);
        target.mYellowLineView = Utils.findRequiredView(source, R.id.dynamics_details_title_comment_line_view, "field 'mYellowLineView'");
        target.titleItemLine = Utils.findRequiredView(source, R.id.dynamics_details_title_item_line_view, "field 'titleItemLine'");

        // getDimensionPixelSize rounds each dimension to whole pixels, and a non-zero size never
        // becomes 0.
        Resources res = source.getContext().getResources();
        target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_x_margin);
        target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
        target.mSVpadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws because target is already null. Only the view fields are
        // cleared; the int dimensions stay on the holder.
        DynamicsDetailItemTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentLayout = null;
        target.mCommentTitleTextView = null;
        target.mYellowLineView = null;
        target.titleItemLine = null;
    }
}
