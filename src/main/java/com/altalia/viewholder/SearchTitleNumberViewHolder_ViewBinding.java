/*
 * Binds SearchTitleNumberViewHolder's title and count views by id and loads its five count format
 * strings from resources at construction. updateData formats these strings later. unbind clears
 * only the two view references and throws if called a second time.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class SearchTitleNumberViewHolder_ViewBinding implements Unbinder {
    private SearchTitleNumberViewHolder target;

    public SearchTitleNumberViewHolder_ViewBinding(SearchTitleNumberViewHolder target, View source) {
        this.target = target;

        target.mSearchTitleTextView = Utils.findRequiredViewAsType(source, R.id.search_title_textView, "field 'mSearchTitleTextView'", TextView.class);
        target.mSearchNumberTextView = Utils.findRequiredViewAsType(source, R.id.search_number_textView, "field 'mSearchNumberTextView'", TextView.class);

        // The format strings are looked up here, so binding a row does no resource lookups for
        // them.
        Resources res = source.getContext().getResources();
        target.mSearchVehicleNumberStr = res.getString(R.string.search_vehicle_mode_num);
        target.mSearchContentNumberStr = res.getString(R.string.rv_camper_search_content_sub_title_str);
        target.mSearchUserNumberStr = res.getString(R.string.rv_camper_search_user_sub_title_str);
        target.mSearchQaNumberStr = res.getString(R.string.rv_camper_search_qa_sub_title_str);
        target.mSearchDealerNumberStr = res.getString(R.string.search_vehicle_dealer_num);
    }

    @Override
    public void unbind() {
        SearchTitleNumberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means a repeated call fails the check above.
        this.target = null;

        target.mSearchTitleTextView = null;
        target.mSearchNumberTextView = null;
    }
}
