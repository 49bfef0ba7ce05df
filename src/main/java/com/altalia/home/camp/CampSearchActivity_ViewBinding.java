/*
 * Wires CampSearchActivity's views, cancel click and resource arrays for ButterKnife. The
 * constructor assigns the list, search field and example image, and forwards debounced cancel
 * clicks to the activity's onClick. It also loads the camp type string and integer arrays. unbind
 * nulls the view fields and detaches the listener, and throws if called twice.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampSearchActivity_ViewBinding implements Unbinder {
  private CampSearchActivity target;

  /**
   * Kept only so unbind can remove the cancel button's listener.
   */
  private View cancelTextView;

  @UiThread
  public CampSearchActivity_ViewBinding(CampSearchActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampSearchActivity_ViewBinding(final CampSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.camp_search_main_editText, "field 'mSearchEditText'", EditText.class);
    target.mSearchExampleImageView = Utils.findRequiredViewAsType(source, R.id.camp_search_example_imageView, "field 'mSearchExampleImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camp_search_cancel_textView, "method 'onClick'");
    cancelTextView = view;
    // A debounced listener passes rapid taps to onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mCampTypeArray = res.getStringArray(R.array.camp_type_array);
    target.mCampTypeIntArray = res.getIntArray(R.array.camp_type_integer_array);
  }

  @Override
  public void unbind() {
    CampSearchActivity target = this.target;
    // target is nulled next, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchEditText = null;
    target.mSearchExampleImageView = null;

    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
  }
}
