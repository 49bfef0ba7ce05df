/*
 * Binds the icon and name views of CampDetailsServiceSubViewHolder, and resolves its two text
 * colours from the source view's context at bind time. unbind nulls only the two view fields, and
 * may be called once per binding.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * @描述 services的处理
 */
public final class CampDetailsServiceSubViewHolder_ViewBinding implements Unbinder {
    private CampDetailsServiceSubViewHolder target;

    public CampDetailsServiceSubViewHolder_ViewBinding(CampDetailsServiceSubViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.camp_details_service_sub_imageView, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_service_sub_name_textView, "field 'mTextView'", TextView.class);

        // The colours are resolved once per binding. updateData only picks between the two stored
        // ints and does no lookup of its own.
        Context context = source.getContext();
        target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mLightGray1Color = ContextCompat.getColor(context, R.color.colorDaLightGray);
    }

    @Override
    public void unbind() {
        CampDetailsServiceSubViewHolder target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTextView = null;
    }
}
