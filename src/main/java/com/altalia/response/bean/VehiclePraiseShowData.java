/*
 * Holds the rating summary shown for a vehicle: a label, an overall score, score entries, an auth
 * url, an auth flag kept as a string and the viewer's own score, with boolean helpers over the
 * last two.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VehiclePraiseShowData implements Serializable {
    private String label;
    private float praise;
    private String auth_url;
    private ArrayList<VehiclePraiseScoreData> praiseScores;
    private String is_auth;
    private float my_praise;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getPraise() {
        return praise;
    }

    public void setPraise(float praise) {
        this.praise = praise;
    }

    public String getAuth_url() {
        return auth_url;
    }

    public void setAuth_url(String auth_url) {
        this.auth_url = auth_url;
    }

    public ArrayList<VehiclePraiseScoreData> getPraiseScores() {
        return praiseScores;
    }

    public void setPraiseScores(ArrayList<VehiclePraiseScoreData> praiseScores) {
        this.praiseScores = praiseScores;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * Only the exact string "1" counts; null, "0" or "true" give false.
     */
    public boolean isAuth() {
        return "1".equals(is_auth);
    }

    public float getMy_praise() {
        return my_praise;
    }

    public void setMy_praise(float my_praise) {
        this.my_praise = my_praise;
    }

    /**
     * The cast truncates toward zero, so 0.7 and -0.5 both count as zero while 1.0 does not.
     */
    public boolean isMyPraiseIsZero() {
        return (int) my_praise == 0;
    }
}
