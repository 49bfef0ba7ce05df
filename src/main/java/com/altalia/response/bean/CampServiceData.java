package com.altalia.response.bean;

import java.io.Serializable;

public class CampServiceData implements Serializable {

    private String choice_icon;
    private String icon;
    private int id;
    private int is_choice;
    private int is_default;
    private String name;
    private boolean selected;
    public String CREATOR;

    public String getChoice_icon() {
        return choice_icon;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIs_choice() {
        return is_choice;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
