/*
 * Finds the views of a CommonDetailsActivity layout by id, stores them in the activity's fields,
 * and sends clicks on eight of them to the activity's single onClick(View). Because all eight
 * share that one method, onClick must tell them apart by view id. The constructor runs once after
 * the layout exists. unbind() undoes it by nulling the activity's fields and detaching every
 * listener. The private view fields below exist only so that unbind() can reach views whose
 * listeners it must remove, including the back arrow, which has no field on the activity.
 */
package com.altalia.home.rv.camper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as cleared, so a
   * second unbind() throws instead of running twice.
   */
  private CommonDetailsActivity target;

  /**
   * Same object as target.mSendCommentTextView, kept here so unbind() can remove its listener
   * after the activity field has been nulled.
   */
  private View viewdynamics_details_new_send_comment_textView;

  private View viewcomment_imageView;

  private View viewdynamics_details_send_comment_textView;

  private View viewdynamics_details_edit_comment_textView;

  private View viewdynamics_details_emoji_imageView;

  private View viewdynamics_details_share_imageView;

  private View viewdynamics_details_thumb_up_imageView;

  private View viewtitle_layout_left_imageView;

  /**
   * Every lookup below throws IllegalStateException if the id is missing from the layout, naming
   * the field in the quoted text. A layout change that drops one of these ids therefore fails
   * here, not later as a null field.
   */
  @UiThread
  public CommonDetailsActivity_ViewBinding(final CommonDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, remembered
    // for unbind(), then given a listener.
    View view;
    target.rlEditTop = Utils.findRequiredView(source, R.id.rlEditTop, "field 'rlEditTop'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mOptionsLayout = Utils.findRequiredView(source, R.id.dynamics_details_options_layout, "field 'mOptionsLayout'");
    view = Utils.findRequiredView(source, R.id.dynamics_details_new_send_comment_textView, "field 'mSendCommentTextView' and method 'onClick'");
    // castView throws if the view with this id is not a TextView, so a widget type change in the
    // layout must be matched by the field type.
    target.mSendCommentTextView = Utils.castView(view, R.id.dynamics_details_new_send_comment_textView, "field 'mSendCommentTextView'", TextView.class);
    viewdynamics_details_new_send_comment_textView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, and that state is shared by all such listeners, so two taps
    // in the same frame reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOptions1Layout = Utils.findRequiredView(source, R.id.dynamics_details_options1_layout, "field 'mOptions1Layout'");
    view = Utils.findRequiredView(source, R.id.dynamics_details_send_comment_textView, "field 'mCommentSendTextView' and method 'onClick'");
    target.mCommentSendTextView = Utils.castView(view, R.id.dynamics_details_send_comment_textView, "field 'mCommentSendTextView'", TextView.class);
    viewdynamics_details_send_comment_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.dynamics_details_edit_comment_editText, "field 'mCommentEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dynamics_details_edit_comment_textView, "field 'mCommentTextView' and method 'onClick'");
    target.mCommentTextView = Utils.castView(view, R.id.dynamics_details_edit_comment_textView, "field 'mCommentTextView'", TextView.class);
    viewdynamics_details_edit_comment_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_imageView, "field 'mCommentImageView' and method 'onClick'");
    target.mCommentImageView = Utils.castView(view, R.id.comment_imageView, "field 'mCommentImageView'", ImageView.class);
    viewcomment_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamics_details_emoji_imageView, "field 'mEmojiImageView' and method 'onClick'");
    target.mEmojiImageView = Utils.castView(view, R.id.dynamics_details_emoji_imageView, "field 'mEmojiImageView'", ImageView.class);
    viewdynamics_details_emoji_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_emoji_view, "field 'mEmojiView'", EmojiView.class);
    view = Utils.findRequiredView(source, R.id.dynamics_details_share_imageView, "field 'mShareImageView' and method 'onClick'");
    target.mShareImageView = Utils.castView(view, R.id.dynamics_details_share_imageView, "field 'mShareImageView'", ImageView.class);
    viewdynamics_details_share_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamics_details_thumb_up_imageView, "field 'mThumbUpImageView' and method 'onClick'");
    target.mThumbUpImageView = Utils.castView(view, R.id.dynamics_details_thumb_up_imageView, "field 'mThumbUpImageView'", ImageView.class);
    viewdynamics_details_thumb_up_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow is bound only to the method, so no activity field is set and this private
    // field is its only reference.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; after it, every bound field on the activity is null, so code that
   * runs later must not use them.
   */
  @Override
  public void unbind() {
    CommonDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if a later line fails.
    this.target = null;

    target.rlEditTop = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mOptionsLayout = null;
    target.mSendCommentTextView = null;
    target.mOptions1Layout = null;
    target.mCommentSendTextView = null;
    target.mCommentEditText = null;
    target.mCommentTextView = null;
    target.mCommentImageView = null;
    target.mEmojiImageView = null;
    target.mEmojiView = null;
    target.mShareImageView = null;
    target.mThumbUpImageView = null;

    // The listeners capture the activity through target, so removing them stops these views from
    // keeping the activity reachable.
    viewdynamics_details_new_send_comment_textView.setOnClickListener(null);
    viewdynamics_details_new_send_comment_textView = null;

    viewcomment_imageView.setOnClickListener(null);
    viewcomment_imageView = null;

    viewdynamics_details_send_comment_textView.setOnClickListener(null);
    viewdynamics_details_send_comment_textView = null;

    viewdynamics_details_edit_comment_textView.setOnClickListener(null);
    viewdynamics_details_edit_comment_textView = null;

    viewdynamics_details_emoji_imageView.setOnClickListener(null);
    viewdynamics_details_emoji_imageView = null;

    viewdynamics_details_share_imageView.setOnClickListener(null);
    viewdynamics_details_share_imageView = null;

    viewdynamics_details_thumb_up_imageView.setOnClickListener(null);
    viewdynamics_details_thumb_up_imageView = null;

    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;
  }
}
