/*
 * Wraps one item view for SlimAdapter's view holder. Every setter first resolves its view through
 * findViewById, which consults the cache before searching the item view, then applies one change
 * and returns this.
 */
package com.telnono.common.adapter.slimadapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * IViewInjector over one item view; views are looked up once and kept.
 */
class DefaultViewInjector implements IViewInjector {
    private final View itemView;
    /**
     * Keyed by view id; the cache lives as long as the holder, across every item bound to it.
     */
    private final SparseArray<View> views = new SparseArray<>();

    DefaultViewInjector(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findViewById(int id) {
        // SparseArray returns null both for an unseen id and for a stored null. An id missing from
        // the layout is therefore searched again on every call, and the setters then throw
        // NullPointerException.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so a view of another type fails with ClassCastException in the
        // caller, for example text() on an ImageView id.
        return (T) view;
    }

    @Override
    public IViewInjector text(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        return this;
    }

    @Override
    public IViewInjector textColor(int id, int color) {
        TextView view = findViewById(id);
        view.setTextColor(color);
        return this;
    }

    @Override
    public IViewInjector image(int id, int res) {
        ImageView view = findViewById(id);
        view.setImageResource(res);
        return this;
    }

    @Override
    public IViewInjector image(int id, String url) {
        ImageView view = findViewById(id);
        // Glide ties the load to the view's lifecycle and drops any earlier request on the same
        // view, so a reused row does not end up showing the previous item's image.
        Glide.with(view).load(url).into(view);
        return this;
    }

    @Override
    public IViewInjector imageCircle(int id, String url) {
        ImageView view = findViewById(id);
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
        return this;
    }

    @Override
    public IViewInjector background(int id, Drawable drawable) {
        findViewById(id).setBackground(drawable);
        return this;
    }

    @Override
    public IViewInjector visibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    @Override
    public IViewInjector gone(int id) {
        return visibility(id, View.GONE);
    }

    @Override
    public IViewInjector clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }

    @Override
    public <V extends View> IViewInjector with(int id, Action<V> action) {
        V view = findViewById(id);
        action.action(view);
        return this;
    }
}
