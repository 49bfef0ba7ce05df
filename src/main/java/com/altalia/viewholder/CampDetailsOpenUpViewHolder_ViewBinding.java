/*
 * Binds the title and time TextViews of CampDetailsOpenUpViewHolder from the source view, and
 * nulls both on unbind. Each lookup is required, so a layout missing either id fails when the
 * binding is created.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampDetailsOpenUpViewHolder_ViewBinding implements Unbinder {
    private CampDetailsOpenUpViewHolder target;

    public CampDetailsOpenUpViewHolder_ViewBinding(CampDetailsOpenUpViewHolder target, View source) {
        this.target = target;

        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
        target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_open_up_time_textView, "field 'mTimeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CampDetailsOpenUpViewHolder target = this.target;
        // Allows only one unbind per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mTimeTextView = null;
    }
}
