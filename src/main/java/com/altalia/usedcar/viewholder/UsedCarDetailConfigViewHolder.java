/*
 * Renders the configuration section of a used-car detail page from one
 * UsedCarModeDetailContentData. It shows three vertical groups of basic-info title/value rows, a
 * grid of extra configuration items when any exist, and a link that opens a web page for the
 * vehicle. updateData rebuilds the groups on every bind from three title arrays in resources,
 * asking makeConfigContentStr for the values that match each group's titles. The grid's
 * RecyclerView is configured once, and later binds only hand it new data. The vehicle level
 * decides both the grid's column count and whether mileage is shown.
 */
package com.altalia.usedcar.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.response.usedcar.UsedCarConfigData;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.response.usedcar.UsedCarModeDetailContentData;
import com.altalia.usedcar.adapter.ConfigsAdapter;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public class UsedCarDetailConfigViewHolder extends BaseViewHolder<UsedCarModeDetailContentData> {

    /**
     * Fallback labels: index 2 replaces any empty value, and indexes 0 and 1 stand for specific
     * coded states in makeConfigContentStr.
     */
    @BindArray(R.array.have_no_array)
    String[] haveNoArray;
    @BindView(R.id.basic_info_layout)
    LinearLayout mBasicInfoLayout;
    @BindView(R.id.look_more_config)
    TextView lookMoreConfig;

    //配置
    @BindView(R.id.used_car_more_config_recyclerView)
    RecyclerView mRecyclerView;
    @BindDimen(R.dimen.standard_micro_margin)
    int mSpace;

    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;
    @BindColor(R.color.black45_color)
    int mBlack45Color;
    @BindDimen(R.dimen.view_size_3)
    int viewSize3;
    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;
    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;
    @BindDimen(R.dimen.view_size_34)
    int viewSize34;
    @BindDimen(R.dimen.standard_margin)
    int mVMargin;

    /**
     * Title arrays for the three basic-info groups; an array's index here is the position passed
     * to makeConfigContentStr.
     */
    private ArrayList<String[]> basicInfoArrays = new ArrayList<>();


    public UsedCarDetailConfigViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(UsedCarModeDetailContentData usedCarModeDetailContentData, int position) {
        super.updateData(usedCarModeDetailContentData, position);
        final UsedCarModeData usedCarModeData = usedCarModeDetailContentData.usedCarModeData;

        //基本信息
        if (mBasicInfoLayout.getChildCount() > 0) {
            mBasicInfoLayout.removeAllViews();
            basicInfoArrays.clear();
        }
        basicInfoArrays.add(getResourcesArray(R.array.used_car_basic_info_array_one));
        basicInfoArrays.add(getResourcesArray(R.array.used_car_basic_info_array_two));
        basicInfoArrays.add(getResourcesArray(R.array.used_car_basic_info_array_three));
        // Levels up to 4 give true: level 4 means five grid columns and mileage shown, level 5
        // means four columns and an empty mileage value.
        boolean isVoluntarilyType = usedCarModeData.getLevel() <= 4;
        //更多配置数据
        ArrayList<UsedCarConfigData> conflist = usedCarModeData.getConflist();

        // With no extra configuration items the grid is hidden, so items from an earlier bind are
        // not left on screen.
        if (ListUtils.isEmpty(conflist)) {
            ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
            ConfigsAdapter adapter = (ConfigsAdapter) mRecyclerView.getAdapter();
            // The adapter is created only on the first bind of this holder, so the decorations are
            // added once, and the column count and cell width chosen now stay for later binds
            // whatever the vehicle's level.
            if (adapter == null) {
                //设置列数
                int lineCount = isVoluntarilyType ? 5 : 4;

                int screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
                // Splits the screen width, less a margin on each side and one spacing per column,
                // evenly across the columns: a 1080 px screen with 32 px margins, 8 px spacing and
                // 5 columns gives (1080 - 64 - 40) / 5 = 195 px after integer division.
                final int width = (screenWidth - mVMargin * 2 - mSpace * lineCount) / lineCount;
                mRecyclerView.setHasFixedSize(true);
                // Transparent dividers serve only as gaps: four spacings between rows and one
                // spacing between columns.
                mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx).color(Color.TRANSPARENT).size(mSpace * 4).build());
                mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mCtx).color(Color.TRANSPARENT).size(mSpace).build());
                mRecyclerView.setLayoutManager(new GridLayoutManager(mCtx, lineCount));
                adapter = new ConfigsAdapter(mCtx, width);
                mRecyclerView.setAdapter(adapter);
            }
            adapter.updateData(conflist);
        }

        // One params object with weight 1 is shared by all groups, giving each the same weight
        // inside mBasicInfoLayout.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.weight = 1;

        //遍历显示
        for (int i = 0, size = basicInfoArrays.size(); i < size; i++) {
            LinearLayout itemLayout = new LinearLayout(mCtx);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.setLayoutParams(linearLayoutParams);

            String[] titles = basicInfoArrays.get(i);
            String[] contents = makeConfigContentStr(titles, isVoluntarilyType, true, i, usedCarModeData);

            for (int j = 0; j < titles.length; j++) {
                String title = titles[j];
                String content = contents[j];

                // The last entry of the last group is dropped when its value is empty, instead of
                // showing the fallback; above level 4 the mileage value is "", so that cell is
                // left out when mileage is the group's last title.
                if (!((i == basicInfoArrays.size() - 1) && (j == titles.length - 1) && TextUtils.isEmpty(content))) {
                    if (TextUtils.isEmpty(content)) {
                        // Every other empty or null value shows the third fallback label.
                        content = haveNoArray[2];
                    }

                    // Inflated with no parent, so the root's layout_ attributes are ignored and
                    // the row takes itemLayout's default params.
                    View item = LayoutInflater.from(mCtx).inflate(R.layout.used_car_basic_item, null);
                    TextView titleText = item.findViewById(R.id.basic_info_title);
                    TextView contentText = item.findViewById(R.id.basic_info_content);
                    titleText.setText(title);
                    contentText.setText(content);
                    itemLayout.addView(item);
                }
            }
            mBasicInfoLayout.addView(itemLayout);

        }
        // The listener is set again on every bind so that it captures this bind's usedCarModeData.
        lookMoreConfig.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String url = "https://rv.example/vehicle/#/vehicle/conf?id=replace&type=secondhand";
                // Puts the vehicle id in place of the "replace" token; getId() must not return
                // null, since String.replace throws on a null replacement.
                url = url.replace("replace", usedCarModeData.getId());
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpMCommWeb(url);
            }
        });
    }

    /**
     * 配置信息值
     *
     * @param arrayStr           标题数组
     * @param isVoluntarilyType  车型等级不大于4时为true
     * @param isBasic            是否为基本信息
     * @param position           列表中的位置
     * @param usedCarModeaData   数据
     */
    private String[] makeConfigContentStr(String[] arrayStr, boolean isVoluntarilyType, boolean isBasic, int position, UsedCarModeData usedCarModeaData) {
        // Values line up with the titles by index, and only indexes 0 and 1 are ever filled. The
        // basic-info branches therefore need title arrays of at least two entries, and any further
        // entries come back null, which updateData shows as the fallback.
        String[] contentArr = new String[arrayStr.length];
        if (isBasic) {
            if (position == 0) {  //基本信息
                contentArr[0] = usedCarModeaData.getCity();
                // The transfer count is followed by the 次 counter, so 2 becomes "2次".
                contentArr[1] = usedCarModeaData.getTransfer_num() + "次";

            } else if (position == 1) {
                contentArr[0] = usedCarModeaData.getPlate_location();
                contentArr[1] = usedCarModeaData.getOld_degree();

            } else {
                contentArr[0] = usedCarModeaData.getPlate_date();
                // Mileage goes through the mileage_str pattern only for levels up to 4; otherwise
                // it is "", which updateData may drop as the final cell.
                contentArr[1] = isVoluntarilyType ? String.format(mCtx.getString(R.string.mileage_str), usedCarModeaData.getMileage()) : "";
            }
        } else {   //参数配置
            if (position == 0) {
                contentArr[0] = isVoluntarilyType ? String.valueOf(usedCarModeaData.getPeople_num()) : usedCarModeaData.getBrake();
                // Above level 4, aks maps 0 to its attribute text, 1 to the second fallback label,
                // 2 to the first and any other value to the third.
                contentArr[1] = isVoluntarilyType ? usedCarModeaData.getChassis_name() :
                        usedCarModeaData.getAks() == 0 ? usedCarModeaData.getAks_attr() : usedCarModeaData.getAks() == 1 ? haveNoArray[1] : usedCarModeaData.getAks() == 2 ? haveNoArray[0] : haveNoArray[2];

            } else if (position == 1) {
                contentArr[0] = isVoluntarilyType ? TextUtils.isEmpty(usedCarModeaData.getTransmission_case()) ? haveNoArray[2] : usedCarModeaData.getTransmission_case() :
                                TextUtils.isEmpty(usedCarModeaData.getLength_without_bracket()) ? haveNoArray[2] : usedCarModeaData.getLength_without_bracket();
                contentArr[1] = isVoluntarilyType ? usedCarModeaData.getRohs() : TextUtils.isEmpty(usedCarModeaData.getWidth()) ? haveNoArray[2] : usedCarModeaData.getWidth();

            } else if (position == 2) {
                contentArr[0] = isVoluntarilyType ? usedCarModeaData.getEngine() : TextUtils.isEmpty(usedCarModeaData.getHeight()) ? haveNoArray[2] : usedCarModeaData.getHeight();
                contentArr[1] = isVoluntarilyType ? (TextUtils.isEmpty(usedCarModeaData.getLength()) ? haveNoArray[2] : usedCarModeaData.getLength()) :
                        TextUtils.isEmpty(usedCarModeaData.getWater_tank()) ? haveNoArray[2] : usedCarModeaData.getWater_tank();

            } else if (position == 3) {
                contentArr[0] = isVoluntarilyType ? (TextUtils.isEmpty(usedCarModeaData.getWidth()) ? haveNoArray[2] : usedCarModeaData.getWidth()) :
                        TextUtils.isEmpty(usedCarModeaData.getGrey_water_tank()) ? haveNoArray[2] : usedCarModeaData.getGrey_water_tank();
                contentArr[1] = isVoluntarilyType ? (TextUtils.isEmpty(usedCarModeaData.getHeight()) ? haveNoArray[2] : usedCarModeaData.getHeight()) :
                        TextUtils.isEmpty(usedCarModeaData.getBlack_water_tank()) ? haveNoArray[2] : usedCarModeaData.getBlack_water_tank();

            } else if (position == 4) {  //发电太阳能（逆变器）
                if (isVoluntarilyType) {
                    // Solar energy, inverter and battery share one encoding: 0 or 1 shows the
                    // attribute text, 2 the first fallback label, any other value the third. Above
                    // level 4 these positions are left null.
                    boolean hasSolar_energy = usedCarModeaData.getSolar_energy() == 0 || usedCarModeaData.getSolar_energy() == 1;
                    boolean hasInverter = usedCarModeaData.getInverter() == 0 || usedCarModeaData.getInverter() == 1;
                    contentArr[0] = hasSolar_energy ? usedCarModeaData.getSolar_energy_attr() : usedCarModeaData.getSolar_energy() == 2 ? haveNoArray[0] : haveNoArray[2];
                    contentArr[1] = hasInverter ? usedCarModeaData.getInverter_attr() : usedCarModeaData.getInverter() == 2 ? haveNoArray[0] : haveNoArray[2];
                }

            } else if (position == 5) { //电池（水箱）
                if (isVoluntarilyType) {
                    boolean hasBattery = usedCarModeaData.getBattery() == 0 || usedCarModeaData.getBattery() == 1;
                    contentArr[0] = hasBattery ? usedCarModeaData.getBattery_attr() : usedCarModeaData.getBattery() == 2 ? haveNoArray[0] : haveNoArray[2];
                    contentArr[1] = TextUtils.isEmpty(usedCarModeaData.getWater_tank()) ? haveNoArray[2] : usedCarModeaData.getWater_tank();
                }
            } else if (position == 6) {   //灰水箱（黑水箱）
                if (isVoluntarilyType) {
                    contentArr[0] = TextUtils.isEmpty(usedCarModeaData.getGrey_water_tank()) ? haveNoArray[2] : usedCarModeaData.getGrey_water_tank();
                    contentArr[1] = TextUtils.isEmpty(usedCarModeaData.getBlack_water_tank()) ? haveNoArray[2] : usedCarModeaData.getBlack_water_tank();
                }
            }
        }
        return contentArr;
    }

    private String[] getResourcesArray(int r) {
        return mCtx.getResources().getStringArray(r);
    }
}
