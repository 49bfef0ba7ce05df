/*
 * Holds a single integer flag, iscn, with a plain getter and setter.
 */
package com.altalia.response.bean;

public class IpData {

    /**
     * 1  本地  国内
     * 0   海外
     */
    private int iscn;

    public int getIscn() {
        return iscn;
    }

    public void setIscn(int iscn) {
        this.iscn = iscn;
    }
}
