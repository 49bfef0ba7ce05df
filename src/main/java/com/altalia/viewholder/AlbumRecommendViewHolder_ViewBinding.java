/*
 * Attaches AlbumRecommendViewHolder to its layout. The constructor looks up the eleven text,
 * image, layout and like views, sends clicks on the main layout to the holder's onClick through a
 * debouncing listener, and resolves three colors and the avatar size from resources. unbind clears
 * those view fields and the click listener and may be called only once; the color and size ints
 * are left as they are.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.jaren.lib.view.LikeView;

public final class AlbumRecommendViewHolder_ViewBinding implements Unbinder {
  private AlbumRecommendViewHolder target;

  private View mMainLayoutView;

  public AlbumRecommendViewHolder_ViewBinding(final AlbumRecommendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not of the given class, with the
    // field name in the message.
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.album_recommend_content_textView, "field 'mContentTextView'", TextView.class);
    target.mContentNickNameTextView = Utils.findRequiredViewAsType(source, R.id.album_recommend_nickName_textView, "field 'mContentNickNameTextView'", TextView.class);
    target.mContentImageView = Utils.findRequiredViewAsType(source, R.id.album_recommend_content_imageView, "field 'mContentImageView'", ImageView.class);
    target.mContentPlayImageView = Utils.findRequiredViewAsType(source, R.id.album_recommend_content_play_imageView, "field 'mContentPlayImageView'", ImageView.class);
    target.homeInfoUserLayout = Utils.findRequiredViewAsType(source, R.id.home_info_user_layout, "field 'homeInfoUserLayout'", LinearLayout.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.common_info_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.common_info_user_nickName_textView, "field 'mNickNameTextView'", TextView.class);
    target.mBrowseNumTextView = Utils.findRequiredViewAsType(source, R.id.common_info_browse_num_textView, "field 'mBrowseNumTextView'", TextView.class);
    target.mCommentNumTextView = Utils.findRequiredViewAsType(source, R.id.common_info_comment_num_textView, "field 'mCommentNumTextView'", TextView.class);
    target.mThumbsNumTextView = Utils.findRequiredViewAsType(source, R.id.common_info_thumbs_num_textView, "field 'mThumbsNumTextView'", TextView.class);
    target.mThumbAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mThumbAnimationView'", LikeView.class);

    View view;
    // Only the main layout gets a click listener here; the message names just the method because
    // no field holds this view.
    view = Utils.findRequiredView(source, R.id.album_recommend_main_layout, "method 'onClick'");
    // Kept so unbind can detach the listener.
    mMainLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks until a posted re-enable runs on the main
    // thread, ahead of the holder's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves each color against the context's theme where the platform
    // supports it and still works on older platforms.
    target.mColorGray = ContextCompat.getColor(context, R.color.colorGray);
    target.mColorYellow = ContextCompat.getColor(context, R.color.colorYellow);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    // The holder's constructor reads this value after super() returns to size the avatar, so it
    // relies on this binding having run by then.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_middle_small_size);
  }

  @Override
  public void unbind() {
    AlbumRecommendViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the resolved color and size ints stay on the holder.
    target.mContentTextView = null;
    target.mContentNickNameTextView = null;
    target.mContentImageView = null;
    target.mContentPlayImageView = null;
    target.homeInfoUserLayout = null;
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mBrowseNumTextView = null;
    target.mCommentNumTextView = null;
    target.mThumbsNumTextView = null;
    target.mThumbAnimationView = null;

    mMainLayoutView.setOnClickListener(null);
    mMainLayoutView = null;
  }
}
