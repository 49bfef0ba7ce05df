/*
 * Binds the title, nested list and total-count views of a CampDetailsFriendMsgViewHolder by id.
 * Debounced clicks on the total view go to the holder's onClick, and the see-all format string is
 * loaded from resources. unbind clears those fields and the listener, and may run only once.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampDetailsFriendMsgViewHolder_ViewBinding implements Unbinder {
  private CampDetailsFriendMsgViewHolder target;

  private View totalView;

  public CampDetailsFriendMsgViewHolder_ViewBinding(final CampDetailsFriendMsgViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_details_friend_msg_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.camp_details_friend_msg_total_textView, "field 'mTotalTextView' and method 'onClick'");
    target.mTotalTextView = Utils.castView(view, R.id.camp_details_friend_msg_total_textView, "field 'mTotalTextView'", TextView.class);
    // Kept only so unbind can detach the click listener.
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Resources res = source.getContext().getResources();
    // This string is filled here, before updateData runs, which then formats the comment count
    // into it.
    target.mAllCommentStr = res.getString(R.string.see_all_comment_str);
  }

  @Override
  public void unbind() {
    CampDetailsFriendMsgViewHolder target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRecyclerView = null;
    target.mTotalTextView = null;

    // Detaching the listener releases the anonymous listener that captures the holder.
    totalView.setOnClickListener(null);
    totalView = null;
  }
}
