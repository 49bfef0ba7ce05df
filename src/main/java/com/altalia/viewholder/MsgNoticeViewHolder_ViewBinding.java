/*
 * Fills a MsgNoticeViewHolder's annotated fields from the row's root view and resources, and
 * clears them again on unbind. The constructor looks up each view by id, throwing if a view is
 * missing or has the wrong type, then reads one color and three pixel sizes from the row's
 * Context. unbind works once per binding and resets only the view fields.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class MsgNoticeViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so null means the bindings are gone.
   */
  private MsgNoticeViewHolder target;

  @UiThread
  public MsgNoticeViewHolder_ViewBinding(MsgNoticeViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. When a lookup fails, the quoted text names the field in the
    // exception message.
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.msg_notice_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.msg_notice_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.msg_notice_time_textView, "field 'mTimeTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.msg_notice_content_textView, "field 'mContentTextView'", TextView.class);
    target.mQuestionViewStub = Utils.findRequiredViewAsType(source, R.id.msg_notice_question_viewStub, "field 'mQuestionViewStub'", ViewStub.class);
    target.mShareViewStub = Utils.findRequiredViewAsType(source, R.id.msg_notice_share_viewStub, "field 'mShareViewStub'", ViewStub.class);
    target.mCommonTextViewStub = Utils.findRequiredViewAsType(source, R.id.msg_notice_common_text_viewStub, "field 'mCommonTextViewStub'", ViewStub.class);
    // Pixel values come from getDimensionPixelSize, which rounds to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mGrayColor = ContextCompat.getColor(context, R.color.colorGray);
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
  }

  @Override
  public void unbind() {
    MsgNoticeViewHolder target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The color and size fields, and the views the holder creates itself, are left as they are.
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mTimeTextView = null;
    target.mContentTextView = null;
    target.mQuestionViewStub = null;
    target.mShareViewStub = null;
    target.mCommonTextViewStub = null;
  }
}
