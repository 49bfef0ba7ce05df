/*
 * Carries a post to publish: its text and title, images, video and place, and links to a camp, a
 * topic and a circle. The fields fall into two groups: the Json strings, content, uuid and video
 * have getters and setters, while the ids, address, geom, imgpath, title and video_object can only
 * be set. Every field starts null.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class PublishDynamicsRequestBean implements Serializable {

    private String camp_id;
    private String topic_id;
    /**
     * Each Json field holds its data already turned into one String; nothing here parses or checks
     * it.
     */
    private String campJson;
    private String circleJson;
    private String content;
    /**
     * A boxed Long, so it stays null rather than 0, and no method in this class sets it.
     */
    private Long draft_id;
    private String imageJson;
    private String locationJson;
    private String topicJson;
    private String uuid;
    private String video;
    private String address;
    private String circle_id;
    /**
     * geom is a plain String; the class imposes no format on it.
     */
    private String geom;
    private String imgpath;
    private String title;
    /**
     * Set only, and kept by reference next to the separate video String.
     */
    private VideoRequestBean video_object;

    public String getCampJson() {
        return campJson;
    }

    public void setCampJson(String campJson) {
        this.campJson = campJson;
    }

    public String getCircleJson() {
        return circleJson;
    }

    public void setCircleJson(String circleJson) {
        this.circleJson = circleJson;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getDraft_id() {
        return draft_id;
    }

    public String getImageJson() {
        return imageJson;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    public String getLocationJson() {
        return locationJson;
    }

    public void setLocationJson(String locationJson) {
        this.locationJson = locationJson;
    }

    public String getTopicJson() {
        return topicJson;
    }

    public void setTopicJson(String topicJson) {
        this.topicJson = topicJson;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_object(VideoRequestBean video_object) {
        this.video_object = video_object;
    }

    public void setCamp_id(String camp_id) {
        this.camp_id = camp_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
