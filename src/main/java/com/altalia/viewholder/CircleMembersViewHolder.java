/*
 * Shows one member of a circle as an avatar cell sized to a fifth of the usable screen width, or
 * as a special delete-member cell. updateData reads the CircleUsersData inside the item, keeps the
 * circle id in a field and puts the AuthorData in the avatar's tag. onClick reads both back to
 * open either the member-selection screen or the member's user page. Views and sizes are filled by
 * the companion binding class.
 */
package com.altalia.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.CircleMembersAdapter.CircleMembersData;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.circle.activity.CircleAboutActivity;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.business.circle.selectMember.view.SelectMemberActivity;
import com.altalia.other.utils.FLogUtils;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CircleUsersData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ViewUtils;

public class CircleMembersViewHolder extends BaseViewHolder<CircleMembersData> {

    @BindView(R.id.circle_members_user_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.circle_members_user_identity_textView)
    TextView mIdentityTextView;
    @BindView(R.id.circle_members_user_nickName_textView)
    TextView mNickNameTextView;

    @BindDimen(R.dimen.user_avatar_normal_size)
    int mImageSize;
    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;
    /**
     * Set by each updateData that carries user data and used by onClick for the delete cell; it
     * holds the most recently bound circle id.
     */
    private String mCircleId;

    public CircleMembersViewHolder(View itemView) {
        super(itemView);
        // Five cells share the screen width minus a standard margin on each side; e.g. if the call
        // returns 1080 and the margin is 30, (1080 - 60) / 5 = 204 pixels, with integer division
        // dropping any remainder.
        int itemWidthAndHeight = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - 2 * mStandardMargin) / 5;
        // itemView must already have layout params here or the next line throws; only the width is
        // changed and the height stays as laid out.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = itemWidthAndHeight;
    }

    @Override
    public void updateData(CircleMembersData data, int position) {
        super.updateData(data, position);
        FLogUtils.e("updateData", "position===" + position);
        CircleUsersData circleUsersData = data.circleUsersData;
        // On a missing user record the bind stops early and the views keep what the previous bind
        // showed.
        if (circleUsersData == null) {
            return;
        }

        mCircleId = circleUsersData.getCircleId();

        AuthorData authorData = circleUsersData.getUser();
        if (authorData == null) {
            return;
        }

        // An author whose id equals DELETE_TAG marks the delete-member cell, which gets a fixed
        // icon and no nickname instead of a loaded avatar.
        if (TextUtils.equals(CircleAboutActivity.DELETE_TAG, authorData.getId())) {
            mAvatarImageView.setImageResource(R.mipmap.delete_member_icon);
            mNickNameTextView.setVisibility(View.GONE);
        } else {
            mNickNameTextView.setVisibility(View.VISIBLE);
            ImageLoader.displayCircleImage(mCtx, authorData.getAvatar(), mAvatarImageView, mImageSize);
        }
        // onClick uses this tag to tell the delete cell from a real member.
        mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);

        // The identity label shows only for the circle leader.
        int goneVisibility = circleUsersData.isCircleLeader() ? View.VISIBLE : View.GONE;
        ViewUtils.setViewVisibility(mIdentityTextView, goneVisibility);

        mNickNameTextView.setText(authorData.getNickname());
    }

    @OnClick({R.id.circle_members_user_avatar_imageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_members_user_avatar_imageView:
                Object tag = view.getTag(R.id.glide_tag_imageView);
                // No tag means no author has been bound to this holder yet.
                if (tag == null) {
                    return;
                }
                if (TextUtils.equals(CircleAboutActivity.DELETE_TAG, ((AuthorData) tag).getId())) {
                    // The delete cell opens member selection for the circle of the last bind, with
                    // false as the third argument.
                    SelectMemberActivity.start(mCtx, mCircleId, false);
                } else {
                    new IntentUtils().jumpUserDetailsPage(view, (AuthorData) view.getTag(R.id.glide_tag_imageView));
                }
                break;

            default:
        }
    }
}
