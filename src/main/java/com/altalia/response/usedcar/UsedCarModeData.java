/*
 * Models one used-car listing in full: pricing, location, plate and mileage, the dealer, a nested
 * vehicle model, comments, share content and a configuration list. Most members store and return
 * values unchanged. Two kinds of getter reshape stored text instead. getImgs splits a comma-joined
 * string into an array. The length, width, height and bracket-less length getters pass raw numbers
 * through getFormatIntStr, which divides by 1000. Because of this, those getters do not return
 * what their setters stored, and the raw and formatted forms must not be mixed.
 */
package com.altalia.response.usedcar;

import android.text.TextUtils;

import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.vehicle.VehicleModeData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * For Java serialization of this object to succeed, every non-null nested object must also be
 * Serializable. That covers the agency, rv_info, comment, wechat_share and each UsedCarConfigData
 * in conflist; otherwise writing throws NotSerializableException.
 */
public class UsedCarModeData implements Serializable {
    private String id;
    private String uid;
    private String title;
    private String poster;
    /**
     * Like the other int flags and counts here (price_type, level, aks, battery, inverter,
     * solar_energy, is_collect), this reads 0 until set.
     */
    private int is_sale;
    private String price;
    private int price_type;
    private String sale_price;
    private int level;
    private String mileage;
    /**
     * One string of image entries separated by commas; getImgs turns it into an array on each
     * call.
     */
    private String imgs;
    private int consult_num;
    private String city;
    private String rv_location;
    private String plate_location;
    private String plate_date;
    private String old_degree;
    private String describe;
    private int transfer_num;
    /**
     * The listing's dealer; null until set.
     */
    private UsedCarShopData agency;
    private String contact_tel;
    private String rv_id;
    /**
     * 底盘
     */
    private String chassis_id;
    //乘坐人数(可住人数)
    private String people_num;
    //长
    private String length;
    //宽
    private String width;
    // 高
    private String height;
    //刹车
    private String brake;
    //刹车摄像头数量
    private int aks;
    //刹车摄像头属性
    private String aks_attr;
    // 车体长度(不含牵引架)
    private String length_without_bracket;
    //黑水箱
    private String black_water_tank;
    //灰水箱
    private String grey_water_tank;
    //车身水箱
    private String water_tank;
    //电池
    private int battery;
    //电池个数
    private String battery_attr;
    //逆变器
    private int inverter;
    //逆变器个数
    private String inverter_attr;
    //太阳能
    private int solar_energy;
    //太阳能板块数
    private String solar_energy_attr;
    // ROHS认证
    private String rohs;
    //发动机排放标准
    private String engine;
    //变速箱
    private String transmission_case;
    //发动机功率(马力)
    private String power;
    /**
     * 底盘
     */
    private String chassis_name;
    /**
     * 车型
     */
    private VehicleModeData rv_info;

    /**
     * An int flag read and written as given; no boolean conversion happens here.
     */
    private int is_collect;
    /**
     * 评论
     */
    private CommentListData comment;
    /**
     * 分享
     */
    private ShareContentData wechat_share;

    /**
     * The getter hands back this same list, so callers that add to it change this object.
     */
    private ArrayList<UsedCarConfigData> conflist;

    /**
     * Stored as raw text; no date parsing is done.
     */
    private String audit_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRv_id() {
        return rv_id;
    }

