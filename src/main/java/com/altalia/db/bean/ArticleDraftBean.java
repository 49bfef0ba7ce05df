/*
 * Mutable draft record that ArticleDraftBeanDao reads from and writes to its table, with nine
 * persisted fields plus two list selection flags. The DAO calls the full constructor when loading
 * a row, with arguments in column order. The no-arg constructor starts everything null or false.
 * Posters can be set either as the stored comma-joined string or from an array that is joined
 * here.
 */
package com.altalia.db.bean;

/**
 * An article draft kept on the device (table ARTICLE_DRAFT_BEAN); tags and posters are comma separated.
 */
public class ArticleDraftBean {

    /**
     * Null until the draft is inserted; the DAO then writes the generated row id back through
     * setId.
     */
    private Long id;
    private String title;
    private String content;
    private String poster;
    /**
     * The secret flag is stored as text rather than a boolean, matching its TEXT column.
     */
    private String is_secret;
    private String save_time;
    private String cate_id;
    private String cate_name;
    private String tags;
    //列表编辑状态, 不存库
    private boolean showCheck;
    /**
     * Neither flag is a constructor parameter, so every loaded draft starts with both false.
     */
    private boolean checked;

    public ArticleDraftBean(Long id, String title, String content, String poster, String is_secret, String save_time, String cate_id, String cate_name, String tags) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.poster = poster;
        this.is_secret = is_secret;
        this.save_time = save_time;
        this.cate_id = cate_id;
        this.cate_name = cate_name;
        this.tags = tags;
    }

    public ArticleDraftBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getPoster() {
        return poster;
    }

    /**
     * Because setPoster is overloaded for String and String[], a bare null argument does not
     * compile, and callers must cast it.
     */
    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getIs_secret() {
        return is_secret;
    }

    public void setIs_secret(String is_secret) {
        this.is_secret = is_secret;
    }

    public String getSave_time() {
        return save_time;
    }

    public void setSave_time(String save_time) {
        this.save_time = save_time;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Keeps the images as one comma separated string, e.g. {"a.jpg","b.jpg"} becomes "a.jpg,b.jpg";
     * null or empty leaves no poster.
     */
    public void setPoster(String[] posters) {
        if (posters == null || posters.length == 0) {
            this.poster = null;
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < posters.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(posters[i]);
        }
        // No separator follows the last element, so a one-element array such as {"a.jpg"} becomes
        // just "a.jpg".
        this.poster = sb.toString();
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
