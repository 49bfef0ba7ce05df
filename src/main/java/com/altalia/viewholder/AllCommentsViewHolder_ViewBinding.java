/*
 * Binds AllCommentsViewHolder to its row view. The constructor looks up each required view by id,
 * assigns it to the holder's fields, and fills the color, dimension and string fields from
 * resources. It also routes avatar taps through a debouncing listener into the holder's onClick.
 * unbind clears the view fields and removes the avatar listener, and a second call throws.
 * Resource-backed fields keep their values after unbind.
 */
package com.altalia.viewholder;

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

public class AllCommentsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private AllCommentsViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the avatar.
   */
  private View avatarImageView;

  public AllCommentsViewHolder_ViewBinding(final AllCommentsViewHolder target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.comment_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.comment_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    avatarImageView = view;
    // Butter Knife's debouncing listener drops extra clicks that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.mThumbsTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_thumbs_textView, "field 'mThumbsTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_content_textView, "field 'mContentTextView'", TextView.class);
    target.mReplyContentsLayout = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_contents_layout, "field 'mReplyContentsLayout'", LinearLayout.class);
    target.mReplyPersonTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_person_textView, "field 'mReplyPersonTextView'", TextView.class);
    target.mSubLayout = Utils.findRequiredView(source, R.id.comment_item_content_sub_layout, "field 'mSubLayout'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);

    // Colors are resolved through ContextCompat with the row's context, so themed values come from
    // the screen that hosts the list.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mLighterColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mThemeBlueColor = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
    target.mColorBlack = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    // Reads the same dimension as viewSize10, so the two fields always hold equal values.
    target.mTopMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mReplyHimStr = res.getString(R.string.reply_him_str);
    target.mColonJointStr = res.getString(R.string.colon_joint_str);
  }

  @Override
  public void unbind() {
    AllCommentsViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listener drops the avatar view's reference back to the holder.
    avatarImageView.setOnClickListener(null);
    avatarImageView = null;
  }
}
