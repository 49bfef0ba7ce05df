/*
 * Renders one owner review: avatar and nickname with a gender icon, an owner label, landing price,
 * purchase time and place, a styled score with a rating bar, optional most and least satisfied
 * blocks, the publish date and photos. updateData leaves its data in view tags, and onClick reads
 * them back. The author sits under a keyed tag on the avatar, and the review sits on the sub
 * layout for its navigation target. Repeated taps are dropped through the AntiShake check.
 */
package com.altalia.viewholder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.VehiclePraiseInnerData;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.VehiclePraiseData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * 车型里的口碑的child item view holder
 * 口碑的评价详情
 */
public class VehiclePraiseScoreItemViewHolder extends BaseViewHolder<VehiclePraiseInnerData> implements View.OnClickListener {
    /**
     * Shown as a square of mAvatarSize: the constructor sets both sides, and displayCircleImage is
     * given the same size.
     */
    @BindView(R.id.praise_score_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.praise_score_item_nickName_textView)
    TextView mNickNameTextView;
    @BindView(R.id.praise_score_item_nickName_sub_textView)
    TextView mRvAuthorLabel;
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindView(R.id.praise_score_item_landing_price_textView)
    TextView mLandingPriceTextView;
    @BindView(R.id.praise_score_item_purchase_time_textView)
    TextView mPurchaseTimeTextView;
    @BindView(R.id.praise_score_item_purchase_location_textView)
    TextView mPurchaseLocationTextView;
    @BindView(R.id.praise_score_item_value_textView)
    TextView mScoreValueTextView;
    @BindView(R.id.praise_score_item_value_ratingBar)
    RatingBar mScoreValueRatingBar;
    @BindView(R.id.praise_score_item_most_satisfied_content_linearLayout)
    View mSatisfiedContentLayout;
    @BindView(R.id.praise_score_item_most_satisfied_content_textView)
    TextView mSatisfiedContentTextView;
    @BindView(R.id.praise_score_item_dissatisfied_content_linearLayout)
    View mDissatisfiedContentLayout;
    @BindView(R.id.praise_score_item_dissatisfied_content_textView)
    TextView mDissatisfiedContentTextView;
    @BindView(R.id.praise_score_item_publish_date_textView)
    TextView mPublishDateTextView;
    @BindView(R.id.praise_score_item_sub_layout)
    View mItemSubLayout;
    @BindView(R.id.praise_score_item_images_viewStub)
    ViewStub mImagesViewStub;
    @BindDimen(R.dimen.text_size11)
    int mTextSize11;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;
    @BindColor(R.color.theme_black_color)
    int mBlackColor;
    @BindColor(R.color.theme_gray_color)
    int mGrayColor;
    private AntiShake antiShake = new AntiShake();
    /**
     * Stays null until the first bind inflates the photo stub. A ViewStub can inflate only once,
     * so a non-null value means this layout is reused.
     */
    private LinearLayout mImagesLinearLayout;
    @BindString(R.string.landing_price_str)
    String mLandingPriceStr;
    @BindString(R.string.purchase_time_str)
    String mPurchaseTimeStr;
    @BindString(R.string.purchase_location_str)
    String mPurchaseLocationStr;
    @BindString(R.string.score_joint_str)
    String mScoreJointStr;

    public VehiclePraiseScoreItemViewHolder(View itemView) {
        super(itemView);
        // Width and height are set on the existing params before the first layout, which makes the
        // avatar a square of mAvatarSize pixels.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;
    }

