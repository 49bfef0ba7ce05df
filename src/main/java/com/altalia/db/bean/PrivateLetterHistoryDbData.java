/*
 * Models one row with three nullable Long columns. The full constructor sets them in the order id,
 * dialogueId, updateTime, and the empty constructor leaves all three null until setters fill them.
 */
package com.altalia.db.bean;

/**
 * A private-letter dialogue (table PRIVATE_LETTER_HISTORY_DB_DATA); its messages are PrivateLetterHistoryMsgDbData rows with the same dialogueId.
 */
public class PrivateLetterHistoryDbData {

    private Long id;
    private Long dialogueId;
    private Long updateTime;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public PrivateLetterHistoryDbData(Long id, Long dialogueId, Long updateTime) {
        this.id = id;
        this.dialogueId = dialogueId;
        this.updateTime = updateTime;
    }

    public PrivateLetterHistoryDbData() {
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

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Stores the reference as given. The field is transient, so Java serialization drops it
        // and a deserialized copy holds null.
        this.daoSession = daoSession;
    }
}
