/*
 * Binds CampDetailsContributorViewHolder to its row. The constructor looks up each required view
 * by id and assigns it, and reads the avatar size and creation-time pattern from resources. It
 * also wires avatar taps through Butter Knife's debouncing listener into the holder's onClick.
 * unbind nulls the view fields, detaches that listener, and throws if called again. mAvatarSize
 * and mCreateStr keep their values after unbind.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampDetailsContributorViewHolder_ViewBinding implements Unbinder {
  private CampDetailsContributorViewHolder target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View imageView;

  public CampDetailsContributorViewHolder_ViewBinding(final CampDetailsContributorViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
    // The description string names both the field and the click method in the error thrown for a
    // missing id.
    view = Utils.findRequiredView(source, R.id.camp_details_contributor_imageView, "field 'mImageView' and method 'onClick'");
    target.mImageView = Utils.castView(view, R.id.camp_details_contributor_imageView, "field 'mImageView'", ImageView.class);
    imageView = view;
    // Extra clicks arriving before the current one has been handled are dropped here; the holder's
    // antiShake check then filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_contributor_textView, "field 'mTextView'", TextView.class);
    target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_contributor_sub_time_textView, "field 'mTimeTextView'", TextView.class);

    // Resources come from the row view's context, so dimension and string values follow the
    // hosting screen's configuration.
    Resources res = source.getContext().getResources();
    target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
    target.mCreateStr = res.getString(R.string.camp_create_str);
  }

  @Override
  public void unbind() {
    CampDetailsContributorViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mImageView = null;
    target.mTextView = null;
    target.mRvAuthorLabel = null;
    target.mTimeTextView = null;

    // Removing the listener breaks the avatar view's reference to the holder.
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
