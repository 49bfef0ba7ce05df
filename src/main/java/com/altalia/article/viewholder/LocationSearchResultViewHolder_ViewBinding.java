/*
 * Binds a LocationSearchResultViewHolder to its row view. It fetches the row layout, title and
 * detail views by id into the holder. It makes a debounced click on the row layout call the
 * holder's onClick. unbind clears those three fields and detaches the listener, and it throws if
 * called again after the target is cleared.
 */
package com.altalia.article.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class LocationSearchResultViewHolder_ViewBinding implements Unbinder {
  private LocationSearchResultViewHolder target;

  private View locationItemLayoutView;

  public LocationSearchResultViewHolder_ViewBinding(
      final LocationSearchResultViewHolder target, View source) {
    this.target = target;

    View view;
    // The row layout is both a field and a click target, so it is found once as a plain View and
    // that single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.location_search_item_layout, "field 'locationItemLayout' and method 'onClick'");
    // castView throws if the view is not a LinearLayout, and names the field in the message.
    target.locationItemLayout = Utils.castView(view, R.id.location_search_item_layout, "field 'locationItemLayout'", LinearLayout.class);
    locationItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is the row layout itself, so the id check in the holder's onClick
        // matches.
        target.onClick(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'mTitleTextView'", TextView.class);
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.location_content, "field 'mDetailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationSearchResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationItemLayout = null;
    target.mTitleTextView = null;
    target.mDetailsTextView = null;

    // Detaching the listener releases the anonymous listener's hold on the holder.
    locationItemLayoutView.setOnClickListener(null);
    locationItemLayoutView = null;
  }
}
