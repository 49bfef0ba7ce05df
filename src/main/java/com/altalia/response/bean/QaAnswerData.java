/*
 * Holds one answer's author and content, read-only. QaData nests it as its answer.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class QaAnswerData implements Serializable {

    private AuthorData author;
    private String content;

    public AuthorData getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }
}
