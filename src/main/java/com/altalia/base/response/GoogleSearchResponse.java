/*
 * Reply of a place search: predictions holds the suggestions and status the outcome string. Both
 * stay null unless deserialization fills them.
 */
package com.altalia.base.response;

import com.altalia.request.bean.GoogleSearchData;

import java.io.Serializable;
import java.util.ArrayList;

public class GoogleSearchResponse implements Serializable {

    private ArrayList<GoogleSearchData> predictions;
    private String status;

    public ArrayList<GoogleSearchData> getPredictions() {
        return predictions;
    }

    public String getStatus() {
        return status;
    }
}
