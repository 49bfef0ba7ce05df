/*
 * Binds one private-message row: the sender's round avatar, an optional time label, and one of
 * three content kinds (plain text, an image, or a vehicle card with rating, price and specs),
 * styled for the left or right side. The constructor sizes views from bound dimensions. updateData
 * then picks the content branch by message type and side, calling the protected showLeft/showRight
 * hooks. Each content view carries its message under R.id.common_tag, and the long-click listener
 * and onClick read it back from there. Long presses go to the shared OnItemLongClickListener, and
 * taps open an image viewer or a vehicle detail screen.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.altalia.common.listener.OnItemLongClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.main.R;
import com.altalia.response.bean.PrivateLetterLastData;
import com.altalia.response.bean.PrivateLetterVehicleData;
import com.altalia.response.bean.ShieldUserData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DateUtil;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

/**
 * Receives a PrivateLetterMsgData per bind, and acts as its own click listener for the image and
 * vehicle card.
 */
public class PrivateLetterMsgViewHolder extends BaseViewHolder<PrivateLetterActivity.PrivateLetterMsgData> implements View.OnClickListener {
    @BindView(R.id.pl_msg_user_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.common_imageView)
    ImageView mImageView;
    @BindView(R.id.common_textView)
    TextView mNormalContentTextView;
    @BindView(R.id.pl_msg_child_content_layout)
    View mChildContentLayout;
    /**
     * The time label is built from this stub only when the first message with a show time is bound
     * (see showTimeTextView).
     */
    @BindView(R.id.pl_msg_msg_time_viewStub)
    ViewStub mTimeViewStub;
    @BindView(R.id.pl_msg_vehicle_child_main_layout)
    View mVehicleChildMainLayout;
    @BindView(R.id.pl_msg_vehicle_child_imageView)
    ImageView mVehicleImageView;
    @BindView(R.id.pl_msg_vehicle_child_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.pl_msg_vehicle_child_score_textView)
    TextView mScoreTextView;
    @BindView(R.id.pl_msg_vehicle_child_name_textView)
    TextView mVehicleNameTextView;
    @BindView(R.id.pl_msg_vehicle_child_price_textView)
    TextView mPriceTextView;
    @BindView(R.id.pl_msg_vehicle_child_info_textView)
    TextView mInfoTextView;


    @BindColor(R.color.colorWhite)
    int mWhiteColor;
    @BindColor(R.color.theme_black_color)
    int mBlackColor;
    @BindColor(R.color.theme_gray_color)
    int mGrayColor;
    @BindColor(R.color.orange_color)
    int mOrangeColor;

    @BindDimen(R.dimen.standard_ss_small_margin)
    int mNormalContentPadding;
    /**
     * Reads the same dimension resource as mSmallMargin, so the two fields always hold equal
     * values.
     */
    @BindDimen(R.dimen.standard_s_small_margin)
    int mTimeContentPadding;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int mTimeTopPadding;

