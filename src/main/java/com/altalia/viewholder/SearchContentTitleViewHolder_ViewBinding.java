/*
 * Adds the content title text view and its unformatted title string to what the parent content row
 * binding sets up.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.altalia.main.R;

public class SearchContentTitleViewHolder_ViewBinding extends SearchContentItemViewHolder_ViewBinding {
  private SearchContentTitleViewHolder target;

  @UiThread
  public SearchContentTitleViewHolder_ViewBinding(SearchContentTitleViewHolder target, View source) {
    // The parent's lookups happen first, from the same source view.
    super(target, source);
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.search_content_title_textView, "field 'mTitleTextView'", TextView.class);
    // The string is stored unformatted, and the holder fills in the count on each bind.
    Resources res = source.getContext().getResources();
    target.mTitleStr = res.getString(R.string.rv_camper_search_content_sub_title_str);
  }

  @Override
  public void unbind() {
    SearchContentTitleViewHolder target = this.target;
    // Only this class's target is checked here. super.unbind then checks its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;

    super.unbind();
  }
}
