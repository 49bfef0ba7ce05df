/*
 * Binds a SearchVehicleBrandViewHolder to its item view with ButterKnife. The constructor looks up
 * the brand layout and copies four dimension resources into the holder as pixel sizes. unbind()
 * later drops the view reference.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class SearchVehicleBrandViewHolder_ViewBinding implements Unbinder {
    private SearchVehicleBrandViewHolder target;

    public SearchVehicleBrandViewHolder_ViewBinding(SearchVehicleBrandViewHolder target, View source) {
        this.target = target;

        // Fails with an exception if the layout lacks this id or the view found is not a
        // LinearLayout.
        target.mVehicleBrandLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_search_brand_layout, "field 'mVehicleBrandLayout'", LinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
        target.viewSize7 = res.getDimensionPixelSize(R.dimen.view_size_7);
        target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.viewSize50 = res.getDimensionPixelSize(R.dimen.view_size_50);
    }

    @Override
    public void unbind() {
        SearchVehicleBrandViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind() throw instead of running again. The int
        // dimension fields need no clearing.
        this.target = null;

        target.mVehicleBrandLayout = null;
    }
}
