/*
 * Binds UploadImageTakePicViewHolder. The take-picture view is stored as mTakePicView and sends
 * its clicks to onClick. The max_image_selected integer resource is copied into mMaxImageCount.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class UploadImageTakePicViewHolder_ViewBinding implements Unbinder {
  private UploadImageTakePicViewHolder target;

  /**
   * Holds the clicked view apart from the holder's field, so unbind can still detach the listener
   * after that field is nulled.
   */
  private View viewupload_img_take_pic_textView;

  @UiThread
  public UploadImageTakePicViewHolder_ViewBinding(final UploadImageTakePicViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_img_take_pic_textView, "field 'mTakePicView' and method 'onClick'");
    target.mTakePicView = view;
    viewupload_img_take_pic_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once per binding, and unbind leaves it in place.
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
  }

  @Override
  public void unbind() {
    UploadImageTakePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakePicView = null;

    // The listener is removed so the view no longer refers to the holder through its click
    // callback.
    viewupload_img_take_pic_textView.setOnClickListener(null);
    viewupload_img_take_pic_textView = null;
  }
}
