package com.altalia.request.bean;

import java.io.Serializable;

public class TopListRequestBean implements Serializable {

    private String topicDetail;
    private String keyWords;
    private int pageNum;

    public String getTopicDetail() {
        return topicDetail;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
