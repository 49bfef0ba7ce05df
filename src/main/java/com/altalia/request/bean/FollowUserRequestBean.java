/*
 * Carries two String ids, id and uid, with setters only; neither is checked.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class FollowUserRequestBean implements Serializable {

    private String id;
    private String uid;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
