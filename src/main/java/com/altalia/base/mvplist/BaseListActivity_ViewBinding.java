/*
 * Binds the list screen's recycler view and its loading-failed ViewStub into BaseListActivity. It
 * fails at once if the layout lacks either id, instead of leaving a null field. unbind clears both
 * fields again.
 */
package com.altalia.base.mvplist;

import android.view.View;
import android.view.ViewStub;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.loadingFailedViewStub = Utils.findRequiredViewAsType(source, R.id.loading_failed_view_viewStub, "field 'loadingFailedViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.loadingFailedViewStub = null;
  }
}
