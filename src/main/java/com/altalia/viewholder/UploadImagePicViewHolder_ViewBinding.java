/*
 * Wires an UploadImagePicViewHolder to its tile view. It finds the four required views and puts a
 * DebouncingOnClickListener on the delete icon and on the retry layout; both forward to the
 * holder's onClick. unbind may run once: it nulls the holder's view fields and detaches both
 * listeners.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class UploadImagePicViewHolder_ViewBinding implements Unbinder {
  private UploadImagePicViewHolder target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131430463;

  private View view2131430462;

  public UploadImagePicViewHolder_ViewBinding(final UploadImagePicViewHolder target, View source) {
    this.target = target;

    View view;
    target.mImageItemImageView = Utils.findRequiredViewAsType(source, R.id.upload_img_item_imageView, "field 'mImageItemImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_img_item_del_imageView, "field 'mImageItemDelImageView' and method 'onClick'");
    target.mImageItemDelImageView = Utils.castView(view, R.id.upload_img_item_del_imageView, "field 'mImageItemDelImageView'", ImageView.class);
    view2131430463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_img_again_layout, "field 'mImageAgainView' and method 'onClick'");
    // The retry layout is stored as a plain View, so no cast is needed.
    target.mImageAgainView = view;
    view2131430462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCircularProgressBar = Utils.findRequiredViewAsType(source, R.id.upload_img_item_progressBar, "field 'mCircularProgressBar'", CircularProgressBar.class);
  }

  @Override
  public void unbind() {
    UploadImagePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageItemImageView = null;
    target.mImageItemDelImageView = null;
    target.mImageAgainView = null;
    target.mCircularProgressBar = null;

    // Listeners are removed through the stored views because the holder fields were already nulled
    // above.
    view2131430463.setOnClickListener(null);
    view2131430463 = null;
    view2131430462.setOnClickListener(null);
    view2131430462 = null;
  }
}
