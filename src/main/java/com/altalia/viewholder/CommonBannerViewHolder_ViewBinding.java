/*
 * Finds the holder's pager, dot container and label image by id at construction and assigns them
 * to its fields. unbind clears those fields and throws if it is called a second time.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.NoScrollViewPager;

public final class CommonBannerViewHolder_ViewBinding implements Unbinder {
    private CommonBannerViewHolder target;

    public CommonBannerViewHolder_ViewBinding(CommonBannerViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has a different type.
        target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.common_banner_viewPager, "field 'mBannerViewPager'", NoScrollViewPager.class);
        target.mShopTitleIndicators = Utils.findRequiredViewAsType(source, R.id.common_banner_indicators_linearLayout, "field 'mShopTitleIndicators'", LinearLayout.class);
        target.mLabelImageView = Utils.findRequiredViewAsType(source, R.id.common_banner_label_imageView, "field 'mLabelImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommonBannerViewHolder target = this.target;
        // The target is cleared before the fields, so any later unbind call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerViewPager = null;
        target.mShopTitleIndicators = null;
        target.mLabelImageView = null;
    }
}
