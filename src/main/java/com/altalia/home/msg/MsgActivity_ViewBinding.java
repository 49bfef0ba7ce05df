/*
 * Connects MsgActivity's view fields and click handling to the views found under one root view,
 * and undoes that connection on unbind. The constructor looks up each required view by id and
 * checks its type where the field has a specific type. It routes clicks on five views to the
 * single target.onClick through debouncing listeners, and reads three dimension resources into the
 * activity's pixel fields. unbind clears the activity's fields, detaches every listener and drops
 * its own view references. It may run only once; a second call throws.
 */
package com.altalia.home.msg;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

/**
 * Holds the activity until unbind nulls it, and that null is how a repeated unbind is detected.
 */
public final class MsgActivity_ViewBinding implements Unbinder {
    private MsgActivity target;

    /**
     * These five references exist so unbind can remove each click listener later; of them, only
     * the comment layout is also stored on the activity.
     */
    private View msgCommentMainLayoutView;
    private View msgPrivateLetterMainLayoutView;
    private View msgThumbsUpMainLayoutView;
    private View msgNoticeMainLayoutView;
    private View titleLayoutLeftImageView;

    public MsgActivity_ViewBinding(MsgActivity target) {
        // The window's decor view is used as the root, so every id below is searched for across
        // the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public MsgActivity_ViewBinding(final MsgActivity target, View source) {
        this.target = target;

        // If the id is missing or the view is not an ImageView, the lookup throws, and the quoted
        // text names the field in that error.
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.msg_private_letter_imageView, "field 'imageView1'", ImageView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.msg_comment_imageView, "field 'imageView2'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.msg_thumbs_up_imageView, "field 'imageView3'", ImageView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.msg_notice_imageView, "field 'imageView4'", ImageView.class);
        // The four line views are bound as plain View, so no type check applies to them.
        target.view = Utils.findRequiredView(source, R.id.msg_line, "field 'view'");
        target.view1 = Utils.findRequiredView(source, R.id.msg_line1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.msg_line2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.msg_line3, "field 'view3'");
        target.mPrivateLetterNumTextView = Utils.findRequiredViewAsType(source, R.id.msg_private_letter_num_textView, "field 'mPrivateLetterNumTextView'", TextView.class);
        target.mCommentNumTextView = Utils.findRequiredViewAsType(source, R.id.msg_comment_num_textView, "field 'mCommentNumTextView'", TextView.class);
        target.mNoticeNumTextView = Utils.findRequiredViewAsType(source, R.id.msg_notice_num_textView, "field 'mNoticeNumTextView'", TextView.class);
        target.mThumbsUpTextView = Utils.findRequiredViewAsType(source, R.id.msg_thumbs_up_textView, "field 'mThumbsUpTextView'", TextView.class);
        // The title must be a CTextView in the layout, or binding fails here.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'mTitleView'", CTextView.class);
        View view;
        // This view is both stored on the activity and wired to onClick, which is why the
        // description mentions a field and a method.
        view = Utils.findRequiredView(source, R.id.msg_comment_main_layout, "field 'msgCommentMainLayout' and method 'onClick'");
        target.msgCommentMainLayout = view;
        msgCommentMainLayoutView = view;
        // The debouncing listener filters out rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // All five clickable views call the same target.onClick, so that method must tell them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.msg_private_letter_main_layout, "method 'onClick'");
        msgPrivateLetterMainLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_thumbs_up_main_layout, "method 'onClick'");
        msgThumbsUpMainLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_notice_main_layout, "method 'onClick'");
        msgNoticeMainLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        titleLayoutLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Dimensions are read as whole pixel sizes; getDimensionPixelSize rounds a non-zero value
        // to at least one pixel.
        Resources res = source.getContext().getResources();
        target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
        target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.viewSize18 = res.getDimensionPixelSize(R.dimen.standard_x_margin);
    }

    @Override
    public void unbind() {
        // The target is copied and the field nulled before anything is cleared, so a second unbind
        // reaches the check and throws instead of touching stale views.
        MsgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.imageView4 = null;
        target.view = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.mPrivateLetterNumTextView = null;
        target.mCommentNumTextView = null;
        target.mNoticeNumTextView = null;
        target.mThumbsUpTextView = null;
        target.mTitleView = null;
        target.msgCommentMainLayout = null;

        // Removing the listeners stops the views from keeping the activity alive through the
        // anonymous listener objects.
        msgCommentMainLayoutView.setOnClickListener(null);
        msgCommentMainLayoutView = null;
        msgPrivateLetterMainLayoutView.setOnClickListener(null);
        msgPrivateLetterMainLayoutView = null;
        msgThumbsUpMainLayoutView.setOnClickListener(null);
        msgThumbsUpMainLayoutView = null;
        msgNoticeMainLayoutView.setOnClickListener(null);
        msgNoticeMainLayoutView = null;
        titleLayoutLeftImageView.setOnClickListener(null);
        titleLayoutLeftImageView = null;
    }
}
