/*
 * Binds a recommended circle row's layout, text and image views into a RecommendCircleViewHolder,
 * and reads two pixel sizes from resources. unbind clears only the three view fields, and may run
 * only once.
 */
package com.altalia.circle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class RecommendCircleViewHolder_ViewBinding implements Unbinder {
  private RecommendCircleViewHolder target;

  @UiThread
  public RecommendCircleViewHolder_ViewBinding(final RecommendCircleViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so itemLayout gets no type check, unlike the two
    // lookups after it.
    target.itemLayout = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // unbind does not reset these int sizes, since it releases only view references.
    target.viewSize50 = res.getDimensionPixelSize(R.dimen.wheel_item_height);
    target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
  }

  @Override
  public void unbind() {
    RecommendCircleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.mTextView = null;
    target.mImageView = null;
  }
}
