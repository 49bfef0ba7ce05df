/*
 * Connects PublishDynamicsActivity to its layout: each required view is looked up under source and
 * stored in the activity's fields, and five of them forward taps to its single onClick through
 * DebouncingOnClickListener. A count, colors and a margin are also read from resources into
 * fields, once. unbind nulls the view fields and detaches the listeners, and it may run only once.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;

public class PublishDynamicsActivity_ViewBinding implements Unbinder {
  private PublishDynamicsActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's fields, so unbind can still
   * detach its listener after those fields are nulled.
   */
  private View viewtitle_layout_left_imageView;

  private View viewpublish_dynamics_pic_imageView;

  private View viewpublish_dynamics_video_imageView;

  private View viewpublish_dynamics_location_textView;

  private View viewpublish_dynamics_emoji_imageView;

  /**
   * Must run on the main thread. A required id missing from the layout, or a view of the wrong
   * type, makes the lookup throw, naming the field or method given in the description string.
   */
  @UiThread
  public PublishDynamicsActivity_ViewBinding(final PublishDynamicsActivity target, View source) {
    this.target = target;

    View view;
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.publish_dynamics_content_editText, "field 'mContentEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_dynamics_images_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView followed by castView gives one lookup for a view that is both a field and a
    // click source; the untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.publish_dynamics_emoji_imageView, "field 'mEmojiImageView' and method 'onClick'");
    target.mEmojiImageView = Utils.castView(view, R.id.publish_dynamics_emoji_imageView, "field 'mEmojiImageView'", ImageView.class);
    viewpublish_dynamics_emoji_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.publish_dynamics_emoji_view, "field 'mEmojiView'", EmojiView.class);
    // Stored as a plain View, so no type check is made.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.publish_dynamics_bottom_layout, "field 'mBottomLayout'");
    target.mLabelsLayout = Utils.findRequiredViewAsType(source, R.id.publish_dynamics_topics_layout, "field 'mLabelsLayout'", LinearLayout.class);
    target.remindText = Utils.findRequiredViewAsType(source, R.id.remind_text_view, "field 'remindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_dynamics_location_textView, "field 'mLocationTextView' and method 'onClick'");
    target.mLocationTextView = Utils.castView(view, R.id.publish_dynamics_location_textView, "field 'mLocationTextView'", TextView.class);
    viewpublish_dynamics_location_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The stub is bound before it is inflated; the views it later inflates are not covered here.
    target.mPlayerViewStub = Utils.findRequiredViewAsType(source, R.id.publish_dynamics_mini_player_viewStub, "field 'mPlayerViewStub'", ViewStub.class);
    // The back, picture and video images only need clicks, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_dynamics_pic_imageView, "method 'onClick'");
    viewpublish_dynamics_pic_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_dynamics_video_imageView, "method 'onClick'");
    viewpublish_dynamics_video_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resource values come from the source view's context and are read once; they are primitives,
    // so unbind leaves them as they are.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
    target.colorRed = ContextCompat.getColor(context, R.color.colorRed);
    // getDimensionPixelSize converts standard_margin to whole pixels for the current density.
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
  }

  @Override
  public void unbind() {
    PublishDynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second call fail at the check above.
    this.target = null;

    target.mContentEditText = null;
    target.mRecyclerView = null;
    target.mEmojiImageView = null;
    target.mEmojiView = null;
    target.mBottomLayout = null;
    target.mLabelsLayout = null;
    target.remindText = null;
    target.mLocationTextView = null;
    target.mPlayerViewStub = null;

    // Listeners are removed so the views no longer reach the activity through them.
    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;

    viewpublish_dynamics_pic_imageView.setOnClickListener(null);
    viewpublish_dynamics_pic_imageView = null;

    viewpublish_dynamics_video_imageView.setOnClickListener(null);
    viewpublish_dynamics_video_imageView = null;

    viewpublish_dynamics_location_textView.setOnClickListener(null);
    viewpublish_dynamics_location_textView = null;

    viewpublish_dynamics_emoji_imageView.setOnClickListener(null);
    viewpublish_dynamics_emoji_imageView = null;
  }
}
