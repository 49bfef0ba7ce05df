/*
 * Binds the views and resources a NewCommonOnlyVideoInfoViewHolder needs. The constructor looks up
 * eleven views inside the item view and stores them straight into the holder's fields, together
 * with two colors and three strings. unbind releases the view references again. The holder is kept
 * in target so that unbind can reach it exactly once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.shinebuttonlib.ShineButton;

public class NewCommonOnlyVideoInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that null also marks the bindings as
   * already released.
   */
  private NewCommonOnlyVideoInfoViewHolder target;

  public NewCommonOnlyVideoInfoViewHolder_ViewBinding(NewCommonOnlyVideoInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source, so every one of these ids must exist in the item
    // layout. The quoted text names the field in the error raised when a view is missing.
    target.mSetTopView = Utils.findRequiredView(source, R.id.set_top_Layout, "field 'mSetTopView'");
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.top_title_text, "field 'topTitleText'", TextView.class);
    target.topNickName = Utils.findRequiredViewAsType(source, R.id.top_nickname, "field 'topNickName'", TextView.class);
    target.topCommentNum = Utils.findRequiredViewAsType(source, R.id.top_comment_num, "field 'topCommentNum'", TextView.class);
    target.topPublishTime = Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'topPublishTime'", TextView.class);
    target.bottomRepostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'bottomRepostView'", TextView.class);
    target.bottomCommentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'bottomCommentView'", TextView.class);
    // Typed as ShineButton rather than TextView, so the layout element for this id must be that
    // button class.
    target.bottomThumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'bottomThumbsView'", ShineButton.class);
    target.bottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'bottomThumbedImage'");
    target.bottomThumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'bottomThumbsNumberView'", TextView.class);
    target.mBottomThumbsLayout = Utils.findRequiredView(source, R.id.bottom_thumbs_layout, "field 'mBottomThumbsLayout'");
    // Colors are resolved through ContextCompat against the view's context; strings come directly
    // from its Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.topCommentStr = res.getString(R.string.top_comment_str);
    target.mMoreContentStr = res.getString(R.string.more_content_str);
    target.commentStr = res.getString(R.string.comment_str);
  }

  @Override
  public void unbind() {
    NewCommonOnlyVideoInfoViewHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the colors and strings set in the constructor stay on the
    // holder.
    target.mSetTopView = null;
    target.topTitleText = null;
    target.topNickName = null;
    target.topCommentNum = null;
    target.topPublishTime = null;
    target.bottomRepostView = null;
    target.bottomCommentView = null;
    target.bottomThumbsView = null;
    target.bottomThumbedImage = null;
    target.bottomThumbsNumberView = null;
    target.mBottomThumbsLayout = null;
  }
}
