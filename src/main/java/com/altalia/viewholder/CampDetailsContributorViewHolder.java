/*
 * Shows who created a camp: a source title, the creator's circular avatar, nickname, author label,
 * and the creation time in the mCreateStr pattern. The avatar keeps the creator's AuthorData under
 * the common_tag tag. A tap reaches onClick through the binding's debouncing listener, passes the
 * holder's own antiShake check, and then opens that user's details page. The avatar size is fixed
 * once in the constructor; the other views are refilled on each bind.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * 营地-详情-贡献者
 */
public final class CampDetailsContributorViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData>
        implements View.OnClickListener {
    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.camp_details_contributor_imageView)
    ImageView mImageView;
    @BindView(R.id.camp_details_contributor_textView)
    TextView mTextView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.camp_details_contributor_sub_time_textView)
    TextView mTimeTextView;
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindString(R.string.camp_create_str)
    String mCreateStr;

    /**
     * Filters repeated avatar taps before navigation.
     */
    private AntiShake antiShake = new AntiShake();

    /**
     * mImageView and mAvatarSize are read here, so they must already be bound by the time the
     * superclass constructor returns.
     */
    public CampDetailsContributorViewHolder(View itemView) {
        super(itemView);
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mAvatarSize;
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData entity, int position) {
        super.updateData(entity, position);
        CampDetailsData campDetailsData = entity.campDetailsData;
        // Without details, the method returns and leaves the previous row contents in place.
        if (campDetailsData == null) {
            return;
        }
        mTitleTextView.setText(R.string.source_str);
        // Defaults to an empty string so a missing author shows a blank name. The avatar and its
        // tag are left untouched in that case.
        String nickName = "";
        AuthorData author = campDetailsData.getAuthor();
        if (author != null) {
            nickName = author.getNickname();
            mImageView.setTag(R.id.common_tag, author);
            String avtar = StringUtils.join(author.getAvatar(), "?x-oss-process=style/avatar");
            ImageLoader.displayCircleImage(mImageView.getContext(), avtar, mImageView, mAvatarSize);
        }
        mTextView.setText(nickName);
        ViewUtils.setRvUserInfo(author, mRvAuthorLabel);
        // The created_at value is inserted into the mCreateStr pattern.
        mTimeTextView.setText(StringUtils.format(mCreateStr, campDetailsData.getCreated_at()));
    }

    @Override
    @OnClick({R.id.camp_details_contributor_imageView})
    public void onClick(View v) {
        if (antiShake.check()) {
            return;
        }
        Object tag = v.getTag(R.id.common_tag);
        // The instanceof check skips navigation when no author has been tagged on this view.
        if (tag instanceof AuthorData) {
            AuthorData authorData = (AuthorData) tag;
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumpUserDetailsPage(v, authorData);
        }
    }
}
