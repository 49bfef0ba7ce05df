/*
 * updateData sets a fixed title, shows the camp's website and tags the website view with the camp
 * data. The click handler reads that tag back and opens CommonWebActivity from the activity
 * CustomerActivityManager reports as current, using the site as the URL and the camp name as the
 * title. Clicks arrive through the ButterKnife binding, and AntiShake drops rapid repeats.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.CommonWebActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.utils.AntiShake;

/**
 * Row with the camp's website under a fixed title; a tap opens the site in the app's web page.
 */
public final class CampDetailsWebSiteViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> implements View.OnClickListener {
    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.camp_details_website_textView)
    TextView mWebsiteTextView;
    private AntiShake mAntiShake = new AntiShake();

    public CampDetailsWebSiteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData item, int position) {
        super.updateData(item, position);
        final CampDetailsData campData = item.campDetailsData;
        // Without camp data the row keeps its earlier text and tag.
        if (campData == null) {
            return;
        }
        mTitleTextView.setText(R.string.camp_website_str);
        mWebsiteTextView.setText(campData.getWebsite());
        // The tag goes on the website view itself because that view is the one passed to onClick.
        mWebsiteTextView.setTag(campData);
    }

    @OnClick(R.id.camp_details_website_textView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        CampDetailsData campData = (CampDetailsData) v.getTag();
        // A row that was never tagged, or a camp with an empty website, opens nothing.
        if (campData == null || TextUtils.isEmpty(campData.getWebsite())) {
            return;
        }
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, CommonWebActivity.class);
        intent.putExtra(CommonWebActivity.EXTRA_URL, campData.getWebsite());
        // The camp name becomes the web page's title.
        intent.putExtra(CommonWebActivity.EXTRA_TITLE, campData.getName());
        activity.startActivity(intent);
    }
}
