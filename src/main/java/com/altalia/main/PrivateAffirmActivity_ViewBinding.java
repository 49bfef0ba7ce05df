/*
 * Connects PrivateAffirmActivity to its views, click handlers, color and string, and disconnects
 * them again. The constructor finds each required view under source and wires the confirm view and
 * the title bar's left image to target.onViewClick. It keeps those two views so unbind, which may
 * run only once, can remove their listeners.
 */
package com.altalia.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.ui.utils.CTextView;

public class PrivateAffirmActivity_ViewBinding implements Unbinder {
  private PrivateAffirmActivity target;

  private View view2131428809;

  private View view2131430112;

  public PrivateAffirmActivity_ViewBinding(PrivateAffirmActivity target) {
    // Uses the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateAffirmActivity_ViewBinding(final PrivateAffirmActivity target, View source) {
    this.target = target;

    View view;
    target.titleMainLayout = Utils.findRequiredView(source, R.id.title_main_layout, "field 'titleMainLayout'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleText'", CTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // knowView is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.know_view, "field 'knowView' and method 'onViewClick'");
    target.knowView = Utils.castView(view, R.id.know_view, "field 'knowView'", TextView.class);
    view2131428809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.affirmText = Utils.findRequiredViewAsType(source, R.id.affirm_text, "field 'affirmText'", TextView.class);
    target.mAffirmCropView = Utils.findRequiredView(source, R.id.affirm_crop_view, "field 'mAffirmCropView'");
    // The left image has no field in the activity; only its handler is bound, and the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
    view2131430112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // colorBlue and affirmStr are filled once here; unbind resets only view references, not these
    // values.
    target.colorBlue = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
    target.affirmStr = res.getString(R.string.private_affirm_str);
  }

  @Override
  public void unbind() {
    PrivateAffirmActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMainLayout = null;
    target.titleText = null;
    target.mWebView = null;
    target.knowView = null;
    target.affirmText = null;
    target.mAffirmCropView = null;

    view2131428809.setOnClickListener(null);
    view2131428809 = null;
    view2131430112.setOnClickListener(null);
    view2131430112 = null;
  }
}
