/*
 * The constructor takes the holder and its root view. It fills the image and label fields, routes
 * the image click to the holder's onClick and reads the margin dimension, so the holder's fields
 * are set as soon as this constructor returns. unbind undoes the view fields and the listener, but
 * not the margin.
 */
package com.altalia.article.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Wires views, the click handler and the margin into ArticleAdViewHolder. It must be released with
 * unbind() exactly once.
 */
public final class ArticleAdViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks a binding that has already been released.
   */
  private ArticleAdViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View mAdImageClickView;

  public ArticleAdViewHolder_ViewBinding(final ArticleAdViewHolder target, View source) {
    this.target = target;

    View view;
    // The view is required: a layout without ad_image_id fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.ad_image_id, "field 'mAdImageView' and method 'onClick'");
    target.mAdImageView = Utils.castView(view, R.id.ad_image_id, "field 'mAdImageView'", ImageView.class);
    mAdImageClickView = view;
    // Clicks go through a debouncing listener before reaching target.onClick, in addition to the
    // holder's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label needs no listener, so it is found and cast in one step.
    target.adTextView = Utils.findRequiredViewAsType(source, R.id.ad_text_view, "field 'adTextView'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The margin is read in whole pixels. The holder's width math uses it as an int.
    target.mStandardMarin = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    ArticleAdViewHolder target = this.target;
    // A second unbind() throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The margin int is left as is, because it holds no view reference.
    target.mAdImageView = null;
    target.adTextView = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    mAdImageClickView.setOnClickListener(null);
    mAdImageClickView = null;
  }
}
