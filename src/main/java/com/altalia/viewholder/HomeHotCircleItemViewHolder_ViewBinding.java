/*
 * Butter Knife binding for HomeHotCircleItemViewHolder: the constructor fills the holder's view
 * fields and image size from the item view and routes clicks on the main layout to target.onClick;
 * unbind undoes those links.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class HomeHotCircleItemViewHolder_ViewBinding implements Unbinder {
  private HomeHotCircleItemViewHolder target;

  private View mMainLayoutView;

  public HomeHotCircleItemViewHolder_ViewBinding(final HomeHotCircleItemViewHolder target,
      View source) {
    this.target = target;

    target.mAlbumImageView = Utils.findRequiredViewAsType(source, R.id.home_hot_circle_item_album_imageView, "field 'mAlbumImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.home_hot_circle_item_name_textView, "field 'mNameTextView'", TextView.class);
    // Kept in a field only so unbind can detach the listener; a missing view makes
    // findRequiredView throw, with the given description in the message.
    mMainLayoutView = Utils.findRequiredView(source, R.id.home_hot_circle_item_main_layout, "method 'onClick'");
    mMainLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once at bind time, in pixels; unbind leaves this primitive as it is.
    target.mImageSize = res.getDimensionPixelSize(R.dimen.home_hot_circle_image_size);
  }

  @Override
  public void unbind() {
    HomeHotCircleItemViewHolder target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumImageView = null;
    target.mNameTextView = null;

    mMainLayoutView.setOnClickListener(null);
    mMainLayoutView = null;
  }
}
