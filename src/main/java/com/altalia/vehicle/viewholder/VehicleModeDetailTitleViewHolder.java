/*
 * Rebuilds a tab strip for a vehicle mode detail item each time the holder is given data. The info
 * tab always comes first and the comment tab always last. The dealer, article and video tabs sit
 * between them only when the matching list in the detail data is non-empty. Every tab except the
 * info tab carries an integer tag, which code reading the tabs can use to tell them apart.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleModeContentData;
import com.altalia.response.vehicle.VehicleModeDetailData;
import com.altalia.utils.ListUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * @描述 车型信息tab选项卡viewHolder
 */
public class VehicleModeDetailTitleViewHolder extends BaseViewHolder<VehicleModeContentData> {

  /* tabLayout */
  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;

  /* 车型详情 */
  @BindString(R.string.car_info)
  String mCarInfoStr;

  /* mVehicleDealerStr */
  @BindString(R.string.vehicle_dealer_str)
  String mVehicleDealerStr;

  /* 评测 */
  @BindString(R.string.article_str)
  String mArticleStr;

  /* 视频 */
  @BindString(R.string.video_str)
  String mVideoStr;

  /* mCommentStr */
  @BindString(R.string.comment_str)
  String mCommentStr;

  @BindDimen(R.dimen.standard_margin) int viewSize15;

  public VehicleModeDetailTitleViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void updateData(VehicleModeContentData data, int position) {
    super.updateData(data, position);
    // Read without a null check, so data and its modeDetailData must be non-null here.
    VehicleModeDetailData modeDetailData = data.modeDetailData;

    // 防止重复
    mTabLayout.removeAllTabs();
    // Tabs are cleared first because a recycled holder would otherwise keep the tabs of an earlier
    // item. Example: no agencies, two news items and no videos gives info, article (tag 3),
    // comment (tag 5).
    TabLayout.Tab infoTab = mTabLayout.newTab().setText(mCarInfoStr);
    mTabLayout.addTab(infoTab);

    if (!ListUtils.isEmpty(modeDetailData.getAgencylist())) {
      TabLayout.Tab dealerTab = mTabLayout.newTab().setText(mVehicleDealerStr);
      dealerTab.setTag(2);
      mTabLayout.addTab(dealerTab);
    }

    if (!ListUtils.isEmpty(modeDetailData.getNewslist())) {
      TabLayout.Tab newsTab = mTabLayout.newTab().setText(mArticleStr);
      newsTab.setTag(3);
      mTabLayout.addTab(newsTab);
    }

    if (!ListUtils.isEmpty(modeDetailData.getVideolist())) {
      TabLayout.Tab videosTab = mTabLayout.newTab().setText(mVideoStr);
      videosTab.setTag(4);
      mTabLayout.addTab(videosTab);
    }
    TabLayout.Tab commentTab = mTabLayout.newTab().setText(mCommentStr);
    commentTab.setTag(5);
    mTabLayout.addTab(commentTab);
  }
}
