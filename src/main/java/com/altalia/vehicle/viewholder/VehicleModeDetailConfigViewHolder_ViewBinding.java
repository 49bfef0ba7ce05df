/*
 * Fills the ButterKnife-annotated fields of VehicleModeDetailConfigViewHolder. The constructor
 * looks up the three views in the item view and reads the string array, two colors and several
 * pixel dimensions from resources. unbind later clears only the three view references, while the
 * resource values stay on the holder.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleModeDetailConfigViewHolder_ViewBinding implements Unbinder {
  private VehicleModeDetailConfigViewHolder target;

  /**
   * Must run before the holder touches any bound field, since every field is assigned only here.
   */
  public VehicleModeDetailConfigViewHolder_ViewBinding(VehicleModeDetailConfigViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is not in the inflated
    // layout. The typed variant also checks the view's class.
    target.mVehicleModeConfigTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_config_title_textView, "field 'mVehicleModeConfigTitleTextView'", TextView.class);
    target.mViewMoreConfigView = Utils.findRequiredView(source, R.id.view_more_config_view, "field 'mViewMoreConfigView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_config_recyclerView, "field 'mRecyclerView'", RecyclerView.class);

    // Resources come from the item view's own context, so theme and configuration follow that
    // view.
    Context context = source.getContext();
    Resources res = context.getResources();

    target.haveNoArray = res.getStringArray(R.array.have_no_array);
    // ContextCompat resolves the color against the context's theme, where the platform supports
    // it.
    target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mBlack45Color = ContextCompat.getColor(context, R.color.black45_color);

    // getDimensionPixelSize converts each dimension to a whole pixel count for the current screen
    // density.
    target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize34 = res.getDimensionPixelSize(R.dimen.view_size_34);

    target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);

    target.mVMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mSpace = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
  }

  @Override
  public void unbind() {
    VehicleModeDetailConfigViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleModeConfigTitleTextView = null;
    target.mViewMoreConfigView = null;
    target.mRecyclerView = null;
  }
}
