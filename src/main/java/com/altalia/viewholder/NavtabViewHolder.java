/*
 * Builds a row of tab entries from the navtab part of CommonInfoData. Each bind clears
 * mItemsLayout and inflates one navigate_item TextView per list item, storing that item's url as
 * the view's tag. Taps on a tab and on the more link both go through jump, which uses the tapped
 * view's tag as the url. A single mAntiShake is shared by all of these taps.
 */
package com.altalia.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.RvCircleTitleData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ViewUtils;

/**
 * A row of navigation tabs in the circle feed: an optional title with a "more" link, then one
 * entry per tab; each follows its own url.
 */
public final class NavtabViewHolder extends BaseViewHolder<CommonInfoData> {
    @BindView(R.id.navigate_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.navigate_more_textView)
    TextView mMoreTextView;
    @BindView(R.id.navigate_items_layout)
    LinearLayout mItemsLayout;
    private AntiShake mAntiShake = new AntiShake();

    public NavtabViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CommonInfoData data, int position) {
        super.updateData(data, position);
        // A missing dynamicsNewData is handled the same way as a missing navtab.
        RvCircleTitleData navtab = data.dynamicsNewData == null ? null : data.dynamicsNewData.getNavtab();
        // Cleared before the null checks so a recycled holder never keeps the previous item's
        // tabs, even when the new item has none.
        mItemsLayout.removeAllViews();
        if (navtab == null) {
            return;
        }
        mTitleTextView.setText(navtab.title);
        // Only the value 1 shows the title, and any other value hides it. The same rule applies to
        // is_more on the next line.
        ViewUtils.setViewVisibility(mTitleTextView, navtab.is_show_title == 1 ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(mMoreTextView, navtab.is_more == 1 ? View.VISIBLE : View.GONE);
        // The more link's url is carried on its tag for onViewClick.
        mMoreTextView.setTag(navtab.navigation);
        if (navtab.list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        for (RvCircleTitleData.RvCircleTitleListItemBean item : navtab.list) {
            // Inflated with the container as parent but not attached, so the layout params come
            // from the container, and addView attaches it. For a list of three items this loop
            // runs three times and the row ends up with three tabs.
            TextView tab = (TextView) inflater.inflate(R.layout.navigate_item, mItemsLayout, false);
            tab.setText(item.title);
            tab.setTag(item.url);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump((String) v.getTag());
                }
            });
            mItemsLayout.addView(tab);
        }
    }

    @OnClick(R.id.navigate_more_textView)
    public void onViewClick(View view) {
        jump((String) view.getTag());
    }

    private void jump(String url) {
        // A null or empty url, or a tap the AntiShake check rejects, does nothing.
        if (mAntiShake.check() || TextUtils.isEmpty(url)) {
            return;
        }
        IntentUtils.jumpByNavigationData(url);
    }
}
