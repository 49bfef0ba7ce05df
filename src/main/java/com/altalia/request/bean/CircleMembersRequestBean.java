/*
 * Adds a circle id, null until set, to the paging fields inherited from PagerRequestBean.
 */
package com.altalia.request.bean;

public class CircleMembersRequestBean extends PagerRequestBean {
    private String circleId;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
