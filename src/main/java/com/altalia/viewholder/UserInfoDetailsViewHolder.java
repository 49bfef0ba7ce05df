/*
 * Renders one post in a user's list. bind takes the item's DynamicsData and AuthorData, shows or
 * hides the location and content, formats the read count and styles the praise counter by
 * isFollowed. It also loads the avatar and rebuilds the image area from scratch. Clicks reach
 * onClick, which first passes through this holder's ClickGuard. A main-layout click opens the post
 * details with the post id. A praise click hands the DynamicsData tagged on the counter to the
 * listener. Each generated image carries the whole URL array and its index as tags, and its click
 * goes to MapNavigator. The annotated fields are filled by the matching ViewBinding class.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.home.rv.camper.RvDynamicsDetailsActivity;
import com.altalia.home.rv.camper.UserInfoDetailsActivity;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MapNavigator;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;

/**
 * Implements View.OnClickListener so the binding's listeners can forward clicks here.
 */
public final class UserInfoDetailsViewHolder extends BaseViewHolder<UserInfoDetailsActivity.ListItem> implements View.OnClickListener {

	private Context context;
	/**
	 * Root view of the item. Its tag is set to the post id on every bind.
	 */
	private View itemView;
    private ImagePreviewClickListener imagePreviewListener;
	//点击事件消抖
	private ClickGuard clickFilter = new ClickGuard();

	@BindView(R.id.user_info_details_item_avatar_imageView)
	ImageView mAvatarImageView;
	@BindView(R.id.user_info_details_item_user_info_textView)
	TextView mNickNameTextView;
	@BindView(R.id.user_info_details_item_user_info_time_textView)
	TextView mTimeTextView;
	@BindView(R.id.user_info_details_item_location_textView)
	TextView mLocationTextView;
	@BindView(R.id.user_info_details_item_more_imageView)
	ImageView mMoreImageView;

	@BindView(R.id.user_info_details_item_content_textView)
	TextView mContentTextView;
	@BindView(R.id.user_info_details_item_images_layout)
	LinearLayout mImagesLayout;
	@BindView(R.id.user_info_details_item_read_num_textView)
	TextView mReadNumTextView;
	@BindView(R.id.user_info_details_item_praise_num_textView)
	TextView mPraiseNumTextView;
	@BindView(R.id.user_info_details_item_comment_num_textView)
	TextView mCommentNumTextView;

	@BindColor(R.color.colorGray)
	int mColorGray;
	@BindColor(R.color.colorYellow)
	int mColorYellow;
	@BindDimen(R.dimen.user_avatar_small_size)
	int mAvatarSize;//头像大小
	@BindString(R.string.read_num_str)
	String mReadNumStr;
    /**
     * May be null; a praise click is then ignored.
     */
    private UserInfoDetailsActivity.DynamicsActionListener listener;

    public UserInfoDetailsViewHolder(View view, UserInfoDetailsActivity.DynamicsActionListener listener) {
		super(view);
		context = view.getContext();
		itemView = view;
        imagePreviewListener = new ImagePreviewClickListener();
        this.listener = listener;
	}

