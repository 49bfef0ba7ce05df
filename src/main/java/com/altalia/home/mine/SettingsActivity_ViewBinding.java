/*
 * Connects SettingsActivity to its layout. It stores the version text and the logout row in the
 * activity, and it gives six views (the back icon and five settings rows) a listener that forwards
 * every click to the one onClick, where the view id picks the action. Each listened view is also
 * kept in a field so unbind() can remove its listener. The logout row is both a stored field and a
 * click target.
 */
package com.altalia.home.mine;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of SettingsActivity; unbind() clears them once.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;
  private View viewtitlelayoutleftimageView;
  private View viewsettingsaccounttextView;
  private View viewsettingsprivacytextView;
  private View viewsettingsfeedbacktextView;
  private View viewsettingscheckupdatelayout;
  private View viewsettingsloginouttextView;

  /**
   * Uses the window's decor view as the search root, which covers both the title bar and the
   * content.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.settings_version_textView, "field 'mVersionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    // DebouncingOnClickListener passes a click on to doClick only while its shared enabled flag is
    // set, so near-simultaneous taps on any of these views produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_account_textView, "method 'onClick'");
    viewsettingsaccounttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_privacy_textView, "method 'onClick'");
    viewsettingsprivacytextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_feedback_textView, "method 'onClick'");
    viewsettingsfeedbacktextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_check_update_layout, "method 'onClick'");
    viewsettingscheckupdatelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the mLoginOutView field and the click listener, so the activity's
    // visibility toggling and the click act on the same view.
    view = Utils.findRequiredView(source, R.id.settings_login_out_textView, "field 'mLoginOutView' and method 'onClick'");
    target.mLoginOutView = view;
    viewsettingsloginouttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before the listeners are removed; after this,
    // activity code that touches mVersionTextView or mLoginOutView gets null.
    target.mVersionTextView = null;
    target.mLoginOutView = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
    viewsettingsaccounttextView.setOnClickListener(null);
    viewsettingsaccounttextView = null;
    viewsettingsprivacytextView.setOnClickListener(null);
    viewsettingsprivacytextView = null;
    viewsettingsfeedbacktextView.setOnClickListener(null);
    viewsettingsfeedbacktextView = null;
    viewsettingscheckupdatelayout.setOnClickListener(null);
    viewsettingscheckupdatelayout = null;
    viewsettingsloginouttextView.setOnClickListener(null);
    viewsettingsloginouttextView = null;
  }
}
