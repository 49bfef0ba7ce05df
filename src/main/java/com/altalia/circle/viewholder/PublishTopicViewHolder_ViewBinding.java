/*
 * Wires PublishTopicViewHolder to its layout. It finds the card and its text view, routes card
 * clicks to onViewClick, and copies three colours and three pixel sizes from the source view's
 * resources into the holder's fields. unbind clears the view fields and the card's click listener
 * and leaves the colour and size ints as they are.
 */
package com.altalia.circle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PublishTopicViewHolder_ViewBinding implements Unbinder {
  private PublishTopicViewHolder target;

  private View cardView;

  @UiThread
  public PublishTopicViewHolder_ViewBinding(final PublishTopicViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'onViewClick'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    // The card is kept here so unbind can still detach its listener after the holder's own field
    // is nulled.
    cardView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach doClick,
    // on top of the holder's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCardTextView = Utils.findRequiredViewAsType(source, R.id.card_textView, "field 'mCardTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorBlue2 = ContextCompat.getColor(context, R.color.colorBlue2);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);

    // getDimensionPixelSize rounds each dimension to whole pixels, so the margins used in
    // updateData are int pixel values.
    target.viewSize6 = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mCardTextView = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
