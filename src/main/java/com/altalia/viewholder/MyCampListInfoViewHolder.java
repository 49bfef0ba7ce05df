/*
 * Shows one camp entry in either a collection list or a published-camps list and handles its
 * clicks. The constructor records the list type and listener, then sizes the row and image from
 * the screen before any data is bound. updateData fills the name, rating, type badge, price, cover
 * image and a trailing view whose content depends on the list type. Row taps open the camp's
 * detail screen directly, while taps on the trailing view go to the listener. Both kinds of click
 * pass through an AntiShake check first.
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

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.MyCampData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public final class MyCampListInfoViewHolder extends BaseViewHolder<MyCampData> implements View.OnClickListener {

    private Context mContext;
    private OnItemClickListener<MyCampData> mOnItemClickListener;

    @BindView(R.id.camp_info_item_scale_main_layout)
    View mScaleMainLayout;
    @BindView(R.id.camp_info_item_imageView)
    ImageView mCampImageView;
    @BindView(R.id.camp_info_item_name_textView)
    TextView mNameTextView;
    @BindView(R.id.camp_info_item_info1_textView)
    TextView mInfo1TextView;
    @BindView(R.id.camp_info_item_info2_textView)
    TextView mInfo2TextView;
    @BindView(R.id.camp_info_item_scale_imageView)
    ImageView mScaleImageView;
    @BindView(R.id.camp_info_item_scale_textView)
    TextView mScaleTextView;
    @BindView(R.id.camp_info_item_ratingBar)
    RatingBar mRatingBar;
    @BindColor(R.color.colorGreen)
    int mGreenColor;
    @BindColor(R.color.colorRed)
    int mRedColor;
    @BindView(R.id.camp_info_item_see_details_textView)
    TextView mSeeDetailsTextView;
    @BindView(R.id.camp_info_item_line_view)
    View mLineView;
    @BindDimen(R.dimen.standard_margin)
    int mSMargin;

    /**
     * Chooses how the see-details view is filled: 0 for the collection list, 1 for the published
     * list. Any other value leaves that view as the layout defines it.
     */
    private int mCampViewType = 0;
    public static final int MY_COLLECTION_CAMP_VIEW_TYPE = 0;
    public static final int MY_PUBLISH_CAMP_VIEW_TYPE = 1;

    private int mImageSize;

    private AntiShake mAntiShake = new AntiShake();

    /**
     * The info2 text and divider line are hidden for every instance, and the see-details padding
     * is cleared, after initCommonData has sized them.
     */
    public MyCampListInfoViewHolder(View itemView, final int campViewType, final OnItemClickListener<MyCampData> onItemClickListener) {
        super(itemView);

        this.mOnItemClickListener = onItemClickListener;
        this.mCampViewType = campViewType;
        initCommonData();
        ViewUtils.setViewVisibility(mInfo2TextView, View.GONE);
        ViewUtils.setViewVisibility(mLineView, View.GONE);
        mSeeDetailsTextView.setPadding(0, 0, 0, 0);
    }

    private void initCommonData() {
        mContext = itemView.getContext();
        // The image edge is the value from DeviceUtils.getScreenWidthAndHeight divided by 4. The
        // row height is that edge plus a standard margin above and below. For example, 1080 gives
        // 270, and with a 16px margin the row is 302px tall. The row padding set at the end
        // matches those margins.
        mImageSize = DeviceUtils.getScreenWidthAndHeight(mContext, true) / 4;
        itemView.getLayoutParams().height = mImageSize + (mSMargin * 2);
        ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mImageSize;

        // Measuring with 0, 0 uses an unspecified measure spec. The text view therefore reports
        // its natural height, which the divider line then copies.
        mInfo1TextView.measure(0, 0);
        mLineView.getLayoutParams().height = mInfo1TextView.getMeasuredHeight();
        itemView.setPadding(0, mSMargin, 0, mSMargin);
    }

    @Override
    public void updateData(final MyCampData data, final int position) {
        super.updateData(data, position);
        // A null item leaves the row showing whatever the previous bind set.
        if (data == null) {
            return;
        }
        itemView.setTag(data);
        int campType = data.getType();
        mNameTextView.setText(data.getName());
        mRatingBar.setRating(data.getScore());
        mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(campType));
        mScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(campType));
        mScaleTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(campType), data.getScale()));
        mScaleTextView.setTextColor(SDKUtils.getColor(mContext, ImageResIconUtils.getCampTypeColor(campType)));

        // Free takes precedence over unknown, and only when neither is set is the price string
        // shown.
        if (data.isFree()) {
            mInfo1TextView.setText(R.string.free_str);
        } else if (data.isUnKnow()) {
            mInfo1TextView.setText(R.string.unknown_str);
        } else {
            mInfo1TextView.setText(data.getPrice());
        }

        // In the collection list the trailing view shows only the pink collection icon and carries
        // the item as its tag, which the click handler passes to the listener. In the published
        // list it shows failure_reason, in red for status 2 and green otherwise.
        if (mCampViewType == MY_COLLECTION_CAMP_VIEW_TYPE) {
            mSeeDetailsTextView.setTag(data);
            mSeeDetailsTextView.setText(null);
            mSeeDetailsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pink_collection_icon, 0, 0, 0);
        } else if (mCampViewType == MY_PUBLISH_CAMP_VIEW_TYPE) {
            if (data.getStatus() == 2) {
                mSeeDetailsTextView.setTextColor(mRedColor);
            } else {
                mSeeDetailsTextView.setTextColor(mGreenColor);
            }
            mSeeDetailsTextView.setText(data.getFailure_reason());
        }

        // The cover path is passed to StringUtils.join with the style/middle processing suffix.
        // The result is loaded at the square image size, with the small camp icon as its default.
        String imageRemotePath = StringUtils.join(data.getImgcover(), "?x-oss-process=style/middle");
        ImageLoader.displayImage(mContext, imageRemotePath, mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);
    }

    @Override
    @OnClick({R.id.camp_info_item_see_details_textView, R.id.camp_info_main_layout})
    public void onClick(View view) {
        // When check() returns true the click is dropped before any navigation or callback.
        if (mAntiShake.check()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.camp_info_main_layout) {
            // The detail screen is started from the activity CustomerActivityManager reports as
            // current, not from this view's context. It receives the id and uuid of the MyCampData
            // stored as the clicked view's tag.
            Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
            Intent intent = new Intent(activity, CampDetailsActivity.class);
            MyCampData campData = (MyCampData) view.getTag();
            intent.putExtra("camp_id", campData.getId());
            intent.putExtra("camp_uuid", campData.getUuid());
            activity.startActivity(intent);
        } else if (id == R.id.camp_info_item_see_details_textView) {
            // The listener receives the item stored on the see-details view in updateData, with 0
            // passed as the position.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, (MyCampData) view.getTag(), 0);
            }
        }

    }
}
