/*
 * Connects each view field of MyArticleViewHolder to its view in the row layout, and clears those
 * fields again on unbind. The constructor looks up every id in the source view and assigns the
 * typed result straight into the holder's package-visible fields. unbind nulls the same fields and
 * drops the target reference, so it works only once per binding instance.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.SwipeMenuLayout;

public class MyArticleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private MyArticleViewHolder target;

  public MyArticleViewHolder_ViewBinding(MyArticleViewHolder target, View source) {
    this.target = target;

    // In ButterKnife, findRequiredViewAsType throws if the id is absent from the source view or
    // the view has a different type. The quoted field name is used in that error message. A layout
    // without any of these ids therefore fails when the holder is created, not later when the
    // field is used.
    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.content_item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.articlePoster = Utils.findRequiredViewAsType(source, R.id.article_poster, "field 'articlePoster'", ImageView.class);
    target.rePushView = Utils.findRequiredViewAsType(source, R.id.re_push_view, "field 'rePushView'", CTextView.class);
    target.uploadText = Utils.findRequiredViewAsType(source, R.id.upload_progress_text, "field 'uploadText'", CTextView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", ProgressBar.class);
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
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field nulled before the views are cleared, so a
    // second call finds null and throws IllegalStateException.
    MyArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeMenuLayout = null;
    target.checkImage = null;
    target.itemLayout = null;
    target.articlePoster = null;
    target.rePushView = null;
    target.uploadText = null;
    target.uploadProgress = null;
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
  }
}
