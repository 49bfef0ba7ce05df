/*
 * Plain holder for an item id, its follow state and two kind flags.
 */
package com.altalia.common.bean;

public class ThumbsUpData {
    public String id;
    public boolean isFollowed;
    //是否是发现文章贴
    public boolean isArticle;
    //是否是版块动态条目
    public boolean isFeed;
}
