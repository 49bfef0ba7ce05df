/*
 * Wires a MsgCommentViewHolder to its row view: the constructor finds each required view by id and
 * assigns it into the holder's fields, resolves the color, dimension and string resources, and
 * sends avatar clicks to the holder's onClick through a debouncing listener. unbind nulls those
 * view fields and detaches the avatar listener, and throws if called again.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class MsgCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MsgCommentViewHolder target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View mAvatarView;

  public MsgCommentViewHolder_ViewBinding(final MsgCommentViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is not found in the
    // row.
    target.mUserInfoMainLayout = Utils.findRequiredView(source, R.id.msg_comment_user_info_main_layout, "field 'mUserInfoMainLayout'");
    View view;
    // A single lookup serves both the avatar field and its click binding.
    view = Utils.findRequiredView(source, R.id.msg_comment_user_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.msg_comment_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    mAvatarView = view;
    // The debouncing listener ignores repeated taps in quick succession before calling
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.msg_comment_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.msg_comment_time_textView, "field 'mTimeTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.msg_comment_content_textView, "field 'mContentTextView'", TextView.class);
    target.mQaViewStub = Utils.findRequiredViewAsType(source, R.id.msg_comment_qa_viewStub, "field 'mQaViewStub'", ViewStub.class);
    target.mShareViewStub = Utils.findRequiredViewAsType(source, R.id.msg_comment_share_viewStub, "field 'mShareViewStub'", ViewStub.class);
    target.mCommonTextViewStub = Utils.findRequiredViewAsType(source, R.id.msg_comment_common_text_viewStub, "field 'mCommonTextViewStub'", ViewStub.class);
    target.mCampViewStub = Utils.findRequiredViewAsType(source, R.id.msg_comment_camp_viewStub, "field 'mCampViewStub'", ViewStub.class);

    // Resources are read once here; the holder's constructor then uses them, e.g. mAvatarSize for
    // the avatar's width and height.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mGrayColor = ContextCompat.getColor(context, R.color.colorGray);
    target.mLightGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);

    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    // Both fields are filled from the same dimension resource.
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);

    target.mColonJointStr = res.getString(R.string.colon_joint_str);
  }

  /**
   * Only view references and the avatar listener are cleared; colors, dimensions and the format
   * string stay set in the holder.
   */
  @Override
  public void unbind() {
    MsgCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfoMainLayout = null;
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mTimeTextView = null;

    target.mContentTextView = null;

    target.mQaViewStub = null;
    target.mShareViewStub = null;
    target.mCommonTextViewStub = null;
    target.mCampViewStub = null;

    // Removing the listener drops its reference to the holder held by the avatar view.
    mAvatarView.setOnClickListener(null);
    mAvatarView = null;
  }
}
