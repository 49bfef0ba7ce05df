/*
 * Connects VideoRecordActivity's fields and click handling to the views in its layout using
 * ButterKnife's helper methods. The constructor first lets the superclass bind its upload field.
 * It then looks up each view, assigns it to the target's field, and sends eight clickable views to
 * target.onClick through debouncing listeners. Last, it reads one string resource. unbind undoes
 * all of this in reverse and ends with super.unbind, so the binding can be cleared only once.
 */
package com.altalia.video.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class VideoRecordActivity_ViewBinding extends VideoUploadActivity_ViewBinding {
  /**
   * Keeps the bound activity until unbind; null means the bindings are already cleared.
   */
  private VideoRecordActivity target;

  /**
   * This and the seven fields below it keep each view that has a click listener, so unbind can
   * detach the listener later.
   */
  private View view2131231481;

  private View view2131231510;

  private View view2131231450;

  private View view2131231492;

  private View view2131231482;

  private View view2131231499;

  private View view2131231484;

  private View view2131231505;

  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    // With no source view given, the window's decor view is used as the root, so lookups search
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecordActivity_ViewBinding(final VideoRecordActivity target, View source) {
    // Must run first so the superclass binds mUploadProgressTextView and records its own target
    // before these fields are set.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a GLSurfaceView; the quoted text names the
    // field in that error.
    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.video_recording_glsurfaceView, "field 'mGLSurfaceView'", GLSurfaceView.class);
    // findRequiredView and castView are separate steps because the same view is used both as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.video_recording_album_imageButton, "field 'mAlbumImageButton' and method 'onClick'");
    target.mAlbumImageButton = Utils.castView(view, R.id.video_recording_album_imageButton, "field 'mAlbumImageButton'", ImageButton.class);
    view2131231481 = view;
    // The debouncing listener ignores repeated taps that come in too quickly, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the tapped view, so the activity must tell
        // the buttons apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_recording_record_imageButton, "field 'mRecordImageButton' and method 'onClick'");
    target.mRecordImageButton = Utils.castView(view, R.id.video_recording_record_imageButton, "field 'mRecordImageButton'", ImageButton.class);
    view2131231510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_recording_del_imageButton, "field 'mDelImageButton' and method 'onClick'");
    target.mDelImageButton = Utils.castView(view, R.id.video_recording_del_imageButton, "field 'mDelImageButton'", ImageButton.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_recording_finish_imageButton, "field 'mFinishImageButton' and method 'onClick'");
    target.mFinishImageButton = Utils.castView(view, R.id.video_recording_finish_imageButton, "field 'mFinishImageButton'", ImageButton.class);
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.video_recording_timeline, "field 'mSectionProgressBar'", SectionProgressBar.class);
    view = Utils.findRequiredView(source, R.id.video_recording_flash_lamp_imageView, "field 'mFlashLampImageView' and method 'onClick'");
    target.mFlashLampImageView = Utils.castView(view, R.id.video_recording_flash_lamp_imageView, "field 'mFlashLampImageView'", ImageView.class);
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecordingTimeTextView = Utils.findRequiredViewAsType(source, R.id.video_recording_time_textView, "field 'mRecordingTimeTextView'", TextView.class);
    target.mRecordingWarningTextView = Utils.findRequiredViewAsType(source, R.id.video_recording_warning_textView, "field 'mRecordingWarningTextView'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mRecordingMainLayout = Utils.findRequiredView(source, R.id.video_recording_main_layout, "field 'mRecordingMainLayout'");
    // The close, switch-camera and rotation views have only a listener and no activity field; the
    // view fields here are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.video_recording_close_imageView, "method 'onClick'");
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_recording_switch_camera_imageView, "method 'onClick'");
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_recording_rotation_imageView, "method 'onClick'");
    view2131231505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The string comes from the source view's context, so it follows that context's locale and
    // configuration.
    Context context = source.getContext();
    target.mColonJointStr = context.getResources().getString(R.string.e_colon_joint_str);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first and the field is then nulled, so a second unbind call
    // reaches the exception.
    VideoRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGLSurfaceView = null;
    target.mAlbumImageButton = null;
    target.mRecordImageButton = null;
    target.mDelImageButton = null;
    target.mFinishImageButton = null;
    target.mSectionProgressBar = null;
    target.mFlashLampImageView = null;
    target.mRecordingTimeTextView = null;
    target.mRecordingWarningTextView = null;
    target.mRecordingMainLayout = null;

    // Removing each listener drops the anonymous listener that holds the activity, then the saved
    // view reference is released.
    view2131231481.setOnClickListener(null);
    view2131231481 = null;
    view2131231510.setOnClickListener(null);
    view2131231510 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131231505.setOnClickListener(null);
    view2131231505 = null;

    // The superclass is cleared last; it runs its own already-cleared check and nulls the upload
    // progress field.
    super.unbind();
  }
}
