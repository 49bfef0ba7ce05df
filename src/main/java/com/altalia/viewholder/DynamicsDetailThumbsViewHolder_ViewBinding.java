/*
 * Attaches a DynamicsDetailThumbsViewHolder to its item view and later detaches it. The
 * constructor looks up each required child by id, stores it in the holder's fields, and routes
 * clicks on the thumbs layout and the thumbs-up text to the holder's onClick through debouncing
 * listeners. It also copies colours, pixel sizes and a string from resources into the holder.
 * unbind nulls the view fields and removes both listeners, and only one call is allowed.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class DynamicsDetailThumbsViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its "already cleared"
     * signal.
     */
    private DynamicsDetailThumbsViewHolder target;

    /**
     * Kept only so unbind can remove the click listener it installs.
     */
    private View view7f0b0403;

    private View view7f0b0404;

    /**
     * source is the item's root view; every id below must exist under it, or the lookup fails with
     * an exception naming the field.
     */
    public DynamicsDetailThumbsViewHolder_ViewBinding(final DynamicsDetailThumbsViewHolder target,
                                                      View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dynamics_details_title_item_thumbs_up_layout,
                "field 'mThumbsLayout' and method 'onClick'");
        target.mThumbsLayout = view;
        view7f0b0403 = view;
        // The debouncing listener drops a second click that arrives while one is still pending, so
        // rapid taps reach target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dynamics_details_title_item_thumbs_up_textView,
                "field 'mThumbsUpTextView' and method 'onClick'");
        // castView checks that the found view is a TextView for the typed field, while the untyped
        // view is kept for listener removal.
        target.mThumbsUpTextView = Utils.castView(view, R.id.dynamics_details_title_item_thumbs_up_textView, "field 'mThumbsUpTextView'", TextView.class);
        view7f0b0404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPraiseLayout = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_item_praise_layout, "field 'mPraiseLayout'", LinearLayout.class);
        target.thumbFirstView = Utils.findRequiredView(source, R.id.thumb_first_view, "field 'thumbFirstView'");
        target.mCommentTitleTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_comment_title_textView, "field 'mCommentTitleTextView'", TextView.class);
        target.commentLayout = Utils.findRequiredView(source, R.id.detail_comment_layout, "field 'commentLayout'");
        target.lineView2 = Utils.findRequiredView(source, R.id.dynamics_details_title_item_line_view, "field 'lineView2'");

        // Colours and sizes are resolved through the item view's own context, so they follow its
        // theme and configuration.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
        target.mSmallerAvatarSize = resources.getDimensionPixelSize(R.dimen.loading_view_small_size);
        target.mTextSize3 = resources.getDimensionPixelSize(R.dimen.text_size3);
        target.mVerticalMargin = resources.getDimensionPixelSize(R.dimen.vertical_margin);
        target.mImageHorizontalMargin = resources.getDimensionPixelSize(R.dimen.standard_micro_margin);
        target.mCommentTitleStr = resources.getString(R.string.comment_title_str);
    }

    @Override
    public void unbind() {
        DynamicsDetailThumbsViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThumbsLayout = null;
        target.mThumbsUpTextView = null;
        target.mPraiseLayout = null;
        target.thumbFirstView = null;
        target.mCommentTitleTextView = null;
        target.commentLayout = null;
        target.lineView2 = null;

        // Clearing the listeners drops the anonymous listeners, which hold the holder.
        view7f0b0403.setOnClickListener(null);
        view7f0b0403 = null;
        view7f0b0404.setOnClickListener(null);
        view7f0b0404 = null;
    }
}
