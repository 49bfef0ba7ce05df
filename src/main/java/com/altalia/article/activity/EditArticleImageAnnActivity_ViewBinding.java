/*
 * Wires EditArticleImageAnnActivity's fields to views in its layout and forwards clicks on the
 * back icon, right text and clear icon to onViewClick. The constructor fills seven fields from the
 * root view and keeps the three clickable views. unbind may run only once; it nulls the fields and
 * detaches those listeners.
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

public class EditArticleImageAnnActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound or unbound flag for unbind.
   */
  private EditArticleImageAnnActivity target;

  private View ivBackView;
  private View rightTextView;
  private View annDeleteView;

  public EditArticleImageAnnActivity_ViewBinding(EditArticleImageAnnActivity target) {
    // Passes the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public EditArticleImageAnnActivity_ViewBinding(final EditArticleImageAnnActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id; the description string names the field and
    // the method in that error.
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
    // findRequiredViewAsType finds and casts in one step for views that take no click listener.
    target.essayImage = Utils.findRequiredViewAsType(source, R.id.essay_image, "field 'essayImage'", ImageView.class);
    target.imageAnnEdit = Utils.findRequiredViewAsType(source, R.id.image_ann_edit, "field 'imageAnnEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ann_delete, "field 'annDelete' and method 'onViewClick'");
    target.annDelete = Utils.castView(view, R.id.ann_delete, "field 'annDelete'", ImageView.class);
    annDeleteView = view;
    // Each listener calls the target captured from the constructor parameter, not this.target, so
    // clearing the field does not stop it. This is why unbind removes the listeners explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.annLimit = Utils.findRequiredViewAsType(source, R.id.ann_limit, "field 'annLimit'", CTextView.class);
  }

  @Override
  public void unbind() {
    EditArticleImageAnnActivity target = this.target;
    // Throws on a second call, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleText = null;
    target.rightText = null;
    target.essayImage = null;
    target.imageAnnEdit = null;
    target.annDelete = null;
    target.annLimit = null;

    // Detaching the listeners stops the stored views from holding the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    annDeleteView.setOnClickListener(null);
    annDeleteView = null;
  }
}
