/*
 * Shows one image from its arguments in a zoomable PhotoView, as a page of the activity's pager.
 * It keeps a checked flag that the activity reads and sets through isChecked and setChecked, and
 * saves the flag across state restore. Tapping the image posts TitleBarToggleEvent for the
 * activity. A fast downward fling closes the host activity unless the arguments turn that off.
 */
package com.altalia.home.rv.camper;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseFragment;
import com.altalia.common.event.TitleBarToggleEvent;
import com.altalia.glide.image.ImageLoader;
import com.altalia.utils.ClickGuard;
import com.altalia.main.R;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 单张图片查看Fragment
 */
public final class ImagesViewerFragment extends BaseFragment implements View.OnClickListener, OnSingleFlingListener {

    /**
     * args里面放图片url的key
     */
    public static final String EXTRA_IMAGE_URL = "image_url";

    /**
     * 是否需要向下滑动返回
     */
    public static final String EXTRA_NEED_FLING_BACK = "need_fling_back";

    @BindView(R.id.images_viewer_photoView)
    PhotoView mPhotoView;

    /**
     * Defaults to true, matching the title checkbox's start state.
     */
    private boolean checked = true;
    /**
     * The pager adapter never sets EXTRA_NEED_FLING_BACK, so its pages use this default of true.
     */
    private boolean needFlingBack = true;
    private String imageUrl;
    private ClickGuard clickGuard = new ClickGuard();

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Needs arguments to be set; the pager adapter always sets them with the URL.
        imageUrl = arguments.getString(EXTRA_IMAGE_URL);
        needFlingBack = arguments.getBoolean(EXTRA_NEED_FLING_BACK, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPhotoView.setMaximumScale(6);
        mPhotoView.setOnSingleFlingListener(this);
        ImageLoader.disPlayImageFromViewer(getActivitySafely(),
                imageUrl,
                mPhotoView,
                new ImageLoadCallback(ImagesViewerFragment.this));

        // Restores the flag saved under the same "isChecked" key used in onSaveInstanceState; the
        // two keys must match.
        if (savedInstanceState != null) {
            checked = savedInstanceState.getBoolean("isChecked");
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Same thresholds as the activity's single-image view, e.g. a fling 300 px down at 800
        // px/s closes the screen.
        if (needFlingBack
                && e2.getY() - e1.getY() > 200
                && velocityY > 500) {
            getActivity().onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_images_viewer;
    }

    @Override
    public void initView(View view) {

    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isChecked", checked);
    }

    @OnClick(R.id.images_viewer_photoView)
    @Override
    public void onClick(View v) {
        // ClickGuard drops taps that come too quickly after the last, on top of the binding's
        // debounced listener.
        if (clickGuard.isFastClick()) {
            return;
        }

        // The activity's showOrHideTitleBarView receives this and slides the title bar out or in.
        EventBus.getDefault()
                .post(new TitleBarToggleEvent());
    }

    private static class ImageLoadCallback implements ImageLoader.OnDisplayImageListener {

        private WeakReference<ImagesViewerFragment> fragmentRef;

        public ImageLoadCallback(ImagesViewerFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLoadImageStart() {
            // Each callback returns early once the fragment has been collected, since the
            // reference is weak.
            ImagesViewerFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.showLoadingView();
        }

        @Override
        public void onLoadImageComplete() {
            ImagesViewerFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.hideLoadingView();
        }

        @Override
        public void onImageLoadFailed() {
            ImagesViewerFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.hideLoadingView();
        }
    }

}
