/*
 * Extends the shared info row with a camp card. After the base bind it shows the user top area and
 * the bottom info, hides the user bottom layout, and then fills the card from the dynamic's camp
 * detail. The card lives in a ViewStub that is inflated the first time camp data arrives. Its
 * child views are looked up once and cached, and later binds without camp data hide it. Tapping
 * the card opens CampDetailsActivity with the camp id and uuid read from the tag set during the
 * bind.
 */
package com.altalia.viewholder;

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
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public final class CommonCampInfoViewHolder extends CommonInfoViewHolder {
    @BindView(R.id.common_info_camp_viewStub)
    ViewStub mCampViewStub;

    /**
     * Views from the inflated stub, all null until the first inflation; mCampImageView serves as
     * the marker for that.
     */
    private ImageView mCampImageView;
    private TextView mCampNameTextView;
    private RatingBar mCampRatingBar;
    private View mCampInfoMainLayout;
    private View mScaleMainLayout;
    private ImageView mCampScaleImageView;
    private TextView mCampScaleTextView;
    private TextView mPriceTextView;

    /**
     * Side length in pixels of the square camp image.
     */
    private int mImageSize;

    @BindDimen(R.dimen.standard_s_small_margin)
    int mVPadding;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;

    public CommonCampInfoViewHolder(View itemView) {
        super(itemView);
        // A quarter of the screen width after a margin on each side; for example, a screen width
        // of 1080 px with a 24 px margin gives (1080 - 48) / 4 = 258 px.
        mImageSize = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - mVerticalMargin * 2) / 4;
    }

    @Override
    public void updateData(final CommonInfoData data, int position) {
        super.updateData(data, position);
        ViewUtils.setViewVisibility(userTopView, View.VISIBLE);
        ViewUtils.setViewVisibility(bottomInfoView, View.VISIBLE);
        ViewUtils.setViewVisibility(userBottomLayout, View.GONE);
        showOrHiddenBiggerAndSmallLine();

        final DynamicsData dynamicsData = data.dynamicsData;
        if (dynamicsData == null) {
            return;
        }

        final CampInfoData campInfoData = dynamicsData.getCamp_detail();

        if (mCampImageView == null) {//俩个如果一个为空 都为空
            // Without camp data the stub stays uninflated; once it is inflated, later binds
            // without camp data hide the camp card instead.
            if (campInfoData == null) {
                return;
            }

            // A ViewStub can be inflated only once, which is why inflation sits behind the
            // mCampImageView null check.
            mCampViewStub.inflate();
            mCampInfoMainLayout = itemView.findViewById(R.id.camp_simple_info_main_layout);
            // The camp is read from the tag at click time, so this one listener stays valid across
            // later binds.
            mCampInfoMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The activity is started from the manager's current activity and not from the
                    // holder's own context.
                    Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(currentActivity, CampDetailsActivity.class);
                    final CampInfoData campInfoData1 = (CampInfoData) v.getTag();
                    intent.putExtra("camp_id", campInfoData1.getCid());
                    intent.putExtra("camp_uuid", campInfoData1.getUuid());
                    currentActivity.startActivity(intent);
                }
            });
            mCampInfoMainLayout.setPadding(mVPadding, mVPadding, mVPadding, mVPadding);
            mCampImageView = itemView.findViewById(R.id.camp_simple_info_item_imageView);
            final ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
            // Makes the image square, using the precomputed size.
            layoutParams.width = layoutParams.height = mImageSize;
            mCampNameTextView = itemView.findViewById(R.id.camp_simple_info_item_name_textView);
            mCampRatingBar = itemView.findViewById(R.id.camp_simple_info_item_ratingBar);
            mPriceTextView = itemView.findViewById(R.id.camp_simple_info_item_info1_textView);
            mScaleMainLayout = itemView.findViewById(R.id.camp_simple_info_item_scale_main_layout);
            mCampScaleImageView = itemView.findViewById(R.id.camp_simple_info_item_scale_imageView);
            mCampScaleTextView = itemView.findViewById(R.id.camp_simple_info_item_scale_textView);
        }

        // Also reached on later binds once the card exists; the inflated card is then hidden
        // instead of left showing old data.
        if (campInfoData == null) {
            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
            return;
        }

        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
        // Stores the camp for the click listener.
        mCampInfoMainLayout.setTag(campInfoData);
        // Appends an image-processing style query to the image path before loading.
        String imgUrl = StringUtils.join(campInfoData.getImgpath()
                , "?x-oss-process=style/small");
        ImageLoader.displayImage(mCtx, imgUrl, mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);
        mCampNameTextView.setText(campInfoData.getName());
        mCampRatingBar.setRating(campInfoData.getScore());

        //设置露营地的类型
        final int camp_type = campInfoData.getType();

        // The camp type selects the badge background, icon, name format and text color.
        final int campTypeSmallRoundBgRes = ImageResIconUtils.getCampTypeSmallRoundBgRes(camp_type);
        mScaleMainLayout.setBackgroundResource(campTypeSmallRoundBgRes);
        mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(camp_type));
        final String format = ImageResIconUtils.getCampTypeName(camp_type);
        // The type name is a format string that is filled in with the camp's scale.
        mCampScaleTextView.setText(StringUtils.format(format, campInfoData.getScale()));
        int color = ImageResIconUtils.getCampTypeColor(camp_type);
        mCampScaleTextView.setTextColor(SDKUtils.getColor(mCtx, color));

        //设置价格的文本内容
        if (campInfoData.isFree()) {
            mPriceTextView.setText(R.string.free_str);
        } else if (campInfoData.isUnKnow()) {
            mPriceTextView.setText(R.string.unknown_str);
        } else {
            mPriceTextView.setText(campInfoData.getPrice());
        }
    }
}
