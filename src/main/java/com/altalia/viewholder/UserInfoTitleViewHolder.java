/*
 * Shows the header of a user's profile list. It shows the avatar, the nickname with a gender icon
 * and the follow and fan counts, with all but their last two characters in black. A
 * follow-relation button is hidden when the profile belongs to the signed-in user. The constructor
 * sizes the avatar, gives it a negative bottom margin equal to its size and pads the content
 * layout's top by the same amount. The follow and fan views carry the count and the user id as
 * tags. onClick reads these to open the follow/fans list, or it reports a follow-relation click to
 * the listener.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.listener.action.DynamicsActionListener;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.model.item.DynamicsItem;
import com.altalia.glide.image.ImageLoader;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.UserManager;
import com.altalia.utils.ViewUtils;
import com.altalia.home.mine.MyFollowFansActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;

public class UserInfoTitleViewHolder extends BaseViewHolder<DynamicsItem> implements View.OnClickListener {

	//点击事件消抖
	private ClickGuard clickFilter = new ClickGuard();

	@BindView(R.id.user_info_title_avatar_imageView)
	ImageView mAvatarImageView;
	@BindView(R.id.user_info_title_nickName_textView)
	TextView mNickNameTextView;
	@BindView(R.id.user_info_title_follow_textView)
	TextView mFollowTextView;
	@BindView(R.id.user_info_title_fans_textView)
	TextView mFansTextView;
	@BindView(R.id.user_info_title_follow_relation_textView)
	TextView mFollowRelationTextView;

	@BindView(R.id.user_info_title_content_layout)
	View mContentLayout;

	@BindString(R.string.follow_joint_str)
	String mFollowJointStr;
	@BindString(R.string.fans_joint_str)
	String mFansJointStr;
	@BindColor(R.color.colorCommonBlack)
	int mColorBlack;
	@BindDimen(R.dimen.user_avatar_bigger_size)
	int mAvatarBigSize;
	@BindDimen(R.dimen.vertical_margin)
	int mVerticalMargin;

	private DynamicsActionListener actionListener;

	public UserInfoTitleViewHolder(View itemView, DynamicsActionListener actionListener) {
		super(itemView);
		this.actionListener = actionListener;

		// This reads bound fields, so the view fields and dimensions must already be set when
		// super returns. The cast also requires the avatar's parent to be a RelativeLayout.
		RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mAvatarImageView.getLayoutParams();
		mLayoutParams.width = mLayoutParams.height = mAvatarBigSize;
		// With a 120 px size, the avatar is 120 by 120 with a -120 bottom margin. The content
		// layout gets 120 px of top padding to match.
		mLayoutParams.bottomMargin = -mAvatarBigSize;

		mContentLayout.setPadding(mVerticalMargin, mAvatarBigSize, mVerticalMargin, 0);
	}

	@Override
	public void bind(DynamicsItem data, int bindPosition) {
		super.bind(data, bindPosition);
		AuthorData itemData = data.author;
		// With no author, nothing is updated, so a reused holder keeps the previous header.
		if (itemData == null) {
			return;
		}

		ImageLoader.loadAvatar(mAvatarImageView.getContext(), itemData.getAvatar(), mAvatarImageView, mAvatarBigSize);
		mNickNameTextView.setText(itemData.getNickname());
		mNickNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, itemData.isWomen() ? R.mipmap.woman_icon : R.mipmap.man_icon, 0);

		String userId = itemData.getId();

		String followNum = String.valueOf(itemData.getFollow_num());
		String follow = StringUtils.format(mFollowJointStr, new Object[]{followNum});
		SpannableString foSp = new SpannableString(follow);
		// The black span covers characters 0 to length - 2, so the last two keep the default
		// color. A 6-character text is tinted on characters 0 to 3. The formatted text needs at
		// least two characters, or setSpan rejects the range.
		foSp.setSpan(new ForegroundColorSpan(mColorBlack), 0, follow.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mFollowTextView.setText(foSp);
		// The untagged slot holds the count string and the keyed slot holds the user id. onClick
		// reads both for the list screen.
		mFollowTextView.setTag(followNum);
		mFollowTextView.setTag(R.id.glide_tag_imageView, userId);

		String fansNum = String.valueOf(itemData.getFans_num());
		String fans = StringUtils.format(mFansJointStr, new Object[]{fansNum});
		SpannableString faSp = new SpannableString(fans);
		faSp.setSpan(new ForegroundColorSpan(mColorBlack), 0, fans.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mFansTextView.setText(faSp);
		mFansTextView.setTag(fansNum);
		mFansTextView.setTag(R.id.glide_tag_imageView, userId);

		// TextUtils.equals treats two nulls as equal, so a missing id with no signed-in user also
		// hides the button.
		if (TextUtils.equals(itemData.getId(), UserManager.getInstance().getUserId())) {
			ViewUtils.setVisibility(mFollowRelationTextView, View.GONE);
		} else {
			// A mutual follow is checked before a one-way follow. Only the not-followed case
			// leaves the button selected.
			if (itemData.isFollowedEach()) {
				mFollowRelationTextView.setSelected(false);
				mFollowRelationTextView.setText(R.string.followed_each_str);
			} else if (itemData.isFollowed()){
				mFollowRelationTextView.setSelected(false);
				mFollowRelationTextView.setText(R.string.followed_str);
			} else {
				mFollowRelationTextView.setSelected(true);
				mFollowRelationTextView.setText(R.string.follow_str);
			}
		}
	}

	@Override
	@OnClick({R.id.user_info_title_follow_textView, R.id.user_info_title_fans_textView, R.id.user_info_title_follow_relation_textView})
	public void onClick(View v) {
		if (clickFilter.isFastClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.user_info_title_follow_relation_textView:
				if (actionListener != null) {
					// No author data is passed; the listener receives null.
					actionListener.onFollowRelationClick(null);
				}
				break;
			case R.id.user_info_title_fans_textView:
			case R.id.user_info_title_follow_textView:
				Activity context = CustomerActivityManager.getInstance().getCurrentActivity();
				// If the network check fails, no list screen is opened.
				if (!NetWorkUtils.isNetworkAvailable(context, true)) {
					break;
				}
				Intent intent = new Intent(context, MyFollowFansActivity.class);
				intent.putExtra("fans_follows_num", (String) v.getTag());
				// True when the fans view was clicked and false for the follow view.
				intent.putExtra("fans_or_follows", !(R.id.user_info_title_fans_textView != v.getId()));
				String userId = (String) v.getTag(R.id.glide_tag_imageView);
				intent.putExtra("userId", userId);
				context.startActivity(intent);
				break;
		}
	}
}
