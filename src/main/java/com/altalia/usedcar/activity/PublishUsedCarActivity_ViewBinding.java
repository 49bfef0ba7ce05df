/*
 * Finds the activity's title text and web view in the source view and stores them in its fields.
 * It routes clicks on the left title image to onViewClick through a debouncing listener and stores
 * the resolved theme black colour. unbind clears the view fields and that click listener and may
 * run only once.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class PublishUsedCarActivity_ViewBinding implements Unbinder {
  private PublishUsedCarActivity target;

  private View viewtitle_layout_left_imageView;

  @UiThread
  public PublishUsedCarActivity_ViewBinding(final PublishUsedCarActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleText'", CTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // The clicked view is kept in a field so that unbind can remove the listener set here.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // This is a resolved colour int rather than a view, so unbind leaves it in place.
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
  }

  @Override
  public void unbind() {
    PublishUsedCarActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mWebView = null;

    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;
  }
}
