/*
 * Connects a PublishQaActivity to its layout. The two-argument constructor finds four required
 * views by id and stores them in the activity's fields. It also puts debounced click listeners on
 * two more views, both forwarding to target.onClick, and loads an integer and a string resource
 * into the activity. unbind undoes this by clearing the fields and detaching both listeners, and
 * it may run only once.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class PublishQaActivity_ViewBinding implements Unbinder {
  private PublishQaActivity target;

  /**
   * Held only so unbind can remove the click listener it was given.
   */
  private View titleLeftImageView;

  private View picImageView;

  @UiThread
  public PublishQaActivity_ViewBinding(PublishQaActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishQaActivity_ViewBinding(final PublishQaActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.mQaTitleEditText = Utils.findRequiredViewAsType(source, R.id.publish_qa_title_editText,
        "field 'mQaTitleEditText'", EditText.class);
    target.mQaContentEditText = Utils.findRequiredViewAsType(source, R.id.publish_qa_content_editText,
        "field 'mQaContentEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_qa_images_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLabelsLayout = Utils.findRequiredViewAsType(source, R.id.publish_qa_add_labels_layout, "field 'mLabelsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLeftImageView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_qa_pic_imageView, "method 'onClick'");
    picImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one handler, so onClick must tell them apart by view id.
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The activity receives this resource value directly, with no lookup of its own.
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
    target.mAddLabelsStr = res.getString(R.string.add_labels_str);
  }

  @Override
  public void unbind() {
    PublishQaActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQaTitleEditText = null;
    target.mQaContentEditText = null;
    target.mRecyclerView = null;
    target.mLabelsLayout = null;

    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    picImageView.setOnClickListener(null);
    picImageView = null;
  }
}
