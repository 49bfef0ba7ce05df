/*
 * Fills a recommended-content row with a title, the author's avatar and nickname, read, comment
 * and like counts, and a thumbnail poster with a play badge for video items. Tapping the main
 * layout opens the item's details page. The constructor sizes the avatar as a square and the
 * thumbnail as a third of the screen dimension less margins, once per holder. updateData resets
 * icons, colors and the like state on every bind because a holder can be rebound. It stores the
 * item on itemView and its id on the likes text for onClick, which forwards thumbs-up clicks to an
 * optional listener.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.glide.image.RoundedCornersTransformation;
import com.altalia.main.R;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.jaren.lib.view.LikeView;

public final class AlbumRecommendViewHolder extends BaseViewHolder<DynamicsDetailsContentData>
  implements View.OnClickListener {

  @BindView(R.id.album_recommend_content_textView) TextView mContentTextView;
  @BindView(R.id.album_recommend_nickName_textView) TextView mContentNickNameTextView;
  @BindView(R.id.album_recommend_content_imageView) ImageView mContentImageView;
  @BindView(R.id.album_recommend_content_play_imageView) ImageView mContentPlayImageView;

  @BindView(R.id.home_info_user_layout) LinearLayout homeInfoUserLayout;
  @BindView(R.id.common_info_user_avatar_imageView) ImageView mAvatarImageView;
  @BindView(R.id.common_info_user_nickName_textView) TextView mNickNameTextView;
  @BindView(R.id.common_info_browse_num_textView) TextView mBrowseNumTextView;
  @BindView(R.id.common_info_comment_num_textView) TextView mCommentNumTextView;
  @BindView(R.id.common_info_thumbs_num_textView) TextView mThumbsNumTextView;
  @BindView(R.id.animation_view) LikeView mThumbAnimationView;

  @BindColor(R.color.colorGray) int mColorGray;
  @BindColor(R.color.colorYellow) int mColorYellow;
  @BindColor(R.color.theme_black_color) int mThemeBlackColor;
  @BindDimen(R.dimen.user_avatar_middle_small_size) int mAvatarSize;

  private AntiShake mAntiShake = new AntiShake();
  /**
   * Own context field, taken from itemView in the constructor.
   */
  private Context mCtx;
  private int mImageWidth;
  private int mImageHeight;

  /**
   * Reloaded on every bind in updateData.
   */
  Drawable thumbsUpBlackSmallIcon;

  /**
   * Optional; while it is unset, thumbs-up clicks do nothing.
   */
  private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;

  public AlbumRecommendViewHolder(View itemView) {
    super(itemView);
    mCtx = itemView.getContext();

    ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
    // The avatar becomes a square of the bound avatar size, the same size passed to the circle
    // loader.
    layoutParams.width = layoutParams.height = mAvatarSize;

    // Thumbnail width is a third of the screen dimension less two vertical margins, and height is
    // 69% of that; e.g. (1080 - 2*32)/3 = 338 wide and 338*69/100 = 233 high, each division
    // truncating.
    mImageWidth = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - mCtx.getResources().getDimensionPixelOffset
      (R.dimen.vertical_margin) * 2)/3;
    mImageHeight = (mImageWidth * 69) / 100;
    ViewGroup.LayoutParams contentImageLayoutParams = mContentImageView.getLayoutParams();
    contentImageLayoutParams.width = mImageWidth;
    contentImageLayoutParams.height = mImageHeight;
  }

  @Override public void updateData(DynamicsDetailsContentData dynamicsDetailsContentData, int
    position) {
    super.updateData(dynamicsDetailsContentData, position);

    HomeInfoDetailRecommendData homeInfoDetailRecommendData = dynamicsDetailsContentData
      .homeInfoDetailRecommendData;

    // Both branches set visibility, so a rebound holder never keeps the play badge from an earlier
    // video item; the literal is the receiver, so a null type simply hides the badge.
    if ("video".equals(homeInfoDetailRecommendData.getType())) {
      ViewUtils.setViewVisibility(mContentPlayImageView, View.VISIBLE);
    } else {
      ViewUtils.setViewVisibility(mContentPlayImageView, View.GONE);
    }

    String title = homeInfoDetailRecommendData.getTitle();
    AuthorData authorData = homeInfoDetailRecommendData.getUser();

    mContentTextView.setText(title);

    // With no author, the avatar and nickname views keep what an earlier bind set.
    if (null != authorData) {
      mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);
      // The avatar style query is joined onto the avatar URL before it is loaded as a circle.
      ImageLoader.displayCircleImage(mCtx, StringUtils.join(authorData.getAvatar(),
          "?x-oss-process=style/avatar"),
        mAvatarImageView, mAvatarSize);

      String nickName = authorData.getNickname();
      mNickNameTextView.setText(nickName);
      mContentNickNameTextView.setText(nickName);
    }

    mBrowseNumTextView.setText(homeInfoDetailRecommendData.getReadNumStr());

    String id = homeInfoDetailRecommendData.getId();
    // The id rides on the likes text so a thumbs-up click can report which item it was for.
    mThumbsNumTextView.setTag(id);
    // Icons and colors are reset on every bind rather than once, so a rebind restores the default
    // look.
    mCommentNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_black_small_icon, 0, 0, 0);
    mCommentNumTextView.setTextColor(mThemeBlackColor);

    mBrowseNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.browse_black_small_icon, 0, 0, 0);
    mBrowseNumTextView.setTextColor(mThemeBlackColor);

    thumbsUpBlackSmallIcon = drawable(R.drawable.thumbs_up_icon);
    mThumbAnimationView.setDefaultIcon(thumbsUpBlackSmallIcon);
    // Resets the like view to unchecked with no animation, so a rebound row neither shows nor
    // animates an earlier like.
    mThumbAnimationView.setCheckedWithoutAnimator(false);
    mThumbsNumTextView.setTextColor(mThemeBlackColor);
    mThumbsNumTextView.setText(homeInfoDetailRecommendData.getCreditNumStr());
    mCommentNumTextView.setText(homeInfoDetailRecommendData.getReplyNumStr());

    String[] images = homeInfoDetailRecommendData.getPoster();
    // Only the first poster is shown, with the list style query; with no posters the image view
    // keeps its previous content.
    if (!ListUtils.isEmpty(images)) {
      ImageLoader.displayImage(mCtx, StringUtils.join(images[0],
          "?x-oss-process=style/list_s"), mContentImageView,
        RoundedCornersTransformation.CornerType.ALL, mImageWidth, mImageHeight);
    }

    // The shared user row is always hidden here; the nickname still appears in the content
    // nickname text.
    ViewUtils.setViewVisibility(homeInfoUserLayout, View.GONE);

    // The main-layout click reads this plain tag back as the item.
    itemView.setTag(homeInfoDetailRecommendData);
  }

  public void setOnDynamicsDetailsItemClickListener(OnDynamicsDetailsItemClickListener
    onDynamicsDetailsItemClickListener) {
    this.mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;
  }

  @OnClick(R.id.album_recommend_main_layout) @Override public
  void onClick(View v) {
    // Clicks rejected by mAntiShake are dropped before dispatch.
    if (mAntiShake.check()) return;

    switch (v.getId()) {
      case R.id.album_recommend_main_layout:
        // The cast expects the HomeInfoDetailRecommendData that updateData stored as a plain tag
        // on itemView; type and id are all that the details jump receives.
        HomeInfoDetailRecommendData homeInfoDetailRecommendData = (HomeInfoDetailRecommendData)
          v.getTag();
        IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils
          .HomeInfoDetailsJumpData();
        homeInfoDetailsJumpData.type = homeInfoDetailRecommendData.getType();
        homeInfoDetailsJumpData.id = homeInfoDetailRecommendData.getId();
        IntentUtils intentUtils = new IntentUtils();
        intentUtils.jumpHomeInfoDetails(homeInfoDetailsJumpData);
        break;
      case R.id.common_info_thumbs_num_textView:
        if (null != mOnDynamicsDetailsItemClickListener) {
          // The tag is the id string that updateData set on the likes text.
          mOnDynamicsDetailsItemClickListener.onThumbsUpClick((String) v.getTag());
        }
        break;
      default:
        break;
    }
  }
}
