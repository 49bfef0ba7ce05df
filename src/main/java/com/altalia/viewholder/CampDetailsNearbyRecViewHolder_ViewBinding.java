/*
 * Binds the title TextView and the recommend RecyclerView of CampDetailsNearbyRecViewHolder from
 * the source view, and nulls both fields on unbind. Each lookup is required, so a layout missing
 * either id fails at bind time.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampDetailsNearbyRecViewHolder_ViewBinding implements Unbinder {
    private CampDetailsNearbyRecViewHolder target;

    public CampDetailsNearbyRecViewHolder_ViewBinding(CampDetailsNearbyRecViewHolder target, View source) {
        this.target = target;

        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_details_recommend_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CampDetailsNearbyRecViewHolder target = this.target;
        // Allows only one unbind per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mRecyclerView = null;
    }
}
