/*
 * Detail record for one vehicle model, with many private fields and getters and setters that
 * mostly store and return values unchanged. Three methods behave differently. getVideokanche turns
 * a count string into display text, and getIs_collect reads an int as a boolean. getFormatIntStr
 * converts a string argument and touches no field. The class is Serializable, so serializing an
 * instance also serializes its lists and nested records, and those types must be serializable too.
 * Dimensions and most attributes stay raw Strings, which leaves parsing to callers.
 */
package com.altalia.response.vehicle;

import android.text.TextUtils;

import com.altalia.other.bean.VehicleUsedCar;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.usedcar.UsedCarConfigData;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleModeDetailData implements Serializable {
    private String id;
    private String s_id;
    private String brand_id;
    private String name;
    private String price;
    /**
     * imgcount is an int, so it reads 0 until it is set.
     */
    private int imgcount;
    private String poster;
    /**
     * sale_status, level and fuel_type are ints; level and fuel_type also have matching String
     * name fields, level_name and fuel_name.
     */
    private int sale_status;
    private String brand_logo;
    private String brand_name;
    private String series_name;
    private int level;
    private String level_name;
    private int fuel_type;
    private String fuel_name;
    private String chassis_id;
    private String chassis_name;
    private String transmission_case_type;
    private String transmission_case;
    /**
     * score is a float, so a value like 4.5 keeps its fraction; it reads 0.0 until set.
     */
    private float score;
    private String people_num;
    /**
     * Kept as Strings, so they can carry a unit suffix such as m, which getFormatIntStr strips
     * when it is given such a string.
     */
    private String length,width,height;
    private String solar_energy_id;
    private int solar_energy;
    /**
     * These thirteen String attributes share one declaration; each has its own plain getter and
     * setter below.
     */
    private String solar_energy_attr,inverter_id,inverter_attr,battery_id,battery_attr,refrigerator_attr,grey_water_tank,black_water_tank,water_tank,rohs,engine,brake,length_without_bracket;
    /**
     * These four ints default to 0. For is_collect, that means getIs_collect reports false until a
     * 1 is stored. inverter, battery and aks have plain int accessors.
     */
    private int inverter,battery,is_collect,aks;
    /**
     * The lists and nested records start null, and their getters hand back the same references
     * that were set, so edits made through them change this record.
     */
    private ArrayList<VehicleDealerInfoData> agencylist;
    private VehicleUsedCar secondlist;
    private ArrayList<DynamicsNewData> videolist;
    private ArrayList<VehicleDealerNewsData> newslist;
    private VehicleCommentData comment;
    private ShareContentData wechat_share;
    private String content_link,aks_attr;
    private VehiclePraiseDetailData rvpraise;
    private CircleData circle_info;
    private String videokanche;
    /**
     * This conflist is a list of UsedCarConfigData, unlike VehicleHomeData's conflist, which is a
     * single VehicleConfigData.
     */
    private ArrayList<UsedCarConfigData> conflist;
    private String rv_name;

    /**
     * rvpraise and circle_info are nested records returned as the very references that were set.
     */
    public VehiclePraiseDetailData getRvpraise() {
        return rvpraise;
    }

    public void setRvpraise(VehiclePraiseDetailData rvpraise) {
        this.rvpraise = rvpraise;
    }

    public CircleData getCircle_info() {
        return circle_info;
    }

    public void setCircle_info(CircleData circle_info) {
        this.circle_info = circle_info;
    }

    public String getVideokanche() {
        // Appends 条 only when videokanche is non-empty and not exactly "0". For example, "12"
        // gives "12条", while null, "" and "0" all give 暂无.
        if(!TextUtils.isEmpty(videokanche)){
            // Inside the outer check the string is already non-empty, so only the equals("0") test
            // decides. The match is exact, so " 0" or "00" still get the suffix.
            if(TextUtils.isEmpty(videokanche)||!videokanche.equals("0")){
                return videokanche+"条";
            }
        }
        return "暂无";
    }

    public void setVideokanche(String videokanche) {
        this.videokanche = videokanche;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getImgcount() {
        return imgcount;
    }

    public void setImgcount(int imgcount) {
        this.imgcount = imgcount;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getSale_status() {
        return sale_status;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(int fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getFuel_name() {
        return fuel_name;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    public String getChassis_id() {
        return chassis_id;
    }

    public void setChassis_id(String chassis_id) {
        this.chassis_id = chassis_id;
    }

    public String getChassis_name() {
        return chassis_name;
    }

    public void setChassis_name(String chassis_name) {
        this.chassis_name = chassis_name;
    }

    public String getTransmission_case_type() {
        return transmission_case_type;
    }

    public void setTransmission_case_type(String transmission_case_type) {
        this.transmission_case_type = transmission_case_type;
    }

    public String getTransmission_case() {
        return transmission_case;
    }

    public void setTransmission_case(String transmission_case) {
        this.transmission_case = transmission_case;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSolar_energy_id() {
        return solar_energy_id;
    }

    public void setSolar_energy_id(String solar_energy_id) {
        this.solar_energy_id = solar_energy_id;
    }

    public int getSolar_energy() {
        return solar_energy;
    }

    public void setSolar_energy(int solar_energy) {
        this.solar_energy = solar_energy;
    }

    public String getSolar_energy_attr() {
        return solar_energy_attr;
    }

    public void setSolar_energy_attr(String solar_energy_attr) {
        this.solar_energy_attr = solar_energy_attr;
    }

    public String getInverter_id() {
        return inverter_id;
    }

    public void setInverter_id(String inverter_id) {
        this.inverter_id = inverter_id;
    }

    public int getInverter() {
        return inverter;
    }

    public void setInverter(int inverter) {
        this.inverter = inverter;
    }

    public String getInverter_attr() {
        return inverter_attr;
    }

    public void setInverter_attr(String inverter_attr) {
        this.inverter_attr = inverter_attr;
    }

    public String getBattery_id() {
        return battery_id;
    }

    public void setBattery_id(String battery_id) {
        this.battery_id = battery_id;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getBattery_attr() {
        return battery_attr;
    }

    public void setBattery_attr(String battery_attr) {
        this.battery_attr = battery_attr;
    }

    public String getRefrigerator_attr() {
        return refrigerator_attr;
    }

    public void setRefrigerator_attr(String refrigerator_attr) {
        this.refrigerator_attr = refrigerator_attr;
    }

    public String getGrey_water_tank() {
        return grey_water_tank;
    }

    public void setGrey_water_tank(String grey_water_tank) {
        this.grey_water_tank = grey_water_tank;
    }

    public String getBlack_water_tank() {
        return black_water_tank;
    }

    public void setBlack_water_tank(String black_water_tank) {
        this.black_water_tank = black_water_tank;
    }

    public String getWater_tank() {
        return water_tank;
    }

    public void setWater_tank(String water_tank) {
        this.water_tank = water_tank;
    }

    public String getRohs() {
        return rohs;
    }

    public void setRohs(String rohs) {
        this.rohs = rohs;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    /**
     * Converts the stored int to a boolean where only 1 is true; because the setter takes the raw
     * int, a stored 2 reads back as false.
     */
    public boolean getIs_collect() {
        return is_collect==1;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getBrake() {
        return brake;
    }

    public void setBrake(String brake) {
        this.brake = brake;
    }

    public int getAks() {
        return aks;
    }

    public void setAks(int aks) {
        this.aks = aks;
    }

    public String getAks_attr() {
        return aks_attr;
    }

    public void setAks_attr(String aks_attr) {
        this.aks_attr = aks_attr;
    }

    public String getLength_without_bracket() {
        return length_without_bracket;
    }

    public void setLength_without_bracket(String length_without_bracket) {
        this.length_without_bracket = length_without_bracket;
    }

    public ArrayList<VehicleDealerInfoData> getAgencylist() {
        return agencylist;
    }

    public void setAgencylist(ArrayList<VehicleDealerInfoData> agencylist) {
        this.agencylist = agencylist;
    }

    public ArrayList<DynamicsNewData> getVideolist() {
        return videolist;
    }

    public void setVideolist(ArrayList<DynamicsNewData> videolist) {
        this.videolist = videolist;
    }

    public ArrayList<VehicleDealerNewsData> getNewslist() {
        return newslist;
    }

    public void setNewslist(ArrayList<VehicleDealerNewsData> newslist) {
        this.newslist = newslist;
    }

    public VehicleCommentData getComment() {
        return comment;
    }

    public void setComment(VehicleCommentData comment) {
        this.comment = comment;
    }
    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    public String getContent_link() {
        return content_link;
    }

    public void setContent_link(String content_link) {
        this.content_link = content_link;
    }

    // strips the "m" unit, rounds and divides the value by 1000
    public String getFormatIntStr(String s) {
        // Reads only its argument, never a field. TextUtils.isEmpty covers both null and "", which
        // map to 0 and give "0.0". Every m in the string is removed, not just a trailing one.
        // Anything left that Double.parseDouble cannot read throws NumberFormatException.
        double l = TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.replace("m", ""));
        // Math.round rounds half up to a long before scaling. For example, "4500m" becomes 4500
        // and then "4.5", "5999.6" becomes 6000 and then "6.0", and "1234.4" becomes 1234 and then
        // "1.234".
        long round = Math.round(l);
        // Dividing by the double 1000.0 keeps the fraction; integer division by 1000 would turn
        // 4500 into 4.
        return String.valueOf(round / 1000.0);
    }

    public ArrayList<UsedCarConfigData> getConflist() {
        return conflist;
    }

    public void setConflist(ArrayList<UsedCarConfigData> conflist) {
        this.conflist = conflist;
    }

    public VehicleUsedCar getSecondlist() {
        return secondlist;
    }

    public void setSecondlist(VehicleUsedCar secondlist) {
        this.secondlist = secondlist;
    }

    public String getRv_name() {
        return rv_name;
    }

    public void setRv_name(String rv_name) {
        this.rv_name = rv_name;
    }
}
