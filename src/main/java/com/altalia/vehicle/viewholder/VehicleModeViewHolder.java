/*
 * Fills a vehicle mode row: a rounded poster, the name, a rating with its score, a colored sale
 * status label, a slash-joined line of specs and a price, and makes the whole row open that mode's
 * detail screen. The constructor fixes the poster size, corner rounding and two top margins once,
 * from bound dimensions. updateData then sets every shown value for the current item.
 * VehicleModeSoldViewHolder calls it first and then adds its order view.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

/**
 * @描述 车型viewHolder
 */
public class VehicleModeViewHolder extends BaseViewHolder<VehicleModeData> {

  /* posterImageView */
  @BindView(R.id.vehicle_mode_poster_imageView)
  ImageView mVehiclePosterImageView;

  /* nameTextView */
  @BindView(R.id.vehicle_mode_name_textView)
  TextView mVehicleModeNameTextView;

  /* ratingBar */
  @BindView(R.id.vehicle_mode_ratingBar)
  RatingBar mVehicleModeRatingBar;

  /* scoreLayout */
  @BindView(R.id.vehicle_mode_score_layout)
  View mVehicleModeScoreLayout;

  /* mVehicleModeScoreTextView */
  @BindView(R.id.vehicle_mode_score_textView)
  TextView mVehicleModeScoreTextView;

  @BindColor(R.color.orange_color) int mOrangeColor;

  /* mVehicleSaleStatusTextView */
  @BindView(R.id.vehicle_sale_status_textView)
  TextView mVehicleSaleStatusTextView;

  @BindColor(R.color.green_dark_color) int mGreenDarkColor;

  @BindColor(R.color.colorWhite) int mWhiteColor;

  @BindColor(R.color.yellow_dark_color) int mYellowDarkColor;

  @BindColor(R.color.blue_color1) int mBlueColor1;

  /* mVehicleModeInfoTextView */
  @BindView(R.id.vehicle_mode_info_textView)
  TextView mVehicleModeInfoTextView;

  /* mVehicleModePriceHintTextView */
  @BindView(R.id.vehicle_mode_price_hint_textView)
  TextView mVehicleModePriceHintTextView;

  /* mVehicleModePriceTextView */
  @BindView(R.id.vehicle_mode_price_textView)
  TextView mVehicleModePriceTextView;

  /* mVehicleModePriceUnitTextView */
  @BindView(R.id.vehicle_mode_price_unit_textView)
  TextView mVehicleModePriceUnitTextView;

  /* viewSize2 */
  @BindDimen(R.dimen.standard_s_micro_margin)
  int viewSize2;

  /* viewSize5 */
  @BindDimen(R.dimen.view_size_5)
  int viewSize5;

  /* viewSize6 */
  @BindDimen(R.dimen.standard_sss_small_margin)
  int viewSize6;

  /* viewSize96 */
  @BindDimen(R.dimen.view_size_96)
  int viewSize96;

  /* viewSize67 */
  @BindDimen(R.dimen.view_size_67)
  int viewSize67;

  /* mTextSize1 */
  @BindDimen(R.dimen.text_size1)
  int mTextSize1;

  /* mTextSize2 */
  @BindDimen(R.dimen.text_size2)
  int mTextSize2;

  /**
   * Image request settings built once in the constructor and reused for every poster load: fixed
   * size, rounded corners, and the default icon as both placeholder and error image.
   */
  private RequestOptions options;

  /**
   * Reads bound dimensions right after super(itemView), so binding must already have happened by
   * then.
   */
  public VehicleModeViewHolder(View itemView) {
    super(itemView);

    // 设置圆角
    CornerTransform transform = new CornerTransform(mCtx, viewSize2);
    // The corner radius uses viewSize2, and the image is requested at the same width and height
    // given to the poster view below.
    options = new RequestOptions()
        .override(viewSize96, viewSize67)
        .transform(transform)
        .placeholder(R.drawable.vehicle_mode_poster_default_icon)// 占位图
        .error(R.drawable.vehicle_mode_poster_default_icon);// 错误图

    // 大小96*67
    ViewGroup.LayoutParams posterImageLayoutParams = mVehiclePosterImageView.getLayoutParams();
    // Width and height match the override above, so the requested image and the view share one
    // size.
    posterImageLayoutParams.width = viewSize96;
    posterImageLayoutParams.height = viewSize67;

    // 动态设置间距
    ViewGroup.MarginLayoutParams scoreLayoutParams =
        (ViewGroup.MarginLayoutParams) mVehicleModeScoreLayout.getLayoutParams();
    scoreLayoutParams.topMargin = viewSize6;

    // 动态设置间距
    ViewGroup.MarginLayoutParams mVehicleModeInfoTextViewParams =
        (ViewGroup.MarginLayoutParams) mVehicleModeInfoTextView.getLayoutParams();
    mVehicleModeInfoTextViewParams.topMargin = viewSize5;
  }