    @BindDimen(R.dimen.text_size2_1)
    int mNormalContentTextSize;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size01)
    int mTextSize01;

    @BindDimen(R.dimen.user_avatar_normal_size)
    int mAvatarSize;
    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;

    @BindDimen(R.dimen.pl_image_size)
    int mImageSize;
    @BindDimen(R.dimen.pl_vehicle_image_width)
    int mVehicleImageWidth;
    @BindDimen(R.dimen.pl_vehicle_image_height)
    int mVehicleImageHeight;

    @BindString(R.string.vehicle_price_fixed_str)
    String mPriceStr;
    @BindString(R.string.have_no)
    String mHaveNoStr;
    @BindString(R.string.vehicle_guide_price_str)
    String mGuidePriceStr;


    /**
     * Avatar size plus two margins, computed once in the constructor; e.g. 40 + 16 + 8 px gives 64
     * px.
     */
    int mItemVMargin;



    /**
     * May be null; long presses are then still consumed but reported to no one.
     */
    OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Stays null until the time stub is inflated, then is reused by every later bind of this row.
     */
    private TextView mTimeTextView;

    /**
     * Reads bound dimensions, so the binding must already have filled them; if they were still 0,
     * the avatar and image would be sized to 0 px.
     */
    public PrivateLetterMsgViewHolder(View itemView, OnItemLongClickListener onItemLongClickListener) {
        super(itemView);
        mItemVMargin = mAvatarSize + mStandardMargin + mSmallMargin;
        mOnItemLongClickListener = onItemLongClickListener;

        // Edits the existing params in place, so the square size applies when the row is laid out.
        ViewGroup.LayoutParams lp = mAvatarImageView.getLayoutParams();
        lp.width = lp.height = mAvatarSize;

        lp = mImageView.getLayoutParams();
        lp.width = lp.height = mImageSize;

        // The size is already in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX stops it
        // being scaled again.
        mNormalContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalContentTextSize);
        mNormalContentTextView.setPadding(mNormalContentPadding, mNormalContentPadding, mNormalContentPadding, mNormalContentPadding);
    }

    /**
     * Rebinds a row that may be recycled: avatar, optional time, then at most one content branch.
     * Only the left branches set the visibility of the three content views; the right branches
     * pass the whole message to the showRight hooks. A message of none of the three types leaves
     * the content views as the previous bind set them.
     */
    @Override
    public void updateData(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData, int position) {
        super.updateData(privateLetterMsgData, position);
        PrivateLetterLastData data = privateLetterMsgData.mPrivateLetterLastData;
        ShieldUserData senderInfo = data.getUser();
        ImageLoader.displayCircleImage(mCtx, senderInfo.getAvatar(), mAvatarImageView, mAvatarSize);
        mAvatarImageView.setTag(R.id.common_tag, senderInfo.getId());

        // A show time of 0 or less hides the label; if it was never inflated, mTimeTextView is
        // still null at this call.
        long showTime = data.getShowTime();
        if (showTime > 0) {
            showTimeTextView(DateUtil.getPkgTime(showTime));
        } else {
            ViewUtils.setViewVisibility(mTimeTextView, View.GONE);
        }

        boolean isLeft = privateLetterMsgData.isLeft;

        // Each branch tags its own content view with the message and attaches the shared
        // long-click listener, so both listeners can find the message from the view alone.
        if (data.isTextMsg()) {
            mNormalContentTextView.setTag(R.id.common_tag, privateLetterMsgData);
            mNormalContentTextView.setOnLongClickListener(onLongClickListener);

            String content = data.getContent();

            if (isLeft) {
                showLeftNormalContentTextView(content);
                ViewUtils.setViewVisibility(mImageView, View.GONE);
                ViewUtils.setViewVisibility(mVehicleChildMainLayout, View.GONE);
                ViewUtils.setViewVisibility(mNormalContentTextView, View.VISIBLE);
            } else {
                showRightNormalContentTextView(content, privateLetterMsgData);
            }
        } else if (data.isImageMsg()) {
            mImageView.setTag(R.id.common_tag, privateLetterMsgData);
            mImageView.setOnLongClickListener(onLongClickListener);
            // Shows a placeholder while loading, with all corners rounded, at mImageSize.
            ImageLoader.displayImage(mCtx, data.getFile_url(), mImageView
                    , R.drawable.pl_msg_image_default_icon, RoundedCornersTransformation.CornerType.ALL, mImageSize);

            if (isLeft) {
                showLeftNormalContentImageView();
                ViewUtils.setViewVisibility(mImageView, View.VISIBLE);
                ViewUtils.setViewVisibility(mVehicleChildMainLayout, View.GONE);
                ViewUtils.setViewVisibility(mNormalContentTextView, View.GONE);
            } else {
                showRightNormalContentImageView(privateLetterMsgData);
            }
        } else if (data.isRvMsg()) {
            mVehicleChildMainLayout.setTag(R.id.common_tag, privateLetterMsgData);
            mVehicleChildMainLayout.setOnLongClickListener(onLongClickListener);

            PrivateLetterVehicleData vehicleInfo = data.getRv_info();
            ImageLoader.displayImage(mCtx, vehicleInfo.getPoster(), mVehicleImageView
                    , RoundedCornersTransformation.CornerType.ALL, mVehicleImageWidth, mVehicleImageHeight);

            float score = vehicleInfo.getScore();
            mRatingBar.setRating(score);
            mScoreTextView.setText(String.valueOf(score));
            mVehicleNameTextView.setText(vehicleInfo.getName());

            String price = vehicleInfo.getPrice();
            //指导价：xxwan
            SpannableString priceSpanStr;
            int guidePriceStrLength = mGuidePriceStr.length();
            // The price counts as absent only when it is empty or exactly "0.00" or "0"; another
            // zero form such as "0.0" is formatted as a price.
            if (TextUtils.isEmpty(price) || price.equals("0.00") || price.equals("0")) {
                priceSpanStr = new SpannableString(mGuidePriceStr + " " + mHaveNoStr);
            } else {
                priceSpanStr = new SpannableString(mGuidePriceStr + " " + StringUtils.format(mPriceStr, price));
            }
            // Spans split at the label length: the label in gray at mTextSize01, and the rest (the
            // space plus the price or the none text) in orange at mTextSize1. E.g. a 4-character
            // label in a 10-character string gives spans 0–4 and 4–10.
            int priceSpanLength = priceSpanStr.length();
            priceSpanStr.setSpan(new ForegroundColorSpan(mGrayColor), 0, guidePriceStrLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpanStr.setSpan(new ForegroundColorSpan(mOrangeColor), guidePriceStrLength, priceSpanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpanStr.setSpan(new AbsoluteSizeSpan(mTextSize01), 0, guidePriceStrLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpanStr.setSpan(new AbsoluteSizeSpan(mTextSize1), guidePriceStrLength, priceSpanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPriceTextView.setText(priceSpanStr);

            // Non-empty parts are joined with a '/' after each one except level. With an empty
            // level a trailing '/' remains, e.g. only chassis A and fuel B give "A/B/".
            StringBuilder infoBuilder = new StringBuilder();
            String chassisName = vehicleInfo.getChassis_name();
            if (!TextUtils.isEmpty(chassisName)) {
                infoBuilder.append(chassisName);
                infoBuilder.append("/");
            }
            String fuelName = vehicleInfo.getFuel_name();
            if (!TextUtils.isEmpty(fuelName)) {
                infoBuilder.append(fuelName);
                infoBuilder.append("/");
            }
            String transmissionName = vehicleInfo.getTransmission_case_type();
            if (!TextUtils.isEmpty(transmissionName)) {
                infoBuilder.append(transmissionName);
                infoBuilder.append("/");
            }
            String peopleNum = vehicleInfo.getPeople_num();
            if (!TextUtils.isEmpty(peopleNum)) {
                infoBuilder.append(peopleNum);
                infoBuilder.append("/");
            }
            String levelName = vehicleInfo.getLevel_name();
            if (!TextUtils.isEmpty(levelName)) {
                infoBuilder.append(levelName);
            }
            mInfoTextView.setText(infoBuilder);

            if (isLeft) {
                showLeftNormalContentVehicleView();
                ViewUtils.setViewVisibility(mImageView, View.GONE);
                ViewUtils.setViewVisibility(mVehicleChildMainLayout, View.VISIBLE);
                ViewUtils.setViewVisibility(mNormalContentTextView, View.GONE);
            } else {
                showRightNormalContentVehicleView(privateLetterMsgData);
            }
        }
    }

    /**
     * Left bubble: dark text on the left background.
     */
    protected void showLeftNormalContentTextView(String content) {
        mNormalContentTextView.setTextColor(mBlackColor);
        mNormalContentTextView.setBackgroundResource(R.drawable.pl_msg_normal_left_bg);

        mNormalContentTextView.setText(content);
    }

    /**
     * Right bubble: white text on the right background; the message is also passed in.
     */
    protected void showRightNormalContentTextView(String content, PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData) {
        mNormalContentTextView.setTextColor(mWhiteColor);
        mNormalContentTextView.setBackgroundResource(R.drawable.pl_msg_normal_right_bg);
        mNormalContentTextView.setText(content);
    }

    /**
     * Image loading and visibility are already handled in updateData, so this left-side hook does
     * nothing here.
     */
    protected void showLeftNormalContentImageView() {
    }

    protected void showRightNormalContentImageView(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData) {
    }

    /**
     * Only swaps the card background; for the left side, updateData sets visibility after this
     * call.
     */
    protected void showLeftNormalContentVehicleView() {
        mVehicleChildMainLayout.setBackgroundResource(R.drawable.pl_msg_vehicle_left_bg);
    }

    protected void showRightNormalContentVehicleView(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData) {
        mVehicleChildMainLayout.setBackgroundResource(R.drawable.pl_msg_vehicle_right_bg);
    }

    /**
     * Inflates the stub at most once, because a ViewStub leaves its parent on inflate and cannot
     * be inflated again. Size, padding and color are set at that moment and kept for later binds.
     */
    private void showTimeTextView(String timeContent) {
        if (mTimeTextView == null) {
            mTimeViewStub.inflate();
            // The inflated layout's text view is found through itemView by its own id, not the
            // stub's.
            mTimeTextView = itemView.findViewById(R.id.common_se_textView);
            mTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
            mTimeTextView.setPadding(mTimeContentPadding, mTimeTopPadding, mTimeContentPadding, mTimeContentPadding);
            mTimeTextView.setTextColor(SDKUtils.getColor(mCtx, R.color.gray_a9b19b_color));
        }
        ViewUtils.setViewVisibility(mTimeTextView, View.VISIBLE);
        mTimeTextView.setText(timeContent);
    }


    /**
     * Returns true to consume the long press, so no click fires on release. The payload is the tag
     * set in updateData, and the position is passed as 0.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, v.getTag(R.id.common_tag), 0);
            }
            return true;
        }
    };


    /**
     * One instance per holder, checked in addition to the debouncing listener that the binding
     * installs.
     */
    private AntiShake antiShake = new AntiShake();


    /**
     * Both targets rely on updateData having stored the message tag on the clicked view; a true
     * result from antiShake.check() drops the tap.
     */
    @OnClick({R.id.common_imageView, R.id.pl_msg_vehicle_child_main_layout})
    @Override
    public void onClick(View v) {
        if (antiShake.check()) {
            return;
        }
        PrivateLetterActivity.PrivateLetterMsgData data;
        switch (v.getId()) {
            case R.id.common_imageView:
                // Opens the viewer with the message's file URL when the message is present.
                data = (PrivateLetterActivity.PrivateLetterMsgData) v.getTag(R.id.common_tag);
                PrivateLetterLastData msg = data.mPrivateLetterLastData;
                if (msg != null) {
                    new IntentUtils().startViewerPage(msg.getFile_url());
                }
                break;
            case R.id.pl_msg_vehicle_child_main_layout:
                data = (PrivateLetterActivity.PrivateLetterMsgData) v.getTag(R.id.common_tag);
                PrivateLetterLastData msgData = data.mPrivateLetterLastData;

                if (msgData != null && msgData.getRv_info() != null) {
                    // Starts the detail screen from the activity the manager reports as current,
                    // not from the holder's context, with the vehicle id under "mode_id".
                    Activity cur = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(cur, VehicleModeDetailActivity.class);
                    intent.putExtra("mode_id", msgData.getRv_info().getId());
                    cur.startActivity(intent);
                }
                break;
        }
    }
}
