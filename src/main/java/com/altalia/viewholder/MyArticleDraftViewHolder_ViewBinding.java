/*
 * Connects MyArticleDraftViewHolder to its row layout. Each bound view id is looked up in the
 * source view and assigned to the holder's field, and two dimension resources are converted to
 * pixel sizes. No click listeners are registered here; the holder sets its own in updateData.
 * unbind clears the target reference first and then nulls every view field, leaving the two int
 * dimensions in place.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.SwipeMenuLayout;

public class MyArticleDraftViewHolder_ViewBinding implements Unbinder {
  private MyArticleDraftViewHolder target;

  public MyArticleDraftViewHolder_ViewBinding(MyArticleDraftViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not of the given class, fails with
    // the quoted field name. The row layout must therefore define all sixteen ids with matching
    // types.
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.content_item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.articlePoster = Utils.findRequiredViewAsType(source, R.id.article_poster, "field 'articlePoster'", ImageView.class);
    target.rePushView = Utils.findRequiredViewAsType(source, R.id.re_push_view, "field 'rePushView'", CTextView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", CTextView.class);
    target.articlePushTime = Utils.findRequiredViewAsType(source, R.id.article_push_time, "field 'articlePushTime'", CTextView.class);
    target.articleStatus = Utils.findRequiredViewAsType(source, R.id.article_status, "field 'articleStatus'", CTextView.class);
    target.articlePrivate = Utils.findRequiredViewAsType(source, R.id.article_private, "field 'articlePrivate'", CTextView.class);
    target.articlePushInfoLayout = Utils.findRequiredViewAsType(source, R.id.article_push_info_layout, "field 'articlePushInfoLayout'", LinearLayout.class);
    target.readNumber = Utils.findRequiredViewAsType(source, R.id.read_number, "field 'readNumber'", CTextView.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentNumber'", CTextView.class);
    target.thumbsUpNumber = Utils.findRequiredViewAsType(source, R.id.thumbs_up_number, "field 'thumbsUpNumber'", CTextView.class);
    target.articleWarningHint = Utils.findRequiredViewAsType(source, R.id.article_warning_hint, "field 'articleWarningHint'", CTextView.class);
    target.articleDelete = Utils.findRequiredViewAsType(source, R.id.article_delete, "field 'articleDelete'", Button.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    target.articleWarningLayout = Utils.findRequiredViewAsType(source, R.id.article_warning_layout, "field 'articleWarningLayout'", LinearLayout.class);

    // getDimensionPixelSize rounds each dimension to whole pixels, and any nonzero value becomes
    // at least one pixel.
    Resources res = source.getContext().getResources();
    target.viewSize12 = res.getDimensionPixelSize(R.dimen.view_size_12);
    target.standardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    MyArticleDraftViewHolder target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views. After this, an updateData
    // call on the holder would throw a NullPointerException on the first view field it touches.
    target.mSwipeMenuLayout = null;
    target.itemLayout = null;
    target.articlePoster = null;
    target.rePushView = null;
    target.articleTitle = null;
    target.articlePushTime = null;
    target.articleStatus = null;
    target.articlePrivate = null;
    target.articlePushInfoLayout = null;
    target.readNumber = null;
    target.commentNumber = null;
    target.thumbsUpNumber = null;
    target.articleWarningHint = null;
    target.articleDelete = null;
    target.checkImage = null;
    target.articleWarningLayout = null;
  }
}
