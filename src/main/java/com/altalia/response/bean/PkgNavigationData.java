package com.altalia.response.bean;

import java.io.Serializable;

public class PkgNavigationData implements Serializable {

    private String desc;
    private String image;
    private String navigation;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getNavigation() {
        return navigation;
    }

    public String getTitle() {
        return title;
    }
}
