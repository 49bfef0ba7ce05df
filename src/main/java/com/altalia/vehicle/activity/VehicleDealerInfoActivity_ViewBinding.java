/*
 * Finds the info screen's views under a root view and assigns them to the activity's BindView
 * fields. It also attaches debouncing click listeners that forward taps on the address, phone and
 * website values and on the back icon to the activity's onViewClick. The single-argument
 * constructor roots the lookup at the window's decor view, so the content view must already be
 * set. unbind clears all view fields and detaches the four listeners, and it throws if the binding
 * was already cleared.
 */
package com.altalia.vehicle.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleDealerInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as already cleared.
   */
  private VehicleDealerInfoActivity target;

  /**
   * These are the views holding click listeners, kept so unbind can remove them. The back icon has
   * no activity field and is reachable only through leftClickView.
   */
  private View addressClickView;
  private View phoneClickView;
  private View webClickView;
  private View leftClickView;

  public VehicleDealerInfoActivity_ViewBinding(VehicleDealerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDealerInfoActivity_ViewBinding(final VehicleDealerInfoActivity target,
      View source) {
    this.target = target;

    // A required lookup throws IllegalStateException with the field description when the id is
    // missing under source or the view is not of the requested class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleText'", TextView.class);
    target.introduceLayout = Utils.findRequiredViewAsType(source, R.id.dealer_company_introduce_layout, "field 'introduceLayout'", LinearLayout.class);
    target.introduceTitleView = Utils.findRequiredViewAsType(source, R.id.dealer_company_introduce_title_view, "field 'introduceTitleView'", TextView.class);
    target.introduceView = Utils.findRequiredViewAsType(source, R.id.dealer_company_introduce_view, "field 'introduceView'", TextView.class);
    target.soldLayout = Utils.findRequiredViewAsType(source, R.id.dealer_company_sold_layout, "field 'soldLayout'", LinearLayout.class);
    target.soldTitleView = Utils.findRequiredViewAsType(source, R.id.dealer_company_sold_title_view, "field 'soldTitleView'", TextView.class);
    target.soldView = Utils.findRequiredViewAsType(source, R.id.dealer_company_sold_view, "field 'soldView'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_dealer_address_layout, "field 'addressLayout'", LinearLayout.class);
    target.addressTitleView = Utils.findRequiredViewAsType(source, R.id.vehicle_dealer_address_title_view, "field 'addressTitleView'", TextView.class);
    View view;
    // The address, phone and website value views are each fetched once, cast into their field,
    // recorded for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.vehicle_dealer_address_view, "field 'addressView' and method 'onViewClick'");
    target.addressView = Utils.castView(view, R.id.vehicle_dealer_address_view, "field 'addressView'", TextView.class);
    addressClickView = view;
    // The listener calls onViewClick on the final target captured at construction, not through
    // this.target. It keeps working until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_dealer_phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.phoneTitleView = Utils.findRequiredViewAsType(source, R.id.vehicle_dealer_phone_title_view, "field 'phoneTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_dealer_phone_view, "field 'phoneView' and method 'onViewClick'");
    target.phoneView = Utils.castView(view, R.id.vehicle_dealer_phone_view, "field 'phoneView'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_dealer_web_layout, "field 'webLayout'", LinearLayout.class);
    target.webTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_dealer_web_title_view, "field 'webTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_dealer_web_view, "field 'webTextView' and method 'onViewClick'");
    target.webTextView = Utils.castView(view, R.id.vehicle_dealer_web_view, "field 'webTextView'", TextView.class);
    webClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // line1 and line3 take their ids from butterknife's resource class, while the other three
    // lines use the app's. The layout must contain views under those exact ids, or the lookup
    // throws.
    target.line1 = Utils.findRequiredView(source, butterknife.R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, butterknife.R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    // The back icon is bound only for its click, so no field is assigned and unbind has no field
    // to clear for it.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before any other work makes a repeated call throw at the check instead
    // of clearing views twice.
    VehicleDealerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.introduceLayout = null;
    target.introduceTitleView = null;
    target.introduceView = null;
    target.soldLayout = null;
    target.soldTitleView = null;
    target.soldView = null;
    target.addressLayout = null;
    target.addressTitleView = null;
    target.addressView = null;
    target.phoneLayout = null;
    target.phoneTitleView = null;
    target.phoneView = null;
    target.webLayout = null;
    target.webTitleTextView = null;
    target.webTextView = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;

    // Detaching each listener drops its hold on the activity captured in the constructor.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    webClickView.setOnClickListener(null);
    webClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
  }
}
