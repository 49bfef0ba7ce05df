/*
 * Fills VideoDetailTitleViewHolder's four view fields from the item view and its yellow color from
 * resources. No listeners are attached, so unbind only nulls the view fields, once, and leaves the
 * color as it is.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class VideoDetailTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; after that, a second unbind throws.
   */
  private VideoDetailTitleViewHolder target;

  @UiThread
  public VideoDetailTitleViewHolder_ViewBinding(VideoDetailTitleViewHolder target, View source) {
    this.target = target;

    // The cover layout is stored as a plain View with no type check, unlike the other three
    // fields.
    target.mVideoCoverLayout = Utils.findRequiredView(source, R.id.home_info_video_details_title_video_cover_layout, "field 'mVideoCoverLayout'");
    target.mVideoCoverImageView = Utils.findRequiredViewAsType(source, R.id.home_info_video_details_title_video_cover_imageView, "field 'mVideoCoverImageView'", ImageView.class);
    target.mVideoPlayTimesTextView = Utils.findRequiredViewAsType(source, R.id.home_info_video_details_video_playTimes_textView, "field 'mVideoPlayTimesTextView'", TextView.class);
    target.mWebViewParentLayout = Utils.findRequiredViewAsType(source, R.id.home_info_details_title_content_webView, "field 'mWebViewParentLayout'", FrameLayout.class);
    Context context = source.getContext();
    // The color is resolved through the source view's context and theme.
    target.mYellowColor = ContextCompat.getColor(context, R.color.yellow_color);
  }

  @Override
  public void unbind() {
    VideoDetailTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoCoverLayout = null;
    target.mVideoCoverImageView = null;
    target.mVideoPlayTimesTextView = null;
    // mYellowColor is a primitive int, so unbind leaves it unchanged.
    target.mWebViewParentLayout = null;
  }
}