	@Override
	public void bind(UserInfoDetailsActivity.ListItem data, int bindPosition) {
		super.bind(data, bindPosition);
        // data.dynamics is read without a null check, so every item passed to this holder must
        // carry a DynamicsData.
        DynamicsData dynamicsData = data.dynamics;

        String address = dynamicsData.getAddress();
        // Holders are reused, so visibility is set in both branches. Otherwise a hidden or shown
        // state from an earlier post would carry over.
        if (TextUtils.isEmpty(address)) {
	        ViewUtils.setVisibility(mLocationTextView, View.GONE);
        }else {
            ViewUtils.setVisibility(mLocationTextView, View.VISIBLE);
            mLocationTextView.setText(address);
        }

		// The post id is stored as the root's tag. The main-layout branch of onClick casts the
		// clicked view's tag to String.
		itemView.setTag(dynamicsData.getId());

		String content = dynamicsData.getContent();
		if (TextUtils.isEmpty(content)) {
			ViewUtils.setVisibility(mContentTextView, View.GONE);
		} else {
			ViewUtils.setVisibility(mContentTextView, View.VISIBLE);
			mContentTextView.setText(content);
		}

		// mReadNumStr is used as a format with one argument. A read count of 42 is passed in as
		// the string "42".
		mReadNumTextView.setText(StringUtils.format(mReadNumStr, new Object[]{String.valueOf(dynamicsData.getRead_num())}));

		// The whole DynamicsData is tagged here, so a praise click can pass it to the listener
		// without looking it up.
		mPraiseNumTextView.setTag(dynamicsData);

		boolean isFollowed = dynamicsData.isFollowed();
		// isFollowed chooses the filled icon with yellow text or the outline icon with gray text.
		// Both branches set both, so a reused view never keeps the old style.
		if (isFollowed) {
			mPraiseNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_thumbs_up_icon, 0, 0, 0);
			mPraiseNumTextView.setTextColor(mColorYellow);
		} else {
			mPraiseNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumbs_up_icon, 0, 0, 0);
			mPraiseNumTextView.setTextColor(mColorGray);
		}
		mPraiseNumTextView.setText(String.valueOf(dynamicsData.getCredit_num()));

		mCommentNumTextView.setText(String.valueOf(dynamicsData.getReply_num()));

        AuthorData authorData = data.author;
        // With no author, the avatar and nickname are not touched, so a reused holder still shows
        // the previous post's author.
        if (authorData != null) {
            String avatar = authorData.getAvatar();
            ImageLoader.loadAvatar(context, avatar, mAvatarImageView, mAvatarSize);

			String nickName = authorData.getNickname();
			mNickNameTextView.setText(nickName);
        }

		String timeStr = dynamicsData.getPublish_date();
		mTimeTextView.setText(timeStr);

		loadImages(dynamicsData.getImg());

	}

    /**
     * Rebuilds the image area on every bind, because the layout may still hold images from a
     * reused item. A null or empty array leaves the area empty. A single image is shown at content
     * width with its natural height. Two or more become rows of square thumbnails, at most three
     * per row.
     */
    private void loadImages(String[] images) {
        if (mImagesLayout.getChildCount() > 0) {
	        mImagesLayout.removeAllViews();
        }
        if (ListUtils.isEmpty(images)) {
            return;
        }
        Resources mResources = context.getResources();
        int mScreenWidth = ScreenUtils.getScreenWidth(context, true);
        int verticalMargin = mResources.getDimensionPixelOffset(R.dimen.vertical_margin);
        // Content width is the screen width minus a margin on each side. For example, 1080 px with
        // 30 px margins gives 1020.
        int sLeftWidth = mScreenWidth - (verticalMargin * 2);
        int size = images.length;
        if (size == 1) {
            ImageView imageView = new ImageView(context);
            // The array and the index are stored as tags on the image, so the preview click knows
            // which picture was tapped.
            imageView.setTag(R.id.glide_tag_second_imageView, images);
            imageView.setTag(R.id.glide_tag_imageView, 0);
            imageView.setOnClickListener(imagePreviewListener);
	        LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(sLeftWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(ivLayoutParams);
            int width = ScreenUtils.getScreenWidth(context, false);
            // The full-size variant is requested by appending "_large" to the stored path.
            ImageLoader.loadFitWidthImage(context, StringUtils.concat(new Object[]{images[0], "_large"}), imageView, width);
            mImagesLayout.addView(imageView);
        } else {
            int margin = mResources.getDimensionPixelOffset(R.dimen.standard_micro_margin);
            // Three squares plus two gaps fill the content width. With a 1080 px screen, 30 px
            // side margins and a 6 px gap, the size is (1080 - 72) / 3 = 336. Then 3*336 + 2*6 =
            // 1020, which matches the single-image width. Integer division drops any remainder.
            int iv_size = (mScreenWidth - ((verticalMargin + margin) * 2)) / 3;
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(llLayoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            mImagesLayout.addView(linearLayout);
            for (int i = 0; i < size; i++) {
                String image = images[i];
                // Empty entries are skipped, but the loop index is still used for the tag, so
                // indexes match positions in the original array.
                if (TextUtils.isEmpty(image)) {
                    continue;
                }
                int childCount = linearLayout.getChildCount();
                // A new row starts once the current row holds three images. Five images become a
                // row of 3 and a row of 2.
                if (childCount == 3) {
                    linearLayout = new LinearLayout(context);
	                linearLayout.setLayoutParams(llLayoutParams);
	                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mImagesLayout.addView(linearLayout);
                }
                ImageView imageView = new ImageView(context);
                imageView.setTag(R.id.glide_tag_second_imageView, images);
                imageView.setTag(R.id.glide_tag_imageView, i);
                imageView.setOnClickListener(imagePreviewListener);
	            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	            LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(iv_size, iv_size);
                // Index 0 gets a right gap. For later indexes, the gap is dropped when (i + 1) is
                // a multiple of 3, so i = 2, 5, 8 end their rows flush.
                if (i > 0) {
	                ivLayoutParams.rightMargin = (i + 1) % 3 == 0 ? 0 : margin;
                } else {
	                ivLayoutParams.rightMargin = margin;
                }
	            // Every thumbnail gets a top gap, so there is spacing above each row, including
	            // the first.
	            ivLayoutParams.topMargin = margin;
                imageView.setLayoutParams(ivLayoutParams);
                // Thumbnails load the "_small" variant of the path, sized to the square edge.
                ImageLoader.loadThumbnail(context, StringUtils.concat(new Object[]{image, "_small"}), imageView, iv_size);
                linearLayout.addView(imageView);
            }
        }
    }

	@Override
	@OnClick({R.id.user_info_details_item_praise_num_textView ,R.id.user_info_details_item_main_layout})
	public void onClick(View view) {
		// A click that ClickGuard reports as too fast is dropped before any navigation.
		if (clickFilter.isFastClick()) {
			return;
		}

		int id = view.getId();
		if (id == R.id.user_info_details_item_main_layout) {
            // The details screen is started from the activity tracked by CustomerActivityManager,
            // not from the holder's own context.
            Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
            Intent intent = new Intent(activity, RvDynamicsDetailsActivity.class);
			String dynamicsId = (String) view.getTag();
			intent.putExtra("dynamics_id", dynamicsId);
            activity.startActivity(intent);
		} else {
			if (listener != null) {
				listener.onPraiseClick(((DynamicsData) view.getTag()));
			}
		}
	}

    //------------------------------------------图片点击事件--------------------------------
    private static class ImagePreviewClickListener extends SafeClickListener {
        @Override
        public void onSafeClick(View v) {
            // The clicked view carries the array and index tags set in loadImages, and handleClick
            // receives that view.
            new MapNavigator().handleClick(v);
        }
    }
}
