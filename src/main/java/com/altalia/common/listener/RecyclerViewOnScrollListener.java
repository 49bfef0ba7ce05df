/*
 * Pauses image loading while a RecyclerView moves and resumes it once scrolling stops, unless lazy
 * mode is switched off.
 */
package com.altalia.common.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.glide.image.ImageLoader;

public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "RecyclerViewOnScrollListener";

    /**
     * Defaults to true. When false, the listener leaves image requests alone in every scroll
     * state.
     */
    private boolean useLazyLoadImageModel = true;

    public void setUseLazyLoadImageModel(boolean useLazyLoadImageModel) {
        this.useLazyLoadImageModel = useLazyLoadImageModel;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (useLazyLoadImageModel) {
            // Only the idle state resumes loading. Dragging and settling both pause it, so images
            // load only after a fling comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.resumeImageLoaderRequest(recyclerView.getContext());
            } else {
                ImageLoader.pauseImageLoaderRequest(recyclerView.getContext());
            }
        }

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
