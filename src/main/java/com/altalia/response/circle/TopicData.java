/*
 * Holds a topic with id, topic_id, title and two flags, add and choose. The title and topic_id can
 * be set in code; the rest stay as received.
 */
package com.altalia.response.circle;

import java.io.Serializable;

public class TopicData implements Serializable {

    /**
     * id and topic_id are separate fields, and nothing here keeps them equal.
     */
    private String id;
    private String title;
    private String topic_id;
    private boolean add;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public boolean isAdd() {
        return add;
    }

    public boolean isChoose() {
        return choose;
    }
}
