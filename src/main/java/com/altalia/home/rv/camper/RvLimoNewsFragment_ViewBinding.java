/*
 * Binds RvLimoNewsFragment's views and sizes from the fragment's view. The parent binding runs
 * first, then two required views are found by id and three dimension resources are read as whole
 * pixel sizes. unbind clears only those two view fields, then defers to the parent, and may be
 * called once.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListFragment_ViewBinding;
import com.altalia.main.R;

public class RvLimoNewsFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private RvLimoNewsFragment target;

  public RvLimoNewsFragment_ViewBinding(RvLimoNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the field when the id is not found under source.
    target.mStandardLayout = Utils.findRequiredView(source, R.id.standard_refresh_layout, "field 'mStandardLayout'");
    target.llTopSearch = Utils.findRequiredView(source, R.id.llTopSearch, "field 'llTopSearch'");

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.viewSize12 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize44 = res.getDimensionPixelSize(R.dimen.standard_title_size);
  }

  @Override
  public void unbind() {
    RvLimoNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStandardLayout = null;
    target.llTopSearch = null;

    super.unbind();
  }
}
