/*
 * Binds the letter heading's text view by ID and releases it on unbind.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class UsedCarCityLetterViewHolder_ViewBinding implements Unbinder {
    private UsedCarCityLetterViewHolder target;

    public UsedCarCityLetterViewHolder_ViewBinding(UsedCarCityLetterViewHolder target, View source) {
        this.target = target;

        // Throws when the layout lacks letter_view or when that view is not a TextView.
        target.letterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", TextView.class);
    }

    @Override
    public void unbind() {
        UsedCarCityLetterViewHolder target = this.target;
        // Guards against a second unbind, which would find the target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.letterView = null;
    }
}
