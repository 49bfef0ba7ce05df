/*
 * Attaches QaDetailsActivity's list, pull-to-refresh layout and reply ViewStub to its fields, and
 * forwards back-icon clicks to the activity's onClick. unbind() throws on a second call; otherwise
 * it nulls the three fields and removes the listener.
 */
package com.altalia.home.qa;

import android.view.View;
import android.view.ViewStub;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class QaDetailsActivity_ViewBinding implements Unbinder {
  private QaDetailsActivity target;

  private View viewtitle_layout_left_imageView;

  @UiThread
  public QaDetailsActivity_ViewBinding(final QaDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    // The ViewStub is stored as a stub; it is only looked up here, not inflated.
    target.mReplyViewStub = Utils.findRequiredViewAsType(source, R.id.bottom_qa_reply_viewStub, "field 'mReplyViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QaDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mReplyViewStub = null;

    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;
  }
}
