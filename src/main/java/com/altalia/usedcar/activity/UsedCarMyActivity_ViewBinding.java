/*
 * Connects UsedCarMyActivity to its layout. Six views are stored in the activity's fields, four
 * clickable views send clicks to onViewClick through DebouncingOnClickListener, and a color and
 * three pixel sizes are read from resources. unbind clears the six view fields, detaches the four
 * listeners and clears target, so it works once; a second call throws IllegalStateException.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.ui.utils.CTextView;
import com.telnono.lib.R;

public class UsedCarMyActivity_ViewBinding implements Unbinder {
  private UsedCarMyActivity target;

  /**
   * Kept only so unbind can remove each view's listener. Three of these views are looked up for
   * their click alone and have no field in the activity.
   */
  private View view7f0b0982;

  private View view7f0b0598;

  private View view7f0b08d7;

  private View view7f0b02f4;

  @UiThread
  public UsedCarMyActivity_ViewBinding(UsedCarMyActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCarMyActivity_ViewBinding(final UsedCarMyActivity target, View source) {
    this.target = target;

    View view;
    // The imported R is the com.telnono.lib one, so only title_text is looked up through it. Every
    // other id is written with com.altalia.main.R in full.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", CTextView.class);
    view = Utils.findRequiredView(source, com.altalia.main.R.id.right_text, "field 'rightText' and method 'onViewClick'");
    target.rightText = Utils.castView(view, com.altalia.main.R.id.right_text, "field 'rightText'", CTextView.class);
    view7f0b0982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.publishTextView = Utils.findRequiredViewAsType(source, com.altalia.main.R.id.publish_textView, "field 'publishTextView'", TextView.class);
    // The two underline views are taken as plain View with no cast, matching their View fields.
    target.publishLine = Utils.findRequiredView(source, com.altalia.main.R.id.publish_line, "field 'publishLine'");
    target.collectTextView = Utils.findRequiredViewAsType(source, com.altalia.main.R.id.collect_textView, "field 'collectTextView'", TextView.class);
    target.collectLine = Utils.findRequiredView(source, com.altalia.main.R.id.collect_line, "field 'collectLine'");
    // The description names only the method, so a missing iv_back, publish_layout or
    // collect_layout raises an error naming onViewClick.
    view = Utils.findRequiredView(source, com.altalia.main.R.id.iv_back, "method 'onViewClick'");
    view7f0b0598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.altalia.main.R.id.publish_layout, "method 'onViewClick'");
    view7f0b08d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.altalia.main.R.id.collect_layout, "method 'onViewClick'");
    view7f0b02f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorWhite = ContextCompat.getColor(context, com.altalia.main.R.color.colorWhite);
    // getDimensionPixelSize converts each dimension to whole pixels, so these ints are pixel
    // counts ready for LayoutParams.
    target.viewSize16 = res.getDimensionPixelSize(com.altalia.main.R.dimen.standard_margin);
    target.viewSize32 = res.getDimensionPixelSize(com.altalia.main.R.dimen.standard_xxx_big_margin);
    target.viewSize60 = res.getDimensionPixelSize(com.altalia.main.R.dimen.user_avatar_big_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; colorWhite and the three sizes keep their values.
    target.titleText = null;
    target.rightText = null;
    target.publishTextView = null;
    target.publishLine = null;
    target.collectTextView = null;
    target.collectLine = null;

    view7f0b0982.setOnClickListener(null);
    view7f0b0982 = null;
    view7f0b0598.setOnClickListener(null);
    view7f0b0598 = null;
    view7f0b08d7.setOnClickListener(null);
    view7f0b08d7 = null;
    view7f0b02f4.setOnClickListener(null);
    view7f0b02f4 = null;
  }
}
