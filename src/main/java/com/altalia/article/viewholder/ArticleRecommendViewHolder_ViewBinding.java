/*
 * Wires an ArticleRecommendViewHolder to its item view. The constructor looks up eleven child
 * views by id and stores them in the holder's fields. It attaches a debounced click listener to
 * the main layout that forwards to the holder's onClick. It also reads three colors and one avatar
 * size from the view's resources. unbind reverses the view and listener parts by nulling the view
 * fields and detaching the listener; it can run only once, because a second call finds the target
 * already cleared and throws.
 */
package com.altalia.article.viewholder;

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

public final class ArticleRecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ArticleRecommendViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View mainLayoutView;

  public ArticleRecommendViewHolder_ViewBinding(final ArticleRecommendViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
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
    // The main layout is used only for its click, so it is fetched as a plain View and not stored
    // in the holder.
    View view = Utils.findRequiredView(source, R.id.album_recommend_main_layout, "method 'onClick'");
    mainLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then calls doClick with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colors and the avatar size come from the view's own context, so they follow its current
    // configuration; they are plain ints that unbind leaves untouched.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mColorGray = ContextCompat.getColor(context, R.color.colorGray);
    target.mColorYellow = ContextCompat.getColor(context, R.color.colorYellow);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density.
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_middle_small_size);
  }

  @Override
  public void unbind() {
    ArticleRecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the holder reachable.
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
