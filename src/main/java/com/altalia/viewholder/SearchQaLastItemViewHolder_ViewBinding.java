/*
 * Extends the QA row binding with the "more" text view of the last QA item.
 */
package com.altalia.viewholder;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.altalia.main.R;

public final class SearchQaLastItemViewHolder_ViewBinding extends SearchComplexQaViewHolder_ViewBinding {
  private SearchQaLastItemViewHolder target;

  @UiThread
  public SearchQaLastItemViewHolder_ViewBinding(SearchQaLastItemViewHolder target, View source) {
    // The parent bindings are filled first, from the same source view.
    super(target, source);
    this.target = target;

    target.mMoreTextView = Utils.findRequiredViewAsType(source, R.id.search_more_textView, "field 'mMoreTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchQaLastItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a repeated call. Otherwise this field is cleared before super.unbind clears the
    // inherited ones.
    this.target = null;

    target.mMoreTextView = null;

    super.unbind();
  }
}
