/*
 * Holds the full view of a question: author, content, image list, publish time, read count, tags,
 * title, a share link, share content and a follow flag. Everything is read-only.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class QaDetailsData implements Serializable {

    private AuthorData author;
    private String content;
    private String id;
    /**
     * getImg returns the array itself, so a caller who writes into it changes this object's
     * images.
     */
    private String[] img;
    private String publish_time;
    /**
     * read_num is 0 when absent. It is the only numeric count here, while tags and publish_time
     * stay unparsed strings.
     */
    private int read_num;
    private String share_url;
    private String tags;
    private String title;
    private ShareContentData wechat_share;
    private boolean is_follow;

    public AuthorData getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String[] getImg() {
        return img;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public int getRead_num() {
        return read_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public boolean isIs_follow() {
        return is_follow;
    }
}
