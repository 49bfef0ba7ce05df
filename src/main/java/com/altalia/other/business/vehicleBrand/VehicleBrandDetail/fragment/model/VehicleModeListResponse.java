/*
 * One named group of vehicle models, as returned by the list request.
 */
package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model;

import java.util.List;

/**
 * 品牌车型-销售网络 
 */

public class VehicleModeListResponse {

    public String name;
    public List<VehicleDetailBean> list;

}
