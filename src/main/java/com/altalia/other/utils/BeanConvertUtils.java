/*
 * Builds detail beans from a CommonInfoData item, each time reading its dynamicsNewData field. Two
 * methods copy getter values into a new HomeInfoDetailData or DynamicsDetailsData, and the third
 * hands back whatever getArticle() returns. Each method returns null when the input,
 * dynamicsNewData or the needed sub-object is null. It also returns null when something thrown
 * during copying is caught, after the error is printed and passed to FLogUtils.
 */
package com.altalia.other.utils;

import android.text.TextUtils;

import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.HomeInfoDetailData;

/**
 * fun :bean类装换工具类
 */
public class BeanConvertUtils {
    private static final String TAG = "BeanConvertUtils";

    /**
     * fun :CommonInfoData 转 HomeInfoDetailData
     * param: [commonInfoData]
     */
    public static HomeInfoDetailData commonInfoData2HomeInfoDetailData(CommonInfoData commonInfoData) {
        // A null argument skips the try block and reaches the final return null.
        if (commonInfoData != null) {
            try {
                // Only this branch builds a result. When dynamicsNewData is null, the method falls
                // through to return null without logging.
                if (commonInfoData.dynamicsNewData != null) {
                    FLogUtils.e(TAG, "-----有值----");
                    HomeInfoDetailData homeInfoDetailsData = new HomeInfoDetailData();
                    homeInfoDetailsData.setContent_link(commonInfoData.dynamicsNewData.getContent_link());
                    homeInfoDetailsData.setUser(commonInfoData.dynamicsNewData.getUser());
                    // read_num is narrowed by an int cast before it is stored.
                    homeInfoDetailsData.setRead_num((int) commonInfoData.dynamicsNewData.getRead_num());
                    homeInfoDetailsData.setCreated_at(commonInfoData.dynamicsNewData.getCreated_at());
                    homeInfoDetailsData.setTitle(commonInfoData.dynamicsNewData.getTitle());
                    homeInfoDetailsData.setVideo(commonInfoData.dynamicsNewData.getVideo());
                    homeInfoDetailsData.setContent(commonInfoData.dynamicsNewData.getContent());
                    // Tags come from the tags string split on commas. When that string is null or
                    // empty, the keywords string is split instead, and when both are empty the
                    // tags are left unset. For example, "a,b," gives ["a", "b"] because split
                    // drops trailing empty strings, while ",a" gives ["", "a"].
                    String tags = commonInfoData.dynamicsNewData.getTags();
                    if (!TextUtils.isEmpty(tags)) {
                        homeInfoDetailsData.setTags(tags.split(","));
                    } else {
                        String keywords = commonInfoData.dynamicsNewData.getKeywords();
                        if (!TextUtils.isEmpty(keywords)) {
                            homeInfoDetailsData.setTags(keywords.split(","));
                        }
                    }
                    return homeInfoDetailsData;
                }
            } catch (Throwable e) {
                // Any Throwable, Errors included, thrown by a getter or setter ends here. The
                // half-filled bean is dropped and null is returned.
                e.printStackTrace();
                FLogUtils.e(e, true);
                return null;
            }
        }
        return null;
    }


    /**
     * fun :CommonInfoData 转 DynamicsDetailsData
     * param: [commonInfoData]
     */
    public static DynamicsDetailsData commonInfoData2DynamicsDetailsData(CommonInfoData commonInfoData) {
        if (commonInfoData != null) {
            try {
                // The feed object is required as well, and its fields, not those of
                // dynamicsNewData itself, fill the new bean.
                if (commonInfoData.dynamicsNewData != null&&commonInfoData.dynamicsNewData.getFeed()!=null) {
                    DynamicsDetailsData dynamicsDetailsData = new DynamicsDetailsData();
                    DynamicsData feed = commonInfoData.dynamicsNewData.getFeed();
                    dynamicsDetailsData.setType(feed.getType());
                    dynamicsDetailsData.setAuthor(feed.getAuthor());
                    dynamicsDetailsData.setRead_num((int) feed.getRead_num());
                    dynamicsDetailsData.setPublish_time(feed.getPublish_time());
                    dynamicsDetailsData.setContent_link(feed.getContent_link());
                    // The feed's address is stored through setPostion.
                    dynamicsDetailsData.setPostion(feed.getAddress());
                    dynamicsDetailsData.setCamp_detail(feed.getCamp_detail());
                    dynamicsDetailsData.setTopic_name(feed.getTopic_name());
                    dynamicsDetailsData.setCircle_name(feed.getCircle_name());
                    dynamicsDetailsData.setVideo_object(feed.getVideo_object());
                    dynamicsDetailsData.setContent(feed.getContent());
                    dynamicsDetailsData.setCms_detail(feed.getCms_detail());
                    dynamicsDetailsData.setArticle_detail(feed.getArticle_detail());
                    dynamicsDetailsData.setImg(feed.getImg());
                    dynamicsDetailsData.setCircle_id(feed.getCircle_id());
                    return dynamicsDetailsData;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                FLogUtils.e(e, true);
                return null;
            }
        }
        return null;
    }

    /**
     * fun :CommonInfoData 转 ArticleDetailBean
     * param: [commonInfoData]
     */
    public static ArticleDetailBean commonInfoData2ArticleDetailBean(CommonInfoData commonInfoData) {
        if (commonInfoData != null) {
            try {
                // No new bean is built here; the caller gets whatever getArticle() returns.
                if (commonInfoData.dynamicsNewData != null && commonInfoData.dynamicsNewData.getArticle() != null) {
                    return commonInfoData.dynamicsNewData.getArticle();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                FLogUtils.e(e, true);
                return null;
            }
        }
        return null;
    }

}
