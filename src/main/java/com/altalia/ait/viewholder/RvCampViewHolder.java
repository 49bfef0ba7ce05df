/*
 * Extends the common info row of a feed item with an optional camp summary card. The card sits in
 * a ViewStub that is inflated on the first bind that has camp data. After that its views are
 * cached in fields and reused, while rows without camp data hide the card or leave the stub
 * uninflated. Each bind fills the image, name, rating, type badge and price from CampInfoData. A
 * tap opens CampDetailsActivity from the current activity, using the camp stored as the card's
 * tag.
 */
package com.altalia.ait.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * 动态中营地的简要信息
 */
public class RvCampViewHolder extends RvCommonInfoViewHolder {

    @BindDimen(R.dimen.standard_s_small_margin)
    int mVPadding;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;

    @BindView(R.id.common_info_camp_viewStub)
    ViewStub mCampViewStub;

    /**
     * Stays null until the stub has been inflated.
     */
    private View mCampInfoMainLayout;

    private int mImageSize;

    private ImageView mCampImageView;
    private TextView mCampNameTextView;
    private RatingBar mCampRatingBar;
    private TextView mPriceTextView;

    private View mScaleMainLayout;
    private ImageView mCampScaleImageView;
    private TextView mCampScaleTextView;

    public RvCampViewHolder(View itemView) {
        super(itemView);
        // The image side is a quarter of the measured screen size less two vertical margins: 1080
        // with a 30 px margin gives (1080 - 60) / 4 = 255 px. Integer division drops any
        // remainder.
        mImageSize = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - mVerticalMargin * 2) / 4;
    }

    @Override
    public void updateData(RvLimoNewsData data, int position) {
        super.updateData(data, position);

        CampInfoData infoData = data.getCamp_detail();
        // A recycled holder with an inflated card and no camp data hides the card, so a previous
        // camp is not left on screen.
        if (infoData == null && mCampInfoMainLayout != null) {
            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
            return;
        }
        // mCampImageView acts as the inflated flag. A row with no camp returns here and leaves the
        // stub uninflated.
        if (mCampImageView == null) {
            if (infoData == null) {
                return;
            }
            // A ViewStub can be inflated only once, and the null check above ensures this runs a
            // single time per holder.
            mCampViewStub.inflate();
            mCampInfoMainLayout = itemView.findViewById(R.id.camp_simple_info_main_layout);
            // The listener is set once at inflation and reads the tag at click time, so it always
            // opens the camp from the most recent bind.
            mCampInfoMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The detail screen is launched from the activity manager's current activity,
                    // with the camp id and uuid as extras.
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, CampDetailsActivity.class);
                    CampInfoData campInfoData = (CampInfoData) v.getTag();
                    intent.putExtra("camp_id", campInfoData.getCid());
                    intent.putExtra("camp_uuid", campInfoData.getUuid());
                    activity.startActivity(intent);
                }
            });
            mCampInfoMainLayout.setPadding(mVPadding, mVPadding, mVPadding, mVPadding);
            mCampImageView = (ImageView) itemView.findViewById(R.id.camp_simple_info_item_imageView);
            ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
            // The image is made square at mImageSize, the same size later passed to the image
            // loader.
            layoutParams.width = layoutParams.height = mImageSize;
            mCampNameTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_name_textView);
            mCampRatingBar = (RatingBar) itemView.findViewById(R.id.camp_simple_info_item_ratingBar);
            mPriceTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_info1_textView);
            mScaleMainLayout = itemView.findViewById(R.id.camp_simple_info_item_scale_main_layout);
            mCampScaleImageView = (ImageView) itemView.findViewById(R.id.camp_simple_info_item_scale_imageView);
            mCampScaleTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_scale_textView);
        }
        // The card is shown again because an earlier bind of this holder may have hidden it.
        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
        mCampInfoMainLayout.setTag(infoData);
        // The style suffix is appended to the image path to request the small variant, with a
        // default camp icon as the placeholder.
        ImageLoader.displayImage(mCtx, StringUtils.join(infoData.getImgpath(), "?x-oss-process=style/small"), mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);
        mCampNameTextView.setText(infoData.getName());
        mCampRatingBar.setRating(infoData.getScore());
        // The camp type selects the badge background, icon, label and text color.
        int type = infoData.getType();
        mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(type));
        mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(type));
        // The type name is used as a format pattern, and the camp's scale is filled into it.
        mCampScaleTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(type), infoData.getScale()));
        mCampScaleTextView.setTextColor(SDKUtils.getColor(mCtx, ImageResIconUtils.getCampTypeColor(type)));
        // Free is checked before unknown. Only when neither is set is the raw price text shown.
        if (infoData.isFree()) {
            mPriceTextView.setText(R.string.free_str);
        } else if (infoData.isUnKnow()) {
            mPriceTextView.setText(R.string.unknown_str);
        } else {
            mPriceTextView.setText(infoData.getPrice());
        }

    }

}
