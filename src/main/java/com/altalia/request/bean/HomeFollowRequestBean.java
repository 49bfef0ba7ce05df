/*
 * Adds a fromPage int and a refresh flag to the paging fields from PagerRequestBean; a new
 * instance has 0 and false.
 */
package com.altalia.request.bean;

public class HomeFollowRequestBean extends PagerRequestBean {
    private int fromPage;

    private boolean isRefresh;

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
