/*
 * Attaches CircleSearchViewHolder to its row views. The name text and the official icon are looked
 * up as typed required views. item_layout gets a click listener that calls target.onViewClick.
 * unbind clears these references and removes the listener.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CircleSearchViewHolder_ViewBinding implements Unbinder {
  private CircleSearchViewHolder target;

  private View itemLayoutView;

  public CircleSearchViewHolder_ViewBinding(final CircleSearchViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. It fails if the id is missing or if
    // the view is of another type.
    target.mCircleNameTextView = Utils.findRequiredViewAsType(source, R.id.circle_name_textView, "field 'mCircleNameTextView'", TextView.class);
    target.mCircleOfficialImageView = Utils.findRequiredViewAsType(source, R.id.circle_official_imageView, "field 'mCircleOfficialImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onViewClick'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleSearchViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleNameTextView = null;
    target.mCircleOfficialImageView = null;

    // Removing the listener stops clicks from reaching the holder after its fields are cleared.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
