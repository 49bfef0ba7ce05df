/*
 * A Serializable holder for a list of used-car entries plus a count; the private list field is
 * read and written only through getSecondlist and setSecondlist.
 */
package com.altalia.other.bean;

import com.altalia.response.usedcar.UsedCarVehicleData;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 二手车列表
 */
public class VehicleUsedCar implements  Serializable{
  private List<UsedCarVehicleData> list;
  public int count;

  public List<UsedCarVehicleData> getSecondlist() {
    return list;
  }

  public void setSecondlist(
          List<UsedCarVehicleData> secondlist) {
    this.list = secondlist;
  }
}
