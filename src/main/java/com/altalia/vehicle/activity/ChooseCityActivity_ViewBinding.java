/*
 * Wires ChooseCityActivity's view fields, its click handling and its title-size dimension to the
 * views found under the given root, and undoes this wiring on unbind. The three clickable views
 * all route to the one onViewClick method through debouncing listeners, and that method tells them
 * apart by view id. Each clickable view is also kept in a field so that unbind can detach its
 * listener.
 */
package com.altalia.vehicle.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class ChooseCityActivity_ViewBinding implements Unbinder {
    private ChooseCityActivity target;

    private View locateStatusView;
    private View titleLeftImageView;
    private View relocateView;

    @UiThread
    public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleText'", CTextView.class);
        // locate_status is both a field and a click source, so it is found once, cast to TextView
        // for the field and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.locate_status, "field 'locateStatus' and method 'onViewClick'");
        target.locateStatus = Utils.castView(view, R.id.locate_status, "field 'locateStatus'", TextView.class);
        locateStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.locateCity = Utils.findRequiredViewAsType(source, R.id.locate_city, "field 'locateCity'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        // The back image is bound only for clicks and gets no field in the activity.
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
        titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.relocate_view, "method 'onViewClick'");
        relocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // Resolved here as a pixel size. The activity's initData reads viewSize44, so this
        // assignment has to have run before it.
        Resources resources = source.getContext().getResources();
        target.viewSize44 = resources.getDimensionPixelSize(R.dimen.standard_title_size);
    }

    @Override
    public void unbind() {
        ChooseCityActivity target = this.target;
        // Unbinding twice throws because target is cleared on the first call; the int dimension
        // field is left as it is.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.locateStatus = null;
        target.locateCity = null;
        target.mRecyclerView = null;

        // Removing the listeners stops these views from holding references back to the activity
        // through the anonymous classes.
        locateStatusView.setOnClickListener(null);
        locateStatusView = null;
        titleLeftImageView.setOnClickListener(null);
        titleLeftImageView = null;
        relocateView.setOnClickListener(null);
        relocateView = null;
    }
}
