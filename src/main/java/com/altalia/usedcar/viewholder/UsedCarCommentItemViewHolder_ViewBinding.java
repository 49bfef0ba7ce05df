/*
 * Binds a UsedCarCommentItemViewHolder to its item layout under ButterKnife's Unbinder contract.
 * The constructor finds each required child view by id and stores it on the holder. It routes
 * clicks on the avatar, thumbs and content views to the holder's single onClick through debouncing
 * listeners, and copies colors, pixel dimensions and strings from resources into holder fields.
 * The binding keeps the holder and the three clickable views so that unbind can later null the
 * view fields and detach those listeners, once, after the constructor has run.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class UsedCarCommentItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Held until unbind and set to null there, which is how a second unbind call is detected.
     */
    private UsedCarCommentItemViewHolder target;

    /**
     * Kept only so unbind can remove the listener set on each of these views; the other bound
     * views get no listener and need no reference here.
     */
    private View avatarImageViewClick;
    private View thumbsTextViewClick;
    private View contentTextViewClick;


    /**
     * Every lookup is required: a missing id or a view of the wrong class makes Utils fail with an
     * exception whose message carries the quoted field description.
     */
    public UsedCarCommentItemViewHolder_ViewBinding(final UsedCarCommentItemViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.comment_item_avatar_imageView, "field 'mAvatarImageView' and method 'onClick'");
        target.mAvatarImageView = Utils.castView(view, R.id.comment_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        avatarImageViewClick = view;
        // All three clickable views call the same onClick, which receives the clicked View and
        // must tell the views apart from it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);

        target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);

        view = Utils.findRequiredView(source, R.id.comment_item_thumbs_textView, "field 'mThumbsTextView' and method 'onClick'");
        target.mThumbsTextView = Utils.castView(view, R.id.comment_item_thumbs_textView, "field 'mThumbsTextView'", TextView.class);
        thumbsTextViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.comment_item_content_textView, "field 'mContentTextView' and method 'onClick'");
        target.mContentTextView = Utils.castView(view, R.id.comment_item_content_textView, "field 'mContentTextView'", TextView.class);
        contentTextViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mReplyContentsLayout = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_contents_layout, "field 'mReplyContentsLayout'", LinearLayout.class);
        target.mReplyPersonTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_person_textView, "field 'mReplyPersonTextView'", TextView.class);
        // mSubLayout is stored as a plain View, so no cast check is done for it.
        target.mSubLayout = Utils.findRequiredView(source, R.id.comment_item_content_sub_layout, "field 'mSubLayout'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);

        // Colors go through ContextCompat so they resolve against the source view's context on all
        // API levels; dimensions come back as whole pixels.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.mLighterColor = ContextCompat.getColor(context,R.color.theme_gray_color);
        target.mThemeBlueColor = ContextCompat.getColor(context,R.color.theme_blue_color);
        target.mColorBlack = ContextCompat.getColor(context,R.color.theme_black_color);
        target.mColorRed = ContextCompat.getColor(context,R.color.colorRed);
        target.mTransparentColor = ContextCompat.getColor(context,R.color.colorTransparent);

        target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
        target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
        target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
        target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
        target.mSSSmallMargin = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
        target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
        target.mWrapStr = res.getString(R.string.s_wrap_joint_str);
        target.mReplyHimStr = res.getString(R.string.reply_him_str);
        target.mColonJointStr = res.getString(R.string.colon_joint_str);
    }

    /**
     * Drops the holder's view references and detaches the click listeners; the color, size and
     * string fields keep their values.
     */
    @Override
    public void unbind() {
        UsedCarCommentItemViewHolder target = this.target;
        // A repeated call finds target already null and throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
        target.mAvatarImageView = null;
        target.mUserInfoTextView = null;
        target.mRvAuthorLabel = null;
        target.mThumbsTextView = null;
        target.mContentTextView = null;
        target.mReplyContentsLayout = null;
        target.mReplyPersonTextView = null;
        target.mSubLayout = null;
        target.tvTime = null;
        target.tvDelete = null;

        // Each listener captures the holder, so it is removed from its view before the stored view
        // reference is cleared.
        this.avatarImageViewClick.setOnClickListener(null);
        this.avatarImageViewClick = null;
        this.thumbsTextViewClick.setOnClickListener(null);
        this.thumbsTextViewClick = null;
        this.contentTextViewClick.setOnClickListener(null);
        this.contentTextViewClick = null;
    }
}
