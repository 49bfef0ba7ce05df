/*
 * Binds every view and resource that a HomeInfoRecommendRepostViewHolder needs from its item
 * layout. The constructor looks up each view by id in source, checks or casts it to the declared
 * type, and stores it in the holder's fields. It also wires three of those views to the holder's
 * onViewClick and reads colors, pixel sizes and strings from the source view's context. unbind
 * undoes this once: it nulls the holder's view fields and detaches the three click listeners, so
 * the holder must not touch those views afterwards.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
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

public class HomeInfoRecommendRepostViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private HomeInfoRecommendRepostViewHolder target;

    /**
     * These are the three views that got click listeners. They are kept here because unbind nulls
     * the holder's own fields before it removes the listeners.
     */
    private View itemLayoutView;
    private View itemTitleTextView;
    private View topUserFollowView;

    public HomeInfoRecommendRepostViewHolder_ViewBinding(final HomeInfoRecommendRepostViewHolder target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // absent from source, so a layout missing any of these ids fails at bind time instead of
        // leaving a null field to fail later.
        view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onViewClick'");
        target.itemLayout = view;
        itemLayoutView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession and
        // forwards each accepted one with the clicked view, so onViewClick can tell the three
        // clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_title_text, "field 'itemTitleText' and method 'onViewClick'");
        // The view is looked up once and then cast, so one View object serves as the typed field
        // and as the reference kept for unbind. castView throws if the view at this id is not a
        // TextView.
        target.itemTitleText = Utils.castView(view, R.id.item_title_text, "field 'itemTitleText'", TextView.class);
        itemTitleTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Plain View fields need no cast, while the findRequiredViewAsType calls below look up and
        // type-check in one step and throw on a mismatch.
        target.limoItemLayout = Utils.findRequiredView(source, R.id.limo_content_item_layout, "field 'limoItemLayout'");
        target.userTopView = Utils.findRequiredView(source, R.id.user_top_view, "field 'userTopView'");
        target.mTopUserView = Utils.findRequiredView(source, R.id.llTop, "field 'mTopUserView'");
        target.userHead = Utils.findRequiredViewAsType(source, R.id.top_user_head, "field 'userHead'", ImageView.class);
        target.userNickname = Utils.findRequiredViewAsType(source, R.id.top_user_nickname, "field 'userNickname'", TextView.class);
        target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
        target.publishTime = Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'publishTime'", TextView.class);
        // This is the third clickable view and follows the title's pattern: one lookup, a cast for
        // the field, and the raw view saved so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.top_user_follow_view, "field 'userFollowView' and method 'onViewClick'");
        target.userFollowView = Utils.castView(view, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
        topUserFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.userBottomLayout = Utils.findRequiredView(source, R.id.bottom_info_view, "field 'userBottomLayout'");
        target.repostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'repostView'", TextView.class);
        target.commentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'commentView'", TextView.class);
        // The view at bottom_thumbs_view must be a ShineButton in the layout, or binding fails
        // here.
        target.thumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'thumbsView'", ShineButton.class);
        target.bottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'bottomThumbedImage'");
        target.thumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'thumbsNumberView'", TextView.class);
        target.mThumbsLayout = Utils.findRequiredView(source, R.id.bottom_thumbs_layout, "field 'mThumbsLayout'");

        // The containers for the CMS, feed, video and camp repost sections are all bound up front,
        // whichever kind the bound data later uses.
        target.mRepostCmsLayout = Utils.findRequiredView(source, R.id.common_repost_cms_layout, "field 'mRepostCmsLayout'");
        target.mCmsContent = Utils.findRequiredViewAsType(source, R.id.cms_content, "field 'mCmsContent'", TextView.class);
        target.mCmsAlbumView = Utils.findRequiredViewAsType(source, R.id.cms_image, "field 'mCmsAlbumView'", ImageView.class);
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

        target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", TextView.class);

        // The field holds the ViewStub itself, not the layout it inflates. Once inflated, the stub
        // leaves the hierarchy, but this field still refers to it.
        target.mLineViewStub = Utils.findRequiredViewAsType(source, R.id.rv_limo_news_line_viewStub, "field 'mLineViewStub'", ViewStub.class);

        // Colors and sizes are resolved once per binding from the item view's context, so they
        // follow that context's theme and density. ContextCompat.getColor also works on platform
        // versions without Context.getColor.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
        target.colorBlue2 = ContextCompat.getColor(context, R.color.colorBlue2);
        // getDimensionPixelSize rounds each dimension to whole pixels and gives at least one pixel
        // for any non-zero value.
        target.mTextSize3 = resources.getDimensionPixelSize(R.dimen.text_size3);
        target.viewSize2 = resources.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
        target.viewSize16 = resources.getDimensionPixelSize(R.dimen.standard_margin);
        target.viewSize115 = resources.getDimensionPixelSize(R.dimen.view_size_115);
        target.mMargin = resources.getDimensionPixelSize(R.dimen.vertical_margin);

        // The holder receives these strings as plain fields and needs no resource lookup of its
        // own when it formats text.
        target.mImagesCountStr1 = resources.getString(R.string.image_count_str1);
        target.commentStr = resources.getString(R.string.comment_str);
        target.repostStr = resources.getString(R.string.share_to_str);
        target.mMoreContentStr = resources.getString(R.string.more_content_str);
    }

    @Override
    public void unbind() {
        // The field is copied to a local so that this.target can be cleared before the holder's
        // fields are. A second call then finds null and throws.
        HomeInfoRecommendRepostViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are nulled. The colors, sizes and strings stay in the holder because
        // they hold no view references.
        target.itemLayout = null;
        target.itemTitleText = null;
        target.limoItemLayout = null;
        target.userTopView = null;
        target.mTopUserView = null;
        target.userHead = null;
        target.userNickname = null;
        target.mRvAuthorLabel = null;
        target.publishTime = null;
        target.userFollowView = null;
        target.userBottomLayout = null;
        target.repostView = null;
        target.commentView = null;
        target.thumbsView = null;
        target.bottomThumbedImage = null;
        target.thumbsNumberView = null;
        target.mThumbsLayout = null;

        target.mRepostCmsLayout = null;
        target.mCmsContent = null;
        target.mCmsAlbumView = null;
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
        target.mLineViewStub = null;

        // Removing the listeners also drops each anonymous listener's captured reference to the
        // holder.
        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
        itemTitleTextView.setOnClickListener(null);
        itemTitleTextView = null;
        topUserFollowView.setOnClickListener(null);
        topUserFollowView = null;
    }
}
