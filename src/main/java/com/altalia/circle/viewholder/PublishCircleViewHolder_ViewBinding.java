/*
 * Binds a PublishCircleViewHolder. It finds the card and its text, gives the card a debounced
 * listener that calls onViewClick, and resolves three colors and three pixel sizes from the
 * source's resources. unbind clears the two view fields and detaches the listener, and it can run
 * only once.
 */
package com.altalia.circle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PublishCircleViewHolder_ViewBinding implements Unbinder {
  private PublishCircleViewHolder target;

  /**
   * The card that received the listener, kept so unbind can remove it.
   */
  private View cardViewClickView;

  public PublishCircleViewHolder_ViewBinding(final PublishCircleViewHolder target, View source) {
    this.target = target;

    // The card is both a field and a click target, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'onViewClick'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    cardViewClickView = view;
    // Debounced, so a quick second tap is dropped before onViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCardTextView = Utils.findRequiredViewAsType(source, R.id.card_textView, "field 'mCardTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors are resolved through ContextCompat, which uses the source context's theme.
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorBlue2 = ContextCompat.getColor(context, R.color.colorBlue2);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.viewSize6 = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    PublishCircleViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mCardTextView = null;

    // The listener is removed before the reference is dropped, so the card no longer calls the
    // released holder.
    cardViewClickView.setOnClickListener(null);
    cardViewClickView = null;
  }
}
