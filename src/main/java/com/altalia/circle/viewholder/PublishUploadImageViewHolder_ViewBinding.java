/*
 * Binds PublishUploadImageViewHolder's two image views, sends delete-button clicks to its onClick,
 * and reads the thumbnail size from the library module's dimension resources. unbind clears both
 * view fields and detaches the delete listener, and calling it twice throws.
 */
package com.altalia.circle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PublishUploadImageViewHolder_ViewBinding implements Unbinder {
  private PublishUploadImageViewHolder target;

  private View deleteImageView;

  @UiThread
  public PublishUploadImageViewHolder_ViewBinding(final PublishUploadImageViewHolder target,
      View source) {
    this.target = target;

    target.mUploadImageImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_imageView, "field 'mUploadImageImageView'", ImageView.class);
    // The delete button is looked up once and used three ways: it is stored in the holder, kept in
    // deleteImageView for unbind, and given the click listener.
    View view = Utils.findRequiredView(source, R.id.upload_image_delete_imageView, "field 'mUploadImageDeleteImageView' and method 'onClick'");
    target.mUploadImageDeleteImageView = Utils.castView(view, R.id.upload_image_delete_imageView, "field 'mUploadImageDeleteImageView'", ImageView.class);
    deleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension id is qualified with com.telnono.lib.R because qb_px_114_fang belongs to that
    // R class, unlike the view ids, which come from com.altalia.main.R.
    target.mItemSize = res.getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_114_fang);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishUploadImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadImageImageView = null;
    target.mUploadImageDeleteImageView = null;

    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
  }
}
