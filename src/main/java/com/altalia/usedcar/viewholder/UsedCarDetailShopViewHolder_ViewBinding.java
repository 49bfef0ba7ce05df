/*
 * Finds the five views of UsedCarDetailShopViewHolder in the item view and stores them in the
 * holder's fields; unbind() sets the same five fields back to null. Each lookup uses ButterKnife's
 * required-view helpers, which throw if the id is missing or the view has the wrong type, so the
 * layout must contain every one of these ids.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class UsedCarDetailShopViewHolder_ViewBinding implements Unbinder {
  private UsedCarDetailShopViewHolder target;

  @UiThread
  public UsedCarDetailShopViewHolder_ViewBinding(final UsedCarDetailShopViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIvHeadicon = Utils.findRequiredViewAsType(source, R.id.iv_headicon, "field 'mIvHeadicon'", ImageView.class);
    target.mIvAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'mIvAuth'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mSellStateIv = Utils.findRequiredViewAsType(source, R.id.iv_sellstate, "field 'mSellStateIv'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UsedCarDetailShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() fail at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.mIvHeadicon = null;
    target.mIvAuth = null;
    target.mTvName = null;
    target.mSellStateIv = null;
    target.mTvTime = null;
  }
}
