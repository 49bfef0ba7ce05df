/*
 * Holds one article block with several groups of fields. Text is in content and title. Media is in
 * src, poster, imgcover, key, hash, persistentId, width and height. Location is in province, city,
 * lat, lng and position. Descriptive fields are brand_name, series_name, chassis_name, fuel_name,
 * level_name, mode_name, country, people_number, price, score and scale. Most fields have both
 * accessors, but some are only read and some only written here. The two price helpers read the
 * same price String that setPrice writes.
 */
package com.altalia.response.article;

import java.io.Serializable;

public class ArticleValueBean implements Serializable {

    private String brand_name;
    private String chassis_name;
    private String content;
    private String country;
    private String fuel_name;
    private String imgcover;
    private int is_poster;
    private String level_name;
    private String mode_name;
    private String name;
    private String people_number;
    private String position;
    private String poster;
    private String price;
    private String province;
    private String s_id;
    private int scale;
    /**
     * score is a float while scale is an int here. CampInfoData and CampNearbyData keep scale as a
     * String instead.
     */
    private float score;
    private String series_name;
    private String src;
    private String title;
    private int type;
    private String city;
    private String hash;
    private int height;
    private int id;
    private String key;
    private String lat;
    private String lng;
    private String persistentId;
    private int width;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getChassis_name() {
        return chassis_name;
    }

    public void setChassis_name(String chassis_name) {
        this.chassis_name = chassis_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFuel_name() {
        return fuel_name;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    /**
     * imgcover, name, scale and type have getters but no setters, and nothing in this class
     * assigns them. They read null or 0 unless filled by other means.
     */
    public String getImgcover() {
        return imgcover;
    }

    public int getIs_poster() {
        return is_poster;
    }

    public void setIs_poster(int is_poster) {
        this.is_poster = is_poster;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getMode_name() {
        return mode_name;
    }

    public void setMode_name(String mode_name) {
        this.mode_name = mode_name;
    }

    public String getName() {
        return name;
    }

    public String getPeople_number() {
        return people_number;
    }

    public void setPeople_number(String people_number) {
        this.people_number = people_number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public int getScale() {
        return scale;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /**
     * A price of "-1" marks a free camp.
     */
    public boolean isFree() {
        // equals is called on the literal, so a null price gives false instead of throwing. The
        // match is exact: "-1" counts as free, but "-1.0" or " -1" does not.
        return "-1".equals(price);
    }

    /**
     * A price of "-2" marks a camp whose price is not known.
     */
    public boolean isUnKnow() {
        // The same exact-string rule applies here. "-2" gives true here and false from isFree,
        // while null or an ordinary price such as "120" gives false from both. At most one helper
        // is ever true.
        return "-2".equals(price);
    }

    /**
     * city, hash, height, id, key, lat, lng, persistentId and width have setters only, and nothing
     * in this class reads them back.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * height and width are ints, so a size that was never set reads as 0.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPersistentId(String persistentId) {
        this.persistentId = persistentId;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
