/*
 * Holds a request keyed by id, together with a type, a position, a dialogue_id and a touid. Only
 * id and position can be read back through getters; the other three are write-only here.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class SignalIdRequestBean implements Serializable {

    private int type;
    private String id;
    /**
     * An int, so a position that was never set reads as 0, not as absent.
     */
    private int position;
    private String dialogue_id;
    private String touid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDialogue_id(String dialogue_id) {
        this.dialogue_id = dialogue_id;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
