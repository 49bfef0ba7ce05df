/*
 * Binds a UsedCarDetailConfigViewHolder to its layout. It finds the basic-info layout, the
 * more-config link and the config grid by id, then copies the fallback string array, two colors
 * and several pixel dimensions from resources into the holder. Unbind clears only the three view
 * references and can run once per binding.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class UsedCarDetailConfigViewHolder_ViewBinding implements Unbinder {

    private UsedCarDetailConfigViewHolder target;

    public UsedCarDetailConfigViewHolder_ViewBinding(UsedCarDetailConfigViewHolder target, View source) {
        this.target = target;

        target.mBasicInfoLayout = Utils.findRequiredViewAsType(source, R.id.basic_info_layout, "field 'mBasicInfoLayout'", LinearLayout.class);
        target.lookMoreConfig = Utils.findRequiredViewAsType(source, R.id.look_more_config, "field 'lookMoreConfig'", TextView.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.used_car_more_config_recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // have_no_array needs at least three entries, since updateData reads index 2 and
        // makeConfigContentStr reads indexes 0 to 2.
        target.haveNoArray = res.getStringArray(R.array.have_no_array);
        target.mThemeGrayColor = ContextCompat.getColor(context,R.color.theme_gray_color);
        target.mBlack45Color = ContextCompat.getColor(context,R.color.black45_color);

        target.viewSize3 = res.getDimensionPixelSize(R.dimen.view_size_3);
        target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
        // standard_micro_margin fills both viewSize4 and mSpace, and standard_margin fills both
        // viewSize16 and mVMargin, so each pair holds the same pixel value.
        target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
        target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.viewSize34 = res.getDimensionPixelSize(R.dimen.view_size_34);

        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
        target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
        target.mVMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.mSpace = res.getDimensionPixelSize(R.dimen.standard_micro_margin);

    }

    @Override
    public void unbind() {
        UsedCarDetailConfigViewHolder target = this.target;
        // A second call throws because target is already null; the non-view fields keep their
        // values.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
        target.mBasicInfoLayout = null;
        target.lookMoreConfig = null;
        target.mRecyclerView = null;

    }
}
