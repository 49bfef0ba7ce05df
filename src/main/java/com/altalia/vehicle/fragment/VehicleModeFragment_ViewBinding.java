/*
 * Binds the fragment's RecyclerView: the constructor looks it up by id in the source view and
 * assigns it, and unbind clears both that field and the target.
 */
package com.altalia.vehicle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleModeFragment_ViewBinding implements Unbinder {
    private VehicleModeFragment target;

    public VehicleModeFragment_ViewBinding(VehicleModeFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_mode_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VehicleModeFragment target = this.target;
        // A second unbind call throws, since the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
