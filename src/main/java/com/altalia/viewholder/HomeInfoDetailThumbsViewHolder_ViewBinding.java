/*
 * Butter Knife binding for HomeInfoDetailThumbsViewHolder: the constructor looks up its four views
 * and resolves two colours and two pixel dimensions from the item view's context. Clicks on the
 * like layout and like text go through a debouncing listener to target.onClick. unbind clears the
 * view fields and detaches both listeners.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class HomeInfoDetailThumbsViewHolder_ViewBinding implements Unbinder {
  private HomeInfoDetailThumbsViewHolder target;

  private View mThumbsLayoutClickView;
  private View mThumbsUpTextClickView;

  public HomeInfoDetailThumbsViewHolder_ViewBinding(final HomeInfoDetailThumbsViewHolder target,
      View source) {
    this.target = target;

    // The like layout and like text each serve as both a field and a click target, so a single
    // lookup feeds both, and each view is also kept here for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.home_info_details_title_item_thumbs_up_layout, "field 'mThumbsLayout' and method 'onClick'");
    target.mThumbsLayout = view;
    mThumbsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_info_details_title_item_thumbs_up_textView, "field 'mThumbsUpTextView' and method 'onClick'");
    // castView checks that the view already found is a TextView and otherwise fails with the field
    // description in its message.
    target.mThumbsUpTextView = Utils.castView(view, R.id.home_info_details_title_item_thumbs_up_textView, "field 'mThumbsUpTextView'", TextView.class);
    mThumbsUpTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar strip gets no listener here; the holder sets its own on each bind, so unbind does
    // not touch it.
    target.mPraiseLayout = Utils.findRequiredViewAsType(source, R.id.home_info_details_title_item_praise_layout, "field 'mPraiseLayout'", LinearLayout.class);
    target.thumbFirstView = Utils.findRequiredView(source, R.id.thumb_first_view, "field 'thumbFirstView'");
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mSmallerAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_middle_small_size);
    target.mImageHorizontalMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
  }

  @Override
  public void unbind() {
    HomeInfoDetailThumbsViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbsLayout = null;
    target.mThumbsUpTextView = null;
    target.mPraiseLayout = null;
    target.thumbFirstView = null;

    mThumbsLayoutClickView.setOnClickListener(null);
    mThumbsLayoutClickView = null;
    mThumbsUpTextClickView.setOnClickListener(null);
    mThumbsUpTextClickView = null;
  }
}
