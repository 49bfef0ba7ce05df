/*
 * Holds one row with two nullable Long keys, two String columns and a primitive time value. The
 * full constructor takes them in declaration order; the empty one leaves the object fields null
 * and updateTime at 0.
 */
package com.altalia.db.bean;

/**
 * A private letter that failed to send (table PRIVATE_LETTER_SEND_FAILED_MSG_DB_DATA), kept to be resent.
 */
public class PrivateLetterSendFailedMsgDbData {

    private Long id;
    private Long dialogueId;
    private String jsonContent;
    private String uuid;
    /**
     * Primitive long, unlike the boxed id and dialogueId, so it can never be null and reads 0
     * until it is set.
     */
    private long updateTime;

    /**
     * Only updateTime must be supplied as a real value; every other argument may be null.
     */
    public PrivateLetterSendFailedMsgDbData(Long id, Long dialogueId, String jsonContent, String uuid, long updateTime) {
        this.id = id;
        this.dialogueId = dialogueId;
        this.jsonContent = jsonContent;
        this.uuid = uuid;
        this.updateTime = updateTime;
    }

    public PrivateLetterSendFailedMsgDbData() {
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

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
