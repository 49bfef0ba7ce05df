/*
 * Connects an RvLimoNewsViewHolder to its item view. That view carries an author header, a bottom
 * action bar and several content blocks: CMS repost, feed repost, video repost and camp summary.
 * The constructor looks up every required child by id into holder fields, including all blocks at
 * once. It attaches debounced listeners to three views that forward to the holder's onViewClick.
 * It then loads colors, pixel sizes and strings into more fields. unbind, allowed once per
 * binding, nulls the view fields and detaches those three listeners.
 */
package com.altalia.ait.viewholder;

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

public class RvLimoNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; nulled by unbind so that a later unbind call throws instead of running
   * twice.
   */
  private RvLimoNewsViewHolder target;

  /**
   * The three views carrying click listeners, kept so unbind can remove exactly those listeners.
   */
  private View itemLayoutClickView;
  private View itemTitleClickView;
  private View userFollowClickView;

  /**
   * Every block is found with a required lookup, so the inflated layout must contain all of them;
   * any absent id or incompatible type throws IllegalStateException naming the field, leaving
   * earlier fields already assigned.
   */
  public RvLimoNewsViewHolder_ViewBinding(final RvLimoNewsViewHolder target, View source) {
    this.target = target;

    View view;
    // item_layout is assigned to itemLayout without a cast, so the field accepts a plain View, and
    // the same object is the click source.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onViewClick'");
    target.itemLayout = view;
    itemLayoutClickView = view;
    // Clicks on the item layout, the title and the follow view all go to onViewClick with the
    // clicked view, which must therefore tell the three apart by its argument; the debouncing
    // listener drops a click arriving while a previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_title_text, "field 'itemTitleText' and method 'onViewClick'");
    target.itemTitleText = Utils.castView(view, R.id.item_title_text, "field 'itemTitleText'", TextView.class);
    itemTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.limoItemLayout = Utils.findRequiredView(source, R.id.limo_content_item_layout, "field 'limoItemLayout'");
    target.userTopView = Utils.findRequiredView(source, R.id.user_top_view, "field 'userTopView'");
    // userHead is bound only as a typed field here; no listener is attached to it, so taps on it
    // never reach onViewClick through this binding.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.top_user_head, "field 'userHead'", ImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.top_user_nickname, "field 'userNickname'", TextView.class);
    target.mEssenceStickersImageView = Utils.findRequiredView(source, R.id.essence_stickers_imageView, "field 'mEssenceStickersImageView'");
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'publishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_user_follow_view, "field 'userFollowView' and method 'onViewClick'");
    target.userFollowView = Utils.castView(view, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
    userFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The userBottomLayout field takes the view whose id is bottom_info_view.
    target.userBottomLayout = Utils.findRequiredView(source, R.id.bottom_info_view, "field 'userBottomLayout'");
    target.repostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'repostView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'commentView'", TextView.class);
    target.mThumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'mThumbsView'", ShineButton.class);
    target.mBottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'mBottomThumbedImage'");
    target.mThumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'mThumbsNumberView'", TextView.class);
    // The CMS, feed and video repost containers and their content views are all looked up
    // unconditionally, so each must be present in every layout this holder inflates.
    target.mRepostCmsLayout = Utils.findRequiredView(source, R.id.common_repost_cms_layout, "field 'mRepostCmsLayout'");
    target.mCmsContent = Utils.findRequiredViewAsType(source, R.id.cms_content, "field 'mCmsContent'", TextView.class);
    target.mcsAlbumView = Utils.findRequiredViewAsType(source, R.id.cms_image, "field 'mcsAlbumView'", ImageView.class);
    target.albumNumber = Utils.findRequiredViewAsType(source, R.id.cms_album_number, "field 'albumNumber'", TextView.class);
    target.mRepostFeedLayout = Utils.findRequiredView(source, R.id.common_repost_feed_layout, "field 'mRepostFeedLayout'");
    target.mFeedContent = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'mFeedContent'", TextView.class);
    // mFeedImageLayout is typed as LinearLayout, so the view with this id must be a LinearLayout
    // or a subclass, or castView throws.
    target.mFeedImageLayout = Utils.findRequiredViewAsType(source, R.id.feed_image_layout, "field 'mFeedImageLayout'", LinearLayout.class);
    target.mRepostVideoItem = Utils.findRequiredView(source, R.id.common_repost_video_layout, "field 'mRepostVideoItem'");
    target.mVideoContent = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'mVideoContent'", TextView.class);
    target.mRepostVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mRepostVideoLayout'");
    target.mVideoRepostImage = Utils.findRequiredViewAsType(source, R.id.video_post_image, "field 'mVideoRepostImage'", ImageView.class);
    target.mVideoRepostTime = Utils.findRequiredViewAsType(source, R.id.video_time_info_textView, "field 'mVideoRepostTime'", TextView.class);
    // Camp summary views are found the same way; mCampRatingBar requires a RatingBar at that id.
    target.mCampInfoMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_main_layout, "field 'mCampInfoMainLayout'");
    target.mCampImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_imageView, "field 'mCampImageView'", ImageView.class);
    target.mCampNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_name_textView, "field 'mCampNameTextView'", TextView.class);
    target.mCampRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_ratingBar, "field 'mCampRatingBar'", RatingBar.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_info1_textView, "field 'mPriceTextView'", TextView.class);
    target.mScaleMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_item_scale_main_layout, "field 'mScaleMainLayout'");
    target.mCampScaleImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_imageView, "field 'mCampScaleImageView'", ImageView.class);
    target.mCampScaleTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_textView, "field 'mCampScaleTextView'", TextView.class);
    // deleteView must be a TextView at this id; it gets no listener here, so any click handling
    // for it is set up elsewhere.
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", TextView.class);

    // Colors, sizes and strings are resolved once from the item view's context, so the holder
    // keeps the values current at binding time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.colorBlue2 = ContextCompat.getColor(context, R.color.colorBlue2);

    // Each size is converted to whole pixels for the display; the number in a field's name does
    // not set its value, which comes only from the named resource, for example viewSize15 from
    // standard_margin.
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize12 = res.getDimensionPixelSize(R.dimen.standard_small_margin);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize115 = res.getDimensionPixelSize(R.dimen.view_size_115);

    target.textSize3 = res.getDimensionPixelSize(R.dimen.text_size3);

    target.mMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);

    // Strings are stored exactly as fetched from resources.
    target.mImagesCountStr1 = res.getString(R.string.image_count_str1);
    target.mMoreContentStr = res.getString(R.string.more_content_str);

    target.commentStr = res.getString(R.string.comment_str);
    target.repostStr = res.getString(R.string.share_to_str);
  }

  @Override
  public void unbind() {
    // The binding's target is cleared first, so a second unbind fails at the null check rather
    // than reaching holder fields again.
    RvLimoNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned is set back to null; the color, size and string
    // fields are left unchanged.
    target.itemLayout = null;
    target.itemTitleText = null;
    target.limoItemLayout = null;
    target.userTopView = null;
    target.userHead = null;
    target.userNickname = null;
    target.mEssenceStickersImageView = null;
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

    // Clearing each listener removes the anonymous listener that holds target, so those views no
    // longer keep the holder reachable.
    itemLayoutClickView.setOnClickListener(null);
    itemLayoutClickView = null;
    itemTitleClickView.setOnClickListener(null);
    itemTitleClickView = null;
    userFollowClickView.setOnClickListener(null);
    userFollowClickView = null;
  }
}
