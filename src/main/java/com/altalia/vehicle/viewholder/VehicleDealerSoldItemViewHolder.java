/*
 * Lays out a dealer's sold vehicle models as a two-column grid inside soldRootView. The
 * constructor computes one poster size from the screen width and builds shared Glide request
 * options. Each updateData call discards the previous rows, builds ceil(n/2) horizontal rows,
 * inflates one card per model, places card i in row i / 2 and adds the rows last. Tapping a card
 * opens VehicleModeDetailActivity for the model. Tapping its order entry opens
 * VehicleConsultPriceActivity with the model id, the dealer id given at construction and consult
 * type 2.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerContentData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.activity.VehicleConsultPriceActivity;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

import java.util.ArrayList;

public class VehicleDealerSoldItemViewHolder extends BaseViewHolder<VehicleDealerContentData> {
    private ArrayList<LinearLayout> linearLayouts;
    private int postWidth;
    private int posterHeight;
    //商品的poster参数
    private RequestOptions posterOptions;
    //品牌的poster参数
    private RequestOptions brandOptions;
    /**
     * Dealer id from the constructor, sent with every order tap as vehicle_dealer_current_id.
     */
    private String dealerId;

    @BindView(R.id.sold_root_view)
    LinearLayout soldRootView;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.view_size_11)
    int viewSize11;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int viewSize6;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.standard_xx_margin)
    int viewSize20;

    public VehicleDealerSoldItemViewHolder(View itemView,String dealerId) {
        super(itemView);
        this.dealerId = dealerId;
        // Two cards share the width left after viewSize15 on both outer sides and the viewSize11
        // gap between them. Since the constructor reads the bound dimensions and mCtx, they must
        // be set when super(itemView) returns. For example, with 1080 from DeviceUtils, viewSize15
        // = 45 and viewSize11 = 33, postWidth = (1080 - 90 - 33) / 2 = 478 after integer division,
        // and the 0.69 ratio gives posterHeight = 329.
        postWidth = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - viewSize15 * 2 - viewSize11) / 2;
        //高宽比 0.69
        posterHeight = (int) (postWidth * 0.69F);

        // The poster request is resized to exactly postWidth by posterHeight, center-cropped,
        // passed through CornerTransform with viewSize2, and falls back to the series default icon
        // on error. The one options object is reused for every card.
        posterOptions =  new RequestOptions().override(postWidth, posterHeight).
                centerCrop().transform(new CornerTransform(mCtx, viewSize2)).
                error(R.drawable.vehicle_series_default_icon);
        brandOptions =  new RequestOptions().override(viewSize20, viewSize20).
                circleCrop().
                error(R.drawable.vehicle_brand_logo_icon);
    }

    @Override
    public void updateData(VehicleDealerContentData homeListData, int position) {
        super.updateData(homeListData, position);

        ArrayList<VehicleModeData> vehicleModeDataList = homeListData.vehicleModeDataList;
        // An empty list clears the previous item's cards and returns.
        if (ListUtils.isEmpty(vehicleModeDataList)) {
            soldRootView.removeAllViews();
            return;
        }
        //先移除之前保存的线性布局
        soldRootView.removeAllViews();
        //保存添加进去的线性布局
        linearLayouts = new ArrayList<>();
        //创建线性布局
        int linearSize = (int) (Math.ceil(vehicleModeDataList.size() / 2.0));
        // The row count is rounded up, so an odd count leaves the last row with one card: 5 models
        // give ceil(2.5) = 3 rows. Each row fills the width, wraps its height and sits viewSize6
        // below the row above it.
        for (int i = 0; i < linearSize; i++) {
            LinearLayout linearLayout = new LinearLayout(mCtx);
            //设置方向是水平的
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = viewSize6;
            linearLayout.setLayoutParams(params);
            linearLayouts.add(linearLayout);
        }

        for (int i = 0; i < vehicleModeDataList.size(); i++) {
            final VehicleModeData vehicleModeData = vehicleModeDataList.get(i);
            LinearLayout.LayoutParams cardViewparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //根据Layout代码初始化cardView代码
            View cardView = View.inflate(mCtx, R.layout.vehicle_sold_layout, null);
            ImageView posterImageView = (ImageView) cardView.findViewById(R.id.dealer_mode_poster_imageView);
            TextView nameTextView = (TextView) cardView.findViewById(R.id.dealer_mode_name_textView);
            TextView priceTextView = (TextView) cardView.findViewById(R.id.dealer_price_textView);
            final TextView orderTextView = (TextView) cardView.findViewById(R.id.dealer_order_car_textView);

            //设置Poster的宽高
            ViewGroup.LayoutParams postParams = posterImageView.getLayoutParams();
            postParams.width = postWidth;
            postParams.height = posterHeight;

            // StringUtils.join appends a fixed image-style query suffix to the poster URL before
            // it is loaded with posterOptions.
            ImageLoader.displayImageCustomOption(mCtx,StringUtils.join(vehicleModeData.getPoster(),"?x-oss-process=style/list_s"), posterImageView,posterOptions);

            nameTextView.setText(vehicleModeData.getName());
            String price = vehicleModeData.getPrice();
            // An empty price or the exact strings 0.00 or 0 show the have_no text. Any other
            // string, including 0.0, is inserted into vehicle_price_fixed_str.
            if (TextUtils.isEmpty(price)||TextUtils.equals(price,"0.00")||TextUtils.equals(price,"0")) {
                priceTextView.setText(R.string.have_no);
            } else{
                priceTextView.setText(String.format(this.mCtx.getResources().getString(R.string.vehicle_price_fixed_str), price));
            }

            orderTextView.setTag(vehicleModeData);
            orderTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    //订车
                    VehicleModeData data = (VehicleModeData)view.getTag();
                    // The current activity must be a BaseActivity, or the cast throws. Its page
                    // jump type is set to 2 before the consult screen starts.
                    BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
                    activity.setPageJumpType(2);
                    Intent intent = new Intent(activity, VehicleConsultPriceActivity.class);
                    intent.putExtra("mode_id",data.getId());
                    intent.putExtra("vehicle_dealer_current_id",dealerId);
                    intent.putExtra("consult_car_type",2);
                    activity.startActivity(intent);
                }
            });

            cardView.setTag(vehicleModeData);
            cardView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    VehicleModeData vehicleModeData = (VehicleModeData)view.getTag();
                    final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, VehicleModeDetailActivity.class);
                    intent.putExtra("mode_id", vehicleModeData.getId());
                    activity.startActivity(intent);
                }
            });
            //第二个显示间距
            if (i % 2 == 1) {
                // Odd indexes are second in their row and get the viewSize11 gap; even ones take
                // the viewSize15 outer margin. This matches the widths subtracted in the
                // constructor.
                cardViewparams.leftMargin = viewSize11;
            } else {
                cardViewparams.leftMargin = viewSize15;
            }

            //每个项的上下间距
            cardViewparams.bottomMargin = viewSize2;
            cardViewparams.topMargin = viewSize2;
            cardView.setLayoutParams(cardViewparams);

            //设置添加进去的线性布局的位置
            int index = i / 2;
            // For every i below the list size, i / 2 is below ceil(n/2), so with 5 models card 4
            // lands in row 2, the last row.
            if (index >= 0 && index < linearLayouts.size()) {
                linearLayouts.get(index).addView(cardView);
            }
        }

        // Rows are attached only after all cards are placed, in list order.
        for (int i = 0; i < linearLayouts.size(); i++) {
            LinearLayout linearLayout = linearLayouts.get(i);
            soldRootView.addView(linearLayout);
        }
    }
}
