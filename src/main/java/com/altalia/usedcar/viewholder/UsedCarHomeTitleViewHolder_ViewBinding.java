/*
 * ButterKnife binding for UsedCarHomeTitleViewHolder. The constructor finds the text view and
 * converts three dimensions to pixels for the holder; unbind clears only the view field, and a
 * second call throws.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class UsedCarHomeTitleViewHolder_ViewBinding implements Unbinder {
    private UsedCarHomeTitleViewHolder target;

    public UsedCarHomeTitleViewHolder_ViewBinding(UsedCarHomeTitleViewHolder target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.common_textView, "field 'mTextView'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // Each dimension is rounded to whole pixels before it is stored as an int.
        target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
        target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    }

    @Override
    public void unbind() {
        UsedCarHomeTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
    }
}
