/*
 * Wraps a vehicle in a section entry: the boolean constructor makes a group header, and the bean
 * constructor makes a vehicle row.
 */
package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 品牌车型数据类型
 */

public class VehicleMultData extends SectionEntity<VehicleDetailBean> {

    public VehicleMultData(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public VehicleMultData(VehicleDetailBean albums) {
        super(albums);
    }
}
