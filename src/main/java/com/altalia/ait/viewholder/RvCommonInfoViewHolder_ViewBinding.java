/*
 * Connects an RvCommonInfoViewHolder to its item view. The constructor finds each required child
 * by id and stores it in a holder field. It attaches debounced click listeners to four views, and
 * all four forward to the holder's onClick. It then copies colors, pixel sizes and strings from
 * resources into more holder fields. unbind undoes the view part exactly once: it nulls the
 * holder's view fields, detaches the four listeners and drops its own references, so it must
 * follow the constructor and cannot be repeated.
 */
package com.altalia.ait.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.player.CoverVideoPlayer;
import com.altalia.ui.shinebuttonlib.ShineButton;

public class RvCommonInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private RvCommonInfoViewHolder target;

  /**
   * Views that received a click listener, kept only so unbind can detach exactly those listeners;
   * views bound purely as fields are not tracked here.
   */
  private View contentTextClickView;
  private View userHeadClickView;
  private View userFollowClickView;
  private View mainLayoutClickView;

  /**
   * Every id looked up here must exist in source with a compatible type: a missing view or wrong
   * type makes the lookup throw IllegalStateException whose message carries the quoted field or
   * method description, and fields assigned before that point stay set.
   */
  public RvCommonInfoViewHolder_ViewBinding(final RvCommonInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.coverVideoPlayer = Utils.findRequiredViewAsType(source, R.id.standardGSYVideoPlayer, "field 'coverVideoPlayer'", CoverVideoPlayer.class);
    // The view is fetched once and reused as both the typed field and the click source, so
    // mContentTextView and the listener's view are the same object.
    view = Utils.findRequiredView(source, R.id.common_info_content_textView, "field 'mContentTextView' and method 'onClick'");
    target.mContentTextView = Utils.castView(view, R.id.common_info_content_textView, "field 'mContentTextView'", TextView.class);
    contentTextClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, then passes the clicked view to target.onClick; since four views share that one
    // method, onClick must tell them apart by its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSetTopView = Utils.findRequiredView(source, R.id.set_top_Layout, "field 'mSetTopView'");
    target.mNormalView = Utils.findRequiredView(source, R.id.normal_layout, "field 'mNormalView'");
    target.userTopView = Utils.findRequiredView(source, R.id.user_top_view, "field 'userTopView'");
    view = Utils.findRequiredView(source, R.id.top_user_head, "field 'userHead' and method 'onClick'");
    target.userHead = Utils.castView(view, R.id.top_user_head, "field 'userHead'", ImageView.class);
    userHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.top_user_nickname, "field 'userNickname'", TextView.class);
    target.mEssenceStickersImageView = Utils.findRequiredView(source, R.id.essence_stickers_imageView, "field 'mEssenceStickersImageView'");
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'publishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_user_follow_view, "field 'userFollowView' and method 'onClick'");
    target.userFollowView = Utils.castView(view, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
    userFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userBottomLayout = Utils.findRequiredView(source, R.id.user_bottom_layout, "field 'userBottomLayout'");
    target.bottomInfoLayout = Utils.findRequiredView(source, R.id.bottom_info_view, "field 'bottomInfoLayout'");
    target.repostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'repostView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'commentView'", TextView.class);
    target.thumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'thumbsView'", ShineButton.class);
    target.mBottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'mBottomThumbedImage'");
    target.thumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'thumbsNumberView'", TextView.class);
    target.mBottomThumbsLayout = Utils.findRequiredView(source, R.id.bottom_thumbs_layout, "field 'mBottomThumbsLayout'");
    target.mTopicDesTv = Utils.findRequiredViewAsType(source, R.id.tv_topic_des, "field 'mTopicDesTv'", TextView.class);
    target.mWhatCircleTv = Utils.findRequiredViewAsType(source, R.id.tv_what_circle_des, "field 'mWhatCircleTv'", TextView.class);
    target.mLocationViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_location_viewStub, "field 'mLocationViewStub'", ViewStub.class);
    // The main layout is looked up only to receive clicks: no holder field keeps it, so the holder
    // reaches it solely through onClick's argument.
    view = Utils.findRequiredView(source, R.id.common_info_main_layout, "method 'onClick'");
    mainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resource values are read once, with the item view's context, so the holder keeps the colors,
    // sizes and strings resolved at binding time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);

    // getDimensionPixelSize converts each dimension to whole pixels for the current display, so
    // these fields can go straight to pixel-based setters.
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mTextSize4 = res.getDimensionPixelSize(R.dimen.text_size4);

    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);

    target.mMoreContentStr = res.getString(R.string.more_content_str);

    target.topCommentStr = res.getString(R.string.top_comment_str);
    target.commentStr = res.getString(R.string.comment_str);
    target.repostStr = res.getString(R.string.share_to_str);
  }

  @Override
  public void unbind() {
    // The binding's target is cleared before any holder field is touched, so a repeated call stops
    // at the null check with "Bindings already cleared."
    RvCommonInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the color, size and string fields filled in the constructor
    // keep their values.
    target.coverVideoPlayer = null;
    target.mContentTextView = null;
    target.mSetTopView = null;
    target.mNormalView = null;
    target.userTopView = null;
    target.userHead = null;
    target.userNickname = null;
    target.mEssenceStickersImageView = null;
    target.mRvAuthorLabel = null;
    target.publishTime = null;
    target.userFollowView = null;
    target.userBottomLayout = null;
    target.bottomInfoLayout = null;
    target.repostView = null;
    target.commentView = null;
    target.thumbsView = null;
    target.mBottomThumbedImage = null;
    target.thumbsNumberView = null;
    target.mBottomThumbsLayout = null;
    target.mTopicDesTv = null;
    target.mWhatCircleTv = null;
    target.mLocationViewStub = null;

    // Setting each listener to null removes the anonymous listener, and with it the listener's
    // reference to target, from views that may outlive the holder.
    contentTextClickView.setOnClickListener(null);
    contentTextClickView = null;
    userHeadClickView.setOnClickListener(null);
    userHeadClickView = null;
    userFollowClickView.setOnClickListener(null);
    userFollowClickView = null;
    mainLayoutClickView.setOnClickListener(null);
    mainLayoutClickView = null;
  }
}
