/*
 * Holds agency status, a refresh count and a rule URL from plain setters, and derives two yes/no
 * answers from the first two.
 */
package com.altalia.response.usedcar;

public class UsedCarAgencyData {

    private int is_agency;
    private int refresh_num;
    private String rule_url;

    public int getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(int is_agency) {
        this.is_agency = is_agency;
    }

    public int getRefresh_num() {
        return refresh_num;
    }

    public void setRefresh_num(int refresh_num) {
        this.refresh_num = refresh_num;
    }

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    /**
     * True only when is_agency is exactly 1; 0 (the default), 2 or -1 all give false.
     */
    public boolean canShowRefreshContent() {
        return is_agency == 1 ? true : false;
    }

    /**
     * True for any positive refresh_num, so 3 gives true while 0, the default, or -1 gives false.
     */
    public boolean hasRefreshNum() {
        return refresh_num > 0 ? true : false;
    }
}
