/*
 * Renders the last item of the content results in the combined search list: the regular content
 * row from the parent class plus a "more" link. Tapping the link posts a SearchMoreEvent with type
 * 1 on the default EventBus, and whatever subscribes there decides how to show more results.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.home.rv.camper.RvCamperSearchComplexFragment;
import com.altalia.bus.event.SearchMoreEvent;
import com.altalia.utils.SafeClickListener;
import com.altalia.main.R;

import org.greenrobot.eventbus.EventBus;

public final class SearchContentLastItemViewHolder extends SearchContentItemViewHolder {
    @BindView(R.id.search_more_textView) TextView mMoreTextView;

    public SearchContentLastItemViewHolder(View itemView) {
        super(itemView);
        // Attached once in the constructor. Rebinding only changes the text.
        mMoreTextView.setOnClickListener(new SearchContentMoreListener());
    }

    @Override public void bindData(RvCamperSearchComplexFragment.SearchComplexItem item, int position) {
        super.bindData(item, position);
        mMoreTextView.setText(R.string.more_search_content_result_str);
    }

    /**
     * Static, so it keeps no reference to the holder or its row.
     */
    private static class SearchContentMoreListener extends SafeClickListener {
        @Override public void onSafeClick(View v) {
            SearchMoreEvent event = new SearchMoreEvent();
            // Type 1 here and 3 in the QA list's matching holder let subscribers tell which
            // section asked for more.
            event.type = 1;
            EventBus.getDefault().post(event);
        }
    }
}
