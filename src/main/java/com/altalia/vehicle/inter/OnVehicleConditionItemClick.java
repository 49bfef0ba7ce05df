/*
 * Generic click listener that reports the clicked view, its item and a two-level position made of
 * a parent index and a child index.
 */
package com.altalia.vehicle.inter;

import android.view.View;

public interface OnVehicleConditionItemClick<T> {

    void onVehicleConfigConditionItemClick(View view, T t, int parentPosition, int childPosition);
}
