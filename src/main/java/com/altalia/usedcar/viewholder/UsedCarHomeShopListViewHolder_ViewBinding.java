/*
 * Binds the recycler view of UsedCarHomeShopListViewHolder and reads two spacing dimensions into
 * the holder as whole pixels. unbind() clears the recycler view but leaves the two int fields, and
 * throws if called again.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class UsedCarHomeShopListViewHolder_ViewBinding implements Unbinder {
  private UsedCarHomeShopListViewHolder target;

  @UiThread
  public UsedCarHomeShopListViewHolder_ViewBinding(final UsedCarHomeShopListViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, and any non-zero size becomes at
    // least one pixel.
    target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    UsedCarHomeShopListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
