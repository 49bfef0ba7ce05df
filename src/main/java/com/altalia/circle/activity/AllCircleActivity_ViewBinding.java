/*
 * Binds the activity's annotated view fields by looking up each id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * it has to run after the content view is set. The views inside the title stubs are not bound
 * here; the activity looks them up itself after inflating a stub.
 */
package com.altalia.circle.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class AllCircleActivity_ViewBinding implements Unbinder {
  private AllCircleActivity target;

  public AllCircleActivity_ViewBinding(AllCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCircleActivity_ViewBinding(AllCircleActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout, so a missing view fails at bind time rather than later as a null.
    target.mStandardTitleLayout = Utils.findRequiredView(source, R.id.standard_title_layout, "field 'mStandardTitleLayout'");
    target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
    target.mTitleSearchViewStub = Utils.findRequiredViewAsType(source, R.id.title_search_viewStub, "field 'mTitleSearchViewStub'", ViewStub.class);
    target.mCircleTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_type_recyclerView, "field 'mCircleTypeRecyclerView'", RecyclerView.class);
    target.mCircleRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_recyclerView, "field 'mCircleRecyclerView'", RecyclerView.class);
    target.mSearchCircleRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_circle_recyclerView, "field 'mSearchCircleRecyclerView'", RecyclerView.class);
    target.mCircleEmptyLayout = Utils.findRequiredView(source, R.id.circle_empty_layout, "field 'mCircleEmptyLayout'");
    target.mCircleEmptyHintTextView = Utils.findRequiredViewAsType(source, R.id.circle_empty_hint_textView, "field 'mCircleEmptyHintTextView'", TextView.class);
    target.mOtherCircleTextView = Utils.findRequiredViewAsType(source, R.id.other_circle_textView, "field 'mOtherCircleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCircleActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views through its fields after
    // unbind.
    target.mStandardTitleLayout = null;
    target.mTitleMainViewStub = null;
    target.mTitleSearchViewStub = null;
    target.mCircleTypeRecyclerView = null;
    target.mCircleRecyclerView = null;
    target.mSearchCircleRecyclerView = null;
    target.mCircleEmptyLayout = null;
    target.mCircleEmptyHintTextView = null;
    target.mOtherCircleTextView = null;
  }
}
