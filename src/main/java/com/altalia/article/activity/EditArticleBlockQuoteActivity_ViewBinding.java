/*
 * Binds the block-quote editor's views to fields of EditArticleBlockQuoteActivity and sends clicks
 * on the back icon, right text and menu text to its onViewClick. The constructor looks up each
 * view by id under a root view and stores it on the activity. It also keeps the three clickable
 * views so unbind can detach their listeners. unbind may run only once, and it clears every field
 * it set.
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

public class EditArticleBlockQuoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the sign that bindings were already cleared.
   */
  private EditArticleBlockQuoteActivity target;

  private View ivBackView;
  private View rightTextView;
  private View deleteTextView;

  /**
   * Uses the decor view as the root, so the lookup searches the whole window.
   */
  public EditArticleBlockQuoteActivity_ViewBinding(EditArticleBlockQuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditArticleBlockQuoteActivity_ViewBinding(final EditArticleBlockQuoteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, so a layout without it
    // fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // The menu_text view is stored in the field deleteText, and onViewClick tells it apart by its
    // id, R.id.menu_text.
    view = Utils.findRequiredView(source, R.id.menu_text, "field 'deleteText' and method 'onViewClick'");
    target.deleteText = Utils.castView(view, R.id.menu_text, "field 'deleteText'", CTextView.class);
    deleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.editBlockQuote = Utils.findRequiredViewAsType(source, R.id.edit_block_quote, "field 'editBlockQuote'", EditText.class);
  }

  @Override
  public void unbind() {
    EditArticleBlockQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call throw instead of running again.
    this.target = null;

    target.ivBack = null;
    target.titleText = null;
    target.rightText = null;
    target.deleteText = null;
    target.editBlockQuote = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    deleteTextView.setOnClickListener(null);
    deleteTextView = null;
  }
}
