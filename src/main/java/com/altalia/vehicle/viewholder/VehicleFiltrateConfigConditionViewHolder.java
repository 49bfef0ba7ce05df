/*
 * Lays out one filter group as a grid of selectable text chips inside a list row. updateData
 * clears the row and derives a column count from the group's type. It sizes each cell from the
 * screen width, inflates one chip per value into row LinearLayouts, and records each chip's check
 * image and label in two index-aligned lists. updatePartData later walks those lists by the same
 * index to repaint only the selected state, so it expects updateData to have run for a list at
 * least as long. A chip click hands the chip view, the bound data, the row position and the chip
 * index to the callback.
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
import com.altalia.response.vehicle.VehicleConfigValue;
import com.altalia.response.vehicle.VehicleFiltrateConditionConfigContentData;
import com.altalia.response.vehicle.VehicleOtherConfigData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.OnVehicleConditionItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:筛选其他配置ViewHolder
 */

public class VehicleFiltrateConfigConditionViewHolder extends BaseViewHolder<VehicleFiltrateConditionConfigContentData> {

    /**
     * Filled in by the binding class; the title gets a medium typeface in the constructor and the
     * layout is the container that receives the chip rows.
     */
    @BindView(R.id.vehicle_config_condition_title)
    TextView vehicleConfigConditionTitle;
    @BindView(R.id.vehicle_config_condition_layout)
    LinearLayout vehicleConfigConditionLayout;

    /**
     * Pixel sizes read from dimension resources at bind time. The layout math below uses
     * viewSize36 as chip height, viewSize15 as the outer side margin, viewSize2 as the gap between
     * cells and viewSize5 as spacing around chips and between rows.
     */
    @BindDimen(R.dimen.standard_xxx_xx_big_margin)
    int viewSize36;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;
    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;

    /**
     * May be null, in which case chip clicks are ignored.
     */
    private OnVehicleConditionItemClick onVehicleConditionItemClick;

    /**
     * Entry j in each list belongs to the chip for list element j; both lists are rebuilt on every
     * updateData.
     */
    private List<ImageView> imageViews;
    private List<TextView> textViews;

    public VehicleFiltrateConfigConditionViewHolder(View itemView,
                                                    OnVehicleConditionItemClick onVehicleConditionItemClick) {
        super(itemView);
        this.onVehicleConditionItemClick = onVehicleConditionItemClick;
        FontsUtils.getInstance().setMediumTypeface(vehicleConfigConditionTitle);
        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();
    }

