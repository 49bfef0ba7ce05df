/*
 * Wraps one VehicleModeData reference, which is null until a caller sets it.
 */
package com.altalia.eb.bean;

import com.altalia.response.vehicle.VehicleModeData;

/**
 * 车型库选择车型
 */
public class PrivateLetterMsgVehicleEBData {
	public VehicleModeData vehicleModeData;
}
