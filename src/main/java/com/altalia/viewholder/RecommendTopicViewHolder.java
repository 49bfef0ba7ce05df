/*
 * Binds one recommended topic card: its image, its title in a medium typeface, and its
 * description. The item_layout view carries the PkgNavigationData as its tag. A click reads the
 * tag back, reports a Umeng "click" event for topic-detail links, and then navigates through
 * IntentUtils for every link.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.PkgNavigationData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class RecommendTopicViewHolder extends BaseViewHolder<PkgNavigationData> {

    @BindView(R.id.topic_image)
    ImageView mTopicImage;
    @BindView(R.id.topic_name)
    TextView mTopicName;
    @BindView(R.id.people_look)
    TextView mPeopleLook;
    @BindView(R.id.item_layout)
    View itemLayout;
    /**
     * The normal_corners_size value in pixels, passed to the image loader together with the topic
     * image.
     */
    @BindDimen(R.dimen.normal_corners_size)
    int mRadius;

    private AntiShake antiShake = new AntiShake();

    public RecommendTopicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(PkgNavigationData pkgNavigationData, int pos) {
        super.updateData(pkgNavigationData, pos);
        // The tag goes on itemLayout, the same view the click is bound to, so onViewClick gets the
        // data from its view argument.
        itemLayout.setTag(pkgNavigationData);
        ImageLoader.displayImage(mCtx, pkgNavigationData.getImage(), mTopicImage, mRadius, null);
        mTopicName.setText(pkgNavigationData.getTitle());
        FontsUtils instance = FontsUtils.getInstance();
        // The medium typeface is reapplied on each bind.
        instance.setMediumTypeface(mTopicName);

        mPeopleLook.setText(pkgNavigationData.getDesc());
    }

    @OnClick(R.id.item_layout)
    public void onViewClick(View view) {
        if (antiShake.check()) {
            return;
        }
        PkgNavigationData pkgNavigationData = (PkgNavigationData) view.getTag();
        String navigation = pkgNavigationData.getNavigation();
        Uri data = Uri.parse(navigation);
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        if (data != null) {
            String host = data.getHost();
            // Only links whose host is exactly topicdetail are counted; all other links navigate
            // without an event.
            if (!TextUtils.isEmpty(host) && TextUtils.equals(host, "topicdetail")) {
                // If the link has no id parameter, the concatenation below produces the key
                // "topic_null".
                String id = data.getQueryParameter("id");
                HashMap<String, Object> params = new HashMap<>();
                // The event map holds a single entry: key topic_<id> with a fixed label as its
                // value.
                StringUtils.buildMapKeyObjValue(params, "topic_" + id, "精选");
                MobclickAgent.onEventObject(currentActivity, "click", params);
            }
        }
        // Navigation happens whether or not an event was logged.
        new IntentUtils().jumpByNavigationData(navigation);
    }
}
