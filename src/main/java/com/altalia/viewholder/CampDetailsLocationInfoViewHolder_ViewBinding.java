/*
 * Binds the views of a camp location info item to the fields of CampDetailsLocationInfoViewHolder,
 * and sends taps on the image, phone number and navigation views to its one onClick method. The
 * constructor looks up each required view in the source hierarchy and casts it to ImageView or
 * TextView where the field needs that type. It also keeps its own references to the three
 * clickable views, so unbind can detach their listeners. unbind clears the target's fields and
 * those listeners, and may run only once per binding.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * @描述 获取联系方式和导航点击的处理
 */
public final class CampDetailsLocationInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null marks the bindings as cleared.
     */
    private CampDetailsLocationInfoViewHolder target;

    /**
     * The binding keeps these references itself so unbind can still remove the listeners after the
     * target's view fields have been nulled.
     */
    private View mImageViewOnClickView;
    private View mPhoneNumOnClickView;
    private View mLocationNavOnClickView;

    public CampDetailsLocationInfoViewHolder_ViewBinding(final CampDetailsLocationInfoViewHolder target, View source) {
        this.target = target;

        target.mLocationInfoLayout = Utils.findRequiredView(source, R.id.camp_details_location_info_layout, "field 'mLocationInfoLayout'");
        // The view is found as a plain View first so the same reference can host the click
        // listener and, after castView, fill the ImageView field.
        View imageView = Utils.findRequiredView(source, R.id.camp_details_location_info_imageView, "field 'mImageView' and method 'onClick'");
        target.mImageView = Utils.castView(imageView, R.id.camp_details_location_info_imageView, "field 'mImageView'", ImageView.class);
        mImageViewOnClickView = imageView;
        // A debounced listener filters rapid repeat taps before they reach doClick.
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same target.onClick, so that method must tell
                // them apart by the view it receives.
                target.onClick(p0);
            }
        });
        target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_location_details_textView, "field 'mDetailsTextView'", TextView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
        View phoneNumView = Utils.findRequiredView(source, R.id.camp_details_location_phone_num_textView, "field 'mPhoneNumTextView' and method 'onClick'");
        target.mPhoneNumTextView = Utils.castView(phoneNumView, R.id.camp_details_location_phone_num_textView, "field 'mPhoneNumTextView'", TextView.class);
        mPhoneNumOnClickView = phoneNumView;
        phoneNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View navView = Utils.findRequiredView(source, R.id.camp_details_location_nav_textView, "field 'mLocationNavTextView' and method 'onClick'");
        target.mLocationNavTextView = Utils.castView(navView, R.id.camp_details_location_nav_textView, "field 'mLocationNavTextView'", TextView.class);
        mLocationNavOnClickView = navView;
        navView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CampDetailsLocationInfoViewHolder target = this.target;
        // A second unbind call fails here instead of dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocationInfoLayout = null;
        target.mImageView = null;
        target.mDetailsTextView = null;
        target.mTitleTextView = null;
        target.mPhoneNumTextView = null;
        target.mLocationNavTextView = null;

        // Detaching each listener drops the anonymous listener, which captures target, from the
        // view.
        mImageViewOnClickView.setOnClickListener(null);
        mImageViewOnClickView = null;
        mPhoneNumOnClickView.setOnClickListener(null);
        mPhoneNumOnClickView = null;
        mLocationNavOnClickView.setOnClickListener(null);
        mLocationNavOnClickView = null;
    }
}
