/*
 * Wires an item view's children into a CampDetailsFriendMsgSubViewHolder and later releases them.
 * The constructor looks up each required child by id and casts it into the holder's fields. It
 * attaches debounced click listeners to the avatar, thumbs and content views, all of which forward
 * to the holder's onClick. It also copies colors, pixel sizes and strings from resources into the
 * holder. unbind reverses this once: it clears the holder's view fields and detaches the three
 * listeners, must follow the constructor and may run only one time.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampDetailsFriendMsgSubViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private CampDetailsFriendMsgSubViewHolder target;

  /**
   * The avatar, thumbs and content views are kept in fields only so unbind can remove the click
   * listeners set on them.
   */
  private View avatarView;

  private View thumbsView;

  private View contentView;

  public CampDetailsFriendMsgSubViewHolder_ViewBinding(
      final CampDetailsFriendMsgSubViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.camp_details_comment_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.camp_details_comment_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    avatarView = view;
    // All three clickable views share target.onClick, so the holder has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_comment_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camp_details_comment_item_thumbs_textView, "field 'mThumbsTextView' and method 'onClick'");
    target.mThumbsTextView = Utils.castView(view, R.id.camp_details_comment_item_thumbs_textView, "field 'mThumbsTextView'", TextView.class);
    thumbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camp_details_comment_item_content_textView, "field 'mContentTextView' and method 'onClick'");
    target.mContentTextView = Utils.castView(view, R.id.camp_details_comment_item_content_textView, "field 'mContentTextView'", TextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImagesLayout = Utils.findRequiredViewAsType(source, R.id.camp_details_comment_item_images_layout, "field 'mImagesLayout'", LinearLayout.class);
    target.mReplyContentsLayout = Utils.findRequiredViewAsType(source, R.id.camp_details_comment_item_reply_contents_layout, "field 'mReplyContentsLayout'", LinearLayout.class);
    target.mReplyPersonTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_comment_item_reply_person_textView, "field 'mReplyPersonTextView'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_details_comment_item_ratingBar, "field 'mRatingBar'", RatingBar.class);

    // Resource values are read once here, at bind time, through the item view's context, so they
    // follow that context's theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mLighterColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mThemeBlueColor = ContextCompat.getColor(context, R.color.theme_blue_color);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    // getDimensionPixelSize rounds each dimension to whole pixels and returns at least 1 pixel for
    // a nonzero size.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.mSSSmallMargin = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.mAvatarTopSpace = res.getDimensionPixelSize(R.dimen.small_user_avatar_top_space);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
    target.mWrapStr = res.getString(R.string.s_wrap_joint_str);
    target.mReplyHimStr = res.getString(R.string.reply_him_str);
    target.mColonJointStr = res.getString(R.string.colon_joint_str);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before being cleared so the rest of the method can still
    // reach the holder.
    CampDetailsFriendMsgSubViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that are
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mUserInfoTextView = null;
    target.mRvAuthorLabel = null;
    target.mThumbsTextView = null;
    target.mContentTextView = null;
    target.mImagesLayout = null;
    target.mReplyContentsLayout = null;
    target.mReplyPersonTextView = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.mRatingBar = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    thumbsView.setOnClickListener(null);
    thumbsView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
