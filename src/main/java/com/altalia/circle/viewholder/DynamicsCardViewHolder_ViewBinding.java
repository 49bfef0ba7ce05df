/*
 * Finds the card's child views inside a source view and stores them on a DynamicsCardViewHolder,
 * then reads two colors and four pixel sizes from the source's resources into the same holder. The
 * constructor does all of the binding at once. unbind later nulls the view fields and drops the
 * holder, so it can run only once per binding. The color and size fields are plain ints and keep
 * their values after unbind.
 */
package com.altalia.circle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.shinebuttonlib.ShineButton;

public class DynamicsCardViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DynamicsCardViewHolder target;

  public DynamicsCardViewHolder_ViewBinding(DynamicsCardViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another class.
    // The quoted text names the field in that error.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mCardImageView = Utils.findRequiredViewAsType(source, R.id.card_post_imageView, "field 'mCardImageView'", ImageView.class);
    target.mCardVideoImageView = Utils.findRequiredViewAsType(source, R.id.card_video_imageView, "field 'mCardVideoImageView'", ImageView.class);
    target.mCardLocationTextView = Utils.findRequiredViewAsType(source, R.id.card_location_textView, "field 'mCardLocationTextView'", TextView.class);
    target.mCardTopicTextView = Utils.findRequiredViewAsType(source, R.id.card_topic_textView, "field 'mCardTopicTextView'", TextView.class);
    target.mCardTitleTextView = Utils.findRequiredViewAsType(source, R.id.card_title_textView, "field 'mCardTitleTextView'", TextView.class);
    target.mCardUserHeadImage = Utils.findRequiredViewAsType(source, R.id.card_user_head_imageView, "field 'mCardUserHeadImage'", ImageView.class);
    target.mCardUserNameTextView = Utils.findRequiredViewAsType(source, R.id.card_user_name_textView, "field 'mCardUserNameTextView'", TextView.class);
    target.mThumbsView = Utils.findRequiredViewAsType(source, R.id.thumbs_view, "field 'mThumbsView'", ShineButton.class);
    // mThumbedImage is stored as a plain View, so no type check is made here.
    target.mThumbedImage = Utils.findRequiredView(source, R.id.thumbed_imageView, "field 'mThumbedImage'");
    target.mThumbsNumberView = Utils.findRequiredViewAsType(source, R.id.thumbs_number_view, "field 'mThumbsNumberView'", TextView.class);
    // Colors and sizes come from the source view's own context, so they follow that context's
    // configuration and, through ContextCompat, its theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mColorLightGray = ContextCompat.getColor(context, R.color.theme_gray_color);
    // getDimensionPixelSize turns the dimension into whole pixels for the current density,
    // rounding so that any nonzero size gives at least one pixel.
    target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
  }

  @Override
  public void unbind() {
    DynamicsCardViewHolder target = this.target;
    // A second unbind throws here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The resolved colors and sizes stay on the holder.
    target.mCardView = null;
    target.mCardImageView = null;
    target.mCardVideoImageView = null;
    target.mCardLocationTextView = null;
    target.mCardTopicTextView = null;
    target.mCardTitleTextView = null;
    target.mCardUserHeadImage = null;
    target.mCardUserNameTextView = null;
    target.mThumbsView = null;
    target.mThumbedImage = null;
    target.mThumbsNumberView = null;
  }
}
