/*
 * Connects a SearchComplexQaViewHolder to its layout. It looks up each required view by id and
 * loads colors, dimensions and strings from resources into the holder's fields. Clicks on the main
 * layout reach the holder's onClick through a debouncing listener. unbind works only once: it
 * clears the view fields and detaches that listener, and a second call throws.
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

public class SearchComplexQaViewHolder_ViewBinding implements Unbinder {
  private SearchComplexQaViewHolder target;

  private View qaItemMainLayoutView;

  public SearchComplexQaViewHolder_ViewBinding(final SearchComplexQaViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is absent from the layout.
    target.mQuestionTextView = Utils.findRequiredView(source, R.id.qa_item_question_textView, "field 'mQuestionTextView'");
    target.mQuestionContentTextView = Utils.findRequiredViewAsType(source, R.id.qa_item_question_content_textView, "field 'mQuestionContentTextView'", TextView.class);
    target.mAnswerViewStub = Utils.findRequiredViewAsType(source, R.id.qa_item_answer_viewStub, "field 'mAnswerViewStub'", ViewStub.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.qa_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.qa_user_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mCountTextView = Utils.findRequiredViewAsType(source, R.id.qa_count_textView, "field 'mCountTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    View view;
    // The view is kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.qa_item_main_layout, "method 'onClick'");
    qaItemMainLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, on top of the
    // holder's own mAntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colors and dimensions are resolved against the context of the bound view;
    // ContextCompat.getColor handles lookup across API levels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mLightGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.blueColor = ContextCompat.getColor(context, R.color.colorBlue2);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    // getDimensionPixelSize rounds the dimension to a whole pixel count, and that value is
    // assigned straight to the layout width and height.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_smaller_size);
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.mPublishQuestionStr = res.getString(R.string.publish_question_str);
    target.mAnswerQuestionStr = res.getString(R.string.answer_question_str);
    target.mAnswerCountStr = res.getString(R.string.answer_count_suffix_str);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled, so a second unbind finds null and
    // throws.
    SearchComplexQaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color, dimension and string values stay on the holder.
    target.mQuestionTextView = null;
    target.mQuestionContentTextView = null;
    target.mAnswerViewStub = null;
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mCountTextView = null;
    target.mRvAuthorLabel = null;

    qaItemMainLayoutView.setOnClickListener(null);
    qaItemMainLayoutView = null;
  }
}
