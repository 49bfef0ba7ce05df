/*
 * Binds an inflated article row to the fields of its UserArticleViewHolder. The constructor looks
 * up each required child view by id, checks its class and stores it on the holder. It wires the
 * row's content layout to the holder's onViewClick and resolves two colors from the row's context.
 * unbind reverses this by nulling the view fields and detaching the click listener, and may be
 * called only once per binding.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.SwipeMenuLayout;

public class UserArticleViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being populated; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private UserArticleViewHolder target;

    /**
     * Kept only so unbind can remove the click listener installed on the content layout.
     */
    private View itemLayoutView;

    /**
     * Each lookup throws if the id is absent from source or the view has a different class, so a
     * row layout missing any of these ids fails here rather than at first use.
     */
    public UserArticleViewHolder_ViewBinding(final UserArticleViewHolder target, View source) {
        this.target = target;

        View view;
        target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
        target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
        // The content layout is both a field and a click target, so it is fetched untyped first,
        // then cast for the field while the raw view keeps the listener.
        view = Utils.findRequiredView(source, R.id.content_item_layout, "field 'itemLayout' and method 'onViewClick'");
        target.itemLayout = Utils.castView(view, R.id.content_item_layout, "field 'itemLayout'", RelativeLayout.class);
        itemLayoutView = view;
        // The debouncing listener drops further clicks until a re-enable posted to the main thread
        // runs, so a rapid double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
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

        // Colors are read from the row's own context, so they follow that context's theme; being
        // ints, they are not cleared by unbind.
        Context context = source.getContext();
        target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
        target.themeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    }

    @Override
    public void unbind() {
        UserArticleViewHolder target = this.target;
        // Calling unbind twice fails fast here instead of touching already-cleared views.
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

        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
    }
}
