/*
 * Carries three strings through Gson: each field is read from JSON under either its primary key or
 * the alternate key named in SerializedName, and Gson writes it back under the primary key. Plain
 * getters and setters expose the fields.
 */
package com.telnono.lib.bean;

import com.google.gson.annotations.SerializedName;

public class RobotCheckBean {
    @SerializedName(value = "AfsSessionId", alternate = "sessionid")
    protected String AfsSessionId;
    @SerializedName(value = "AfsToken", alternate = "nc_token")
    protected String AfsToken;
    @SerializedName(value = "AfsSig", alternate = "sig")
    protected String AfsSig;

    public String getAfsSessionId() {
        return AfsSessionId;
    }

    public void setAfsSessionId(String afsSessionId) {
        AfsSessionId = afsSessionId;
    }

    public String getAfsToken() {
        return AfsToken;
    }

    public void setAfsToken(String afsToken) {
        AfsToken = afsToken;
    }

    public String getAfsSig() {
        return AfsSig;
    }

    public void setAfsSig(String afsSig) {
        AfsSig = afsSig;
    }
}
