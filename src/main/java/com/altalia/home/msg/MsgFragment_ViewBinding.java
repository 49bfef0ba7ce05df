/*
 * Wires a MsgFragment to its inflated layout. The constructor finds the three count labels, three
 * icons, three divider lines and three clickable rows in the given root view and stores them in
 * the fragment's fields. Clicks on all three rows go to the fragment's single onClick, and one
 * dimension resource is read into the fragment. unbind undoes this once: it nulls the fragment
 * fields and detaches the three click listeners, and any later call throws.
 */
package com.altalia.home.msg;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class MsgFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MsgFragment target;

    /**
     * These row views are kept only so that unbind can remove their click listeners; the fragment
     * itself gets no reference to them.
     */
    private View commentMainLayout;
    private View thumbsUpMainLayout;
    private View noticeMainLayout;

    @UiThread
    public MsgFragment_ViewBinding(final MsgFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout without any of these views fails here instead of leaving a null field.
        target.mCommentNumTextView = Utils.findRequiredViewAsType(source, R.id.msg_comment_num_textView, "field 'mCommentNumTextView'", TextView.class);
        target.mNoticeNumTextView = Utils.findRequiredViewAsType(source, R.id.msg_notice_num_textView, "field 'mNoticeNumTextView'", TextView.class);
        target.mThumbsUpTextView = Utils.findRequiredViewAsType(source, R.id.msg_thumbs_up_textView, "field 'mThumbsUpTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.msg_comment_main_layout, "method 'onClick'");
        commentMainLayout = view;
        // All three rows share target.onClick, which must tell them apart by the clicked view's
        // id; the debouncing wrapper drops a click that arrives before it has re-enabled itself
        // after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_thumbs_up_main_layout, "method 'onClick'");
        thumbsUpMainLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_notice_main_layout, "method 'onClick'");
        noticeMainLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The order is fixed as comment, thumbs-up, notice, and every lookup is required, so no
        // element is null and the filtered array always holds three views.
        target.mImageViews = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.msg_comment_imageView, "field 'mImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.msg_thumbs_up_imageView, "field 'mImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.msg_notice_imageView, "field 'mImageViews'", ImageView.class));
        target.mLineViews = Utils.arrayFilteringNull(
                Utils.findRequiredView(source, R.id.msg_line1, "field 'mLineViews'"),
                Utils.findRequiredView(source, R.id.msg_line2, "field 'mLineViews'"),
                Utils.findRequiredView(source, R.id.msg_line3, "field 'mLineViews'"));
        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density, so the fragment receives a ready-to-use pixel value.
        target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    }

    @Override
    public void unbind() {
        MsgFragment target = this.target;
        // The target is cleared before the fields, so any repeated unbind call trips this check
        // and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentNumTextView = null;
        target.mNoticeNumTextView = null;
        target.mThumbsUpTextView = null;
        target.mImageViews = null;
        target.mLineViews = null;

        // Each anonymous listener captures the fragment, so removing them stops the row views from
        // keeping the fragment reachable.
        commentMainLayout.setOnClickListener(null);
        commentMainLayout = null;
        thumbsUpMainLayout.setOnClickListener(null);
        thumbsUpMainLayout = null;
        noticeMainLayout.setOnClickListener(null);
        noticeMainLayout = null;
    }
}
