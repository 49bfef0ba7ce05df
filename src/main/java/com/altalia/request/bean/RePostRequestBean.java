/*
 * Collects the fields of a repost request as plain Strings, each set on its own. forward_uids and
 * mention_uids are single Strings, so any joining of several ids has to happen before the setter
 * is called.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class RePostRequestBean implements Serializable {

    private String content;
    private String forward_id;
    private String forward_uids;
    private String mention_uids;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setForward_id(String forward_id) {
        this.forward_id = forward_id;
    }

    public void setForward_uids(String forward_uids) {
        this.forward_uids = forward_uids;
    }

    public void setMention_uids(String mention_uids) {
        this.mention_uids = mention_uids;
    }

    public void setType(String type) {
        this.type = type;
    }
}
