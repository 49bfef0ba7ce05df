/*
 * Binds the views of HomeInfoVideoDetailsActivity's layout to its fields and sends clicks on four
 * of them to its onClick method. The constructor looks up each required view by id under a source
 * view and stores it in the target's fields. It attaches debouncing click listeners that pass the
 * clicked view to target.onClick. The views that carry listeners are kept in v1Source to v4Source
 * so that unbind can detach them later; unbind also nulls the target's fields and may run only
 * once per binding.
 */
package com.altalia.home.rv.camper;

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

public final class HomeInfoVideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the target's fields; the first unbind sets it to null, which is how
     * a second call is detected.
     */
    private HomeInfoVideoDetailsActivity mTarget;

    @UiThread
    public HomeInfoVideoDetailsActivity_ViewBinding(HomeInfoVideoDetailsActivity target) {
        // Searches from the window's decor view, so each required id may sit anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeInfoVideoDetailsActivity_ViewBinding(HomeInfoVideoDetailsActivity target, View source) {
        this.mTarget = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.dynamics_details_edit_comment_editText, "field 'mCommentEditText'", EditText.class);
        // The emoji image view is both a bound field and a click source, so it is found once and
        // then cast for the field.
        View emojiImageView = Utils.findRequiredView(source, R.id.dynamics_details_emoji_imageView, "field 'mEmojiImageView' and method 'onClick'");
        target.mEmojiImageView = Utils.castView(emojiImageView, R.id.dynamics_details_emoji_imageView, "field 'mEmojiImageView'", ImageView.class);
        v1Source = emojiImageView;
        emojiImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v1Source) {
                target.onClick(v1Source);
            }
        });
        target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.dynamics_details_emoji_view, "field 'mEmojiView'", EmojiView.class);
        // The back, send-text and send-image views are only click sources and have no target
        // field; they are referenced only through the vNSource fields.
        View backView = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        v2Source = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v2Source) {
                target.onClick(v2Source);
            }
        });
        View sendCommentView = Utils.findRequiredView(source, R.id.dynamics_details_send_comment_textView, "method 'onClick'");
        v3Source = sendCommentView;
        sendCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v3Source) {
                target.onClick(v3Source);
            }
        });
        View editSendView = Utils.findRequiredView(source, R.id.dynamics_details_edit_comment_send_imageView, "method 'onClick'");
        v4Source = editSendView;
        editSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v4Source) {
                target.onClick(v4Source);
            }
        });
    }

    @Override
    public void unbind() {
        HomeInfoVideoDetailsActivity target = this.mTarget;
        // A second unbind fails here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mCommentEditText = null;
        target.mEmojiImageView = null;
        target.mEmojiView = null;
        // Each listener is cleared before its view reference is dropped, so the view stops holding
        // the anonymous listener that captures the target.
        v1Source.setOnClickListener(null);
        v1Source = null;
        v2Source.setOnClickListener(null);
        v2Source = null;
        v3Source.setOnClickListener(null);
        v3Source = null;
        v4Source.setOnClickListener(null);
        v4Source = null;
    }

    /**
     * Views holding the four listeners, in bind order: emoji image, back, send text, send image.
     */
    private View v1Source;
    private View v2Source;
    private View v3Source;
    private View v4Source;
}
