/*
 * Connects VehicleConsultPriceActivity's annotated fields, resources and click handler to the
 * views of its layout, and later clears them again. The constructor finds each required view in
 * the given root, casts it into the activity's field and, for the six clickable views, keeps the
 * view in a private field and attaches a listener that forwards to onViewClick. It also resolves
 * the bound dimension and string resources. unbind reverses this by nulling every view field on
 * the activity and detaching each stored listener, and it may run only once.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

/**
 * target is set while bindings are live; a null target means unbind has already run.
 */
public class VehicleConsultPriceActivity_ViewBinding implements Unbinder {
    private VehicleConsultPriceActivity target;

    /**
     * The six clickable views are kept so unbind can remove their listeners. One of them holds
     * vehicle_mode_item_layout, which has no activity field, so this holder is its only reference.
     */
    private View view7f0b0ae0;
    private View view7f0b04c4;
    private View view7f0b02d5;
    private View view7f0b0675;
    private View view7f0b02d6;
    private View view7f0b0ce6;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * window.
     */
    public VehicleConsultPriceActivity_ViewBinding(VehicleConsultPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call fails when its id is absent from
     * source, and the quoted text names the field or method in that error.
     */
    public VehicleConsultPriceActivity_ViewBinding(final VehicleConsultPriceActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is found once, cast into its field, stored and then given its listener,
        // in that order.
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "field 'backImage' and method 'onViewClick'");
        target.backImage = Utils.castView(view, R.id.title_layout_left_imageView, "field 'backImage'", ImageView.class);
        view7f0b0ae0 = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleText'", CTextView.class);
        target.hintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'hintView'", TextView.class);
        target.vehicleModePoster = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_poster, "field 'vehicleModePoster'", ImageView.class);
        target.vehicleModeName = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name, "field 'vehicleModeName'", TextView.class);
        target.vehiclePrice = Utils.findRequiredViewAsType(source, R.id.vehicle_price, "field 'vehiclePrice'", TextView.class);
        target.lookCarView = Utils.findRequiredViewAsType(source, R.id.look_car_view, "field 'lookCarView'", TextView.class);
        target.vehicleModeMoreIcon = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_more_icon, "field 'vehicleModeMoreIcon'", ImageView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);

        view = Utils.findRequiredView(source, R.id.clear_name_image, "field 'clearNameImage' and method 'onViewClick'");
        target.clearNameImage = Utils.castView(view, R.id.clear_name_image, "field 'clearNameImage'", ImageView.class);
        view7f0b02d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);

        view = Utils.findRequiredView(source, R.id.clear_phone_image, "field 'clearPhoneImage' and method 'onViewClick'");
        target.clearPhoneImage = Utils.castView(view, R.id.clear_phone_image, "field 'clearPhoneImage'", ImageView.class);
        view7f0b02d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.location_text, "field 'locationText' and method 'onViewClick'");
        target.locationText = Utils.castView(view, R.id.location_text, "field 'locationText'", TextView.class);
        view7f0b0675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.get_dealer_price_layout, "field 'getDealerPriceLayout' and method 'onViewClick'");
        target.getDealerPriceLayout = Utils.castView(view, R.id.get_dealer_price_layout, "field 'getDealerPriceLayout'", LinearLayout.class);
        view7f0b04c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.bottomTextView = Utils.findRequiredViewAsType(source, R.id.bottom_text_view, "field 'bottomTextView'", TextView.class);

        // Bound only for its click; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.vehicle_mode_item_layout, "method 'onViewClick'");
        view7f0b0ce6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // Resources come from the root view's context. getDimensionPixelSize turns the dimension
        // into a whole number of pixels for viewSize4.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
        target.formatPriceStr = res.getString(R.string.vehicle_price_fixed_str);

    }

    @Override
    public void unbind() {
        VehicleConsultPriceActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is nulled, so the activity keeps no view references after unbind.
        target.backImage = null;
        target.titleText = null;
        target.hintView = null;
        target.vehicleModePoster = null;
        target.vehicleModeName = null;
        target.vehiclePrice = null;
        target.lookCarView = null;
        target.vehicleModeMoreIcon = null;
        target.nameEdit = null;
        target.clearNameImage = null;
        target.phoneEdit = null;
        target.clearPhoneImage = null;
        target.locationText = null;
        target.mRecyclerView = null;
        target.getDealerPriceLayout = null;
        target.bottomTextView = null;

        // Listeners are removed so the views no longer call back into the activity.
        view7f0b0ae0.setOnClickListener(null);
        view7f0b0ae0 = null;
        view7f0b02d5.setOnClickListener(null);
        view7f0b02d5 = null;
        view7f0b02d6.setOnClickListener(null);
        view7f0b02d6 = null;
        view7f0b0675.setOnClickListener(null);
        view7f0b0675 = null;
        view7f0b04c4.setOnClickListener(null);
        view7f0b04c4 = null;
        view7f0b0ce6.setOnClickListener(null);
        view7f0b0ce6 = null;
    }
}
