/*
 * Connects HomeInfoDetailsActivity to its views. It fills five view fields from the root view and
 * sends clicks on four views (emoji, back and two send-comment controls) to the activity's single
 * onClick method through debouncing listeners. The one-argument constructor uses the activity
 * window's decor view as the root. The four clickable views are kept in fields only so that unbind
 * can remove their listeners; after unbind every field is null, and a second unbind throws
 * IllegalStateException.
 */
package com.belrara.home.rv.camper;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class HomeInfoDetailsActivity_ViewBinding implements Unbinder {

    private HomeInfoDetailsActivity target;

    private View emojiImageView;

    private View backImageView;

    private View sendCommentTextView;

    private View sendCommentImageView;

    @UiThread
    public HomeInfoDetailsActivity_ViewBinding(HomeInfoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeInfoDetailsActivity_ViewBinding(final HomeInfoDetailsActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.dynamics_details_edit_comment_editText, "field 'mCommentEditText'", EditText.class);
        View view;
        // This view is both a field and a click target, so it is looked up once as a View and then
        // cast. The same instance therefore gets the listener and fills mEmojiImageView.
        view = Utils.findRequiredView(source, R.id.dynamics_details_emoji_imageView, "field 'mEmojiImageView' and method 'onClick'");
        target.mEmojiImageView = Utils.castView(view, R.id.dynamics_details_emoji_imageView, "field 'mEmojiImageView'", ImageView.class);
        emojiImageView = view;
        // DebouncingOnClickListener drops further clicks that come in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_emoji_view, "field 'mEmojiView'", EmojiView.class);
        // The back button is only a click target; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        backImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dynamics_details_send_comment_textView, "method 'onClick'");
        sendCommentTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.dynamics_details_edit_comment_send_imageView, "method 'onClick'");
        sendCommentImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HomeInfoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mCommentEditText = null;
        target.mEmojiImageView = null;
        target.mEmojiView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbind.
        emojiImageView.setOnClickListener(null);
        emojiImageView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;
        sendCommentTextView.setOnClickListener(null);
        sendCommentTextView = null;
        sendCommentImageView.setOnClickListener(null);
        sendCommentImageView = null;

        this.target = null;
    }
}
