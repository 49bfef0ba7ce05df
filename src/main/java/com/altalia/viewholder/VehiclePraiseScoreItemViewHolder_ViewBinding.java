/*
 * Binds a praise-score list item holder to its layout. The constructor looks up each required
 * child of `source` by id, checks its type and stores it in the holder's fields. It also attaches
 * debounced click listeners to the avatar and the sub layout, which both forward to
 * `target.onClick`. It then copies colors, pixel dimensions and strings from the source view's
 * context into the holder. `unbind` reverses this by nulling every view field, detaching both
 * listeners and dropping the target. A second call to `unbind` throws.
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

public class VehiclePraiseScoreItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by `unbind`, which is how a repeated
   * `unbind` is detected.
   */
  private VehiclePraiseScoreItemViewHolder target;

  /**
   * Avatar view kept only so `unbind` can remove the click listener attached to it.
   */
  private View view312;

  /**
   * Sub layout view kept only so `unbind` can remove its click listener.
   */
  private View view315;

  public VehiclePraiseScoreItemViewHolder_ViewBinding(final VehiclePraiseScoreItemViewHolder target,
                                                      View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an error naming the field and method in this description if
    // the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.praise_score_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    // Type check on the same view: a non-ImageView with this id fails here rather than later in
    // the holder.
    target.mAvatarImageView = Utils.castView(view, R.id.praise_score_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    view312 = view;
    // The avatar and the sub layout share `target.onClick`, so the holder tells them apart by the
    // clicked view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_item_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.praise_score_item_nickName_sub_textView, "field 'mRvAuthorLabel'", TextView.class);
    target.mLandingPriceTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_item_landing_price_textView, "field 'mLandingPriceTextView'", TextView.class);
    target.mPurchaseTimeTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_item_purchase_time_textView, "field 'mPurchaseTimeTextView'", TextView.class);
    target.mPurchaseLocationTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_item_purchase_location_textView, "field 'mPurchaseLocationTextView'", TextView.class);
    target.mScoreValueTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_item_value_textView, "field 'mScoreValueTextView'", TextView.class);
    target.mScoreValueRatingBar = Utils.findRequiredViewAsType(source, R.id.praise_score_item_value_ratingBar, "field 'mScoreValueRatingBar'", RatingBar.class);
    // Content layouts are bound as plain `View`, since the holder needs no subtype for them.
    target.mSatisfiedContentLayout = Utils.findRequiredView(source, R.id.praise_score_item_most_satisfied_content_linearLayout, "field 'mSatisfiedContentLayout'");
    target.mSatisfiedContentTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_item_most_satisfied_content_textView, "field 'mSatisfiedContentTextView'", TextView.class);
    target.mDissatisfiedContentLayout = Utils.findRequiredView(source, R.id.praise_score_item_dissatisfied_content_linearLayout, "field 'mDissatisfiedContentLayout'");
    target.mDissatisfiedContentTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_item_dissatisfied_content_textView, "field 'mDissatisfiedContentTextView'", TextView.class);
    // The stub itself is bound, not any view it would later inflate.
    target.mImagesViewStub = Utils.findRequiredViewAsType(source, R.id.praise_score_item_images_viewStub, "field 'mImagesViewStub'", ViewStub.class);
    target.mPublishDateTextView = Utils.findRequiredViewAsType(source, R.id.praise_score_item_publish_date_textView, "field 'mPublishDateTextView'", TextView.class);
    // The sub layout is both a field and a click source, so it gets the same lookup, storage and
    // listener pattern as the avatar.
    view = Utils.findRequiredView(source, R.id.praise_score_item_sub_layout, "field 'mItemSubLayout' and method 'onClick'");
    target.mItemSubLayout = view;
    view315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resources come from the source view's context, so colors follow that context's theme;
    // `ContextCompat.getColor` covers API levels without `Context.getColor`.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    // Dimensions are converted to whole pixels here, so the holder can pass them to pixel-based
    // setters without further scaling.
    target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
    target.mTextSize11 = res.getDimensionPixelSize(R.dimen.text_size11);
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    // Display strings are read once per binding instead of on every data update.
    target.mScoreJointStr = res.getString(R.string.score_joint_str);
    target.mLandingPriceStr = res.getString(R.string.landing_price_str);
    target.mPurchaseTimeStr = res.getString(R.string.purchase_time_str);
    target.mPurchaseLocationStr = res.getString(R.string.purchase_location_str);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after `this.target` is nulled.
    VehiclePraiseScoreItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mRvAuthorLabel = null;
    target.mLandingPriceTextView = null;
    target.mPurchaseTimeTextView = null;
    target.mPurchaseLocationTextView = null;
    target.mScoreValueTextView = null;
    target.mScoreValueRatingBar = null;
    target.mSatisfiedContentLayout = null;
    target.mSatisfiedContentTextView = null;
    target.mDissatisfiedContentLayout = null;
    target.mDissatisfiedContentTextView = null;
    target.mImagesViewStub = null;
    target.mPublishDateTextView = null;
    target.mItemSubLayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // `target`.
    view312.setOnClickListener(null);
    view312 = null;
    view315.setOnClickListener(null);
    view315 = null;
  }
}
