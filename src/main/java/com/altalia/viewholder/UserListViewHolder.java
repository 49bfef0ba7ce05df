/*
 * Binds one author row in a user list: an avatar, a nickname, a label, and a follow button whose
 * text reflects the follow state. updateData stores the AuthorData as a tag on the follow button
 * and on the item view, and onClick later reads it back from the clicked view. A tap on the follow
 * button is passed to the OnItemClickListener. A tap on the main layout opens the user's detail
 * page through IntentUtils. Both tap paths are gated by the same AntiShake instance.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public final class UserListViewHolder extends BaseViewHolder<AuthorData> implements View.OnClickListener {

    @BindView(R.id.user_list_item_avatar_imageView) ImageView mAvatarImageView;
    @BindView(R.id.user_list_item_nickName_textView) TextView mNickNameTextView;
    @BindView(R.id.rv_author_label) TextView mRvAuthorLabel;
    @BindView(R.id.user_list_item_follow_textView) TextView mFollowTextView;

    /**
     * Used both as the avatar's width and height and as the size passed to the circular image
     * loader.
     */
    @BindDimen(R.dimen.user_avatar_small_size) int mAvatarSize;

    private Context mContext;
    private OnItemClickListener<AuthorData> mOnItemClickListener;
    private AntiShake mAntiShake;

    public UserListViewHolder(View view, OnItemClickListener<AuthorData> onItemClickListener) {
        super(view);
        mAntiShake = new AntiShake();
        mContext = view.getContext();
        mOnItemClickListener = onItemClickListener;
        // Makes the avatar square at mAvatarSize; this relies on the binding having filled
        // mAvatarImageView and mAvatarSize during super(view).
        ViewGroup.LayoutParams params = mAvatarImageView.getLayoutParams();
        params.width = params.height = mAvatarSize;
    }

    @Override
    public void updateData(final AuthorData authorData, int position) {
        super.updateData(authorData, position);
        // Runs before the null check, so the label is updated even when authorData is null.
        ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        if (authorData == null) {
            // On null nothing else is touched, so the text, tags and follow button keep whatever a
            // previous bind left in them.
            return;
        }

        // The tag is set before the self check, so a hidden follow button still carries the row's
        // data.
        mFollowTextView.setTag(authorData);
        // Compares the row's id with the logged-in user's id using TextUtils.equals, which also
        // treats two nulls as equal.
        if (TextUtils.equals(authorData.getId(), UserHelper.getInstance().getUserId())) {
            // 如果是自己，就隐藏关注按钮
            ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mFollowTextView, View.VISIBLE);
            // Mutual follow is checked before plain follow, so an author flagged as both shows the
            // mutual text; only the not-followed state leaves the button selected.
            if (authorData.isFollowedEach()) {
                mFollowTextView.setSelected(false);
                mFollowTextView.setText(R.string.followed_each_str);
            } else if (authorData.isFollowed()) {
                mFollowTextView.setSelected(false);
                mFollowTextView.setText(R.string.followed_str);
            } else {
                mFollowTextView.setSelected(true);
                mFollowTextView.setText(R.string.follow_str);
            }
        }

        itemView.setTag(authorData);
        // The avatar URL is the author's avatar with a fixed image-processing style query
        // appended, loaded as a circle at mAvatarSize.
        ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"),
                mAvatarImageView, mAvatarSize);
        mNickNameTextView.setText(authorData.getNickname());
    }

    @OnClick({R.id.user_list_item_follow_textView, R.id.user_list_item_main_layout})
    @Override
    public void onClick(View view) {
        // One AntiShake instance guards both click targets, so a rapid tap on either one can
        // suppress the other.
        if (mAntiShake.check()) {
            return;
        }

        switch (view.getId()) {
            case R.id.user_list_item_follow_textView:
                if (mOnItemClickListener != null) {
                    // The item is taken from the follow button's tag, and position is always
                    // passed as 0 rather than the row index.
                    mOnItemClickListener.onItemClick(view, (AuthorData) view.getTag(), 0);
                }
                break;

            case R.id.user_list_item_main_layout:
                // The AuthorData is taken from the main layout's own tag, so that layout must hold
                // an AuthorData by the time it is clicked.
                new IntentUtils().jumpUserDetailsPage(view, (AuthorData) view.getTag());
                break;
        }
    }

}
