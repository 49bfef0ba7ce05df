/*
 * Connects the activity's view fields to its layout. The constructors look up the four views by ID
 * under a root view and assign them to the target. unbind nulls those fields and refuses a second
 * call.
 */
package com.altalia.home.rv.camper;

import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class ImagesViewerActivity_ViewBinding implements Unbinder {
  private ImagesViewerActivity target;

  @UiThread
  public ImagesViewerActivity_ViewBinding(ImagesViewerActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesViewerActivity_ViewBinding(ImagesViewerActivity target, View source) {
    this.target = target;

    // The lookup throws if the ID is missing from the layout or the view is not a ViewStub.
    target.mSignalViewStub = Utils.findRequiredViewAsType(source, R.id.images_viewer_signal_viewStub, "field 'mSignalViewStub'", ViewStub.class);
    target.mMultiViewStub = Utils.findRequiredViewAsType(source, R.id.images_viewer_multi_viewStub, "field 'mMultiViewStub'", ViewStub.class);
    target.mVirStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mVirStatusBar'");
    target.mTitleViewStub = Utils.findRequiredViewAsType(source, R.id.images_viewer_title_viewStub, "field 'mTitleViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ImagesViewerActivity target = this.target;
    // Target is cleared once, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignalViewStub = null;
    target.mMultiViewStub = null;
    target.mVirStatusBar = null;
    target.mTitleViewStub = null;
  }
}
