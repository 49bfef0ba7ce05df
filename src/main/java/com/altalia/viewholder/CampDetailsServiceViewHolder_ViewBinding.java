/*
 * The constructor finds the title and the grid view and fails with an exception if either is
 * missing from the layout; unbind() clears both and can run only once.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the services row's title and grid.
 */
public final class CampDetailsServiceViewHolder_ViewBinding implements Unbinder {
  private CampDetailsServiceViewHolder target;

  public CampDetailsServiceViewHolder_ViewBinding(CampDetailsServiceViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_details_service_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CampDetailsServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() throw on the check above.
    this.target = null;

    target.mTitleTextView = null;
    target.mRecyclerView = null;
  }
}
