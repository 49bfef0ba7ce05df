/*
 * Binds one vehicle model row for selection: the name, the poster at a fixed size, a slash-joined
 * spec summary, a two-colour guide price, the rating and score, and a selection mark. The row data
 * is stored, with its position, as the itemView tag. onClick casts the clicked view's tag back to
 * the row data and passes it with its position to the listener. Clicks that AntiShake.check
 * reports are dropped. The last row gets a bottom margin taken from setBlankPadding.
 */
package com.altalia.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.ChooseVehicleModeContentData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public class PrivateLetterVehicleChoiceViewHolder extends BaseViewHolder<ChooseVehicleModeContentData> implements View.OnClickListener {

    /**
     * When check() returns true, onClick ignores the click.
     */
    private AntiShake mAntiShake = new AntiShake();
    private OnItemClickListener mOnItemClickListener;
    @BindView(R.id.pl_vehicle_choice_car_imageView)
    ImageView mImageView;
    @BindView(R.id.pl_vehicle_choice_name_textView)
    TextView mModeNameTextView;
    @BindView(R.id.pl_vehicle_choice_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.pl_vehicle_choice_score_textView)
    TextView mScoreTextView;
    @BindView(R.id.pl_vehicle_choice_price_hint_textView)
    TextView mPriceTextView;
    @BindView(R.id.pl_vehicle_choice_info_textView)
    TextView mInfoTextView;
    @BindView(R.id.pl_vehicle_choice_selected_imageView)
    ImageView mSelectedImageView;

    @BindDimen(R.dimen.pl_choice_vehicle_image_width)
    int mImageWidth;
    @BindDimen(R.dimen.pl_choice_vehicle_image_height)
    int mImageHeight;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindColor(R.color.theme_gray_color)
    int mGrayColor;
    @BindColor(R.color.orange_color)
    int mOrangeColor;
    @BindString(R.string.vehicle_price_fixed_str)
    String mPriceStr;
    @BindString(R.string.have_no)
    String mHaveNoStr;
    @BindString(R.string.vehicle_guide_price_str)
    String mGuidePriceStr;

    /**
     * Bottom margin for the last row. It stays 0 until setBlankPadding is called.
     */
    private int mBlankPadding;

    public PrivateLetterVehicleChoiceViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        // mImageView and the dimension fields are read right after super, so they must already be
        // filled when the super constructor returns.
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = mImageWidth;
        layoutParams.height = mImageHeight;
        mOnItemClickListener = onItemClickListener;
    }

    public void setBlankPadding(int blankPadding) {
        mBlankPadding = blankPadding;
    }

    @Override
    public void updateData(ChooseVehicleModeContentData chooseVehicleModeContentData, int position, int dataSize) {
        super.updateData(chooseVehicleModeContentData, position, dataSize);
        // The position is saved on the data so that onClick can report it straight from the tag.
        chooseVehicleModeContentData.position = position;
        itemView.setTag(chooseVehicleModeContentData);
        VehicleModeData modeData = chooseVehicleModeContentData.modeData;
        // Without model data only the tag and position are updated, and the views keep what an
        // earlier bind set.
        if (modeData == null) return;
        mModeNameTextView.setText(modeData.getName());
        ImageLoader.displayImage(mCtx, modeData.getPoster(), mImageView, mImageWidth, mImageHeight);

        // Each non-empty field is followed by "/", except level, which comes last with none. For
        // example, chassis "SUV", fuel empty, transmission "AT", people "5" and level "Compact"
        // give "SUV/AT/5/Compact".
        StringBuilder builder = new StringBuilder();
        String chassis = modeData.getChassis_name();
        if (!TextUtils.isEmpty(chassis)) {
            builder.append(chassis).append("/");
        }
        String fuel = modeData.getFuel_name();
        if (!TextUtils.isEmpty(fuel)) {
            builder.append(fuel).append("/");
        }
        String transmission = modeData.getTransmission_case_type();
        if (!TextUtils.isEmpty(transmission)) {
            builder.append(transmission).append("/");
        }
        String people_num = modeData.getPeople_num();
        if (!TextUtils.isEmpty(people_num)) {
            builder.append(people_num).append("/");
        }
        String level = modeData.getLevel_name();
        if (!TextUtils.isEmpty(level)) {
            builder.append(level);
        }
        mInfoTextView.setText(builder.toString());

        SpannableString spannableString;
        String price = modeData.getPrice();
        // length1 marks where the label ends. The label gets the gray colour and mTextSize1, and
        // the rest (the space plus the value) gets orange and mTextSize2. For a 4-character label
        // and a 10-character total, the spans are [0,4) and [4,10).
        int length1 = mGuidePriceStr.length();
        // An empty price, "0.00" or "0" shows the no-price string instead of a formatted price.
        if (TextUtils.isEmpty(price) || price.equals("0.00") || price.equals("0")) {
            spannableString = new SpannableString(mGuidePriceStr + " " + mHaveNoStr);
        } else {
            spannableString = new SpannableString(mGuidePriceStr + " " + StringUtils.format(mPriceStr, price));
        }
        int length2 = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(mGrayColor), 0, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mOrangeColor), length1, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize1), 0, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize2), length1, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPriceTextView.setText(spannableString);
        float score = modeData.getScore();
        mRatingBar.setRating(score);
        mScoreTextView.setText(String.valueOf(score));
        ViewUtils.setViewVisibility(mSelectedImageView, chooseVehicleModeContentData.isSelected ? View.VISIBLE : View.INVISIBLE);
        // Only position dataSize - 1 gets the blank padding. For example, with dataSize 5 only
        // position 4 gets it. Every other row is reset to 0 because holders are recycled.
        int bottom = position == dataSize - 1 ? mBlankPadding : 0;
        ViewUtils.setMargin(itemView, 0, 0, 0, bottom);
    }

    @OnClick(R.id.pl_vehicle_choice_main_layout)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) return;
        if (mOnItemClickListener != null) {
            // The cast assumes the clicked view's tag is the row data.
            ChooseVehicleModeContentData chooseVehicleModeContentData = (ChooseVehicleModeContentData) v.getTag();
            mOnItemClickListener.onItemClick(v, chooseVehicleModeContentData, chooseVehicleModeContentData.position);
        }
    }
}
