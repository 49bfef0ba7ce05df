/*
 * Fills the message holder's annotated fields from its row view: each view is looked up by id and
 * cast to its type, and colors, pixel sizes and strings are read from the row's resources. The
 * image view and the vehicle card get debouncing listeners that forward taps to the holder's
 * onClick. unbind nulls the view fields and detaches those listeners, and it may run only once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PrivateLetterMsgViewHolder_ViewBinding implements Unbinder {
  private PrivateLetterMsgViewHolder target;

  /**
   * Kept so unbind can remove the listener installed on this view.
   */
  private View imageViewClickView;

  private View vehicleChildMainLayoutClickView;

  public PrivateLetterMsgViewHolder_ViewBinding(final PrivateLetterMsgViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from source or, for the
    // typed calls, if the view has another class.
    target.mChildContentLayout = Utils.findRequiredView(source, R.id.pl_msg_child_content_layout, "field 'mChildContentLayout'");
    target.mTimeViewStub = Utils.findRequiredViewAsType(source, R.id.pl_msg_msg_time_viewStub, "field 'mTimeViewStub'", ViewStub.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.pl_msg_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    // Looked up once as a plain View and then cast. The same reference is kept for unbinding and
    // gets a listener that passes the tapped view to the holder's onClick.
    view = Utils.findRequiredView(source, R.id.common_imageView, "field 'mImageView' and method 'onClick'");
    target.mImageView = Utils.castView(view, R.id.common_imageView, "field 'mImageView'", ImageView.class);
    imageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNormalContentTextView = Utils.findRequiredViewAsType(source, R.id.common_textView, "field 'mNormalContentTextView'", TextView.class);
    // Stored as a plain View, so no cast is needed; in onClick the view's id selects the vehicle
    // branch.
    view = Utils.findRequiredView(source, R.id.pl_msg_vehicle_child_main_layout, "field 'mVehicleChildMainLayout' and method 'onClick'");
    target.mVehicleChildMainLayout = view;
    vehicleChildMainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVehicleImageView = Utils.findRequiredViewAsType(source, R.id.pl_msg_vehicle_child_imageView, "field 'mVehicleImageView'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.pl_msg_vehicle_child_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.pl_msg_vehicle_child_score_textView, "field 'mScoreTextView'", TextView.class);
    target.mVehicleNameTextView = Utils.findRequiredViewAsType(source, R.id.pl_msg_vehicle_child_name_textView, "field 'mVehicleNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.pl_msg_vehicle_child_price_textView, "field 'mPriceTextView'", TextView.class);
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.pl_msg_vehicle_child_info_textView, "field 'mInfoTextView'", TextView.class);

    // Resources come from the row's own context, so colors and sizes follow its theme and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mOrangeColor = ContextCompat.getColor(context, R.color.orange_color);
    // getDimensionPixelSize returns whole pixels; the holder uses these as raw px for sizes,
    // padding and text.
    target.mNormalContentPadding = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.mTimeContentPadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mTimeTopPadding = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    target.mNormalContentTextSize = res.getDimensionPixelSize(R.dimen.text_size2_1);
    target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mTextSize01 = res.getDimensionPixelSize(R.dimen.text_size01);
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_normal_size);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    // Same resource as mTimeContentPadding, so both fields receive one value.
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mImageSize = res.getDimensionPixelSize(R.dimen.pl_image_size);
    target.mVehicleImageWidth = res.getDimensionPixelSize(R.dimen.pl_vehicle_image_width);
    target.mVehicleImageHeight = res.getDimensionPixelSize(R.dimen.pl_vehicle_image_height);
    target.mPriceStr = res.getString(R.string.vehicle_price_fixed_str);
    target.mHaveNoStr = res.getString(R.string.have_no);
    target.mGuidePriceStr = res.getString(R.string.vehicle_guide_price_str);
  }

  /**
   * Clearing target first makes a second call throw instead of clearing again; detaching the
   * listeners stops the views calling back into the holder.
   */
  @Override
  public void unbind() {
    PrivateLetterMsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildContentLayout = null;
    target.mTimeViewStub = null;
    target.mAvatarImageView = null;
    target.mImageView = null;
    target.mNormalContentTextView = null;
    target.mVehicleChildMainLayout = null;
    target.mVehicleImageView = null;
    target.mRatingBar = null;
    target.mScoreTextView = null;
    target.mVehicleNameTextView = null;
    target.mPriceTextView = null;
    target.mInfoTextView = null;

    imageViewClickView.setOnClickListener(null);
    imageViewClickView = null;
    vehicleChildMainLayoutClickView.setOnClickListener(null);
    vehicleChildMainLayoutClickView = null;
  }
}
