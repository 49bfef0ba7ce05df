/*
 * Fills HomeInfoTitleViewHolder's seven view fields and two pixel sizes from its item layout, and
 * clears those view fields again on unbind.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class HomeInfoTitleViewHolder_ViewBinding implements Unbinder {

    private HomeInfoTitleViewHolder target;

    public HomeInfoTitleViewHolder_ViewBinding(HomeInfoTitleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is missing from
        // source, and the typed lookups also throw if the view is not a TextView.
        target.mCommentLayout = Utils.findRequiredView(source, R.id.detail_comment_layout, "field 'mCommentLayout'");
        target.mCommentTitleTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_comment_title_textView, "field 'mCommentTitleTextView'", TextView.class);
        target.mYellowLineView = Utils.findRequiredView(source, R.id.dynamics_details_title_comment_line_view, "field 'mYellowLineView'");
        target.mRecommendTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_info_title_textView, "field 'mRecommendTitleTextView'", TextView.class);
        target.mLineView = Utils.findRequiredView(source, R.id.home_info_title_line_view, "field 'mLineView'");
        target.mVLineView = Utils.findRequiredView(source, R.id.home_info_title_v_line_view, "field 'mVLineView'");
        target.mTitleLayout = Utils.findRequiredView(source, R.id.home_info_title_layout, "field 'mTitleLayout'");

        // The holder's constructor reads mTextSize3 to size its line views, so this value must be
        // in place before that code runs.
        Resources resources = source.getContext().getResources();
        target.mVPadding = resources.getDimensionPixelSize(R.dimen.standard_x_margin);
        target.mTextSize3 = resources.getDimensionPixelSize(R.dimen.text_size3);
    }

    @Override
    public void unbind() {
        HomeInfoTitleViewHolder target = this.target;
        // A second unbind finds target null and throws. The two pixel sizes stay in the holder
        // because they hold no view references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommentLayout = null;
        target.mCommentTitleTextView = null;
        target.mYellowLineView = null;
        target.mRecommendTitleTextView = null;
        target.mLineView = null;
        target.mVLineView = null;
        target.mTitleLayout = null;
    }
}
