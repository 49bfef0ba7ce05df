/*
 * Binds SearchUserListViewHolder to its layout for ButterKnife: four views go into fields, and the
 * follow view and the row layout each get a click listener that forwards to the holder's onClick.
 * It also sets the avatar size in pixels. The two clicked views are kept so unbind can detach
 * their listeners as well as clear the fields.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class SearchUserListViewHolder_ViewBinding implements Unbinder {
    private SearchUserListViewHolder target;

    /**
     * These hold the views that received listeners here, so unbind can remove them.
     */
    private View followTextViewClick;
    private View mainLayoutClick;

    public SearchUserListViewHolder_ViewBinding(final SearchUserListViewHolder target, View source) {
        this.target = target;

        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.user_list_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.user_list_item_nickName_textView, "field 'mNickNameTextView'", TextView.class);
        target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);
        // The follow view is both a field and a click target, so it is looked up once and then
        // cast, with a message naming both uses if it is missing.
        View view = Utils.findRequiredView(source, R.id.user_list_item_follow_textView, "field 'mFollowTextView' and method 'onClick'");
        target.mFollowTextView = Utils.castView(view, R.id.user_list_item_follow_textView, "field 'mFollowTextView'", TextView.class);
        followTextViewClick = view;
        // DebouncingOnClickListener filters repeated taps before calling target.onClick, which
        // applies its own mAntiShake check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The row layout is only a click target and is stored in no holder field.
        view = Utils.findRequiredView(source, R.id.user_list_item_main_layout, "method 'onClick'");
        mainLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The holder's constructor reads this value to size the avatar, so it has to be assigned
        // before that code runs.
        target.mAvatarSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.view_size_50);
    }

    @Override
    public void unbind() {
        SearchUserListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarImageView = null;
        target.mNickNameTextView = null;
        target.mRvAuthorLabel = null;
        target.mFollowTextView = null;

        // Removing the listeners drops their captured reference to target, so the views no longer
        // hold the holder.
        followTextViewClick.setOnClickListener(null);
        followTextViewClick = null;
        mainLayoutClick.setOnClickListener(null);
        mainLayoutClick = null;
    }
}
