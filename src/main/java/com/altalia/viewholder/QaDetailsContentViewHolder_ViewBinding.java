/*
 * Fills the holder's annotated fields from the item view and its resources: nine views are looked
 * up by id, and one color, one dimension and two strings are read from resources. unbind clears
 * the view fields and refuses a second call.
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
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class QaDetailsContentViewHolder_ViewBinding implements Unbinder {
  private QaDetailsContentViewHolder target;

  public QaDetailsContentViewHolder_ViewBinding(QaDetailsContentViewHolder target, View source) {
    this.target = target;

    // Required lookups fail when the id is absent from source; the quoted field name identifies
    // which binding failed.
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.qa_detail_content_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.qa_detail_content_item_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    // Bound as a plain View, so no cast is checked for this field.
    target.mQuestionTextView = Utils.findRequiredView(source, R.id.qa_detail_content_item_question_textView, "field 'mQuestionTextView'");
    target.mQuestionTitleTextView = Utils.findRequiredViewAsType(source, R.id.qa_detail_content_item_content_textView, "field 'mQuestionTitleTextView'", TextView.class);
    target.mQuestionContentTextView = Utils.findRequiredViewAsType(source, R.id.qa_detail_content_item_sub_content_textView, "field 'mQuestionContentTextView'", TextView.class);
    target.mItemLine1View = Utils.findRequiredView(source, R.id.qa_detail_content_item_line1_view, "field 'mItemLine1View'");
    target.mImagesLayout = Utils.findRequiredViewAsType(source, R.id.qa_detail_content_item_images_layout, "field 'mImagesLayout'", LinearLayout.class);
    target.mLabelsLayout = Utils.findRequiredViewAsType(source, R.id.qa_detail_content_item_labels_layout, "field 'mLabelsLayout'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    // getDimensionPixelSize rounds to whole pixels and never turns a nonzero size into zero.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_smaller_size);
    target.mPublishQuestionStr = res.getString(R.string.publish_question1_str);
    target.mReadNumStr = res.getString(R.string.read_num_str);
  }

  /**
   * Only the view references are cleared; the color, dimension and string values stay on the
   * holder.
   */
  @Override
  public void unbind() {
    QaDetailsContentViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mRvAuthorLabel = null;
    target.mQuestionTextView = null;
    target.mQuestionTitleTextView = null;
    target.mQuestionContentTextView = null;
    target.mItemLine1View = null;
    target.mImagesLayout = null;
    target.mLabelsLayout = null;
  }
}
