/*
 * Binds UserInfoTitleViewHolder. It finds the avatar, the nickname, three clickable texts and a
 * content layout, and copies two strings, a color and two pixel sizes from resources into the
 * holder. The follow, fans and follow-relation texts all send clicks to the same onClick, so that
 * method must tell them apart by the view it receives. unbind clears the six view fields and the
 * three listeners, and it throws if run twice.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class UserInfoTitleViewHolder_ViewBinding implements Unbinder {
  private UserInfoTitleViewHolder target;

  /**
   * Each clickable view is also kept in its own field here, so unbind can remove its listener
   * after the holder's fields are cleared.
   */
  private View viewuser_info_title_follow_textView;

  private View viewuser_info_title_fans_textView;

  private View viewuser_info_title_follow_relation_textView;

  @UiThread
  public UserInfoTitleViewHolder_ViewBinding(final UserInfoTitleViewHolder target, View source) {
    this.target = target;

    View view;
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.user_info_title_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.user_info_title_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    // The local view is reused for each clickable text. Its value is copied into a dedicated field
    // before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.user_info_title_follow_textView, "field 'mFollowTextView' and method 'onClick'");
    target.mFollowTextView = Utils.castView(view, R.id.user_info_title_follow_textView, "field 'mFollowTextView'", TextView.class);
    viewuser_info_title_follow_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_title_fans_textView, "field 'mFansTextView' and method 'onClick'");
    target.mFansTextView = Utils.castView(view, R.id.user_info_title_fans_textView, "field 'mFansTextView'", TextView.class);
    viewuser_info_title_fans_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_title_follow_relation_textView, "field 'mFollowRelationTextView' and method 'onClick'");
    target.mFollowRelationTextView = Utils.castView(view, R.id.user_info_title_follow_relation_textView, "field 'mFollowRelationTextView'", TextView.class);
    viewuser_info_title_follow_relation_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content layout is taken as a plain View, so no type check is made on it.
    target.mContentLayout = Utils.findRequiredView(source, R.id.user_info_title_content_layout, "field 'mContentLayout'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read from Resources, while the color goes through ContextCompat, which picks
    // the right call for the running API level.
    target.mFollowJointStr = res.getString(R.string.follow_joint_str);
    target.mFansJointStr = res.getString(R.string.fans_joint_str);
    target.mColorBlack = ContextCompat.getColor(context, R.color.colorCommonBlack);
    // Both sizes are whole pixels from getDimensionPixelSize.
    target.mAvatarBigSize = res.getDimensionPixelSize(R.dimen.user_avatar_bigger_size);
    target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
  }

  @Override
  public void unbind() {
    UserInfoTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the strings, the color and the sizes stay in the holder.
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mFollowTextView = null;
    target.mFansTextView = null;
    target.mFollowRelationTextView = null;
    target.mContentLayout = null;

    // Each stored view loses its listener, so it no longer refers to the holder through the click
    // callback.
    viewuser_info_title_follow_textView.setOnClickListener(null);
    viewuser_info_title_follow_textView = null;

    viewuser_info_title_fans_textView.setOnClickListener(null);
    viewuser_info_title_fans_textView = null;

    viewuser_info_title_follow_relation_textView.setOnClickListener(null);
    viewuser_info_title_follow_relation_textView = null;
  }
}
