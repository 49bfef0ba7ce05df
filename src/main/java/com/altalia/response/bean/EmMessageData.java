/*
 * Plain holder for one message event: a type string, the dialogue and message ids, the message
 * body and the dialogue entry, with one getter and setter per field.
 */
package com.altalia.response.bean;

public class EmMessageData {

    private String type;
    private String dialogue_id;
    private String msg_id;
    /**
     * Body and dialogue entry are separate objects, and nothing here checks that they match
     * dialogue_id or msg_id.
     */
    private PrivateLetterLastData msg_body;
    private PrivateLetterData dialogue_item;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDialogue_id() {
        return dialogue_id;
    }

    public void setDialogue_id(String dialogue_id) {
        this.dialogue_id = dialogue_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public PrivateLetterLastData getMsg_body() {
        return msg_body;
    }

    public void setMsg_body(PrivateLetterLastData msg_body) {
        this.msg_body = msg_body;
    }

    public PrivateLetterData getDialogue_item() {
        return dialogue_item;
    }

    public void setDialogue_item(PrivateLetterData dialogue_item) {
        this.dialogue_item = dialogue_item;
    }
}
