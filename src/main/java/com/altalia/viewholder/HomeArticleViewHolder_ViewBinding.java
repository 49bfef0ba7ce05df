/*
 * Connects a HomeArticleViewHolder to its card layout. The constructor finds each required child
 * of source by id, casts it into the holder's fields, and loads colors, dimensions and strings
 * from source's resources. The card layout and the follow view are both stored as fields and given
 * debounced listeners that forward to onViewClick, which tells them apart by id. unbind clears
 * every view field and detaches both listeners. A second call to unbind throws
 * IllegalStateException.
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

public final class HomeArticleViewHolder_ViewBinding implements Unbinder {
  private HomeArticleViewHolder target;

  /**
   * These two fields keep the views that got listeners so unbind can detach them; the views are
   * also held by target's fields, which unbind clears first.
   */
  private View view2131427969;

  private View view2131430160;

  public HomeArticleViewHolder_ViewBinding(final HomeArticleViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a LinearLayout and throws with this description if not.
    view =
        Utils.findRequiredView(
            source, R.id.home_info_article_layout, "field 'homeInfoArticleLayout' and method 'onViewClick'");
    target.homeInfoArticleLayout =
        Utils.castView(view, R.id.home_info_article_layout, "field 'homeInfoArticleLayout'", LinearLayout.class);
    view2131427969 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick(p0);
          }
        });
    // findRequiredViewAsType throws when the id is absent or the type differs, naming the field in
    // the message.
    target.articleTitle =
        Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", CTextView.class);
    target.articleRightSmallPoster =
        Utils.findRequiredViewAsType(
            source, R.id.article_right_small_poster, "field 'articleRightSmallPoster'", ImageView.class);
    target.articleImageLayout =
        Utils.findRequiredViewAsType(source, R.id.article_images_layout, "field 'articleImageLayout'", LinearLayout.class);
    target.userTopView =
        Utils.findRequiredView(source, R.id.user_top_view, "field 'userTopView'");
    target.userHead =
        Utils.findRequiredViewAsType(source, R.id.top_user_head, "field 'userHead'", ImageView.class);
    target.userNickname =
        Utils.findRequiredViewAsType(source, R.id.top_user_nickname, "field 'userNickname'", TextView.class);
    target.mRvAuthorLabel =
        Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.publishTime =
        Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'publishTime'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.top_user_follow_view, "field 'userFollowView' and method 'onViewClick'");
    target.userFollowView =
        Utils.castView(view, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
    view2131430160 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick(p0);
          }
        });
    target.repostView =
        Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'repostView'", TextView.class);
    target.commentView =
        Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'commentView'", TextView.class);
    target.thumbsView =
        Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'thumbsView'", ShineButton.class);
    target.bottomThumbedImage =
        Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'bottomThumbedImage'");
    target.thumbsNumberView =
        Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'thumbsNumberView'", TextView.class);
    target.mSmallLineViewsStub =
        Utils.findRequiredViewAsType(source, R.id.home_info_article_small_line_viewStub, "field 'mSmallLineViewsStub'", ViewStub.class);
    // Values are resolved through source's own context, so they match that view's theme and
    // configuration; dimensions are rounded to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.normal_corners_size);
    target.marginSize = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.topMargin = res.getDimensionPixelSize(R.dimen.view_size_12);
    target.commentStr = res.getString(R.string.comment_str);
    target.shareToStr = res.getString(R.string.share_to_str);
  }

  @Override
  public void unbind() {
    HomeArticleViewHolder target = this.target;
    // A second unbind finds target already null and fails fast instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeInfoArticleLayout = null;
    target.articleTitle = null;
    target.articleRightSmallPoster = null;
    target.articleImageLayout = null;
    target.userTopView = null;
    target.userHead = null;
    target.userNickname = null;
    target.mRvAuthorLabel = null;
    target.publishTime = null;
    target.userFollowView = null;
    target.repostView = null;
    target.commentView = null;
    target.thumbsView = null;
    target.bottomThumbedImage = null;
    target.thumbsNumberView = null;
    target.mSmallLineViewsStub = null;

    // Each listener closure captures target, so detaching them stops later taps from reaching a
    // holder whose fields are now null.
    view2131427969.setOnClickListener(null);
    view2131427969 = null;
    view2131430160.setOnClickListener(null);
    view2131430160 = null;
  }
}
