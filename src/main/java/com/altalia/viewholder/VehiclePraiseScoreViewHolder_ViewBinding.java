/*
 * Binds the four score views of the overall score holder from `source` by id, and clears them
 * again in `unbind`.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehiclePraiseScoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a second `unbind` sees null and throws.
   */
  private VehiclePraiseScoreViewHolder target;

  public VehiclePraiseScoreViewHolder_ViewBinding(VehiclePraiseScoreViewHolder target,
                                                  View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type.
    target.mScoreValueTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_value_textView, "field 'mScoreValueTextView'", TextView.class);
    target.mScoreValueRatingBar = Utils.findRequiredViewAsType(source, R.id.praise_score_value_ratingBar, "field 'mScoreValueRatingBar'", RatingBar.class);
    target.mScoreIndividualLayout = Utils.findRequiredViewAsType(source, R.id.praise_score_individual_linearLayout, "field 'mScoreIndividualLayout'", ViewGroup.class);
    target.mScoreDescTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_desc_textView, "field 'mScoreDescTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VehiclePraiseScoreViewHolder target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreValueTextView = null;
    target.mScoreValueRatingBar = null;
    target.mScoreIndividualLayout = null;
    target.mScoreDescTextView = null;
  }
}
