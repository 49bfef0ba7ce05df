/*
 * A fixed title row with no bound views; updateData passes the data straight to the base class and
 * sets nothing itself.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;

import com.altalia.base.viewholder.BaseViewHolder;

public class UsedCarShopDetailTitleViewHolder extends BaseViewHolder {


    public UsedCarShopDetailTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(Object data, int position) {
        super.updateData(data, position);
    }
}
