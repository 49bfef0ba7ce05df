/*
 * Holds an article being composed, with its draft id, category, title, text, secret flag, tags and
 * a scheduled time. Cover images live in two places, the array poster and the list posterList; the
 * list is the working copy that setPoster, setAllPosterList and addPoster change, and getPoster
 * copies it into the array on each read. setPosterList sets only the array, and clearPosterList
 * empties both.
 */
package com.altalia.response.article;

import android.text.TextUtils;

import com.altalia.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleBean implements Serializable {
    private Long draft_id;
    private int id;
    private int cate_id;
    private String title;
    private int is_secret;
    private String content;
    private String[] poster;
    /**
     * Takes precedence over poster: whenever it is non-empty, getPoster overwrites the array's
     * leading slots with its entries.
     */
    private ArrayList<String> posterList;
    private String[] tags;
    private long time;//定时时间戳

    private String cate_name;

    public Long getDraft_id() {
        return draft_id;
    }

    public void setDraft_id(Long draft_id) {
        this.draft_id = draft_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getPoster() {
        if (!ListUtils.isEmpty(posterList)) {
            // The array is reallocated only when empty or too short; a longer array keeps its
            // extra slots, so an old {a,b,c} with list [x] returns {x,b,c}.
            if (ListUtils.isEmpty(poster) || poster.length < posterList.size()) {
                poster = new String[posterList.size()];
            }
            for (int i = 0; i < posterList.size(); i++) {
                poster[i] = posterList.get(i);
            }
        }
        return poster;
    }

    /**
     * 设置第一张图片：列表为空时添加，否则替换第一张。
     *
     * @param poster
     */
    public void setPoster(String poster) {
        if (posterList == null) {
            posterList = new ArrayList<>();
        }
        if (posterList.isEmpty()) {
            posterList.add(poster);
        } else {
            posterList.set(0, poster);
        }
    }

    /**
     * 将以逗号分隔的图片字符串追加到图片列表。
     *
     * @param posters
     */
    public void setAllPosterList(String posters) {
        if (!TextUtils.isEmpty(posters)) {
            if (ListUtils.isEmpty(posterList))
                posterList = new ArrayList<>();

            if (posters.contains(",")) {
                // String.split drops trailing empty pieces but keeps inner ones, so "a,,b," adds
                // a, an empty entry and b.
                String[] ss = posters.split(",");
                for (int i = 0; i < ss.length; i++) {
                    posterList.add(ss[i]);
                }
            } else {
                posterList.add(posters);
            }
        }
    }


    /**
     * Sets the array, not the list; if posterList is non-empty, the next getPoster overwrites the
     * leading slots of this array with list entries.
     */
    public void setPosterList(String[] posterList) {
        poster = posterList;
    }

    public void addPoster(String posterImage) {
        if (ListUtils.isEmpty(posterList)) {
            posterList = new ArrayList<>();
        }
        posterList.add(posterImage);
    }

    /**
     * Nulls the array and empties the list, so getPoster returns null until images are added
     * again.
     */
    public void clearPosterList() {
        poster = null;
        if (!ListUtils.isEmpty(posterList)) {
            posterList.clear();
        }
    }


    public int getIs_secret() {
        return is_secret;
    }

    public void setIs_secret(int is_secret) {
        this.is_secret = is_secret;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
