/*
 * Connects UsedCarModeDetailActivity to its layout. The constructor looks up twenty views by id
 * and stores them in the activity's fields, gives four of them click listeners that all call
 * target.onViewClick, and reads two colors and two strings from resources. unbind reverses the
 * view part by clearing the fields and detaching the listeners. It can run only once per binding,
 * because it clears target and a second call throws IllegalStateException.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.altalia.other.view.UsedCarDetailBottomDesLayoutView;
import com.altalia.other.view.UsedCarDetailPriceLayoutView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class UsedCarModeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private UsedCarModeDetailActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can still remove its listener after
   * the activity's own field has been cleared.
   */
  private View view7f0b00f0;

  private View view7f0b0a22;

  private View view7f0b0380;

  private View view7f0b0a09;

  @UiThread
  public UsedCarModeDetailActivity_ViewBinding(UsedCarModeDetailActivity target) {
    // With no explicit source, the window's decor view is searched, so every id below must exist
    // somewhere in the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCarModeDetailActivity_ViewBinding(final UsedCarModeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup raises a Butter Knife error naming the quoted field if the id is missing or the
    // view is not of the given class. A layout change that drops or retypes a view therefore fails
    // here, at bind time.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.used_car_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.collapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.used_car_collapsingToolBarLayout, "field 'collapsingToolBarLayout'", CollapsingToolbarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.used_car_toolBar, "field 'mToolBar'", Toolbar.class);
    // Back, share, emoji toggle and send comment are each fetched once, cast for the field and
    // kept for unbind. Each then receives a DebouncingOnClickListener that forwards the view to
    // onViewClick, which has to tell the four apart by id.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImageView' and method 'onViewClick'");
    target.backImageView = Utils.castView(view, R.id.back_image, "field 'backImageView'", ImageView.class);
    view7f0b00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This id comes from the com.telnono.lib R class rather than the app's own R.
    target.titleText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_image, "field 'shareImageView' and method 'onViewClick'");
    target.shareImageView = Utils.castView(view, R.id.share_image, "field 'shareImageView'", ImageView.class);
    view7f0b0a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_viewPager, "field 'mViewPager'", ViewPager.class);
    target.usedCarNameView = Utils.findRequiredViewAsType(source, R.id.used_car_title_textView, "field 'usedCarNameView'", TextView.class);
    target.transferTextView = Utils.findRequiredViewAsType(source, R.id.transfer_textView, "field 'transferTextView'", TextView.class);
    target.oldDegreeTextView = Utils.findRequiredViewAsType(source, R.id.old_degree_textView, "field 'oldDegreeTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.info_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.commentInputEdit = Utils.findRequiredViewAsType(source, R.id.comment_input_edit, "field 'commentInputEdit'", EditText.class);
    target.sendChooseEmojiLayout = Utils.findRequiredViewAsType(source, R.id.send_choose_emoji_layout, "field 'sendChooseEmojiLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ctrl_emoji_view, "field 'ctrlEmojiView' and method 'onViewClick'");
    target.ctrlEmojiView = Utils.castView(view, R.id.ctrl_emoji_view, "field 'ctrlEmojiView'", ImageView.class);
    view7f0b0380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_comment_view, "field 'sendCommentView' and method 'onViewClick'");
    target.sendCommentView = Utils.castView(view, R.id.send_comment_view, "field 'sendCommentView'", TextView.class);
    view7f0b0a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emojiDetailsView = Utils.findRequiredViewAsType(source, R.id.emoji_details_view, "field 'emojiDetailsView'", EmojiView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", CircularProgressBar.class);
    target.usedCarPhotoNumber = Utils.findRequiredViewAsType(source, R.id.used_car_photo_number, "field 'usedCarPhotoNumber'", TextView.class);
    target.mUsedCarDetailBottomDesLayoutView = Utils.findRequiredViewAsType(source, R.id.ucdbdv_BottomDesLayoutView, "field 'mUsedCarDetailBottomDesLayoutView'", UsedCarDetailBottomDesLayoutView.class);
    target.mUsedCarDetailPriceLayoutView = Utils.findRequiredViewAsType(source, R.id.ucdplv_pricelayoutview, "field 'mUsedCarDetailPriceLayoutView'", UsedCarDetailPriceLayoutView.class);
    // Colors and strings are resolved once from the source view's context; unbind does not reset
    // these four fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.carInfoStr = res.getString(R.string.car_info);
    target.recommendStr = res.getString(R.string.vehicle_recommendations_str);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarModeDetailActivity target = this.target;
    // Reading target into a local and nulling the field before any other work makes a repeated
    // unbind fail at once instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.collapsingToolBarLayout = null;
    target.mToolBar = null;
    target.backImageView = null;
    target.titleText = null;
    target.shareImageView = null;
    target.mViewPager = null;
    target.usedCarNameView = null;
    target.transferTextView = null;
    target.oldDegreeTextView = null;
    target.mRecyclerView = null;
    target.commentInputEdit = null;
    target.sendChooseEmojiLayout = null;
    target.ctrlEmojiView = null;
    target.sendCommentView = null;
    target.emojiDetailsView = null;
    target.mLoadingView = null;
    target.usedCarPhotoNumber = null;
    target.mUsedCarDetailBottomDesLayoutView = null;
    target.mUsedCarDetailPriceLayoutView = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the activity.
    view7f0b00f0.setOnClickListener(null);
    view7f0b00f0 = null;
    view7f0b0a22.setOnClickListener(null);
    view7f0b0a22 = null;
    view7f0b0380.setOnClickListener(null);
    view7f0b0380 = null;
    view7f0b0a09.setOnClickListener(null);
    view7f0b0a09 = null;
  }
}
