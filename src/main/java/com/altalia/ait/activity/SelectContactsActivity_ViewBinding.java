/*
 * Connects SelectContactsActivity to its layout. The constructor looks up the search box, refresh
 * layout and list by id, fails if any is missing or of the wrong type, and stores them in the
 * activity's fields. Clicks on left_image go to onViewClick through a debouncing listener. unbind
 * clears those fields and the click listener, and may run only once.
 */
package com.altalia.ait.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SelectContactsActivity_ViewBinding implements Unbinder {
    private SelectContactsActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view7f0b05fd;

    public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
        this.target = target;

        View view;
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClick'");
        view7f0b05fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectContactsActivity target = this.target;
        // A second call throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        view7f0b05fd.setOnClickListener(null);
        view7f0b05fd = null;
    }
}
