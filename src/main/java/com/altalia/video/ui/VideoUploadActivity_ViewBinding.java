package com.altalia.video.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds VideoUploadActivity's upload-progress TextView and clears it on unbind.
 * VideoRecordActivity_ViewBinding extends this class: its constructor calls this constructor
 * first, and its unbind ends by calling this one. Calling unbind a second time throws
 * IllegalStateException.
 */
public class VideoUploadActivity_ViewBinding implements Unbinder {
  private VideoUploadActivity target;

  public VideoUploadActivity_ViewBinding(VideoUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoUploadActivity_ViewBinding(VideoUploadActivity target, View source) {
    this.target = target;

    target.mUploadProgressTextView = Utils.findRequiredViewAsType(source, R.id.video_upload_progress_textView, "field 'mUploadProgressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoUploadActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mUploadProgressTextView = null;
  }
}
