/*
 * Binds a CircleSearchResultItemViewHolder to its item view with ButterKnife. It assigns seven
 * view fields, wires three views (the admin label, the join button and the main layout) to the
 * holder's onClick, and copies two colours, three pixel sizes and one string from resources into
 * the holder. unbind nulls the view fields and detaches the three click listeners, and it may run
 * only once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CircleSearchResultItemViewHolder_ViewBinding implements Unbinder {
  private CircleSearchResultItemViewHolder target;

  /**
   * The three click views are kept so unbind can remove their listeners.
   */
  private View circleUserClickView;

  private View circleJoinStatusClickView;

  private View circleMainLayoutClickView;

  public CircleSearchResultItemViewHolder_ViewBinding(final CircleSearchResultItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or, for typed lookups, if the
    // view has another type.
    target.mCircleLogoImageView = Utils.findRequiredViewAsType(source, R.id.circle_search_result_circle_logo_imageView, "field 'mCircleLogoImageView'", ImageView.class);
    target.mCircleNameTextView = Utils.findRequiredViewAsType(source, R.id.circle_search_result_circle_name_textView, "field 'mCircleNameTextView'", TextView.class);
    // The admin label and join button are both fields and click targets, so each is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.circle_search_result_circle_user_textView, "field 'mCircleUserTextView' and method 'onClick'");
    target.mCircleUserTextView = Utils.castView(view, R.id.circle_search_result_circle_user_textView, "field 'mCircleUserTextView'", TextView.class);
    circleUserClickView = view;
    // All three listeners call the same onClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCircleUserIdentityTextView = Utils.findRequiredViewAsType(source, R.id.circle_search_result_circle_user_identity_textView, "field 'mCircleUserIdentityTextView'", TextView.class);
    target.mFriendsTextView = Utils.findRequiredViewAsType(source, R.id.circle_search_result_circle_friends_textView, "field 'mFriendsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_search_result_circle_join_status_textView, "field 'mCircleJoinStatusTextView' and method 'onClick'");
    target.mCircleJoinStatusTextView = Utils.castView(view, R.id.circle_search_result_circle_join_status_textView, "field 'mCircleJoinStatusTextView'", TextView.class);
    circleJoinStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCircleLineView = Utils.findRequiredView(source, R.id.circle_search_result_circle_line_view, "field 'mCircleLineView'");
    // The main layout is only a click target, so it is kept here but not stored on the holder.
    view = Utils.findRequiredView(source, R.id.circle_search_result_main_layout, "method 'onClick'");
    circleMainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The white colour comes from another library's R class, not the app's.
    target.mWhiteColor = ContextCompat.getColor(context, com.telnono.lib.R.color.white);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mImageSize = res.getDimensionPixelSize(R.dimen.home_hot_circle_image_size);
    target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    // The string is read unformatted here and filled with the member count in updateData.
    target.mCircleFriendsStr = res.getString(R.string.circle_friends_str);
  }

  @Override
  public void unbind() {
    // Kept in a local so the view fields can be nulled after this.target is cleared, which makes a
    // second unbind throw.
    CircleSearchResultItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleLogoImageView = null;
    target.mCircleNameTextView = null;
    target.mCircleUserTextView = null;
    target.mCircleUserIdentityTextView = null;
    target.mFriendsTextView = null;
    target.mCircleJoinStatusTextView = null;
    target.mCircleLineView = null;

    // Removing the listeners drops the anonymous classes that refer to the holder.
    circleUserClickView.setOnClickListener(null);
    circleUserClickView = null;
    circleJoinStatusClickView.setOnClickListener(null);
    circleJoinStatusClickView = null;
    circleMainLayoutClickView.setOnClickListener(null);
    circleMainLayoutClickView = null;
  }
}
