/*
 * Binds a UsedCarConfigViewHolder to its layout. It finds the icon, title and value views by id
 * and stores them on the holder, then copies two colors and three pixel dimensions from resources
 * into its fields. Unbind clears only the three view references and can run once per binding.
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

public class UsedCarConfigViewHolder_ViewBinding implements Unbinder {

    private UsedCarConfigViewHolder target;

    /**
     * Each lookup is required: a missing id or a view of the wrong class fails with an exception
     * naming the quoted field.
     */
    public UsedCarConfigViewHolder_ViewBinding(UsedCarConfigViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_config_item_imageView, "field 'mImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_config_item_title_textView, "field 'mTitleTextView'", TextView.class);
        target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_config_item_value_textView, "field 'mValueTextView'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        target.mGrayColor = ContextCompat.getColor(context,R.color.theme_gray_color);
        target.mBlackColor = ContextCompat.getColor(context,R.color.black45_color);

        target.mTextSize01 = res.getDimensionPixelSize(R.dimen.text_size01);
        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
        target.mImageSize = res.getDimensionPixelSize(R.dimen.vehicle_config_image_size);
    }

    /**
     * Nulling target first makes a repeated call throw; the color and size fields keep their
     * values.
     */
    @Override
    public void unbind() {
        UsedCarConfigViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
        target.mImageView = null;
        target.mTitleTextView = null;
        target.mValueTextView = null;


    }
}
