/*
 * Holds two parts of a response: second, a UsedCarVehicleListData, and shop, a list of
 * UsedCarShopData. Either one is null when absent.
 */
package com.altalia.response.usedcar;

import java.io.Serializable;
import java.util.ArrayList;

public class UsedCarHomeData implements Serializable {

    private UsedCarVehicleListData second;
    private ArrayList<UsedCarShopData> shop;

    public UsedCarVehicleListData getSecond() {
        return second;
    }

    public ArrayList<UsedCarShopData> getShop() {
        return shop;
    }
}
