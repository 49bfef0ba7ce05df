/*
 * Looks up FindFriendsActivity's list view and back icon when constructed, stores the list in the
 * activity and forwards back-icon clicks to its onClick. unbind() later nulls the list field and
 * removes that listener.
 */
package com.altalia.home.msg;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of FindFriendsActivity; unbind() clears them once.
 */
public class FindFriendsActivity_ViewBinding implements Unbinder {
  private FindFriendsActivity target;
  private View viewtitlelayoutleftimageView;

  /**
   * Binds against the decor view so the back icon in the title bar can be found.
   */
  public FindFriendsActivity_ViewBinding(FindFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindFriendsActivity_ViewBinding(final FindFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no RecyclerView under this id, naming the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
  }
}
