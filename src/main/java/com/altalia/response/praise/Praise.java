/*
 * Serializable record of rating data with public fields: five per-item values, five total_
 * counterparts, a count, a rate and a nested ShowParams that adds label text and a list of
 * PraiseScores name/value pairs.
 */
package com.altalia.response.praise;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 房车点评相关 实体类
 */
public class Praise implements Serializable {

    public String id;
    public String rv_id;
    public String power;
    public String appearance;
    public String manipulation;
    public String layout;
    public String configure;

    /**
     * Each total_ value is stored as received; nothing here derives it from the matching per-item
     * field, so the two can disagree.
     */
    public String total_power;
    public String total_appearance;
    public String total_manipulation;
    public String total_layout;
    public String total_configure;

    public String count;
    public String rate;
    public ShowParams show;


    /**
     * The only accessor; every other field is read and written directly, and getCount sees the
     * same value as direct access to count.
     */
    public String getCount() {
        return count;
    }

    /**
     * Repeats the five per-item names as its own fields, independent of the outer ones, and is
     * serializable so a Praise holding it can be serialized.
     */
    public static class ShowParams implements Serializable {
        public String praise;
        public String label;
        public String praise_type;
        public String power;
        public String appearance;
        public String manipulation;
        public String layout;
        public String configure;
        public List<PraiseScores> praiseScores;
    }

    public static class PraiseScores implements Serializable {
        public String name;
        public String value;
    }

}
