/*
 * Attaches a VehicleModeCommentViewHolder to its item view. The constructor finds every required
 * child view by id and fails with the field name if one is missing or has the wrong type. It then
 * reads the colors, pixel sizes and strings the holder uses. The avatar view also gets a debounced
 * listener that forwards to the holder's onClick, and that view is kept so unbind can detach it.
 * unbind clears the view fields and the listener but leaves the resource values set, and may be
 * called only once.
 */
package com.altalia.vehicle.viewholder;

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

public class VehicleModeCommentViewHolder_ViewBinding implements Unbinder {
    private VehicleModeCommentViewHolder target;
    /**
     * Held only so unbind can remove the avatar's click listener. It is the same view as
     * mAvatarImageView.
     */
    private View mAvatarImageViewClickView;

    public VehicleModeCommentViewHolder_ViewBinding(final VehicleModeCommentViewHolder target,
                                                    View source) {
        this.target = target;

        View view;
        // The avatar lookup is split into find and cast because the same view is both a field and
        // a click target.
        view = Utils.findRequiredView(source, R.id.comment_item_avatar_imageView,
                "field 'mAvatarImageView' and method 'onClick'");
        target.mAvatarImageView = Utils.castView(view, R.id.comment_item_avatar_imageView,
                "field 'mAvatarImageView'", ImageView.class);
        mAvatarImageViewClickView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_user_info_textView,
                "field 'mUserInfoTextView'", TextView.class);
        target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label,
                "field 'mRvAuthorLabel'", TextView.class);
        target.mThumbsTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_thumbs_textView,
                "field 'mThumbsTextView'", TextView.class);
        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_content_textView,
                "field 'mContentTextView'", TextView.class);

        target.mReplyContentsLayout= Utils.findRequiredViewAsType(source, R.id.comment_item_reply_contents_layout,
                "field 'mReplyContentsLayout'", LinearLayout.class);
        target.mReplyPersonTextView = Utils.findRequiredViewAsType(source, R.id.comment_item_reply_person_textView,
                "field 'mReplyPersonTextView'", TextView.class);
        // mSubLayout is looked up as a plain View, since the holder only changes its top margin.
        target.mSubLayout = Utils.findRequiredView(source, R.id.comment_item_content_sub_layout,
                "field 'mSubLayout'");

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime,
                "field 'tvTime'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete,
                "field 'tvDelete'", TextView.class);

        // Colors go through ContextCompat, so they resolve against the item view's context theme
        // on every API level.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mLighterColor = ContextCompat.getColor(context, R.color.theme_gray_color);
        target.mThemeBlueColor = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
        target.mColorBlack = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
        target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);

        target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
        target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);

        target.mTopMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);

        target.mReplyHimStr = res.getString(R.string.reply_him_str);
        target.mColonJointStr = res.getString(R.string.colon_joint_str);
    }

    @Override
    public void unbind() {
        VehicleModeCommentViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listener stops later avatar taps from reaching a holder whose views have
        // been cleared.
        mAvatarImageViewClickView.setOnClickListener(null);
        mAvatarImageViewClickView = null;
    }
}
