/*
 * Serializable bean with a list of letter strings and a list of lists of VehicleBrandItemValue,
 * both read-only through getters.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.List;

public class VehicleBrandItemData implements Serializable {

    private List<String> letters;
    private List<List<VehicleBrandItemValue>> list;

    public List<String> getLetters() {
        return letters;
    }

    public List<List<VehicleBrandItemValue>> getList() {
        return list;
    }
}
