/*
 * Groups the sections of one navigation response: three PkgNavigationListData lists for banner,
 * top bar and vehicle entries, a TopicListData and a RecommendListData from another package. Each
 * is an independent get/set pair with no checks, so a section missing from the data stays null and
 * callers must test each one before use.
 */
package com.altalia.response.bean;

import com.altalia.other.bean.RecommendListData;

public class SuperNavigationData {

    private PkgNavigationListData bannerList;
    private PkgNavigationListData topbarList;
    private PkgNavigationListData vehicleList;
    private TopicListData topicList;
    private RecommendListData recommendList;

    public PkgNavigationListData getBannerList() {
        return bannerList;
    }

    public void setBannerList(PkgNavigationListData bannerList) {
        this.bannerList = bannerList;
    }

    public PkgNavigationListData getTopbarList() {
        return topbarList;
    }

    public void setTopbarList(PkgNavigationListData topbarList) {
        this.topbarList = topbarList;
    }

    public PkgNavigationListData getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(PkgNavigationListData vehicleList) {
        this.vehicleList = vehicleList;
    }

    public TopicListData getTopicList() {
        return topicList;
    }

    public void setTopicList(TopicListData topicList) {
        this.topicList = topicList;
    }

    public RecommendListData getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(RecommendListData recommendList) {
        this.recommendList = recommendList;
    }
}
