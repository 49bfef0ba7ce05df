/*
 * Binds NewCarRecommendItemViewHolder. The constructor finds the image and the two texts by id and
 * sends clicks on the card layout to onViewClick. unbind clears those fields and the layout's
 * listener, and it throws if it has already run.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the card's image, texts and its click.
 */
public final class NewCarRecommendItemViewHolder_ViewBinding implements Unbinder {
  private NewCarRecommendItemViewHolder target;

  private View view;

  public NewCarRecommendItemViewHolder_ViewBinding(final NewCarRecommendItemViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.new_car_recommend_item_imageView, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.new_car_recommend_item_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mDescTextView = Utils.findRequiredViewAsType(source, R.id.new_car_recommend_item_desc_textView, "field 'mDescTextView'", TextView.class);
    // The card layout is only a click target, not a holder field, so it is kept in view for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.new_car_recommend_item_layout, "method 'onViewClick'");
    // Repeat clicks are filtered here and again by the holder's AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCarRecommendItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mDescTextView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
