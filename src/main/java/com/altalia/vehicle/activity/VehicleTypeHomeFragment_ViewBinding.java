/*
 * Connects VehicleTypeHomeFragment to its inflated layout. The constructor looks up each required
 * view, wires the search text's click to onViewClick, and resolves the bound color and dimensions;
 * unbind reverses the view part.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VehicleTypeHomeFragment_ViewBinding implements Unbinder {

    private VehicleTypeHomeFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View vehicleSearchTextView;


    public VehicleTypeHomeFragment_ViewBinding(final VehicleTypeHomeFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, naming the field in the message.
        target.mHomeRootView = Utils.findRequiredView(source, R.id.vehicle_title_layout, "field 'mHomeRootView'");
        target.vehicleContentLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_content_layout, "field 'vehicleContentLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.vehicleLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'vehicleLoadingView'", CircularProgressBar.class);
        target.letterHintView = Utils.findRequiredViewAsType(source, R.id.letter_hint_view, "field 'letterHintView'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.vehicle_search_text, "method 'onViewClick'");
        vehicleSearchTextView = view;
        // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the main
        // thread, then forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });


        // Resources come from the layout's context, and dimensions are converted to whole pixels.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        target.viewSize24 = res.getDimensionPixelSize(R.dimen.standard_big_margin);
        target.viewSize60 = res.getDimensionPixelSize(R.dimen.standard_xxx_large_margin);
        target.mStandardSmallMargin = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    }

    @Override
    public void unbind() {
        VehicleTypeHomeFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are nulled so the fragment no longer holds its views; fields bound from
        // resources keep their values.
        target.mHomeRootView = null;
        target.vehicleContentLayout = null;
        target.mRecyclerView = null;
        target.vehicleLoadingView = null;
        target.letterHintView = null;


        vehicleSearchTextView.setOnClickListener(null);
        vehicleSearchTextView = null;

    }
}
