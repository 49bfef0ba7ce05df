/*
 * Shows a horizontal row of user avatars from a search result, with tiles sized so that five fit
 * across. updateData takes the user list, and initUserLayout rebuilds the row from scratch on
 * every bind. Each user gets an inflated sub-item with an avatar and a nickname, and tapping the
 * avatar opens that user's page. The entry at index 4 becomes a "more" tile instead: it posts a
 * SearchMoreEBData event and ends the loop, so no more than five tiles ever appear.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.eb.bean.SearchMoreEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class SearchComplexUserViewHolder extends BaseViewHolder<RvCamperSearchComplexFragment.SearchComplexData> {

	@BindView(R.id.search_complex_user_content_layout)
	LinearLayout mUserContentLayout;

	@BindColor(R.color.colorBlue2)
	int blueColor;
	@BindColor(R.color.colorGray)
	int colorGray;

	@BindDimen(R.dimen.standard_s_micro_margin)
	int viewSize2;
	@BindDimen(R.dimen.standard_xx_margin)
	int viewSize20;

	private int mAvatarSize;
	private Context mContext;
	private LayoutInflater mLayoutInflater;

	public SearchComplexUserViewHolder(View view) {
		super(view);
		mContext = view.getContext();
		mLayoutInflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		// The tile size divides whatever DeviceUtils returns, minus six viewSize20 gaps and two
		// viewSize2 gaps, by five using integer division; e.g. 1080 - 6*40 - 2*4 = 832, and 832/5
		// = 166.
		mAvatarSize = (DeviceUtils.getScreenWidthAndHeight(mContext, true) - viewSize20 * 6 - viewSize2 * 2) / 5;
	}

	@Override
	public void updateData(RvCamperSearchComplexFragment.SearchComplexData object, int position) {
		super.updateData(object, position);
		// A null object leaves the previous tiles in place, because the row is cleared only inside
		// initUserLayout.
		if (object == null) {
			return;
		}
		ArrayList<AuthorData> userList = object.searchResultData.getUserlist();
		initUserLayout(userList);
	}

	private void initUserLayout(ArrayList<AuthorData> mAuthorDataArrayList) {
		// Holders are reused, so old tiles must be removed before new ones are added or they would
		// accumulate.
		if (mUserContentLayout.getChildCount() > 0) {
			mUserContentLayout.removeAllViews();
		}

		// A null or empty list hides the whole row.
		if (ListUtils.isEmpty(mAuthorDataArrayList)) {
			ViewUtils.setViewVisibility(mUserContentLayout, View.GONE);
			return;
		}

		ViewUtils.setViewVisibility(mUserContentLayout, View.VISIBLE);

		int size = mAuthorDataArrayList.size();

		AuthorData authorData;
		View authorView;
		ImageView avatarImageView;
		ImageView avatarCoverImageView;
		TextView nickNameTextView;
		// The fifth slot is shown as the "more" entry and ends the list
		for (int i = 0; i < size; i++) {
			authorData = mAuthorDataArrayList.get(i);

			// Inflating against mUserContentLayout without attaching gives the tile
			// LinearLayout.LayoutParams, which the cast before the break relies on.
			authorView = mLayoutInflater.inflate(R.layout.search_complex_user_sub_item, mUserContentLayout, false);
			avatarImageView = authorView.findViewById(R.id.avatar_image);
			avatarCoverImageView = authorView.findViewById(R.id.avatar_cover_image);
			// The user is stored on the avatar view and read back in the click handler, so one
			// listener class serves every tile.
			avatarImageView.setTag(R.id.glide_tag_imageView, authorData);

			// The tile, the avatar and the cover all share the same mAvatarSize square width.
			authorView.getLayoutParams().width = mAvatarSize;
			ViewGroup.LayoutParams layoutParams = avatarImageView.getLayoutParams();
			layoutParams.width = layoutParams.height = mAvatarSize;

			ViewGroup.LayoutParams coverParams = avatarCoverImageView.getLayoutParams();
			coverParams.width = coverParams.height = mAvatarSize;
			nickNameTextView = authorView.findViewById(R.id.search_complex_user_sub_textView);
			ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), avatarImageView, mAvatarSize);
			mUserContentLayout.addView(authorView);

			// At index 4 the user's avatar still loads underneath, but the visible cover, the
			// "more" label and the click handler replace the normal tile behaviour.
			if (i == 4) {
				ViewUtils.setViewVisibility(avatarCoverImageView, View.VISIBLE);
				avatarCoverImageView.setImageResource(R.drawable.avatar_more_cover_100_icon);
				avatarCoverImageView.setOnClickListener(new MyDebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						SearchMoreEBData searchMoreEBData = new SearchMoreEBData();
						// The event is posted on the default EventBus with jumpToIndex 3 for
						// whichever subscriber handles SearchMoreEBData.
						searchMoreEBData.jumpToIndex = 3;
						EventBus.getDefault().post(searchMoreEBData);
					}
				});
				nickNameTextView.setText(R.string.more_str);
				((LinearLayout.LayoutParams) authorView.getLayoutParams()).rightMargin = 0;
				// The line before this zeroes the right margin of this last tile; breaking here
				// means users after index 4 are never shown.
				break;
			} else {
				nickNameTextView.setText(authorData.getNickname());
				// The cover is hidden explicitly because the "more" tile sets it visible.
				ViewUtils.setViewVisibility(avatarCoverImageView, View.GONE);
				avatarImageView.setOnClickListener(new MyDebouncingOnClickListener() {
					@Override
					public void doClick(View v) {
						IntentUtils intentUtils = new IntentUtils();
						// The user comes from the clicked view's tag, which was set when the tile
						// was built.
						intentUtils.jumpUserDetailsPage(v, ((AuthorData) v.getTag(R.id.glide_tag_imageView)));
					}
				});

			}
		}
	}

}
