/*
 * Binds the city row's layout and text view into CityLocateViewHolder, with no click handlers and
 * no resource values, and nulls both fields once in unbind().
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class CityLocateViewHolder_ViewBinding implements Unbinder {
  private CityLocateViewHolder target;

  @UiThread
  public CityLocateViewHolder_ViewBinding(final CityLocateViewHolder target, View source) {
    this.target = target;

    View view;
    // Both lookups search under the row's view and throw if the id is missing or the view has
    // another type.
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    target.cityView = Utils.findRequiredViewAsType(source, R.id.city_view, "field 'cityView'", TextView.class);
  }

  @Override
  public void unbind() {
    CityLocateViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityLayout = null;
    target.cityView = null;
  }
}
