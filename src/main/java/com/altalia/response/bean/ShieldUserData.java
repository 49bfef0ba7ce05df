/*
 * Holds a user's avatar, id, nickname and online string. The id and avatar can be set in code;
 * nickname and isOnline cannot.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class ShieldUserData implements Serializable {

    private String avatar;
    private String id;
    private String nickname;
    private String isOnline;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * True only when isOnline is exactly "1".
     */
    public boolean beOnline() {
        // Values such as "true", "01" or a null isOnline all give false.
        return "1".equals(isOnline);
    }
}
