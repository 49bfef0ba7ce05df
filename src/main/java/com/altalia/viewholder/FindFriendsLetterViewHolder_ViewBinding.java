/*
 * Resolves the letter header's colors and pixel sizes from a context and stores them on a
 * FindFriendsLetterViewHolder. The View-based constructor only forwards source.getContext().
 * unbind has nothing to clear, because no views or listeners are held and no target is kept.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.altalia.main.R;

public class FindFriendsLetterViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  public FindFriendsLetterViewHolder_ViewBinding(FindFriendsLetterViewHolder target, View source) {
    this(target, source.getContext());
  }

  public FindFriendsLetterViewHolder_ViewBinding(FindFriendsLetterViewHolder target,
      Context context) {
    Resources res = context.getResources();
    target.mBlackColor = ContextCompat.getColor(context, R.color.black45_color);
    target.mBgColor = ContextCompat.getColor(context, R.color.search_bg_color);
    target.mHMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mVMargin = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.mTextSize = res.getDimensionPixelSize(R.dimen.text_size3);
  }

  @Override
  public void unbind() {}
}
