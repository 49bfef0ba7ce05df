/*
 * Fills PushArticleActivity's view fields from source and sends the clicks of six of those views
 * to onViewClick. Each clickable view is stored in a private field, so that unbind() can remove
 * its listener later. The classify name and the private switch are bound without any click
 * handling. unbind() clears the fields and listeners once, and a second call throws.
 */
package com.altalia.article.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PushArticleActivity_ViewBinding implements Unbinder {
  private PushArticleActivity target;

  /**
   * This field and the five below it keep the clickable views only so that their listeners can be
   * detached.
   */
  private View viewiv_back;

  private View viewright_next;

  private View viewclassify_choose_layout;

  private View viewsave_draft;

  private View viewedit_tag;

  private View viewtag_flow_view;

  @UiThread
  public PushArticleActivity_ViewBinding(final PushArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the id exists, and castView then checks the type, so each kind
    // of failure names the field or method it was for.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewiv_back = view;
    // The debouncing listener drops repeated clicks until the main thread re-enables them, so a
    // fast double tap cannot run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_next, "field 'rightNext' and method 'onViewClick'");
    target.rightNext = Utils.castView(view, R.id.right_next, "field 'rightNext'", TextView.class);
    viewright_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classify_choose_layout, "field 'classifyChoose' and method 'onViewClick'");
    target.classifyChoose = Utils.castView(view, R.id.classify_choose_layout, "field 'classifyChoose'", LinearLayout.class);
    viewclassify_choose_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view and switchPrivate are only looked up; no click is routed from them.
    target.classifyName = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'classifyName'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_tag, "field 'editTag' and method 'onViewClick'");
    target.editTag = Utils.castView(view, R.id.edit_tag, "field 'editTag'", CTextView.class);
    viewedit_tag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_flow_view, "field 'tagFlowLayout' and method 'onViewClick'");
    // The listener is on the whole tag layout, so a tap anywhere on it, tags included, reaches
    // onViewClick.
    target.tagFlowLayout = Utils.castView(view, R.id.tag_flow_view, "field 'tagFlowLayout'", TagFlowLayout.class);
    viewtag_flow_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.switchPrivate = Utils.findRequiredViewAsType(source, R.id.switch_private, "field 'switchPrivate'", Switch.class);
    view = Utils.findRequiredView(source, R.id.save_draft, "field 'saveDraft' and method 'onViewClick'");
    target.saveDraft = Utils.castView(view, R.id.save_draft, "field 'saveDraft'", CTextView.class);
    viewsave_draft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushArticleActivity target = this.target;
    // The target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rightNext = null;
    target.classifyChoose = null;
    target.classifyName = null;
    target.editTag = null;
    target.tagFlowLayout = null;
    target.switchPrivate = null;
    target.saveDraft = null;

    // Detaching each listener drops its reference to the activity; unlike the fields, these views
    // are not reachable through target.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;

    viewright_next.setOnClickListener(null);
    viewright_next = null;

    viewclassify_choose_layout.setOnClickListener(null);
    viewclassify_choose_layout = null;

    viewsave_draft.setOnClickListener(null);
    viewsave_draft = null;

    viewedit_tag.setOnClickListener(null);
    viewedit_tag = null;

    viewtag_flow_view.setOnClickListener(null);
    viewtag_flow_view = null;
  }
}
