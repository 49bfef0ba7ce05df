/*
 * Attaches CampUploadImgActivity's grid, text box, close click and image limit from the layout and
 * resources, and unbind detaches them.
 */
package com.altalia.home.camp;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of CampUploadImgActivity; unbind() clears them once.
 */
public class CampUploadImgActivity_ViewBinding implements Unbinder {
  private CampUploadImgActivity target;
  private View viewtitlelayoutleftimageView;

  public CampUploadImgActivity_ViewBinding(CampUploadImgActivity target) {
    // With no root view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CampUploadImgActivity_ViewBinding(final CampUploadImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_comment_img_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.camp_comment_content_editText, "field 'mContentEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks pass through DebouncingOnClickListener before reaching the activity's onClick and
        // its own AntiShake check.
        target.onClick(p0);
      }
    });
    android.content.res.Resources res = source.getContext().getResources();
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
  }

  @Override
  public void unbind() {
    CampUploadImgActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContentEditText = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
  }
}
