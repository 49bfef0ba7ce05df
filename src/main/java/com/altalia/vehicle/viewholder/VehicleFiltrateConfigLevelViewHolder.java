/*
 * Lays out vehicle level choices as image tiles inside a list row. updateData derives a column
 * count from the level type and sizes each tile from the screen width with a fixed 1.36
 * width-to-height ratio. It loads each icon through ImageLoader with one shared RequestOptions and
 * fills at most two horizontal rows: the first takes column tiles, the second takes all the rest.
 * Each tile's frame and check image go into two index-aligned lists, so updatePartData can repaint
 * the selected state without rebuilding. Tile clicks report the tile, the bound data, the row
 * position and the tile index to the callback.
 */
package com.altalia.vehicle.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleFiltrateConditionConfigContentData;
import com.altalia.response.vehicle.VehicleLevelData;
import com.altalia.response.vehicle.VehicleLevelListData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.OnVehicleConditionItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:筛选级别ViewHolder
 */

public class VehicleFiltrateConfigLevelViewHolder extends BaseViewHolder<VehicleFiltrateConditionConfigContentData> {

    /**
     * Bound by the binding class; the text view gets a medium typeface in the constructor and the
     * layout receives the tile rows.
     */
    @BindView(R.id.vehicle_config_level_textView)
    TextView vehicleConfigLevelTextView;
    @BindView(R.id.vehicle_config_level_layout)
    LinearLayout vehicleConfigLevelLayout;

