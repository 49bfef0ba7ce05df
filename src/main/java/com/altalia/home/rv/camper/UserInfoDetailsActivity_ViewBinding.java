/*
 * Connects UserInfoDetailsActivity to its profile layout: the screen's views are looked up under
 * source and stored in the activity's fields, and taps on six of them go to the activity's onClick
 * through DebouncingOnClickListener. Colors, strings and sizes are read from resources into fields
 * at the end of the constructor. unbind nulls every view field and detaches the six listeners; it
 * may run only once.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.altalia.ui.utils.PagerSlidingTabStrip;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class UserInfoDetailsActivity_ViewBinding implements Unbinder {
  private UserInfoDetailsActivity target;

  /**
   * Clickable views kept apart from the activity's fields so unbind can detach their listeners
   * after those fields are nulled.
   */
  private View viewback_image;

  private View viewuser_fans_view;

  private View viewuser_follow_view;

  private View viewuser_follow_button;

  private View viewuser_info_private_letter;

  private View viewrv_author_label;

  /**
   * Must run on the main thread with the layout already under source; any listed id that is
   * absent, or a view of another type, makes the lookup throw with the description string naming
   * the field.
   */
  @UiThread
  public UserInfoDetailsActivity_ViewBinding(final UserInfoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.collapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.user_collapsingToolBarLayout, "field 'collapsingToolBarLayout'", CollapsingToolbarLayout.class);
    target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar_view, "field 'userAvatarView'", ImageView.class);
    target.userNicknameView = Utils.findRequiredViewAsType(source, R.id.user_nickname_view, "field 'userNicknameView'", TextView.class);
    // The follow count, fans count and follow button each take one lookup that serves both a typed
    // field and a click listener.
    view = Utils.findRequiredView(source, R.id.user_follow_view, "field 'userFollowView' and method 'onClick'");
    target.userFollowView = Utils.castView(view, R.id.user_follow_view, "field 'userFollowView'", TextView.class);
    viewuser_follow_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fans_view, "field 'userFansView' and method 'onClick'");
    target.userFansView = Utils.castView(view, R.id.user_fans_view, "field 'userFansView'", TextView.class);
    viewuser_fans_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_follow_button, "field 'userFollowButton' and method 'onClick'");
    target.userFollowButton = Utils.castView(view, R.id.user_follow_button, "field 'userFollowButton'", TextView.class);
    viewuser_follow_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.user_tool_bar_view, "field 'mToolBar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", CircularProgressBar.class);
    // This id comes from the com.telnono.lib R class, so the view must carry that library's id
    // rather than one from com.altalia.main.R.
    target.titleText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'titleText'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.user_details_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.title_main_layout, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    // Bound as a ViewStub; any views it inflates later are not bound here.
    target.loadingFailedViewStub = Utils.findRequiredViewAsType(source, R.id.loading_failed_view_stub, "field 'loadingFailedViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.rv_author_label, "field 'mRvAuthorTextView' and method 'onClick'");
    target.mRvAuthorTextView = Utils.castView(view, R.id.rv_author_label, "field 'mRvAuthorTextView'", TextView.class);
    viewrv_author_label = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.user_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.userBackPoster = Utils.findRequiredViewAsType(source, R.id.user_back_poster, "field 'userBackPoster'", ImageView.class);
    // The back image is both a field and a click source, like the follow views.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImageView' and method 'onClick'");
    target.backImageView = Utils.castView(view, R.id.back_image, "field 'backImageView'", ImageView.class);
    viewback_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View, so no cast is made for this field.
    view = Utils.findRequiredView(source, R.id.user_info_private_letter, "field 'mPrivateLetterView' and method 'onClick'");
    target.mPrivateLetterView = view;
    viewuser_info_private_letter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resource values are read once from the source view's context, so they reflect the
    // configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
    // mColorBlack and mThemeBlackColor both read theme_black_color, so they hold the same value.
    target.mColorBlack = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mFollowJointStr = res.getString(R.string.follow_joint_str);
    target.mFansJointStr = res.getString(R.string.fans_joint_str);
    // Dimensions become whole pixels for the current density, e.g. a 16dp value at density 2 gives
    // 32.
    target.mSmallTextSize = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mAvatarBigSize = res.getDimensionPixelSize(R.dimen.user_avatar_bigger_size);
    target.mAvatarNormalSize = res.getDimensionPixelSize(R.dimen.user_avatar_normal_size);
    target.mJointStr = res.getString(R.string.str_joint_one_str);
    // viewSize15 is read from standard_margin, not from a dimension of its own.
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    UserInfoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work makes any second call fail at the check above.
    this.target = null;

    // Only view fields are nulled; colors, strings and sizes stay set.
    target.collapsingToolBarLayout = null;
    target.userAvatarView = null;
    target.userNicknameView = null;
    target.userFollowView = null;
    target.userFansView = null;
    target.userFollowButton = null;
    target.mToolBar = null;
    target.loadingView = null;
    target.titleText = null;
    target.mViewPager = null;
    target.mPagerSlidingTabStrip = null;
    target.loadingFailedViewStub = null;
    target.mRvAuthorTextView = null;
    target.mAppBarLayout = null;
    target.userBackPoster = null;
    target.backImageView = null;
    target.mPrivateLetterView = null;

    // Each listener is removed before its reference is dropped, so the views stop reaching the
    // activity.
    viewback_image.setOnClickListener(null);
    viewback_image = null;

    viewuser_fans_view.setOnClickListener(null);
    viewuser_fans_view = null;

    viewuser_follow_view.setOnClickListener(null);
    viewuser_follow_view = null;

    viewuser_follow_button.setOnClickListener(null);
    viewuser_follow_button = null;

    viewuser_info_private_letter.setOnClickListener(null);
    viewuser_info_private_letter = null;

    viewrv_author_label.setOnClickListener(null);
    viewrv_author_label = null;
  }
}
