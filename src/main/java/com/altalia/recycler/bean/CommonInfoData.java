/*
 * Holds the data for one list item in news and activity feeds: several optional response objects
 * plus display flags. Each navigation getter asks dynamicsNewData first. It falls back to
 * dynamicsData only when the first source is absent or returns null, and it returns null when
 * neither source gives a value.
 */
package com.altalia.recycler.bean;

import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.PkgNavigationListData;
import com.altalia.response.bean.RecommendTopData;
import com.altalia.response.bean.SuperNavigationData;
import com.altalia.response.bean.TopicListData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资讯,活动公用数据
 */
public final class CommonInfoData extends SuperNavigationData implements Serializable {
    public DynamicsNewData dynamicsNewData;
    public AuthorData authorData;
    public DynamicsData dynamicsData;
    public int fromPage;
    public int position;
    public AnnouncementData announcementData;
    public ArticleDetailBean articleDetailBean;
    public int viewType;//item类型
    /**
     * Starts true, so a caller has to set it to false to hide zero counts.
     */
    public boolean needZeroNum = true;//点赞和评论是否需要显示0
    /**
     * Also starts true, so the follow button shows unless a caller clears this flag.
     */
    public boolean isShowFollow = true;//是否显示关注按钮
    public int totalCount;//评论总数
    public int totalCreditCount;//总参与人数
    public ArrayList<RecommendTopData> recommendTopDataList;//活动合作伙伴列表

    @Override
    public PkgNavigationListData getTopbarList() {
        // Starting from null means the method returns null when both sources are missing.
        PkgNavigationListData pkgNavigationListData = null;
        if (dynamicsNewData != null) pkgNavigationListData = dynamicsNewData.getTopbarList();
        // The fallback runs both when dynamicsNewData is null and when it returns null. For
        // example, a dynamicsNewData with no top bar still yields dynamicsData's top bar.
        if (pkgNavigationListData == null) {
            if (dynamicsData != null) pkgNavigationListData = dynamicsData.getTopbarList();
        }
        return pkgNavigationListData;
    }

    @Override
    public PkgNavigationListData getBannerList() {
        PkgNavigationListData pkgNavigationListData = null;
        // Uses the same order as getTopbarList: dynamicsNewData first, then dynamicsData.
        if (dynamicsNewData != null) pkgNavigationListData = dynamicsNewData.getBannerList();
        if (pkgNavigationListData == null) {
            if (dynamicsData != null) pkgNavigationListData = dynamicsData.getBannerList();
        }
        return pkgNavigationListData;
    }

    @Override
    public PkgNavigationListData getVehicleList() {
        PkgNavigationListData pkgNavigationListData = null;
        // Uses the same order as getTopbarList: dynamicsNewData first, then dynamicsData.
        if (dynamicsNewData != null) pkgNavigationListData = dynamicsNewData.getVehicleList();
        if (pkgNavigationListData == null) {
            if (dynamicsData != null) pkgNavigationListData = dynamicsData.getVehicleList();
        }
        return pkgNavigationListData;
    }

    @Override
    public TopicListData getTopicList() {
        TopicListData topicListData = null;
        // Uses the same order as getTopbarList, with topic lists in place of navigation lists.
        if (dynamicsNewData != null) topicListData = dynamicsNewData.getTopicList();
        if (topicListData == null) {
            if (dynamicsData != null) topicListData = dynamicsData.getTopicList();
        }
        return topicListData;
    }
}
