/*
 * Binds ChooseVehicleSeriesActivity's four view fields and two color fields, and routes clicks on
 * the title back image and the bottom prompt text to onViewClick. The constructor looks up each
 * required view, assigns it, and attaches debouncing click listeners, keeping the clicked views so
 * unbind can detach them. The colors are resolved from resources with ContextCompat against the
 * source's context. unbind clears the view fields and both listeners but leaves the color ints as
 * they are.
 */
package com.altalia.article.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ChooseVehicleSeriesActivity_ViewBinding implements Unbinder {
  private ChooseVehicleSeriesActivity target;

  private View titleLeftImageView;

  private View bottomTextView;

  @UiThread
  public ChooseVehicleSeriesActivity_ViewBinding(ChooseVehicleSeriesActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseVehicleSeriesActivity_ViewBinding(final ChooseVehicleSeriesActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleLayoutTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleLayoutTitleTextView'", CTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", CircularProgressBar.class);
    // Bound as a plain View with no cast, since the activity only toggles its visibility.
    target.mBrandBottomLayout = Utils.findRequiredView(source, R.id.common_brand_bottom_main_layout, "field 'mBrandBottomLayout'");
    // This view has no field in the activity; it is found only to attach the click handler and is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Required even when initView hides the bottom layout, because hiding a view does not remove
    // it from the tree, so the lookup still succeeds.
    view = Utils.findRequiredView(source, R.id.common_brand_bottom_textView, "method 'onViewClick'");
    bottomTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The colors are resolved once at bind time; they are primitive ints and are not reset in
    // unbind.
    Context context = source.getContext();
    target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mThemeGreenColor = ContextCompat.getColor(context, R.color.theme_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseVehicleSeriesActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutTitleTextView = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mBrandBottomLayout = null;

    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    bottomTextView.setOnClickListener(null);
    bottomTextView = null;
  }
}
