/*
 * Wires AllNewsListViewHolder's annotated fields to its item view. The constructor looks up each
 * view by id and stores it, then reads the five dimension resources as pixel sizes. unbind clears
 * the view references once and leaves the dimension ints as they are. A missing view id makes the
 * constructor throw rather than leave a field null.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class AllNewsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, which is how a second unbind is
   * detected.
   */
  private AllNewsListViewHolder target;

  public AllNewsListViewHolder_ViewBinding(AllNewsListViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source; the AsType variants also cast to the given class.
    target.mVehicleModeNewsPosterLayout = Utils.findRequiredView(source, R.id.vehicle_mode_news_poster_layout, "field 'mVehicleModeNewsPosterLayout'");
    target.mNewsPosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_news_poster_imageView, "field 'mNewsPosterImageView'", ImageView.class);
    target.mNewsTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_news_title_textView, "field 'mNewsTitleTextView'", TextView.class);
    target.mBottomInfoView = Utils.findRequiredView(source, R.id.vehicle_bottom_info_view, "field 'mBottomInfoView'");
    target.mBottomNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_name_textView, "field 'mBottomNameTextView'", TextView.class);
    target.mBottomViewerTextView = Utils.findRequiredViewAsType(source, R.id.bottom_viewer_textView, "field 'mBottomViewerTextView'", TextView.class);
    target.mBottomCommentTextView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_textView, "field 'mBottomCommentTextView'", TextView.class);
    target.mBottomThumbsTextView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_textView, "field 'mBottomThumbsTextView'", TextView.class);

    // Resources come from the item view's context, so the values follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels and returns at least 1 for a nonzero dimension.
    target.viewSize113 = res.getDimensionPixelSize(R.dimen.view_size_113);
    target.viewSize75 = res.getDimensionPixelSize(R.dimen.view_size_75);
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
  }

  @Override
  public void unbind() {
    AllNewsListViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the int dimension fields keep their pixel values.
    target.mVehicleModeNewsPosterLayout = null;
    target.mNewsPosterImageView = null;
    target.mNewsTitleTextView = null;
    target.mBottomInfoView = null;
    target.mBottomNameTextView = null;
    target.mBottomViewerTextView = null;
    target.mBottomCommentTextView = null;
    target.mBottomThumbsTextView = null;
  }
}
