/*
 * Carries a dialogue_id, a role_id and a type for a private-letter message list, plus a canQueryDb
 * flag that is false until set.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class PrivateLetterMsgListRequestBean implements Serializable {

    private String dialogue_id;
    private String role_id;
    /**
     * type has a getter but no setter, so in this class it stays null.
     */
    private String type;
    private boolean canQueryDb;

    public String getDialogue_id() {
        return dialogue_id;
    }

    public void setDialogue_id(String dialogue_id) {
        this.dialogue_id = dialogue_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getType() {
        return type;
    }

    public boolean isCanQueryDb() {
        return canQueryDb;
    }

    public void setCanQueryDb(boolean canQueryDb) {
        this.canQueryDb = canQueryDb;
    }
}
