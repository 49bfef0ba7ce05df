/*
 * Gives a bottom sheet a fixed pixel height and opens it at that height. Both setContentView
 * overloads let the superclass place the view inside the sheet first, then call setHeight on the
 * view's new parent.
 */
package com.telnono.lib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog whose content is always the given height in pixels, shown fully at once.
 */
public class FixedHeightBottomSheetDialog extends BottomSheetDialog {
    private final int fixHeight;

    public FixedHeightBottomSheetDialog(@NonNull Context context, int fixHeight) {
        super(context);
        this.fixHeight = fixHeight;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setHeight(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setHeight(view);
    }

    /**
     * The parent only exists once super.setContentView has run, so this must come after it. The
     * parent is the view BottomSheetBehavior.from(parent) controls. Its height and the peek height
     * are both set to fixHeight, so the collapsed state already shows the whole content.
     */
    private void setHeight(View view) {
        View parent = (View) view.getParent();
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        params.height = fixHeight;
        parent.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(fixHeight);
    }
}
