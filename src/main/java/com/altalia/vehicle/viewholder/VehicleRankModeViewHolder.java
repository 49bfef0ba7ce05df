/*
 * Renders one entry of a ranked vehicle-model list: rank badge, poster, name, rating, sale-status
 * label and a slash-joined spec line, and opens the model detail screen on tap. The constructor
 * fixes the poster size and builds rounded-corner Glide options with a default placeholder once;
 * updateData fills the row each time it is bound. Ranks above 3 show as text and lower ones as an
 * icon, and in both cases a posted runnable sets the badge's top margin from its measured height.
 * The model is stored in the item tag, which the click listener reads back.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.response.vehicle.VehicleRankModeData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

public class VehicleRankModeViewHolder extends BaseViewHolder<VehicleRankModeData> {
  /**
   * Text colors for the sale-status label, chosen by status code in updateData.
   */
  @BindColor(R.color.colorWhite)
  int mWhiteColor;
  @BindColor(R.color.green_dark_color)
  int mGreenDarkColor;
  @BindColor(R.color.yellow_dark_color)
  int mYellowDarkColor;
  @BindColor(R.color.blue_color1)
  int mBlueColor1;
  /**
   * Read by the constructor for the corner radius and poster size, so these must be bound before
   * its body runs.
   */
  @BindDimen(R.dimen.standard_s_micro_margin)
  int viewSize2;
  @BindDimen(R.dimen.view_size_67)
  int viewSize67;
  @BindDimen(R.dimen.view_size_96)
  int viewSize96;

  @BindView(R.id.vehicle_mode_rank_layout)
  View mVehicleRankLayout;
  @BindView(R.id.vehicle_mode_rank_TextView)
  TextView mVehicleRankTextView;
  @BindView(R.id.vehicle_mode_rank_imageView)
  ImageView mVehicleRankImageView;
  @BindView(R.id.vehicle_mode_poster_imageView)
  ImageView mVehiclePosterImageView;
  @BindView(R.id.vehicle_sale_status_textView)
  TextView mVehicleSaleStatusTextView;
  @BindView(R.id.vehicle_mode_name_textView)
  TextView mVehicleModeNameTextView;
  @BindView(R.id.vehicle_mode_ratingBar)
  RatingBar mVehicleModeRatingBar;
  @BindView(R.id.vehicle_mode_score_textView)
  TextView mVehicleModeScoreTextView;
  @BindView(R.id.vehicle_mode_info_textView)
  TextView mVehicleModeInfoTextView;

  /**
   * Shared by every poster load of this holder; failed loads and pending loads both show the
   * default poster icon.
   */
  private RequestOptions options;

  public VehicleRankModeViewHolder(View itemView) {
    super(itemView);
    CornerTransform transform = new CornerTransform(mCtx, viewSize2);
    options = new RequestOptions().override(viewSize96, viewSize67).transform(transform)
        .placeholder(R.drawable.vehicle_mode_poster_default_icon)
        .error(R.drawable.vehicle_mode_poster_default_icon);

    // The poster view gets the same pixel size the Glide options decode to, 96 by 67 dimension
    // units.
    ViewGroup.LayoutParams layoutParams = mVehiclePosterImageView.getLayoutParams();
    layoutParams.width = viewSize96;
    layoutParams.height = viewSize67;

    // The rank area is made visible once here; nothing in updateData hides it again.
    ViewUtils.setViewVisibility(mVehicleRankLayout, View.VISIBLE);
  }

  @Override public void updateData(VehicleRankModeData modeData, int position) {
    super.updateData(modeData, position);
    // 排名
    int rank = modeData.getRank();
    // Ranks 4 and up are drawn as text; every value of 3 or less, including zero or negatives,
    // goes to the icon branch.
    if (rank > 3) {
      ViewUtils.setViewVisibility(mVehicleRankTextView, View.VISIBLE);
      ViewUtils.setViewVisibility(mVehicleRankImageView, View.GONE);
      mVehicleRankTextView.setText(String.valueOf(rank));
      FontsUtils.getInstance().setMediumTypeface(mVehicleRankTextView);

      // 设置内容到中间
      mVehicleRankTextView.post(new Runnable() {
        @Override public void run() {
          int mediumHeight = mVehicleRankTextView.getHeight();
          int margin = (viewSize67 - mediumHeight) / 2;
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mVehicleRankLayout.getLayoutParams();
          // The margin is put on the whole rank layout, not on the badge view.
          params.topMargin = margin;
        }
      });

    } else {
      ViewUtils.setViewVisibility(mVehicleRankTextView, View.GONE);
      ViewUtils.setViewVisibility(mVehicleRankImageView, View.VISIBLE);
      // The icon for ranks 3 and below comes from ImageResIconUtils for the given rank.
      mVehicleRankImageView.setImageResource(ImageResIconUtils.getRankIconRes(rank));

      // 设置内容到中间
      mVehicleRankImageView.post(new Runnable() {
        @Override public void run() {
          int mediumHeight = mVehicleRankImageView.getHeight();
          int margin = (viewSize67 - mediumHeight) / 2;
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mVehicleRankLayout.getLayoutParams();
          params.topMargin = margin;
        }
      });
    }

    VehicleModeData vehicleModeData = modeData.getData();
    // With no model data the rank is updated, every other view is cleared and the row has no click.
    if (vehicleModeData == null) {
      // Clearing the Glide request stops a load started for an earlier model from landing in this
      // recycled view before the default icon is set.
      Glide.with(mVehiclePosterImageView).clear(mVehiclePosterImageView);
      mVehiclePosterImageView.setImageResource(R.drawable.vehicle_mode_poster_default_icon);
      mVehicleModeNameTextView.setText(null);
      mVehicleModeRatingBar.setRating(0);
      mVehicleModeScoreTextView.setText(null);
      mVehicleSaleStatusTextView.setText(null);
      mVehicleSaleStatusTextView.setBackground(null);
      mVehicleModeInfoTextView.setText(null);
      itemView.setTag(null);
      itemView.setOnClickListener(null);
      return;
    }
    // The poster URL is joined with the list style suffix before loading with the shared options.
    ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(vehicleModeData.getPoster(), "?x-oss-process=style/list_s"), mVehiclePosterImageView, options);
    mVehicleModeNameTextView.setText(vehicleModeData.getName());
    FontsUtils.getInstance().setMediumTypeface(mVehicleModeNameTextView);

    // The same score feeds both the stars and the number beside them.
    mVehicleModeRatingBar.setRating(vehicleModeData.getScore());
    mVehicleModeScoreTextView.setText(String.valueOf(vehicleModeData.getScore()));

    // Status codes 2 to 5 each set a text color and background; any other code gets white text and
    // no background. The label text comes from StringUtils for every code.
    int sale_status = vehicleModeData.getSale_status();
    mVehicleSaleStatusTextView.setText(StringUtils.getVehicleSaleStatusStr(sale_status));
    if (sale_status == 2) {
      mVehicleSaleStatusTextView.setTextColor(mGreenDarkColor);
      mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.green_light_shape);
    } else if (sale_status == 3) {
      mVehicleSaleStatusTextView.setTextColor(mYellowDarkColor);
      mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.yellow_light_shape);
    } else if (sale_status == 4) {
      mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
      mVehicleSaleStatusTextView.setBackgroundResource(R.color.theme_gray_color);
    } else if (sale_status == 5) {
      mVehicleSaleStatusTextView.setTextColor(mBlueColor1);
      mVehicleSaleStatusTextView.setBackgroundResource(R.color.blue_light_color1);
    } else {
      mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
      mVehicleSaleStatusTextView.setBackground(null);
    }

    // 车型信息
    StringBuilder builder = new StringBuilder();
    // Each non-empty part is followed by "/" except the level name. Example: chassis "A", empty
    // fuel, transmission "B", people "5", level "L" gives "A/B/5/L"; with an empty level the same
    // data gives "A/B/5/".
    String chassisName = vehicleModeData.getChassis_name();
    if (!TextUtils.isEmpty(chassisName)) {
      builder.append(chassisName);
      builder.append("/");
    }

    String fuel_name = vehicleModeData.getFuel_name();
    if (!TextUtils.isEmpty(fuel_name)) {
      builder.append(fuel_name);
      builder.append("/");
    }

    String transmission_case_type = vehicleModeData.getTransmission_case_type();
    if (!TextUtils.isEmpty(transmission_case_type)) {
      builder.append(transmission_case_type);
      builder.append("/");
    }

    String people_num = vehicleModeData.getPeople_num();
    if (!TextUtils.isEmpty(people_num)) {
      builder.append(people_num);
      builder.append("/");
    }

    String levelName = vehicleModeData.getLevel_name();
    if (!TextUtils.isEmpty(levelName)) {
      builder.append(levelName);
    }

    mVehicleModeInfoTextView.setText(builder.toString());
    // The tag holds the model the listener will open, so rebinding the row updates the target
    // without a new lookup.
    itemView.setTag(vehicleModeData);
    itemView.setOnClickListener(new MyDebouncingOnClickListener() {
      @Override public void doClick(View v) {
        VehicleModeData vehicleModeData = (VehicleModeData) v.getTag();
        // Returns quietly if the tag has been cleared.
        if (vehicleModeData == null) {
          return;
        }

        // The activity comes from the manager's current activity, not from the view's context.
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, VehicleModeDetailActivity.class);
        // The detail screen receives the model id under the "mode_id" key.
        intent.putExtra("mode_id", vehicleModeData.getId());
        activity.startActivity(intent);
      }
    });
  }
}
