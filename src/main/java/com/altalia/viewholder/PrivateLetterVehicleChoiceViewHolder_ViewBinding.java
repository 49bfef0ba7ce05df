/*
 * Butter Knife binding for the vehicle choice holder. Its constructor looks up the seven view
 * fields by id with a type check. It routes clicks on the main layout through a
 * DebouncingOnClickListener to target.onClick, and fills the colours, pixel sizes and strings from
 * resources. All fields are set before the constructor returns. unbind nulls the views and removes
 * the click listener, and it may be called only once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PrivateLetterVehicleChoiceViewHolder_ViewBinding implements Unbinder {
  private PrivateLetterVehicleChoiceViewHolder target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View mMainLayoutView;

  public PrivateLetterVehicleChoiceViewHolder_ViewBinding(
      final PrivateLetterVehicleChoiceViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.pl_vehicle_choice_car_imageView, "field 'mImageView'", ImageView.class);
    target.mModeNameTextView = Utils.findRequiredViewAsType(source, R.id.pl_vehicle_choice_name_textView, "field 'mModeNameTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.pl_vehicle_choice_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.pl_vehicle_choice_score_textView, "field 'mScoreTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.pl_vehicle_choice_price_hint_textView, "field 'mPriceTextView'", TextView.class);
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.pl_vehicle_choice_info_textView, "field 'mInfoTextView'", TextView.class);
    target.mSelectedImageView = Utils.findRequiredViewAsType(source, R.id.pl_vehicle_choice_selected_imageView, "field 'mSelectedImageView'", ImageView.class);
    // The description string goes into the exception Butter Knife throws when this id is missing
    // from the layout.
    mMainLayoutView = Utils.findRequiredView(source, R.id.pl_vehicle_choice_main_layout, "method 'onClick'");
    mMainLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the colour against the context's theme on every API level.
    target.mGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mOrangeColor = ContextCompat.getColor(context, R.color.orange_color);
    // getDimensionPixelSize rounds to whole pixels, so these ints are ready for layout params and
    // for AbsoluteSizeSpan, which takes pixels.
    target.mImageWidth = res.getDimensionPixelSize(R.dimen.pl_choice_vehicle_image_width);
    target.mImageHeight = res.getDimensionPixelSize(R.dimen.pl_choice_vehicle_image_height);
    target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
    target.mPriceStr = res.getString(R.string.vehicle_price_fixed_str);
    target.mHaveNoStr = res.getString(R.string.have_no);
    target.mGuidePriceStr = res.getString(R.string.vehicle_guide_price_str);
  }

  @Override
  public void unbind() {
    PrivateLetterVehicleChoiceViewHolder target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mModeNameTextView = null;
    target.mRatingBar = null;
    target.mScoreTextView = null;
    target.mPriceTextView = null;
    target.mInfoTextView = null;
    target.mSelectedImageView = null;

    // Clearing the listener drops the anonymous class's reference to the holder.
    mMainLayoutView.setOnClickListener(null);
    mMainLayoutView = null;
  }
}
