/*
 * Pairs a list of circles with a list of topics through plain getters and setters; neither list is
 * built, checked or copied here.
 */
package com.altalia.response.circle;

import java.util.ArrayList;

public class PublishDynamicRecommendData {
    private ArrayList<CircleData> circle_list;
    private ArrayList<TopicData> topic_list;

    /**
     * Hands back the stored list itself, so adding to it changes this object, and returns null if
     * the setter never ran.
     */
    public ArrayList<CircleData> getCircle_list() {
        return circle_list;
    }

    public void setCircle_list(ArrayList<CircleData> circle_list) {
        this.circle_list = circle_list;
    }

    public ArrayList<TopicData> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(ArrayList<TopicData> topic_list) {
        this.topic_list = topic_list;
    }
}
