/*
 * Binds the views of the share layout to CampShareActivity's fields and sends clicks on the emoji
 * icon to the activity's onClick through a debouncing listener. unbind reverses this by clearing
 * each bound field and the icon's listener, and it may run only once.
 */
package com.altalia.home.camp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;

public final class CampShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CampShareActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity field has been cleared.
   */
  private View mEmojiImageViewRef;

  public CampShareActivity_ViewBinding(CampShareActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CampShareActivity_ViewBinding(final CampShareActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.mCampImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_imageView, "field 'mCampImageView'", ImageView.class);
    target.mCampNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_name_textView, "field 'mCampNameTextView'", TextView.class);
    target.mCampRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_ratingBar, "field 'mCampRatingBar'", RatingBar.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_info1_textView, "field 'mPriceTextView'", TextView.class);
    target.mScaleMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_item_scale_main_layout, "field 'mScaleMainLayout'");
    target.mCampScaleImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_imageView, "field 'mCampScaleImageView'", ImageView.class);
    target.mCampScaleTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_textView, "field 'mCampScaleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.camp_share_emoji_imageView, "field 'mEmojiImageView' and method 'onClick'");
    target.mEmojiImageView = Utils.castView(view, R.id.camp_share_emoji_imageView, "field 'mEmojiImageView'", ImageView.class);
    mEmojiImageViewRef = view;
    // Clicks pass through the debouncing listener before reaching onClick, which also applies its
    // own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.camp_share_emoji_view, "field 'mEmojiView'", EmojiView.class);
    target.mShareEditText = Utils.findRequiredViewAsType(source, R.id.camp_share_editText, "field 'mShareEditText'", EditText.class);
    target.mBottomInfoMainLayout = Utils.findRequiredView(source, R.id.camp_share_simple_info_main_layout, "field 'mBottomInfoMainLayout'");
    target.mShareBottomLayout = Utils.findRequiredView(source, R.id.camp_share_bottom_layout, "field 'mShareBottomLayout'");
  }

  @Override
  public void unbind() {
    CampShareActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCampImageView = null;
    target.mCampNameTextView = null;
    target.mCampRatingBar = null;
    target.mPriceTextView = null;
    target.mScaleMainLayout = null;
    target.mCampScaleImageView = null;
    target.mCampScaleTextView = null;
    target.mEmojiImageView = null;
    target.mEmojiView = null;
    target.mShareEditText = null;
    target.mBottomInfoMainLayout = null;
    target.mShareBottomLayout = null;

    // Detaches the listener so the view no longer holds a reference to the activity.
    mEmojiImageViewRef.setOnClickListener(null);
    mEmojiImageViewRef = null;
  }
}
