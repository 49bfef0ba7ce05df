/*
 * Plain holder with a Long id, a Long dialogueId, two String fields msgId and jsonContent, and a
 * long updateTime. It is filled either through the five-argument constructor or through the empty
 * constructor followed by the setters.
 */
package com.altalia.db.bean;

public class PrivateLetterHistoryMsgDbData {

    private Long id;
    private Long dialogueId;
    private String msgId;
    private String jsonContent;
    /**
     * A primitive long, unlike the Long fields, so it can never be null and stays 0 after the
     * no-argument constructor until setUpdateTime is called.
     */
    private long updateTime;


    public PrivateLetterHistoryMsgDbData(Long id, Long dialogueId, String msgId, String jsonContent, long updateTime) {
        this.id = id;
        this.dialogueId = dialogueId;
        this.msgId = msgId;
        this.jsonContent = jsonContent;
        this.updateTime = updateTime;
    }

    public PrivateLetterHistoryMsgDbData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(Long dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
