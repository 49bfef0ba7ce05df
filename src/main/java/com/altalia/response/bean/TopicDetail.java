package com.altalia.response.bean;

import java.io.Serializable;

public class TopicDetail implements Serializable {

    private String active_num;
    private String pass_num;
    private String title;

    public String getActive_num() {
        return active_num;
    }

    public String getPass_num() {
        return pass_num;
    }

    public String getTitle() {
        return title;
    }
}
