/*
 * Connects CircleViewHolder to its row views and resources. item_layout becomes both the holder's
 * mItemLayout field and the click target routed to onViewClick. The four other views are found and
 * cast by type. The corner size and the info format string are read from resources. unbind nulls
 * every view field and the click listener, and it throws if called twice.
 */
package com.altalia.circle.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CircleViewHolder_ViewBinding implements Unbinder {
  private CircleViewHolder target;

  private View itemLayoutView;

  public CircleViewHolder_ViewBinding(final CircleViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the method, so the description names both. A missing id
    // fails here.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onViewClick'");
    target.mItemLayout = view;
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCircleRecommendTextView = Utils.findRequiredViewAsType(source, R.id.circle_recommend_textView, "field 'mCircleRecommendTextView'", TextView.class);
    target.mCirclePosterImageView = Utils.findRequiredViewAsType(source, R.id.circle_poster_imageView, "field 'mCirclePosterImageView'", ImageView.class);
    target.mCircleNameTextView = Utils.findRequiredViewAsType(source, R.id.circle_name_textView, "field 'mCircleNameTextView'", TextView.class);
    target.mCircleSimpleInfoTextView = Utils.findRequiredViewAsType(source, R.id.circle_simple_info_textView, "field 'mCircleSimpleInfoTextView'", TextView.class);
    // Resources come from the source view's context. viewSize5 becomes whole pixels for the corner
    // transform, and mCircleSimpleInfoStr holds the raw format text used in updateData.
    Resources res = source.getContext().getResources();
    target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
    target.mCircleSimpleInfoStr = res.getString(R.string.circle_simple_info_str);
  }

  @Override
  public void unbind() {
    CircleViewHolder target = this.target;
    // The first unbind sets target to null, so this check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mCircleRecommendTextView = null;
    target.mCirclePosterImageView = null;
    target.mCircleNameTextView = null;
    target.mCircleSimpleInfoTextView = null;

    // Keeping itemLayoutView here lets the listener be removed after target's fields are cleared.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
