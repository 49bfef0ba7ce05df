/*
 * Holds list request input: a ts string, key words, a page number and a TopicDetailData.
 */
package com.altalia.request.bean;

import com.altalia.response.bean.TopicDetailData;

import java.io.Serializable;

public class TopListRequestBean implements Serializable {

    private String ts;
    /**
     * Has a getter but no setter, and nothing in this class assigns it, so it reads null unless
     * set by other means.
     */
    private TopicDetailData topicDetail;
    private String keyWords;
    private int pageNum;

    public TopicDetailData getTopicDetail() {
        return topicDetail;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
