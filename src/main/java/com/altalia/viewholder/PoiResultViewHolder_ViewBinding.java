/*
 * Binds PoiResultViewHolder. A single lookup both fills mAddressTextView and installs the click
 * listener on that same view. It then reads a color, a pixel size and the format string into the
 * holder. unbind clears the field and detaches the listener.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class PoiResultViewHolder_ViewBinding implements Unbinder {
  private com.altalia.viewholder.PoiResultViewHolder target;

  private View mAddressView;

  public PoiResultViewHolder_ViewBinding(final com.altalia.viewholder.PoiResultViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.poi_item_address_textView, "field 'mAddressTextView' and method 'onClick'");
    // castView checks that the found view is a TextView and reports the field name if it is not.
    target.mAddressTextView = Utils.castView(view, R.id.poi_item_address_textView, "field 'mAddressTextView'", TextView.class);
    // A separate reference to the same view, which lets unbind remove the listener after target's
    // field has been nulled.
    mAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mColorBlack = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    // Loaded unformatted; the holder fills in the title and subtitle itself in updateData.
    target.mWrapJointStr = res.getString(R.string.s_wrap_joint_str);
  }

  @Override
  public void unbind() {
    com.altalia.viewholder.PoiResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's field is cleared first, then the listener is removed through the binding's own
    // reference.
    target.mAddressTextView = null;

    mAddressView.setOnClickListener(null);
    mAddressView = null;
  }
}
