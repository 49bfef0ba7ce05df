/*
 * Finds the web view container in the item view by id and casts it to FrameLayout, failing with
 * the field name if it is absent; unbind clears it and throws if called a second time.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class HomeInfoDetailWebviewViewHolder_ViewBinding implements Unbinder {
  private HomeInfoDetailWebviewViewHolder target;

  public HomeInfoDetailWebviewViewHolder_ViewBinding(HomeInfoDetailWebviewViewHolder target,
      View source) {
    this.target = target;

    target.mWebViewParentLayout = Utils.findRequiredViewAsType(source, R.id.home_info_details_title_content_webView, "field 'mWebViewParentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeInfoDetailWebviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewParentLayout = null;
  }
}
