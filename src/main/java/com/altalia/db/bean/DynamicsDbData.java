/*
 * Mutable record for a post draft, with nine text fields and an int failure flag, plus upload
 * status and progress held only in memory. The full constructor takes every persisted field in one
 * fixed order and leaves the two in-memory ints at zero. The no-arg constructor leaves the strings
 * null and all ints zero. Getters and setters expose each field directly, with no checks or
 * conversion.
 */
package com.altalia.db.bean;

/**
 * A post draft (table DYNAMICS_DB_DATA): the parts of a PublishDynamicsRequestBean as JSON strings.
 */
public class DynamicsDbData {

    /**
     * A boxed Long, so it can be null while no key is set.
     */
    private Long id;
    private String uuid;
    private String content;
    private String imageJson;
    private String video;
    private String campJson;
    private String locationJson;
    private String circleJson;
    private String topicJson;
    private String publishTime;
    /**
     * Kept as an int, not a boolean; it is zero for a record built with the no-arg constructor.
     */
    private int isPublishFailed;
    //上传状态与进度, 不存库
    private int uploadStatus;
    /**
     * The setter stores any int, with no range check.
     */
    private int progress;

    /**
     * uploadStatus and progress are not parameters, so a record built here starts with both at
     * zero.
     */
    public DynamicsDbData(Long id, String uuid, String content, String imageJson, String video, String campJson, String locationJson, String circleJson, String topicJson, String publishTime, int isPublishFailed) {
        this.id = id;
        this.uuid = uuid;
        this.content = content;
        this.imageJson = imageJson;
        this.video = video;
        this.campJson = campJson;
        this.locationJson = locationJson;
        this.circleJson = circleJson;
        this.topicJson = topicJson;
        this.publishTime = publishTime;
        this.isPublishFailed = isPublishFailed;
    }

    public DynamicsDbData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageJson() {
        return imageJson;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCampJson() {
        return campJson;
    }

    public void setCampJson(String campJson) {
        this.campJson = campJson;
    }

    public String getLocationJson() {
        return locationJson;
    }

    public void setLocationJson(String locationJson) {
        this.locationJson = locationJson;
    }

    public String getCircleJson() {
        return circleJson;
    }

    public void setCircleJson(String circleJson) {
        this.circleJson = circleJson;
    }

    public String getTopicJson() {
        return topicJson;
    }

    public void setTopicJson(String topicJson) {
        this.topicJson = topicJson;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getIsPublishFailed() {
        return isPublishFailed;
    }

    /**
     * Stores the value as given; nothing here limits it to particular values.
     */
    public void setIsPublishFailed(int isPublishFailed) {
        this.isPublishFailed = isPublishFailed;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
