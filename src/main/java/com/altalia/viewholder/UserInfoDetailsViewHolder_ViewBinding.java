/*
 * Connects UserInfoDetailsViewHolder's annotated fields to its item layout. The constructor finds
 * each required view by id and puts it in the holder. It attaches debounced listeners to the
 * praise counter and the main layout, both forwarding to the holder's onClick. It then loads the
 * gray and yellow colors, the avatar size and the read-count format. unbind nulls the views and
 * detaches both listeners, and succeeds only once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class UserInfoDetailsViewHolder_ViewBinding implements Unbinder {
	private UserInfoDetailsViewHolder target;

    /**
     * Kept so unbind can remove the two click listeners it attached.
     */
    private View praiseView;
    private View mainLayoutView;

	@UiThread
	public UserInfoDetailsViewHolder_ViewBinding(final UserInfoDetailsViewHolder target, View source) {
		this.target = target;

        // Each lookup throws if its id is missing from the layout, naming the field in the error
        // message.
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_user_info_textView, "field 'mNickNameTextView'", TextView.class);
		target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_user_info_time_textView, "field 'mTimeTextView'", TextView.class);
        target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_location_textView, "field 'mLocationTextView'", TextView.class);
        target.mMoreImageView = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_more_imageView, "field 'mMoreImageView'", ImageView.class);

        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_content_textView, "field 'mContentTextView'", TextView.class);
		target.mImagesLayout = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_images_layout, "field 'mImagesLayout'", LinearLayout.class);
		target.mReadNumTextView = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_read_num_textView, "field 'mReadNumTextView'", TextView.class);
		// The praise counter is found untyped, cast separately to TextView, and kept untyped for
		// listener removal.
		View NumberTextView = Utils.findRequiredView(source, R.id.user_info_details_item_praise_num_textView, "field 'mPraiseNumTextView' and method 'onClick'");
        target.mPraiseNumTextView = Utils.castView(NumberTextView, R.id.user_info_details_item_praise_num_textView, "field 'mPraiseNumTextView'", TextView.class);
        praiseView = NumberTextView;
        // The debouncing listener filters rapid repeat clicks before handing the view to the
        // holder's onClick.
        NumberTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCommentNumTextView = Utils.findRequiredViewAsType(source, R.id.user_info_details_item_comment_num_textView, "field 'mCommentNumTextView'", TextView.class);

		// The main layout is bound for clicks only and gets no holder field.
		View MainLayout = Utils.findRequiredView(source, R.id.user_info_details_item_main_layout, "method 'onClick'");
        mainLayoutView = MainLayout;
		MainLayout.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// Resources come from the bound view's context.
		Context context = source.getContext();
		Resources res = context.getResources();

		target.mColorGray = ContextCompat.getColor(context, R.color.colorGray);//灰色
		target.mColorYellow = ContextCompat.getColor(context, R.color.colorYellow);//黄色
        // getDimensionPixelSize gives whole pixels for the current density.
        target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);//头像大小

        target.mReadNumStr = res.getString(R.string.read_num_str);
	}

	@Override
	public void unbind() {
		// The holder is copied locally before the field is cleared. The cleared field makes a
		// repeat unbind throw.
		UserInfoDetailsViewHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

        target.mAvatarImageView = null;
        target.mNickNameTextView = null;
        target.mTimeTextView = null;
        target.mLocationTextView = null;
        target.mMoreImageView = null;

        target.mContentTextView = null;
		target.mImagesLayout = null;
		target.mReadNumTextView = null;
        target.mPraiseNumTextView = null;
        target.mCommentNumTextView = null;

        // The listeners capture the holder, so they are removed before the references are dropped.
        praiseView.setOnClickListener(null);
        praiseView = null;
        mainLayoutView.setOnClickListener(null);
        mainLayoutView = null;
	}
}
