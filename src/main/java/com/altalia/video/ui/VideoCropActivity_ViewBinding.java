/*
 * Extends the upload activity's binding. The super constructor binds the inherited fields first;
 * this constructor then finds the crop handles, duration and range texts, preview player, frame
 * strip and preview layout, sends cancel and confirm taps to the activity's onClick, and loads the
 * range format string. unbind() clears this class's fields and listeners and then calls
 * super.unbind(), so the whole chain is released in one call.
 */
package com.altalia.video.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoCropActivity_ViewBinding extends VideoUploadActivity_ViewBinding {
  /**
   * Typed as VideoCropActivity to reach the subclass fields; the parent binding keeps its own
   * reference for the fields it owns.
   */
  private VideoCropActivity target;

  private View viewvideo_crop_cancel_textView;

  private View viewvideo_crop_confirm_textView;

  @UiThread
  public VideoCropActivity_ViewBinding(final VideoCropActivity target, View source) {
    // Java requires the super call first, so the inherited views are already bound when the
    // lookups below run.
    super(target, source);

    this.target = target;

    View view;
    target.mHandlerLeftImageButton = Utils.findRequiredViewAsType(source, R.id.video_crop_handler_left, "field 'mHandlerLeftImageButton'", ImageButton.class);
    target.mHandlerRightImageButton = Utils.findRequiredViewAsType(source, R.id.video_crop_handler_right, "field 'mHandlerRightImageButton'", ImageButton.class);
    target.mVideoDurationTextView = Utils.findRequiredViewAsType(source, R.id.video_crop_duration_textView, "field 'mVideoDurationTextView'", TextView.class);
    target.mVideoRangeTextView = Utils.findRequiredViewAsType(source, R.id.video_crop_range_textView, "field 'mVideoRangeTextView'", TextView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", PLVideoTextureView.class);
    target.mVideoFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_crop_frame_list_layout, "field 'mVideoFrameLayout'", LinearLayout.class);
    // This id comes from a library module's R class rather than the app's own R.
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.preview_layout, "field 'mPreviewLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_crop_cancel_textView, "method 'onClick'");
    // Kept so unbind() can remove the listener from the cancel view.
    viewvideo_crop_cancel_textView = view;
    // Cancel and confirm both call the same target.onClick and pass the tapped view along with it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_crop_confirm_textView, "method 'onClick'");
    viewvideo_crop_confirm_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Only the view fields and listeners are cleared in unbind(); this string stays on the
    // activity.
    target.mCropRangeStr = res.getString(R.string.video_crop_range_str);
  }

  @Override
  public void unbind() {
    VideoCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws here, before the parent's unbind() is reached.
    this.target = null;

    target.mHandlerLeftImageButton = null;
    target.mHandlerRightImageButton = null;
    target.mVideoDurationTextView = null;
    target.mVideoRangeTextView = null;
    target.mPreview = null;
    target.mVideoFrameLayout = null;
    target.mPreviewLayout = null;

    viewvideo_crop_cancel_textView.setOnClickListener(null);
    viewvideo_crop_cancel_textView = null;

    viewvideo_crop_confirm_textView.setOnClickListener(null);
    viewvideo_crop_confirm_textView = null;

    // Runs last so the parent clears the inherited fields after this class's own.
    super.unbind();
  }
}
