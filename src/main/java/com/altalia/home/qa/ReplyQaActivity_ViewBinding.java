/*
 * Attaches ReplyQaActivity's bottom bar, text field, image list, emoji icon and emoji panel to its
 * fields. Clicks on the emoji icon, the picture icon and the back icon go to one onClick, and the
 * image limit is read from resources. unbind() throws if already cleared; otherwise it nulls the
 * view fields and removes the three listeners, while mMaxImageCount keeps its value.
 */
package com.altalia.home.qa;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;

public class ReplyQaActivity_ViewBinding implements Unbinder {
  private ReplyQaActivity target;

  private View viewreply_qa_pic_imageView;

  private View viewtitle_layout_left_imageView;

  private View viewreply_qa_emoji_imageView;

  @UiThread
  public ReplyQaActivity_ViewBinding(final ReplyQaActivity target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View, with no type check.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.reply_qa_bottom_layout, "field 'mBottomLayout'");
    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.reply_qa_content_editText, "field 'mContentEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reply_qa_images_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The emoji icon is looked up once and used twice: castView checks that it is an ImageView for
    // mEmojiImageView and throws otherwise, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.reply_qa_emoji_imageView, "field 'mEmojiImageView' and method 'onClick'");
    target.mEmojiImageView = Utils.castView(view, R.id.reply_qa_emoji_imageView, "field 'mEmojiImageView'", ImageView.class);
    viewreply_qa_emoji_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.reply_qa_emoji_view, "field 'mEmojiView'", EmojiView.class);
    view = Utils.findRequiredView(source, R.id.reply_qa_pic_imageView, "method 'onClick'");
    viewreply_qa_pic_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The limit comes from the context of the root view passed in, so it follows that context's
    // resource configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at bind time; unbind() does not reset it.
    target.mMaxImageCount = res.getInteger(R.integer.max_image_selected);
  }

  @Override
  public void unbind() {
    ReplyQaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLayout = null;
    target.mContentEditText = null;
    target.mRecyclerView = null;
    target.mEmojiImageView = null;
    target.mEmojiView = null;

    // Each stored view drops its listener, so the anonymous listener, which holds the activity, is
    // released.
    viewreply_qa_pic_imageView.setOnClickListener(null);
    viewreply_qa_pic_imageView = null;

    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;

    viewreply_qa_emoji_imageView.setOnClickListener(null);
    viewreply_qa_emoji_imageView = null;
  }
}
