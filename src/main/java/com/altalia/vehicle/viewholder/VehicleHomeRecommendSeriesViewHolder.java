/*
 * Fills one list row with a grid of recommended vehicle series, three to a row, each a rounded
 * poster above a two-line name. The constructor fixes one cell size from the screen width and
 * bound margins, and builds shared image options. updateData clears the container, adds one
 * horizontal row per three series, inflates and sizes a cell for each series, and wires a tap to
 * open that series' detail screen.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleSeriesData;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class VehicleHomeRecommendSeriesViewHolder extends BaseViewHolder<VehicleTypeHomeContentData> {
  @BindView(R.id.vehicle_home_recommend_main_layout)
  LinearLayout mRootView;
  @BindView(R.id.recommend_series_textView)
  TextView mRecommendSeriesTextView;

  @BindDimen(R.dimen.standard_s_micro_margin)
  int viewSize2;
  @BindDimen(R.dimen.standard_margin)
  int mStandardMargin;
  @BindDimen(R.dimen.view_size_25)
  int viewSize25;
  @BindDimen(R.dimen.standard_xx_margin)
  int viewSize20;

  private int height;
  private int width;
  private RequestOptions options;

  public VehicleHomeRecommendSeriesViewHolder(View itemView) {
    super(itemView);
    int screenWidthAndHeight = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    // Three cells, two viewSize25 gaps and two mStandardMargin edges fill the width; e.g. (1080 -
    // 2*75 - 2*45) / 3 = 280, and height is (int)(280*0.69) = 193. The bound fields used here must
    // already hold values when super returns.
    width = (screenWidthAndHeight - viewSize25 * 2 - mStandardMargin * 2) / 3;
    height = (int) (width * 0.69f);         //高宽比一致

    CornerTransform cornerTransform = new CornerTransform(mCtx, viewSize2);
    // One options object serves every poster: override asks for a bitmap of exactly the cell size,
    // and the transform rounds its corners by viewSize2.
    options = new RequestOptions().override(width, height).transform(cornerTransform);
    FontsUtils.getInstance().setMediumTypeface(mRecommendSeriesTextView);
  }

  @Override
  public void updateData(VehicleTypeHomeContentData item, int position) {
    super.updateData(item, position);
    // updateData can run again on the same holder, so rows from the last bind are removed before
    // new ones are built.
    if (mRootView.getChildCount() > 0) {
      mRootView.removeAllViews();
    }

    List<VehicleSeriesData> seriesDataList = item.seriesDataList;
    int size = seriesDataList.size();
    // E.g. 7 series give ceil(7/3.0) = 3 rows; an empty list gives no rows and no cells.
    int row = (int) Math.ceil(size / 3d);        //向上取整
    List<LinearLayout> layouts = new ArrayList<>();

    for (int i = 0; i < row; i++) {
      LinearLayout layout = new LinearLayout(mCtx);
      layout.setOrientation(LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.topMargin = i == 0 ? mStandardMargin : 0;
      params.bottomMargin = viewSize20;
      layout.setLayoutParams(params);
      mRootView.addView(layout);
      layouts.add(layout);
    }

    for (int i = 0; i < size; i++) {
      // Inflating with no parent drops the cell's own root layout params; the params given to
      // addView below size it instead.
      View rootView = LayoutInflater.from(mCtx).inflate(R.layout.image_text_item, null);

      ImageView imageView = rootView.findViewById(R.id.imageView);
      ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = height;

      TextView textView = rootView.findViewById(R.id.textView);
      textView.setSingleLine(false);
      // Two fixed lines keep every caption the same height, so the cells in a row line up.
      textView.setLines(2);
      textView.setMaxLines(2);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
      ((ViewGroup.MarginLayoutParams) layoutParams1).topMargin = viewSize2;
      layoutParams1.width = width;

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER_HORIZONTAL;
      // The first cell of a row sits mStandardMargin from the edge and the others sit viewSize25
      // after their neighbour, matching the gaps assumed in the width formula.
      if (i%3 == 0){
        params.leftMargin = mStandardMargin;;
      }else {
        params.leftMargin = viewSize25;
      }

      VehicleSeriesData seriesData = seriesDataList.get(i);
      String url = StringUtils.join(seriesData.getPoster(), "?x-oss-process=style/list_s");
      ImageLoader.displayImageCustomOption(mCtx, url, imageView, options);
      textView.setText(seriesData.getName());
      // The click code reads the series back from this tag on the clicked view.
      rootView.setTag(seriesData);
      rootView.setOnClickListener(new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          VehicleSeriesData data = (VehicleSeriesData) v.getTag();
          Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
          Intent intent = new Intent(activity, VehicleModeDetailActivity.class);
          intent.putExtra("mode_id", String.valueOf(data.getId()));
          activity.startActivity(intent);
        }
      });

      // three items per row
      LinearLayout fatherLayout = layouts.get(i / 3);
      // Item i goes to row i/3; e.g. item 6 lands in the third row created above.
      fatherLayout.addView(rootView, params);
    }
  }
}
