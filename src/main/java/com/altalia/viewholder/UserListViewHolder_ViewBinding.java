/*
 * Wires the views of UserListViewHolder to its fields, attaches debouncing click handlers that
 * forward to onClick, and loads the avatar size from resources. unbind reverses this by nulling
 * the holder's view fields and detaching the click listeners. unbind may be called only once per
 * binding.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class UserListViewHolder_ViewBinding implements Unbinder {
  private UserListViewHolder target;

  /**
   * Kept only so unbind can remove the listeners it attached.
   */
  private View followClickView;
  private View mainLayoutClickView;

  public UserListViewHolder_ViewBinding(final UserListViewHolder target, View source) {
    this.target = target;

    View view;
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.user_list_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.user_list_item_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    // A single lookup serves both the mFollowTextView field and its click handler; ButterKnife's
    // findRequiredView throws if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.user_list_item_follow_textView, "field 'mFollowTextView' and method 'onClick'");
    target.mFollowTextView = Utils.castView(view, R.id.user_list_item_follow_textView, "field 'mFollowTextView'", TextView.class);
    followClickView = view;
    // ButterKnife's DebouncingOnClickListener forwards to target.onClick; the holder's own
    // AntiShake check runs on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.user_list_item_main_layout, "method 'onClick'");
    mainLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The value is converted to whole pixels for the current display density.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
  }

  @Override
  public void unbind() {
    UserListViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mRvAuthorLabel = null;
    target.mFollowTextView = null;

    // Detaches the handlers so the views no longer hold the anonymous listeners, which capture the
    // holder.
    followClickView.setOnClickListener(null);
    followClickView = null;
    mainLayoutClickView.setOnClickListener(null);
    mainLayoutClickView = null;
  }
}
