/*
 * Connects the fragment's PhotoView field to its layout and routes clicks on it to the fragment's
 * onClick. unbind removes both the field and the listener and refuses a second call.
 */
package com.altalia.home.rv.camper;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ImagesViewerFragment_ViewBinding implements Unbinder {
  private ImagesViewerFragment target;

  private View photoViewClickView;

  @UiThread
  public ImagesViewerFragment_ViewBinding(final ImagesViewerFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.images_viewer_photoView, "field 'mPhotoView' and method 'onClick'");
    target.mPhotoView = Utils.castView(view, R.id.images_viewer_photoView, "field 'mPhotoView'", PhotoView.class);
    photoViewClickView = view;
    // The debounced listener forwards clicks to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImagesViewerFragment target = this.target;
    // Target is cleared once, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;

    // Removes the click listener so the view no longer calls into the fragment.
    photoViewClickView.setOnClickListener(null);
    photoViewClickView = null;
  }
}
