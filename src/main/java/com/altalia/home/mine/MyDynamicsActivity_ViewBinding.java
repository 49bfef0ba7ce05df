/*
 * Binds MyDynamicsActivity on top of the list base binding. The super constructor binds the shared
 * list views before the title stub is found. unbind clears this class's own field and then calls
 * super.unbind, so the base clears its fields too.
 */
package com.altalia.home.mine;

import android.view.View;
import android.view.ViewStub;
import butterknife.internal.Utils;
import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;

/**
 * Binds the views of MyDynamicsActivity; unbind() clears them once.
 */
public class MyDynamicsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MyDynamicsActivity target;

  public MyDynamicsActivity_ViewBinding(MyDynamicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDynamicsActivity_ViewBinding(final MyDynamicsActivity target, View source) {
    super(target, source);
    this.target = target;
    target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MyDynamicsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleMainViewStub = null;

    super.unbind();
  }
}
