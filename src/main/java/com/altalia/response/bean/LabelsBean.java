package com.altalia.response.bean;

import java.io.Serializable;

public class LabelsBean implements Serializable {

    private String title;
    private boolean realLabel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRealLabel() {
        return realLabel;
    }

    public void setRealLabel(boolean realLabel) {
        this.realLabel = realLabel;
    }
}
