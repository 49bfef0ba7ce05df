/*
 * Binds the comments screen's refresh layout, list and reply view stub to CampCommentsActivity and
 * sends the back image's clicks to target.onClick. unbind clears those three fields and the
 * listener, and throws if it is called a second time. Every id must be present under source, or
 * binding throws IllegalStateException.
 */
package com.altalia.home.camp;

import android.view.View;
import android.view.ViewStub;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CampCommentsActivity_ViewBinding implements Unbinder {
  private CampCommentsActivity target;

  /**
   * Kept only so unbind can detach the back image's listener; the activity has no field for it.
   */
  private View viewtitle_layout_back_imageView;

  @UiThread
  public CampCommentsActivity_ViewBinding(final CampCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Only the ViewStub itself is bound; once inflated, the stub is replaced in the layout, so the
    // inflated view has to be found separately.
    target.mReplySimpleViewStub = Utils.findRequiredViewAsType(source, R.id.bottom_qa_reply_simple_viewStub, "field 'mReplySimpleViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back_imageView, "method 'onClick'");
    viewtitle_layout_back_imageView = view;
    // Debounced, so a second tap before the first has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mReplySimpleViewStub = null;

    // Removing the listener drops the view's hold on the activity through the captured target.
    viewtitle_layout_back_imageView.setOnClickListener(null);
    viewtitle_layout_back_imageView = null;
  }
}
