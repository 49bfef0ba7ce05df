/*
 * Connects a VehicleSeriesCommentViewHolder to its item view. Each annotated view field is found
 * by id under source, and the avatar's clicks are routed to the holder's onClick through a
 * debouncing listener. Colors, pixel sizes and strings are resolved from source's context. unbind
 * reverses the view side by nulling the view fields and detaching the avatar listener, and it
 * throws if called a second time.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleSeriesCommentViewHolder_ViewBinding implements Unbinder {
  private VehicleSeriesCommentViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind still has the view to detach its listener
   * from after nulling mAvatarImageView.
   */
  private View mAvatarView;

  public VehicleSeriesCommentViewHolder_ViewBinding(final VehicleSeriesCommentViewHolder target, View source) {
    this.target = target;

    View view;
    // The avatar is looked up once as a plain View. The same object then serves as the typed
    // field, after castView checks that it is an ImageView, and as the click source.
    view = Utils.findRequiredView(source, R.id.comment_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.comment_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    mAvatarView = view;
    // Debounces repeated taps before they reach the holder, which then applies its own AntiShake
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Any missing id throws at bind time, with the quoted field name in the message.
    target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.mThumbsTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_thumbs_textView, "field 'mThumbsTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_content_textView, "field 'mContentTextView'", TextView.class);
    target.mReplyContentsLayout = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_contents_layout, "field 'mReplyContentsLayout'", LinearLayout.class);
    target.mReplyPersonTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_person_textView, "field 'mReplyPersonTextView'", TextView.class);
    target.mSubLayout = Utils.findRequiredView(source, R.id.comment_item_content_sub_layout, "field 'mSubLayout'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mLighterColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mThemeBlueColor = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
    target.mColorBlack = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    // Sizes are rounded to whole pixels, ready for use in layout params.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.mTopMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mReplyHimStr = res.getString(R.string.reply_him_str);
    target.mColonJointStr = res.getString(R.string.colon_joint_str);
  }

  @Override
  public void unbind() {
    VehicleSeriesCommentViewHolder target = this.target;
    // Calling unbind twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled. The resolved ints and strings keep their values.
    target.mAvatarImageView = null;
    target.mUserInfoTextView = null;
    target.mRvAuthorLabel = null;
    target.mThumbsTextView = null;
    target.mContentTextView = null;
    target.mReplyContentsLayout = null;
    target.mReplyPersonTextView = null;
    target.mSubLayout = null;
    target.tvTime = null;
    target.tvDelete = null;

    // Removing the listener drops the avatar view's reference to the anonymous listener, and
    // through it to the holder.
    mAvatarView.setOnClickListener(null);
    mAvatarView = null;
  }
}
