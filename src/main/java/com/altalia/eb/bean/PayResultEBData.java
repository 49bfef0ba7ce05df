/*
 * Carries a single integer payment status; Serializable so it can travel in an Intent or Bundle.
 */
package com.altalia.eb.bean;

import java.io.Serializable;

public class PayResultEBData implements Serializable {

    private int pay_status;

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_status() {
        return pay_status;
    }
}
