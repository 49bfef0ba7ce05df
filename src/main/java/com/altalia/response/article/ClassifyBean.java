/*
 * An int id paired with a name, both read-only through getters.
 */
package com.altalia.response.article;

import java.io.Serializable;

public class ClassifyBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
