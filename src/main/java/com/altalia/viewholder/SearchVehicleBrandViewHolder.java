/*
 * Shows up to three vehicle brands side by side in one search result row, each as a logo image and
 * a name inflated from a shared item layout. updateData rebuilds the row from the item's
 * itemValueArrayList on every bind, sizing and spacing each child in code. Tapping a child opens
 * the vehicle screen for that brand's id. The Glide RequestOptions are built once per holder and
 * reused for every logo it loads.
 */
package com.altalia.viewholder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment.SearchComplexData;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;

import java.util.ArrayList;

public class SearchVehicleBrandViewHolder extends BaseViewHolder<SearchComplexData> {
    @BindView(R.id.vehicle_search_brand_layout)
    LinearLayout mVehicleBrandLayout;

    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.view_size_7)
    int viewSize7;
    @BindDimen(R.dimen.view_size_50)
    int viewSize50;

    /**
     * These options center-crop each logo, request it at viewSize50 square, and fall back to a
     * brand icon when loading fails.
     */
    private final RequestOptions options;

    public SearchVehicleBrandViewHolder(View itemView) {
        super(itemView);
        // This reads viewSize50, so the dimension must already be bound when the constructor
        // reaches this line.
        options = new RequestOptions()
            .centerCrop()
            .override(viewSize50, viewSize50)
            .error(R.drawable.vehicle_brand_logo_icon);
    }

    @Override
    public void updateData(SearchComplexData data, int position) {
        super.updateData(data, position);
        if (data == null) {
            return;
        }
        ArrayList<VehicleBrandItemValue> vehicleBrandItemValues = data.itemValueArrayList;
        // A null or empty list returns before the layout is cleared, so children from an earlier
        // bind remain.
        if (ListUtils.isEmpty(vehicleBrandItemValues)) {
            return;
        }
        // Clearing first keeps a recycled row from gaining extra children on each bind.
        mVehicleBrandLayout.removeAllViews();

        // One params object with width 0 and weight 1 is shared by all children, so each takes an
        // equal share of the row's width; for example, three brands get a third each.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // The loop stops at three children however long the list is: with 5 brands only the first
        // three are shown, and with 2 both are shown at half width each.
        for (int i = 0; i < vehicleBrandItemValues.size() && mVehicleBrandLayout.getChildCount() < 3; i++) {
            VehicleBrandItemValue itemValue = vehicleBrandItemValues.get(i);
            // The view is inflated without a parent, so the item root gets no layout params from
            // its XML; itemParams sets them below.
            View itemView = LayoutInflater.from(mCtx).inflate(R.layout.image_text_item, null);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            TextView textView = itemView.findViewById(R.id.textView);

            // mTextSize2 is already in pixels, hence COMPLEX_UNIT_PX.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
            // The cast requires the text view's parent in the item layout to supply margin params.
            ViewGroup.MarginLayoutParams textViewParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            textViewParams.leftMargin = textViewParams.rightMargin = viewSize15;
            textViewParams.topMargin = viewSize7;

            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = params.height = viewSize50;
            // The logo URL gets the same fixed style suffix appended and loads with the shared
            // options.
            ImageLoader.displayImageCustomOption(mCtx,  StringUtils.join(itemValue.getLogo(),"?x-oss-process=style/avatar"), imageView, options);
            textView.setText(itemValue.getName());

            itemView.setLayoutParams(itemParams);
            itemView.setTag(itemValue);
            itemView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The brand is read from the tag, so the handler uses whatever item the view
                    // carries when tapped.
                    VehicleBrandItemValue itemValue = (VehicleBrandItemValue) v.getTag();
                    if (itemValue == null) {
                        return;
                    }
                    // The brand's id is converted to a string for the jump call.
                    new IntentUtils().jumpVehicleActivity(2, String.valueOf(itemValue.getId()));
                }
            });
            mVehicleBrandLayout.addView(itemView);
        }
    }
}
