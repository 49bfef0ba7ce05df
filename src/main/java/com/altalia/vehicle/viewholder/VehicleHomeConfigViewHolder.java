/*
 * Builds a home-page card with three sections of vehicle shortcuts: a grid of brand logos, a row
 * of price chips and a row of level chips, plus a "more" link. updateData reads the config data
 * and brand list from the bound item and returns early when there is no config. Otherwise it hands
 * each list to its own update method, which clears the matching container, hides it when the list
 * is empty and rebuilds its children when it is not. Every tap goes to one
 * OnBrandItemClickListener with the tapped data object and a kind string, and the listener tells
 * the sections apart by that string.
 */
package com.altalia.vehicle.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleConfigData;
import com.altalia.response.vehicle.VehicleLevelData;
import com.altalia.response.vehicle.VehiclePriceData;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleTypeHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class VehicleHomeConfigViewHolder extends BaseViewHolder<VehicleTypeHomeContentData> {

    /**
     * Pixel sizes from dimension resources: viewSize34 is the logo edge, viewSize28 the chip
     * height, and the others serve as margins and gaps.
     */
    @BindDimen(R.dimen.standard_margin)
    int standardMargin;
    @BindDimen(R.dimen.view_size_34)
    int viewSize34;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int viewSize6;
    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.standard_xx_margin)
    int viewSize20;
    @BindDimen(R.dimen.view_size_25)
    int viewSize25;
    @BindDimen(R.dimen.view_size_19)
    int viewSize19;
    @BindDimen(R.dimen.text_size1)
    int textSize12;
    @BindDimen(R.dimen.standard_xx_big_margin)
    int viewSize28;
    @BindDimen(R.dimen.view_size_23)
    int viewSize23;

    @BindView(R.id.vehicle_home_brand_layout)
    LinearLayout vehicleHomeBrandLayout;
    @BindView(R.id.vehicle_home_config_price_layout)
    LinearLayout vehicleHomeConfigPriceLayout;
    @BindView(R.id.vehicle_home_config_level_layout)
    LinearLayout vehicleHomeConfigLevelLayout;
    @BindView(R.id.recommend_title_textView)
    TextView mRecommendTitleTextView;
    @BindView(R.id.vehicle_config_more_view)
    TextView vehicleConfigMoreView;

    /**
     * May be null; every click handler checks it first and does nothing when it is.
     */
    private VehicleTypeHomeFragment.OnBrandItemClickListener onItemClickListener;
    /**
     * Glide options shared by all logos: load at a viewSize34 square, and show the default brand
     * icon when loading fails.
     */
    private final RequestOptions options;
    /**
     * Chip width, computed once per holder from the screen width.
     */
    private int textWidth;

    public VehicleHomeConfigViewHolder(View itemView,
                                       VehicleTypeHomeFragment.OnBrandItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;

        options = new RequestOptions()
                .override(viewSize34, viewSize34)
                .error(R.drawable.vehicle_brand_logo_icon);

        int screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
        // Five chips fit across: the screen width, less the left margin, five gaps and the right
        // reserve, is split in five. With 1080 px, margin 45, gap 18 and reserve 60: (1080 - 45 -
        // 90 - 60) / 5 = 177.
        textWidth = (screenWidth - standardMargin - viewSize6 * 5 - viewSize20) / 5;

        FontsUtils.getInstance().setMediumTypeface(mRecommendTitleTextView);
    }

    @Override
    public void updateData(VehicleTypeHomeContentData vehicleTypeHomeContentData, int position) {
        super.updateData(vehicleTypeHomeContentData, position);

        VehicleConfigData vehicleConfigData = vehicleTypeHomeContentData.vehicleConfigData;
        if (vehicleConfigData == null) {
            return;
        }
        // A null config returns above, which leaves the previous tag and children in place.
        itemView.setTag(vehicleConfigData);

        // 品牌
        List<VehicleBrandItemValue> vehicleBrandDataList = vehicleTypeHomeContentData.vehicleBrandItemValueList;
        updateBrandLayout(vehicleBrandDataList, position);

        // 价格
        List<VehiclePriceData> vehiclePriceDataList = vehicleConfigData.getPricelist().getList();
        // getPricelist() and getLevellist() are read without a null check, so both must be present
        // whenever the config is.
        updatePriceLayout(vehiclePriceDataList);

        // 级别
        List<VehicleLevelData> vehicleLevelDataList = vehicleConfigData.getLevellist().getList();
        updateLevelLayout(vehicleLevelDataList);

        // 更多
        vehicleConfigMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                // The more link sends no data object, only its kind string.
                onItemClickListener.onVehicleRecommendBrandClick(null, "vehicle_more");
            }
        });
    }

    // 更新品牌
    private void updateBrandLayout(List<VehicleBrandItemValue> vehicleBrandDataList, int position) {
        // An empty list empties the container and sets it GONE, so the section takes no space.
        if (ListUtils.isEmpty(vehicleBrandDataList)) {
            if (vehicleHomeBrandLayout != null && vehicleHomeBrandLayout.getChildCount() > 0) {
                vehicleHomeBrandLayout.removeAllViews();
            }

            ViewUtils.setViewVisibility(vehicleHomeBrandLayout, View.GONE);
            return;
        }

        // Old rows are removed before rebuilding, so rebinding a recycled holder does not stack
        // copies.
        if (vehicleHomeBrandLayout != null && vehicleHomeBrandLayout.getChildCount() > 0) {
            vehicleHomeBrandLayout.removeAllViews();
        }

        ViewUtils.setViewVisibility(vehicleHomeBrandLayout, View.VISIBLE);

        // Five logos per row: 12 brands give ceil(12 / 5) = 3 rows, holding 5, 5 and 2.
        final int onColumnItemCount = 5;
        int receiveLayoutCount = (int) Math.ceil((double) vehicleBrandDataList.size() / onColumnItemCount);
        List<LinearLayout> receiveLayoutList = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < receiveLayoutCount; i++) {
            // The first branch runs only when there is exactly one row, since index 0 is then also
            // the last. The second runs for the last of several rows, and the third for the rest.
            // Every row is given this same params object.
            if (i == 0 && i == (receiveLayoutCount - 1)) {
                layoutParams.topMargin = standardMargin;
                layoutParams.bottomMargin = viewSize25;
            } else if (i == (receiveLayoutCount - 1)) {
                layoutParams.topMargin = viewSize6;
                layoutParams.bottomMargin = viewSize25;
            } else {
                layoutParams.topMargin = viewSize6;
            }

            layoutParams.rightMargin = viewSize20;
            layoutParams.leftMargin = standardMargin;

            LinearLayout receiveLayout = new LinearLayout(mCtx);
            receiveLayout.setLayoutParams(layoutParams);
            receiveLayoutList.add(receiveLayout);
        }

        for (int index = 0; index < vehicleBrandDataList.size(); index++) {
            // Inflated without a parent; the weighted params below decide its width in the row.
            View itemView = LayoutInflater.from(mCtx).inflate(R.layout.image_text_item, null);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            ViewGroup.LayoutParams brandLayoutParams = imageView.getLayoutParams();
            brandLayoutParams.width = viewSize34;
            brandLayoutParams.height = viewSize34;
            TextView textView = itemView.findViewById(R.id.textView);
            ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).topMargin = viewSize5;

            VehicleBrandItemValue vehicleBrandData = vehicleBrandDataList.get(index);

            // The address loaded is StringUtils.join of the logo value and a fixed style query.
            String logo = StringUtils.join(vehicleBrandData.getLogo(), "?x-oss-process=style/avatar");

            ImageLoader.displayImageCustomOption(mCtx, logo, imageView, options);
            textView.setText(vehicleBrandData.getName());

            // The brand is stored as a tag and read back from the clicked view, so each cell
            // reports its own brand.
            itemView.setTag(vehicleBrandData);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null) {
                        return;
                    }
                    VehicleBrandItemValue vehicleBrandData = (VehicleBrandItemValue) v.getTag();
                    onItemClickListener.onVehicleRecommendBrandClick(vehicleBrandData, "vehicle_brand");
                }
            });

            //设置布局的参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            // Each cell has width 0 and weight 1, so cells split their row's width equally, and a
            // row of 2 gives each cell half. The row index is index / 5, so brand 7 goes to row 1.
            int mode = index / onColumnItemCount;
            if (mode >= 0 && mode < receiveLayoutList.size()) {
                LinearLayout receiveLayout = receiveLayoutList.get(mode);
                receiveLayout.addView(itemView, params);
            }
        }

        // Rows are attached only after they are filled.
        for (int i = 0; i < receiveLayoutList.size(); i++) {
            LinearLayout receiveLayout = receiveLayoutList.get(i);
            vehicleHomeBrandLayout.addView(receiveLayout);
        }
    }

    // 更新价格
    private void updatePriceLayout(List<VehiclePriceData> vehiclePriceDataList) {
        // Empty handling matches the brand section: clear, then GONE.
        if (ListUtils.isEmpty(vehiclePriceDataList)) {
            if (vehicleHomeConfigPriceLayout != null && vehicleHomeConfigPriceLayout.getChildCount() > 0) {
                vehicleHomeConfigPriceLayout.removeAllViews();
            }

            ViewUtils.setViewVisibility(vehicleHomeConfigPriceLayout, View.GONE);
            return;
        }

        if (vehicleHomeConfigPriceLayout != null && vehicleHomeConfigPriceLayout.getChildCount() > 0) {
            vehicleHomeConfigPriceLayout.removeAllViews();
        }
        ViewUtils.setViewVisibility(vehicleHomeConfigPriceLayout, View.VISIBLE);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < vehiclePriceDataList.size(); i++) {
            VehiclePriceData vehiclePriceData = vehiclePriceDataList.get(i);

            // Chips are built in code, not inflated; each data item is stored under
            // recycler_view_item_tag and read back in the click handler.
            TextView textView = new TextView(mCtx);
            textView.setTag(R.id.recycler_view_item_tag, vehiclePriceData);

            textView.setTextColor(mCtx.getResources().getColor(R.color.theme_black_color));
            // A bare size passed to setTextSize is taken in sp.
            textView.setTextSize(12.0f);
            textView.setBackgroundResource(R.drawable.f5_color_normal_round_bg);

            textView.setText(vehiclePriceData.getTitle());
            textView.setGravity(Gravity.CENTER);

            // Every chip is textWidth by viewSize28. The first starts standardMargin from the left
            // edge, and later chips are spaced by viewSize6, the same terms used when textWidth
            // was computed.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(textWidth, viewSize28);
            if (i == 0) {
                layoutParams1.setMargins(standardMargin, 0, 0, 0);
            } else {
                layoutParams1.setMargins(viewSize6, 0, 0, 0);
            }

            textView.setLayoutParams(layoutParams1);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null) {
                        return;
                    }
                    VehiclePriceData vehiclePriceData = (VehiclePriceData) v.getTag(R.id.recycler_view_item_tag);
                    onItemClickListener.onVehicleRecommendBrandClick(vehiclePriceData, "vehicle_price");
                }
            });

            vehicleHomeConfigPriceLayout.addView(textView);
        }
        // The container's params are replaced after its chips are added: full width and content
        // height.
        vehicleHomeConfigPriceLayout.setLayoutParams(layoutParams);
    }

    // 更新级别
    private void updateLevelLayout(List<VehicleLevelData> vehicleLevelDataList) {
        // Follows the price section's flow, with level data, 11 sp text and the kind string
        // "vehicle_level".
        if (ListUtils.isEmpty(vehicleLevelDataList)) {

            if (vehicleHomeConfigLevelLayout != null && vehicleHomeConfigLevelLayout.getChildCount() > 0){
                vehicleHomeConfigLevelLayout.removeAllViews();
            }

            ViewUtils.setViewVisibility(vehicleHomeConfigLevelLayout, View.GONE);
            return;
        }

        if (vehicleHomeConfigLevelLayout != null && vehicleHomeConfigLevelLayout.getChildCount() > 0){
            vehicleHomeConfigLevelLayout.removeAllViews();
        }

        ViewUtils.setViewVisibility(vehicleHomeConfigLevelLayout, View.VISIBLE);

        // Unlike the price container, this one also gets a viewSize6 top margin, applied once its
        // chips are added.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,viewSize6,0,0);
        for (int i = 0; i < vehicleLevelDataList.size(); i++) {
            VehicleLevelData vehicleLevelData = vehicleLevelDataList.get(i);

            TextView textView = new TextView(mCtx);
            textView.setTag(R.id.recycler_view_item_tag, vehicleLevelData);

            textView.setTextColor(mCtx.getResources().getColor(R.color.theme_black_color));
            textView.setTextSize(11);
            textView.setBackgroundResource(R.drawable.f5_color_normal_round_bg);

            textView.setText(vehicleLevelData.getTitle());
            textView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(textWidth, viewSize28);
            if (i == 0) {
                layoutParams1.setMargins(standardMargin, 0, 0, 0);
            } else {
                layoutParams1.setMargins(viewSize6, 0, 0, 0);
            }

            textView.setLayoutParams(layoutParams1);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null) {
                        return;
                    }
                    VehicleLevelData vehicleLevelData = (VehicleLevelData) v.getTag(R.id.recycler_view_item_tag);
                    // Level taps reach the same listener method as brand and price taps, told
                    // apart only by the kind string.
                    onItemClickListener.onVehicleRecommendBrandClick(vehicleLevelData, "vehicle_level");
                }
            });

            vehicleHomeConfigLevelLayout.addView(textView);
        }
        vehicleHomeConfigLevelLayout.setLayoutParams(layoutParams);
    }
}
