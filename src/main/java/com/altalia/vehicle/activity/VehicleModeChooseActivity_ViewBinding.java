/*
 * Fills the activity's view fields, click handlers, colors and title string from a root view, and
 * releases them again in unbind. The two clickable views both forward to onViewClick through
 * debouncing listeners. unbind may run only once; it clears the view fields and listeners but
 * leaves the color and string values in place.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VehicleModeChooseActivity_ViewBinding implements Unbinder {
    private VehicleModeChooseActivity target;

    private View viewTitleLeftImage;
    private View viewCommonBrandBottom;

    public VehicleModeChooseActivity_ViewBinding(VehicleModeChooseActivity target) {
        // Uses the window's decor view as the root, so all bound ids must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public VehicleModeChooseActivity_ViewBinding(final VehicleModeChooseActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field or method description when the id is missing or
        // has the wrong type.
        target.titleLayoutTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleLayoutTitleTextView'", CTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", CircularProgressBar.class);
        target.mBrandBottomLayout = Utils.findRequiredView(source, R.id.common_brand_bottom_main_layout, "field 'mBrandBottomLayout'");

        View view;
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
        viewTitleLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_brand_bottom_textView, "method 'onViewClick'");
        viewCommonBrandBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // Colors and the title string come from the root view's context, so they match that
        // context's configuration.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
        target.mThemeGreenColor = ContextCompat.getColor(context, R.color.theme_color);
        target.mVehicleTitleName = resources.getString(R.string.vehicle_mode_select);
    }

    @Override
    public void unbind() {
        VehicleModeChooseActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleLayoutTitleTextView = null;
        target.mRecyclerView = null;
        target.mLoadingView = null;
        target.mBrandBottomLayout = null;

        // Removing the listeners drops the anonymous classes that hold the target activity.
        viewTitleLeftImage.setOnClickListener(null);
        viewTitleLeftImage = null;
        viewCommonBrandBottom.setOnClickListener(null);
        viewCommonBrandBottom = null;
    }
}
