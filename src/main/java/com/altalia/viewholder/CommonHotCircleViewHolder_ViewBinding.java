/*
 * Extends the header binding. The parent constructor binds the header fields first. This
 * constructor then binds the list and the subclass's own copies of the title and "more" views, and
 * reads three dimensions as pixel sizes.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.altalia.main.R;

public class CommonHotCircleViewHolder_ViewBinding extends CommonHeaderViewHolder_ViewBinding {
  private CommonHotCircleViewHolder target;

  public CommonHotCircleViewHolder_ViewBinding(CommonHotCircleViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_header_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeadTitleTextView = Utils.findRequiredViewAsType(source, R.id.common_head_title_textView, "field 'mHeadTitleTextView'", TextView.class);
    target.mHeadMoreTextView = Utils.findRequiredViewAsType(source, R.id.common_head_more_textView, "field 'mHeadMoreTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels and returns at least one pixel for a non-zero
    // size.
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mFirstStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mItemVMargin = res.getDimensionPixelSize(R.dimen.standard_small_margin);
  }

  @Override
  public void unbind() {
    CommonHotCircleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class's own view fields are cleared before super.unbind() clears the parent's; the int
    // dimensions are left as they are.
    this.target = null;

    target.mRecyclerView = null;
    target.mHeadTitleTextView = null;
    target.mHeadMoreTextView = null;

    super.unbind();
  }
}
