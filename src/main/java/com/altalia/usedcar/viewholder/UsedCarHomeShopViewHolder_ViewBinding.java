/*
 * ButterKnife binding for UsedCarHomeShopViewHolder. The constructor finds the five card views by
 * id with type checks and stores them in the holder; unbind clears them and can run only once.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class UsedCarHomeShopViewHolder_ViewBinding implements Unbinder {
    private UsedCarHomeShopViewHolder target;

    public UsedCarHomeShopViewHolder_ViewBinding(UsedCarHomeShopViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if an id is missing or the view has a
        // different type.
        target.shopItemLayout = Utils.findRequiredViewAsType(source, R.id.shop_item_layout, "field 'shopItemLayout'", LinearLayout.class);
        target.shopLogoImage = Utils.findRequiredViewAsType(source, R.id.shop_logo_image, "field 'shopLogoImage'", ImageView.class);
        target.shopDescribe = Utils.findRequiredViewAsType(source, R.id.shop_describe, "field 'shopDescribe'", TextView.class);
        target.shopType = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'shopType'", ImageView.class);
        target.soldNumber = Utils.findRequiredViewAsType(source, R.id.sold_number, "field 'soldNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        UsedCarHomeShopViewHolder target = this.target;
        // target is nulled first, so a second unbind throws "Bindings already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopItemLayout = null;
        target.shopLogoImage = null;
        target.shopDescribe = null;
        target.shopType = null;
        target.soldNumber = null;
    }
}
