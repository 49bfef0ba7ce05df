/*
 * Binds each SwitchVideoModel to a switch_video_dialog_item row by writing its name into
 * tv_video_type. It also registers that view for child clicks, so the adapter's child-click
 * listener receives taps on the name.
 */
package com.altalia.player.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.player.bean.SwitchVideoModel;

public class SwitchVideoAdapter extends BaseItemDraggableAdapter<SwitchVideoModel, BaseViewHolder> {
    private Context mContext;

    public SwitchVideoAdapter(Context context) {
        super(R.layout.switch_video_dialog_item, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchVideoModel item) {//设置数据
        helper.setText(R.id.tv_video_type, item.getName());//显示名称


        helper.addOnClickListener(R.id.tv_video_type);
    }
}
