/*
 * Binds a CommonInfoViewHolder to its layout: the constructor looks up every view by id in source,
 * writes it into a holder field and loads colors, pixel sizes and strings into other holder
 * fields. Five views get debounced click listeners that all call the same target.onClick, which
 * therefore has to tell the views apart by id. unbind undoes the binding by nulling the view
 * fields and detaching those listeners. It can run only once per binding, and subclass bindings
 * call it after clearing their own fields.
 */
package com.altalia.viewholder;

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

/**
 * Holds the holder and the click views between construction and unbind.
 */
public class CommonInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind finds null and throws.
   */
  private CommonInfoViewHolder target;

  /**
   * The five click views are kept so unbind can detach their listeners; each anonymous listener
   * captures target, so a listener left attached keeps the holder reachable from its view.
   */
  private View contentTextClickView;

  private View setTopClickView;

  private View topTitleClickView;

  private View userFollowClickView;

  private View mainLayoutClickView;

  /**
   * Every lookup here is required: ButterKnife's Utils throws IllegalStateException when an id is
   * absent from source or the view has the wrong class. Any layout used with this holder must
   * therefore contain all of these ids.
   */
  public CommonInfoViewHolder_ViewBinding(final CommonInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.coverVideoPlayer = Utils.findRequiredViewAsType(source, R.id.standardGSYVideoPlayer, "field 'coverVideoPlayer'", CoverVideoPlayer.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.common_info_content_layout, "field 'mContentLayout'");
    // One lookup serves both the field and the click listener, and the description names both uses
    // so a failure message covers each. The view is found first and cast after.
    view = Utils.findRequiredView(source, R.id.common_info_content_textView, "field 'mContentTextView' and method 'onClick'");
    target.mContentTextView = Utils.castView(view, R.id.common_info_content_textView, "field 'mContentTextView'", TextView.class);
    contentTextClickView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable posted to the
    // main thread runs, and that switch is shared by all its instances. Two quick taps, even on
    // two of these views, reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The set-top view is kept as a plain View, so no cast check happens, unlike the text views
    // around it.
    view = Utils.findRequiredView(source, R.id.set_top_Layout, "field 'mSetTopView' and method 'onClick'");
    target.mSetTopView = view;
    setTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_text, "field 'topTitleText' and method 'onClick'");
    target.topTitleText = Utils.castView(view, R.id.top_title_text, "field 'topTitleText'", TextView.class);
    topTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topNickName = Utils.findRequiredViewAsType(source, R.id.top_nickname, "field 'topNickName'", TextView.class);
    target.topCommentNum = Utils.findRequiredViewAsType(source, R.id.top_comment_num, "field 'topCommentNum'", TextView.class);
    target.mNormalView = Utils.findRequiredView(source, R.id.normal_layout, "field 'mNormalView'");
    target.userBottomLayout = Utils.findRequiredView(source, R.id.user_bottom_layout, "field 'userBottomLayout'");
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userTopView = Utils.findRequiredView(source, R.id.user_top_view, "field 'userTopView'");
    target.topUserHead = Utils.findRequiredViewAsType(source, R.id.top_user_head, "field 'topUserHead'", ImageView.class);
    target.topUserNickname = Utils.findRequiredViewAsType(source, R.id.top_user_nickname, "field 'topUserNickname'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.topPublishTime = Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'topPublishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_user_follow_view, "field 'userFollowView' and method 'onClick'");
    target.userFollowView = Utils.castView(view, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
    userFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newsBottomInfoView = Utils.findRequiredViewAsType(source, R.id.news_bottom_info_view, "field 'newsBottomInfoView'", TextView.class);
    target.repostView = Utils.findRequiredViewAsType(source, R.id.repost_view, "field 'repostView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", TextView.class);
    target.thumbsView = Utils.findRequiredViewAsType(source, R.id.thumbs_view, "field 'thumbsView'", ShineButton.class);
    target.thumbedImage = Utils.findRequiredView(source, R.id.thumbed_imageView, "field 'thumbedImage'");
    target.thumbsNumberView = Utils.findRequiredViewAsType(source, R.id.thumbs_number_view, "field 'thumbsNumberView'", TextView.class);
    target.bottomInfoView = Utils.findRequiredView(source, R.id.bottom_info_view, "field 'bottomInfoView'");
    target.bottomRepostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'bottomRepostView'", TextView.class);
    target.bottomCommentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'bottomCommentView'", TextView.class);
    target.bottomThumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'bottomThumbsView'", ShineButton.class);
    target.bottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'bottomThumbedImage'");
    target.bottomThumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'bottomThumbsNumberView'", TextView.class);
    target.mBottomThumbsLayout = Utils.findRequiredView(source, R.id.bottom_thumbs_layout, "field 'mBottomThumbsLayout'");
    target.mCommonBiggerLineView = Utils.findRequiredView(source, R.id.common_new_bigger_line_view, "field 'mCommonBiggerLineView'");
    target.mCommonSmallLineView = Utils.findRequiredView(source, R.id.common_new_small_line_view, "field 'mCommonSmallLineView'");
    // The ViewStub is stored before inflation; once inflated it is no longer in the hierarchy, and
    // the field still points at the stub.
    target.mLocationViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_location_viewStub, "field 'mLocationViewStub'", ViewStub.class);
    target.mTopicDesTv = Utils.findRequiredViewAsType(source, R.id.tv_topic_des, "field 'mTopicDesTv'", TextView.class);
    target.mWhatCircleTv = Utils.findRequiredViewAsType(source, R.id.tv_what_circle_des, "field 'mWhatCircleTv'", TextView.class);
    // The main layout is bound here only for its click listener; the
    // CommonOnlyImagesInfoViewHolder binding looks the same id up again and stores it as
    // mRootView.
    view = Utils.findRequiredView(source, R.id.common_info_main_layout, "method 'onClick'");
    mainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resource values are copied into fields once, at bind time, so the holder does not see later
    // changes to these resources without a new binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves each color against the context's theme on platforms that
    // support themed colors.
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mLightBlueColor = ContextCompat.getColor(context, R.color.colorBlue2);
    // getDimensionPixelSize converts the dimension to whole pixels, rounding, and gives at least 1
    // for any nonzero size.
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mStandardSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mMoreContentStr = res.getString(R.string.more_content_str);
    target.topCommentStr = res.getString(R.string.top_comment_str);
    target.commentStr = res.getString(R.string.comment_str);
    target.repostStr = res.getString(R.string.share_to_str);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are.
    CommonInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call fails at the check above instead of
    // touching views again.
    this.target = null;

    // Nulling each view field lets the views be collected even while the holder object lives on.
    target.coverVideoPlayer = null;
    target.mContentLayout = null;
    target.mContentTextView = null;
    target.mSetTopView = null;
    target.topTitleText = null;
    target.topNickName = null;
    target.topCommentNum = null;
    target.mNormalView = null;
    target.userBottomLayout = null;
    target.userNickname = null;
    target.userTopView = null;
    target.topUserHead = null;
    target.topUserNickname = null;
    target.mRvAuthorLabel = null;
    target.topPublishTime = null;
    target.userFollowView = null;
    target.newsBottomInfoView = null;
    target.repostView = null;
    target.commentView = null;
    target.thumbsView = null;
    target.thumbedImage = null;
    target.thumbsNumberView = null;
    target.bottomInfoView = null;
    target.bottomRepostView = null;
    target.bottomCommentView = null;
    target.bottomThumbsView = null;
    target.bottomThumbedImage = null;
    target.bottomThumbsNumberView = null;
    target.mBottomThumbsLayout = null;
    target.mCommonBiggerLineView = null;
    target.mCommonSmallLineView = null;
    target.mLocationViewStub = null;
    target.mTopicDesTv = null;
    target.mWhatCircleTv = null;

    // Listeners are detached before the references are dropped; after this the views hold nothing
    // that leads back to the holder through these listeners.
    contentTextClickView.setOnClickListener(null);
    contentTextClickView = null;
    setTopClickView.setOnClickListener(null);
    setTopClickView = null;
    topTitleClickView.setOnClickListener(null);
    topTitleClickView = null;
    userFollowClickView.setOnClickListener(null);
    userFollowClickView = null;
    mainLayoutClickView.setOnClickListener(null);
    mainLayoutClickView = null;
  }
}
