/*
 * Links TopicActivity's refresh layout and recycler view fields to views found by id under a root
 * view, and sends clicks on the title bar's left image to its onClick through a debouncing
 * listener. The one-argument constructor uses the window's decor view as that root. unbind undoes
 * both and may run only once.
 */
package com.belrara.home.rv.camper;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class TopicActivity_ViewBinding implements Unbinder {
    private TopicActivity target;
    private View titleLeftView;

    @UiThread
    public TopicActivity_ViewBinding(TopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicActivity_ViewBinding(final TopicActivity target, View source) {
        this.target = target;
        // Butter Knife's findRequired helpers throw when the id is missing, with the quoted field
        // or method name in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View viewTitleLeft = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        this.titleLeftView = viewTitleLeft;
        viewTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TopicActivity t = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        t.mRefreshLayout = null;
        t.mRecyclerView = null;

        // Removing the listener stops later clicks from reaching the released activity.
        this.titleLeftView.setOnClickListener(null);
        this.titleLeftView = null;
    }
}
