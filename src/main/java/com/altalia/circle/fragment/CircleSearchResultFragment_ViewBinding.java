/*
 * Binds CircleSearchResultFragment's empty-state ViewStub on top of the base list bindings. unbind
 * clears the stub before passing on to the base class, and throws if it is called a second time.
 */
package com.altalia.circle.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListFragment_ViewBinding;
import com.altalia.main.R;

public class CircleSearchResultFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CircleSearchResultFragment target;

  public CircleSearchResultFragment_ViewBinding(CircleSearchResultFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCircleEmptyViewStub = Utils.findRequiredViewAsType(source, R.id.circle_empty_viewStub, "field 'mCircleEmptyViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    CircleSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleEmptyViewStub = null;

    super.unbind();
  }
}
