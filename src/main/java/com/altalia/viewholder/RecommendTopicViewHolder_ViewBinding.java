/*
 * Binds a RecommendTopicViewHolder to its card layout. Three required views go into the holder's
 * fields. item_layout is stored both as the holder's itemLayout field and as the click target that
 * calls onViewClick, and mRadius is read in pixels from resources. unbind nulls the same fields,
 * detaches the listener, and throws on a second call.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class RecommendTopicViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already cleared.
     */
    private RecommendTopicViewHolder target;

    private View mItemLayoutView;

    public RecommendTopicViewHolder_ViewBinding(final RecommendTopicViewHolder viewHolder, View view) {
        target = viewHolder;

        viewHolder.mTopicImage = Utils.findRequiredViewAsType(view, R.id.topic_image, "field 'mTopicImage'", ImageView.class);
        viewHolder.mTopicName = Utils.findRequiredViewAsType(view, R.id.topic_name, "field 'mTopicName'", TextView.class);
        viewHolder.mPeopleLook = Utils.findRequiredViewAsType(view, R.id.people_look, "field 'mPeopleLook'", TextView.class);

        // A single lookup serves both the field and the click binding, so the description names
        // both in the error thrown when the id is missing.
        View view1 = Utils.findRequiredView(view, R.id.item_layout, "field 'itemLayout' and method 'onViewClick'");

        viewHolder.itemLayout = view1;
        mItemLayoutView = view1;
        // The debouncing listener drops clicks that come before the current click has been
        // handled; onViewClick then applies its own AntiShake check.
        mItemLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onViewClick(view);
            }
        });

        // getDimensionPixelSize rounds the corner radius to whole pixels.
        viewHolder.mRadius = view.getContext().getResources().getDimensionPixelSize(R.dimen.normal_corners_size);

    }

    @Override
    public void unbind() {
        RecommendTopicViewHolder viewHolder = target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind hits the exception above.
        target = null;

        viewHolder.mTopicImage = null;
        viewHolder.mTopicName = null;
        viewHolder.mPeopleLook = null;
        viewHolder.itemLayout = null;
        // Detaching the listener drops the anonymous class's reference to the holder.
        mItemLayoutView.setOnClickListener(null);
        mItemLayoutView = null;
    }
}
