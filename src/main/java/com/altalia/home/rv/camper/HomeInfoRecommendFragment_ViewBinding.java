/*
 * Adds the fragment's SmartRefreshLayout to the base list bindings. The super constructor binds
 * the inherited views first; unbind() clears this field and then hands over to the base class.
 */
package com.altalia.home.rv.camper;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.altalia.base.mvplist.BaseListFragment_ViewBinding;
import com.altalia.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeInfoRecommendFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private HomeInfoRecommendFragment target;

  @UiThread
  public HomeInfoRecommendFragment_ViewBinding(final HomeInfoRecommendFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException if refresh_layout is missing or is not a SmartRefreshLayout.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeInfoRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before super.unbind(), so a repeated call throws here first.
    this.target = null;

    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
