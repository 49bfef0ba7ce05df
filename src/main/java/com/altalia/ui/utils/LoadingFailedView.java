/*
 * A RelativeLayout subclass that adds no behaviour of its own. Its four constructors only forward
 * to the superclass, so it can be inflated from XML or built in code.
 */
package com.altalia.ui.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class LoadingFailedView extends RelativeLayout {

    public LoadingFailedView(Context context) {
        super(context);
    }

    public LoadingFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingFailedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, so older devices must use
     * the other three.
     */
    @TargetApi(21)
    public LoadingFailedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
