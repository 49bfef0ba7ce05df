/*
 * Read-only view of a post: its author, text, image paths, topic_name and deletion flag, plus an
 * optional camp_detail and video_object. Every field has a getter and none has a setter.
 */
package com.altalia.response.ait;

import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.VideoPlayData;

import java.io.Serializable;

public class RvPostDetailData implements Serializable {

    private AuthorData author;
    private CampInfoData camp_detail;
    private String content;
    private String id;
    private String[] img;
    private boolean is_del;
    private String topic_name;
    private VideoPlayData video_object;

    public AuthorData getAuthor() {
        return author;
    }

    public CampInfoData getCamp_detail() {
        return camp_detail;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the array itself, so changing an element changes this object. It is null when no
     * images were set.
     */
    public String[] getImg() {
        return img;
    }

    public boolean getIs_del() {
        return is_del;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public VideoPlayData getVideo_object() {
        return video_object;
    }
}
