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

/**
 * Binds CommentItemViewHolder's fields to views under source by id, and throws when a required
 * view is missing or has the wrong type. The avatar, thumbs and content views get debouncing
 * listeners that call target.onClick, and those three views are kept so unbind can detach them.
 * Colours, pixel dimensions and strings are then resolved from resources into the holder. unbind
 * nulls the view fields, and a second call throws because target is already cleared.
 */
public class CommentItemViewHolder_ViewBinding implements Unbinder {
  private CommentItemViewHolder target;

  private View avatarView;

  private View thumbsView;

  private View contentView;

  public CommentItemViewHolder_ViewBinding(final CommentItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when this id is missing under
    // source.
    view = Utils.findRequiredView(source, R.id.comment_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    // castView throws if the found view is not an ImageView.
    target.mAvatarImageView = Utils.castView(view, R.id.comment_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    avatarView = view;
    // butterknife's debouncing listener drops taps that follow a handled one too quickly, before
    // target.onClick adds its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);
    target.mRvAuthorLabel=Utils.findRequiredViewAsType(source,R.id.rv_author_label,"field 'mRvAuthorLabel'",TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_item_thumbs_textView, "field 'mThumbsTextView' and method 'onClick'");
    target.mThumbsTextView = Utils.castView(view, R.id.comment_item_thumbs_textView, "field 'mThumbsTextView'", TextView.class);
    thumbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_item_content_textView, "field 'mContentTextView' and method 'onClick'");
    target.mContentTextView = Utils.castView(view, R.id.comment_item_content_textView, "field 'mContentTextView'", TextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReplyContentsLayout = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_contents_layout, "field 'mReplyContentsLayout'", LinearLayout.class);
    target.mReplyPersonTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_person_textView, "field 'mReplyPersonTextView'", TextView.class);
    // Kept as a plain View because the holder only changes its layout params.
    target.mSubLayout = Utils.findRequiredView(source, R.id.comment_item_content_sub_layout, "field 'mSubLayout'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the colour against the context's theme on every API level.
    target.mLighterColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mColorBlack = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mThemeBlueColor = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    // Dimensions are rounded to whole pixels, and the holder's avatar square and margins use them
    // as they are.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.mSSSmallMargin = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
    // The three strings are raw resource text; the holder's format call supplies their arguments.
    target.mWrapStr = res.getString(R.string.s_wrap_joint_str);
    target.mReplyHimStr = res.getString(R.string.reply_him_str);
    target.mColonJointStr = res.getString(R.string.colon_joint_str);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, which is what makes a
    // repeated unbind throw.
    CommentItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the resolved colours, dimensions and strings stay on the
    // holder.
    target.mAvatarImageView = null;
    target.mUserInfoTextView = null;
    target.mRvAuthorLabel=null;
    target.mThumbsTextView = null;
    target.mContentTextView = null;
    target.mReplyContentsLayout = null;
    target.mReplyPersonTextView = null;
    target.mSubLayout = null;
    target.tvTime = null;
    target.tvDelete = null;

    // Detaching these listeners removes the anonymous classes' references to the holder.
    avatarView.setOnClickListener(null);
    avatarView = null;
    thumbsView.setOnClickListener(null);
    thumbsView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
