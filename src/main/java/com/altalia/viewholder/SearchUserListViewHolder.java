/*
 * Shows one user in a search result list: avatar, nickname, an author label, and a follow button
 * whose text and selected state reflect the follow relation. updateData stores the AuthorData as
 * the tag of the row and of the follow button, and onClick reads it back from the clicked view. A
 * tap on the row opens the user's detail page. A tap on the follow button goes to the
 * OnItemClickListener given at construction. mAntiShake filters clicks before either path runs.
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
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment.SearchComplexData;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public final class SearchUserListViewHolder extends BaseViewHolder<SearchComplexData> implements View.OnClickListener {
    private AntiShake mAntiShake = new AntiShake();
    @BindView(R.id.user_list_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.user_list_item_nickName_textView)
    TextView mNickNameTextView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.user_list_item_follow_textView)
    TextView mFollowTextView;
    @BindDimen(R.dimen.view_size_50)
    int mAvatarSize;

    private OnItemClickListener<AuthorData> mOnItemClickListener;
    private Context mContext;

    public SearchUserListViewHolder(View itemView, OnItemClickListener<AuthorData> listener) {
        super(itemView);
        mContext = itemView.getContext();
        mOnItemClickListener = listener;
        // This line reads mAvatarImageView and mAvatarSize, so both must already hold bound values
        // here; it forces the avatar into a square of that pixel size.
        ViewGroup.LayoutParams params = this.mAvatarImageView.getLayoutParams();
        params.width = params.height = mAvatarSize;
    }

    @Override
    public void updateData(SearchComplexData searchData, int position) {
        super.updateData(searchData, position);
        AuthorData authorData = searchData.authorData;
        // An item without author data returns early and leaves the row as previously bound.
        if (authorData == null) {
            return;
        }
        mFollowTextView.setTag(authorData);
        // The button is hidden on the signed-in user's own entry, found by comparing ids;
        // TextUtils.equals also counts two null ids as equal.
        if (TextUtils.equals(authorData.getId(), UserHelper.getInstance().getUserId())) {
            ViewUtils.setViewVisibility(mFollowTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mFollowTextView, View.VISIBLE);
            // Mutual follow is checked before plain follow, so it wins when both flags are set;
            // the button is selected only in the not-yet-followed state.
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
        // The avatar URL gets a fixed style query suffix appended and is shown as a circle sized
        // mAvatarSize.
        ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(),"?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);

        ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);

        mNickNameTextView.setText(authorData.getNickname());
    }

    @Override
    @OnClick({R.id.user_list_item_main_layout, R.id.user_list_item_follow_textView})
    public void onClick(View v) {
        // The click is dropped when mAntiShake.check() returns true.
        if (mAntiShake.check()) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.user_list_item_main_layout) {
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumpUserDetailsPage(v, (AuthorData) v.getTag());
        } else if (id == R.id.user_list_item_follow_textView) {
            if (mOnItemClickListener != null) {
                // The position argument is always 0; the listener gets the author from the tag
                // instead.
                mOnItemClickListener.onItemClick(v, (AuthorData) v.getTag(), 0);
            }
        }
    }
}
