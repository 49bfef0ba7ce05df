/*
 * Binds CampPublishCommentActivity's annotated views, its close-icon click handler and its max
 * image count, and releases them in unbind. The one-argument constructor uses the window's decor
 * view as the lookup root.
 */
package com.altalia.home.camp;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampPublishCommentActivity_ViewBinding implements Unbinder {
    private CampPublishCommentActivity target;

    /**
     * Kept so unbind can detach its click listener.
     */
    private View view7f0b0ae0;

    public CampPublishCommentActivity_ViewBinding(CampPublishCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CampPublishCommentActivity_ViewBinding(final CampPublishCommentActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if a required view is missing or of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_comment_img_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mScoreRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_comment_score_ratingBar, "field 'mScoreRatingBar'", RatingBar.class);
        target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.camp_comment_content_editText, "field 'mContentEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        view7f0b0ae0 = view;
        // ButterKnife's debouncing wrapper forwards to onClick, which also filters repeats with
        // AntiShake.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        Resources res = source.getContext().getResources();
        target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
    }

    @Override
    public void unbind() {
        CampPublishCommentActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mScoreRatingBar = null;
        target.mContentEditText = null;

        // Clearing the listener stops the view from keeping the activity referenced.
        view7f0b0ae0.setOnClickListener(null);
        view7f0b0ae0 = null;
    }
}
