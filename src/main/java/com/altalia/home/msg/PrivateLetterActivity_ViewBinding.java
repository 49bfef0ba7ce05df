/*
 * Binds the private-letter screen's views, click handlers and resource values onto a
 * PrivateLetterActivity with ButterKnife's helpers, on top of the list-screen bindings set up by
 * the parent binding class. The constructor first lets the parent bind its views, then looks up
 * each required view under the given root and stores it on the activity. It routes seven clickable
 * views to the activity's single onClick, then reads colors, pixel sizes, an integer and strings
 * from the root view's context. unbind reverses the view work in the same grouping and hands off
 * to the parent last.
 */
package com.altalia.home.msg;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;

public class PrivateLetterActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Activity being bound; cleared to null by unbind, which uses that null to reject a second call.
   */
  private PrivateLetterActivity target;

  /**
   * The seven fields below hold each view that got a click listener, so unbind can detach it even
   * after the activity's own fields are cleared.
   */
  private View emojiImageClickView;

  private View sendMsgClickView;

  private View leftImageClickView;

  private View photoImageClickView;

  private View albumMainClickView;

  private View photoMainClickView;

  private View vehicleMainClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public PrivateLetterActivity_ViewBinding(PrivateLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateLetterActivity_ViewBinding(final PrivateLetterActivity target, View source) {
    // The parent binds first, so the list-screen views are in place before this screen's views and
    // resources are assigned.
    super(target, source);

    this.target = target;

    // Each required lookup fails at bind time if the id is absent from the layout; the quoted text
    // names the field and method for that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mMsgInputEditText = Utils.findRequiredViewAsType(source, R.id.pl_msg_input_editText, "field 'mMsgInputEditText'", EditText.class);
    target.mBottomOptionsLayout = Utils.findRequiredView(source, R.id.pl_msg_input_options_layout, "field 'mBottomOptionsLayout'");
    View view;
    // The emoji icon is both a field and a click source, so the view is found once, cast to
    // ImageView for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.pl_msg_input_emoji_imageView, "field 'mEmojiImageView' and method 'onClick'");
    target.mEmojiImageView = Utils.castView(view, R.id.pl_msg_input_emoji_imageView, "field 'mEmojiImageView'", ImageView.class);
    emojiImageClickView = view;
    // Every listener below forwards to the same target.onClick, so the activity must tell the
    // views apart by id; ButterKnife's debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.pl_msg_input_emoji_view, "field 'mEmojiView'", EmojiView.class);
    view = Utils.findRequiredView(source, R.id.pl_msg_input_send_msg_textView, "field 'mSendMsgView' and method 'onClick'");
    // Kept as a plain View because the field is declared that way; no cast is made.
    target.mSendMsgView = view;
    sendMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhotoContentLayout = Utils.findRequiredView(source, R.id.pl_msg_input_photo_content_layout, "field 'mPhotoContentLayout'");
    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.common_textView, "field 'mTopTextView'", TextView.class);
    // The back arrow, photo icon and the album, photo and vehicle layouts are bound only for
    // clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    leftImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_msg_input_photo_imageView, "method 'onClick'");
    photoImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_msg_input_album_main_layout, "method 'onClick'");
    albumMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_msg_input_photo_main_layout, "method 'onClick'");
    photoMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_msg_input_vehicle_main_layout, "method 'onClick'");
    vehicleMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resource values are read from the root view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mBlack45Color = ContextCompat.getColor(context, R.color.black45_color);
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
    target.mDarkYellow = ContextCompat.getColor(context, R.color.dark_yellow);
    target.mGrayColor = ContextCompat.getColor(context, R.color.gray_9b_color);
    // getDimensionPixelSize rounds to whole pixels and yields at least 1 for any nonzero size, so
    // these are ready for pixel-based APIs.
    target.mTextSize21 = res.getDimensionPixelSize(R.dimen.text_size2_1);
    target.mTextSize00 = res.getDimensionPixelSize(R.dimen.text_size00);
    target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.mContentViewPaddingTop = res.getDimensionPixelSize(R.dimen.standard_big_margin);
    // The limit on selected images comes from an integer resource rather than a constant in code.
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
    target.mCopyStr = res.getString(R.string.copy);
    target.mDelStr = res.getString(R.string.delete_str);
    target.mWithDrawStr = res.getString(R.string.with_draw_str);
  }

  @Override
  public void unbind() {
    PrivateLetterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; colors, sizes and strings assigned above keep their values
    // on the activity.
    target.mTitleTextView = null;
    target.mMsgInputEditText = null;
    target.mBottomOptionsLayout = null;
    target.mEmojiImageView = null;
    target.mEmojiView = null;
    target.mSendMsgView = null;
    target.mPhotoContentLayout = null;
    target.mTopTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    emojiImageClickView.setOnClickListener(null);
    emojiImageClickView = null;
    sendMsgClickView.setOnClickListener(null);
    sendMsgClickView = null;
    leftImageClickView.setOnClickListener(null);
    leftImageClickView = null;
    photoImageClickView.setOnClickListener(null);
    photoImageClickView = null;
    albumMainClickView.setOnClickListener(null);
    albumMainClickView = null;
    photoMainClickView.setOnClickListener(null);
    photoMainClickView = null;
    vehicleMainClickView.setOnClickListener(null);
    vehicleMainClickView = null;

    // The parent's bindings are released after this class's own, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
