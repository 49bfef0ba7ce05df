/*
 * Binds MsgCommentActivity's refresh layout and recycler view fields from a root view. Clicks on
 * the back image and on the title text are forwarded to the activity's onClick through debouncing
 * listeners. unbind clears those fields and listeners, and it throws if called a second time.
 */
package com.altalia.home.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class MsgCommentActivity_ViewBinding implements Unbinder {
	private MsgCommentActivity target;

	private View titleLayoutLeftImageView;
	private View titleLayoutTitleTextView;

	public MsgCommentActivity_ViewBinding(MsgCommentActivity target) {
		// The window's decor view serves as the root for every id lookup.
		this(target, target.getWindow().getDecorView());
	}

	public MsgCommentActivity_ViewBinding(final MsgCommentActivity target, View source) {
		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		View view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
		titleLayoutLeftImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Both views go to the same onClick, which tells them apart by view id.
		view = Utils.findRequiredView(source, R.id.title_layout_title_textView, "method 'onClick'");
		titleLayoutTitleTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MsgCommentActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The stored target is nulled first so that a repeated unbind hits the null check and
		// throws.
		this.target = null;

		target.mRefreshLayout = null;
		target.mRecyclerView = null;

		titleLayoutLeftImageView.setOnClickListener(null);
		titleLayoutLeftImageView = null;
		titleLayoutTitleTextView.setOnClickListener(null);
		titleLayoutTitleTextView = null;
	}
}
