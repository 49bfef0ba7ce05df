/*
 * Extends the content row binding with the "more" text view of the last content item.
 */
package com.altalia.viewholder;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.altalia.main.R;

public final class SearchContentLastItemViewHolder_ViewBinding extends SearchContentItemViewHolder_ViewBinding {
  private SearchContentLastItemViewHolder target;

  @UiThread
  public SearchContentLastItemViewHolder_ViewBinding(SearchContentLastItemViewHolder target, View source) {
    // The parent binding runs first and fills the inherited fields from the same source view.
    super(target, source);
    // Kept separate from the parent's own target, so each class's unbind checks and clears its own
    // reference.
    this.target = target;

    target.mMoreTextView = Utils.findRequiredViewAsType(source, R.id.search_more_textView, "field 'mMoreTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchContentLastItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreTextView = null;

    // This class's field is cleared before the parent clears the inherited ones.
    super.unbind();
  }
}
