/*
 * Renders the last item of the QA results in the combined search list: the normal QA row from the
 * parent class plus a "more" link. A tap posts a SearchMoreEvent of type 3 on the default
 * EventBus.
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

public final class SearchQaLastItemViewHolder extends SearchComplexQaViewHolder {
    @BindView(R.id.search_more_textView) TextView mMoreTextView;

    public SearchQaLastItemViewHolder(View itemView) {
        super(itemView);
        // The listener is attached once, and bindData only resets the label text.
        mMoreTextView.setOnClickListener(new SearchQaMoreListener());
    }

    @Override public void bindData(RvCamperSearchComplexFragment.SearchComplexItem item, int position) {
        super.bindData(item, position);
        mMoreTextView.setText(R.string.more_search_qa_result_str);
    }

    /**
     * A static nested class, so posting the event needs no access to the holder.
     */
    private static class SearchQaMoreListener extends SafeClickListener {
        @Override public void onSafeClick(View v) {
            SearchMoreEvent event = new SearchMoreEvent();
            // 3 marks the QA section, while the content section's holder posts 1.
            event.type = 3;
            EventBus.getDefault().post(event);
        }
    }
}
