/*
 * Shows an announcement's text in a single TextView for each CommonInfoData row bound to this
 * holder.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.AnnouncementData;

public class DynamicsRemindViewHolder extends BaseViewHolder<CommonInfoData> {
    @BindView(R.id.remind_text_view)
    TextView remindText;

    public DynamicsRemindViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CommonInfoData commonInfoData, int position) {
        super.updateData(commonInfoData, position);
        // The row data must carry a non-null announcementData. The text is replaced on every bind,
        // so a recycled holder does not keep showing an old announcement.
        AnnouncementData announcementData = commonInfoData.announcementData;
        remindText.setText(announcementData.getContent());
    }
}
