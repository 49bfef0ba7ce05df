/*
 * Draws one selectable entry in a list of vehicle mode choices: a name and a check image, whose
 * colour and mark follow the item's selected flag. Each bind stores the item and its position on
 * the item view. It also sets a click listener that reads both values back and forwards them to
 * the OnItemClickListener.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleImageModeData;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

public class VehicleImageModeViewHolder extends BaseViewHolder<VehicleImageModeData> {

  @BindView(R.id.vehicle_mode_name)
  TextView vehicleModeName;
  @BindView(R.id.select_image)
  ImageView selectImage;

  @BindColor(R.color.theme_color)
  int mThemeColor;
  @BindColor(R.color.theme_black_color)
  int mThemeBlackColor;
  @BindDimen(R.dimen.standard_margin)
  int viewSize15;
  @BindDimen(R.dimen.standard_xxx_margin)
  int viewSize22;

  private OnItemClickListener onItemClickListener;

  public VehicleImageModeViewHolder(View itemView, OnItemClickListener onItemClickListener) {
    super(itemView);
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public void updateData(VehicleImageModeData item, int position) {
    super.updateData(item, position);
    int index = item.viewType;

    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vehicleModeName.getLayoutParams();
    String title;
    // viewType 1 shows the vehicle_mode_all string with the larger viewSize22 top gap; any other
    // value shows item.title with viewSize15.
    if (index == 1) {
      title = mCtx.getString(R.string.vehicle_mode_all);
      layoutParams.topMargin = viewSize22;
    } else {
      title = item.title;
      layoutParams.topMargin = viewSize15;
    }
    vehicleModeName.setText(title);

    boolean isSelect = item.isSelect;
    ViewUtils.setViewVisibility(selectImage, isSelect? View.VISIBLE : View.GONE);
    vehicleModeName.setTextColor(isSelect? mThemeColor : mThemeBlackColor);

    // The listener reads data and position from these tags rather than from captured variables, so
    // a tap reports whatever this view was last bound to.
    itemView.setTag(item);
    itemView.setTag(R.id.recycler_view_position_tag, position);
    itemView.setOnClickListener(new MyDebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (onItemClickListener == null) {
          return;
        }
        VehicleImageModeData data = (VehicleImageModeData) v.getTag();
        // The position tag was stored as an Integer above, so the cast and unboxing match it.
        int position = (Integer)v.getTag(R.id.recycler_view_position_tag);
        onItemClickListener.onItemClick(v, data, position);
      }
    });
  }
}
