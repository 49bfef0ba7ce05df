/*
 * Wires HomeInfoDetailTitleViewHolder to its item view. Each bound field is found by id in source
 * and cast to its type, failing with the given description if the view is missing or has the wrong
 * type. The bound color, dimension and strings are read from resources. The avatar and follow
 * views get debouncing listeners that call target.onClick, and unbind clears the view fields and
 * removes those two listeners.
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

public final class HomeInfoDetailTitleViewHolder_ViewBinding implements Unbinder {
  private HomeInfoDetailTitleViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the avatar view; view7f0b0501 does the
   * same for the follow view.
   */
  private View view7f0b0500;

  private View view7f0b0501;

  public HomeInfoDetailTitleViewHolder_ViewBinding(final HomeInfoDetailTitleViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_info_details_title_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.home_info_details_title_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    view7f0b0500 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.home_info_details_title_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_info_details_title_item_follow_textView, "field 'mFollowTextView' and method 'onClick'");
    target.mFollowTextView = Utils.castView(view, R.id.home_info_details_title_item_follow_textView, "field 'mFollowTextView'", TextView.class);
    view7f0b0501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserInfoTimeTextView = Utils.findRequiredViewAsType(source, R.id.home_info_details_title_item_time_textView, "field 'mUserInfoTimeTextView'", TextView.class);
    target.mWebViewParentLayout = Utils.findRequiredViewAsType(source, R.id.home_info_details_title_content_webView, "field 'mWebViewParentLayout'", FrameLayout.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_info_details_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mLabelsViewStub = Utils.findRequiredViewAsType(source, R.id.home_info_details_title_labels_viewStub, "field 'mLabelsViewStub'", ViewStub.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    // Resource values are resolved once per binding, using the item view's context.
    target.mYellowColor = ContextCompat.getColor(context, R.color.yellow_color);

    // getDimensionPixelSize rounds the dimension to a whole pixel count, at least 1 for a nonzero
    // size.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);

    target.mReadNumStr = res.getString(R.string.read_num_str);
    target.mChWordStr = res.getString(R.string.ch_word_str);
  }

  @Override
  public void unbind() {
    HomeInfoDetailTitleViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mUserInfoTextView = null;
    target.mRvAuthorLabel = null;
    target.mFollowTextView = null;
    target.mUserInfoTimeTextView = null;
    target.mWebViewParentLayout = null;
    target.mTitleTextView = null;
    target.mLabelsViewStub = null;

    // The listeners are removed so the views no longer reach the holder through the anonymous
    // classes.
    view7f0b0500.setOnClickListener(null);
    view7f0b0500 = null;
    view7f0b0501.setOnClickListener(null);
    view7f0b0501 = null;
  }
}
