/*
 * Fixes the selection base's adapter type to BaseAdapter and supplies its own layout-params type,
 * built from only a width and a height.
 */
package com.altalia.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

/**
 * Base of the scrolling pickers: an adapter view of a base adapter's items.
 */
public abstract class TosGallery extends TosAdapterView<BaseAdapter> {
    public TosGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends android.view.ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
