/*
 * Wires a row layout to UnPublishDynamicsViewHolder. The constructor finds each required view by
 * id, casts it into the holder's fields, attaches click listeners that call onViewClick, and
 * copies one dimension and three strings from resources. unbind reverses this by nulling the
 * fields and detaching both listeners. It may run only once, because a second call finds target
 * null and throws.
 */
package com.altalia.circle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.altalia.main.R;
import com.altalia.ui.utils.SwipeMenuLayout;

public class UnPublishDynamicsViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the holder's fields; it is null after unbind.
   */
  private UnPublishDynamicsViewHolder target;

  /**
   * Both clickable views are held so that unbind can remove their listeners without looking them
   * up again.
   */
  private View dynamicsDeleteView;

  private View dynamicsStatusView;

  public UnPublishDynamicsViewHolder_ViewBinding(final UnPublishDynamicsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    target.mDynamicsPosterImage = Utils.findRequiredViewAsType(source, R.id.dynamics_poster_imageView, "field 'mDynamicsPosterImage'", ImageView.class);
    target.mPublishTimeTextView = Utils.findRequiredViewAsType(source, R.id.publish_time_textView, "field 'mPublishTimeTextView'", TextView.class);
    target.mDynamicsPosterTypeTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_poster_type_textView, "field 'mDynamicsPosterTypeTextView'", TextView.class);
    // The status text is both a field and a click target, so it is found first, then cast and
    // kept.
    view = Utils.findRequiredView(source, R.id.dynamics_status_textView, "field 'mDynamicsStatusTextView' and method 'onViewClick'");
    target.mDynamicsStatusTextView = Utils.castView(view, R.id.dynamics_status_textView, "field 'mDynamicsStatusTextView'", TextView.class);
    dynamicsStatusView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClick, which applies its
    // own AntiShake gate as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mDynamicsUploadProgressBar = Utils.findRequiredViewAsType(source, R.id.dynamics_upload_progressBar, "field 'mDynamicsUploadProgressBar'", BGAProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dynamics_delete_button, "field 'mDynamicsDeleteButton' and method 'onViewClick'");
    target.mDynamicsDeleteButton = Utils.castView(view, R.id.dynamics_delete_button, "field 'mDynamicsDeleteButton'", Button.class);
    dynamicsDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The holder's constructor reads cornerRadius, which stays 0 until this line runs.
    // getDimensionPixelSize rounds the dimension to whole pixels.
    target.cornerRadius = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.videoStr = res.getString(R.string.video_str);
    target.photoStr = res.getString(R.string.photo_str);
    target.publishTimeStr = res.getString(R.string.publish_time_str);
  }

  @Override
  public void unbind() {
    UnPublishDynamicsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeMenuLayout = null;
    target.mDynamicsPosterImage = null;
    target.mPublishTimeTextView = null;
    target.mDynamicsPosterTypeTextView = null;
    target.mDynamicsStatusTextView = null;
    target.mDynamicsUploadProgressBar = null;
    target.mDynamicsDeleteButton = null;

    // Detaching the listeners drops the anonymous classes' references to the holder.
    dynamicsStatusView.setOnClickListener(null);
    dynamicsStatusView = null;
    dynamicsDeleteView.setOnClickListener(null);
    dynamicsDeleteView = null;
  }
}
