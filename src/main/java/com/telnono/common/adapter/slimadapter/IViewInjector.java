/*
 * DefaultViewInjector implements this. SlimAdapter creates one injector per view holder and hands
 * it to the registered injector on each bind.
 */
package com.telnono.common.adapter.slimadapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets up the views of one item layout by id; every setter returns the injector for chaining.
 */
public interface IViewInjector {

    <T extends View> T findViewById(int id);

    IViewInjector text(int id, CharSequence text);

    IViewInjector textColor(int id, int color);

    IViewInjector image(int id, int res);

    /** Loads the image at url into the ImageView. */
    IViewInjector image(int id, String url);

    /** Loads the image at url into the ImageView, cropped to a circle. */
    IViewInjector imageCircle(int id, String url);

    IViewInjector background(int id, Drawable drawable);

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE, as setVisibility does.
     */
    IViewInjector visibility(int id, int visibility);

    IViewInjector gone(int id);

    IViewInjector clicked(int id, View.OnClickListener listener);

    <V extends View> IViewInjector with(int id, Action<V> action);

    /**
     * Covers changes that no setter handles: with() finds the view and passes it here already cast
     * to V.
     */
    interface Action<V extends View> {
        void action(V view);
    }
}
