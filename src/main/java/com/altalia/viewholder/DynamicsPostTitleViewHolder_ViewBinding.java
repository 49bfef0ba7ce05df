/*
 * Fills a DynamicsPostTitleViewHolder with the views and resource values its post title row uses,
 * and clears the view fields again in unbind. Each lookup takes an id from source, requires it to
 * be present and, for typed fields, casts it to ImageView, TextView, LinearLayout or RatingBar.
 * The author block, the cms, feed and video repost layouts, the camp summary and the delete view
 * must therefore all exist in one layout. No click listeners are attached here. Pixel sizes and
 * strings are read once, from the source view's context.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class DynamicsPostTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second unbind can be detected.
   */
  private DynamicsPostTitleViewHolder target;

  public DynamicsPostTitleViewHolder_ViewBinding(DynamicsPostTitleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class, so a layout change shows up at bind time instead of as a null field later.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickName'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.dynamicsInfo = Utils.findRequiredViewAsType(source, R.id.dynamics_info, "field 'dynamicsInfo'", TextView.class);
    target.followView = Utils.findRequiredViewAsType(source, R.id.user_follow_view, "field 'followView'", TextView.class);
    // This id comes from the com.telnono.lib module's R, not the app R, so the layout must use that
    // library's content_text id.
    target.contentText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.content_text, "field 'contentText'", TextView.class);
    // These layout fields are typed View, so any view class with this id satisfies the binding.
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
    target.mCampInfoMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_main_layout, "field 'mCampInfoMainLayout'");
    target.mCampImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_imageView, "field 'mCampImageView'", ImageView.class);
    target.mCampNameTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_name_textView, "field 'mCampNameTextView'", TextView.class);
    target.mCampRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_ratingBar, "field 'mCampRatingBar'", RatingBar.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_info1_textView, "field 'mPriceTextView'", TextView.class);
    target.mScaleMainLayout = Utils.findRequiredView(source, R.id.camp_simple_info_item_scale_main_layout, "field 'mScaleMainLayout'");
    target.mCampScaleImageView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_imageView, "field 'mCampScaleImageView'", ImageView.class);
    target.mCampScaleTextView = Utils.findRequiredViewAsType(source, R.id.camp_simple_info_item_scale_textView, "field 'mCampScaleTextView'", TextView.class);
    // Lookups run in order, so a layout that lacks delete_view still fails, but only after every
    // earlier field has already been assigned.
    target.deleteView = Utils.findRequiredView(source, R.id.delete_view, "field 'deleteView'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize returns whole pixels, converting and rounding the dimension for the
    // current display density.
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize115 = res.getDimensionPixelSize(R.dimen.view_size_115);
    target.mMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    // Strings are resolved in the locale current at bind time; a later locale change does not
    // reach this holder unless it is bound again.
    target.mImagesCountStr1 = res.getString(R.string.image_count_str1);
    target.mChWordStr = res.getString(R.string.ch_word_str);
    target.mReadNumStr = res.getString(R.string.read_num_str);
  }

  @Override
  public void unbind() {
    DynamicsPostTitleViewHolder target = this.target;
    // Once target has been cleared, calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the pixel sizes and strings stay on the holder because
    // they do not keep the layout alive.
    target.userHead = null;
    target.userNickName = null;
    target.mRvAuthorLabel = null;
    target.dynamicsInfo = null;
    target.followView = null;
    target.contentText = null;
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
  }
}
