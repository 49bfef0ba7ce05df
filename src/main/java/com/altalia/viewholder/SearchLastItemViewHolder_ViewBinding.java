/*
 * Binds SearchLastItemViewHolder's two views by id and loads its four label strings from resources
 * once, at construction, so updateData only picks among them. unbind clears the two view
 * references, keeps the strings, and may run only once.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class SearchLastItemViewHolder_ViewBinding implements Unbinder {
    private SearchLastItemViewHolder target;

    public SearchLastItemViewHolder_ViewBinding(SearchLastItemViewHolder target, View source) {
        this.target = target;

        target.mMoreTextView = Utils.findRequiredViewAsType(source, R.id.search_more_textView, "field 'mMoreTextView'", TextView.class);
        target.mTopLineView = Utils.findRequiredView(source, R.id.last_top_line_view, "field 'mTopLineView'");

        // The strings are resolved against the source view's context, so they follow that
        // context's configuration.
        Resources res = source.getContext().getResources();
        target.mMoreVehicleStr = res.getString(R.string.view_more_vehicle_mode);
        target.mMoreContentStr = res.getString(R.string.more_search_content_result_str);
        target.mMoreQaStr = res.getString(R.string.more_search_qa_result_str);
        target.mMoreDealerStr = res.getString(R.string.view_more_dealer);
    }


    @Override
    public void unbind() {
        SearchLastItemViewHolder target = this.target;
        // target doubles as the bound flag; null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoreTextView = null;
        target.mTopLineView = null;
    }
}
