/*
 * Connects a FindFriendsNormalItemViewHolder to its item layout. The constructor finds each
 * required child of source by id and stores it in the holder's fields, gives the main layout a
 * debounced click listener that forwards to target.onClick, and reads a color and four pixel sizes
 * from source's resources. unbind clears the view fields and detaches that listener. unbind can
 * succeed only once, because a second call finds target null and throws IllegalStateException.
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

public class FindFriendsNormalItemViewHolder_ViewBinding implements Unbinder {
  private FindFriendsNormalItemViewHolder target;

  /**
   * Holds the clicked view so that unbind can remove its listener later; no target field
   * references it.
   */
  private View view2131428055;

  public FindFriendsNormalItemViewHolder_ViewBinding(
      final FindFriendsNormalItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw when the id is missing or the view has the
    // wrong type, and the quoted string names the member in that error message.
    target.mAvatarImageView =
        Utils.findRequiredViewAsType(
            source, R.id.find_friends_normal_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView =
        Utils.findRequiredViewAsType(
            source, R.id.find_friends_normal_item_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mSmallLineView =
        Utils.findRequiredView(source, R.id.common_new_small_line_view, "field 'mSmallLineView'");
    target.mContentLayout =
        Utils.findRequiredView(source, R.id.find_friends_normal_item_content_layout, "field 'mContentLayout'");
    target.mOnlineStatusViewStub =
        Utils.findRequiredViewAsType(
            source, R.id.find_friends_normal_item_online_status_viewStub, "field 'mOnlineStatusViewStub'", ViewStub.class);
    // The main layout is looked up only to attach the click handler, so the description names the
    // method instead of a field.
    view =
        Utils.findRequiredView(source, R.id.find_friends_normal_item_main_layout, "method 'onClick'");
    view2131428055 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // Colors and sizes come from source's own context, so they follow that view's theme and
    // configuration; getDimensionPixelSize rounds each dimension to whole pixels.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.mColorWhite =
        ContextCompat.getColor(context, R.color.colorWhite);
    target.mAvatarSize =
        resources.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mSmallMargin =
        resources.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mOnlineStatusTextSize =
        resources.getDimensionPixelSize(R.dimen.text_size000);
    target.mSMicroMargin =
        resources.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
  }

  @Override
  public void unbind() {
    FindFriendsNormalItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mSmallLineView = null;
    target.mContentLayout = null;
    target.mOnlineStatusViewStub = null;

    // The listener is detached before the reference is dropped, so the view no longer holds a
    // closure over the cleared target.
    view2131428055.setOnClickListener(null);
    view2131428055 = null;
  }
}
