/*
 * Binds the title row's views, click handlers and resource values onto a
 * DynamicsDetailsTitleViewHolder, and releases them in unbind. The constructor looks up each
 * required view in source, casts it to its declared type and stores it in the holder's field. The
 * avatar, follow and location views also get a debouncing listener that forwards to
 * target.onClick, and they are kept in view07b1, view07a4 and view07ce so unbind can detach those
 * listeners. Colors, pixel sizes and strings are resolved once, at bind time. Each binding can be
 * unbound only once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class DynamicsDetailsTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DynamicsDetailsTitleViewHolder target;

  /**
   * Kept only so unbind can remove the avatar's click listener; view07a4 and view07ce do the same
   * for the follow and location views.
   */
  private View view07b1;

  private View view07a4;

  private View view07ce;

  public DynamicsDetailsTitleViewHolder_ViewBinding(final DynamicsDetailsTitleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports both;
    // findRequiredView throws rather than returning null when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.dynamics_details_title_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.dynamics_details_title_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    view07b1 = view;
    // All three clickable views share target.onClick, so that method has to tell them apart by the
    // clicked view, for example by its id. DebouncingOnClickListener drops clicks that arrive
    // while an earlier click is still being debounced, and calls doClick for the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.mWebViewParentLayout = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_item_video_webView, "field 'mWebViewParentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dynamics_details_title_item_follow_textView, "field 'mFollowTextView' and method 'onClick'");
    target.mFollowTextView = Utils.castView(view, R.id.dynamics_details_title_item_follow_textView, "field 'mFollowTextView'", TextView.class);
    view07a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserInfoTimeTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_item_time_textView, "field 'mUserInfoTimeTextView'", TextView.class);
    target.mCampViewStub = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_item_camp_viewStub, "field 'mCampViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.dynamics_details_title_item_location_textView, "field 'mLocationTextView' and method 'onClick'");
    target.mLocationTextView = Utils.castView(view, R.id.dynamics_details_title_item_location_textView, "field 'mLocationTextView'", TextView.class);
    view07ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWhatCircleTv = Utils.findRequiredViewAsType(source, R.id.tv_what_circle_des, "field 'mWhatCircleTv'", TextView.class);
    target.mTopicDesTv = Utils.findRequiredViewAsType(source, R.id.tv_topic_des, "field 'mTopicDesTv'", TextView.class);
    // The context comes from the bound view, so colors and dimensions follow that view's theme and
    // configuration; getDimensionPixelSize rounds each dimension to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mColorOrange = ContextCompat.getColor(context, R.color.colorYellow);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mLightBlueColor = ContextCompat.getColor(context, R.color.colorLightBlue);
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mSmallerAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_smaller_size);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mImageHorizontalMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.mSSSmallMargin = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.mAvatarTopSpace = res.getDimensionPixelSize(R.dimen.small_user_avatar_top_space);
    target.mWrapStr = res.getString(R.string.s_wrap_joint_str);
    target.mChWordStr = res.getString(R.string.ch_word_str);
    target.mReadNumStr = res.getString(R.string.read_num_str);
  }

  @Override
  public void unbind() {
    DynamicsDetailsTitleViewHolder target = this.target;
    // A second call throws IllegalStateException because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mUserInfoTextView = null;
    target.mRvAuthorLabel = null;
    target.mWebViewParentLayout = null;
    target.mFollowTextView = null;
    target.mUserInfoTimeTextView = null;
    target.mCampViewStub = null;
    target.mLocationTextView = null;
    target.mWhatCircleTv = null;
    target.mTopicDesTv = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the holder; the int and String fields set in the constructor are left as they
    // are.
    view07b1.setOnClickListener(null);
    view07b1 = null;
    view07a4.setOnClickListener(null);
    view07a4 = null;
    view07ce.setOnClickListener(null);
    view07ce = null;
  }
}
