/*
 * Attaches CircleTypeViewHolder to its row. It finds the required category text and routes
 * item_layout clicks to target.onViewClick. It also resolves the white and theme black colors
 * through ContextCompat, for the selected and unselected styles. unbind clears the text reference
 * and the click listener, and it can do so only once.
 */
package com.altalia.circle.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CircleTypeViewHolder_ViewBinding implements Unbinder {
  private CircleTypeViewHolder target;

  private View itemLayoutView;

  public CircleTypeViewHolder_ViewBinding(final CircleTypeViewHolder target, View source) {
    this.target = target;

    View view;
    target.mCircleTypeText = Utils.findRequiredViewAsType(source, R.id.circle_type_text, "field 'mCircleTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onViewClick'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Context context = source.getContext();
    // ContextCompat.getColor resolves each color against the source view's context. This gives the
    // ARGB ints that updateData passes to setTextColor.
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
  }

  @Override
  public void unbind() {
    CircleTypeViewHolder target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleTypeText = null;

    // Clearing the listener keeps clicks from reaching the unbound holder.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
