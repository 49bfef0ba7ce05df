// Stand-in for tkrefreshlayout's ProgressLayout (com.lcodecore), which no registry serves: a refresh
// header holding a spinner, tinted by setColorSchemeResources, without an arrow.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

public class ProgressLayout extends FrameLayout {

    private final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** This header draws no arrow: only the spinner shows, whatever is asked. */
    public void showArrow(boolean show) {
    }

    public void setColorSchemeResources(int... colorResIds) {
        // Only the first colour is used, and an empty list changes nothing; the library's spinner
        // cycles through every given colour.
        if (colorResIds.length > 0) {
            progressBar.setIndeterminateTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResIds[0])));
        }
    }
}
