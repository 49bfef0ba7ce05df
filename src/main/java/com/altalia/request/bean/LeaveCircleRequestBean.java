/*
 * Pairs circle_id and apply_url strings with a response-package CircleData; all three stay null
 * until set.
 */
package com.altalia.request.bean;

import com.altalia.response.bean.CircleData;

public class LeaveCircleRequestBean {

    private String circle_id;

    private String apply_url;

    /**
     * The reference is stored as given, so later changes to that CircleData show through
     * getCircleData.
     */
    private CircleData circleData;

    public CircleData getCircleData() {
        return circleData;
    }

    public void setCircleData(CircleData circleData) {
        this.circleData = circleData;
    }

    public String getApply_url() {
        return apply_url;
    }

    public void setApply_url(String apply_url) {
        this.apply_url = apply_url;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }
}
