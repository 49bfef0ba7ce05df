/*
 * Holds a question entry with id, title, author, a reply count and one QaAnswerData. Because
 * reply_num is a string, no arithmetic is done on it here.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class QaData implements Serializable {

    private QaAnswerData answer;
    private AuthorData author;
    private String id;
    private String reply_num;
    private String title;

    public QaAnswerData getAnswer() {
        return answer;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public String getReply_num() {
        return reply_num;
    }

    public String getTitle() {
        return title;
    }
}
