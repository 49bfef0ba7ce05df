/*
 * Binds each SwitchVideoModel to a switch_video_fleft_dialog_item row by writing its name into
 * tv_video_type. Unlike SwitchVideoAdapter, it registers no child-click view on the row.
 */
package com.altalia.player.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.player.bean.SwitchVideoModel;

public class SwitchVideoFLeftAdapter extends BaseItemDraggableAdapter<SwitchVideoModel, BaseViewHolder> {
    private Context mContext;

    public SwitchVideoFLeftAdapter(Context context) {
        super(R.layout.switch_video_fleft_dialog_item, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchVideoModel item) {//设置数据
        helper.setText(R.id.tv_video_type, item.getName());//显示名称
    }
}
