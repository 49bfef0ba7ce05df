/*
 * Shows the publishing notice and, when it was opened from the home screen, goes on to brand
 * selection as it closes. initData decides this once from the "from_where" extra, and the back
 * icon and the confirm button both run that same path.
 */
package com.altalia.usedcar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.vehicle.activity.VehicleBrandFiltrateActivity;

/**
 * desc: 发布二手车须知
 */
public class PublishUsedCarKnowActivity extends BaseActivity {

    /**
     * Clicks for which antiShake.check() returns true are dropped before any navigation happens.
     */
    private AntiShake antiShake = new AntiShake();
    private boolean needOpenPublish;

    @Override
    public void initData() {
        String fromWhere = getIntent().getStringExtra("from_where");
        if (!TextUtils.isEmpty(fromWhere)) {
            // Only the exact value "app_home_activity" sets the flag; any other value or a missing
            // extra leaves it false.
            needOpenPublish = fromWhere.equals("app_home_activity");//是否从首页进入
        } else {
            needOpenPublish = false;
        }
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.publish_car_file_str);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.ok_view})
    public void onViewClick(View view) {
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
            case R.id.ok_view:
                if (needOpenPublish) {
                    Intent intent1 = new Intent(mContext, VehicleBrandFiltrateActivity.class);
                    intent1.putExtra("from_where", "used_car");
                    startActivity(intent1);
                }
                onBackPressed();
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_publish_used_car_know;
    }
}
