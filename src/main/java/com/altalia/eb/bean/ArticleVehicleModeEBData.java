/*
 * Public-field holder with no methods. Only score is numeric, as a float, while price and
 * people_num are kept as strings.
 */
package com.altalia.eb.bean;

public final class ArticleVehicleModeEBData {
    public String poster;
    public String modeId;
    public String seriesId;
    public String series_name;
    public String mode_name;
    public String level_name;
    public String fuel_name;
    public String brand_name;
    public String chassis_name;
    public float score;
    public String price;
    public String people_num;
}
