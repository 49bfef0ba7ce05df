/*
 * Looks up the title holder's single text view by id on construction and clears it on unbind.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class UsedCarReferenceTitleViewHolder_ViewBinding implements Unbinder {

    private UsedCarReferenceTitleViewHolder target;

    public UsedCarReferenceTitleViewHolder_ViewBinding(UsedCarReferenceTitleViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming textView if the layout has no such TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);


    }

    @Override
    public void unbind() {
        UsedCarReferenceTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

    }
}
