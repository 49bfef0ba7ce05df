/*
 * Connects EditArticleHeadingActivity's bound fields to views in its layout and sends clicks on
 * the back icon and the right text to onViewClick, using the same ids as its click annotation. The
 * clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.altalia.article.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class EditArticleHeadingActivity_ViewBinding implements Unbinder {
  private EditArticleHeadingActivity target;

  private View ivBackView;
  private View rightTextView;

  public EditArticleHeadingActivity_ViewBinding(EditArticleHeadingActivity target) {
    // Uses the window's decor view, so the lookup covers all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EditArticleHeadingActivity_ViewBinding(final EditArticleHeadingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onViewClick only once.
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
    target.editHeading = Utils.findRequiredViewAsType(source, R.id.edit_heading, "field 'editHeading'", EditText.class);
  }

  @Override
  public void unbind() {
    EditArticleHeadingActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleText = null;
    target.rightText = null;
    target.editHeading = null;

    // Removing the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
