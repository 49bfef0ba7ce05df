/*
 * Wires VehicleImageViewerActivity to its layout. Required views are found by id and stored in the
 * activity's fields. The close icon and the description text each get a click listener that
 * forwards to onViewClick, and one color and two dimensions are read from resources. unbind clears
 * the view fields and detaches both listeners, and can run only once.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class VehicleImageViewerActivity_ViewBinding implements Unbinder {
    private VehicleImageViewerActivity target;

    /**
     * Kept so unbind can remove the click listeners installed here.
     */
    private View leftImageClickView;
    private View descClickView;

    public VehicleImageViewerActivity_ViewBinding(VehicleImageViewerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehicleImageViewerActivity_ViewBinding(final VehicleImageViewerActivity target, View source) {
        this.target = target;

        target.mVirStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mVirStatusBar'");
        // One lookup serves both the field and the click listener, so the error message names
        // both.
        View view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "field 'titleLayoutLeftImageView' and method 'onViewClick'");
        target.titleLayoutLeftImageView = Utils.castView(view, R.id.title_layout_left_imageView, "field 'titleLayoutLeftImageView'", ImageView.class);
        leftImageClickView = view;
        // DebouncingOnClickListener filters repeated rapid clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.titleLayoutTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleLayoutTitleTextView'", CTextView.class);
        target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'vehicleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vehicle_image_desc, "field 'vehicleImageDesc' and method 'onViewClick'");
        target.vehicleImageDesc = Utils.castView(view, R.id.vehicle_image_desc, "field 'vehicleImageDesc'", TextView.class);
        descClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vehicle_image_view_pager, "field 'mViewPager'", ViewPager.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat reads the color in the same way across API levels.
        target.blueColor = ContextCompat.getColor(context, R.color.colorBlue2);
        // textSize2 keeps the fractional pixel size because the activity passes it to text
        // measurement, while viewSize16 is rounded to whole pixels.
        target.textSize2 = res.getDimension(R.dimen.text_size2);
        target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    }

    @Override
    public void unbind() {
        VehicleImageViewerActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVirStatusBar = null;
        target.titleLayoutLeftImageView = null;
        target.titleLayoutTitleTextView = null;
        target.vehicleName = null;
        target.vehicleImageDesc = null;
        target.mViewPager = null;

        // Listeners are removed so these views no longer call into the activity after unbinding.
        leftImageClickView.setOnClickListener(null);
        leftImageClickView = null;
        descClickView.setOnClickListener(null);
        descClickView = null;
    }
}
