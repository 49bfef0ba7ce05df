/*
 * Groups a list of CircleData under a name, with a recommend flag and a choose flag.
 */
package com.altalia.response.circle;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleTypeData implements Serializable {

    private ArrayList<CircleData> circle_list;
    private boolean isRecommend;
    private String name;
    private boolean choose;

    public ArrayList<CircleData> getCircle_list() {
        return circle_list;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * choose is the only settable field, so a caller can mark this group chosen without touching
     * its list.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
