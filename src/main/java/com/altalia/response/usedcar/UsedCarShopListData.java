/*
 * Wraps a list of UsedCarShopData under the shop field. The getter returns the stored list itself,
 * which may be null.
 */
package com.altalia.response.usedcar;

import java.util.ArrayList;

public class UsedCarShopListData {
    private ArrayList<UsedCarShopData> shop;

    public ArrayList<UsedCarShopData> getShop() {
        return shop;
    }

    public void setShop(ArrayList<UsedCarShopData> shop) {
        this.shop = shop;
    }
}
