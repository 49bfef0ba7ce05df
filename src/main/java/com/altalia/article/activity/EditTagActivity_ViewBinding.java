/*
 * Wires EditTagActivity's view fields and click handlers. The constructor finds each required view
 * by id under the source view and assigns it to the activity's fields. It routes taps on the back
 * icon and the finish text to onViewClick. unbind reverses this by clearing the fields and both
 * listeners, and it may run only once.
 */
package com.altalia.article.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditTagActivity_ViewBinding implements Unbinder {
  private EditTagActivity target;

  private View ivBackView;
  private View rightTextView;

  public EditTagActivity_ViewBinding(EditTagActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditTagActivity_ViewBinding(final EditTagActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'titleText'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", CTextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.addFlowLayout = Utils.findRequiredViewAsType(source, R.id.add_flow_layout, "field 'addFlowLayout'", FlowLayout.class);
    target.showTagLayout = Utils.findRequiredViewAsType(source, R.id.show_tag_view, "field 'showTagLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    EditTagActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleText = null;
    target.rightText = null;
    target.addFlowLayout = null;
    target.showTagLayout = null;

    // The clickable views are held separately so that their listeners can still be cleared after
    // the activity's fields are nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