    @Override
    public void updateData(VehiclePraiseInnerData vehiclePraiseInnerData, int currentPosition) {
        super.updateData(vehiclePraiseInnerData, currentPosition);
        VehiclePraiseData praiseData = vehiclePraiseInnerData.vehiclePraiseData;
        // With no review in the entry, the method returns before any view or tag is touched.
        if (praiseData == null) return;
        // onClick reads this tag back from the sub layout to follow the review's navigation data.
        mItemSubLayout.setTag(praiseData);

        AuthorData user = praiseData.getUser();
        // When the user is null, the avatar, nickname and owner label keep whatever they last
        // showed.
        if (user != null) {
            //头像
            ImageLoader.displayCircleImage(mCtx, user.getAvatar(), mAvatarImageView, mAvatarSize);
            // Stored under the glide_tag_imageView key rather than as the plain tag; onClick reads
            // it back with the same key.
            mAvatarImageView.setTag(R.id.glide_tag_imageView, user);
            //昵称
            mNickNameTextView.setText(user.getNickname());
            // The icon goes on the right side: the woman icon when isWomen() is true, otherwise
            // the man icon.
            mNickNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, user.isWomen() ? R.drawable.woman_new_icon : R.drawable.man_new_icon, 0);
            //车主文字
            ViewUtils.setRvUserInfo(user, mRvAuthorLabel);
        }
        //落地价格
        mLandingPriceTextView.setText(getPurchaseInfoStr(praiseData.getBuy_price(), mLandingPriceStr));
        //购车时间
        mPurchaseTimeTextView.setText(getPurchaseInfoStr(praiseData.getBuy_at(), mPurchaseTimeStr));
        //购车地点
        mPurchaseLocationTextView.setText(getPurchaseInfoStr(praiseData.getBuy_city(), mPurchaseLocationStr));
        //评分
        float praise = praiseData.getPraise();
        // The score is written as a float, so 4.5f gives "4.5" and 4f gives "4.0", both of length
        // 3. The spans below assume the formatted text starts with these digits: they make the
        // digits large, bold and in the number font, and set the rest to mTextSize1.
        String praiseStr = String.valueOf(praise);
        int praiseStrLength = praiseStr.length();
        SpannableString valueStr = new SpannableString(StringUtils.format(mScoreJointStr, praiseStr));
        //文字大小
        valueStr.setSpan(new AbsoluteSizeSpan(mTextSize11), 0, praiseStrLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //字体
        valueStr.setSpan(FontsUtils.getInstance().getNumTypefaceSpan(), 0, praiseStrLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字风格-粗体
        valueStr.setSpan(new StyleSpan(Typeface.BOLD), 0, praiseStrLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字大小
        valueStr.setSpan(new AbsoluteSizeSpan(mTextSize1), praiseStrLength, valueStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mScoreValueTextView.setText(valueStr);
        mScoreValueRatingBar.setRating(praise);
        //最满意内容
        String satisfied = praiseData.getSatisfied();
        // A null or empty text hides the whole block with View.GONE, so it takes up no space.
        if (TextUtils.isEmpty(satisfied)) {
            //隐藏布局
            ViewUtils.setViewVisibility(mSatisfiedContentLayout, View.GONE);
        } else {
            //显示布局
            ViewUtils.setViewVisibility(mSatisfiedContentLayout, View.VISIBLE);
            mSatisfiedContentTextView.setText(satisfied);
        }
        //最不满意内容
        String dissatisfied = praiseData.getDissatisfied();
        // Follows the same rule as the satisfied block.
        if (TextUtils.isEmpty(dissatisfied)) {
            ViewUtils.setViewVisibility(mDissatisfiedContentLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mDissatisfiedContentLayout, View.VISIBLE);
            mDissatisfiedContentTextView.setText(dissatisfied);
        }
        //发布时间
        mPublishDateTextView.setText(praiseData.getCreated_at());
        // Only the first bind inflates the stub; the container is then looked up as
        // common_linearLayout in the item view.
        if (mImagesLinearLayout == null) {
            //图片
            mImagesViewStub.inflate();
            mImagesLinearLayout = itemView.findViewById(R.id.common_linearLayout);
        }
        ViewUtils.createImagesUI(mImagesLinearLayout, praiseData.getPhotos(), mStandardMargin, false, vehiclePraiseInnerData, null);
    }

    /**
     * Builds a two-line label, with the value on the first line and the title on the second.
     * Example: "12.5" with title T gives "12.5\nT"; indices 0–3 get mTextSize2 and black, index 4
     * is the newline, and index 5 to the end gets gray and mTextSize1. A null value becomes empty
     * so that the lengths still line up.
     */
    private SpannableString getPurchaseInfoStr(String keyStr, String title) {
        keyStr = keyStr == null ? "" : keyStr;
        int keyStrLength = keyStr.length();
        SpannableString spannableString = new SpannableString(keyStr + "\n" + title);
        int spanLength = spannableString.length();
        //大小
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize2), 0, keyStrLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //前景颜色
        spannableString.setSpan(new ForegroundColorSpan(mBlackColor), 0, keyStrLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // keyStrLength + 1 skips the newline, so the gray span starts at the title.
        spannableString.setSpan(new ForegroundColorSpan(mGrayColor), keyStrLength + 1, spanLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //大小
        spannableString.setSpan(new AbsoluteSizeSpan(mTextSize1), keyStrLength + 1, spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick({R.id.praise_score_item_avatar_imageView, R.id.praise_score_item_sub_layout})
    @Override
    public void onClick(View v) {
        if (antiShake.check()) {//防抖处理
            return;
        }
        // Avatar taps open the author stored under the keyed tag; the only other bound view here
        // is the sub layout.
        if (v.getId() == R.id.praise_score_item_avatar_imageView) {
            AuthorData author = (AuthorData) v.getTag(R.id.glide_tag_imageView);
            // jumpUserDetailsPage is an instance method, so a new IntentUtils is made for each
            // tap, while jumpByNavigationData below is static.
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumpUserDetailsPage(v, author);
        } else {
            VehiclePraiseData praiseData = (VehiclePraiseData) v.getTag();
            // A missing tag, for example before any bind with a review, does nothing.
            if (praiseData != null) {
                IntentUtils.jumpByNavigationData(praiseData.getNavigation());
            }
        }
    }
}
