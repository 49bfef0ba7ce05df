/*
 * Shows a camp's map snapshot, address and optional phone number, and handles taps on them. The
 * constructor sizes the map image to the screen width less two margins, with a height of 0.56 of
 * that width, and gives the info layout the same height. updateData puts the CampDetailsData in
 * the tags of the map image and the navigation text so onClick can read it. Taps then open a map
 * at the camp, start navigation, or open the dialer with the shown number.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ViewUtils;

/**
 * Used for a single row type, so the fixed image sizing in the constructor is applied once per
 * holder instance.
 */
public final class CampDetailsLocationInfoViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> implements View.OnClickListener {
    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;

    @BindView(R.id.camp_details_location_info_layout)
    View mLocationInfoLayout;

    @BindView(R.id.camp_details_location_info_imageView)
    ImageView mImageView;

    @BindView(R.id.camp_details_location_nav_textView)
    TextView mLocationNavTextView;

    @BindView(R.id.camp_details_location_details_textView)
    TextView mDetailsTextView;

    @BindView(R.id.camp_details_location_phone_num_textView)
    TextView mPhoneNumTextView;

    /**
     * Filters repeat taps across all three clickable views.
     */
    private AntiShake mAntiShake = new AntiShake();

    public CampDetailsLocationInfoViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(context, true);
        // vertical_margin is subtracted once for each side.
        int screenWidthMinusMargin = screenWidth - context.getResources().getDimensionPixelOffset(R.dimen.vertical_margin) * 2;
        // For example, a 1080 px screen with a 30 px margin gives a width of 1020 px, and 1020 ×
        // 0.56 = 571.2, which is truncated to a height of 571 px.
        int screenHeight = (int) (screenWidthMinusMargin * 0.56f);

        // The existing layout params objects are edited in place rather than replaced.
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = screenWidthMinusMargin;
        layoutParams.height = screenHeight;

        ViewGroup.LayoutParams overlayLayoutParams = mLocationInfoLayout.getLayoutParams();
        // Only the height is changed here; the layout's width stays as the layout file defines it.
        overlayLayoutParams.height = screenHeight;
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData campInfoData, int position) {
        super.updateData(campInfoData, position);
        CampDetailsData campDetailsData = campInfoData.campDetailsData;
        if (campDetailsData == null) return;
        mLocationNavTextView.setTag(campDetailsData);
        Bitmap mapBitmap = campInfoData.mapBitmap;
        // A null bitmap clears the image.
        mImageView.setImageBitmap(mapBitmap);
        mImageView.setTag(campDetailsData);
        mDetailsTextView.setText(campDetailsData.getAddress());
        String telephone = campDetailsData.getTelephone();
        // TextUtils.isEmpty treats both null and "" as empty, and in that case both the phone
        // title and the number are hidden.
        if(TextUtils.isEmpty(telephone)){
            ViewUtils.setViewVisibility(mTitleTextView, View.GONE);
            ViewUtils.setViewVisibility(mPhoneNumTextView, View.GONE);
        }else{
            ViewUtils.setViewVisibility(mTitleTextView, View.VISIBLE);
            ViewUtils.setViewVisibility(mPhoneNumTextView, View.VISIBLE);
            mTitleTextView.setText(R.string.camp_contact_phone_num_str);
            mPhoneNumTextView.setText(telephone);
        }
    }

    @OnClick({R.id.camp_details_location_info_imageView, R.id.camp_details_location_nav_textView, R.id.camp_details_location_phone_num_textView})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) return;
        // Each case reads what updateData left on the clicked view: the tag for the map and
        // navigation views, and the displayed text for the phone view.
        switch (v.getId()) {
            case R.id.camp_details_location_info_imageView:
                CampDetailsData campDetailsData = (CampDetailsData) v.getTag();
                // The tag is null if no bind with details has set it, in which case the tap does
                // nothing.
                if (campDetailsData == null) return;
                String lat = campDetailsData.getLat();
                String lng = campDetailsData.getLng();
                String address = campDetailsData.getAddress();

                IntentUtils.JumpMapData jumpMapData = new IntentUtils.JumpMapData();
                jumpMapData.lat = lat;
                jumpMapData.lng = lng;
                jumpMapData.address = address;
                int campType = campDetailsData.getType();
                // The map marker icon is chosen from the camp type.
                jumpMapData.markResId = ImageResIconUtils.getCampTypeRes(campType, true);
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpMap(jumpMapData);

                break;
            case R.id.camp_details_location_nav_textView:
                CampDetailsData campDetailsData2 = (CampDetailsData) v.getTag();
                if (campDetailsData2 == null) return;
                navToDest(campDetailsData2);
                break;
            case R.id.camp_details_location_phone_num_textView:
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) v).getText()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CustomerActivityManager.getInstance().getCurrentActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Hands the string coordinates and the address to IntentUtils.jumpNavApp, which starts the
     * navigation.
     */
    private void navToDest(CampDetailsData campDetailsData) {
        String lat = campDetailsData.getLat();
        String lng = campDetailsData.getLng();
        String address = campDetailsData.getAddress();
        new IntentUtils().jumpNavApp(lat, lng, address);
    }
}
