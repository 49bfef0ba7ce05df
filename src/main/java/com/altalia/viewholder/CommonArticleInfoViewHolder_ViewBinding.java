/*
 * Connects the fields and click handler of CommonArticleInfoViewHolder to the views of one row,
 * and can later disconnect them. The constructor looks up each required view by id and casts it to
 * the field's type; a missing or mistyped view fails with a message naming the field. It attaches
 * debouncing click listeners that forward to onViewClick, and reads colours, pixel sizes and
 * strings from resources into the holder. unbind may run once: it nulls every view field and
 * detaches the listeners.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.ui.utils.CTextView;

public final class CommonArticleInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private CommonArticleInfoViewHolder target;

  /**
   * The views that received click listeners are kept so unbind can remove those listeners again.
   */
  private View topUserFollowClickView;
  private View articleLayoutClickView;

  public CommonArticleInfoViewHolder_ViewBinding(final CommonArticleInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", CTextView.class);
    target.articleRightSmallPoster = Utils.findRequiredViewAsType(source, R.id.article_right_small_poster, "field 'articleRightSmallPoster'", ImageView.class);
    target.articleImageLayout = Utils.findRequiredViewAsType(source, R.id.article_images_layout, "field 'articleImageLayout'", LinearLayout.class);
    target.mSetTopView = Utils.findRequiredView(source, R.id.set_top_Layout, "field 'mSetTopView'");
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.top_title_text, "field 'topTitleText'", TextView.class);
    target.topNickName = Utils.findRequiredViewAsType(source, R.id.top_nickname, "field 'topNickName'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.topCommentNum = Utils.findRequiredViewAsType(source, R.id.top_comment_num, "field 'topCommentNum'", TextView.class);
    target.userTopView = Utils.findRequiredView(source, R.id.user_top_view, "field 'userTopView'");
    target.userHead = Utils.findRequiredViewAsType(source, R.id.top_user_head, "field 'userHead'", ImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.top_user_nickname, "field 'userNickname'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'publishTime'", TextView.class);
    // This one view serves both a field and the click handler, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.top_user_follow_view, "field 'userFollowView' and method 'onViewClick'");
    target.userFollowView = Utils.castView(view, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
    topUserFollowClickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_info_view, "field 'bottomLayout'");
    target.repostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'repostView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'commentView'", TextView.class);
    target.thumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'thumbsView'", ShineButton.class);
    target.bottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'bottomThumbedImage'");
    target.thumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'thumbsNumberView'", TextView.class);
    target.mBottomThumbsLayout = Utils.findRequiredView(source, R.id.bottom_thumbs_layout, "field 'mBottomThumbsLayout'");
    target.mLineViewStub = Utils.findRequiredViewAsType(source, R.id.home_info_article_line_viewStub, "field 'mLineViewStub'", ViewStub.class);
    target.mSmallLineViewsStub = Utils.findRequiredViewAsType(source, R.id.home_info_article_small_line_viewStub, "field 'mSmallLineViewsStub'", ViewStub.class);
    target.mPartContentView = Utils.findRequiredView(source, R.id.home_info_article_part_content_layout, "field 'mPartContentView'");
    // The article layout is bound only for its click; it has no field in the holder.
    view = Utils.findRequiredView(source, R.id.home_info_article_layout, "method 'onViewClick'");
    articleLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Colours are read through ContextCompat so one call works on every API level.
    // getDimensionPixelSize rounds each dimension to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.marginSize = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.topMargin = res.getDimensionPixelSize(R.dimen.view_size_12);
    target.commentStr = res.getString(R.string.comment_str);
    target.repostStr = res.getString(R.string.share_to_str);
    target.topCommentStr = res.getString(R.string.top_comment_str);
  }

  /**
   * A second call throws IllegalStateException because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    CommonArticleInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitle = null;
    target.articleRightSmallPoster = null;
    target.articleImageLayout = null;
    target.mSetTopView = null;
    target.topTitleText = null;
    target.topNickName = null;
    target.mRvAuthorLabel = null;
    target.topCommentNum = null;
    target.userTopView = null;
    target.userHead = null;
    target.userNickname = null;
    target.publishTime = null;
    target.userFollowView = null;
    target.bottomLayout = null;
    target.repostView = null;
    target.commentView = null;
    target.thumbsView = null;
    target.bottomThumbedImage = null;
    target.thumbsNumberView = null;
    target.mBottomThumbsLayout = null;
    target.mLineViewStub = null;
    target.mSmallLineViewsStub = null;
    target.mPartContentView = null;

    // Removing the listeners stops these views from keeping the holder reachable through the
    // anonymous listeners that forward to onViewClick.
    topUserFollowClickView.setOnClickListener(null);
    topUserFollowClickView = null;
    articleLayoutClickView.setOnClickListener(null);
    articleLayoutClickView = null;
  }
}
