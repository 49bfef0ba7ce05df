/*
 * Shows one recommended article as a compact card. The card holds the title, the first poster
 * image at a fixed size of one third of the usable screen width, the author's avatar and nickname,
 * and the read, like and comment counts styled in black. The constructor computes the image size
 * once and writes it, with the avatar size, into the views' layout params. updateData stores the
 * bean as the itemView tag. The click handler reads the bean back from the clicked view's tag and
 * opens the article detail screen with its id. The author row is hidden at the end of every bind.
 */
package com.altalia.article.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.main.R;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.article.detail.ArticleDetailContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.jaren.lib.view.LikeView;

/**
 * @description：文章详情的推荐文章
 */
public final class ArticleRecommendViewHolder extends BaseViewHolder<ArticleDetailContentData> {
	@BindView(R.id.home_info_user_layout)
	LinearLayout homeInfoUserLayout;               // 头像,用户名的父布局，用于隐藏
	@BindView(R.id.common_info_user_avatar_imageView)
	ImageView mAvatarImageView;                     // 影音-作者头像
	@BindView(R.id.common_info_user_nickName_textView)
	TextView mNickNameTextView;                     // 影音-作者昵称
	@BindView(R.id.album_recommend_content_textView)
	TextView mContentTextView;                      // 影音-内容
	@BindView(R.id.album_recommend_content_imageView)
	ImageView mContentImageView;                    // 影音-内容图片
	@BindView(R.id.album_recommend_content_play_imageView)
	ImageView mContentPlayImageView;                // 影音-播放图标
	@BindView(R.id.album_recommend_nickName_textView)
	TextView mContentNickNameTextView;              // 影音-作者昵称(操作区)
	@BindView(R.id.common_info_browse_num_textView)
	TextView mBrowseNumTextView;                    // 影音-浏览量
	@BindView(R.id.animation_view)
	LikeView mThumbAnimationView;                   // 影音-主动点赞按钮
	@BindView(R.id.common_info_thumbs_num_textView)
	TextView mThumbsNumTextView;                    // 影音-点赞量
	@BindView(R.id.common_info_comment_num_textView)
	TextView mCommentNumTextView;                   // 影音-评论量
	
	@BindDimen(R.dimen.user_avatar_middle_small_size)
	int mAvatarSize;
	@BindColor(R.color.theme_black_color)
	int mThemeBlackColor;
	@BindColor(R.color.colorYellow)
	int mColorYellow;
	@BindColor(R.color.colorGray)
	int mColorGray;
	/**
	 * Computed once in the constructor and passed to the image loader on every bind.
	 */
	private int mImageWidth;
	private int mImageHeight;

	/**
	 * check() returning true marks a repeated click, and onClick then ignores it.
	 */
	private AntiShake mAntiShake = new AntiShake();
	private Context mCtx;
	private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;
	
	/**
	 * For example, a 1080 px screen with a 30 px vertical margin gives (1080 - 60) / 3 = 340 px
	 * wide and 340 * 69 / 100 = 234 px high. Integer division truncates 234.6 to 234.
	 */
	public ArticleRecommendViewHolder(View itemView) {
		super(itemView);
		mCtx = itemView.getContext();
		// The existing params objects are changed in place to fix the avatar and image sizes
		// before the first layout.
		ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
		layoutParams.width = layoutParams.height = mAvatarSize;
		// 屏幕宽度去掉两侧边距后按3等分，即一张图片的宽度
		mImageWidth = (DeviceUtils.getScreenWidthAndHeight(mCtx, true)
				- mCtx.getResources().getDimensionPixelOffset(R.dimen.vertical_margin) * 2) / 3;
		mImageHeight = mImageWidth * 69 / 100;
		ViewGroup.LayoutParams layoutParams1 = mContentImageView.getLayoutParams();
		layoutParams1.width = mImageWidth;
		layoutParams1.height = mImageHeight;
	}
	