    public void setRv_id(String rv_id) {
        this.rv_id = rv_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * Empty or null text yields null rather than an empty array, so callers must null-check.
     * Otherwise each call builds a new array. For example, "a.jpg,b.jpg" gives [a.jpg, b.jpg]. A
     * trailing comma, as in "a,b,", is dropped by split and gives [a, b]. "a,,b" keeps an empty
     * middle entry and gives [a, "", b].
     */
    public String[] getImgs() {
        return TextUtils.isEmpty(imgs) ? null : imgs.split(",");
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getConsult_num() {
        return consult_num;
    }

    public void setConsult_num(int consult_num) {
        this.consult_num = consult_num;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRv_location() {
        return rv_location;
    }

    public void setRv_location(String rv_location) {
        this.rv_location = rv_location;
    }

    public String getPlate_location() {
        return plate_location;
    }

    public void setPlate_location(String plate_location) {
        this.plate_location = plate_location;
    }

    public String getPlate_date() {
        return plate_date;
    }

    public void setPlate_date(String plate_date) {
        this.plate_date = plate_date;
    }

    public String getOld_degree() {
        return old_degree;
    }

    public void setOld_degree(String old_degree) {
        this.old_degree = old_degree;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getTransfer_num() {
        return transfer_num;
    }

    public void setTransfer_num(int transfer_num) {
        this.transfer_num = transfer_num;
    }

    public UsedCarShopData getAgency() {
        return agency;
    }

    public void setAgency(UsedCarShopData agency) {
        this.agency = agency;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getChassis_id() {
        return chassis_id;
    }

    public void setChassis_id(String chassis_id) {
        this.chassis_id = chassis_id;
    }

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    /**
     * Returns the stored value scaled down by 1000, not the stored text. The setter stores raw
     * text, so get and set do not round-trip. If length is "6000", getLength gives "6.0". Passing
     * that back to setLength and reading again gives "0.006".
     */
    public String getLength() {
        return getFormatIntStr(length);
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Scaled through getFormatIntStr the same way as getLength.
     */
    public String getWidth() {
        return getFormatIntStr(width);
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Scaled through getFormatIntStr the same way as getLength.
     */
    public String getHeight() {
        return getFormatIntStr(height);
    }

    public void setHeight(String height) {
        this.height = height;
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

    /**
     * Scaled by 1000 like the other dimensions. For example, "7250" reads back as "7.25".
     */
    public String getLength_without_bracket() {
        return getFormatIntStr(length_without_bracket);
    }

    public void setLength_without_bracket(String length_without_bracket) {
        this.length_without_bracket = length_without_bracket;
    }

    public String getBlack_water_tank() {
        return black_water_tank;
    }

    public void setBlack_water_tank(String black_water_tank) {
        this.black_water_tank = black_water_tank;
    }

    public String getGrey_water_tank() {
        return grey_water_tank;
    }

    public void setGrey_water_tank(String grey_water_tank) {
        this.grey_water_tank = grey_water_tank;
    }

    public String getWater_tank() {
        return water_tank;
    }

    public void setWater_tank(String water_tank) {
        this.water_tank = water_tank;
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

    public String getTransmission_case() {
        return transmission_case;
    }

    public void setTransmission_case(String transmission_case) {
        this.transmission_case = transmission_case;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getChassis_name() {
        return chassis_name;
    }

    public void setChassis_name(String chassis_name) {
        this.chassis_name = chassis_name;
    }

    public VehicleModeData getRv_info() {
        return rv_info;
    }

    public void setRv_info(VehicleModeData rv_info) {
        this.rv_info = rv_info;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public CommentListData getComment() {
        return comment;
    }

    public void setComment(CommentListData comment) {
        this.comment = comment;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    /**
     * Shared by the four dimension getters. Null or empty input returns "" instead of throwing.
     * Text that Double.parseDouble cannot read, such as "abc", throws NumberFormatException out of
     * the calling getter.
     */
    public String getFormatIntStr(String numberStr) {
        if (TextUtils.isEmpty(numberStr)) {
            return "";
        }
        // The value is rounded to a whole number first, then divided as a double. For example,
        // "5995.6" rounds to 5996 and gives "5.996", while "6000" gives "6.0" because
        // String.valueOf of a double always shows a decimal part.
        return String.valueOf(Math.round(Double.parseDouble(numberStr)) / 1000.0);
    }

    public ArrayList<UsedCarConfigData> getConflist() {
        return conflist;
    }

    public void setConflist(ArrayList<UsedCarConfigData> conflist) {
        this.conflist = conflist;
    }

    public String getAudit_at() {
        return audit_at;
    }

    public void setAudit_at(String audit_at) {
        this.audit_at = audit_at;
    }
}
