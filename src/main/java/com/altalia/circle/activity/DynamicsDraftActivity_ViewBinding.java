/*
 * Binds the four annotated view fields of DynamicsDraftActivity from a root view by id and clears
 * them again on unbind.
 */
package com.altalia.circle.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class DynamicsDraftActivity_ViewBinding implements Unbinder {
    private DynamicsDraftActivity target;

    public DynamicsDraftActivity_ViewBinding(DynamicsDraftActivity target) {
        // With no root view given, the window's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public DynamicsDraftActivity_ViewBinding(DynamicsDraftActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and
        // names the field in the error message.
        target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mFailedLayout = Utils.findRequiredView(source, R.id.loading_failed_main_layout, "field 'mFailedLayout'");
        target.mFailedTextView = Utils.findRequiredViewAsType(source, R.id.loading_failed_textView, "field 'mFailedTextView'", CTextView.class);
    }

    @Override
    public void unbind() {
        DynamicsDraftActivity target = this.target;
        // Unbinding can happen once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleMainViewStub = null;
        target.mRecyclerView = null;
        target.mFailedLayout = null;
        target.mFailedTextView = null;
    }
}
