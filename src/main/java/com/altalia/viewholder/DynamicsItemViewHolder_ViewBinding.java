/*
 * Binds a dynamics feed row's views, click handlers and resource values onto a
 * DynamicsItemViewHolder, and later releases them. The constructor looks up each view by id in the
 * row's root view and assigns it to the holder's field. Clickable views also get a debouncing
 * listener that forwards to the holder's single onClick(View), so onClick must tell the views
 * apart by the view it receives. Colors, pixel sizes and strings are read once from the row's
 * Context. unbind works only once per binding: it nulls the view fields and detaches every
 * listener installed here.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class DynamicsItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets this to null, which is how a second unbind is detected.
   */
  private DynamicsItemViewHolder target;

  /**
   * Each clickable view is kept here as well, so unbind can remove its listener after the holder's
   * own fields are cleared.
   */
  private View viewAvatar;

  private View viewMore;

  private View viewFollow;

  private View viewPraiseNum;

  private View viewCommentNum;

  private View viewLocation;

  /**
   * This is the only clickable view with no matching holder field, so this reference is the only
   * way unbind can reach it.
   */
  private View viewMainLayout;

  /**
   * Must run on the UI thread. source is the row's root view. Every lookup below throws if its id
   * is missing from that layout, and the quoted description names the field in the message.
   */
  @UiThread
  public DynamicsItemViewHolder_ViewBinding(final DynamicsItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTitleViewStub = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_title_viewStub, "field 'mTitleViewStub'", ViewStub.class);
    // Looked up as a plain View first because the same object is both stored as a typed field and
    // given a click listener. castView then fails, naming the field, if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.rv_dynamics_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.rv_dynamics_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    viewAvatar = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick. target is
    // declared final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_dynamics_item_more_imageView, "field 'mMoreView' and method 'onClick'");
    // Stored without a cast, so the layout may use any View type for this button.
    target.mMoreView = view;
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);
    target.mUserInfoTimeTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_user_info_time_textView, "field 'mUserInfoTimeTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_content_textView, "field 'mContentTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_dynamics_item_follow_textView, "field 'mFollowTextView' and method 'onClick'");
    target.mFollowTextView = Utils.castView(view, R.id.rv_dynamics_item_follow_textView, "field 'mFollowTextView'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImagesViewStub = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_images_layout_viewStub, "field 'mImagesViewStub'", ViewStub.class);
    target.mCampViewStub = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_camp_layout_viewStub, "field 'mCampViewStub'", ViewStub.class);
    target.mReadNumTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_read_num_textView, "field 'mReadNumTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_dynamics_item_praise_num_textView, "field 'mPraiseNumTextView' and method 'onClick'");
    target.mPraiseNumTextView = Utils.castView(view, R.id.rv_dynamics_item_praise_num_textView, "field 'mPraiseNumTextView'", TextView.class);
    viewPraiseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_dynamics_item_comment_num_textView, "field 'mCommentNumTextView' and method 'onClick'");
    target.mCommentNumTextView = Utils.castView(view, R.id.rv_dynamics_item_comment_num_textView, "field 'mCommentNumTextView'", TextView.class);
    viewCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCommentsLayout = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_comments_layout, "field 'mCommentsLayout'", LinearLayout.class);
    target.mLookAtMoreTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_look_at_more_comments_textView, "field 'mLookAtMoreTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_dynamics_item_location_textView, "field 'mLocationTextView' and method 'onClick'");
    target.mLocationTextView = Utils.castView(view, R.id.rv_dynamics_item_location_textView, "field 'mLocationTextView'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideoPlayerViewStub = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_video_player_viewStub, "field 'mVideoPlayerViewStub'", ViewStub.class);
    // Registers only a click handler, so a tap on the row that no clickable child consumes also
    // reaches target.onClick.
    view = Utils.findRequiredView(source, R.id.rv_dynamics_item_main_layout, "method 'onClick'");
    viewMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The values below are read once per binding. Colors go through ContextCompat so the lookup
    // also works on API levels that lack Context.getColor.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mColorLightGray = ContextCompat.getColor(context, R.color.colorLightGray);
    target.mBlackColor = ContextCompat.getColor(context, R.color.colorCommonBlack);
    target.mColorGray = ContextCompat.getColor(context, R.color.colorGray);
    target.mColorYellow = ContextCompat.getColor(context, R.color.colorYellow);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mLightBlueColor = ContextCompat.getColor(context, R.color.colorLightBlue);
    // getDimensionPixelSize rounds the dimension to whole pixels, so these fields can be used
    // directly as text sizes, paddings and margins.
    target.mTextBig = res.getDimensionPixelSize(R.dimen.text_size5);
    target.mTextSmall = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mAvatarSmallerSize = res.getDimensionPixelSize(R.dimen.user_avatar_smaller_size);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.mBigMargin = res.getDimensionPixelSize(R.dimen.standard_xxx_big_margin);
    // Strings are loaded without formatting, and any placeholders are left for the holder to fill.
    target.mWrapStr = res.getString(R.string.s_wrap_joint_str);
    target.mLookAtMoreStr = res.getString(R.string.look_at_more_comments_str);
    target.mColonJointStr = res.getString(R.string.colon_joint_str);
    target.mReadNumStr = res.getString(R.string.read_num_str);
    target.mTopicTitleSubStr = res.getString(R.string.topic_title_sub_str);
  }

  /**
   * Reverses the constructor. The local copy lets this.target be cleared first, so a repeated call
   * throws instead of touching the views again.
   */
  @Override
  public void unbind() {
    DynamicsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset. The color, size and string values assigned in the
    // constructor stay on the holder.
    target.mTitleViewStub = null;
    target.mAvatarImageView = null;
    target.mMoreView = null;
    target.mUserInfoTextView = null;
    target.mUserInfoTimeTextView = null;
    target.mContentTextView = null;
    target.mFollowTextView = null;
    target.mImagesViewStub = null;
    target.mCampViewStub = null;
    target.mReadNumTextView = null;
    target.mPraiseNumTextView = null;
    target.mCommentNumTextView = null;
    target.mCommentsLayout = null;
    target.mLookAtMoreTextView = null;
    target.mLocationTextView = null;
    target.mVideoPlayerViewStub = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture the holder.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewPraiseNum.setOnClickListener(null);
    viewPraiseNum = null;
    viewCommentNum.setOnClickListener(null);
    viewCommentNum = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
  }
}
