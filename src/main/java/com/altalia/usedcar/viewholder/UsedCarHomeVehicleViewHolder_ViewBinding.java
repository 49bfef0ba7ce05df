/*
 * ButterKnife binder for UsedCarHomeVehicleViewHolder. The constructor looks up each annotated
 * view inside the source view and assigns it straight to the holder's fields, then resolves the
 * bound colors and the pixel dimension through the source view's context. The findRequired lookups
 * throw when an id is missing or has the wrong type, and the message names the field. unbind
 * clears the view references once, and any later call throws.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class UsedCarHomeVehicleViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private UsedCarHomeVehicleViewHolder target;

    public UsedCarHomeVehicleViewHolder_ViewBinding(UsedCarHomeVehicleViewHolder target, View source) {
        this.target = target;

        // Every lookup searches source, so source must be the inflated row that holds all of these
        // ids. The quoted text only names the field in the error message.
        target.vehiclePosterView = Utils.findRequiredViewAsType(source, R.id.vehicle_poster_view, "field 'vehiclePosterView'", ImageView.class);
        target.soldStatusView = Utils.findRequiredViewAsType(source, R.id.sold_status_view, "field 'soldStatusView'", TextView.class);
        target.vehicleNameView = Utils.findRequiredViewAsType(source, R.id.vehicle_name_view, "field 'vehicleNameView'", TextView.class);
        target.vehicleSoldPrice = Utils.findRequiredViewAsType(source, R.id.vehicle_sold_price, "field 'vehicleSoldPrice'", TextView.class);
        target.vehicleSoldPriceView = Utils.findRequiredViewAsType(source, R.id.vehicle_sold_price_view, "field 'vehicleSoldPriceView'", TextView.class);
        target.vehicleSoldConfigView = Utils.findRequiredViewAsType(source, R.id.vehicle_sold_config_view, "field 'vehicleSoldConfigView'", TextView.class);
        // Fields declared as plain View use findRequiredView, which does no type check.
        target.usedCarShopItem = Utils.findRequiredView(source, R.id.used_car_shop_item, "field 'usedCarShopItem'");
        target.shopLogoView = Utils.findRequiredViewAsType(source, R.id.shop_logo_view, "field 'shopLogoView'", ImageView.class);
        target.shopNameView = Utils.findRequiredViewAsType(source, R.id.shop_name_view, "field 'shopNameView'", TextView.class);
        target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
        target.identificationView = Utils.findRequiredViewAsType(source, R.id.identification_view, "field 'identificationView'", ImageView.class);
        target.vehicleLayout = Utils.findRequiredView(source, R.id.vehicle_layout, "field 'vehicleLayout'");
        target.usedCarStatusLayout = Utils.findRequiredView(source, R.id.used_car_status_layout, "field 'usedCarStatusLayout'");
        target.usedCarStatusText = Utils.findRequiredViewAsType(source, R.id.used_car_status_text, "field 'usedCarStatusText'", TextView.class);
        target.moreChooseView = Utils.findRequiredView(source, R.id.more_choose_view, "field 'moreChooseView'");
        target.affirmSoldOutView = Utils.findRequiredViewAsType(source, R.id.affirm_sold_out_view, "field 'affirmSoldOutView'", TextView.class);
        target.refreshRankView = Utils.findRequiredViewAsType(source, R.id.refresh_rank_view, "field 'refreshRankView'", TextView.class);

        // Colors and the dimension come from the source view's context, not from the holder.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        target.colorCD5 = ContextCompat.getColor(context, R.color.search_camp_warning_text_color);
        target.colorLightGray = ContextCompat.getColor(context, R.color.theme_gray_color);
        target.darkYellow = ContextCompat.getColor(context, R.color.dark_yellow);
        target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.colorLightRed = ContextCompat.getColor(context, R.color.colorLightRed);

        // getDimensionPixelSize rounds to whole pixels, and a nonzero dimension becomes at least
        // one pixel.
        target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    }

    @Override
    public void unbind() {
        // target is read and cleared before anything else, so a repeated call hits the exception
        // instead of running twice.
        UsedCarHomeVehicleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view references are nulled. The bound colors and the dimension are primitives
        // and keep their values.
        target.vehiclePosterView = null;
        target.soldStatusView = null;
        target.vehicleNameView = null;
        target.vehicleSoldPrice = null;
        target.vehicleSoldPriceView = null;
        target.vehicleSoldConfigView = null;
        target.usedCarShopItem = null;
        target.shopLogoView = null;
        target.shopNameView = null;
        target.mRvAuthorLabel = null;
        target.identificationView = null;
        target.vehicleLayout = null;
        target.usedCarStatusLayout = null;
        target.usedCarStatusText = null;
        target.moreChooseView = null;
        target.affirmSoldOutView = null;
        target.refreshRankView = null;
    }
}
