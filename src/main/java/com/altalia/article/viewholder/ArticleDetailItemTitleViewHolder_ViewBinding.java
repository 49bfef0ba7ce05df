/*
 * Looks up the views of an ArticleDetailItemTitleViewHolder by resource id under the given item
 * view, stores them in the holder's fields, reads three pixel dimensions from resources, and
 * clears the view fields again on unbind. The constructor has to run before the holder touches any
 * of these fields, and unbind can succeed only once.
 */
package com.altalia.article.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class ArticleDetailItemTitleViewHolder_ViewBinding implements Unbinder {
  private ArticleDetailItemTitleViewHolder target;

  public ArticleDetailItemTitleViewHolder_ViewBinding(ArticleDetailItemTitleViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the quoted field name is used in the error message,
    // so a layout without one of these ids fails at bind time rather than later.
    target.mCommentLayout = Utils.findRequiredView(source, R.id.detail_comment_layout, "field 'mCommentLayout'");
    target.mCommentTitleTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_comment_title_textView, "field 'mCommentTitleTextView'", TextView.class);
    target.mYellowLineView = Utils.findRequiredView(source, R.id.dynamics_details_title_comment_line_view, "field 'mYellowLineView'");
    target.mRecommendTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_info_title_textView, "field 'mRecommendTitleTextView'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.home_info_title_line_view, "field 'mLineView'");
    target.mVLineView = Utils.findRequiredView(source, R.id.home_info_title_v_line_view, "field 'mVLineView'");
    target.mHomeInfoTitleView = Utils.findRequiredView(source, R.id.home_info_title_layout, "field 'mHomeInfoTitleView'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimensions are read as pixel sizes through the item view's own resources, so they follow
    // screen density. They are plain ints, which is why unbind leaves them in place.
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_x_margin);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mSVpadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
  }

  @Override
  public void unbind() {
    ArticleDetailItemTitleViewHolder target = this.target;
    // The target is nulled just below, so a second unbind call reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentLayout = null;
    target.mCommentTitleTextView = null;
    target.mYellowLineView = null;
    target.mRecommendTitleTextView = null;
    target.mLineView = null;
    target.mVLineView = null;
    target.mHomeInfoTitleView = null;
  }
}
