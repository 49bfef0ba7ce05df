/*
 * Shows a dealer's describe, major, address, sale_tel and website values, taken from a serialized
 * VehicleDealerInfoData passed in the launching intent under the key vehicle_dealer_info. initData
 * reads that object and fills each row, hiding any row whose text is empty. initView sets the
 * title and gives five divider views a common width. The BindView fields are filled by
 * VehicleDealerInfoActivity_ViewBinding. onViewClick handles the back icon and taps on the
 * address, phone and website values, sending them to a map, the phone dialer and FangWebView
 * respectively.
 */
package com.altalia.vehicle.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.other.web.FangWebView;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public class VehicleDealerInfoActivity extends BaseActivity {
  @BindView(R.id.title_layout_title_textView)
  TextView titleText;
  @BindView(R.id.dealer_company_introduce_layout)
  LinearLayout introduceLayout;
  @BindView(R.id.dealer_company_introduce_title_view)
  TextView introduceTitleView;
  @BindView(R.id.dealer_company_introduce_view)
  TextView introduceView;
  @BindView(R.id.dealer_company_sold_layout)
  LinearLayout soldLayout;
  @BindView(R.id.dealer_company_sold_title_view)
  TextView soldTitleView;
  @BindView(R.id.dealer_company_sold_view)
  TextView soldView;
  @BindView(R.id.vehicle_dealer_address_layout)
  LinearLayout addressLayout;
  @BindView(R.id.vehicle_dealer_address_title_view)
  TextView addressTitleView;
  @BindView(R.id.vehicle_dealer_address_view)
  TextView addressView;
  @BindView(R.id.vehicle_dealer_phone_layout)
  LinearLayout phoneLayout;
  @BindView(R.id.vehicle_dealer_phone_title_view)
  TextView phoneTitleView;
  @BindView(R.id.vehicle_dealer_phone_view)
  TextView phoneView;
  @BindView(R.id.vehicle_dealer_web_layout)
  LinearLayout webLayout;
  @BindView(R.id.vehicle_dealer_web_title_view)
  TextView webTitleTextView;
  @BindView(R.id.vehicle_dealer_web_view)
  TextView webTextView;
  @BindView(butterknife.R.id.line1)
  View line1;
  @BindView(R.id.line2)
  View line2;
  @BindView(butterknife.R.id.line3)
  View line3;
  @BindView(R.id.line4)
  View line4;
  @BindView(R.id.line5)
  View line5;
  /**
   * This is null when the intent carried no extra under the expected key. The click handler checks
   * for that before reading it.
   */
  private VehicleDealerInfoData infoData;

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_vehicle_dealer_detail;
  }

  @Override
  public void initData() {
    // The cast assumes any value stored under this key is a VehicleDealerInfoData. A missing extra
    // gives null.
    infoData = (VehicleDealerInfoData) getIntent().getSerializableExtra("vehicle_dealer_info");
    // With no data, every row keeps the visibility set in the layout, and the title typefaces are
    // left unchanged.
    if (infoData == null){
      return;
    }

    setDealerInfo();
  }

  @Override
  public void initView() {
    titleText.setText(R.string.company_introduce_str);

    ArrayList<View> list = new ArrayList<View>();
    list.add(line1);
    list.add(line2);
    list.add(line3);
    list.add(line4);
    list.add(line5);

    // These zero sizes are ignored because the spec mode is UNSPECIFIED. That mode lets the label
    // measure to its full text width, whatever its parent allows.
    int w = 0;
    int h = 0;

    // Divider lines take the natural width of the web title label
    int widthSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.UNSPECIFIED);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec
        .UNSPECIFIED);
    webTitleTextView.measure(widthSpec, heightSpec);
    int measuredWidth = webTitleTextView.getMeasuredWidth();
    // For example, a web title label measuring 180 px wide gives all five lines a width of 180 px,
    // whatever the other labels measure. Only the layout params change here, so the width takes
    // effect on each line's next layout pass.
    for (int i = 0; i < list.size(); i++) {
      list.get(i).getLayoutParams().width = measuredWidth;
    }
  }

  /**
   * Each of the five rows follows the same rule. Null or empty text hides the whole row layout;
   * otherwise the value text is set and the row is made visible. So a record with only an address
   * shows just the address row.
   */
  private void setDealerInfo() {
    FontsUtils.getInstance().setMediumTypeface(introduceTitleView);
    FontsUtils.getInstance().setMediumTypeface(soldTitleView);
    FontsUtils.getInstance().setMediumTypeface(addressTitleView);
    FontsUtils.getInstance().setMediumTypeface(phoneTitleView);
    FontsUtils.getInstance().setMediumTypeface(webTitleTextView);

    String describe = infoData.getDescribe();
    if (TextUtils.isEmpty(describe)) {
      ViewUtils.setViewVisibility(introduceLayout, View.GONE);
    } else {
      introduceView.setText(describe);
      ViewUtils.setViewVisibility(introduceLayout, View.VISIBLE);
    }

    String major = infoData.getMajor();
    if (TextUtils.isEmpty(major)) {
      ViewUtils.setViewVisibility(soldLayout, View.GONE);
    } else {
      soldView.setText(major);
      ViewUtils.setViewVisibility(soldLayout, View.VISIBLE);
    }

    String address = infoData.getAddress();
    if (TextUtils.isEmpty(address)) {
      ViewUtils.setViewVisibility(addressLayout, View.GONE);
    } else {
      addressView.setText(address);
      ViewUtils.setViewVisibility(addressLayout, View.VISIBLE);
    }

    String sale_tel = infoData.getSale_tel();
    if (TextUtils.isEmpty(sale_tel)) {
      ViewUtils.setViewVisibility(phoneLayout, View.GONE);
    } else {
      phoneView.setText(sale_tel);
      ViewUtils.setViewVisibility(phoneLayout, View.VISIBLE);
    }

    String website = infoData.getWebsite();
    if (TextUtils.isEmpty(website)) {
      ViewUtils.setViewVisibility(webLayout, View.GONE);
    } else {
      webTextView.setText(website);
      ViewUtils.setViewVisibility(webLayout, View.VISIBLE);
    }
  }

  /**
   * These ids must match the listeners attached in VehicleDealerInfoActivity_ViewBinding, all of
   * which call this method. The switch on view id picks the action.
   */
  @OnClick({R.id.title_layout_left_imageView, R.id.vehicle_dealer_address_view, R.id.vehicle_dealer_phone_view, R.id.vehicle_dealer_web_view})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.title_layout_left_imageView:
        onBackPressed();
        break;
      case R.id.vehicle_dealer_address_view:
        // This returns instead of breaking. The effect is the same, because nothing follows the
        // switch.
        if (infoData == null) {
          return;
        }
        // Latitude, longitude and address are passed through as strings without any checks, so
        // empty values reach jumpMap unchanged.
        String lat = infoData.getLat();
        String lng = infoData.getLng();
        String address = infoData.getAddress();
        IntentUtils.JumpMapData jumpMapData = new IntentUtils.JumpMapData();
        jumpMapData.lat = lat;
        jumpMapData.lng = lng;
        jumpMapData.address = address;
        new IntentUtils().jumpMap(jumpMapData);
        break;
      case R.id.vehicle_dealer_phone_view:
        if (infoData != null) {
          // The number is read again from infoData rather than from phoneView's text. When
          // sale_tel is empty the phone row is hidden, so this path is normally reached only with
          // a number.
          DeviceUtils.callPhone(this, infoData.getSale_tel());
        }
        break;
      case R.id.vehicle_dealer_web_view:
        if (infoData != null) {
          // Opens the website value through FangWebView using mContext from BaseActivity, with
          // false as the third argument.
          FangWebView.start(mContext, infoData.getWebsite(), false);
        }
        break;
      default:
        break;
    }
  }
}