    @Override
    public void updateData(final VehicleFiltrateConditionConfigContentData vehicleFiltrateConditionConfigContentData,
                           final int position) {
        super.updateData(vehicleFiltrateConditionConfigContentData, position);
        //清走其中的子Item
        if (vehicleConfigConditionLayout.getChildCount() != 0) {
            // A recycled holder still holds the rows of its previous bind; without removing them
            // the new chips would be appended below the old ones.
            vehicleConfigConditionLayout.removeAllViews();
        }
        // Cleared together with the views so that index j again matches element j of the new list.
        textViews.clear();
        imageViews.clear();

        // The title, type and values all come from vehicleOtherConfigData, so it and its list must
        // be non-null here.
        VehicleOtherConfigData vehicleOtherConfigData = vehicleFiltrateConditionConfigContentData.vehicleOtherConfigData;
        String title = vehicleOtherConfigData.getTitle();
        // Each type step adds two columns, e.g. type 2 gives 4; type must be at least 1 because
        // column is used as a divisor.
        int type = vehicleOtherConfigData.getType();
        //根据type*2 算出列数
        int column = type * 2;
        List<VehicleConfigValue> list = vehicleOtherConfigData.getList();
        // itemWidth is the screen width less the two viewSize15 outer margins and column - 1
        // viewSize2 gaps, divided by column with integer division. For example, 1080, 45, 6 and 4
        // columns give (1080 - (90 + 18)) / 4 = 243. itemContentWidth drops viewSize5 for the
        // chip's own right margin. line rounds up, so 9 values in 4 columns need 3 rows and an
        // empty list needs none.
        vehicleConfigConditionTitle.setText(title);

        //每个item的宽度（包含了 item与item之间的距离 start）
        int itemWidth = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) -
                (viewSize15 * 2 + (column - 1) * viewSize2)) / column;
        //单个item展示宽度
        int itemContentWidth = itemWidth - viewSize5;
        //算出行数
        int line = (int) Math.ceil((double) list.size() / column);
        //整个内容的LayoutParams
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every row is created before any chip is placed, so chip j can go straight into row j /
        // column; all rows are given the one lp object.
        List<LinearLayout> rowLayout = new ArrayList<>();
        //确定性创建N行
        for (int i = 0; i < line; i++) {
            if (i != 0) {
                // From the second row on, a viewSize5 top margin is written into lp before the row
                // takes it.
                lp.setMargins(0, viewSize5, 0, 0);
            }
            LinearLayout linearLayout = new LinearLayout(mCtx);
            linearLayout.setLayoutParams(lp);
            rowLayout.add(linearLayout);
        }
        //set值
        for (int j = 0; j < list.size(); j++) {
            final VehicleConfigValue configValue = list.get(j);
            // Inflating with a null parent drops the root's XML layout params, which is why
            // itemParams is assigned explicitly further down.
            final View configView = LayoutInflater.from(mCtx).inflate(
                    R.layout.vehicle_other_config_text_layout, null);
            ImageView vehicleConfigCheckImage = configView.findViewById(
                    R.id.vehicle_config_check_image);
            TextView vehicleConditionName = configView.findViewById(
                    R.id.vehicle_condition_name);
            //设置宽高
            ViewGroup.LayoutParams layoutParams = vehicleConditionName.getLayoutParams();
            // The label is itemContentWidth wide and viewSize36 high; with its viewSize5 right
            // margin it fills exactly itemWidth.
            layoutParams.width =  itemContentWidth;
            layoutParams.height = viewSize36;
            // The cast requires the label's params from the inflated layout to be margin-capable.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = viewSize5;
            marginLayoutParams.topMargin = viewSize5;
            vehicleConditionName.setText(configValue.getTitle());
            // INVISIBLE rather than GONE keeps the check image's space, so toggling selection does
            // not shift the chip's contents.
            if (configValue.isChoose()) {
                //选中状态
                ViewUtils.setViewVisibility(vehicleConfigCheckImage, View.VISIBLE);
                //设置选中背景
                vehicleConditionName.setBackgroundResource(R.drawable.theme_stroke_rect_2);
            } else {
                //非选中状态
                ViewUtils.setViewVisibility(vehicleConfigCheckImage, View.INVISIBLE);
                //设置不选中背景
                vehicleConditionName.setBackgroundResource(R.drawable.theme_bold_line_color_round_rect_2);
            }
            //每个item的LayoutParams(确定了)
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams
                    (itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Column of this chip within its row, e.g. j = 5 with 4 columns is column 1.
            int gridColumnNo = j % column;
            //如果是行开头的
            if (gridColumnNo == 0) {
                // The first column carries the outer left margin. Index 3 is the last column when
                // there are 4 columns, so that cell also gets the outer right margin. Every other
                // cell only gets the viewSize2 gap.
                itemParams.leftMargin = viewSize15;
            } else if (gridColumnNo == 3) {
                //如果是行尾的
                itemParams.leftMargin = viewSize2;
                itemParams.rightMargin = viewSize15;
            } else {
                itemParams.leftMargin = viewSize2;
            }
            configView.setLayoutParams(itemParams);


            // Added in list order so position j in both lists lines up with element j for
            // updatePartData.
            imageViews.add(vehicleConfigCheckImage);
            textViews.add(vehicleConditionName);

            // The chip index travels as a view tag and is read back when the chip is clicked.
            configView.setTag(R.id.recycler_view_position_tag, j);
            configView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVehicleConditionItemClick == null) {
                        return;
                    }
                    // position and the bound data are final parameters captured at this bind, so a
                    // click reports the values of the updateData that built this chip.
                    int positionChild = (int) configView.getTag(R.id.recycler_view_position_tag);
                    onVehicleConditionItemClick.onVehicleConfigConditionItemClick
                            (configView, vehicleFiltrateConditionConfigContentData, position, positionChild);
                }
            });
            // Row index of the chip, e.g. j = 5 with 4 columns lands in row 1; because line is the
            // rounded-up quotient, this index stays inside rowLayout.
            int index = j / column;
            if (index >= 0 && index < rowLayout.size()) {
                LinearLayout linearLayout = rowLayout.get(index);
                linearLayout.addView(configView);
            }
        }
        //添加所有行的LinearLayout
        for (int i = 0; i < rowLayout.size(); i++) {
            // Rows are attached to the container only after all chips have been placed in them.
            LinearLayout linearLayout = rowLayout.get(i);
            vehicleConfigConditionLayout.addView(linearLayout);
        }
    }

    @Override
    public void updatePartData(List<VehicleFiltrateConditionConfigContentData> datas, int position) {
        // Only the last payload in datas is read. Its values must line up one to one with the
        // chips built by the last updateData, or the list lookups below go out of range.
        VehicleFiltrateConditionConfigContentData contentData = datas.get(datas.size() - 1);
        VehicleOtherConfigData vehicleOtherConfigData = contentData.vehicleOtherConfigData;
        List<VehicleConfigValue> list = vehicleOtherConfigData.getList();
        for (int j = 0; j < list.size(); j++) {
            VehicleConfigValue configValue = list.get(j);
            // Reuses the views recorded in updateData instead of inflating again, changing only
            // check visibility and background.
            ImageView vehicleConfigCheckImage = imageViews.get(j);
            TextView vehicleConditionName = textViews.get(j);
            if (configValue.isChoose()) {
                //选中状态
                ViewUtils.setViewVisibility(vehicleConfigCheckImage, View.VISIBLE);
                //设置选中背景
                vehicleConditionName.setBackgroundResource(R.drawable.theme_stroke_rect_2);
            } else {
                //非选中状态
                ViewUtils.setViewVisibility(vehicleConfigCheckImage, View.INVISIBLE);
                //设置不选中背景
                vehicleConditionName.setBackgroundResource(R.drawable.theme_bold_line_color_round_rect_2);
            }
        }
    }

}
