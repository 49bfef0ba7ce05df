/*
 * Holds one vehicle series as plain fields, each with a getter and a setter, and has no logic of
 * its own. Ids, names and prices are strings, while codes, flags and counts are ints. An unset
 * string therefore reads as null and an unset int as 0. The same object serves several screens: it
 * is the info of VehicleSeriesDetailData, and VehicleTypeHomeContentData uses it both singly and
 * in a list. A change to a field here reaches all of those uses.
 */
package com.altalia.response.vehicle;

public class VehicleSeriesData {

    /**
     id	车系id
     brand_id	品牌id
     level	等级id
     fuel_type	燃料种类
     mode_production	生产方式
     name	车系名称
     price_type	价格类型
     floor_price	车系最低价
     highest_price	车系最高价
     poster	图片
     status	状态
     created_at
     updated_at
     level_name：等级名称
     fuel_name：燃料名称
     mode_production_name：生产方式名称
     brand_name：品牌名称
     is_collect：是否收藏
     accord_count：同级别车辆数量

     */

    private String id;
    /**
     * s_id sits beside id with its own accessors, and nothing here copies one into the other, so
     * the two values are independent.
     */
    private String s_id;
    private String brand_id;
    /**
     * level, fuel_type and mode_production are numeric codes, while level_name, fuel_name and
     * mode_production_name hold their readable text. Nothing in this class keeps a code and its
     * name in step.
     */
    private int level;
    /**
     * chassis_id is not in the field list above.
     */
    private int chassis_id;
    private int fuel_type;
    private int mode_production;
    private String name;
    private int price_type;
    /**
     * floor_price and highest_price are strings, so comparing or sorting by price needs a parse
     * first. That parse fails on text that is not a number.
     */
    private String floor_price;
    private String highest_price;
    private String poster;
    private int status;
    private String created_at;
    private String updated_at;
    private String level_name;
    private String fuel_name;
    private String mode_production_name;
    private String brand_name;
    /**
     * is_collect is an int flag, not a boolean, so callers compare it with a number, and it reads
     * 0 when the value was never set.
     */
    private int is_collect;
    private int accord_count;
    /**
     * logo, series_name, price and year are not in the field list above. series_name exists
     * alongside name, and no code links the two.
     */
    private String logo;
    private String series_name;
    private String price;
    private int year;

    /**
     * Counts of models, news, videos and articles. As ints they default to 0, so a 0 cannot tell
     * an empty list apart from a value that was never sent.
     */
    private int model_num;
    private int news_num;
    private int video_num;
    private int article_num;
    /**
     * is_del is another int flag that reads 0 when unset.
     */
    private int is_del;

    /**
     * Each accessor below reads or writes its field directly with no checks. A null string or any
     * int value passes through unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getChassis_id() {
        return chassis_id;
    }

    public void setChassis_id(int chassis_id) {
        this.chassis_id = chassis_id;
    }

    public int getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(int fuel_type) {
        this.fuel_type = fuel_type;
    }

    public int getMode_production() {
        return mode_production;
    }

    public void setMode_production(int mode_production) {
        this.mode_production = mode_production;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public String getFloor_price() {
        return floor_price;
    }

    public void setFloor_price(String floor_price) {
        this.floor_price = floor_price;
    }

    public String getHighest_price() {
        return highest_price;
    }

    public void setHighest_price(String highest_price) {
        this.highest_price = highest_price;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getFuel_name() {
        return fuel_name;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    public String getMode_production_name() {
        return mode_production_name;
    }

    public void setMode_production_name(String mode_production_name) {
        this.mode_production_name = mode_production_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getAccord_count() {
        return accord_count;
    }

    public void setAccord_count(int accord_count) {
        this.accord_count = accord_count;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getModel_num() {
        return model_num;
    }

    public void setModel_num(int model_num) {
        this.model_num = model_num;
    }

    public int getNews_num() {
        return news_num;
    }

    public void setNews_num(int news_num) {
        this.news_num = news_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public int getArticle_num() {
        return article_num;
    }

    public void setArticle_num(int article_num) {
        this.article_num = article_num;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }
}
