/*
 * Pairs a user's AuthorData info with a list of UserDetailNavData entries; both are plain get/set
 * pairs and stay null until set.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class UserDetailInfoData {
    private AuthorData info;
    private ArrayList<UserDetailNavData> nav;

    public AuthorData getInfo() {
        return info;
    }

    public void setInfo(AuthorData info) {
        this.info = info;
    }

    public ArrayList<UserDetailNavData> getNav() {
        return nav;
    }

    public void setNav(ArrayList<UserDetailNavData> nav) {
        this.nav = nav;
    }
}
