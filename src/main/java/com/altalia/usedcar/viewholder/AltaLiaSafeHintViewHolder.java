/*
 * Shows a safety-hint row whose two text links act on tap. One link opens the used-car report
 * screen for the listed car, and the other dials a fixed service number. Both listeners are set
 * again on every bind. Both launch from the activity that CustomerActivityManager reports as
 * current, not from the item view's context.
 */
package com.altalia.usedcar.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.response.usedcar.UsedCarModeDetailContentData;
import com.altalia.usedcar.activity.UsedCarReportActivity;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.MyDebouncingOnClickListener;

public class AltaLiaSafeHintViewHolder extends BaseViewHolder<Object> {

    @BindView(R.id.altalia_phone)
    TextView servicePhone;
    @BindView(R.id.report_text)
    TextView reportText;

    public AltaLiaSafeHintViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(final Object mObject, int position) {
        super.updateData(mObject, position);
        // The report link is wired only when the bound object carries detail content. For any
        // other object, no new listener is set on it.
        if (mObject instanceof UsedCarModeDetailContentData) {
            final UsedCarModeData usedCarModeData = ((UsedCarModeDetailContentData) mObject).usedCarModeData;
            reportText.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    final Activity activity=CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent=new Intent(activity, UsedCarReportActivity.class);
                    // The report screen receives the car's id and title under the extras keys "id"
                    // and "title", so the receiving screen must read the same keys.
                    intent.putExtra("id", usedCarModeData.getId());
                    intent.putExtra("title", usedCarModeData.getTitle());
                    activity.startActivity(intent);
                }
            });
        }
        servicePhone.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                final Activity activity=CustomerActivityManager.getInstance().getCurrentActivity();
                String phones="10000000000";
                DeviceUtils.callPhone(activity,phones);
            }
        });
    }
}
