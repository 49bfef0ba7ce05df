/*
 * Connects a CampDetailsCtgViewHolder to its layout. The constructor looks up each required view
 * by id, assigns it to the holder's fields and loads the distance format string; unbind later
 * clears the view fields. The holder's updateData dereferences every view field set here, so
 * binding has to happen before any data is shown.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampDetailsCtgViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private CampDetailsCtgViewHolder target;

  public CampDetailsCtgViewHolder_ViewBinding(CampDetailsCtgViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if source has no view with that id, so a
    // layout missing any of these views stops binding here.
    target.mCtgMainLayout = Utils.findRequiredView(source, R.id.camp_details_ctg_main_layout, "field 'mCtgMainLayout'");
    target.mCtgIconImageView = Utils.findRequiredViewAsType(source, R.id.camp_details_ctg_icon_imageView, "field 'mCtgIconImageView'", ImageView.class);
    target.mCtgNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_ctg_name_textView, "field 'mCtgNameTextView'", TextView.class);
    target.mScoreRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_details_ctg_score_ratingBar, "field 'mScoreRatingBar'", RatingBar.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_ctg_score_textView, "field 'mScoreTextView'", TextView.class);
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_ctg_distance_textView, "field 'mDistanceTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from the source view's resources, giving the holder the same value its @BindString
    // field declares.
    target.mFromYou = res.getString(R.string.from_you_str);
  }

  @Override
  public void unbind() {
    CampDetailsCtgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call throws instead of clearing again;
    // mFromYou stays set because it holds no view.
    this.target = null;

    target.mCtgMainLayout = null;
    target.mCtgIconImageView = null;
    target.mCtgNameTextView = null;
    target.mScoreRatingBar = null;
    target.mScoreTextView = null;
    target.mDistanceTextView = null;
  }
}
