/*
 * Connects SearchComplexUserViewHolder to its layout by finding the required user container and
 * loading two colors and two margin sizes into its fields. unbind clears only the container
 * reference and throws if it is called twice.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class SearchComplexUserViewHolder_ViewBinding implements Unbinder {
  private SearchComplexUserViewHolder target;

  public SearchComplexUserViewHolder_ViewBinding(SearchComplexUserViewHolder target,
      View source) {
    this.target = target;

    target.mUserContentLayout = Utils.findRequiredViewAsType(source, R.id.search_complex_user_content_layout, "field 'mUserContentLayout'", LinearLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blueColor = ContextCompat.getColor(context, R.color.colorBlue2);
    target.colorGray = ContextCompat.getColor(context, R.color.colorGray);
    // These two pixel sizes feed the avatar-width calculation in the holder's constructor, which
    // reads them right after super(view).
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
  }

  @Override
  public void unbind() {
    SearchComplexUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes a second unbind call fail.
    this.target = null;

    target.mUserContentLayout = null;
  }
}
