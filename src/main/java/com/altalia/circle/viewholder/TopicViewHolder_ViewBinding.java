/*
 * Binds a topic row into a TopicViewHolder. One view serves both as the mItemLayout field and as
 * the tap target routed to onViewClick, and the topic name text view is bound as well.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class TopicViewHolder_ViewBinding implements Unbinder {
  private TopicViewHolder target;

  private View viewitem_layout;

  @UiThread
  public TopicViewHolder_ViewBinding(final TopicViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because one lookup feeds both; it shows
    // up in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onViewClick'");
    target.mItemLayout = view;
    viewitem_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTopicNameTextView = Utils.findRequiredViewAsType(source, R.id.topic_name_textView, "field 'mTopicNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mTopicNameTextView = null;

    // Detaching the listener ends its hold on target, which it captured in the constructor.
    viewitem_layout.setOnClickListener(null);
    viewitem_layout = null;
  }
}
