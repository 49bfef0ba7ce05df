/*
 * Wraps a map of region entries keyed by name, each value a CityListSubData; the getter returns
 * the stored map itself.
 */
package com.altalia.response.bean;

import java.util.HashMap;

/**
 * Description: 省市区数据模型
 */

public final class CityListData {
    private HashMap<String, CityListSubData> list; //省市区的哈希表 以透传的name为Key

    public HashMap<String, CityListSubData> getList() {
        return list;
    }

    public void setList(HashMap<String, CityListSubData> list) {
        this.list = list;
    }
}
