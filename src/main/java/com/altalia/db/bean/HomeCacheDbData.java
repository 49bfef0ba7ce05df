/*
 * Holds one set of cached home-screen data: a Long id plus twelve nullable String fields, each
 * read and written through a plain getter and setter with no checks or conversion. Instances are
 * built either with all thirteen values at once or empty and then filled through setters. CACHE_ID
 * is a shared constant key; nothing inside the class assigns it to id, so callers decide when it
 * is used.
 */
package com.altalia.db.bean;

public class HomeCacheDbData {

    /**
     * Parsed once when the class loads from a fixed digit string, so it cannot fail at runtime. It
     * is a boxed Long, so compare it with getId() using equals, not ==, which only compares
     * references.
     */
    public static final Long CACHE_ID = Long.parseLong("201911281100");
    //主键
    private Long id;
    //home数据缓存
    private String homeListTabDataCache;
    /**
     * Like the field above, each of these holds the cached text for one section under the name
     * given, and stays null until set.
     */
    private String homeTopBarDataCache;
    private String followDataCache;
    private String recommendTopDataCache;
    private String recommendDataCache;
    private String imageContentDataCache;
    private String videoDataCache;
    private String pingceDataCache;
    private String articleDataCache;
    private String questionsDataCache;
    private String usedCarDataCache;
    private String limoNewsDataCache;

    /**
     * All cache parameters are Strings, so swapping two compiles without complaint; note that
     * recommendTopDataCache comes fourth here, before recommendDataCache, which is not where its
     * accessors sit further down.
     */
    public HomeCacheDbData(Long id,
                             String homeListTabDataCache, String homeTopBarDataCache,
                             String followDataCache, String recommendTopDataCache,
                             String recommendDataCache, String imageContentDataCache,
                             String videoDataCache, String pingceDataCache,
                             String articleDataCache, String questionsDataCache,
                             String usedCarDataCache, String limoNewsDataCache) {
        this.id = id;
        this.homeListTabDataCache = homeListTabDataCache;
        this.homeTopBarDataCache = homeTopBarDataCache;
        this.followDataCache = followDataCache;
        this.recommendTopDataCache = recommendTopDataCache;
        this.recommendDataCache = recommendDataCache;
        this.imageContentDataCache = imageContentDataCache;
        this.videoDataCache = videoDataCache;
        this.pingceDataCache = pingceDataCache;
        this.articleDataCache = articleDataCache;
        this.questionsDataCache = questionsDataCache;
        this.usedCarDataCache = usedCarDataCache;
        this.limoNewsDataCache = limoNewsDataCache;
    }

    /**
     * Leaves id and every cache field null, so a caller can fill only the sections it has.
     */
    public HomeCacheDbData() {
    }

    /**
     * Null when no id has been set, including on an instance made with the empty constructor.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHomeListTabDataCache() {
        return homeListTabDataCache;
    }

    public void setHomeListTabDataCache(String homeListTabDataCache) {
        this.homeListTabDataCache = homeListTabDataCache;
    }

    public String getHomeTopBarDataCache() {
        return homeTopBarDataCache;
    }

    public void setHomeTopBarDataCache(String homeTopBarDataCache) {
        this.homeTopBarDataCache = homeTopBarDataCache;
    }

    public String getFollowDataCache() {
        return followDataCache;
    }

    public void setFollowDataCache(String followDataCache) {
        this.followDataCache = followDataCache;
    }


    public String getRecommendDataCache() {
        return recommendDataCache;
    }

    public void setRecommendDataCache(String recommendDataCache) {
        this.recommendDataCache = recommendDataCache;
    }

    public String getImageContentDataCache() {
        return imageContentDataCache;
    }

    public void setImageContentDataCache(String imageContentDataCache) {
        this.imageContentDataCache = imageContentDataCache;
    }

    public String getVideoDataCache() {
        return videoDataCache;
    }

    public void setVideoDataCache(String videoDataCache) {
        this.videoDataCache = videoDataCache;
    }

    public String getPingceDataCache() {
        return pingceDataCache;
    }

    public void setPingceDataCache(String pingceDataCache) {
        this.pingceDataCache = pingceDataCache;
    }

    public String getArticleDataCache() {
        return articleDataCache;
    }

    public void setArticleDataCache(String articleDataCache) {
        this.articleDataCache = articleDataCache;
    }

    public String getQuestionsDataCache() {
        return questionsDataCache;
    }

    public void setQuestionsDataCache(String questionsDataCache) {
        this.questionsDataCache = questionsDataCache;
    }

    public String getUsedCarDataCache() {
        return usedCarDataCache;
    }

    public void setUsedCarDataCache(String usedCarDataCache) {
        this.usedCarDataCache = usedCarDataCache;
    }

    /**
     * These accessors sit after the used-car ones, while the constructor takes this value fourth;
     * match by name, not position.
     */
    public String getRecommendTopDataCache() {
        return recommendTopDataCache;
    }

    public void setRecommendTopDataCache(String recommendTopDataCache) {
        this.recommendTopDataCache = recommendTopDataCache;
    }

    public String getLimoNewsDataCache() {
        return limoNewsDataCache;
    }

    public void setLimoNewsDataCache(String limoNewsDataCache) {
        this.limoNewsDataCache = limoNewsDataCache;
    }

}
