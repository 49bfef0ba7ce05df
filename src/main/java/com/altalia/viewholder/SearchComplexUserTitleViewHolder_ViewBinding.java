/*
 * Binds the user title row's text view, padding size and format string onto its holder, and clears
 * the view field again on unbind.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class SearchComplexUserTitleViewHolder_ViewBinding implements Unbinder {
  private SearchComplexUserTitleViewHolder target;

  @UiThread
  public SearchComplexUserTitleViewHolder_ViewBinding(SearchComplexUserTitleViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view is not a TextView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.search_complex_user_title_textView, "field 'mTitleTextView'", TextView.class);
    // getDimensionPixelSize turns mHPadding into whole pixels. mTitleStr keeps its placeholder
    // unformatted.
    Resources res = source.getContext().getResources();
    target.mHPadding = res.getDimensionPixelSize(R.dimen.vertical_margin);
    target.mTitleStr = res.getString(R.string.rv_camper_search_user_sub_title_str);
  }

  @Override
  public void unbind() {
    SearchComplexUserTitleViewHolder target = this.target;
    // Fails on a second call because the first call nulled target. mHPadding and mTitleStr are not
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
  }
}
