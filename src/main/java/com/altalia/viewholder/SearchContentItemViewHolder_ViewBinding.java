/*
 * Wires a SearchContentItemViewHolder to its item layout for ButterKnife. The constructor looks up
 * nine child views by id and stores them in the holder's fields, then reads five dimension
 * resources into pixel sizes. unbind clears the view references so the holder no longer points at
 * the layout, but leaves the pixel sizes as they are. The binding must be constructed before the
 * holder's fields are used, and unbind may run only once.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class SearchContentItemViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being bound; unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    private SearchContentItemViewHolder target;

    public SearchContentItemViewHolder_ViewBinding(SearchContentItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception whose message includes the quoted field text when the id
        // is absent from source, so a layout missing any of these ids cannot be bound.
        target.mVehicleModeNewsPosterLayout = Utils.findRequiredView(source, R.id.vehicle_mode_news_poster_layout, "field 'mVehicleModeNewsPosterLayout'");
        target.mNewsPosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_news_poster_imageView, "field 'mNewsPosterImageView'", ImageView.class);
        target.mVehicleModePlayerImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_player_imageView, "field 'mVehicleModePlayerImageView'", ImageView.class);
        target.mNewsTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_news_title_textView, "field 'mNewsTitleTextView'", TextView.class);
        target.mBottomInfoView = Utils.findRequiredView(source, R.id.vehicle_bottom_info_view, "field 'mBottomInfoView'");
        target.mBottomNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_name_textView, "field 'mBottomNameTextView'", TextView.class);
        target.mBottomViewerTextView = Utils.findRequiredViewAsType(source, R.id.bottom_viewer_textView, "field 'mBottomViewerTextView'", TextView.class);
        target.mBottomCommentTextView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_textView, "field 'mBottomCommentTextView'", TextView.class);
        target.mBottomThumbsTextView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_textView, "field 'mBottomThumbsTextView'", TextView.class);

        // getDimensionPixelSize converts each dimension to whole pixels for the current display,
        // so the holder works with pixel values.
        Resources res = source.getContext().getResources();
        target.viewSize113 = res.getDimensionPixelSize(R.dimen.view_size_113);
        target.viewSize75 = res.getDimensionPixelSize(R.dimen.view_size_75);
        target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
        target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
        target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    }

    @Override
    public void unbind() {
        SearchContentItemViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; the int sizes do not refer to the layout and stay set.
        target.mVehicleModeNewsPosterLayout = null;
        target.mNewsPosterImageView = null;
        target.mVehicleModePlayerImageView = null;
        target.mNewsTitleTextView = null;
        target.mBottomInfoView = null;
        target.mBottomNameTextView = null;
        target.mBottomViewerTextView = null;
        target.mBottomCommentTextView = null;
        target.mBottomThumbsTextView = null;
    }
}
