/*
 * Holds users split into a recent list and a map of keyed groups, each key holding its own list.
 */
package com.altalia.response.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class FindFriendsData {
    private ArrayList<ShieldUserData> lately;
    /**
     * HashMap keeps no key order, so callers that show groups in order must sort the keys
     * themselves.
     */
    private HashMap<String, ArrayList<ShieldUserData>> group;

    public ArrayList<ShieldUserData> getLately() {
        return lately;
    }

    public void setLately(ArrayList<ShieldUserData> lately) {
        this.lately = lately;
    }

    public HashMap<String, ArrayList<ShieldUserData>> getGroup() {
        return group;
    }

    public void setGroup(HashMap<String, ArrayList<ShieldUserData>> group) {
        this.group = group;
    }
}
