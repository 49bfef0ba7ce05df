/*
 * Attaches UsedCarCityViewHolder to its item view. The city text and its layout are found by id
 * and stored in the holder, and the all-country string is read once from the view's resources.
 * unbind() clears only the two views and leaves the string, and it throws if called a second time.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class UsedCarCityViewHolder_ViewBinding implements Unbinder {
  private UsedCarCityViewHolder target;

  @UiThread
  public UsedCarCityViewHolder_ViewBinding(final UsedCarCityViewHolder target, View source) {
    this.target = target;

    View view;
    target.cityView = Utils.findRequiredViewAsType(source, R.id.city_view, "field 'cityView'", TextView.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read through the item view's context, so the string follows that context's resources and
    // locale.
    target.allCountryStr = res.getString(R.string.all_country_str);
  }

  @Override
  public void unbind() {
    UsedCarCityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityView = null;
    target.cityLayout = null;
  }
}
