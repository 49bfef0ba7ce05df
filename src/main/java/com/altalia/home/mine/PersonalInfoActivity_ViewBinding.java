/*
 * Binds the activity's views and resources by id and routes clicks from the six ids listed in its
 * @OnClick annotation to its onClick method through debouncing listeners. Both constructors do the
 * binding at once, and the one-argument form searches the window's decor view. unbind clears the
 * view fields and removes every listener it set.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind call is detected.
     */
    private PersonalInfoActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners. The back button
     * and avatar layout have no field on the activity, so these references are the only ones to
     * them.
     */
    private View mSexView;
    private View mNickNameView;
    private View mBirthdayView;
    private View mLocationView;
    private View mAvatarLayoutView;
    private View mBackView;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        // The avatar image gets no listener here; taps on the avatar area come through the avatar
        // layout bound further down.
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.personal_info_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        View view;
        // findRequiredView fails with the given description when the id is missing, so every one
        // of these ids must exist in the layout.
        view = Utils.findRequiredView(source, R.id.personal_info_nickName_textView, "field 'mNickNameTextView' and method 'onClick'");
        target.mNickNameTextView = Utils.castView(view, R.id.personal_info_nickName_textView, "field 'mNickNameTextView'", TextView.class);
        mNickNameView = view;
        // Each listener passes the clicked view to target.onClick, which picks its branch with a
        // switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.personal_info_sex_textView, "field 'mSexTextView' and method 'onClick'");
        target.mSexTextView = Utils.castView(view, R.id.personal_info_sex_textView, "field 'mSexTextView'", TextView.class);
        mSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.personal_info_birthday_textView, "field 'mBirthdayTextView' and method 'onClick'");
        target.mBirthdayTextView = Utils.castView(view, R.id.personal_info_birthday_textView, "field 'mBirthdayTextView'", TextView.class);
        mBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.personal_info_location_textView, "field 'mLocationTextView' and method 'onClick'");
        target.mLocationTextView = Utils.castView(view, R.id.personal_info_location_textView, "field 'mLocationTextView'", TextView.class);
        mLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source ,R.id.title_layout_left_imageView,"method 'onClick'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.personal_info_avatar_layout, "method 'onClick'");
        mAvatarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // The dimension is converted to a whole number of pixels, and initView uses it for both
        // the width and height of the avatar.
        target.mAvatarSmallSize = resources.getDimensionPixelSize(R.dimen.user_avatar_small_size);

        target.mBirthdayFormatStr = resources.getString(R.string.birthday_format_str);
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAvatarImageView = null;
        target.mNickNameTextView = null;
        target.mSexTextView = null;
        target.mBirthdayTextView = null;
        target.mLocationTextView = null;

        // Listeners are removed before each reference is dropped, so the views no longer call into
        // the activity.
        mNickNameView.setOnClickListener(null);
        mNickNameView = null;
        mSexView.setOnClickListener(null);
        mSexView = null;
        mBirthdayView.setOnClickListener(null);
        mBirthdayView = null;
        mLocationView.setOnClickListener(null);
        mLocationView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mAvatarLayoutView.setOnClickListener(null);
        mAvatarLayoutView = null;
    }
}
