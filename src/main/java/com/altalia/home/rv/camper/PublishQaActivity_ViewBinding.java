/*
 * Wires a PublishQaActivity to its layout. The constructor looks up the two text fields, the image
 * list and the labels container by id and stores them in the activity. It attaches debounced click
 * handlers to the title-bar left image and the picture image, and both forward to the activity's
 * onClick. It also copies a colour, the image limit and a label string from resources. unbind
 * undoes this once, using the two clicked views kept in fields to detach their listeners.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class PublishQaActivity_ViewBinding implements Unbinder {
  private PublishQaActivity target;

  private View view2131297186;

  private View view2131297064;

  public PublishQaActivity_ViewBinding(PublishQaActivity target) {
    // With no explicit root, the window's decor view is searched, so every id below must exist
    // somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PublishQaActivity_ViewBinding(final PublishQaActivity target, View source) {
    this.target = target;

    target.mQaTitleEditText = Utils.findRequiredViewAsType(source, R.id.publish_qa_title_editText, "field 'mQaTitleEditText'", EditText.class);
    target.mQaContentEditText = Utils.findRequiredViewAsType(source, R.id.publish_qa_content_editText, "field 'mQaContentEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_qa_images_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLabelsLayout = Utils.findRequiredViewAsType(source, R.id.publish_qa_add_labels_layout, "field 'mLabelsLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_qa_pic_imageView, "method 'onClick'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resource values are read through the root view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
    target.mAddLabelsStr = res.getString(R.string.add_labels_str);
  }

  @Override
  public void unbind() {
    PublishQaActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQaTitleEditText = null;
    target.mQaContentEditText = null;
    target.mRecyclerView = null;
    target.mLabelsLayout = null;

    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