  @Override
  public void updateData(VehicleModeData data, int position) {
    super.updateData(data, position);

    // 海报处理
    ImageLoader.displayImageCustomOption(mCtx,
        StringUtils.join(data.getPoster(), "?x-oss-process=style/list_s"),
        mVehiclePosterImageView,
        options);

    // 名称处理
    mVehicleModeNameTextView.setText(data.getName());
    FontsUtils.getInstance().setMediumTypeface(mVehicleModeNameTextView);

    // 评分
    mVehicleModeRatingBar.setRating(data.getScore());
    // The same score feeds the stars and the text; the text is its plain string form.
    mVehicleModeScoreTextView.setText(String.valueOf(data.getScore()));

    // 销售状态
    int saleStatus = data.getSale_status();
    // The label text comes from StringUtils for every status; only the colors change here.
    // Statuses 2 to 5 each get their own text color and background. Any other value gets white
    // text with the background removed, so a recycled row never keeps an earlier status's look.
    mVehicleSaleStatusTextView.setText(StringUtils.getVehicleSaleStatusStr(saleStatus));
    if (saleStatus == 2) {
      mVehicleSaleStatusTextView.setTextColor(mGreenDarkColor);
      mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.green_light_shape);
    } else if (saleStatus == 3) {
      mVehicleSaleStatusTextView.setTextColor(mYellowDarkColor);
      mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.yellow_light_shape);
    } else if (saleStatus == 4) {
      mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
      mVehicleSaleStatusTextView.setBackgroundResource(R.color.theme_gray_color);
    } else if (saleStatus == 5) {
      mVehicleSaleStatusTextView.setTextColor(mBlueColor1);
      mVehicleSaleStatusTextView.setBackgroundResource(R.color.blue_light_color1);
    } else {
      mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
      mVehicleSaleStatusTextView.setBackground(null);
    }

    // 信息处理
    StringBuilder builder = new StringBuilder();

    // Each non-empty part is followed by a slash, and level_name is added last without one.
    // Example: chassis SUV, empty fuel, transmission AT, people 5 and empty level gives SUV/AT/5/;
    // all five empty gives an empty line.
    String chassis_name = data.getChassis_name();
    if (!TextUtils.isEmpty(chassis_name)) {
      builder.append(chassis_name);
      builder.append("/");
    }

    String fuel_name = data.getFuel_name();
    if (!TextUtils.isEmpty(fuel_name)) {
      builder.append(fuel_name);
      builder.append("/");
    }

    String transmission_case_type = data.getTransmission_case_type();
    if (!TextUtils.isEmpty(transmission_case_type)) {
      builder.append(transmission_case_type);
      builder.append("/");
    }

    String people_num = data.getPeople_num();
    if (!TextUtils.isEmpty(people_num)) {
      builder.append(people_num);
      builder.append("/");
    }

    String level_name = data.getLevel_name();
    if (!TextUtils.isEmpty(level_name)) {
      builder.append(level_name);
    }
    mVehicleModeInfoTextView.setText(builder.toString());

    // 价格处理
    ViewGroup.MarginLayoutParams priceTextViewLayoutParams =
        (ViewGroup.MarginLayoutParams) mVehicleModePriceTextView.getLayoutParams();

    String price = data.getPrice();
    // An empty price, 0 or 0.00 counts as no price; other forms such as 0.0 count as a real price.
    // Both branches set size, margin, text and unit visibility, since a recycled row may carry
    // values from the other branch.
    if (!TextUtils.isEmpty(price) && !price.equals("0.00") && !price.equals("0")) {
      // Example: price 12.58 shows 12.58 at mTextSize2 with a viewSize5 top margin and the unit
      // visible.
      mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
      priceTextViewLayoutParams.topMargin = viewSize5;

      mVehicleModePriceTextView.setText(price);
      ViewUtils.setViewVisibility(mVehicleModePriceUnitTextView, View.VISIBLE);
    } else {

      // No price: the have_no string at mTextSize1 with a viewSize6 top margin and the unit
      // hidden.
      mVehicleModePriceTextView.setText(R.string.have_no);
      mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
      priceTextViewLayoutParams.topMargin = viewSize6;
      ViewUtils.setViewVisibility(mVehicleModePriceUnitTextView, View.GONE);
    }
    FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceTextView);
    FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceUnitTextView);
    // The price and its hint are made visible on every bind, whatever the branch above.
    ViewUtils.setViewVisibility(mVehicleModePriceTextView, View.VISIBLE);
    ViewUtils.setViewVisibility(mVehicleModePriceHintTextView, View.VISIBLE);

    // 点击
    itemView.setTag(data);
    // The item rides in the view's tag so the click reads whatever item is bound when tapped; the
    // listener is replaced on each bind.
    itemView.setOnClickListener(new MyDebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        VehicleModeData data = (VehicleModeData) v.getTag();
        if (data == null) {
          return;
        }
        // The intent is built on the current activity from CustomerActivityManager rather than on
        // the view's context.
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, VehicleModeDetailActivity.class);
        intent.putExtra("mode_id", data.getId());
        activity.startActivity(intent);
      }
    });
  }
}
