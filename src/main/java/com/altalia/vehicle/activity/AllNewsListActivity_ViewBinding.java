/*
 * Attaches the title ViewStub of AllNewsListActivity to its field after the base list bindings are
 * made, and clears that field again on unbind.
 */
package com.altalia.vehicle.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;

public class AllNewsListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private AllNewsListActivity target;

  @UiThread
  public AllNewsListActivity_ViewBinding(AllNewsListActivity target) {
    // With no explicit root, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNewsListActivity_ViewBinding(AllNewsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AllNewsListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleMainViewStub = null;

    super.unbind();
  }
}
