/*
 * ButterKnife binding for UsedCarDetailTitleViewHolder. The constructor looks up four views in the
 * item view and copies a dimension into the holder; unbind clears the view fields. Unbinding can
 * happen only once.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class UsedCarDetailTitleViewHolder_ViewBinding implements Unbinder {
    private UsedCarDetailTitleViewHolder target;

    public UsedCarDetailTitleViewHolder_ViewBinding(UsedCarDetailTitleViewHolder target, View source) {
        this.target = target;

        target.itemContentLayout = Utils.findRequiredView(source, R.id.item_content_layout, "field 'itemContentLayout'");
        // content_text is resolved from the library's R class, the same one the holder's
        // annotation uses; the other ids come from the main module.
        target.contentText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.content_text, "field 'contentText'", TextView.class);
        target.itemTitleText = Utils.findRequiredViewAsType(source, R.id.item_title_text, "field 'itemTitleText'", TextView.class);
        target.itemTitleMoreText = Utils.findRequiredViewAsType(source, R.id.item_title_more_text, "field 'itemTitleMoreText'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to a whole number of pixels.
        target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    }

    @Override
    public void unbind() {
        UsedCarDetailTitleViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemContentLayout = null;
        target.contentText = null;
        target.itemTitleText = null;
        target.itemTitleMoreText = null;
    }
}
