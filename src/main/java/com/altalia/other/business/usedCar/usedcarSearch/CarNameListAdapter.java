/*
 * Binds suggested car names into rows of the search screen's suggestion list. It starts with no
 * data, and its caller fills it.
 */
package com.altalia.other.business.usedCar.usedcarSearch;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.main.R;

public class CarNameListAdapter extends BaseQuickAdapter<UsedcarNameBean, BaseViewHolder> {
    private Context mContext;

    public CarNameListAdapter(Context context) {
        super(R.layout.item_search_usedcar_name, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedcarNameBean item) {
        helper.setText(R.id.tv_search_item_name, item.key);
        // The row layout's type label is hidden for every item, so only the name (key) shows.
        helper.setGone(R.id.tv_search_item_type, false);
    }
}
