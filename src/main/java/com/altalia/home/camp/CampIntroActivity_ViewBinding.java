/*
 * Fills CampIntroActivity's editor field under a root view, routes back-icon clicks to onClick
 * through a debouncing listener, and loads the gray text color and text size in pixels. unbind
 * releases the editor and the click listener, and only once.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 *  Description : 营地介绍  viewBinding 类
 */
public final class CampIntroActivity_ViewBinding implements Unbinder {
    private CampIntroActivity target;

    public CampIntroActivity_ViewBinding(CampIntroActivity target) {
        // Searches from the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public CampIntroActivity_ViewBinding(final CampIntroActivity target, View source) {
        this.target = target;

        // Throws if the editor id is missing or is not an EditText.
        target.mIntroContentEditText = Utils.findRequiredViewAsType(source, R.id.camp_intro_content_editText, "field 'mIntroContentEditText'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        mTitleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Context context = source.getContext();
        Resources resources = context.getResources();
        // ContextCompat resolves the color against the given context's theme on every API level.
        target.mColorText = ContextCompat.getColor(context, R.color.theme_gray_color);
        target.mTextSize3 = resources.getDimensionPixelSize(R.dimen.text_size3);
    }

    private View mTitleLeftImageView;

    @Override
    public void unbind() {
        CampIntroActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIntroContentEditText = null;

        // Detaches the listener so the view no longer calls into the activity.
        mTitleLeftImageView.setOnClickListener(null);
        mTitleLeftImageView = null;
    }
}
