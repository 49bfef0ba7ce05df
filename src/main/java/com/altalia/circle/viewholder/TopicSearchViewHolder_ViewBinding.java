/*
 * Binds TopicSearchViewHolder to its layout. The row view is stored both in the holder and in this
 * object and gets a click listener that calls onViewClick, and the title text view and badge image
 * view are looked up by id. unbind nulls the holder's three view fields, removes the row's
 * listener, and throws if called again.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class TopicSearchViewHolder_ViewBinding implements Unbinder {
  private TopicSearchViewHolder target;

  private View itemView;

  @UiThread
  public TopicSearchViewHolder_ViewBinding(final TopicSearchViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemView' and method 'onViewClick'");
    target.mItemView = view;
    // Kept here because unbind nulls the holder's mItemView before the listener is removed.
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCircleNameTextView = Utils.findRequiredViewAsType(source, R.id.circle_name_textView, "field 'mCircleNameTextView'", TextView.class);
    target.mCircleOfficialImageView = Utils.findRequiredViewAsType(source, R.id.circle_official_imageView, "field 'mCircleOfficialImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemView = null;
    target.mCircleNameTextView = null;
    target.mCircleOfficialImageView = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
