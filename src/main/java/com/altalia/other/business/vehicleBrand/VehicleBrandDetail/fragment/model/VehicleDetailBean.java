package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model;

import java.io.Serializable;

/**
 * 品牌车型详情
 */

public class VehicleDetailBean implements Serializable{

    /**
     * 序列化-版本号
     */
    private static final long serialVersionUID = 4306722293180125579L;
    public String name;//车型名称
    /**
     * Serialized objects depend on this field set matching serialVersionUID.
     */
    public int brand_id;//品牌ID
    public String series_name;//车系名称
    public int chassis_id;//底盘ID
    public String chassis_name;//底盘名称
    public String fuel_name;//燃料类型
    public String transmission_case_type;//变速箱类型（别名）
    public String poster;//海报
    public int s_id;//车系ID
    public String people_num;//准乘人数
    public String people_number;//准乘人数
    public String price;//价格
    public int id;//车型ID
    public String brand_name;//品牌名称
    public String score;//综合评分
    public String level_name;//车辆级别名称
}
