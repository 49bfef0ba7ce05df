/*
 * Connects CircleDetailActivity's fields to twenty-two views found under a source view, and fills
 * its resource-backed fields: three colors, nine pixel dimensions and one string. The one-argument
 * constructor uses the activity window's decor view as the source. No click listeners are set
 * here. unbind nulls only the view fields and refuses to run twice; the color, dimension and
 * string values stay in the activity.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    this.target = target;

    // Fields declared as plain View use findRequiredView without a cast. The same applies to the
    // top main layout, the publish button and the brand-details view below.
    target.uploadingLayout = Utils.findRequiredView(source, R.id.uploading_layout, "field 'uploadingLayout'");
    target.uploadTitleText = Utils.findRequiredViewAsType(source, R.id.upload_title_textView, "field 'uploadTitleText'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", ProgressBar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_detail_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.circle_detail_collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.circle_detail_toolBar, "field 'mToolBar'", Toolbar.class);
    target.mCircleTopMainLayout = Utils.findRequiredView(source, R.id.circle_detail_top_main_layout, "field 'mCircleTopMainLayout'");
    target.mCircleLogoBlurImageView = Utils.findRequiredViewAsType(source, R.id.circle_detail_circle_logo_blur_imageView, "field 'mCircleLogoBlurImageView'", ImageView.class);
    target.mCircleLogoImageView = Utils.findRequiredViewAsType(source, R.id.circle_detail_circle_logo_imageView, "field 'mCircleLogoImageView'", ImageView.class);
    target.mCircleUserAvatarImageView = Utils.findRequiredViewAsType(source, R.id.circle_detail_user_avatar_imageView, "field 'mCircleUserAvatarImageView'", ImageView.class);
    target.mCircleNameTextView = Utils.findRequiredViewAsType(source, R.id.circle_detail_circle_name_textView, "field 'mCircleNameTextView'", TextView.class);
    target.mCircleUserNameTextView = Utils.findRequiredViewAsType(source, R.id.circle_detail_user_name_textView, "field 'mCircleUserNameTextView'", TextView.class);
    target.mCircleUserIdentityTextView = Utils.findRequiredViewAsType(source, R.id.circle_detail_user_identity_textView, "field 'mCircleUserIdentityTextView'", TextView.class);
    target.mCircleJoinStatusView = Utils.findRequiredViewAsType(source, R.id.circle_detail_join_status_textView, "field 'mCircleJoinStatusView'", TextView.class);
    // Binds the ViewStub itself; whatever it later inflates is not bound here.
    target.mCircleTopMsgMainViewStub = Utils.findRequiredViewAsType(source, R.id.circle_detail_top_msg_main_viewStub, "field 'mCircleTopMsgMainViewStub'", ViewStub.class);
    // Both required lookups throw if the layout lacks the id or the view has a different type,
    // naming the field in the message.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.common_slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.circle_detail_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPublishCircleImageView = Utils.findRequiredView(source, R.id.circle_detail_publish_circle_imageView, "field 'mPublishCircleImageView'");
    // The two title stubs are bound separately by id, so the layout must contain both.
    target.mTitleRight1ViewStub = Utils.findRequiredViewAsType(source, R.id.title_layout_right1_viewStub, "field 'mTitleRight1ViewStub'", ViewStub.class);
    target.mTitleRightViewStub = Utils.findRequiredViewAsType(source, R.id.title_layout_right_viewStub, "field 'mTitleRightViewStub'", ViewStub.class);
    target.mGotoBrandDetailsView = Utils.findRequiredView(source, R.id.circle_detail_circle_goto_brand_details_textView, "field 'mGotoBrandDetailsView'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns each color as a packed ARGB int, resolved through the source
    // view's context.
    target.mColorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mColorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.mColorLightRed = ContextCompat.getColor(context, R.color.colorLightRed);
    target.viewSize84 = res.getDimensionPixelSize(R.dimen.view_size_84);
    // Despite the field name, this value comes from the standard_xxx_big_margin dimension.
    target.viewSize32 = res.getDimensionPixelSize(R.dimen.standard_xxx_big_margin);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mXBigMargin = res.getDimensionPixelSize(R.dimen.standard_x_big_margin);
    // The title height is taken from the standard_title_size dimension, converted to pixels like
    // the other sizes.
    target.mTitleHeight = res.getDimensionPixelSize(R.dimen.standard_title_size);
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    // mImageSize reads the circle search-result item image size here; the about screen binds a
    // field of the same name to a different dimension.
    target.mImageSize = res.getDimensionPixelSize(R.dimen.circle_search_result_item_image_size);
    target.mUserAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_smaller_size);
    target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    // The string is read once at bind time from the source view's resources.
    target.mToppingJoinStr = res.getString(R.string.topping_join_str);
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references lets the activity outlive its views without holding them;
    // resource values set above are not reset.
    target.uploadingLayout = null;
    target.uploadTitleText = null;
    target.progressText = null;
    target.uploadProgress = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolBar = null;
    target.mCircleTopMainLayout = null;
    target.mCircleLogoBlurImageView = null;
    target.mCircleLogoImageView = null;
    target.mCircleUserAvatarImageView = null;
    target.mCircleNameTextView = null;
    target.mCircleUserNameTextView = null;
    target.mCircleUserIdentityTextView = null;
    target.mCircleJoinStatusView = null;
    target.mCircleTopMsgMainViewStub = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mPublishCircleImageView = null;
    target.mTitleRight1ViewStub = null;
    target.mTitleRightViewStub = null;
    target.mGotoBrandDetailsView = null;
  }
}
