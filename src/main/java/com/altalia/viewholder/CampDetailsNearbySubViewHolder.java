/*
 * Renders one nearby-camp card: a square cover image, a rating and a styled "distance from place"
 * text. Tapping the card opens CampDetailsActivity for that camp. The constructor sizes the image
 * and the card from the screen width. updateData loads the image, stores the data as the item
 * view's tag, and builds the spanned text. onClick reads that tag back to fill the launch intent,
 * so updateData must run before a tap can be handled.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.StringUtils;

public final class CampDetailsNearbySubViewHolder extends BaseViewHolder<CampNearbyData> implements View.OnClickListener {

    private AntiShake mAntiShake = new AntiShake();
    @BindView(R.id.camp_details_nearby_sub_imageView)
    ImageView mImageView;
    @BindView(R.id.camp_details_nearby_sub_content_textView)
    TextView mTextView;
    @BindView(R.id.camp_details_nearby_sub_ratingBar)
    RatingBar mRatingBar;

    private int mImageSize;
    @BindString(R.string.away_from_this_place_str)
    String mFromPlaceStr;
    @BindColor(R.color.colorGray)
    int mGrayColor;
    @BindDimen(R.dimen.vertical_margin)
    int mVMargin;
    @BindDimen(R.dimen.standard_xx_margin)
    int mMargin;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;

    public CampDetailsNearbySubViewHolder(View itemView) {
        super(itemView);
        // 2.1等比例计算宽
        mImageSize = (DeviceUtils.getScreenWidthAndHeight(itemView.getContext(), true) - (mVMargin * 4)) / 2;
        ViewGroup.LayoutParams imageParams = mImageView.getLayoutParams();
        imageParams.height = imageParams.width = mImageSize;
        // 2.2 item宽度与图片宽度一致
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = mImageSize;
    }

    @Override
    public void updateData(CampNearbyData campResponseData, int position) {
        super.updateData(campResponseData, position);
        if (campResponseData == null) {
            return;
        }

        Context context = mImageView.getContext();
        // Appends the image-style query suffix to the cover URL. The loader then decodes it at
        // mImageSize on each side.
        String imageUrl = StringUtils.join(campResponseData.getImgcover(), "?x-oss-process=style/middle");
        ImageLoader.displayImage(context, imageUrl, mImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);

        // onClick casts the tag of the clicked view to CampNearbyData, so the tag has to be on the
        // view that receives the click.
        itemView.setTag(campResponseData);

        mRatingBar.setRating(campResponseData.getScore());

        // 拼接string
        String nameStr = campResponseData.getName();
        String fromPlaceStr = StringUtils.format(mFromPlaceStr, campResponseData.getDistance(), nameStr);

        // The split point assumes the formatted string ends with the name. The name must be
        // non-null.
        int length = fromPlaceStr.length();
        int nameLength = nameStr.length();
        // Worked example: a formatted length of 12 and a name length of 4 give start = 8.
        // Characters 0 to 7 get the size and gray spans, and characters 8 to 11 are bold.
        int start = length - nameLength;
        SpannableString spannableString = new SpannableString(fromPlaceStr);
        // 1.设置字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize1), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 2.设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(mGrayColor), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 3.设置字体加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextView.setText(spannableString);
    }

    @OnClick(R.id.camp_details_nearby_sub_main_layout)
    @Override
    public void onClick(View view) {
        // When mAntiShake.check() returns true the tap is dropped, on top of the binding's own
        // debouncing.
        if (mAntiShake.check()) {
            return;
        }
        // The intent starts from the activity manager's current activity, not from the view's
        // context.
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(currentActivity, CampDetailsActivity.class);
        CampNearbyData campData = (CampNearbyData) view.getTag();
        // The camp's id and uuid are passed under the keys "camp_id" and "camp_uuid".
        intent.putExtra("camp_id", campData.getId());
        intent.putExtra("camp_uuid", campData.getUuid());
        currentActivity.startActivity(intent);
    }
}
