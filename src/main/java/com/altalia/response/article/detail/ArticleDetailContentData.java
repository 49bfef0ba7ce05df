/*
 * Wraps one row of a post detail screen: a public viewType chosen from the constants here, plus
 * public payload fields for the article, an author, a comment or a recommended vehicle. The
 * constants run from 1 to 10 with no repeats, so viewType alone tells the row kinds apart.
 */
package com.altalia.response.article.detail;

import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.vehicle.VehicleModeData;

/**
 * Description 帖子详情里面需要显示的多种布局的数据封装
 * 详情内容、作者、评论
 */

public final class ArticleDetailContentData {
    //帖子详情
    public static final int ARTICLE_DETAIL_TITLE_CONTENT_TYPE = 1;
    /**
     * A new row kind needs an unused number; the values so far run 1 to 10 across all three
     * groups.
     */
    public static final int ARTICLE_DETAIL_COMMENT_CONTENT_TYPE = 2;
    public static final int ARTICLE_DETAIL_THUMBS_CONTENT_TYPE = 3;
    public static final int ARTICLE_DETAIL_RECOMMEND_CONTENT_TYPE = 4;
    public static final int ARTICLE_DETAIL_RECOMMEND_TITLE_CONTENT_TYPE = 5;
    public static final int ARTICLE_DETAIL_COMMENT_TITLE_CONTENT_TYPE = 6;
    public static final int ARTICLE_DETAIL_COMMENT_EMPTY_TYPE = 7;

    //推荐车俩
    public static final int RECOMMEND_VEHICLE_TITLE_TYPE = 8;
    public static final int RECOMMEND_VEHICLE_DATA_TYPE = 9;

    //广告
    public static final int ARTICLE_ADV_DATA_TYPE = 10;


    //显示布局的类型
    public int viewType;
    //帖子详情
    public ArticleDetailBean articleDetailBean;
    //作者
    public AuthorData authorData;
    //评论
    public CommentData commentData;

    //推荐车俩类型
    public VehicleModeData recommendVehicleData;
}
