package com.altalia.response.article;

import java.io.Serializable;

public class ClassifyBean implements Serializable {

    private boolean id;
    private String name;

    public boolean getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
