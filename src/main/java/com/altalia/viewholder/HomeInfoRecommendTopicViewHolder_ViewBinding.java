/*
 * Gives a HomeInfoRecommendTopicViewHolder its recycler view and three margin sizes read from
 * dimension resources. Only the recycler view is cleared in unbind; the int sizes stay on the
 * holder.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class HomeInfoRecommendTopicViewHolder_ViewBinding implements Unbinder {
  private HomeInfoRecommendTopicViewHolder target;

  @UiThread
  public HomeInfoRecommendTopicViewHolder_ViewBinding(final HomeInfoRecommendTopicViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // viewSize15 comes from standard_margin, the same resource that CampInfoViewHolder stores as
    // viewSize16, so the pixel values come from the resources and not from the numbers in these
    // names.
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
  }

  @Override
  public void unbind() {
    HomeInfoRecommendTopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
