/*
 * Connects PublishLocationViewHolder to its layout for ButterKnife. The constructor looks up the
 * four views under source and stores them in the holder's fields, and unbind clears them again.
 * Each holder gets one binding object, and unbind may succeed only once per binding.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PublishLocationViewHolder_ViewBinding implements Unbinder {
  private PublishLocationViewHolder target;

  @UiThread
  public PublishLocationViewHolder_ViewBinding(PublishLocationViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted field description if the id is absent under source,
    // so a layout lacking any of these views fails here, at bind time.
    target.mItemLayout = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.mPublishLocationTitleTextView = Utils.findRequiredViewAsType(source, R.id.publish_location_title_textView, "field 'mPublishLocationTitleTextView'", TextView.class);
    target.mPublishLocationAddressTextView = Utils.findRequiredViewAsType(source, R.id.publish_location_address_textView, "field 'mPublishLocationAddressTextView'", TextView.class);
    target.mPublishLocationSelectImageView = Utils.findRequiredViewAsType(source, R.id.publish_location_select_imageView, "field 'mPublishLocationSelectImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLocationViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mPublishLocationTitleTextView = null;
    target.mPublishLocationAddressTextView = null;
    target.mPublishLocationSelectImageView = null;
  }
}
