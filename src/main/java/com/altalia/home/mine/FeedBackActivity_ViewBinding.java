/*
 * Binds FeedBackActivity's annotated view fields and resource values from a root view and routes
 * back-image clicks to its onClick. unbind reverses the view part, and it may be called only once.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View mTitleLeftImageView;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail here if a view is missing or has the wrong type, instead of
        // failing later at first use.
        target.mFeedBackRadioGroup = Utils.findRequiredViewAsType(source, R.id.feed_back_radioGroup, "field 'mFeedBackRadioGroup'", RadioGroup.class);
        target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.feed_back_content_editText, "field 'mContentEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_back_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        mTitleLeftImageView = view;
        // Debounced listener that forwards to onClick, which applies its own AntiShake check as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Context context = source.getContext();
        Resources resources = context.getResources();
        // Colors, sizes and the image limit are read once at bind time and copied into the
        // activity's fields.
        target.mGrayColor = ContextCompat.getColor(context, R.color.colorGray);
        target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mLineColor = ContextCompat.getColor(context, R.color.colorSmallLine);
        target.mTextSize1 = resources.getDimensionPixelSize(R.dimen.text_size1);
        target.mTextSize3 = resources.getDimensionPixelSize(R.dimen.text_size3);
        target.mLineHeight = resources.getDimensionPixelSize(R.dimen.standard_line_size);
        target.mPadding = resources.getDimensionPixelSize(R.dimen.standard_margin);
        target.mDrawablePadding = resources.getDimensionPixelSize(R.dimen.standard_s_small_margin);
        target.mMaxImageCount = resources.getInteger(R.integer.max_image_selected);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFeedBackRadioGroup = null;
        target.mContentEditText = null;
        target.mRecyclerView = null;

        // The listener is cleared so the view no longer holds the activity.
        mTitleLeftImageView.setOnClickListener(null);
        mTitleLeftImageView = null;
    }
}