    /**
     * Pixel sizes from dimension resources. viewSize4 is the image frame margin, viewSize8 the
     * amount taken off a tile's width for its image, viewSize15 the tile side margin and
     * viewSize20 the bottom margin of each row.
     */
    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.standard_xx_margin)
    int viewSize20;

    /**
     * May be null, in which case tile clicks are ignored.
     */
    private OnVehicleConditionItemClick onVehicleConditionItemClick;
    /**
     * One default option set reused for every icon load.
     */
    private RequestOptions options;

    /**
     * Entry i in each list belongs to tile i from the last updateData.
     */
    private List<FrameLayout> frameLayoutList;
    private List<ImageView> imageViews;

    public VehicleFiltrateConfigLevelViewHolder(View view,
                                                OnVehicleConditionItemClick onVehicleConditionItemClick) {
        super(view);
        this.onVehicleConditionItemClick = onVehicleConditionItemClick;
        options = new RequestOptions();
        FontsUtils.getInstance().setMediumTypeface(vehicleConfigLevelTextView);
        frameLayoutList = new ArrayList<>();
        imageViews = new ArrayList<>();
    }

    @Override
    public void updateData(final VehicleFiltrateConditionConfigContentData vehicleFiltrateConditionConfigContentData,
                           final int position) {
        super.updateData(vehicleFiltrateConditionConfigContentData, position);
        // A null item still runs the base update but leaves the previous tiles in place.
        if (vehicleFiltrateConditionConfigContentData == null) {
            return;
        }
        VehicleLevelListData vehicleLevelListData = vehicleFiltrateConditionConfigContentData.vehicleLevelListData;
        //清走其中的子Item
        if (vehicleConfigLevelLayout.getChildCount() != 0) {
            // The lists are cleared together with the views so tile indexes restart at 0.
            vehicleConfigLevelLayout.removeAllViews();
            frameLayoutList.clear();
            imageViews.clear();
        }
        // Two columns per type step, e.g. type 2 gives 4; type must be at least 1 because column
        // is a divisor.
        int type = vehicleLevelListData.getType();
        //根据type*2 算出列数
        int column = type * 2;
        List<VehicleLevelData> list = vehicleLevelListData.getList();
        //整个内容的LayoutParams
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // width reduces to screenWidth / column - 2 * viewSize15 because every tile carries
        // viewSize15 on both sides, e.g. 1080, 45 and 4 columns give (1080 - (90 + 270)) / 4 =
        // 180. widthContent removes viewSize8, and itemHeight divides by 1.36 and rounds, so a
        // content width of 156 gives 115.
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
        //每个item的宽度（包含 item与item之间的距离）
        int width = (screenWidth - (viewSize15 * 2 + viewSize15 * 2 * (column - 1))) / column;
        //每个item内容的图片（去掉item与item之间的距离 还有 item内部边距（内margin））
        int widthContent = width - viewSize8;
        //计算高度
        int itemHeight = (int) Math.round(widthContent / 1.36);
        // Both rows receive lp, so each gets a viewSize20 bottom margin.
        lp.setMargins(0, 0, 0, viewSize20);

        // layout1 holds the first column tiles. layout2 is created only once layout1 is full and
        // then takes every later tile, so there is never a third row.
        LinearLayout layout1 = null;
        LinearLayout layout2 = null;
        for (int i = 0; i < list.size(); i++) {
            VehicleLevelData vehicleLevelData = list.get(i);
            String title = vehicleLevelData.getTitle();
            VehicleLevelData.LevelValue value = vehicleLevelData.getValue();
            if (layout1 == null) {
                layout1 = new LinearLayout(mCtx);
                layout1.setOrientation(LinearLayout.HORIZONTAL);
                layout1.setLayoutParams(lp);
            }
            // Checked before this tile is added, so layout2 appears on the iteration after layout1
            // fills, e.g. at i = 4 with 4 columns.
            if (layout2 == null && layout1.getChildCount() >= column) {
                layout2 = new LinearLayout(mCtx);
                layout1.setOrientation(LinearLayout.HORIZONTAL);
                layout2.setLayoutParams(lp);
            }
            // vehicleLevelLayout, not view, is what gets added to a row, so it must be the
            // inflated root and have no parent.
            View view = LayoutInflater.from(mCtx).inflate(R.layout.vehicle_level_layout, null);
            final LinearLayout vehicleLevelLayout = view.findViewById(R.id.vehicle_level_layout);
            FrameLayout vehicleLevelImageLayout = view.findViewById(R.id.vehicle_level_image_layout);
            ImageView vehicleLevelImage = view.findViewById(R.id.vehicle_level_image);
            ImageView vehicleLevelCheckImage = view.findViewById(R.id.vehicle_level_check_image);
            TextView vehicleLevelName = view.findViewById(R.id.vehicle_level_name);
            // The tile index is stored as a tag and read back on click.
            vehicleLevelLayout.setTag(R.id.recycler_view_position_tag, i);
            vehicleLevelName.setText(title);
            ImageLoader.displayImageCustomOption(mCtx, value.getIcon(), vehicleLevelImage, this.options);
            // Selected tiles get a stroked frame and a visible check image; unselected ones lose
            // the frame background, and the check keeps its space as INVISIBLE.
            if (vehicleLevelData.isChoose()) {
                //选中状态
                vehicleLevelImageLayout.setBackgroundResource(R.drawable.theme_stroke_rect_2);
                ViewUtils.setViewVisibility(vehicleLevelCheckImage, View.VISIBLE);
            } else {
                //非选中状态
                vehicleLevelImageLayout.setBackground(null);
                ViewUtils.setViewVisibility(vehicleLevelCheckImage, View.INVISIBLE);
            }
            // RelativeLayout params require the frame's parent in the tile layout to be a
            // RelativeLayout; the frame is widthContent by itemHeight with viewSize4 on every
            // side.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthContent, itemHeight);
            layoutParams.setMargins(viewSize4, viewSize4, viewSize4, viewSize4);
            vehicleLevelImageLayout.setLayoutParams(layoutParams);

            // Added in list order so index i matches element i in updatePartData.
            frameLayoutList.add(vehicleLevelImageLayout);
            imageViews.add(vehicleLevelCheckImage);

            //每个item的LayoutParams(确定了)
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams
                    (width, LinearLayout.LayoutParams.WRAP_CONTENT);
            // All three branches set the same margins, so every tile gets viewSize15 left and
            // right whatever its column, matching the 2 * viewSize15 per column taken out of
            // width.
            int gridColumnNo = i % column;
            //如果是行开头的
            if (gridColumnNo == 0) {
                itemParams.setMargins(viewSize15, 0, viewSize15, 0);
            } else if (gridColumnNo == 3) {
                //如果是行尾的
                itemParams.setMargins(viewSize15, 0, viewSize15, 0);
            } else {
                itemParams.setMargins(viewSize15, 0, viewSize15, 0);
            }

            vehicleLevelLayout.setLayoutParams(itemParams);

            vehicleLevelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVehicleConditionItemClick == null) {
                        return;
                    }
                    // position and the bound data are final parameters captured at this bind.
                    int positionChild = (int) vehicleLevelLayout.getTag(R.id.recycler_view_position_tag);
                    onVehicleConditionItemClick.onVehicleConfigConditionItemClick
                            (vehicleLevelLayout,  vehicleFiltrateConditionConfigContentData, position, positionChild);
                }
            });

            // When the tile that fills layout1 is added, layout2 is still null, so the second
            // check cannot add the same tile again.
            if (layout1 != null && layout1.getChildCount() < column) {
                layout1.addView(vehicleLevelLayout);
            }
            if (layout2 != null && layout1.getChildCount() >= column) {
                layout2.addView(vehicleLevelLayout);
            }

        }
        //行数不足时对应的行为空
        if (layout1 != null) {
            // With an empty list neither row exists and the container stays empty; a list no
            // longer than column yields only layout1.
            vehicleConfigLevelLayout.addView(layout1);
        }
        if (layout2 != null) {
            vehicleConfigLevelLayout.addView(layout2);
        }
    }

    @Override
    public void updatePartData(List<VehicleFiltrateConditionConfigContentData> datas, int position) {
        // Only the first payload in datas is read. Its list must not be longer than the tiles
        // recorded by the last updateData, or the lookups below go out of range.
        VehicleFiltrateConditionConfigContentData contentData = datas.get(0);
        VehicleLevelListData vehicleLevelListData = contentData.vehicleLevelListData;
        List<VehicleLevelData> list = vehicleLevelListData.getList();
        for (int i = 0; i < list.size(); i++) {
            VehicleLevelData vehicleLevelData = list.get(i);
            FrameLayout vehicleLevelImageLayout = frameLayoutList.get(i);
            ImageView vehicleLevelCheckImage = imageViews.get(i);
            if (vehicleLevelData.isChoose()) {
                //选中状态
                vehicleLevelImageLayout.setBackgroundResource(R.drawable.theme_stroke_rect_2);
                ViewUtils.setViewVisibility(vehicleLevelCheckImage, View.VISIBLE);
            } else {
                //非选中状态
                vehicleLevelImageLayout.setBackground(null);
                ViewUtils.setViewVisibility(vehicleLevelCheckImage, View.INVISIBLE);
            }
        }
    }
}
