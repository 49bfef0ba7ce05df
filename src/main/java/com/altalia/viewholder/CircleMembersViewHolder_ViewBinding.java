/*
 * Binds a CircleMembersViewHolder to its item view with ButterKnife. It looks up the avatar,
 * identity and nickname views, wires the avatar's click to the holder's onClick, and reads the
 * avatar size and standard margin from resources into pixel fields. unbind clears those view
 * fields and the click listener so the holder no longer refers to the views.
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

public class CircleMembersViewHolder_ViewBinding implements Unbinder {
  private CircleMembersViewHolder target;

  private View avatarImageViewClickView;

  public CircleMembersViewHolder_ViewBinding(final CircleMembersViewHolder target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.circle_members_user_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.circle_members_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    avatarImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.mIdentityTextView = Utils.findRequiredViewAsType(source, R.id.circle_members_user_identity_textView, "field 'mIdentityTextView'", TextView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.circle_members_user_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels.
    target.mImageSize = res.getDimensionPixelSize(R.dimen.user_avatar_normal_size);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so its views can still be nulled after
    // this.target is reset.
    CircleMembersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mIdentityTextView = null;
    target.mNickNameTextView = null;

    avatarImageViewClickView.setOnClickListener(null);
    avatarImageViewClickView = null;
  }
}
