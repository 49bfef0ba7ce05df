/*
 * Assigns the header holder's three view fields from views found by id in the row, and clears them
 * again on unbind.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CommonHeaderViewHolder_ViewBinding implements Unbinder {
  private CommonHeaderViewHolder target;

  public CommonHeaderViewHolder_ViewBinding(CommonHeaderViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the inflated layout; the quoted text
    // names the field in that error.
    target.mHeadMainLayout = Utils.findRequiredView(source, R.id.common_head_main_layout, "field 'mHeadMainLayout'");
    target.mHeadTitleTextView = Utils.findRequiredViewAsType(source, R.id.common_head_title_textView, "field 'mHeadTitleTextView'", TextView.class);
    target.mHeadMoreTextView = Utils.findRequiredViewAsType(source, R.id.common_head_more_textView, "field 'mHeadMoreTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonHeaderViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadMainLayout = null;
    target.mHeadTitleTextView = null;
    target.mHeadMoreTextView = null;
  }
}
