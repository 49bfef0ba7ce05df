/*
 * Fills a nearby-camp row from CampNearbyData and opens CampDetailsActivity for it when the row or
 * its details text is tapped. The constructor sizes the row, the square cover and the divider once
 * from the size passed in. updateData then sets the texts, the type-styled scale badge and the
 * cover image, and tags the data on the two clickable views. onClick reads the data back from the
 * tapped view's tag, so it works only after updateData has run for a non-null item.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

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
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;

/**
 * A nearby camp in the camp tab's list: cover, name, rating, type and scale, price and distance; a tap opens its details.
 */
public class CampInfoViewHolder extends BaseViewHolder<CampNearbyData> implements View.OnClickListener {
    @BindView(R.id.camp_info_main_layout)
    View mCampInfoMainLayout;
    @BindView(R.id.camp_info_item_scale_main_layout)
    View mScaleMainLayout;
    @BindView(R.id.camp_info_item_imageView)
    ImageView mCampImageView;
    @BindView(R.id.camp_info_item_name_textView)
    TextView mNameTextView;
    @BindView(R.id.camp_info_item_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.camp_info_item_info1_textView)
    TextView mInfo1TextView;
    @BindView(R.id.camp_info_item_info2_textView)
    TextView mInfo2TextView;
    @BindView(R.id.camp_info_item_line_view)
    View mLineView;
    @BindView(R.id.camp_info_item_scale_imageView)
    ImageView mScaleImageView;
    @BindView(R.id.camp_info_item_scale_textView)
    TextView mScaleTextView;
    @BindView(R.id.camp_info_item_see_details_textView)
    TextView mSeeDetailsTextView;

    /**
     * Filled from the standard_margin dimension by the binding class; used for the right, top and
     * bottom margins of the main layout.
     */
    @BindDimen(R.dimen.standard_margin) int viewSize16;

    /**
     * A format pattern that the distance is put into in updateData.
     */
    @BindString(R.string.km_str) String mKmStr;

    /**
     * Guards onClick, which returns at once when check() is true.
     */
    private AntiShake mAntiShake = new AntiShake();
    private Context mContext;
    /**
     * Side length in pixels used for the row height, the square cover and the image load size.
     */
    private int mImageSize;

    public CampInfoViewHolder(View itemView, int size) {
        super(itemView);
        mContext = itemView.getContext();
        mImageSize = size;
        // This writes into existing layout params, so the item view must already have params, for
        // example from inflating with a parent.
        itemView.getLayoutParams().height = mImageSize;
        // The cover is made square with the same side as the row height; a size of 270 gives a 270
        // px tall row and a 270 by 270 cover.
        ViewGroup.LayoutParams params = mCampImageView.getLayoutParams();
        params.width = params.height = mImageSize;
        // measure(0, 0) is UNSPECIFIED on both axes, giving the one-line text height; the divider
        // line is then made exactly that tall.
        mInfo1TextView.measure(0, 0);
        mLineView.getLayoutParams().height = mInfo1TextView.getMeasuredHeight();
        // The cast needs the main layout's parent to give margin-style params; the left margin is
        // 0 and the other sides use the 16-margin size.
        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) mCampInfoMainLayout.getLayoutParams();
        mParams.leftMargin = 0;
        mParams.rightMargin = viewSize16;
        mParams.topMargin = viewSize16;
        mParams.bottomMargin = viewSize16;
    }

    @Override
    public void updateData(CampNearbyData data, int position) {
        super.updateData(data, position);
        if (data == null) {
            return;
        }
        // The camp type picks the badge icon, the type name pattern, the text colour and the
        // background, so all four always match for one item.
        int type = data.getType();
        mNameTextView.setText(data.getName());
        mRatingBar.setRating(data.getScore());
        // The data is tagged on the row and the details button so onClick can read it back; on
        // null data these tags keep the previous item.
        itemView.setTag(data);
        mSeeDetailsTextView.setTag(data);
        mScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(type));
        // The type name string is a format pattern filled with the scale value.
        mScaleTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(type), data.getScale()));
        mScaleTextView.setTextColor(SDKUtils.getColor(mContext, ImageResIconUtils.getCampTypeColor(type)));
        mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(type));

        // Free is checked before unknown, so an item with both flags shows as free.
        if (data.isFree()) {
            mInfo1TextView.setText(R.string.free_str);
        } else if (data.isUnKnow()) {
            mInfo1TextView.setText(R.string.unknown_str);
        } else {
            mInfo1TextView.setText(data.getPrice());
        }

        // The distance is formatted into the km pattern, so the unit text comes from the string
        // resource and the number comes from the data.
        mInfo2TextView.setText(StringUtils.format(mKmStr, data.getDistance()));
        // Appends the OSS style suffix to the cover URL to request the middle-size image.
        String url = StringUtils.join(data.getImgcover(), "?x-oss-process=style/middle");
        // The image is requested at the square size set in the constructor, with
        // small_camp_default_icon passed as the default drawable.
        ImageLoader.displayImage(mContext, url, mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);
    }

    @OnClick({R.id.camp_info_main_layout, R.id.camp_info_item_see_details_textView})
    @Override
    public void onClick(View view) {
        if (mAntiShake.check()) return;
        // The tag is read from the clicked view, not from itemView; both clickable views were
        // tagged in updateData, so either one gives the same item.
        CampNearbyData data = (CampNearbyData) view.getTag();
        if (data == null) return;
        // The row and "see details" both open the camp's details.
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        // The intent starts from the activity the manager reports as current, not from this row's
        // context, and it carries the camp's id and uuid as the camp_id and camp_uuid extras.
        Intent intent = new Intent(activity, CampDetailsActivity.class);
        intent.putExtra("camp_id", data.getId());
        intent.putExtra("camp_uuid", data.getUuid());
        activity.startActivity(intent);
    }
}
