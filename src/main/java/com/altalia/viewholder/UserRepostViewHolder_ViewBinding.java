/*
 * Wires the many views of UserRepostViewHolder to its fields and loads the colors, dimensions and
 * strings it uses. Only three views get click handlers: the item layout, the title text and the
 * follow view. All three forward to the holder's onViewClick through ButterKnife's debouncing
 * listener. The remaining views cover a header with author details, a bottom bar with repost,
 * comment and thumbs controls, and separate repost layouts (cms, feed, video and a camp info
 * block), plus a delete view. unbind nulls every bound field, detaches the three listeners, and
 * may run only once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.shinebuttonlib.ShineButton;

public class UserRepostViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its being null is what marks the binding as
   * already released.
   */
  private UserRepostViewHolder target;

  /**
   * These hold the three clickable views so unbind can detach the listeners attached to them.
   */
  private View itemLayoutClickView;
  private View itemTitleClickView;
  private View userFollowClickView;

  public UserRepostViewHolder_ViewBinding(final UserRepostViewHolder target, View source) {
    this.target = target;

    View view;
    // The item layout is stored as a plain View and also receives a click handler; any missing
    // required id makes ButterKnife throw while the holder is being built.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onViewClick'");
    target.itemLayout = view;
    itemLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so onViewClick has to tell the three sources apart by
        // the view it receives.
        target.onViewClick(p0);
      }
    });
    // The title text gets the same onViewClick handler as the item layout, so a tap on the title
    // reaches onViewClick with the title view rather than the layout.
    view = Utils.findRequiredView(source, R.id.item_title_text, "field 'itemTitleText' and method 'onViewClick'");
    target.itemTitleText = Utils.castView(view, R.id.item_title_text, "field 'itemTitleText'", TextView.class);
    itemTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, plain lookups only fill fields; none of these views gets a handler from the
    // binding.
    target.limoItemLayout = Utils.findRequiredView(source, R.id.limo_content_item_layout, "field 'limoItemLayout'");
    target.userTopView = Utils.findRequiredView(source, R.id.user_top_view, "field 'userTopView'");
    // findRequiredViewAsType also checks the view's class and throws if the id resolves to a
    // different widget type.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.top_user_head, "field 'userHead'", ImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.top_user_nickname, "field 'userNickname'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'publishTime'", TextView.class);
    // The follow view is the third click source and is cast to TextView once for its field.
    view = Utils.findRequiredView(source, R.id.top_user_follow_view, "field 'userFollowView' and method 'onViewClick'");
    target.userFollowView = Utils.castView(view, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
    userFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views for the bottom bar; the thumbs control must be a ShineButton, while the thumbed image
    // is kept as a plain View.
    target.userBottomLayout = Utils.findRequiredView(source, R.id.bottom_info_view, "field 'userBottomLayout'");
    target.repostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'repostView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'commentView'", TextView.class);
    target.mThumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'mThumbsView'", ShineButton.class);
    target.mBottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'mBottomThumbedImage'");
    target.mThumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'mThumbsNumberView'", TextView.class);
    // Each repost layout family (cms, feed, video) gets its container plus its inner content
    // views; all of them must be present in every inflated layout, whichever type the row shows.
    target.mRepostCmsLayout = Utils.findRequiredView(source, R.id.common_repost_cms_layout, "field 'mRepostCmsLayout'");
    target.mCmsContent = Utils.findRequiredViewAsType(source, R.id.cms_content, "field 'mCmsContent'", TextView.class);
    target.mcsAlbumView = Utils.findRequiredViewAsType(source, R.id.cms_image, "field 'mcsAlbumView'", ImageView.class);
    target.albumNumber = Utils.findRequiredViewAsType(source, R.id.cms_album_number, "field 'albumNumber'", TextView.class);
    target.mRepostFeedLayout = Utils.findRequiredView(source, R.id.common_repost_feed_layout, "field 'mRepostFeedLayout'");
    target.mFeedContent = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'mFeedContent'", TextView.class);
    target.mFeedImageLayout = Utils.findRequiredViewAsType(source, R.id.feed_image_layout, "field 'mFeedImageLayout'", LinearLayout.class);
    target.mRepostVideoItem = Utils.findRequiredView(source, R.id.common_repost_video_layout, "field 'mRepostVideoItem'");
    target.mVideoContent = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'mVideoContent'", TextView.class);
    target.mRepostVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mRepostVideoLayout'");
    target.mVideoRepostImage = Utils.findRequiredViewAsType(source, R.id.video_post_image, "field 'mVideoRepostImage'", ImageView.class);
    target.mVideoRepostTime = Utils.findRequiredViewAsType(source, R.id.video_time_info_textView, "field 'mVideoRepostTime'", TextView.class);
    // The camp info block, including a RatingBar, is bound in the same required way as the rest.
    target.mCampInfoMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_main_layout, "field 'mCampInfoMainLayout'");
    target.mCampImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_imageView, "field 'mCampImageView'", ImageView.class);
    target.mCampNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_name_textView, "field 'mCampNameTextView'", TextView.class);
    target.mCampRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_ratingBar, "field 'mCampRatingBar'", RatingBar.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_info1_textView, "field 'mPriceTextView'", TextView.class);
    target.mScaleMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_item_scale_main_layout, "field 'mScaleMainLayout'");
    target.mCampScaleImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_imageView, "field 'mCampScaleImageView'", ImageView.class);
    target.mCampScaleTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_textView, "field 'mCampScaleTextView'", TextView.class);
    // The delete view is bound as a field only, with no click handler attached here.
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves each color resource to an ARGB int for the current theme.
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.colorBlue2 = ContextCompat.getColor(context, R.color.colorBlue2);
    // Dimensions are converted to whole pixels for the current density before the holder uses them
    // as sizes or margins.
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize115 = res.getDimensionPixelSize(R.dimen.view_size_115);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    // Strings are read once here, so each holder keeps the text as it was when the holder was
    // bound.
    target.mImagesCountStr1 = res.getString(R.string.image_count_str1);
    target.mMoreContentStr = res.getString(R.string.more_content_str);
  }

  @Override
  public void unbind() {
    UserRepostViewHolder target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field bound in the constructor is nulled, in the same order it was bound.
    target.itemLayout = null;
    target.itemTitleText = null;
    target.limoItemLayout = null;
    target.userTopView = null;
    target.userHead = null;
    target.userNickname = null;
    target.mRvAuthorLabel = null;
    target.publishTime = null;
    target.userFollowView = null;
    target.userBottomLayout = null;
    target.repostView = null;
    target.commentView = null;
    target.mThumbsView = null;
    target.mBottomThumbedImage = null;
    target.mThumbsNumberView = null;
    target.mRepostCmsLayout = null;
    target.mCmsContent = null;
    target.mcsAlbumView = null;
    target.albumNumber = null;
    target.mRepostFeedLayout = null;
    target.mFeedContent = null;
    target.mFeedImageLayout = null;
    target.mRepostVideoItem = null;
    target.mVideoContent = null;
    target.mRepostVideoLayout = null;
    target.mVideoRepostImage = null;
    target.mVideoRepostTime = null;
    target.mCampInfoMainLayout = null;
    target.mCampImageView = null;
    target.mCampNameTextView = null;
    target.mCampRatingBar = null;
    target.mPriceTextView = null;
    target.mScaleMainLayout = null;
    target.mCampScaleImageView = null;
    target.mCampScaleTextView = null;
    target.deleteView = null;

    // Removing the listeners releases the anonymous handlers, which capture the holder.
    itemLayoutClickView.setOnClickListener(null);
    itemLayoutClickView = null;
    itemTitleClickView.setOnClickListener(null);
    itemTitleClickView = null;
    userFollowClickView.setOnClickListener(null);
    userFollowClickView = null;
  }
}
