/*
 * Fills CampImagesActivity's annotated fields: finds its ViewStubs, status-bar spacer, avatar and
 * info views under a root view, routes back-icon clicks to onClick, and loads the avatar pixel
 * size and album format string. unbind undoes the view bindings and may run only once.
 */
package com.altalia.home.camp;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * <pre>
 *  Description : 营地图集  viewBinding 类
 * </pre>
 */
public final class CampImagesActivity_ViewBinding implements Unbinder {
    private CampImagesActivity target;

    public CampImagesActivity_ViewBinding(CampImagesActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CampImagesActivity_ViewBinding(final CampImagesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type;
        // the quoted text names the field in that error.
        target.mSignalViewStub = Utils.findRequiredViewAsType(source, R.id.camp_images_viewer_signal_viewStub, "field 'mSignalViewStub'", ViewStub.class);
        target.mMultiViewStub = Utils.findRequiredViewAsType(source, R.id.camp_images_viewer_multi_viewStub, "field 'mMultiViewStub'", ViewStub.class);
        target.mVirStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mVirStatusBar'");
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.camp_images_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        target.mCreateTimeTextView = Utils.findRequiredViewAsType(source, R.id.camp_images_user_info_textView, "field 'mCreateTimeTextView'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        // Kept so unbind can detach the click listener later.
        mTitleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Clicks pass ButterKnife's debouncing first, then onClick's own AntiShake check.
                target.onClick(p0);
            }
        });
        Resources resources = source.getContext().getResources();
        // Converted to whole pixels, ready for layout params.
        target.mAvatarSize = resources.getDimensionPixelSize(R.dimen.user_avatar_small_size);
        target.mCampAtlasStr = resources.getString(R.string.camp_atlas_content_str);
    }

    private View mTitleLeftImageView;

    @Override
    public void unbind() {
        CampImagesActivity target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSignalViewStub = null;
        target.mMultiViewStub = null;
        target.mVirStatusBar = null;
        target.mAvatarImageView = null;
        target.mCreateTimeTextView = null;

        // Resource values are left in place; only view references and the listener are released.
        mTitleLeftImageView.setOnClickListener(null);
        mTitleLeftImageView = null;
    }
}
