/*
 * Connects ChooseImageViewHolder to its layout. The constructor finds the required take-picture
 * view, stores it both in the holder and here, and routes its clicks to target.onClick. It also
 * reads the cell size and the maximum count from resources. unbind undoes the view and listener
 * links, and it can do this only once.
 */
package com.altalia.circle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class ChooseImageViewHolder_ViewBinding implements Unbinder {
  private ChooseImageViewHolder target;

  private View uploadTakeImageView;

  public ChooseImageViewHolder_ViewBinding(final ChooseImageViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source. The description string names the
    // field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.upload_take_image_textView, "field 'mTakePicView' and method 'onClick'");
    target.mTakePicView = view;
    uploadTakeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize turns the dimension into whole pixels, which the holder then uses for
    // its layout params.
    target.mItemSize = res.getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_114_fang);
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
  }

  @Override
  public void unbind() {
    ChooseImageViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakePicView = null;

    // The click listener is removed so the view no longer calls back into the released holder.
    uploadTakeImageView.setOnClickListener(null);
    uploadTakeImageView = null;
  }
}
