/*
 * Binds ImagesSelectorActivity's views, click handler and resource values. The constructor looks
 * up the required views by id and assigns them to the target's fields. It also wires the left
 * title image to target.onClick through a debouncing listener and loads color, dimension, integer
 * and string resources. unbind clears the view fields and the listener, and a second call throws.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class ImagesSelectorActivity_ViewBinding implements Unbinder {
  private ImagesSelectorActivity target;

  private View titleLeftImageView;

  @UiThread
  public ImagesSelectorActivity_ViewBinding(ImagesSelectorActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesSelectorActivity_ViewBinding(final ImagesSelectorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field name appears in the error thrown when the view is missing or has the wrong
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    // Kept so unbind can remove the click listener.
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resource values are plain copies, so unbind leaves them in place.
    target.mBlackGrayTextColor = ContextCompat.getColor(context, R.color.black_gray_text_selector);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mMaxImageSelected = res.getInteger(R.integer.max_image_selected);
    target.mSelectedStr = res.getString(R.string.finish_str);
    target.mSlashJointStr = res.getString(R.string.slash_joint_str);
  }

  @Override
  public void unbind() {
    ImagesSelectorActivity target = this.target;
    // Fails fast when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBottomView = null;

    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
  }
}
