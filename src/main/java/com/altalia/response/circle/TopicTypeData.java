/*
 * Holds two separate topic lists, my_topic and topic_list, with plain accessors; nothing here
 * removes entries that appear in both.
 */
package com.altalia.response.circle;

import java.util.ArrayList;

public class TopicTypeData {
    private ArrayList<TopicData> my_topic;
    private ArrayList<TopicData> topic_list;

    /**
     * Returns the same list object the setter stored, or null before any set, so callers share it
     * rather than get a copy.
     */
    public ArrayList<TopicData> getMy_topic() {
        return my_topic;
    }

    public void setMy_topic(ArrayList<TopicData> my_topic) {
        this.my_topic = my_topic;
    }

    public ArrayList<TopicData> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(ArrayList<TopicData> topic_list) {
        this.topic_list = topic_list;
    }
}
