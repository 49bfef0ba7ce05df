/*
 * Binds the views of a CampMainFragment layout to the fragment's fields by id, and clears them
 * again. The constructor looks up each required view in the source view and casts it to the
 * field's type. It then reads one dimension, in pixels, from the source's resources. unbind nulls
 * the view fields and drops the target, so it can run only once per binding. The pixel margin is
 * an int, so unbind leaves it set.
 */
package com.dradetia.car.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CampMainFragment_ViewBinding implements Unbinder {
  private CampMainFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type. The layout
   * must therefore hold all fifteen ids before any field is usable.
   */
  public CampMainFragment_ViewBinding(CampMainFragment target, View source) {
    this.target = target;

    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.ivWeather, "field 'ivWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.llAddAuthCar = Utils.findRequiredViewAsType(source, R.id.llAddAuthCar, "field 'llAddAuthCar'", LinearLayout.class);
    target.ivAuthCar = Utils.findRequiredViewAsType(source, R.id.ivAuthCar, "field 'ivAuthCar'", ImageView.class);
    target.ivAuthCarBranch = Utils.findRequiredViewAsType(source, R.id.ivAuthCarBranch, "field 'ivAuthCarBranch'", TextView.class);
    target.btAllAuthCar = Utils.findRequiredViewAsType(source, R.id.btAllAuthCar, "field 'btAllAuthCar'", Button.class);
    target.llAuthSuccess = Utils.findRequiredViewAsType(source, R.id.llAuthSuccess, "field 'llAuthSuccess'", LinearLayout.class);
    target.llAuthNo = Utils.findRequiredViewAsType(source, R.id.llAuthNo, "field 'llAuthNo'", LinearLayout.class);
    target.tvAuthCarBranch = Utils.findRequiredViewAsType(source, R.id.tvAuthCarBranch, "field 'tvAuthCarBranch'", TextView.class);
    // Looked up without a type, so this field receives a plain View with no cast.
    target.mCampTitleLayout = Utils.findRequiredView(source, R.id.car_fragment_camp_title_layout, "field 'mCampTitleLayout'");
    target.mCampRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCampList, "field 'mCampRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsc_scroolview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mStartbarView = Utils.findRequiredViewAsType(source, R.id.v_state_bar, "field 'mStartbarView'", TextView.class);

    // The resources come from the source view's context. getDimensionPixelSize turns the dimension
    // into a whole number of pixels for that context's display.
    Context context = source.getContext();
    target.mStandardSmallMargin = context.getResources().getDimensionPixelSize(R.dimen.car_standard_ss_small_margin);
  }

  @Override
  public void unbind() {
    CampMainFragment target = this.target;
    // A second unbind call reaches this check after the first call has nulled target, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the fragment object itself may live on.
    target.tvArea = null;
    target.llArea = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.llAddAuthCar = null;
    target.ivAuthCar = null;
    target.ivAuthCarBranch = null;
    target.btAllAuthCar = null;
    target.llAuthSuccess = null;
    target.llAuthNo = null;
    target.tvAuthCarBranch = null;
    target.mCampTitleLayout = null;
    target.mCampRecyclerView = null;
    target.mNestedScrollView = null;
    target.mStartbarView = null;
  }
}
