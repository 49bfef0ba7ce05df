/*
 * Wires CommonContentImageViewHolder to its layout with ButterKnife. The constructor looks up each
 * annotated view by id and stores it in the holder's field. It hooks the follow button and the
 * main layout to the holder's onClick and reads the bound colors, dimensions and strings from
 * resources. unbind reverses this by clearing the view fields and removing both click listeners,
 * and it succeeds only once per binding.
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
import com.altalia.ui.shinebuttonlib.ShineButton;

public final class CommonContentImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CommonContentImageViewHolder target;

  /**
   * Keeps the follow view so unbind can detach its click listener.
   */
  private View view2131430160;

  /**
   * Keeps the main layout for the same reason.
   */
  private View view2131428118;

  public CommonContentImageViewHolder_ViewBinding(final CommonContentImageViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source, and the typed form also fails
    // when the view is not of the expected class, so a layout change shows up here rather than as
    // a later null.
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.common_h_content_textView, "field 'mContentTextView'", TextView.class);
    target.mContentImageView = Utils.findRequiredViewAsType(source, R.id.common_h_content_imageView, "field 'mContentImageView'", ImageView.class);
    target.mSetTopView = Utils.findRequiredView(source, R.id.set_top_Layout, "field 'mSetTopView'");
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.top_title_text, "field 'topTitleText'", TextView.class);
    target.topNickName = Utils.findRequiredViewAsType(source, R.id.top_nickname, "field 'topNickName'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.topCommentNum = Utils.findRequiredViewAsType(source, R.id.top_comment_num, "field 'topCommentNum'", TextView.class);
    target.mNormalView = Utils.findRequiredView(source, R.id.normal_layout, "field 'mNormalView'");
    target.userTopView = Utils.findRequiredView(source, R.id.user_top_view, "field 'userTopView'");
    target.userHead = Utils.findRequiredViewAsType(source, R.id.top_user_head, "field 'userHead'", ImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.top_user_nickname, "field 'userNickname'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.top_publish_time, "field 'publishTime'", TextView.class);
    // The follow view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.top_user_follow_view, "field 'userFollowView' and method 'onClick'");
    target.userFollowView = Utils.castView(view, R.id.top_user_follow_view, "field 'userFollowView'", TextView.class);
    view2131430160 = view;
    // ButterKnife's debouncing listener drops a quick repeat click before it reaches onClick, on
    // top of the AntiShake check there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomInfoView = Utils.findRequiredView(source, R.id.bottom_info_view, "field 'bottomInfoView'");
    target.repostView = Utils.findRequiredViewAsType(source, R.id.bottom_repost_view, "field 'repostView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_view, "field 'commentView'", TextView.class);
    target.mThumbsView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_view, "field 'mThumbsView'", ShineButton.class);
    target.mBottomThumbedImage = Utils.findRequiredView(source, R.id.bottom_thumbed_imageView, "field 'mBottomThumbedImage'");
    target.mThumbsNumberView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_number_view, "field 'mThumbsNumberView'", TextView.class);
    target.newsBottomInfoView = Utils.findRequiredViewAsType(source, R.id.news_bottom_info_view, "field 'newsBottomInfoView'", TextView.class);
    target.mLineViewStub = Utils.findRequiredViewAsType(source, R.id.common_h_content_line_viewStub, "field 'mLineViewStub'", ViewStub.class);
    target.mSmallLineViewStub = Utils.findRequiredViewAsType(source, R.id.common_h_content_small_line_viewStub, "field 'mSmallLineViewStub'", ViewStub.class);
    // The main layout is only a click target; the holder has no field for it.
    view    = Utils.findRequiredView(source, R.id.common_h_content_main_layout, "method 'onClick'");
    view2131428118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Colors, sizes and strings are resolved once per binding from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mLightBlueColor = ContextCompat.getColor(context, R.color.colorBlue2);
    // Dimensions are converted to whole pixel sizes.
    target.mTextSize4 = res.getDimensionPixelSize(R.dimen.text_size4);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.topCommentStr = res.getString(R.string.top_comment_str);
    target.commentStr = res.getString(R.string.comment_str);
    target.repostStr = res.getString(R.string.share_to_str);
    target.mMoreContentStr = res.getString(R.string.more_content_str);
  }

  @Override
  public void unbind() {
    CommonContentImageViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTextView = null;
    target.mContentImageView = null;
    target.mSetTopView = null;
    target.topTitleText = null;
    target.topNickName = null;
    target.mRvAuthorLabel = null;
    target.topCommentNum = null;
    target.mNormalView = null;
    target.userTopView = null;
    target.userHead = null;
    target.userNickname = null;
    target.publishTime = null;
    target.userFollowView = null;
    target.bottomInfoView = null;
    target.repostView = null;
    target.commentView = null;
    target.mThumbsView = null;
    target.mBottomThumbedImage = null;
    target.mThumbsNumberView = null;
    target.newsBottomInfoView = null;
    target.mLineViewStub = null;
    target.mSmallLineViewStub = null;

    // Listeners are removed so the views no longer call back into the holder after unbind.
    view2131430160.setOnClickListener(null);
    view2131430160 = null;
    view2131428118.setOnClickListener(null);
    view2131428118 = null;
  }
}
