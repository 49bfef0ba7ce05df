/*
 * Wires up an ArticleDetailThumbsViewHolder. It looks up the holder's views by id, fills its
 * color, dimension and string fields from resources, and attaches click listeners to the thumbs-up
 * layout and text that forward to target.onClick. unbind nulls the view fields, detaches both
 * listeners and throws if called a second time.
 */
package com.altalia.article.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class ArticleDetailThumbsViewHolder_ViewBinding implements Unbinder {
  private ArticleDetailThumbsViewHolder target;

  /**
   * The two clickable views are kept here because unbind nulls the target's fields first and still
   * needs these views to remove their listeners.
   */
  private View thumbsLayoutClickView;

  private View thumbsUpTextClickView;

  public ArticleDetailThumbsViewHolder_ViewBinding(final ArticleDetailThumbsViewHolder target,
      View source) {
    this.target = target;
    
    View view = Utils.findRequiredView(source, R.id.dynamics_details_title_item_thumbs_up_layout, "field 'mThumbsLayout' and method 'onClick'");
    target.mThumbsLayout = view;

    thumbsLayoutClickView = view;
    // Butterknife's debouncing listener passes the tapped view to onClick, which switches on its
    // id to tell the layout from the text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.dynamics_details_title_item_thumbs_up_textView, "field 'mThumbsUpTextView' and method 'onClick'");
    // The view is fetched once for the listener and cast separately; a view with this id that is
    // not a TextView throws here.
    target.mThumbsUpTextView = Utils.castView(view, R.id.dynamics_details_title_item_thumbs_up_textView, "field 'mThumbsUpTextView'", TextView.class);

    thumbsUpTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    // The avatar row is bound without a click listener here. Its tap handling is attached by
    // updatePraiseLayout on each bind.
    target.mPraiseLayout = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_item_praise_layout, "field 'mPraiseLayout'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.dynamics_details_title_item_line_view, "field 'lineView'");
    target.thumbFirstView = Utils.findRequiredView(source, R.id.thumb_first_view, "field 'thumbFirstView'");
    target.detailCommentLayout = Utils.findRequiredView(source, R.id.detail_comment_layout, "field 'detailCommentLayout'");
    target.mCommentTitleTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_title_comment_title_textView, "field 'mCommentTitleTextView'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.dynamics_details_title_comment_line_view, "field 'mLineView'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves the colors through the item view's context on every supported API
    // level.
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mSmallerAvatarSize = res.getDimensionPixelSize(R.dimen.loading_view_small_size);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    target.mImageHorizontalMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.mCommentTitleStr = res.getString(R.string.comment_title_str);
  }

  @Override
  public void unbind() {
    ArticleDetailThumbsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.mThumbsLayout = null;
    target.mThumbsUpTextView = null;
    target.mPraiseLayout = null;
    target.lineView = null;
    target.thumbFirstView = null;
    target.detailCommentLayout = null;
    target.mCommentTitleTextView = null;
    target.mLineView = null;

    // Detaching the listeners drops the anonymous classes that still reference the holder.
    thumbsLayoutClickView.setOnClickListener(null);
    thumbsLayoutClickView = null;

    thumbsUpTextClickView.setOnClickListener(null);
    thumbsUpTextClickView = null;

  }
}
