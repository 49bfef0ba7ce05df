/*
 * Holds paging state that list responses inherit, as PrivateLetterListData and
 * VehiclePraiseListData do.
 */
package com.altalia.response.bean;

import java.io.Serializable;

/**
 * Paging fields of a list page: the page number the server sent, the last page there is and the
 * time stamp to send back for the next page.
 */
public class PagerData implements Serializable {

    private int page;
    private int last_page;
    private String ts;

    public int getPage() {
        return page;
    }

    public String getTs() {
        return ts;
    }

    /**
     * True while the page sent is before the last one.
     */
    public boolean hasNextPage() {
        // Page 2 of last_page 5 gives true. Page 5 of 5, or both fields left at 0 when absent,
        // gives false.
        return page < last_page;
    }
}
