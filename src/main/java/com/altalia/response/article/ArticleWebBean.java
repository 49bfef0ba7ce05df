/*
 * Holds a path plus a JumpData query with an id and a uuid. Both levels are read-only, with
 * getters and no setters.
 */
package com.altalia.response.article;

import java.io.Serializable;

public class ArticleWebBean implements Serializable {

    private String path;
    private JumpData query;

    public String getPath() {
        return path;
    }

    public JumpData getQuery() {
        return query;
    }

    /**
     * Static nested class, so a JumpData can exist without an ArticleWebBean instance.
     */
    public static class JumpData implements Serializable {
        private String id;
        private String uuid;

        public String getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
