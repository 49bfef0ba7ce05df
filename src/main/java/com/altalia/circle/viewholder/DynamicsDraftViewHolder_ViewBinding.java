/*
 * Binds a DynamicsDraftViewHolder. It finds the swipe layout, poster image, time, type and edit
 * views in the source view, and gives the edit text and the delete button debounced click
 * listeners that both call the holder's onViewClick. The edit text is both a field and a click
 * target. The delete button is only a click target, so this binding keeps it and the holder does
 * not. unbind clears the holder's fields, removes both listeners and can run only once.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.SwipeMenuLayout;

public class DynamicsDraftViewHolder_ViewBinding implements Unbinder {
  private DynamicsDraftViewHolder target;

  /**
   * Views that received listeners, kept so unbind can detach them.
   */
  private View dynamicsEditTextView;

  private View dynamicsDeleteButton;

  public DynamicsDraftViewHolder_ViewBinding(final DynamicsDraftViewHolder target, View source) {
    this.target = target;

    target.mSwipMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'mSwipMenuLayout'", SwipeMenuLayout.class);
    target.mDynamicsPosterImage = Utils.findRequiredViewAsType(source, R.id.dynamics_poster_imageView, "field 'mDynamicsPosterImage'", ImageView.class);
    target.mPublishTimeTextView = Utils.findRequiredViewAsType(source, R.id.publish_time_textView, "field 'mPublishTimeTextView'", TextView.class);
    target.mDynamicsPosterTypeTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_poster_type_textView, "field 'mDynamicsPosterTypeTextView'", TextView.class);
    // The view is found once as a plain View, so one reference serves both the typed field and the
    // listener. castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.dynamics_edit_textView, "field 'mDynamicsEditTextView' and method 'onViewClick'");
    target.mDynamicsEditTextView = Utils.castView(view, R.id.dynamics_edit_textView, "field 'mDynamicsEditTextView'", TextView.class);
    dynamicsEditTextView = view;
    // The debouncing listener drops further clicks on debounced views until the main thread
    // re-enables them on its next pass. The holder's AntiShake adds its own throttle on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The error text names only the method, because the holder has no field for the delete button.
    view = Utils.findRequiredView(source, R.id.dynamics_delete_button, "method 'onViewClick'");
    dynamicsDeleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicsDraftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipMenuLayout = null;
    target.mDynamicsPosterImage = null;
    target.mPublishTimeTextView = null;
    target.mDynamicsPosterTypeTextView = null;
    target.mDynamicsEditTextView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released holder.
    dynamicsEditTextView.setOnClickListener(null);
    dynamicsEditTextView = null;
    dynamicsDeleteButton.setOnClickListener(null);
    dynamicsDeleteButton = null;
  }
}