	@Override
	public void updateData(ArticleDetailContentData articleDetailContentData, int position) {
		super.updateData(articleDetailContentData, position);
		ArticleDetailBean articleDetailBean = articleDetailContentData.articleDetailBean;
		// The play icon is hidden on every bind.
		ViewUtils.setViewVisibility(mContentPlayImageView, View.GONE);
		String text = articleDetailBean.getTitle();
		AuthorData userInfoBean = articleDetailBean.getAuthor();
		mContentTextView.setText(text);
		// When the author is null, the avatar and both nickname views keep whatever the recycled
		// holder showed before.
		if (userInfoBean != null) {
			// The author is stored under a dedicated tag id so that it stays separate from other
			// tags on the view.
			mAvatarImageView.setTag(R.id.glide_tag_imageView, userInfoBean);
			ImageLoader.displayCircleImage(mCtx, StringUtils.join(userInfoBean.getAvatar(), "?x-oss-process=style/avatar"),
					mAvatarImageView, mAvatarSize);
			String nickName = userInfoBean.getNickname();
			mNickNameTextView.setText(nickName);
			mContentNickNameTextView.setText(nickName);
		}
		mBrowseNumTextView.setText(String.valueOf(articleDetailBean.getRead_num()));
		// The article id is tagged on the like-count view, and the thumbs branch of onClick
		// forwards that tag.
		mThumbsNumTextView.setTag(articleDetailBean.getId());
		mCommentNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_black_small_icon, 0, 0, 0);
		mCommentNumTextView.setTextColor(mThemeBlackColor);
		mBrowseNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.browse_black_small_icon, 0, 0, 0);
		mBrowseNumTextView.setTextColor(mThemeBlackColor);
		mThumbAnimationView.setDefaultIcon(drawable(R.drawable.thumbs_up_icon));
		// The like view is reset to unchecked without animation, so a recycled card does not keep
		// the previous item's like state.
		mThumbAnimationView.setCheckedWithoutAnimator(false);
		mThumbsNumTextView.setTextColor(mThemeBlackColor);
		mThumbsNumTextView.setText(String.valueOf(articleDetailBean.getCredit_num()));
		mCommentNumTextView.setText(String.valueOf(articleDetailBean.getReply_num()));
		
		String[] topic_image = articleDetailBean.getPoster();
		// Only the first poster is shown. When there is none, the image view, its pending load and
		// its loaded-url tag are cleared.
		if (topic_image != null && topic_image.length > 0) {
			String imageUrl = topic_image[0];
			// For example, "…/a.jpg" is loaded as "…/a.jpg?x-oss-process=style/list_s", with all
			// corners rounded, at the fixed image size.
			ImageLoader.displayImage(mCtx, StringUtils.join(imageUrl, "?x-oss-process=style/list_s"), mContentImageView, RoundedCornersTransformation.CornerType.ALL, mImageWidth, mImageHeight);
		} else {
			// The url tag is cleared together with Glide's pending request and the drawable, so a
			// recycled view shows neither a stale image nor a late one.
			mContentImageView.setTag(R.id.glide_tag_url_imageView, null);
			Glide.with(mContentImageView).clear(mContentImageView);
			mContentImageView.setImageDrawable(null);
		}
		// The bean is stored here for onClick to read back.
		itemView.setTag(articleDetailBean);
		// The author row is hidden after being filled, so only the nickname in the action area
		// stays visible.
		ViewUtils.setViewVisibility(homeInfoUserLayout, View.GONE);
	}
	
	/**
	 * May be set to null, in which case thumbs clicks are dropped.
	 */
	public void setOnDynamicsDetailsItemClickListener(OnDynamicsDetailsItemClickListener onDynamicsDetailsItemClickListener) {
		mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;
	}
	
	@OnClick(R.id.album_recommend_main_layout)
	public void onClick(View view) {
		if (mAntiShake.check()) {
			return;
		}
		switch (view.getId()) {
			case R.id.album_recommend_main_layout:   // 推荐的影音布局所有区域的点击事件
				ArticleDetailBean articleDetailBean = (ArticleDetailBean) view.getTag();
				Intent intent = new Intent(mCtx, ArticleDetailActivity.class);
				intent.putExtra("dynamics_id", String.valueOf(articleDetailBean.getId()));
				mCtx.startActivity(intent);
				break;
			case R.id.common_info_thumbs_num_textView:    // 点赞数
				// Forwards the article id tagged on the view to the listener, but only when a
				// listener is set.
				if (mOnDynamicsDetailsItemClickListener != null) {
					mOnDynamicsDetailsItemClickListener.onThumbsUpClick((String) view.getTag());
				}
				break;
		}
	}
	
}
