/*
 * Holds one read-only name string.
 */
package com.altalia.response.article;

import java.io.Serializable;

public class TagBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
