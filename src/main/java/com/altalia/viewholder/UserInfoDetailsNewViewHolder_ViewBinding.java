/*
 * Wires a UserInfoDetailsNewViewHolder to its item layout and clears that wiring again. The
 * constructor finds each required child view by id and stores it in the holder's fields. It
 * attaches debounced click listeners to five views, each forwarding to the holder's onClick, and
 * then copies colors, pixel sizes and format strings from resources into the holder. unbind
 * reverses this: it drops the holder reference, nulls the view fields and detaches the five
 * listeners, so it can succeed only once per binding.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class UserInfoDetailsNewViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder being filled. It is set to null by unbind, which is how a second unbind is detected.
	 */
	private UserInfoDetailsNewViewHolder target;

	/**
	 * Kept only so unbind can remove the click listener from the view that was found here.
	 */
	private View moreView;

	/**
	 * Like moreView, these keep the clickable views so unbind can detach their listeners even if
	 * the holder's fields have changed.
	 */
	private View praiseView;
	private View commentView;
    private View locationView;
    private View mainLayoutView;

	@UiThread
	public UserInfoDetailsNewViewHolder_ViewBinding(final UserInfoDetailsNewViewHolder target, View source) {
		this.target = target;

        //头像
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        // findRequiredView throws if the id is absent from the layout, and puts the quoted
        // description into the error message. The view is kept untyped because it is both a field
        // and a click source.
        View More = Utils.findRequiredView(source, R.id.rv_dynamics_item_more_imageView, "field 'mMoreView' and method 'onClick'");
        target.mMoreView = More;
        moreView = More;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
        // Every click source in this binding goes to the same target.onClick, which must tell them
        // apart by view id.
        More.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //昵称+时间
        target.mUserInfoTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_user_info_textView, "field 'mUserInfoTextView'", TextView.class);
        target.mUserInfoTimeTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_user_info_time_textView, "field 'mUserInfoTimeTextView'", TextView.class);

        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_content_textView, "field 'mContentTextView'", TextView.class);
        target.mFollowTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_follow_textView, "field 'mFollowTextView'", TextView.class);
        target.mImagesViewStub = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_images_layout_viewStub, "field 'mImagesViewStub'", ViewStub.class);
        target.mCampViewStub = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_camp_layout_viewStub, "field 'mCampViewStub'", ViewStub.class);

		target.mReadNumTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_read_num_textView, "field 'mReadNumTextView'", TextView.class);

		View PraiseNumberTextView = Utils.findRequiredView(source, R.id.rv_dynamics_item_praise_num_textView, "field 'mPraiseNumTextView' and method 'onClick'");
        // Found as a plain View first and then cast, so the same instance can be stored untyped
        // for listener removal. castView throws if the view is not a TextView.
        target.mPraiseNumTextView = Utils.castView(PraiseNumberTextView, R.id.rv_dynamics_item_praise_num_textView, "field 'mPraiseNumTextView'", TextView.class);
        praiseView = PraiseNumberTextView;
        PraiseNumberTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

		View CommentNumberTextView = Utils.findRequiredView(source, R.id.rv_dynamics_item_comment_num_textView, "field 'mCommentNumTextView' and method 'onClick'");
        target.mCommentNumTextView = Utils.castView(CommentNumberTextView, R.id.rv_dynamics_item_comment_num_textView, "field 'mCommentNumTextView'", TextView.class);
        commentView = CommentNumberTextView;
        CommentNumberTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mCommentsLayout = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_comments_layout, "field 'mCommentsLayout'", LinearLayout.class);
		target.mLookAtMoreTextView = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_look_at_more_comments_textView, "field 'mLookAtMoreTextView'", TextView.class);

		View LocationTextView = Utils.findRequiredView(source, R.id.rv_dynamics_item_location_textView, "field 'mLocationTextView' and method 'onClick'");
        target.mLocationTextView = Utils.castView(LocationTextView, R.id.rv_dynamics_item_location_textView, "field 'mLocationTextView'", TextView.class);
        locationView = LocationTextView;
        LocationTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVideoPlayerViewStub = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_item_video_player_viewStub, "field 'mVideoPlayerViewStub'", ViewStub.class);

        // The main layout has no holder field, only a click binding, so mainLayoutView is the sole
        // reference to it.
        View MainLayout = Utils.findRequiredView(source, R.id.rv_dynamics_item_main_layout, "method 'onClick'");
        mainLayoutView = MainLayout;
        MainLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

		// Resources come from the bound view's own context, so colors and dimensions follow that
		// view's configuration.
		Context context = source.getContext();
		Resources res = context.getResources();

        // ContextCompat.getColor resolves each color resource to a packed ARGB int once, so the
        // holder does not look it up again on every bind.
        target.mColorLightGray = ContextCompat.getColor(context, R.color.colorLightGray);//浅灰色
        target.mColorGray = ContextCompat.getColor(context, R.color.colorGray);//灰色
        target.mColorYellow = ContextCompat.getColor(context, R.color.colorYellow);//黄色
        target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);//透明
        target.mLightBlueColor = ContextCompat.getColor(context, R.color.colorLightBlue);//浅蓝色

        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density.
        target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);//头像大小
        target.mAvatarSmallerSize = res.getDimensionPixelSize(R.dimen.user_avatar_smaller_size);//小头像大小
        target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);

		target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
		target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);

        // Format and joint strings are read once here and reused by the holder.
        target.mWrapStr = res.getString(R.string.s_wrap_joint_str);
        target.mLookAtMoreStr = res.getString(R.string.look_at_more_comments_str);
        target.mColonJointStr = res.getString(R.string.colon_joint_str);
        target.mReadNumStr = res.getString(R.string.read_num_str);
	}

	@Override
	public void unbind() {
		// The field is copied to a local variable before it is cleared, so the rest of unbind
		// still has the holder.
		UserInfoDetailsNewViewHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing the field first makes any later unbind hit the IllegalStateException above.
		this.target = null;

		target.mAvatarImageView = null;
		target.mMoreView = null;
        target.mUserInfoTextView = null;
        target.mUserInfoTimeTextView = null;

        target.mContentTextView = null;
        target.mFollowTextView = null;
        target.mImagesViewStub = null;
        target.mCampViewStub = null;
        target.mReadNumTextView = null;

        target.mPraiseNumTextView = null;
        target.mCommentNumTextView = null;
		target.mCommentsLayout = null;
		target.mLookAtMoreTextView = null;
        target.mLocationTextView = null;
        target.mVideoPlayerViewStub = null;

        // Each listener captures the holder, so it is removed before the reference is dropped.
        // This stops the views from keeping the holder reachable.
        moreView.setOnClickListener(null);
        moreView = null;

        praiseView.setOnClickListener(null);
        praiseView = null;
        commentView.setOnClickListener(null);
        commentView = null;
		locationView.setOnClickListener(null);
        locationView = null;

        mainLayoutView.setOnClickListener(null);
        mainLayoutView = null;
	}
}
