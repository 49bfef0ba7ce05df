/*
 * Wraps a single ShieldUserData under touser, with only a getter.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class ShieldData implements Serializable {

    private ShieldUserData touser;

    public ShieldUserData getTouser() {
        return touser;
    }
}
