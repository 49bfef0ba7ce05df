/*
 * Connects the safe-hint holder's two text fields to the views with the matching IDs, and releases
 * them on unbind.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class AltaLiaSafeHintViewHolder_ViewBinding implements Unbinder {
    private AltaLiaSafeHintViewHolder target;

    public AltaLiaSafeHintViewHolder_ViewBinding(AltaLiaSafeHintViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or is not a TextView, so the layout must
        // contain both IDs.
        target.servicePhone = Utils.findRequiredViewAsType(source, R.id.altalia_phone, "field 'servicePhone'", TextView.class);
        target.reportText = Utils.findRequiredViewAsType(source, R.id.report_text, "field 'reportText'", TextView.class);
    }

    @Override
    public void unbind() {
        AltaLiaSafeHintViewHolder target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.servicePhone = null;
        target.reportText = null;
    }
}
