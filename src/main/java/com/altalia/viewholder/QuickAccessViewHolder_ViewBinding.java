/*
 * Binds QuickAccessViewHolder. It finds the recycler view, the parent layout and a line view, then
 * reads five pixel sizes from resources into the holder. The sizes come from the source view's
 * context, so they follow that context's display density and configuration.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class QuickAccessViewHolder_ViewBinding implements Unbinder {
  private QuickAccessViewHolder target;

  @UiThread
  public QuickAccessViewHolder_ViewBinding(final QuickAccessViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.childline = Utils.findRequiredView(source, R.id.v_line, "field 'childline'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds each dimension to whole pixels and keeps any non-zero size at
    // least one pixel.
    target.mSpace = res.getDimensionPixelSize(R.dimen.standard_big_margin);
    target.mImageItemSize = res.getDimensionPixelSize(R.dimen.quick_access_icon_size);
    target.mStandardSSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    // These two sizes come from the com.telnono.lib resource package rather than the app's own.
    target.mHSpace = res.getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_12_fang);
    target.mVMargin = res.getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_20_fang);
  }

  @Override
  public void unbind() {
    QuickAccessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared here; the pixel sizes are plain ints and are left as they
    // are.
    target.mRecyclerView = null;
    target.parentLayout = null;
    target.childline = null;
  }
}
