/*
 * Fills a VehicleModeDetailItemViewHolder with its views, pixel sizes and strings, all taken from
 * the item view and its resources, and later releases the view references. The constructor does
 * all the wiring at once, so the holder's fields are ready as soon as the binding is built. After
 * unbind, the holder no longer points at its views.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * @描述 车型信息层viewHolder
 */
public class VehicleModeDetailItemViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private VehicleModeDetailItemViewHolder target;

  /**
   * Each required view is looked up by id under source and cast to the stated type; the quoted
   * field name only labels the error raised if the lookup fails.
   */
  public VehicleModeDetailItemViewHolder_ViewBinding(VehicleModeDetailItemViewHolder target, View source) {
    this.target = target;

    target.mListItemTitleTextView = Utils.findRequiredViewAsType(source, R.id.list_item_title_textView, "field 'mListItemTitleTextView'", TextView.class);
    target.mListItemLayout = Utils.findRequiredViewAsType(source, R.id.list_item_layout, "field 'mListItemLayout'", LinearLayout.class);
    target.mListItemMoreView = Utils.findRequiredViewAsType(source, R.id.list_item_more_view, "field 'mListItemMoreView'", TextView.class);

    // Sizes and strings are read from the same context that owns the views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
    target.viewSize113 = res.getDimensionPixelSize(R.dimen.view_size_113);
    target.viewSize75 = res.getDimensionPixelSize(R.dimen.view_size_75);
    target.mDealerStr = res.getString(R.string.vehicle_dealer_str);
    target.mArticleStr = res.getString(R.string.article_str);
    target.mVideoStr = res.getString(R.string.video_str);
    target.mPriceStr = res.getString(R.string.vehicle_price_fixed_str);
    target.mMoreDeleteStr = res.getString(R.string.more_dealer_str);
    target.mViewMoreArticleStr = res.getString(R.string.view_more_article);
    target.mViewMoreVideoStr = res.getString(R.string.view_more_video);
  }

  @Override
  public void unbind() {
    VehicleModeDetailItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind throws; only the three views are nulled,
    // while the sizes and strings stay on the holder.
    this.target = null;

    target.mListItemTitleTextView = null;
    target.mListItemLayout = null;
    target.mListItemMoreView = null;
  }
}
