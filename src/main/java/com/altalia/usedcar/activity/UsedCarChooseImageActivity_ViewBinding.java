/*
 * Wires UsedCarChooseImageActivity to its layout. The constructor finds the recycler view by id
 * and stores it in the activity's field. It also sends clicks on the title's left image and on the
 * confirm text to the activity's one onClick. The two clicked views are kept here so that unbind()
 * can detach their listeners and drop the activity, which it allows just once.
 */
package com.altalia.usedcar.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of UsedCarChooseImageActivity; unbind() clears them once.
 */
public class UsedCarChooseImageActivity_ViewBinding implements Unbinder {
  private UsedCarChooseImageActivity target;
  private View viewtitlelayoutleftimageView;
  private View viewusedcarchooseimageconfirmtextView;

  public UsedCarChooseImageActivity_ViewBinding(UsedCarChooseImageActivity target) {
    // Uses the window's decor view as the root of every lookup, so the activity's content must
    // already hold these ids or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UsedCarChooseImageActivity_ViewBinding(final UsedCarChooseImageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used_car_choose_image_confirm_textView, "method 'onClick'");
    viewusedcarchooseimageconfirmtextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsedCarChooseImageActivity target = this.target;
    // Because target is cleared right after this check, a second unbind() always lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
    viewusedcarchooseimageconfirmtextView.setOnClickListener(null);
    viewusedcarchooseimageconfirmtextView = null;
  }
}
