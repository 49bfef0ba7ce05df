/*
 * Connects AdSimpleViewHolder to its layout. It finds the ad image, the label image and the view
 * stub, routes image clicks to the holder's onClick through a debouncing listener, and reads two
 * dimensions as whole pixels. unbind clears every view field and the click listener, and may be
 * called only once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class AdSimpleViewHolder_ViewBinding implements Unbinder {
  private AdSimpleViewHolder target;

  private View mAdImageClickView;

  public AdSimpleViewHolder_ViewBinding(final AdSimpleViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.ad_image_id, "field 'mAdImageView' and method 'onClick'");
    target.mAdImageView = Utils.castView(view, R.id.ad_image_id, "field 'mAdImageView'", ImageView.class);
    // Held only so unbind can remove the listener.
    mAdImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdLabelImageView = Utils.findRequiredViewAsType(source, R.id.ad_text_view, "field 'mAdLabelImageView'", ImageView.class);
    target.mSmallLineViewStub = Utils.findRequiredViewAsType(source, R.id.ad_simple_small_line_viewStub, "field 'mSmallLineViewStub'", ViewStub.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds each dimension to a whole pixel count, at least 1 for a nonzero
    // size.
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize192 = res.getDimensionPixelSize(R.dimen.view_size_192);
  }

  @Override
  public void unbind() {
    AdSimpleViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdImageView = null;
    target.mAdLabelImageView = null;
    target.mSmallLineViewStub = null;

    mAdImageClickView.setOnClickListener(null);
    mAdImageClickView = null;
  }
}
