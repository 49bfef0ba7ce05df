/*
 * Holds a circle entry: id, name, logo, join and post counts as strings, and four flags,
 * isOfficial, isRecommend, add and choose. All of them are read-only here.
 */
package com.altalia.response.circle;

import java.io.Serializable;

public class CircleData implements Serializable {

    private String id;
    private boolean isOfficial;
    private boolean isRecommend;
    private String join_num;
    private String logo;
    private String name;
    private String post_num;
    /**
     * add and choose have no setters in this class, unlike choose in CircleTypeData, so their
     * values come only from whatever fills the fields.
     */
    private boolean add;
    private boolean choose;

    public String getId() {
        return id;
    }

    public boolean getIsOfficial() {
        return isOfficial;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public String getJoin_num() {
        return join_num;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPost_num() {
        return post_num;
    }

    public boolean isAdd() {
        return add;
    }

    public boolean isChoose() {
        return choose;
    }
}
