/*
 * Renders a price filter condition as a grid of selectable cells and reports taps on them.
 * updateData empties the container and builds one horizontal row for each group of cells. It then
 * inflates one cell per price entry, styles the cell by its chosen flag and places it in its row.
 * updatePartData later restyles the same cells in place from fresh data, without rebuilding them.
 * Both methods rely on the textViews and imageViews lists, which updateData fills in entry order
 * so that index i matches the i-th price entry.
 */
package com.altalia.vehicle.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleFiltrateConditionConfigContentData;
import com.altalia.response.vehicle.VehiclePriceData;
import com.altalia.response.vehicle.VehiclePriceListData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.OnVehicleConditionItemClick;

import java.util.ArrayList;
import java.util.List;

public class VehicleFiltrateConfigPriceViewHolder extends BaseViewHolder<VehicleFiltrateConditionConfigContentData> {

    /**
     * Label bound from the item layout; the constructor gives it the medium typeface.
     */
    @BindView(R.id.vehicle_config_price_textView)
    TextView vehicleConfigPriceTextView;
    /**
     * Container that receives the generated rows; it is emptied on every bind.
     */
    @BindView(R.id.vehicle_config_price_layout)
    LinearLayout vehicleConfigPriceLayout;

    /**
     * Pixel sizes from dimension resources: viewSize15 is the side margin, viewSize2 the gap
     * between cells, viewSize5 the label and row spacing, and viewSize36 the label height.
     */
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.standard_xxx_xx_big_margin)
    int viewSize36;
    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;

    /**
     * Check marks and name labels of the current cells, kept in price list order so updatePartData
     * can address them by index.
     */
    private List<ImageView> imageViews;
    private List<TextView> textViews;
    private OnVehicleConditionItemClick onVehicleConditionItemClick;

    /**
     * The click callback may be null; taps are then ignored.
     */
    public VehicleFiltrateConfigPriceViewHolder(View itemView, OnVehicleConditionItemClick onVehicleConditionItemClick) {
        super(itemView);
        this.onVehicleConditionItemClick = onVehicleConditionItemClick;

        FontsUtils.getInstance().setMediumTypeface(vehicleConfigPriceTextView);

        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();
    }

    @Override
    public void updateData(final VehicleFiltrateConditionConfigContentData vehicleFiltrateConditionConfigContentData, final int position) {
        super.updateData(vehicleFiltrateConditionConfigContentData, position);
        if (vehicleFiltrateConditionConfigContentData == null) {
            return;
        }

        VehiclePriceListData vehiclePriceListData = vehicleFiltrateConditionConfigContentData.vehiclePriceListData;
        int childCount = vehicleConfigPriceLayout.getChildCount();

        // 防止重复添加
        if (childCount != 0) {
            vehicleConfigPriceLayout.removeAllViews();
            // The index lists are cleared together with the views so that cells from an earlier
            // bind are never restyled by updatePartData.
            textViews.clear();
            imageViews.clear();
        }

        // Cells per row is twice the list's type value; a type of 2 gives 4 cells per row.
        final int onColumnItemCount = vehiclePriceListData.getType() * 2;
        List<VehiclePriceData> vehiclePriceDataList = vehiclePriceListData.getList();
        // Rows needed, rounded up: 10 entries at 4 per row give ceil(2.5) = 3 rows, the last
        // holding 2 cells. An empty list gives 0 rows, and nothing is added.
        int receiveLayoutCount = (int) Math.ceil((double) vehiclePriceDataList.size() / onColumnItemCount);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final List<LinearLayout> receiveLayoutList = new ArrayList<>();
        // One params object is passed to every row; its top margin is set from the second pass of
        // the loop on.
        for (int i = 0; i < receiveLayoutCount; i++) {
            if (i != 0) {
                layoutParams.setMargins(0, viewSize5, 0, 0);
            }
            LinearLayout receiveLayout = new LinearLayout(mCtx);
            receiveLayout.setOrientation(LinearLayout.HORIZONTAL);
            receiveLayout.setLayoutParams(layoutParams);

            receiveLayoutList.add(receiveLayout);
        }

        // 一行有多个子view
        int itemWidth = (DeviceUtils.getScreenWidthAndHeight(mCtx, true)
                - (viewSize15 * 2 + viewSize2 * (onColumnItemCount - 1))) / onColumnItemCount;

        // itemWidth above splits the screen width, less both side margins and the gaps between
        // cells, evenly. With a 1080 px screen, side margin 45, gap 6 and 4 cells: (1080 - (90 +
        // 18)) / 4 = 243. The label is narrower by viewSize5, which also becomes its right margin:
        // 243 - 15 = 228.
        int textViewWidth = itemWidth - viewSize5;

        for (int i = 0; i < vehiclePriceDataList.size(); i++) {
            VehiclePriceData vehiclePriceData = vehiclePriceDataList.get(i);

            // Inflated with no parent, so layoutParams2 below sets the cell's size in the row.
            final View view = LayoutInflater.from(mCtx).inflate(R.layout.vehicle_other_config_text_layout, null);

            final ImageView vehicleConfigCheckImageView = view.findViewById(R.id.vehicle_config_check_image);
            TextView vehicleConditionNameTextview = view.findViewById(R.id.vehicle_condition_name);

            // The label's params from the inflated layout are edited in place; the casts need the
            // layout to give the label margin-capable params.
            ViewGroup.LayoutParams layoutParams1 = vehicleConditionNameTextview.getLayoutParams();
            layoutParams1.width = textViewWidth;
            layoutParams1.height = viewSize36;

            ((ViewGroup.MarginLayoutParams) layoutParams1).rightMargin = viewSize5;
            ((ViewGroup.MarginLayoutParams) layoutParams1).topMargin = viewSize5;

            vehicleConditionNameTextview.setText(vehiclePriceData.getTitle());
            // INVISIBLE rather than GONE keeps the check mark's space, so cells do not shift when
            // selection changes.
            if (vehiclePriceData.isChoose()) {
                ViewUtils.setViewVisibility(vehicleConfigCheckImageView, View.VISIBLE);
                vehicleConditionNameTextview.setBackgroundResource(R.drawable.theme_stroke_rect_2);
            } else {
                ViewUtils.setViewVisibility(vehicleConfigCheckImageView, View.INVISIBLE);
                vehicleConditionNameTextview.setBackgroundResource(R.drawable.theme_bold_line_color_round_rect_2);
            }

            // 设置子Layout Lparams
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Position within the row: the first cell gets the side margin on its left and the
            // others get the gap. Only position 3 also gets the side margin on its right, so with
            // 4 per row, entries 3, 7 and 11 close their rows.
            int mode = i % onColumnItemCount;
            if (mode == 0) {
                // 第一个子view
                layoutParams2.leftMargin = viewSize15;
            } else if (mode == 3) {
                // 第四个子view
                layoutParams2.leftMargin = viewSize2;
                layoutParams2.rightMargin = viewSize15;
            } else {
                layoutParams2.leftMargin = viewSize2;
            }
            view.setLayoutParams(layoutParams2);

            imageViews.add(vehicleConfigCheckImageView);
            textViews.add(vehicleConditionNameTextview);

            // 设置子view的Tag
            view.setTag(R.id.recycler_view_position_tag, i);
            // The index is stored as a tag and read back on click. The callback gets that index,
            // the bound data and the adapter position captured at bind time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVehicleConditionItemClick == null) {
                        return;
                    }

                    int indexTag = (int) view.getTag(R.id.recycler_view_position_tag);
                    onVehicleConditionItemClick.onVehicleConfigConditionItemClick(view, vehicleFiltrateConditionConfigContentData, position, indexTag);
                }
            });

            // Row index by integer division: entry 9 at 4 per row goes to row 2.
            int indexLayout = i / onColumnItemCount;
            if (indexLayout >= 0 && indexLayout < receiveLayoutList.size()) {
                LinearLayout receiveLayout = receiveLayoutList.get(indexLayout);
                receiveLayout.addView(view);
            }
        }

        // Rows are attached to the container only after every cell has been placed.
        for (int i = 0; i < receiveLayoutList.size(); i++) {
            LinearLayout receiveLayout = receiveLayoutList.get(i);
            vehicleConfigPriceLayout.addView(receiveLayout);
        }
    }

    /**
     * Uses only the first element of partData. It expects updateData to have run with a list at
     * least this long, since textViews and imageViews are read by the same index.
     */
    @Override
    public void updatePartData(List<VehicleFiltrateConditionConfigContentData> partData, int position) {
        //改变状态
        VehicleFiltrateConditionConfigContentData vehicleFiltrateConditionConfigContentData = partData.get(0);

        VehiclePriceListData vehiclePriceListData = vehicleFiltrateConditionConfigContentData.vehiclePriceListData;

        List<VehiclePriceData> vehiclePriceList = vehiclePriceListData.getList();

        for (int i = 0; i < vehiclePriceList.size(); i++) {
            VehiclePriceData vehiclePriceData = vehiclePriceList.get(i);
            TextView textView = textViews.get(i);
            ImageView imageView = imageViews.get(i);
            // Same styling rules as in updateData, so a restyled cell matches a freshly built one.
            if (vehiclePriceData.isChoose()) {
                textView.setBackgroundResource(R.drawable.theme_stroke_rect_2);
                ViewUtils.setViewVisibility(imageView, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(imageView, View.INVISIBLE);
                textView.setBackgroundResource(R.drawable.theme_bold_line_color_round_rect_2);
            }
        }
    }
}
