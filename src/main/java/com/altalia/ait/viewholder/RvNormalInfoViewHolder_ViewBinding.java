/*
 * Connects RvNormalInfoViewHolder's annotated fields to the item layout. Each view is looked up in
 * the source view by id, cast to the field's type and assigned. The content text, avatar and main
 * layout get debouncing click listeners that all call the holder's single onClick. Colours, pixel
 * dimensions and strings are then read from the source's resources into the holder. unbind undoes
 * the view side, clearing view fields and detaching the three listeners, and may run only once.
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
import com.altalia.ui.shinebuttonlib.ShineButton;

public class RvNormalInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private RvNormalInfoViewHolder target;

  /**
   * This field and the two below keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f0b0324;

  private View view7f0b0b11;

  private View view7f0b0328;

  public RvNormalInfoViewHolder_ViewBinding(final RvNormalInfoViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field and method given here, so a layout
    // without this id cannot bind.
    view = Utils.findRequiredView(source, R.id.common_info_content_textView, "field 'mContentTextView' and method 'onClick'");
    target.mContentTextView = Utils.castView(view, R.id.common_info_content_textView, "field 'mContentTextView'", TextView.class);
    view7f0b0324 = view;
    // Each listener forwards to onClick, which tells the three views apart by their id.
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
    view7f0b0b11 = view;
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
    target.userFollowView = Utils.findRequiredViewAsType(source, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
    target.userBottomLayout = Utils.findRequiredView(source, R.id.user_bottom_layout, "field 'userBottomLayout'");
    target.bottomInfoLayout = Utils.findRequiredView(source, R.id.bottom_info_view, "field 'bottomInfoLayout'");
    target.repostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'repostView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'commentView'", TextView.class);
    target.thumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'thumbsView'", ShineButton.class);
    target.mBottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'mBottomThumbedImage'");
    target.thumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'thumbsNumberView'", TextView.class);
    target.mLocationViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_location_viewStub, "field 'mLocationViewStub'", ViewStub.class);
    // This view is bound only for its click, so no field receives it.
    view = Utils.findRequiredView(source, R.id.common_info_main_layout, "method 'onClick'");
    view7f0b0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colours are resolved with the source view's context, and dimensions and strings come from
    // its resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mLightBlueColor = ContextCompat.getColor(context, R.color.colorBlue2);
    // These pixel sizes must be in place before the holder's constructor uses viewSize12 and
    // before updateData uses viewSize16.
    target.viewSize12 = res.getDimensionPixelSize(R.dimen.standard_small_margin);
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.commentStr = res.getString(R.string.comment_str);
    target.repostStr = res.getString(R.string.share_to_str);
    target.mMoreContentStr = res.getString(R.string.more_content_str);
  }

  @Override
  public void unbind() {
    RvNormalInfoViewHolder target = this.target;
    // Guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the colour, dimension and string fields keep their values.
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
    target.mLocationViewStub = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the holder.
    view7f0b0324.setOnClickListener(null);
    view7f0b0324 = null;
    view7f0b0b11.setOnClickListener(null);
    view7f0b0b11 = null;
    view7f0b0328.setOnClickListener(null);
    view7f0b0328 = null;
  }
}
